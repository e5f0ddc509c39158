// Stand-in for the JavaFX 1.x runtime (served by no registry): a type's default value and its one
// shared empty sequence (callers compare emptySequence with ==).
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

public class TypeInfo<T> {
    public static final TypeInfo<Integer> Integer = new TypeInfo<>(0);
    public static final TypeInfo<Float> Float = new TypeInfo<>(0.0F);
    public static final TypeInfo<Boolean> Boolean = new TypeInfo<>(false);
    public static final TypeInfo<String> String = new TypeInfo<>("");
    private static final TypeInfo<Object> OBJECT = new TypeInfo<>(null);

    public final T defaultValue;
    @SuppressWarnings("rawtypes")
    public final Sequence emptySequence;

    public TypeInfo(T defaultValue) {
        this.defaultValue = defaultValue;
        this.emptySequence = new ObjectArraySequence<T>(this).freeze$();
    }

    @SuppressWarnings("unchecked")
    public static <T> TypeInfo<T> getTypeInfo() {
        return (TypeInfo<T>) OBJECT;
    }
}
