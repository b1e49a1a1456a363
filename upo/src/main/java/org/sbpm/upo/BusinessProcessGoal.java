package org.sbpm.upo;

/**
 * A goal of a business process.
 */
public interface BusinessProcessGoal extends UPOEntity {
}
