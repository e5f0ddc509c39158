// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A rectangle given by its corner and size.
package javafx.geometry;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public class Rectangle2D extends FXBase implements FXObject {
    public static int VOFF$minX;
    public static int VOFF$minY;
    public static int VOFF$width;
    public static int VOFF$height;
    private static int count$$;

    static {
        count$$ = defineVars$(Rectangle2D.class, "minX", "minY", "width", "height");
        VOFF$minX = count$$ - 4;
        VOFF$minY = count$$ - 3;
        VOFF$width = count$$ - 2;
        VOFF$height = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$minX = 1;
    public float $minX = 0.0F;

    public float get$minX() {
        return $minX;
    }

    public float set$minX(float value) {
        if ((VFLG$minX & 512) != 0) {
            restrictSet$(VFLG$minX);
        }
        float old = $minX;
        short flags = VFLG$minX;
        VFLG$minX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$minX(97);
            $minX = value;
            invalidate$minX(94);
            onReplace$minX(old, value);
        }
        VFLG$minX = (short) (VFLG$minX & ~7 | 1);
        return $minX;
    }

    public void invalidate$minX(int phase) {
        int state = VFLG$minX & 7;
        if ((state & phase) == state) {
            VFLG$minX = (short) (VFLG$minX & ~7 | phase >> 4);
            notifyDependents$(VOFF$minX, phase & ~34);
        }
    }

    public void onReplace$minX(float oldValue, float newValue) {
    }

    public short VFLG$minY = 1;
    public float $minY = 0.0F;

    public float get$minY() {
        return $minY;
    }

    public float set$minY(float value) {
        if ((VFLG$minY & 512) != 0) {
            restrictSet$(VFLG$minY);
        }
        float old = $minY;
        short flags = VFLG$minY;
        VFLG$minY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$minY(97);
            $minY = value;
            invalidate$minY(94);
            onReplace$minY(old, value);
        }
        VFLG$minY = (short) (VFLG$minY & ~7 | 1);
        return $minY;
    }

    public void invalidate$minY(int phase) {
        int state = VFLG$minY & 7;
        if ((state & phase) == state) {
            VFLG$minY = (short) (VFLG$minY & ~7 | phase >> 4);
            notifyDependents$(VOFF$minY, phase & ~34);
        }
    }

    public void onReplace$minY(float oldValue, float newValue) {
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

    public Rectangle2D() {
        this(false);
    }

    public Rectangle2D(boolean dummy) {
        super(dummy);
    }

    /**
     * Coordinates arrive as ints, and both edges count as inside. With minX 10 and width 5, every
     * x from 10 through 15 passes. JavaFX's contains takes fractional coordinates.
     */
    public boolean contains(int x, int y) {
        return x >= get$minX() && x <= get$minX() + get$width() && y >= get$minY() && y <= get$minY() + get$height();
    }
}
