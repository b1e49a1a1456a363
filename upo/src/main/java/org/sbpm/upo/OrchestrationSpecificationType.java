package org.sbpm.upo;

/**
 * The kind of an orchestration specification.
 */
public enum OrchestrationSpecificationType {
	CONTROLFLOW_BASED, DATAFLOW_BASED, RULE_BASED, CONSTRAINT_BASED
}
