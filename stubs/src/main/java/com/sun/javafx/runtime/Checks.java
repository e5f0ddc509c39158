// Stand-in for the JavaFX 1.x runtime (served by no registry): script equality, where a null
// string equals "" and a null sequence equals an empty one.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;

public class Checks {
    public static boolean equals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            Object other = a == null ? b : a;
            return other instanceof String && ((String) other).isEmpty()
                    || other instanceof Sequence && ((Sequence<?>) other).size() == 0;
        }
        return a.equals(b);
    }

    public static boolean equals(Integer a, int b) {
        return a != null && a == b;
    }

    public static boolean isNull(String value) {
        return value == null || value.isEmpty();
    }
}
