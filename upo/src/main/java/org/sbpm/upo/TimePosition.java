package org.sbpm.upo;

import java.util.TimeZone;

/**
 * A position in time, with a time zone.
 */
public interface TimePosition extends IntangibleThing {

	TimeZone getTimeZone();

	void setTimeZone(TimeZone timezone);
}
