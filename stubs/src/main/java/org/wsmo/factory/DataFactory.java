// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.factory;

import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

import org.omwg.ontology.DataValue;
import org.omwg.ontology.SimpleDataValue;
import org.omwg.ontology.WsmlDataType;
import org.wsmo.common.IRI;

/**
 * Creates WSML data values and data types.
 */
public class DataFactory {

	public static final String WSML_NAMESPACE = "http://www.wsmo.org/wsml/wsml-syntax#";

	public SimpleDataValue createWsmlString(String value) {
		return new SimpleDataValue(dataType("string"), value);
	}

	public SimpleDataValue createWsmlInteger(String value) {
		return new SimpleDataValue(dataType("integer"), new BigInteger(value));
	}

	/**
	 * Month runs from 1 to 12. Both zone parts carry the sign of the offset, which is
	 * tzHour * 60 + tzMinute minutes.
	 */
	public DataValue createWsmlDateTime(int year, int month, int day, int hour, int minute,
			int second, int tzHour, int tzMinute) {
		int offset = (tzHour * 60 + tzMinute) * 60000;
		GregorianCalendar calendar = new GregorianCalendar(new SimpleTimeZone(offset, "offset" + offset));
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute, second);
		return new DataValue(dataType("dateTime"), calendar);
	}

	/**
	 * @throws IllegalArgumentException for an IRI outside the WSML data type namespace
	 */
	public WsmlDataType createWsmlDataType(IRI iri) {
		if (!iri.getNamespace().equals(WSML_NAMESPACE)) {
			throw new IllegalArgumentException("Not a WSML data type: " + iri);
		}
		return new WsmlDataType(iri);
	}

	private WsmlDataType dataType(String name) {
		return new WsmlDataType(new IRI(WSML_NAMESPACE + name));
	}
}
