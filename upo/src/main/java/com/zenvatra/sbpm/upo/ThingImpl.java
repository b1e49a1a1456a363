/*
 * Base for named things: keeps pretty names and variant names in two string sets, where add and
 * remove report whether a set changed and the list methods return copies. toString prints the
 * interface name, then each set on its own tab-indented line.
 */
package com.zenvatra.sbpm.upo;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.sbpm.upo.Thing;
import org.wsmo.common.IRI;

public class ThingImpl extends UPOEntityImpl implements Thing {

	private Set<String> prettyNames = new HashSet<String>();
	private Set<String> variantNames = new HashSet<String>();
	
	public ThingImpl(IRI entityIdentity) {
		super(entityIdentity);
	}

	public boolean addPrettyName(String prettyName) {
		return prettyNames.add(prettyName);
	}

	public boolean addVariantName(String variantName) {
		return variantNames.add(variantName);
	}

	public Set<String> listPrettyNames() {
		return new LinkedHashSet<String>(this.prettyNames);
	}

	public Set<String> listVariantNames() {
		return new LinkedHashSet<String>(this.variantNames);		
	}

	public boolean removePrettyName(String prettyName) {
		return prettyNames.remove(prettyName);
	}

	public boolean removeVariantName(String variantName) {
		return variantNames.remove(variantName);
		
	}

	@Override
	public String toString() {
		// getAttrSetAsString prints an empty set as PrettyNames {empty} and the names a and b as
		// PrettyNames {a, b}, in hash set order.
		String result =
			Thing.class.getCanonicalName()
			+ "\n\t"
			+ getAttrSetAsString(this.prettyNames, "PrettyNames")
			+ "\n\t"
			+ getAttrSetAsString(variantNames, "VariantNames")
			+ "\n";
		return result;
	}
}
