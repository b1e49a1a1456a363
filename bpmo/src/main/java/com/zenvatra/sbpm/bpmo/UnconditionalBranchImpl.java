/*
 * A branch type that adds no state or behaviour to BranchImpl and is built from an identifier.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.UnconditionalBranch;
import org.wsmo.common.IRI;

public class UnconditionalBranchImpl extends BranchImpl implements
		UnconditionalBranch {

	public UnconditionalBranchImpl(IRI id) {
		super(id);
	}

}
