// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A container placing its content left to right; nodeVPos is kept but not applied.
package javafx.scene.layout;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.Parent;

/**
 * Lays content out left to right, with spacing between nodes and every node at layoutY 0. Unlike
 * the JavaFX HBox, it never aligns nodes by nodeVPos or by a node's layoutInfo, and it never
 * resizes a node. It fills in its own width and height only while they are still 0.
 */
public class HBox extends Container implements FXObject {
    public static int VOFF$nodeVPos;
    public static int VOFF$spacing;
    private static int count$$;

    static {
        count$$ = defineVars$(HBox.class, "nodeVPos", "spacing");
        VOFF$nodeVPos = count$$ - 2;
        VOFF$spacing = count$$ - 1;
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

    public short VFLG$spacing = 1;
    public float $spacing = 0.0F;

    public float get$spacing() {
        return $spacing;
    }

    public float set$spacing(float value) {
        if ((VFLG$spacing & 512) != 0) {
            restrictSet$(VFLG$spacing);
        }
        float old = $spacing;
        short flags = VFLG$spacing;
        VFLG$spacing |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$spacing(97);
            $spacing = value;
            invalidate$spacing(94);
            onReplace$spacing(old, value);
        }
        VFLG$spacing = (short) (VFLG$spacing & ~7 | 1);
        return $spacing;
    }

    public void invalidate$spacing(int phase) {
        int state = VFLG$spacing & 7;
        if ((state & phase) == state) {
            VFLG$spacing = (short) (VFLG$spacing & ~7 | phase >> 4);
            notifyDependents$(VOFF$spacing, phase & ~34);
        }
    }

    public void onReplace$spacing(float oldValue, float newValue) {
    }

    public HBox() {
        this(false);
    }

    public HBox(boolean dummy) {
        super(dummy);
    }

    /** Places the content left to right, spacing apart; takes the content's size while its own is 0. */
    @Override
    public void layout() {
        float spacing = get$spacing();
        float x = 0.0F;
        float tallest = 0.0F;
        Sequence<? extends Node> content = get$content();
        for (int i = 0; i < content.size(); i++) {
            Node node = content.get(i);
            if (node instanceof Parent) {
                ((Parent) node).layout();
            }
            node.set$layoutX(x);
            node.set$layoutY(0.0F);
            x += Stack.extentX$(node) + spacing;
            tallest = Math.max(tallest, Stack.extentY$(node));
        }
        if (content.size() > 0) {
            x -= spacing;
        }
        if (get$width() == 0.0F) {
            set$width(x);
        }
        if (get$height() == 0.0F) {
            set$height(tallest);
        }
    }
}
