/*
 * Extends the BusinessActivity contract with a web service, an actor, one workflow, a set of
 * control-flow connectors and sets of business context items, mostly from org.sbpm.upo. Each set
 * has an add, remove and list trio, and list returns a java.util.Set, so an item equal to one
 * already held is not listed twice and no order is promised.
 */
package org.sbpm.bpmo;

import java.util.Set;

import org.sbpm.upo.BusinessDomain;
import org.sbpm.upo.BusinessFunction;
import org.sbpm.upo.BusinessPlan;
import org.sbpm.upo.BusinessProcessGoal;
import org.wsmo.service.WebService;

/**
 * A business process: its workflow, connectors and business context. Outside this package
 * refer to it as org.sbpm.bpmo.Process, since a bare Process means java.lang.Process there.
 */
public interface Process extends BusinessActivity {

	WebService getWebService();

	void setWebService(WebService webservice);

	void addBusinessDomain(BusinessDomain domain);

	void removeBusinessDomain(BusinessDomain domain);

	Set<BusinessDomain> listBusinessDomains();

	void addBusinessFunction(BusinessFunction function);

	void removeBusinessFunction(BusinessFunction function);

	Set<BusinessFunction> listBusinessFunctions();

	void addBusinessPlan(BusinessPlan plan);

	void removeBusinessPlan(BusinessPlan plan);

	Set<BusinessPlan> listBusinessPlans();

	void addBusinessPolicy(BusinessPolicy policy);

	void removeBusinessPolicy(BusinessPolicy policy);

	Set<BusinessPolicy> listBusinessPolicies();

	void addBusinessProcessGoal(BusinessProcessGoal goal);

	void removeBusinessProcessGoal(BusinessProcessGoal goal);

	Set<BusinessProcessGoal> listBusinessProcessGoals();

	void addBusinessProcessMetrics(BusinessProcessMetrics metrics);

	void removeBusinessProcessMetrics(BusinessProcessMetrics metrics);

	Set<BusinessProcessMetrics> listBusinessProcessMetrics();

	void addBusinessStrategy(BusinessStrategy strategy);

	void removeBusinessStrategy(BusinessStrategy strategy);

	Set<BusinessStrategy> listBusinessStrategies();

	Actor getActor();

	void setActor(Actor actor);

	/**
	 * Workflow also declares setHomeProcess, so the link is declared from both sides; nothing in
	 * these signatures ties the two setters together.
	 */
	Workflow getWorkflow();

	void setWorkflow(Workflow workflow);

	void addConnector(ControlflowConnector conn);

	void removeConnector(ControlflowConnector conn);

	Set<ControlflowConnector> listConnectors();

	/**
	 * Per-node queries, unlike IncomingFlow.listIncomingConnectors, which takes no argument.
	 */
	Set<ControlflowConnector> listIncomingConnectors(WorkflowElement node);

	Set<ControlflowConnector> listOutgoingConnectors(WorkflowElement node);

}
