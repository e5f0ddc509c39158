// The card node of escoba: one playing card on the table, placed from its StockItem.
// Only the statics that the layouts call stand here for now (the size of a card); the node
// itself is completed by a later issue.
package raltato;

public class Card {
    public static float getCardWidth() {
        return 90.0F;
    }

    public static float getCardHeight() {
        return 120.0F;
    }
}
