// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.wsml;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omwg.ontology.Concept;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.omwg.ontology.Value;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.TopEntity;
import org.wsmo.common.exception.InvalidModelException;
import org.wsmo.factory.DataFactory;
import org.wsmo.factory.Factory;
import org.wsmo.factory.WsmoFactory;

/**
 * Reads a subset of WSML: an optional wsmlVariant, a namespace block, then ontologies with their
 * imports and instances. Instance attributes take identifiers, strings, integers and _dateTime
 * values. Everything is built through one WSMO factory, so the same identifier always gives the
 * same object.
 */
public class Parser {

	private final WsmoFactory factory;
	private final DataFactory dataFactory = Factory.createDataFactory(null);
	/** When set, a parse replaces what an earlier parse gave the ontologies and instances it names. */
	private final boolean clearModel;

	private List<Token> tokens;
	private int pos;
	private String defaultNamespace;
	private Map<String, String> prefixes;

	public Parser(Map<String, Object> options) {
		Object given = options == null ? null : options.get("wsmo_factory");
		factory = given instanceof WsmoFactory ? (WsmoFactory) given : Factory.createWsmoFactory(null);
		clearModel = options != null && Boolean.TRUE.equals(options.get("clear_model_on_parse"));
	}

	/**
	 * @return the ontologies of the text, in order
	 */
	public TopEntity[] parse(Reader src) throws IOException, ParserException, InvalidModelException {
		StringBuilder text = new StringBuilder();
		char[] buffer = new char[4096];
		for (int n = src.read(buffer); n >= 0; n = src.read(buffer)) {
			text.append(buffer, 0, n);
		}
		tokens = tokenize(text.toString());
		pos = 0;
		defaultNamespace = null;
		prefixes = new HashMap<String, String>();
		Set<Object> cleared = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
		List<TopEntity> result = new ArrayList<TopEntity>();

		if (keyword("wsmlVariant")) {
			expect('i', "a variant IRI");
		}
		if (keyword("namespace")) {
			items(() -> {
				Token first = expect('i', 'w', "a namespace");
				if (first.kind == 'i') {
					defaultNamespace = first.text;
				} else {
					prefixes.put(first.text, expect('i', "a namespace IRI").text);
				}
				return null;
			});
		}
		Ontology ontology = null;
		// Only ontology, importsOntology and instance elements are read here, and anything else is
		// reported as unexpected, while WSML also defines concepts, relations, axioms, goals and
		// web services, which the WSMO4J parser reads.
		while (peek().kind != 'e') {
			if (keyword("ontology")) {
				ontology = factory.getOntology(iri(next()));
				if (clearModel && cleared.add(ontology)) {
					ontology.clear();
				}
				if (defaultNamespace != null) {
					ontology.setDefaultNamespace(factory.createIRI(defaultNamespace));
				}
				for (Map.Entry<String, String> prefix : prefixes.entrySet()) {
					ontology.addNamespace(factory.createNamespace(prefix.getKey(),
							factory.createIRI(prefix.getValue())));
				}
				result.add(ontology);
			} else if (ontology != null && keyword("importsOntology")) {
				for (IRI imported : items(() -> iri(next()))) {
					ontology.addOntology(factory.getOntology(imported));
				}
			} else if (ontology != null && keyword("instance")) {
				parseInstance(ontology, cleared);
			} else {
				throw error(peek(), "unexpected " + peek());
			}
		}
		return result.toArray(new TopEntity[result.size()]);
	}

	private void parseInstance(Ontology ontology, Set<Object> cleared) throws ParserException,
			InvalidModelException {
		Identifier id = identifier(next());
		Instance instance = factory.getInstance(id);
		if (clearModel && cleared.add(instance)) {
			for (Concept concept : new ArrayList<Concept>(instance.listConcepts())) {
				instance.removeConcept(concept);
			}
			for (Identifier attribute : new ArrayList<Identifier>(instance.listAttributeValues().keySet())) {
				instance.removeAttributeValues(attribute);
			}
		}
		if (keyword("memberOf")) {
			for (Identifier concept : items(() -> identifier(next()))) {
				factory.createInstance(id, factory.getConcept(concept));
			}
		}
		ontology.addInstance(instance);
		while (peek().kind == 'i' || peek().kind == 'w' && !peek().text.equals("instance")
				&& !peek().text.equals("ontology") && !peek().text.equals("importsOntology")) {
			IRI attribute = iri(next());
			if (!keyword("hasValue")) {
				throw error(peek(), "expected hasValue, found " + peek());
			}
			for (Value value : items(() -> value(next()))) {
				instance.addAttributeValue(attribute, value);
			}
		}
	}

	private Value value(Token token) throws ParserException {
		if (token.kind == 's') {
			return dataFactory.createWsmlString(token.text);
		} else if (token.kind == 'n') {
			return dataFactory.createWsmlInteger(token.text);
		} else if (token.kind == 'w' && token.prefix == null && token.text.equals("_dateTime")) {
			expect('(', "(");
			int[] fields = new int[8];
			for (int i = 0; i < fields.length; i++) {
				if (i > 0) {
					expect(',', ",");
				}
				fields[i] = Integer.parseInt(expect('n', "an integer").text);
			}
			expect(')', ")");
			return dataFactory.createWsmlDateTime(fields[0], fields[1], fields[2], fields[3],
					fields[4], fields[5], fields[6], fields[7]);
		}
		return factory.getInstance(identifier(token));
	}

	private IRI iri(Token token) throws ParserException {
		Identifier id = identifier(token);
		if (!(id instanceof IRI)) {
			throw error(token, "expected an IRI, found " + token);
		}
		return (IRI) id;
	}

	private Identifier identifier(Token token) throws ParserException {
		String text;
		if (token.kind == 'a') {
			return factory.createAnonymousID();
		} else if (token.kind == 'i') {
			text = token.text;
		} else if (token.kind == 'w' && token.prefix == null && defaultNamespace != null) {
			text = defaultNamespace + token.text;
		} else if (token.kind == 'w' && prefixes.containsKey(token.prefix)) {
			text = prefixes.get(token.prefix) + token.text;
		} else {
			throw error(token, "expected a known identifier, found " + token);
		}
		try {
			return factory.createIRI(text);
		} catch (IllegalArgumentException e) {
			throw error(token, e.getMessage());
		}
	}

	/** Reads one item, or a list of them in braces. */
	private <T> List<T> items(Item<T> item) throws ParserException {
		List<T> result = new ArrayList<T>();
		if (peek().kind != '{') {
			result.add(item.read());
			return result;
		}
		next();
		while (peek().kind != '}') {
			if (!result.isEmpty()) {
				expect(',', ", or }");
			}
			result.add(item.read());
		}
		next();
		return result;
	}

	private interface Item<T> {
		T read() throws ParserException;
	}

	private boolean keyword(String word) {
		if (peek().kind == 'w' && peek().prefix == null && peek().text.equals(word)) {
			pos++;
			return true;
		}
		return false;
	}

	private Token expect(char kind, String what) throws ParserException {
		return expect(kind, kind, what);
	}

	private Token expect(char kind, char otherKind, String what) throws ParserException {
		if (peek().kind != kind && peek().kind != otherKind) {
			throw error(peek(), "expected " + what + ", found " + peek());
		}
		return next();
	}

	private Token peek() {
		return tokens.get(pos);
	}

	private Token next() throws ParserException {
		if (peek().kind == 'e') {
			throw error(peek(), "unexpected end of input");
		}
		return tokens.get(pos++);
	}

	private static ParserException error(Token token, String message) {
		return new ParserException("line " + token.line + ": " + message);
	}

	/**
	 * Kinds: 'i' a full IRI, 's' a string, 'n' an integer, 'w' a name (with its prefix, if any),
	 * 'a' an anonymous identifier, a punctuation mark as itself, 'e' the end.
	 */
	private static List<Token> tokenize(String text) throws ParserException {
		List<Token> result = new ArrayList<Token>();
		int line = 1;
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			int start = i;
			if (c == '\n') {
				line++;
				i++;
			} else if (Character.isWhitespace(c)) {
				i++;
			} else if (text.startsWith("//", i)) {
				while (i < text.length() && text.charAt(i) != '\n') {
					i++;
				}
			} else if (text.startsWith("/*", i)) {
				i = text.indexOf("*/", i + 2);
				if (i < 0) {
					throw error(new Token('e', "", null, line), "unclosed comment");
				}
				i += 2;
				line += text.substring(start, i).split("\n", -1).length - 1;
			} else if ("{},()".indexOf(c) >= 0) {
				result.add(new Token(c, String.valueOf(c), null, line));
				i++;
			} else if (c == '"' || text.startsWith("_\"", i)) {
				int startLine = line;
				StringBuilder value = new StringBuilder();
				i = text.indexOf('"', i) + 1;
				while (true) {
					if (i >= text.length()) {
						throw error(new Token('e', "", null, startLine), "unclosed string");
					}
					char d = text.charAt(i++);
					if (d == '"') {
						break;
					} else if (d == '\\' && i < text.length()) {
						d = text.charAt(i++);
					}
					if (d == '\n') {
						line++;
					}
					value.append(d);
				}
				result.add(new Token(c == '"' ? 's' : 'i', value.toString(), null, startLine));
			} else if (Character.isDigit(c) || c == '-' && i + 1 < text.length()
					&& Character.isDigit(text.charAt(i + 1))) {
				i++;
				while (i < text.length() && Character.isDigit(text.charAt(i))) {
					i++;
				}
				result.add(new Token('n', text.substring(start, i), null, line));
			} else if (isNameChar(c)) {
				i = endOfName(text, i);
				String name = text.substring(start, i);
				if (i < text.length() && text.charAt(i) == '#') {
					int local = ++i;
					i = endOfName(text, i);
					if (name.equals("_") && i == local) {
						result.add(new Token('a', "_#", null, line));
					} else if (i == local) {
						throw error(new Token('e', "", null, line), "missing local name after " + name + "#");
					} else {
						result.add(new Token('w', text.substring(local, i), name, line));
					}
				} else {
					result.add(new Token('w', name, null, line));
				}
			} else {
				throw error(new Token('e', "", null, line), "unexpected character '" + c + "'");
			}
		}
		result.add(new Token('e', "end of input", null, line));
		return result;
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '-';
	}

	private static int endOfName(String text, int i) {
		while (i < text.length() && isNameChar(text.charAt(i))) {
			i++;
		}
		return i;
	}

	private static class Token {
		final char kind;
		final String text;
		final String prefix;
		final int line;

		Token(char kind, String text, String prefix, int line) {
			this.kind = kind;
			this.text = text;
			this.prefix = prefix;
			this.line = line;
		}

		@Override
		public String toString() {
			return kind == 'e' ? text : "'" + (prefix == null ? "" : prefix + "#") + text + "'";
		}
	}
}
