/*
 * Identifiable condition holding a single expression string.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Condition;
import org.wsmo.common.IRI;

public class ConditionImpl extends IdentifiableImpl implements Condition {

    /**
     * Backs both getExpression and setExpression. It is stored as raw text and is never parsed or
     * evaluated here.
     */
    private String definedBy;

    public ConditionImpl(final IRI identifier) {
        super(identifier);
    }

    public String getExpression() {
        return definedBy;
    }

    public void setExpression(final String value) {
        definedBy = value;
    }

}
