// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A container whose subclass places the content itself.
package javafx.scene.layout;

import com.sun.javafx.runtime.FXObject;

public class Panel extends Container implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Panel.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Panel() {
        this(false);
    }

    public Panel(boolean dummy) {
        super(dummy);
    }
}
