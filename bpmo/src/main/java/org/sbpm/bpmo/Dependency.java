/*
 * Adds name and description accessors to the source-to-target connector contract.
 */
package org.sbpm.bpmo;

/**
 * A named control-flow connector.
 */
public interface Dependency extends ControlflowConnector {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
