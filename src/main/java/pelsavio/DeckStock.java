/*
 * The deck of the brisca table: raltato's FanLayout, which stacks a stock's cards one over the other,
 * each moved by stepX and stepY from the one below, under the names PelsavioScene uses. Its 7 vars
 * are FanLayout's: x, y, scale, orientation (Placement's 0 to 3), then stepX (FanLayout's dx), stepY
 * (dy) and content (order: 0, the default, puts the last card of the stock on top).
 */
package pelsavio;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import raltato.FanLayout;

@Public
public final class DeckStock extends FanLayout implements CardLayout, FXObject {
	public static int VOFF$stepX;
	public static int VOFF$stepY;
	public static int VOFF$content;

	static {
		varCount();
		VOFF$stepX = FanLayout.dxIndex;
		VOFF$stepY = FanLayout.dyIndex;
		VOFF$content = FanLayout.orderIndex;
	}

	public static int varCount() {
		return FanLayout.initIndices();
	}

	public static int defaultContent() {
		return FanLayout.getZeroValue();
	}

	public DeckStock(boolean dummy) {
		super(dummy);
	}

	public int setOrientation(int orientation) {
		return setRotate(orientation);
	}

	public float setStepX(float stepX) {
		return setDx(stepX);
	}

	public float setStepY(float stepY) {
		return setDy(stepY);
	}

	public int setContent(int content) {
		return setOrder(content);
	}
}
