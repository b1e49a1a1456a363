package org.sbpm.bpmo;

/**
 * An intermediate event carrying data within a partner interaction.
 */
public interface MessageEvent extends IntermediateEvent {

	DataValueEntity getData();

	void setData(DataValueEntity value);

	PartnerInteraction getPartnerInteraction();

	void setPartnerInteraction(PartnerInteraction interaction);

}
