/*
 * Declares add, list and remove methods for an agent's e-mail addresses, held as strings, and its
 * web addresses, held as IRIs.
 */
package org.sbpm.upo;

import java.util.Set;

import org.wsmo.common.IRI;

/**
 * An agent, with e-mail and web addresses.
 */
public interface Agent extends TangibleThing {

	boolean addEmailAddress(String mailAddress);

	boolean addWebAddress(IRI webAddress);

	Set<String> listEmailAddresses();

	Set<IRI> listWebAddresses();

	boolean removeEmailAddress(String mailAddress);

	boolean removeWebAddress(IRI webAddress);
}
