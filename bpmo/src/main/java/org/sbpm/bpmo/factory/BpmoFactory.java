/*
 * Declares a no-argument and an IRI creator for each BPMO type it builds, plus one
 * BusinessFunction creator taking a general Identifier. Results are typed by interface only, so
 * callers depend on the interfaces and the factory picks the class. Abstract kinds such as Event,
 * IntermediateEvent, Loop, Branch, BlockPattern and IncomingFlow have no creator; create a
 * concrete subtype such as createTimerEvent or createWhile instead. Links between elements are set
 * on the results afterwards, since no creator takes another element.
 */
package org.sbpm.bpmo.factory;

import org.sbpm.bpmo.Actor;
import org.sbpm.bpmo.BusinessActivityNonFunctionalProperties;
import org.sbpm.bpmo.BusinessPolicy;
import org.sbpm.bpmo.BusinessProcessMetrics;
import org.sbpm.bpmo.BusinessStrategy;
import org.sbpm.bpmo.Condition;
import org.sbpm.bpmo.ConditionalBranch;
import org.sbpm.bpmo.ConditionalflowConnector;
import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.DataMediator;
import org.sbpm.bpmo.DataTypeEntity;
import org.sbpm.bpmo.DataValueEntity;
import org.sbpm.bpmo.DeferredChoice;
import org.sbpm.bpmo.DeferredChoiceMerge;
import org.sbpm.bpmo.Dependency;
import org.sbpm.bpmo.Discriminator;
import org.sbpm.bpmo.EndEvent;
import org.sbpm.bpmo.ErrorEvent;
import org.sbpm.bpmo.EventBranch;
import org.sbpm.bpmo.ExclusiveChoice;
import org.sbpm.bpmo.ExclusiveChoiceMerge;
import org.sbpm.bpmo.GoalTask;
import org.sbpm.bpmo.GraphWorkflow;
import org.sbpm.bpmo.InterleavedParallelRouting;
import org.sbpm.bpmo.MediationProcess;
import org.sbpm.bpmo.MultiMerge;
import org.sbpm.bpmo.MultipleChoice;
import org.sbpm.bpmo.MultipleChoiceDiscriminator;
import org.sbpm.bpmo.MultipleChoiceMultiMerge;
import org.sbpm.bpmo.MultipleInstantiation;
import org.sbpm.bpmo.MultipleMergeSynchronise;
import org.sbpm.bpmo.OrderedElement;
import org.sbpm.bpmo.ParallelSplit;
import org.sbpm.bpmo.ParallelSplitDiscriminator;
import org.sbpm.bpmo.ParallelSplitSynchronise;
import org.sbpm.bpmo.PartnerConstraint;
import org.sbpm.bpmo.PartnerInteraction;
import org.sbpm.bpmo.ProcessFragment;
import org.sbpm.bpmo.ProcessMediator;
import org.sbpm.bpmo.ReceiveMessageEvent;
import org.sbpm.bpmo.Repeat;
import org.sbpm.bpmo.Resource;
import org.sbpm.bpmo.Role;
import org.sbpm.bpmo.SemanticCapability;
import org.sbpm.bpmo.SendMessageEvent;
import org.sbpm.bpmo.Sequence;
import org.sbpm.bpmo.SimpleMerge;
import org.sbpm.bpmo.StartEvent;
import org.sbpm.bpmo.SubProcess;
import org.sbpm.bpmo.Synchronisation;
import org.sbpm.bpmo.Task;
import org.sbpm.bpmo.TimerEvent;
import org.sbpm.bpmo.TransactionBoundaries;
import org.sbpm.bpmo.UnconditionalBranch;
import org.sbpm.bpmo.WebServiceTask;
import org.sbpm.bpmo.While;
import org.sbpm.bpmo.Workflow;
import org.sbpm.upo.BusinessFunction;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;

/**
 * Creates BPMO model elements. Each creator without arguments generates the identifier; a null
 * identifier given to the other creators is generated the same way.
 */
public interface BpmoFactory {

	Actor createActor();

	Actor createActor(IRI identifier);

	/**
	 * Takes no activity, so the result is linked through
	 * BusinessActivity.setNonFunctionalProperties.
	 */
	BusinessActivityNonFunctionalProperties createBusinessActivityNonFunctionalProperties();

	BusinessActivityNonFunctionalProperties createBusinessActivityNonFunctionalProperties(
			IRI identifier);

	/**
	 * The only creator taking org.wsmo.common.Identifier rather than IRI and the only one without
	 * a no-argument form; the result is the org.sbpm.upo type that Process.addBusinessFunction
	 * accepts.
	 */
	BusinessFunction createBusinessFunction(Identifier id);

	BusinessPolicy createBusinessPolicy();

	BusinessPolicy createBusinessPolicy(IRI identifier);

	BusinessProcessMetrics createBusinessProcessMetrics();

	BusinessProcessMetrics createBusinessProcessMetrics(IRI identifier);

	BusinessStrategy createBusinessStrategy();

	BusinessStrategy createBusinessStrategy(IRI identifier);

	Condition createCondition();

	Condition createCondition(IRI identifier);

	/**
	 * ConditionalBranch is what ExclusiveChoiceMerge and both MultipleChoice block patterns
	 * accept; its guard comes from createCondition and is attached with setCondition.
	 */
	ConditionalBranch createConditionalBranch();

	ConditionalBranch createConditionalBranch(IRI identifier);

	/**
	 * ConditionalflowConnector extends ControlflowConnector, so either result fits
	 * Process.addConnector, but only the conditional kind fits the outgoing sets of
	 * ExclusiveChoice, MultipleChoice and MultipleInstantiation.
	 */
	ConditionalflowConnector createConditionalflowConnector();

	ConditionalflowConnector createConditionalflowConnector(IRI identifier);

	ControlflowConnector createControlflowConnector();

	ControlflowConnector createControlflowConnector(IRI identifier);

	/**
	 * Source and target are not arguments here; they are set afterwards and must be a task or a
	 * message event of the matching direction.
	 */
	DataMediator createDataMediator();

	DataMediator createDataMediator(IRI identifier);

	DataTypeEntity createDataTypeEntity();

	DataTypeEntity createDataTypeEntity(IRI identifier);

	DataValueEntity createDataValueEntity();

	DataValueEntity createDataValueEntity(IRI identifier);

	DeferredChoice createDeferredChoice();

	DeferredChoice createDeferredChoice(IRI identifier);

	DeferredChoiceMerge createDeferredChoiceMerge();

	DeferredChoiceMerge createDeferredChoiceMerge(IRI identifier);

	/**
	 * Dependency is a ControlflowConnector, so the result fits wherever a plain connector is
	 * accepted.
	 */
	Dependency createDependency();

	Dependency createDependency(IRI identifier);

	/**
	 * Discriminator, MultiMerge, MultipleMergeSynchronise, SimpleMerge and Synchronisation all
	 * extend IncomingFlow, so their incoming connectors are added after creation through
	 * addIncomingConnector.
	 */
	Discriminator createDiscriminator();

	Discriminator createDiscriminator(IRI identifier);

	EndEvent createEndEvent();

	EndEvent createEndEvent(IRI identifier);

	ErrorEvent createErrorEvent();

	ErrorEvent createErrorEvent(IRI identifier);

	/**
	 * EventBranch is the only branch kind DeferredChoiceMerge.addEventBranch accepts.
	 */
	EventBranch createEventBranch();

	EventBranch createEventBranch(IRI identifier);

	ExclusiveChoice createExclusiveChoice();

	ExclusiveChoice createExclusiveChoice(IRI identifier);

	ExclusiveChoiceMerge createExclusiveChoiceMerge();

	ExclusiveChoiceMerge createExclusiveChoiceMerge(IRI identifier);

	/**
	 * GoalTask and WebServiceTask are Tasks, so their results also fit wherever createTask's does;
	 * the goal or web service is set afterwards.
	 */
	GoalTask createGoalTask();

	GoalTask createGoalTask(IRI identifier);

	/**
	 * A Workflow subtype that records an end element; Process.setWorkflow accepts it as well.
	 */
	GraphWorkflow createGraphWorkflow();

	GraphWorkflow createGraphWorkflow(IRI identifier);

	InterleavedParallelRouting createInterleavedParallelRouting();

	InterleavedParallelRouting createInterleavedParallelRouting(IRI identifier);

	/**
	 * A Process subtype, the type ProcessMediator.setMediationProcess requires.
	 */
	MediationProcess createMediationProcess();

	MediationProcess createMediationProcess(IRI identifier);

	MultiMerge createMultiMerge();

	MultiMerge createMultiMerge(IRI identifier);

	MultipleChoice createMultipleChoice();

	MultipleChoice createMultipleChoice(IRI identifier);

	MultipleChoiceDiscriminator createMultipleChoiceDiscriminator();

	MultipleChoiceDiscriminator createMultipleChoiceDiscriminator(IRI identifier);

	MultipleChoiceMultiMerge createMultipleChoiceMultiMerge();

	MultipleChoiceMultiMerge createMultipleChoiceMultiMerge(IRI identifier);

	MultipleInstantiation createMultipleInstantiation();

	MultipleInstantiation createMultipleInstantiation(IRI identifier);

	MultipleMergeSynchronise createMultipleMergeSynchronise();

	MultipleMergeSynchronise createMultipleMergeSynchronise(IRI identifier);

	/**
	 * No creator takes a position, so the order is given afterwards through setOrder.
	 */
	OrderedElement createOrderedElement();

	OrderedElement createOrderedElement(IRI identifier);

	ParallelSplit createParallelSplit();

	ParallelSplit createParallelSplit(IRI identifier);

	ParallelSplitDiscriminator createParallelSplitDiscriminator();

	ParallelSplitDiscriminator createParallelSplitDiscriminator(IRI identifier);

	ParallelSplitSynchronise createParallelSplitSynchronise();

	ParallelSplitSynchronise createParallelSplitSynchronise(IRI identifier);

	PartnerConstraint createPartnerConstraint();

	PartnerConstraint createPartnerConstraint(IRI identifier);

	PartnerInteraction createPartnerInteraction();

	PartnerInteraction createPartnerInteraction(IRI identifier);

	/**
	 * The result is typed only as Process, not WorkflowElement; createSubProcess gives one that
	 * can also be placed as a workflow node.
	 */
	org.sbpm.bpmo.Process createProcess();

	org.sbpm.bpmo.Process createProcess(IRI identifier);

	ProcessFragment createProcessFragment();

	ProcessFragment createProcessFragment(IRI identifier);

	ProcessMediator createProcessMediator();

	ProcessMediator createProcessMediator(IRI identifier);

	/**
	 * Of the event creators, only this and createSendMessageEvent return types usable as a
	 * DataMediator end: receive events as source, send events as target.
	 */
	ReceiveMessageEvent createReceiveMessageEvent();

	ReceiveMessageEvent createReceiveMessageEvent(IRI identifier);

	/**
	 * Repeat and While both extend Loop with no members of their own; the condition and the
	 * executed element are set after creation.
	 */
	Repeat createRepeat();

	Repeat createRepeat(IRI identifier);

	Resource createResource();

	Resource createResource(IRI identifier);

	Role createRole();

	Role createRole(IRI identifier);

	SemanticCapability createSemanticCapability();

	SemanticCapability createSemanticCapability(IRI identifier);

	SendMessageEvent createSendMessageEvent();

	SendMessageEvent createSendMessageEvent(IRI identifier);

	/**
	 * listOrderedElements returns a Set, which promises no order, so positions come from each
	 * OrderedElement's setOrder.
	 */
	Sequence createSequence();

	Sequence createSequence(IRI identifier);

	SimpleMerge createSimpleMerge();

	SimpleMerge createSimpleMerge(IRI identifier);

	StartEvent createStartEvent();

	StartEvent createStartEvent(IRI identifier);

	SubProcess createSubProcess();

	SubProcess createSubProcess(IRI identifier);

	Synchronisation createSynchronisation();

	Synchronisation createSynchronisation(IRI identifier);

	Task createTask();

	Task createTask(IRI identifier);

	/**
	 * Timers are XMLGregorianCalendar values added afterwards through addTimer.
	 */
	TimerEvent createTimerEvent();

	TimerEvent createTimerEvent(IRI identifier);

	TransactionBoundaries createTransactionBoundaries();

	TransactionBoundaries createTransactionBoundaries(IRI identifier);

	/**
	 * UnconditionalBranch is the only branch kind the two ParallelSplit block patterns accept in
	 * addBranch.
	 */
	UnconditionalBranch createUnconditionalBranch();

	UnconditionalBranch createUnconditionalBranch(IRI identifier);

	WebServiceTask createWebServiceTask();

	WebServiceTask createWebServiceTask(IRI identifier);

	While createWhile();

	While createWhile(IRI identifier);

	/**
	 * Workflow declares no end-element accessors; createGraphWorkflow gives the subtype that has
	 * them.
	 */
	Workflow createWorkflow();

	Workflow createWorkflow(IRI identifier);

}
