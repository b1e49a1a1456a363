/*
 * Block pattern made of a Condition and the workflow element it runs, held in the fields condition
 * and workflow.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Condition;
import org.sbpm.bpmo.Loop;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class LoopImpl extends BlockPatternImpl implements Loop {

    private Condition     condition;
    /**
     * Exposed as getExecutes and setExecutes. It may be any workflow element and is null until
     * set.
     */
    private WorkflowElement workflow;

    public LoopImpl(final IRI identifier) {
        super(identifier);
    }

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(final Condition value) {
        condition = value;
    }

    public WorkflowElement getExecutes() {
        return workflow;
    }

    public void setExecutes(final WorkflowElement value) {
        workflow = value;
    }

}
