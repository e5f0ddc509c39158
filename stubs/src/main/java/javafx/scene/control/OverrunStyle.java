// Stand-in for the JavaFX 1.x runtime (served by no registry): how a text too long for its label is cut.
package javafx.scene.control;

public enum OverrunStyle {
    LEADING_ELLIPSES
}
