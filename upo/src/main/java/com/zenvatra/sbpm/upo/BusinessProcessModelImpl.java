/*
 * Reuses every effect, agent, role and decomposition set of the business activity and adds
 * nothing.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.BusinessProcessModel;
import org.wsmo.common.IRI;

public class BusinessProcessModelImpl extends BusinessActivityImpl implements
		BusinessProcessModel {

	public BusinessProcessModelImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
