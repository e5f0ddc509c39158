package raltato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.Player;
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
        player.state = Player.State.DISCONNECTED;
        PlayerView view = new PlayerView();
        view.set$player(player);
        Node content = view.get$content().get(0);
        VBox infoBox = (VBox) content.children$().get(2);

        List<String> shown = ShownTexts.of(view);
        assertEquals(List.of("pepe", "1500"), shown.subList(0, 2));
        assertTrue(shown.get(2).endsWith("client/res/img/cards/desconn.png"));
        view.applyState(Player.State.PLAYING);
        assertEquals(List.of("pepe", "1500"), ShownTexts.of(view));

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
