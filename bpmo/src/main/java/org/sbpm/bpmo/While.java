package org.sbpm.bpmo;

/**
 * A loop of the while kind.
 */
public interface While extends Loop {

}
