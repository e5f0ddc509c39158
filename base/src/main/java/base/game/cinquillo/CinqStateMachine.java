package base.game.cinquillo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * State of a cinquillo game on the 40-card Spanish deck (card = suit * 10 + rank index, rank index 4 = the five).
 *
 * Stocks in cardsStocks: {@code "P<seat>"} the hand of each seat; {@code "S<suit>"} the row of suit 0..3
 * on the table, which grows outward from its five and keeps its cards in slot order,
 * slot = 9 - rank index (the king at slot 0, the ace at slot 9).
 *
 * Phases: 0 and 1 = playing (a new deal starts at 0), -1 = round over, waiting for ready.
 * playerStates[seat] == 0 means the seat still plays.
 */
public class CinqStateMachine {
    public int mode;
    public int phase;
    public int turn;
    public int[] playerStates;
    public Map<String, List<Integer>> cardsStocks = new LinkedHashMap<>();

    // Deals all 40 cards one by one from seat 0 on; seat 0 plays first.
    public CinqStateMachine(int playerNum, int mode, long seed) {
        if (playerNum < 2 || playerNum > 6) {
            throw new IllegalArgumentException("cinquillo needs 2 to 6 players: " + playerNum);
        }
        this.mode = mode;
        playerStates = new int[playerNum];
        List<Integer> deck = new ArrayList<>();
        for (int c = 0; c < 40; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, new Random(seed));
        for (int s = 0; s < 4; s++) {
            cardsStocks.put("S" + s, new ArrayList<>());
        }
        for (int p = 0; p < playerNum; p++) {
            cardsStocks.put("P" + p, new ArrayList<>());
        }
        for (int i = 0; i < 40; i++) {
            cardsStocks.get("P" + i % playerNum).add(deck.get(i));
        }
    }

    // Cards the player in turn may play: the fives, and any card whose neighbour in rank already lies on its suit row.
    public Set<Integer> getCardsToDrop() {
        Set<Integer> cards = new TreeSet<>();
        List<Integer> hand = cardsStocks.get("P" + turn);
        if (hand == null) {
            return cards;
        }
        for (int card : hand) {
            List<Integer> row = cardsStocks.get("S" + card / 10);
            int rank = card % 10;
            if (card >= 0 && (rank == 4 || rank > 0 && row.contains(card - 1) || rank < 9 && row.contains(card + 1))) {
                cards.add(card);
            }
        }
        return cards;
    }

    // The suit row a card goes to and its slot there (9 - rank index); null for no card.
    public CardPointer getLocationToDropCard(Integer card) {
        if (card == null || card < 0) {
            return null;
        }
        return new CardPointer("S" + card / 10, 9 - card % 10);
    }
}
