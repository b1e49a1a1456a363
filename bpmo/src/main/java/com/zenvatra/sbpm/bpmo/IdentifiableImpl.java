/*
 * Root for the identifiable model classes: it stores the IRI given at construction and returns it
 * from getIdentifier.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.Identifiable;
import org.wsmo.common.IRI;

public class IdentifiableImpl implements Identifiable {


    /**
     * There is no setter, so the identifier stays as constructed.
     */
    private IRI instanceID;

    /**
     * Private, so every subclass must go through the IRI constructor.
     */
    @SuppressWarnings("unused")
    private IdentifiableImpl() {
        // Not possible
    }

    public IdentifiableImpl(IRI identifier) {
        instanceID = identifier;
    }

    public IRI getIdentifier() {
        return instanceID;
    }


}
