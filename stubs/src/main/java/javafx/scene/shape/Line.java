// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A straight line between two points.
package javafx.scene.shape;

import com.sun.javafx.runtime.FXObject;

public class Line extends Shape implements FXObject {
    public static int VOFF$startX;
    public static int VOFF$startY;
    public static int VOFF$endX;
    public static int VOFF$endY;
    private static int count$$;

    static {
        count$$ = defineVars$(Line.class, "startX", "startY", "endX", "endY");
        VOFF$startX = count$$ - 4;
        VOFF$startY = count$$ - 3;
        VOFF$endX = count$$ - 2;
        VOFF$endY = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$startX = 1;
    public float $startX = 0.0F;

    public float get$startX() {
        return $startX;
    }

    public float set$startX(float value) {
        if ((VFLG$startX & 512) != 0) {
            restrictSet$(VFLG$startX);
        }
        float old = $startX;
        short flags = VFLG$startX;
        VFLG$startX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$startX(97);
            $startX = value;
            invalidate$startX(94);
            onReplace$startX(old, value);
        }
        VFLG$startX = (short) (VFLG$startX & ~7 | 1);
        return $startX;
    }

    public void invalidate$startX(int phase) {
        int state = VFLG$startX & 7;
        if ((state & phase) == state) {
            VFLG$startX = (short) (VFLG$startX & ~7 | phase >> 4);
            notifyDependents$(VOFF$startX, phase & ~34);
        }
    }

    /**
     * Changing an end point here only stores the value and notifies dependents through the
     * runtime; nothing is drawn, unlike JavaFX, where the on-screen line follows the new
     * coordinates.
     */
    public void onReplace$startX(float oldValue, float newValue) {
    }

    public short VFLG$startY = 1;
    public float $startY = 0.0F;

    public float get$startY() {
        return $startY;
    }

    public float set$startY(float value) {
        if ((VFLG$startY & 512) != 0) {
            restrictSet$(VFLG$startY);
        }
        float old = $startY;
        short flags = VFLG$startY;
        VFLG$startY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$startY(97);
            $startY = value;
            invalidate$startY(94);
            onReplace$startY(old, value);
        }
        VFLG$startY = (short) (VFLG$startY & ~7 | 1);
        return $startY;
    }

    public void invalidate$startY(int phase) {
        int state = VFLG$startY & 7;
        if ((state & phase) == state) {
            VFLG$startY = (short) (VFLG$startY & ~7 | phase >> 4);
            notifyDependents$(VOFF$startY, phase & ~34);
        }
    }

    public void onReplace$startY(float oldValue, float newValue) {
    }

    public short VFLG$endX = 1;
    public float $endX = 0.0F;

    public float get$endX() {
        return $endX;
    }

    public float set$endX(float value) {
        if ((VFLG$endX & 512) != 0) {
            restrictSet$(VFLG$endX);
        }
        float old = $endX;
        short flags = VFLG$endX;
        VFLG$endX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$endX(97);
            $endX = value;
            invalidate$endX(94);
            onReplace$endX(old, value);
        }
        VFLG$endX = (short) (VFLG$endX & ~7 | 1);
        return $endX;
    }

    public void invalidate$endX(int phase) {
        int state = VFLG$endX & 7;
        if ((state & phase) == state) {
            VFLG$endX = (short) (VFLG$endX & ~7 | phase >> 4);
            notifyDependents$(VOFF$endX, phase & ~34);
        }
    }

    public void onReplace$endX(float oldValue, float newValue) {
    }

    public short VFLG$endY = 1;
    public float $endY = 0.0F;

    public float get$endY() {
        return $endY;
    }

    public float set$endY(float value) {
        if ((VFLG$endY & 512) != 0) {
            restrictSet$(VFLG$endY);
        }
        float old = $endY;
        short flags = VFLG$endY;
        VFLG$endY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$endY(97);
            $endY = value;
            invalidate$endY(94);
            onReplace$endY(old, value);
        }
        VFLG$endY = (short) (VFLG$endY & ~7 | 1);
        return $endY;
    }

    public void invalidate$endY(int phase) {
        int state = VFLG$endY & 7;
        if ((state & phase) == state) {
            VFLG$endY = (short) (VFLG$endY & ~7 | phase >> 4);
            notifyDependents$(VOFF$endY, phase & ~34);
        }
    }

    public void onReplace$endY(float oldValue, float newValue) {
    }

    public Line() {
        this(false);
    }

    public Line(boolean dummy) {
        super(dummy);
    }

    @Override
    public float width$() {
        return Math.abs(get$endX() - get$startX());
    }

    @Override
    public float height$() {
        return Math.abs(get$endY() - get$startY());
    }
}
