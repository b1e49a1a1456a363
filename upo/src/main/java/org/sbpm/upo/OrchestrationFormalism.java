package org.sbpm.upo;

/**
 * The formalism an orchestration specification is expressed in.
 */
public enum OrchestrationFormalism {
	BPEL, BPMN, EPC
}
