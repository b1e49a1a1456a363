// Stand-in for the ontology API the code imports, which no registry here serves.
package org.deri.wsmo4j.common;

import org.omwg.ontology.Ontology;
import org.wsmo.common.TopEntity;
import org.wsmo.common.exception.InvalidModelException;

/**
 * Empties a top entity that is being reused.
 */
public class ClearTopEntity {

	/**
	 * Only ontologies are ever cleared.
	 */
	public static void clearTopEntity(TopEntity entity) throws InvalidModelException {
		((Ontology) entity).clear();
	}
}
