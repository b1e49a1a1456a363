package org.sbpm.bpmo;

/**
 * A branch triggered by an intermediate event.
 */
public interface EventBranch extends Branch {

	IntermediateEvent getEvent();

	void setEvent(IntermediateEvent value);

}
