package mivivo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.chinchon.ChiStateMachine;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChiRulesTest {
    /** Whether seat 0, who closed, may show S00 and S01 with the given cards left in his hand. */
    private static boolean canKnock(List<Integer> set0, List<Integer> set1, List<Integer> hand) {
        ChiStateMachine state = new ChiStateMachine(2, 0, 1L);
        state.playerClosed = 0;
        state.cardsStocks.put("S00", new ArrayList<>(set0));
        state.cardsStocks.put("S01", new ArrayList<>(set1));
        state.cardsStocks.put("P0", new ArrayList<>(hand));
        return ChiUtil.canKnock(state);
    }

    @Test
    void theCloserShowsOnlyCombinationsAndAtMostOneLowLooseCard() {
        List<Integer> aces = List.of(0, 10, 20); // a card is suit * 10 + rank index
        List<Integer> run = List.of(36, 37, 38, 39); // 7, sota, caballo, rey of suit 3
        assertTrue(canKnock(aces, run, List.of(3))); // a loose 4
        assertTrue(canKnock(run, aces, List.of())); // nothing loose
        assertTrue(canKnock(List.of(0, 10, 20, 30), List.of(5, 15, 25), List.of())); // four aces, three sixes
        assertFalse(canKnock(aces, run, List.of(4))); // a loose 5
        assertFalse(canKnock(aces, run, List.of(9))); // a loose rey
        assertFalse(canKnock(aces, List.of(36, 37, 38), List.of(1, 2))); // two loose cards
        assertFalse(canKnock(aces, List.of(34, 35, 37, 38), List.of(1))); // a run with a gap
        assertFalse(canKnock(aces, List.of(34, 25, 36, 37), List.of(1))); // a run across suits
        assertFalse(canKnock(aces, List.of(11, 21), List.of(1))); // two cards make no set
        assertFalse(canKnock(List.of(), List.of(), List.of(0, 1, 2, 3, 4, 5, 6))); // nothing laid yet
    }
}
