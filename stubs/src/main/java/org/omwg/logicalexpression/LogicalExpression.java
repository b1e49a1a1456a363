// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.logicalexpression;

/**
 * A logical expression. The code only uses it as a type.
 */
public interface LogicalExpression {
}
