// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.common;

/**
 * An identifier given by an absolute IRI. Two IRIs with the same text are equal, whichever factory
 * made them.
 */
public class IRI extends Identifier {

	public IRI(String text) {
		super(text);
	}

	/**
	 * The text up to and including the last '#', or else the last '/'.
	 */
	public String getNamespace() {
		String text = toString();
		int end = text.lastIndexOf('#');
		if (end < 0) {
			end = text.lastIndexOf('/');
		}
		return text.substring(0, end + 1);
	}

	public String getLocalName() {
		return toString().substring(getNamespace().length());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof IRI && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
