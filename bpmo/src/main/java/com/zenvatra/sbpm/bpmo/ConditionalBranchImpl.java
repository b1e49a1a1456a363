/*
 * Branch that pairs the workflow element inherited from BranchImpl with a Condition. The two start
 * null and are set independently, with no consistency check between them.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Condition;
import org.sbpm.bpmo.ConditionalBranch;
import org.wsmo.common.IRI;

public class ConditionalBranchImpl extends BranchImpl implements
        ConditionalBranch {

    private Condition condition;

    public ConditionalBranchImpl(IRI identifier) {
        super(identifier);
    }

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(final Condition value) {
        condition = value;
    }

}
