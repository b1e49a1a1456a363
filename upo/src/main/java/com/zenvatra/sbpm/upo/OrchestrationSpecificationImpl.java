/*
 * Describes an orchestration specification by the formalisms it is expressed in, its specification
 * types and a completeness flag. The two sets follow the same pattern as the other entities here:
 * add and remove return whether membership changed, and list methods return new LinkedHashSet
 * copies. The flag is separate from the sets and changes only through setCompleteness.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.OrchestrationFormalism;
import org.sbpm.upo.OrchestrationSpecification;
import org.sbpm.upo.OrchestrationSpecificationType;
import org.wsmo.common.IRI;

public class OrchestrationSpecificationImpl extends UPOEntityImpl
		implements OrchestrationSpecification {

	private Set<OrchestrationFormalism> formalisms = new HashSet<OrchestrationFormalism>();
	private Set<OrchestrationSpecificationType> specificationTypes = new HashSet<OrchestrationSpecificationType>();
	/**
	 * Defaults to false, so a new specification reports itself incomplete until
	 * setCompleteness(true) is called.
	 */
	private boolean isComplete;

	public OrchestrationSpecificationImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public boolean addOrchestrationFormalism(OrchestrationFormalism expressedIn) {
		return formalisms.add(expressedIn);
	}

	@Override
	public boolean addOrchestrationSpecificationType(
			OrchestrationSpecificationType specType) {
		return specificationTypes.add(specType);
	}

	@Override
	public boolean isComplete() {
		return isComplete;
	}

	@Override
	public Set<OrchestrationFormalism> listOrchestrationFormalisms() {
		return new LinkedHashSet<OrchestrationFormalism>(formalisms);
	}

	@Override
	public Set<OrchestrationSpecificationType> listOrchestrationSpecificationTypes() {
		return new LinkedHashSet<OrchestrationSpecificationType>(specificationTypes);
	}

	@Override
	public boolean removeOrchestrationFormalism(
			OrchestrationFormalism expressedInFormalism) {
		return formalisms.remove(expressedInFormalism);
	}

	@Override
	public boolean removeOrchestrationSpecificationType(
			OrchestrationSpecificationType specType) {
		return specificationTypes.remove(specType);
	}

	@Override
	public void setCompleteness(boolean complete) {
		// Stores the value as given; adding or removing formalisms or types does not update it.
		this.isComplete = complete;

	}

}
