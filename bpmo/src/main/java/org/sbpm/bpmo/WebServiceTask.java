package org.sbpm.bpmo;

import org.wsmo.service.WebService;

/**
 * A task bound to a WSMO web service.
 */
public interface WebServiceTask extends Task {

	WebService getWsmoWebService();

	void setWsmoWebService(WebService ws);

}
