// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

import org.wsmo.common.Identifier;

/**
 * A concept of an ontology. Concepts with equal identifiers are equal.
 */
public class Concept implements Type {

	private final Identifier identifier;

	public Concept(Identifier identifier) {
		this.identifier = identifier;
	}

	public Identifier getIdentifier() {
		return identifier;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Concept && identifier.equals(((Concept) other).identifier);
	}

	@Override
	public int hashCode() {
		return identifier.hashCode();
	}
}
