// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.common;

/**
 * Names an ontology element. An identifier that is not an IRI stands for an anonymous instance
 * and equals only itself.
 */
public class Identifier {

	private final String text;

	public Identifier(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
