/*
 * Holds a set of formalisms and a set of specification types, both enum values, plus a
 * completeness flag. setCompleteness sets the flag and isComplete reads it. The serializer always
 * writes the flag, as either completeSpecification or incompleteSpecification.
 */
package org.sbpm.upo;

import java.util.Set;

/**
 * An orchestration specification: its formalisms, specification types and completeness.
 */
public interface OrchestrationSpecification extends UPOEntity {

	boolean addOrchestrationFormalism(OrchestrationFormalism expressedIn);

	boolean addOrchestrationSpecificationType(OrchestrationSpecificationType specType);

	boolean isComplete();

	Set<OrchestrationFormalism> listOrchestrationFormalisms();

	Set<OrchestrationSpecificationType> listOrchestrationSpecificationTypes();

	boolean removeOrchestrationFormalism(OrchestrationFormalism expressedInFormalism);

	boolean removeOrchestrationSpecificationType(OrchestrationSpecificationType specType);

	void setCompleteness(boolean complete);
}
