/*
 * Gives the intangible-thing base a business-plan type and adds no state of its own.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.BusinessPlan;
import org.wsmo.common.IRI;

public class BusinessPlanImpl extends IntangibleThingImpl implements BusinessPlan {

	public BusinessPlanImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
