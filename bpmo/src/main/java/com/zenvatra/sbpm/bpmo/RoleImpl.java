/*
 * Keeps a role's name and description as mutable strings; setters store any value, null included,
 * and getIdentifier is inherited from IdentifiableImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Role;
import org.wsmo.common.IRI;

/**
 * Holds a role's name and description, both null until set.
 */
public class RoleImpl extends IdentifiableImpl implements Role {

	private String name;
	private String description;

	public RoleImpl(IRI iri) {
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
