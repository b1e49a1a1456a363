/*
 * Models a task as a business activity with hash sets of input and output data entities, the send
 * and receive events it is linked to, a partner interaction, a provided and a requested
 * capability, and the process that owns it. Each setter only stores its reference, so the linked
 * event's own target and the owning process's records are not updated here.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.DataTypeEntity;
import org.sbpm.bpmo.PartnerInteraction;
import org.sbpm.bpmo.ReceiveMessageEvent;
import org.sbpm.bpmo.SemanticCapability;
import org.sbpm.bpmo.SendMessageEvent;
import org.sbpm.bpmo.Task;
import org.wsmo.common.IRI;

public class TaskImpl extends BusinessActivityImpl 
	implements Task {

	/**
	 * Inputs and outputs are independent sets, so the same entity may appear in both.
	 */
	private Set<DataTypeEntity> inputs = 
		new java.util.HashSet<DataTypeEntity>();
	
	private Set<DataTypeEntity> outputs = 
		new java.util.HashSet<DataTypeEntity>();
	
	private SendMessageEvent messageFrom;
	private ReceiveMessageEvent messageTo;
	private PartnerInteraction interaction;
	/**
	 * The provided and requested capabilities are separate fields, so one capability object may be
	 * stored in both.
	 */
	private SemanticCapability providedCapability;
	private SemanticCapability requestedCapability;
	
	private org.sbpm.bpmo.Process homeProcess;
	
	public TaskImpl(IRI iri) {
		super(iri);
	}


	public void addDataInput(DataTypeEntity input) {
		inputs.add(input);
	}

	public void addDataOutput(DataTypeEntity output) {
		outputs.add(output);
	}

	/**
	 * Returns a live read-only view rather than a copy, so a caller that iterates it while inputs
	 * change can get ConcurrentModificationException.
	 */
	public Set<DataTypeEntity> listDataInputs() {
		return Collections.unmodifiableSet(inputs);
	}

	public Set<DataTypeEntity> listDataOutputs() {
		return Collections.unmodifiableSet(outputs);
	}

	public void removeDataInput(DataTypeEntity input) {
		inputs.remove(input);
	}

	public void removeDataOutput(DataTypeEntity output) {
		outputs.remove(output);
	}


	public SendMessageEvent getMessageFrom() {
		return messageFrom;
	}

	public ReceiveMessageEvent getMessageTo() {
		return messageTo;
	}


	public PartnerInteraction getPartnerInteraction() {
		return interaction;
	}


	public SemanticCapability getProvidedCapability() {
		return providedCapability;
	}


	public SemanticCapability getRequestedCapability() {
		return requestedCapability;
	}


	public void setMessageFrom(SendMessageEvent messageFrom) {
		this.messageFrom = messageFrom;
	}


	public void setMessageTo(ReceiveMessageEvent messageTo) {
		this.messageTo = messageTo;
	}


	public void setPartnerInteraction(PartnerInteraction interaction) {
		this.interaction = interaction;
	}


	public void setProvidedCapability(SemanticCapability capability) {
		providedCapability = capability;
	}


	public void setRequestedCapability(SemanticCapability capability) {
		requestedCapability = capability;
	}


	public org.sbpm.bpmo.Process getHomeProcess() {
		return homeProcess;
	}


	/**
	 * May be null, and nothing checks that the owner lists this task.
	 */
	public void setHomeProcess(org.sbpm.bpmo.Process owner) {
		homeProcess = owner;
	}
	

}
