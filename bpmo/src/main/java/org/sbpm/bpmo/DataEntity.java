package org.sbpm.bpmo;

/**
 * A named piece of data used by a process.
 */
public interface DataEntity extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
