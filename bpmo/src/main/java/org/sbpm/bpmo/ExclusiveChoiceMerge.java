package org.sbpm.bpmo;

import java.util.Set;

/**
 * An exclusive choice among conditional branches, with a default branch, joined by a merge.
 */
public interface ExclusiveChoiceMerge extends BlockPattern {

	void addConditionalBranch(ConditionalBranch value);

	void removeConditionalBranch(ConditionalBranch value);

	Set<ConditionalBranch> listConditionalBranches();

	ConditionalBranch getDeafultBranch();

	void setDeafultBranch(ConditionalBranch branch);

}
