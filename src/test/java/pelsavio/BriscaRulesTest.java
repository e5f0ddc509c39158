/*
 * Checks the brisca state machine and how CardLayoutLookup maps its stocks onto the scene's
 * stocks. With four seats seen from seat 2, the own stocks map south and the others follow. For 2
 * to 4 players it checks the deal: three cards a hand, empty played stocks, seat 0 to move, and
 * the trump card at the bottom of the deck.
 */
package pelsavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.brisca.BriscaStateMachine;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BriscaRulesTest {
    @Test
    void theLocalPlayerSitsSouthAndTheDealLeavesTheTrumpUnderTheDeck() {
        BriscaStateMachine state = new BriscaStateMachine(4, 2, 5L); // seen from seat 2: the others follow clockwise
        assertSame(PelsavioScene.getPlayerSouthStock(), CardLayoutLookup.find(state, "P2"));
        assertSame(PelsavioScene.getPlayerWestStock(), CardLayoutLookup.find(state, "P3"));
        assertSame(PelsavioScene.getPlayerNorthStock(), CardLayoutLookup.find(state, "P0"));
        assertSame(PelsavioScene.getPlayerEastStock(), CardLayoutLookup.find(state, "P1"));
        // The stock where the viewer's card is dropped maps to the south played-card place, and
        // seat 3's played stock H3 maps west.
        assertSame(PelsavioScene.getActiveSouthStock(), CardLayoutLookup.find(state, state.getLocationToDropCard().stock));
        assertSame(PelsavioScene.getActiveWestStock(), CardLayoutLookup.find(state, "H3"));
        assertSame(PelsavioScene.getDeckStock(), CardLayoutLookup.find(state, "D"));

        for (int n = 2; n <= 4; n++) {
            state = new BriscaStateMachine(n, 0, 5L);
            List<Integer> deck = state.cardsStocks.get("D");
            // Starting from the deck's cards and adding each hand, the set counts distinct cards,
            // so a card dealt twice would shrink it.
            Set<Integer> dealt = new HashSet<>(deck);
            for (int seat = 0; seat < n; seat++) {
                assertEquals(3, state.cardsStocks.get("P" + seat).size());
                assertTrue(state.cardsStocks.get("H" + seat).isEmpty());
                dealt.addAll(state.cardsStocks.get("P" + seat));
            }
            // 40 - 40 % n leaves out the cards that don't divide evenly. With 3 players that is
            // 39, while 2 and 4 players use all 40.
            assertEquals(40 - 40 % n, dealt.size(), n + " players: every card once, the deck even among the seats");
            assertEquals(state.triunfo, deck.get(0).intValue()); // drawn last
            assertEquals(0, state.turn);
            assertTrue(state.isTriunfoVisible());
            deck.clear();
            // Once the deck is emptied the trump is no longer visible.
            assertFalse(state.isTriunfoVisible());
        }
    }
}
