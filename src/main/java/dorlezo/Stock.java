/*
 * A stock of the cinquillo table (a seat's hand, the deck): raltato's TileLayout, which lays out a
 * stock's cards in rows, under the names DorlezoLayout uses. Its 11 vars are TileLayout's:
 * x, y, scale, angle (Placement's 0 to 3, angle = rotate), then colSize (TileLayout's dx), rowSize
 * (dy), slot (leftAlign, the column base), type (center, the row base), rowLength (colNum, the
 * cards in a row), marked (rtl, the row runs from right to left) and draggable (shrink, a row
 * short of cards stands as wide as its cards).
 * Its slot rectangles are the boxes of the cards of one full row (TileLayout.getBounds).
 */
package dorlezo;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.geometry.Rectangle2D;

import raltato.TileLayout;

@Public
public class Stock extends TileLayout implements CinqSeat, CardStockView, FXObject {
	public static int VOFF_COL_SIZE;
	public static int VOFF_ROW_SIZE;
	public static int VOFF_SLOT;
	public static int VOFF_TYPE;
	public static int VOFF_ROW_LENGTH;
	public static int VOFF_MARKED;
	public static int VOFF_DRAGGABLE;

	static {
		varCount();
		VOFF_COL_SIZE = TileLayout.dxIndex;
		VOFF_ROW_SIZE = TileLayout.dyIndex;
		VOFF_SLOT = TileLayout.leftAlignIndex;
		VOFF_TYPE = TileLayout.centerIndex;
		VOFF_ROW_LENGTH = TileLayout.colNumVar;
		VOFF_MARKED = TileLayout.rtlVar;
		VOFF_DRAGGABLE = TileLayout.shrinkVar;
	}

	public static int varCount() {
		return TileLayout.initOffsets$();
	}

	public Stock(boolean dummy) {
		super(dummy);
	}

	public float setColSize(float colSize) {
		return setDx(colSize);
	}

	public float setRowSize(float rowSize) {
		return setDy(rowSize);
	}

	public int setSlot(int slot) {
		return setLeftAlign(slot);
	}

	public int setType(int type) {
		return setCenter(type);
	}

	public int setRowLength(int rowLength) {
		return setColNum(rowLength);
	}

	public int getRowLength() {
		return Util.objectToInt(get$(VOFF_ROW_LENGTH));
	}

	public int setAngle(int angle) {
		return setRotate(angle);
	}

	public int getAngle() {
		return Util.objectToInt(get$(VOFF_ANGLE));
	}

	public boolean setDraggable(boolean draggable) {
		return setShrink(draggable);
	}

	public boolean setMarked(boolean marked) {
		return setRtl(marked);
	}

	public boolean isMarked() {
		return Util.objectToBoolean(get$(VOFF_MARKED));
	}

	@Public
	public Sequence<? extends Rectangle2D> positions() {
		return getBounds(getRowLength());
	}
}
