package org.sbpm.upo;

/**
 * A human agent.
 */
public interface Person extends Agent {
}
