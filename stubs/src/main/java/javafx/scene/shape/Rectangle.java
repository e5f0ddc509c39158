// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A rectangle, with optionally rounded corners.
package javafx.scene.shape;

import com.sun.javafx.runtime.FXObject;

public class Rectangle extends Shape implements FXObject {
    public static int VOFF$x;
    public static int VOFF$y;
    public static int VOFF$width;
    public static int VOFF$height;
    public static int VOFF$arcWidth;
    public static int VOFF$arcHeight;
    private static int count$$;

    static {
        count$$ = defineVars$(Rectangle.class, "x", "y", "width", "height", "arcWidth", "arcHeight");
        VOFF$x = count$$ - 6;
        VOFF$y = count$$ - 5;
        VOFF$width = count$$ - 4;
        VOFF$height = count$$ - 3;
        VOFF$arcWidth = count$$ - 2;
        VOFF$arcHeight = count$$ - 1;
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

    /**
     * Empty in this stub, so a new x, y, size or corner arc is only stored and passed to
     * dependents; unlike JavaFX, nothing is redrawn.
     */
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

    public short VFLG$width = 1;
    public float $width = 0.0F;

    public float get$width() {
        return $width;
    }

    public float set$width(float value) {
        if ((VFLG$width & 512) != 0) {
            restrictSet$(VFLG$width);
        }
        float old = $width;
        short flags = VFLG$width;
        VFLG$width |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$width(97);
            $width = value;
            invalidate$width(94);
            onReplace$width(old, value);
        }
        VFLG$width = (short) (VFLG$width & ~7 | 1);
        return $width;
    }

    public void invalidate$width(int phase) {
        int state = VFLG$width & 7;
        if ((state & phase) == state) {
            VFLG$width = (short) (VFLG$width & ~7 | phase >> 4);
            notifyDependents$(VOFF$width, phase & ~34);
        }
    }

    public void onReplace$width(float oldValue, float newValue) {
    }

    public short VFLG$height = 1;
    public float $height = 0.0F;

    public float get$height() {
        return $height;
    }

    public float set$height(float value) {
        if ((VFLG$height & 512) != 0) {
            restrictSet$(VFLG$height);
        }
        float old = $height;
        short flags = VFLG$height;
        VFLG$height |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$height(97);
            $height = value;
            invalidate$height(94);
            onReplace$height(old, value);
        }
        VFLG$height = (short) (VFLG$height & ~7 | 1);
        return $height;
    }

    public void invalidate$height(int phase) {
        int state = VFLG$height & 7;
        if ((state & phase) == state) {
            VFLG$height = (short) (VFLG$height & ~7 | phase >> 4);
            notifyDependents$(VOFF$height, phase & ~34);
        }
    }

    public void onReplace$height(float oldValue, float newValue) {
    }

    public short VFLG$arcWidth = 1;
    public float $arcWidth = 0.0F;

    public float get$arcWidth() {
        return $arcWidth;
    }

    public float set$arcWidth(float value) {
        if ((VFLG$arcWidth & 512) != 0) {
            restrictSet$(VFLG$arcWidth);
        }
        float old = $arcWidth;
        short flags = VFLG$arcWidth;
        VFLG$arcWidth |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$arcWidth(97);
            $arcWidth = value;
            invalidate$arcWidth(94);
            onReplace$arcWidth(old, value);
        }
        VFLG$arcWidth = (short) (VFLG$arcWidth & ~7 | 1);
        return $arcWidth;
    }

    public void invalidate$arcWidth(int phase) {
        int state = VFLG$arcWidth & 7;
        if ((state & phase) == state) {
            VFLG$arcWidth = (short) (VFLG$arcWidth & ~7 | phase >> 4);
            notifyDependents$(VOFF$arcWidth, phase & ~34);
        }
    }

    public void onReplace$arcWidth(float oldValue, float newValue) {
    }

    public short VFLG$arcHeight = 1;
    public float $arcHeight = 0.0F;

    public float get$arcHeight() {
        return $arcHeight;
    }

    public float set$arcHeight(float value) {
        if ((VFLG$arcHeight & 512) != 0) {
            restrictSet$(VFLG$arcHeight);
        }
        float old = $arcHeight;
        short flags = VFLG$arcHeight;
        VFLG$arcHeight |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$arcHeight(97);
            $arcHeight = value;
            invalidate$arcHeight(94);
            onReplace$arcHeight(old, value);
        }
        VFLG$arcHeight = (short) (VFLG$arcHeight & ~7 | 1);
        return $arcHeight;
    }

    public void invalidate$arcHeight(int phase) {
        int state = VFLG$arcHeight & 7;
        if ((state & phase) == state) {
            VFLG$arcHeight = (short) (VFLG$arcHeight & ~7 | phase >> 4);
            notifyDependents$(VOFF$arcHeight, phase & ~34);
        }
    }

    public void onReplace$arcHeight(float oldValue, float newValue) {
    }

    public Rectangle() {
        this(false);
    }

    public Rectangle(boolean dummy) {
        super(dummy);
    }

    @Override
    public float width$() {
        return get$width();
    }

    @Override
    public float height$() {
        return get$height();
    }
}
