/*
 * Represents a message-receiving event by storing the task or send event the message comes from
 * and the semantic capability it provides.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.ReceiveMessageEvent;
import org.sbpm.bpmo.SemanticCapability;
import org.sbpm.bpmo.TaskOrSendMessageEvent;
import org.wsmo.common.IRI;

public class ReceiveMessageEventImpl extends MessageEventImpl 
	implements ReceiveMessageEvent {
	
	private TaskOrSendMessageEvent messageFrom;
	private SemanticCapability capability;
	
	public ReceiveMessageEventImpl(IRI iri) {
		super(iri);
	}

	public TaskOrSendMessageEvent getMessageFrom() {
		return messageFrom;
	}

	public void setMessageFrom(TaskOrSendMessageEvent from) {
		// Only this side is set; the sender is not updated to point back here.
		messageFrom = from;
	}

	public SemanticCapability getProvidedCapability() {
		return capability;
	}

	public void setProvidedCapability(SemanticCapability cap) {
		capability = cap;
	}

}
