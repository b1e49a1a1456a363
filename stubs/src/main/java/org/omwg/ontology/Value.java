// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

/**
 * An attribute value: an instance or a data value.
 */
public interface Value {
}
