package org.sbpm.bpmo;

import org.sbpm.upo.BusinessProcessGoal;

/**
 * A process used as an element of another process's workflow.
 */
public interface SubProcess extends org.sbpm.bpmo.Process, WorkflowElement {

	BusinessProcessGoal getBusinessProcessGoal();

	void setBusinessProcessGoal(BusinessProcessGoal value);

}
