package org.sbpm.upo;

import java.util.Set;

/**
 * Links the decomposition of an activity to its activities and orchestration specifications.
 */
public interface BusinessActivityDecompositionInformation extends UPOEntity {

	boolean addAssociatedActivity(BusinessActivity activity);

	boolean addOrchestrationSpecification(OrchestrationSpecification spec);

	Set<BusinessActivity> listAssociatedActivities();

	Set<OrchestrationSpecification> listOrchestrationSpecifications();

	boolean removeAssociatedActivity(BusinessActivity activity);

	boolean removeOrchestrationSpecification(OrchestrationSpecification spec);
}
