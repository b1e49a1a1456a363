/*
 * Parses WSML text with the WSMO parser, passes the ontology to the UPO parser, and checks the
 * registry that results. The tests cover lookup by IRI and by type, the attribute values of each
 * concept, references resolving to the registered objects, refusal of invalid time data, and
 * skipping of concepts outside the UPO namespace. Every text begins with HEADER.
 */
package org.sbpm.upo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.Collections;
import java.util.EnumSet;

import org.junit.Test;
import org.omwg.ontology.Ontology;
import org.sbpm.upo.factory.Factory;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.IRI;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.factory.WsmoFactory;

public class UPOParserTest {

	/**
	 * The default namespace makes bare names such as box resolve to the IRIs that iri builds. The
	 * upo prefix binds the namespace the serializer writes under.
	 */
	private static final String HEADER = "namespace { _\"http://example.org/upo#\",\n"
			+ "  upo _\"http://www.ip-super.org/ontologies/upo_1_4/upo_1_4#\" }\n"
			+ "ontology _\"http://example.org/upo#instances\"\n";

	/**
	 * Used only to build IRIs for lookups and expected values.
	 */
	private final WsmoFactory wsmo = org.wsmo.factory.Factory.createWsmoFactory(null);

	@Test
	public void parsesTheEntitiesOfAnOntologyIntoARegistry() throws Exception {
		UPORegistry registry = parse(HEADER
				+ "instance box memberOf upo#Thing\n"
				+ "  upo#hasPrettyName hasValue { \"Box\", \"Crate\" }\n"
				+ "  upo#hasVariantName hasValue \"Bin\"\n"
				+ "instance start memberOf upo#TimeInstant\n"
				+ "  upo#InTimezone hasValue \"Europe/Vienna\"\n"
				+ "  upo#yearOf hasValue 2024 upo#monthOf hasValue 2 upo#dayOf hasValue 29\n"
				+ "  upo#hourOf hasValue 10 upo#minuteOf hasValue 30 upo#secondOf hasValue 15\n"
				+ "  upo#milliSecondOf hasValue 250 upo#microSecondOf hasValue 7\n"
				+ "instance end memberOf upo#TimeInstant\n"
				+ "  upo#yearOf hasValue 2024 upo#monthOf hasValue 3 upo#dayOf hasValue 1\n"
				+ "instance week memberOf upo#TimeInterval\n"
				+ "  upo#beginsAtTimePoint hasValue start\n"
				+ "  upo#endsAtTimePoint hasValue end\n"
				+ "instance ann memberOf upo#Agent\n"
				+ "  upo#hasWebAddress hasValue _\"http://example.org/ann\"\n"
				+ "  upo#hasEmailAddress hasValue \"ann@example.org\"\n"
				+ "  upo#hasTimeInterval hasValue week\n"
				+ "instance bob memberOf upo#Agent\n"
				+ "instance office memberOf upo#Location\n"
				+ "instance talk memberOf upo#Event\n"
				+ "instance meeting memberOf upo#Event\n"
				+ "  upo#hasMainAgent hasValue ann\n"
				+ "  upo#hasOtherAgentsInvolved hasValue bob\n"
				+ "  upo#hasLocation hasValue office\n"
				+ "  upo#hasSubEvent hasValue talk\n"
				+ "instance spec memberOf upo#OrchestrationSpecification\n"
				+ "  upo#isExpressedIn hasValue { upo#BPEL, upo#EPC }\n"
				+ "  upo#hasOrchestrationSpecificationType hasValue upo#ruleBasedOrchestrationSpecification\n"
				+ "  upo#hasSpecificationCompleteness hasValue upo#completeSpecification\n");

		// Lookup by Thing.class gives box alone, so entities are filed under their own type, not
		// under every interface they extend.
		Thing box = (Thing) registry.get(iri("box"));
		assertEquals(Collections.singleton(box), registry.get(Thing.class));
		// Both members of the set literal become pretty names.
		assertEquals(2, box.listPrettyNames().size());
		assertTrue(box.listVariantNames().contains("Bin"));

		TimeInstant start = (TimeInstant) registry.get(iri("start"));
		assertEquals("Europe/Vienna", start.getTimeZone().getID());
		// The first 24 characters of toString show unpadded fields: month 2 prints as 2, and
		// milliseconds 250 and microseconds 7 follow as separate dotted parts.
		assertEquals("2024-2-29T10:30:15.250.7", start.toString().substring(0, 24));
		TimeInterval week = (TimeInterval) registry.get(iri("week"));
		// assertSame shows that a reference resolves to the object registered under start itself.
		assertSame(start, week.getBeginsAt());
		assertSame(registry.get(iri("end")), week.getEndsAt());
		// week has no InTimezone value, and its zone comes out as GMT.
		assertEquals("GMT", week.getTimeZone().getID());

		Agent ann = (Agent) registry.get(iri("ann"));
		// A web address stays an IRI and is not turned into a string.
		assertEquals(Collections.singleton(wsmo.createIRI("http://example.org/ann")), ann.listWebAddresses());
		assertEquals(Collections.singleton("ann@example.org"), ann.listEmailAddresses());
		assertEquals(Collections.singleton(week), ann.listTimeIntervals());

		Event meeting = (Event) registry.get(iri("meeting"));
		assertEquals(Collections.singleton(ann), meeting.listMainAgents());
		assertEquals(Collections.singleton(registry.get(iri("bob"))), meeting.listInvolvedAgents());
		assertEquals(Collections.singleton(registry.get(iri("office"))), meeting.listLocations());
		assertEquals(Collections.singleton(registry.get(iri("talk"))), meeting.listSubEvents());
		// The registry holds two events, talk and meeting.
		assertEquals(2, registry.get(Event.class).size());

		OrchestrationSpecification spec = (OrchestrationSpecification) registry.get(iri("spec"));
		// upo#BPEL and upo#EPC map to the enum constants with those names.
		assertEquals(EnumSet.of(OrchestrationFormalism.BPEL, OrchestrationFormalism.EPC),
				spec.listOrchestrationFormalisms());
		// ruleBasedOrchestrationSpecification maps to RULE_BASED.
		assertEquals(Collections.singleton(OrchestrationSpecificationType.RULE_BASED),
				spec.listOrchestrationSpecificationTypes());
		assertTrue(spec.isComplete());
	}

	@Test
	public void refusesAnInvalidTimePosition() throws Exception {
		String twoZones = HEADER + "instance start memberOf upo#TimeInstant\n"
				+ "  upo#InTimezone hasValue { \"UTC\", \"Europe/Vienna\" }\n";
		String thirteenthMonth = HEADER + "instance start memberOf upo#TimeInstant\n"
				+ "  upo#yearOf hasValue 2024 upo#monthOf hasValue 13\n";
		// Each text must raise InvalidModelException: one gives two time zones, the other month
		// 13. fail throws an AssertionError, which the catch does not take, so an accepted text
		// fails the test.
		for (String text : new String[] { twoZones, thirteenthMonth }) {
			try {
				parse(text);
				fail("accepted: " + text);
			} catch (InvalidModelException expected) {
			}
		}
	}

	@Test
	public void leavesOutInstancesOfOtherOntologies() throws Exception {
		// The Task concept belongs to another namespace, so the registry ends up holding only box.
		UPORegistry registry = parse(HEADER + "instance task memberOf _\"http://example.org/other#Task\"\n"
				+ "instance box memberOf upo#Thing\n");
		assertEquals(1, registry.allEntitiesView().size());
		assertFalse(registry.get(Thing.class).isEmpty());
	}

	private UPORegistry parse(String text) throws Exception {
		// The WSMO parser returns an array of top-level entities; each text here holds one
		// ontology, which is taken and cast. A new UPO parser is made on each call.
		Ontology ontology = (Ontology) org.wsmo.factory.Factory.createParser(null).parse(new StringReader(text))[0];
		return Factory.createParser(null).parse(ontology);
	}

	/**
	 * Builds IRIs in the default namespace set by HEADER.
	 */
	private IRI iri(String localName) {
		return wsmo.createIRI("http://example.org/upo#" + localName);
	}
}
