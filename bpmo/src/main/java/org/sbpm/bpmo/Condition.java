package org.sbpm.bpmo;

/**
 * A condition given as expression text.
 */
public interface Condition extends Identifiable {

	String getExpression();

	void setExpression(String value);

}
