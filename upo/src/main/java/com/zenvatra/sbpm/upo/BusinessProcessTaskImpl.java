/*
 * A task is a business activity with no extra state; all its sets and copying come from that base.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.BusinessProcessTask;
import org.wsmo.common.IRI;

public class BusinessProcessTaskImpl extends BusinessActivityImpl implements BusinessProcessTask {

	public BusinessProcessTaskImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
