package org.sbpm.bpmo;

/**
 * A workflow element that can send a message: a task or a send message event.
 */
public interface TaskOrSendMessageEvent extends WorkflowElement {

}
