/*
 * Declares add, list and remove methods for main agents, other involved agents, locations and
 * sub-events. The serializer writes each listed member as a reference attribute, and UPOParserTest
 * reads these attributes back.
 */
package org.sbpm.upo;

import java.util.Set;

/**
 * Something that happens, with its agents, sub-events and locations.
 */
public interface Event extends TemporalThing {

	boolean addInvolvedAgent(Agent involvedAgent);

	boolean addLocation(Location location);

	boolean addMainAgent(Agent mainAgent);

	boolean addSubEvent(Event subEvent);

	Set<Agent> listInvolvedAgents();

	Set<Location> listLocations();

	Set<Agent> listMainAgents();

	Set<Event> listSubEvents();

	boolean removeInvolvedAgent(Agent involvedAgent);

	boolean removeLocation(Location location);

	boolean removeMainAgent(Agent mainAgent);

	boolean removeSubEvent(Event subEvent);
}
