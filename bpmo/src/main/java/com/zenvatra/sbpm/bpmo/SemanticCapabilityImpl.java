/*
 * Describes a semantic capability by its IRI and a free-text description, which stays null until
 * setDescription is called.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.SemanticCapability;
import org.wsmo.common.IRI;

public class SemanticCapabilityImpl extends IdentifiableImpl 
	implements SemanticCapability {
	
	private String description;

	public SemanticCapabilityImpl(IRI iri) {
		super(iri);
	}

	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

}
