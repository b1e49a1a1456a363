// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.service;

import org.wsmo.common.IRI;
import org.wsmo.common.TopEntity;

/**
 * A WSMO web service, known by its IRI.
 */
public class WebService implements TopEntity {

	private final IRI identifier;

	public WebService(IRI identifier) {
		this.identifier = identifier;
	}

	public IRI getIdentifier() {
		return identifier;
	}
}
