// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A colour at an offset from 0 to 1 along a gradient.
package javafx.scene.paint;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * Holds a gradient stop's offset and colour as runtime variables with getters and change-notifying
 * setters.
 */
public class Stop extends FXBase implements FXObject {
    public static int VOFF$offset;
    public static int VOFF$color;
    private static int count$$;

    static {
        count$$ = defineVars$(Stop.class, "offset", "color");
        VOFF$offset = count$$ - 2;
        VOFF$color = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$offset = 1;
    public float $offset = 0.0F;

    public float get$offset() {
        return $offset;
    }

    public float set$offset(float value) {
        if ((VFLG$offset & 512) != 0) {
            restrictSet$(VFLG$offset);
        }
        float old = $offset;
        short flags = VFLG$offset;
        VFLG$offset |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$offset(97);
            $offset = value;
            invalidate$offset(94);
            onReplace$offset(old, value);
        }
        VFLG$offset = (short) (VFLG$offset & ~7 | 1);
        return $offset;
    }

    public void invalidate$offset(int phase) {
        int state = VFLG$offset & 7;
        if ((state & phase) == state) {
            VFLG$offset = (short) (VFLG$offset & ~7 | phase >> 4);
            notifyDependents$(VOFF$offset, phase & ~34);
        }
    }

    public void onReplace$offset(float oldValue, float newValue) {
    }

    public short VFLG$color = 1;
    /**
     * color starts as null in this stub, while JavaFX gives a Stop black by default.
     */
    public Color $color = null;

    public Color get$color() {
        return $color;
    }

    public Color set$color(Color value) {
        if ((VFLG$color & 512) != 0) {
            restrictSet$(VFLG$color);
        }
        Color old = $color;
        short flags = VFLG$color;
        VFLG$color |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$color(97);
            $color = value;
            invalidate$color(94);
            onReplace$color(old, value);
        }
        VFLG$color = (short) (VFLG$color & ~7 | 1);
        return $color;
    }

    public void invalidate$color(int phase) {
        int state = VFLG$color & 7;
        if ((state & phase) == state) {
            VFLG$color = (short) (VFLG$color & ~7 | phase >> 4);
            notifyDependents$(VOFF$color, phase & ~34);
        }
    }

    public void onReplace$color(Color oldValue, Color newValue) {
    }

    public Stop() {
        this(false);
    }

    public Stop(boolean dummy) {
        super(dummy);
    }
}
