// Stand-in for the ontology API the code imports, which no registry here serves.
package org.omwg.ontology;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.exception.InvalidModelException;

/**
 * An instance of concepts, with attribute values kept in the order they were added. A factory
 * keeps one instance per identifier.
 */
public class Instance implements Value {

	private final Identifier identifier;
	private final Set<Concept> concepts = new LinkedHashSet<Concept>();
	private final Map<Identifier, Set<Value>> attributes = new LinkedHashMap<Identifier, Set<Value>>();
	// The text form has no non-functional properties, so nothing fills this map.
	private final Map<IRI, Set<Value>> nfps = new LinkedHashMap<IRI, Set<Value>>();
	private Ontology ontology;

	public Instance(Identifier identifier) {
		this.identifier = identifier;
	}

	public Identifier getIdentifier() {
		return identifier;
	}

	public Set<Concept> listConcepts() {
		return Collections.unmodifiableSet(concepts);
	}

	public void addConcept(Concept concept) {
		concepts.add(concept);
	}

	public void removeConcept(Concept concept) {
		concepts.remove(concept);
	}

	/**
	 * The ontology that added this instance last.
	 */
	public Ontology getOntology() {
		return ontology;
	}

	void setOntology(Ontology ontology) {
		this.ontology = ontology;
	}

	public void addAttributeValue(IRI attribute, Value value) throws InvalidModelException {
		Set<Value> values = attributes.get(attribute);
		if (values == null) {
			values = new LinkedHashSet<Value>();
			attributes.put(attribute, values);
		}
		values.add(value);
	}

	public Map<Identifier, Set<Value>> listAttributeValues() {
		return Collections.unmodifiableMap(attributes);
	}

	/**
	 * The values of one attribute; an empty set when it has none.
	 */
	public Set<Value> listAttributeValues(IRI attribute) {
		Set<Value> values = attributes.get(attribute);
		return values == null ? Collections.<Value>emptySet() : Collections.unmodifiableSet(values);
	}

	public void removeAttributeValues(Identifier attribute) throws InvalidModelException {
		attributes.remove(attribute);
	}

	public Map<IRI, Set<Value>> listNFPValues() {
		return Collections.unmodifiableMap(nfps);
	}

	public void removeNFP(IRI key) throws InvalidModelException {
		nfps.remove(key);
	}

	@Override
	public String toString() {
		return identifier.toString();
	}
}
