/*
 * Fixed IRIs for the BPMO ontology: one for the namespace itself and one per concept, each made by
 * appending the concept's local name to that namespace. A single static WSMO factory creates all
 * of them once, during class initialisation, and the class holds nothing else.
 */
package com.zenvatra.sbpm.bpmo.common;

import org.wsmo.common.IRI;
import org.wsmo.factory.Factory;
import org.wsmo.factory.WsmoFactory;

public class Constants {

	/**
	 * This must stay above every IRI constant because static fields initialise in textual order;
	 * placed below them, factory would still be null when their initialisers call createIRI, and
	 * class initialisation would fail.
	 */
	private static WsmoFactory factory = Factory.createWsmoFactory(null);
	
	/**
	 * As a compile-time constant it is ready before any static initialiser runs, wherever it sits;
	 * it ends in '#', so appending a local name such as Process gives the namespace followed by
	 * #Process.
	 */
	public final static String DEFAULT_NS = "http://www.ip-super.org/ontologies/BPMO/bpmo-1-4-20080109#";
	
	/**
	 * Built from the namespace alone, with no local name appended.
	 */
	public final static IRI BPMO_ONTOLOGY_ID = factory.createIRI(DEFAULT_NS);

	/**
	 * Each local name is appended verbatim, so any different spelling produces a different IRI
	 * string.
	 */
	public final static IRI PROCESS_ID = factory.createIRI(DEFAULT_NS + "Process");
	public final static IRI PROCESS_FRAGMENT_ID = factory.createIRI(DEFAULT_NS + "ProcessFragment");
	public final static IRI CONDITIONAL_BRANCH_ID = factory.createIRI(DEFAULT_NS + "ConditionalBranch");
	public final static IRI UNCONDITIONAL_BRANCH_ID = factory.createIRI(DEFAULT_NS + "UnconditionalBranch");
	
	public final static IRI TASK_ID = factory.createIRI(DEFAULT_NS + "Task");
	
	/**
	 * Event concepts appear here and again further down (Event, StartEvent, EndEvent and the
	 * message events), so check the whole class before adding one.
	 */
	public final static IRI TIMER_EVENT_ID = factory.createIRI(DEFAULT_NS + "TimerEvent");
	public final static IRI ERROR_EVENT_ID = factory.createIRI(DEFAULT_NS + "ErrorEvent");
	
	/**
	 * Composite names such as ParallelSplitSynchronise are single local names and are not built
	 * from the separate ParallelSplit and Synchronisation constants.
	 */
	public final static IRI DEFERRED_CHOICE_MERGE_ID = factory.createIRI(DEFAULT_NS + "DeferredChoiceMerge");
	public final static IRI MULTIPLE_CHOICE_DISCRIMINATOR_ID = factory.createIRI(DEFAULT_NS + "MultipleChoiceDiscriminator");
	public final static IRI MULTIPLE_CHOICE_MULTI_MERGE_ID = factory.createIRI(DEFAULT_NS + "MultipleChoiceMultiMerge");
	public final static IRI EXCLUSIVE_CHOICE_MERGE_ID = factory.createIRI(DEFAULT_NS + "ExclusiveChoiceMerge");
	public final static IRI PARALLEL_SPLIT_SYNCH_ID = factory.createIRI(DEFAULT_NS + "ParallelSplitSynchronise");
	public final static IRI PARALLEL_SPLIT_DISCRIMINATOR_ID = factory.createIRI(DEFAULT_NS + "ParallelSplitDiscriminator");
	public final static IRI SEQUENCE_ID = factory.createIRI(DEFAULT_NS + "Sequence");
	public final static IRI DEFERRED_CHOICE_ID = factory.createIRI(DEFAULT_NS + "DeferredChoice");
	public final static IRI EXCLUSIVE_CHOICE_ID = factory.createIRI(DEFAULT_NS + "ExclusiveChoice");
	public final static IRI BRANCH_ID = factory.createIRI(DEFAULT_NS + "Branch");
	public final static IRI PARALLEL_SPLIT_ID = factory.createIRI(DEFAULT_NS + "ParallelSplit");
	public final static IRI SIMPLE_MERGE_ID = factory.createIRI(DEFAULT_NS + "SimpleMerge");
	public final static IRI SYNCH_ID = factory.createIRI(DEFAULT_NS + "Synchronisation");
	
	public final static IRI REPEAT_ID = factory.createIRI(DEFAULT_NS + "Repeat");
	public final static IRI WHILE_ID = factory.createIRI(DEFAULT_NS + "While");
	
	public final static IRI ORDERED_ELEMENT_ID = factory.createIRI(DEFAULT_NS + "OrderedElement");
	public final static IRI ACTOR_ID = factory.createIRI(DEFAULT_NS + "Actor");
	public final static IRI EVENT_ID = factory.createIRI(DEFAULT_NS + "Event");
	public final static IRI START_EVENT_ID= factory.createIRI(DEFAULT_NS + "StartEvent");
	public final static IRI END_EVENT_ID = factory.createIRI(DEFAULT_NS + "EndEvent");
	public final static IRI EVENT_BRANCH_ID = factory.createIRI(DEFAULT_NS + "EventBranch");
	public final static IRI GOAL_TASK_ID = factory.createIRI(DEFAULT_NS + "GoalTask");
	public final static IRI WS_TASK_ID = factory.createIRI(DEFAULT_NS + "WebServiceTask");
	public final static IRI ROLE_ID = factory.createIRI(DEFAULT_NS + "Role");
	public final static IRI MULTI_MERGE_ID = factory.createIRI(DEFAULT_NS + "MutiMerge");
	public final static IRI DISCRIMINATOR_ID = factory.createIRI(DEFAULT_NS + "Discriminator");
	public final static IRI MULTIPLE_MERGE_SYNCH_ID = factory.createIRI(DEFAULT_NS + "MutipleMergeSynchronise");
	public final static IRI CONDITION_ID = factory.createIRI(DEFAULT_NS + "Condition");
	public final static IRI MULTIPLE_CHOICE_ID = factory.createIRI(DEFAULT_NS + "MultipleChoice");
	/**
	 * This initialiser spans two lines but is the same namespace-plus-local-name concatenation as
	 * the others.
	 */
	public final static IRI INTERLEAVING_PAR_ROUTING_ID = factory
			.createIRI(DEFAULT_NS + "InterleavingParallelRouting");
	public final static IRI MULTIPLE_INSTANTIATION_ID = factory
			.createIRI(DEFAULT_NS + "MultipleInstantiation");
	public final static IRI SEND_MESSAGE_EVENT_ID = factory.createIRI(DEFAULT_NS + "SendMessageEvent");
	public final static IRI RESOURCE_ID = factory.createIRI(DEFAULT_NS + "Resource");
	public final static IRI RECEIVE_MESSAGE_EVENT_ID = factory.createIRI(DEFAULT_NS + "ReceiveMessageEvent");
	public final static IRI MESSAGE_EVENT_ID = factory.createIRI(DEFAULT_NS + "MessageEvent");
	/**
	 * The three connector constants use different local names, and the one for DEPENDENCY_CONN_ID
	 * is just Dependency, with no connector suffix.
	 */
	public final static IRI CONTROLFLOW_CONN_ID = factory.createIRI(DEFAULT_NS + "ControlflowConnector");
	public final static IRI DEPENDENCY_CONN_ID = factory.createIRI(DEFAULT_NS + "Dependency");
	public final static IRI CONDITIONALFLOW_CONN_ID = factory.createIRI(DEFAULT_NS + "ConditionalflowConnector");
	public final static IRI GRAPH_WORKFLOW_ID = factory.createIRI(DEFAULT_NS + "GraphWorkflow");
	public final static IRI WORKFLOW_ID = factory.createIRI(DEFAULT_NS + "Workflow");
	public final static IRI WORKFLOW_ELEMENT_ID = factory.createIRI(DEFAULT_NS + "WorkflowElement");
	
	/**
	 * The mediation concepts are built the same way and depend on no constant other than
	 * DEFAULT_NS.
	 */
	public final static IRI SUB_PROCESS_ID = factory.createIRI(DEFAULT_NS + "SubProcess");
	public final static IRI PROCESS_MEDIATOR_ID = factory.createIRI(DEFAULT_NS + "ProcessMediator");
	public final static IRI MEDIATOR_ID = factory.createIRI(DEFAULT_NS + "Mediator");
	public final static IRI DATA_MEDIATOR_ID = factory.createIRI(DEFAULT_NS + "DataMediator");
	public final static IRI MEDIATION_PROCESS_ID = factory.createIRI(DEFAULT_NS + "MediationProcess");
	/**
	 * The business property concepts at the end follow the same pattern; a new concept needs only
	 * one more line joining the namespace and its exact local name.
	 */
	public final static IRI BUSINESS_ACTIVITY_NFP_ID = factory.createIRI(DEFAULT_NS + "BusinessActivityNonFunctionalProperties");
	public final static IRI BUSINESS_STRATEGY_ID = factory.createIRI(DEFAULT_NS + "BusinessStrategy");
	public final static IRI BUSINESS_POLICY_ID = factory.createIRI(DEFAULT_NS + "BusinessPolicy");
	public final static IRI BUSINESS_PROCESS_METRICS_ID = factory.createIRI(DEFAULT_NS + "BusinessProcessMetrics");
	public final static IRI DATA_ENTITY_ID = factory.createIRI(DEFAULT_NS + "DataEntity");
	public final static IRI PARTNER_CONSTRAINT_ID = factory.createIRI(DEFAULT_NS + "PartnerConstraint");
	public final static IRI PARTNER_INTERACTION_ID = factory.createIRI(DEFAULT_NS + "PartnerInteraction");
	public final static IRI SEMANTIC_CAPABILITY_ID = factory.createIRI(DEFAULT_NS + "SemanticCapability");
	public final static IRI TRANSACTIONAL_BOUNDARIES_ID = factory.createIRI(DEFAULT_NS + "TransactionalBoundaries");

}
