/*
 * Block pattern grouping conditional branches, with a default branch stored in its own field and
 * reached through getDeafultBranch and setDeafultBranch.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ConditionalBranch;
import org.sbpm.bpmo.ExclusiveChoiceMerge;
import org.wsmo.common.IRI;

public class ExclusiveChoiceMergeImpl extends BlockPatternImpl implements
        ExclusiveChoiceMerge {

    /**
     * Hash set, so branch order is unspecified and an equal branch is held once.
     */
    private Set<ConditionalBranch> conditionalBranchSet = new HashSet<ConditionalBranch>();

    /**
     * Independent of conditionalBranchSet: nothing adds it to the set, and nothing clears it when
     * that branch is removed.
     */
    private ConditionalBranch defaultBranch;

    public ExclusiveChoiceMergeImpl(final IRI identifier) {
        super(identifier);
    }

    public void addConditionalBranch(final ConditionalBranch value) {
        conditionalBranchSet.add(value);
    }

    public void removeConditionalBranch(final ConditionalBranch value) {
        conditionalBranchSet.remove(value);
    }

    public Set<ConditionalBranch> listConditionalBranches() {
        return Collections.unmodifiableSet(conditionalBranchSet);
    }

    public ConditionalBranch getDeafultBranch() {
        return defaultBranch;
    }

    public void setDeafultBranch(final ConditionalBranch branch) {
        defaultBranch = branch;
    }

}
