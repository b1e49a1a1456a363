/*
 * Event subtype with no state beyond the identifier it passes up.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.EndEvent;
import org.wsmo.common.IRI;

public class EndEventImpl extends EventImpl implements EndEvent {

    public EndEventImpl(final IRI identifier) {
        super(identifier);
    }

}
