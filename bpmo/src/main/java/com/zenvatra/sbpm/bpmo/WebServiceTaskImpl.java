/*
 * A task that holds one WSMO web service, read and replaced through a plain getter and setter.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.WebServiceTask;
import org.wsmo.common.IRI;
import org.wsmo.service.WebService;

public class WebServiceTaskImpl extends TaskImpl implements WebServiceTask {

	/**
	 * Stays null until setWsmoWebService is called.
	 */
	private WebService wsmoService;
	
	public WebServiceTaskImpl(IRI id) {
		super(id);
	}

	public WebService getWsmoWebService() {
		return wsmoService;
	}

	public void setWsmoWebService(WebService ws) {
		this.wsmoService = ws;
	}

}
