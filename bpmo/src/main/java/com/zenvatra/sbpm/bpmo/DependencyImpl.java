package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Dependency;
import org.wsmo.common.IRI;

/**
 * Control-flow connector with a name and a description, both null until set.
 */
public class DependencyImpl extends ControlflowConnectorImpl implements Dependency {

	private String name;
	private String description;

	public DependencyImpl(IRI iri) {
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
