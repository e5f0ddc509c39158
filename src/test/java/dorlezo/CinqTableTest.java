package dorlezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javafx.scene.Node;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import poker.StockItem;
import raltato.Card;

class CinqTableTest {
    /** The centre of the box around a hand's cards. */
    private static float[] centre(List<Card> hand) {
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (Card card : hand) {
            box[0] = Math.min(box[0], card.get$translateX());
            box[1] = Math.min(box[1], card.get$translateY());
            box[2] = Math.max(box[2], card.get$translateX());
            box[3] = Math.max(box[3], card.get$translateY());
        }
        return new float[] {(box[0] + box[2]) / 2, (box[1] + box[3]) / 2};
    }

    private static double distance(float[] point, Stock stock) {
        return Math.hypot(point[0] - (float) stock.get$(0), point[1] - (float) stock.get$(1));
    }

    @Test
    void startShowsTheSeatsOfTwoToSixPlayersWithTheOwnHandOpenAtTheSouth() {
        PrintStream screen = Stage.out$;
        Stage.out$ = new PrintStream(OutputStream.nullOutputStream());
        try {
            for (int players = 2; players <= 6; players++) {
                ObjectArraySequence<String> args = new ObjectArraySequence<>(TypeInfo.String);
                args.add(String.valueOf(players));
                args.add("7");
                Sequence<? extends Node> content = ((Stage) dorlezo.gui.Main.javafx$run$(args)).get$scene().get$content();
                Map<String, List<Card>> hands = new TreeMap<>();
                for (int i = 0; i < content.size(); i++) {
                    if (content.get(i) instanceof Card) {
                        Card card = (Card) content.get(i);
                        hands.computeIfAbsent(card.getState().getStock(), s -> new ArrayList<>()).add(card);
                    }
                }
                assertEquals(players, hands.size());
                assertEquals(40, hands.values().stream().mapToInt(List::size).sum());

                List<Card> own = hands.get("P0"); // in rows of ten from x 310, 40 apart, around y 725
                for (int i = 0; i < own.size(); i++) {
                    assertTrue(own.get(i).getState().isOpen());
                    assertEquals(310 + 40 * (i % 10), own.get(i).get$translateX(), 0.01);
                }
                List<float[]> centres = new ArrayList<>();
                centres.add(centre(own));
                assertEquals(725, centres.get(0)[1], 0.01);
                for (int seat = 1; seat < players; seat++) { // closed, where the seat's stock lays them out
                    List<Card> hand = hands.get("P" + seat);
                    ObjectArraySequence<StockItem> places = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
                    hand.forEach(card -> places.add(new StockItem()));
                    ((Stock) DorlezoLayout.stocksForPlayers(players).get(seat)).layoutChildren(places);
                    for (int i = 0; i < hand.size(); i++) {
                        assertFalse(hand.get(i).getState().isOpen());
                        assertEquals(places.get(i).getX(), hand.get(i).get$translateX(), 0.01);
                        assertEquals(places.get(i).getY(), hand.get(i).get$translateY(), 0.01);
                        assertEquals(places.get(i).getRotation(), hand.get(i).get$rotate(), 0.01);
                    }
                    centres.add(centre(hand));
                }
                // the enlarged seats: one a player, each nearest to its own player's hand and nearer the middle
                Sequence<? extends CinqSeat> big = DorlezoLayout.bigStocksForPlayers(players);
                assertEquals(players, big.size());
                for (int seat = 0; seat < players; seat++) {
                    Stock stock = (Stock) big.get(seat);
                    int nearest = 0;
                    for (int other = 1; other < players; other++) {
                        nearest = distance(centres.get(other), stock) < distance(centres.get(nearest), stock) ? other : nearest;
                    }
                    assertEquals(seat, nearest);
                    float[] hand = centres.get(seat);
                    assertTrue(distance(new float[] {400, 400}, stock) < Math.hypot(hand[0] - 400, hand[1] - 400));
                }
            }
        } finally {
            Stage.out$ = screen;
        }
        // the deck ends at (650, 590); the suit rows run from x 170 at y 320, 410, 230 and 500
        assertEquals(650.0F, DorlezoLayout.getDeckStock().get$(0));
        assertEquals(590.0F, DorlezoLayout.getDeckStock().get$(1));
        float[] rowY = {320, 410, 230, 500};
        for (int suit = 0; suit < 4; suit++) {
            assertEquals(170.0F, DorlezoLayout.setStocksAt(suit).get$(0));
            assertEquals(rowY[suit], DorlezoLayout.setStocksAt(suit).get$(1));
        }
    }
}
