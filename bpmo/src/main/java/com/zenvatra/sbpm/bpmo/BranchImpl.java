/*
 * Identifiable branch holding one workflow element; the conditional and event branches extend it.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Branch;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class BranchImpl extends IdentifiableImpl implements Branch {

    /**
     * Null until setElement is called, and nothing checks that it has been set.
     */
    private WorkflowElement element;

    public BranchImpl(final IRI identifier) {
        super(identifier);
    }

    public WorkflowElement getElement() {
        return element;
    }

    public void setElement(final WorkflowElement value) {
        element = value;
    }

}
