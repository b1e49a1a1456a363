/*
 * Block pattern holding an unordered set of conditional branches, changed one branch at a time.
 * Unlike ExclusiveChoiceMergeImpl, it keeps no default branch.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ConditionalBranch;
import org.sbpm.bpmo.MultipleChoiceDiscriminator;
import org.wsmo.common.IRI;

public class MultipleChoiceDiscriminatorImpl extends BlockPatternImpl implements
        MultipleChoiceDiscriminator {

    /**
     * Hash set, so a branch equal to one already present is not added again.
     */
    private Set<ConditionalBranch> branches = new HashSet<ConditionalBranch>();

    public MultipleChoiceDiscriminatorImpl(final IRI identifier) {
        super(identifier);
    }

    public void addConditionalBranch(final ConditionalBranch value) {
        branches.add(value);
    }

    /**
     * Unmodifiable live view of branches that tracks later add and remove calls.
     */
    public Set<ConditionalBranch> listConditionalBranches() {
        return Collections.unmodifiableSet(branches);
    }

    public void removeConditionalBranch(final ConditionalBranch value) {
        branches.remove(value);
    }

}
