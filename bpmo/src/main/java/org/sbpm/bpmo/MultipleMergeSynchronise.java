package org.sbpm.bpmo;

/**
 * A join that synchronises the incoming flows that were started.
 */
public interface MultipleMergeSynchronise extends IncomingFlow {

}
