package org.sbpm.bpmo;

/**
 * A workflow element that can receive a message: a task or a receive message event.
 */
public interface TaskOrReceiveMessageEvent extends WorkflowElement {

}
