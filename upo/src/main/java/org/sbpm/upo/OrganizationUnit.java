/*
 * Extends Agent, not LegalAgent or Organization. It therefore redeclares the organization
 * relations and the fax, postal and telephone methods itself, and adds parent organization units.
 * Because it is not an Organization, the serializer keeps its own interface name as its concept
 * instead of mapping it to Organisation.
 */
package org.sbpm.upo;

import java.util.Set;

/**
 * A unit of an organization, with the organization's relations and contacts plus parent units.
 */
public interface OrganizationUnit extends Agent {

	void SetSize(OrganizationSize size);

	boolean addAffiliatedPerson(Person person);

	boolean addHeadPerson(Person headPerson);

	boolean addParentOrganization(Organization org);

	boolean addSubUnit(OrganizationUnit subUnit);

	OrganizationSize getSize();

	Set<Person> listAffiliatedPersons();

	Set<Person> listHeadPersons();

	Set<Organization> listParentOrganizations();

	Set<OrganizationUnit> listSubUnits();

	boolean removeAffiliatedPerson(Person person);

	boolean removeHeadPerson(Person headPerson);

	boolean removeParentOrganization(Organization org);

	boolean removeSubUnit(OrganizationUnit subUnit);

	/**
	 * These contact methods have the same signatures as in LegalAgent, which this interface does
	 * not extend.
	 */
	boolean addFaxNumber(String faxNumber);

	boolean addPostalAddress(String address);

	boolean addTelephoneNumber(String phoneNumber);

	Set<String> listFaxNumbers();

	Set<String> listPostalAddresses();

	Set<String> listTelephoneNumbers();

	boolean removeFaxNumber(String faxNumber);

	boolean removePostalAddress(String address);

	boolean removeTelephoneNumber(String phoneNumber);

	/**
	 * Parent units are held apart from the parent organizations declared above.
	 */
	boolean addParentOrganizationUnit(OrganizationUnit parentUnit);

	Set<OrganizationUnit> listParentOrganizationUnits();

	boolean removeParentOrganizationUnit(OrganizationUnit parentUnit);
}
