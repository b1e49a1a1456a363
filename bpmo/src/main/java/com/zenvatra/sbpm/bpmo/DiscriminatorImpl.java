/*
 * Incoming-flow element that adds nothing to the incoming connector set it inherits from
 * IncomingFlowImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Discriminator;
import org.wsmo.common.IRI;

public class DiscriminatorImpl extends IncomingFlowImpl implements
        Discriminator {

    public DiscriminatorImpl(final IRI identifier) {
        super(identifier);
    }

}
