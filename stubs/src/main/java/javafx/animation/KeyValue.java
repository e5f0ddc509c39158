// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A value a key frame gives its target; value is a function giving the value.
package javafx.animation;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public class KeyValue extends FXBase implements FXObject {
    public static int VOFF$target;
    public static int VOFF$value;
    public static int VOFF$interpolate;
    private static int count$$;

    static {
        count$$ = defineVars$(KeyValue.class, "target", "value", "interpolate");
        VOFF$target = count$$ - 3;
        VOFF$value = count$$ - 2;
        VOFF$interpolate = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$target = 1;
    public KeyValueTarget $target = null;

    public KeyValueTarget get$target() {
        return $target;
    }

    public KeyValueTarget set$target(KeyValueTarget value) {
        if ((VFLG$target & 512) != 0) {
            restrictSet$(VFLG$target);
        }
        KeyValueTarget old = $target;
        short flags = VFLG$target;
        VFLG$target |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$target(97);
            $target = value;
            invalidate$target(94);
            onReplace$target(old, value);
        }
        VFLG$target = (short) (VFLG$target & ~7 | 1);
        return $target;
    }

    public void invalidate$target(int phase) {
        int state = VFLG$target & 7;
        if ((state & phase) == state) {
            VFLG$target = (short) (VFLG$target & ~7 | phase >> 4);
            notifyDependents$(VOFF$target, phase & ~34);
        }
    }

    public void onReplace$target(KeyValueTarget oldValue, KeyValueTarget newValue) {
    }

    public short VFLG$value = 1;
    public Function0<?> $value = null;

    public Function0<?> get$value() {
        return $value;
    }

    public Function0<?> set$value(Function0<?> value) {
        if ((VFLG$value & 512) != 0) {
            restrictSet$(VFLG$value);
        }
        Function0<?> old = $value;
        short flags = VFLG$value;
        VFLG$value |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$value(97);
            $value = value;
            invalidate$value(94);
            onReplace$value(old, value);
        }
        VFLG$value = (short) (VFLG$value & ~7 | 1);
        return $value;
    }

    public void invalidate$value(int phase) {
        int state = VFLG$value & 7;
        if ((state & phase) == state) {
            VFLG$value = (short) (VFLG$value & ~7 | phase >> 4);
            notifyDependents$(VOFF$value, phase & ~34);
        }
    }

    public void onReplace$value(Function0<?> oldValue, Function0<?> newValue) {
    }

    public short VFLG$interpolate = 1;
    public Interpolator $interpolate = null;

    public Interpolator get$interpolate() {
        return $interpolate;
    }

    public Interpolator set$interpolate(Interpolator value) {
        if ((VFLG$interpolate & 512) != 0) {
            restrictSet$(VFLG$interpolate);
        }
        Interpolator old = $interpolate;
        short flags = VFLG$interpolate;
        VFLG$interpolate |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$interpolate(97);
            $interpolate = value;
            invalidate$interpolate(94);
            onReplace$interpolate(old, value);
        }
        VFLG$interpolate = (short) (VFLG$interpolate & ~7 | 1);
        return $interpolate;
    }

    public void invalidate$interpolate(int phase) {
        int state = VFLG$interpolate & 7;
        if ((state & phase) == state) {
            VFLG$interpolate = (short) (VFLG$interpolate & ~7 | phase >> 4);
            notifyDependents$(VOFF$interpolate, phase & ~34);
        }
    }

    public void onReplace$interpolate(Interpolator oldValue, Interpolator newValue) {
    }

    public KeyValue() {
        this(false);
    }

    public KeyValue(boolean dummy) {
        super(dummy);
    }
}
