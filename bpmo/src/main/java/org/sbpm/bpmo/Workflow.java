package org.sbpm.bpmo;

/**
 * The workflow of a process, rooted at one workflow element.
 */
public interface Workflow extends Identifiable {

	org.sbpm.bpmo.Process getHomeProcess();

	void setHomeProcess(org.sbpm.bpmo.Process newOwner);

	WorkflowElement getWorkflowElement();

	void setWorkflowElement(WorkflowElement we);

}
