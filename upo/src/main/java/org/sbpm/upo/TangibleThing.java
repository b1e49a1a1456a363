package org.sbpm.upo;

/**
 * A temporal thing with physical existence.
 */
public interface TangibleThing extends TemporalThing {
}
