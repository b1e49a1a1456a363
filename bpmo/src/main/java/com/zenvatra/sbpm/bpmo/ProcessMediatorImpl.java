/*
 * Links one source process to a set of target processes, together with a mediation process and a
 * set of mediator IRIs. The targets and IRIs live in hash sets read through unmodifiable views,
 * while the source and the mediation process are single references that stay null until set.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.BusinessActivity;
import org.sbpm.bpmo.MediationProcess;
import org.sbpm.bpmo.ProcessMediator;
import org.wsmo.common.IRI;

public class ProcessMediatorImpl extends MediatorImpl 
	implements ProcessMediator {

	private MediationProcess mediationProcess;
	/**
	 * Mediators are kept only as IRIs, so nothing here resolves or checks them.
	 */
	private Set<IRI> swsMediators = new java.util.HashSet<IRI>();
	private Set<org.sbpm.bpmo.Process> targetsSet = new java.util.HashSet<org.sbpm.bpmo.Process>();
	private org.sbpm.bpmo.Process source;
	
	public ProcessMediatorImpl(IRI iri) {
		super(iri);
	}

	public MediationProcess getMediationProcess() {
		return mediationProcess;
	}

	public void setMediationProcess(MediationProcess value) {
		mediationProcess = value;
	}

	public void addSWSMediator(IRI value) {
		swsMediators.add(value);
	}

	public void removeSWSMediator(IRI value) {
		swsMediators.remove(value);
	}

	public Set<IRI> listSWSMediators() {
		return Collections.unmodifiableSet(swsMediators);
	}

	public org.sbpm.bpmo.Process getSource() {
		return source;
	}

	public void setSource(org.sbpm.bpmo.Process source) {
		this.source = source;
	}

	public void addTarget(org.sbpm.bpmo.Process target) {
		targetsSet.add(target);
	}

	/**
	 * Accepts any BusinessActivity, but only an object equal to a stored process is removed.
	 */
	public void removeTarget(BusinessActivity target) {
		targetsSet.remove(target);
	}

	public Set<org.sbpm.bpmo.Process> listTargets() {
		return Collections.unmodifiableSet(targetsSet);
	}

}
