package org.sbpm.bpmo;

/**
 * The event that ends a workflow.
 */
public interface EndEvent extends Event {

}
