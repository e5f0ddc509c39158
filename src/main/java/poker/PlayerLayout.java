/*
 * The layout of a seat's cards in rows, which is raltato's TileLayout under poker's names: dx/dy the column and row
 * size, layer the number of columns, stock/value the horizontal and vertical alignment, open
 * right-to-left, visible shrinking the columns to the cards, order the rotation of the seat.
 */
package poker;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import raltato.TileLayout;

@Public
public class PlayerLayout extends TileLayout implements FXObject, BasicStock {
    public static final int VOFF_DX;
    public static final int VOFF_DY;
    public static final int VOFF_STOCK;
    public static final int VOFF_VALUE;
    public static final int VOFF_LAYER;
    public static final int VOFF_OPEN;
    public static final int VOFF_VISIBLE;

    static {
        TileLayout.initOffsets$();
        VOFF_DX = TileLayout.dxIndex;
        VOFF_DY = TileLayout.dyIndex;
        VOFF_STOCK = TileLayout.leftAlignIndex;
        VOFF_VALUE = TileLayout.centerIndex;
        VOFF_LAYER = TileLayout.colNumVar;
        VOFF_OPEN = TileLayout.rtlVar;
        VOFF_VISIBLE = TileLayout.shrinkVar;
    }

    public static int varCount() {
        return TileLayout.initOffsets$();
    }

    public final int setStock(int value) {
        return setLeftAlign(value);
    }

    public final int setValue(int value) {
        return setCenter(value);
    }

    public final int setLayer(int value) {
        return setColNum(value);
    }

    public final boolean setOpen(boolean value) {
        return setRtl(value);
    }

    public final boolean setVisible(boolean value) {
        return setShrink(value);
    }

    public final int setOrder(int value) {
        return setRotate(value);
    }

    public PlayerLayout(boolean dummy) {
        super(dummy);
    }
}
