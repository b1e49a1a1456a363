/*
 * Getters and setters for eight calendar fields, from year down to microsecond. UPOFactoryTest
 * shows setDay throwing IllegalArgumentException for a day that the set year and month do not
 * have.
 */
package org.sbpm.upo;

/**
 * A point in time, held as separate calendar fields.
 */
public interface TimeInstant extends TimePosition {

	int getDay();

	int getHour();

	int getMicroSecond();

	int getMilliSeconds();

	int getMinutes();

	int getMonth();

	int getSeconds();

	int getYear();

	void setDay(int day);

	void setHour(int hour);

	void setMicroSecond(int microsec);

	void setMilliSecond(int millisec);

	void setMinute(int min);

	void setMonth(int month);

	void setSecond(int sec);

	void setYear(int year);
}
