/*
 * Data entity whose content is described by an ontology Type. The Type is stored by setContentType
 * and returned unchanged by getContentType, and it is null until set.
 */
package com.zenvatra.sbpm.bpmo;

import org.omwg.ontology.Type;
import org.sbpm.bpmo.DataTypeEntity;
import org.wsmo.common.IRI;

public class DataTypeEntityImpl extends DataEntityImpl implements
        DataTypeEntity {

    private Type wsmoType;

    public DataTypeEntityImpl(final IRI identifier) {
        super(identifier);
    }

    public Type getContentType() {
        return wsmoType;
    }

    public void setContentType(final Type type) {
        wsmoType = type;
    }

}
