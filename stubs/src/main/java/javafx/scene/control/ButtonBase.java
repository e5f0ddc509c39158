// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A labeled control that can be clicked; fire$ does what a click does.
package javafx.scene.control;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;

/**
 * Adds a Function0 action var to Labeled, with the same change-checked setter as other vars; fire$
 * invokes the action with three null arguments.
 */
public abstract class ButtonBase extends Labeled implements FXObject {
    public static int VOFF$action;
    private static int count$$;

    static {
        count$$ = defineVars$(ButtonBase.class, "action");
        VOFF$action = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$action = 1;
    public Function0<Void> $action = null;

    public Function0<Void> get$action() {
        return $action;
    }

    public Function0<Void> set$action(Function0<Void> value) {
        if ((VFLG$action & 512) != 0) {
            restrictSet$(VFLG$action);
        }
        Function0<Void> old = $action;
        short flags = VFLG$action;
        VFLG$action |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$action(97);
            $action = value;
            invalidate$action(94);
            onReplace$action(old, value);
        }
        VFLG$action = (short) (VFLG$action & ~7 | 1);
        return $action;
    }

    public void invalidate$action(int phase) {
        int state = VFLG$action & 7;
        if ((state & phase) == state) {
            VFLG$action = (short) (VFLG$action & ~7 | phase >> 4);
            notifyDependents$(VOFF$action, phase & ~34);
        }
    }

    public void onReplace$action(Function0<Void> oldValue, Function0<Void> newValue) {
    }

    public ButtonBase() {
        this(false);
    }

    public ButtonBase(boolean dummy) {
        super(dummy);
    }

    /** What a click does: runs the action, if any, unless the button is disabled. */
    public void fire$() {
        if (get$disable()) {
            return;
        }
        Function0<Void> action = get$action();
        if (action != null) {
            action.invoke$(null, null, null);
        }
    }
}
