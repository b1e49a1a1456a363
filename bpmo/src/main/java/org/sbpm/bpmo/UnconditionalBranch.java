package org.sbpm.bpmo;

/**
 * A branch without a condition.
 */
public interface UnconditionalBranch extends Branch {

}
