package base.game.chinchon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * State of a chinchon game on the 40-card Spanish deck (card = suit * 10 + rank index, -1 = face down).
 *
 * Stocks in cardsStocks (the last card of a list is the top one):
 * {@code "D"} the face-down deck to draw from; {@code "H"} the open discard heap;
 * {@code "C"} the card laid down by the player who closes;
 * {@code "S<id><k>"} the k-th (0 or 1) combination shown by the id-th player to show (id 0 = the closer);
 * {@code "P<seat>"} the hand of each seat.
 *
 * Phases: 0 = draw (take the top of D or H), 1 = discard or close,
 *   2 = showing sets after a player closed, 3 = accommodation (lay cards on the shown sets),
 *   -1 = round over, waiting for every player's ready (turn is -1 then).
 * playerStates[seat] == 0 means the seat still plays; any other value means it is out of the game.
 */
public class ChiStateMachine {
    public int mode;
    public int turn;
    public int phase;
    public int playerClosed = -1;
    public boolean[] readyTable;
    public int[] playerStates;
    public Map<String, List<Integer>> cardsStocks = new LinkedHashMap<>();
    private final int playerNum;

    // Deals a new round: 7 cards to each seat, one open card on H, the rest in D; seat 0 plays first.
    public ChiStateMachine(int playerNum, int mode, long seed) {
        if (playerNum < 2 || playerNum * 7 + 1 > 40) {
            throw new IllegalArgumentException("chinchon needs 2 to 5 players: " + playerNum);
        }
        this.playerNum = playerNum;
        this.mode = mode;
        readyTable = new boolean[playerNum];
        playerStates = new int[playerNum];
        List<Integer> deck = new ArrayList<>();
        for (int c = 0; c < 40; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, new Random(seed));
        cardsStocks.put("D", deck);
        cardsStocks.put("H", new ArrayList<>());
        cardsStocks.put("C", new ArrayList<>());
        for (int id = 0; id < playerNum; id++) {
            cardsStocks.put("S" + id + "0", new ArrayList<>());
            cardsStocks.put("S" + id + "1", new ArrayList<>());
        }
        for (int p = 0; p < playerNum; p++) {
            cardsStocks.put("P" + p, new ArrayList<>());
        }
        for (int i = 0; i < 7; i++) {
            for (int p = 0; p < playerNum; p++) {
                cardsStocks.get("P" + p).add(deck.remove(deck.size() - 1));
            }
        }
        cardsStocks.get("H").add(deck.remove(deck.size() - 1));
    }

    public int getPlayerNum() {
        return playerNum;
    }

    // Number of cards in a stock; 0 for a stock that does not exist.
    public int stockSize(String stock) {
        List<Integer> cards = cardsStocks.get(stock);
        return cards == null ? 0 : cards.size();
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
