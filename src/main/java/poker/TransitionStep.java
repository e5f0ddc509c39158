/*
 * Represents one child of a TransitionSequence within a CycleTimeline. Given the timeline and an
 * index, it takes the transition and callback at that index from the owner's parallel sequences
 * and builds a KeyFrame at the matching delay. When the frame fires, invoke$ restarts the
 * transition from the start and then runs the callback. rebuildKeyFrames applies the three
 * defaults in index order (0 transition, 1 callback, 2 keyFrame) and then reads transition and
 * keyFrame from this step.
 */
package poker;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.animation.KeyFrame;
import javafx.animation.transition.Transition;
import javafx.lang.Duration;

@com.sun.javafx.runtime.annotation.Package
final class TransitionStep extends FXBase implements FXObject {
    /**
     * Flag words for variables 0, 1 and 2; rebuildKeyFrames writes them directly.
     */
    short tBits = 545;
    short callbackBits = 545;
    short kBits = 545;
    @Def
    @ScriptPrivate
    @SourceName("t")
    Transition transition;
    @Def
    @ScriptPrivate
    @SourceName("callback")
    private Function0<Void> callback;
    @Def
    @ScriptPrivate
    @SourceName("k")
    KeyFrame keyFrame;
    /**
     * Position in the owner's transitions, delays and observers. All three are read at this same
     * index, so they must stay aligned.
     */
    int index;
    /**
     * Timeline whose owner supplies the data; the step always reads through timeline.owner.
     */
    CycleTimeline timeline;

    public final int count$() {
        return 3;
    }

    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case 0:
                    // Holds the transition object itself, so later insertions that shift indices
                    // leave this step bound to the same child.
                    transition = (Transition) timeline.owner.transitions.get(index);
                    return;
                case 1:
                    callback = (Function0) timeline.owner.observers.get(index);
                    return;
                case 2:
                    {
                        KeyFrame frame = new KeyFrame(true);
                        frame.initVars$();
                        frame.varChangeBits$(KeyFrame.VOFF$action, -1, 8);
                        frame.varChangeBits$(KeyFrame.VOFF$time, -1, 8);
                        // Unlike the final frame, a step frame also has canSkip marked, so all
                        // three mapped variables are set in the loop below.
                        frame.varChangeBits$(KeyFrame.VOFF$canSkip, -1, 8);
                        int count = frame.count$();
                        short[] initMap = TransitionSequence.getInitMap();
                        for (int i = 0; i < count; i++) {
                            frame.varChangeBits$(i, 0, 8);
                            switch (initMap[i]) {
                                case 1:
                                    {
                                        frame.set$action(new Function0(this, 0));
                                        break;
                                    }
                                case 2:
                                    {
                                        // The frame time is the raw delay, so a step with a 200 ms
                                        // delay fires 200 ms into the cycle.
                                        frame.set$time((Duration) timeline.owner.delays.get(index));
                                        break;
                                    }
                                case 3:
                                    {
                                        frame.set$canSkip(false);
                                        break;
                                    }
                                default:
                                    frame.applyDefaults$(i);
                                    break;
                            }
                        }
                        frame.complete$();
                        keyFrame = frame;
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public final Object invoke$(int id, Object arg1, Object arg2, Object[] args) {
        switch (id) {
            case 0:
                // key frame action: start the transition and notify the observer
                if (transition != null) {
                    // The transition is started before the callback runs; a null transition or
                    // callback just skips that part.
                    transition.playFromStart();
                }
                if (callback != null) {
                    callback.invoke$(null, null, null);
                }
                return null;
            default:
                return super.invoke$(id, arg1, arg2, args);
        }
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum) {
            case 0:
                return transition;
            case 1:
                return callback;
            case 2:
                return keyFrame;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int clear$, int phase$) {
        switch (varNum) {
            case 0:
                // Clears the clear$ bits, sets the phase$ bits, then stores and returns the
                // result, as in the other classes.
                return tBits = (short) (tBits & ~clear$ | phase$);
            case 1:
                return callbackBits = (short) (callbackBits & ~clear$ | phase$);
            case 2:
                return kBits = (short) (kBits & ~clear$ | phase$);
            default:
                return super.varChangeBits$(varNum, clear$, phase$);
        }
    }

    /**
     * The private constructor assigns timeline and index before initialize$, because the defaults
     * read both.
     */
    public TransitionStep(CycleTimeline timeline, int index) {
        this(timeline, index, (byte) 0);
        initialize$(false);
    }

    private TransitionStep(CycleTimeline timeline, int index, byte marker) {
        super(false);
        this.timeline = timeline;
        this.index = index;
    }
}
