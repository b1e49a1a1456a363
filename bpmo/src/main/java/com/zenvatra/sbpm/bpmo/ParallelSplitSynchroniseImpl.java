/*
 * Keeps unconditional branches in a hash set and hands out copies of them rather than a live view.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.bpmo.ParallelSplitSynchronise;
import org.sbpm.bpmo.UnconditionalBranch;
import org.wsmo.common.IRI;

public class ParallelSplitSynchroniseImpl extends BlockPatternImpl
		implements ParallelSplitSynchronise {
	
	private Set<UnconditionalBranch> branchSet = 
		new java.util.HashSet<UnconditionalBranch>();

	public ParallelSplitSynchroniseImpl(IRI iri) {
		super(iri);
	}

	public void addBranch(UnconditionalBranch value) {
		branchSet.add(value);
	}

	public void removeBranch(UnconditionalBranch value) {
		branchSet.remove(value);
	}

	public Set<UnconditionalBranch> listBranches() {
		// The copy is a snapshot: later changes here do not show in it, and edits to it do not
		// reach this object.
		return new LinkedHashSet<UnconditionalBranch>(branchSet);
	}

}
