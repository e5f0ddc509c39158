/*
 * Poker's names for a stock's layout, which is a raltato Placement (x, y, scale, rotate). The layouts of the table's stocks
 * (CardSprite, ChipSprite: a pile; PlayerLayout, SeatSprite: a seat's cards) are placements of
 * different kinds, so this is an interface they share. posX/posY are the place, order is the
 * rotation of the stock (A south, B west, C north, D east), stock/value are the horizontal and
 * vertical alignment of the cards' rows; layout(items) places the items (Placement.layoutChildren).
 */
package poker;

import com.sun.javafx.runtime.sequence.Sequence;

import raltato.Placement;

public interface BasicStock {
    int VOFF_POS_Y = Placement.yIndex;
    int VOFF_SCALE = Placement.scaleIndex;
    int VOFF_ORDER = Placement.rotateIndex;

    static int getRankA() {
        return Placement.rotateNone();
    }

    static int getRankB() {
        return Placement.rotateRight();
    }

    static int getRankC() {
        return Placement.getRot180();
    }

    static int getRankD() {
        return Placement.rotateLeft();
    }

    static int getStock() {
        return Placement.alignCenter();
    }

    static int getValueSmall() {
        return Placement.alignTop();
    }

    static int getValueLarge() {
        return Placement.getBottomAlign();
    }

    default float setPosX(float x) {
        return ((Placement) this).setX(x);
    }

    default float setPosY(float y) {
        return ((Placement) this).setY(y);
    }

    default Object layout(Sequence<? extends StockItem> items) {
        return ((Placement) this).layoutChildren(items);
    }
}
