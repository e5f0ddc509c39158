package base.game.chinchon;

/** A place in a chinchon stock: the stock name and a position in it. */
public class CardPointer {
    public final String stock;
    public final int index;

    public CardPointer(String stock, int index) {
        this.stock = stock;
        this.index = index;
    }
}
