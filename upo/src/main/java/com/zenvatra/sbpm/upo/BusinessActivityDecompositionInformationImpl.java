/*
 * Links a decomposition record to the business activities it concerns and to its orchestration
 * specifications, each kept in its own hash set. Every add and remove returns the set's boolean
 * result, which is true only when membership changed. Each list method returns a new
 * LinkedHashSet, so callers can edit the result without touching this object.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.BusinessActivity;
import org.sbpm.upo.BusinessActivityDecompositionInformation;
import org.sbpm.upo.OrchestrationSpecification;
import org.wsmo.common.IRI;

public class BusinessActivityDecompositionInformationImpl extends UPOEntityImpl
		implements BusinessActivityDecompositionInformation {

	private Set<BusinessActivity> associatedActivities = new HashSet<BusinessActivity>();
	private Set<OrchestrationSpecification> orchestrationSpecifications = new HashSet<OrchestrationSpecification>();

	public BusinessActivityDecompositionInformationImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public boolean addAssociatedActivity(BusinessActivity activity) {

		return associatedActivities.add(activity);
	}

	@Override
	public boolean addOrchestrationSpecification(OrchestrationSpecification spec) {
		return orchestrationSpecifications.add(spec);
	}

	@Override
	public Set<BusinessActivity> listAssociatedActivities() {
		// The copy follows the hash set's iteration order at the moment of copying, not the order
		// in which activities were added.
		return new LinkedHashSet<BusinessActivity>(associatedActivities);
	}

	@Override
	public Set<OrchestrationSpecification> listOrchestrationSpecifications() {
		return new LinkedHashSet<OrchestrationSpecification>(orchestrationSpecifications);
	}

	@Override
	public boolean removeAssociatedActivity(BusinessActivity activity) {
		return associatedActivities.remove(activity);
	}

	@Override
	public boolean removeOrchestrationSpecification(OrchestrationSpecification spec) {
		return orchestrationSpecifications.remove(spec);
	}

}
