// Stand-in for the ontology API the code imports, which no registry here serves.
package org.wsmo.wsml;

import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.omwg.ontology.Concept;
import org.omwg.ontology.DataValue;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.omwg.ontology.Value;
import org.wsmo.common.IRI;
import org.wsmo.common.Identifier;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;

/**
 * Writes ontologies in the WSML subset that the Parser reads. Identifiers are always written as
 * full IRIs; the namespace block is taken from the first ontology.
 */
public class Serializer {

	public void serialize(TopEntity[] items, Writer out) throws IOException {
		out.write("wsmlVariant _\"http://www.wsmo.org/wsml/wsml-syntax/wsml-flight\"\n");
		if (items.length > 0) {
			Ontology first = (Ontology) items[0];
			StringBuilder namespaces = new StringBuilder();
			if (first.getDefaultNamespace() != null) {
				namespaces.append(identifier(first.getDefaultNamespace()));
			}
			for (Namespace namespace : first.listNamespaces()) {
				namespaces.append(namespaces.length() > 0 ? ",\n\t" : "").append(namespace.getPrefix())
						.append(' ').append(identifier(namespace.getIRI()));
			}
			if (namespaces.length() > 0) {
				out.write("namespace { " + namespaces + " }\n");
			}
		}
		for (TopEntity item : items) {
			// Each item is cast to Ontology and only namespaces, imports and instances are
			// written, whereas the WSMO4J serializer also writes goals, web services, concepts and
			// non-functional properties.
			Ontology ontology = (Ontology) item;
			out.write("\nontology " + identifier(ontology.getIdentifier()) + "\n");
			StringBuilder imports = new StringBuilder();
			for (Ontology imported : ontology.listOntologies()) {
				imports.append(imports.length() > 0 ? ", " : "").append(identifier(imported.getIdentifier()));
			}
			if (imports.length() > 0) {
				out.write("\timportsOntology { " + imports + " }\n");
			}
			for (Instance instance : ontology.listInstances()) {
				writeInstance(instance, out);
			}
		}
		out.flush();
	}

	private void writeInstance(Instance instance, Writer out) throws IOException {
		out.write("\ninstance " + identifier(instance.getIdentifier()));
		Set<Concept> concepts = instance.listConcepts();
		if (!concepts.isEmpty()) {
			StringBuilder list = new StringBuilder();
			for (Concept concept : concepts) {
				list.append(list.length() > 0 ? ", " : "").append(identifier(concept.getIdentifier()));
			}
			out.write(" memberOf " + (concepts.size() > 1 ? "{ " + list + " }" : list));
		}
		out.write("\n");
		for (Map.Entry<Identifier, Set<Value>> attribute : instance.listAttributeValues().entrySet()) {
			Collection<Value> values = attribute.getValue();
			StringBuilder list = new StringBuilder();
			for (Value value : values) {
				list.append(list.length() > 0 ? ", " : "").append(value(value));
			}
			out.write("\t" + identifier(attribute.getKey()) + " hasValue "
					+ (values.size() > 1 ? "{ " + list + " }" : list) + "\n");
		}
	}

	private static String identifier(Identifier id) {
		return id instanceof IRI ? "_\"" + id + "\"" : "_#";
	}

	private static String value(Value value) {
		if (value instanceof Instance) {
			return identifier(((Instance) value).getIdentifier());
		}
		DataValue data = (DataValue) value;
		String type = data.getType().getIRI().getLocalName();
		if (type.equals("string")) {
			return "\"" + data.getValue().toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		} else if (type.equals("dateTime")) {
			Calendar time = (Calendar) data.getValue();
			int offset = (time.get(Calendar.ZONE_OFFSET) + time.get(Calendar.DST_OFFSET)) / 60000;
			return "_dateTime(" + time.get(Calendar.YEAR) + ", " + (time.get(Calendar.MONTH) + 1) + ", "
					+ time.get(Calendar.DAY_OF_MONTH) + ", " + time.get(Calendar.HOUR_OF_DAY) + ", "
					+ time.get(Calendar.MINUTE) + ", " + time.get(Calendar.SECOND) + ", " + offset / 60
					+ ", " + offset % 60 + ")";
		}
		return data.getValue().toString();
	}
}
