package org.sbpm.upo;

/**
 * A business plan.
 */
public interface BusinessPlan extends IntangibleThing {
}
