package org.sbpm.bpmo;

/**
 * A block pattern that runs one element under a condition.
 */
public interface Loop extends BlockPattern {

	Condition getCondition();

	void setCondition(Condition value);

	WorkflowElement getExecutes();

	void setExecutes(WorkflowElement value);

}
