/*
 * Workflow element holding a set of conditional outgoing connectors plus one separately stored
 * default connector.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ConditionalflowConnector;
import org.sbpm.bpmo.ExclusiveChoice;
import org.wsmo.common.IRI;

public class ExclusiveChoiceImpl extends WorkflowElementImpl implements ExclusiveChoice {

    /**
     * Unordered hash set, so adding an equal connector twice keeps one entry.
     */
    private Set<ConditionalflowConnector> outgoingConns = new HashSet<ConditionalflowConnector>();

    /**
     * Kept apart from outgoingConns: setting it does not add it to the set, and removing a
     * connector from the set leaves this field unchanged.
     */
    private ConditionalflowConnector defaultOutgoingConn;

    public ExclusiveChoiceImpl(final IRI identifier) {
        super(identifier);
    }

    public void addOutgoingConnector(final ConditionalflowConnector outConn) {
        outgoingConns.add(outConn);
    }

    public Set<ConditionalflowConnector> listOutgoingConnectors() {
        return Collections.unmodifiableSet(outgoingConns);
    }

    public void removeOutgoingConnector(final ConditionalflowConnector outConn) {
        outgoingConns.remove(outConn);
    }

    public ConditionalflowConnector getDefaultOutgoingConnector() {
        return defaultOutgoingConn;
    }

    public void setDefaultOutgoingConnector(
            final ConditionalflowConnector outConn) {
        defaultOutgoingConn = outConn;
    }

}
