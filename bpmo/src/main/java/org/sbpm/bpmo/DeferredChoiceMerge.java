package org.sbpm.bpmo;

import java.util.Set;

/**
 * A deferred choice among event branches joined by a merge.
 */
public interface DeferredChoiceMerge extends BlockPattern {

	void addEventBranch(EventBranch value);

	void removeEventBranch(EventBranch value);

	Set<EventBranch> listEventBranches();

}
