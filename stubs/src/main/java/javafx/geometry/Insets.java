// Stand-in for the JavaFX 1.x runtime (served by no registry).
// Space around a node: top, right, bottom, left.
package javafx.geometry;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * Holds four float vars, top, right, bottom and left, all starting at 0. Each setter sets bits 8
 * and 16 of its flag short. If the value differs, or bit 16 was still clear, it sends two
 * invalidation passes around the store: 97 reaches dependents as phase 65, and 94 as phase 92.
 * Afterwards the low three flag bits go back to 1.
 */
public class Insets extends FXBase implements FXObject {
    public static int VOFF$top;
    public static int VOFF$right;
    public static int VOFF$bottom;
    public static int VOFF$left;
    private static int count$$;

    static {
        count$$ = defineVars$(Insets.class, "top", "right", "bottom", "left");
        VOFF$top = count$$ - 4;
        VOFF$right = count$$ - 3;
        VOFF$bottom = count$$ - 2;
        VOFF$left = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$top = 1;
    public float $top = 0.0F;

    public float get$top() {
        return $top;
    }

    public float set$top(float value) {
        if ((VFLG$top & 512) != 0) {
            restrictSet$(VFLG$top);
        }
        float old = $top;
        short flags = VFLG$top;
        VFLG$top |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$top(97);
            $top = value;
            invalidate$top(94);
            onReplace$top(old, value);
        }
        VFLG$top = (short) (VFLG$top & ~7 | 1);
        return $top;
    }

    public void invalidate$top(int phase) {
        int state = VFLG$top & 7;
        if ((state & phase) == state) {
            VFLG$top = (short) (VFLG$top & ~7 | phase >> 4);
            notifyDependents$(VOFF$top, phase & ~34);
        }
    }

    public void onReplace$top(float oldValue, float newValue) {
    }

    public short VFLG$right = 1;
    public float $right = 0.0F;

    public float get$right() {
        return $right;
    }

    public float set$right(float value) {
        if ((VFLG$right & 512) != 0) {
            restrictSet$(VFLG$right);
        }
        float old = $right;
        short flags = VFLG$right;
        VFLG$right |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$right(97);
            $right = value;
            invalidate$right(94);
            onReplace$right(old, value);
        }
        VFLG$right = (short) (VFLG$right & ~7 | 1);
        return $right;
    }

    public void invalidate$right(int phase) {
        int state = VFLG$right & 7;
        if ((state & phase) == state) {
            VFLG$right = (short) (VFLG$right & ~7 | phase >> 4);
            notifyDependents$(VOFF$right, phase & ~34);
        }
    }

    public void onReplace$right(float oldValue, float newValue) {
    }

    public short VFLG$bottom = 1;
    public float $bottom = 0.0F;

    public float get$bottom() {
        return $bottom;
    }

    public float set$bottom(float value) {
        if ((VFLG$bottom & 512) != 0) {
            restrictSet$(VFLG$bottom);
        }
        float old = $bottom;
        short flags = VFLG$bottom;
        VFLG$bottom |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$bottom(97);
            $bottom = value;
            invalidate$bottom(94);
            onReplace$bottom(old, value);
        }
        VFLG$bottom = (short) (VFLG$bottom & ~7 | 1);
        return $bottom;
    }

    public void invalidate$bottom(int phase) {
        int state = VFLG$bottom & 7;
        if ((state & phase) == state) {
            VFLG$bottom = (short) (VFLG$bottom & ~7 | phase >> 4);
            notifyDependents$(VOFF$bottom, phase & ~34);
        }
    }

    public void onReplace$bottom(float oldValue, float newValue) {
    }

    public short VFLG$left = 1;
    public float $left = 0.0F;

    public float get$left() {
        return $left;
    }

    public float set$left(float value) {
        if ((VFLG$left & 512) != 0) {
            restrictSet$(VFLG$left);
        }
        float old = $left;
        short flags = VFLG$left;
        VFLG$left |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$left(97);
            $left = value;
            invalidate$left(94);
            onReplace$left(old, value);
        }
        VFLG$left = (short) (VFLG$left & ~7 | 1);
        return $left;
    }

    public void invalidate$left(int phase) {
        int state = VFLG$left & 7;
        if ((state & phase) == state) {
            VFLG$left = (short) (VFLG$left & ~7 | phase >> 4);
            notifyDependents$(VOFF$left, phase & ~34);
        }
    }

    public void onReplace$left(float oldValue, float newValue) {
    }

    public Insets() {
        this(false);
    }

    public Insets(boolean dummy) {
        super(dummy);
    }
}
