package org.sbpm.bpmo;

/**
 * A message event that receives a message.
 */
public interface ReceiveMessageEvent extends MessageEvent, TaskOrReceiveMessageEvent {

	TaskOrSendMessageEvent getMessageFrom();

	void setMessageFrom(TaskOrSendMessageEvent from);

	SemanticCapability getProvidedCapability();

	void setProvidedCapability(SemanticCapability cap);

}
