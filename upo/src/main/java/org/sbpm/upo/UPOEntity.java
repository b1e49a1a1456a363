package org.sbpm.upo;

import java.io.Serializable;

import org.wsmo.common.IRI;

/**
 * Root of the upper process ontology entities; each entity is identified by an IRI.
 */
public interface UPOEntity extends Serializable {

	IRI getInstanceIdentity();
}
