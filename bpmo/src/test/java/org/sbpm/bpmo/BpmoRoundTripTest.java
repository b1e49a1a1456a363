/*
 * Builds one process that uses many kinds of workflow element, writes it as WSML text with the
 * serializer, parses that text back and compares the two models piece by piece. The parsed objects
 * are new instances, so values are compared by identifier, name, expression or content, while
 * links inside the parsed model are checked for object identity with assertSame. The helpers at
 * the end cut down the repeated create-and-set calls.
 */
package org.sbpm.bpmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeFactory;

import org.junit.Test;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.bpmo.factory.Factory;
import org.sbpm.upo.BusinessDomain;
import org.wsmo.common.IRI;
import org.wsmo.factory.DataFactory;
import org.wsmo.factory.WsmoFactory;

import com.zenvatra.sbpm.bpmo.parser.BpmoParserImpl;
import com.zenvatra.sbpm.bpmo.serializer.BpmoSerializerImpl;

public class BpmoRoundTripTest {

	/**
	 * Every object this factory creates gets a generated identifier in the example namespace.
	 */
	private final BpmoFactory factory = Factory.createFactory(
			Collections.<String, Object>singletonMap("result_namespace", "http://example.org/orders#"));

	/**
	 * Used only to build IRIs, data types and WSML values for the model objects to hold.
	 */
	private final WsmoFactory wsmo = org.wsmo.factory.Factory.createWsmoFactory(null);

	private final DataFactory data = org.wsmo.factory.Factory.createDataFactory(null);

	@Test
	public void aProcessWrittenAsWsmlTextParsesBackToTheSameModel() throws Exception {
		Process process = factory.createProcess();
		process.setName("Handle order");
		process.setDescription("From order to shipment");
		Actor clerk = factory.createActor();
		clerk.setName("Clerk");
		process.setActor(clerk);
		process.addBusinessStrategy(factory.createBusinessStrategy());
		process.addBusinessPolicy(factory.createBusinessPolicy());
		process.addBusinessProcessMetrics(factory.createBusinessProcessMetrics());
		// Business domains come from a separate factory, keyed by IRI, not from the BPMO factory.
		BusinessDomain sales = org.sbpm.upo.factory.Factory.createFactory(null)
				.getBusinessDomain(wsmo.createIRI("http://example.org/orders#sales"));
		process.addBusinessDomain(sales);
		Workflow workflow = factory.createWorkflow();
		process.setWorkflow(workflow);
		Sequence sequence = factory.createSequence();
		// The steps added to this root sequence are later expected, once parsed, to point back at
		// the parsed process as their home.
		workflow.setWorkflowElement(sequence);

		Task check = task("Check order");
		DataTypeEntity order = factory.createDataTypeEntity();
		order.setName("order");
		order.setContentType(data.createWsmlDataType(wsmo.createIRI("http://www.wsmo.org/wsml/wsml-syntax#string")));
		check.addDataInput(order);
		ExclusiveChoiceMerge approval = factory.createExclusiveChoiceMerge();
		ConditionalBranch large = factory.createConditionalBranch();
		large.setCondition(condition("total > 100"));
		large.setElement(task("Approve"));
		approval.addConditionalBranch(large);
		ConditionalBranch otherwise = factory.createConditionalBranch();
		otherwise.setElement(task("Auto-approve"));
		// The default branch gets no condition, and only the large-order branch is conditional.
		approval.setDeafultBranch(otherwise);
		While packing = factory.createWhile();
		packing.setCondition(condition("items left"));
		packing.setExecutes(task("Pack item"));
		DeferredChoiceMerge waiting = factory.createDeferredChoiceMerge();
		TimerEvent timeout = factory.createTimerEvent();
		// The timer is a fixed timestamp with a time zone offset, and the list of timers must come
		// back equal.
		timeout.addTimer(DatatypeFactory.newInstance().newXMLGregorianCalendar("2008-01-09T10:30:00.000+01:00"));
		waiting.addEventBranch(eventBranch(timeout, "Cancel"));
		ReceiveMessageEvent paid = factory.createReceiveMessageEvent();
		paid.setData(dataValue("EUR 120"));
		waiting.addEventBranch(eventBranch(paid, "Ship"));
		SendMessageEvent notice = factory.createSendMessageEvent();
		notice.setData(dataValue("shipped"));
		MultipleChoiceDiscriminator followUp = factory.createMultipleChoiceDiscriminator();
		ConditionalBranch survey = factory.createConditionalBranch();
		survey.setElement(task("Survey"));
		followUp.addConditionalBranch(survey);
		// The position in this array becomes each step's order number plus one, so check is step 1
		// and followUp is step 6; the checks below read the steps back by these numbers.
		WorkflowElement[] steps = { check, approval, packing, waiting, notice, followUp };
		for (int i = 0; i < steps.length; i++) {
			OrderedElement step = factory.createOrderedElement();
			step.setOrder(i + 1);
			step.setElement(steps[i]);
			sequence.addOrderedElement(step);
		}
		// Two kinds of connector go on the process: a control-flow link from check to approval and
		// a named dependency from packing to waiting.
		ControlflowConnector toApproval = factory.createControlflowConnector();
		toApproval.setSource(check);
		toApproval.setTarget(approval);
		process.addConnector(toApproval);
		Dependency afterPacking = factory.createDependency();
		afterPacking.setName("after packing");
		afterPacking.setSource(packing);
		afterPacking.setTarget(waiting);
		process.addConnector(afterPacking);

		StringBuffer text = new StringBuffer();
		// Serializer and parser both get null properties here, and the identifiers were already
		// fixed by the factory, so the parsed process is expected to keep the original identifier.
		new BpmoSerializerImpl(null).serialize(new Identifiable[] { process }, text);
		BpmoParserImpl parser = new BpmoParserImpl(null);
		Process[] parsed = parser.parse(text);

		// The parse must report no errors; warnings are allowed except ones that mention the data
		// entity kinds, which must be recognised.
		assertEquals(Collections.emptyList(), parser.getErrors());
		for (String warning : parser.getWarnings()) {
			assertFalse(warning, warning.contains("DataTypeEntity") || warning.contains("DataValueEntity"));
		}
		assertEquals(1, parsed.length);
		Process back = parsed[0];
		assertEquals(process.getIdentifier(), back.getIdentifier());
		assertEquals("Handle order", back.getName());
		assertEquals("From order to shipment", back.getDescription());
		assertEquals("Clerk", back.getActor().getName());
		// Strategies, policies and metrics are compared as sets of identifiers because the parsed
		// objects are distinct instances.
		assertEquals(ids(process.listBusinessStrategies()), ids(back.listBusinessStrategies()));
		assertEquals(ids(process.listBusinessPolicies()), ids(back.listBusinessPolicies()));
		assertEquals(ids(process.listBusinessProcessMetrics()), ids(back.listBusinessProcessMetrics()));
		// The business domain, by contrast, is compared through set equality of the domain objects
		// themselves.
		assertEquals(Collections.singleton(sales), back.listBusinessDomains());

		// Steps are keyed by order number so each original step can be found by its array index
		// plus one.
		Map<Integer, WorkflowElement> backSteps = new HashMap<Integer, WorkflowElement>();
		for (OrderedElement step : ((Sequence) back.getWorkflow().getWorkflowElement()).listOrderedElements()) {
			backSteps.put(step.getOrder(), step.getElement());
			// Each parsed step must point back at the very process object the parser returned.
			assertSame(back, step.getElement().getHomeProcess());
		}
		assertEquals(steps.length, backSteps.size());
		Task backCheck = (Task) backSteps.get(1);
		assertEquals("Check order", backCheck.getName());
		DataTypeEntity backOrder = backCheck.listDataInputs().iterator().next();
		assertEquals("order", backOrder.getName());
		// The content type is a WSML data type and is compared by value.
		assertEquals(order.getContentType(), backOrder.getContentType());

		ExclusiveChoiceMerge backApproval = (ExclusiveChoiceMerge) backSteps.get(2);
		ConditionalBranch backLarge = backApproval.listConditionalBranches().iterator().next();
		assertEquals("total > 100", backLarge.getCondition().getExpression());
		assertEquals("Approve", name(backLarge));
		assertEquals("Auto-approve", name(backApproval.getDeafultBranch()));

		While backPacking = (While) backSteps.get(3);
		assertEquals("items left", backPacking.getCondition().getExpression());
		assertEquals("Pack item", ((Task) backPacking.getExecutes()).getName());

		// Event branches are keyed by the name of their task, so their order does not matter.
		Map<String, IntermediateEvent> events = new HashMap<String, IntermediateEvent>();
		for (EventBranch branch : ((DeferredChoiceMerge) backSteps.get(4)).listEventBranches()) {
			events.put(name(branch), branch.getEvent());
		}
		assertEquals(timeout.listTimers(), ((TimerEvent) events.get("Cancel")).listTimers());
		assertEquals(paid.getData().getValue(), ((ReceiveMessageEvent) events.get("Ship")).getData().getValue());
		assertEquals(notice.getData().getValue(), ((SendMessageEvent) backSteps.get(5)).getData().getValue());
		assertEquals("Survey",
				name(((MultipleChoiceDiscriminator) backSteps.get(6)).listConditionalBranches().iterator().next()));

		// Exactly two connectors, and the outgoing and incoming lookups must return the same
		// parsed objects that sit in the sequence.
		assertEquals(2, back.listConnectors().size());
		assertSame(backApproval, back.listOutgoingConnectors(backCheck).iterator().next().getTarget());
		Dependency backAfterPacking = (Dependency) back.listIncomingConnectors(backSteps.get(4)).iterator().next();
		assertEquals("after packing", backAfterPacking.getName());
		assertSame(backPacking, backAfterPacking.getSource());
	}

	/**
	 * Creates a task with only its name set.
	 */
	private Task task(String name) {
		Task task = factory.createTask();
		task.setName(name);
		return task;
	}

	private Condition condition(String expression) {
		Condition condition = factory.createCondition();
		condition.setExpression(expression);
		return condition;
	}

	private EventBranch eventBranch(IntermediateEvent event, String taskName) {
		EventBranch branch = factory.createEventBranch();
		branch.setEvent(event);
		branch.setElement(task(taskName));
		return branch;
	}

	private DataValueEntity dataValue(String value) {
		DataValueEntity entity = factory.createDataValueEntity();
		entity.setValue(data.createWsmlString(value));
		return entity;
	}

	/**
	 * Casts the branch's element to Task, so a branch holding any other element fails here.
	 */
	private static String name(Branch branch) {
		return ((Task) branch.getElement()).getName();
	}

	/**
	 * Collects identifiers so that sets of distinct but matching objects can be compared.
	 */
	private static Set<IRI> ids(Set<? extends Identifiable> items) {
		Set<IRI> ids = new HashSet<IRI>();
		for (Identifiable item : items) {
			ids.add(item.getIdentifier());
		}
		return ids;
	}
}
