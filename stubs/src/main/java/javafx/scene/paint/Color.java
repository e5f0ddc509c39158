// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A colour given by red, green, blue and opacity from 0 to 1, and the named colours the project uses.
package javafx.scene.paint;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * This stub offers only seven named colours, while JavaFX Color has the full set of standard named
 * colours. Project code that uses any other name will not compile against this stub.
 */
public class Color extends Paint implements FXObject {
    public static int VOFF$red;
    public static int VOFF$green;
    public static int VOFF$blue;
    public static int VOFF$opacity;
    private static int count$$;

    static {
        count$$ = defineVars$(Color.class, "red", "green", "blue", "opacity");
        VOFF$red = count$$ - 4;
        VOFF$green = count$$ - 3;
        VOFF$blue = count$$ - 2;
        VOFF$opacity = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$red = 1;
    public float $red = 0.0F;

    public float get$red() {
        return $red;
    }

    public float set$red(float value) {
        if ((VFLG$red & 512) != 0) {
            restrictSet$(VFLG$red);
        }
        float old = $red;
        short flags = VFLG$red;
        VFLG$red |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$red(97);
            $red = value;
            invalidate$red(94);
            onReplace$red(old, value);
        }
        VFLG$red = (short) (VFLG$red & ~7 | 1);
        return $red;
    }

    public void invalidate$red(int phase) {
        int state = VFLG$red & 7;
        if ((state & phase) == state) {
            VFLG$red = (short) (VFLG$red & ~7 | phase >> 4);
            notifyDependents$(VOFF$red, phase & ~34);
        }
    }

    public void onReplace$red(float oldValue, float newValue) {
    }

    public short VFLG$green = 1;
    public float $green = 0.0F;

    public float get$green() {
        return $green;
    }

    public float set$green(float value) {
        if ((VFLG$green & 512) != 0) {
            restrictSet$(VFLG$green);
        }
        float old = $green;
        short flags = VFLG$green;
        VFLG$green |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$green(97);
            $green = value;
            invalidate$green(94);
            onReplace$green(old, value);
        }
        VFLG$green = (short) (VFLG$green & ~7 | 1);
        return $green;
    }

    public void invalidate$green(int phase) {
        int state = VFLG$green & 7;
        if ((state & phase) == state) {
            VFLG$green = (short) (VFLG$green & ~7 | phase >> 4);
            notifyDependents$(VOFF$green, phase & ~34);
        }
    }

    public void onReplace$green(float oldValue, float newValue) {
    }

    public short VFLG$blue = 1;
    public float $blue = 0.0F;

    public float get$blue() {
        return $blue;
    }

    public float set$blue(float value) {
        if ((VFLG$blue & 512) != 0) {
            restrictSet$(VFLG$blue);
        }
        float old = $blue;
        short flags = VFLG$blue;
        VFLG$blue |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$blue(97);
            $blue = value;
            invalidate$blue(94);
            onReplace$blue(old, value);
        }
        VFLG$blue = (short) (VFLG$blue & ~7 | 1);
        return $blue;
    }

    public void invalidate$blue(int phase) {
        int state = VFLG$blue & 7;
        if ((state & phase) == state) {
            VFLG$blue = (short) (VFLG$blue & ~7 | phase >> 4);
            notifyDependents$(VOFF$blue, phase & ~34);
        }
    }

    public void onReplace$blue(float oldValue, float newValue) {
    }

    public short VFLG$opacity = 1;
    public float $opacity = 1.0F;

    public float get$opacity() {
        return $opacity;
    }

    public float set$opacity(float value) {
        if ((VFLG$opacity & 512) != 0) {
            restrictSet$(VFLG$opacity);
        }
        float old = $opacity;
        short flags = VFLG$opacity;
        VFLG$opacity |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$opacity(97);
            $opacity = value;
            invalidate$opacity(94);
            onReplace$opacity(old, value);
        }
        VFLG$opacity = (short) (VFLG$opacity & ~7 | 1);
        return $opacity;
    }

    public void invalidate$opacity(int phase) {
        int state = VFLG$opacity & 7;
        if ((state & phase) == state) {
            VFLG$opacity = (short) (VFLG$opacity & ~7 | phase >> 4);
            notifyDependents$(VOFF$opacity, phase & ~34);
        }
    }

    public void onReplace$opacity(float oldValue, float newValue) {
    }

    public Color() {
        this(false);
    }

    public Color(boolean dummy) {
        super(dummy);
    }

    /** The script object holding the named colours that project code depends on. */
    public static FXBase $script$javafx$scene$paint$Color$ = new Color$Script();

    private static final Color DARKGRAY = rgb(169, 169, 169);
    private static final Color GRAY = rgb(128, 128, 128);
    private static final Color LIGHTGRAY = rgb(211, 211, 211);
    private static final Color YELLOW = rgb(255, 255, 0);

    public static Color rgb(int red, int green, int blue) {
        return rgb(red, green, blue, 1.0F);
    }

    public static Color rgb(int red, int green, int blue, float opacity) {
        Color color = new Color(true);
        color.set$red(red / 255.0F);
        color.set$green(green / 255.0F);
        color.set$blue(blue / 255.0F);
        color.set$opacity(opacity);
        return color;
    }

    public static Color get$BLACK() {
        return ((Color$Script) $script$javafx$scene$paint$Color$).get$BLACK();
    }

    public static Color get$DARKGRAY() {
        return DARKGRAY;
    }

    public static Color get$GRAY() {
        return GRAY;
    }

    public static Color get$LIGHTGRAY() {
        return LIGHTGRAY;
    }

    public static Color get$LIGHTYELLOW() {
        return ((Color$Script) $script$javafx$scene$paint$Color$).get$LIGHTYELLOW();
    }

    public static Color get$WHITE() {
        return ((Color$Script) $script$javafx$scene$paint$Color$).get$WHITE();
    }

    public static Color get$YELLOW() {
        return YELLOW;
    }

    /** The script vars of Color that project code registers as dependency sources. */
    public static class Color$Script extends FXBase implements FXObject {
        public static int VOFF$BLACK;
        public static int VOFF$LIGHTYELLOW;
        public static int VOFF$WHITE;
        private static int count$$;

        static {
            count$$ = defineVars$(Color$Script.class, "BLACK", "LIGHTYELLOW", "WHITE");
            VOFF$BLACK = count$$ - 3;
            VOFF$LIGHTYELLOW = count$$ - 2;
            VOFF$WHITE = count$$ - 1;
        }

        public static int VCNT$() {
            return count$$;
        }

        public short VFLG$BLACK = 1;
        public Color $BLACK = rgb(0, 0, 0);

        public Color get$BLACK() {
            return $BLACK;
        }

        public short VFLG$LIGHTYELLOW = 1;
        public Color $LIGHTYELLOW = rgb(255, 255, 224);

        public Color get$LIGHTYELLOW() {
            return $LIGHTYELLOW;
        }

        public short VFLG$WHITE = 1;
        public Color $WHITE = rgb(255, 255, 255);

        public Color get$WHITE() {
            return $WHITE;
        }
    }
}
