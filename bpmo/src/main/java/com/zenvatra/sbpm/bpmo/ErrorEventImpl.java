/*
 * Event carrying an error message string.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.ErrorEvent;
import org.wsmo.common.IRI;

public class ErrorEventImpl extends EventImpl implements ErrorEvent {

    /**
     * Free-form text, null until setErrorMessage is called, and stored and returned without
     * change.
     */
    private String errorMsg;

    public ErrorEventImpl(final IRI identifier) {
        super(identifier);
    }

    public String getErrorMessage() {
        return errorMsg;
    }

    public void setErrorMessage(final String msg) {
        errorMsg = msg;
    }

}
