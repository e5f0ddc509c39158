// Stand-in for the JavaFX 1.x runtime (served by no registry): a live view of a sequence var,
// read through its owner's size$ and elem$.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

public class SequenceRef<T> implements Sequence<T> {
    private final TypeInfo<T> type;
    private final FXObject owner;
    private final int varNum;

    public SequenceRef(TypeInfo<T> type, FXObject owner, int varNum) {
        this.type = type;
        this.owner = owner;
        this.varNum = varNum;
    }

    public TypeInfo<T> getElementType$() {
        return type;
    }

    @Override
    public int size() {
        return owner.size$(varNum);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        return index >= 0 && index < size() ? (T) owner.elem$(varNum, index) : type.defaultValue;
    }

    @Override
    public int getAsInt(int index) {
        Object value = get(index);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public Sequence<T> getSlice(int start, int end) {
        ObjectArraySequence<T> slice = new ObjectArraySequence<>(type);
        for (int i = Math.max(start, 0); i < Math.min(end, size()); i++) {
            slice.add(get(i));
        }
        return slice;
    }

    @Override
    public void incrementSharing() {
    }
}
