package com.zenvatra.sbpm.bpmo.common;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;

import org.deri.wsmo4j.common.ClearTopEntity;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.omwg.ontology.Value;
import org.sbpm.bpmo.Identifiable;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.factory.Factory;
import org.wsmo.factory.WsmoFactory;

/**
 * 
 *         <p>Helper class for creating WSMO instances.</p>
 */
public class Utils {

	/**
	 * One WSMO factory serves every static helper here, so all identifiers and instances are
	 * created through the same factory.
	 */
	static WsmoFactory wsmoFactory = Factory.createWsmoFactory(null);

	static Random RND = new Random();

	/**
	 * 
	 * @return factory for creating WSMO objects
	 */
	public static WsmoFactory getFactory() {
		return wsmoFactory;
	}

	/**
	 * Generates IRI for BPMO Object/WSMO Instance.
	 * 
	 * @param prefix -
	 *            type of BPMO Object/WSMO Instance.
	 * @param namespace -
	 *            base namespace used for generation.
	 * @return unique IRI representing a BPMO Object/WSMO Instance.
	 */
	public static IRI generateInstanceID(String prefix, String namespace) {
		// A namespace ending in neither '#' nor '/' gets '#' appended so the prefix forms a
		// separate local name. For example, prefix "Task" and namespace "ns" give
		// "ns#Task_<millis>_<random>".
		if (!namespace.endsWith("#") && !namespace.endsWith("/")) {
			namespace = namespace + "#";
		}
		IRI resultID = null;
		do { //to avoid very rare IRI conflicts
			StringBuffer iriBuffer = new StringBuffer();
			iriBuffer.append(namespace).append(prefix).append('_').append(
					System.currentTimeMillis()).append('_').append(
					Math.abs(RND.nextInt()));
			// The loop retries while the factory's instance for this IRI already has a concept.
			// Such an IRI counts as taken, so a fresh timestamp and random number are drawn.
			resultID = wsmoFactory.createIRI(iriBuffer.toString());
		} while (wsmoFactory.getInstance(resultID).listConcepts().size() > 0);

		return resultID;
	}

	/**
	 * Creates an empty ontology for holding the created instances.
	 * 
	 * @param id -
	 *            the ontology identifier.
	 * @return ontology to hold the created instances from the given BPMO
	 *         ontology.
	 */
	public static Ontology createInstanceOntology(String id) {
		IRI resultIRI = wsmoFactory.createIRI(id);
		Ontology instancesHolder = wsmoFactory.createOntology(resultIRI);

		try {
			// A failure here is only printed. The ontology is still set up and returned.
			ClearTopEntity.clearTopEntity(instancesHolder);
		} catch (InvalidModelException ime) {
			// noneed
			ime.printStackTrace();
		}

		// If the id lies in the BPMO namespace, that namespace becomes the default and no "bpmo"
		// prefix is declared. Otherwise the default is the id's own namespace and BPMO is
		// reachable through the "bpmo" prefix.
		if (id.startsWith(Constants.DEFAULT_NS)) {
			instancesHolder.setDefaultNamespace(wsmoFactory
					.createIRI(Constants.DEFAULT_NS));
		} else {
			instancesHolder.setDefaultNamespace(wsmoFactory.createIRI(resultIRI
					.getNamespace()));
			Namespace bpmoNS = wsmoFactory.createNamespace("bpmo", wsmoFactory
					.createIRI(Constants.DEFAULT_NS));
			instancesHolder.addNamespace(bpmoNS);
		}
		// Importing the BPMO ontology lets the BPMO concepts used by the created instances
		// resolve.
		instancesHolder.addOntology(wsmoFactory
				.getOntology(Constants.BPMO_ONTOLOGY_ID));
		return instancesHolder;
	}

	/**
	 * Creates an instance in the given ontology for the given BPMO Object, links
	 * these two together and registers in the pool of BPMO object-instance
	 * mapping.
	 * 
	 * @param bpmoObject -
	 *            the BPMO Object to be represented by the instance
	 * @param conceptID -
	 *            IRI of a concept in BPMO ontology which is the type of the
	 *            created instance.
	 * @param instancesHolder -
	 *            the ontology which holds the created instance.
	 * @param pool -
	 *            of BPMO object-instance mapping.
	 * @return the created instance.
	 */
	public static Instance createInstance(Identifiable bpmoObject,
			IRI conceptID, Ontology instancesHolder, Map<Object, Identifier> pool) {
		// An object already in the pool gives null rather than a second instance. Null is also
		// returned when creation fails, so callers must handle null.
		if (pool.containsKey(bpmoObject)) {
			return null;
		}

		Instance inst = null;
		try {
			inst = wsmoFactory.createInstance(bpmoObject.getIdentifier(),
					wsmoFactory.getConcept(conceptID));
			// Clearing ensures the instance starts with no attribute or NFP values, even if it
			// already carried some.
			clearInstance(inst);
			instancesHolder.addInstance(inst);
			// The pool entry is made only after the instance has been added to the ontology.
			pool.put(bpmoObject, inst.getIdentifier());
		} catch (InvalidModelException ime) {
			// no need
			ime.printStackTrace();
			inst = null;
		}

		return inst;
	}

	/**
	 * @param inst -
	 *            the instance to which the attribute is added.
	 * @param attrName -
	 *            attribute identifier.
	 * @param value -
	 *            attributes value.
	 */
	public static void setAttribute(Instance inst, String attrName, Value value) {
		try {
			// attrName is a local name; it is always resolved against the BPMO namespace.
			inst.addAttributeValue(wsmoFactory
					.createIRI(Constants.DEFAULT_NS + attrName),
					value);
		} catch (InvalidModelException ime) {
			// no need
			ime.printStackTrace();
		}
	}

	/**
	 * Removes all values assigned for attributes and NFPs for the given
	 * instance.
	 * 
	 * @param inst -
	 *            the WSMO instance to be cleared.
	 */
	private static void clearInstance(Instance inst) {
		// The keys are copied first because removing values while iterating the live key set would
		// change it underneath the loop. Keys that fail to remove are skipped silently.
		for (Identifier key : new HashSet<Identifier>(inst
				.listAttributeValues().keySet())) {
			try {
				inst.removeAttributeValues(key);
			} catch (InvalidModelException e) {
				// no need
			}
		}

		for (IRI key : new HashSet<IRI>(inst.listNFPValues().keySet())) {
			try {
				inst.removeNFP(key);
			} catch (InvalidModelException e) {
				// no need
			}
		}
	}
}
