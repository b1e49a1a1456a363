// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.service;

import org.wsmo.common.IRI;
import org.wsmo.common.TopEntity;

/**
 * A WSMO goal, known by its IRI.
 */
public class Goal implements TopEntity {

	private final IRI identifier;

	public Goal(IRI identifier) {
		this.identifier = identifier;
	}

	public IRI getIdentifier() {
		return identifier;
	}
}
