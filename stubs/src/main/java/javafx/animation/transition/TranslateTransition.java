// Stand-in for the JavaFX 1.x runtime (served by no registry).
// Moves a node to toX/toY; the stand-in sets the translation at once.
package javafx.animation.transition;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import javafx.lang.Duration;

/**
 * Holds duration, toX and toY. When the timeline finishes, it writes each of toX and toY that is
 * not NaN straight into the node's translateX or translateY. It then runs the end action, but only
 * when ended is true. JavaFX's TranslateTransition also has fromX, fromY, byX and byY, which this
 * stub lacks, so no start point or relative move can be given here.
 */
public class TranslateTransition extends Transition implements FXObject {
    public static int VOFF$duration;
    public static int VOFF$toX;
    public static int VOFF$toY;
    private static int count$$;

    static {
        count$$ = defineVars$(TranslateTransition.class, "duration", "toX", "toY");
        VOFF$duration = count$$ - 3;
        VOFF$toX = count$$ - 2;
        VOFF$toY = count$$ - 1;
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

    public short VFLG$toX = 1;
    public float $toX = Float.NaN;

    public float get$toX() {
        return $toX;
    }

    public float set$toX(float value) {
        if ((VFLG$toX & 512) != 0) {
            restrictSet$(VFLG$toX);
        }
        float old = $toX;
        short flags = VFLG$toX;
        VFLG$toX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$toX(97);
            $toX = value;
            invalidate$toX(94);
            onReplace$toX(old, value);
        }
        VFLG$toX = (short) (VFLG$toX & ~7 | 1);
        return $toX;
    }

    public void invalidate$toX(int phase) {
        int state = VFLG$toX & 7;
        if ((state & phase) == state) {
            VFLG$toX = (short) (VFLG$toX & ~7 | phase >> 4);
            notifyDependents$(VOFF$toX, phase & ~34);
        }
    }

    public void onReplace$toX(float oldValue, float newValue) {
    }

    public short VFLG$toY = 1;
    public float $toY = Float.NaN;

    public float get$toY() {
        return $toY;
    }

    public float set$toY(float value) {
        if ((VFLG$toY & 512) != 0) {
            restrictSet$(VFLG$toY);
        }
        float old = $toY;
        short flags = VFLG$toY;
        VFLG$toY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$toY(97);
            $toY = value;
            invalidate$toY(94);
            onReplace$toY(old, value);
        }
        VFLG$toY = (short) (VFLG$toY & ~7 | 1);
        return $toY;
    }

    public void invalidate$toY(int phase) {
        int state = VFLG$toY & 7;
        if ((state & phase) == state) {
            VFLG$toY = (short) (VFLG$toY & ~7 | phase >> 4);
            notifyDependents$(VOFF$toY, phase & ~34);
        }
    }

    public void onReplace$toY(float oldValue, float newValue) {
    }

    public TranslateTransition() {
        this(false);
    }

    public TranslateTransition(boolean dummy) {
        super(dummy);
    }

    @Override
    protected Duration cycle$() {
        return get$duration();
    }

    @Override
    protected void finish$(boolean ended) {
        if (get$node() != null && !Float.isNaN(get$toX())) {
            get$node().set$translateX(get$toX());
        }
        if (get$node() != null && !Float.isNaN(get$toY())) {
            get$node().set$translateY(get$toY());
        }
        if (ended && get$action() != null) {
            get$action().invoke$(null, null, null);
        }
    }
}
