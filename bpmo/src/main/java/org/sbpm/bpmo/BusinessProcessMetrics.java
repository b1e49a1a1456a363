package org.sbpm.bpmo;

/**
 * Metrics of a business process.
 */
public interface BusinessProcessMetrics extends Identifiable {

}
