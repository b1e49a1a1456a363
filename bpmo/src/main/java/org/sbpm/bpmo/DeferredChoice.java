package org.sbpm.bpmo;

import java.util.Set;

/**
 * A choice among outgoing control-flow connectors decided by the environment.
 */
public interface DeferredChoice extends WorkflowElement {

	void addOutgoingConnector(ControlflowConnector outConn);

	void removeOutgoingConnector(ControlflowConnector outConn);

	Set<ControlflowConnector> listOutgoingConnectors();

}
