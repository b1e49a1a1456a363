/*
 * Gives the intangible-thing base a business-domain type and adds no state of its own.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.BusinessDomain;
import org.wsmo.common.IRI;

public class BusinessDomainImpl extends IntangibleThingImpl implements BusinessDomain {

	public BusinessDomainImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
