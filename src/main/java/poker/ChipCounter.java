/*
 * The chips a player holds, "PA<n>", shown as their count at the seat. animateTo(delta) gives the
 * transition that brings the count to amount + delta as it ends.
 */
package poker;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import javafx.animation.transition.Transition;
import javafx.scene.control.Label;

@Public
public class ChipCounter extends Label implements FXObject {
    private int amount;
    private int target;

    public ChipCounter() {
        this(false);
        initialize$(true);
    }

    public ChipCounter(boolean dummy) {
        super(dummy);
    }

    @Public
    public void setAmount(int value) {
        amount = value;
        set$text(String.valueOf(value));
    }

    /** The transition to amount + delta; the count changes as it ends. */
    @Public
    public Transition animateTo(int delta) {
        target = amount + delta;
        return ChipStack.fadeIn(this, new Function0<Void>(this, Label.FCNT$()));
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        if (number == Label.FCNT$()) {
            setAmount(target);
            return null;
        }
        return super.invoke$(number, arg1, arg2, rest);
    }
}
