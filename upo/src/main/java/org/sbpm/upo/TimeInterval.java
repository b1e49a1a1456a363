package org.sbpm.upo;

/**
 * A span of time between two time instants.
 */
public interface TimeInterval extends TimePosition {

	TimeInstant getBeginsAt();

	TimeInstant getEndsAt();

	void setBeginsAt(TimeInstant startTimeInstant);

	void setEndsAt(TimeInstant endTimeInstant);
}
