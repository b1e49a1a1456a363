/*
 * Gives time positions an optional time zone; getTimeZone returns the GMT zone whenever none was
 * set or null was passed to setTimeZone.
 */
package com.zenvatra.sbpm.upo;

import java.util.TimeZone;

import org.sbpm.upo.TimePosition;
import org.wsmo.common.IRI;

public class TimePositionImpl extends IntangibleThingImpl implements
		TimePosition {

	private TimeZone timezone;

	public TimePositionImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	public TimeZone getTimeZone() {
		if (timezone == null) {
			return TimeZone.getTimeZone("GMT");
		}
		return timezone;
	}

	public void setTimeZone(TimeZone timezone) {
		this.timezone = timezone;
	}

}
