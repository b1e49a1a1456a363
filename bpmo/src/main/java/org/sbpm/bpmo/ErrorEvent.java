package org.sbpm.bpmo;

/**
 * An intermediate event carrying an error message.
 */
public interface ErrorEvent extends IntermediateEvent {

	String getErrorMessage();

	void setErrorMessage(String msg);

}
