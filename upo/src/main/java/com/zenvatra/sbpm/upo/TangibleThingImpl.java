/*
 * A tangible thing: a temporal thing with its time intervals and no further state.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.TangibleThing;
import org.wsmo.common.IRI;

public class TangibleThingImpl extends TemporalThingImpl implements
		TangibleThing {

	public TangibleThingImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
