package org.sbpm.upo;

/**
 * The gender of a person.
 */
public enum Gender {
	MALE, FEMALE
}
