package org.sbpm.bpmo;

import java.util.Set;

/**
 * An activity with a name, a description, a role, resources and non-functional properties.
 */
public interface BusinessActivity extends Identifiable {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

	BusinessActivityNonFunctionalProperties getNonFunctionalProperties();

	void setNonFunctionalProperties(BusinessActivityNonFunctionalProperties nfps);

	void addResource(Resource resource);

	void removeResource(Resource resource);

	Set<Resource> listResources();

	Role getRole();

	void setRole(Role newRole);

}
