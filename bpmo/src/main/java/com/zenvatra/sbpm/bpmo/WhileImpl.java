/*
 * A loop type that adds nothing to LoopImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.While;
import org.wsmo.common.IRI;

public class WhileImpl extends LoopImpl implements While {

	public WhileImpl(IRI id) {
		super(id);
	}

}
