package org.sbpm.upo;

import java.util.Set;

/**
 * A thing that exists during time intervals.
 */
public interface TemporalThing extends Thing {

	boolean addTimeInterval(TimeInterval timeInterval);

	boolean removeTimeInterval(TimeInterval timeInterval);

	Set<TimeInterval> listTimeIntervals();
}
