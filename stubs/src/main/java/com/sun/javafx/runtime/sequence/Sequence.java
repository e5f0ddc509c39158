// Stand-in for the JavaFX 1.x runtime (served by no registry): a script sequence. Reading past its
// end gives the element type's default value.
package com.sun.javafx.runtime.sequence;

public interface Sequence<T> {
    int size();

    T get(int index);

    int getAsInt(int index);

    /** The elements from start to end, end excluded. */
    Sequence<T> getSlice(int start, int end);

    void incrementSharing();
}
