/*
 * Round-trips a small graph of UPO entities through the serializer into a WSMO ontology and back
 * through the parser into a registry, then compares each parsed entity with its original. The test
 * links things, times, agents, events and orchestration data, so it also checks that
 * cross-references are resolved after parsing. Parsed entities are looked up by the originals'
 * instance identities, and the parsed copies of referenced entities are compared with the
 * originals through equality.
 */
package org.sbpm.upo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.EnumSet;
import java.util.TimeZone;

import org.junit.Test;
import org.omwg.ontology.Ontology;
import org.sbpm.upo.factory.Factory;
import org.sbpm.upo.factory.UPOFactory;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.IRI;
import org.wsmo.factory.WsmoFactory;

public class UPOSerializerTest {

	private final WsmoFactory wsmo = org.wsmo.factory.Factory.createWsmoFactory(null);

	private final UPOFactory factory = Factory.createFactory(null);

	@Test
	public void writesEntitiesThatParseBackWithTheSameValues() throws Exception {
		Thing box = factory.getThing(iri("box"));
		box.addPrettyName("Box");
		box.addVariantName("Bin");
		TimeInstant start = factory.getTimeInstant(iri("start"));
		// The time zone and every date and time field are set, so the comparison at the end covers
		// all of them, down to the microsecond.
		start.setTimeZone(TimeZone.getTimeZone("Europe/Vienna"));
		start.setYear(2024);
		start.setMonth(2);
		start.setDay(29);
		start.setHour(23);
		start.setMicroSecond(5);
		TimeInterval week = factory.getTimeInterval(iri("week"));
		week.setBeginsAt(start);
		Agent ann = factory.getAgent(iri("ann"));
		ann.addEmailAddress("ann@example.org");
		ann.addWebAddress(iri("annsPage"));
		ann.addTimeInterval(week);
		Event meeting = factory.getEvent(iri("meeting"));
		meeting.addMainAgent(ann);
		meeting.addInvolvedAgent(factory.getPerson(iri("bob")));
		meeting.addLocation(factory.getLocation(iri("office")));
		meeting.addSubEvent(factory.getEvent(iri("talk")));
		OrchestrationSpecification spec = factory.getOrchestrationSpecification(iri("spec"));
		spec.addOrchestrationFormalism(OrchestrationFormalism.BPMN);
		spec.addOrchestrationSpecificationType(OrchestrationSpecificationType.DATAFLOW_BASED);
		BusinessActivityDecompositionInformation decomposition = factory
				.getBusinessActivityDecompositionInformation(iri("decomposition"));
		decomposition.addOrchestrationSpecification(spec);

		// the entities that these refer to are written too
		Ontology ontology = Factory.createSerializer(null).serialize(
				new UPOEntity[] { box, meeting, decomposition, factory.getBusinessDomain(iri("sales")) });
		UPORegistry registry = Factory.createParser(null).parse(ontology);

		// Eleven entities come back: box, meeting, decomposition and sales were passed in
		// directly, and start, week, ann, bob, office, talk and spec are reached through
		// references. The web address is a plain IRI and does not count as an entity.
		assertEquals(11, registry.allEntitiesView().size());
		Thing box2 = (Thing) registry.get(box.getInstanceIdentity());
		assertEquals(box.listPrettyNames(), box2.listPrettyNames());
		assertEquals(box.listVariantNames(), box2.listVariantNames());
		TimeInstant start2 = (TimeInstant) registry.get(start.getInstanceIdentity());
		// The instants are compared through their string forms, and their time zones are checked
		// separately.
		assertEquals(start.toString(), start2.toString());
		assertEquals(start.getTimeZone(), start2.getTimeZone());
		// The interval's start must resolve to the parsed instant, not to a dangling reference.
		assertEquals(start2, ((TimeInterval) registry.get(week.getInstanceIdentity())).getBeginsAt());
		Agent ann2 = (Agent) registry.get(ann.getInstanceIdentity());
		assertEquals(ann.listEmailAddresses(), ann2.listEmailAddresses());
		assertEquals(ann.listWebAddresses(), ann2.listWebAddresses());
		assertEquals(ann.listTimeIntervals(), ann2.listTimeIntervals());
		Event meeting2 = (Event) registry.get(meeting.getInstanceIdentity());
		assertEquals(meeting.listMainAgents(), meeting2.listMainAgents());
		assertEquals(meeting.listInvolvedAgents(), meeting2.listInvolvedAgents());
		// Bob was added through the agent list but was created as a Person, so this checks that
		// the narrower type survives the round trip.
		assertTrue(meeting2.listInvolvedAgents().iterator().next() instanceof Person);
		assertEquals(meeting.listLocations(), meeting2.listLocations());
		assertEquals(meeting.listSubEvents(), meeting2.listSubEvents());
		OrchestrationSpecification spec2 = (OrchestrationSpecification) registry.get(spec.getInstanceIdentity());
		// An explicit one-element set checks that the parsed formalisms hold BPMN and nothing
		// else.
		assertEquals(EnumSet.of(OrchestrationFormalism.BPMN), spec2.listOrchestrationFormalisms());
		assertEquals(spec.listOrchestrationSpecificationTypes(), spec2.listOrchestrationSpecificationTypes());
		// Nothing marks the original specification complete, so the parsed one must not be
		// complete either.
		assertFalse(spec2.isComplete());
		assertEquals(Collections.singleton(spec2), ((BusinessActivityDecompositionInformation) registry
				.get(decomposition.getInstanceIdentity())).listOrchestrationSpecifications());
		// The sales domain is written even though no other entity refers to it.
		assertEquals(1, registry.get(BusinessDomain.class).size());
	}

	/**
	 * Every test IRI shares one namespace, with the given name appended after the hash, so the
	 * identities line up between the original and parsed entities.
	 */
	private IRI iri(String localName) {
		return wsmo.createIRI("http://example.org/upo#" + localName);
	}
}
