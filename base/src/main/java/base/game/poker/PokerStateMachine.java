package base.game.poker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * State of a Texas hold'em hand on a 52-card deck (card = suit * 13 + rank, rank 0 = two .. 12 = ace).
 *
 * Seats: the small blind sits on seat n-2 and the big blind on seat n-1, so seat 0 acts first
 * (heads-up, seat 0 posts the small blind and acts first before the flop).
 * player: the seat to act, -1 when nobody is to act; lastEvent: the code of the last event (0 = no hand yet);
 * minimalBet: the big blind, the smallest bet of the first two betting rounds; table: the community cards.
 */
public class PokerStateMachine {
    public int mode;
    public int player;
    public int lastEvent;
    public int minimalBet;
    public List<Integer> table = new ArrayList<>();
    public PokerSMSupport.PlayerRecord[] players;
    public PokerBanks banks;
    public PokerContract contract = new PokerContract();

    // Starts a new hand: every seat gets initAccount chips and two cards, the blinds are posted and seat 0 is to act.
    public PokerStateMachine(int playerNum, int mode, int initAccount, int smallBlind, long seed) {
        if (playerNum < 2 || playerNum > 9) {
            throw new IllegalArgumentException("poker needs 2 to 9 players: " + playerNum);
        }
        this.mode = mode;
        contract.initAccount = initAccount;
        minimalBet = smallBlind * 2;
        banks = new PokerBanks(playerNum);
        players = new PokerSMSupport.PlayerRecord[playerNum];
        for (int p = 0; p < playerNum; p++) {
            players[p] = new PokerSMSupport.PlayerRecord();
            players[p].account = initAccount;
            players[p].state = PokerSMSupport.PlayerRecord.State.call;
        }
        List<Integer> deck = new ArrayList<>();
        for (int c = 0; c < 52; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, new Random(seed));
        int small = playerNum - 2;
        for (int i = 0; i < 2 * playerNum; i++) {
            players[(small + i) % playerNum].cards.add(deck.remove(deck.size() - 1));
        }
        post(small, smallBlind);
        post(playerNum - 1, minimalBet);
        player = 0;
        lastEvent = 1;
    }

    private void post(int seat, int amount) {
        int chips = Math.min(amount, players[seat].account);
        players[seat].account -= chips;
        banks.bets[seat] += chips;
    }

    // The hand is decided: fewer than two seats are left in it, or the river is out and nobody is to act.
    public boolean isRoundClosed() {
        int inHand = 0;
        for (PokerSMSupport.PlayerRecord r : players) {
            if (r.state == PokerSMSupport.PlayerRecord.State.call) {
                inHand++;
            }
        }
        return inHand < 2 || table.size() == 5 && player < 0;
    }

    // The seat to act is in the hand with chips left and the hand is still open.
    public boolean isWaitingDecision() {
        return player >= 0 && player < players.length && !isRoundClosed()
                && players[player].state == PokerSMSupport.PlayerRecord.State.call && players[player].account > 0;
    }

    // The game is over when fewer than two seats are still in it.
    public boolean isGameOver() {
        int left = 0;
        for (PokerSMSupport.PlayerRecord r : players) {
            if (r.state != PokerSMSupport.PlayerRecord.State.out) {
                left++;
            }
        }
        return left < 2;
    }

    // The highest amount a seat has put in during this betting round: the bet the others must match.
    public int getCurrentBet() {
        int max = 0;
        for (int b : banks.bets) {
            max = Math.max(max, b);
        }
        return max;
    }
}
