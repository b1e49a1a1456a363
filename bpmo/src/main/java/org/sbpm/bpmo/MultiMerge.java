package org.sbpm.bpmo;

/**
 * A merge that passes on every incoming flow.
 */
public interface MultiMerge extends IncomingFlow {

}
