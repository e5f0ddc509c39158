package base.game.poker;

/** Data handed to the poker table's animations. */
public class PokerGUISupport {

    /**
     * One game event, as produced by the host for the animation layers.
     * event: the event code (1 = a new hand was dealt; 9 = bank goes to player, amount its chips, sent when
     * a hand is decided; others are the host's, e.g. 3, 4, 7);
     * player: the seat it concerns; bank: the bank (pot) it concerns; amount: chips moved;
     * banks: the new amount of every bank after the event.
     */
    public static class Event {
        public int event;
        public int player;
        public int bank;
        public int amount;
        public int[] banks;
    }
}
