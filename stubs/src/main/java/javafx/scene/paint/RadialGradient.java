// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A gradient outwards from a centre.
package javafx.scene.paint;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

/**
 * Holds the centre, focus point, radius, proportional flag and stop sequence of a radial gradient
 * as runtime variables, each with a getter, a setter that notifies dependents when the value
 * changes, and invalidate and empty onReplace hooks.
 */
public class RadialGradient extends Paint implements FXObject {
    public static int VOFF$centerX;
    public static int VOFF$centerY;
    public static int VOFF$focusX;
    public static int VOFF$focusY;
    public static int VOFF$radius;
    public static int VOFF$proportional;
    public static int VOFF$stops;
    private static int count$$;

    static {
        count$$ = defineVars$(RadialGradient.class, "centerX", "centerY", "focusX", "focusY", "radius", "proportional", "stops");
        VOFF$centerX = count$$ - 7;
        VOFF$centerY = count$$ - 6;
        VOFF$focusX = count$$ - 5;
        VOFF$focusY = count$$ - 4;
        VOFF$radius = count$$ - 3;
        VOFF$proportional = count$$ - 2;
        VOFF$stops = count$$ - 1;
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

    public short VFLG$focusX = 1;
    public float $focusX = 0.0F;

    public float get$focusX() {
        return $focusX;
    }

    public float set$focusX(float value) {
        if ((VFLG$focusX & 512) != 0) {
            restrictSet$(VFLG$focusX);
        }
        float old = $focusX;
        short flags = VFLG$focusX;
        VFLG$focusX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$focusX(97);
            $focusX = value;
            invalidate$focusX(94);
            onReplace$focusX(old, value);
        }
        VFLG$focusX = (short) (VFLG$focusX & ~7 | 1);
        return $focusX;
    }

    public void invalidate$focusX(int phase) {
        int state = VFLG$focusX & 7;
        if ((state & phase) == state) {
            VFLG$focusX = (short) (VFLG$focusX & ~7 | phase >> 4);
            notifyDependents$(VOFF$focusX, phase & ~34);
        }
    }

    public void onReplace$focusX(float oldValue, float newValue) {
    }

    public short VFLG$focusY = 1;
    public float $focusY = 0.0F;

    public float get$focusY() {
        return $focusY;
    }

    public float set$focusY(float value) {
        if ((VFLG$focusY & 512) != 0) {
            restrictSet$(VFLG$focusY);
        }
        float old = $focusY;
        short flags = VFLG$focusY;
        VFLG$focusY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$focusY(97);
            $focusY = value;
            invalidate$focusY(94);
            onReplace$focusY(old, value);
        }
        VFLG$focusY = (short) (VFLG$focusY & ~7 | 1);
        return $focusY;
    }

    public void invalidate$focusY(int phase) {
        int state = VFLG$focusY & 7;
        if ((state & phase) == state) {
            VFLG$focusY = (short) (VFLG$focusY & ~7 | phase >> 4);
            notifyDependents$(VOFF$focusY, phase & ~34);
        }
    }

    public void onReplace$focusY(float oldValue, float newValue) {
    }

    public short VFLG$radius = 1;
    public float $radius = 1.0F;

    public float get$radius() {
        return $radius;
    }

    public float set$radius(float value) {
        if ((VFLG$radius & 512) != 0) {
            restrictSet$(VFLG$radius);
        }
        float old = $radius;
        short flags = VFLG$radius;
        VFLG$radius |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$radius(97);
            $radius = value;
            invalidate$radius(94);
            onReplace$radius(old, value);
        }
        VFLG$radius = (short) (VFLG$radius & ~7 | 1);
        return $radius;
    }

    public void invalidate$radius(int phase) {
        int state = VFLG$radius & 7;
        if ((state & phase) == state) {
            VFLG$radius = (short) (VFLG$radius & ~7 | phase >> 4);
            notifyDependents$(VOFF$radius, phase & ~34);
        }
    }

    public void onReplace$radius(float oldValue, float newValue) {
    }

    public short VFLG$proportional = 1;
    public boolean $proportional = true;

    public boolean get$proportional() {
        return $proportional;
    }

    public boolean set$proportional(boolean value) {
        if ((VFLG$proportional & 512) != 0) {
            restrictSet$(VFLG$proportional);
        }
        boolean old = $proportional;
        short flags = VFLG$proportional;
        VFLG$proportional |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$proportional(97);
            $proportional = value;
            invalidate$proportional(94);
            onReplace$proportional(old, value);
        }
        VFLG$proportional = (short) (VFLG$proportional & ~7 | 1);
        return $proportional;
    }

    public void invalidate$proportional(int phase) {
        int state = VFLG$proportional & 7;
        if ((state & phase) == state) {
            VFLG$proportional = (short) (VFLG$proportional & ~7 | phase >> 4);
            notifyDependents$(VOFF$proportional, phase & ~34);
        }
    }

    public void onReplace$proportional(boolean oldValue, boolean newValue) {
    }

    public short VFLG$stops = 1;
    /**
     * The stops sequence has a getter, element access and invalidation but no setter in this stub,
     * so nothing can assign stops through it, whereas JavaFX lets scripts assign stops like any
     * other public var.
     */
    public Sequence<? extends Stop> $stops = TypeInfo.<Stop>getTypeInfo().emptySequence;

    public Sequence<? extends Stop> get$stops() {
        return $stops;
    }

    public Stop elem$stops(int position) {
        return $stops.get(position);
    }

    public void invalidate$stops(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$stops, startPos, endPos, newLength, phase);
    }

    public RadialGradient() {
        this(false);
    }

    public RadialGradient(boolean dummy) {
        super(dummy);
    }
}
