// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.factory;

import java.util.Map;

import org.wsmo.wsml.Parser;
import org.wsmo.wsml.Serializer;

/**
 * Entry point for the factories and the WSML reader and writer. Each call gives a new object.
 */
public class Factory {

	public static WsmoFactory createWsmoFactory(Map<String, Object> properties) {
		return new WsmoFactory();
	}

	public static DataFactory createDataFactory(Map<String, Object> properties) {
		return new DataFactory();
	}

	public static LogicalExpressionFactory createLogicalExpressionFactory(Map<String, Object> properties) {
		return new LogicalExpressionFactory();
	}

	/**
	 * Reads the options "wsmo_factory" (the factory to build through) and "clear_model_on_parse".
	 */
	public static Parser createParser(Map<String, Object> properties) {
		return new Parser(properties);
	}

	public static Serializer createSerializer(Map<String, Object> properties) {
		return new Serializer();
	}
}
