/*
 * Holds the ordered elements of a sequence block in a hash set.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.OrderedElement;
import org.sbpm.bpmo.Sequence;
import org.wsmo.common.IRI;

public class SequenceImpl extends BlockPatternImpl implements Sequence {
	
	public SequenceImpl(IRI iri) {
		super(iri);
	}

	/**
	 * The set does not keep sequence order, so callers that need it sort by each element's
	 * getOrder; for example, elements with orders 2 and 1 may be listed either way.
	 */
	private Set <OrderedElement> orderedElementSet = 
		new java.util.HashSet<OrderedElement>();
	

	public void addOrderedElement(OrderedElement value) {
		orderedElementSet.add(value);
	}

	public void removeOrderedElement(OrderedElement value) {
		orderedElementSet.remove(value);
	}

	public Set<OrderedElement> listOrderedElements() {
		return Collections.unmodifiableSet(orderedElementSet);
	}

}
