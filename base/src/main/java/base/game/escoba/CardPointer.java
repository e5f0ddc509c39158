/*
 * Holds a card position in escoba as a stock name and index, with value equality and hashing so
 * positions can key maps, as the state machine's moves summary does when it maps each moved card's
 * old position to its new one.
 */
package base.game.escoba;

import java.io.Serializable;

/** A position in escoba: a stock name and an index in that stock. Compared by value. */
public class CardPointer implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String stock;
    public final int index;

    public CardPointer(String stock, int index) {
        this.stock = stock;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CardPointer)) {
            return false;
        }
        CardPointer p = (CardPointer) o;
        return index == p.index && (stock == null ? p.stock == null : stock.equals(p.stock));
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with a null stock counting as 0, so equal pointers
        // always hash alike.
        return (stock == null ? 0 : stock.hashCode()) * 31 + index;
    }

    @Override
    public String toString() {
        return stock + "/" + index;
    }
}
