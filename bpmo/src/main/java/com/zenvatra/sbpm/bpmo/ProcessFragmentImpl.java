/*
 * Describes a process fragment by a name, a description and one business process goal, plus two
 * separate hash sets of workflow elements and control-flow connectors. Each set changes only
 * through its add and remove methods and is read back as an unmodifiable view. Unlike ProcessImpl,
 * adding a connector here does not set the connector's home process.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.ProcessFragment;
import org.sbpm.bpmo.WorkflowElement;
import org.sbpm.upo.BusinessProcessGoal;
import org.wsmo.common.IRI;

public class ProcessFragmentImpl extends IdentifiableImpl implements ProcessFragment {

	private String name;
	private String description;
	private BusinessProcessGoal bpGoal;
	
	private Set<WorkflowElement> workflowElements = 
		new java.util.HashSet<WorkflowElement> ();
	
	/**
	 * Connectors are not checked against workflowElements, so a connector may refer to elements
	 * that are not in this fragment.
	 */
	private Set<ControlflowConnector> conns = 
		new java.util.HashSet<ControlflowConnector>();
	
	public ProcessFragmentImpl(IRI iri) {
		super(iri);
	}

	public BusinessProcessGoal getBusinessProcessGoal() {
		return bpGoal;
	}

	public void setBusinessProcessGoal(BusinessProcessGoal value) {
		bpGoal = value;
	}

	public void addWorkflowElement(WorkflowElement value) {
		workflowElements.add(value);
	}

	public Set<WorkflowElement> listWorkflowElements() {
		return Collections.unmodifiableSet(workflowElements);
	}

	public void removeWorkflowElement(WorkflowElement value) {
		workflowElements.remove(value);
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String value) {
		name = value;
	}

	public void addControlflowConnector(ControlflowConnector conn) {
		conns.add(conn);
	}

	public Set<ControlflowConnector> listControlflowConnectors() {
		return Collections.unmodifiableSet(conns);
	}

	public void removeControlflowConnector(ControlflowConnector conn) {
		conns.remove(conn);
	}

}
