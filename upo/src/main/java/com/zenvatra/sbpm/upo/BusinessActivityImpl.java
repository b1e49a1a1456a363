/*
 * Describes a business activity through eight independent hash sets: decomposition records, final
 * and ongoing effects, preconditions, involved agents, objects and roles, and model purposes.
 * Effects and preconditions are LogicalExpression values, so duplicates are detected through their
 * equals and hashCode. Each add or remove pair edits exactly one set and returns whether it
 * changed. Each list method returns a new LinkedHashSet copy, so edits to a returned set never
 * reach this activity; the process model and task subclasses inherit all of this unchanged.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.omwg.logicalexpression.LogicalExpression;
import org.sbpm.upo.Agent;
import org.sbpm.upo.BusinessActivity;
import org.sbpm.upo.BusinessActivityDecompositionInformation;
import org.sbpm.upo.BusinessActivityModelPurpose;
import org.sbpm.upo.Role;
import org.sbpm.upo.Thing;
import org.wsmo.common.IRI;

public class BusinessActivityImpl extends IntangibleThingImpl implements BusinessActivity {

	private Set<BusinessActivityDecompositionInformation> decompositionInformationEntities = new HashSet<BusinessActivityDecompositionInformation>();
	/**
	 * Final and ongoing effects are kept apart, so the same expression may sit in both sets, and
	 * removing it from one leaves the other untouched.
	 */
	private Set<LogicalExpression> finalEffects = new HashSet<LogicalExpression>();
	private Set<Agent> involvedAgents = new HashSet<Agent>();
	private Set<Thing> involvedObjects = new HashSet<Thing>();
	/**
	 * Roles are held apart from involved agents, so an agent and a role are recorded independently
	 * of each other.
	 */
	private Set<Role> roles = new HashSet<Role>();
	private Set<BusinessActivityModelPurpose> modelPurposes = new HashSet<BusinessActivityModelPurpose>();
	private Set<LogicalExpression> ongoingEffects = new HashSet<LogicalExpression>();
	/**
	 * Preconditions are stored as given; nothing here evaluates them or checks them against the
	 * effects.
	 */
	private Set<LogicalExpression> preconditions = new HashSet<LogicalExpression>();

	public BusinessActivityImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public boolean addDecompositionInformation(BusinessActivityDecompositionInformation info) {
		// Returns false if an equal record is already held; the set keeps one entry per distinct
		// element, including at most one null.
		return decompositionInformationEntities.add(info);
	}

	@Override
	public boolean addFinalBusinessEffect(LogicalExpression finalEffect) {
		return finalEffects.add(finalEffect);
	}

	@Override
	public boolean addInvolvedAgent(Agent involvedAgent) {
		return involvedAgents.add(involvedAgent);
	}

	@Override
	public boolean addInvolvedObject(Thing involvedObject) {
		return involvedObjects.add(involvedObject);
	}

	@Override
	public boolean addInvolvedRole(Role role) {
		return roles.add(role);
	}

	@Override
	public boolean addModelPurpose(BusinessActivityModelPurpose purpose) {
		return modelPurposes.add(purpose);
	}

	@Override
	public boolean addOngoingBusinessEffect(LogicalExpression ongoingEffect) {
		return ongoingEffects.add(ongoingEffect);
	}

	@Override
	public boolean addPreCondition(LogicalExpression preCondition) {
		return preconditions.add(preCondition);
	}

	@Override
	public Set<BusinessActivityDecompositionInformation> listDecompositionInformationEntries() {
		// Copying into a LinkedHashSet fixes the order seen during the copy. The elements
		// themselves are shared rather than copied, so changes made through them are visible here.
		return new LinkedHashSet<BusinessActivityDecompositionInformation>(decompositionInformationEntities);
	}

	@Override
	public Set<LogicalExpression> listFinalBusinessEffects() {
		return new LinkedHashSet<LogicalExpression>(finalEffects);
	}

	@Override
	public Set<Agent> listInvolvedAgents() {
		return new LinkedHashSet<Agent>(involvedAgents);
	}

	@Override
	public Set<Thing> listInvolvedObjects() {
		return new LinkedHashSet<Thing>(involvedObjects);
	}

	@Override
	public Set<Role> listInvolvedRoles() {
		return new LinkedHashSet<Role>(roles);
	}

	@Override
	public Set<BusinessActivityModelPurpose> listModelPurposes() {
		return new LinkedHashSet<BusinessActivityModelPurpose>(modelPurposes);
	}

	@Override
	public Set<LogicalExpression> listOngoingBusinessEffects() {
		return new LinkedHashSet<LogicalExpression>(ongoingEffects);
	}

	@Override
	public Set<LogicalExpression> listPreConditions() {
		return new LinkedHashSet<LogicalExpression>(preconditions);
	}

	@Override
	public boolean removeDecompositionInformation(BusinessActivityDecompositionInformation info) {
		// Returns false when the record was not present, leaving the set unchanged.
		return decompositionInformationEntities.remove(info);
	}

	@Override
	public boolean removeFinalBusinessEffect(LogicalExpression finalEffect) {
		return finalEffects.remove(finalEffect);
	}

	@Override
	public boolean removeInvolvedAgent(Agent involvedAgent) {
		return involvedAgents.remove(involvedAgent);
	}

	@Override
	public boolean removeInvolvedObject(Thing involvedObject) {
		return involvedObjects.remove(involvedObject);
	}

	@Override
	public boolean removeInvolvedRole(Role role) {
		return roles.remove(role);
	}

	@Override
	public boolean removeModelPurpose(BusinessActivityModelPurpose purpose) {
		return modelPurposes.remove(purpose);
	}

	@Override
	public boolean removeOngoingBusinessEffect(LogicalExpression ongoingEffect) {
		return ongoingEffects.remove(ongoingEffect);
	}

	@Override
	public boolean removePreCondition(LogicalExpression preCondition) {
		return preconditions.remove(preCondition);
	}

}
