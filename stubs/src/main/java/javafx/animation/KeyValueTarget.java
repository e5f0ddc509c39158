// Stand-in for the JavaFX 1.x runtime (served by no registry): what a key value sets, a var of an object.
package javafx.animation;

public interface KeyValueTarget {
    enum Type {
        FLOAT
    }

    Object get();

    void set(Object value);
}
