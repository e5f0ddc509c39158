/*
 * Checks RaltatoCardViews, which turns an escoba state into one StockItem per card and maps screen
 * points back to cards. cardViews is checked for count, face-up state, draw order, position,
 * rotation, and the enabled and visible flags across stocks and seat counts. pointerAt is checked
 * for which own or table card, or free table place, a point falls on.
 */
package raltato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.escoba.CardPointer;
import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.runtime.sequence.Sequence;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import poker.StockItem;

class CardViewsTest {
    /** The draw order of the stocks, bottom first. */
    private static final List<String> ORDER =
            List.of("D", "S", "H", "T0", "T1", "T2", "T3", "T4", "P0", "P1", "P2", "P3", "P4");

    /**
     * A linear search by stock and index; a missing view fails the test with both named in the
     * message.
     */
    private static StockItem view(Sequence<? extends StockItem> views, String stock, int index) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).getStock().equals(stock) && views.get(i).getIndex() == index) {
                return views.get(i);
            }
        }
        throw new AssertionError("no view of " + stock + "/" + index);
    }

    @Test
    void everyCardIsPlacedByItsStockWithTheOwnHandInTheSouthSeat() {
        // rotation of the other seats' hands, seen from seat 1: P2 is next clockwise
        List<Map<String, Float>> others = List.of(
                Map.of("P0", 0F),
                Map.of("P2", 0F, "P0", 0F),
                Map.of("P2", -90F, "P3", 0F, "P0", 90F));
        for (int players = 2; players <= 4; players++) {
            EscobaStateMachine state = new EscobaStateMachine(players, 1, 42L);
            // The local seat is 1, and a -1 put into P0 must give a closed view. One deck card
            // each goes to S and T1 so those stocks are checked too.
            state.cardsStocks.get("P0").set(0, -1);
            state.cardsStocks.get("S").add(state.cardsStocks.get("D").remove(0));
            state.cardsStocks.get("T1").add(state.cardsStocks.get("D").remove(0));
            Sequence<? extends StockItem> views = RaltatoCardViews.cardViews(state);

            // Moving cards between stocks keeps the total at 40 views, one per card.
            assertEquals(40, views.size());
            for (Map.Entry<String, List<Integer>> stock : state.cardsStocks.entrySet()) {
                for (int i = 0; i < stock.getValue().size(); i++) {
                    StockItem card = view(views, stock.getKey(), i);
                    assertEquals((int) stock.getValue().get(i), card.getValue());
                    // A card is open exactly when its value is known, that is, not -1.
                    assertEquals(card.getValue() != -1, card.isOpen());
                    assertEquals(ORDER.indexOf(stock.getKey()), card.getZStock());
                }
            }
            for (int i = 0; i < 3; i++) {
                StockItem own = view(views, "P1", i);
                // Seat 1's own hand sits at the south: x 315, 405 and 495 on y 725, upright and
                // playable.
                assertEquals(315F + 90 * i, own.getX());
                assertEquals(725F, own.getY());
                assertEquals(0F, own.getRotation());
                assertTrue(own.isEnabled());
            }
            for (Map.Entry<String, Float> seat : others.get(players - 2).entrySet()) {
                StockItem card = view(views, seat.getKey(), 0);
                // Seen from seat 1 with 4 players, P2 turns -90, P3 sits opposite at 0, and P0
                // turns 90.
                assertEquals(seat.getValue(), card.getRotation(), seat.getKey() + " of " + players);
                assertFalse(card.isEnabled());
            }
            for (int i = 0; i < 4; i++) {
                StockItem table = view(views, "H", i);
                assertEquals(170F + 90 * i, table.getX());
                assertEquals(338F, table.getY());
                assertFalse(table.isEnabled());
            }
            assertEquals(170F, view(views, "S", 0).getX());
            assertEquals(580F, view(views, "S", 0).getY());
            // Captured piles are hidden even when they hold a card.
            assertFalse(view(views, "T1", 0).isVisible());
            int deck = state.stockSize("D");
            for (int i = 0; i < deck; i++) {
                // Only the top of the deck, its last index, is enabled.
                assertEquals(i == deck - 1, view(views, "D", i).isEnabled());
            }
        }
    }

    @Test
    void theCapturedPilesOfFiveSeatsAreAllHidden() {
        EscobaStateMachine state = new EscobaStateMachine(5, 0, 42L);
        for (int seat = 0; seat < 5; seat++) {
            state.cardsStocks.get("T" + seat).add(state.cardsStocks.get("D").remove(0));
        }
        Sequence<? extends StockItem> views = RaltatoCardViews.cardViews(state);
        for (int seat = 0; seat < 5; seat++) {
            assertFalse(view(views, "T" + seat, 0).isVisible(), "T" + seat);
        }
    }

    @Test
    void pointerAtGivesTheOwnOrTableCardUnderThePoint() {
        EscobaStateMachine state = new EscobaStateMachine(2, 0, 42L);
        for (int i = 0; i < 3; i++) {
            assertEquals(new CardPointer("P0", i), RaltatoCardViews.pointerAt(state, 315 + 90 * i, 725));
        }
        // on the edge shared by two cards: the upper one
        assertEquals(new CardPointer("P0", 1), RaltatoCardViews.pointerAt(state, 360, 725));
        for (int i = 0; i < 4; i++) {
            assertEquals(new CardPointer("H", i), RaltatoCardViews.pointerAt(state, 170 + 90 * i, 338));
        }
        // right of the last table card: the free place where a dropped card goes
        assertEquals(new CardPointer("H", 4), RaltatoCardViews.pointerAt(state, 530, 338));
        assertNull(RaltatoCardViews.pointerAt(state, 700, 338));
        assertNull(RaltatoCardViews.pointerAt(state, 400, 460));
        StockItem opponent = view(RaltatoCardViews.cardViews(state), "P1", 0);
        assertNull(RaltatoCardViews.pointerAt(state, (int) opponent.getX(), (int) opponent.getY()));
    }
}
