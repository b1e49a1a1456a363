/*
 * Declares one getter per UPO entity type. Each getter takes the IRI that becomes the entity's
 * instance identity and returns that type. Factory.createFactory supplies an implementation.
 * UPOFactoryTest checks that getPerson keeps the given IRI and that entities of different types
 * made from one IRI are equal, so getThing and getPerson on the same IRI give equal entities.
 */
package org.sbpm.upo.factory;

import org.sbpm.upo.Agent;
import org.sbpm.upo.BusinessActivity;
import org.sbpm.upo.BusinessActivityDecompositionInformation;
import org.sbpm.upo.BusinessDomain;
import org.sbpm.upo.BusinessEvent;
import org.sbpm.upo.BusinessFunction;
import org.sbpm.upo.BusinessPlan;
import org.sbpm.upo.BusinessProcessGoal;
import org.sbpm.upo.BusinessProcessMediator;
import org.sbpm.upo.BusinessProcessModel;
import org.sbpm.upo.BusinessProcessTask;
import org.sbpm.upo.Event;
import org.sbpm.upo.IntangibleThing;
import org.sbpm.upo.LegalAgent;
import org.sbpm.upo.Location;
import org.sbpm.upo.OrchestrationSpecification;
import org.sbpm.upo.Organization;
import org.sbpm.upo.OrganizationUnit;
import org.sbpm.upo.Person;
import org.sbpm.upo.Role;
import org.sbpm.upo.TangibleThing;
import org.sbpm.upo.TemporalThing;
import org.sbpm.upo.Thing;
import org.sbpm.upo.TimeInstant;
import org.sbpm.upo.TimeInterval;
import org.sbpm.upo.TimePosition;
import org.wsmo.common.IRI;

/**
 * Creates UPO entities, one getter per entity type.
 */
public interface UPOFactory {

	Thing getThing(IRI entityIdentity);

	IntangibleThing getIntangibleThing(IRI instanceIdentifier);

	TimePosition getTimePosition(IRI instanceIdentifier);

	TimeInstant getTimeInstant(IRI instanceIdentifier);

	TimeInterval getTimeInterval(IRI instanceIdentifier);

	TemporalThing getTemporalThing(IRI instanceIdentifier);

	TangibleThing getTangibleThing(IRI instanceIdentifier);

	Agent getAgent(IRI instanceIdentifier);

	Location getLocation(IRI instanceIdentifier);

	Event getEvent(IRI instanceIdentifier);

	Role getRole(IRI instanceIdentifier);

	/**
	 * Orchestration specifications and decomposition information extend UPOEntity directly, not
	 * Thing, so they have no pretty or variant names.
	 */
	OrchestrationSpecification getOrchestrationSpecification(IRI instanceIdentifier);

	BusinessActivityDecompositionInformation getBusinessActivityDecompositionInformation(
			IRI instanceIdentifier);

	BusinessActivity getBusinessActivity(IRI instanceIdentifier);

	/**
	 * A business event is also an Event, as UPOFactoryTest checks.
	 */
	BusinessEvent getBusinessEvent(IRI instanceIdentifier);

	BusinessProcessModel getBusinessProcessModel(IRI instanceIdentifier);

	BusinessProcessTask getBusinessProcessTask(IRI instanceIdentifier);

	BusinessFunction getBusinessFunction(IRI instanceIdentifier);

	BusinessDomain getBusinessDomain(IRI instanceIdentifier);

	BusinessPlan getBusinessPlan(IRI instanceIdentifier);

	/**
	 * Process goals and mediators also extend UPOEntity directly and declare no methods of their
	 * own.
	 */
	BusinessProcessGoal getBusinessProcessGoal(IRI instanceIdentifier);

	BusinessProcessMediator getBusinessProcessMediator(IRI instanceIdentifier);

	LegalAgent getLegalAgent(IRI instanceIdentifier);

	/**
	 * An Organization is a LegalAgent, as UPOFactoryTest checks.
	 */
	Organization getOrganization(IRI instanceIdentifier);

	Person getPerson(IRI instanceIdentifier);

	/**
	 * An OrganizationUnit is an Agent but not a LegalAgent or an Organization.
	 */
	OrganizationUnit getOrganizationUnit(IRI instanceIdentifier);
}
