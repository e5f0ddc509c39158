/*
 * Chinchon helpers that ChiControlPanel calls: the host's resource context (the one
 * the other parts use, raltato's ImageLoader holds it) and the rule that lets the closer show his
 * sets. A card is suit * 10 + rank index (0..9 for 1..7, sota, caballo, rey); a combination is
 * three or more cards of one rank, or three or more cards of one suit with consecutive ranks.
 * The player who closed lays his combinations on S00 and S01; he may show them when each of the
 * two is empty or a combination and at most one card is left in his hand, worth less than 5
 * points (1..7 count their number, the figures 10).
 */
package mivivo;

import base.game.chinchon.ChiStateMachine;

import base.ui.IResourceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import raltato.ImageLoader;

public final class ChiUtil {

    public static IResourceContext getResources() {
        return ImageLoader.getResources();
    }

    public static boolean canKnock(ChiStateMachine state) {
        List<Integer> hand = state.cardsStocks.get("P" + state.playerClosed);
        if (hand == null || hand.size() > 1 || hand.size() == 1 && points(hand.get(0)) >= 5) {
            return false;
        }
        return isCombination(state.cardsStocks.get("S00")) && isCombination(state.cardsStocks.get("S01"));
    }

    // an empty stock counts as a combination: the closer may show a single one
    private static boolean isCombination(List<Integer> cards) {
        if (cards == null || cards.isEmpty()) {
            return true;
        }
        if (cards.size() < 3 || cards.contains(-1)) {
            return false;
        }
        boolean sameRank = true;
        boolean sameSuit = true;
        List<Integer> ranks = new ArrayList<>();
        for (int card : cards) {
            sameRank &= card % 10 == cards.get(0) % 10;
            sameSuit &= card / 10 == cards.get(0) / 10;
            ranks.add(card % 10);
        }
        Collections.sort(ranks);
        boolean run = sameSuit;
        for (int i = 1; i < ranks.size(); i++) {
            run &= ranks.get(i) == ranks.get(i - 1) + 1;
        }
        return sameRank || run;
    }

    private static int points(int card) {
        return card % 10 < 7 ? card % 10 + 1 : 10;
    }

    private ChiUtil() {
    }
}
