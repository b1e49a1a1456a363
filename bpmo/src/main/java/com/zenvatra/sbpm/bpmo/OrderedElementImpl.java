/*
 * Pairs a workflow element with an integer position, so that a collection such as a sequence can
 * carry its ordering.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.OrderedElement;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class OrderedElementImpl extends IdentifiableImpl implements
		OrderedElement {

	/**
	 * Stays 0 until set, and nothing checks its range or uniqueness.
	 */
	private int order;
	private WorkflowElement element;
	
	public OrderedElementImpl(IRI iri) {
		super(iri);
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int value) {
		order = value;
	}

	public WorkflowElement getElement() {
		return element;
	}

	public void setElement(WorkflowElement value) {
		element = value;
	}

}
