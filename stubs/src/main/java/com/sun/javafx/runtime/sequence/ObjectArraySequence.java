// Stand-in for the JavaFX 1.x runtime (served by no registry): the sequence builder. Adding a
// sequence adds its elements (sequences flatten) and null is never stored, as in JavaFX Script.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;

import java.util.ArrayList;
import java.util.List;

public class ObjectArraySequence<T> implements Sequence<T> {
    private final TypeInfo<T> type;
    private final List<Object> items;
    private boolean frozen;

    public ObjectArraySequence(TypeInfo<T> type) {
        this(0, type);
    }

    public ObjectArraySequence(int capacity, TypeInfo<T> type) {
        this.type = type;
        this.items = new ArrayList<>(Math.max(capacity, 0));
    }

    public void add(Object value) {
        if (frozen) {
            throw new UnsupportedOperationException("shared sequence");
        }
        if (value instanceof Sequence) {
            Sequence<?> seq = (Sequence<?>) value;
            for (int i = 0, n = seq.size(); i < n; i++) {
                add(seq.get(i));
            }
        } else if (value != null) {
            items.add(value);
        }
    }

    /** Makes this sequence read-only, as every empty sequence of a TypeInfo is. */
    public ObjectArraySequence<T> freeze$() {
        frozen = true;
        return this;
    }

    public TypeInfo<T> getElementType$() {
        return type;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        return index >= 0 && index < items.size() ? (T) items.get(index) : type.defaultValue;
    }

    @Override
    public int getAsInt(int index) {
        Object value = get(index);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public Sequence<T> getSlice(int start, int end) {
        ObjectArraySequence<T> slice = new ObjectArraySequence<>(type);
        for (int i = Math.max(start, 0); i < Math.min(end, items.size()); i++) {
            slice.items.add(items.get(i));
        }
        return slice;
    }

    /**
     * Does nothing here, and add changes this sequence in place; the JavaFX runtime counts a
     * sequence's sharers so that a shared sequence is copied before it changes.
     */
    @Override
    public void incrementSharing() {
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Sequence)) {
            return false;
        }
        Sequence<?> seq = (Sequence<?>) other;
        if (seq.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!java.util.Objects.equals(get(i), seq.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
