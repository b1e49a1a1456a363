package org.sbpm.bpmo;

/**
 * A business policy of a process.
 */
public interface BusinessPolicy extends Identifiable {

}
