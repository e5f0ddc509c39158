// Stand-in for the JavaFX 1.x runtime (served by no registry): a builder of a sequence of floats.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

public class FloatArraySequence extends ObjectArraySequence<Float> {
    public FloatArraySequence() {
        super(TypeInfo.Float);
    }

    public FloatArraySequence(int capacity) {
        super(capacity, TypeInfo.Float);
    }

    public void add(float value) {
        add((Object) value);
    }
}
