/*
 * Gives the intangible-thing base a business-function type and adds no state of its own.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.BusinessFunction;
import org.wsmo.common.IRI;

public class BusinessFunctionImpl extends IntangibleThingImpl implements BusinessFunction {

	public BusinessFunctionImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
