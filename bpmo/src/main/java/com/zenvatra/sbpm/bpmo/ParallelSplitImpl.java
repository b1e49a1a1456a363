/*
 * Stores the control-flow connectors that leave a parallel-split element in a hash set; callers
 * add and remove them and read them back through an unmodifiable view.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.ParallelSplit;
import org.wsmo.common.IRI;

public class ParallelSplitImpl extends WorkflowElementImpl 
	implements ParallelSplit {
	
	private Set<ControlflowConnector> outgoingConns = 
		new java.util.HashSet<ControlflowConnector>();
	
	public ParallelSplitImpl(IRI iri) {
		super(iri);
	}

	/**
	 * A connector equal to one already present is not added twice.
	 */
	public void addOutgoingConnector(ControlflowConnector outConn) {
		outgoingConns.add(outConn);
	}

	public Set<ControlflowConnector> listOutgoingConnectors() {
		return Collections.unmodifiableSet(outgoingConns);
	}

	public void removeOutgoingConnector(ControlflowConnector outConn) {
		outgoingConns.remove(outConn);
	}


}
