package org.sbpm.bpmo;

import java.util.Set;

/**
 * A workflow element joining incoming control-flow connectors.
 */
public interface IncomingFlow extends WorkflowElement {

	void addIncomingConnector(ControlflowConnector inConn);

	void removeIncomingConnector(ControlflowConnector inConn);

	Set<ControlflowConnector> listIncomingConnectors();

}
