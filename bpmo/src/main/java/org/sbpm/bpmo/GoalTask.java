package org.sbpm.bpmo;

import org.wsmo.service.Goal;

/**
 * A task bound to a WSMO goal.
 */
public interface GoalTask extends Task {

	Goal getWsmoGoal();

	void setWsmoGoal(Goal goal);

}
