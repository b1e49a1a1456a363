/*
 * Process subtype adding no fields; it only forwards its identifier to ProcessImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.MediationProcess;
import org.wsmo.common.IRI;

public class MediationProcessImpl extends ProcessImpl implements MediationProcess {

    public MediationProcessImpl(IRI identifier) {
        super(identifier);
    }

}
