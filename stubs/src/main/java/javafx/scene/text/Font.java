// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A font: name, size and whether it is made bold.
package javafx.scene.text;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public class Font extends FXBase implements FXObject {
    public static int VOFF$name;
    public static int VOFF$size;
    public static int VOFF$embolden;
    private static int count$$;

    static {
        count$$ = defineVars$(Font.class, "name", "size", "embolden");
        VOFF$name = count$$ - 3;
        VOFF$size = count$$ - 2;
        VOFF$embolden = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$name = 1;
    public String $name = "Default";

    public String get$name() {
        return $name;
    }

    public String set$name(String value) {
        if ((VFLG$name & 512) != 0) {
            restrictSet$(VFLG$name);
        }
        String old = $name;
        short flags = VFLG$name;
        VFLG$name |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$name(97);
            $name = value;
            invalidate$name(94);
            onReplace$name(old, value);
        }
        VFLG$name = (short) (VFLG$name & ~7 | 1);
        return $name;
    }

    public void invalidate$name(int phase) {
        int state = VFLG$name & 7;
        if ((state & phase) == state) {
            VFLG$name = (short) (VFLG$name & ~7 | phase >> 4);
            notifyDependents$(VOFF$name, phase & ~34);
        }
    }

    public void onReplace$name(String oldValue, String newValue) {
    }

    public short VFLG$size = 1;
    public float $size = 12.0F;

    public float get$size() {
        return $size;
    }

    public float set$size(float value) {
        if ((VFLG$size & 512) != 0) {
            restrictSet$(VFLG$size);
        }
        float old = $size;
        short flags = VFLG$size;
        VFLG$size |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$size(97);
            $size = value;
            invalidate$size(94);
            onReplace$size(old, value);
        }
        VFLG$size = (short) (VFLG$size & ~7 | 1);
        return $size;
    }

    public void invalidate$size(int phase) {
        int state = VFLG$size & 7;
        if ((state & phase) == state) {
            VFLG$size = (short) (VFLG$size & ~7 | phase >> 4);
            notifyDependents$(VOFF$size, phase & ~34);
        }
    }

    public void onReplace$size(float oldValue, float newValue) {
    }

    public short VFLG$embolden = 1;
    public boolean $embolden = false;

    public boolean get$embolden() {
        return $embolden;
    }

    public boolean set$embolden(boolean value) {
        if ((VFLG$embolden & 512) != 0) {
            restrictSet$(VFLG$embolden);
        }
        boolean old = $embolden;
        short flags = VFLG$embolden;
        VFLG$embolden |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$embolden(97);
            $embolden = value;
            invalidate$embolden(94);
            onReplace$embolden(old, value);
        }
        VFLG$embolden = (short) (VFLG$embolden & ~7 | 1);
        return $embolden;
    }

    public void invalidate$embolden(int phase) {
        int state = VFLG$embolden & 7;
        if ((state & phase) == state) {
            VFLG$embolden = (short) (VFLG$embolden & ~7 | phase >> 4);
            notifyDependents$(VOFF$embolden, phase & ~34);
        }
    }

    public void onReplace$embolden(boolean oldValue, boolean newValue) {
    }

    public Font() {
        this(false);
    }

    public Font(boolean dummy) {
        super(dummy);
    }
}
