// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

import java.util.Objects;

/**
 * A value of a WSML data type. The Java value is a String, a BigInteger or a GregorianCalendar.
 */
public class DataValue implements Value {

	private final WsmlDataType type;
	private final Object value;

	public DataValue(WsmlDataType type, Object value) {
		this.type = type;
		this.value = value;
	}

	public WsmlDataType getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DataValue && type.equals(((DataValue) other).type)
				&& Objects.equals(value, ((DataValue) other).value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
