/*
 * The trump card's node on the brisca table: escoba's Card (a card placed from its StockItem, x and
 * y its centre), shown from a TriunfoLabel. insetX and insetY are Card's insets (the margin around
 * the face inside the card's image) that the drop mark keeps off.
 */
package pelsavio;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import raltato.Card;

@Public
public class TriunfoCard extends Card implements FXObject {

	public static float insetX() {
		return Card.getInsetX();
	}

	public static float insetY() {
		return Card.getInsetY();
	}

	public TriunfoCard(boolean dummy) {
		super(dummy);
	}

	// stands at the label's place, with its card face up or down
	@Public
	public Object showCard(TriunfoLabel label) {
		applyState(label != null ? label.getItem() : null);
		return null;
	}
}
