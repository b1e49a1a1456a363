package org.sbpm.upo;

/**
 * A role an agent may play.
 */
public interface Role extends IntangibleThing {
}
