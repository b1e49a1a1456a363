/*
 * Builds BPMO model objects, each tied to an IRI identifier, for callers that hold only the
 * BpmoFactory interface. The constructor runs configure first, which reads an optional
 * "result_namespace" entry and stores a namespace string that always ends in '/' or '#'. Each
 * element type except business functions has a no-argument create method that makes an identifier
 * through _generateID and hands it to its IRI overload. That overload also replaces a null IRI
 * with a generated one before calling the matching Impl constructor. _generateID reads the stored
 * namespace on every call, so identifiers made after a later configure call use the new namespace,
 * while business functions are fetched from the UPO factory instead of built here.
 */
package com.zenvatra.sbpm.bpmo.factory;

import com.zenvatra.sbpm.bpmo.ActorImpl;
import com.zenvatra.sbpm.bpmo.BusinessActivityNonFunctionalPropertiesImpl;
import com.zenvatra.sbpm.bpmo.BusinessPolicyImpl;
import com.zenvatra.sbpm.bpmo.BusinessProcessMetricsImpl;
import com.zenvatra.sbpm.bpmo.BusinessStrategyImpl;
import com.zenvatra.sbpm.bpmo.ConditionImpl;
import com.zenvatra.sbpm.bpmo.ConditionalBranchImpl;
import com.zenvatra.sbpm.bpmo.ConditionalflowConnectorImpl;
import com.zenvatra.sbpm.bpmo.ControlflowConnectorImpl;
import com.zenvatra.sbpm.bpmo.DataMediatorImpl;
import com.zenvatra.sbpm.bpmo.DataTypeEntityImpl;
import com.zenvatra.sbpm.bpmo.DataValueEntityImpl;
import com.zenvatra.sbpm.bpmo.DeferredChoiceImpl;
import com.zenvatra.sbpm.bpmo.DeferredChoiceMergeImpl;
import com.zenvatra.sbpm.bpmo.DependencyImpl;
import com.zenvatra.sbpm.bpmo.DiscriminatorImpl;
import com.zenvatra.sbpm.bpmo.EndEventImpl;
import com.zenvatra.sbpm.bpmo.ErrorEventImpl;
import com.zenvatra.sbpm.bpmo.EventBranchImpl;
import com.zenvatra.sbpm.bpmo.ExclusiveChoiceImpl;
import com.zenvatra.sbpm.bpmo.ExclusiveChoiceMergeImpl;
import com.zenvatra.sbpm.bpmo.GoalTaskImpl;
import com.zenvatra.sbpm.bpmo.GraphWorkflowImpl;
import com.zenvatra.sbpm.bpmo.InterleavedParallelRoutingImpl;
import com.zenvatra.sbpm.bpmo.MediationProcessImpl;
import com.zenvatra.sbpm.bpmo.MultiMergeImpl;
import com.zenvatra.sbpm.bpmo.MultipleChoiceDiscriminatorImpl;
import com.zenvatra.sbpm.bpmo.MultipleChoiceImpl;
import com.zenvatra.sbpm.bpmo.MultipleChoiceMultiMergeImpl;
import com.zenvatra.sbpm.bpmo.MultipleInstantiationImpl;
import com.zenvatra.sbpm.bpmo.MultipleMergeSynchroniseImpl;
import com.zenvatra.sbpm.bpmo.OrderedElementImpl;
import com.zenvatra.sbpm.bpmo.ParallelSplitDiscriminatorImpl;
import com.zenvatra.sbpm.bpmo.ParallelSplitImpl;
import com.zenvatra.sbpm.bpmo.ParallelSplitSynchroniseImpl;
import com.zenvatra.sbpm.bpmo.PartnerConstraintImpl;
import com.zenvatra.sbpm.bpmo.PartnerInteractionImpl;
import com.zenvatra.sbpm.bpmo.ProcessFragmentImpl;
import com.zenvatra.sbpm.bpmo.ProcessImpl;
import com.zenvatra.sbpm.bpmo.ProcessMediatorImpl;
import com.zenvatra.sbpm.bpmo.ReceiveMessageEventImpl;
import com.zenvatra.sbpm.bpmo.RepeatImpl;
import com.zenvatra.sbpm.bpmo.ResourceImpl;
import com.zenvatra.sbpm.bpmo.RoleImpl;
import com.zenvatra.sbpm.bpmo.SemanticCapabilityImpl;
import com.zenvatra.sbpm.bpmo.SendMessageEventImpl;
import com.zenvatra.sbpm.bpmo.SequenceImpl;
import com.zenvatra.sbpm.bpmo.SimpleMergeImpl;
import com.zenvatra.sbpm.bpmo.StartEventImpl;
import com.zenvatra.sbpm.bpmo.SubProcessImpl;
import com.zenvatra.sbpm.bpmo.SynchronisationImpl;
import com.zenvatra.sbpm.bpmo.TaskImpl;
import com.zenvatra.sbpm.bpmo.TimerEventImpl;
import com.zenvatra.sbpm.bpmo.TransactionBoundariesImpl;
import com.zenvatra.sbpm.bpmo.UnconditionalBranchImpl;
import com.zenvatra.sbpm.bpmo.WebServiceTaskImpl;
import com.zenvatra.sbpm.bpmo.WhileImpl;
import com.zenvatra.sbpm.bpmo.WorkflowImpl;
import com.zenvatra.sbpm.bpmo.common.Constants;
import com.zenvatra.sbpm.bpmo.common.Utils;

import java.util.Map;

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
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.upo.BusinessFunction;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.factory.Factory;

/**
 * The only state an instance holds is defaultNamespace; the create methods keep no record of the
 * objects they return, and each call builds a new object apart from the business function lookup.
 */
public class BpmoFactoryImpl implements BpmoFactory {

	/**
	 * Namespace string that _generateID passes along with each type name. The initializer is
	 * overwritten at once by configure in the constructor, which also adds the trailing separator.
	 * No access to it is synchronized.
	 */
	private String defaultNamespace = Constants.DEFAULT_NS;
	
	/**
	 * A null map is accepted and yields the default namespace. An unparsable namespace value makes
	 * construction itself throw IllegalArgumentException, thrown from configure.
	 */
	public BpmoFactoryImpl(Map<String, Object> props){
		configure(props);
	}
	
	/**
	 * Public and callable again after construction to switch namespaces. With a null map or no
	 * "result_namespace" key it resets to Constants.DEFAULT_NS rather than keeping the current
	 * value, so reconfiguring with empty props undoes an earlier custom namespace.
	 */
	public void configure(Map<String, Object> props){
		// containsKey, not a null check on get, decides this branch, so a key mapped to null still
		// enters it; such a value matches neither instanceof test and reaches nsObject.toString(),
		// which throws NullPointerException.
		if (props != null && props.containsKey("result_namespace")){
			Object nsObject = props.get("result_namespace");
			// A Namespace contributes the string form of its IRI and an IRI its own string form;
			// neither of these two paths parses the value again, since both already arrive as
			// IRI-based types.
			if (nsObject instanceof Namespace){
				this.defaultNamespace = ((Namespace)nsObject).getIRI().toString();
			}
			else if (nsObject instanceof IRI){
				this.defaultNamespace = ((IRI)nsObject).toString();
			}
			else {
				// Any other object, such as a plain String, is checked by asking a newly created
				// WSMO factory to parse its toString() as an IRI. The IRI built there is
				// discarded; only whether parsing throws matters.
				try{
					Factory.createWsmoFactory(null).createIRI(nsObject.toString());
				} catch (IllegalArgumentException e){
					// The parse failure is rethrown with the rejected value in the message, and
					// the original exception is not attached as the cause, so its detail is lost.
					throw new IllegalArgumentException("Invalid result namespace supplied: " + nsObject.toString() );
				}
				// Reached only after parsing succeeded, so the stored text is one the WSMO factory
				// accepted as an IRI.
				this.defaultNamespace = nsObject.toString();
			}
		}
		else { //when not provided fall back to default namespace
			// A missing key or null map restores the default even if an earlier configure call had
			// set a custom namespace.
			this.defaultNamespace = Constants.DEFAULT_NS;
		}
		//ensure that the namespace ends with a '/' or '#'
		if (!this.defaultNamespace.endsWith("/") && !this.defaultNamespace.endsWith("#")){
			this.defaultNamespace += '#';
		}
	}

	/**
	 * Process is written fully qualified because java.lang.Process is imported implicitly, and the
	 * simple name would resolve to that class instead of the BPMO type.
	 */
	@Override
	public org.sbpm.bpmo.Process createProcess() {
		// The identifier is generated here, so the null check in the IRI overload never triggers
		// on this path; the type name passed along is "Process".
		return createProcess(_generateID(org.sbpm.bpmo.Process.class));
	}

	/**
	 * Pattern shared by every IRI overload below: a null identifier is replaced with a generated
	 * one, so callers may pass null to get a fresh ID, while a non-null identifier goes to the
	 * Impl constructor unchanged and is not checked against defaultNamespace.
	 */
	@Override
	public org.sbpm.bpmo.Process createProcess(IRI identifier) {
		if (identifier==null){
			identifier = _generateID(org.sbpm.bpmo.Process.class);
		}
		return new ProcessImpl(identifier);
	}


	/**
	 * The no-argument creators differ only in the interface class they pass to _generateID; here
	 * the simple name "ConditionalBranch" is what reaches Utils.generateInstanceID together with
	 * the current namespace.
	 */
	@Override
	public ConditionalBranch createConditionalBranch() {
		return createConditionalBranch(_generateID(ConditionalBranch.class));
	}

	/**
	 * Generates from "Task", while createGoalTask and createWebServiceTask further down generate
	 * from their own names, "GoalTask" and "WebServiceTask".
	 */
	@Override
	public Task createTask() {
		return createTask(_generateID(Task.class));
	}

	@Override
	public TimerEvent createTimerEvent() {
		return createTimerEvent(_generateID(TimerEvent.class));
	}

	@Override
	public DeferredChoiceMerge createDeferredChoiceMerge() {
		return createDeferredChoiceMerge(_generateID(DeferredChoiceMerge.class));
	}

	@Override
	public ExclusiveChoiceMerge createExclusiveChoiceMerge() {
		return createExclusiveChoiceMerge(_generateID(ExclusiveChoiceMerge.class));
	}

	/**
	 * The simple name of ParallelSplitSynchronise is the whole compound word, so its IDs are
	 * generated from "ParallelSplitSynchronise", not from "ParallelSplit" or "Synchronisation".
	 */
	@Override
	public ParallelSplitSynchronise createParallelSplitSynchronise() {
		return createParallelSplitSynchronise(_generateID(ParallelSplitSynchronise.class));
	}

	@Override
	public Sequence createSequence() {
		return createSequence(_generateID(Sequence.class));
	}

	@Override
	public DeferredChoice createDeferredChoice() {
		return createDeferredChoice(_generateID(DeferredChoice.class));
	}

	@Override
	public ExclusiveChoice createExclusiveChoice() {
		return createExclusiveChoice(_generateID(ExclusiveChoice.class));
	}

	@Override
	public ParallelSplit createParallelSplit() {
		return createParallelSplit(_generateID(ParallelSplit.class));
	}

	@Override
	public SimpleMerge createSimpleMerge() {
		return createSimpleMerge(_generateID(SimpleMerge.class));
	}

	@Override
	public MultiMerge createMultiMerge() {
		return createMultiMerge(_generateID(MultiMerge.class));
	}

	@Override
	public Synchronisation createSynchronisation() {
		return createSynchronisation(_generateID(Synchronisation.class));
	}

	/**
	 * Repeat and While are separate types with separate creators; their generated IDs are based on
	 * "Repeat" and "While" respectively.
	 */
	@Override
	public Repeat createRepeat() {
		return createRepeat(_generateID(Repeat.class));
	}

	@Override
	public While createWhile() {
		return createWhile(_generateID(While.class));
	}

	/**
	 * Like the rest, the ID reflects the namespace at the time of the call, so objects created
	 * before and after a configure call can carry different namespaces.
	 */
	@Override
	public OrderedElement createOrderedElement() {
		return createOrderedElement(_generateID(OrderedElement.class));
	}

	@Override
	public Actor createActor() {
		return createActor(_generateID(Actor.class));
	}

	@Override
	public StartEvent createStartEvent() {
		return createStartEvent(_generateID(StartEvent.class));
	}

	@Override
	public EndEvent createEndEvent() {
		return createEndEvent(_generateID(EndEvent.class));
	}

	@Override
	public EventBranch createEventBranch() {
		return createEventBranch(_generateID(EventBranch.class));
	}

	/**
	 * Unlike the other creators, this one takes the wider Identifier type and has no no-argument
	 * overload here; a null id gets a generated IRI built from "BusinessFunction" and the current
	 * namespace.
	 */
	@Override
	public BusinessFunction createBusinessFunction(Identifier id) {
		if (id == null) {
			id = _generateID(BusinessFunction.class);
		}
		// The result comes from the UPO factory's getBusinessFunction rather than a local Impl
		// constructor, and a UPO factory is created with null properties on every call. The cast
		// means a non-null Identifier that is not an IRI fails with ClassCastException before the
		// lookup.
		return org.sbpm.upo.factory.Factory.createFactory(null).getBusinessFunction((IRI) id);
	}


	@Override
	public GoalTask createGoalTask() {
		return createGoalTask(_generateID(GoalTask.class));
	}

	@Override
	public WebServiceTask createWebServiceTask() {
		return createWebServiceTask(_generateID(WebServiceTask.class));
	}

	@Override
	public Role createRole() {
		return createRole(_generateID(Role.class));
	}


	@Override
	public Condition createCondition() {
		return createCondition(_generateID(Condition.class));
	}

	@Override
	public MultipleChoice createMultipleChoice() {
		return createMultipleChoice(_generateID(MultipleChoice.class));
	}

	@Override
	public SendMessageEvent createSendMessageEvent() {
		return createSendMessageEvent(_generateID(SendMessageEvent.class));
	}

	@Override
	public ReceiveMessageEvent createReceiveMessageEvent() {
		return createReceiveMessageEvent(_generateID(ReceiveMessageEvent.class));
	}

	@Override
	public ControlflowConnector createControlflowConnector() {
		return createControlflowConnector(_generateID(ControlflowConnector.class));
	}

	/**
	 * SubProcess has its own creator and type name, "SubProcess", separate from createProcess, and
	 * is built by createSubProcess(IRI) into a SubProcessImpl.
	 */
	@Override
	public SubProcess createSubProcess() {
		return createSubProcess(_generateID(SubProcess.class));
	}

	@Override
	public ProcessMediator createProcessMediator() {
		return createProcessMediator(_generateID(ProcessMediator.class));
	}

	/**
	 * MediationProcess likewise uses its own name, "MediationProcess", and its own Impl, not the
	 * Process path.
	 */
	@Override
	public MediationProcess createMediationProcess() {
		return createMediationProcess(_generateID(MediationProcess.class));
	}

	@Override
	public MultipleMergeSynchronise createMultipleMergeSynchronise() {
		return createMultipleMergeSynchronise(_generateID(MultipleMergeSynchronise.class));
	}

	@Override
	public ProcessFragment createProcessFragment() {
		return createProcessFragment(_generateID(ProcessFragment.class));
	}

	/**
	 * A caller-chosen identifier is passed through as given, so actors created this way may sit in
	 * a namespace other than defaultNamespace.
	 */
	@Override
	public Actor createActor(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Actor.class);
		}
		return new ActorImpl(identifier);
	}

	@Override
	public BusinessActivityNonFunctionalProperties createBusinessActivityNonFunctionalProperties() {
		return createBusinessActivityNonFunctionalProperties(_generateID(BusinessActivityNonFunctionalProperties.class));
	}

	/**
	 * The null fallback uses the full simple name "BusinessActivityNonFunctionalProperties" as the
	 * type name.
	 */
	@Override
	public BusinessActivityNonFunctionalProperties createBusinessActivityNonFunctionalProperties(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(BusinessActivityNonFunctionalProperties.class);
		}
		return new BusinessActivityNonFunctionalPropertiesImpl(identifier);
	}

	@Override
	public BusinessProcessMetrics createBusinessProcessMetrics() {
		return createBusinessProcessMetrics(_generateID(BusinessProcessMetrics.class));
	}

	@Override
	public BusinessProcessMetrics createBusinessProcessMetrics(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(BusinessProcessMetrics.class);
		}
		return new BusinessProcessMetricsImpl(identifier);
	}

	@Override
	public BusinessStrategy createBusinessStrategy() {
		return createBusinessStrategy(_generateID(BusinessStrategy.class));
	}

	@Override
	public BusinessStrategy createBusinessStrategy(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(BusinessStrategy.class);
		}
		return new BusinessStrategyImpl(identifier);
	}

	/**
	 * Condition and ConditionalBranch are distinct types; their generated IDs come from
	 * "Condition" and "ConditionalBranch" respectively.
	 */
	@Override
	public Condition createCondition(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Condition.class);
		}
		return new ConditionImpl(identifier);
	}

	@Override
	public ConditionalBranch createConditionalBranch(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ConditionalBranch.class);
		}
		return new ConditionalBranchImpl(identifier);
	}

	@Override
	public ConditionalflowConnector createConditionalflowConnector() {
		return createConditionalflowConnector(_generateID(ConditionalflowConnector.class));
	}

	/**
	 * Note the casing of the type name here, "ConditionalflowConnector", which comes from
	 * getSimpleName and so matches the interface exactly.
	 */
	@Override
	public ConditionalflowConnector createConditionalflowConnector(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ConditionalflowConnector.class);
		}
		return new ConditionalflowConnectorImpl(identifier);
	}

	@Override
	public ControlflowConnector createControlflowConnector(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ControlflowConnector.class);
		}
		return new ControlflowConnectorImpl(identifier);
	}

	@Override
	public DataMediator createDataMediator() {
		return createDataMediator(_generateID(DataMediator.class));
	}

	@Override
	public DataMediator createDataMediator(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(DataMediator.class);
		}
		return new DataMediatorImpl(identifier);
	}

	@Override
	public DataTypeEntity createDataTypeEntity() {
		return createDataTypeEntity(_generateID(DataTypeEntity.class));
	}

	@Override
	public DataTypeEntity createDataTypeEntity(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(DataTypeEntity.class);
		}
		return new DataTypeEntityImpl(identifier);
	}

	@Override
	public DataValueEntity createDataValueEntity() {
		return createDataValueEntity(_generateID(DataValueEntity.class));
	}

	@Override
	public DataValueEntity createDataValueEntity(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(DataValueEntity.class);
		}
		return new DataValueEntityImpl(identifier);
	}

	@Override
	public DeferredChoice createDeferredChoice(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(DeferredChoice.class);
		}
		return new DeferredChoiceImpl(identifier);
	}

	@Override
	public DeferredChoiceMerge createDeferredChoiceMerge(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(DeferredChoiceMerge.class);
		}
		return new DeferredChoiceMergeImpl(identifier);
	}

	@Override
	public Dependency createDependency() {
		return createDependency(_generateID(Dependency.class));
	}

	@Override
	public Dependency createDependency(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Dependency.class);
		}
		return new DependencyImpl(identifier);
	}

	/**
	 * Discriminator, MultipleChoiceDiscriminator and ParallelSplitDiscriminator each have separate
	 * creators, and their IDs are generated from their own simple names.
	 */
	@Override
	public Discriminator createDiscriminator() {
		return createDiscriminator(_generateID(Discriminator.class));
	}

	@Override
	public Discriminator createDiscriminator(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Discriminator.class);
		}
		return new DiscriminatorImpl(identifier);
	}

	@Override
	public EndEvent createEndEvent(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(EndEvent.class);
		}
		return new EndEventImpl(identifier);
	}

	@Override
	public ErrorEvent createErrorEvent() {
		return createErrorEvent(_generateID(ErrorEvent.class));
	}

	@Override
	public ErrorEvent createErrorEvent(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ErrorEvent.class);
		}
		return new ErrorEventImpl(identifier);
	}

	@Override
	public EventBranch createEventBranch(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(EventBranch.class);
		}
		return new EventBranchImpl(identifier);
	}

	@Override
	public ExclusiveChoice createExclusiveChoice(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ExclusiveChoice.class);
		}
		return new ExclusiveChoiceImpl(identifier);
	}

	@Override
	public ExclusiveChoiceMerge createExclusiveChoiceMerge(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ExclusiveChoiceMerge.class);
		}
		return new ExclusiveChoiceMergeImpl(identifier);
	}

	@Override
	public GoalTask createGoalTask(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(GoalTask.class);
		}
		return new GoalTaskImpl(identifier);
	}

	@Override
	public GraphWorkflow createGraphWorkflow() {
		return createGraphWorkflow(_generateID(GraphWorkflow.class));
	}

	@Override
	public GraphWorkflow createGraphWorkflow(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(GraphWorkflow.class);
		}
		return new GraphWorkflowImpl(identifier);
	}

	@Override
	public InterleavedParallelRouting createInterleavedParallelRouting() {
		return createInterleavedParallelRouting(_generateID(InterleavedParallelRouting.class));
	}

	@Override
	public InterleavedParallelRouting createInterleavedParallelRouting(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(InterleavedParallelRouting.class);
		}
		return new InterleavedParallelRoutingImpl(identifier);
	}

	@Override
	public MediationProcess createMediationProcess(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(MediationProcess.class);
		}
		return new MediationProcessImpl(identifier);
	}

	@Override
	public MultiMerge createMultiMerge(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(MultiMerge.class);
		}
		return new MultiMergeImpl(identifier);
	}

	@Override
	public MultipleChoice createMultipleChoice(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(MultipleChoice.class);
		}
		return new MultipleChoiceImpl(identifier);
	}

	@Override
	public MultipleChoiceDiscriminator createMultipleChoiceDiscriminator() {
		return createMultipleChoiceDiscriminator(_generateID(MultipleChoiceDiscriminator.class));
	}

	@Override
	public MultipleChoiceDiscriminator createMultipleChoiceDiscriminator(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(MultipleChoiceDiscriminator.class);
		}
		return new MultipleChoiceDiscriminatorImpl(identifier);
	}

	@Override
	public MultipleChoiceMultiMerge createMultipleChoiceMultiMerge() {
		return createMultipleChoiceMultiMerge(_generateID(MultipleChoiceMultiMerge.class));
	}

	@Override
	public MultipleChoiceMultiMerge createMultipleChoiceMultiMerge(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(MultipleChoiceMultiMerge.class);
		}
		return new MultipleChoiceMultiMergeImpl(identifier);
	}

	@Override
	public MultipleInstantiation createMultipleInstantiation() {
		return createMultipleInstantiation(_generateID(MultipleInstantiation.class));
	}

	@Override
	public MultipleInstantiation createMultipleInstantiation(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(MultipleInstantiation.class);
		}
		return new MultipleInstantiationImpl(identifier);
	}

	@Override
	public MultipleMergeSynchronise createMultipleMergeSynchronise(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(MultipleMergeSynchronise.class);
		}
		return new MultipleMergeSynchroniseImpl(identifier);
	}

	@Override
	public OrderedElement createOrderedElement(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(OrderedElement.class);
		}
		return new OrderedElementImpl(identifier);
	}

	@Override
	public ParallelSplit createParallelSplit(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ParallelSplit.class);
		}
		return new ParallelSplitImpl(identifier);
	}

	/**
	 * The no-argument variant generates from "ParallelSplitDiscriminator" and then calls the IRI
	 * overload below, where the null check is skipped because the ID is already present.
	 */
	@Override
	public ParallelSplitDiscriminator createParallelSplitDiscriminator() {
		return createParallelSplitDiscriminator(_generateID(ParallelSplitDiscriminator.class));
	}

	@Override
	public ParallelSplitDiscriminator createParallelSplitDiscriminator(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ParallelSplitDiscriminator.class);
		}
		return new ParallelSplitDiscriminatorImpl(identifier);
	}

	@Override
	public ParallelSplitSynchronise createParallelSplitSynchronise(
			IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ParallelSplitSynchronise.class);
		}
		return new ParallelSplitSynchroniseImpl(identifier);
	}

	@Override
	public PartnerConstraint createPartnerConstraint() {
		return createPartnerConstraint(_generateID(PartnerConstraint.class));
	}

	@Override
	public PartnerConstraint createPartnerConstraint(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(PartnerConstraint.class);
		}
		return new PartnerConstraintImpl(identifier);
	}

	@Override
	public PartnerInteraction createPartnerInteraction() {
		return createPartnerInteraction(_generateID(PartnerInteraction.class));
	}

	@Override
	public PartnerInteraction createPartnerInteraction(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(PartnerInteraction.class);
		}
		return new PartnerInteractionImpl(identifier);
	}

	@Override
	public ProcessFragment createProcessFragment(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ProcessFragment.class);
		}
		return new ProcessFragmentImpl(identifier);
	}

	@Override
	public ProcessMediator createProcessMediator(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ProcessMediator.class);
		}
		return new ProcessMediatorImpl(identifier);
	}

	@Override
	public ReceiveMessageEvent createReceiveMessageEvent(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(ReceiveMessageEvent.class);
		}
		return new ReceiveMessageEventImpl(identifier);
	}

	@Override
	public Repeat createRepeat(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Repeat.class);
		}
		return new RepeatImpl(identifier);
	}

	/**
	 * Resource follows the common two-step path: generate from "Resource" when needed, then wrap
	 * the IRI in a ResourceImpl.
	 */
	@Override
	public Resource createResource() {
		return createResource(_generateID(Resource.class));
	}

	@Override
	public Resource createResource(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Resource.class);
		}
		return new ResourceImpl(identifier);
	}

	@Override
	public Role createRole(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Role.class);
		}
		return new RoleImpl(identifier);
	}

	@Override
	public SemanticCapability createSemanticCapability() {
		return createSemanticCapability(_generateID(SemanticCapability.class));
	}

	@Override
	public SemanticCapability createSemanticCapability(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(SemanticCapability.class);
		}
		return new SemanticCapabilityImpl(identifier);
	}

	@Override
	public SendMessageEvent createSendMessageEvent(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(SendMessageEvent.class);
		}
		return new SendMessageEventImpl(identifier);
	}

	@Override
	public Sequence createSequence(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Sequence.class);
		}
		return new SequenceImpl(identifier);
	}

	@Override
	public SimpleMerge createSimpleMerge(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(SimpleMerge.class);
		}
		return new SimpleMergeImpl(identifier);
	}

	@Override
	public StartEvent createStartEvent(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(StartEvent.class);
		}
		return new StartEventImpl(identifier);
	}

	@Override
	public SubProcess createSubProcess(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(SubProcess.class);
		}
		return new SubProcessImpl(identifier);
	}

	@Override
	public Synchronisation createSynchronisation(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Synchronisation.class);
		}
		return new SynchronisationImpl(identifier);
	}

	@Override
	public Task createTask(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Task.class);
		}
		return new TaskImpl(identifier);
	}

	@Override
	public TimerEvent createTimerEvent(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(TimerEvent.class);
		}
		return new TimerEventImpl(identifier);
	}

	/**
	 * Generates from "TransactionBoundaries"; the IRI overload below applies the usual null
	 * fallback.
	 */
	@Override
	public TransactionBoundaries createTransactionBoundaries() {
		return createTransactionBoundaries(_generateID(TransactionBoundaries.class));
	}

	@Override
	public TransactionBoundaries createTransactionBoundaries(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(TransactionBoundaries.class);
		}
		return new TransactionBoundariesImpl(identifier);
	}

	@Override
	public UnconditionalBranch createUnconditionalBranch() {
		return createUnconditionalBranch(_generateID(UnconditionalBranch.class));
	}

	@Override
	public UnconditionalBranch createUnconditionalBranch(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(UnconditionalBranch.class);
		}
		return new UnconditionalBranchImpl(identifier);
	}

	@Override
	public WebServiceTask createWebServiceTask(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(WebServiceTask.class);
		}
		return new WebServiceTaskImpl(identifier);
	}

	@Override
	public While createWhile(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(While.class);
		}
		return new WhileImpl(identifier);
	}

	@Override
	public Workflow createWorkflow() {
		return createWorkflow(_generateID(Workflow.class));
	}

	/**
	 * Workflow and GraphWorkflow are separate creators; a null here produces an ID generated from
	 * "Workflow", not "GraphWorkflow".
	 */
	@Override
	public Workflow createWorkflow(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(Workflow.class);
		}
		return new WorkflowImpl(identifier);
	}

	@Override
	public BusinessPolicy createBusinessPolicy() {
		return createBusinessPolicy(_generateID(BusinessPolicy.class));
	}

	/**
	 * The last creator follows the same rule: null gives an ID generated from "BusinessPolicy" and
	 * the current namespace.
	 */
	@Override
	public BusinessPolicy createBusinessPolicy(IRI identifier) {
		if (identifier == null){
			identifier = _generateID(BusinessPolicy.class);
		}
		return new BusinessPolicyImpl(identifier);
	}

	/**
	 * Only getSimpleName of the raw Class is used, and defaultNamespace is read at call time. For
	 * Task.class the call becomes Utils.generateInstanceID("Task", defaultNamespace).
	 */
	private IRI _generateID(Class type){
		return Utils.generateInstanceID(type.getSimpleName(), defaultNamespace);
	}
	
}
