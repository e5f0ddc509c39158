// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A container stacking its content top-down inside its padding; hpos is kept but not applied.
package javafx.scene.layout;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Parent;

public class VBox extends Container implements FXObject {
    public static int VOFF$hpos;
    public static int VOFF$nodeHPos;
    public static int VOFF$padding;
    public static int VOFF$spacing;
    private static int count$$;

    static {
        count$$ = defineVars$(VBox.class, "hpos", "nodeHPos", "padding", "spacing");
        VOFF$hpos = count$$ - 4;
        VOFF$nodeHPos = count$$ - 3;
        VOFF$padding = count$$ - 2;
        VOFF$spacing = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$hpos = 1;
    public HPos $hpos = null;

    public HPos get$hpos() {
        return $hpos;
    }

    public HPos set$hpos(HPos value) {
        if ((VFLG$hpos & 512) != 0) {
            restrictSet$(VFLG$hpos);
        }
        HPos old = $hpos;
        short flags = VFLG$hpos;
        VFLG$hpos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$hpos(97);
            $hpos = value;
            invalidate$hpos(94);
            onReplace$hpos(old, value);
        }
        VFLG$hpos = (short) (VFLG$hpos & ~7 | 1);
        return $hpos;
    }

    public void invalidate$hpos(int phase) {
        int state = VFLG$hpos & 7;
        if ((state & phase) == state) {
            VFLG$hpos = (short) (VFLG$hpos & ~7 | phase >> 4);
            notifyDependents$(VOFF$hpos, phase & ~34);
        }
    }

    public void onReplace$hpos(HPos oldValue, HPos newValue) {
    }

    public short VFLG$nodeHPos = 1;
    public HPos $nodeHPos = null;

    public HPos get$nodeHPos() {
        return $nodeHPos;
    }

    public HPos set$nodeHPos(HPos value) {
        if ((VFLG$nodeHPos & 512) != 0) {
            restrictSet$(VFLG$nodeHPos);
        }
        HPos old = $nodeHPos;
        short flags = VFLG$nodeHPos;
        VFLG$nodeHPos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$nodeHPos(97);
            $nodeHPos = value;
            invalidate$nodeHPos(94);
            onReplace$nodeHPos(old, value);
        }
        VFLG$nodeHPos = (short) (VFLG$nodeHPos & ~7 | 1);
        return $nodeHPos;
    }

    public void invalidate$nodeHPos(int phase) {
        int state = VFLG$nodeHPos & 7;
        if ((state & phase) == state) {
            VFLG$nodeHPos = (short) (VFLG$nodeHPos & ~7 | phase >> 4);
            notifyDependents$(VOFF$nodeHPos, phase & ~34);
        }
    }

    public void onReplace$nodeHPos(HPos oldValue, HPos newValue) {
    }

    public short VFLG$padding = 1;
    public Insets $padding = null;

    public Insets get$padding() {
        return $padding;
    }

    public Insets set$padding(Insets value) {
        if ((VFLG$padding & 512) != 0) {
            restrictSet$(VFLG$padding);
        }
        Insets old = $padding;
        short flags = VFLG$padding;
        VFLG$padding |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$padding(97);
            $padding = value;
            invalidate$padding(94);
            onReplace$padding(old, value);
        }
        VFLG$padding = (short) (VFLG$padding & ~7 | 1);
        return $padding;
    }

    public void invalidate$padding(int phase) {
        int state = VFLG$padding & 7;
        if ((state & phase) == state) {
            VFLG$padding = (short) (VFLG$padding & ~7 | phase >> 4);
            notifyDependents$(VOFF$padding, phase & ~34);
        }
    }

    public void onReplace$padding(Insets oldValue, Insets newValue) {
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

    public VBox() {
        this(false);
    }

    public VBox(boolean dummy) {
        super(dummy);
    }

    /** Stacks the content top-down, spacing apart, inside the padding; takes the content's size while its own is 0. */
    @Override
    public void layout() {
        Insets padding = get$padding();
        float top = padding != null ? padding.get$top() : 0.0F;
        float right = padding != null ? padding.get$right() : 0.0F;
        float bottom = padding != null ? padding.get$bottom() : 0.0F;
        float left = padding != null ? padding.get$left() : 0.0F;
        float spacing = get$spacing();
        float y = top;
        float widest = 0.0F;
        Sequence<? extends Node> content = get$content();
        for (int i = 0; i < content.size(); i++) {
            Node node = content.get(i);
            if (node instanceof Parent) {
                ((Parent) node).layout();
            }
            // Each node is placed at the left padding edge whatever nodeHPos holds. The JavaFX 1.x
            // VBox instead positions each node across the box's width by nodeHPos, so the two only
            // agree for that property's default of HPos.LEFT.
            node.set$layoutX(left);
            node.set$layoutY(y);
            y += Stack.extentY$(node) + spacing;
            widest = Math.max(widest, Stack.extentX$(node));
        }
        if (content.size() > 0) {
            y -= spacing;
        }
        if (get$width() == 0.0F) {
            set$width(left + widest + right);
        }
        if (get$height() == 0.0F) {
            set$height(y + bottom);
        }
    }
}
