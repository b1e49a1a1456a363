/*
 * Adds a set of time intervals to a thing. Add and remove report whether the set changed, and
 * listing returns a new LinkedHashSet copy, so edits to the returned set never reach the stored
 * intervals.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.TemporalThing;
import org.sbpm.upo.TimeInterval;
import org.wsmo.common.IRI;

public class TemporalThingImpl extends ThingImpl implements TemporalThing {

	private Set<TimeInterval> timeIntervals = new HashSet<TimeInterval>();
	
	public TemporalThingImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	public boolean addTimeInterval(TimeInterval timeInterval) {
		return timeIntervals.add(timeInterval);
	}

	public boolean removeTimeInterval(TimeInterval timeInterval) {
		return timeIntervals.remove(timeInterval);
	}

	public Set<TimeInterval> listTimeIntervals() {
		return new LinkedHashSet<TimeInterval>(this.timeIntervals);
	}
}
