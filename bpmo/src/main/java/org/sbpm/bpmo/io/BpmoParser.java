package org.sbpm.bpmo.io;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

import org.omwg.ontology.Ontology;
import org.sbpm.bpmo.ProcessFragment;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.wsml.ParserException;

/**
 * Reads BPMO processes and process fragments from WSML instance ontologies. Process is written
 * in full, since a bare Process would mean java.lang.Process here.
 */
public interface BpmoParser {

	org.sbpm.bpmo.Process[] parse(Reader src) throws IOException, ParserException,
			InvalidModelException;

	org.sbpm.bpmo.Process[] parse(StringBuffer src) throws ParserException,
			InvalidModelException;

	org.sbpm.bpmo.Process[] parse(Ontology instOnto) throws ParserException,
			InvalidModelException;

	ProcessFragment[] parseProcessFragments(Reader src) throws ParserException,
			InvalidModelException, IOException;

	ProcessFragment[] parseProcessFragments(Ontology instOnto) throws ParserException,
			InvalidModelException;

	/**
	 * Errors found by the latest parse.
	 */
	List<String> getErrors();

	/**
	 * Warnings found by the latest parse.
	 */
	List<String> getWarnings();

}
