/*
 * Declares an add, a list and a remove method for each of eight relations. Final effects, ongoing
 * effects and preconditions are sets of logical expressions. Involved agents, objects and roles,
 * and model purposes, are held as their own types. Decomposition entries link the activity to
 * BusinessActivityDecompositionInformation.
 */
package org.sbpm.upo;

import java.util.Set;

import org.omwg.logicalexpression.LogicalExpression;

/**
 * A business activity, with its effects, preconditions, participants, purposes and decomposition
 * information.
 */
public interface BusinessActivity extends IntangibleThing {

	/**
	 * The serializer writes the orchestration specifications of a decomposition entry as
	 * references.
	 */
	boolean addDecompositionInformation(BusinessActivityDecompositionInformation info);

	/**
	 * Final and ongoing effects are held in separate sets, each with its own add, list and remove.
	 */
	boolean addFinalBusinessEffect(LogicalExpression finalEffect);

	boolean addInvolvedAgent(Agent involvedAgent);

	boolean addInvolvedObject(Thing involvedObject);

	boolean addInvolvedRole(Role role);

	boolean addModelPurpose(BusinessActivityModelPurpose purpose);

	boolean addOngoingBusinessEffect(LogicalExpression ongoingEffect);

	boolean addPreCondition(LogicalExpression preCondition);

	Set<BusinessActivityDecompositionInformation> listDecompositionInformationEntries();

	Set<LogicalExpression> listFinalBusinessEffects();

	Set<Agent> listInvolvedAgents();

	Set<Thing> listInvolvedObjects();

	Set<Role> listInvolvedRoles();

	Set<BusinessActivityModelPurpose> listModelPurposes();

	Set<LogicalExpression> listOngoingBusinessEffects();

	Set<LogicalExpression> listPreConditions();

	boolean removeDecompositionInformation(BusinessActivityDecompositionInformation info);

	boolean removeFinalBusinessEffect(LogicalExpression finalEffect);

	boolean removeInvolvedAgent(Agent involvedAgent);

	boolean removeInvolvedObject(Thing involvedObject);

	boolean removeInvolvedRole(Role role);

	boolean removeModelPurpose(BusinessActivityModelPurpose purpose);

	boolean removeOngoingBusinessEffect(LogicalExpression ongoingEffect);

	boolean removePreCondition(LogicalExpression preCondition);
}
