/*
 * Checks where the card-table layout puts each card of a ChiStateMachine, and what it returns when
 * the mouse points at a place. table builds states for 2 to 8 seats, and byStock groups the
 * laid-out cells by stock name. The tests then compare positions, rotation, scale and open or
 * enabled flags against fixed screen coordinates. buildCards lays out a state as it stands,
 * findCard hit-tests a point, and buildCardsAt lays out a state while a card is being dragged. All
 * three are read from the side of the seat the state was built for.
 */
package mivivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.chinchon.CardPointer;
import base.game.chinchon.ChiStateMachine;

import com.sun.javafx.runtime.sequence.Sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import poker.SlotPositions;
import poker.StockItem;

class ChiTableTest {
    /**
     * Indexed by the side number that SlotPositions.getIndices gives for a seat (0 to 3): the
     * rotation expected for that side's hand cells.
     */
    private static final float[] SIDE_ROTATION = {0, -90, 0, 90}; // south, west, north, east

    /** A table of n seats seen from seat mode: dealt by the state machine up to 5 seats, past that 4 cards a seat by hand. */
    static ChiStateMachine table(int seats, int mode) {
        if (seats <= 5) {
            return new ChiStateMachine(seats, mode, 3L);
        }
        // With more than five seats the machine is built for two, but getPlayerNum is overridden
        // so the layout sees all seats, while the hands are re-dealt here by hand.
        ChiStateMachine state = new ChiStateMachine(2, mode, 3L) {
            @Override
            public int getPlayerNum() {
                return seats;
            }
        };
        // Both dealt hands go back into the deck first, so every card is in D before four-card
        // hands are sliced off its front.
        List<Integer> deck = state.cardsStocks.get("D");
        deck.addAll(state.cardsStocks.remove("P0"));
        deck.addAll(state.cardsStocks.remove("P1"));
        for (int p = 0; p < seats; p++) {
            // The slice is copied before it is cleared; a bare subList view would be emptied by
            // the clear that follows, leaving the hand empty.
            state.cardsStocks.put("P" + p, new ArrayList<>(deck.subList(0, 4)));
            deck.subList(0, 4).clear();
        }
        return state;
    }

    /**
     * The LinkedHashMap keeps stocks in first-seen order, and each list keeps the sequence's
     * order, so callers read the i-th cell of a stock as its card at index i.
     */
    static Map<String, List<StockItem>> byStock(Sequence<? extends StockItem> cells) {
        Map<String, List<StockItem>> stocks = new LinkedHashMap<>();
        for (int i = 0; i < cells.size(); i++) {
            stocks.computeIfAbsent(cells.get(i).getStock(), s -> new ArrayList<>()).add(cells.get(i));
        }
        return stocks;
    }

    static void assertAt(float x, float y, StockItem cell) {
        // The 0.01 tolerance absorbs float rounding, as in the 0.3F offsets of the piles; the
        // message names the stock and index that failed.
        assertEquals(x, cell.getX(), 0.01, cell.getStock() + " " + cell.getIndex() + " x");
        assertEquals(y, cell.getY(), 0.01, cell.getStock() + " " + cell.getIndex() + " y");
    }

    @Test
    void everyCardOfTheStateStandsAtItsStocksPlace() {
        for (int n = 2; n <= 8; n++) {
            ChiStateMachine state = table(n, 1);
            Map<String, List<StockItem>> stocks = byStock(CardStockGame.buildCards(state));
            double lastAngle = 0;
            for (int seat = 0; seat < n; seat++) { // seat 0 is the own one, the others follow clockwise
                int side = SlotPositions.getIndices(n).get(seat);
                float meanX = 0;
                float meanY = 0;
                // Built with mode 1, so relative seat s shows player (1 + s) mod n. For example,
                // with 2 seats, relative seat 1 is P0.
                for (StockItem cell : stocks.get("P" + (1 + seat) % n)) {
                    assertEquals(SIDE_ROTATION[side], cell.getRotation());
                    // Only the own hand is at full size and clickable; every other hand is drawn
                    // at 0.4 and disabled.
                    assertEquals(seat == 0 ? 1.0F : 0.4F, cell.getScale());
                    assertEquals(seat == 0, cell.isEnabled());
                    // South and north hands (even sides) are checked on y, west and east on x. The
                    // expected edges are 725, 45, 95 and 755 in side order.
                    float edge = side % 2 == 0 ? cell.getY() : cell.getX(); // north hands of 4 a row take two rows
                    assertEquals(new float[] {725, 45, 95, 755}[side], edge, side == 2 ? 10 : 0, n + " seats, seat " + seat);
                    // Dividing each coordinate by the hand size as it is summed leaves the hand's
                    // centroid in meanX and meanY.
                    meanX += cell.getX() / stocks.get("P" + (1 + seat) % n).size();
                    meanY += cell.getY() / stocks.get("P" + (1 + seat) % n).size();
                }
                // Screen y grows downward, so a rising atan2 angle runs clockwise. For 4 seats:
                // south (x 400, y 725) gives 90, west 180, north -90 and east 0.
                double angle = Math.toDegrees(Math.atan2(meanY - 400, meanX - 400)); // about the table's centre
                // Adding 360 below 45 turns north's -90 into 270 and east's 0 into 360. The 4-seat
                // sequence 90, 180, 270, 360 then rises strictly, as the check needs.
                angle = angle < 45 ? angle + 360 : angle;
                assertTrue(angle > lastAngle, n + " seats: seat " + seat + " is not clockwise from the one before");
                lastAngle = angle;
            }
            for (StockItem cell : stocks.get("P1")) {
                // The own hand runs right from 310 in steps of 55 on y 725; index 3, for example,
                // sits at x 475.
                assertAt(310 + 55 * cell.getIndex(), 725, cell);
                assertTrue(cell.isOpen());
            }
        }

        ChiStateMachine state = table(4, 1);
        List<Integer> deck = state.cardsStocks.get("D");
        for (int i = 0; i < 3; i++) {
            // Three cards from the front of the deck go to each of S00, S21 and the pile C.
            state.cardsStocks.get("S00").add(deck.remove(0));
            state.cardsStocks.get("S21").add(deck.remove(0));
            state.cardsStocks.get("C").add(deck.remove(0));
        }
        Map<String, List<StockItem>> stocks = byStock(CardStockGame.buildCards(state));
        for (int i = 0; i < 3; i++) {
            // S00 cells run rightward from 170, and S21 cells run leftward from 630 at scale 0.7.
            assertAt(170 + 50 * i, 330, stocks.get("S00").get(i)); // the closer's sets: row 2 from the top, left
            assertAt(630 - 50 * i, 230, stocks.get("S21").get(i)); // the third to show: the top row, right
            assertEquals(0.7F, stocks.get("S21").get(i).getScale());
        }
        // Each pile card is shifted up and left by 0.3 per index, so a pile's top card sits
        // highest. C's third card, at index 2, lands at 548.4, 399.4.
        int top = deck.size() - 1;
        assertAt(350 - 0.3F * top, 400 - 0.3F * top, stocks.get("D").get(top));
        assertAt(450, 400, stocks.get("H").get(0));
        assertAt(550 - 0.3F * 2, 400 - 0.3F * 2, stocks.get("C").get(2));

        // the other hands are face down while the round runs, open and larger once it is over
        Map<String, List<Integer>> hands = new LinkedHashMap<>();
        for (String p : List.of("P2", "P3", "P0")) {
            // put returns each real hand, which is kept for restoring; meanwhile every hand holds
            // seven -1 entries.
            hands.put(p, state.cardsStocks.put(p, new ArrayList<>(Collections.nCopies(7, -1))));
        }
        assertFalse(byStock(CardStockGame.buildCards(state)).get("P3").get(0).isOpen());
        // The real hands are put back before the phase is set to -1, so the end-of-round layout
        // shows actual cards.
        state.cardsStocks.putAll(hands);
        state.phase = -1;
        stocks = byStock(CardStockGame.buildCards(state));
        for (String p : List.of("P2", "P3", "P0")) {
            for (StockItem cell : stocks.get(p)) {
                assertTrue(cell.isOpen());
                assertEquals(0.7F, cell.getScale());
            }
        }
        // With phase -1, the other hands move in from their playing edges (45, 95 and 755) to 132,
        // 182 and 668.
        assertEquals(132, stocks.get("P2").get(0).getX()); // west, nearer the centre
        assertEquals(182, stocks.get("P3").get(0).getY()); // north
        assertEquals(668, stocks.get("P0").get(0).getX()); // east
        assertAt(310, 725, stocks.get("P1").get(0));
    }

    @Test
    void findCardGivesTheSelectableCardUnderTheMouse() {
        ChiStateMachine state = table(4, 1);
        List<Integer> deck = state.cardsStocks.get("D");
        assertPointer("P1", 3, CardStockGame.findCard(state, 310 + 55 * 3, 725)); // the own hand
        // Only the own hand's cards can be picked; a point on another seat's hand gives null.
        assertNull(CardStockGame.findCard(state, 45, 540)); // the west seat's hand
        assertNull(CardStockGame.findCard(state, 250, 500)); // the bare table
        // A pile hit names the slot just past its top card: index deck.size() for D, and 1 for H,
        // which holds one card.
        assertPointer("D", deck.size(), CardStockGame.findCard(state, 350, 400)); // a pile: the place on its top card
        assertPointer("H", 1, CardStockGame.findCard(state, 450, 400));
        assertNull(CardStockGame.findCard(state, 170, 330)); // a set stock, before phase 3

        state.phase = 2; // the closer lays his first set: the piles lock
        // Three deck cards make up S00's first set, at the place checked at 170, 330 below.
        state.cardsStocks.get("S00").addAll(List.of(deck.remove(0), deck.remove(0), deck.remove(0)));
        assertNull(CardStockGame.findCard(state, 450, 400));
        assertNull(CardStockGame.findCard(state, 170, 330));
        state.phase = 3; // accommodation: the sets take cards, the piles stay locked
        // In phase 3 a set stock is hit at the card under the pointer (index 0), not past its end
        // as the piles are.
        assertPointer("S00", 0, CardStockGame.findCard(state, 170, 330));
        assertNull(CardStockGame.findCard(state, 350, 400));
        assertPointer("P1", 0, CardStockGame.findCard(state, 310, 725));
    }

    static void assertPointer(String stock, int index, CardPointer pointer) {
        // Both pointers are compared as "stock index" text, so a null result fails with the
        // expected stock and index in the message.
        assertEquals(stock + " " + index, pointer == null ? null : pointer.stock + " " + pointer.index);
    }

    @Test
    void draggingACardOverAStockReLaysThatStockWithTheCardInsertedAtThePointer() {
        // Seen from seat 0, so the own hand is P0, with seven cards (indices 0 to 6).
        ChiStateMachine state = table(2, 0);
        CardPointer dragged = CardStockGame.findCard(state, 310 + 55 * 6, 725);
        assertPointer("P0", 6, dragged);

        CardPointer over = CardStockGame.findCard(state, 310 + 55 * 2, 725);
        List<StockItem> hand = byStock(CardStockGame.buildCardsAt(state, dragged, over)).get("P0");
        // buildCardsAt leaves the dragged card out of the hand, so six cells remain.
        assertEquals(6, hand.size()); // the dragged card goes with the mouse
        // With the pointer over index 2, the remaining cards keep 310 and 365, skip 420 and
        // continue at 475, 530, 585 and 640.
        float[] xs = {310, 365, 475, 530, 585, 640}; // a gap at the third place
        for (int i = 0; i < 6; i++) {
            assertAt(xs[i], 725, hand.get(i));
        }

        over = CardStockGame.findCard(state, 450, 400);
        Map<String, List<StockItem>> stocks = byStock(CardStockGame.buildCardsAt(state, dragged, over));
        for (int i = 0; i < 6; i++) {
            // Over another stock, the hand closes up to 310 through 585 with no gap.
            assertAt(310 + 55 * i, 725, stocks.get("P0").get(i)); // the hand closes up
        }
        assertAt(450, 400, stocks.get("H").get(0));
    }
}
