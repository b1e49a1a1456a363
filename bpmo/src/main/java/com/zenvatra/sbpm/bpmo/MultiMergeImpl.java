/*
 * Incoming-flow element reusing the inherited connector set without adding any state.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.MultiMerge;
import org.wsmo.common.IRI;

public class MultiMergeImpl extends IncomingFlowImpl implements MultiMerge {

    public MultiMergeImpl(final IRI identifier) {
        super(identifier);
    }

}
