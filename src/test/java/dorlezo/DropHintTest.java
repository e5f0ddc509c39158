package dorlezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.cinquillo.CinqStateMachine;

import java.util.List;

import javafx.animation.transition.FadeTransition;
import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.Test;

class DropHintTest {
    private Rectangle mark;
    private FadeTransition pulse;

    /** Suit 0's row runs from x 170 in slots 50 apart at y 320 (the second of the rows 90 apart from y 230). */
    private void assertPulsesOverSuit0Slot(int slot) {
        assertTrue(mark.get$visible());
        assertTrue(pulse.get$running());
        assertEquals(170 + 50 * slot, mark.get$translateX() + mark.get$width() / 2, 1.0);
        assertEquals(320, mark.get$translateY() + mark.get$height() / 2, 1.0);
    }

    private void assertHidden() {
        assertFalse(mark.get$visible());
        assertFalse(pulse.get$running());
    }

    @Test
    void hintPulsesOverTheSlotOfAPlayableDraggedCardOnTheOwnTurnOnly() {
        CinqStateMachine state = new CinqStateMachine(4, 0, 7L); // own hand: 4, 33, 31, 5, 17, 6, 35, 12, 29, 2
        DropHintPanel hint = new DropHintPanel();
        hint.setStateMachine(state);
        mark = (Rectangle) hint.get$content().get(0);
        pulse = (FadeTransition) hint.get$(hint.count$() - 1);
        List<Integer> hand = state.cardsStocks.get("P0");

        hint.beginDrag("P0", hand.indexOf(4)); // the five of suit 0: slot 9 - 4
        assertPulsesOverSuit0Slot(5);
        hint.endDrag();
        assertHidden();

        hint.beginDrag("P0", hand.indexOf(33)); // nothing next to it lies on its row
        assertHidden();
        hint.endDrag();

        hand.remove(Integer.valueOf(4));
        state.cardsStocks.get("S0").add(4);
        state.phase = 1;
        hint.beginDrag("P0", hand.indexOf(5)); // now next to the five: slot 9 - 5
        assertPulsesOverSuit0Slot(4);
        hint.endDrag();
        assertHidden();

        state.turn = 1;
        hint.beginDrag("P0", hand.indexOf(5));
        assertHidden();
    }
}
