/*
 * Gives the tangible-thing base a location type with no extra state.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.Location;
import org.wsmo.common.IRI;

public class LocationImpl extends TangibleThingImpl implements Location {

	public LocationImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
