package org.sbpm.bpmo;

/**
 * A merge of incoming flows without synchronisation.
 */
public interface SimpleMerge extends IncomingFlow {

}
