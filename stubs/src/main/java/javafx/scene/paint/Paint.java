// Stand-in for the JavaFX 1.x runtime (served by no registry).
// What a shape or scene is filled with.
package javafx.scene.paint;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public abstract class Paint extends FXBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Paint.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Paint() {
        this(false);
    }

    public Paint(boolean dummy) {
        super(dummy);
    }
}
