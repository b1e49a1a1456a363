package com.zenvatra.sbpm.upo;

import org.sbpm.upo.Person;
import org.wsmo.common.IRI;

/**
 * Adds no fields or methods; all behaviour comes from AgentImpl.
 */
public class PersonImpl extends AgentImpl implements Person {

	public PersonImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
