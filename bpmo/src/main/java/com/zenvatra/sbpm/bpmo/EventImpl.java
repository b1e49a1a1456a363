package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Event;
import org.wsmo.common.IRI;

/**
 * Workflow element with a name and a description, both null until set.
 */
public class EventImpl extends WorkflowElementImpl implements Event {

	private String name;
	private String description;

	public EventImpl(IRI iri) {
		super(iri);
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		description = value;
	}

}
