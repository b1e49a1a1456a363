/*
 * Event that carries a data value entity as its payload and a partner interaction reference.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.DataValueEntity;
import org.sbpm.bpmo.MessageEvent;
import org.sbpm.bpmo.PartnerInteraction;
import org.wsmo.common.IRI;

public class MessageEventImpl extends EventImpl implements MessageEvent {

    /**
     * Payload reference, null until setData is called.
     */
    private DataValueEntity data;

    /**
     * Set separately from data, and neither setter checks or updates the other.
     */
    private PartnerInteraction interaction;

    public MessageEventImpl(final IRI identifier) {
        super(identifier);
    }

    public DataValueEntity getData() {
        return data;
    }

    public void setData(final DataValueEntity value) {
        data = value;
    }

    public PartnerInteraction getPartnerInteraction() {
        return interaction;
    }

    public void setPartnerInteraction(PartnerInteraction interaction) {
        this.interaction = interaction;
    }

}
