/*
 * Holds the unconditional branches of a block pattern in a hash set and offers add, remove and a
 * read-only listing.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.ParallelSplitDiscriminator;
import org.sbpm.bpmo.UnconditionalBranch;
import org.wsmo.common.IRI;

public class ParallelSplitDiscriminatorImpl extends BlockPatternImpl
		implements ParallelSplitDiscriminator {
	
	private Set<UnconditionalBranch> branches = 
		new java.util.HashSet<UnconditionalBranch> ();

	public ParallelSplitDiscriminatorImpl(IRI iri) {
		super(iri);
	}

	public void addBranch(UnconditionalBranch value) {
		branches.add(value);
	}

	public Set<UnconditionalBranch> listBranches() {
		return Collections.unmodifiableSet(branches);
	}

	/**
	 * Removing a branch that was never added leaves the set unchanged and raises no error.
	 */
	public void removeBranch(UnconditionalBranch value) {
		branches.remove(value);
	}

}
