package org.sbpm.bpmo;

/**
 * A named role of a business activity.
 */
public interface Role extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
