/*
 * The layout of a pile of cards on the table (the H stock), raltato's FanLayout under poker's names. getSource() is the reversed
 * order, which the D pile (a ChipSprite) takes as its source.
 */
package poker;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import raltato.FanLayout;

@Public
public class CardSprite extends FanLayout implements FXObject, BasicStock {
    public static final int VOFF_DX;
    public static final int VOFF_DY;
    public static final int VOFF_ORDER;

    static {
        FanLayout.initIndices();
        VOFF_DX = FanLayout.dxIndex;
        VOFF_DY = FanLayout.dyIndex;
        VOFF_ORDER = FanLayout.orderIndex;
    }

    public static int varCount() {
        return FanLayout.initIndices();
    }

    public static int getSource() {
        return FanLayout.getOrderReversed();
    }

    public CardSprite(boolean dummy) {
        super(dummy);
    }
}
