/*
 * The layout of the deck (the D stock), raltato's FanLayout under poker's names; source is the order of the pile.
 */
package poker;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import raltato.FanLayout;

@Public
public class ChipSprite extends FanLayout implements FXObject, BasicStock {
    public static final int VOFF_DX;
    public static final int VOFF_DY;
    public static final int VOFF_SOURCE;

    static {
        FanLayout.initIndices();
        VOFF_DX = FanLayout.dxIndex;
        VOFF_DY = FanLayout.dyIndex;
        VOFF_SOURCE = FanLayout.orderIndex;
    }

    public static int varCount() {
        return FanLayout.initIndices();
    }

    public final int setSource(int value) {
        return setOrder(value);
    }

    public ChipSprite(boolean dummy) {
        super(dummy);
    }
}
