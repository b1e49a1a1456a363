// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.wsml;

/**
 * Reports WSML text that the parser cannot read, with the line where it failed.
 */
public class ParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParserException(String message) {
		super(message);
	}
}
