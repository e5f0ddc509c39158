// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A box that is checked or not; a click flips it.
package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;

public class CheckBox extends ButtonBase implements FXObject {
    public static int VOFF$allowTriState;
    public static int VOFF$selected;
    private static int count$$;

    static {
        count$$ = defineVars$(CheckBox.class, "allowTriState", "selected");
        VOFF$allowTriState = count$$ - 2;
        VOFF$selected = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$allowTriState = 1;
    public boolean $allowTriState = false;

    public boolean get$allowTriState() {
        return $allowTriState;
    }

    public boolean set$allowTriState(boolean value) {
        if ((VFLG$allowTriState & 512) != 0) {
            restrictSet$(VFLG$allowTriState);
        }
        boolean old = $allowTriState;
        short flags = VFLG$allowTriState;
        VFLG$allowTriState |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$allowTriState(97);
            $allowTriState = value;
            invalidate$allowTriState(94);
            onReplace$allowTriState(old, value);
        }
        VFLG$allowTriState = (short) (VFLG$allowTriState & ~7 | 1);
        return $allowTriState;
    }

    public void invalidate$allowTriState(int phase) {
        int state = VFLG$allowTriState & 7;
        if ((state & phase) == state) {
            VFLG$allowTriState = (short) (VFLG$allowTriState & ~7 | phase >> 4);
            notifyDependents$(VOFF$allowTriState, phase & ~34);
        }
    }

    public void onReplace$allowTriState(boolean oldValue, boolean newValue) {
    }

    public short VFLG$selected = 1;
    public boolean $selected = false;

    public boolean get$selected() {
        return $selected;
    }

    public boolean set$selected(boolean value) {
        if ((VFLG$selected & 512) != 0) {
            restrictSet$(VFLG$selected);
        }
        boolean old = $selected;
        short flags = VFLG$selected;
        VFLG$selected |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$selected(97);
            $selected = value;
            invalidate$selected(94);
            onReplace$selected(old, value);
        }
        VFLG$selected = (short) (VFLG$selected & ~7 | 1);
        return $selected;
    }

    public void invalidate$selected(int phase) {
        int state = VFLG$selected & 7;
        if ((state & phase) == state) {
            VFLG$selected = (short) (VFLG$selected & ~7 | phase >> 4);
            notifyDependents$(VOFF$selected, phase & ~34);
        }
    }

    public void onReplace$selected(boolean oldValue, boolean newValue) {
    }

    public CheckBox() {
        this(false);
    }

    public CheckBox(boolean dummy) {
        super(dummy);
    }

    /** A click flips selected, then the action runs, if any. */
    @Override
    public void fire$() {
        if (get$disable()) {
            return;
        }
        // Always flips selected and never reads allowTriState, so a tri-state box here has only
        // two states; in the JavaFX runtime a check box that allows a third state also passes
        // through an undetermined state when clicked.
        set$selected(!get$selected());
        super.fire$();
    }
}
