package org.sbpm.bpmo;

/**
 * A node of a process workflow, owned by its home process.
 */
public interface WorkflowElement extends Identifiable {

	org.sbpm.bpmo.Process getHomeProcess();

	void setHomeProcess(org.sbpm.bpmo.Process process);

}
