/*
 * Records who and where for an event in four hash sets: main agents, involved agents, sub-events
 * and locations, built on the temporal-thing base. Each add or remove touches one set and returns
 * whether it changed, and each list method returns a new LinkedHashSet copy.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.Agent;
import org.sbpm.upo.Event;
import org.sbpm.upo.Location;
import org.wsmo.common.IRI;

public class EventImpl extends TemporalThingImpl implements Event {

	/**
	 * These fields are public, so code other than the add and remove methods can change them; list
	 * results are snapshots taken at call time.
	 */
	public Set<Agent> mainAgents = new HashSet<Agent>();
	/**
	 * Main and involved agents are separate sets, so one agent can appear in both and must be
	 * removed from each.
	 */
	public Set<Agent> involvedAgents = new HashSet<Agent>();
	public Set<Event> subEvents = new HashSet<Event>();
	public Set<Location> locations = new HashSet<Location>();

	public EventImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public boolean addInvolvedAgent(Agent involvedAgent) {
		return involvedAgents.add(involvedAgent);
	}

	@Override
	public boolean addLocation(Location location) {
		return locations.add(location);
	}

	@Override
	public boolean addMainAgent(Agent mainAgent) {
		return mainAgents.add(mainAgent);
	}

	@Override
	public boolean addSubEvent(Event subEvent) {
		return subEvents.add(subEvent);
	}

	@Override
	public Set<Agent> listInvolvedAgents() {
		return new LinkedHashSet<Agent>(involvedAgents);
	}

	@Override
	public Set<Location> listLocations() {
		return new LinkedHashSet<Location>(locations);
	}

	@Override
	public Set<Agent> listMainAgents() {
		return new LinkedHashSet<Agent>(mainAgents);
	}

	@Override
	public Set<Event> listSubEvents() {
		return new LinkedHashSet<Event>(subEvents);
	}

	@Override
	public boolean removeInvolvedAgent(Agent involvedAgent) {
		return involvedAgents.remove(involvedAgent);
	}

	@Override
	public boolean removeLocation(Location location) {
		return locations.remove(location);
	}

	@Override
	public boolean removeMainAgent(Agent mainAgent) {
		return mainAgents.remove(mainAgent);
	}

	@Override
	public boolean removeSubEvent(Event subEvent) {
		return subEvents.remove(subEvent);
	}

}
