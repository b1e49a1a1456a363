/*
 * Feeds hand-written WSML text to the parser and checks what it builds and reports. HEADER
 * declares the default and bpmo namespaces, and ONTOLOGY adds an ontology with one process,
 * HandleOrder, to which each test appends instances. JUnit creates a new test object for each test
 * method, so each test gets a fresh parser, and getErrors and getWarnings hold only that test's
 * parse.
 */
package org.sbpm.bpmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.wsmo.common.exception.InvalidModelException;

import com.zenvatra.sbpm.bpmo.parser.BpmoParserImpl;

public class BpmoParserTest {

	private static final String HEADER = "namespace { _\"http://example.org/orders#\",\n"
			+ "  bpmo _\"http://www.ip-super.org/ontologies/BPMO/bpmo-1-4-20080109#\" }\n";

	private static final String ONTOLOGY = HEADER + "ontology _\"http://example.org/orders#model\"\n"
			+ "instance HandleOrder memberOf bpmo#Process\n";

	private final BpmoParserImpl parser = new BpmoParserImpl(null);

	@Test
	public void parsesAFragmentWithTheConnectorsBetweenItsElements() throws Exception {
		// Invoice lies outside the fragment's workflow elements, so CheckToInvoice is expected to
		// be dropped, while CheckToPick, with both ends inside, is kept. PickLoop's home process
		// refers to the process instance defined in ONTOLOGY.
		ProcessFragment[] fragments = parser.parseProcessFragments(new StringReader(ONTOLOGY
				+ "instance Picking memberOf bpmo#ProcessFragment\n"
				+ "  bpmo#hasName hasValue \"Picking\"\n"
				+ "  bpmo#hasWorkflowElements hasValue { Check, PickLoop, Pick }\n"
				+ "instance Check memberOf bpmo#Task\n"
				+ "instance Pick memberOf bpmo#Task\n"
				+ "instance PickLoop memberOf bpmo#While\n"
				+ "  bpmo#hasHomeProcess hasValue HandleOrder\n"
				+ "  bpmo#executes hasValue Pick\n"
				+ "instance Invoice memberOf bpmo#Task\n"
				+ "instance CheckToPick memberOf bpmo#ControlflowConnector\n"
				+ "  bpmo#hasSource hasValue Check\n"
				+ "  bpmo#hasTarget hasValue PickLoop\n"
				+ "instance CheckToInvoice memberOf bpmo#ControlflowConnector\n"
				+ "  bpmo#hasSource hasValue Check\n"
				+ "  bpmo#hasTarget hasValue Invoice\n"));

		assertEquals(1, fragments.length);
		assertEquals("Picking", fragments[0].getName());
		// Elements are keyed by local name so the checks do not depend on the order in which they
		// are listed.
		Map<String, WorkflowElement> elements = new HashMap<String, WorkflowElement>();
		for (WorkflowElement element : fragments[0].listWorkflowElements()) {
			elements.put(element.getIdentifier().getLocalName(), element);
		}
		assertEquals(3, elements.size());
		While pickLoop = (While) elements.get("PickLoop");
		assertEquals(elements.get("Pick"), pickLoop.getExecutes());
		assertEquals("HandleOrder", pickLoop.getHomeProcess().getIdentifier().getLocalName());
		assertEquals(1, fragments[0].listControlflowConnectors().size());
		ControlflowConnector checkToPick = fragments[0].listControlflowConnectors().iterator().next();
		assertEquals(elements.get("Check"), checkToPick.getSource());
		assertEquals(pickLoop, checkToPick.getTarget());
	}

	@Test
	public void refusesInputWithNoOntology() throws Exception {
		try {
			// HEADER has namespaces but no ontology, which the parser is expected to reject with
			// an exception rather than report as an error.
			parser.parse(new StringReader(HEADER));
			fail("input with no ontology accepted");
		} catch (InvalidModelException expected) {
		}
	}

	@Test
	public void reportsWrongPropertyValuesAndUnknownConcepts() throws Exception {
		// The two attribute lines continue the HandleOrder instance that ends ONTOLOGY: hasActor
		// points at a Task rather than an actor, and hasName gets a number instead of a string.
		org.sbpm.bpmo.Process[] processes = parser.parse(new StringReader(ONTOLOGY
				+ "  bpmo#hasActor hasValue Check\n"
				+ "  bpmo#hasName hasValue 7\n"
				+ "instance Check memberOf bpmo#Task\n"
				+ "instance Gadget memberOf bpmo#Gizmo\n"));

		assertEquals(1, processes.length);
		// A rejected value leaves its attribute unset and adds one error, so there are exactly two
		// errors, while an instance of an unknown concept only adds a warning naming its full IRI.
		assertEquals(null, processes[0].getActor());
		assertEquals(2, parser.getErrors().size());
		String errors = parser.getErrors().toString();
		assertTrue(errors, errors.contains("Invalid hasActor") && errors.contains("Invalid hasName"));
		assertTrue(parser.getWarnings().toString(),
				parser.getWarnings().contains("Unsupported instance: http://example.org/orders#Gadget"));
	}
}
