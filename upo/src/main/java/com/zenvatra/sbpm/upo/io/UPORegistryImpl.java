/*
 * Indexes UPO entities both by declared type and by identity IRI; put and remove change both maps
 * together, and a put whose IRI is already present first removes the older entity. Calling get
 * with a type creates and stores an empty set for an unknown key.
 */
package com.zenvatra.sbpm.upo.io;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.sbpm.upo.UPOEntity;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.IRI;

public class UPORegistryImpl implements UPORegistry {

	private Map<Class<?>, Set<UPOEntity>> typeToEntitiesMap = new HashMap<Class<?>, Set<UPOEntity>>();
	private Map<IRI, UPOEntity> idToEntityMap = new HashMap<IRI, UPOEntity>();

	public Set<UPOEntity> get(Class<?> key) {
		Set<UPOEntity> entitySet = typeToEntitiesMap.get(key);
		if (entitySet == null) {
			entitySet = new HashSet<UPOEntity>();
			typeToEntitiesMap.put(key, entitySet);
		}
		return entitySet;
	}

	public UPOEntity get(IRI upoEntityIdentity) {
		if (upoEntityIdentity == null) {
			return null;
		}
		return idToEntityMap.get(upoEntityIdentity);
	}

	public void put(Class<?> key, UPOEntity upoEntity) {
		if (key == null || upoEntity == null) {
			throw new IllegalArgumentException();
		} else {
			Class[] interfaces = upoEntity.getClass().getInterfaces();
			// The key must equal the first interface the entity's class declares directly; for
			// example, a class declared as implementing Person, Role is accepted only under
			// Person.class.
			if (!interfaces[0].equals(key)) {
				throw new IllegalArgumentException();
			}
		}

		// An entity registered before under the same identity is replaced in both maps.
		remove(idToEntityMap.get(upoEntity.getInstanceIdentity()));
		Set<UPOEntity> entitiesOfaClass = typeToEntitiesMap.get(key);
		if (entitiesOfaClass == null) {
			entitiesOfaClass = new HashSet<UPOEntity>();
			typeToEntitiesMap.put(key, entitiesOfaClass);
		}
		entitiesOfaClass.add(upoEntity);

		idToEntityMap.put(upoEntity.getInstanceIdentity(), upoEntity);
	}

	public boolean remove(UPOEntity upoEntity) {
		if (upoEntity == null) {
			return false;
		}

		boolean existed = (idToEntityMap.remove(upoEntity.getInstanceIdentity()) != null);
		Class[] interfaces = upoEntity.getClass().getInterfaces();
		Set<UPOEntity> classSet = get(interfaces[0]);
		// Returns true only when the entity was present both under its IRI and in its type set.
		if (classSet.remove(upoEntity) && existed) {
			return true;
		} else {
			return false;
		}
	}

	public Set<UPOEntity> allEntitiesView() {
		// Returns a fresh copy, so adding to or removing from it leaves the registry unchanged.
		Set<UPOEntity> allEntities = new HashSet<UPOEntity>();
		for (Set<UPOEntity> classSet : typeToEntitiesMap.values()) {
			allEntities.addAll(classSet);
		}
		return allEntities;
	}

	public void clear() {
		typeToEntitiesMap.clear();
		idToEntityMap.clear();
	}
}
