package org.sbpm.bpmo;

/**
 * A business strategy of a process.
 */
public interface BusinessStrategy extends Identifiable {

}
