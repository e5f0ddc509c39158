// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A button that stays selected; in a ToggleGroup at most one is selected.
package javafx.scene.control;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;
import javafx.scene.Node;

public class ToggleButton extends ButtonBase implements Toggle$Mixin, FXObject {
    public static int VOFF$selected;
    public static int VOFF$toggleGroup;
    private static int count$$;

    static {
        count$$ = defineVars$(ToggleButton.class, "selected", "toggleGroup");
        VOFF$selected = count$$ - 2;
        VOFF$toggleGroup = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$selected = 1;
    public boolean $selected = false;

    public boolean get$selected() {
        return $selected;
    }

    /**
     * Storing true here leaves the group alone in this stub: only fire$ deselects the other
     * toggles and makes this button the group's selectedToggle. In JavaFX, a toggle that becomes
     * selected by any means becomes its group's selectedToggle and deselects the rest.
     */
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

    public short VFLG$toggleGroup = 1;
    public ToggleGroup $toggleGroup = null;

    public ToggleGroup get$toggleGroup() {
        return $toggleGroup;
    }

    public ToggleGroup set$toggleGroup(ToggleGroup value) {
        if ((VFLG$toggleGroup & 512) != 0) {
            restrictSet$(VFLG$toggleGroup);
        }
        ToggleGroup old = $toggleGroup;
        short flags = VFLG$toggleGroup;
        VFLG$toggleGroup |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$toggleGroup(97);
            $toggleGroup = value;
            invalidate$toggleGroup(94);
            onReplace$toggleGroup(old, value);
        }
        VFLG$toggleGroup = (short) (VFLG$toggleGroup & ~7 | 1);
        return $toggleGroup;
    }

    public void invalidate$toggleGroup(int phase) {
        int state = VFLG$toggleGroup & 7;
        if ((state & phase) == state) {
            VFLG$toggleGroup = (short) (VFLG$toggleGroup & ~7 | phase >> 4);
            notifyDependents$(VOFF$toggleGroup, phase & ~34);
        }
    }

    public void onReplace$toggleGroup(ToggleGroup oldValue, ToggleGroup newValue) {
    }

    public int getVOFF$toggleGroup() {
        return VOFF$toggleGroup;
    }

    public ToggleButton() {
        this(false);
    }

    public ToggleButton(boolean dummy) {
        super(dummy);
    }

    /** The group whose toggles hold this button, so that a new toggleGroup takes it out of that one. */
    private ToggleGroup joinedGroup$;

    /** Keeps the toggles of the groups in step once a new toggleGroup is stored (the pass with bit 8). */
    @Override
    public void notifyDependents$(int varNum, int phase) {
        if (varNum == VOFF$toggleGroup && (phase & 8) != 0 && $toggleGroup != joinedGroup$) {
            if (joinedGroup$ != null) {
                Sequences.deleteValue(joinedGroup$, ToggleGroup.VOFF$toggles, this);
                if (joinedGroup$.get$selectedToggle() == this) {
                    joinedGroup$.set$selectedToggle(null);
                }
            }
            joinedGroup$ = $toggleGroup;
            if (joinedGroup$ != null) {
                Sequences.insert(joinedGroup$, ToggleGroup.VOFF$toggles, this);
            }
        }
        super.notifyDependents$(varNum, phase);
    }

    /**
     * A click flips selected; selecting deselects the group's other toggles and makes this the group's
     * selectedToggle, deselecting clears it. Then the action runs, if any.
     */
    @Override
    public void fire$() {
        if (get$disable()) {
            return;
        }
        boolean selected = !get$selected();
        ToggleGroup group = get$toggleGroup();
        if (group != null && selected) {
            Sequence<? extends Node> toggles = group.get$toggles();
            for (int i = 0; i < toggles.size(); i++) {
                if (toggles.get(i) != this && toggles.get(i) instanceof ToggleButton) {
                    ((ToggleButton) toggles.get(i)).set$selected(false);
                }
            }
        }
        set$selected(selected);
        if (group != null) {
            if (selected) {
                group.set$selectedToggle(this);
            } else if (group.get$selectedToggle() == this) {
                group.set$selectedToggle(null);
            }
        }
        super.fire$();
    }
}
