/*
 * Identifiable business strategy with no state beyond the identifier kept by IdentifiableImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.BusinessStrategy;
import org.wsmo.common.IRI;

public class BusinessStrategyImpl extends IdentifiableImpl implements BusinessStrategy {

    public BusinessStrategyImpl(final IRI identifier) {
        super(identifier);
    }

}
