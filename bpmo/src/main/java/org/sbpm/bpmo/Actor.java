package org.sbpm.bpmo;

/**
 * A named actor of a process.
 */
public interface Actor extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
