// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.common.exception;

/**
 * Reports a model that breaks the rules of the ontology language.
 */
public class InvalidModelException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidModelException(String message) {
		super(message);
	}

	public InvalidModelException(Throwable cause) {
		super(cause);
	}
}
