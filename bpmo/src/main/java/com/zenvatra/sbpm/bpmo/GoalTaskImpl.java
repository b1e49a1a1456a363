/*
 * Task that refers to one WSMO Goal. setWsmoGoal stores the reference and getWsmoGoal returns it,
 * or null before it is set.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.GoalTask;
import org.wsmo.common.IRI;
import org.wsmo.service.Goal;

public class GoalTaskImpl extends TaskImpl implements GoalTask {

    private Goal goal;

    public GoalTaskImpl(final IRI identifier) {
        super(identifier);
    }

    public Goal getWsmoGoal() {
        return goal;
    }

    public void setWsmoGoal(final Goal goal) {
        this.goal = goal;
    }

}
