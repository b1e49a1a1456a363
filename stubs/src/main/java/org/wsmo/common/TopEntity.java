// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.common;

/**
 * An element that stands at the top of a WSML document.
 */
public interface TopEntity {

	Identifier getIdentifier();
}
