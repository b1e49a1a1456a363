package org.sbpm.bpmo;

import java.util.Set;

/**
 * A named constraint valid for a set of partner interactions.
 */
public interface PartnerConstraint extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	void addPartnerInteraction(PartnerInteraction interaction);

	void removePartnerInteraction(PartnerInteraction interaction);

	Set<PartnerInteraction> listPartnerInteractions();

}
