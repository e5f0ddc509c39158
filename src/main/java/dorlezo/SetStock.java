/*
 * A suit row of the cinquillo table (stocks "S0" to "S3"): a Stock whose ten slots hold the suit's
 * cards in slot order, slot = 9 - card % 10. It has a Stock's vars and var numbers.
 */
package dorlezo;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

@Public
public class SetStock extends Stock implements FXObject {
	public SetStock(boolean dummy) {
		super(dummy);
	}
}
