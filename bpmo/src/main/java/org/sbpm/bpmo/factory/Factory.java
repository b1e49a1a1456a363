package org.sbpm.bpmo.factory;

import com.zenvatra.sbpm.bpmo.factory.BpmoFactoryImpl;

import java.util.Map;

/**
 * Entry point for obtaining a BPMO factory.
 */
public class Factory {

	/**
	 * The map is handed to the factory as is; null gives the defaults.
	 */
	public static BpmoFactory createFactory(Map<String, Object> props) {
		return new BpmoFactoryImpl(props);
	}

}
