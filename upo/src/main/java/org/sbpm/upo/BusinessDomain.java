package org.sbpm.upo;

/**
 * A business domain.
 */
public interface BusinessDomain extends IntangibleThing {
}
