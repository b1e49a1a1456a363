/*
 * A named, described container that keeps two unordered sets, workflow elements and control-flow
 * connectors. Each set grows and shrinks one item at a time and is read through a read-only view
 * that shows later changes.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class WorkflowContainerImpl extends IdentifiableImpl {
	
	/*******
	 * PROPERTIES
	 *******/	
	private String name;
	private String description;
	private Set<WorkflowElement> startWorkflows = new HashSet<WorkflowElement>();	
	private Set<ControlflowConnector> connectors = new HashSet<ControlflowConnector>();
	
	/*******
	 * CONSTRUCTORS
	 *******/
	public WorkflowContainerImpl(IRI id) {
		super(id);
	}

	/*******
	 * ACCESSORS
	 *******/


	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}


	/**
	 * An equal element is kept only once, and removing an absent one does nothing.
	 */
	public void addWorkflow(WorkflowElement wflow) {
		startWorkflows.add(wflow);
	}

	public void removeWorkflow(WorkflowElement wflow) {
		startWorkflows.remove(wflow);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * When an equal connector is already present it stays in place, so the set keeps the first
	 * instance it was given.
	 */
	public void addConnector(ControlflowConnector conn) {
		if (connectors.contains(conn)) {
			return;
		}
		connectors.add(conn);

	}

	/**
	 * Callers get a live view, so later adds and removals show through it, but modifying the view
	 * throws UnsupportedOperationException.
	 */
	public Set<ControlflowConnector> listConnectors() {
		return Collections.unmodifiableSet(this.connectors);
	}

	public void removeConnector(ControlflowConnector conn) {
		connectors.remove(conn);
	}

	public Set<WorkflowElement> listWorkflows() {
		return  Collections.unmodifiableSet(startWorkflows);
	}

}
