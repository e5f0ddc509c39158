// Stand-in for the JavaFX 1.x runtime (served by no registry).
// Changes the brightness, contrast, hue and saturation of a node.
package javafx.scene.effect;

import com.sun.javafx.runtime.FXObject;

/**
 * Keeps the four adjustments as plain variables with change notification only. Unlike the JavaFX
 * class, which also takes an input effect to adjust, this stub has no input variable.
 */
public class ColorAdjust extends Effect implements FXObject {
    public static int VOFF$brightness;
    public static int VOFF$contrast;
    public static int VOFF$hue;
    public static int VOFF$saturation;
    private static int count$$;

    static {
        count$$ = defineVars$(ColorAdjust.class, "brightness", "contrast", "hue", "saturation");
        VOFF$brightness = count$$ - 4;
        VOFF$contrast = count$$ - 3;
        VOFF$hue = count$$ - 2;
        VOFF$saturation = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$brightness = 1;
    public float $brightness = 0.0F;

    public float get$brightness() {
        return $brightness;
    }

    public float set$brightness(float value) {
        if ((VFLG$brightness & 512) != 0) {
            restrictSet$(VFLG$brightness);
        }
        float old = $brightness;
        short flags = VFLG$brightness;
        VFLG$brightness |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$brightness(97);
            $brightness = value;
            invalidate$brightness(94);
            onReplace$brightness(old, value);
        }
        VFLG$brightness = (short) (VFLG$brightness & ~7 | 1);
        return $brightness;
    }

    public void invalidate$brightness(int phase) {
        int state = VFLG$brightness & 7;
        if ((state & phase) == state) {
            VFLG$brightness = (short) (VFLG$brightness & ~7 | phase >> 4);
            notifyDependents$(VOFF$brightness, phase & ~34);
        }
    }

    public void onReplace$brightness(float oldValue, float newValue) {
    }

    public short VFLG$contrast = 1;
    public float $contrast = 1.0F;

    public float get$contrast() {
        return $contrast;
    }

    public float set$contrast(float value) {
        if ((VFLG$contrast & 512) != 0) {
            restrictSet$(VFLG$contrast);
        }
        float old = $contrast;
        short flags = VFLG$contrast;
        VFLG$contrast |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$contrast(97);
            $contrast = value;
            invalidate$contrast(94);
            onReplace$contrast(old, value);
        }
        VFLG$contrast = (short) (VFLG$contrast & ~7 | 1);
        return $contrast;
    }

    public void invalidate$contrast(int phase) {
        int state = VFLG$contrast & 7;
        if ((state & phase) == state) {
            VFLG$contrast = (short) (VFLG$contrast & ~7 | phase >> 4);
            notifyDependents$(VOFF$contrast, phase & ~34);
        }
    }

    public void onReplace$contrast(float oldValue, float newValue) {
    }

    public short VFLG$hue = 1;
    public float $hue = 0.0F;

    public float get$hue() {
        return $hue;
    }

    public float set$hue(float value) {
        if ((VFLG$hue & 512) != 0) {
            restrictSet$(VFLG$hue);
        }
        float old = $hue;
        short flags = VFLG$hue;
        VFLG$hue |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$hue(97);
            $hue = value;
            invalidate$hue(94);
            onReplace$hue(old, value);
        }
        VFLG$hue = (short) (VFLG$hue & ~7 | 1);
        return $hue;
    }

    public void invalidate$hue(int phase) {
        int state = VFLG$hue & 7;
        if ((state & phase) == state) {
            VFLG$hue = (short) (VFLG$hue & ~7 | phase >> 4);
            notifyDependents$(VOFF$hue, phase & ~34);
        }
    }

    public void onReplace$hue(float oldValue, float newValue) {
    }

    public short VFLG$saturation = 1;
    public float $saturation = 0.0F;

    public float get$saturation() {
        return $saturation;
    }

    public float set$saturation(float value) {
        if ((VFLG$saturation & 512) != 0) {
            restrictSet$(VFLG$saturation);
        }
        float old = $saturation;
        short flags = VFLG$saturation;
        VFLG$saturation |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$saturation(97);
            $saturation = value;
            invalidate$saturation(94);
            onReplace$saturation(old, value);
        }
        VFLG$saturation = (short) (VFLG$saturation & ~7 | 1);
        return $saturation;
    }

    public void invalidate$saturation(int phase) {
        int state = VFLG$saturation & 7;
        if ((state & phase) == state) {
            VFLG$saturation = (short) (VFLG$saturation & ~7 | phase >> 4);
            notifyDependents$(VOFF$saturation, phase & ~34);
        }
    }

    public void onReplace$saturation(float oldValue, float newValue) {
    }

    public ColorAdjust() {
        this(false);
    }

    public ColorAdjust(boolean dummy) {
        super(dummy);
    }
}
