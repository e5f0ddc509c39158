// Stand-in for the JavaFX 1.x runtime (served by no registry): object-to-sequence conversion.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

public class SequencesBase {
    /** A sequence stays itself, null becomes the empty sequence, anything else a one-element sequence. */
    public static Sequence convertObjectToSequence(Object value) {
        if (value instanceof Sequence) {
            return (Sequence) value;
        }
        ObjectArraySequence<Object> seq = new ObjectArraySequence<>(1, TypeInfo.getTypeInfo());
        seq.add(value);
        return seq.size() == 0 ? TypeInfo.getTypeInfo().emptySequence : seq;
    }
}
