/*
 * Turns UPO entities into instances of a new ontology. serialize puts the given entities in the
 * referred queue and drains it. write makes one instance per entity, taking its concept from the
 * entity's first interface and adding attribute values for each UPO type the entity implements.
 * addReference queues every entity an instance points to, so those entities are written in later
 * rounds, and the written set stops repeats and cycles. write, add, addReference and upoIRI use
 * the factory that serialize sets, so they run only inside a serialize call.
 */
package com.zenvatra.sbpm.upo.io;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.omwg.ontology.Value;
import org.sbpm.upo.Agent;
import org.sbpm.upo.BusinessActivityDecompositionInformation;
import org.sbpm.upo.Event;
import org.sbpm.upo.Location;
import org.sbpm.upo.OrchestrationFormalism;
import org.sbpm.upo.OrchestrationSpecification;
import org.sbpm.upo.OrchestrationSpecificationType;
import org.sbpm.upo.Organization;
import org.sbpm.upo.TemporalThing;
import org.sbpm.upo.Thing;
import org.sbpm.upo.TimeInstant;
import org.sbpm.upo.TimeInterval;
import org.sbpm.upo.TimePosition;
import org.sbpm.upo.UPOEntity;
import org.sbpm.upo.io.UPOSerializer;
import org.wsmo.common.IRI;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.factory.DataFactory;
import org.wsmo.factory.Factory;
import org.wsmo.factory.WsmoFactory;

/**
 * Writes UPO entities as the instances that UPOParserImpl reads: each entity becomes an instance
 * of the UPO concept that parse pass 1 maps its type to, with the attribute values that pass 2
 * reads for that concept. Entities that the given ones refer to are written as well.
 */
public class UPOSerializerImpl implements UPOSerializer {

	/**
	 * Every concept, attribute and value IRI is this namespace with a local name appended, so
	 * Agent becomes the namespace followed by Agent. The ontology itself takes the suffix
	 * instances.
	 */
	private static final String UPO_NAMESPACE = "http://www.ip-super.org/ontologies/upo_1_4/upo_1_4#";

	/**
	 * The concepts whose pass 2 reads the Thing attributes and those of the type itself. Pass 2
	 * reads nothing for the other Thing concepts, so those get their concept alone.
	 */
	private static final List<String> ATTRIBUTED_THINGS = Arrays.asList("Thing", "IntangibleThing",
			"TimePosition", "TimeInstant", "TimeInterval", "TemporalThing", "TangibleThing",
			"Location", "Agent", "Event", "Role");

	/**
	 * Each serialize call sets this field anew, and it is null before the first call. Every IRI,
	 * concept and referred instance is made through it.
	 */
	private WsmoFactory wsmoFactory;

	private DataFactory dataFactory = Factory.createDataFactory(null);

	/** Entities referred to by those written so far, still to be written. */
	private Deque<UPOEntity> referred = new ArrayDeque<UPOEntity>();

	public UPOSerializerImpl(Map<?, ?> properties) {
	}

	/**
	 * Every call builds its instances through a new factory, so calls share no objects.
	 */
	public Ontology serialize(UPOEntity[] entities) {
		wsmoFactory = Factory.createWsmoFactory(null);
		Ontology ontology = wsmoFactory.createOntology(wsmoFactory.createIRI(UPO_NAMESPACE + "instances"));
		// Matches entities by equals, so an entity equal to one already written is skipped.
		// UPOFactoryTest shows that entities of different types made from one IRI are equal.
		Set<UPOEntity> written = new HashSet<UPOEntity>();
		// ArrayDeque refuses null elements, so a null entry in the array throws
		// NullPointerException here, and so does a null array.
		referred.addAll(Arrays.asList(entities));
		// Writing an entity may queue more entities, so the loop runs until none are left. For
		// example, serializing only an interval queues its start and end instants, and the
		// ontology gets three instances.
		while (!referred.isEmpty()) {
			// poll takes from the head and addReference appends at the tail. The given entities
			// therefore come first, then referred ones in the order they were met.
			UPOEntity entity = referred.poll();
			if (written.add(entity)) {
				ontology.addInstance(write(entity));
			}
		}
		return ontology;
	}

	private Instance write(UPOEntity entity) {
		// The first interface that the Impl names is its type, as in UPORegistryImpl.put.
		String concept = entity.getClass().getInterfaces()[0].getSimpleName();
		if (entity instanceof Organization) {
			concept = "Organisation";
		}
		Instance instance;
		// A bad identity or concept raises InvalidModelException. serialize cannot declare it, so
		// it is rethrown unchecked.
		try {
			instance = wsmoFactory.createInstance(entity.getInstanceIdentity(),
					wsmoFactory.getConcept(wsmoFactory.createIRI(UPO_NAMESPACE + concept)));
		} catch (InvalidModelException ime) {
			throw new IllegalStateException(ime);
		}
		// Concepts outside the list skip every Thing-level block below. For example, PersonImpl's
		// first interface is Person, so its instance gets a concept but no names or addresses.
		boolean attributed = ATTRIBUTED_THINGS.contains(concept);

		if (attributed) {
			for (String name : ((Thing) entity).listPrettyNames()) {
				add(instance, "hasPrettyName", dataFactory.createWsmlString(name));
			}
			for (String name : ((Thing) entity).listVariantNames()) {
				add(instance, "hasVariantName", dataFactory.createWsmlString(name));
			}
		}
		// The zone is written as its ID string, such as Europe/Vienna, which is the form
		// UPOParserTest reads back.
		if (attributed && entity instanceof TimePosition) {
			add(instance, "InTimezone",
					dataFactory.createWsmlString(((TimePosition) entity).getTimeZone().getID()));
		}
		if (attributed && entity instanceof TimeInstant) {
			TimeInstant time = (TimeInstant) entity;
			// fields and names are parallel arrays and their order must match: index 0 pairs
			// getYear with yearOf, and index 7 pairs getMicroSecond with microSecondOf. Each value
			// is written as a decimal WSML integer, so 250 milliseconds becomes 250.
			int[] fields = { time.getYear(), time.getMonth(), time.getDay(), time.getHour(),
					time.getMinutes(), time.getSeconds(), time.getMilliSeconds(), time.getMicroSecond() };
			String[] names = { "yearOf", "monthOf", "dayOf", "hourOf", "minuteOf", "secondOf",
					"milliSecondOf", "microSecondOf" };
			for (int i = 0; i < fields.length; i++) {
				add(instance, names[i], dataFactory.createWsmlInteger(Integer.toString(fields[i])));
			}
		}
		if (attributed && entity instanceof TimeInterval) {
			addReference(instance, "beginsAtTimePoint", ((TimeInterval) entity).getBeginsAt());
			addReference(instance, "endsAtTimePoint", ((TimeInterval) entity).getEndsAt());
		}
		if (attributed && entity instanceof TemporalThing) {
			for (TimeInterval interval : ((TemporalThing) entity).listTimeIntervals()) {
				addReference(instance, "hasTimeInterval", interval);
			}
		}
		if (attributed && entity instanceof Agent) {
			for (IRI address : ((Agent) entity).listWebAddresses()) {
				// Web addresses are referred to by IRI but are not entities, so nothing is queued
				// for them.
				add(instance, "hasWebAddress", wsmoFactory.getInstance(address));
			}
			for (String address : ((Agent) entity).listEmailAddresses()) {
				add(instance, "hasEmailAddress", dataFactory.createWsmlString(address));
			}
		}
		if (attributed && entity instanceof Event) {
			Event event = (Event) entity;
			for (Agent agent : event.listMainAgents()) {
				addReference(instance, "hasMainAgent", agent);
			}
			for (Agent agent : event.listInvolvedAgents()) {
				addReference(instance, "hasOtherAgentsInvolved", agent);
			}
			for (Event subEvent : event.listSubEvents()) {
				addReference(instance, "hasSubEvent", subEvent);
			}
			for (Location location : event.listLocations()) {
				addReference(instance, "hasLocation", location);
			}
		}
		// This block sits outside the attributed check because the type extends UPOEntity, not
		// Thing.
		if (entity instanceof OrchestrationSpecification) {
			OrchestrationSpecification spec = (OrchestrationSpecification) entity;
			for (OrchestrationFormalism formalism : spec.listOrchestrationFormalisms()) {
				if (formalism != null) {
					// The enum constant's name is the local name, so BPEL refers to the BPEL
					// instance in the UPO namespace.
					add(instance, "isExpressedIn", wsmoFactory.getInstance(upoIRI(formalism.name())));
				}
			}
			for (OrchestrationSpecificationType type : spec.listOrchestrationSpecificationTypes()) {
				if (type != null) {
					// A switch expression on an enum with no default must cover every constant, so
					// a new constant will not compile until it is mapped here. For example,
					// RULE_BASED gives ruleBasedOrchestrationSpecification.
					String name = switch (type) {
						case CONTROLFLOW_BASED -> "controlFlowBased";
						case DATAFLOW_BASED -> "dataFlowBased";
						case RULE_BASED -> "ruleBased";
						case CONSTRAINT_BASED -> "constraintBased";
					};
					add(instance, "hasOrchestrationSpecificationType",
							wsmoFactory.getInstance(upoIRI(name + "OrchestrationSpecification")));
				}
			}
			add(instance, "hasSpecificationCompleteness", wsmoFactory.getInstance(upoIRI(
					spec.isComplete() ? "completeSpecification" : "incompleteSpecification")));
		}
		if (entity instanceof BusinessActivityDecompositionInformation) {
			for (OrchestrationSpecification spec : ((BusinessActivityDecompositionInformation) entity)
					.listOrchestrationSpecifications()) {
				addReference(instance, "hasSpecificationOfOrchestration", spec);
			}
		}
		return instance;
	}

	/**
	 * Refers to the instance of another entity, which is then written too. Null refers to nothing.
	 */
	private void addReference(Instance instance, String attribute, UPOEntity entity) {
		if (entity != null) {
			// The entity is queued even if it was already written; the written set in serialize
			// then skips it.
			referred.add(entity);
			// The reference is made by IRI alone, so it holds whether the target instance is
			// written before or after this one.
			add(instance, attribute, wsmoFactory.getInstance(entity.getInstanceIdentity()));
		}
	}

	private void add(Instance instance, String attribute, Value value) {
		try {
			instance.addAttributeValue(upoIRI(attribute), value);
		} catch (InvalidModelException ime) {
			throw new IllegalStateException(ime);
		}
	}

	private IRI upoIRI(String localName) {
		return wsmoFactory.createIRI(UPO_NAMESPACE + localName);
	}
}
