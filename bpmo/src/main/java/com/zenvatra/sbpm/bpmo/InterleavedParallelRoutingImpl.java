/*
 * Workflow element holding an unordered set of outgoing control-flow connectors; the hash set
 * itself keeps no order among them.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.InterleavedParallelRouting;
import org.wsmo.common.IRI;

public class InterleavedParallelRoutingImpl extends WorkflowElementImpl implements
        InterleavedParallelRouting {

    /**
     * Equal connectors are stored once, and removing one that is not present leaves the set
     * unchanged.
     */
    private Set<ControlflowConnector> outConns = new HashSet<ControlflowConnector>();

    public InterleavedParallelRoutingImpl(final IRI identifier) {
        super(identifier);
    }

    public void addOutgoingConnector(final ControlflowConnector outConn) {
        outConns.add(outConn);
    }

    /**
     * Read-only view that still reflects later changes made through this object.
     */
    public Set<ControlflowConnector> listOutgoingConnectors() {
        return Collections.unmodifiableSet(outConns);
    }

    public void removeOutgoingConnector(final ControlflowConnector outConn) {
        outConns.remove(outConn);
    }

}
