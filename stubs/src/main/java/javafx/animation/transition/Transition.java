// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A timeline that animates a node. The stand-in's own transitions run their end action in finish$; the project's subclasses build key frames whose last one runs it.
package javafx.animation.transition;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.animation.Interpolator;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.lang.Duration;
import javafx.scene.Node;

/**
 * Keeps four vars, node, action, interpolator and cycleDuration, each with its own flag short and
 * a setter that runs invalidate, store and onReplace only when the value changes or bit 16 of the
 * flags is still clear, as on the first set. The timeline's frames$ hook calls rebuildKeyFrames,
 * which by default returns the keyFrames var, so a subclass changes the cycle by overriding it.
 * cycle$ uses cycleDuration when it is set and otherwise falls back to Timeline's own cycle.
 */
public abstract class Transition extends Timeline implements FXObject {
    public static int VOFF$node;
    public static int VOFF$action;
    public static int VOFF$interpolator;
    public static int VOFF$cycleDuration;
    private static int count$$;

    static {
        count$$ = defineVars$(Transition.class, "node", "action", "interpolator", "cycleDuration");
        VOFF$node = count$$ - 4;
        VOFF$action = count$$ - 3;
        VOFF$interpolator = count$$ - 2;
        VOFF$cycleDuration = count$$ - 1;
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

    public short VFLG$action = 1;
    public Function0<Void> $action = null;

    public Function0<Void> get$action() {
        return $action;
    }

    public Function0<Void> set$action(Function0<Void> value) {
        if ((VFLG$action & 512) != 0) {
            restrictSet$(VFLG$action);
        }
        Function0<Void> old = $action;
        short flags = VFLG$action;
        VFLG$action |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$action(97);
            $action = value;
            invalidate$action(94);
            onReplace$action(old, value);
        }
        VFLG$action = (short) (VFLG$action & ~7 | 1);
        return $action;
    }

    public void invalidate$action(int phase) {
        int state = VFLG$action & 7;
        if ((state & phase) == state) {
            VFLG$action = (short) (VFLG$action & ~7 | phase >> 4);
            notifyDependents$(VOFF$action, phase & ~34);
        }
    }

    public void onReplace$action(Function0<Void> oldValue, Function0<Void> newValue) {
    }

    public short VFLG$interpolator = 1;
    public Interpolator $interpolator = null;

    public Interpolator get$interpolator() {
        return $interpolator;
    }

    public Interpolator set$interpolator(Interpolator value) {
        if ((VFLG$interpolator & 512) != 0) {
            restrictSet$(VFLG$interpolator);
        }
        Interpolator old = $interpolator;
        short flags = VFLG$interpolator;
        VFLG$interpolator |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$interpolator(97);
            $interpolator = value;
            invalidate$interpolator(94);
            onReplace$interpolator(old, value);
        }
        VFLG$interpolator = (short) (VFLG$interpolator & ~7 | 1);
        return $interpolator;
    }

    public void invalidate$interpolator(int phase) {
        int state = VFLG$interpolator & 7;
        if ((state & phase) == state) {
            VFLG$interpolator = (short) (VFLG$interpolator & ~7 | phase >> 4);
            notifyDependents$(VOFF$interpolator, phase & ~34);
        }
    }

    public void onReplace$interpolator(Interpolator oldValue, Interpolator newValue) {
    }

    public short VFLG$cycleDuration = 1;
    public Duration $cycleDuration = null;

    public Duration get$cycleDuration() {
        return $cycleDuration;
    }

    public Duration set$cycleDuration(Duration value) {
        if ((VFLG$cycleDuration & 512) != 0) {
            restrictSet$(VFLG$cycleDuration);
        }
        Duration old = $cycleDuration;
        short flags = VFLG$cycleDuration;
        VFLG$cycleDuration |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$cycleDuration(97);
            $cycleDuration = value;
            invalidate$cycleDuration(94);
            onReplace$cycleDuration(old, value);
        }
        VFLG$cycleDuration = (short) (VFLG$cycleDuration & ~7 | 1);
        return $cycleDuration;
    }

    public void invalidate$cycleDuration(int phase) {
        int state = VFLG$cycleDuration & 7;
        if ((state & phase) == state) {
            VFLG$cycleDuration = (short) (VFLG$cycleDuration & ~7 | phase >> 4);
            notifyDependents$(VOFF$cycleDuration, phase & ~34);
        }
    }

    public void onReplace$cycleDuration(Duration oldValue, Duration newValue) {
    }

    public Transition() {
        this(false);
    }

    public Transition(boolean dummy) {
        super(dummy);
    }

    /** The key frames of one cycle; subclasses build their own. */
    public Sequence<? extends KeyFrame> rebuildKeyFrames() {
        return get$keyFrames();
    }

    @Override
    protected Sequence<? extends KeyFrame> frames$() {
        return rebuildKeyFrames();
    }

    @Override
    protected Duration cycle$() {
        return get$cycleDuration() != null ? get$cycleDuration() : super.cycle$();
    }
}
