/*
 * Block pattern that groups event branches in an unordered set. Branches are added and removed one
 * at a time and read back through an unmodifiable view.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.DeferredChoiceMerge;
import org.sbpm.bpmo.EventBranch;
import org.wsmo.common.IRI;

public class DeferredChoiceMergeImpl extends BlockPatternImpl implements
        DeferredChoiceMerge {

    public DeferredChoiceMergeImpl(final IRI identifier) {
        super(identifier);
    }

    /**
     * Declared after the constructor but still initialised before the constructor body runs, so
     * the set is never null.
     */
    private Set<EventBranch> eventBranchSet = new HashSet<EventBranch>();

    public void addEventBranch(final EventBranch value) {
        eventBranchSet.add(value);
    }

    public void removeEventBranch(final EventBranch value) {
        eventBranchSet.remove(value);
    }

    public Set<EventBranch> listEventBranches() {
        return Collections.unmodifiableSet(eventBranchSet);
    }

}
