/*
 * Plays a set of child transitions as a single Transition, each child started at its own delay
 * within one cycle. addTransition keeps three parallel sequences (transitions, delays, observers)
 * aligned by index and sorted by delay, then calls rebuildKeyFrames. rebuildKeyFrames builds a
 * CycleTimeline with one TransitionStep key frame per entry plus a final frame, and sets the cycle
 * duration to cover the longest-running child. stop and pause reach every running child before the
 * inherited behaviour. The three own variables take the last three indices after Transition's, so
 * dispatch is done relative to varCountCache.
 */
package poker;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.KeyFrame;
import javafx.animation.transition.Transition;
import javafx.lang.Duration;

@Public
public final class TransitionSequence extends Transition implements FXObject {
    /**
     * Total variable count, computed once from Transition's count plus the three own variables.
     * The private constructor fills it, so it is set before any index dispatch uses it.
     */
    private static int varCountCache = -1;
    private short contentBits = 129;
    private short delaysBits = 129;
    private short observersBits = 129;
    /**
     * Entry i of transitions, delays and observers together describe one child. TransitionStep
     * reads all three at the same index, so they must keep the same length and order.
     */
    @ScriptPrivate
    @SourceName("content")
    public Sequence<? extends Transition> transitions = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    @ScriptPrivate
    @SourceName("delays")
    public Sequence<? extends Duration> delays = (Sequence) Duration.$TYPE_INFO.emptySequence;
    @ScriptPrivate
    @SourceName("observers")
    public Sequence<? extends Function0<Void>> observers = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    /**
     * Transition's function count, cached by the constructor. An id equal to it selects the no-op
     * default observer in invoke$.
     */
    private static int funcCountCache = -1;
    /**
     * Lazily built KeyFrame init map, shared by CycleTimeline and TransitionStep.
     */
    private static short[] initMap;

    private static int _varCount$() {
        if (varCountCache == -1) {
            varCountCache = Transition.VCNT$() + 3;
        }
        return varCountCache;
    }

    public final int count$() {
        return _varCount$();
    }

    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            // varNum minus the total count gives -3, -2 or -1 for the own variables: with
            // Transition holding N variables, transitions is N, delays N + 1 and observers N + 2.
            // These defaults only adjust flags, leaving each empty-sequence initializer in place.
            switch (varNum - varCountCache) {
                case -3:
                    contentBits = (short) (contentBits & ~0x18 | 0x10);
                    return;
                case -2:
                    delaysBits = (short) (delaysBits & ~0x18 | 0x10);
                    return;
                case -1:
                    observersBits = (short) (observersBits & ~0x18 | 0x10);
                    return;
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public final Object invoke$(int id, Object arg1, Object arg2, Object[] args) {
        switch (id - funcCountCache) {
            case 0:
                // default observer: does nothing
                return null;
            default:
                return super.invoke$(id, arg1, arg2, args);
        }
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum - varCountCache) {
            case -3:
                return transitions;
            case -2:
                return delays;
            case -1:
                return observers;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int clear$, int phase$) {
        switch (varNum - varCountCache) {
            case -3:
                return contentBits = (short) (contentBits & ~clear$ | phase$);
            case -2:
                return delaysBits = (short) (delaysBits & ~clear$ | phase$);
            case -1:
                return observersBits = (short) (observersBits & ~clear$ | phase$);
            default:
                return super.varChangeBits$(varNum, clear$, phase$);
        }
    }

    public TransitionSequence() {
        this((byte) 0);
        initialize$(true);
    }

    private TransitionSequence(byte marker) {
        super(false);
        _varCount$();
        // Fills funcCountCache before any default observer is created, since addTransition(t,
        // delay) passes it as the Function0 id.
        if (TransitionSequence.funcCountCache == -1) {
            TransitionSequence.funcCountCache = Transition.FCNT$();
        }
        int funcCount = TransitionSequence.funcCountCache;
    }

    @Protected
    public final Sequence<? extends KeyFrame> rebuildKeyFrames() {
        CycleTimeline timeline = new CycleTimeline(this);
        // Sets the bits under mask 0x38 (56) to 8, the same mask and value applyDefaults$ passes
        // to varTestBits$. The same pattern precedes every applyDefaults$ call in this method.
        timeline.keyFramesBits = (short) (timeline.keyFramesBits & ~0x38 | 8);
        timeline.applyDefaults$(0);
        timeline.maxTimeBits = (short) (timeline.maxTimeBits & ~0x38 | 8);
        timeline.applyDefaults$(1);
        int size = Sequences.size(timeline.owner.transitions);
        for (int x = 0; x < size; x++) {
            TransitionStep step = new TransitionStep(timeline, x);
            step.tBits = (short) (step.tBits & ~0x38 | 8);
            step.applyDefaults$(0);
            step.callbackBits = (short) (step.callbackBits & ~0x38 | 8);
            step.applyDefaults$(1);
            step.kBits = (short) (step.kBits & ~0x38 | 8);
            step.applyDefaults$(2);
            // Raises maxTime to delay plus total duration when that is larger, with a null
            // transition counting as zero. For delays of 0 and 200 ms with durations of 500 and
            // 100 ms, maxTime ends at 500 ms.
            if (step.timeline.maxTime
                    .lt(((Duration) step.timeline.owner.delays.get(step.index))
                    .add(step.transition != null ? step.transition.get$totalDuration() : Duration.$ZERO))) {
                step.timeline.maxTime = ((Duration) step.timeline.owner.delays.get(step.index))
                        .add(step.transition != null ? step.transition.get$totalDuration() : Duration.$ZERO);
            }
            step.timeline.keyFrames = Sequences.insert(step.timeline.keyFrames, step.keyFrame);
        }
        // kFin is built only after the loop because its time reads the final maxTime. In that
        // example it lands at 550 ms, and the cycle duration is set to the same 550 ms.
        timeline.kFinBits = (short) (timeline.kFinBits & ~0x38 | 8);
        timeline.applyDefaults$(2);
        timeline.keyFrames = Sequences.insert(timeline.keyFrames, timeline.kFin);
        timeline.owner.set$cycleDuration(timeline.maxTime.add(Duration.valueOf(50.0)));
        return timeline.keyFrames;
    }

    @Public
    public final void addTransition(Transition t, Duration delay) {
        // The default callback is a Function0 whose id selects the no-op case of invoke$.
        addTransition(t, delay, new Function0<Void>(this, funcCountCache));
    }

    @Public
    public final void addTransition(Transition t, Duration delay, Function0<Void> callback) {
        // A null transition is ignored and leaves the key frames untouched; a null delay is
        // treated as zero below.
        if (t == null) {
            return;
        }
        int insertPos = javafx.util.Sequences.binarySearch(delays, delay != null ? delay : Duration.$ZERO);
        // binarySearch returns either a found index or minus the insertion point minus one, and
        // delta turns that back into a position. Adding 100 ms to delays 0 and 200 ms gives -2, so
        // delta is 1 and the entry lands between them; adding exactly 200 ms inserts it before the
        // existing entry.
        int delta = insertPos < 0 ? -insertPos - 1 : insertPos;
        delays = Sequences.insertBefore(delays, delay != null ? delay : Duration.$ZERO, delta);
        // All three sequences are inserted at the same delta to keep them aligned.
        observers = Sequences.insertBefore(observers, callback, delta);
        transitions = Sequences.insertBefore(transitions, t, delta);
        rebuildKeyFrames();
    }

    @Override
    @Public
    public final void stop() {
        Sequence content = this.transitions;
        int size = Sequences.size(content);
        // Only children that report running are stopped; the loop walks the sequence captured
        // above.
        for (int i = 0; i < size; i++) {
            Transition t = (Transition) content.get(i);
            if (t != null && t.get$running()) {
                t.stop();
            }
        }
        super.stop();
    }

    @Override
    @Public
    public final void pause() {
        Sequence content = this.transitions;
        int size = Sequences.size(content);
        for (int i = 0; i < size; i++) {
            Transition t = (Transition) content.get(i);
            if (t != null && t.get$running()) {
                t.pause();
            }
        }
        super.pause();
    }

    public static short[] getInitMap() {
        // Built on first use. The order of the offset list gives action the mark 1, time 2 and
        // canSkip 3, matching the switch cases in the key frame builders.
        if (initMap == null) {
            return initMap = FXBase.makeInitMap$(KeyFrame.VCNT$(),
                    new int[]{KeyFrame.VOFF$action, KeyFrame.VOFF$time, KeyFrame.VOFF$canSkip});
        }
        return initMap;
    }
}
