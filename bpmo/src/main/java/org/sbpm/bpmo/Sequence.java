package org.sbpm.bpmo;

import java.util.Set;

/**
 * A block pattern of ordered elements.
 */
public interface Sequence extends BlockPattern {

	void addOrderedElement(OrderedElement value);

	void removeOrderedElement(OrderedElement value);

	Set<OrderedElement> listOrderedElements();

}
