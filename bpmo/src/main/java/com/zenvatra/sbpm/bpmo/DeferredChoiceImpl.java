/*
 * Workflow element that keeps an unordered set of outgoing control-flow connectors, with no
 * condition attached to any of them.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.DeferredChoice;
import org.wsmo.common.IRI;

public class DeferredChoiceImpl extends WorkflowElementImpl implements DeferredChoice {

    /**
     * Duplicate adds by equals are ignored, and removing an absent connector does nothing.
     */
    private Set<ControlflowConnector> outgoingConns = new HashSet<ControlflowConnector>();

    public DeferredChoiceImpl(final IRI identifier) {
        super(identifier);
    }

    public void addOutgoingConnector(final ControlflowConnector outConn) {
        outgoingConns.add(outConn);
    }

    /**
     * Read-only live view: callers cannot modify it, yet it shows later add and remove calls.
     */
    public Set<ControlflowConnector> listOutgoingConnectors() {
        return Collections.unmodifiableSet(outgoingConns);
    }

    public void removeOutgoingConnector(final ControlflowConnector outConn) {
        outgoingConns.remove(outConn);
    }

}
