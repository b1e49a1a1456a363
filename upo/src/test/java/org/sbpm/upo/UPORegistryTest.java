/*
 * Tests a UPO registry that indexes entities both by the interface they were put under and by
 * their instance IRI, and checks that removing an entity clears both lookups. Entities come from a
 * UPO factory over WSMO-created IRIs, and each test builds its own registry, so no registry state
 * carries between tests.
 */
package org.sbpm.upo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;
import org.sbpm.upo.factory.Factory;
import org.sbpm.upo.factory.UPOFactory;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.IRI;
import org.wsmo.factory.WsmoFactory;

import com.zenvatra.sbpm.upo.io.UPORegistryImpl;

public class UPORegistryTest {

	private final WsmoFactory wsmo = org.wsmo.factory.Factory.createWsmoFactory(null);

	private final UPOFactory factory = Factory.createFactory(null);

	@Test
	public void findsEntitiesByTypeAndIdentityUntilRemoved() {
		IRI annId = wsmo.createIRI("http://example.org/upo#ann");
		IRI bobId = wsmo.createIRI("http://example.org/upo#bob");
		Person ann = factory.getPerson(annId);
		Agent bob = factory.getAgent(bobId);
		UPORegistry registry = new UPORegistryImpl();
		registry.put(Person.class, ann);
		registry.put(Agent.class, bob);

		assertEquals(Collections.singleton(ann), registry.get(Person.class));
		assertSame(bob, registry.get(bobId));
		// Ann and bob are stored under different keys, yet the view spans every type, so it counts
		// both.
		assertEquals(2, registry.allEntitiesView().size());

		assertTrue(registry.remove(ann));
		assertNull(registry.get(annId));
		assertTrue(registry.get(Person.class).isEmpty());
		// The second remove of the same entity reports false because ann was already taken out.
		assertFalse(registry.remove(ann));
	}

	@Test
	public void keepsAnEntityWhoseIdentityHasNoLocalName() {
		// This IRI ends in a slash, so nothing follows its last separator; the entity must still
		// come back with exactly this identity.
		IRI staffId = wsmo.createIRI("http://example.org/upo/staff/");
		UPORegistry registry = new UPORegistryImpl();
		registry.put(Person.class, factory.getPerson(staffId));
		assertEquals(staffId, registry.get(Person.class).iterator().next().getInstanceIdentity());
	}

	@Test
	public void refusesAKeyThatIsNotTheEntitysOwnType() {
		UPORegistry registry = new UPORegistryImpl();
		try {
			// a person is an agent, but it is kept under Person only
			registry.put(Agent.class, factory.getPerson(wsmo.createIRI("http://example.org/upo#ann")));
			fail("a person put under Agent");
		} catch (IllegalArgumentException expected) {
		}
		// The rejected put must leave nothing behind, so the key check happens before anything is
		// stored.
		assertTrue(registry.allEntitiesView().isEmpty());
	}
}
