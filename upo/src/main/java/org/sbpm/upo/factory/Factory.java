package org.sbpm.upo.factory;

import java.util.Map;

import org.sbpm.upo.io.UPOParser;
import org.sbpm.upo.io.UPOSerializer;

import com.zenvatra.sbpm.upo.factory.UPOFactoryImpl;
import com.zenvatra.sbpm.upo.io.UPOParserImpl;
import com.zenvatra.sbpm.upo.io.UPOSerializerImpl;

/**
 * Entry point that creates the UPO factory, parser and serializer. Each call makes a new object,
 * and the properties map (which may be null) is handed to its constructor.
 */
public class Factory {

	public static UPOFactory createFactory(Map<?, ?> properties) {
		return new UPOFactoryImpl(properties);
	}

	public static UPOParser createParser(Map<?, ?> properties) {
		return new UPOParserImpl(properties);
	}

	public static UPOSerializer createSerializer(Map<?, ?> properties) {
		return new UPOSerializerImpl(properties);
	}
}
