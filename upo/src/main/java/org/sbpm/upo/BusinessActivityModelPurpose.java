package org.sbpm.upo;

/**
 * The purpose a business activity is modelled for. The code names no value, so none is defined.
 */
public enum BusinessActivityModelPurpose {
}
