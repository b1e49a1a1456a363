package com.zenvatra.sbpm.bpmo.parser;

import com.zenvatra.sbpm.bpmo.common.Constants;
import com.zenvatra.sbpm.bpmo.common.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omwg.ontology.Instance;
import org.sbpm.bpmo.BlockPattern;
import org.sbpm.bpmo.ConditionalBranch;
import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.DeferredChoiceMerge;
import org.sbpm.bpmo.EventBranch;
import org.sbpm.bpmo.ExclusiveChoiceMerge;
import org.sbpm.bpmo.Identifiable;
import org.sbpm.bpmo.Loop;
import org.sbpm.bpmo.MultipleChoiceDiscriminator;
import org.sbpm.bpmo.MultipleChoiceMultiMerge;
import org.sbpm.bpmo.OrderedElement;
import org.sbpm.bpmo.ParallelSplitDiscriminator;
import org.sbpm.bpmo.ParallelSplitSynchronise;
import org.sbpm.bpmo.ProcessFragment;
import org.sbpm.bpmo.Sequence;
import org.sbpm.bpmo.SubProcess;
import org.sbpm.bpmo.UnconditionalBranch;
import org.sbpm.bpmo.Workflow;
import org.sbpm.bpmo.WorkflowElement;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.upo.factory.Factory;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.factory.WsmoFactory;

/**
 * This class processes a single ontology ie. creates BPMO Object instances in
 * memory and resolves the relations among them
 */
public class BpmoOntologyProcessor {
	//mapping of instances to created BPMO Objects
	private Map<Instance, Identifiable> pool = new HashMap<Instance, Identifiable>();

	/**
	 * Data entity instances get no BPMO object in the first pass. They are kept by IRI so the
	 * graph constructor can resolve them.
	 */
	private Map<IRI, Instance> unresolvedDataEntities = new HashMap<IRI, Instance>();

	private List<String> warnings, errors;

	private BpmoFactory factory;

	/**
	 * Creates a BpmoOntologyProcessor instance.
	 * 
	 * @param factory -
	 *            for creating BPMO objects.
	 * @param errors -
	 *            the list where processor errors are added.
	 * @param warnings -
	 *            the list where processor warnings are added.
	 */
	BpmoOntologyProcessor(BpmoFactory factory, List<String> errors,
			List<String> warnings) {
		// These lists belong to the caller; the processor only appends messages to them.
		this.warnings = warnings;
		this.errors = errors;
		this.factory = factory;
	}

	/**
	 * Iterates over the set of instances to detect and create instances of
	 * specified BPMO objects.
	 * 
	 * @param all -
	 *            the set of instances to be processed.
	 */
	public void initInstancePool(Set<Instance> all) {
		// Create BPMO Objects:
		for (Instance inst : all) {
			Identifiable bpmoObject = null;

			// Only instances with exactly one concept are mapped. Untyped or multi-typed instances
			// leave bpmoObject null and end up as "Unsupported instance" warnings.
			if (inst.listConcepts().size() == 1) {
				Identifier type = inst.listConcepts().iterator().next()
						.getIdentifier();
				// An instance whose concept has a non-IRI identifier is skipped without any
				// warning.
				if (!(type instanceof IRI)) {
					continue;
				}

				// An instance with a non-IRI identifier gets a generated IRI built from the
				// concept's local name and the namespace of its ontology's IRI.
				IRI instanceID = inst.getIdentifier() instanceof IRI ? (IRI) inst
						.getIdentifier()
						: Utils
								.generateInstanceID(((IRI) type).getLocalName(),
										((IRI) inst.getOntology()
												.getIdentifier()).getNamespace());

				if (type.equals(Constants.ACTOR_ID)) {
					bpmoObject = factory.createActor(instanceID);
				} else if (type.equals(Constants.PROCESS_ID)) {
					bpmoObject = factory.createProcess(instanceID);
				} else if (type.equals(Constants.CONDITIONAL_BRANCH_ID)) {
					bpmoObject = factory.createConditionalBranch(instanceID);
				} else if (type.equals(Constants.UNCONDITIONAL_BRANCH_ID)) {
					bpmoObject = factory.createUnconditionalBranch(instanceID);
				} else if (type.equals(Constants.TASK_ID)) {
					bpmoObject = factory.createTask(instanceID);
				} else if (type.equals(Constants.TIMER_EVENT_ID)) {
					bpmoObject = factory.createTimerEvent(instanceID);
				} else if (type.equals(Constants.DEFERRED_CHOICE_MERGE_ID)) {
					bpmoObject = factory.createDeferredChoiceMerge(instanceID);
				} else if (type.equals(Constants.EXCLUSIVE_CHOICE_MERGE_ID)) {
					bpmoObject = factory.createExclusiveChoiceMerge(instanceID);
				} else if (type.equals(Constants.MULTIPLE_CHOICE_MULTI_MERGE_ID)) {
					bpmoObject = factory.createMultipleChoiceMultiMerge(instanceID);
				} else if (type.equals(Constants.PARALLEL_SPLIT_SYNCH_ID)) {
					bpmoObject = factory.createParallelSplitSynchronise(instanceID);
				} else if (type.equals(Constants.SEQUENCE_ID)) {
					bpmoObject = factory.createSequence(instanceID);
				} else if (type.equals(Constants.DEFERRED_CHOICE_ID)) {
					bpmoObject = factory.createDeferredChoice(instanceID);
				} else if (type.equals(Constants.EXCLUSIVE_CHOICE_ID)) {
					bpmoObject = factory.createExclusiveChoice(instanceID);
				} else if (type.equals(Constants.MULTIPLE_CHOICE_DISCRIMINATOR_ID)) {
					bpmoObject = factory.createMultipleChoiceDiscriminator(instanceID);
				} else if (type.equals(Constants.PARALLEL_SPLIT_DISCRIMINATOR_ID)) {
					bpmoObject = factory.createParallelSplitDiscriminator(instanceID);
				} else if (type.equals(Constants.PARALLEL_SPLIT_ID)) {
					bpmoObject = factory.createParallelSplit(instanceID);
				} else if (type.equals(Constants.SIMPLE_MERGE_ID)) {
					bpmoObject = factory.createSimpleMerge(instanceID);
				} else if (type.equals(Constants.INTERLEAVING_PAR_ROUTING_ID)) {
					bpmoObject = factory.createInterleavedParallelRouting(instanceID);
				} else if (type.equals(Constants.MULTIPLE_INSTANTIATION_ID)) {
					bpmoObject = factory.createMultipleInstantiation(instanceID);
				} else if (type.equals(Constants.SYNCH_ID)) {
					bpmoObject = factory.createSynchronisation(instanceID);
				} else if (type.equals(Constants.MULTI_MERGE_ID)) {
					bpmoObject = factory.createMultiMerge(instanceID);
				} else if (type.equals(Constants.DISCRIMINATOR_ID)) {
					bpmoObject = factory.createDiscriminator(instanceID);
				} else if (type.equals(Constants.MULTIPLE_MERGE_SYNCH_ID)) {
					bpmoObject = factory.createMultipleMergeSynchronise(instanceID);
				} else if (type.equals(Constants.REPEAT_ID)) {
					bpmoObject = factory.createRepeat(instanceID);
				} else if (type.equals(Constants.WHILE_ID)) {
					bpmoObject = factory.createWhile(instanceID);
				} else if (type.equals(Constants.ORDERED_ELEMENT_ID)) {
					bpmoObject = factory.createOrderedElement(instanceID);
				} else if (type.equals(Constants.START_EVENT_ID)) {
					bpmoObject = factory.createStartEvent(instanceID);
				} else if (type.equals(Constants.ERROR_EVENT_ID)) {
					bpmoObject = factory.createErrorEvent(instanceID);
				} else if (type.equals(Constants.END_EVENT_ID)) {
					bpmoObject = factory.createEndEvent(instanceID);
				} else if (type.equals(Constants.EVENT_BRANCH_ID)) {
					bpmoObject = factory.createEventBranch(instanceID);
				} else if (type.equals(Constants.GOAL_TASK_ID)) {
					bpmoObject = factory.createGoalTask(instanceID);
				} else if (type.equals(Constants.WS_TASK_ID)) {
					bpmoObject = factory.createWebServiceTask(instanceID);
				} else if (type.equals(Constants.ROLE_ID)) {
					bpmoObject = factory.createRole(instanceID);
				} else if (type.equals(Constants.CONDITION_ID)) {
					bpmoObject = factory.createCondition(instanceID);
				} else if (type.equals(Constants.MULTIPLE_CHOICE_ID)) {
					bpmoObject = factory.createMultipleChoice(instanceID);
				} else if (type.equals(Constants.SEND_MESSAGE_EVENT_ID)) {
					bpmoObject = factory.createSendMessageEvent(instanceID);
				} else if (type.equals(Constants.RECEIVE_MESSAGE_EVENT_ID)) {
					bpmoObject = factory.createReceiveMessageEvent(instanceID);
				} else if (type.equals(Constants.DEPENDENCY_CONN_ID)) {
					bpmoObject = factory.createDependency(instanceID);
				} else if (type.equals(Constants.CONTROLFLOW_CONN_ID)) {
					bpmoObject = factory.createControlflowConnector(instanceID);
				} else if (type.equals(Constants.CONDITIONALFLOW_CONN_ID)) {
					bpmoObject = factory.createConditionalflowConnector(instanceID);
				} else if (type.equals(Constants.SUB_PROCESS_ID)) {
					bpmoObject = factory.createSubProcess(instanceID);
				} else if (type.equals(Constants.PROCESS_FRAGMENT_ID)) {
					bpmoObject = factory.createProcessFragment(instanceID);
				} else if (type.equals(Constants.PROCESS_MEDIATOR_ID)) {
					bpmoObject = factory.createProcessMediator(instanceID);
				} else if (type.equals(Constants.DATA_MEDIATOR_ID)) {
					bpmoObject = factory.createDataMediator(instanceID);
				} else if (type.equals(Constants.MEDIATION_PROCESS_ID)) {
					bpmoObject = factory.createMediationProcess(instanceID);
				} else if (type.equals(Constants.BUSINESS_ACTIVITY_NFP_ID)) {
					bpmoObject = factory
							.createBusinessActivityNonFunctionalProperties(instanceID);
				} else if (type.equals(Constants.BUSINESS_POLICY_ID)) {
					bpmoObject = factory.createBusinessPolicy(instanceID);
				} else if (type.equals(Constants.BUSINESS_STRATEGY_ID)) {
					bpmoObject = factory.createBusinessStrategy(instanceID);
				} else if (type.equals(Constants.BUSINESS_PROCESS_METRICS_ID)) {
					bpmoObject = factory.createBusinessProcessMetrics(instanceID);
				} else if (type.equals(Constants.DATA_ENTITY_ID)) {
					unresolvedDataEntities.put(instanceID, inst);
					continue;
				} else if (type.equals(Constants.PARTNER_CONSTRAINT_ID)) {
					bpmoObject = factory.createPartnerConstraint(instanceID);
				} else if (type.equals(Constants.PARTNER_INTERACTION_ID)) {
					bpmoObject = factory.createPartnerInteraction(instanceID);
				} else if (type.equals(Constants.RESOURCE_ID)) {
					bpmoObject = factory.createResource(instanceID);
				} else if (type.equals(Constants.SEMANTIC_CAPABILITY_ID)) {
					bpmoObject = factory.createSemanticCapability(instanceID);
				} else if (type.equals(Constants.WORKFLOW_ID)) {
					bpmoObject = factory.createWorkflow(instanceID);
				} else if (type.equals(Constants.GRAPH_WORKFLOW_ID)) {
					bpmoObject = factory.createGraphWorkflow(instanceID);
				} else if (type.equals(Constants.TRANSACTIONAL_BOUNDARIES_ID)) {
					bpmoObject = factory.createTransactionBoundaries(instanceID);
				}
			}

			// The pool is keyed by the source instance, so each instance maps to at most one BPMO
			// object.
			if (bpmoObject != null) {
				pool.put(inst, bpmoObject);
			} else {
				warnings.add("Unsupported instance: "
						+ inst.getIdentifier().toString());
			}
		}
	}

	/**
	 * Iterates over the set of BPMO objects encoded in the ontology and fills
	 * the values for their attributes by extracting the values of the
	 * corresponding instances.
	 * 
	 * @param wsmoFactory -
	 *            for creating WSMO objects
	 * @param upoReg -
	 *            the object registry
	 */
	public void connectBpmoObjectGraph(WsmoFactory wsmoFactory,
			UPORegistry upoReg) {
		// The graph constructor works on this same pool and data-entity map, not on copies.
		BpmoGraphConstructor graphConstructor = new BpmoGraphConstructor(pool,
				unresolvedDataEntities, wsmoFactory, factory, errors, warnings,
				upoReg, Factory.createFactory(null));

		// The keys are copied so the loop does not run over the live key set of the shared pool
		// while objects are populated.
		for (Instance inst : new HashSet<Instance>(this.pool.keySet())) {
			graphConstructor.populateBpmoObject(inst);
		}
		// Ownership is assigned only after every object is populated, because it follows the
		// workflows, branches and connectors set during population.
		setOwnerProcesses(pool.values(), warnings);
	}

	/**
	 * initialize node in process graph, guess their creator process and set it
	 * as home process at each node report un-resolved nodes
	 * 
	 * @param all -
	 *            the set of entities to be processed.
	 * @param warnings
	 */
	public static void setOwnerProcesses(Collection<Identifiable> all,
			List<String> warnings) {
		// which nodes are not claimed as part of any owner
		Set<WorkflowElement> unresolved = new HashSet<WorkflowElement>();
		// nodes already claimed that are part of some
		// process graph
		Set<WorkflowElement> resolved = new HashSet<WorkflowElement>();
		// if not explicitly specified for a node, its parent targeting it
		// considered as its creator
		Map<WorkflowElement, org.sbpm.bpmo.Process> target2owner = new HashMap<WorkflowElement, org.sbpm.bpmo.Process>();
		// First pass: each process claims the whole block tree under its workflow root.
		// Propagation overwrites the home process, so an element reachable from two processes
		// keeps whichever process is visited last.
		for (Identifiable bpmoObject : all) {
			if (bpmoObject instanceof org.sbpm.bpmo.Process) {
				org.sbpm.bpmo.Process process = (org.sbpm.bpmo.Process) bpmoObject;
				if (process.getWorkflow() != null) {
					Workflow wf = process.getWorkflow();
					if (wf.getHomeProcess() == null) {
						wf.setHomeProcess(process);
					}
					if (wf.getWorkflowElement() != null) {
						propagateResolvedState(wf.getWorkflowElement(),
								target2owner, process, resolved);
					}
				}
			} else if (bpmoObject instanceof WorkflowElement) {
				// Only workflow elements with no home process yet are queued for the fixpoint
				// below.
				if (((WorkflowElement) bpmoObject).getHomeProcess() == null) {
					unresolved.add((WorkflowElement) bpmoObject);
				}
			}
		}
		// in unresolved nodes find uniquely resolved nodes, if any, if so, nodes
		// linked or part of the graph are resolved recursively
		// if yes, move it to resolved state and keep iterating
		// until no change is occurred
		boolean hasChange = true;
		// Every pass that sets hasChange also removes an element, so the loop ends after at most
		// as many passes as there are unresolved elements.
		while (unresolved.size() > 0 && hasChange) {
			hasChange = false;
			for (Iterator<WorkflowElement> it = unresolved.iterator(); it
					.hasNext();) {
				WorkflowElement unresolvedElement = it.next();
				// The element may have been resolved by propagation from another element earlier
				// in this or a previous pass.
				if (resolved.contains(unresolvedElement)) {
					it.remove();
					hasChange = true;
					continue;
				}
				// A connector takes the home process of whichever end is resolved, preferring the
				// source. It records that owner as a guess for its other end, which a later pass
				// picks up through target2owner. A connector with neither end resolved stays
				// queued.
				if (unresolvedElement instanceof ControlflowConnector) {
					ControlflowConnector conn = (ControlflowConnector) unresolvedElement;
					if (resolved.contains(conn.getSource())) {
						conn
								.setHomeProcess(conn.getSource()
										.getHomeProcess());
						target2owner
								.put(conn.getTarget(), conn.getHomeProcess());
						hasChange = true;
						it.remove();

					} else if (resolved.contains(conn.getTarget())) {
						conn
								.setHomeProcess(conn.getTarget()
										.getHomeProcess());
						target2owner
								.put(conn.getSource(), conn.getHomeProcess());
						hasChange = true;
						it.remove();
					}
					continue;
				}

				// A non-connector element is resolved only through an owner guessed from an
				// adjacent connector. Resolving it also claims everything nested inside it.
				org.sbpm.bpmo.Process guessOwner = target2owner.get(unresolvedElement);
				if (guessOwner != null) {
					propagateResolvedState(unresolvedElement, target2owner,
							guessOwner, resolved);
					hasChange = true;
					it.remove();
				}
			}
		}
		// Elements still unresolved were reached neither from a workflow root nor through a
		// connector.
		if (unresolved.size() > 0) {
			// means some steps to be managed
			warnings.add("Not connected workflow entites detected");
			System.out.println("Not connected:" + unresolved);
		}
	}

	/**
	 * in some nodes, home process is set based on presence in the workflow of
	 * specific process in current file or even other files this method propagate
	 * this information till whole process graph is decomposed and associated to
	 * the specific process that is workflow.
	 * 
	 * @param workflowElement
	 * @param target2owner
	 * @param owner
	 * @param resolved
	 */
	private static void propagateResolvedState(
			WorkflowElement workflowElement,
			Map<WorkflowElement, org.sbpm.bpmo.Process> target2owner,
			org.sbpm.bpmo.Process owner, Set<WorkflowElement> resolved) {

		// Marking the element resolved and recording its owner happens before recursion, so
		// connectors touching it can resolve in the fixpoint loop.
		workflowElement.setHomeProcess(owner);
		resolved.add(workflowElement);
		target2owner.put(workflowElement, owner);

		// Recursion follows block nesting only, never connectors. There is no visited check, so
		// the nesting must form a tree.
		if (!(workflowElement instanceof BlockPattern)) {
			// End of chain
			return;
		}
		if (workflowElement instanceof ParallelSplitSynchronise) {
			for (UnconditionalBranch branch : ((ParallelSplitSynchronise) workflowElement)
					.listBranches()) {
				if (branch.getElement() != null) {
					propagateResolvedState(branch.getElement(), target2owner,
							owner, resolved);
				}
			}
		} else if (workflowElement instanceof DeferredChoiceMerge) {
			for (EventBranch branch : ((DeferredChoiceMerge) workflowElement)
					.listEventBranches()) {
				if (branch.getEvent() != null) {
					propagateResolvedState(branch.getEvent(), target2owner,
							owner, resolved);
				}
				if (branch.getElement() != null) {
					propagateResolvedState(branch.getElement(), target2owner,
							owner, resolved);

				}
			}
		} else if (workflowElement instanceof ExclusiveChoiceMerge) {
			ExclusiveChoiceMerge exclChoiceMerge = (ExclusiveChoiceMerge) workflowElement;
			for (ConditionalBranch branch : exclChoiceMerge
					.listConditionalBranches()) {
				if (branch.getElement() != null) {
					propagateResolvedState(branch.getElement(), target2owner,
							owner, resolved);

				}
			}
			// The default branch is handled on its own, after the conditional branches, and only
			// when it has an element.
			if (exclChoiceMerge.getDeafultBranch() != null
					&& exclChoiceMerge.getDeafultBranch().getElement() != null) {
				propagateResolvedState(exclChoiceMerge.getDeafultBranch()
						.getElement(), target2owner, owner, resolved);

			}

		} else if (workflowElement instanceof MultipleChoiceMultiMerge) {
			for (ConditionalBranch branch : ((MultipleChoiceMultiMerge) workflowElement)
					.listConditionalBranches()) {
				if (branch.getElement() != null) {
					propagateResolvedState(branch.getElement(), target2owner,
							owner, resolved);
				}
			}
		} else if (workflowElement instanceof MultipleChoiceDiscriminator) {
			for (ConditionalBranch branch : ((MultipleChoiceDiscriminator) workflowElement)
					.listConditionalBranches()) {
				if (branch.getElement() != null) {
					propagateResolvedState(branch.getElement(), target2owner,
							owner, resolved);

				}
			}
		} else if (workflowElement instanceof ParallelSplitDiscriminator) {
			for (UnconditionalBranch branch : ((ParallelSplitDiscriminator) workflowElement)
					.listBranches()) {
				if (branch.getElement() != null) {
					propagateResolvedState(branch.getElement(), target2owner,
							owner, resolved);
				}
			}
		} else if (workflowElement instanceof Loop) {
			if (((Loop) workflowElement).getExecutes() != null) {
				propagateResolvedState(((Loop) workflowElement).getExecutes(),
						target2owner, owner, resolved);
			}
		} else if (workflowElement instanceof Sequence) {
			for (OrderedElement oElement : ((Sequence) workflowElement)
					.listOrderedElements()) {
				if (oElement.getElement() != null) {
					propagateResolvedState(oElement.getElement(), target2owner,
							owner, resolved);
				}
			}
		}

	}

	/**
	 * @return processes found in the set of instances of the BPMO ontology
	 *         processed.
	 */
	public org.sbpm.bpmo.Process[] retrieveResultProcesses() {
		Set<org.sbpm.bpmo.Process> processes = new HashSet<org.sbpm.bpmo.Process>();
		for (Object bpmoObject : pool.values()) {
			if (bpmoObject instanceof org.sbpm.bpmo.Process) {
				// A subprocess whose home process is also in this pool is reached through that
				// process and is not returned on its own. One with no home process, or a home
				// process outside the pool, is returned.
				if (bpmoObject instanceof SubProcess) {
					org.sbpm.bpmo.Process homeProcess = ((SubProcess) bpmoObject)
							.getHomeProcess();
					if (homeProcess != null && pool.values().contains(homeProcess)) {
						continue;
					}
				}
				processes.add((org.sbpm.bpmo.Process) bpmoObject);
			}
		}

		// An empty result is still returned as an empty array; only a warning is added.
		if (processes.size() == 0) {
			warnings.add("No process(es) found in input source!");
		}
		return processes.toArray(new org.sbpm.bpmo.Process[processes.size()]);
	}

	/**
	 * @return process fragments found in the set of instances of the BPMO
	 *         ontology processed.
	 */
	public ProcessFragment[] retrieveProcessFragments() {
		Set<ProcessFragment> fragments = new HashSet<ProcessFragment>();
		for (Object bpmoObject : pool.values()) {
			if (bpmoObject instanceof ProcessFragment) {
				fragments.add((ProcessFragment) bpmoObject);
				// Collecting connections modifies the fragment, so each call adds the matching
				// connectors to it again.
				collectFragmentConnections((ProcessFragment) bpmoObject);
			}
		}

		if (fragments.size() == 0) {
			warnings.add("No process fragments found in input source!");
		}
		return fragments.toArray(new ProcessFragment[fragments.size()]);
	}

	/**
	 * Collects workflow connections with both ends in the fragment.
	 * 
	 * @param frag -
	 *            the process fragment to be investigated for connectors.
	 */
	private void collectFragmentConnections(ProcessFragment frag) {
		for (Object bpmoObject : pool.values()) {
			if (bpmoObject instanceof ControlflowConnector) {
				ControlflowConnector conn = (ControlflowConnector) bpmoObject;
				WorkflowElement source = conn.getSource();
				WorkflowElement target = conn.getTarget();
				// Only connectors with both ends set and both ends inside the fragment are
				// attached. Connectors leaving the fragment are left out.
				if (source != null && target != null
						&& frag.listWorkflowElements().contains(source)
						&& frag.listWorkflowElements().contains(target)) {
					frag.addControlflowConnector(conn);
				}
			}
		}
	}
}
