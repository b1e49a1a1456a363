package org.sbpm.bpmo;

/**
 * A message event that sends a message.
 */
public interface SendMessageEvent extends MessageEvent, TaskOrSendMessageEvent {

	TaskOrReceiveMessageEvent getMessageTo();

	void setMessageTo(TaskOrReceiveMessageEvent message);

	SemanticCapability getRequestedCapability();

	void setRequestedCapability(SemanticCapability cap);

}
