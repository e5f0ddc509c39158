// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A mouse event as handlers see it: the target node and the point in its own coordinates.
package javafx.scene.input;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import javafx.scene.Node;

/**
 * Holds the target node, a local point, a scene point and a click count as independent settable
 * values. Unlike the JavaFX MouseEvent, it has no button, screen coordinates, drag offsets or
 * modifier flags. Nothing relates x and y to sceneX and sceneY, so setting one pair leaves the
 * other as it was.
 */
public class MouseEvent extends FXBase implements FXObject {
    public static int VOFF$node;
    public static int VOFF$x;
    public static int VOFF$y;
    public static int VOFF$sceneX;
    public static int VOFF$sceneY;
    public static int VOFF$clickCount;
    private static int count$$;

    static {
        count$$ = defineVars$(MouseEvent.class, "node", "x", "y", "sceneX", "sceneY", "clickCount");
        VOFF$node = count$$ - 6;
        VOFF$x = count$$ - 5;
        VOFF$y = count$$ - 4;
        VOFF$sceneX = count$$ - 3;
        VOFF$sceneY = count$$ - 2;
        VOFF$clickCount = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$node = 1;
    public Node $node = null;

    public Node get$node() {
        return $node;
    }

    public Node set$node(Node value) {
        if ((VFLG$node & 512) != 0) {
            restrictSet$(VFLG$node);
        }
        Node old = $node;
        short flags = VFLG$node;
        VFLG$node |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$node(97);
            $node = value;
            invalidate$node(94);
            onReplace$node(old, value);
        }
        VFLG$node = (short) (VFLG$node & ~7 | 1);
        return $node;
    }

    public void invalidate$node(int phase) {
        int state = VFLG$node & 7;
        if ((state & phase) == state) {
            VFLG$node = (short) (VFLG$node & ~7 | phase >> 4);
            notifyDependents$(VOFF$node, phase & ~34);
        }
    }

    public void onReplace$node(Node oldValue, Node newValue) {
    }

    public short VFLG$x = 1;
    public float $x = 0.0F;

    public float get$x() {
        return $x;
    }

    public float set$x(float value) {
        if ((VFLG$x & 512) != 0) {
            restrictSet$(VFLG$x);
        }
        float old = $x;
        short flags = VFLG$x;
        VFLG$x |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$x(97);
            $x = value;
            invalidate$x(94);
            onReplace$x(old, value);
        }
        VFLG$x = (short) (VFLG$x & ~7 | 1);
        return $x;
    }

    public void invalidate$x(int phase) {
        int state = VFLG$x & 7;
        if ((state & phase) == state) {
            VFLG$x = (short) (VFLG$x & ~7 | phase >> 4);
            notifyDependents$(VOFF$x, phase & ~34);
        }
    }

    public void onReplace$x(float oldValue, float newValue) {
    }

    public short VFLG$y = 1;
    public float $y = 0.0F;

    public float get$y() {
        return $y;
    }

    public float set$y(float value) {
        if ((VFLG$y & 512) != 0) {
            restrictSet$(VFLG$y);
        }
        float old = $y;
        short flags = VFLG$y;
        VFLG$y |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$y(97);
            $y = value;
            invalidate$y(94);
            onReplace$y(old, value);
        }
        VFLG$y = (short) (VFLG$y & ~7 | 1);
        return $y;
    }

    public void invalidate$y(int phase) {
        int state = VFLG$y & 7;
        if ((state & phase) == state) {
            VFLG$y = (short) (VFLG$y & ~7 | phase >> 4);
            notifyDependents$(VOFF$y, phase & ~34);
        }
    }

    public void onReplace$y(float oldValue, float newValue) {
    }

    public short VFLG$sceneX = 1;
    public float $sceneX = 0.0F;

    public float get$sceneX() {
        return $sceneX;
    }

    public float set$sceneX(float value) {
        if ((VFLG$sceneX & 512) != 0) {
            restrictSet$(VFLG$sceneX);
        }
        float old = $sceneX;
        short flags = VFLG$sceneX;
        VFLG$sceneX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$sceneX(97);
            $sceneX = value;
            invalidate$sceneX(94);
            onReplace$sceneX(old, value);
        }
        VFLG$sceneX = (short) (VFLG$sceneX & ~7 | 1);
        return $sceneX;
    }

    public void invalidate$sceneX(int phase) {
        int state = VFLG$sceneX & 7;
        if ((state & phase) == state) {
            VFLG$sceneX = (short) (VFLG$sceneX & ~7 | phase >> 4);
            notifyDependents$(VOFF$sceneX, phase & ~34);
        }
    }

    public void onReplace$sceneX(float oldValue, float newValue) {
    }

    public short VFLG$sceneY = 1;
    public float $sceneY = 0.0F;

    public float get$sceneY() {
        return $sceneY;
    }

    public float set$sceneY(float value) {
        if ((VFLG$sceneY & 512) != 0) {
            restrictSet$(VFLG$sceneY);
        }
        float old = $sceneY;
        short flags = VFLG$sceneY;
        VFLG$sceneY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$sceneY(97);
            $sceneY = value;
            invalidate$sceneY(94);
            onReplace$sceneY(old, value);
        }
        VFLG$sceneY = (short) (VFLG$sceneY & ~7 | 1);
        return $sceneY;
    }

    public void invalidate$sceneY(int phase) {
        int state = VFLG$sceneY & 7;
        if ((state & phase) == state) {
            VFLG$sceneY = (short) (VFLG$sceneY & ~7 | phase >> 4);
            notifyDependents$(VOFF$sceneY, phase & ~34);
        }
    }

    public void onReplace$sceneY(float oldValue, float newValue) {
    }

    public short VFLG$clickCount = 1;
    public int $clickCount = 1;

    public int get$clickCount() {
        return $clickCount;
    }

    public int set$clickCount(int value) {
        if ((VFLG$clickCount & 512) != 0) {
            restrictSet$(VFLG$clickCount);
        }
        int old = $clickCount;
        short flags = VFLG$clickCount;
        VFLG$clickCount |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$clickCount(97);
            $clickCount = value;
            invalidate$clickCount(94);
            onReplace$clickCount(old, value);
        }
        VFLG$clickCount = (short) (VFLG$clickCount & ~7 | 1);
        return $clickCount;
    }

    public void invalidate$clickCount(int phase) {
        int state = VFLG$clickCount & 7;
        if ((state & phase) == state) {
            VFLG$clickCount = (short) (VFLG$clickCount & ~7 | phase >> 4);
            notifyDependents$(VOFF$clickCount, phase & ~34);
        }
    }

    public void onReplace$clickCount(int oldValue, int newValue) {
    }

    public MouseEvent() {
        this(false);
    }

    public MouseEvent(boolean dummy) {
        super(dummy);
    }
}
