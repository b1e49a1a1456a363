package org.sbpm.bpmo;

/**
 * An event occurring within a workflow.
 */
public interface IntermediateEvent extends Event {

}
