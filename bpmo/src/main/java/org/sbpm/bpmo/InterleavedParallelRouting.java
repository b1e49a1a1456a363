package org.sbpm.bpmo;

import java.util.Set;

/**
 * A routing along outgoing control-flow connectors that run interleaved.
 */
public interface InterleavedParallelRouting extends WorkflowElement {

	void addOutgoingConnector(ControlflowConnector outConn);

	void removeOutgoingConnector(ControlflowConnector outConn);

	Set<ControlflowConnector> listOutgoingConnectors();

}
