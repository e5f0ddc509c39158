package base.game.escoba;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * The rules and state of escoba, the Spanish 40-card game where a capture takes table cards that,
 * together with one card from the hand, add up to 15.
 *
 * Cards are ints 0..39: suit card / 10 (0 = oros), value card % 10 + 1; -1 is a face-down card.
 * Stocks: "D" deck, "H" table, "S" cards on show after a capture, "T<n>" captured pile and
 * "P<n>" hand of seat n.
 * Phases: 0 = the player in turn drops or captures; 1 = a capture is on show (only endShowCards);
 * -1 = round over, waiting for every player's ok (turn is -1 too).
 * A round scores 1 point each for most cards, most oros, the 7 of oros, most sevens (ties score
 * nothing) and each escoba (a capture that empties the table). The game ends once all players
 * are ready after a round in which one player leads alone with at least {@link #TARGET_SCORE}.
 */
public class EscobaStateMachine implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /** Points that end the game. */
    public static final int TARGET_SCORE = 21;
    /** The card that scores by itself: the 7 of oros. */
    private static final int SIETE_DE_OROS = 6;

    /** Local seat; 127 shows "P0" to an observer. */
    public int mode;
    /** Seat to play, -1 when the round is over. */
    public int turn;
    /** 0 play, 1 showing a capture, -1 round over. */
    public int phase;
    /** Per seat, 0 = active; set by the host. */
    public int[] playerStates;
    /** Hash of the public content of the state (hands and deck order left out). */
    public int stateHash;
    /** Card stocks by name, see the class comment. */
    public Map<String, List<Integer>> cardsStocks = new LinkedHashMap<>();

    private final int playerNum;
    private final long seed;
    private int round;
    private int lastCapturer = -1;
    private boolean gameOver;
    private boolean[] ready;
    private int[] scores;
    private int[] escobas;
    private Map<CardPointer, CardPointer> movesSummary = new LinkedHashMap<>();
    /** During a transition: for each current position, where that card stood before it. */
    private transient Map<String, List<CardPointer>> origins;

    /** A new game for 2..5 seats: the deck is shuffled with the seed and the first round dealt; seat 0 starts. */
    public EscobaStateMachine(int playerNum, int mode, long seed) {
        if (playerNum < 2 || playerNum > 5) {
            throw new IllegalArgumentException("escoba needs 2..5 players: " + playerNum);
        }
        this.playerNum = playerNum;
        this.mode = mode;
        this.seed = seed;
        playerStates = new int[playerNum];
        ready = new boolean[playerNum];
        scores = new int[playerNum];
        escobas = new int[playerNum];
        for (String s : new String[] {"D", "S", "H"}) {
            cardsStocks.put(s, new ArrayList<>());
        }
        for (int i = 0; i < playerNum; i++) {
            cardsStocks.put("T" + i, new ArrayList<>());
        }
        for (int i = 0; i < playerNum; i++) {
            cardsStocks.put("P" + i, new ArrayList<>());
        }
        for (int c = 0; c < 40; c++) {
            stock("D").add(c);
        }
        begin();
        startRound();
        origins = null;
        stateHash = computeHash();
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public int stockSize(String stock) {
        List<Integer> cards = cardsStocks.get(stock);
        return cards == null ? 0 : cards.size();
    }

    public boolean isGameOver() {
        return gameOver;
    }

    /** Escoba value of a card, 1..10 (0 for a face-down card). */
    public int getCardValue(int card) {
        return card < 0 ? 0 : card % 10 + 1;
    }

    /** Where a card dropped on the table lands: the end of "H". */
    public CardPointer getLocationToDropCard() {
        return new CardPointer("H", stockSize("H"));
    }

    /** From → to of every card whose position changed in the last transition. */
    public Map<CardPointer, CardPointer> getMovesSummary() {
        return movesSummary;
    }

    @Override
    public Object clone() {
        try {
            EscobaStateMachine copy = (EscobaStateMachine) super.clone();
            copy.playerStates = playerStates.clone();
            copy.ready = ready.clone();
            copy.scores = scores.clone();
            copy.escobas = escobas.clone();
            copy.cardsStocks = new LinkedHashMap<>();
            for (Map.Entry<String, List<Integer>> e : cardsStocks.entrySet()) {
                copy.cardsStocks.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            copy.movesSummary = new LinkedHashMap<>();
            for (Map.Entry<CardPointer, CardPointer> e : movesSummary.entrySet()) {
                copy.movesSummary.put(new CardPointer(e.getKey().stock, e.getKey().index),
                        new CardPointer(e.getValue().stock, e.getValue().index));
            }
            copy.origins = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // ---- action factories ----

    public EscobaAction playerOkAction(int player) {
        return new EscobaAction(EscobaAction.PLAYER_OK, stateHash, player);
    }

    public EscobaAction endShowCardsAction() {
        return new EscobaAction(EscobaAction.END_SHOW_CARDS, stateHash, turn);
    }

    /** Moves the card at fromIndex of hand "P"+player to toIndex. */
    public EscobaAction swapCardsAction(int player, int fromIndex, int toIndex) {
        EscobaAction a = new EscobaAction(EscobaAction.SWAP_CARDS, stateHash, player);
        a.index = fromIndex;
        a.toIndex = toIndex;
        return a;
    }

    /** The player in turn drops hand card index on the table. */
    public EscobaAction dropCardAction(int index) {
        EscobaAction a = new EscobaAction(EscobaAction.DROP_CARD, stateHash, turn);
        a.index = index;
        a.card = handCard(turn, index);
        return a;
    }

    /** The player in turn captures the table cards at tableIdx with the hand card at handIdx (one index). */
    public EscobaAction showCardsAction(ArrayList<Integer> tableIdx, ArrayList<Integer> handIdx) {
        EscobaAction a = new EscobaAction(EscobaAction.SHOW_CARDS, stateHash, turn);
        if (tableIdx != null) {
            a.tableIdx.addAll(tableIdx);
        }
        if (handIdx != null) {
            a.handIdx.addAll(handIdx);
        }
        if (a.handIdx.size() == 1 && a.handIdx.get(0) != null) {
            a.card = handCard(turn, a.handIdx.get(0));
        }
        return a;
    }

    // ---- rules ----

    public boolean isPossibleAction(EscobaAction a) {
        if (a == null || gameOver) {
            return false;
        }
        switch (a.action) {
            case EscobaAction.PLAYER_OK:
                return phase == -1 && a.player >= 0 && a.player < playerNum && !ready[a.player];
            case EscobaAction.SWAP_CARDS: {
                int size = stockSize("P" + a.player);
                return phase != -1 && a.player >= 0 && a.player < playerNum && a.index != a.toIndex
                        && a.index >= 0 && a.index < size && a.toIndex >= 0 && a.toIndex < size;
            }
            case EscobaAction.END_SHOW_CARDS:
                return phase == 1 && a.player == turn && a.stateHash == stateHash;
            case EscobaAction.DROP_CARD:
                return phase == 0 && a.player == turn && a.stateHash == stateHash
                        && playedCard(a, a.index) >= 0;
            case EscobaAction.SHOW_CARDS:
                return phase == 0 && a.player == turn && a.stateHash == stateHash && isCapture(a);
            default:
                return false;
        }
    }

    public boolean applyTransition(EscobaAction a) {
        if (!isPossibleAction(a)) {
            return false;
        }
        begin();
        switch (a.action) {
            case EscobaAction.PLAYER_OK:
                ready[a.player] = true;
                if (allReady()) {
                    finishRound();
                }
                break;
            case EscobaAction.SWAP_CARDS:
                move("P" + a.player, a.index, "P" + a.player, a.toIndex);
                break;
            case EscobaAction.END_SHOW_CARDS:
                while (!stock("S").isEmpty()) {
                    move("S", 0, "T" + turn, stockSize("T" + turn));
                }
                lastCapturer = turn;
                if (stock("H").isEmpty()) {
                    escobas[turn]++;
                }
                phase = 0;
                nextTurn();
                break;
            case EscobaAction.DROP_CARD: {
                int card = playedCard(a, a.index);
                move("P" + turn, a.index, "H", stockSize("H"));
                stock("H").set(stockSize("H") - 1, card);
                nextTurn();
                break;
            }
            case EscobaAction.SHOW_CARDS: {
                int card = playedCard(a, a.handIdx.get(0));
                move("P" + turn, a.handIdx.get(0), "S", 0);
                stock("S").set(0, card);
                List<Integer> idx = new ArrayList<>(a.tableIdx);
                Collections.sort(idx);
                for (int i = idx.size() - 1; i >= 0; i--) {
                    move("H", idx.get(i), "S", 1);
                }
                phase = 1;
                break;
            }
            default:
                break;
        }
        finish();
        return true;
    }

    /** Value of the card played from the hand of the player in turn, or -1 when invalid. */
    private int playedCard(EscobaAction a, Integer index) {
        if (index == null || index < 0 || index >= stockSize("P" + a.player)) {
            return -1;
        }
        int known = stock("P" + a.player).get(index);
        if (known < 0) {
            return a.card;
        }
        return a.card < 0 || a.card == known ? known : -1;
    }

    private boolean isCapture(EscobaAction a) {
        if (a.handIdx.size() != 1 || a.tableIdx.isEmpty()) {
            return false;
        }
        int card = playedCard(a, a.handIdx.get(0));
        if (card < 0) {
            return false;
        }
        int sum = getCardValue(card);
        List<Integer> table = stock("H");
        for (Integer i : new HashSet<>(a.tableIdx)) {
            if (i == null || i < 0 || i >= table.size() || table.get(i) < 0) {
                return false;
            }
            sum += getCardValue(table.get(i));
        }
        return sum == 15 && new HashSet<>(a.tableIdx).size() == a.tableIdx.size();
    }

    private int handCard(int player, int index) {
        List<Integer> hand = cardsStocks.get("P" + player);
        return hand != null && index >= 0 && index < hand.size() ? hand.get(index) : -1;
    }

    /** After a play: next seat with cards, a new deal when all hands are empty, or the end of the round. */
    private void nextTurn() {
        if (phase != 0) {
            return;
        }
        if (!allHandsEmpty()) {
            turn = nextSeatWithCards(turn);
        } else if (!stock("D").isEmpty()) {
            deal((turn + 1) % playerNum);
            turn = nextSeatWithCards(turn);
        } else {
            endRound();
        }
    }

    private int nextSeatWithCards(int from) {
        for (int k = 1; k <= playerNum; k++) {
            int seat = (from + k) % playerNum;
            if (!stock("P" + seat).isEmpty()) {
                return seat;
            }
        }
        return from;
    }

    private boolean allHandsEmpty() {
        for (int i = 0; i < playerNum; i++) {
            if (!stock("P" + i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private boolean allReady() {
        for (boolean r : ready) {
            if (!r) {
                return false;
            }
        }
        return true;
    }

    /** Up to three cards to each hand, one at a time from the top (end) of "D", starting at seat first. */
    private void deal(int first) {
        for (int n = 0; n < 3 * playerNum && !stock("D").isEmpty(); n++) {
            String hand = "P" + (first + n) % playerNum;
            move("D", stockSize("D") - 1, hand, stockSize(hand));
        }
    }

    /** Table leftovers go to the last capturer; the round is scored and players are asked to be ready. */
    private void endRound() {
        String pile = "T" + (lastCapturer >= 0 ? lastCapturer : turn);
        while (!stock("H").isEmpty()) {
            move("H", 0, pile, stockSize(pile));
        }
        int[] cards = new int[playerNum];
        int[] oros = new int[playerNum];
        int[] sevens = new int[playerNum];
        for (int p = 0; p < playerNum; p++) {
            for (int c : stock("T" + p)) {
                cards[p]++;
                if (c >= 0 && c / 10 == 0) {
                    oros[p]++;
                }
                if (c >= 0 && c % 10 == 6) {
                    sevens[p]++;
                }
                if (c == SIETE_DE_OROS) {
                    scores[p]++;
                }
            }
            scores[p] += escobas[p];
        }
        for (int[] counts : new int[][] {cards, oros, sevens}) {
            int best = soleLeader(counts);
            if (best >= 0) {
                scores[best]++;
            }
        }
        phase = -1;
        turn = -1;
        ready = new boolean[playerNum];
    }

    /** Everyone is ready: the game ends if one player leads alone at the target, otherwise a new round starts. */
    private void finishRound() {
        int leader = soleLeader(scores);
        if (leader >= 0 && scores[leader] >= TARGET_SCORE) {
            gameOver = true;
            return;
        }
        round++;
        for (Map.Entry<String, List<Integer>> e : new ArrayList<>(cardsStocks.entrySet())) {
            if (!e.getKey().equals("D")) {
                while (!e.getValue().isEmpty()) {
                    move(e.getKey(), 0, "D", stockSize("D"));
                }
            }
        }
        startRound();
    }

    /** Shuffles "D" (seeded by game seed and round), deals 4 to the table and 3 to each hand. */
    private void startRound() {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < stockSize("D"); i++) {
            order.add(i);
        }
        Collections.shuffle(order, new Random(seed + 7919L * round));
        List<Integer> deck = new ArrayList<>();
        List<CardPointer> from = new ArrayList<>();
        for (int i : order) {
            deck.add(stock("D").get(i));
            from.add(origins.get("D").get(i));
        }
        cardsStocks.put("D", deck);
        origins.put("D", from);
        for (int i = 0; i < 4; i++) {
            move("D", stockSize("D") - 1, "H", i);
        }
        turn = round % playerNum;
        deal(turn);
        phase = 0;
        lastCapturer = -1;
        escobas = new int[playerNum];
        ready = new boolean[playerNum];
    }

    /** Index of the only player with the highest count, or -1 on a tie. */
    private static int soleLeader(int[] counts) {
        int best = -1;
        boolean tie = false;
        for (int i = 0; i < counts.length; i++) {
            if (best < 0 || counts[i] > counts[best]) {
                best = i;
                tie = false;
            } else if (counts[i] == counts[best]) {
                tie = true;
            }
        }
        return tie ? -1 : best;
    }

    // ---- card moves and their summary ----

    private List<Integer> stock(String name) {
        return cardsStocks.get(name);
    }

    /** Starts recording moves: every card remembers its current position. */
    private void begin() {
        origins = new LinkedHashMap<>();
        for (Map.Entry<String, List<Integer>> e : cardsStocks.entrySet()) {
            List<CardPointer> pos = new ArrayList<>();
            for (int i = 0; i < e.getValue().size(); i++) {
                pos.add(new CardPointer(e.getKey(), i));
            }
            origins.put(e.getKey(), pos);
        }
    }

    private void move(String from, int fromIndex, String to, int toIndex) {
        int card = stock(from).remove(fromIndex);
        CardPointer origin = origins.get(from).remove(fromIndex);
        stock(to).add(toIndex, card);
        origins.get(to).add(toIndex, origin);
    }

    /** Fills the moves summary from the recorded origins and refreshes the hash. */
    private void finish() {
        movesSummary = new LinkedHashMap<>();
        for (Map.Entry<String, List<CardPointer>> e : origins.entrySet()) {
            for (int i = 0; i < e.getValue().size(); i++) {
                CardPointer now = new CardPointer(e.getKey(), i);
                if (!now.equals(e.getValue().get(i))) {
                    movesSummary.put(e.getValue().get(i), now);
                }
            }
        }
        origins = null;
        stateHash = computeHash();
    }

    private int computeHash() {
        int h = 31 * turn + phase;
        h = 31 * h + round;
        h = 31 * h + lastCapturer;
        h = 31 * h + (gameOver ? 1 : 0);
        for (int i = 0; i < playerNum; i++) {
            h = 31 * h + scores[i];
            h = 31 * h + escobas[i];
        }
        for (Map.Entry<String, List<Integer>> e : new TreeMap<>(cardsStocks).entrySet()) {
            String name = e.getKey();
            h = 31 * h + name.hashCode();
            h = 31 * h + e.getValue().size();
            if (!name.startsWith("P") && !name.equals("D")) {
                h = 31 * h + e.getValue().hashCode();
            }
        }
        return h;
    }
}
