package base.game.brisca;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * State of a brisca game on the 40-card Spanish deck (card = suit * 10 + rank index, -1 = face down).
 *
 * Stocks in cardsStocks (the last card of a list is the top one):
 * {@code "D"} the deck, whose first card (index 0, drawn last) is the trump card turned up under it;
 * {@code "P<seat>"} the hand of each seat;
 * {@code "H<seat>"} the card each seat has played to the current trick (one slot, index 0).
 *
 * Phases: 0 = play, -1 = round over, waiting for every player's ready (turn is -1 then).
 * scoreValues holds four name/score pairs: even entries are names, odd entries are scores as text.
 * playerStates[seat] == 0 means the seat still plays.
 */
public class BriscaStateMachine {
    public int mode;
    public int phase;
    public int turn;
    public int playerNum;
    public int triunfo;
    public int[] playerStates;
    public boolean[] readyTable;
    public String[] scoreValues = new String[8];
    public Map<String, List<Integer>> cardsStocks = new LinkedHashMap<>();

    // Deals a new game: 3 cards to each seat, the next card turned up as trump under the deck; seat 0 plays first.
    // With 3 or 6 players twos are left out of the deck (one or four) so that it divides evenly among the seats.
    public BriscaStateMachine(int playerNum, int mode, long seed) {
        if (playerNum < 2 || playerNum > 6) {
            throw new IllegalArgumentException("brisca needs 2 to 6 players: " + playerNum);
        }
        this.playerNum = playerNum;
        this.mode = mode;
        playerStates = new int[playerNum];
        readyTable = new boolean[playerNum];
        for (int i = 0; i < 8; i++) {
            scoreValues[i] = i % 2 == 1 && i / 2 < playerNum ? "0" : "";
        }
        List<Integer> deck = new ArrayList<>();
        for (int c = 0; c < 40; c++) {
            deck.add(c);
        }
        for (int two = 1; deck.size() % playerNum != 0; two += 10) {
            deck.remove(Integer.valueOf(two));
        }
        Collections.shuffle(deck, new Random(seed));
        cardsStocks.put("D", deck);
        for (int p = 0; p < playerNum; p++) {
            cardsStocks.put("P" + p, new ArrayList<>());
            cardsStocks.put("H" + p, new ArrayList<>());
        }
        for (int i = 0; i < 3; i++) {
            for (int p = 0; p < playerNum; p++) {
                cardsStocks.get("P" + p).add(deck.remove(deck.size() - 1));
            }
        }
        triunfo = deck.remove(deck.size() - 1);
        deck.add(0, triunfo);
    }

    // The trump card shows while it still lies under the deck, i.e. while the deck is not empty.
    public boolean isTriunfoVisible() {
        return !cardsStocks.get("D").isEmpty();
    }

    // Where the local player's card lands when played: its own trick slot.
    public CardPointer getLocationToDropCard() {
        return mode >= 0 && mode < playerNum ? new CardPointer("H" + mode, 0) : null;
    }

    // The game is over when fewer than two seats are still playing.
    public boolean isGameOver() {
        int active = 0;
        for (int s : playerStates) {
            if (s == 0) {
                active++;
            }
        }
        return active < 2;
    }
}
