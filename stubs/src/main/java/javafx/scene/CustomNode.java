// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A node whose children the subclass builds.
package javafx.scene;

import com.sun.javafx.runtime.FXObject;

public abstract class CustomNode extends Parent implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(CustomNode.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public CustomNode() {
        this(false);
    }

    public CustomNode(boolean dummy) {
        super(dummy);
    }
}
