// Stand-in for the JavaFX 1.x runtime (served by no registry).
// One step of a Path.
package javafx.scene.shape;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public abstract class PathElement extends FXBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(PathElement.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public PathElement() {
        this(false);
    }

    public PathElement(boolean dummy) {
        super(dummy);
    }
}
