/*
 * Passes the identity IRI to the thing base and adds no state.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.IntangibleThing;
import org.wsmo.common.IRI;

public class IntangibleThingImpl extends ThingImpl implements IntangibleThing {

	public IntangibleThingImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
