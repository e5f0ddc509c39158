package base.game.poker;

import java.util.ArrayList;
import java.util.List;

/** Records the poker state machine keeps per seat. */
public class PokerSMSupport {

    /** One seat: chips left, hole cards, where it stands in the hand, and whether it is ready for the next hand. */
    public static class PlayerRecord {
        /**
         * wait = seated but not in the current hand (takes part from the next one);
         * call = in the hand (with account 0 it is all in); out = no longer in the game.
         */
        public enum State { wait, call, out }

        public int account;
        public List<Integer> cards = new ArrayList<>();
        public State state = State.wait;
        public boolean ready;
    }
}
