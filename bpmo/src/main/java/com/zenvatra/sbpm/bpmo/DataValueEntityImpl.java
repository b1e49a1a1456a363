/*
 * Data entity carrying a single ontology Value. setValue replaces it, and getValue returns the
 * same reference, or null before any set.
 */
package com.zenvatra.sbpm.bpmo;

import org.omwg.ontology.Value;
import org.sbpm.bpmo.DataValueEntity;
import org.wsmo.common.IRI;

public class DataValueEntityImpl extends DataEntityImpl implements
        DataValueEntity {

    private Value wsmoValue;

    public DataValueEntityImpl(final IRI identifier) {
        super(identifier);
    }

    public Value getValue() {
        return wsmoValue;
    }

    public void setValue(final Value value) {
        wsmoValue = value;
    }

}
