/*
 * Workflow element collecting the control-flow connectors that lead into it; DiscriminatorImpl and
 * MultiMergeImpl reuse this unchanged.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.IncomingFlow;
import org.wsmo.common.IRI;

public class IncomingFlowImpl extends WorkflowElementImpl implements IncomingFlow {

    /**
     * Package-private, so classes in this package can reach the set directly, bypassing the
     * read-only view and the add and remove methods.
     */
    Set<ControlflowConnector> inConns = new HashSet<ControlflowConnector>();

    public IncomingFlowImpl(final IRI identifier) {
        super(identifier);
    }

    public void addIncomingConnector(final ControlflowConnector inConn) {
        inConns.add(inConn);
    }

    public Set<ControlflowConnector> listIncomingConnectors() {
        return Collections.unmodifiableSet(inConns);
    }

    public void removeIncomingConnector(final ControlflowConnector inConn) {
        inConns.remove(inConn);
    }

}
