package com.zenvatra.sbpm.upo;

import java.util.Iterator;
import java.util.Set;

import org.sbpm.upo.UPOEntity;
import org.wsmo.common.IRI;

/**
 * Equality and hash code depend only on the IRI, so subclasses with the same IRI compare equal
 * whatever their other state.
 */
public class UPOEntityImpl implements UPOEntity{
	private static final long serialVersionUID = 1L;

	protected final IRI entityId;

	public UPOEntityImpl(IRI entityIdentity) {
		entityId = entityIdentity;
	}

	public IRI getInstanceIdentity() {
		return entityId;
	}

	protected String getAttrSetAsString(Set<?> set, String setName) {


		StringBuilder strBuilder = new StringBuilder(setName + " {");

		// Null and empty sets both print as "Name {empty}". Otherwise the output looks like "Name
		// {a, b}".
		if (set == null || set.isEmpty()) {
			strBuilder.append("empty}");
		}

		else {
			Iterator<?> it = set.iterator();
			while (it.hasNext()) {
				strBuilder.append(it.next());
				strBuilder.append(it.hasNext() ? ", " : "}");
			}
		}


		return strBuilder.toString();
	}

	@Override
	public boolean equals(Object entity) {

		if (super.equals(entity)) {
			return true;
		}

		//by IRI
		if ((entity != null) && (entity instanceof UPOEntity) && (((UPOEntity)entity).getInstanceIdentity() != null) && (this.getInstanceIdentity() != null)) {
			return this.getInstanceIdentity().equals(((UPOEntity)entity).getInstanceIdentity());
		}

		return false;
	}

	@Override
	public int hashCode() {

		//it should be in sync with #equals(), i.e. same object must return same hashcode value

		if (entityId == null) {
			return 0;
		}

		//combine both the namespace and the local name of the identity
		char[] ns = entityId.getNamespace().toCharArray();
		char[] local = entityId.getLocalName().toCharArray();
		// An IRI that ends in its separator has an empty local name: its namespace alone is hashed.
		if (local.length == 0) {
			return entityId.getNamespace().hashCode();
		}

		int hash = 0;

		for (int i = 0; i < ns.length; i++) {
			// Namespace chars are multiplied by local chars, cycling the local name. Namespace
			// "ab" with local name "x" gives 120*97 + 120*98 = 23400. The sum may wrap on
			// overflow.
			hash += (local[i % local.length] * ns[i]) % Integer.MAX_VALUE;
		}

		return hash;
	}
}
