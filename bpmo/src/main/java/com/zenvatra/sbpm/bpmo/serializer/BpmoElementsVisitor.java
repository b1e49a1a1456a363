/*
 * Turns an in-memory BPMO process model into WSML instances held in one ontology by walking the
 * object graph. The generic visit method uses reflection to pick a public visit<SimpleClassName>
 * method for each object. That method asks Utils.createInstance for an instance of a fixed concept
 * and, when one comes back, fills in attributes, recursing through visit for every referenced
 * object. The _pool map ties each model object to its instance identifier, so a parent always
 * visits a child first and then links to it by looking the child up there. UPO entities are only
 * collected, never turned into instances. setInstanceHolder must run before any visit, because
 * every instance is created in the ontology it sets.
 */
package com.zenvatra.sbpm.bpmo.serializer;

import com.zenvatra.sbpm.bpmo.ActorImpl;
import com.zenvatra.sbpm.bpmo.BranchImpl;
import com.zenvatra.sbpm.bpmo.BusinessActivityNonFunctionalPropertiesImpl;
import com.zenvatra.sbpm.bpmo.BusinessPolicyImpl;
import com.zenvatra.sbpm.bpmo.BusinessProcessMetricsImpl;
import com.zenvatra.sbpm.bpmo.BusinessStrategyImpl;
import com.zenvatra.sbpm.bpmo.ConditionImpl;
import com.zenvatra.sbpm.bpmo.ConditionalBranchImpl;
import com.zenvatra.sbpm.bpmo.ConditionalflowConnectorImpl;
import com.zenvatra.sbpm.bpmo.ControlflowConnectorImpl;
import com.zenvatra.sbpm.bpmo.DataEntityImpl;
import com.zenvatra.sbpm.bpmo.DataMediatorImpl;
import com.zenvatra.sbpm.bpmo.DeferredChoiceImpl;
import com.zenvatra.sbpm.bpmo.DeferredChoiceMergeImpl;
import com.zenvatra.sbpm.bpmo.DependencyImpl;
import com.zenvatra.sbpm.bpmo.DiscriminatorImpl;
import com.zenvatra.sbpm.bpmo.EndEventImpl;
import com.zenvatra.sbpm.bpmo.ErrorEventImpl;
import com.zenvatra.sbpm.bpmo.EventBranchImpl;
import com.zenvatra.sbpm.bpmo.EventImpl;
import com.zenvatra.sbpm.bpmo.ExclusiveChoiceImpl;
import com.zenvatra.sbpm.bpmo.ExclusiveChoiceMergeImpl;
import com.zenvatra.sbpm.bpmo.GoalTaskImpl;
import com.zenvatra.sbpm.bpmo.GraphWorkflowImpl;
import com.zenvatra.sbpm.bpmo.IncomingFlowImpl;
import com.zenvatra.sbpm.bpmo.InterleavedParallelRoutingImpl;
import com.zenvatra.sbpm.bpmo.MediationProcessImpl;
import com.zenvatra.sbpm.bpmo.MediatorImpl;
import com.zenvatra.sbpm.bpmo.MessageEventImpl;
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
import com.zenvatra.sbpm.bpmo.WorkflowElementImpl;
import com.zenvatra.sbpm.bpmo.WorkflowImpl;
import com.zenvatra.sbpm.bpmo.common.Constants;
import com.zenvatra.sbpm.bpmo.common.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import org.omwg.ontology.Concept;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.omwg.ontology.Type;
import org.omwg.ontology.Value;
import org.omwg.ontology.WsmlDataType;
import org.sbpm.bpmo.Branch;
import org.sbpm.bpmo.BusinessActivity;
import org.sbpm.bpmo.BusinessPolicy;
import org.sbpm.bpmo.BusinessProcessMetrics;
import org.sbpm.bpmo.BusinessStrategy;
import org.sbpm.bpmo.ConditionalBranch;
import org.sbpm.bpmo.ConditionalflowConnector;
import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.DataEntity;
import org.sbpm.bpmo.DataTypeEntity;
import org.sbpm.bpmo.DataValueEntity;
import org.sbpm.bpmo.Event;
import org.sbpm.bpmo.EventBranch;
import org.sbpm.bpmo.Loop;
import org.sbpm.bpmo.Mediator;
import org.sbpm.bpmo.MessageEvent;
import org.sbpm.bpmo.OrderedElement;
import org.sbpm.bpmo.PartnerInteraction;
import org.sbpm.bpmo.Resource;
import org.sbpm.bpmo.UnconditionalBranch;
import org.sbpm.bpmo.Workflow;
import org.sbpm.bpmo.WorkflowElement;
import org.sbpm.upo.BusinessDomain;
import org.sbpm.upo.BusinessFunction;
import org.sbpm.upo.BusinessProcessGoal;
import org.sbpm.upo.UPOEntity;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.factory.DataFactory;
import org.wsmo.factory.Factory;

/**
 * One visitor holds the state of a traversal: the target ontology, the pool of identifiers and the
 * collected UPO entities. All visit and populate methods read and write these same fields.
 */
public class BpmoElementsVisitor {
	/**
	 * Ontology that receives every instance created during a session; null until setInstanceHolder
	 * runs, and replaced each time it runs again.
	 */
	private Ontology instancesHolder;
	
	/**
	 * Builds the WSML data values written as attributes: strings for names and texts, an integer
	 * for the order of an ordered element, and date-times for timers.
	 */
	private DataFactory dataFactory;
	
	/**
	 * UPO entities met during traversal; they get no instance here. Being a set, an entity visited
	 * several times is kept once under its equals and hashCode.
	 */
	private Set<UPOEntity> upoEntities;
	
	/**
	 * Maps each visited model object to the identifier of its instance. It is passed to
	 * Utils.createInstance, and every link written after visit(child) reads the child's identifier
	 * back with _pool.get, so a link depends on the child having been visited in the same session.
	 * Being a HashMap, lookups use the model objects' equals and hashCode.
	 */
	private Map<Object, Identifier> _pool;
	
	/**
	 * Starts with an empty pool and an empty set but no ontology, so setInstanceHolder has to be
	 * called before the first visit.
	 */
	public BpmoElementsVisitor() {
		_pool = new HashMap<Object, Identifier>();
		dataFactory = Factory.createDataFactory(null);
		upoEntities = new HashSet<UPOEntity>();
	}
	
	/**
	 * Begins a session: a new instance ontology, built by Utils from resultIdentifier, replaces
	 * the previous one. Only the pool is cleared here; UPO entities collected in earlier sessions
	 * stay in the set until cleanup runs.
	 */
	public void setInstanceHolder(
			String resultIdentifier) {
		
		instancesHolder = Utils.createInstanceOntology(resultIdentifier);
		
		// clean the pool of all object id-s every time a session is initialized.
		_pool.clear();
	}
	
	/**
	 * Returns the ontology filled by the visits of the current session, or null if no session was
	 * started.
	 */
	public Ontology getInstancesHolder() {
		return instancesHolder;
	}
	
	/**
	 * Returns a new array sized to the set, so changing the array leaves the set alone; with
	 * nothing collected it is empty. The order follows HashSet iteration, not the order of
	 * visiting.
	 */
	public UPOEntity[] listUPOEntities() {
		return upoEntities.toArray(new UPOEntity[upoEntities.size()]);
	}
	
	/**
	 * Clears both the pool and the collected UPO entities but keeps the ontology, so
	 * getInstancesHolder still returns the last result afterwards.
	 */
	void cleanup() {
		if (_pool != null) {
			_pool.clear();
		}
		if (upoEntities != null) {
			upoEntities.clear();
		}
	}

	/**
	 * Single entry point for every object, including all recursion from the visit and populate
	 * methods. A UPOEntity is only recorded and never dispatched, so it gets no instance and no
	 * entry in the pool.
	 */
	public void visit(Object object) {
		if (object instanceof UPOEntity) {
			upoEntities.add((UPOEntity) object);
			return;
		}
		
		// look up "visit<SimpleClassName>" walking up the class hierarchy
		Class classDef = object.getClass();
		Method visitMethod = null;
		// getMethod matches exact parameter types, so each step tries the current class both in
		// the name and as the parameter. For example, a class X with no public visitX(X) falls
		// back to the visit method named after its superclass, and so on up to, but not including,
		// Object. Interfaces are never tried, and only public methods are found, so the private
		// populate helpers can never be chosen.
		while(visitMethod == null && classDef != Object.class) {

			// The simple name is the part after the last dot of the full name;
			// com.zenvatra.sbpm.bpmo.TaskImpl gives visitTaskImpl.
			String methodName = classDef.getName();
			methodName = "visit" + methodName.substring(methodName.lastIndexOf('.') + 1);

			try {
				visitMethod = this.getClass().getMethod(methodName, classDef);
			} catch (NoSuchMethodException e1) {
				// Moving to the superclass is what ends the loop at Object.class when nothing
				// matched.
				classDef = classDef.getSuperclass();
			}
		}	
		
		// No typed method matched anywhere in the hierarchy, so visitObject is used; it only
		// prints a warning.
		if (visitMethod == null) {
			try {
				visitMethod = this.getClass().getMethod("visitObject", Object.class);
			} catch (Exception e) {
			}
		}
		
		// Reflection wraps any exception from the chosen method; it is printed and swallowed here.
		// A failure inside a nested visit therefore returns control to the caller, which goes on
		// writing its own attributes.
		try {
			visitMethod.invoke(this, object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

  	/**
  	 * A null instance stops the method before any attribute or child is touched; most visit
  	 * methods below follow the same guard.
  	 */
  	public void visitProcessImpl(ProcessImpl item) {
		Instance inst = Utils.createInstance(item, 
							Constants.PROCESS_ID, 
							instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateProcessProperties(item, inst);
	}
	
	/**
	 * A subprocess gets all process attributes and, in addition, the hasHomeProcess link that
	 * workflow elements carry.
	 */
	public void visitSubProcessImpl(SubProcessImpl item) {
		Instance inst = Utils.createInstance(item, 
							Constants.SUB_PROCESS_ID,
							instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateProcessProperties(item, inst);
		populateWorkflowElementProperties(item, inst);
	}
	
	public void visitWorkflowImpl(WorkflowImpl item) {
		Instance inst = Utils.createInstance(item, 
							Constants.WORKFLOW_ID, 
							instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowProperties(item, inst);
	}
	
	/**
	 * After the links shared with plain workflows, the end element is visited first, so its
	 * identifier is already in the pool when hasEndElement is written.
	 */
	public void visitGraphWorkflowImpl(GraphWorkflowImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.GRAPH_WORKFLOW_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}
		populateWorkflowProperties(item, inst);
		
		if (item.getEndElement() != null) {
			visit(item.getEndElement());
			Utils.setAttribute(inst,
					"hasEndElement", 
					Utils.getFactory().getInstance(_pool.get(item.getEndElement())));
		}

	}
	
	/**
	 * Shared by both workflow kinds: the home process and the workflow element are each visited,
	 * then linked by the identifier the pool holds for them.
	 */
	private void populateWorkflowProperties(Workflow item, Instance inst) {
		if (item.getHomeProcess() != null) {
			visit(item.getHomeProcess());
			Utils.setAttribute(inst,
					"hasHomeProcess", 
					Utils.getFactory().getInstance(_pool.get(item.getHomeProcess())));
		}
		if (item.getWorkflowElement() != null) {
			visit(item.getWorkflowElement());
			Utils.setAttribute(inst,
					"hasWorkflowElement", 
					Utils.getFactory().getInstance(_pool.get(item.getWorkflowElement())));
		}
	}
	  
	/**
	 * Used when dispatch finds no more specific workflow-element method; it writes only the
	 * home-process link.
	 */
	public void visitWorkflowElementImpl(WorkflowElementImpl item) {
		Instance inst = Utils.createInstance(item, 
							Constants.WORKFLOW_ELEMENT_ID,
							instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
	}
	
	/**
	 * Strategies, metrics, policies and resources get only an instance of their concept, with no
	 * attributes of their own.
	 */
	public void visitBusinessStrategyImpl(BusinessStrategyImpl item) {
		Utils.createInstance(item, 
				Constants.BUSINESS_STRATEGY_ID, 
				instancesHolder, _pool);
	}
	
	public void visitBusinessProcessMetricsImpl(BusinessProcessMetricsImpl item) {
		Utils.createInstance(item, 
				Constants.BUSINESS_PROCESS_METRICS_ID,  
				instancesHolder, _pool);
	}
	
	public void visitBusinessPolicyImpl(BusinessPolicyImpl item) {
		Utils.createInstance(item, 
				Constants.BUSINESS_POLICY_ID, 
				instancesHolder, _pool);
	}
	
	/**
	 * All task attributes come from populateTaskProperties, which the goal-task and
	 * web-service-task methods also call before adding their own link.
	 */
	public void visitTaskImpl(TaskImpl item) {
		Instance inst = Utils.createInstance(item, 
							Constants.TASK_ID,
							instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateTaskProperties(item, inst);
	}
	
	/**
	 * Timer events first get the attributes shared by all events: home process, name and
	 * description.
	 */
	public void visitTimerEventImpl(TimerEventImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.TIMER_EVENT_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateEventProperties(item, inst);
		
		// getTimezone is an offset in minutes, split here into hours and minutes. For example,
		// +05:30 gives 330, so 5 and 30. Java division truncates toward zero, so -01:30 gives -90,
		// so -1 and -30, and both parts carry the sign. getSecond is whole seconds only;
		// fractional seconds are not passed on. A timer with no time zone is written with a zero
		// offset.
		for (XMLGregorianCalendar timer : item.listTimers()) {
			int timezone = (timer.getTimezone() == DatatypeConstants.FIELD_UNDEFINED) ? 0 : timer.getTimezone();
			Utils.setAttribute(inst,
					"hasTimer", 
					dataFactory.createWsmlDateTime(
							timer.getYear(), 
							timer.getMonth(), 
							timer.getDay(), 
							timer.getHour(), 
							timer.getMinute(), 
							timer.getSecond(), 
							timezone / 60, 
							timezone % 60));			
		}
	}
	
	/**
	 * The error message is written as a plain WSML string, and only when it is set.
	 */
	public void visitErrorEventImpl(ErrorEventImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.ERROR_EVENT_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateEventProperties(item, inst);
		
		if (item.getErrorMessage() != null) {
			Utils.setAttribute(inst,
				"hasMessage", 
				dataFactory.createWsmlString(item.getErrorMessage()));
		}
	}
	
	/**
	 * Each event branch is visited and then linked with hasEventBranch, in the order the list
	 * returns them.
	 */
	public void visitDeferredChoiceMergeImpl(
			DeferredChoiceMergeImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.DEFERRED_CHOICE_MERGE_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (EventBranch branch : item.listEventBranches()) {
			visit(branch);
			Utils.setAttribute(inst,
					"hasEventBranch", 
					Utils.getFactory().getInstance(
							_pool.get(branch)));	
		}
	}

	/**
	 * The discriminator and multi-merge variants of multiple choice share this shape:
	 * workflow-element links first, then one hasConditionalBranch link per branch in list order.
	 */
	public void visitMultipleChoiceDiscriminatorImpl(
			MultipleChoiceDiscriminatorImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.MULTIPLE_CHOICE_DISCRIMINATOR_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ConditionalBranch branch : item.listConditionalBranches()) {
			visit(branch);
			Utils.setAttribute(inst,
					"hasConditionalBranch", 
					Utils.getFactory().getInstance(
							_pool.get(branch)));	
		}
	}

	public void visitMultipleChoiceMultiMergeImpl(
			MultipleChoiceMultiMergeImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.MULTIPLE_CHOICE_MULTI_MERGE_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ConditionalBranch branch : item.listConditionalBranches()) {
			visit(branch);
			Utils.setAttribute(inst,
					"hasConditionalBranch", 
					Utils.getFactory().getInstance(
							_pool.get(branch)));	
		}
	}
	
	/**
	 * Unconditional branches are linked through hasBranch, the same attribute the parallel split
	 * synchronise method uses.
	 */
	public void visitParallelSplitDiscriminatorImpl(
			ParallelSplitDiscriminatorImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.PARALLEL_SPLIT_DISCRIMINATOR_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (UnconditionalBranch branch : item.listBranches()) {
			visit(branch);
			Utils.setAttribute(inst,
					"hasBranch", 
					Utils.getFactory().getInstance(_pool.get(branch)));
		}
	}
	
	/**
	 * Conditional branches come first and the default branch last. Each one is visited before its
	 * pooled identifier is read, so the link always points to an instance created in this session.
	 */
	public void visitExclusiveChoiceMergeImpl(
			ExclusiveChoiceMergeImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.EXCLUSIVE_CHOICE_MERGE_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ConditionalBranch branch : item.listConditionalBranches()) {
			visit(branch);
			Utils.setAttribute(inst,
					"hasConditionalBranch", 
					Utils.getFactory().getInstance(_pool.get(branch)));
		}
		if (item.getDeafultBranch() != null) {
			visit(item.getDeafultBranch());
			Utils.setAttribute(inst,
					"hasDefaultBranch", 
					Utils.getFactory().getInstance(_pool.get(item.getDeafultBranch())));
		}
	}
	
	/**
	 * Same shape as the parallel split discriminator, differing only in the concept of the created
	 * instance.
	 */
	public void visitParallelSplitSynchroniseImpl(
			ParallelSplitSynchroniseImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.PARALLEL_SPLIT_SYNCH_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (UnconditionalBranch branch : item.listBranches()) {
			visit(branch);
			Utils.setAttribute(inst,
					"hasBranch", 
					Utils.getFactory().getInstance(_pool.get(branch)));
		}
	}
	
	/**
	 * Each ordered element is visited and linked in list order; any order number lives on the
	 * element instance itself, as visitOrderedElementImpl writes it.
	 */
	public void visitSequenceImpl(SequenceImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.SEQUENCE_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (OrderedElement el : item.listOrderedElements()) {
			visit(el);
			Utils.setAttribute(inst,
					"hasOrderedElement", 
					Utils.getFactory().getInstance(_pool.get(el)));
		}
	}
	
	/**
	 * Repeat and While differ only in the concept used; both write their condition and executed
	 * element through populateLoopProperties.
	 */
	public void visitRepeatImpl(RepeatImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.REPEAT_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateLoopProperties(item, inst);
	}
	
	public void visitWhileImpl(WhileImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.WHILE_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateLoopProperties(item, inst);
	}
	
	/**
	 * The branch methods link the branch's element through populateBranchProperties; subtypes then
	 * add their own condition, event or order.
	 */
	public void visitBranchImpl(BranchImpl item) {
		Instance inst = Utils.createInstance(
					item, 
					Constants.BRANCH_ID,
					instancesHolder, _pool);
		populateBranchProperties(item, inst);
	}
	
	/**
	 * The condition is visited so that its own instance carries the expression text, and is then
	 * linked with hasCondition.
	 */
	public void visitConditionalBranchImpl(ConditionalBranchImpl item) {
		Instance inst = Utils.createInstance(item, 
					Constants.CONDITIONAL_BRANCH_ID,
					instancesHolder, _pool);
		populateBranchProperties(item, inst);
		
		if (item.getCondition() != null) {
			visit(item.getCondition());
			Utils.setAttribute(inst,
					"hasCondition", 
					Utils.getFactory().getInstance(_pool.get(item.getCondition())));
		}
	}
	
	/**
	 * The event that selects this branch is visited and linked after the element the branch leads
	 * to.
	 */
	public void visitEventBranchImpl(EventBranchImpl item) {
		Instance inst = Utils.createInstance(item,
					Constants.EVENT_BRANCH_ID,
					instancesHolder, _pool);
		populateBranchProperties(item, inst);

		if (item.getEvent() != null) {
			visit(item.getEvent());
			Utils.setAttribute(inst,
					"hasEvent", 
					Utils.getFactory().getInstance(_pool.get(item.getEvent())));
		}
	}
	
	public void visitOrderedElementImpl(OrderedElementImpl item) {
		Instance inst = Utils.createInstance(item, 
					Constants.ORDERED_ELEMENT_ID,
					instancesHolder, _pool);
		populateBranchProperties(item, inst);
		
		// The order is turned into a WSML integer through its decimal string; an order of 3
		// becomes "3" and then the integer 3.
		Utils.setAttribute(inst,
				"hasOrder", 
				dataFactory.createWsmlInteger(Integer.toString(item.getOrder())));
	}
	
	public void visitUnconditionalBranchImpl(UnconditionalBranchImpl item) {
		Instance inst = Utils.createInstance(item, 
				Constants.UNCONDITIONAL_BRANCH_ID,
				instancesHolder, _pool);
		populateBranchProperties(item, inst);
	}
	
	/**
	 * Shared by all branch kinds: the single element a branch leads to is visited and then linked
	 * with hasElement.
	 */
	private void populateBranchProperties(Branch item, Instance inst) {
		if (item.getElement() != null) {
			visit(item.getElement());
			Utils.setAttribute(inst,
					"hasElement", 
					Utils.getFactory().getInstance(_pool.get(item.getElement())));
		}
	}
	
	/**
	 * Connectors leaving a deferred choice are plain control-flow connectors; each one is visited
	 * and linked with hasOutgoingConnector.
	 */
	public void visitDeferredChoiceImpl(DeferredChoiceImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.DEFERRED_CHOICE_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ControlflowConnector conn : item.listOutgoingConnectors()) {
			visit(conn);
			Utils.setAttribute(inst,
					"hasOutgoingConnector", 
					Utils.getFactory().getInstance(_pool.get(conn)));
		}
	}
	
	/**
	 * Exclusive choice lists conditional connectors, plus one optional default connector that is
	 * linked after them under its own attribute.
	 */
	public void visitExclusiveChoiceImpl(ExclusiveChoiceImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.EXCLUSIVE_CHOICE_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ConditionalflowConnector conn : item.listOutgoingConnectors()) {
			visit(conn);
			Utils.setAttribute(inst,
					"hasOutgoingConnector", 
					Utils.getFactory().getInstance(_pool.get(conn)));
		}
		
		if (item.getDefaultOutgoingConnector() != null) {
			visit(item.getDefaultOutgoingConnector());
			Utils.setAttribute(inst,
					"hasDefaultOutgoingConnector", 
					Utils.getFactory().getInstance(
							_pool.get(item.getDefaultOutgoingConnector())));
		}
	}

	/**
	 * Parallel split and interleaved routing list plain connectors, while multiple choice and
	 * multiple instantiation list conditional ones; all four use hasOutgoingConnector.
	 */
	public void visitParallelSplitImpl(ParallelSplitImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.PARALLEL_SPLIT_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ControlflowConnector conn : item.listOutgoingConnectors()) {
			visit(conn);
			Utils.setAttribute(inst,
					"hasOutgoingConnector", 
					Utils.getFactory().getInstance(_pool.get(conn)));
		}
	}
	
	public void visitMultipleChoiceImpl(MultipleChoiceImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.MULTIPLE_CHOICE_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ConditionalflowConnector conn : item.listOutgoingConnectors()) {
			visit(conn);
			Utils.setAttribute(inst,
					"hasOutgoingConnector", 
					Utils.getFactory().getInstance(_pool.get(conn)));
		}
	}
	
	public void visitMultipleInstantiationImpl(MultipleInstantiationImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.MULTIPLE_INSTANTIATION_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ConditionalflowConnector conn : item.listOutgoingConnectors()) {
			visit(conn);
			Utils.setAttribute(inst,
					"hasOutgoingConnector", 
					Utils.getFactory().getInstance(_pool.get(conn)));
		}
	}

	public void visitInterleavedParallelRoutingImpl(
			InterleavedParallelRoutingImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.INTERLEAVING_PAR_ROUTING_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateWorkflowElementProperties(item, inst);
		
		for (ControlflowConnector conn : item.listOutgoingConnectors()) {
			visit(conn);
			Utils.setAttribute(inst,
					"hasOutgoingConnector", 
					Utils.getFactory().getInstance(_pool.get(conn)));
		}
	}
	
	/**
	 * The merge and synchronisation elements describe only their incoming side, through
	 * populateIncomingflowProperties.
	 */
	public void visitSimpleMergeImpl(SimpleMergeImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.SIMPLE_MERGE_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateIncomingflowProperties(item, inst);
	}
	
	public void visitMultiMergeImpl(MultiMergeImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.MULTI_MERGE_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateIncomingflowProperties(item, inst);
	}
	
	public void visitMultipleMergeSynchroniseImpl(
			MultipleMergeSynchroniseImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.MULTIPLE_MERGE_SYNCH_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateIncomingflowProperties(item, inst);
	}
	
	public void visitDiscriminatorImpl(DiscriminatorImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.DISCRIMINATOR_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateIncomingflowProperties(item, inst);
	}

	public void visitSynchronisationImpl(SynchronisationImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.SYNCH_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateIncomingflowProperties(item, inst);
	}

	/**
	 * Actors carry only a name and a description, each written when it is not null.
	 */
	public void visitActorImpl(ActorImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.ACTOR_ID,
						instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}
		
		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName", dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst,
					"hasDescription", dataFactory.createWsmlString(item.getDescription()));
		}
	}
	
	public void visitStartEventImpl(StartEventImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.START_EVENT_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateEventProperties(item, inst);
	}

	public void visitEndEventImpl(EndEventImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.END_EVENT_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateEventProperties(item, inst);
	}

	public void visitEventImpl(EventImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.EVENT_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateEventProperties(item, inst);
	}
	
	/**
	 * The WSMO goal is stored as the string form of its identifier, not as a link to an instance,
	 * so no instance is created for the goal itself.
	 */
	public void visitGoalTaskImpl(GoalTaskImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.GOAL_TASK_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateTaskProperties(item, inst);
		
		if ( item.getWsmoGoal() != null ) {
			Utils.setAttribute(inst,
					"hasWSMOGoal", dataFactory.createWsmlString(item.getWsmoGoal().getIdentifier().toString()));
		}
	}

	/**
	 * The WSMO web service is likewise stored as its identifier string after the common task
	 * attributes.
	 */
	public void visitWebServiceTaskImpl(WebServiceTaskImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.WS_TASK_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateTaskProperties(item, inst);

		if ( item.getWsmoWebService() != null ) {
			Utils.setAttribute(inst,
					"hasWSMOWebService", 
					dataFactory.createWsmlString(item.getWsmoWebService().getIdentifier().toString()));
		}
	}
	
	/**
	 * Roles, like actors, carry only a name and a description.
	 */
	public void visitRoleImpl(RoleImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.ROLE_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		
		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName", 
					dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst,
					"hasDescription", 
					dataFactory.createWsmlString(item.getDescription()));
		}
	}
	
	/**
	 * Resources get an instance of their concept and nothing more.
	 */
	public void visitResourceImpl(ResourceImpl item) {
		Utils.createInstance(item, 
				Constants.RESOURCE_ID,
				instancesHolder, _pool);
	}
	
	/**
	 * The expression text is stored as a string exactly as the condition returns it.
	 */
	public void visitConditionImpl(ConditionImpl item) {
		Instance inst =
			Utils.createInstance(item, 
				Constants.CONDITION_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		if (item.getExpression() != null) {
			Utils.setAttribute(inst,
					"hasExpression", 
					dataFactory.createWsmlString(item.getExpression()));
		}
	}

	/**
	 * The description goes to hasSemanticDescription, not to the hasDescription attribute used by
	 * other elements.
	 */
	public void visitSemanticCapabilityImpl(SemanticCapabilityImpl item) {
		Instance inst =
			Utils.createInstance(item, 
				Constants.SEMANTIC_CAPABILITY_ID,
				instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst,
					"hasSemanticDescription", 
					dataFactory.createWsmlString(item.getDescription()));
		}
	}

	/**
	 * Send events add the receiving partner and the requested capability to the attributes shared
	 * by all message events.
	 */
	public void visitSendMessageEventImpl(SendMessageEventImpl item) {
		Instance inst = Utils.createInstance(item, 
							Constants.SEND_MESSAGE_EVENT_ID, 
							instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateMessageEventProperties(item, inst);
		
		if (item.getMessageTo() != null) {
			visit(item.getMessageTo());
			Utils.setAttribute(inst,
					"messageTo", 
					Utils.getFactory().getInstance(
							_pool.get(item.getMessageTo())));
		}
		
		if (item.getRequestedCapability() != null) {
			visit(item.getRequestedCapability());
			Utils.setAttribute(inst,
					"requestsCapability", 
					Utils.getFactory().getInstance(
								_pool.get(item.getRequestedCapability())));	
		}
	}

	/**
	 * Receive events mirror send events, with the sending partner and the provided capability.
	 */
	public void visitReceiveMessageEventImpl(ReceiveMessageEventImpl item) {
		Instance inst = Utils.createInstance(item, 
							Constants.RECEIVE_MESSAGE_EVENT_ID, 
							instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateMessageEventProperties(item, inst);
		
		if (item.getMessageFrom() != null) {
			visit(item.getMessageFrom());
			Utils.setAttribute(inst,
					"messageFrom", 
					Utils.getFactory().getInstance(
							_pool.get(item.getMessageFrom())));
		}
		
		if (item.getProvidedCapability() != null) {
			visit(item.getProvidedCapability());
			Utils.setAttribute(inst,
					"providesCapability", 
					Utils.getFactory().getInstance(
							_pool.get(item.getProvidedCapability())));
		}
	}
	
	/**
	 * A plain message event carries only the shared message-event attributes.
	 */
	public void visitMessageEventImpl(MessageEventImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.MESSAGE_EVENT_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateMessageEventProperties(item, inst);
	}

	/**
	 * A plain connector links its source and target, plus its home process.
	 */
	public void visitControlflowConnectorImpl(
						ControlflowConnectorImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.CONTROLFLOW_CONN_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateControlflowConnectorProperties(item, inst);
	}

	/**
	 * A dependency is a connector that also carries its own name and description.
	 */
	public void visitDependencyImpl(DependencyImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.DEPENDENCY_CONN_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateControlflowConnectorProperties(item, inst);
		
		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName", 
					dataFactory.createWsmlString(item.getName()));
		}

		if (item.getDescription() != null) {
			Utils.setAttribute(inst,
					"hasDescription", 
					dataFactory.createWsmlString(item.getDescription()));
		}
	}

	/**
	 * Conditional connectors add the condition to the plain connector attributes.
	 */
	public void visitConditionalflowConnectorImpl(
			ConditionalflowConnectorImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.CONDITIONALFLOW_CONN_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		populateConditionalflowConnectorProperties(item, inst);
	}

	/**
	 * Name and description are written first; what goes into hasContent then depends on the kind
	 * of data entity.
	 */
	public void visitDataEntityImpl(DataEntityImpl item) {
		Instance inst = Utils.createInstance(item, 
						Constants.DATA_ENTITY_ID,
						instancesHolder, _pool);
		if (inst == null) {
			return;
		}
		
		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName", dataFactory.createWsmlString(item.getName()));
		}

		if (item.getDescription() != null) {
			Utils.setAttribute(inst,
					"hasDescription", dataFactory.createWsmlString(item.getDescription()));
		}
		
		if (item instanceof DataTypeEntity) {
			Type type = ((DataTypeEntity)item).getContentType();
			if (type != null) {
				String contentValue = null;
				// A concept content type is stored by its identifier; any other type is cast to a
				// WSML data type and stored by its IRI, both as strings.
				if (type instanceof Concept) {
					contentValue = ((Concept)type).getIdentifier().toString();
				} else {
					contentValue = ((WsmlDataType)type).getIRI().toString();
				}
				Utils.setAttribute(inst, "hasContent", dataFactory.createWsmlString(contentValue));
			}
		} else if (item instanceof DataValueEntity) {
			Value val = ((DataValueEntity)item).getValue();
			if (val != null) {
				Utils.setAttribute(inst, "hasContent", val);
			}
		}
	}

	public void visitProcessFragmentImpl(ProcessFragmentImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.PROCESS_FRAGMENT_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}
		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName",
					dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst, "hasDescription", dataFactory
					.createWsmlString(item.getDescription()));
		}
		// Workflow elements are linked under hasWorkflowElements, plural, unlike the single
		// workflow-element link of a workflow.
		for (WorkflowElement wflow : item.listWorkflowElements()) {
			visit(wflow);
			Utils.setAttribute(inst, "hasWorkflowElements", Utils.getFactory().getInstance(
					_pool.get(wflow)));
		}
		// The goal is not passed to visit here, so it is neither added to upoEntities nor looked
		// up in the pool; it is linked through its own instance identity.
		if (item.getBusinessProcessGoal() != null) {
			Utils.setAttribute(inst, "hasBusinessProcessGoal", Utils
					.getFactory().getInstance(
							item.getBusinessProcessGoal().getInstanceIdentity()));
		}
		// Connectors are visited so their instances exist, but the fragment instance itself gets
		// no attribute for them.
		for (ControlflowConnector conn : item.listControlflowConnectors()) {
			visit(conn);
		}
	}

	/**
	 * A plain mediator carries only name and description.
	 */
	public void visitMediatorImpl(MediatorImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.MEDIATOR_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}

		populateMediatorProperties(item, inst);
	}

	public void visitPartnerConstraintImpl(PartnerConstraintImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.PARTNER_CONSTRAINT_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}

		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName", dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst, "hasDescription", dataFactory
					.createWsmlString(item.getDescription()));
		}

		// Each partner interaction is visited and linked under ValidForPartnerInteraction, spelled
		// with a capital V.
		for (PartnerInteraction interaction : item
				.listPartnerInteractions()) {
			visit(interaction);

			Utils.setAttribute(inst, "ValidForPartnerInteraction", Utils
					.getFactory().getInstance(
							_pool.get(interaction)));
		}
	}

	/**
	 * Transaction boundaries carry only a name and a description.
	 */
	public void visitTransactionBoundariesImpl(
			TransactionBoundariesImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.TRANSACTIONAL_BOUNDARIES_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}

		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName",
					dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst, "hasDescription", dataFactory
					.createWsmlString(item.getDescription()));
		}
	}

	public void visitPartnerInteractionImpl(
			PartnerInteractionImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.PARTNER_INTERACTION_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}

		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName",
					dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst, "hasDescription", dataFactory
					.createWsmlString(item.getDescription()));
		}
	}

	/**
	 * Besides name and description, it links the mediation process, one source and every target,
	 * and writes each SWS mediator IRI as a string without visiting anything.
	 */
	public void visitProcessMediatorImpl(ProcessMediatorImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.PROCESS_MEDIATOR_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}
		
		populateMediatorProperties(item, inst);
		if (item.getMediationProcess() != null) {
			visit(item.getMediationProcess());
			Utils.setAttribute(inst, "hasMediationProcess",
					Utils.getFactory().getInstance(
							_pool.get(item.getMediationProcess())));
		}
		if (item.getSource() != null) {
			visit(item.getSource());
			Utils.setAttribute(inst, "hasSource",
					Utils.getFactory().getInstance(
							_pool.get(item.getSource())));
		}
		for (org.sbpm.bpmo.Process target : item.listTargets()) {
			visit(target);
			Utils.setAttribute(inst, "hasTarget",
					Utils.getFactory().getInstance(
							_pool.get(target)));
		}
		for (IRI medServiceID : item.listSWSMediators()) {
			Utils.setAttribute(inst, "hasSWSMediator",
					dataFactory.createWsmlString(medServiceID.toString()));
		}
	}

	/**
	 * Source, target and each data entity are visited and linked, while the data mediator itself
	 * is written only as its string form.
	 */
	public void visitDataMediatorImpl(DataMediatorImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.DATA_MEDIATOR_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}
		populateMediatorProperties(item, inst);

		if (item.getSource() != null) {
			visit(item.getSource());
			Utils.setAttribute(inst, "hasSource",
					Utils.getFactory().getInstance(
							_pool.get(item.getSource())));
		}
		if (item.getTarget() != null) {
			visit(item.getTarget());
			Utils.setAttribute(inst, "hasTarget",
					Utils.getFactory().getInstance(
							_pool.get(item.getTarget())));
		}
		if (item.getDataMediator() != null) {
			Utils.setAttribute(inst, "hasDataMediator", dataFactory
					.createWsmlString(item.getDataMediator().toString()));
		}
		for (DataEntity dataEntity : item.listDataEntities()) {
			visit(dataEntity);
			Utils.setAttribute(inst, "hasData",
					Utils.getFactory().getInstance(
							_pool.get(dataEntity)));
		}
	}
	
	/**
	 * A mediation process is written with the full set of process attributes under its own
	 * concept.
	 */
	public void visitMediationProcessImpl(MediationProcessImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.MEDIATION_PROCESS_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}
		populateProcessProperties(item, inst);
	}
	
	public void visitBusinessActivityNonFunctionalPropertiesImpl(
			BusinessActivityNonFunctionalPropertiesImpl item) {
		Instance inst = Utils.createInstance(item,
				Constants.BUSINESS_ACTIVITY_NFP_ID, instancesHolder, _pool);
		
		if (inst == null) {
			return;
		}
		// Each text property is copied as a WSML string only when it is not null.
		if (item.getCreationDate() != null) {
			Utils.setAttribute(inst, "hasCreationDate", dataFactory
					.createWsmlString(item.getCreationDate()));
		}
		if (item.getCreator() != null) {
			Utils.setAttribute(inst, "hasCreator", dataFactory
					.createWsmlString(item.getCreator()));
		}
		if (item.getStatus() != null) {
			Utils.setAttribute(inst, "hasStatus", dataFactory
					.createWsmlString(item.getStatus()));
		}
		if (item.getPriority() != null) {
			Utils.setAttribute(inst, "hasPriority", dataFactory
					.createWsmlString(item.getPriority()));
		}
		if (item.getConstraint() != null) {
			Utils.setAttribute(inst, "hasConstraint", dataFactory
					.createWsmlString(item.getConstraint()));
		}
		if (item.getPreference() != null) {
			Utils.setAttribute(inst, "hasPreference", dataFactory
					.createWsmlString(item.getPreference()));
		}
		// isActive is always written, as the string "true" or "false" from String.valueOf, not as
		// a WSML boolean.
		Utils.setAttribute(inst, "isActive", dataFactory
				.createWsmlString(String.valueOf(item.isActive())));
	}


	/**
	 * Fallback for classes with no matching method: a warning on standard output and no instance,
	 * so a later _pool.get for this object returns null unless the pool already held it.
	 */
	public void visitObject(Object item) {
		System.out.println("Warning: no visitor support for class:" + item.getClass().getName());
	}
	
	
	/**
	 * Attributes shared by processes and tasks: name and description as strings; role, resources
	 * and non-functional properties as links to instances visited just before.
	 */
	private void populateBusinessActivityProperties(
			BusinessActivity item, Instance inst) {
		
		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName", 
					dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst,
					"hasDescription", 
					dataFactory.createWsmlString(item.getDescription()));
		}
		if (item.getRole() != null) {
			visit(item.getRole());
			Utils.setAttribute(inst,
					"hasRole", 
					Utils.getFactory().getInstance(
							_pool.get(item.getRole())));
		}
		for (Resource resource : item.listResources()) {
			visit(resource);
			Utils.setAttribute(inst,
					"hasResource", 
					Utils.getFactory().getInstance(
								_pool.get(resource)));
		}
		if (item.getNonFunctionalProperties() != null) {
			visit(item.getNonFunctionalProperties());
			Utils.setAttribute(inst,
					"hasNonFunctionalProperties", 
					Utils.getFactory().getInstance(
							_pool.get(item.getNonFunctionalProperties())));
		}
	}
	
	/**
	 * Starts with the business-activity attributes, then adds the links that only processes carry.
	 */
	private void populateProcessProperties(
					org.sbpm.bpmo.Process item, Instance inst) {
		populateBusinessActivityProperties(item, inst);
		
		if (item.getWebService() != null) {
			Utils.setAttribute(inst,
					"hasWSMOWebService", 
					dataFactory.createWsmlString(item.getWebService().getIdentifier().toString()));
		}
		// Domains, functions and goals are passed to visit, which adds UPOEntity objects to
		// upoEntities without creating instances; the links therefore use each entity's own
		// instance identity instead of the pool.
		for (BusinessDomain domain : item.listBusinessDomains()) {
			visit(domain);
			Utils.setAttribute(inst,
					"hasBusinessDomain", 
					Utils.getFactory().getInstance(domain.getInstanceIdentity()));
		}
		for (BusinessFunction function : item.listBusinessFunctions()) {
			visit(function);
			Utils.setAttribute(inst,
					"hasBusinessFunction", 
					Utils.getFactory().getInstance(function.getInstanceIdentity()));
		}
		for (BusinessStrategy bStrategy : item.listBusinessStrategies()) {
			visit(bStrategy);
			Utils.setAttribute(inst,
					"hasBusinessStrategy", 
					Utils.getFactory().getInstance(
							_pool.get(bStrategy)));
		}
		for (BusinessPolicy bPolicy : item.listBusinessPolicies()) {
			visit(bPolicy);
			Utils.setAttribute(inst,
					"hasBusinessPolicy", 
					Utils.getFactory().getInstance(
							_pool.get(bPolicy)));
		}
		for (BusinessProcessMetrics bpMetrics : item.listBusinessProcessMetrics()) {
			visit(bpMetrics);
			Utils.setAttribute(inst,
					"hasBusinessProcessMetrics", 
					Utils.getFactory().getInstance(
							_pool.get(bpMetrics)));
		}
		for (BusinessProcessGoal bpGoal : item.listBusinessProcessGoals()) {
			visit(bpGoal);
			Utils.setAttribute(inst,
					"hasBusinessProcessGoal", 
					Utils.getFactory().getInstance(bpGoal.getInstanceIdentity()));
		}
		if (item.getActor() != null) {
			visit(item.getActor());
			Utils.setAttribute(inst,
					"hasActor", 
					Utils.getFactory().getInstance(
						_pool.get(item.getActor())));
		}
		if (item.getWorkflow() != null) {
			visit(item.getWorkflow());
			Utils.setAttribute(inst,
					"hasWorkflow", 
					Utils.getFactory().getInstance(_pool.get(item.getWorkflow())));
		}
		// Connectors are visited so their instances exist, but the process instance gets no
		// attribute naming them.
		for (ControlflowConnector conn : item.listConnectors()) {
			visit(conn);
		}
	}

	/**
	 * Used by every mediator kind; both values are optional and skipped when null.
	 */
	private void populateMediatorProperties(Mediator medi, Instance inst) {
		if (medi.getName() != null) {
			Utils.setAttribute(inst, "hasName", dataFactory
					.createWsmlString(medi.getName()));
		}
		if (medi.getDescription() != null) {
			Utils.setAttribute(inst, "hasDescription", dataFactory
					.createWsmlString(medi.getDescription()));
		}
	}
	
	/**
	 * The only workflow-element attribute is the home process, which is visited before it is
	 * linked. Events, tasks, loops, connectors and the routing elements all call this.
	 */
	private void populateWorkflowElementProperties(
			WorkflowElement item, Instance inst) {
		if (item.getHomeProcess() != null) {
			visit(item.getHomeProcess());
			Utils.setAttribute(inst,
					"hasHomeProcess", 
					Utils.getFactory().getInstance(_pool.get(item.getHomeProcess())));
		}
	}

	/**
	 * Takes TaskImpl rather than an interface, so it serves the task visit methods.
	 * Business-activity and workflow-element attributes come first, then partner interaction,
	 * message partners, capabilities and data.
	 */
	private void populateTaskProperties(TaskImpl item, Instance inst) {
		populateBusinessActivityProperties(item, inst);
		populateWorkflowElementProperties(item, inst);
		
		if (item.getPartnerInteraction() != null) {
			visit(item.getPartnerInteraction());
			Utils.setAttribute(inst,
					"belongsToInteraction", 
					Utils.getFactory().getInstance(
							_pool.get(item.getPartnerInteraction())));
		}
		if (item.getMessageFrom() != null) {
			visit(item.getMessageFrom());
			Utils.setAttribute(inst,
					"messageFrom", 
					Utils.getFactory().getInstance(
							_pool.get(item.getMessageFrom())));
		}
		if (item.getMessageTo() != null) {
			visit(item.getMessageTo());
			Utils.setAttribute(inst,
					"messageTo", 
					Utils.getFactory().getInstance(_pool.get(item.getMessageTo())));
		}
		if (item.getProvidedCapability() != null) {
			visit(item.getProvidedCapability());
			Utils.setAttribute(inst,
					"providesCapability", 
					Utils.getFactory().getInstance(
								_pool.get(item.getProvidedCapability())));
		}
		if (item.getRequestedCapability() != null) {
			visit(item.getRequestedCapability());
			Utils.setAttribute(inst,
					"requestsCapability", 
					Utils.getFactory().getInstance(
								_pool.get(item.getRequestedCapability())));	
		}
		// Inputs and outputs are separate lists linked under receivesData and sendsData; an entity
		// found in both is visited twice and linked under each attribute.
		for (DataTypeEntity dataTypeEntity : item.listDataInputs()) {
			visit(dataTypeEntity);
			Utils.setAttribute(inst,
					"receivesData", 
					Utils.getFactory().getInstance(_pool.get(dataTypeEntity)));
		}
		for (DataTypeEntity dataTypeEntity : item.listDataOutputs()) {
			visit(dataTypeEntity);
			Utils.setAttribute(inst,
					"sendsData", 
					Utils.getFactory().getInstance(_pool.get(dataTypeEntity)));
		}	
	}

	/**
	 * Builds on the event attributes with the carried data and the owning partner interaction.
	 */
	private void populateMessageEventProperties(MessageEvent item, Instance inst) {
		populateEventProperties(item, inst);
		
		if (item.getData() != null) {
			visit(item.getData());
			Utils.setAttribute(inst,
					"hasData", 
					Utils.getFactory().getInstance(_pool.get(item.getData())));
		}
		if (item.getPartnerInteraction() != null) {
			visit(item.getPartnerInteraction());
			Utils.setAttribute(inst,
					"belongsToInteraction", 
					Utils.getFactory().getInstance(
								_pool.get(item.getPartnerInteraction())));
		}
	}
	
	/**
	 * Home process first, then name and description as optional strings.
	 */
	private void populateEventProperties(Event item, Instance inst) {
		populateWorkflowElementProperties(item, inst);
		
		if (item.getName() != null) {
			Utils.setAttribute(inst,
					"hasName", 
					dataFactory.createWsmlString(item.getName()));
		}
		if (item.getDescription() != null) {
			Utils.setAttribute(inst,
					"hasDescription", 
					dataFactory.createWsmlString(item.getDescription()));
		}
	}

	/**
	 * The condition and the executed element are each visited before they are linked.
	 */
	private void populateLoopProperties(Loop item, Instance inst) {
		populateWorkflowElementProperties(item, inst);

		if (item.getCondition() != null) {
			visit(item.getCondition());
			Utils.setAttribute(inst,
					"hasCondition", 
					Utils.getFactory().getInstance(_pool.get(item.getCondition())));
		}
		if (item.getExecutes() != null) {
			visit(item.getExecutes());
			Utils.setAttribute(inst,
					"executes", 
					Utils.getFactory().getInstance(_pool.get(item.getExecutes())));
		}
	}

	/**
	 * Public, unlike most populate helpers, but its name does not start with visit, so the
	 * reflective dispatch never selects it.
	 */
	public void populateControlflowConnectorProperties(
				ControlflowConnector item, Instance inst) {
		populateWorkflowElementProperties(item, inst);
		
		// Source and target are visited before the links are written, so reaching a connector
		// first also brings both of its ends into the ontology.
		if (item.getSource() != null) {
			visit(item.getSource());
			Utils.setAttribute(inst,
					"hasSource", 
					Utils.getFactory().getInstance(_pool.get(item.getSource())));
		}
		if (item.getTarget() != null) {
			visit(item.getTarget());
			Utils.setAttribute(inst,
					"hasTarget", 
					Utils.getFactory().getInstance(_pool.get(item.getTarget())));
		}
	}

	/**
	 * Adds the condition on top of every plain connector attribute.
	 */
	public void populateConditionalflowConnectorProperties(
			ConditionalflowConnector item, Instance inst) {
		populateControlflowConnectorProperties(item, inst);
		if (item.getCondition() != null) {
			visit(item.getCondition());
			Utils.setAttribute(inst,
					"hasCondition", 
					Utils.getFactory().getInstance(_pool.get(item.getCondition())));
		}
	}

	/**
	 * Takes IncomingFlowImpl, the type shared by the merge and synchronisation methods; each
	 * incoming connector is visited and linked with hasIncomingConnector.
	 */
	public void populateIncomingflowProperties(
			IncomingFlowImpl item, Instance inst) {
		populateWorkflowElementProperties(item, inst);
		
		for (ControlflowConnector conn : item.listIncomingConnectors()) {
			visit(conn);
			Utils.setAttribute(inst,
					"hasIncomingConnector", 
					Utils.getFactory().getInstance(_pool.get(conn)));
		}
	}
}
