/*
 * Workflow that also records its end element, a single reference that each setEndElement call
 * replaces and that is null until the first call.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.GraphWorkflow;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class GraphWorkflowImpl extends WorkflowImpl implements GraphWorkflow {

    private WorkflowElement endElement;

    public GraphWorkflowImpl(final IRI identifier) {
        super(identifier);
    }

    public WorkflowElement getEndElement() {
        return endElement;
    }

    public void setEndElement(WorkflowElement end) {
        endElement = end;
    }

}
