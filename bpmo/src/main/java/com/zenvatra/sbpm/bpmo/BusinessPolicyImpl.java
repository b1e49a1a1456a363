/*
 * Identifiable business policy that carries only the identifier handed to its constructor.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.BusinessPolicy;
import org.wsmo.common.IRI;

public class BusinessPolicyImpl extends IdentifiableImpl implements BusinessPolicy {

    public BusinessPolicyImpl(IRI identifier) {
        super(identifier);
    }

}
