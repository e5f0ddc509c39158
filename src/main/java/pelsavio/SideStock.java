/*
 * A seat's stock of the brisca table (the hand of west, north or east): raltato's TileLayout, which
 * lays out a stock's cards in rows, under the names PelsavioScene uses. Its 11 vars are TileLayout's:
 * x, y, scale, orientation (Placement's 0 to 3), then stepX (TileLayout's colSize), stepY (rowSize),
 * hAlign (colBase), vAlign (rowBase), rowLength (colNum, the cards in a row), marked (rtl, the row
 * runs from right to left) and centered (shrink, a row short of cards stands as wide as its cards).
 * SouthStock and IdleStock are SideStocks.
 */
package pelsavio;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import raltato.TileLayout;

@Public
public class SideStock extends TileLayout implements CardLayout, FXObject {
	public static int VOFF$stepX;
	public static int VOFF$stepY;
	public static int VOFF$hAlign;
	public static int VOFF$vAlign;
	public static int VOFF$rowLength;
	public static int VOFF$marked;
	public static int VOFF$centered;

	static {
		varCount();
		VOFF$stepX = TileLayout.dxIndex;
		VOFF$stepY = TileLayout.dyIndex;
		VOFF$hAlign = TileLayout.leftAlignIndex;
		VOFF$vAlign = TileLayout.centerIndex;
		VOFF$rowLength = TileLayout.colNumVar;
		VOFF$marked = TileLayout.rtlVar;
		VOFF$centered = TileLayout.shrinkVar;
	}

	public static int varCount() {
		return TileLayout.initOffsets$();
	}

	public SideStock(boolean dummy) {
		super(dummy);
	}

	public final float setStepX(float stepX) {
		return setDx(stepX);
	}

	public final float setStepY(float stepY) {
		return setDy(stepY);
	}

	public final int setHAlign(int hAlign) {
		return setLeftAlign(hAlign);
	}

	public final int setVAlign(int vAlign) {
		return setCenter(vAlign);
	}

	public final int setOrientation(int orientation) {
		return setRotate(orientation);
	}

	public final int setRowLength(int rowLength) {
		return setColNum(rowLength);
	}

	public final boolean setMarked(boolean marked) {
		return setRtl(marked);
	}
}
