// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A sequence of key frames. Nothing is drawn and no time passes: play() runs all the key frames at once, in time order, and ends.
package javafx.animation;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;
import java.util.ArrayList;
import java.util.List;
import javafx.lang.Duration;

public class Timeline extends FXBase implements FXObject {
    public static int VOFF$autoReverse;
    public static int VOFF$interpolate;
    public static int VOFF$keyFrames;
    public static int VOFF$repeatCount;
    public static int VOFF$running;
    private static int count$$;

    static {
        count$$ = defineVars$(Timeline.class, "autoReverse", "interpolate", "keyFrames", "repeatCount", "running");
        VOFF$autoReverse = count$$ - 5;
        VOFF$interpolate = count$$ - 4;
        VOFF$keyFrames = count$$ - 3;
        VOFF$repeatCount = count$$ - 2;
        VOFF$running = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$autoReverse = 1;
    public boolean $autoReverse = false;

    public boolean get$autoReverse() {
        return $autoReverse;
    }

    public boolean set$autoReverse(boolean value) {
        if ((VFLG$autoReverse & 512) != 0) {
            restrictSet$(VFLG$autoReverse);
        }
        boolean old = $autoReverse;
        short flags = VFLG$autoReverse;
        VFLG$autoReverse |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$autoReverse(97);
            $autoReverse = value;
            invalidate$autoReverse(94);
            onReplace$autoReverse(old, value);
        }
        VFLG$autoReverse = (short) (VFLG$autoReverse & ~7 | 1);
        return $autoReverse;
    }

    public void invalidate$autoReverse(int phase) {
        int state = VFLG$autoReverse & 7;
        if ((state & phase) == state) {
            VFLG$autoReverse = (short) (VFLG$autoReverse & ~7 | phase >> 4);
            notifyDependents$(VOFF$autoReverse, phase & ~34);
        }
    }

    public void onReplace$autoReverse(boolean oldValue, boolean newValue) {
    }

    public short VFLG$interpolate = 1;
    public boolean $interpolate = true;

    public boolean get$interpolate() {
        return $interpolate;
    }

    public boolean set$interpolate(boolean value) {
        if ((VFLG$interpolate & 512) != 0) {
            restrictSet$(VFLG$interpolate);
        }
        boolean old = $interpolate;
        short flags = VFLG$interpolate;
        VFLG$interpolate |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$interpolate(97);
            $interpolate = value;
            invalidate$interpolate(94);
            onReplace$interpolate(old, value);
        }
        VFLG$interpolate = (short) (VFLG$interpolate & ~7 | 1);
        return $interpolate;
    }

    public void invalidate$interpolate(int phase) {
        int state = VFLG$interpolate & 7;
        if ((state & phase) == state) {
            VFLG$interpolate = (short) (VFLG$interpolate & ~7 | phase >> 4);
            notifyDependents$(VOFF$interpolate, phase & ~34);
        }
    }

    public void onReplace$interpolate(boolean oldValue, boolean newValue) {
    }

    public short VFLG$keyFrames = 1;
    public Sequence<? extends KeyFrame> $keyFrames = TypeInfo.<KeyFrame>getTypeInfo().emptySequence;

    public Sequence<? extends KeyFrame> get$keyFrames() {
        return $keyFrames;
    }

    public void invalidate$keyFrames(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$keyFrames, startPos, endPos, newLength, phase);
    }

    public short VFLG$repeatCount = 1;
    public float $repeatCount = 1.0F;

    public float get$repeatCount() {
        return $repeatCount;
    }

    public float set$repeatCount(float value) {
        if ((VFLG$repeatCount & 512) != 0) {
            restrictSet$(VFLG$repeatCount);
        }
        float old = $repeatCount;
        short flags = VFLG$repeatCount;
        VFLG$repeatCount |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$repeatCount(97);
            $repeatCount = value;
            invalidate$repeatCount(94);
            onReplace$repeatCount(old, value);
        }
        VFLG$repeatCount = (short) (VFLG$repeatCount & ~7 | 1);
        return $repeatCount;
    }

    public void invalidate$repeatCount(int phase) {
        int state = VFLG$repeatCount & 7;
        if ((state & phase) == state) {
            VFLG$repeatCount = (short) (VFLG$repeatCount & ~7 | phase >> 4);
            notifyDependents$(VOFF$repeatCount, phase & ~34);
        }
    }

    public void onReplace$repeatCount(float oldValue, float newValue) {
    }

    public short VFLG$running = 1;
    public boolean $running = false;

    public boolean get$running() {
        return $running;
    }

    public boolean set$running(boolean value) {
        if ((VFLG$running & 512) != 0) {
            restrictSet$(VFLG$running);
        }
        boolean old = $running;
        short flags = VFLG$running;
        VFLG$running |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$running(97);
            $running = value;
            invalidate$running(94);
            onReplace$running(old, value);
        }
        VFLG$running = (short) (VFLG$running & ~7 | 1);
        return $running;
    }

    public void invalidate$running(int phase) {
        int state = VFLG$running & 7;
        if ((state & phase) == state) {
            VFLG$running = (short) (VFLG$running & ~7 | phase >> 4);
            notifyDependents$(VOFF$running, phase & ~34);
        }
    }

    public void onReplace$running(boolean oldValue, boolean newValue) {
    }

    public Timeline() {
        this(false);
    }

    public Timeline(boolean dummy) {
        super(dummy);
    }

    /** Counts the plays, so a play can tell that one of its actions stopped or restarted it. */
    private int plays$;

    /** The repeatCount of a timeline that never ends. */
    public static float get$INDEFINITE() {
        return -1.0F;
    }

    /**
     * Jumps to the end: sets the key values and runs the action of every key frame, in time order;
     * then the timeline stops, unless it repeats forever, and finish$ runs.
     */
    public void play() {
        int play = ++plays$;
        set$running(true);
        List<KeyFrame> frames = new ArrayList<>();
        Sequence<? extends KeyFrame> seq = frames$();
        for (int i = 0; i < seq.size(); i++) {
            frames.add(seq.get(i));
        }
        frames.sort((a, b) -> Double.compare(time$(a), time$(b)));
        for (KeyFrame frame : frames) {
            Sequence<? extends KeyValue> values = frame.get$values();
            for (int i = 0; i < values.size(); i++) {
                KeyValue value = values.get(i);
                // Each target takes its frame's value at once, and the interpolate of the key
                // value and of the timeline are ignored; the runtime moves the target towards the
                // value over the time between frames.
                if (value.get$target() != null && value.get$value() != null) {
                    value.get$target().set(value.get$value().invoke$(null, null, null));
                }
            }
            // The action runs even when canSkip is true; the runtime may skip such an action when
            // the timeline falls behind.
            if (frame.get$action() != null) {
                frame.get$action().invoke$(null, null, null);
            }
            if (plays$ != play || !get$running()) {
                return;
            }
        }
        // repeatCount only decides whether running stays true, and autoReverse is not read: no
        // cycle is repeated or played backwards, unlike the runtime.
        boolean ended = get$repeatCount() != get$INDEFINITE();
        if (ended) {
            set$running(false);
        }
        finish$(ended);
    }

    /**
     * Same as play here, since every play starts over; in the runtime, play resumes a paused
     * timeline where it stopped.
     */
    public void playFromStart() {
        play();
    }

    public void stop() {
        set$running(false);
    }

    /**
     * Here pause does the same as stop; the runtime's Timeline keeps its position so that a later
     * play resumes from there.
     */
    public void pause() {
        set$running(false);
    }

    /** One cycle, times repeatCount when that is finite and above 1. */
    public Duration get$totalDuration() {
        Duration cycle = cycle$();
        float count = get$repeatCount();
        return count > 1 ? Duration.valueOf(cycle.toMillis() * count) : cycle;
    }

    /** The key frames one play runs. */
    protected Sequence<? extends KeyFrame> frames$() {
        return get$keyFrames();
    }

    /** The length of one cycle: the latest key frame time. */
    protected Duration cycle$() {
        Duration latest = Duration.$ZERO;
        Sequence<? extends KeyFrame> frames = get$keyFrames();
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i).get$time() != null && frames.get(i).get$time().gt(latest)) {
                latest = frames.get(i).get$time();
            }
        }
        return latest;
    }

    /** Runs after the key frames; ended is false when the timeline repeats forever and so stays running. */
    protected void finish$(boolean ended) {
    }

    private static double time$(KeyFrame frame) {
        return frame.get$time() != null ? frame.get$time().toMillis() : 0.0;
    }
}
