/*
 * Marks a start event; everything else is inherited from EventImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.StartEvent;
import org.wsmo.common.IRI;

public class StartEventImpl extends EventImpl 
	implements StartEvent {

	public StartEventImpl(IRI iri) {
		super(iri);
	}

}
