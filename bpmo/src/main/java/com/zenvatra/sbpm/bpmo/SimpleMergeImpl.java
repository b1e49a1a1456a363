/*
 * Names a simple merge node whose state and behaviour come from IncomingFlowImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.SimpleMerge;
import org.wsmo.common.IRI;

public class SimpleMergeImpl extends IncomingFlowImpl
	implements SimpleMerge {

	public SimpleMergeImpl(IRI iri) {
		super(iri);
	}

}
