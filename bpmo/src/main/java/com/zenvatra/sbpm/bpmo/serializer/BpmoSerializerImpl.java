/*
 * Builds a WSML ontology holding BPMO items as instances, plus any UPO entities the items reach,
 * and can write it as text. The constructor fixes a result namespace and, optionally, an ontology
 * identifier. serialize(Identifiable[]) feeds every item to a shared BpmoElementsVisitor, adds the
 * UPO instances it collected, then cleans up the visitor; the Writer and StringBuffer overloads
 * wrap it. Because the visitor and identifier are instance state, calls on one instance must not
 * overlap.
 */
package com.zenvatra.sbpm.bpmo.serializer;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashSet;
import java.util.Map;

import com.zenvatra.sbpm.bpmo.common.Constants;
import org.omwg.ontology.Instance;
import org.omwg.ontology.Ontology;
import org.sbpm.bpmo.Identifiable;
import org.sbpm.bpmo.io.BpmoSerializer;
import org.sbpm.upo.UPOEntity;
import org.sbpm.upo.io.UPOSerializer;
import org.wsmo.common.IRI;
import org.wsmo.common.Namespace;
import org.wsmo.common.TopEntity;
import org.wsmo.factory.Factory;
import org.wsmo.factory.WsmoFactory;
import org.wsmo.wsml.Serializer;

/**
 * Implementation of the 
 * {@link org.sbpm.bpmo.io.BpmoSerializer BpmoSerializer} interface for
 * WSML.
 * 
 */
public class BpmoSerializerImpl implements BpmoSerializer {

    private BpmoElementsVisitor visitor;
    private Serializer wsmlSerializer;

    private String resultNamespace;
    /**
     * Only the next serialize call uses this; it is reset to null there, so later calls generate
     * their own identifier.
     */
    private IRI resultOntologyIdentifier = null;

    public BpmoSerializerImpl(Map props) {
        this.visitor = new BpmoElementsVisitor();
        this.wsmlSerializer = Factory.createSerializer(null);
        if (props != null) {
            if (props.containsKey("result_namespace")) {
                Object nsObject = props.get("result_namespace");
                // A Namespace or IRI gives its IRI string; any other object's toString is accepted
                // only if the WSMO factory can build an IRI from it.
                if (nsObject instanceof Namespace) {
                    this.resultNamespace = ((Namespace) nsObject).getIRI().toString();
                } else if (nsObject instanceof IRI) {
                    this.resultNamespace = ((IRI) nsObject).toString();
                } else {
                    try {
                        Factory.createWsmoFactory(null).createIRI(nsObject.toString());
                    } catch (IllegalArgumentException e) {
                        throw new IllegalArgumentException(
                                "Invalid result namespace supplied: " + nsObject.toString());
                    }
                    this.resultNamespace = nsObject.toString();
                }
            }
            if (props.containsKey("result_ontology_id")) {
                Object iriObject = props.get("result_ontology_id");
                if (iriObject instanceof IRI) {
                    try {
                        // Any Throwable while looking up the ontology just leaves the identifier
                        // unset, so a generated one is used instead.
                        WsmoFactory factory = Factory.createWsmoFactory(null);
                        /* Use the identifier only if an ontology can be obtained for it. */
                        factory.getOntology((IRI) iriObject);
                        this.resultOntologyIdentifier = (IRI) iriObject;
                    } catch (Throwable ome) {
                    }
                }
            }
        }
        if (this.resultNamespace == null) {
            this.resultNamespace =  Constants.DEFAULT_NS;
        }
        if (!this.resultNamespace.endsWith("/") && !this.resultNamespace.endsWith("#")) {
            this.resultNamespace += '#';
        }
    }

    public void serialize(Identifiable[] items,
            StringBuffer writer) {
        StringWriter wrt = new StringWriter();
        try {
            this.serialize(items, wrt);
            // Output is first collected in a StringWriter and appended only when serialization
            // finished without an IOException.
            writer.append(wrt.getBuffer());
        } catch (IOException ioe) {
            throw new RuntimeException("cannot write due to an exception:", ioe);
        }
    }

    public void serialize(Identifiable[] items, Writer writer)
            throws IOException {
        Ontology resultOntology = this.serialize(items);
        // The ontology from serialize(Identifiable[]) is wrapped as the single top entity for the
        // WSML serializer.
        this.wsmlSerializer.serialize(new TopEntity[] { resultOntology }, writer);
    }

    public Ontology serialize(Identifiable[] items) {
        /* Get an identifier for the newly created ontology. */
        String newResultOntoID;
        if(this.resultOntologyIdentifier != null) {
            newResultOntoID = this.resultOntologyIdentifier.toString();
        } else {
            // A generated identifier looks like the namespace followed by
            // "instanceOntology_1700000000000"; two calls within the same millisecond get the same
            // identifier.
            newResultOntoID = this.resultNamespace + "instanceOntology_" + System.currentTimeMillis();
        }
        // The visitor's holder must be set before visiting, since visit fills the ontology named
        // here.
        this.visitor.setInstanceHolder(newResultOntoID);
        /* Now visit the items and fill the result ontology with instances. */
        for (int i = 0; i < items.length; i++) {
            visitor.visit(items[i]);
        }
        Ontology bpmoOntology = visitor.getInstancesHolder();
        /* Now process additional UPO instances and add them to the result
           ontology. */
        UPOEntity[] upoEntities = this.visitor.listUPOEntities();
        // UPO entities are serialized into a temporary ontology and their instances copied into
        // the BPMO ontology by iterating over a snapshot of its instance set.
        if (upoEntities != null && upoEntities.length > 0) {
            try {
                UPOSerializer upoSerializer = org.sbpm.upo.factory.Factory.createSerializer(null);
                Ontology upoTempOntology = upoSerializer.serialize(upoEntities);
                /* Move the instances from the temporary ontology to the 
                   bpmo ontology. */
                for (Instance upoInst : new HashSet<Instance>(upoTempOntology.listInstances())) {
                    try {
                        bpmoOntology.addInstance(upoInst);
                    } catch (Exception e) {
                        // A failure for one instance is printed and skipped, so the remaining
                        // instances are still added.
                        e.printStackTrace();
                    }
                }
            } catch (RuntimeException rte) {                
                // If the UPO serializer cannot be created or fails, the BPMO ontology is returned
                // without UPO instances.
                System.out.println("Error creating UPO Serializer" + rte.getMessage());
            }
        }
        // Cleanup runs after the holder ontology has been read, letting the same visitor serve the
        // next call.
        this.visitor.cleanup();
        /* Reset the identifier so that later calls generate a new one. */
        this.resultOntologyIdentifier = null;
        return bpmoOntology;
    }

}
