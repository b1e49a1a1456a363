/*
 * Checks through the public factory entry point where generated identifiers land: in the namespace
 * given as the result_namespace property, or in the default BPMO namespace when no properties are
 * given. It also checks that a value which is no namespace is refused.
 */
package org.sbpm.bpmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.bpmo.factory.Factory;
import org.sbpm.upo.BusinessFunction;
import org.wsmo.common.IRI;

public class BpmoFactoryTest {

	@Test
	public void generatesIdentifiersInTheConfiguredNamespace() {
		// A namespace ending in neither '#' nor '/' gets a '#' appended, and a task's local name
		// starts with Task_ followed by a generated part.
		IRI id = factory("http://example.org/orders").createTask().getIdentifier();
		assertEquals("http://example.org/orders#", id.getNamespace());
		assertTrue(id.getLocalName().startsWith("Task_"));
		// A namespace ending in '/' is kept unchanged.
		assertEquals("http://example.org/orders/",
				factory("http://example.org/orders/").createProcess().getIdentifier().getNamespace());
		// With null properties the default BPMO namespace applies, and a null argument to
		// createSequence still yields a generated identifier.
		assertEquals("http://www.ip-super.org/ontologies/BPMO/bpmo-1-4-20080109#",
				Factory.createFactory(null).createSequence(null).getIdentifier().getNamespace());
	}

	@Test
	public void refusesAnInvalidNamespace() {
		try {
			factory("no namespace");
			fail("invalid namespace accepted");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void createsBusinessFunctions() {
		BpmoFactory factory = factory("http://example.org/orders#");
		// A null identity makes the factory generate one, while an existing IRI passed in is
		// reused unchanged.
		BusinessFunction generated = factory.createBusinessFunction(null);
		assertEquals("http://example.org/orders#", generated.getInstanceIdentity().getNamespace());
		assertTrue(generated.getInstanceIdentity().getLocalName().startsWith("BusinessFunction_"));
		IRI sales = generated.getInstanceIdentity();
		assertEquals(sales, factory.createBusinessFunction(sales).getInstanceIdentity());
	}

	/**
	 * Wraps the namespace in the one-entry property map the factory reads.
	 */
	private static BpmoFactory factory(String namespace) {
		return Factory.createFactory(Collections.<String, Object>singletonMap("result_namespace", namespace));
	}
}
