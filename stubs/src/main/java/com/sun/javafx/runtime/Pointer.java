// Stand-in for the JavaFX 1.x runtime (served by no registry): a key value target that reads and writes
// one var of an object through its slot dispatchers get$/set$.
package com.sun.javafx.runtime;

import javafx.animation.KeyValueTarget;

public class Pointer implements KeyValueTarget {
    private final KeyValueTarget.Type type;
    private final FXObject owner;
    private final int varNum;

    private Pointer(KeyValueTarget.Type type, FXObject owner, int varNum) {
        this.type = type;
        this.owner = owner;
        this.varNum = varNum;
    }

    public static Pointer make(KeyValueTarget.Type type, FXObject owner, int varNum) {
        return new Pointer(type, owner, varNum);
    }

    @Override
    public Object get() {
        return owner.get$(varNum);
    }

    @Override
    public void set(Object value) {
        owner.set$(varNum, type == KeyValueTarget.Type.FLOAT ? (Object) Util.objectToFloat(value) : value);
    }
}
