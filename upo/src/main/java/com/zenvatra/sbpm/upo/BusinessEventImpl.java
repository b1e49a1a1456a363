/*
 * Extends the general event with five hash sets: related business activities, owning agents, and
 * resources split into consumed, generated and involved. Each add or remove changes one set and
 * returns whether membership changed, and each list method returns a new LinkedHashSet copy. The
 * main and involved agent sets inherited from the event base stay separate from the owners kept
 * here.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.Agent;
import org.sbpm.upo.BusinessActivity;
import org.sbpm.upo.BusinessEvent;
import org.sbpm.upo.Thing;
import org.wsmo.common.IRI;

public class BusinessEventImpl extends EventImpl implements BusinessEvent {
	
	private Set<BusinessActivity> activities = new HashSet<BusinessActivity>();
	/**
	 * The three resource sets are independent, so one Thing can be recorded as consumed, generated
	 * and involved at once, and removing it from one set keeps it in the others.
	 */
	private Set<Thing> consumedResources = new HashSet<Thing>();
	private Set<Thing> generatedResources = new HashSet<Thing>();
	private Set<Thing> involvedResources = new HashSet<Thing>();
	private Set<Agent> owners = new HashSet<Agent>();

	public BusinessEventImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public boolean addBusinessActivity(BusinessActivity businessActivity) {
		return activities.add(businessActivity);
	}

	@Override
	public boolean addConsumedResource(Thing consumedResource) {
		return consumedResources.add(consumedResource);
	}

	@Override
	public boolean addGeneratedResource(Thing generatedResource) {
		return generatedResources.add(generatedResource);
	}

	@Override
	public boolean addInvolvedResource(Thing involvedResource) {
		return involvedResources.add(involvedResource);
	}

	@Override
	public boolean addOwner(Agent owner) {
		return owners.add(owner);
	}

	@Override
	public Set<BusinessActivity> listBusinessActivities() {
		return new LinkedHashSet<BusinessActivity>(activities);
	}

	@Override
	public Set<Thing> listConsumedResources() {
		return new LinkedHashSet<Thing>(consumedResources);
	}

	@Override
	public Set<Thing> listGeneratiedResources() {
		// Reads the set filled by addGeneratedResource and returns a copy of it.
		return new LinkedHashSet<Thing>(generatedResources);
	}

	@Override
	public Set<Thing> listInvolvedResources() {
		return new LinkedHashSet<Thing>(involvedResources);
	}

	@Override
	public Set<Agent> listOwners() {
		return new LinkedHashSet<Agent>(owners);
	}

	@Override
	public boolean removeBusinessActivity(BusinessActivity businessActivity) {
		return activities.remove(businessActivity);
	}

	@Override
	public boolean removeConsumedResource(Thing consumedResource) {
		return consumedResources.remove(consumedResource);
	}

	@Override
	public boolean removeGeneratedResource(Thing generatedResource) {
		return generatedResources.remove(generatedResource);
	}

	@Override
	public boolean removeInvolvedResource(Thing involvedResource) {
		return involvedResources.remove(involvedResource);
	}

	@Override
	public boolean removeOwner(Agent owner) {
		// Returns false if the agent was not an owner; main or involved agents holding the same
		// value are unaffected.
		return owners.remove(owner);
	}

}
