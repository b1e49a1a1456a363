// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.factory;

/**
 * Factory for logical expressions. The code only hands it on to the WSML parser.
 */
public class LogicalExpressionFactory {
}
