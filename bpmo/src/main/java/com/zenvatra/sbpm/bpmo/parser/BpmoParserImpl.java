/*
 * Turns WSML text or an already loaded ontology into BPMO processes or process fragments. Each
 * public parse path checks that the WSML parser's output begins with an Ontology and then hands it
 * to parseBPMOModel. parseBPMOModel reads the ontology's UPO content into a registry, fills a
 * BpmoOntologyProcessor with the ontology's instances and links them into a graph from which
 * processes or fragments are taken. The error and warning lists are replaced on each model parse
 * and are shared with that processor, so getErrors and getWarnings report on the most recent
 * parse.
 */
package com.zenvatra.sbpm.bpmo.parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.omwg.ontology.Ontology;
import org.sbpm.bpmo.ProcessFragment;
import org.sbpm.bpmo.factory.BpmoFactory;
import org.sbpm.bpmo.io.BpmoParser;
import org.sbpm.upo.io.UPOParser;
import org.sbpm.upo.io.UPORegistry;
import org.wsmo.common.TopEntity;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.factory.Factory;
import org.wsmo.factory.LogicalExpressionFactory;
import org.wsmo.factory.WsmoFactory;
import org.wsmo.wsml.Parser;
import org.wsmo.wsml.ParserException;

/**
 * Purpose:<br>
 *          Implementation of the BPMO parser.
 * 
 */
public class BpmoParserImpl implements BpmoParser {

    private Parser wsmlParser;

    private WsmoFactory wsmoFactory;

    private LogicalExpressionFactory leFactory;

    private BpmoFactory bpmoFactory;

    private List<String> errors;

    private List<String> warnings;

    /**
     * Each factory entry in props is used only when it has the expected type; a missing or wrongly
     * typed value falls back to a default factory, and a null map counts as empty.
     */
    public BpmoParserImpl(Map props) {
        if (props == null) {
            props = new HashMap();
        }
        if (props.containsKey("wsmo_factory")
                && props.get("wsmo_factory") instanceof WsmoFactory) {
            this.wsmoFactory = (WsmoFactory) props
                    .get("wsmo_factory");
        } else {
            this.wsmoFactory = Factory.createWsmoFactory(null);
        }

        if (props.containsKey("le_factory")
                && props.get("le_factory") instanceof LogicalExpressionFactory) {
            this.leFactory = (LogicalExpressionFactory) props
                    .get("le_factory");
        } else {
            this.leFactory = Factory.createLogicalExpressionFactory(null);
        }
        /* Initialize the WSML Parser. */
        HashMap<String, Object> parserProps = new HashMap<String, Object>();
        // The WSML parser gets the same WSMO and logical-expression factories this instance keeps,
        // so parsed entities and later lookups share one set of factories.
        parserProps.put("wsmo_factory", this.wsmoFactory);
        parserProps.put("le_factory", this.leFactory);
        parserProps.put("clear_model_on_parse", Boolean.TRUE);
        // Unlike the factories, wsmo_parser is forwarded without a type check.
        if (props.containsKey("wsmo_parser")) {
            parserProps.put("wsmo_parser", props.get("wsmo_parser"));
        }
        this.wsmlParser = Factory.createParser(parserProps);

        if (props.containsKey("bpmo_factory")
                && props.get("bpmo_factory") instanceof BpmoFactory) {
            this.bpmoFactory = (BpmoFactory) props
                    .get("bpmo_factory");
        } else {
            this.bpmoFactory = org.sbpm.bpmo.factory.Factory.createFactory(null);
        }

    }

    @Override
    public org.sbpm.bpmo.Process[] parse(Reader src) throws IOException, ParserException,
            InvalidModelException {
        // Only the first top entity is used; any further entities in the source are ignored.
        TopEntity[] rawResult = this.wsmlParser.parse(src);
        if (rawResult == null || rawResult.length == 0) {
            throw new InvalidModelException("No WSML data in the source!");
        } else if (!(rawResult[0] instanceof Ontology)) {
            throw new InvalidModelException("The input data is not an Ontology instance!");
        }
        return this.parse((Ontology) rawResult[0]);
    }

    @Override
    public org.sbpm.bpmo.Process[] parse(StringBuffer src) throws ParserException,
            InvalidModelException {
        try {
            // The StringBuffer is copied to a String, so later changes to it do not affect this
            // parse, and the checked IOException is rethrown unchecked.
            return this.parse(new StringReader(src.toString()));
        } catch (IOException ioe) {
            throw new RuntimeException("I/O error occured!", ioe);
        }
    }

    @Override
    public org.sbpm.bpmo.Process[] parse(Ontology instOnto) throws ParserException,
            InvalidModelException {
        // Processes and fragments come from the same processing step; only the getter called on
        // the processor differs.
        return this.parseBPMOModel(instOnto).retrieveResultProcesses();
    }

    @Override
    public ProcessFragment[] parseProcessFragments(Reader src) throws ParserException,
            InvalidModelException, IOException {
        TopEntity[] rawResult = this.wsmlParser.parse(src);
        if (rawResult == null || rawResult.length == 0) {
            throw new InvalidModelException("No WSML data in the source!");
        } else if (!(rawResult[0] instanceof Ontology)) {
            throw new InvalidModelException("The input data is not an Ontology instance!");
        }
        return this.parseProcessFragments((Ontology) rawResult[0]);
    }

    @Override
    public ProcessFragment[] parseProcessFragments(Ontology instOnto) throws ParserException,
            InvalidModelException {
        return this.parseBPMOModel(instOnto).retrieveProcessFragments();
    }

    private BpmoOntologyProcessor parseBPMOModel(Ontology instOnto) throws ParserException,
            InvalidModelException {
        // New lists are made before any parsing, so a failing parse still replaces the results of
        // the previous one.
        this.errors = new LinkedList<String>();
        this.warnings = new LinkedList<String>();        
        UPOParser upoParser = org.sbpm.upo.factory.Factory.createParser(null);
        // The UPO parser reads the same instance ontology, and its registry is passed on so that
        // BPMO objects can be linked to UPO entities.
        UPORegistry upoRegistry = upoParser.parse(instOnto);

        BpmoOntologyProcessor helper = new BpmoOntologyProcessor(this.bpmoFactory,
                this.errors, this.warnings);
        // The instance pool must be filled before connectBpmoObjectGraph runs, since linking works
        // over those pooled instances.
        helper.initInstancePool(instOnto.listInstances());
        helper.connectBpmoObjectGraph(this.wsmoFactory, upoRegistry);

        return helper;

    }

    @Override
    public List<String> getErrors() {
        // Before the first model parse the fields are null, so an empty list is returned instead;
        // afterwards the live list for the last parse is returned.
        if (this.errors == null) {
            return Collections.EMPTY_LIST;
        } else {
            return this.errors;
        }
    }

    @Override
    public List<String> getWarnings() {
        if (this.warnings == null) {
            return Collections.EMPTY_LIST;
        } else {
            return this.warnings;
        }
    }

}
