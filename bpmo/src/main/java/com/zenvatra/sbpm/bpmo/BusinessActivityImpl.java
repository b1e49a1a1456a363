/*
 * Mutable holder for a business activity's name, description, non-functional properties, one role
 * and a set of resources. Each setter simply replaces its field. The resource set changes only
 * through addResource and removeResource, and callers read it through a view they cannot modify.
 */
package com.zenvatra.sbpm.bpmo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.sbpm.bpmo.BusinessActivity;
import org.sbpm.bpmo.BusinessActivityNonFunctionalProperties;
import org.sbpm.bpmo.Resource;
import org.sbpm.bpmo.Role;
import org.wsmo.common.IRI;

public class BusinessActivityImpl extends IdentifiableImpl implements BusinessActivity {

    private String                               name, description;
    private BusinessActivityNonFunctionalProperties nfps;
    private Role                                 role;
    /**
     * Hash-based, so adding a resource already present by equals keeps a single entry, and the
     * order seen through listResources is unspecified.
     */
    private Set<Resource>                        resources = new HashSet<Resource>();

    public BusinessActivityImpl(final IRI identifier) {
        super(identifier);
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String value) {
        description = value;
    }

    public BusinessActivityNonFunctionalProperties getNonFunctionalProperties() {
        return nfps;
    }

    public void setNonFunctionalProperties(
            final BusinessActivityNonFunctionalProperties nfps) {
        this.nfps = nfps;
    }

    public void addResource(final Resource resource) {
        resources.add(resource);
    }

    /**
     * The returned view rejects changes but still reflects later addResource and removeResource
     * calls on this activity.
     */
    public Set<Resource> listResources() {
        return Collections.unmodifiableSet(resources);
    }

    public void removeResource(final Resource resource) {
        resources.remove(resource);
    }

    public Role getRole() {
        return role;
    }

    public void setRole(final Role newRole) {
        role = newRole;
    }

}
