/*
 * Builds UPO entity objects from an identity IRI: each getter takes one IRI, constructs the
 * matching implementation class with it and returns it typed as the corresponding org.sbpm.upo
 * interface. The factory keeps no state, so getters may be called in any order and any number of
 * times. Created objects are not recorded anywhere, so callers that need lookup by IRI or by type
 * must hand them to a registry such as UPORegistryImpl themselves.
 */
package com.zenvatra.sbpm.upo.factory;

import com.zenvatra.sbpm.upo.AgentImpl;
import com.zenvatra.sbpm.upo.BusinessActivityDecompositionInformationImpl;
import com.zenvatra.sbpm.upo.BusinessActivityImpl;
import com.zenvatra.sbpm.upo.BusinessDomainImpl;
import com.zenvatra.sbpm.upo.BusinessEventImpl;
import com.zenvatra.sbpm.upo.BusinessFunctionImpl;
import com.zenvatra.sbpm.upo.BusinessPlanImpl;
import com.zenvatra.sbpm.upo.BusinessProcessGoalImpl;
import com.zenvatra.sbpm.upo.BusinessProcessMediatorImpl;
import com.zenvatra.sbpm.upo.BusinessProcessModelImpl;
import com.zenvatra.sbpm.upo.BusinessProcessTaskImpl;
import com.zenvatra.sbpm.upo.EventImpl;
import com.zenvatra.sbpm.upo.IntangibleThingImpl;
import com.zenvatra.sbpm.upo.LegalAgentImpl;
import com.zenvatra.sbpm.upo.LocationImpl;
import com.zenvatra.sbpm.upo.OrchestrationSpecificationImpl;
import com.zenvatra.sbpm.upo.OrganizationImpl;
import com.zenvatra.sbpm.upo.OrganizationUnitImpl;
import com.zenvatra.sbpm.upo.PersonImpl;
import com.zenvatra.sbpm.upo.RoleImpl;
import com.zenvatra.sbpm.upo.TangibleThingImpl;
import com.zenvatra.sbpm.upo.TemporalThingImpl;
import com.zenvatra.sbpm.upo.ThingImpl;
import com.zenvatra.sbpm.upo.TimeInstantImpl;
import com.zenvatra.sbpm.upo.TimeIntervalImpl;
import com.zenvatra.sbpm.upo.TimePositionImpl;

import java.util.Map;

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
import org.sbpm.upo.factory.UPOFactory;
import org.wsmo.common.IRI;

/**
 * Factory implementation
 */
public class UPOFactoryImpl implements UPOFactory {

	/**
	 * The properties map is accepted but never read and nothing is stored, so an empty map, a
	 * populated one or null all give the same factory.
	 */
	public UPOFactoryImpl(Map<?, ?> properties) {
	}

	/**
	 * A new object is constructed on every call and nothing is cached, so two calls with the same
	 * IRI return two distinct instances; whether they compare equal is decided by ThingImpl, not
	 * here.
	 */
	public Thing getThing(IRI entityIdentity) {
		return new ThingImpl(entityIdentity);
	}

	public IntangibleThing getIntangibleThing(IRI instanceIdentifier) {
		return new IntangibleThingImpl(instanceIdentifier);
	}

	/**
	 * The IRI is passed straight to the constructor with no null or format check here, as in every
	 * getter of this class.
	 */
	public TimePosition getTimePosition(IRI instanceIdentifier) {
		return new TimePositionImpl(instanceIdentifier);
	}

	public TimeInstant getTimeInstant(IRI instanceIdentifier) {
		return new TimeInstantImpl(instanceIdentifier);
	}

	public TimeInterval getTimeInterval(IRI instanceIdentifier) {
		return new TimeIntervalImpl(instanceIdentifier);
	}

	public TemporalThing getTemporalThing(IRI instanceIdentifier) {
		return new TemporalThingImpl(instanceIdentifier);
	}

	public TangibleThing getTangibleThing(IRI instanceIdentifier) {
		return new TangibleThingImpl(instanceIdentifier);
	}

	/**
	 * The getter chosen fixes the implementation class, and UPORegistryImpl.put files an entity
	 * under the first interface that class declares. An object from getAgent and one from
	 * getLegalAgent can therefore land in different type sets of the registry, and if they share
	 * an IRI, the later put removes the earlier one.
	 */
	public Agent getAgent(IRI instanceIdentifier) {
		return new AgentImpl(instanceIdentifier);
	}

	public Location getLocation(IRI instanceIdentifier) {
		return new LocationImpl(instanceIdentifier);
	}

	public Event getEvent(IRI instanceIdentifier) {
		return new EventImpl(instanceIdentifier);
	}

	public Role getRole(IRI instanceIdentifier) {
		return new RoleImpl(instanceIdentifier);
	}

	/**
	 * Every getter follows the same pattern: one interface type from org.sbpm.upo paired with its
	 * Impl class from com.zenvatra.sbpm.upo. A new entity type needs both imports and a matching
	 * getter.
	 */
	public OrchestrationSpecification getOrchestrationSpecification(
			IRI instanceIdentifier) {
		return new OrchestrationSpecificationImpl(instanceIdentifier);
	}

	public BusinessActivityDecompositionInformation getBusinessActivityDecompositionInformation(
			IRI instanceIdentifier) {
		return new BusinessActivityDecompositionInformationImpl(instanceIdentifier);
	}

	public BusinessActivity getBusinessActivity(IRI instanceIdentifier) {
		return new BusinessActivityImpl(instanceIdentifier);
	}

	public BusinessEvent getBusinessEvent(IRI instanceIdentifier) {
		return new BusinessEventImpl(instanceIdentifier);
	}

	/**
	 * A process model returned here carries only its IRI; this factory sets up no links between it
	 * and the tasks, goals or mediators built by its other getters.
	 */
	public BusinessProcessModel getBusinessProcessModel(IRI instanceIdentifier) {
		return new BusinessProcessModelImpl(instanceIdentifier);
	}

	public BusinessProcessTask getBusinessProcessTask(IRI instanceIdentifier) {
		return new BusinessProcessTaskImpl(instanceIdentifier);
	}

	public BusinessFunction getBusinessFunction(IRI instanceIdentifier) {
		return new BusinessFunctionImpl(instanceIdentifier);
	}

	public BusinessDomain getBusinessDomain(IRI instanceIdentifier) {
		return new BusinessDomainImpl(instanceIdentifier);
	}

	public BusinessPlan getBusinessPlan(IRI instanceIdentifier) {
		return new BusinessPlanImpl(instanceIdentifier);
	}

	public BusinessProcessGoal getBusinessProcessGoal(IRI instanceIdentifier) {
		return new BusinessProcessGoalImpl(instanceIdentifier);
	}

	public BusinessProcessMediator getBusinessProcessMediator(
			IRI instanceIdentifier) {
		return new BusinessProcessMediatorImpl(instanceIdentifier);
	}

	public LegalAgent getLegalAgent(IRI instanceIdentifier) {
		return new LegalAgentImpl(instanceIdentifier);
	}

	public Organization getOrganization(IRI instanceIdentifier) {
		return new OrganizationImpl(instanceIdentifier);
	}

	/**
	 * Person and Organization objects are independent: creating one neither creates nor references
	 * the other, and calling getPerson and getOrganization with one IRI yields two unrelated
	 * objects of different classes.
	 */
	public Person getPerson(IRI instanceIdentifier) {
		return new PersonImpl(instanceIdentifier);
	}

	public OrganizationUnit getOrganizationUnit(IRI instanceIdentifier) {
		return new OrganizationUnitImpl(instanceIdentifier);
	}

}
