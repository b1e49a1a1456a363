// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;

/**
 * An ontology: its namespaces, the ontologies it imports and the instances it holds, each kept in
 * the order it was added.
 */
public class Ontology implements TopEntity {

	private final IRI identifier;
	private IRI defaultNamespace;
	private final Map<String, Namespace> namespaces = new LinkedHashMap<String, Namespace>();
	private final Set<Ontology> imports = new LinkedHashSet<Ontology>();
	private final Map<Identifier, Instance> instances = new LinkedHashMap<Identifier, Instance>();

	public Ontology(IRI identifier) {
		this.identifier = identifier;
	}

	public IRI getIdentifier() {
		return identifier;
	}

	public IRI getDefaultNamespace() {
		return defaultNamespace;
	}

	public void setDefaultNamespace(IRI namespace) {
		defaultNamespace = namespace;
	}

	public void addNamespace(Namespace namespace) {
		namespaces.put(namespace.getPrefix(), namespace);
	}

	public Set<Namespace> listNamespaces() {
		return new LinkedHashSet<Namespace>(namespaces.values());
	}

	public void addOntology(Ontology imported) {
		imports.add(imported);
	}

	public Set<Ontology> listOntologies() {
		return Collections.unmodifiableSet(imports);
	}

	/**
	 * Holds the instance, which may be held by other ontologies too. An instance with the same
	 * identifier takes the place of the one held before.
	 */
	public void addInstance(Instance instance) {
		instances.put(instance.getIdentifier(), instance);
		instance.setOntology(this);
	}

	public Set<Instance> listInstances() {
		return new LinkedHashSet<Instance>(instances.values());
	}

	/**
	 * Drops the namespaces, imports and instances, so that the ontology can be filled anew.
	 */
	public void clear() {
		defaultNamespace = null;
		namespaces.clear();
		imports.clear();
		instances.clear();
	}
}
