/*
 * The stock of a seat that is out of the round, laid off the table (below, left, right or above
 * it): a SideStock (raltato's TileLayout, with its vars and var numbers), as escoba's idle seats
 * are CardGridLayouts at the same places.
 */
package pelsavio;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

@Public
public class IdleStock extends SideStock implements FXObject {
	public IdleStock(boolean dummy) {
		super(dummy);
	}
}
