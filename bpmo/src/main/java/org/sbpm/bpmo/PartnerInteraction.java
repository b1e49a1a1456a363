package org.sbpm.bpmo;

/**
 * A named interaction with a partner.
 */
public interface PartnerInteraction extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
