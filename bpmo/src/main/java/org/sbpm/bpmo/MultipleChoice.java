package org.sbpm.bpmo;

import java.util.Set;

/**
 * A choice of several conditional outgoing connectors.
 */
public interface MultipleChoice extends WorkflowElement {

	void addOutgoingConnector(ConditionalflowConnector outConn);

	void removeOutgoingConnector(ConditionalflowConnector outConn);

	Set<ConditionalflowConnector> listOutgoingConnectors();

}
