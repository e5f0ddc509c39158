// Stand-in for the JavaFX 1.x runtime (served by no registry).
// How a key value moves between frames. Nothing moves in the stand-in; only the named interpolators exist.
package javafx.animation;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public class Interpolator extends FXBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Interpolator.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Interpolator() {
        this(false);
    }

    public Interpolator(boolean dummy) {
        super(dummy);
    }

    private static final Interpolator DISCRETE = new Interpolator(true);
    private static final Interpolator EASEBOTH = new Interpolator(true);

    public static Interpolator get$DISCRETE() {
        return DISCRETE;
    }

    public static Interpolator get$EASEBOTH() {
        return EASEBOTH;
    }
}
