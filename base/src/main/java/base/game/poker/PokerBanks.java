package base.game.poker;

/** Chips put in by each seat during the current betting round. */
public class PokerBanks {
    public int[] bets;

    public PokerBanks(int playerNum) {
        bets = new int[playerNum];
    }

    // What a seat still has to put in to match the highest bet of this round (its account may be smaller).
    public int getAmountToCall(int seat) {
        int max = 0;
        for (int b : bets) {
            max = Math.max(max, b);
        }
        return max - bets[seat];
    }
}
