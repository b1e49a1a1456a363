package org.sbpm.bpmo;

/**
 * A process that mediates between other processes.
 */
public interface MediationProcess extends org.sbpm.bpmo.Process {

}
