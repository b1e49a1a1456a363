package org.sbpm.upo;

import java.util.Set;

/**
 * A named entity with pretty and variant names.
 */
public interface Thing extends UPOEntity {

	boolean addPrettyName(String prettyName);

	boolean addVariantName(String variantName);

	Set<String> listPrettyNames();

	Set<String> listVariantNames();

	boolean removePrettyName(String prettyName);

	boolean removeVariantName(String variantName);
}
