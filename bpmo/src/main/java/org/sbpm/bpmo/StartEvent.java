package org.sbpm.bpmo;

/**
 * The event that starts a workflow.
 */
public interface StartEvent extends Event {

}
