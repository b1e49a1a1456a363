/*
 * A workflow with an owning process and one workflow element; attaching an element moves it into
 * the workflow's process.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Process;
import org.sbpm.bpmo.Workflow;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class WorkflowImpl extends IdentifiableImpl implements Workflow {

	/*******
	 * PROPERTIES
	 *******/
	private Process owner;
	private WorkflowElement element;

	/******
	 * CONSTRUCTORS
	 ******/
	public WorkflowImpl(IRI id) {
		super(id);
	}

	/******
	 * ACCESSORS
	 ******/

	public Process getHomeProcess() {
		return owner;
	}

	/**
	 * If the current owner equals the new one, the method returns at once. Otherwise the old owner
	 * first drops its workflow through setWorkflow(null), and then the new owner, possibly null,
	 * is stored.
	 */
	public void setHomeProcess(Process newOwner) {
		if (owner != null) {
			if (owner.equals(newOwner)) {
				return;

			} else {
				owner.setWorkflow(null);
			}
		}
		owner = newOwner;

	}

	public WorkflowElement getWorkflowElement() {
		return element;
	}

	public void setWorkflowElement(WorkflowElement we) {
		if (element != null) {
			element.setHomeProcess(null);
		}
		this.element = we;
		if ((element != null) && (element.getHomeProcess() != this.getHomeProcess())) {
			element.setHomeProcess(getHomeProcess());
		}
	}

}
