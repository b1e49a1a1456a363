// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.common;

/**
 * A prefix bound to a namespace IRI.
 */
public class Namespace {

	private final String prefix;
	private final IRI iri;

	public Namespace(String prefix, IRI iri) {
		this.prefix = prefix;
		this.iri = iri;
	}

	public String getPrefix() {
		return prefix;
	}

	public IRI getIRI() {
		return iri;
	}
}
