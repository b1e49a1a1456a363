package org.sbpm.bpmo;

/**
 * A branch guarded by a condition.
 */
public interface ConditionalBranch extends Branch {

	Condition getCondition();

	void setCondition(Condition value);

}
