// Stand-in for the JavaFX 1.x runtime (served by no registry): how a node grows in its container.
package javafx.scene.layout;

public enum Priority {
    ALWAYS, NEVER, SOMETIMES
}
