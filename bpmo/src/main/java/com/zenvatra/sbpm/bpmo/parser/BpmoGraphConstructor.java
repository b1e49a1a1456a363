/*
 * Fills in BPMO model objects that already exist in a shared pool, reading each one's attribute
 * values from the WSML instance it was built from and wiring the objects into a process graph.
 * populateBpmoObject takes the instance's first concept identifier, fetches the pooled object and
 * dispatches to a per-type handler. Handlers chain to shared handlers (workflow element, business
 * activity, event, branch) for inherited properties. All reads go through the read and resolve
 * helpers at the bottom, which map referenced instances back to pool objects and append messages
 * to the caller's error and warning lists instead of throwing. Data entities missing from the pool
 * are built on first reference from the unresolved map and then moved into the pool, so both maps
 * change as population proceeds.
 */
package com.zenvatra.sbpm.bpmo.parser;

import com.zenvatra.sbpm.bpmo.ProcessImpl;
import com.zenvatra.sbpm.bpmo.common.Constants;

import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.omwg.ontology.Concept;
import org.omwg.ontology.DataValue;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Value;
import org.omwg.ontology.WsmlDataType;
import org.sbpm.bpmo.Actor;
import org.sbpm.bpmo.Branch;
import org.sbpm.bpmo.BusinessActivity;
import org.sbpm.bpmo.BusinessActivityNonFunctionalProperties;
import org.sbpm.bpmo.BusinessPolicy;
import org.sbpm.bpmo.BusinessProcessMetrics;
import org.sbpm.bpmo.BusinessStrategy;
import org.sbpm.bpmo.Condition;
import org.sbpm.bpmo.ConditionalBranch;
import org.sbpm.bpmo.ConditionalflowConnector;
import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.DataEntity;
import org.sbpm.bpmo.DataMediator;
import org.sbpm.bpmo.DataTypeEntity;
import org.sbpm.bpmo.DataValueEntity;
import org.sbpm.bpmo.DeferredChoice;
import org.sbpm.bpmo.DeferredChoiceMerge;
import org.sbpm.bpmo.Dependency;
import org.sbpm.bpmo.ErrorEvent;
import org.sbpm.bpmo.Event;
import org.sbpm.bpmo.EventBranch;
import org.sbpm.bpmo.ExclusiveChoice;
import org.sbpm.bpmo.ExclusiveChoiceMerge;
import org.sbpm.bpmo.GoalTask;
import org.sbpm.bpmo.GraphWorkflow;
import org.sbpm.bpmo.Identifiable;
import org.sbpm.bpmo.IncomingFlow;
import org.sbpm.bpmo.InterleavedParallelRouting;
import org.sbpm.bpmo.IntermediateEvent;
import org.sbpm.bpmo.Loop;
import org.sbpm.bpmo.MediationProcess;
import org.sbpm.bpmo.Mediator;
import org.sbpm.bpmo.MessageEvent;
import org.sbpm.bpmo.MultipleChoice;
import org.sbpm.bpmo.MultipleChoiceDiscriminator;
import org.sbpm.bpmo.MultipleChoiceMultiMerge;
import org.sbpm.bpmo.MultipleInstantiation;
import org.sbpm.bpmo.OrderedElement;
import org.sbpm.bpmo.ParallelSplit;
import org.sbpm.bpmo.ParallelSplitDiscriminator;
import org.sbpm.bpmo.ParallelSplitSynchronise;
import org.sbpm.bpmo.PartnerConstraint;
import org.sbpm.bpmo.PartnerInteraction;
import org.sbpm.bpmo.Process;
import org.sbpm.bpmo.ProcessFragment;
import org.sbpm.bpmo.ProcessMediator;
import org.sbpm.bpmo.ReceiveMessageEvent;
import org.sbpm.bpmo.Resource;
import org.sbpm.bpmo.Role;
import org.sbpm.bpmo.SemanticCapability;
import org.sbpm.bpmo.SendMessageEvent;
import org.sbpm.bpmo.Sequence;
import org.sbpm.bpmo.SubProcess;
import org.sbpm.bpmo.Task;
import org.sbpm.bpmo.TaskOrReceiveMessageEvent;
import org.sbpm.bpmo.TaskOrSendMessageEvent;
import org.sbpm.bpmo.TimerEvent;
import org.sbpm.bpmo.TransactionBoundaries;
import org.sbpm.bpmo.UnconditionalBranch;
import org.sbpm.bpmo.WebServiceTask;
import org.sbpm.bpmo.Workflow;
import org.sbpm.bpmo.WorkflowElement;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.upo.BusinessDomain;
import org.sbpm.upo.BusinessFunction;
import org.sbpm.upo.BusinessProcessGoal;
import org.sbpm.upo.UPOEntity;
import org.sbpm.upo.factory.UPOFactory;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.factory.DataFactory;
import org.wsmo.factory.Factory;
import org.wsmo.factory.WsmoFactory;

public class BpmoGraphConstructor {
	
	/**
	 * Maps each parsed instance to its BPMO object. Every reference lookup reads it, and the two
	 * data-entity resolvers add to it, so a reference that was resolved once is found here by
	 * every later handler.
	 */
	private Map<Instance, Identifiable> pool;
	/**
	 * Data-entity instances keyed by IRI that have no pool object yet. An entry is removed once
	 * its entity is built and pooled, so each is turned into an object at most once.
	 */
	private Map<IRI, Instance> unresolvedDataEntities;
	
	/**
	 * Builds attribute IRIs (default namespace plus property name) for every read, and looks up
	 * goals, web services and concepts by IRI.
	 */
	private WsmoFactory wsmoFactory;
	private BpmoFactory bpmoFactory;
	private DataFactory dataFactory;
	/**
	 * The warning and error lists belong to the caller and are appended to in place. Problems
	 * found while reading never abort population.
	 */
	private List<String> warnings;
	private List<String> errors;
	
	/**
	 * UPO entities are looked up here first; the UPO factory is only asked for an entity when the
	 * registry has none for its IRI.
	 */
	private UPORegistry upoRegistry;
	private UPOFactory upoFactory;

	
	/**
	 * Keeps the given maps and lists by reference, so the caller sees every pool change and every
	 * message. The data factory is created here rather than passed in.
	 */
	public BpmoGraphConstructor(Map<Instance, Identifiable> pool, Map<IRI, Instance> unresolvedDataEntities, WsmoFactory wsmoFactory,
			BpmoFactory bpmoFactory, List<String> errors, List<String> warnings, UPORegistry upoReg, UPOFactory upoFact) {
		this.pool = pool;
		this.unresolvedDataEntities = unresolvedDataEntities;
		this.wsmoFactory = wsmoFactory;
		this.bpmoFactory = bpmoFactory;
		this.warnings = warnings;
		this.errors = errors;
		this.dataFactory = Factory.createDataFactory(null);
		this.upoRegistry = upoReg;
		this.upoFactory = upoFact;
	}

	
	/**
	 * Reads all attributes of an instance and sets the property values on its
	 * corresponding BPMO object to mirror them
	 * 
	 * @param original the instance whose attributes are read
	 */
	public void populateBpmoObject(Instance original) {
		// Dispatch uses only the first concept the iterator yields. An instance with several
		// concepts is handled by whichever comes first, and one with no concept makes next() throw
		// NoSuchElementException.
		Identifier type = original.listConcepts().iterator().next().getIdentifier();

		// The pooled object is cast to the class the concept implies. The pool is expected to hold
		// an object of matching type for this instance; a mismatch raises ClassCastException in
		// the branch below.
		Identifiable bpmoObject = pool.get(original);
		
		// Several concepts share one handler: start and end events both use processEvent, repeat
		// and while both use processLoop, and five merge and synchronise kinds use
		// processIncomingFlow. A concept matching no branch leaves its object untouched, with no
		// message.
		if (type.equals(Constants.ACTOR_ID)) {
			processActor(original, (Actor)bpmoObject);
		} else if (type.equals(Constants.PROCESS_ID)) {
			// Plain processes are cast to the concrete ProcessImpl, while mediation processes go
			// through the same processProcess handler via their own interface.
			processProcess(original, (ProcessImpl)bpmoObject);
		} else if (type.equals(Constants.CONDITIONAL_BRANCH_ID)) {
			processConditionalBranch(original, (ConditionalBranch)bpmoObject);
		} else if (type.equals(Constants.EVENT_BRANCH_ID)) {
			processEventBranch(original, (EventBranch)bpmoObject);
		} else if (type.equals(Constants.ORDERED_ELEMENT_ID)) {
			processOrderedElement(original, (OrderedElement) bpmoObject);
		} else if (type.equals(Constants.UNCONDITIONAL_BRANCH_ID)) {
			processBranch(original, (Branch)bpmoObject);
		} else if (type.equals(Constants.TIMER_EVENT_ID)) {
			processTimerEvent(original, (TimerEvent)bpmoObject);
		} else if (type.equals(Constants.START_EVENT_ID)) {
			processEvent(original, (Event)bpmoObject);
		} else if (type.equals(Constants.END_EVENT_ID)) {
			processEvent(original, (Event)bpmoObject);
		} else if (type.equals(Constants.ERROR_EVENT_ID)) {
			processErrorEvent(original, (ErrorEvent)bpmoObject);
		} else if (type.equals(Constants.SEND_MESSAGE_EVENT_ID)) {
			processSendMessageEvent(original, (SendMessageEvent)bpmoObject);
		} else if (type.equals(Constants.RECEIVE_MESSAGE_EVENT_ID)) {
			processReceiveMessageEvent(original, (ReceiveMessageEvent)bpmoObject);
		} else if (type.equals(Constants.TASK_ID)) {
			processTask(original, (Task)bpmoObject);
		} else if (type.equals(Constants.GOAL_TASK_ID)) {
			processGoalTask(original, (GoalTask)bpmoObject);
		} else if (type.equals(Constants.WS_TASK_ID)) {
			processWebServiceTask(original, (WebServiceTask)bpmoObject);
		} else if (type.equals(Constants.ROLE_ID)) {
			processRole(original, (Role)bpmoObject);
		} else if (type.equals(Constants.BUSINESS_ACTIVITY_NFP_ID)) {
			processBusinessActivityNonFunctionalProperties(original, (BusinessActivityNonFunctionalProperties)bpmoObject);
		} else if (type.equals(Constants.SUB_PROCESS_ID)) {
			processSubProcess(original, (SubProcess)bpmoObject);
		} else if (type.equals(Constants.MEDIATION_PROCESS_ID)) {
			processProcess(original, (MediationProcess)bpmoObject);
		} else if (type.equals(Constants.PROCESS_MEDIATOR_ID)) {
			processBPMediator(original, (ProcessMediator)bpmoObject);
		} else if (type.equals(Constants.DATA_MEDIATOR_ID)) {
			processDataMediator(original, (DataMediator)bpmoObject);
		} else if (type.equals(Constants.PROCESS_FRAGMENT_ID)) {
			processProcessFragment(original, (ProcessFragment)bpmoObject);
		} else if (type.equals(Constants.CONDITION_ID)) {
			processCondition(original, (Condition)bpmoObject);
		} else if (type.equals(Constants.CONTROLFLOW_CONN_ID)) {
			processControlflowConn(original, (ControlflowConnector)bpmoObject);
		} else if (type.equals(Constants.CONDITIONALFLOW_CONN_ID)) {
			processConditionalflowConn(original, (ConditionalflowConnector)bpmoObject);
		} else if (type.equals(Constants.DEPENDENCY_CONN_ID)) {
			processDependencyConn(original, (Dependency)bpmoObject);
		} else if (type.equals(Constants.DEFERRED_CHOICE_MERGE_ID)) {
			processDeferredChoiceMerge(original, (DeferredChoiceMerge)bpmoObject);
		} else if (type.equals(Constants.EXCLUSIVE_CHOICE_MERGE_ID)) {
			processExclusiveChoiceMerge(original, (ExclusiveChoiceMerge)bpmoObject);
		} else if (type.equals(Constants.REPEAT_ID)) {
			processLoop(original, (Loop)bpmoObject);
		} else if (type.equals(Constants.WHILE_ID)) {
			processLoop(original, (Loop)bpmoObject);
		} else if (type.equals(Constants.SEQUENCE_ID)) {
			processSequence(original, (Sequence)bpmoObject);
		} else if (type.equals(Constants.MULTIPLE_CHOICE_MULTI_MERGE_ID)) {
			processMultipleChoiceMultiMerge(original, (MultipleChoiceMultiMerge)bpmoObject);
		} else if (type.equals(Constants.MULTIPLE_CHOICE_DISCRIMINATOR_ID)) {
			processMultipleChoiceDiscriminator(original, (MultipleChoiceDiscriminator)bpmoObject);
		} else if (type.equals(Constants.PARALLEL_SPLIT_SYNCH_ID)) {
			processParallelSplitSynch(original, (ParallelSplitSynchronise)bpmoObject);
		} else if (type.equals(Constants.PARALLEL_SPLIT_DISCRIMINATOR_ID)) {
			processParallelSplitDiscriminator(original, (ParallelSplitDiscriminator)bpmoObject);
		} else if (type.equals(Constants.DISCRIMINATOR_ID)) {
			processIncomingFlow(original, (IncomingFlow)bpmoObject);
		} else if (type.equals(Constants.MULTI_MERGE_ID)) {
			processIncomingFlow(original, (IncomingFlow)bpmoObject);
		} else if (type.equals(Constants.MULTIPLE_MERGE_SYNCH_ID)) {
			processIncomingFlow(original, (IncomingFlow)bpmoObject);
		} else if (type.equals(Constants.SIMPLE_MERGE_ID)) {
			processIncomingFlow(original, (IncomingFlow)bpmoObject);
		} else if (type.equals(Constants.SYNCH_ID)) {
			processIncomingFlow(original, (IncomingFlow)bpmoObject);
		} else if (type.equals(Constants.DEFERRED_CHOICE_ID)) {
			processDeferredChoice(original, (DeferredChoice)bpmoObject);
		} else if (type.equals(Constants.EXCLUSIVE_CHOICE_ID)) {
			processExclusiveChoice(original, (ExclusiveChoice)bpmoObject);
		} else if (type.equals(Constants.INTERLEAVING_PAR_ROUTING_ID)) {
			processInterleavedParallelRouting(original, (InterleavedParallelRouting)bpmoObject);
		} else if (type.equals(Constants.MULTIPLE_CHOICE_ID)) {
			processMultipleChoice(original, (MultipleChoice)bpmoObject);
		} else if (type.equals(Constants.MULTIPLE_INSTANTIATION_ID)) {
			processMultipleInstantiation(original, (MultipleInstantiation)bpmoObject);
		} else if (type.equals(Constants.PARALLEL_SPLIT_ID)) {
			processParallelSplit(original, (ParallelSplit)bpmoObject);
		} else if (type.equals(Constants.TRANSACTIONAL_BOUNDARIES_ID)) {
			processTransactionBoundaries(original, (TransactionBoundaries)bpmoObject);
		} else if (type.equals(Constants.PARTNER_CONSTRAINT_ID)) {
			processPartnerConstraint(original, (PartnerConstraint)bpmoObject);
		} else if (type.equals(Constants.PARTNER_INTERACTION_ID)) {
			processPartnerInteraction(original, (PartnerInteraction)bpmoObject);
		} else if (type.equals(Constants.SEMANTIC_CAPABILITY_ID)) {
			processSemanticCapability(original, (SemanticCapability)bpmoObject);
		} else if (type.equals(Constants.WORKFLOW_ID)) {
			processWorkflow(original, (Workflow)bpmoObject);
		} else if (type.equals(Constants.GRAPH_WORKFLOW_ID)) {
			processGraphWorkflow(original, (GraphWorkflow)bpmoObject);
		}
	}

	
	/**
	 * Sets the workflow's root element and home process. As in every handler, a missing or invalid
	 * value skips the setter, so a field already set on the object is never cleared.
	 */
	private void processWorkflow(Instance original, Workflow wflow) {
		WorkflowElement wfElement = (WorkflowElement)readBPMOPropertyValue(original, "hasWorkflowElement", WorkflowElement.class);
		if (wfElement != null) {
			wflow.setWorkflowElement(wfElement);
		}
		Process homeProcess = (Process)readBPMOPropertyValue(original, "hasHomeProcess", Process.class);
		if (homeProcess != null) {
			wflow.setHomeProcess(homeProcess);
		}
	}
	
	
	/**
	 * A graph workflow carries everything a plain workflow has, plus a separate end element.
	 */
	private void processGraphWorkflow(Instance original, GraphWorkflow wflow) {
		processWorkflow(original, wflow);
		WorkflowElement wfEndElement = (WorkflowElement)readBPMOPropertyValue(original, "hasEndElement", WorkflowElement.class);
		if (wfEndElement != null) {
			wflow.setEndElement(wfEndElement);
		}
	}

	
	/**
	 * Name and description must be WSML string values; any other data type is recorded as an error
	 * by readBPMOStringValue and the field stays unset.
	 */
	private void processActor(Instance original, Actor actor) {
		String name = readBPMOStringValue(original, "hasName");
		if (name != null) {
			actor.setName(name);
		}
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null) {
			actor.setDescription(descr);
		}
	}
	
	/**
	 * The semantic description is kept as its raw string; nothing here parses it.
	 */
	private void processSemanticCapability(Instance original, SemanticCapability semCapa) {
		String description = readBPMOStringValue(original, "hasSemanticDescription");
		if (description != null) {
			semCapa.setDescription(description);
		}
	}
	
	/**
	 * Both ends must resolve to pooled WorkflowElement objects. A reference to anything else is
	 * logged as an error and that end stays unset, leaving a dangling connector.
	 */
	private void processControlflowConn(Instance original, ControlflowConnector connector) {
		processWorkflowElement(original, connector);
		WorkflowElement source = (WorkflowElement)readBPMOPropertyValue(original, "hasSource", WorkflowElement.class);
		if (source != null) {
			connector.setSource(source);
		}
		WorkflowElement target = (WorkflowElement)readBPMOPropertyValue(original, "hasTarget", WorkflowElement.class);
		if (target != null) {
			connector.setTarget(target);
		}
	}
	
	/**
	 * Reuses the full control-flow connector handling, including home process, source and target,
	 * then adds the guarding condition.
	 */
	private void processConditionalflowConn(Instance original, ConditionalflowConnector connector) {
		processControlflowConn(original, connector);
		Condition cond = (Condition)readBPMOPropertyValue(original, "hasCondition", Condition.class);
		if (cond != null) {
			connector.setCondition(cond);
		}
	}
	
	/**
	 * A dependency is read as a control-flow connector that also has a name and description.
	 */
	private void processDependencyConn(Instance original, Dependency connector) {
		processControlflowConn(original, connector);
		String name = readBPMOStringValue(original, "hasName");
		if (name != null) {
			connector.setName(name);
		}
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null) {
			connector.setDescription(descr);
		}
	}

	/**
	 * Mirror of processSendMessageEvent: the peer must be a task or send-message event, and the
	 * capability is the provided rather than the requested one.
	 */
	private void processReceiveMessageEvent(Instance original, ReceiveMessageEvent event) {
		processMessageEvent(original, event);
		TaskOrSendMessageEvent fromValue = (TaskOrSendMessageEvent)readBPMOPropertyValue(original, "messageFrom", TaskOrSendMessageEvent.class);
		if (fromValue != null) {
			event.setMessageFrom(fromValue);
		}
		SemanticCapability providedCapa = (SemanticCapability)readBPMOPropertyValue(original, "providesCapability", SemanticCapability.class);
		if (providedCapa != null) {
			event.setProvidedCapability(providedCapa);
		}
	}
	
	/**
	 * The receiver must resolve to a task or receive-message event. Any other pooled type is
	 * reported as an invalid value and left unset.
	 */
	private void processSendMessageEvent(Instance original, SendMessageEvent event) {
		processMessageEvent(original, event);
		TaskOrReceiveMessageEvent toValue = (TaskOrReceiveMessageEvent)readBPMOPropertyValue(original, "messageTo", TaskOrReceiveMessageEvent.class);
		if (toValue != null) {
			event.setMessageTo(toValue);
		}
		SemanticCapability reqCapa = (SemanticCapability)readBPMOPropertyValue(original, "requestsCapability", SemanticCapability.class);
		if (reqCapa != null) {
			event.setRequestedCapability(reqCapa);
		}
	}
	
	/**
	 * The expression is stored as the raw string; it is not parsed or checked here.
	 */
	private void processCondition(Instance original, Condition condition) {
		String expression = readBPMOStringValue(original, "hasExpression");
		if (expression != null) {
			condition.setExpression(expression);
		}
	}
	
	private void processRole(Instance original, Role role) {
		String name = readBPMOStringValue(original, "hasName");
		if (name != null) {
			role.setName(name);
		}
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null) {
			role.setDescription(descr);
		}
	}
	
	/**
	 * The goal is stored as a string and turned into an IRI, and the WSMO factory returns the goal
	 * object for that IRI. The string itself is not validated here.
	 */
	private void processGoalTask(Instance original, GoalTask task) {
		processTask(original, task);
		String goalIRI = readBPMOStringValue(original, "hasWSMOGoal");
		if (goalIRI != null) {
			task.setWsmoGoal(wsmoFactory.getGoal(wsmoFactory.createIRI(goalIRI)));
		}
	}

	/**
	 * Same pattern as goal tasks: the string value is used as the IRI of a WSMO web service.
	 */
	private void processWebServiceTask(Instance original, WebServiceTask task) {
		processTask(original, task);
		String serviceIRI = readBPMOStringValue(original, "hasWSMOWebService");
		if (serviceIRI != null) {
			task.setWsmoWebService(wsmoFactory.getWebService(wsmoFactory.createIRI(serviceIRI)));
		}
	}

	/**
	 * Branch element first, then the intermediate event that selects this branch.
	 */
	private void processEventBranch(Instance original, EventBranch eventBranch) {
		processBranch(original, eventBranch);
		IntermediateEvent event = (IntermediateEvent)readBPMOPropertyValue(original, "hasEvent", IntermediateEvent.class);
		if (event != null) {
			eventBranch.setEvent(event);
		}
	}
	
	/**
	 * Shared by all event kinds. It sets the home process through processWorkflowElement, then
	 * name and description.
	 */
	private void processEvent(Instance original, Event event) {
		processWorkflowElement(original, event);
		String name = readBPMOStringValue(original, "hasName");
		if (name != null)
			event.setName(name);
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null)
			event.setDescription(descr);
	}
	
	
	private void processTransactionBoundaries(Instance original, TransactionBoundaries bpmoObject) {
		String name = readBPMOStringValue(original, "hasName");
		if (name != null)
			bpmoObject.setName(name);
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null)
			bpmoObject.setDescription(descr);
	}
	
	/**
	 * Every value that resolves to a PartnerInteraction is linked; values of other types are
	 * reported and dropped one by one, so the valid ones still get added.
	 */
	private void processPartnerConstraint(Instance original, PartnerConstraint bpmoObject) {
		String name = readBPMOStringValue(original, "hasName");
		if (name != null)
			bpmoObject.setName(name);
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null)
			bpmoObject.setDescription(descr);

		List<Identifiable> interactions = readBPMOPropertyValues(original, "ValidForPartnerInteraction", PartnerInteraction.class);
		
		for (Identifiable interaction : interactions) {
			bpmoObject.addPartnerInteraction((PartnerInteraction) interaction);
		}
	}
	
	private void processPartnerInteraction(Instance original, PartnerInteraction interaction) {
		String name = readBPMOStringValue(original, "hasName");
		if (name != null)
			interaction.setName(name);
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null)
			interaction.setDescription(descr);
	}
	
	/**
	 * Base step for workflow-element handlers. It only links the home process, which must resolve
	 * to a pooled Process.
	 */
	private void processWorkflowElement(Instance original, WorkflowElement wfElement) {
		Process process = (Process)readBPMOPropertyValue(original, "hasHomeProcess", Process.class);
		if (process != null) {
			wfElement.setHomeProcess(process);
		}
	}

	/**
	 * A message event holds one data value. If several are given, the first in the set's iteration
	 * order is kept and a warning is recorded; an empty list leaves the data unset.
	 */
	private void processMessageEvent(Instance original, MessageEvent event) {
		processEvent(original, event);
		List<DataValueEntity> dataVals = findOrResolveDataValueEntities(original, "hasData");
		if (dataVals.size() > 1) {
			warnings.add("More than one value for property 'hasData' on instance '" + original.getIdentifier().toString() + "'!");
		}
		if (dataVals.size() > 0)
			event.setData(dataVals.get(0));
		
		PartnerInteraction interaction = (PartnerInteraction)readBPMOPropertyValue(original, "belongsToInteraction", PartnerInteraction.class);
		if (interaction != null) {
			event.setPartnerInteraction(interaction);
		}
	}
	
	/**
	 * readBPMOIntValue returns -1 both when hasOrder is absent and when it is invalid, so an
	 * explicit order of -1 is treated the same way and is not set.
	 */
	private void processOrderedElement(Instance original, OrderedElement element) {
		processBranch(original, element);
		int order = readBPMOIntValue(original, "hasOrder");
		if (order != -1) {
			element.setOrder(order);
		}
	}
	
	/**
	 * Shared by repeat and while loops. Both read the body element and the loop condition the same
	 * way, so nothing here tells them apart.
	 */
	private void processLoop(Instance original, Loop loop) {
		processWorkflowElement(original, loop);
		WorkflowElement wfElement = (WorkflowElement)readBPMOPropertyValue(original, "executes", WorkflowElement.class);
		if (wfElement != null) {
			loop.setExecutes(wfElement);
		}
		Condition cond = (Condition)readBPMOPropertyValue(original, "hasCondition", Condition.class);
		if (cond != null) {
			loop.setCondition(cond);
		}
	}
	
	
	/**
	 * Elements are added in the iteration order of the attribute's value set. Their actual
	 * position comes from each element's own hasOrder, read by processOrderedElement.
	 */
	private void processSequence(Instance original, Sequence sequence) {
		processWorkflowElement(original, sequence);
		List<Identifiable> oElements = readBPMOPropertyValues(original, "hasOrderedElement", OrderedElement.class);
		
		for (Identifiable oElement : oElements) {
			sequence.addOrderedElement((OrderedElement) oElement);
		}
	}

	/**
	 * Only unconditional branches are accepted. A conditional or event branch under hasBranch is
	 * reported as invalid and left out.
	 */
	private void processParallelSplitSynch(Instance original, ParallelSplitSynchronise synchronise) {
		processWorkflowElement(original, synchronise);
		
		List<Identifiable> branches = readBPMOPropertyValues(original, "hasBranch", UnconditionalBranch.class);
		
		for (Identifiable branch : branches) {
			synchronise.addBranch((UnconditionalBranch) branch);
		}
	}
	
	/**
	 * Same branch rules as the parallel split synchronise handler.
	 */
	private void processParallelSplitDiscriminator(Instance original, ParallelSplitDiscriminator discriminator) {
		processWorkflowElement(original, discriminator);
		
		List<Identifiable> branches = readBPMOPropertyValues(original, "hasBranch", UnconditionalBranch.class);
		
		for (Identifiable branch : branches) {
			discriminator.addBranch((UnconditionalBranch) branch);
		}
	}
	
	/**
	 * The default branch is read separately from the conditional branches. If the same branch is
	 * listed in both, it is linked both ways.
	 */
	private void processExclusiveChoiceMerge(Instance original, ExclusiveChoiceMerge merge) {
		processWorkflowElement(original, merge);
		
		List<Identifiable> branches = readBPMOPropertyValues(original, "hasConditionalBranch", ConditionalBranch.class);
		
		for (Identifiable branch : branches) {
			merge.addConditionalBranch((ConditionalBranch) branch);
		}
		
		ConditionalBranch defaultBranch = (ConditionalBranch)readBPMOPropertyValue(original, "hasDefaultBranch", ConditionalBranch.class);
		if (defaultBranch != null) {
			merge.setDeafultBranch(defaultBranch);
		}
	}
	
	/**
	 * Accepts conditional branches only, one call per valid value.
	 */
	private void processMultipleChoiceMultiMerge(Instance original, MultipleChoiceMultiMerge merge) {
		processWorkflowElement(original, merge);
		
		List<Identifiable> branches = readBPMOPropertyValues(original, "hasConditionalBranch", ConditionalBranch.class);
		
		for (Identifiable branch : branches) {
			merge.addConditionalBranch((ConditionalBranch) branch);
		}
	}
	
	/**
	 * Same conditional-branch handling as the multi-merge variant.
	 */
	private void processMultipleChoiceDiscriminator(Instance original, MultipleChoiceDiscriminator merge) {
		processWorkflowElement(original, merge);
		
		List<Identifiable> branches = readBPMOPropertyValues(original, "hasConditionalBranch", ConditionalBranch.class);
		
		for (Identifiable branch : branches) {
			merge.addConditionalBranch((ConditionalBranch) branch);
		}
	}
	
	/**
	 * Only event branches are accepted; each carries the event that selects it.
	 */
	private void processDeferredChoiceMerge(Instance original, DeferredChoiceMerge merge) {
		processWorkflowElement(original, merge);
		
		List<Identifiable> branches = readBPMOPropertyValues(original, "hasEventBranch", EventBranch.class);
		
		for (Identifiable branch : branches) {
			merge.addEventBranch((EventBranch) branch);
		}
	}
	
	/**
	 * Each hasTimer value must be a WSML dateTime; values of other types are reported by
	 * readBPMODataValues. The wrapped value is cast to GregorianCalendar and converted to an XML
	 * calendar.
	 */
	private void processTimerEvent(Instance original, TimerEvent event) {
		processEvent(original, event);
		
		List<DataValue> timers = readBPMODataValues(original, "hasTimer", "http://www.wsmo.org/wsml/wsml-syntax#dateTime");
		
		for (DataValue timer : timers) {
			GregorianCalendar value = (GregorianCalendar)timer.getValue();
			
			try {
				// A DatatypeFactory is obtained for each timer. If that fails, only that timer is
				// dropped, with an error recorded, and the loop continues with the rest.
				XMLGregorianCalendar timerValue = DatatypeFactory.newInstance().newXMLGregorianCalendar(value);
				event.addTimer(timerValue);
			} catch (DatatypeConfigurationException ex) {
				ex.printStackTrace();
				errors.add("Error creating timer : " + ex.getMessage());
			}
		}
	}
	
	/**
	 * The error message is a plain string value on top of the common event fields.
	 */
	private void processErrorEvent(Instance original, ErrorEvent event) {
		processEvent(original, event);
		
		String message = readBPMOStringValue(original, "hasMessage");
		if (message != null) {
			event.setErrorMessage(message);
		}
	}
	
	/**
	 * A task is both a business activity and a workflow element, so both base handlers run before
	 * the task-specific links.
	 */
	private void processTask(Instance original, Task task) {
		processBusinessActivity(original, task);
		processWorkflowElement(original, task);
		
		PartnerInteraction interaction = (PartnerInteraction)readBPMOPropertyValue(original, "belongsToInteraction", PartnerInteraction.class);
		if (interaction != null) {
			task.setPartnerInteraction(interaction);
		}
		SendMessageEvent messageFrom = (SendMessageEvent)readBPMOPropertyValue(original, "messageFrom", SendMessageEvent.class);
		if (messageFrom != null) {
			task.setMessageFrom(messageFrom);
		}
		ReceiveMessageEvent messageTo = (ReceiveMessageEvent)readBPMOPropertyValue(original, "messageTo", ReceiveMessageEvent.class);
		if (messageTo != null) {
			task.setMessageTo(messageTo);
		}
		SemanticCapability providedCapa = (SemanticCapability)readBPMOPropertyValue(original, "providesCapability", SemanticCapability.class);
		if (providedCapa != null) {
			task.setProvidedCapability(providedCapa);
		}
		SemanticCapability requestedCapa = (SemanticCapability)readBPMOPropertyValue(original, "requestsCapability", SemanticCapability.class);
		if (requestedCapa != null) {
			task.setRequestedCapability(requestedCapa);
		}
		// Input and output data types are resolved through the pool or built on demand from the
		// unresolved map. An input that first appears here is pooled, and later references reuse
		// the same object.
		List<DataTypeEntity> inputs = findOrResolveDataTypeEntities(original, "receivesData");
		for (DataTypeEntity dte : inputs) {
			task.addDataInput(dte);
		}
		List<DataTypeEntity> outputs = findOrResolveDataTypeEntities(original, "sendsData");
		for (DataTypeEntity dte : outputs) {
			task.addDataOutput(dte);
		}
	}
	
	/**
	 * A conditional branch is a plain branch plus its guarding condition.
	 */
	private void processConditionalBranch(Instance original, ConditionalBranch branch) {
		processBranch(original, branch);
		Condition cond = (Condition)readBPMOPropertyValue(original, "hasCondition", Condition.class);
		if (cond != null) {
			branch.setCondition(cond);
		}
	}
	
	/**
	 * Base for every branch kind; it only links the element the branch leads to.
	 */
	private void processBranch(Instance original, Branch branch) {
		WorkflowElement wfElement = (WorkflowElement)readBPMOPropertyValue(original, "hasElement", WorkflowElement.class);
		if (wfElement != null) {
			branch.setElement(wfElement);
		}
	}
	
	/**
	 * Shared by processes, mediation processes and sub-processes. It fills business-activity
	 * fields, then the web service, actor, UPO classifications, BPMO business objects and finally
	 * the workflow.
	 */
	private void processProcess(Instance original, Process process) {
		processBusinessActivity(original, process);
		
		// Only the first string value is used as the web-service IRI. Further values are ignored
		// without a warning, and non-string values are reported as errors.
		List<DataValue> vals = readBPMODataValues(original, "hasWSMOWebService", "http://www.wsmo.org/wsml/wsml-syntax#string");
		if (vals.size() > 0) {
			process.setWebService(wsmoFactory.getWebService(wsmoFactory.createIRI(vals.iterator().next().getValue().toString())));
		}
		
		Actor actor = (Actor)readBPMOPropertyValue(original, "hasActor", Actor.class);
		if (actor != null) {
			process.setActor(actor);
		}

		// Domains, functions and goals come from the UPO registry or factory, not from the pool.
		// Policies, metrics and strategies are pooled BPMO objects.
		List<UPOEntity> oVals = readUPOPropertyValues(original, "hasBusinessDomain", BusinessDomain.class);
		for (UPOEntity domain : oVals) {
			process.addBusinessDomain((BusinessDomain) domain);
		}
		oVals = readUPOPropertyValues(original, "hasBusinessFunction", BusinessFunction.class);
		for (UPOEntity function : oVals) {
			process.addBusinessFunction((BusinessFunction) function);
		}
		
		List<Identifiable> bpmoVals = readBPMOPropertyValues(original, "hasBusinessPolicy", BusinessPolicy.class);
		for (Identifiable policy : bpmoVals) {
			process.addBusinessPolicy((BusinessPolicy) policy);
		}
		oVals = readUPOPropertyValues(original, "hasBusinessProcessGoal", BusinessProcessGoal.class);
		for (UPOEntity goal : oVals) {
			process.addBusinessProcessGoal((BusinessProcessGoal) goal);
		}
		bpmoVals = readBPMOPropertyValues(original, "hasBusinessProcessMetrics", BusinessProcessMetrics.class);
		for (Identifiable metrics : bpmoVals) {
			process.addBusinessProcessMetrics((BusinessProcessMetrics) metrics);
		}
		bpmoVals = readBPMOPropertyValues(original, "hasBusinessStrategy", BusinessStrategy.class);
		for (Identifiable strategy : bpmoVals) {
			process.addBusinessStrategy((BusinessStrategy) strategy);
		}

		Workflow wflow = (Workflow)readBPMOPropertyValue(original, "hasWorkflow", Workflow.class);
		if (wflow != null) {
			process.setWorkflow(wflow);
		}
	}
	
	/**
	 * Common business-activity fields. Non-functional properties and role are single-valued, while
	 * resources may be many.
	 */
	private void processBusinessActivity(Instance original, BusinessActivity bpmoObject) {
		String name =readBPMOStringValue(original, "hasName");
		if (name != null) {
			bpmoObject.setName(name);
		}
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null) {
			bpmoObject.setDescription(descr);
		}
		BusinessActivityNonFunctionalProperties nfps = 
			(BusinessActivityNonFunctionalProperties)readBPMOPropertyValue(original, "hasNonFunctionalProperties", BusinessActivityNonFunctionalProperties.class);
		if (nfps != null) {
			bpmoObject.setNonFunctionalProperties(nfps);
		}
		List<Identifiable> resourcesList = readBPMOPropertyValues(original, "hasResource", Resource.class);
		for (Object resource : resourcesList) {
			bpmoObject.addResource((Resource) resource);
		}
		Role role = (Role)readBPMOPropertyValue(original, "hasRole", Role.class);
		if (role != null) {
			bpmoObject.setRole(role);
		}
	}
	
	/**
	 * Only the first business process goal is kept, and extra goals are dropped without a warning.
	 * Workflow elements are read from the plural attribute hasWorkflowElements.
	 */
	private void processProcessFragment(Instance original, ProcessFragment fragment) {
		String name = readBPMOStringValue(original, "hasName");
		if (name != null) {
			fragment.setName(name);
		}
		
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null) {
			fragment.setDescription(descr);
		}
		
		List<UPOEntity> oVals = readUPOPropertyValues(original, "hasBusinessProcessGoal", BusinessProcessGoal.class);
		if (oVals.size() > 0) {
			fragment.setBusinessProcessGoal((BusinessProcessGoal) oVals.get(0));
		}
		
		List<Identifiable> wfElements = readBPMOPropertyValues(original, "hasWorkflowElements", WorkflowElement.class);
		for (Identifiable wfElement : wfElements) {
			fragment.addWorkflowElement((WorkflowElement) wfElement);
		}
	}

	/**
	 * Common name and description step for both mediator kinds.
	 */
	private void processMediator(Instance original, Mediator mediator) {
		String name = readBPMOStringValue(original, "hasName");
		if (name != null) {
			mediator.setName(name);
		}
		
		String descr = readBPMOStringValue(original, "hasDescription");
		if (descr != null) {
			mediator.setDescription(descr);
		}
	}

	/**
	 * One source process, any number of target processes, and an optional mediation process. Each
	 * SWS mediator string is turned into an IRI and added.
	 */
	private void processBPMediator(Instance original, ProcessMediator mediator) {
		processMediator(original, mediator);
		Process source = (Process)readBPMOPropertyValue(original, "hasSource", Process.class);
		if (source != null) {
			mediator.setSource(source);
		}
		List<Identifiable> targets = readBPMOPropertyValues(original, "hasTarget", Process.class);
		for (Object target : targets) {
			mediator.addTarget((Process) target);
		}
		MediationProcess medProcess = (MediationProcess)readBPMOPropertyValue(original, "hasMediationProcess", MediationProcess.class);
		if (medProcess != null) {
			mediator.setMediationProcess(medProcess);
		}
		List<DataValue> medServices = readBPMODataValues(original, "hasSWSMediator", "http://www.wsmo.org/wsml/wsml-syntax#string");
		for (DataValue value : medServices) {
			mediator.addSWSMediator(wsmoFactory.createIRI(value.getValue().toString()));
		}
	}

	/**
	 * Source and target follow the message direction: the source must be a task or receive-message
	 * event, and the target a task or send-message event. The data mediator reference is stored as
	 * an IRI built from its string.
	 */
	private void processDataMediator(Instance original, DataMediator mediator) {
		processMediator(original, mediator);
		TaskOrReceiveMessageEvent source = (TaskOrReceiveMessageEvent)readBPMOPropertyValue(original, "hasSource", TaskOrReceiveMessageEvent.class);
		if (source != null) {
			mediator.setSource(source);
		}
		TaskOrSendMessageEvent target = (TaskOrSendMessageEvent)readBPMOPropertyValue(original, "hasTarget", TaskOrSendMessageEvent.class);
		if (target != null) {
			mediator.setTarget(target);
		}
		String dataMediatorRef = readBPMOStringValue(original, "hasDataMediator");
		if (dataMediatorRef != null) {
			mediator.setDataMediator(wsmoFactory.createIRI(dataMediatorRef));
		}
		List<DataTypeEntity> dataTypes = findOrResolveDataTypeEntities(original, "hasData");
		for (DataTypeEntity dataType : dataTypes) {
			mediator.addData(dataType);
		}
	}

	/**
	 * Sets the home process first, since processProcess does not set it, then fills all process
	 * fields.
	 */
	private void processSubProcess(Instance original, SubProcess subProcess) {
		processWorkflowElement(original, subProcess);
		processProcess(original, subProcess);
	}

	/**
	 * Every property here is stored as a string, including the creation date.
	 */
	private void processBusinessActivityNonFunctionalProperties(Instance original, BusinessActivityNonFunctionalProperties nfpObject) {
		String constraint = readBPMOStringValue(original, "hasConstraint");
		if (constraint != null) {
			nfpObject.setConstraint(constraint);
		}

		String preference = readBPMOStringValue(original, "hasPreference");
		if (preference != null) {
			nfpObject.setPreference(preference);
		}

		String creationDate = readBPMOStringValue(original, "hasCreationDate");
		if (creationDate != null) {
			nfpObject.setCreationDate(creationDate);
		}

		String creator = readBPMOStringValue(original, "hasCreator");
		if (creator != null) {
			nfpObject.setCreator(creator);
		}

		String status = readBPMOStringValue(original, "hasStatus");
		if (status != null) {
			nfpObject.setStatus(status);
		}

		String priority = readBPMOStringValue(original, "hasPriority");
		if (priority != null) {
			nfpObject.setPriority(priority);
		}

		String isActive = readBPMOStringValue(original, "isActive");
		if (isActive != null) {
			// Boolean.valueOf yields true only for the string "true" in any letter case; any other
			// string, such as "yes" or "1", sets the flag to false.
			nfpObject.setActive(Boolean.valueOf(isActive));
		}
	}
	
	/**
	 * Used for all merge and synchronise kinds dispatched here; it only collects incoming
	 * connectors.
	 */
	private void processIncomingFlow(Instance original, IncomingFlow merge) {
		processWorkflowElement(original, merge);
		
		List<Identifiable> inConns = readBPMOPropertyValues(original, "hasIncomingConnector", ControlflowConnector.class);
		for (Object inConn : inConns) {
			merge.addIncomingConnector((ControlflowConnector) inConn);
		}
	}
	
	/**
	 * Deferred choice accepts any control-flow connector. Exclusive choice, multiple choice and
	 * multiple instantiation require conditional-flow connectors.
	 */
	private void processDeferredChoice(Instance original, DeferredChoice choice) {
		processWorkflowElement(original, choice);
		
		List<Identifiable> outConns = readBPMOPropertyValues(original, "hasOutgoingConnector", ControlflowConnector.class);
		for (Identifiable outConn : outConns) {
			choice.addOutgoingConnector((ControlflowConnector) outConn);
		}
	}
	
	private void processExclusiveChoice(Instance original, ExclusiveChoice choice) {
		processWorkflowElement(original, choice);
		
		// A plain control-flow connector listed here fails the type check and is reported instead
		// of being added.
		List<Identifiable> outConns = readBPMOPropertyValues(original, "hasOutgoingConnector", ConditionalflowConnector.class);
		for (Identifiable outConn : outConns) {
			choice.addOutgoingConnector((ConditionalflowConnector) outConn);
		}
		
		// The default outgoing connector is read from its own attribute, apart from the outgoing
		// list.
		ConditionalflowConnector defaultConnector = (ConditionalflowConnector)readBPMOPropertyValue(original, "hasDefaultOutgoingConnector", ConditionalflowConnector.class);
		if (defaultConnector != null) {
			choice.setDefaultOutgoingConnector(defaultConnector);
		}
	}
	
	/**
	 * Interleaved routing takes any control-flow connector as an outgoing connection.
	 */
	private void processInterleavedParallelRouting(Instance original, InterleavedParallelRouting routing) {
		processWorkflowElement(original, routing);
		
		List<Identifiable> outConns = readBPMOPropertyValues(original, "hasOutgoingConnector", ControlflowConnector.class);
		for (Identifiable outConn : outConns) {
			routing.addOutgoingConnector((ControlflowConnector) outConn);
		}
	}

	private void processMultipleChoice(Instance original, MultipleChoice choice) {
		processWorkflowElement(original, choice);
		
		List<Identifiable> outConns = readBPMOPropertyValues(original, "hasOutgoingConnector", ConditionalflowConnector.class);
		for (Identifiable outConn : outConns) {
			choice.addOutgoingConnector((ConditionalflowConnector) outConn);
		}
	}

	/**
	 * Like multiple choice, outgoing connectors must be conditional-flow connectors.
	 */
	private void processMultipleInstantiation(Instance original, MultipleInstantiation instantiation) {
		processWorkflowElement(original, instantiation);
		
		List<Identifiable> outConns = readBPMOPropertyValues(original, "hasOutgoingConnector", ConditionalflowConnector.class);
		for (Identifiable outConn : outConns) {
			instantiation.addOutgoingConnector((ConditionalflowConnector) outConn);
		}
	}

	/**
	 * A parallel split accepts plain control-flow connectors.
	 */
	private void processParallelSplit(Instance original, ParallelSplit split) {
		processWorkflowElement(original, split);
		
		List<Identifiable> outConns = readBPMOPropertyValues(original, "hasOutgoingConnector", ControlflowConnector.class);
		for (Identifiable outConn : outConns) {
			split.addOutgoingConnector((ControlflowConnector) outConn);
		}
	}

	/**
	 * Returns the pool object of the first instance-valued attribute whose class matches type.
	 * Each earlier mismatch, including an instance missing from the pool (logged as null), adds an
	 * error and the scan goes on; data values are skipped silently. For example, values {roleInst,
	 * actorInst} with type Actor give one error for the role and return the actor, depending on
	 * set order.
	 */
	private Object readBPMOPropertyValue(Instance inst, String prop, Class type) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		
		for (Value val : vals) {
			if (val instanceof Instance) {
				Object result = pool.get(val);
				if (type.isInstance(result)) {
					return result;
				} else {
					errors.add("Invalid " + prop + " property value (" + result + ") in" + inst.getIdentifier());
				}
			}
		}
		
		return null;
	}

	/**
	 * Looks only at the first data value found. If its WSML type is not string it is reported and
	 * null is returned, the same result as when the attribute is absent.
	 */
	private String readBPMOStringValue(Instance inst, String prop) {
		DataValue val = readBPMODataValue(inst, prop);
		
		if (val == null) {
			return null;
		} else if (val.getType().getIRI().toString().equals("http://www.wsmo.org/wsml/wsml-syntax#string")) {
			return val.getValue().toString();
		} else {
			errors.add("Invalid " + prop + " property value (" + val.getValue().toString() + ") in" + inst.getIdentifier());
			return null;
		}
	}
	
	/**
	 * -1 stands for absent or wrongly typed. A WSML integer outside int range, such as 3000000000,
	 * makes Integer.valueOf throw NumberFormatException, which is not caught here.
	 */
	private int readBPMOIntValue(Instance inst, String prop) {
		DataValue val = readBPMODataValue(inst, prop);
		
		if (val == null) {
			return -1;
		} else if (val.getType().getIRI().toString().equals("http://www.wsmo.org/wsml/wsml-syntax#integer")) {
			return Integer.valueOf(val.getValue().toString());
		} else {
			errors.add("Invalid " + prop + " property value (" + val.getValue().toString() + ") in" + inst.getIdentifier());
			return -1;
		}
	}
	
	/**
	 * Returns the first DataValue in set order and ignores instance values. Unlike readBPMOValue,
	 * it gives no warning when there are several values.
	 */
	private DataValue readBPMODataValue(Instance inst, String prop) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		for (Value val : vals) {
			if (val instanceof DataValue) {
				return (DataValue)val;
			}
		}
		return null;
	}
	
	/**
	 * Returns any kind of value, instance or data, taking the first in set order and warning when
	 * there are several.
	 */
	private Value readBPMOValue(Instance inst, String prop) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		
		if (vals.size() > 1) {
			warnings.add("More than one value for property '" + prop  + "' on instance '" + inst.getIdentifier().toString() + "'!");
		}
		
		if (vals.size() > 0) {
			return vals.iterator().next();
		} else {
			return null;
		}
	}
	
	/**
	 * Multi-valued form of readBPMOPropertyValue. It never returns null; the list is empty when
	 * nothing matches, and each wrongly typed value adds one error.
	 */
	private List<Identifiable> readBPMOPropertyValues(Instance inst, String prop, Class type) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		List<Identifiable> result = new LinkedList<Identifiable>();
		
		for (Value val : vals) {
			if (val instanceof Instance) {
				Identifiable valObj = pool.get(val);
				if (type.isInstance(valObj)) {
					result.add(valObj);
				} else {
					errors.add("Invalid " + prop + " property value (" + valObj + ") in" + inst.getIdentifier());
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Resolves UPO entities by the instance's IRI, so instance identifiers must be IRIs for the
	 * casts below.
	 */
	private List<UPOEntity> readUPOPropertyValues(Instance inst, String prop, Class type) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		List<UPOEntity> result = new LinkedList<UPOEntity>();
		
		for (Value val : vals) {
			if (val instanceof Instance) {
				UPOEntity valObj = upoRegistry.get((IRI) ((Instance) val).getIdentifier());
				
				// For an IRI the registry does not know, the factory supplies an entity, but only
				// for goal, domain and function types. An unknown IRI requested with any other
				// type is dropped without an error.
				if (valObj == null) {
					// not registered yet, so let the factory create it
					if (BusinessProcessGoal.class == type) {
						result.add(upoFactory.getBusinessProcessGoal((IRI) ((Instance) val).getIdentifier()));
					} else if (BusinessDomain.class == type) {
						result.add(upoFactory.getBusinessDomain((IRI) ((Instance) val).getIdentifier()));
					} else if (BusinessFunction.class == type) {
						result.add(upoFactory.getBusinessFunction((IRI) ((Instance) val).getIdentifier()));
					}
				} else if (type.isInstance(valObj)) {
					result.add(valObj);
				} else {
					errors.add("Invalid " + prop + " property value (" + valObj + ") in" + inst.getIdentifier());
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Stricter than the other list readers: every value that is not a data value of the exact type
	 * IRI, including instance values, adds an error.
	 */
	private List<DataValue> readBPMODataValues(Instance inst, String prop, String type) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		List<DataValue> result = new LinkedList<DataValue>();
		
		for (Value val : vals) {
			if ((val instanceof DataValue) && (((DataValue)val).getType().getIRI().toString().equals(type))) {
				result.add((DataValue)val);
			} else {
				errors.add("Invalid " + prop + " property value (" + val + ") in" + inst.getIdentifier());
			}
		}
		
		return result;
	}
	
	/**
	 * A pooled object of another data kind is reported as incorrect use. An instance found in
	 * neither the pool nor the unresolved map is skipped without a message. Pooled objects are
	 * cast to DataEntity, so the pool is expected to hold data entities for these instances.
	 */
	private List<DataValueEntity> findOrResolveDataValueEntities(Instance inst, String prop) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		List<DataValueEntity> result = new LinkedList<DataValueEntity>();
		
		for (Value val : vals) {
			if (val instanceof Instance) {
				DataEntity dve = (DataEntity)(pool.get(val));
				if (dve != null) {
					if (dve instanceof DataValueEntity) {
						result.add((DataValueEntity)dve);
					} else {
						errors.add("Incorrect use of " + ((Instance)val).getIdentifier() + " as data value entity in " + inst.getIdentifier());
					}
				} else {
					if (unresolvedDataEntities.containsKey(((Instance) val).getIdentifier())) {
						// The order of steps matters: build the entity, remove it from the
						// unresolved map, then pool it. This way any later reference from another
						// task or event finds this same object and does not build a second one.
						DataValueEntity entity = processDataValueEntity(unresolvedDataEntities.get(((Instance)val).getIdentifier()));
						unresolvedDataEntities.remove(((Instance)val).getIdentifier());
						result.add(entity);
						pool.put((Instance) val, entity);
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Same lookup-or-build flow as the data-value resolver, but it expects data type entities and
	 * builds them with processDataTypeEntity.
	 */
	private List<DataTypeEntity> findOrResolveDataTypeEntities(Instance inst, String prop) {
		Set<Value> vals = inst.listAttributeValues(wsmoFactory.createIRI(Constants.DEFAULT_NS + prop));
		List<DataTypeEntity> result = new LinkedList<DataTypeEntity>();
		
		for (Value val : vals) {
			if (val instanceof Instance) {
				DataEntity dte = (DataEntity)(pool.get(val));
				if (dte != null) {
					if (dte instanceof DataTypeEntity) {
						result.add((DataTypeEntity)dte);
					} else {
						errors.add("Incorrect use of " + ((Instance)val).getIdentifier() + " as data type entity in " + inst.getIdentifier());
					}
				} else {
					if (unresolvedDataEntities.containsKey(((Instance) val).getIdentifier())) {
						dte = processDataTypeEntity(unresolvedDataEntities.get(((Instance)val).getIdentifier()));
						unresolvedDataEntities.remove(((Instance)val).getIdentifier());
						result.add((DataTypeEntity) dte);
						pool.put((Instance) val, dte);
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Creates the entity through the BPMO factory under the instance's IRI. Content may be any
	 * value kind and is stored as is; only the first is kept if several exist.
	 */
	private DataValueEntity processDataValueEntity(Instance inst) {
		DataValueEntity dataEntity = bpmoFactory.createDataValueEntity((IRI) inst.getIdentifier());
		
		String name = readBPMOStringValue(inst, "hasName");
		if (name != null) {
			dataEntity.setName(name);
		}
		
		String descr = readBPMOStringValue(inst, "hasDescription");
		if (descr != null) {
			dataEntity.setDescription(descr);
		}
		
		Value val = readBPMOValue(inst, "hasContent");
		if (val != null) {
			dataEntity.setValue(val);
		}
		
		return dataEntity;
	}

	/**
	 * Builds a data type entity whose content names a type by IRI string. Content that is missing,
	 * or is not a data value, leaves the content type unset without an error.
	 */
	private DataTypeEntity processDataTypeEntity(Instance inst) {
		DataTypeEntity dataEntity = bpmoFactory.createDataTypeEntity((IRI)inst.getIdentifier());
		
		String name = readBPMOStringValue(inst, "hasName");
		if (name != null) {
			dataEntity.setName(name);
		}
		
		String descr = readBPMOStringValue(inst, "hasDescription");
		if (descr != null) {
			dataEntity.setDescription(descr);
		}
		
		Value val = readBPMOValue(inst, "hasContent");
		if ((val != null) && (val instanceof DataValue)) {
			String typeID = ((DataValue)val).getValue().toString();
			IRI typeIRI = wsmoFactory.createIRI(typeID);
			
			// try a WSML data type first, then fall back to a concept
			try {
				// The IRI is tried first as a WSML data type. If creating it throws anything, it
				// is looked up as an ontology concept instead, and an error is recorded only when
				// both attempts throw.
				WsmlDataType type = dataFactory.createWsmlDataType(typeIRI);
				dataEntity.setContentType(type);
			} catch(Throwable e) {
				try {
					Concept conceptType = wsmoFactory.getConcept(typeIRI);
					dataEntity.setContentType(conceptType);
				} catch(Throwable ex) {
					errors.add("Unrecognized data type reference : " + typeID);
				}
			}
		}
		
		return dataEntity;
	}

}
