package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Mediator;
import org.wsmo.common.IRI;

/**
 * Base class of the process and data mediators; holds the name and description, both null until
 * set.
 */
public class MediatorImpl extends IdentifiableImpl implements Mediator {

	private String name;
	private String description;

	public MediatorImpl(IRI iri) {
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
