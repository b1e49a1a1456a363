/*
 * Block-pattern workflow element that adds no state of its own and only passes its identifier up
 * to WorkflowElementImpl.
 */
package com.zenvatra.sbpm.bpmo;

import org.sbpm.bpmo.BlockPattern;
import org.wsmo.common.IRI;

public class BlockPatternImpl extends WorkflowElementImpl implements BlockPattern {

    public BlockPatternImpl(final IRI identifier) {
        super(identifier);
    }

}
