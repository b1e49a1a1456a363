/*
 * Names a merge-synchronise node that adds no state to IncomingFlowImpl and only passes the IRI
 * on.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.MultipleMergeSynchronise;
import org.wsmo.common.IRI;

public class MultipleMergeSynchroniseImpl extends IncomingFlowImpl
	implements MultipleMergeSynchronise {

	public MultipleMergeSynchroniseImpl(IRI iri) {
		super(iri);
	}	

}
