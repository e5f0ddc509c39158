// Stand-in for the JavaFX 1.x runtime (served by no registry).
// Fades a node's opacity to toValue; the stand-in sets it at once.
package javafx.animation.transition;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import javafx.lang.Duration;

/**
 * Holds duration, fromValue and toValue. When the timeline finishes, it writes toValue straight
 * into the node's opacity. If toValue is NaN, the opacity is left as it was. fromValue is stored
 * but never read, whereas JavaFX's FadeTransition starts the fade from fromValue when it is set.
 */
public class FadeTransition extends Transition implements FXObject {
    public static int VOFF$duration;
    public static int VOFF$fromValue;
    public static int VOFF$toValue;
    private static int count$$;

    static {
        count$$ = defineVars$(FadeTransition.class, "duration", "fromValue", "toValue");
        VOFF$duration = count$$ - 3;
        VOFF$fromValue = count$$ - 2;
        VOFF$toValue = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$duration = 1;
    public Duration $duration = Duration.$ZERO;

    public Duration get$duration() {
        return $duration;
    }

    public Duration set$duration(Duration value) {
        if ((VFLG$duration & 512) != 0) {
            restrictSet$(VFLG$duration);
        }
        Duration old = $duration;
        short flags = VFLG$duration;
        VFLG$duration |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$duration(97);
            $duration = value;
            invalidate$duration(94);
            onReplace$duration(old, value);
        }
        VFLG$duration = (short) (VFLG$duration & ~7 | 1);
        return $duration;
    }

    public void invalidate$duration(int phase) {
        int state = VFLG$duration & 7;
        if ((state & phase) == state) {
            VFLG$duration = (short) (VFLG$duration & ~7 | phase >> 4);
            notifyDependents$(VOFF$duration, phase & ~34);
        }
    }

    public void onReplace$duration(Duration oldValue, Duration newValue) {
    }

    public short VFLG$fromValue = 1;
    public float $fromValue = Float.NaN;

    public float get$fromValue() {
        return $fromValue;
    }

    public float set$fromValue(float value) {
        if ((VFLG$fromValue & 512) != 0) {
            restrictSet$(VFLG$fromValue);
        }
        float old = $fromValue;
        short flags = VFLG$fromValue;
        VFLG$fromValue |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$fromValue(97);
            $fromValue = value;
            invalidate$fromValue(94);
            onReplace$fromValue(old, value);
        }
        VFLG$fromValue = (short) (VFLG$fromValue & ~7 | 1);
        return $fromValue;
    }

    public void invalidate$fromValue(int phase) {
        int state = VFLG$fromValue & 7;
        if ((state & phase) == state) {
            VFLG$fromValue = (short) (VFLG$fromValue & ~7 | phase >> 4);
            notifyDependents$(VOFF$fromValue, phase & ~34);
        }
    }

    public void onReplace$fromValue(float oldValue, float newValue) {
    }

    public short VFLG$toValue = 1;
    public float $toValue = Float.NaN;

    public float get$toValue() {
        return $toValue;
    }

    public float set$toValue(float value) {
        if ((VFLG$toValue & 512) != 0) {
            restrictSet$(VFLG$toValue);
        }
        float old = $toValue;
        short flags = VFLG$toValue;
        VFLG$toValue |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$toValue(97);
            $toValue = value;
            invalidate$toValue(94);
            onReplace$toValue(old, value);
        }
        VFLG$toValue = (short) (VFLG$toValue & ~7 | 1);
        return $toValue;
    }

    public void invalidate$toValue(int phase) {
        int state = VFLG$toValue & 7;
        if ((state & phase) == state) {
            VFLG$toValue = (short) (VFLG$toValue & ~7 | phase >> 4);
            notifyDependents$(VOFF$toValue, phase & ~34);
        }
    }

    public void onReplace$toValue(float oldValue, float newValue) {
    }

    public FadeTransition() {
        this(false);
    }

    public FadeTransition(boolean dummy) {
        super(dummy);
    }

    @Override
    protected Duration cycle$() {
        return get$duration();
    }

    @Override
    protected void finish$(boolean ended) {
        if (get$node() != null && !Float.isNaN(get$toValue())) {
            get$node().set$opacity(get$toValue());
        }
        if (ended && get$action() != null) {
            get$action().invoke$(null, null, null);
        }
    }
}
