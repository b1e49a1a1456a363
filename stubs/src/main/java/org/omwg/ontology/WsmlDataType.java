// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

import org.wsmo.common.IRI;

/**
 * A WSML built-in data type, named by its IRI.
 */
public class WsmlDataType implements Type {

	private final IRI iri;

	public WsmlDataType(IRI iri) {
		this.iri = iri;
	}

	public IRI getIRI() {
		return iri;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof WsmlDataType && iri.equals(((WsmlDataType) other).iri);
	}

	@Override
	public int hashCode() {
		return iri.hashCode();
	}
}
