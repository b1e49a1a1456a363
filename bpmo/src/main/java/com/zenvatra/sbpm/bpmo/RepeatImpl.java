/*
 * Marks a repeat loop; all its state comes from LoopImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Repeat;
import org.wsmo.common.IRI;

public class RepeatImpl extends LoopImpl implements Repeat {
	
	public RepeatImpl(IRI iri) {
		super(iri);
	}

}
