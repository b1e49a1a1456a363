/*
 * Extends a full process with a link to the process that contains it and a single business process
 * goal.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.SubProcess;
import org.sbpm.upo.BusinessProcessGoal;
import org.wsmo.common.IRI;

public class SubProcessImpl extends ProcessImpl 
	implements SubProcess {
	
	private org.sbpm.bpmo.Process process;
	/**
	 * Kept apart from the goal set filled by addBusinessProcessGoal, so setting one does not
	 * change the other.
	 */
	private BusinessProcessGoal bpGoal;
	
	public SubProcessImpl(IRI identifier) {
		super(identifier);
	}

	public org.sbpm.bpmo.Process getHomeProcess() {
		return process;
	}

	public void setHomeProcess(org.sbpm.bpmo.Process value) {
		process = value;
	}

	public BusinessProcessGoal getBusinessProcessGoal() {
		return bpGoal;
	}

	public void setBusinessProcessGoal(BusinessProcessGoal value) {
		bpGoal = value;
	}

}
