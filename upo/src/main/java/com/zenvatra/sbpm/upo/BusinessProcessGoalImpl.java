/*
 * Builds directly on the shared entity base from an identity IRI and adds no state or behaviour.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.BusinessProcessGoal;
import org.wsmo.common.IRI;

public class BusinessProcessGoalImpl extends UPOEntityImpl implements BusinessProcessGoal {

	public BusinessProcessGoalImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
