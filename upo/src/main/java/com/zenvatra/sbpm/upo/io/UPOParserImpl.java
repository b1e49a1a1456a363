/*
 * Turns the instances of a WSMO ontology into UPO entity objects and collects them in a registry
 * keyed by instance IRI. parse(Ontology) runs two filling passes over the same instance set. Pass
 * 1 creates an attribute-less entity for each instance whose single concept lies in the UPO
 * namespace. Pass 2 reads that instance's attributes into the entity, resolving references to
 * other instances through the registry, so every referenced entity must already exist. Attribute
 * readers chain up the type hierarchy (TimeInstant to TimePosition to IntangibleThing to Thing),
 * so inherited attributes are read by the parent's reader.
 */
package com.zenvatra.sbpm.upo.io;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.log4j.Logger;
import org.omwg.ontology.Concept;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.omwg.ontology.SimpleDataValue;
import org.omwg.ontology.Value;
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
import org.sbpm.upo.Gender;
import org.sbpm.upo.IntangibleThing;
import org.sbpm.upo.LegalAgent;
import org.sbpm.upo.Location;
import org.sbpm.upo.OrchestrationFormalism;
import org.sbpm.upo.OrchestrationSpecification;
import org.sbpm.upo.OrchestrationSpecificationType;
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
import org.sbpm.upo.UPOEntity;
import org.sbpm.upo.factory.UPOFactory;
import org.sbpm.upo.io.UPOParser;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.factory.Factory;
import org.wsmo.factory.WsmoFactory;
import org.wsmo.wsml.ParserException;

public class UPOParserImpl implements UPOParser
{
	/**
	 * Every type and attribute IRI here is this string plus a local name, and extractIdentifiers
	 * compares a concept's namespace to it with equals, so the text, including the trailing '#',
	 * must match the ontology exactly.
	 */
	private static final String UPO_NAMESPACE = "http://www.ip-super.org/ontologies/upo_1_4/upo_1_4#";

	private static final Logger logger = Logger.getLogger(UPOParserImpl.class);

	/**
	 * Used by newIRI to build the IRIs that concept and attribute identifiers are compared
	 * against.
	 */
	private final WsmoFactory wsmoFactory = Factory.createWsmoFactory(null);

	/**
	 * Builds the UPO entity objects in pass 1 from an instance IRI.
	 */
	private final UPOFactory upoFactory = org.sbpm.upo.factory.Factory.createFactory(null);

	/**
	 * Filled by parse(Ontology) and returned as is; it is never reset, so parsing a second
	 * ontology with the same parser adds to the same registry and returns the same object.
	 */
	private UPORegistry upoRegistry=new UPORegistryImpl();

	/**
	 * The properties map is accepted but not read; all state comes from the field initialisers.
	 */
	public UPOParserImpl(Map<?, ?> properties) 
	{

	}

	/**
	 * Returns null rather than a registry, so a caller has to hold the data as an Ontology and use
	 * parse(Ontology) to get entities.
	 */
	public UPORegistry parse(Reader src) throws IOException, ParserException, InvalidModelException 
	{
		/* for the moment, this parser will not support input parsing from a Reader */
		return null;
	}

	public UPORegistry parse(StringBuffer src) throws ParserException, InvalidModelException 
	{
		/* for the moment, this parser will not support input parsing from a StringBuffer */
		return null;
	}

	/**
	 * Public entry point: a null ontology is rejected with IllegalArgumentException, otherwise the
	 * instances are parsed into the shared registry field, which is returned.
	 */
	public UPORegistry parse(Ontology instOnto) throws ParserException, InvalidModelException 
	{
		if (instOnto==null)
		{
			throw new IllegalArgumentException();
		}

		/* so far, so good. we can parse the instances in instOnto and put them into upoRegistry */
		parse(upoRegistry, instOnto);

		return upoRegistry;
	}

	private void parse(UPORegistry reg, Ontology instOnto) throws InvalidModelException
	{
		// The same set is iterated by both passes, so pass 2 visits exactly the instances pass 1
		// saw.
		Set<Instance> instances = instOnto.listInstances();

		/* PASS 1:
		 * - create UPO objects for each instance and fill them into the registry; no attributes are set */
		for(Instance instance : instances)
		{
			// Only creates and registers objects; no attribute is read yet, so order within the
			// set does not matter.
			parseInstancePass1(upoRegistry, instance);
		}

		/* PASS 2:
		 * parse the attributes of all instances into the UPO objects created in pass 1 */ 
		for(Instance instance : instances)
		{
			// By now every UPO instance of this ontology has an entity, so a reference from one
			// instance to another resolves whatever order the set yields; references to instances
			// pass 1 skipped are dropped with a warning by parseMultipleInstances.
			parseInstancePass2(upoRegistry, instance);
		}

		/* PASS 3 */
		parseAnonymousInstancesPass3(reg);
	}

	/* this method finds out the instance type, and creates the corresponding UPO object*/
	private void parseInstancePass1(UPORegistry reg, Instance instance) throws InvalidModelException
	{
		//----------------------------------------------
		// first extract instance and type identifiers
		//----------------------------------------------

		TypedIdentity instanceTypedIdentity= extractIdentifiers(instance);

		// Null means the instance is not a member of exactly one concept or its concept is not a
		// UPO type; no entity is created, and pass 2 skips it for the same reason.
		if (instanceTypedIdentity==null)
		{
			return;
		}

		// Null when the instance identifier is not an IRI (an anonymous instance); pass 2 returns
		// early on null, so such an entity never receives attributes.
		IRI instanceIdentity = instanceTypedIdentity.getIdentity();
		Identifier instTypeID = instanceTypedIdentity.getTypeIdentifier();

		// Each branch compares the concept identifier with a freshly built IRI by equals and
		// registers the factory's object under the matching interface class; for example a concept
		// with local name TimeInstant yields upoFactory.getTimeInstant(iri) stored under
		// TimeInstant.class.
		if (instTypeID.equals(newIRI(UPO_NAMESPACE + "Thing")))
		{
			reg.put(Thing.class, upoFactory.getThing(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "IntangibleThing")))
		{
			reg.put(IntangibleThing.class, upoFactory.getIntangibleThing(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TimePosition")))
		{
			reg.put(TimePosition.class, upoFactory.getTimePosition(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TimeInstant"))) 
		{
			reg.put(TimeInstant.class, upoFactory.getTimeInstant(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TimeInterval"))) 
		{
			reg.put(TimeInterval.class, upoFactory.getTimeInterval(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TemporalThing")))
		{
			reg.put(TemporalThing.class, upoFactory.getTemporalThing(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TangibleThing"))) 
		{
			reg.put(TangibleThing.class, upoFactory.getTangibleThing(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Event"))) 
		{
			reg.put(Event.class, upoFactory.getEvent(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessEvent")))
		{
			reg.put(BusinessEvent.class, upoFactory.getBusinessEvent(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "OrchestrationSpecification"))) 
		{
			reg.put(OrchestrationSpecification.class, upoFactory.getOrchestrationSpecification(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessActivityDecompositionInformation")))
		{
			reg.put(BusinessActivityDecompositionInformation.class, upoFactory.getBusinessActivityDecompositionInformation(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessActivity"))) 
		{
			reg.put(BusinessActivity.class, upoFactory.getBusinessActivity(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessModel"))) 
		{
			reg.put(BusinessProcessModel.class, upoFactory.getBusinessProcessModel(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessTask")))
		{
			reg.put(BusinessProcessTask.class, upoFactory.getBusinessProcessTask(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessFunction")))
		{
			reg.put(BusinessFunction.class, upoFactory.getBusinessFunction(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessDomain")))
		{
			reg.put(BusinessDomain.class, upoFactory.getBusinessDomain(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessPlan")))
		{
			reg.put(BusinessPlan.class, upoFactory.getBusinessPlan(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessGoal")))
		{
			reg.put(BusinessProcessGoal.class, upoFactory.getBusinessProcessGoal(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessMediator"))) 
		{
			reg.put(BusinessProcessMediator.class, upoFactory.getBusinessProcessMediator(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Role")))
		{
			reg.put(Role.class, upoFactory.getRole(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Location")))
		{
			reg.put(Location.class, upoFactory.getLocation(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Agent")))
		{
			reg.put(Agent.class, upoFactory.getAgent(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "LegalAgent")))
		{
			reg.put(LegalAgent.class, upoFactory.getLegalAgent(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Organisation"))) 
		{
			// The ontology local name matched here is spelled Organisation, while the Java type is
			// Organization; a concept with the other spelling falls through to the final else.
			reg.put(Organization.class, upoFactory.getOrganization(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "OrganizationUnit")))
		{
			reg.put(OrganizationUnit.class, upoFactory.getOrganizationUnit(instanceIdentity));
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Person")))
		{
			reg.put(Person.class, upoFactory.getPerson(instanceIdentity));
		}
		else
		{
			// UPO-namespace types not listed above are logged only at debug level and get no
			// entity.
			logger.debug("PASS1: Unknown instance of UPO type: " + instance.getIdentifier());
		}

	}

	/**
	 * Runs the same type dispatch as pass 1, but fetches the entity created there and fills its
	 * attributes through the matching parseX method.
	 */
	private void parseInstancePass2(UPORegistry reg, Instance instance) throws InvalidModelException
	{
		//----------------------------------------------
		// first extract instance and type identifiers
		//----------------------------------------------

		TypedIdentity instanceTypedIdentity= extractIdentifiers(instance);

		if (instanceTypedIdentity==null)
		{
			return;
		}

		IRI instanceIdentity = instanceTypedIdentity.getIdentity();

		// Anonymous instances have no registry key, so there is nothing to fill.
		if (instanceIdentity==null)
		{
			return;
		}

		Identifier instTypeID = instanceTypedIdentity.getTypeIdentifier();

		//----------------------------------------------
		//time to parse the instance
		//----------------------------------------------

		logger.debug("PASS2: Processing instance: " + instanceIdentity);

		// Lookup by the same IRI pass 1 used as the key, so it returns the object created there
		// for this instance.
		UPOEntity upoEntity = reg.get(instanceIdentity);

		//ensure that there is an UPO entity 
		assert(upoEntity != null);

		// Each matching branch casts to the type chosen in pass 1 and calls its reader, which also
		// reads the inherited attributes; the asserts only run when the JVM has assertions
		// enabled.
		if (instTypeID.equals(newIRI(UPO_NAMESPACE + "Thing")))
		{
			assert(upoEntity instanceof Thing);

			Thing thing = (Thing) upoEntity;
			parseThing(thing, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "IntangibleThing")))
		{			
			assert(upoEntity instanceof IntangibleThing);

			IntangibleThing intangibleThing = (IntangibleThing) upoEntity;
			parseIntangibleThing(intangibleThing, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TimePosition")))
		{
			assert(upoEntity instanceof TimePosition);

			TimePosition timePosition = (TimePosition) upoEntity;
			parseTimePosition(timePosition, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TimeInstant"))) 
		{
			assert(upoEntity instanceof TimeInstant);

			TimeInstant timeInstant = (TimeInstant) upoEntity;
			parseTimeInstant(timeInstant, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TimeInterval"))) 
		{
			assert(upoEntity instanceof TimeInterval);

			TimeInterval timeInterval = (TimeInterval) upoEntity;
			parseTimeInterval(timeInterval, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TemporalThing")))
		{
			assert(upoEntity instanceof TemporalThing);

			TemporalThing temporalThing = (TemporalThing) upoEntity;
			parseTemporalThing(temporalThing, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "TangibleThing"))) 
		{
			assert(upoEntity instanceof TangibleThing);

			TangibleThing tangibleThing = (TangibleThing) upoEntity;
			parseTangibleThing(tangibleThing, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Event"))) 
		{
			assert(upoEntity instanceof Event);

			Event event = (Event) upoEntity;
			parseEvent(event, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessEvent")))
		{
			// For this and the other assert(false) branches below, the entity from pass 1 gets no
			// attributes; with assertions enabled an AssertionError is thrown here, otherwise the
			// method just returns.
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "OrchestrationSpecification"))) 
		{
			assert(upoEntity instanceof OrchestrationSpecification);

			OrchestrationSpecification orcSpec = (OrchestrationSpecification) upoEntity;
			parseOrchestrationSpecification(orcSpec, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessActivityDecompositionInformation")))
		{
			assert(upoEntity instanceof BusinessActivityDecompositionInformation);

			BusinessActivityDecompositionInformation info = (BusinessActivityDecompositionInformation) upoEntity;
			parseBusinessActivityDecompositionInformation(info, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessActivity"))) 
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessModel"))) 
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessTask")))
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessFunction")))
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessDomain")))
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessPlan")))
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessGoal")))
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "BusinessProcessMediator"))) 
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Role")))
		{
			assert(upoEntity instanceof Role);

			Role role = (Role) upoEntity;
			parseRole(role, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Location")))
		{
			assert(upoEntity instanceof Location);

			Location location = (Location) upoEntity;
			parseLocation(location, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Agent")))
		{
			assert(upoEntity instanceof  Agent);

			Agent agent = (Agent) upoEntity;
			parseAgent(agent, instance);
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "LegalAgent")))
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Organisation"))) 
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "OrganizationUnit")))
		{
			assert(false);
			return;
		}
		else if(instTypeID.equals(newIRI(UPO_NAMESPACE + "Person")))
		{
			assert(false);
			return;
		}
		else
		{
			// Types with no branch keep whatever state they have; the message is logged at debug
			// level only.
			logger.debug("PASS2 - Ignoring instance: " + instance.getIdentifier());
		}

	}

	private void parseAnonymousInstancesPass3(UPORegistry upoRegistry)
	{
	}

	/**
	 * Reads the two name attributes every other reader relies on; each is a set of strings, so a
	 * name given twice is added once.
	 */
	private void parseThing(Thing thing, Instance instance)
	{
		for(String prettyName : parseMultipleStrings(instance, newIRI(UPO_NAMESPACE + "hasPrettyName")))
		{
			thing.addPrettyName(prettyName);
		}

		for(String variantName : parseMultipleStrings(instance, newIRI(UPO_NAMESPACE + "hasVariantName")))
		{
			thing.addVariantName(variantName);
		}
	}


	/**
	 * IntangibleThing has no attributes of its own, so only the Thing attributes are read.
	 */
	private void parseIntangibleThing(IntangibleThing ithing, Instance instance)
	{	
		parseThing(ithing, instance);
	}

	/**
	 * Adds the single timezone attribute to the Thing attributes; more than one timezone makes
	 * parseAttrInTimezone throw InvalidModelException, which aborts the whole parse.
	 */
	private void parseTimePosition(TimePosition tpos, Instance instance) throws InvalidModelException
	{
		// parse the TimePosition-specific attributes
		parseIntangibleThing(tpos, instance);
		parseAttrInTimezone(tpos, instance);
	}

	/**
	 * Each date and time field comes from one integer attribute; a missing or repeated attribute
	 * gives 0, so an instance without monthOf gets setMonth(0).
	 */
	private void parseTimeInstant(TimeInstant tinst, Instance instance) throws InvalidModelException
	{
		parseTimePosition(tinst, instance);
		// Any IllegalArgumentException raised while setting the fields is rewrapped as
		// InvalidModelException, so it reaches the caller through parse(Ontology)'s declared
		// exception.
		try{

			tinst.setYear(parseSingleInteger(instance, "yearOf"));
			tinst.setMonth(parseSingleInteger(instance, "monthOf"));
			tinst.setDay(parseSingleInteger(instance, "dayOf"));
			tinst.setHour(parseSingleInteger(instance, "hourOf"));
			tinst.setMinute(parseSingleInteger(instance, "minuteOf"));
			tinst.setSecond(parseSingleInteger(instance, "secondOf"));
			tinst.setMilliSecond(parseSingleInteger(instance, "milliSecondOf"));
			tinst.setMicroSecond(parseSingleInteger(instance, "microSecondOf"));
		}catch(IllegalArgumentException iae)
		{
			throw new InvalidModelException(iae);
		}
	}

	/**
	 * An interval is a TimePosition with optional start and end instants, both looked up among the
	 * entities created in pass 1.
	 */
	private void parseTimeInterval(TimeInterval tival, Instance instance) throws InvalidModelException
	{
		assert tival != null && instance != null;

		parseTimePosition(tival, instance);

		//============================
		// beginsAtTimePoint has TimeInstant
		//============================

		IRI startsAttrIRI = newIRI(UPO_NAMESPACE + "beginsAtTimePoint");
		// parseSingleAttrInstance returns null when the attribute is absent, repeated, not an
		// instance or not registered, and a null cast passes, so setBeginsAt then receives null.
		TimeInstant startsEntity = (TimeInstant) parseSingleAttrInstance(instance, startsAttrIRI, upoRegistry);
		tival.setBeginsAt(startsEntity);

		//============================
		// endsAtTimePoint has TimeInstant
		//============================

		IRI endsAttrIRI = newIRI(UPO_NAMESPACE + "endsAtTimePoint");
		TimeInstant endsEntity = (TimeInstant) parseSingleAttrInstance(instance, endsAttrIRI, upoRegistry);
		tival.setEndsAt(endsEntity);

	}

	/**
	 * Adds to the Thing attributes every referenced interval; references that resolve to another
	 * entity type are logged and skipped instead of failing the parse.
	 */
	private void parseTemporalThing(TemporalThing temporalThing, Instance instance)
	{
		assert temporalThing != null && instance != null;

		parseThing(temporalThing, instance);

		//============================
		// hasTimeInterval has TimeInterval
		//============================

		IRI hasTimeIntervalAttrIRI = newIRI(UPO_NAMESPACE + "hasTimeInterval");

		Set<UPOEntity> timeIntervalUPOs = parseMultipleInstances(instance, hasTimeIntervalAttrIRI, upoRegistry);

		for(UPOEntity entity : timeIntervalUPOs)
		{
			if(entity instanceof TimeInterval)
			{
				temporalThing.addTimeInterval((TimeInterval) entity);
			}
			else
			{
				logger.warn("Ignoring illegal attribute value: " + entity.getInstanceIdentity());
				continue;
			}
		}
	}

	/**
	 * TangibleThing adds no attributes of its own beyond those of TemporalThing.
	 */
	private void parseTangibleThing(TangibleThing tangibleThing, Instance instance)
	{
		assert tangibleThing != null && instance != null;
		parseTemporalThing(tangibleThing, instance);

	}

	/**
	 * Location adds no attributes of its own beyond those of TangibleThing.
	 */
	private void parseLocation(Location location, Instance instance)
	{
		assert location != null && instance != null;
		parseTangibleThing(location, instance);

	}

	/**
	 * An agent is a TangibleThing with web addresses, taken as instance identifiers, and e-mail
	 * addresses, taken as string values.
	 */
	private void parseAgent(Agent agent, Instance instance)
	{
		assert agent != null && instance != null;
		parseTangibleThing(agent, instance);

		//============================
		// hasWebAddress has IRI
		//============================

		IRI webAddrAttrIRI = newIRI(UPO_NAMESPACE + "hasWebAddress");

		// Only attribute values that are Instance objects count, and each contributes its
		// identifier; duplicates collapse in the returned set.
		for(IRI webAddress : parseMultipleIRIs(instance, webAddrAttrIRI)) 
		{
			agent.addWebAddress(webAddress);
		}


		//============================
		// hasEmailAddress has String
		//============================

		IRI emailAddrAttrIRI = newIRI(UPO_NAMESPACE + "hasEmailAddress");

		for(String emAddr: parseMultipleStrings(instance, emailAddrAttrIRI))
		{
			agent.addEmailAddress(emAddr);
		}
	}

	/**
	 * Reads the TemporalThing attributes, then four reference attributes, each resolved through
	 * the registry and filtered by the expected interface.
	 */
	private void parseEvent(Event event, Instance instance)
	{
		assert event != null && instance != null;
		parseTemporalThing(event, instance);

		//===============================
		// hasMainAgent has Agent
		//===============================

		IRI mainAgentAttrIRI = newIRI(UPO_NAMESPACE + "hasMainAgent");

		// For example, a hasMainAgent value that refers to a registered Location is logged as
		// illegal and not added, while an Agent reference is added.
		for(UPOEntity agentEntity : parseMultipleInstances(instance, mainAgentAttrIRI, upoRegistry))
		{
			if(agentEntity instanceof Agent)
			{
				event.addMainAgent((Agent) agentEntity);
			}
			else
			{
				logger.warn("Ignoring illegal attribute value: " + agentEntity.getInstanceIdentity());
				continue;
			}
		}

		//===============================
		// hasOtherAgentsInvolved has Agent
		//===============================

		IRI involvedAgentAttrIRI = newIRI(UPO_NAMESPACE + "hasOtherAgentsInvolved");

		for(UPOEntity involved : parseMultipleInstances(instance, involvedAgentAttrIRI, upoRegistry))
		{
			if(involved instanceof Agent)
			{
				event.addInvolvedAgent((Agent) involved);
			}
			else
			{
				logger.warn("Ignoring illegal attribute value: " + involved.getInstanceIdentity());
				continue;
			}
		}

		//===============================
		// hasSubEvent has Event
		//===============================

		IRI hasSubEventAttrIRI = newIRI(UPO_NAMESPACE + "hasSubEvent");

		for(UPOEntity subev : parseMultipleInstances(instance, hasSubEventAttrIRI, upoRegistry))
		{
			if(subev instanceof Event)
			{
				event.addSubEvent((Event) subev);
			}
			else
			{
				logger.warn("Ignoring illegal attribute value: " + subev.getInstanceIdentity());
				continue;
			}
		}

		//===============================
		// hasLocation has Location
		//===============================

		IRI hasLocationAttIRI = newIRI(UPO_NAMESPACE + "hasLocation");

		for(UPOEntity loc: parseMultipleInstances(instance, hasLocationAttIRI, upoRegistry))
		{
			if(loc instanceof Location)
			{
				event.addLocation((Location) loc);
			}
			else
			{
				logger.warn("Ignoring illegal attribute value: " + loc.getInstanceIdentity());
				continue;
			}
		}
	}


	/**
	 * Does not call parseThing, so pretty and variant names on such instances are not read; the
	 * three attributes below are enumeration values mapped by identifier, not registry lookups.
	 */
	private void parseOrchestrationSpecification(OrchestrationSpecification orchestrationSpecification, Instance instance) 
	{
		assert orchestrationSpecification != null && instance != null;

		//===============================
		// isExpressedIn has OrchestrationFormalism
		//===============================

		IRI isExpressedInIRI = newIRI(UPO_NAMESPACE + "isExpressedIn");
		// Values are matched by their identifiers against known formalism names rather than looked
		// up in the registry.
		Set<Value> forms = instance.listAttributeValues(isExpressedInIRI);

		for(Value formalismValue : forms) 
		{
			if (formalismValue instanceof Instance) 
			{
				// Whatever parseOrchestrationFormalism returns for this identifier is added as it
				// is.
				orchestrationSpecification.addOrchestrationFormalism(parseOrchestrationFormalism((Instance)formalismValue));
			}
			else 
			{
				logger.warn("Ignoring illegal attribute value: " + formalismValue);
			}
		}

		//===============================
		// hasOrchestrationSpecificationType has OrchestrationSpecificationType
		//===============================

		IRI hasOrchestrationSpecificationTypeIRI = newIRI(UPO_NAMESPACE + "hasOrchestrationSpecificationType");

		Set<Value> specTypes = instance.listAttributeValues(hasOrchestrationSpecificationTypeIRI );

		for(Value specTypeValue : specTypes) 
		{
			if (specTypeValue instanceof Instance) 
			{
				orchestrationSpecification.addOrchestrationSpecificationType(parseOrchestrationSpecificationType((Instance) specTypeValue));
			}
			else 
			{
				logger.warn("Ignoring illegal attribute value: " + specTypeValue);
			}
		}

		//===============================
		// hasSpecificationCompleteness has SpecificationCompleteness
		//===============================

		IRI completenessIRI = newIRI(UPO_NAMESPACE + "hasSpecificationCompleteness");

		Set<Value> values = instance.listAttributeValues(completenessIRI);

		// Completeness must have exactly one value; on zero or several the flag stays at the
		// entity's initial value. Returning early skips nothing else because completeness is read
		// last.
		if (values.size() != 1) 
		{
			logger.warn("Ignoring invalid completeness value at: " + instance.getIdentifier());
			return;
		}

		Value value = values.iterator().next();

		if (value instanceof Instance) 
		{
			Instance compl = (Instance) value;

			// The full identifier string is compared; any other instance identifier leaves the
			// flag unchanged and logs nothing.
			if (compl.getIdentifier().toString().equals(UPO_NAMESPACE + "completeSpecification")) 
			{
				orchestrationSpecification.setCompleteness(true);
			}
			else if (compl.getIdentifier().toString().equals(UPO_NAMESPACE + "incompleteSpecification")) 
			{
				orchestrationSpecification.setCompleteness(false);
			}
		}
		else 
		{
			logger.warn("Ignoring invalid completeness value at: " + instance.getIdentifier());
		}
	}


	/**
	 * Maps the value's full identifier string to one of four enum constants; an unrecognised
	 * identifier logs a warning and yields null.
	 */
	private OrchestrationSpecificationType parseOrchestrationSpecificationType(Instance instance) 
	{

		if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "controlFlowBasedOrchestrationSpecification"))
		{
			return OrchestrationSpecificationType.CONTROLFLOW_BASED;
		}
		else if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "dataFlowBasedOrchestrationSpecification")) 
		{
			return OrchestrationSpecificationType.DATAFLOW_BASED;
		}
		else if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "ruleBasedOrchestrationSpecification")) 
		{
			return OrchestrationSpecificationType.RULE_BASED;

		}
		else if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "constraintBasedOrchestrationSpecification")) 
		{
			return OrchestrationSpecificationType.CONSTRAINT_BASED;
		}
		else 
		{
			logger.warn("Invalid orchestration specification type: " + instance.getIdentifier());
			return null;
		}
	}

	/**
	 * Maps the value's full identifier to one of three formalism constants; anything else logs a
	 * warning and yields null.
	 */
	private OrchestrationFormalism parseOrchestrationFormalism(Instance instance) 
	{
		assert instance != null;

		if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "BPEL")) 
		{
			return OrchestrationFormalism.BPEL;
		}
		else if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "BPMN")) 
		{
			return OrchestrationFormalism.BPMN;
		}
		else if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "EPC")) 
		{
			return OrchestrationFormalism.EPC;
		}
		else 
		{
			logger.warn("Invalid orchestration formalism is ignored: " + instance.getIdentifier());
			return null;
		}

	}

	/**
	 * Collects the referenced orchestration specifications from the registry; this works only
	 * because pass 1 has already created those entities.
	 */
	private void parseBusinessActivityDecompositionInformation(BusinessActivityDecompositionInformation info, Instance instance)
	{
		assert info != null && instance != null;
		//===============================
		// hasSpecificationOfOrchestration has OrchestrationSpecification
		//===============================

		IRI specsIRI = newIRI(UPO_NAMESPACE + "hasSpecificationOfOrchestration");

		Set<UPOEntity> specs = parseMultipleInstances(instance, specsIRI, upoRegistry);

		for(UPOEntity spec : specs)
		{
			if(spec instanceof OrchestrationSpecification)
			{
				info.addOrchestrationSpecification((OrchestrationSpecification) spec);
			}
			else
			{
				logger.warn("Ignoring illegal attribute value: " + spec.getInstanceIdentity());
				continue;
			}	
		}
	}


	/**
	 * Role adds no attributes of its own, so only the Thing attributes are read.
	 */
	private void parseRole(Role role, Instance instance)
	{
		assert role != null && instance != null;
		parseIntangibleThing(role, instance);
	}

	/**
	 * Maps the full identifier of a gender instance to MALE or FEMALE; any other identifier logs a
	 * warning and yields null.
	 */
	private Gender parseConceptGender(Instance instance) 
	{

		if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "male")) 
		{
			return Gender.MALE;
		}
		else if (instance.getIdentifier().toString().equals(UPO_NAMESPACE + "female")) 
		{
			return Gender.FEMALE;
		}
		else 
		{
			logger.warn("Invalid gender is ignored: " + instance.getIdentifier());
			return null;
		}

	}

	/**
	 * @return the identifiers of the instance values of the given attribute; empty set if there are none; any duplicate IRI will be removed
	 * */
	private Set<IRI> parseMultipleIRIs(Instance instance, IRI attributeIRI)
	{
		assert instance != null && attributeIRI != null;

		Set<Value> attrValues = instance.listAttributeValues(attributeIRI);

		Set<IRI> result = new HashSet<IRI>(attrValues.size());

		for(Value value: attrValues)
		{
			if (value instanceof Instance)
			{
				// The identifier is cast to IRI, so an instance value must carry an IRI identifier
				// for this to succeed.
				result.add((IRI) ((Instance) value).getIdentifier());
			}
			else
			{
				logger.warn("Skipping illegal attribute values at: " + instance.getIdentifier());
				continue;
			}
		}
		return result;
	}

	/**
	 * @return the registered UPO entities referenced by the given attribute
	 * */
	private Set<UPOEntity> parseMultipleInstances(Instance instance, IRI attributeIRI, UPORegistry reg)
	{
		assert instance != null && attributeIRI != null;
		// Each value passes through four filters, each logging a warning on failure: it must be an
		// Instance, of exactly one UPO concept, with an IRI identifier, and registered in pass 1.
		Set<Value> attrValues = instance.listAttributeValues(attributeIRI);

		Set<UPOEntity> result = new HashSet<UPOEntity>(attrValues.size());


		for(Value value: attrValues)
		{
			if (!(value instanceof Instance))
			{
				logger.warn("Skipping illegal attribute values at: " + instance.getIdentifier());
				continue;
			}

			Instance valueInstance = (Instance) value;

			TypedIdentity instanceTypedIdentity= extractIdentifiers(valueInstance);

			if (instanceTypedIdentity==null)
			{
				logger.warn("Skipping attribute values at: " + instance.getIdentifier());
				continue;
			}

			IRI instanceIdentity = instanceTypedIdentity.getIdentity();

			if (instanceIdentity==null)
			{
				logger.warn("Skipping attribute values at: " + instance.getIdentifier());
				continue;
			}

			// Instances pass 1 skipped, or ones that are not in the parsed ontology, are not found
			// and are skipped here.
			UPOEntity upoEntity = reg.get(instanceIdentity);
			if(upoEntity == null)
			{
				logger.warn("Skipping attribute values at: " + instance.getIdentifier());
				continue;
			}
			// The result is a set, so an entity referenced twice appears once.
			result.add(upoEntity);
		}
		return result;
	}

	/**
	 * Returns the single registered entity the attribute refers to, or null when there is no
	 * value, more than one value, a non-instance value or a value without a UPO type; absence is
	 * the only silent case besides the missing UPO type.
	 */
	private UPOEntity parseSingleAttrInstance(Instance instance, IRI attributeIRI, UPORegistry reg)
	{
		assert instance != null && attributeIRI != null;
		Set<Value> attrValues =  instance.listAttributeValues(attributeIRI);

		if (attrValues.size() > 1)
		{
			//skip
			logger.warn("Skipping illegal attribute values at: " + instance.getIdentifier());
			return null;
		}

		if (attrValues.isEmpty())
		{
			return null;
		}

		Value value = attrValues.iterator().next();


		if (!(value instanceof Instance))
		{
			//skip
			logger.warn("Skipping illegal attribute values at: " + instance.getIdentifier());
			return null;
		}

		Instance valueInstance = (Instance) value;


		TypedIdentity instanceTypedIdentity= extractIdentifiers(valueInstance);

		if (instanceTypedIdentity==null)
		{

			return null;
		}

		IRI instanceIdentity = instanceTypedIdentity.getIdentity();
		return reg.get(instanceIdentity);
	}

	/**
	 * Each value is cast to SimpleDataValue and its payload to String, so the attribute is
	 * expected to hold string data values; equal strings collapse into one entry, and no values
	 * gives an empty set.
	 */
	private Set<String> parseMultipleStrings(Instance instance, IRI attributeID) 
	{
		Set<String> result = new HashSet<String>();
		Set<Value> attrValues = instance.listAttributeValues(attributeID);

		for (Value value : attrValues) 
		{
			result.add((String) ((SimpleDataValue) value).getValue());
		}

		return result;
	}

	/**
	 * Sets the position's timezone from the optional single InTimezone string, defaulting to GMT
	 * when none is given.
	 */
	private void parseAttrInTimezone(TimePosition tpos, Instance instance) throws InvalidModelException
	{
		TimeZone tz = null;

		Set<String> timezones = parseMultipleStrings(instance, newIRI(UPO_NAMESPACE + "InTimezone"));

		if (timezones.size()>1)
		{
			throw new InvalidModelException("No more than 1 timezones are allowed (" + instance.getIdentifier() + ")");
		}

		if (!timezones.isEmpty())
		{
			String timezone = timezones.iterator().next();

			logger.debug("Timezone in the ontology: " + timezone + "(" + instance.getIdentifier() + ")");
			// TimeZone.getTimeZone returns GMT for an ID it does not recognise, so the debug line
			// below shows which zone was actually chosen.
			tz = TimeZone.getTimeZone(timezone);
			logger.debug("Timezone recognized by TimeZone class: " + tz.getDisplayName() + "(" + instance.getIdentifier() + ")");
		}
		else
		{
			logger.debug("No timezone defined. Using GMT. (" + instance.getIdentifier() + ")");
			// No timezone attribute gives the same zone as an unrecognised ID would.
			tz = TimeZone.getTimeZone("GMT");
		}
		tpos.setTimeZone(tz);
	}

	/**
	 * Builds the attribute IRI from the namespace and the given local name; zero or several values
	 * give 0.
	 */
	private int  parseSingleInteger(Instance instance, String attrName) 
	{

		Set<Value> ints = instance.listAttributeValues(newIRI(UPO_NAMESPACE + attrName));

		if(ints.size() != 1)
		{
			return 0;		
		}

		// The data value is expected to hold a BigInteger, and intValue keeps only its low 32
		// bits, so 4294967301 (2^32 + 5) becomes 5.
		BigInteger value = (BigInteger)((SimpleDataValue)ints.iterator().next()).getValue();

		return value.intValue();
	}


	private IRI newIRI(String iri)
	{
		// A new IRI object is created on each call, which is why all comparisons against it use
		// equals.
		return wsmoFactory.createIRI(iri);
	}


	/**
	 * @return null if the instance is an anonymous instance
	 * */
	private IRI getInstanceIdentity(Instance instance)
	{
		IRI instanceIdentity = null;

		// Anonymous instances carry a non-IRI identifier and therefore yield null.
		if (instance.getIdentifier() instanceof IRI)
		{

			instanceIdentity = (IRI) instance.getIdentifier();
		}

		return instanceIdentity;
	}

	/**
	 * @param instance - the instance being parsed. null is invalid value.
	 * @return null in case of anomaly, prints warning message
	 * */
	private TypedIdentity extractIdentifiers(Instance instance)
	{		
		assert instance != null;

		Identifier instanceID = instance.getIdentifier();

		Set<Concept> instanceTypes = instance.listConcepts();

		// Exactly one concept is required, so an instance of two concepts is ignored even when one
		// of them is a UPO type.
		if (instanceTypes.size() != 1)
		{
			//pretend we don't know this instance
			logger.warn("This instance is not member of 1 concept and will be ignored: " + instanceID);
			return null;
		}

		Concept instanceType = instanceTypes.iterator().next();		

		Identifier instTypeID = instanceType.getIdentifier();

		logger.debug("Parsing instance of type: " + instTypeID);


		// The namespace check below needs an IRI, so any other kind of concept identifier ends the
		// check here.
		if (!(instTypeID instanceof IRI))
		{
			//unknown type - skip
			logger.info("This instance has unknown type and will be ignored: " + instanceID);
			return null;
		}


		IRI instTypeIRI = (IRI) instTypeID;

		logger.debug("This instance has type namespace: " + instTypeIRI.getNamespace());

		// Exact string comparison: a concept from any other namespace, even one that looks
		// similar, is ignored.
		if (!instTypeIRI.getNamespace().equals(UPO_NAMESPACE))
		{
			logger.info("This instance is not an UPO type and will be ignored: " + instanceID + " memberOf " + instTypeID);
			return null;
		}


		IRI instanceIdentity = getInstanceIdentity(instance);


		// The type is a UPO-namespace IRI at this point, while the identity can still be null for
		// an anonymous instance; callers check each for null separately.
		return new TypedIdentity(instanceIdentity, instTypeID);
	}


	/**
	 * Pairs an instance's IRI, which may be null, with its concept identifier so that both come
	 * out of one lookup; the fields are only set in the constructor.
	 */
	private class TypedIdentity
	{
		private IRI identity;

		private Identifier typeIdentifier;

		private TypedIdentity(IRI instanceIdentity, Identifier instanceTypeIdentifier)
		{
			identity = instanceIdentity;
			typeIdentifier = instanceTypeIdentifier;
		}


		private IRI getIdentity()
		{
			return identity;
		}

		private Identifier getTypeIdentifier()
		{
			return typeIdentifier;
		}
	}
}
