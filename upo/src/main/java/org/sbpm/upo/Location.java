package org.sbpm.upo;

/**
 * A place.
 */
public interface Location extends TangibleThing {
}
