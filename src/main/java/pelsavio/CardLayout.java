/*
 * The base of a brisca stock (the deck, a seat's hand, a seat's played card, an idle seat): it plays
 * the role of raltato's Placement (x, y, scale and rotate at vars 0 to 3, and the cards laid out from
 * them) and gives PelsavioScene Placement's var numbers and values under the names it uses:
 * VOFF$y, VOFF$scale, VOFF$orientation (Placement's y, scale and rotate vars; x is var 0),
 * the two alignments of a row of cards against x, or of the rows against y (alignCenter is
 * Placement's LEFT: the row starts at x, so the 3-card south hand from x 315 by 90 stands in the
 * middle of the 800-wide table as in escoba's GameLayout; alignStart is Placement's centre value 0:
 * the row is centred on x) and the seat orientations (north and south = not rotated, west =
 * Placement's ROT_90, east = ROT_270).
 * slotBounds(n) gives the boxes of a stock's first n places (Placement.getBounds).
 * SideStock (and so SouthStock and IdleStock) and DeckStock are the CardLayouts.
 */
package pelsavio;

import com.sun.javafx.runtime.sequence.Sequence;

import javafx.geometry.Rectangle2D;

import poker.StockItem;

import raltato.Placement;

public interface CardLayout {
	int VOFF$y = Placement.yIndex;
	int VOFF$scale = Placement.scaleIndex;
	int VOFF$orientation = Placement.rotateIndex;

	static int alignCenter() {
		return Placement.alignLeft();
	}

	static int alignStart() {
		return Placement.alignCenter();
	}

	static int orientationNorthSouth() {
		return Placement.rotateNone();
	}

	static int orientationWest() {
		return Placement.rotateLeft();
	}

	static int orientationEast() {
		return Placement.rotateRight();
	}

	// Placement's: places the stock's cards (x, y, scale, rotation of each StockItem)
	Object layoutChildren(Sequence<? extends StockItem> items);

	// Placement's: the boxes of the first n places of the stock
	Sequence<? extends Rectangle2D> getBounds(int n);

	default Sequence<? extends Rectangle2D> slotBounds(int n) {
		return getBounds(n);
	}
}
