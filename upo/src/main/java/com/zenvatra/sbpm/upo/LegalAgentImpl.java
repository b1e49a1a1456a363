/*
 * Extends the agent with three string sets for telephone numbers, fax numbers and postal
 * addresses, alongside the inherited web and e-mail addresses. These strings go straight into
 * their hash sets without the e-mail check, so any text, including one null, is accepted.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.LegalAgent;
import org.wsmo.common.IRI;

public class LegalAgentImpl extends AgentImpl implements LegalAgent {

	private Set<String> telephoneNumbers = new HashSet<String>();
	private Set<String> faxNumbers = new HashSet<String>();
	private Set<String> postalAddresses = new HashSet<String>();

	public LegalAgentImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public boolean addFaxNumber(String faxNumber) {
		return faxNumbers.add(faxNumber);
	}

	@Override
	public boolean addPostalAddress(String address) {
		return postalAddresses.add(address);
	}

	@Override
	public boolean addTelephoneNumber(String phoneNumber) {
		// Duplicates are detected by exact string equality, so the same number written with
		// different spacing is stored twice.
		return telephoneNumbers.add(phoneNumber);
	}

	@Override
	public Set<String> listFaxNumbers() {
		// Returns a copy; editing it does not change the stored fax numbers.
		return new LinkedHashSet<String>(faxNumbers);
	}

	@Override
	public Set<String> listPostalAddresses() {
		return new LinkedHashSet<String>(postalAddresses);
	}

	@Override
	public Set<String> listTelephoneNumbers() {
		return new LinkedHashSet<String>(telephoneNumbers);
	}

	@Override
	public boolean removeFaxNumber(String faxNumber) {
		return faxNumbers.remove(faxNumber);
	}

	@Override
	public boolean removePostalAddress(String address) {
		return postalAddresses.remove(address);
	}

	@Override
	public boolean removeTelephoneNumber(String phoneNumber) {
		return telephoneNumbers.remove(phoneNumber);
	}

}
