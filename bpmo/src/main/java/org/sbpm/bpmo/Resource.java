package org.sbpm.bpmo;

/**
 * A resource used by a business activity.
 */
public interface Resource extends Identifiable {

}
