// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

/**
 * The type of a value: a concept or a WSML data type.
 */
public interface Type {
}
