package org.sbpm.bpmo;

import java.util.Set;

/**
 * A split into outgoing control-flow connectors taken in parallel.
 */
public interface ParallelSplit extends WorkflowElement {

	void addOutgoingConnector(ControlflowConnector outConn);

	void removeOutgoingConnector(ControlflowConnector outConn);

	Set<ControlflowConnector> listOutgoingConnectors();

}
