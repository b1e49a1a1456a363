package org.sbpm.upo;

/**
 * A business function.
 */
public interface BusinessFunction extends IntangibleThing {
}
