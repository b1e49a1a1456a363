package org.sbpm.bpmo;

import org.omwg.ontology.Type;

/**
 * A data entity described by a type.
 */
public interface DataTypeEntity extends DataEntity {

	Type getContentType();

	void setContentType(Type type);

}
