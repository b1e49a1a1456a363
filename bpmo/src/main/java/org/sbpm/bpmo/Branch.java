package org.sbpm.bpmo;

/**
 * A branch of a block pattern, holding one workflow element.
 */
public interface Branch extends Identifiable {

	WorkflowElement getElement();

	void setElement(WorkflowElement value);

}
