// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A part of an ellipse, given by its centre, radii, start angle and angular length.
package javafx.scene.shape;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;

/**
 * Holds an arc's centre, radii, start angle, angular length and closure type as runtime variables,
 * each with a getter, a setter that notifies dependents when the value changes, and invalidate and
 * empty onReplace hooks, and reports a width and height from the radii alone.
 */
public class Arc extends Shape implements FXObject {
    public static int VOFF$centerX;
    public static int VOFF$centerY;
    public static int VOFF$radiusX;
    public static int VOFF$radiusY;
    public static int VOFF$startAngle;
    public static int VOFF$length;
    public static int VOFF$type;
    private static int count$$;

    static {
        count$$ = defineVars$(Arc.class, "centerX", "centerY", "radiusX", "radiusY", "startAngle", "length", "type");
        VOFF$centerX = count$$ - 7;
        VOFF$centerY = count$$ - 6;
        VOFF$radiusX = count$$ - 5;
        VOFF$radiusY = count$$ - 4;
        VOFF$startAngle = count$$ - 3;
        VOFF$length = count$$ - 2;
        VOFF$type = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$centerX = 1;
    public float $centerX = 0.0F;

    public float get$centerX() {
        return $centerX;
    }

    public float set$centerX(float value) {
        if ((VFLG$centerX & 512) != 0) {
            restrictSet$(VFLG$centerX);
        }
        float old = $centerX;
        short flags = VFLG$centerX;
        VFLG$centerX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$centerX(97);
            $centerX = value;
            invalidate$centerX(94);
            onReplace$centerX(old, value);
        }
        VFLG$centerX = (short) (VFLG$centerX & ~7 | 1);
        return $centerX;
    }

    public void invalidate$centerX(int phase) {
        int state = VFLG$centerX & 7;
        if ((state & phase) == state) {
            VFLG$centerX = (short) (VFLG$centerX & ~7 | phase >> 4);
            notifyDependents$(VOFF$centerX, phase & ~34);
        }
    }

    public void onReplace$centerX(float oldValue, float newValue) {
    }

    public short VFLG$centerY = 1;
    public float $centerY = 0.0F;

    public float get$centerY() {
        return $centerY;
    }

    public float set$centerY(float value) {
        if ((VFLG$centerY & 512) != 0) {
            restrictSet$(VFLG$centerY);
        }
        float old = $centerY;
        short flags = VFLG$centerY;
        VFLG$centerY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$centerY(97);
            $centerY = value;
            invalidate$centerY(94);
            onReplace$centerY(old, value);
        }
        VFLG$centerY = (short) (VFLG$centerY & ~7 | 1);
        return $centerY;
    }

    public void invalidate$centerY(int phase) {
        int state = VFLG$centerY & 7;
        if ((state & phase) == state) {
            VFLG$centerY = (short) (VFLG$centerY & ~7 | phase >> 4);
            notifyDependents$(VOFF$centerY, phase & ~34);
        }
    }

    public void onReplace$centerY(float oldValue, float newValue) {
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

    public short VFLG$startAngle = 1;
    public float $startAngle = 0.0F;

    public float get$startAngle() {
        return $startAngle;
    }

    public float set$startAngle(float value) {
        if ((VFLG$startAngle & 512) != 0) {
            restrictSet$(VFLG$startAngle);
        }
        float old = $startAngle;
        short flags = VFLG$startAngle;
        VFLG$startAngle |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$startAngle(97);
            $startAngle = value;
            invalidate$startAngle(94);
            onReplace$startAngle(old, value);
        }
        VFLG$startAngle = (short) (VFLG$startAngle & ~7 | 1);
        return $startAngle;
    }

    public void invalidate$startAngle(int phase) {
        int state = VFLG$startAngle & 7;
        if ((state & phase) == state) {
            VFLG$startAngle = (short) (VFLG$startAngle & ~7 | phase >> 4);
            notifyDependents$(VOFF$startAngle, phase & ~34);
        }
    }

    public void onReplace$startAngle(float oldValue, float newValue) {
    }

    public short VFLG$length = 1;
    public float $length = 0.0F;

    public float get$length() {
        return $length;
    }

    public float set$length(float value) {
        if ((VFLG$length & 512) != 0) {
            restrictSet$(VFLG$length);
        }
        float old = $length;
        short flags = VFLG$length;
        VFLG$length |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$length(97);
            $length = value;
            invalidate$length(94);
            onReplace$length(old, value);
        }
        VFLG$length = (short) (VFLG$length & ~7 | 1);
        return $length;
    }

    public void invalidate$length(int phase) {
        int state = VFLG$length & 7;
        if ((state & phase) == state) {
            VFLG$length = (short) (VFLG$length & ~7 | phase >> 4);
            notifyDependents$(VOFF$length, phase & ~34);
        }
    }

    public void onReplace$length(float oldValue, float newValue) {
    }

    public short VFLG$type = 1;
    /**
     * type starts as null in this stub, while JavaFX gives an Arc ArcType.OPEN by default.
     */
    public ArcType $type = null;

    public ArcType get$type() {
        return $type;
    }

    public ArcType set$type(ArcType value) {
        if ((VFLG$type & 512) != 0) {
            restrictSet$(VFLG$type);
        }
        ArcType old = $type;
        short flags = VFLG$type;
        VFLG$type |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$type(97);
            $type = value;
            invalidate$type(94);
            onReplace$type(old, value);
        }
        VFLG$type = (short) (VFLG$type & ~7 | 1);
        return $type;
    }

    public void invalidate$type(int phase) {
        int state = VFLG$type & 7;
        if ((state & phase) == state) {
            VFLG$type = (short) (VFLG$type & ~7 | phase >> 4);
            notifyDependents$(VOFF$type, phase & ~34);
        }
    }

    public void onReplace$type(ArcType oldValue, ArcType newValue) {
    }

    public Arc() {
        this(false);
    }

    public Arc(boolean dummy) {
        super(dummy);
    }

    @Override
    public float width$() {
        // Returns twice radiusX, the width of the whole ellipse, whatever startAngle and length
        // are; in JavaFX an arc's bounds cover only the drawn part, so an arc of radiusX 10 from 0
        // to 90 degrees is about 10 wide there, not 20.
        return 2 * get$radiusX();
    }

    @Override
    public float height$() {
        // Likewise twice radiusY, the whole ellipse's height, regardless of startAngle and length.
        return 2 * get$radiusY();
    }
}
