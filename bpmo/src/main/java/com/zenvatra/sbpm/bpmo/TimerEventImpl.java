/*
 * A timer event that adds a set of calendar points to what the event base class holds.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import org.sbpm.bpmo.TimerEvent;
import org.wsmo.common.IRI;

public class TimerEventImpl extends EventImpl implements TimerEvent {

	/**
	 * As a HashSet, it keeps an equal calendar only once when it is added twice, and removing a
	 * calendar that is absent changes nothing.
	 */
	private Set<XMLGregorianCalendar> timerSet = new HashSet<XMLGregorianCalendar>();
	
	public TimerEventImpl(IRI id) {
		super(id);
	}

	public void addTimer(XMLGregorianCalendar value) {
		this.timerSet.add(value);
	}

	public void removeTimer(XMLGregorianCalendar value) {
		this.timerSet.remove(value);
	}

	public Set<XMLGregorianCalendar> listTimers() {
		return Collections.unmodifiableSet(timerSet);			
	}

}
