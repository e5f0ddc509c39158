/*
 * The deck of the brisca table: raltato's FanLayout, which stacks a stock's cards one over the other,
 * each moved by stepX and stepY from the one below, under the names PelsavioScene uses. FanLayout is
 * final, so a DeckStock holds one and hands it every call. Its 7 vars are FanLayout's: x, y, scale,
 * orientation (Placement's 0 to 3), then stepX (FanLayout's dx), stepY (dy) and content (order: 0,
 * the default, puts the last card of the stock on top).
 * Written from PelsavioScene's calls.
 */
package pelsavio;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.geometry.Rectangle2D;

import poker.StockItem;

import raltato.FanLayout;

@Public
public final class DeckStock extends FXBase implements CardLayout, FXObject {
	public static int VOFF$stepX;
	public static int VOFF$stepY;
	public static int VOFF$content;

	static {
		varCount();
		VOFF$stepX = FanLayout.dxIndex;
		VOFF$stepY = FanLayout.dyIndex;
		VOFF$content = FanLayout.orderIndex;
	}

	private final FanLayout fan;

	public static int varCount() {
		return FanLayout.initIndices();
	}

	public static int defaultContent() {
		return FanLayout.getZeroValue();
	}

	public DeckStock(boolean dummy) {
		super(dummy);
		fan = new FanLayout(dummy);
	}

	// the object-literal protocol of the FanLayout
	@Override
	public int count$() {
		return fan.count$();
	}

	@Override
	public void initVars$() {
		fan.initVars$();
	}

	@Override
	public int varChangeBits$(int varNum, int clearBits, int setBits) {
		return fan.varChangeBits$(varNum, clearBits, setBits);
	}

	@Override
	public void applyDefaults$(int varNum) {
		fan.applyDefaults$(varNum);
	}

	@Override
	public void complete$() {
		fan.complete$();
	}

	public float setX(float x) {
		return fan.setX(x);
	}

	public float setY(float y) {
		return fan.setY(y);
	}

	public float setScale(float scale) {
		return fan.setScale(scale);
	}

	public int setOrientation(int orientation) {
		return fan.setRotate(orientation);
	}

	public float setStepX(float stepX) {
		return fan.setDx(stepX);
	}

	public float setStepY(float stepY) {
		return fan.setDy(stepY);
	}

	public int setContent(int content) {
		return fan.setOrder(content);
	}

	@Public
	public Object layoutChildren(Sequence<? extends StockItem> items) {
		return fan.layoutChildren(items);
	}

	@Public
	public Sequence<? extends Rectangle2D> getBounds(int n) {
		return fan.getBounds(n);
	}
}
