/*
 * Checks the factory from Factory.createFactory. Getters must return the requested type with the
 * expected supertypes under the given IRI, and a TimeInstant must check its day against its year
 * and month.
 */
package org.sbpm.upo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.sbpm.upo.factory.Factory;
import org.sbpm.upo.factory.UPOFactory;
import org.wsmo.common.IRI;

public class UPOFactoryTest {

	private final UPOFactory factory = Factory.createFactory(null);

	/**
	 * Every entity in this test uses the same IRI, so the equality check compares entities of two
	 * types that share it.
	 */
	private final IRI ann = org.wsmo.factory.Factory.createWsmoFactory(null).createIRI("http://example.org/upo#ann");

	@Test
	public void createsEntitiesOfTheRequestedTypeUnderTheGivenIdentity() {
		Person person = factory.getPerson(ann);
		assertEquals(ann, person.getInstanceIdentity());
		assertTrue(person instanceof Agent);
		assertTrue(factory.getOrganization(ann) instanceof LegalAgent);
		assertTrue(factory.getBusinessEvent(ann) instanceof Event);
		// entities are equal by identity, whatever their type
		assertEquals(person, factory.getThing(ann));
	}

	@Test
	public void timeInstantRefusesADayThatItsYearAndMonthDoNotHave() {
		TimeInstant instant = factory.getTimeInstant(ann);
		instant.setYear(2023);
		// February 2023 has 28 days, so setting day 29 must throw.
		instant.setMonth(2);
		try {
			instant.setDay(29);
			fail("29 February 2023 accepted");
		} catch (IllegalArgumentException expected) {
		}
		// In the leap year 2024, with month still 2, day 29 becomes valid and is kept.
		instant.setYear(2024);
		instant.setDay(29);
		assertEquals(29, instant.getDay());
	}
}
