package org.sbpm.bpmo;

import java.util.Set;

/**
 * A split starting several instances along conditional outgoing connectors.
 */
public interface MultipleInstantiation extends WorkflowElement {

	void addOutgoingConnector(ConditionalflowConnector outConn);

	void removeOutgoingConnector(ConditionalflowConnector outConn);

	Set<ConditionalflowConnector> listOutgoingConnectors();

}
