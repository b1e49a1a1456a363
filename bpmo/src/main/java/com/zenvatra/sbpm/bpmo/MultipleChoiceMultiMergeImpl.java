/*
 * Keeps the conditional branches of a block pattern in a hash set and exposes them through add,
 * remove and a read-only listing.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.ConditionalBranch;
import org.sbpm.bpmo.MultipleChoiceMultiMerge;
import org.wsmo.common.IRI;

public class MultipleChoiceMultiMergeImpl extends BlockPatternImpl
	implements MultipleChoiceMultiMerge {
	
	/**
	 * A branch equal to one already stored is kept only once, and the listing order follows
	 * hashing, not insertion.
	 */
	private Set<ConditionalBranch> branches = new java.util.HashSet<ConditionalBranch>();
	
	public MultipleChoiceMultiMergeImpl(IRI iri) {
		super(iri);
	}

	public void addConditionalBranch(ConditionalBranch value) {
		branches.add(value);
	}

	public Set<ConditionalBranch> listConditionalBranches() {
		return Collections.unmodifiableSet(branches);
	}

	public void removeConditionalBranch(ConditionalBranch value) {
		branches.remove(value);
	}

}
