/*
 * Holds an agent's contact data in two duplicate-free sets: web addresses as IRI values and e-mail
 * addresses as strings. It builds on the tangible-thing base, which takes an identity IRI. Each
 * add or remove reports whether the set changed, and each list method returns a fresh
 * LinkedHashSet copy.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.Set;

import org.sbpm.upo.Agent;
import org.wsmo.common.IRI;

public class AgentImpl extends TangibleThingImpl implements Agent {

	private Set<IRI> webAddresses = new HashSet<IRI>();
	private Set<String> eMailAddresses = new HashSet<String>();

	public AgentImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public boolean addEmailAddress(String mailAddress) {
		if (!validEmail(mailAddress)) {
			throw new IllegalArgumentException();
		}

		// Returns false when an equal address is already present, so adding the same string twice
		// leaves one entry.
		return eMailAddresses.add(mailAddress);
	}

	@Override
	public boolean addWebAddress(IRI webAddress) {
		return webAddresses.add(webAddress);
	}

	@Override
	public Set<String> listEmailAddresses() {
		return new LinkedHashSet<String>(eMailAddresses);
	}

	@Override
	public Set<IRI> listWebAddresses() {
		return new LinkedHashSet<IRI>(webAddresses);
	}

	@Override
	public boolean removeEmailAddress(String mailAddress) {
		return eMailAddresses.remove(mailAddress);
	}

	@Override
	public boolean removeWebAddress(IRI webAddress) {
		return webAddresses.remove(webAddress);
	}

	// Every address is accepted; only a null address fails (in the Scanner constructor).
	private boolean validEmail(String email) {
		Scanner sc = new Scanner(email);

		return true;
	}
}
