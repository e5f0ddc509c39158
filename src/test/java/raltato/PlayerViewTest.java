/*
 * Checks how a player view builds its first content node: the name and first rating shown as text,
 * a gift node at child 3 when no host resources are set, the info box at child 2 aligned left or
 * right by setReversed, and a drop shadow that is present only while the view is selected.
 */
package raltato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import base.game.TablePlayer;

import java.util.List;

import javafx.geometry.HPos;
import javafx.scene.Node;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.VBox;

import org.junit.jupiter.api.Test;

class PlayerViewTest {

    @Test
    void showsThePlayerMirroredOnRightSeatsAndShadowedWhileSelected() {
        TablePlayer player = new TablePlayer("pepe", "es", 1500, 1700, "Galicia", "Vigo");
        PlayerView view = new PlayerView();
        view.set$player(player);
        Node content = view.get$content().get(0);
        VBox infoBox = (VBox) content.children$().get(2);

        // No flag url appears here, and of the two ratings only 1500 is visible, so the 1700 value
        // must stay hidden.
        assertEquals(List.of("pepe", "1500"), ShownTexts.of(view));
        assertInstanceOf(GiftNode.class, content.children$().get(3), "an unhosted view shows its gift");

        assertEquals(HPos.LEFT, infoBox.get$nodeHPos());
        view.setReversed(true);
        assertEquals(HPos.RIGHT, infoBox.get$nodeHPos());

        assertNull(content.get$effect());
        view.set$selected(true);
        assertInstanceOf(DropShadow.class, content.get$effect());
        view.set$selected(false);
        assertNull(content.get$effect());
    }
}
