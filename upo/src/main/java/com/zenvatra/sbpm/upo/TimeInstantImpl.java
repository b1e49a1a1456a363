/*
 * Stores a point in time as separate integer fields, from year down to microseconds. The full
 * constructor and every setter except setYear check values through the private valid* helpers. The
 * day check depends on the stored year and month through getMaxDay and isLeap. A zero month or day
 * is accepted, and a zero month lets any day up to 31 pass.
 */
package com.zenvatra.sbpm.upo;

import java.util.TimeZone;

import org.sbpm.upo.TimeInstant;
import org.wsmo.common.IRI;

public class TimeInstantImpl extends TimePositionImpl implements TimeInstant {

	private int year;
	private int month;
	private int day;
	private int hour;
	private int minutes;
	private int seconds;
	private int milliseconds;
	private int microseconds;

	/**
	 * Every field starts at zero, which the range checks accept, and the zone is set to GMT
	 * explicitly.
	 */
	public TimeInstantImpl(IRI entityIdentity) {
		super(entityIdentity);
		this.setTimeZone(TimeZone.getTimeZone("GMT"));
		year = 0;
		month = 0;
		day = 0;
		hour = 0;
		minutes = 0;
		seconds = 0;
		milliseconds = 0;
		microseconds = 0;		
	}

	/**
	 * Throws IllegalArgumentException with no message when validate fails, so no object is built;
	 * for example, day 29 with month 2 passes only in a leap year.
	 */
	public TimeInstantImpl(IRI entityIdentity, int year, int month, int day,
			int hour, int minutes, int seconds, int milliseconds,
			int microseconds) {
		super(entityIdentity);
		if (!validate(year, month, day, hour, minutes, seconds, milliseconds,
				microseconds)) {
			throw new IllegalArgumentException();
		}
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minutes = minutes;
		this.seconds = seconds;
		this.milliseconds = milliseconds;
		this.microseconds = microseconds;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMicroSecond() {
		return microseconds;
	}

	public int getMilliSeconds() {
		return milliseconds;
	}

	public int getMinutes() {
		return minutes;
	}

	public int getMonth() {
		return month;
	}

	public int getSeconds() {
		return seconds;
	}

	public int getYear() {
		return year;
	}

	/**
	 * Checked against the year and month already stored, so with month 4 a day of 31 is rejected,
	 * while with month 0 it passes.
	 */
	public void setDay(int day) {
		if (!validDay(year, month, day)) {
			throw new IllegalArgumentException();
		}
		this.day = day;
	}

	public void setHour(int hour) {
		if (!validHour(hour)) {
			throw new IllegalArgumentException();
		}
		this.hour = hour;
	}

	public void setMicroSecond(int microsec) {
		if (!validMicroSeconds(microsec)) {
			throw new IllegalArgumentException();
		}
		microseconds = microsec;
	}

	public void setMilliSecond(int millisec) {
		if (!validMilliSeconds(millisec)) {
			throw new IllegalArgumentException();
		}
		milliseconds = millisec;
	}

	public void setMinute(int min) {
		if (!validMinutes(min)) {
			throw new IllegalArgumentException();
		}
		minutes = min;
	}

	public void setMonth(int month) {
		if (!validMonth(month)) {
			throw new IllegalArgumentException();
		}
		this.month = month;
	}

	public void setSecond(int sec) {
		if (!validSeconds(sec)) {
			throw new IllegalArgumentException();
		}
		seconds = sec;
	}

	/**
	 * The year has no range check, so negative values are stored as given.
	 */
	public void setYear(int year) {
		this.year = year;
	}

	@Override
	public String toString() {
		// Fields are not zero padded: year 5, month 3, day 9, hour 4 and zeros elsewhere print as
		// 5-3-9T4:0:0.0.0, followed by the zone's display name in brackets.
		return String.valueOf(year) + "-" + month + "-" + day + "T" + hour
				+ ":" + minutes + ":" + seconds + "." + milliseconds + "."
				+ microseconds + " [" + this.getTimeZone().getDisplayName() + "]";
	}

	private boolean validate(int year, int month, int day, int hour,
			int minutes, int seconds, int milliseconds, int microseconds) {
		if (!validMonth(month)) {
			return false;
		}
		if (!validDay(year, month, day)) {
			return false;
		}
		if (!validHour(hour)) {
			return false;
		}
		if (!validMinutes(minutes)) {
			return false;
		}
		if (!validSeconds(seconds)) {
			return false;
		}
		if (!validMilliSeconds(milliseconds)) {
			return false;
		}
		if (!validMicroSeconds(microseconds)) {
			return false;
		}
		return true;
	}

	private boolean validMonth(int month) {
		if (month >= 0 && month <= 12) {
			return true;
		}
		return false;
	}

	private boolean validDay(int year, int month, int day) {
		if (day >= 0 && day <= this.getMaxDay(year, month)) {
			return true;
		}
		return false;
	}

	private boolean validHour(int hour) {
		if (hour >= 0 && hour <= 23) {
			return true;
		}
		return false;
	}

	private boolean validMinutes(int minutes) {
		if (minutes >= 0 && minutes <= 59) {
			return true;
		}
		return false;
	}

	private boolean validSeconds(int seconds) {
		if (seconds >= 0 && seconds <= 59) { // no leap second!
			return true;
		}
		return false;
	}

	private boolean validMilliSeconds(int milliseconds) {
		if (milliseconds >= 0 && milliseconds <= 999) {
			return true;
		}
		return false;
	}

	private boolean validMicroSeconds(int microseconds) {
		// The bound here is 999999, a thousand times the millisecond bound, and the two fields are
		// checked independently of each other.
		if (microseconds >= 0 && microseconds <= 999999) {
			return true;
		}
		return false;
	}

	/**
	 * Month 2 gives 28 or 29 depending on isLeap, and months 4, 6, 9 and 11 fall through to 30.
	 */
	private int getMaxDay(int year, int month) {
		if (month == 0) {
			return 31; // unspecified month allows any day
		}
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
				|| month == 10 || month == 12) {
			return 31;
		}
		if (month == 2) {
			if (this.isLeap(year)) {
				return 29;
			}
			return 28;
		}
		return 30;
	}

	/**
	 * A year divisible by 4 is leap unless it is divisible by 100 and not by 400, so year 100
	 * gives false and year 400 gives true.
	 */
	private boolean isLeap(int theYear) {
		if ((theYear % 4) == 0) {
			if ((theYear % 100) != 0) {
				return true;
			}
			if ((theYear % 400) == 0) {
				return true;
			}
			return false;
		}
		return false;
	}
}
