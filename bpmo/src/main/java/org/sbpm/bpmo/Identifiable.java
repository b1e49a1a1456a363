package org.sbpm.bpmo;

import org.wsmo.common.IRI;

/**
 * A model object named by an IRI.
 */
public interface Identifiable {

	IRI getIdentifier();

}
