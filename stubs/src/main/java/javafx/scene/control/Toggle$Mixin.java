// Stand-in for the JavaFX 1.x runtime (served by no registry): a control that can be selected, as the
// members of a ToggleGroup are seen.
package javafx.scene.control;

public interface Toggle$Mixin {
    boolean set$selected(boolean value);
}
