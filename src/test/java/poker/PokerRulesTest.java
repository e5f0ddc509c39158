/*
 * Checks three pieces of the poker table's drawing logic without a stage: where Table.layoutCards
 * puts cards for every seat count and viewpoint, how a TransitionSequence starts its parts by
 * their delays and then ends, and where a BankPanel puts its chip stacks. place lays out two fresh
 * StockItems and turns them into one comparable string. logs builds callbacks that append to a
 * shared list, so the order in which parts, observers and end actions ran can be asserted.
 */
package poker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import base.game.poker.PokerGUISupport;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import java.util.ArrayList;
import java.util.List;

import javafx.animation.transition.FadeTransition;
import javafx.lang.Duration;
import javafx.scene.shape.Rectangle;

import org.junit.jupiter.api.Test;

class PokerRulesTest {
    /**
     * The string reads "x,y rotation scale / x,y": the first card's position, turn and scale, then
     * the second card's position only, so one string also covers the step from card to card.
     */
    private static String place(int mine, int players, String stock) {
        ObjectArraySequence<StockItem> items = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        items.add(new StockItem());
        items.add(new StockItem());
        Table.layoutCards(mine, players, stock, items);
        return String.format("%.1f,%.1f %.1f %.2f / %.1f,%.1f", items.get(0).getX(), items.get(0).getY(),
                items.get(0).getRotation(), items.get(0).getScale(), items.get(1).getX(), items.get(1).getY());
    }

    /**
     * Each call appends the entry once, so the list records both how many times and in what order
     * the callbacks ran.
     */
    private static Function0<Void> logs(List<String> log, String entry) {
        return new Function0<Void>(null, 0) {
            public Void invoke$(Object arg1, Object arg2, Object[] rest) {
                log.add(entry);
                return null;
            }
        };
    }

    @Test
    void theSeatsTurnSoThatTheLocalOneIsSouthAndThePilesStayInTheMiddle() {
        for (int players = 2; players <= 9; players++) {
            for (int mine = 0; mine < players; mine++) {
                for (int seat = 0; seat < players; seat++) {
                    // The view turns by mine. With 4 players and mine 1, P0 seen from seat 0 must
                    // match P1 seen from seat 1, so each player's own hand lands where seat 0's
                    // hand does.
                    String seen = "P" + (seat + mine) % players;
                    assertEquals(place(0, players, "P" + seat), place(mine, players, seen), players + " players, " + seen + " seen from " + mine);
                    assertEquals(place(0, players, "S" + seat), place(mine, players, "S" + (seat + mine) % players));
                }
            }
            assertEquals("80.0,745.0 0.0 0.80 / 120.0,745.0", place(0, players, "P0"), "the local hand, open at the south");
        }
        assertEquals("399.9,539.9 0.0 0.50 / 400.0,540.0", place(0, 4, "D"), "the deck, its first card on top");
        assertEquals("237.5,341.4 -15.0 0.75 / 318.0,325.4", place(0, 4, "T"), "the table's cards: on an arc from the left");
    }

    @Test
    void aSequenceStartsItsPartsAtTheirDelaysAndEndsOnceAfterTheLast() {
        List<String> log = new ArrayList<>();
        TransitionSequence sequence = new TransitionSequence();
        sequence.set$action(logs(log, "end"));
        // The delays are added out of order, so the log shows that parts run by delay, not by
        // insertion. The expected 950 is the latest start, 600, plus the 300 ms fade, plus 50, the
        // same margin PokerTableTest expects of a chained transition.
        for (int delay : new int[] {600, 0, 300}) {
            FadeTransition part = new FadeTransition(true);
            part.set$node(new Rectangle(true));
            part.set$duration(Duration.valueOf(300.0));
            part.set$action(logs(log, "part " + delay));
            sequence.addTransition(part, Duration.valueOf(delay), logs(log, "observer " + delay));
        }
        assertEquals(950.0, sequence.get$totalDuration().toMillis(), 0.01);
        sequence.play();
        // (the stand-in's parts end as they start)
        assertEquals(List.of("part 0", "observer 0", "part 300", "observer 300", "part 600", "observer 600", "end"), log);
    }

    @Test
    void theBanksStandInARowAroundTheMiddleAndTakeTheEventsAmounts() {
        BankPanel chips = new BankPanel();
        PokerGUISupport.Event event = new PokerGUISupport.Event();
        event.banks = new int[] {30, 50, 20};
        // Both events go to one panel, so the second must replace the first's amounts: bank 0
        // drops to 0 but keeps its stack and its place.
        chips.buildEventTransition(event).play();
        event.banks = new int[] {0, 60, 20};
        chips.buildEventTransition(event).play();
        List<String> banks = new ArrayList<>();
        for (int bank = 0; bank < 3; bank++) {
            ChipStack stack = (ChipStack) chips.lookupById("B" + bank);
            banks.add(String.format("%.0f,%.0f %d", stack.get$translateX(), stack.get$translateY(), stack.getAmount()));
        }
        assertEquals(List.of("400,400 0", "330,400 60", "470,400 20"), banks);
    }
}
