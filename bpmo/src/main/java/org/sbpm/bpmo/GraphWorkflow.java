package org.sbpm.bpmo;

/**
 * A workflow graph with a recorded end element.
 */
public interface GraphWorkflow extends Workflow {

	WorkflowElement getEndElement();

	void setEndElement(WorkflowElement end);

}
