/*
 * Extends the legal agent with an organization size and four hash sets: affiliated persons, head
 * persons, parent organizations and sub-units. The size is a single replaceable value, set through
 * SetSize and read through getSize. The sets follow the add, remove and copy-on-list pattern of
 * the agent classes, and contact details come from the legal-agent and agent bases.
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

public class OrganizationImpl extends LegalAgentImpl implements Organization {

	/**
	 * Stays null until SetSize is called, so getSize returns null for a new organization.
	 */
	private OrganizationSize size;
	private Set<Person> affiliatedPersonae = new HashSet<Person>();
	/**
	 * Head persons and affiliated persons are separate sets; adding a head person does not also
	 * add that person as affiliated.
	 */
	private Set<Person> headPersonae = new HashSet<Person>();
	private Set<Organization> parentOrganizations = new HashSet<Organization>();
	private Set<OrganizationUnit> subUnits = new HashSet<OrganizationUnit>();

	public OrganizationImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	@Override
	public void SetSize(OrganizationSize size) {
		this.size = size;
	}

	@Override
	public boolean addAffiliatedPerson(Person person) {
		return affiliatedPersonae.add(person);
	}

	@Override
	public boolean addHeadPerson(Person headPerson) {
		return headPersonae.add(headPerson);
	}

	@Override
	public boolean addParentOrganization(Organization org) {
		// Parent organizations are stored by reference with no link back, so the parent's own sets
		// do not change.
		return parentOrganizations.add(org);
	}

	@Override
	public boolean addSubUnit(OrganizationUnit subUnit) {
		return subUnits.add(subUnit);
	}

	@Override
	public OrganizationSize getSize() {
		return this.size;
	}

	@Override
	public Set<Person> listAffiliatedPersons() {
		return new LinkedHashSet<Person>(affiliatedPersonae);
	}

	@Override
	public Set<Person> listHeadPersons() {
		return new LinkedHashSet<Person>(headPersonae);
	}

	@Override
	public Set<Organization> listParentOrganizations() {
		return new LinkedHashSet<Organization>(parentOrganizations);
	}

	@Override
	public Set<OrganizationUnit> listSubUnits() {
		return new LinkedHashSet<OrganizationUnit>(subUnits);
	}

	@Override
	public boolean removeAffiliatedPerson(Person person) {
		return affiliatedPersonae.remove(person);
	}

	@Override
	public boolean removeHeadPerson(Person headPerson) {
		return headPersonae.remove(headPerson);
	}

	@Override
	public boolean removeParentOrganization(Organization org) {
		return parentOrganizations.remove(org);
	}

	@Override
	public boolean removeSubUnit(OrganizationUnit subUnit) {
		return subUnits.remove(subUnit);
	}

}
