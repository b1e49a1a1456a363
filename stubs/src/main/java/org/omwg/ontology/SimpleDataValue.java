// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

/**
 * A string or integer value.
 */
public class SimpleDataValue extends DataValue {

	public SimpleDataValue(WsmlDataType type, Object value) {
		super(type, value);
	}
}
