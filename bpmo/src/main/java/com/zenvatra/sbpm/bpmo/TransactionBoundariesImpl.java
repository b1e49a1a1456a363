package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.TransactionBoundaries;
import org.wsmo.common.IRI;

/**
 * Holds the name and description of transaction boundaries, both null until set.
 */
public class TransactionBoundariesImpl extends IdentifiableImpl implements TransactionBoundaries {

	private String name;
	private String description;

	public TransactionBoundariesImpl(IRI iri) {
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
