/*
 * Builds the key frames for one cycle of a TransitionSequence. It starts with no frames and a
 * maxTime of zero, and TransitionSequence.rebuildKeyFrames appends one frame per child step and
 * raises maxTime to the latest delay plus duration. Only after that does rebuildKeyFrames ask for
 * kFin, so the owner's own action runs 50 ms after the last child ends. Variables are addressed by
 * index 0 to 2 (keyFrames, maxTime, kFin) through applyDefaults$, get$ and varChangeBits$, and
 * each variable keeps its own flag short.
 */
package poker;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.animation.KeyFrame;
import javafx.lang.Duration;

@com.sun.javafx.runtime.annotation.Package
final class CycleTimeline extends FXBase implements FXObject {
    /**
     * Per-variable flag words, one for each of the three indices. varChangeBits$ updates them, and
     * rebuildKeyFrames sets them directly before applying each default.
     */
    short keyFramesBits = 161;
    short maxTimeBits = 33;
    short kFinBits = 545;
    @ScriptPrivate
    @SourceName("keyFrames")
    public Sequence<? extends KeyFrame> keyFrames = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    @ScriptPrivate
    @SourceName("maxTime")
    public Duration maxTime = Duration.$ZERO;
    @Def
    @ScriptPrivate
    @SourceName("kFin")
    KeyFrame kFin;
    /**
     * The TransitionSequence whose transitions, delays and action this timeline reads. It is
     * stored before initialize$ runs.
     */
    final TransitionSequence owner;

    public final int count$() {
        return 3;
    }

    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case 0:
                    // keyFrames keeps its empty-sequence initializer; only its flags change.
                    keyFramesBits = (short) (keyFramesBits & ~0x18 | 0x10);
                    return;
                case 1:
                    maxTime = Duration.valueOf(0.0);
                    return;
                case 2:
                    {
                        // final key frame, 50 ms after the latest transition end
                        KeyFrame frame = new KeyFrame(true);
                        // kFin reads maxTime at the moment it is built, so applying this default
                        // before the steps have raised maxTime would place the frame at 0 + 50 =
                        // 50 ms.
                        frame.initVars$();
                        frame.varChangeBits$(KeyFrame.VOFF$action, -1, 8);
                        frame.varChangeBits$(KeyFrame.VOFF$time, -1, 8);
                        int count = frame.count$();
                        short[] initMap = TransitionSequence.getInitMap();
                        // Visits every KeyFrame variable. The shared init map marks action as 1
                        // and time as 2; canSkip, marked 3 there, falls to the default branch
                        // here, as does every unmarked variable.
                        for (int i = 0; i < count; i++) {
                            frame.varChangeBits$(i, 0, 8);
                            switch (initMap[i]) {
                                case 1:
                                    {
                                        // A Function0 with id 0 routes back into invoke$ below
                                        // when the frame fires.
                                        frame.set$action(new Function0(this, 0));
                                        break;
                                    }
                                case 2:
                                    {
                                        frame.set$time(maxTime.add(Duration.valueOf(50.0)));
                                        break;
                                    }
                                default:
                                    frame.applyDefaults$(i);
                                    break;
                            }
                        }
                        frame.complete$();
                        kFin = frame;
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
                // The owner's action is read on each call, so a handler set after the rebuild is
                // still used; a null action makes the final frame do nothing.
                if (owner.get$action() != null) {
                    owner.get$action().invoke$(null, null, null);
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
                return keyFrames;
            case 1:
                return maxTime;
            case 2:
                return kFin;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int clear$, int phase$) {
        switch (varNum) {
            case 0:
                // Each branch clears the bits in clear$, ors in phase$ and returns the stored
                // short; for example, clear$ -1 with phase$ 8 leaves exactly 8.
                return keyFramesBits = (short) (keyFramesBits & ~clear$ | phase$);
            case 1:
                return maxTimeBits = (short) (maxTimeBits & ~clear$ | phase$);
            case 2:
                return kFinBits = (short) (kFinBits & ~clear$ | phase$);
            default:
                return super.varChangeBits$(varNum, clear$, phase$);
        }
    }

    /**
     * The private constructor stores owner first, so owner is already set when initialize$ runs.
     */
    public CycleTimeline(TransitionSequence owner) {
        this(owner, (byte) 0);
        initialize$(false);
    }

    private CycleTimeline(TransitionSequence owner, byte marker) {
        super(false);
        this.owner = owner;
    }
}
