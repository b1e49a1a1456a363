/*
 * Gives a resource an identity through its IRI and nothing more.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Resource;
import org.wsmo.common.IRI;

public class ResourceImpl extends IdentifiableImpl implements Resource {

	public ResourceImpl(IRI iri) {
		super(iri);
	}

}
