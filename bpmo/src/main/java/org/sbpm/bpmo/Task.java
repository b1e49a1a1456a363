/*
 * Extends both TaskOr interfaces, so a task can be a DataMediator source or target and the
 * counterpart of a send or receive message event's link.
 */
package org.sbpm.bpmo;

import java.util.Set;

/**
 * A business activity performed as a step of a workflow.
 */
public interface Task extends BusinessActivity, WorkflowElement,
		TaskOrSendMessageEvent, TaskOrReceiveMessageEvent {

	void addDataInput(DataTypeEntity input);

	void removeDataInput(DataTypeEntity input);

	Set<DataTypeEntity> listDataInputs();

	void addDataOutput(DataTypeEntity output);

	void removeDataOutput(DataTypeEntity output);

	Set<DataTypeEntity> listDataOutputs();

	/**
	 * These message links accept only events, though the events' own links accept a task.
	 */
	SendMessageEvent getMessageFrom();

	void setMessageFrom(SendMessageEvent messageFrom);

	ReceiveMessageEvent getMessageTo();

	void setMessageTo(ReceiveMessageEvent messageTo);

	PartnerInteraction getPartnerInteraction();

	void setPartnerInteraction(PartnerInteraction interaction);

	SemanticCapability getProvidedCapability();

	void setProvidedCapability(SemanticCapability capability);

	SemanticCapability getRequestedCapability();

	void setRequestedCapability(SemanticCapability capability);

}
