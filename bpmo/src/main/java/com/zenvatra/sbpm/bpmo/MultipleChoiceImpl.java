/*
 * Workflow element holding conditional outgoing connectors in a set. Unlike ExclusiveChoiceImpl,
 * it has no default connector.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ConditionalflowConnector;
import org.sbpm.bpmo.MultipleChoice;
import org.wsmo.common.IRI;

public class MultipleChoiceImpl extends WorkflowElementImpl implements
        MultipleChoice {

    /**
     * Adding an equal connector again, or removing an absent one, leaves the set as it was.
     */
    private Set<ConditionalflowConnector> outgoingConns = new HashSet<ConditionalflowConnector>();

    public MultipleChoiceImpl(final IRI identifier) {
        super(identifier);
    }

    public void addOutgoingConnector(final ConditionalflowConnector outConn) {
        outgoingConns.add(outConn);
    }

    /**
     * Callers get a read-only view, so changes must go through addOutgoingConnector and
     * removeOutgoingConnector.
     */
    public Set<ConditionalflowConnector> listOutgoingConnectors() {
        return Collections.unmodifiableSet(outgoingConns);
    }

    public void removeOutgoingConnector(final ConditionalflowConnector outConn) {
        outgoingConns.remove(outConn);
    }

}
