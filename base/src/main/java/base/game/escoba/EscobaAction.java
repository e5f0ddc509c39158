package base.game.escoba;

import java.io.Serializable;
import java.util.ArrayList;

/** A move in escoba; made only by the factories of {@link EscobaStateMachine}. */
public class EscobaAction implements Serializable {
    private static final long serialVersionUID = 1L;

    /** A player is ready for the next round (phase -1). */
    public static final int PLAYER_OK = 1;
    /** The captured cards on show go to the capturer's pile (phase 1). */
    public static final int END_SHOW_CARDS = 2;
    /** A player moves a card of the own hand to another index. */
    public static final int SWAP_CARDS = 3;
    /** The player in turn drops a hand card on the table without capturing (phase 0). */
    public static final int DROP_CARD = 4;
    /** The player in turn captures: one hand card plus table cards summing 15 (phase 0). */
    public static final int SHOW_CARDS = 5;
    // 23 is read by the view as "rebuild the cards first"; no action here uses it.

    /** One of the codes above. */
    public int action;
    /** Hash of the state the action was made for. */
    public int stateHash;
    /** The acting seat. */
    public int player;
    /** Hand index: the card dropped, or the card moved by a swap. */
    public int index;
    /** Target hand index of a swap. */
    public int toIndex;
    /** Value of the played hand card when the action was made (-1 if unknown). */
    public int card = -1;
    /** Capture: indexes of the chosen cards in the table stock "H". */
    public ArrayList<Integer> tableIdx = new ArrayList<>();
    /** Capture: indexes of the chosen cards in the own hand. */
    public ArrayList<Integer> handIdx = new ArrayList<>();

    EscobaAction(int action, int stateHash, int player) {
        this.action = action;
        this.stateHash = stateHash;
        this.player = player;
    }

    @Override
    public String toString() {
        return "EscobaAction[" + action + " player=" + player + " index=" + index + " toIndex=" + toIndex
                + " card=" + card + " table=" + tableIdx + " hand=" + handIdx + " hash=" + stateHash + "]";
    }
}
