package org.sbpm.bpmo;

import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * An intermediate event raised at given times.
 */
public interface TimerEvent extends IntermediateEvent {

	void addTimer(XMLGregorianCalendar value);

	void removeTimer(XMLGregorianCalendar value);

	Set<XMLGregorianCalendar> listTimers();

}
