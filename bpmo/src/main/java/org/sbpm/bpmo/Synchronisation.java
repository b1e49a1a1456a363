package org.sbpm.bpmo;

/**
 * A join that waits for all incoming flows.
 */
public interface Synchronisation extends IncomingFlow {

}
