/*
 * Declares three ways to write an array of identifiable BPMO items as WSML: into a string buffer,
 * into a writer, or as an ontology object.
 */
package org.sbpm.bpmo.io;

import java.io.IOException;
import java.io.Writer;

import org.omwg.ontology.Ontology;
import org.sbpm.bpmo.Identifiable;

/**
 * Writes BPMO model objects as WSML instances.
 */
public interface BpmoSerializer {

	void serialize(Identifiable[] items, StringBuffer writer);

	void serialize(Identifiable[] items, Writer writer) throws IOException;

	Ontology serialize(Identifiable[] items);

}
