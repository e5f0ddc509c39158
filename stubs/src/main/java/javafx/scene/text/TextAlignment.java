// Stand-in for the JavaFX 1.x runtime (served by no registry): the text alignment the project uses.
package javafx.scene.text;

public enum TextAlignment {
    CENTER
}
