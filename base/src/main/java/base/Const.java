package base;

/** Shared constants of the game client: the role a user has at a table and a player's rank. */
public final class Const {

    /** What a user does at a table. */
    public enum Role { }

    /** A player's rank. */
    public enum PlayerRank { }

    private Const() {
    }
}
