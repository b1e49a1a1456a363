/*
 * Models a business process that holds its business context in hash sets (domains, functions,
 * plans, policies, goals, metrics, strategies, connectors) and keeps a single actor, web service
 * and workflow. Each set other than connectors is a plain add and remove set read through an
 * unmodifiable view. Connectors are owned: addConnector makes this process the home of each one,
 * and removeConnector clears that home. The two connector queries use a node's home link to reject
 * nodes from other processes, then filter the connector set by source or target identity.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.Set;

import org.sbpm.bpmo.Actor;
import org.sbpm.bpmo.BusinessPolicy;
import org.sbpm.bpmo.BusinessProcessMetrics;
import org.sbpm.bpmo.BusinessStrategy;
import org.sbpm.bpmo.ControlflowConnector;
import org.sbpm.bpmo.Workflow;
import org.sbpm.bpmo.WorkflowElement;
import org.sbpm.upo.BusinessDomain;
import org.sbpm.upo.BusinessFunction;
import org.sbpm.upo.BusinessPlan;
import org.sbpm.upo.BusinessProcessGoal;
import org.wsmo.common.IRI;
import org.wsmo.service.WebService;

public class ProcessImpl extends BusinessActivityImpl 
	implements org.sbpm.bpmo.Process {

	private Set<BusinessDomain> domains = 
		new java.util.HashSet<BusinessDomain>();
	
	private Set<BusinessFunction> businessFunctions = 
		new java.util.HashSet<BusinessFunction>();
	
	private Set<BusinessPlan> businessPlans =
		new java.util.HashSet<BusinessPlan>();
	
	private WebService wsmoService;
	
	private Set<BusinessPolicy> policies = 
		new java.util.HashSet<BusinessPolicy>();
	
	private Set<BusinessProcessGoal> processGoals =
		new java.util.HashSet<BusinessProcessGoal>();
	
	private Set<BusinessProcessMetrics> metricsSet = 
		new java.util.HashSet<BusinessProcessMetrics>();
	
	private Set<BusinessStrategy> strategies = 
		new java.util.HashSet<BusinessStrategy>();
	
	/**
	 * Holds each connector registered through addConnector; each was given this process as its
	 * home process when it was inserted.
	 */
	private Set<ControlflowConnector> connectors = 
		new java.util.HashSet<ControlflowConnector>();
	
	private Actor actor;
	private Workflow workflow;
	
	public ProcessImpl(IRI identifier) {
		super(identifier);
	}

	public WebService getWebService() {
		return wsmoService;
	}

	public void setWebService(WebService webservice) {
		wsmoService = webservice;
	}

	public void addBusinessDomain(BusinessDomain domain) {
		domains.add(domain);
	}
	
	public void removeBusinessDomain(BusinessDomain domain) {
		domains.remove(domain);
	}

	public Set<BusinessDomain> listBusinessDomains() {
		return Collections.unmodifiableSet(domains);
	}
	
	public void addBusinessFunction(BusinessFunction function){
		businessFunctions.add(function);
	}

	public void removeBusinessFunction(BusinessFunction function) {
		businessFunctions.remove(function);
	}

	public Set<BusinessFunction> listBusinessFunctions() {
		return Collections.unmodifiableSet(businessFunctions);
	}

	public void addBusinessPlan(BusinessPlan plan) {
		businessPlans.add(plan);
	}

	public Set<BusinessPlan> listBusinessPlans() {
		return Collections.unmodifiableSet(businessPlans);
	}

	public void removeBusinessPlan(BusinessPlan plan) {
		businessPlans.remove(plan);
	}

	public void addBusinessPolicy(BusinessPolicy policy) {
		policies.add(policy);
	}

	public void addBusinessProcessGoal(BusinessProcessGoal goal) {
		processGoals.add(goal);
	}

	public void addBusinessProcessMetrics(BusinessProcessMetrics metrics) {
		metricsSet.add(metrics);
	}

	public void addBusinessStrategy(BusinessStrategy strategy) {
		strategies.add(strategy);
	}

	public Actor getActor() {
		return actor;
	}

	public Workflow getWorkflow() {
		return workflow;
	}

	public Set<BusinessPolicy> listBusinessPolicies() {
		return Collections.unmodifiableSet(policies);
	}

	public Set<BusinessProcessGoal> listBusinessProcessGoals() {
		return Collections.unmodifiableSet(processGoals);
	}

	public Set<BusinessProcessMetrics> listBusinessProcessMetrics() {
		return Collections.unmodifiableSet(metricsSet);
	}

	public Set<BusinessStrategy> listBusinessStrategies() {
		return Collections.unmodifiableSet(strategies);
	}

	public void removeBusinessPolicy(BusinessPolicy policy) {
		policies.remove(policy);
	}

	public void removeBusinessProcessGoal(BusinessProcessGoal goal) {
		processGoals.remove(goal);
	}

	public void removeBusinessProcessMetrics(BusinessProcessMetrics metrics) {
		metricsSet.remove(metrics);
	}

	public void removeBusinessStrategy(BusinessStrategy strategy) {
		strategies.remove(strategy);
	}

	public void setActor(Actor actor) {
		this.actor = actor;
	}

	/**
	 * Passing null only clears this field, and the previously set workflow keeps whatever home
	 * process it had.
	 */
	public void setWorkflow(Workflow workflow) {
		this.workflow = workflow;
		if (this.workflow != null) {
			// The identity check skips the back-link call when the workflow already points at this
			// process.
			if (this.workflow.getHomeProcess() != this) {
				this.workflow.setHomeProcess(this);
			}
		}
	}

	public void addConnector(ControlflowConnector conn) {
		// A connector already in the set returns early, so its home process is not set again; a
		// null connector fails this check and throws NullPointerException at setHomeProcess.
		if (connectors.contains(conn)) {
			return;
		} else {
			// If setHomeProcess throws, the connector is not added to the set.
			conn.setHomeProcess(this);
			connectors.add(conn);
		}
	}

	public Set<ControlflowConnector> listConnectors() {
		return Collections.unmodifiableSet(connectors);
	}

	public void removeConnector(ControlflowConnector conn) {
		// The home link is cleared even when the connector was never added here.
		conn.setHomeProcess(null);
		connectors.remove(conn);
	}

	public Set<ControlflowConnector> listIncomingConnectors(
			WorkflowElement node) {
		
		// Membership is judged by the identity of the node's home process, not by the connector
		// set, so a node whose home is null or another process raises IllegalArgumentException.
		if(node.getHomeProcess() != this) {
			throw new IllegalArgumentException("An alien workflow node :" + 
					node);
		}
		// Returns a fresh mutable set; for connectors A→B and B→C, asking about B yields only A→B.
		Set<ControlflowConnector> result = new java.util.HashSet<ControlflowConnector>();
		for (ControlflowConnector conn : connectors) {
			 if(conn.getTarget() == node) {
				 result.add(conn);
			 }
		}
		return result;

	}

	public Set<ControlflowConnector> listOutgoingConnectors(
			WorkflowElement node) {
		
		if(node.getHomeProcess() != this) {
			throw new IllegalArgumentException("An alien workflow node :" + 
					node);
		}
		
		Set<ControlflowConnector> result = new java.util.HashSet<ControlflowConnector>();
		for (ControlflowConnector conn : connectors) {
			 // Matches by reference, so a different node object that is equal to the source is not
			 // found.
			 if(conn.getSource() == node) {
				 result.add(conn);
			 }
		}
		return result;

	}

}
