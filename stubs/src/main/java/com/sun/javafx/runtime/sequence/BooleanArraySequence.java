// Stand-in for the JavaFX 1.x runtime (served by no registry): a builder of a sequence of booleans.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

public class BooleanArraySequence extends ObjectArraySequence<Boolean> {
    public BooleanArraySequence() {
        super(TypeInfo.Boolean);
    }

    public BooleanArraySequence(int capacity) {
        super(capacity, TypeInfo.Boolean);
    }

    public void add(boolean value) {
        add((Object) value);
    }
}
