/*
 * A time interval given by a start instant and an end instant; both are null until set, and the
 * setters store whatever they receive without checking that the start comes before the end.
 */
package com.zenvatra.sbpm.upo;

import org.sbpm.upo.TimeInstant;
import org.sbpm.upo.TimeInterval;
import org.wsmo.common.IRI;

public class TimeIntervalImpl extends TimePositionImpl implements TimeInterval {

	private TimeInstant beginsAt;
	private TimeInstant endsAt;

	public TimeIntervalImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	public TimeInstant getBeginsAt() {
		return beginsAt;
	}

	public TimeInstant getEndsAt() {
		return endsAt;
	}

	public void setBeginsAt(TimeInstant startTimeInstant) {
		this.beginsAt = startTimeInstant;
	}

	public void setEndsAt(TimeInstant endTimeInstant) {
		this.endsAt = endTimeInstant;
	}

}
