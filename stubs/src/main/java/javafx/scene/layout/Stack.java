// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A container putting all its content at its origin, one node over the other; nodeVPos is kept but not applied.
package javafx.scene.layout;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.Parent;

public class Stack extends Container implements FXObject {
    public static int VOFF$nodeVPos;
    private static int count$$;

    static {
        count$$ = defineVars$(Stack.class, "nodeVPos");
        VOFF$nodeVPos = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$nodeVPos = 1;
    public VPos $nodeVPos = null;

    public VPos get$nodeVPos() {
        return $nodeVPos;
    }

    public VPos set$nodeVPos(VPos value) {
        if ((VFLG$nodeVPos & 512) != 0) {
            restrictSet$(VFLG$nodeVPos);
        }
        VPos old = $nodeVPos;
        short flags = VFLG$nodeVPos;
        VFLG$nodeVPos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$nodeVPos(97);
            $nodeVPos = value;
            invalidate$nodeVPos(94);
            onReplace$nodeVPos(old, value);
        }
        VFLG$nodeVPos = (short) (VFLG$nodeVPos & ~7 | 1);
        return $nodeVPos;
    }

    public void invalidate$nodeVPos(int phase) {
        int state = VFLG$nodeVPos & 7;
        if ((state & phase) == state) {
            VFLG$nodeVPos = (short) (VFLG$nodeVPos & ~7 | phase >> 4);
            notifyDependents$(VOFF$nodeVPos, phase & ~34);
        }
    }

    public void onReplace$nodeVPos(VPos oldValue, VPos newValue) {
    }

    public Stack() {
        this(false);
    }

    public Stack(boolean dummy) {
        super(dummy);
    }

    /** Puts every node at the origin; takes the size of the largest while its own is 0. */
    @Override
    public void layout() {
        float widest = 0.0F;
        float tallest = 0.0F;
        Sequence<? extends Node> content = get$content();
        for (int i = 0; i < content.size(); i++) {
            Node node = content.get(i);
            if (node instanceof Parent) {
                ((Parent) node).layout();
            }
            node.set$layoutX(0.0F);
            node.set$layoutY(0.0F);
            widest = Math.max(widest, extentX$(node));
            tallest = Math.max(tallest, extentY$(node));
        }
        if (get$width() == 0.0F) {
            set$width(widest);
        }
        if (get$height() == 0.0F) {
            set$height(tallest);
        }
    }

    /** How far a node reaches right of its origin: its own width or that of its farthest child. */
    static float extentX$(Node node) {
        float extent = node.width$();
        Sequence<? extends Node> children = node.children$();
        for (int i = 0; i < children.size(); i++) {
            Node child = children.get(i);
            extent = Math.max(extent, child.get$layoutX() + child.get$translateX() + extentX$(child));
        }
        return extent;
    }

    /** How far a node reaches below its origin: its own height or that of its lowest child. */
    static float extentY$(Node node) {
        float extent = node.height$();
        Sequence<? extends Node> children = node.children$();
        for (int i = 0; i < children.size(); i++) {
            Node child = children.get(i);
            extent = Math.max(extent, child.get$layoutY() + child.get$translateY() + extentY$(child));
        }
        return extent;
    }
}
