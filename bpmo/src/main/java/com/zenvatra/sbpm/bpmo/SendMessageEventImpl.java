/*
 * Represents a message-sending event with the task or receive event it addresses and the semantic
 * capability it requests.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.SemanticCapability;
import org.sbpm.bpmo.SendMessageEvent;
import org.sbpm.bpmo.TaskOrReceiveMessageEvent;
import org.wsmo.common.IRI;

public class SendMessageEventImpl extends MessageEventImpl 
	implements SendMessageEvent {
	
	private TaskOrReceiveMessageEvent messageTo;
	private SemanticCapability capability;
	
	public SendMessageEventImpl(IRI iri) {
		super(iri);
	}

	public TaskOrReceiveMessageEvent getMessageTo() {
		return messageTo;
	}

	public SemanticCapability getRequestedCapability() {
		return capability;
	}

	/**
	 * Stores only this direction, and the receiving side's message source is left unchanged.
	 */
	public void setMessageTo(TaskOrReceiveMessageEvent message) {
		messageTo = message;
	}

	public void setRequestedCapability(SemanticCapability cap) {
		capability = cap;
	}

}
