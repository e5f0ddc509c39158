/*
 * Checks three widgets through what ShownTexts collects. A gift node shows nothing once its gift
 * is cleared. A message popup shows its title, message and content label while up, and is
 * invisible once hidden. A turn timer's arc length follows the share of the turn still left.
 */
package raltato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.shape.Arc;

import org.junit.jupiter.api.Test;

class WidgetsTest {

    /**
     * Depth-first search that returns the first Arc in a node tree, or null when the tree has
     * none.
     */
    private static Arc arcOf(Node node) {
        if (node instanceof Arc) {
            return (Arc) node;
        }
        for (int i = 0; i < node.children$().size(); i++) {
            Arc arc = arcOf(node.children$().get(i));
            if (arc != null) {
                return arc;
            }
        }
        return null;
    }

    @Test
    void giftPopupAndTimerShowWhatTheyAreGiven() {
        GiftNode gift = new GiftNode();
        gift.initialize$(true);
        gift.updateGift("rose");
        gift.updateGift(null);
        assertEquals(List.of(), ShownTexts.of(gift));

        Label ok = new Label();
        ok.set$text("Vale");
        // The loop below builds the popup by hand through the init protocol: it sets bit 8 on
        // every var, gives the content node var the label and lets each other var take its
        // default, then complete$ runs the popup's init code.
        MessagePopup popup = new MessagePopup(true); // MessagePopup { contentNode: ok }
        popup.initVars$();
        for (int i = 0; i < popup.count$(); i++) {
            popup.varChangeBits$(i, 0, 8);
            if (i == MessagePopup.contentNodeOffset) {
                popup.setContentNode(ok);
            } else {
                popup.applyDefaults$(i);
            }
        }
        popup.complete$();
        popup.setTitle("Fin de la partida");
        popup.setMessage("Has ganado");
        popup.setContentNode(ok);
        popup.showPanel();
        assertEquals(List.of("Fin de la partida", "Has ganado", "Vale"), ShownTexts.of(popup));
        popup.hidePanel();
        assertFalse(popup.get$visible());

        TurnTimer timer = new TurnTimer();
        timer.set$visible(true);
        // Left values 60, 30 and 0 out of 60 must give arc lengths of 360, 180 and 0, within 0.01.
        for (int left = 60; left >= 0; left -= 30) {
            timer.restart(left, 60);
            assertEquals(360.0F * left / 60, arcOf(timer).get$length(), 0.01F);
        }
    }
}
