/*
 * Links one source process to a set of target processes and a mediation process; the SWS mediators
 * are held only as IRIs.
 */
package org.sbpm.bpmo;

import java.util.Set;

import org.wsmo.common.IRI;

/**
 * A mediator from a source process to target processes.
 */
public interface ProcessMediator extends Mediator {

	MediationProcess getMediationProcess();

	void setMediationProcess(MediationProcess value);

	void addSWSMediator(IRI value);

	void removeSWSMediator(IRI value);

	Set<IRI> listSWSMediators();

	org.sbpm.bpmo.Process getSource();

	void setSource(org.sbpm.bpmo.Process source);

	void addTarget(org.sbpm.bpmo.Process target);

	/**
	 * Takes the wider BusinessActivity type, while addTarget takes a Process.
	 */
	void removeTarget(BusinessActivity target);

	Set<org.sbpm.bpmo.Process> listTargets();

}
