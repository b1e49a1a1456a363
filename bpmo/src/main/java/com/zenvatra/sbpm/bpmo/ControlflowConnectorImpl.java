/*
 * Workflow element that links a source element to a target element. Both ends are set
 * independently and stay null until assigned.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.WorkflowElement;
import org.wsmo.common.IRI;

public class ControlflowConnectorImpl extends WorkflowElementImpl implements
        ControlflowConnector {

    private WorkflowElement source, target;

    public ControlflowConnectorImpl(final IRI identifier) {
        super(identifier);
    }

    public WorkflowElement getSource() {
        return source;
    }

    public void setSource(final WorkflowElement value) {
        source = value;
    }

    public WorkflowElement getTarget() {
        return target;
    }

    public void setTarget(final WorkflowElement value) {
        target = value;
    }

    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        // Renders as [source] => [target] using each end's own toString. StringBuilder.append
        // prints an unset end as null, so a connector with only source s set gives "[s] =>
        // [null]".
        buff.append("[").append(source).append("] => [").append(target).append(
                "]");
        return buff.toString();
    }

}
