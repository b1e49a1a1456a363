/*
 * Name and description contract shared by ProcessMediator and DataMediator.
 */
package org.sbpm.bpmo;

/**
 * A named mediator.
 */
public interface Mediator extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
