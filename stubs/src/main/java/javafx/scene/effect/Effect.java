// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A visual effect on a node.
package javafx.scene.effect;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public abstract class Effect extends FXBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Effect.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Effect() {
        this(false);
    }

    public Effect(boolean dummy) {
        super(dummy);
    }
}
