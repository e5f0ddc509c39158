package base.game.poker;

/** Terms of a poker table: what every player starts with. */
public class PokerContract {
    public int initAccount;
}
