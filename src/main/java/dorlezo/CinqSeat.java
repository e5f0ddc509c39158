/*
 * A cinquillo stock's base: what every seat stock, deck and suit row of the table is. It plays the
 * role of raltato's Placement (the stock base with x, y, scale and rotate at vars 0 to 3) and gives
 * DorlezoLayout Placement's var numbers and values under the names it uses:
 * VOFF_Y, VOFF_SCALE, VOFF_ANGLE (Placement's y, scale and rotate vars; x is var 0),
 * the slot styles (how a row of cards stands against x: open = from x to the right,
 * plain = centred on x, deck = ending at x), the type styles (how the rows stack against y:
 * plain = centred, pile = upwards from y, reversed pile = downwards from y) and the seat angles
 * (west = Placement's rotateLeft, east = rotateRight, north = rotateNone).
 * Stock and SetStock are the CinqSeats.
 */
package dorlezo;

import raltato.Placement;

public interface CinqSeat {
	int VOFF_Y = Placement.yIndex;
	int VOFF_SCALE = Placement.scaleIndex;
	int VOFF_ANGLE = Placement.rotateIndex;

	// slot: the column base of the row
	static int plainStyle() {
		return Placement.alignCenter();
	}

	static int openStyle() {
		return Placement.alignLeft();
	}

	static int deckStyle() {
		return Placement.getRightAlign();
	}

	// type: the row base of the stock
	static int pileStyle() {
		return Placement.getBottomAlign();
	}

	static int reversedPileStyle() {
		return Placement.alignTop();
	}

	static int westAngle() {
		return Placement.rotateLeft();
	}

	static int eastAngle() {
		return Placement.rotateRight();
	}

	static int northAngle() {
		return Placement.rotateNone();
	}
}
