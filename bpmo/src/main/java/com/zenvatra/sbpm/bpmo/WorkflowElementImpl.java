package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.Process;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class WorkflowElementImpl extends IdentifiableImpl implements
		WorkflowElement {

	private Process owner;

	public WorkflowElementImpl(IRI id) {
		super(id);
	}

	public Process getHomeProcess() {
		return owner;
	}

	/**
	 * Connectors also register with the new process, and unregister from the old one when detached
	 * or moved.
	 */
	public void setHomeProcess(Process process) {
		// Reference comparison: re-setting the same process, or null over null, changes nothing
		// and calls no process.
		if (this.owner == process) {
			return;

		} else if (this instanceof ControlflowConnector) {
			// the null check keeps addConnector from being invoked
			// when there is no process
			if (process != null) {
				// a connector moved from another process leaves that one first
				setHomeProcess(null);
				this.owner = process;
				process.addConnector((ControlflowConnector) this);
				return;
			} else if (this.owner != null) {
				// The owner is cleared first, so removeConnector's own setHomeProcess(null) ends
				// at once.
				Process oldOwner = this.owner;
				this.owner = null;
				oldOwner.removeConnector((ControlflowConnector) this);
			}
		}
		// Plain elements, and connectors being detached, only store the value.
		this.owner = process;
	}

}
