// Stand-in for the JavaFX 1.x runtime (served by no registry): a builder of a sequence of ints.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

public class IntArraySequence extends ObjectArraySequence<Integer> {
    public IntArraySequence() {
        super(TypeInfo.Integer);
    }

    public IntArraySequence(int capacity) {
        super(capacity, TypeInfo.Integer);
    }

    public void add(int value) {
        add((Object) value);
    }
}
