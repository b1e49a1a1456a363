/*
 * Records the conditional-flow connectors that leave this workflow element in a hash set, with
 * add, remove and a read-only view for callers.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.ConditionalflowConnector;
import org.sbpm.bpmo.MultipleInstantiation;
import org.wsmo.common.IRI;

public class MultipleInstantiationImpl extends WorkflowElementImpl
	implements MultipleInstantiation {
	
	private Set<ConditionalflowConnector> outConns = new java.util.HashSet<ConditionalflowConnector>();
	
	public MultipleInstantiationImpl(IRI iri) {
		super(iri);
	}

	public void addOutgoingConnector(ConditionalflowConnector outConn) {
		outConns.add(outConn);
	}

	public Set<ConditionalflowConnector> listOutgoingConnectors() {
		// The view shows later adds and removes, but any attempt to modify it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableSet(outConns);
	}

	public void removeOutgoingConnector(ConditionalflowConnector outConn) {
		outConns.remove(outConn);
	}

}
