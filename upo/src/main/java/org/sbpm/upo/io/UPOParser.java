/*
 * Three entry points build a registry of UPO entities: from WSML text in a Reader or a
 * StringBuffer, or from an ontology that is already parsed. UPOParserTest uses the ontology form.
 */
package org.sbpm.upo.io;

import java.io.IOException;
import java.io.Reader;

import org.omwg.ontology.Ontology;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.wsml.ParserException;

/**
 * Reads UPO entities from ontology instances into a registry.
 */
public interface UPOParser {

	UPORegistry parse(Reader src) throws IOException, ParserException, InvalidModelException;

	UPORegistry parse(StringBuffer src) throws ParserException, InvalidModelException;

	UPORegistry parse(Ontology instOnto) throws ParserException, InvalidModelException;
}
