/*
 * Missing project class, written from its callers (PotAnimation, BankPanel): the chips a player holds,
 * "PA<n>", shown as their count at the seat.
 */
package poker;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import javafx.scene.control.Label;

@Public
public class ChipCounter extends Label implements FXObject {
    public ChipCounter() {
        this(false);
        initialize$(true);
    }

    public ChipCounter(boolean dummy) {
        super(dummy);
    }

    @Public
    public void setAmount(int value) {
        set$text(String.valueOf(value));
    }
}
