package org.sbpm.upo.io;

import java.util.Set;

import org.sbpm.upo.UPOEntity;
import org.wsmo.common.IRI;

/**
 * Holds UPO entities, found by their interface type or by their IRI.
 */
public interface UPORegistry {

	Set<UPOEntity> get(Class<?> key);

	UPOEntity get(IRI upoEntityIdentity);

	void put(Class<?> key, UPOEntity upoEntity);

	boolean remove(UPOEntity upoEntity);

	Set<UPOEntity> allEntitiesView();

	void clear();
}
