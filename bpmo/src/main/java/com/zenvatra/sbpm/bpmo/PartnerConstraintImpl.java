package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.PartnerConstraint;
import org.sbpm.bpmo.PartnerInteraction;
import org.wsmo.common.IRI;

/**
 * Holds a partner constraint's name and description, both null until set, and the partner
 * interactions it is valid for.
 */
public class PartnerConstraintImpl extends IdentifiableImpl implements PartnerConstraint {

	private String name;
	private String description;
	/**
	 * Set semantics: an interaction added twice is kept once, and no order is kept.
	 */
	private Set<PartnerInteraction> interactions = new HashSet<PartnerInteraction>();

	public PartnerConstraintImpl(IRI iri) {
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

	public void addPartnerInteraction(PartnerInteraction interaction) {
		interactions.add(interaction);
	}

	public void removePartnerInteraction(PartnerInteraction interaction) {
		interactions.remove(interaction);
	}

	/**
	 * Read-only live view: later add and remove calls show through it.
	 */
	public Set<PartnerInteraction> listPartnerInteractions() {
		return Collections.unmodifiableSet(interactions);
	}

}
