/*
 * Mediator that records which data entities flow from a source task or receive-message event to a
 * target task or send-message event, plus an IRI reference kept in wsmoMediator. The data set
 * changes only through addData and removeData, and listDataEntities hands out a read-only view of
 * it.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.DataEntity;
import org.sbpm.bpmo.DataMediator;
import org.sbpm.bpmo.TaskOrReceiveMessageEvent;
import org.sbpm.bpmo.TaskOrSendMessageEvent;
import org.wsmo.common.IRI;

public class DataMediatorImpl extends MediatorImpl implements DataMediator {

    /**
     * Hash-based: re-adding an equal entity keeps a single entry, and iteration order is
     * unspecified.
     */
    private Set<DataEntity>          dataSet = new HashSet<DataEntity>();
    private IRI                        wsmoMediator;
    private TaskOrSendMessageEvent   target;
    private TaskOrReceiveMessageEvent source;

    public DataMediatorImpl(final IRI identifier) {
        super(identifier);
    }

    public void addData(final DataEntity data) {
        dataSet.add(data);
    }

    /**
     * Returns the IRI stored by setDataMediator, or null if none was set.
     */
    public IRI getDataMediator() {
        return wsmoMediator;
    }

    public TaskOrReceiveMessageEvent getSource() {
        return source;
    }

    public TaskOrSendMessageEvent getTarget() {
        return target;
    }

    public Set<DataEntity> listDataEntities() {
        return Collections.unmodifiableSet(dataSet);
    }

    public void removeData(final DataEntity data) {
        dataSet.remove(data);
    }

    public void setDataMediator(final IRI mediatorRef) {
        wsmoMediator = mediatorRef;
    }

    public void setSource(final TaskOrReceiveMessageEvent source) {
        this.source = source;
    }

    public void setTarget(final TaskOrSendMessageEvent target) {
        this.target = target;
    }

}
