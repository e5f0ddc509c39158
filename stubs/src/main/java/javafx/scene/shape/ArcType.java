// Stand-in for the JavaFX 1.x runtime (served by no registry): the arc closure the project uses.
package javafx.scene.shape;

public enum ArcType {
    ROUND
}
