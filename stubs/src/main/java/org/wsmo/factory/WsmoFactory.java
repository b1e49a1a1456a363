// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.factory;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.omwg.ontology.Concept;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.service.Goal;
import org.wsmo.service.WebService;

/**
 * Creates identifiers and ontology objects. It keeps one ontology, concept and instance per
 * identifier, so asking again gives the very object made before.
 */
public class WsmoFactory {

	private final Map<Identifier, Ontology> ontologies = new HashMap<Identifier, Ontology>();
	private final Map<Identifier, Concept> concepts = new HashMap<Identifier, Concept>();
	private final Map<Identifier, Instance> instances = new HashMap<Identifier, Instance>();
	private int anonymousCount;

	/**
	 * @throws IllegalArgumentException for text that is not an absolute IRI
	 */
	public IRI createIRI(String text) {
		try {
			if (new URI(text).isAbsolute()) {
				return new IRI(text);
			}
		} catch (URISyntaxException e) {
			// reported below
		}
		throw new IllegalArgumentException("Not an absolute IRI: " + text);
	}

	/**
	 * A new identifier for an anonymous instance, equal to no other.
	 */
	public Identifier createAnonymousID() {
		return new Identifier("_#" + (++anonymousCount));
	}

	public Namespace createNamespace(String prefix, IRI iri) {
		return new Namespace(prefix, iri);
	}

	public Ontology createOntology(IRI identifier) {
		return getOntology(identifier);
	}

	public Ontology getOntology(IRI identifier) {
		Ontology ontology = ontologies.get(identifier);
		if (ontology == null) {
			ontology = new Ontology(identifier);
			ontologies.put(identifier, ontology);
		}
		return ontology;
	}

	public Concept getConcept(Identifier identifier) {
		Concept concept = concepts.get(identifier);
		if (concept == null) {
			concept = new Concept(identifier);
			concepts.put(identifier, concept);
		}
		return concept;
	}

	/**
	 * The instance of this identifier, made a member of the concept as well.
	 */
	public Instance createInstance(Identifier identifier, Concept concept) throws InvalidModelException {
		Instance instance = getInstance(identifier);
		instance.addConcept(concept);
		return instance;
	}

	/**
	 * The instance of this identifier; one of no concept when none was made before.
	 */
	public Instance getInstance(Identifier identifier) {
		Instance instance = instances.get(identifier);
		if (instance == null) {
			instance = new Instance(identifier);
			instances.put(identifier, instance);
		}
		return instance;
	}

	public Goal getGoal(IRI identifier) {
		return new Goal(identifier);
	}

	public WebService getWebService(IRI identifier) {
		return new WebService(identifier);
	}
}
