/*
 * Names a synchronisation node that adds nothing to IncomingFlowImpl's state.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Synchronisation;
import org.wsmo.common.IRI;

public class SynchronisationImpl extends IncomingFlowImpl
	implements Synchronisation {

	public SynchronisationImpl(IRI iri) {
		super(iri);
	}

}
