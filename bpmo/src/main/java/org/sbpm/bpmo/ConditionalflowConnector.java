package org.sbpm.bpmo;

/**
 * A control-flow connector guarded by a condition.
 */
public interface ConditionalflowConnector extends ControlflowConnector {

	Condition getCondition();

	void setCondition(Condition value);

}
