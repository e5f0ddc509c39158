// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A push button; a click runs its action.
package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;

public class Button extends ButtonBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Button.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Button() {
        this(false);
    }

    public Button(boolean dummy) {
        super(dummy);
    }
}
