package org.sbpm.upo;

/**
 * A thing without physical existence.
 */
public interface IntangibleThing extends Thing {
}
