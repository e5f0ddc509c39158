// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A point in time of a timeline: the values its targets take there and an action.
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.lang.Duration;

public class KeyFrame extends FXBase implements FXObject {
    public static int VOFF$time;
    public static int VOFF$values;
    public static int VOFF$action;
    public static int VOFF$canSkip;
    private static int count$$;

    static {
        count$$ = defineVars$(KeyFrame.class, "time", "values", "action", "canSkip");
        VOFF$time = count$$ - 4;
        VOFF$values = count$$ - 3;
        VOFF$action = count$$ - 2;
        VOFF$canSkip = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$time = 1;
    public Duration $time = Duration.$ZERO;

    public Duration get$time() {
        return $time;
    }

    public Duration set$time(Duration value) {
        if ((VFLG$time & 512) != 0) {
            restrictSet$(VFLG$time);
        }
        Duration old = $time;
        short flags = VFLG$time;
        VFLG$time |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$time(97);
            $time = value;
            invalidate$time(94);
            onReplace$time(old, value);
        }
        VFLG$time = (short) (VFLG$time & ~7 | 1);
        return $time;
    }

    public void invalidate$time(int phase) {
        int state = VFLG$time & 7;
        if ((state & phase) == state) {
            VFLG$time = (short) (VFLG$time & ~7 | phase >> 4);
            notifyDependents$(VOFF$time, phase & ~34);
        }
    }

    public void onReplace$time(Duration oldValue, Duration newValue) {
    }

    public short VFLG$values = 1;
    public Sequence<? extends KeyValue> $values = TypeInfo.<KeyValue>getTypeInfo().emptySequence;

    public Sequence<? extends KeyValue> get$values() {
        return $values;
    }

    public void invalidate$values(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$values, startPos, endPos, newLength, phase);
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

    public short VFLG$canSkip = 1;
    public boolean $canSkip = false;

    public boolean get$canSkip() {
        return $canSkip;
    }

    public boolean set$canSkip(boolean value) {
        if ((VFLG$canSkip & 512) != 0) {
            restrictSet$(VFLG$canSkip);
        }
        boolean old = $canSkip;
        short flags = VFLG$canSkip;
        VFLG$canSkip |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$canSkip(97);
            $canSkip = value;
            invalidate$canSkip(94);
            onReplace$canSkip(old, value);
        }
        VFLG$canSkip = (short) (VFLG$canSkip & ~7 | 1);
        return $canSkip;
    }

    public void invalidate$canSkip(int phase) {
        int state = VFLG$canSkip & 7;
        if ((state & phase) == state) {
            VFLG$canSkip = (short) (VFLG$canSkip & ~7 | phase >> 4);
            notifyDependents$(VOFF$canSkip, phase & ~34);
        }
    }

    public void onReplace$canSkip(boolean oldValue, boolean newValue) {
    }

    public KeyFrame() {
        this(false);
    }

    public KeyFrame(boolean dummy) {
        super(dummy);
    }
}
