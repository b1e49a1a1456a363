/*
 * Extends Event with add, list and remove methods for business activities and owning agents. It
 * also covers three kinds of resource, consumed, generated and involved, each held as a Thing.
 * Agents, locations and sub-events come from Event.
 */
package org.sbpm.upo;

import java.util.Set;

/**
 * An event in a business, with its activities, resources and owners.
 */
public interface BusinessEvent extends Event {

	boolean addBusinessActivity(BusinessActivity businessActivity);

	boolean addConsumedResource(Thing consumedResource);

	boolean addGeneratedResource(Thing generatedResource);

	boolean addInvolvedResource(Thing involvedResource);

	boolean addOwner(Agent owner);

	Set<BusinessActivity> listBusinessActivities();

	Set<Thing> listConsumedResources();

	Set<Thing> listGeneratiedResources();

	Set<Thing> listInvolvedResources();

	Set<Agent> listOwners();

	boolean removeBusinessActivity(BusinessActivity businessActivity);

	boolean removeConsumedResource(Thing consumedResource);

	boolean removeGeneratedResource(Thing generatedResource);

	boolean removeInvolvedResource(Thing involvedResource);

	boolean removeOwner(Agent owner);
}
