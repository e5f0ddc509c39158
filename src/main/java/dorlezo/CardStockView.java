/*
 * What CinqStockOrder.resolveTarget gives for a stock of the cinquillo table: the rectangles of the
 * stock's slots, one for each place of a full row (slot 0 first). DropHintPanel puts its mark on
 * one of them. Stock (and so SetStock) is one.
 */
package dorlezo;

import com.sun.javafx.runtime.sequence.Sequence;

import javafx.geometry.Rectangle2D;

public interface CardStockView {
	Sequence<? extends Rectangle2D> positions();
}
