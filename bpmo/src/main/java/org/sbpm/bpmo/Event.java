package org.sbpm.bpmo;

/**
 * A workflow element for something that happens.
 */
public interface Event extends WorkflowElement {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
