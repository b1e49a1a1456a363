package org.sbpm.upo.io;

import org.omwg.ontology.Ontology;
import org.sbpm.upo.UPOEntity;

/**
 * Writes UPO entities as instances of a new ontology.
 */
public interface UPOSerializer {

	Ontology serialize(UPOEntity[] entities);
}
