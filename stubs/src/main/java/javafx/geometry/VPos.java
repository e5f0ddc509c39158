// Stand-in for the JavaFX 1.x runtime (served by no registry): the positions the project uses.
package javafx.geometry;

public enum VPos {
    BOTTOM, CENTER, TOP
}
