/*
 * Keeps a partner interaction's name and description as mutable strings; setters store any value,
 * null included.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.PartnerInteraction;
import org.wsmo.common.IRI;

/**
 * Holds a partner interaction's name and description, both null until set.
 */
public class PartnerInteractionImpl extends IdentifiableImpl implements PartnerInteraction {

	private String name;
	private String description;

	public PartnerInteractionImpl(IRI iri) {
		// getIdentifier is not defined in this class, so it comes from IdentifiableImpl, which
		// receives this IRI.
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
