package org.sbpm.bpmo;

/**
 * A directed edge from a source to a target workflow element.
 */
public interface ControlflowConnector extends WorkflowElement {

	WorkflowElement getSource();

	void setSource(WorkflowElement value);

	WorkflowElement getTarget();

	void setTarget(WorkflowElement value);

}
