package org.sbpm.upo;

import java.util.Set;

/**
 * An agent with a legal standing, with telephone, fax and postal contacts.
 */
public interface LegalAgent extends Agent {

	boolean addFaxNumber(String faxNumber);

	boolean addPostalAddress(String address);

	boolean addTelephoneNumber(String phoneNumber);

	Set<String> listFaxNumbers();

	Set<String> listPostalAddresses();

	Set<String> listTelephoneNumbers();

	boolean removeFaxNumber(String faxNumber);

	boolean removePostalAddress(String address);

	boolean removeTelephoneNumber(String phoneNumber);
}
