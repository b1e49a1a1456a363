package org.sbpm.bpmo;

import org.omwg.ontology.Value;

/**
 * A data entity carrying a value.
 */
public interface DataValueEntity extends DataEntity {

	Value getValue();

	void setValue(Value value);

}
