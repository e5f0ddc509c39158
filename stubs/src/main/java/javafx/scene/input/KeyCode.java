// Stand-in for the JavaFX 1.x runtime (served by no registry): the key codes the project compares.
package javafx.scene.input;

public enum KeyCode {
    VK_BACK_SPACE, VK_ENTER
}
