// Stand-in for the JavaFX 1.x runtime (served by no registry).
// The toggle buttons of which at most one is selected; the buttons join it through their toggleGroup.
package javafx.scene.control;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.scene.Node;

public class ToggleGroup extends FXBase implements FXObject {
    public static int VOFF$toggles;
    public static int VOFF$selectedToggle;
    private static int count$$;

    static {
        count$$ = defineVars$(ToggleGroup.class, "toggles", "selectedToggle");
        VOFF$toggles = count$$ - 2;
        VOFF$selectedToggle = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$toggles = 1;
    public Sequence<? extends Node> $toggles = TypeInfo.<Node>getTypeInfo().emptySequence;

    public Sequence<? extends Node> get$toggles() {
        return $toggles;
    }

    public void invalidate$toggles(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$toggles, startPos, endPos, newLength, phase);
    }

    public short VFLG$selectedToggle = 1;
    public Node $selectedToggle = null;

    public Node get$selectedToggle() {
        return $selectedToggle;
    }

    public Node set$selectedToggle(Node value) {
        if ((VFLG$selectedToggle & 512) != 0) {
            restrictSet$(VFLG$selectedToggle);
        }
        Node old = $selectedToggle;
        short flags = VFLG$selectedToggle;
        VFLG$selectedToggle |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$selectedToggle(97);
            $selectedToggle = value;
            invalidate$selectedToggle(94);
            onReplace$selectedToggle(old, value);
        }
        VFLG$selectedToggle = (short) (VFLG$selectedToggle & ~7 | 1);
        return $selectedToggle;
    }

    public void invalidate$selectedToggle(int phase) {
        int state = VFLG$selectedToggle & 7;
        if ((state & phase) == state) {
            VFLG$selectedToggle = (short) (VFLG$selectedToggle & ~7 | phase >> 4);
            notifyDependents$(VOFF$selectedToggle, phase & ~34);
        }
    }

    public void onReplace$selectedToggle(Node oldValue, Node newValue) {
    }

    public ToggleGroup() {
        this(false);
    }

    public ToggleGroup(boolean dummy) {
        super(dummy);
    }
}
