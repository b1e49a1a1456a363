package org.sbpm.bpmo;

/**
 * A capability given by a semantic description.
 */
public interface SemanticCapability extends Identifiable {

	String getDescription();

	void setDescription(String description);

}
