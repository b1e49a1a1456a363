package org.sbpm.bpmo;

/**
 * A join that continues on the first incoming flow.
 */
public interface Discriminator extends IncomingFlow {

}
