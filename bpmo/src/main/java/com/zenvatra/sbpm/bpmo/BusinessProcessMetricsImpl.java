/*
 * Identifiable business process metrics entry with no fields beyond the identifier passed to the
 * superclass.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.BusinessProcessMetrics;
import org.wsmo.common.IRI;

public class BusinessProcessMetricsImpl extends IdentifiableImpl implements BusinessProcessMetrics {

    public BusinessProcessMetricsImpl(IRI identifier) {
        super(identifier);
    }

}
