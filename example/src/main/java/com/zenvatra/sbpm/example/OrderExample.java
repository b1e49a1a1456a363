/*
 * Runs the library end to end and prints what comes back. The parser's getErrors and getWarnings
 * describe only its latest parse, so main copies them after each parse into insertion-ordered
 * sets, which also drop messages repeated by the second parse of the same file. buildOrderProcess
 * assembles the sample model through the factory, and printProcesses and printFragments walk the
 * parsed results, sharing printConnectors and describe for output.
 */
package com.zenvatra.sbpm.example;

import com.zenvatra.sbpm.bpmo.parser.BpmoParserImpl;
import com.zenvatra.sbpm.bpmo.serializer.BpmoSerializerImpl;

import java.io.FileReader;
import java.io.Reader;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.sbpm.bpmo.BusinessActivity;
import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.Event;
import org.sbpm.bpmo.Identifiable;
import org.sbpm.bpmo.OrderedElement;
import org.sbpm.bpmo.ProcessFragment;
import org.sbpm.bpmo.Sequence;
import org.sbpm.bpmo.Task;
import org.sbpm.bpmo.Workflow;
import org.sbpm.bpmo.WorkflowElement;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.bpmo.factory.Factory;
import org.sbpm.bpmo.io.BpmoParser;
import org.wsmo.common.IRI;

/**
 * The library's start. With no argument it builds a small order-handling process, writes it as
 * WSML text and parses that text back; with the path of a WSML file it parses that file. Either
 * way it prints the processes (and the file's process fragments) that the parser found.
 */
public class OrderExample {

	/**
	 * The sample model's identifiers are generated in this namespace.
	 */
	private static final String NAMESPACE = "http://example.org/orders#";

	public static void main(String[] args) throws Exception {
		BpmoParser parser = new BpmoParserImpl(null);
		Set<String> errors = new LinkedHashSet<String>();
		Set<String> warnings = new LinkedHashSet<String>();
		if (args.length == 0) {
			StringBuffer wsml = new StringBuffer();
			// The serializer gets null properties, and the model objects already carry identifiers
			// in NAMESPACE.
			new BpmoSerializerImpl(null).serialize(new Identifiable[] { buildOrderProcess() }, wsml);
			// The WSML text is printed before it is parsed, so the output shows both the text and
			// what the parser made of it.
			System.out.println(wsml);
			printProcesses(parser.parse(wsml));
			errors.addAll(parser.getErrors());
			warnings.addAll(parser.getWarnings());
		} else {
			// The file is opened twice because the first parse consumes the reader, and
			// try-with-resources closes each reader.
			try (Reader in = new FileReader(args[0])) {
				printProcesses(parser.parse(in));
			}
			// Read right after this parse, because the next parse replaces these lists.
			errors.addAll(parser.getErrors());
			warnings.addAll(parser.getWarnings());
			try (Reader in = new FileReader(args[0])) {
				printFragments(parser.parseProcessFragments(in));
			}
			errors.addAll(parser.getErrors());
			warnings.addAll(parser.getWarnings());
		}
		System.out.println("Errors: " + errors);
		System.out.println("Warnings: " + warnings);
	}

	/**
	 * A workflow whose root is a sequence of a start event, a task and an end event, joined by
	 * connectors, in a process of the retail business domain.
	 */
	private static org.sbpm.bpmo.Process buildOrderProcess() {
		// Every identifier in the sample comes from this one factory.
		BpmoFactory factory = Factory.createFactory(
				Collections.<String, Object>singletonMap("result_namespace", NAMESPACE));
		org.sbpm.bpmo.Process process = factory.createProcess();
		process.setName("Handle order");
		// The retail domain is fetched by IRI from the separate business domain factory.
		IRI retail = org.wsmo.factory.Factory.createWsmoFactory(null).createIRI(NAMESPACE + "Retail");
		process.addBusinessDomain(org.sbpm.upo.factory.Factory.createFactory(null).getBusinessDomain(retail));
		Workflow workflow = factory.createWorkflow();
		process.setWorkflow(workflow);
		Sequence root = factory.createSequence();
		workflow.setWorkflowElement(root);

		Event received = factory.createStartEvent();
		received.setName("Order received");
		Task check = factory.createTask();
		check.setName("Check order");
		Event done = factory.createEndEvent();
		done.setName("Order handled");
		// Steps get order numbers 1 to 3 in array order. From the second step on, a connector
		// links each step to the one before it: received to check, then check to done, so two
		// connectors.
		WorkflowElement[] steps = { received, check, done };
		for (int i = 0; i < steps.length; i++) {
			OrderedElement step = factory.createOrderedElement();
			step.setOrder(i + 1);
			step.setElement(steps[i]);
			root.addOrderedElement(step);
			if (i > 0) {
				ControlflowConnector connector = factory.createControlflowConnector();
				connector.setSource(steps[i - 1]);
				connector.setTarget(steps[i]);
				process.addConnector(connector);
			}
		}
		return process;
	}

	private static void printProcesses(org.sbpm.bpmo.Process[] processes) {
		for (org.sbpm.bpmo.Process process : processes) {
			System.out.println(describe(process));
			System.out.println("  domains: " + process.listBusinessDomains().size());
			// A process may have no workflow, or a workflow with no root, and both print as none.
			WorkflowElement root = process.getWorkflow() == null ? null : process.getWorkflow().getWorkflowElement();
			System.out.println("  workflow root: " + (root == null ? "none" : describe(root)));
			if (root instanceof Sequence) {
				// Ordered elements come as a set, so a TreeMap sorts them by order number for
				// printing; of two steps with the same number only the later one seen is kept.
				Map<Integer, WorkflowElement> steps = new TreeMap<Integer, WorkflowElement>();
				for (OrderedElement step : ((Sequence) root).listOrderedElements()) {
					steps.put(step.getOrder(), step.getElement());
				}
				for (Map.Entry<Integer, WorkflowElement> step : steps.entrySet()) {
					System.out.println("    " + step.getKey() + ". " + describe(step.getValue()));
				}
			}
			printConnectors(process.listConnectors());
		}
	}

	private static void printFragments(ProcessFragment[] fragments) {
		for (ProcessFragment fragment : fragments) {
			System.out.println("Fragment " + fragment.getIdentifier() + " \"" + fragment.getName() + "\"");
			for (WorkflowElement element : fragment.listWorkflowElements()) {
				System.out.println("  element: " + describe(element));
			}
			printConnectors(fragment.listControlflowConnectors());
		}
	}

	private static void printConnectors(Set<ControlflowConnector> connectors) {
		for (ControlflowConnector connector : connectors) {
			System.out.println("  connector: " + connector.getSource().getIdentifier().getLocalName()
					+ " -> " + connector.getTarget().getIdentifier().getLocalName());
		}
	}

	/**
	 * The model type, the identifier and, where the element has one, the name.
	 */
	private static String describe(Identifiable item) {
		// Only business activities and events are asked for a name, and other items print without
		// one.
		String name = item instanceof BusinessActivity ? ((BusinessActivity) item).getName()
				: item instanceof Event ? ((Event) item).getName() : null;
		// The type shown is the simple name of the first interface that the runtime class declares
		// directly, so it depends on how the implementation class lists its interfaces.
		return item.getClass().getInterfaces()[0].getSimpleName() + " " + item.getIdentifier()
				+ (name == null ? "" : " \"" + name + "\"");
	}
}
