package org.sbpm.bpmo;

import java.util.Set;

import org.wsmo.common.IRI;

/**
 * A mediator for data passed from a receiving task or event to a sending one.
 */
public interface DataMediator extends Mediator {

	void addData(DataEntity data);

	void removeData(DataEntity data);

	Set<DataEntity> listDataEntities();

	IRI getDataMediator();

	void setDataMediator(IRI mediatorRef);

	TaskOrReceiveMessageEvent getSource();

	void setSource(TaskOrReceiveMessageEvent source);

	TaskOrSendMessageEvent getTarget();

	void setTarget(TaskOrSendMessageEvent target);

}
