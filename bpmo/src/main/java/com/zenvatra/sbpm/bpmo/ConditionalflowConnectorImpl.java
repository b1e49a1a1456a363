/*
 * Control-flow connector that adds a Condition to the source and target it inherits. Its inherited
 * toString still shows only source and target, so the condition does not appear in that text.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Condition;
import org.sbpm.bpmo.ConditionalflowConnector;
import org.wsmo.common.IRI;

public class ConditionalflowConnectorImpl extends ControlflowConnectorImpl implements
        ConditionalflowConnector {

    private Condition condition;

    public ConditionalflowConnectorImpl(final IRI identifier) {
        super(identifier);
    }

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(final Condition value) {
        condition = value;
    }

}
