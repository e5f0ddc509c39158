/*
 * Checks that EscobaStateMachine accepts a capture only when it sums to fifteen and comes from the
 * seat in turn. A refused action must leave the stocks, the hash and the phase untouched. An
 * accepted one, applied to a clone, moves the cards and reports every move without changing the
 * original. lay sets up exact hands and table, and copy snapshots the stocks for comparison.
 */
package raltato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.escoba.CardPointer;
import base.game.escoba.EscobaStateMachine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EscobaRulesTest {
    /** Puts the given cards in the stock, as a host fills the state; the cards it held go to the deck. */
    private static void lay(EscobaStateMachine state, String stock, Integer... cards) {
        // removeAll matches by value, so each given card leaves whichever stock held it, this one
        // included, and no card ends up in two stocks.
        List<Integer> held = new ArrayList<>(state.cardsStocks.get(stock));
        for (List<Integer> other : state.cardsStocks.values()) {
            other.removeAll(List.of(cards));
        }
        held.removeAll(List.of(cards));
        state.cardsStocks.get("D").addAll(held);
        state.cardsStocks.get(stock).clear();
        state.cardsStocks.get(stock).addAll(List.of(cards));
    }

    private static Map<String, List<Integer>> copy(Map<String, List<Integer>> stocks) {
        // Each stock gets a new list, so later changes to the state cannot alter the snapshot.
        Map<String, List<Integer>> copy = new LinkedHashMap<>();
        stocks.forEach((name, cards) -> copy.put(name, new ArrayList<>(cards)));
        return copy;
    }

    private static ArrayList<Integer> idx(Integer... indexes) {
        // A fresh list per call, so no two actions share an index list.
        return new ArrayList<>(List.of(indexes));
    }

    @Test
    void aCaptureMustSumFifteenAndComeFromThePlayerInTurn() {
        EscobaStateMachine state = new EscobaStateMachine(2, 0, 42L);
        assertEquals(0, state.turn);
        lay(state, "P0", 17, 21, 5);      // values 8, 2, 6
        lay(state, "P1", 24, 2, 3);       // values 5, 3, 4
        lay(state, "H", 33, 10, 12, 39);  // values 4, 1, 3, 10
        Map<String, List<Integer>> before = copy(state.cardsStocks);
        int hash = state.stateHash;

        // 8 + 4 = 12
        assertFalse(state.applyTransition(state.showCardsAction(idx(0), idx(0))));
        // 5 + 10 = 15, but from seat 1, which is not in turn
        EscobaStateMachine seat1 = (EscobaStateMachine) state.clone();
        seat1.turn = 1;
        // The action comes from a clone set to turn 1 but is applied to state, still in turn 0,
        // and is refused.
        assertFalse(state.applyTransition(seat1.showCardsAction(idx(3), idx(0))));
        assertEquals(before, state.cardsStocks);
        assertEquals(hash, state.stateHash);
        assertEquals(0, state.phase);

        // 8 + 4 + 3 = 15 by seat 0, on a copy: the copy moves the cards to the show row, the original stays
        EscobaStateMachine next = (EscobaStateMachine) state.clone();
        assertTrue(next.applyTransition(next.showCardsAction(idx(0, 2), idx(0))));
        assertEquals(List.of(21, 5), next.cardsStocks.get("P0"));
        assertEquals(List.of(10, 39), next.cardsStocks.get("H"));
        // The show row gets the hand card first, then the table cards in index order: 17, then 33
        // and 12.
        assertEquals(List.of(17, 33, 12), next.cardsStocks.get("S"));
        assertEquals(1, next.phase);
        Map<CardPointer, CardPointer> moves = next.getMovesSummary();
        assertEquals(new CardPointer("S", 0), moves.get(new CardPointer("P0", 0)));
        assertEquals(new CardPointer("S", 1), moves.get(new CardPointer("H", 0)));
        assertEquals(new CardPointer("S", 2), moves.get(new CardPointer("H", 2)));
        // The cards left behind close up. H was 33, 10, 12, 39; with indexes 0 and 2 gone, 10
        // moves from H1 to H0, and 21 moves from P0 1 to P0 0.
        assertEquals(new CardPointer("H", 0), moves.get(new CardPointer("H", 1)));
        assertEquals(new CardPointer("P0", 0), moves.get(new CardPointer("P0", 1)));

        // The original keeps its stocks and phase and has no moves to report.
        assertEquals(before, state.cardsStocks);
        assertEquals(0, state.phase);
        assertTrue(state.getMovesSummary().isEmpty());
    }
}
