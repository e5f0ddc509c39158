// Stand-in for the JavaFX 1.x runtime (served by no registry): sequence operations. The functional
// forms return a new sequence; the slot forms change a sequence var of an object through its seq$ and
// then invalidate the var in two passes (97, then 94 with the trigger bit 8), as the setters do.
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

public class Sequences {
    public static int size(Sequence<?> seq) {
        return seq != null ? seq.size() : 0;
    }

    public static Sequence incrementSharing(Object value) {
        return value != null ? (Sequence) value : TypeInfo.getTypeInfo().emptySequence;
    }

    public static <T> Sequence<T> insert(Sequence<? extends T> seq, Object value) {
        ObjectArraySequence<T> result = copy(seq);
        result.add(value);
        return result;
    }

    public static <T> Sequence<T> insertBefore(Sequence<? extends T> seq, Object value, int position) {
        int pos = Math.max(0, Math.min(position, size(seq)));
        ObjectArraySequence<T> result = new ObjectArraySequence<>(typeOf(seq));
        result.add(seq != null ? seq.getSlice(0, pos) : null);
        result.add(value);
        result.add(seq != null ? seq.getSlice(pos, seq.size()) : null);
        return result;
    }

    public static <T> Sequence<T> deleteValue(Sequence<? extends T> seq, FXBase value) {
        ObjectArraySequence<T> result = new ObjectArraySequence<>(typeOf(seq));
        for (int i = 0; i < size(seq); i++) {
            if (seq.get(i) != value) {
                result.add(seq.get(i));
            }
        }
        return result;
    }

    public static <T> Sequence<T> reverse(Sequence<? extends T> seq) {
        ObjectArraySequence<T> result = new ObjectArraySequence<>(typeOf(seq));
        for (int i = size(seq) - 1; i >= 0; i--) {
            result.add(seq.get(i));
        }
        return result;
    }

    /** Assignment of a whole sequence to a local: the result holds the new elements. */
    public static <T> Sequence<T> set(Sequence<? extends T> target, Sequence<? extends T> value) {
        return copy(value);
    }

    public static <T> Sequence<T> fromArray(TypeInfo<T> type, Object array) {
        ObjectArraySequence<T> result = new ObjectArraySequence<>(type);
        for (int i = 0; array != null && i < java.lang.reflect.Array.getLength(array); i++) {
            result.add(java.lang.reflect.Array.get(array, i));
        }
        return result;
    }

    // ---- slot forms

    public static void set(FXObject owner, int varNum, Object value) {
        Sequence<?> newValue = value != null ? (Sequence<?>) value : TypeInfo.getTypeInfo().emptySequence;
        int oldSize = owner.size$(varNum);
        owner.varChangeBits$(varNum, 0, 24);
        owner.invalidate$(varNum, 0, oldSize, newValue.size(), 97);
        owner.seq$(varNum, newValue);
        owner.invalidate$(varNum, 0, oldSize, newValue.size(), 94);
        owner.varChangeBits$(varNum, 7, 1);
    }

    /** Sets one element of a sequence var; setting the element just past the end appends it. */
    public static void set(FXObject owner, int varNum, Object value, int position) {
        Sequence<Object> old = current(owner, varNum);
        if (position < 0 || position > old.size()) {
            return;
        }
        ObjectArraySequence<Object> result = new ObjectArraySequence<>(typeOf(old));
        result.add(old.getSlice(0, position));
        result.add(value);
        result.add(old.getSlice(position + 1, old.size()));
        set(owner, varNum, result);
    }

    public static void insert(FXObject owner, int varNum, Object value) {
        set(owner, varNum, insert(current(owner, varNum), value));
    }

    public static void deleteValue(FXObject owner, int varNum, Object value) {
        Sequence<Object> old = current(owner, varNum);
        ObjectArraySequence<Object> result = new ObjectArraySequence<>(typeOf(old));
        for (int i = 0; i < old.size(); i++) {
            if (old.get(i) != value) {
                result.add(old.get(i));
            }
        }
        if (result.size() != old.size()) {
            set(owner, varNum, result);
        }
    }

    /** Replaces the elements from start to end (end excluded) of a sequence var. */
    public static void replaceSlice(FXObject owner, int varNum, Sequence<?> values, int start, int end) {
        Sequence<Object> old = current(owner, varNum);
        ObjectArraySequence<Object> result = new ObjectArraySequence<>(typeOf(old));
        result.add(old.getSlice(0, start));
        result.add(values);
        result.add(old.getSlice(end, old.size()));
        set(owner, varNum, result);
    }

    /** A copy of a sequence var's elements, of the var's element type. */
    @SuppressWarnings("unchecked")
    private static Sequence<Object> current(FXObject owner, int varNum) {
        Object seq = owner.get$(varNum);
        ObjectArraySequence<Object> result = new ObjectArraySequence<>(
                seq instanceof Sequence ? typeOf((Sequence<Object>) seq) : TypeInfo.getTypeInfo());
        for (int i = 0, n = owner.size$(varNum); i < n; i++) {
            result.add(owner.elem$(varNum, i));
        }
        return result;
    }

    private static <T> ObjectArraySequence<T> copy(Sequence<? extends T> seq) {
        ObjectArraySequence<T> result = new ObjectArraySequence<>(typeOf(seq));
        result.add(seq);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T> TypeInfo<T> typeOf(Sequence<? extends T> seq) {
        return seq instanceof ObjectArraySequence ? ((ObjectArraySequence<T>) seq).getElementType$()
                : seq instanceof SequenceRef ? ((SequenceRef<T>) seq).getElementType$() : TypeInfo.getTypeInfo();
    }
}
