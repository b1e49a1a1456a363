/*
 * Extends LegalAgent with a size, set by SetSize and read by getSize. It adds add, list and remove
 * methods for affiliated persons, head persons, parent organizations and sub-units. The serializer
 * writes entities of this type under the concept Organisation.
 */
package org.sbpm.upo;

import java.util.Set;

/**
 * An organization, with a size, its people, parent organizations and sub-units.
 */
public interface Organization extends LegalAgent {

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
}
