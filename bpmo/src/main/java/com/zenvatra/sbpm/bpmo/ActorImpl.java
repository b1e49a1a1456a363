/*
 * Stores an actor's name and description as plain mutable strings while the superclass keeps the
 * IRI identity; setters store any value, null included, without checks.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Actor;
import org.wsmo.common.IRI;

/**
 * Holds an actor's name and description, both null until set.
 */
public class ActorImpl extends IdentifiableImpl implements Actor {

	private String name;
	private String description;

	public ActorImpl(IRI iri) {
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
