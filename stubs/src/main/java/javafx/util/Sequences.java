// Stand-in for the JavaFX 1.x runtime (served by no registry): the script sequence functions the project
// uses (search and sort).
package javafx.util;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import javafx.lang.Duration;

public class Sequences {
    /** The position of the first element equal to value, or -1. */
    public static int indexOf(Sequence<?> seq, Object value) {
        for (int i = 0; i < seq.size(); i++) {
            if (Objects.equals(seq.get(i), value)) {
                return i;
            }
        }
        return -1;
    }

    /** In a sequence sorted by time: the position of key, or -(insertion point)-1 when it is absent. */
    public static int binarySearch(Sequence<? extends Duration> seq, Duration key) {
        int low = 0;
        int high = seq.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Duration value = seq.get(mid);
            if (value.lt(key)) {
                low = mid + 1;
            } else if (value.gt(key)) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    /** A new sequence with the elements in the comparator's order; equal elements keep their order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Sequence<T> sort(Sequence<? extends T> seq, Comparator comparator) {
        List<T> items = new ArrayList<>();
        for (int i = 0; i < seq.size(); i++) {
            items.add(seq.get(i));
        }
        items.sort(comparator);
        ObjectArraySequence<T> sorted = new ObjectArraySequence<>(items.size(), TypeInfo.<T>getTypeInfo());
        for (T item : items) {
            sorted.add(item);
        }
        return sorted;
    }
}
