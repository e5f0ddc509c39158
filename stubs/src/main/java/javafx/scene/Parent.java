// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A node with children.
package javafx.scene;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

public abstract class Parent extends Node implements FXObject {
    public static int VOFF$children;
    private static int count$$;

    static {
        count$$ = defineVars$(Parent.class, "children");
        VOFF$children = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$children = 1;
    public Sequence<? extends Node> $children = TypeInfo.<Node>getTypeInfo().emptySequence;

    public Sequence<? extends Node> get$children() {
        return $children;
    }

    public Node elem$children(int position) {
        return $children.get(position);
    }

    public void invalidate$children(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$children, startPos, endPos, newLength, phase);
    }

    public Parent() {
        this(false);
    }

    public Parent(boolean dummy) {
        super(dummy);
    }

    /**
     * Does nothing in this stub, so children are never positioned or sized; in the JavaFX runtime
     * a layout pass on a parent lays out the nodes under it.
     */
    public void layout() {
    }

    @Override
    public Sequence<? extends Node> children$() {
        return get$children();
    }
}
