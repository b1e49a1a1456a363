package org.sbpm.upo;

/**
 * A task of a business process.
 */
public interface BusinessProcessTask extends BusinessActivity {
}
