package org.sbpm.bpmo;

/**
 * A branch with a position in a sequence.
 */
public interface OrderedElement extends Branch {

	int getOrder();

	void setOrder(int value);

}
