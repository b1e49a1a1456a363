package org.sbpm.upo;

/**
 * The size of an organization. The code names no value, so none is defined.
 */
public enum OrganizationSize {
}
