/*
 * Declares the name and description accessors that TransactionBoundariesImpl keeps as plain
 * fields.
 */
package org.sbpm.bpmo;

/**
 * Named transaction boundaries.
 */
public interface TransactionBoundaries extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
