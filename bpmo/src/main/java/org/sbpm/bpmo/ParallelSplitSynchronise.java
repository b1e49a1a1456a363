package org.sbpm.bpmo;

import java.util.Set;

/**
 * A parallel split of unconditional branches joined by a synchronisation.
 */
public interface ParallelSplitSynchronise extends BlockPattern {

	void addBranch(UnconditionalBranch value);

	void removeBranch(UnconditionalBranch value);

	Set<UnconditionalBranch> listBranches();

}
