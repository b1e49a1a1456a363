package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.DataEntity;
import org.wsmo.common.IRI;

/**
 * Base class of the data type and data value entities; holds the name and description, both
 * null until set.
 */
public class DataEntityImpl extends IdentifiableImpl implements DataEntity {

	private String name;
	private String description;

	public DataEntityImpl(IRI iri) {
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
