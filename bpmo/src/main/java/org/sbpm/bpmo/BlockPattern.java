package org.sbpm.bpmo;

/**
 * A workflow element that nests other elements.
 */
public interface BlockPattern extends WorkflowElement {

}
