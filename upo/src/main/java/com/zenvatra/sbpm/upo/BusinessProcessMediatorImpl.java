/*
 * Builds directly on the shared entity base from an identity IRI and adds no state or behaviour.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.BusinessProcessMediator;
import org.wsmo.common.IRI;

public class BusinessProcessMediatorImpl extends UPOEntityImpl implements BusinessProcessMediator {

	public BusinessProcessMediatorImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
