/*
 * Branch that adds an intermediate event beside the workflow element from BranchImpl. The event
 * starts null and is replaced by each setEvent call.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.EventBranch;
import org.sbpm.bpmo.IntermediateEvent;
import org.wsmo.common.IRI;

public class EventBranchImpl extends BranchImpl implements EventBranch {

    private IntermediateEvent event;

    public EventBranchImpl(IRI identifier) {
        super(identifier);
    }

    public IntermediateEvent getEvent() {
        return event;
    }

    public void setEvent(final IntermediateEvent value) {
        event = value;
    }

}
