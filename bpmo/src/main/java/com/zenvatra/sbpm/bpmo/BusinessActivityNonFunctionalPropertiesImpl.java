/*
 * Plain bean of descriptive attributes for a business activity, all kept as free-form strings
 * apart from a boolean active flag. Setters store values as given, with no parsing or validation.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.BusinessActivityNonFunctionalProperties;
import org.wsmo.common.IRI;

public class BusinessActivityNonFunctionalPropertiesImpl extends
        IdentifiableImpl implements BusinessActivityNonFunctionalProperties {

    private String creator, priority, status, constraint, preference;

    /**
     * Defaults to false until setActive is called, while the String fields start as null.
     */
    private boolean   isActive;
    /**
     * Kept as text, so no date format is checked or enforced here.
     */
    private String creationDate;

    public BusinessActivityNonFunctionalPropertiesImpl(final IRI identifier) {
        super(identifier);
    }

    public String getCreator() {
        return creator;
    }

    public String getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Bean-style accessor for the active flag, paired with setActive rather than a setter named
     * after the field.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(final boolean value) {
        isActive = value;
    }

    public void setCreationDate(final String value) {
        creationDate = value;
    }

    public void setCreator(final String value) {
        creator = value;
    }

    public void setPriority(final String value) {
        priority = value;
    }

    public void setStatus(final String value) {
        status = value;
    }

    public String getConstraint() {
        return constraint;
    }

    public String getPreference() {
        return preference;
    }

    public void setConstraint(final String value) {
        constraint = value;
    }

    public void setPreference(final String value) {
        preference = value;
    }

}
