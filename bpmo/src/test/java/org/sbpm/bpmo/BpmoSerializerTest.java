/*
 * Serializes a process and a partner constraint into an ontology object and inspects the instances
 * it contains. The model objects come from a factory with default properties, while the serializer
 * gets its own namespace and ontology identifier, so these settings shape the ontology but not the
 * instance identifiers, which are looked up by the objects' own identifiers.
 */
package org.sbpm.bpmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.bpmo.factory.Factory;
import org.wsmo.common.IRI;
import org.wsmo.factory.WsmoFactory;

import com.zenvatra.sbpm.bpmo.serializer.BpmoSerializerImpl;

public class BpmoSerializerTest {

	private static final String BPMO = "http://www.ip-super.org/ontologies/BPMO/bpmo-1-4-20080109#";

	private final WsmoFactory wsmo = org.wsmo.factory.Factory.createWsmoFactory(null);

	private final BpmoFactory factory = Factory.createFactory(null);

	@Test
	public void serializesIntoAnOntologyOfTheConfiguredIdentifier() {
		Map<String, Object> props = new HashMap<String, Object>();
		// No trailing '#' here, and the default namespace expected below has one appended.
		props.put("result_namespace", "http://example.org/orders");
		IRI model = wsmo.createIRI("http://example.org/orders#model");
		props.put("result_ontology_id", model);
		BpmoSerializerImpl serializer = new BpmoSerializerImpl(props);
		Process process = factory.createProcess();
		process.setName("Handle order");
		PartnerConstraint constraint = factory.createPartnerConstraint();
		PartnerInteraction billing = factory.createPartnerInteraction();
		constraint.addPartnerInteraction(billing);

		Ontology ontology = serializer.serialize(new Identifiable[] { process, constraint });

		assertEquals(model, ontology.getIdentifier());
		assertEquals(wsmo.createIRI("http://example.org/orders#"), ontology.getDefaultNamespace());
		Map<IRI, Instance> instances = new HashMap<IRI, Instance>();
		for (Instance instance : ontology.listInstances()) {
			instances.put((IRI) instance.getIdentifier(), instance);
		}
		// Three instances from two items: the partner interaction is written too because the
		// constraint refers to it.
		assertEquals(3, instances.size());
		Instance processInstance = instances.get(process.getIdentifier());
		assertEquals(wsmo.createIRI(BPMO + "Process"), processInstance.listConcepts().iterator().next().getIdentifier());
		assertEquals("Handle order", processInstance.listAttributeValues(wsmo.createIRI(BPMO + "hasName"))
				.iterator().next().toString());
		Instance constraintInstance = instances.get(constraint.getIdentifier());
		// The ValidForPartnerInteraction attribute must equal the instance written for the
		// interaction, not a bare identifier.
		assertEquals(instances.get(billing.getIdentifier()), constraintInstance
				.listAttributeValues(wsmo.createIRI(BPMO + "ValidForPartnerInteraction")).iterator().next());

		// the configured identifier serves the first call only; later ones lie in the namespace
		assertTrue(serializer.serialize(new Identifiable[] { process }).getIdentifier().toString()
				.startsWith("http://example.org/orders#instanceOntology_"));
	}
}
