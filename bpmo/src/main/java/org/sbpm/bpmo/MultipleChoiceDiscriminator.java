package org.sbpm.bpmo;

import java.util.Set;

/**
 * A multiple choice among conditional branches joined by a discriminator.
 */
public interface MultipleChoiceDiscriminator extends BlockPattern {

	void addConditionalBranch(ConditionalBranch value);

	void removeConditionalBranch(ConditionalBranch value);

	Set<ConditionalBranch> listConditionalBranches();

}
