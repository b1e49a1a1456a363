/*
 * Lists return Sets, so an entry equal to one already held appears once; the fragment also points
 * to a single business process goal.
 */
package org.sbpm.bpmo;

import java.util.Set;

import org.sbpm.upo.BusinessProcessGoal;

/**
 * A named part of a process: workflow elements and the connectors among them.
 */
public interface ProcessFragment extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	BusinessProcessGoal getBusinessProcessGoal();

	void setBusinessProcessGoal(BusinessProcessGoal value);

	void addWorkflowElement(WorkflowElement value);

	void removeWorkflowElement(WorkflowElement value);

	Set<WorkflowElement> listWorkflowElements();

	/**
	 * ControlflowConnector is itself a WorkflowElement, so a connector also type-checks for
	 * addWorkflowElement.
	 */
	void addControlflowConnector(ControlflowConnector conn);

	void removeControlflowConnector(ControlflowConnector conn);

	Set<ControlflowConnector> listControlflowConnectors();

}
