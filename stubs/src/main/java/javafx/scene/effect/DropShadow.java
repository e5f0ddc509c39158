// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A shadow behind a node.
package javafx.scene.effect;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import javafx.scene.paint.Color;

public class DropShadow extends Effect implements FXObject {
    public static int VOFF$color;
    public static int VOFF$input;
    public static int VOFF$offsetX;
    public static int VOFF$offsetY;
    public static int VOFF$radius;
    public static int VOFF$spread;
    private static int count$$;

    static {
        count$$ = defineVars$(DropShadow.class, "color", "input", "offsetX", "offsetY", "radius", "spread");
        VOFF$color = count$$ - 6;
        VOFF$input = count$$ - 5;
        VOFF$offsetX = count$$ - 4;
        VOFF$offsetY = count$$ - 3;
        VOFF$radius = count$$ - 2;
        VOFF$spread = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$color = 1;
    /**
     * Null by default in this stub, unlike JavaFX, where a DropShadow's color starts as black.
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

    public short VFLG$input = 1;
    public Effect $input = null;

    public Effect get$input() {
        return $input;
    }

    public Effect set$input(Effect value) {
        if ((VFLG$input & 512) != 0) {
            restrictSet$(VFLG$input);
        }
        Effect old = $input;
        short flags = VFLG$input;
        VFLG$input |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$input(97);
            $input = value;
            invalidate$input(94);
            onReplace$input(old, value);
        }
        VFLG$input = (short) (VFLG$input & ~7 | 1);
        return $input;
    }

    public void invalidate$input(int phase) {
        int state = VFLG$input & 7;
        if ((state & phase) == state) {
            VFLG$input = (short) (VFLG$input & ~7 | phase >> 4);
            notifyDependents$(VOFF$input, phase & ~34);
        }
    }

    public void onReplace$input(Effect oldValue, Effect newValue) {
    }

    public short VFLG$offsetX = 1;
    public float $offsetX = 0.0F;

    public float get$offsetX() {
        return $offsetX;
    }

    public float set$offsetX(float value) {
        if ((VFLG$offsetX & 512) != 0) {
            restrictSet$(VFLG$offsetX);
        }
        float old = $offsetX;
        short flags = VFLG$offsetX;
        VFLG$offsetX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$offsetX(97);
            $offsetX = value;
            invalidate$offsetX(94);
            onReplace$offsetX(old, value);
        }
        VFLG$offsetX = (short) (VFLG$offsetX & ~7 | 1);
        return $offsetX;
    }

    public void invalidate$offsetX(int phase) {
        int state = VFLG$offsetX & 7;
        if ((state & phase) == state) {
            VFLG$offsetX = (short) (VFLG$offsetX & ~7 | phase >> 4);
            notifyDependents$(VOFF$offsetX, phase & ~34);
        }
    }

    public void onReplace$offsetX(float oldValue, float newValue) {
    }

    public short VFLG$offsetY = 1;
    public float $offsetY = 0.0F;

    public float get$offsetY() {
        return $offsetY;
    }

    public float set$offsetY(float value) {
        if ((VFLG$offsetY & 512) != 0) {
            restrictSet$(VFLG$offsetY);
        }
        float old = $offsetY;
        short flags = VFLG$offsetY;
        VFLG$offsetY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$offsetY(97);
            $offsetY = value;
            invalidate$offsetY(94);
            onReplace$offsetY(old, value);
        }
        VFLG$offsetY = (short) (VFLG$offsetY & ~7 | 1);
        return $offsetY;
    }

    public void invalidate$offsetY(int phase) {
        int state = VFLG$offsetY & 7;
        if ((state & phase) == state) {
            VFLG$offsetY = (short) (VFLG$offsetY & ~7 | phase >> 4);
            notifyDependents$(VOFF$offsetY, phase & ~34);
        }
    }

    public void onReplace$offsetY(float oldValue, float newValue) {
    }

    public short VFLG$radius = 1;
    public float $radius = 10.0F;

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

    public short VFLG$spread = 1;
    public float $spread = 0.0F;

    public float get$spread() {
        return $spread;
    }

    public float set$spread(float value) {
        if ((VFLG$spread & 512) != 0) {
            restrictSet$(VFLG$spread);
        }
        float old = $spread;
        short flags = VFLG$spread;
        VFLG$spread |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$spread(97);
            $spread = value;
            invalidate$spread(94);
            onReplace$spread(old, value);
        }
        VFLG$spread = (short) (VFLG$spread & ~7 | 1);
        return $spread;
    }

    public void invalidate$spread(int phase) {
        int state = VFLG$spread & 7;
        if ((state & phase) == state) {
            VFLG$spread = (short) (VFLG$spread & ~7 | phase >> 4);
            notifyDependents$(VOFF$spread, phase & ~34);
        }
    }

    public void onReplace$spread(float oldValue, float newValue) {
    }

    public DropShadow() {
        this(false);
    }

    public DropShadow(boolean dummy) {
        super(dummy);
    }
}
