// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A point.
package javafx.geometry;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * Holds float x and y, both starting at 0, with setters that notify dependents only when the value
 * changes or on the first set.
 */
public class Point2D extends FXBase implements FXObject {
    public static int VOFF$x;
    public static int VOFF$y;
    private static int count$$;

    static {
        count$$ = defineVars$(Point2D.class, "x", "y");
        VOFF$x = count$$ - 2;
        VOFF$y = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$x = 1;
    public float $x = 0.0F;

    public float get$x() {
        return $x;
    }

    public float set$x(float value) {
        if ((VFLG$x & 512) != 0) {
            restrictSet$(VFLG$x);
        }
        float old = $x;
        short flags = VFLG$x;
        VFLG$x |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$x(97);
            $x = value;
            invalidate$x(94);
            onReplace$x(old, value);
        }
        VFLG$x = (short) (VFLG$x & ~7 | 1);
        return $x;
    }

    public void invalidate$x(int phase) {
        int state = VFLG$x & 7;
        if ((state & phase) == state) {
            VFLG$x = (short) (VFLG$x & ~7 | phase >> 4);
            notifyDependents$(VOFF$x, phase & ~34);
        }
    }

    public void onReplace$x(float oldValue, float newValue) {
    }

    public short VFLG$y = 1;
    public float $y = 0.0F;

    public float get$y() {
        return $y;
    }

    public float set$y(float value) {
        if ((VFLG$y & 512) != 0) {
            restrictSet$(VFLG$y);
        }
        float old = $y;
        short flags = VFLG$y;
        VFLG$y |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$y(97);
            $y = value;
            invalidate$y(94);
            onReplace$y(old, value);
        }
        VFLG$y = (short) (VFLG$y & ~7 | 1);
        return $y;
    }

    public void invalidate$y(int phase) {
        int state = VFLG$y & 7;
        if ((state & phase) == state) {
            VFLG$y = (short) (VFLG$y & ~7 | phase >> 4);
            notifyDependents$(VOFF$y, phase & ~34);
        }
    }

    public void onReplace$y(float oldValue, float newValue) {
    }

    public Point2D() {
        this(false);
    }

    public Point2D(boolean dummy) {
        super(dummy);
    }
}
