package base.game;

/** A player of a game; holds the states a seated player can be in. */
public class Player {

    /** Presence of a player at the table. */
    public enum State { PLAYING, DISCONNECTED }
}
