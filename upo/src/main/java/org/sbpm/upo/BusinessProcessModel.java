package org.sbpm.upo;

/**
 * A business process model.
 */
public interface BusinessProcessModel extends BusinessActivity {
}
