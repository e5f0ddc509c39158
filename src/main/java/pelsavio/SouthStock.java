/*
 * The south hand, a seat's played card and the heap of the brisca table: a SideStock (raltato's
 * TileLayout, with its vars and var numbers) that PelsavioScene also sets centered on (TileLayout's
 * shrink: a row short of cards stands as wide as its cards, so a lone played card stands at x).
 */
package pelsavio;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

@Public
public class SouthStock extends SideStock implements FXObject {
	public SouthStock(boolean dummy) {
		super(dummy);
	}

	public final boolean setCentered(boolean centered) {
		return setShrink(centered);
	}
}
