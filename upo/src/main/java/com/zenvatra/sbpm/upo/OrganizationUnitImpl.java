/*
 * Holds an organization unit's links to persons, parent organizations, parent units and sub-units,
 * plus its size and contact strings, with each relation in its own hash set. Add and remove
 * methods return the boolean from the underlying set. List methods return a new LinkedHashSet
 * copy, so callers can edit the result without changing the unit. No method keeps two sides of a
 * relation in step: adding a sub-unit here leaves that sub-unit's parent units unchanged, so both
 * calls are needed when both directions matter.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.Organization;
import org.sbpm.upo.OrganizationSize;
import org.sbpm.upo.OrganizationUnit;
import org.sbpm.upo.Person;
import org.wsmo.common.IRI;

public class OrganizationUnitImpl extends AgentImpl implements
		OrganizationUnit {

	/**
	 * Stays null until SetSize is called, and getSize returns it as it is.
	 */
	private OrganizationSize size;
	
	/**
	 * Duplicates are judged by each element's equals and hashCode, so entities built on
	 * UPOEntityImpl with the same IRI count as one element.
	 */
	private Set<Person> affiliatedPersonae = new HashSet<Person>();
	private Set<Person> headPersonae = new HashSet<Person>();
	private Set<Organization> parentOrganizations = new HashSet<Organization>();
	private Set<OrganizationUnit> subUnits = new HashSet<OrganizationUnit>();
	private Set<OrganizationUnit> parentUnits = new HashSet<OrganizationUnit>();
	
	public OrganizationUnitImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	public void SetSize (OrganizationSize size) {
		this.size = size;
	}
	
	/**
	 * True only when the person was not already present; adding a duplicate leaves the set
	 * unchanged and returns false.
	 */
	public boolean addAffiliatedPerson(Person person) {
		return affiliatedPersonae.add(person);
	}

	public boolean addHeadPerson(Person headPerson) {
		return headPersonae.add(headPerson);
	}

	public boolean addParentOrganization(Organization org) {
		return parentOrganizations.add(org);
	}

	public boolean addSubUnit(OrganizationUnit subUnit) {
		return subUnits.add(subUnit);
	}

	public OrganizationSize getSize() {
		return this.size;
	}

	/**
	 * The copy keeps the order the hash set iterates in at the moment of copying, and later
	 * changes to either set do not show in the other.
	 */
	public Set<Person> listAffiliatedPersons() {
		return new LinkedHashSet<Person>(this.affiliatedPersonae);
	}

	public Set<Person> listHeadPersons() {
		return new LinkedHashSet<Person>(this.headPersonae);
	}

	public Set<Organization> listParentOrganizations() {
		return new LinkedHashSet<Organization>(this.parentOrganizations);
	}

	public Set<OrganizationUnit> listSubUnits() {
		return new LinkedHashSet<OrganizationUnit>(this.subUnits);		
	}

	public boolean removeAffiliatedPerson(Person person) {
		return affiliatedPersonae.remove(person);
	}

	public boolean removeHeadPerson(Person headPerson) {
		return headPersonae.remove(headPerson);
	}

	public boolean removeParentOrganization(Organization org) {
		return parentOrganizations.remove(org);
	}

	public boolean removeSubUnit(OrganizationUnit subUnit) {
		return subUnits.remove(subUnit);
	}
	
	/**
	 * Contact entries are plain strings with no format check, so two spellings of one number are
	 * stored as separate entries.
	 */
	private Set<String> telephoneNumbers = new HashSet<String>();
	private Set<String> faxNumbers = new HashSet<String>();
	private Set<String> postalAddresses = new HashSet<String>();

	public boolean addFaxNumber(String faxNumber) {
		return faxNumbers.add(faxNumber);
	}

	public boolean addPostalAddress(String address) {
		return postalAddresses.add(address);
	}

	public boolean addTelephoneNumber(String phoneNumber) {
		return telephoneNumbers.add(phoneNumber);
	}

	public Set<String> listFaxNumbers() {
		return new LinkedHashSet<String>(this.faxNumbers);
	}

	public Set<String> listPostalAddresses() {
		return new LinkedHashSet<String>(this.postalAddresses);
	}

	public Set<String> listTelephoneNumbers() {
		return new LinkedHashSet<String>(this.telephoneNumbers);
	}

	public boolean removeFaxNumber(String faxNumber) {
		return faxNumbers.remove(faxNumber);
	}

	public boolean removePostalAddress(String address) {
		return postalAddresses.remove(address);
	}

	public boolean removeTelephoneNumber(String phoneNumber) {
		return telephoneNumbers.remove(phoneNumber);
	}

	public boolean addParentOrganizationUnit(OrganizationUnit parentUnit) {
		return parentUnits.add(parentUnit);
	}

	public Set<OrganizationUnit> listParentOrganizationUnits() {
		return new LinkedHashSet<OrganizationUnit>(this.parentUnits);
	}

	public boolean removeParentOrganizationUnit(OrganizationUnit parentUnit) {
		return parentUnits.remove(parentUnit);
	}
}
