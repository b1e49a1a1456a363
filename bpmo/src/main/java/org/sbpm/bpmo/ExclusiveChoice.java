package org.sbpm.bpmo;

import java.util.Set;

/**
 * A choice of one conditional outgoing connector, with a default one.
 */
public interface ExclusiveChoice extends WorkflowElement {

	void addOutgoingConnector(ConditionalflowConnector outConn);

	void removeOutgoingConnector(ConditionalflowConnector outConn);

	Set<ConditionalflowConnector> listOutgoingConnectors();

	ConditionalflowConnector getDefaultOutgoingConnector();

	void setDefaultOutgoingConnector(ConditionalflowConnector outConn);

}
