// Stand-in for the JavaFX 1.x runtime (served by no registry).
// An elliptic arc from the current point of a Path to a point.
package javafx.scene.shape;

import com.sun.javafx.runtime.FXObject;

/**
 * Holds an arc path element's end point, radii and sweep flag as runtime variables, each with a
 * getter, a setter that notifies dependents when the value changes, and invalidate and empty
 * onReplace hooks.
 */
public class ArcTo extends PathElement implements FXObject {
    public static int VOFF$x;
    public static int VOFF$y;
    public static int VOFF$radiusX;
    public static int VOFF$radiusY;
    public static int VOFF$sweepFlag;
    private static int count$$;

    static {
        // Only five variables are registered here; JavaFX's ArcTo also has largeArcFlag and
        // XAxisRotation, which cannot be read or set through this stub.
        count$$ = defineVars$(ArcTo.class, "x", "y", "radiusX", "radiusY", "sweepFlag");
        VOFF$x = count$$ - 5;
        VOFF$y = count$$ - 4;
        VOFF$radiusX = count$$ - 3;
        VOFF$radiusY = count$$ - 2;
        VOFF$sweepFlag = count$$ - 1;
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

    public short VFLG$radiusX = 1;
    public float $radiusX = 0.0F;

    public float get$radiusX() {
        return $radiusX;
    }

    public float set$radiusX(float value) {
        if ((VFLG$radiusX & 512) != 0) {
            restrictSet$(VFLG$radiusX);
        }
        float old = $radiusX;
        short flags = VFLG$radiusX;
        VFLG$radiusX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$radiusX(97);
            $radiusX = value;
            invalidate$radiusX(94);
            onReplace$radiusX(old, value);
        }
        VFLG$radiusX = (short) (VFLG$radiusX & ~7 | 1);
        return $radiusX;
    }

    public void invalidate$radiusX(int phase) {
        int state = VFLG$radiusX & 7;
        if ((state & phase) == state) {
            VFLG$radiusX = (short) (VFLG$radiusX & ~7 | phase >> 4);
            notifyDependents$(VOFF$radiusX, phase & ~34);
        }
    }

    public void onReplace$radiusX(float oldValue, float newValue) {
    }

    public short VFLG$radiusY = 1;
    public float $radiusY = 0.0F;

    public float get$radiusY() {
        return $radiusY;
    }

    public float set$radiusY(float value) {
        if ((VFLG$radiusY & 512) != 0) {
            restrictSet$(VFLG$radiusY);
        }
        float old = $radiusY;
        short flags = VFLG$radiusY;
        VFLG$radiusY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$radiusY(97);
            $radiusY = value;
            invalidate$radiusY(94);
            onReplace$radiusY(old, value);
        }
        VFLG$radiusY = (short) (VFLG$radiusY & ~7 | 1);
        return $radiusY;
    }

    public void invalidate$radiusY(int phase) {
        int state = VFLG$radiusY & 7;
        if ((state & phase) == state) {
            VFLG$radiusY = (short) (VFLG$radiusY & ~7 | phase >> 4);
            notifyDependents$(VOFF$radiusY, phase & ~34);
        }
    }

    public void onReplace$radiusY(float oldValue, float newValue) {
    }

    public short VFLG$sweepFlag = 1;
    public boolean $sweepFlag = false;

    public boolean get$sweepFlag() {
        return $sweepFlag;
    }

    public boolean set$sweepFlag(boolean value) {
        if ((VFLG$sweepFlag & 512) != 0) {
            restrictSet$(VFLG$sweepFlag);
        }
        boolean old = $sweepFlag;
        short flags = VFLG$sweepFlag;
        VFLG$sweepFlag |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$sweepFlag(97);
            $sweepFlag = value;
            invalidate$sweepFlag(94);
            onReplace$sweepFlag(old, value);
        }
        VFLG$sweepFlag = (short) (VFLG$sweepFlag & ~7 | 1);
        return $sweepFlag;
    }

    public void invalidate$sweepFlag(int phase) {
        int state = VFLG$sweepFlag & 7;
        if ((state & phase) == state) {
            VFLG$sweepFlag = (short) (VFLG$sweepFlag & ~7 | phase >> 4);
            notifyDependents$(VOFF$sweepFlag, phase & ~34);
        }
    }

    public void onReplace$sweepFlag(boolean oldValue, boolean newValue) {
    }

    public ArcTo() {
        this(false);
    }

    public ArcTo(boolean dummy) {
        super(dummy);
    }
}
