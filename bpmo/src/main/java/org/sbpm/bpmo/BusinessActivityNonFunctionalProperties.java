/*
 * Declares getter and setter pairs for a business activity's non-functional properties: six
 * strings and one boolean active flag.
 */
package org.sbpm.bpmo;

/**
 * Non-functional properties of a business activity, kept as strings.
 */
public interface BusinessActivityNonFunctionalProperties extends Identifiable {

	String getCreator();

	void setCreator(String value);

	String getPriority();

	void setPriority(String value);

	String getStatus();

	void setStatus(String value);

	/**
	 * The creation date is a String, so its format is up to callers.
	 */
	String getCreationDate();

	void setCreationDate(String value);

	String getConstraint();

	void setConstraint(String value);

	String getPreference();

	void setPreference(String value);

	boolean isActive();

	void setActive(boolean value);

}
