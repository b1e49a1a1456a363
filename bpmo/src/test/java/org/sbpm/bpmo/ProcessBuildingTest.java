/*
 * Checks that each link between a process and its parts is kept on both sides: setting one end of
 * a process-workflow, process-element or process-connector link updates the other, and moving a
 * part to another process removes it from the first. It also checks that lookups of connectors by
 * node accept only nodes whose home process is the process asked.
 */
package org.sbpm.bpmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.bpmo.factory.Factory;

public class ProcessBuildingTest {

	private final BpmoFactory factory = Factory.createFactory(null);

	@Test
	public void linksAProcessWithItsWorkflow() {
		Process process = factory.createProcess();
		Workflow workflow = factory.createWorkflow();
		process.setWorkflow(workflow);
		// Setting the workflow on the process also makes the process the workflow's home.
		assertSame(process, workflow.getHomeProcess());
		Sequence root = factory.createSequence();
		workflow.setWorkflowElement(root);
		// The root element takes its home process from its workflow.
		assertSame(process, root.getHomeProcess());

		// a workflow moved to another process leaves the first one
		Process other = factory.createProcess();
		workflow.setHomeProcess(other);
		assertNull(process.getWorkflow());
		assertSame(other, workflow.getHomeProcess());
	}

	@Test
	public void connectorsJoinAndLeaveTheirHomeProcess() {
		Process process = factory.createProcess();
		ControlflowConnector joined = factory.createControlflowConnector();
		// Joining from the connector side and adding from the process side must both register a
		// connector; createConditionalflowConnector yields another ControlflowConnector, hence
		// two.
		joined.setHomeProcess(process);
		ControlflowConnector added = factory.createConditionalflowConnector();
		process.addConnector(added);
		assertSame(process, added.getHomeProcess());
		assertEquals(2, process.listConnectors().size());

		// Removing a connector clears its home process, and clearing its home process removes it,
		// so none are left.
		process.removeConnector(joined);
		assertNull(joined.getHomeProcess());
		added.setHomeProcess(null);
		assertTrue(process.listConnectors().isEmpty());

		// a connector moved to another process leaves the first one
		Process other = factory.createProcess();
		added.setHomeProcess(process);
		other.addConnector(added);
		assertTrue(process.listConnectors().isEmpty());
		assertSame(other, added.getHomeProcess());
	}

	@Test
	public void listsTheConnectorsOfANodeOfItsOwn() {
		Process process = factory.createProcess();
		Task check = factory.createTask();
		Task ship = factory.createTask();
		// Both tasks must belong to the process before it lists their connectors.
		check.setHomeProcess(process);
		ship.setHomeProcess(process);
		ControlflowConnector next = factory.createControlflowConnector();
		next.setSource(check);
		next.setTarget(ship);
		process.addConnector(next);

		assertEquals(Collections.singleton(next), process.listOutgoingConnectors(check));
		assertEquals(Collections.singleton(next), process.listIncomingConnectors(ship));
		assertTrue(process.listIncomingConnectors(check).isEmpty());

		Task alien = factory.createTask();
		// A node whose home is another process is refused with IllegalArgumentException rather
		// than answered with an empty set.
		alien.setHomeProcess(factory.createProcess());
		try {
			process.listOutgoingConnectors(alien);
			fail("a node of another process accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
