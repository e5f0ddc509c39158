// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A text (or graphic) that cannot be clicked.
package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;

public class Label extends Labeled implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Label.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Label() {
        this(false);
    }

    public Label(boolean dummy) {
        super(dummy);
    }
}
