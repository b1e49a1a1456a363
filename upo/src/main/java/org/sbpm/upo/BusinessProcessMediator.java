package org.sbpm.upo;

/**
 * A mediator between business processes.
 */
public interface BusinessProcessMediator extends UPOEntity {
}
