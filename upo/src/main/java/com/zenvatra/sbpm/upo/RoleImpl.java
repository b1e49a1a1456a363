/*
 * A role: an intangible thing with no state of its own.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.Role;
import org.wsmo.common.IRI;

public class RoleImpl extends IntangibleThingImpl implements Role {

	public RoleImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

}
