package org.sbpm.bpmo;

/**
 * A loop of the repeat kind.
 */
public interface Repeat extends Loop {

}
