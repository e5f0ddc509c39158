/*
 * Plays a list of child transitions from one key-frame timeline. rebuildKeyFrames uses a
 * KeyFrameBuilder to emit a frame at time zero that runs startAction, then one frame per child,
 * also at time zero, that calls the child's playFromStart. A final frame, 50 milliseconds after
 * the longest child's total duration, runs the inherited action. Setting or defaulting content
 * goes through notifyContentChanged, which rebuilds the frames and the cycle duration. The two
 * added variables sit in numbered slots after Transition's own, and get$, set$, size$, invalidate$
 * and the flag methods dispatch on varNum minus baseOffset, while stop and pause reach running
 * children before this transition.
 */
package poker;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.KeyFrame;
import javafx.animation.transition.Transition;
import javafx.lang.Duration;

@Public
public final class ChainedTransition extends Transition implements FXObject {

    /**
     * Holds -1 until initOffsets runs, then one past this class's last slot: content sits at
     * baseOffset - 2 and startAction at baseOffset - 1, which is why the switches test -2 and -1.
     */
    private static int baseOffset = -1;
    public static int contentOffset;
    // the name AnimationStarter uses for contentOffset
    public static int VOFF$content;
    private static int startActionOffset;
    private short contentFlags = 193;
    private short startActionFlags = 1;

    @Public
    @SourceName("content")
    private Sequence<? extends Transition> content = (Sequence) TypeInfo.getTypeInfo().emptySequence;

    @Public
    @SourceName("startAction")
    private Function0<Void> startAction;

    public final Sequence<? extends Transition> getContent() {
        // Only while content is still the shared empty instance and bit 256 is set is it replaced
        // by a SequenceRef bound to this object's content slot; any other content is returned as
        // it is.
        if (content == TypeInfo.getTypeInfo().emptySequence && (contentFlags & 256) == 256) {
            contentSize();
            if (content == TypeInfo.getTypeInfo().emptySequence) {
                content
                        = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, contentOffset);
            }
        }
        return content;
    }

    private int contentSize() {
        return content.size();
    }

    /**
     * Does nothing unless bit 16 is set. A rebuild happens only for a phase with bit 8, a
     * non-negative startPos and both bits 8 and 16 set in contentFlags, so such a change to the
     * children re-derives the key frames and the cycle duration.
     */
    private void notifyContentChanged(int startPos, int endPos, int newLength, int phase) {
        if ((contentFlags & 0x10) == 16) {
            notifyDependents$(contentOffset, startPos, endPos, newLength, phase);
            if ((phase & 8) == 8 && startPos >= 0 && (contentFlags & 24) == 24) {
                rebuildKeyFrames();
            }
        }
    }

    public final Function0<Void> getStartAction() {
        return startAction;
    }

    public final Function0<Void> setStartAction(final Function0<Void> ___new) {
        if ((startActionFlags & 512) != 0) {
            restrictSet$(startActionFlags);
        }
        final Function0<Void> old$ = startAction;
        final short flags$ = startActionFlags;
        // Bits 8 and 16 are set before the comparison, but the test uses the saved flags$, so the
        // notifications run when the value differs or when bit 16 was clear before this call.
        startActionFlags |= 24;
        if (old$ != ___new
                || (flags$ & 16) == 0) {
            // Worked case with the low three bits at 1: phase 97 passes the subset test, sets them
            // to 97 >> 4 = 6 and notifies with 97 & -35 = 65; after the assignment, phase 94
            // passes since 6 & 94 = 6, sets them to 94 >> 4 = 5 and notifies with 92.
            updateStartActionState(97);
            startAction = ___new;
            updateStartActionState(94);
        }
        // Puts the low three bits back to 1, the same state a new object starts with.
        startActionFlags = (short) (startActionFlags & -8 | 1);
        return startAction;
    }

    /**
     * Acts only when all of the current low three bits are present in the argument, which is used
     * as a phase mask. It then stores phase >> 4 as the new low bits and forwards the phase with
     * bits 2 and 32 cleared.
     */
    private void updateStartActionState(int newLength) {
        if (((startActionFlags & 7) & newLength) == (startActionFlags & 7)) {
            startActionFlags = (short) (startActionFlags & -8 | newLength >> 4);
            notifyDependents$(startActionOffset, newLength
                    & -35);
        }
    }

    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - baseOffset) {
                default:
                    super.applyDefaults$(varNum);
                    break;
                case -2: {
                    // Clearing bits 8 and 16 and then setting 16 means the rebuild inside
                    // notifyContentChanged, which needs both bits, is skipped for these two
                    // notifications; the check below then rebuilds once while bit 8 is still
                    // clear.
                    contentFlags
                            = (short) (contentFlags & -25 | 16);
                    // These are the same two phases, 65 then 92, that setStartAction sends for a
                    // startAction change.
                    notifyContentChanged(0, 0, 0, 65);
                    notifyContentChanged(0, 0, 0, 92);
                    if ((contentFlags & 24) == 16) {
                        rebuildKeyFrames();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum - baseOffset) {
            default:
                return super.get$(varNum);
            // Goes through getContent, so a caller may receive the SequenceRef rather than the raw
            // field.
            case -2:
                return getContent();
            case -1:
                return startAction;
        }
    }

    @Override
    public final Object elem$(int varNum, int pos) {
        switch (varNum - baseOffset) {
            default:
                return super.elem$(varNum, pos);
            case -2:
                // Reads the content field directly, without the SequenceRef swap that getContent
                // may perform.
                return (Transition) content.get(pos);
        }
    }

    @Override
    public final int size$(int varNum) {
        switch (varNum - baseOffset) {
            default:
                return super.size$(varNum);
            case -2:
                return contentSize();
        }
    }

    @Override
    public final void set$(int varNum, Object newValue) {
        switch (varNum - baseOffset) {
            default:
                super.set$(varNum, newValue);
                break;
            case -2: {
                // Routes through Sequences.set with this object and contentOffset, while seq$
                // below only assigns the field, with no notification or rebuild from this class.
                Sequences.set(this, contentOffset, (Sequence) newValue);
                break;
            }
            case -1: {
                setStartAction((Function0<Void>) newValue);
                break;
            }
        }
    }

    @Override
    public final void seq$(int varNum, Object newValue) {
        switch (varNum - baseOffset) {
            default:
                super.seq$(varNum, newValue);
                break;
            case -2:
                content = (Sequence) newValue;
                break;
        }
    }

    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - baseOffset) {
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                break;
            case -2:
                // A content change may rebuild the key frames; a startAction change only updates
                // its flags and notifies.
                notifyContentChanged(startPos, endPos, newLength, phase);
                break;
            case -1:
                updateStartActionState(phase);
                break;
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int def, int set) {
        switch (varNum - baseOffset) {
            default:
                return super.varChangeBits$(varNum, def, set);
            case -2:
                // Returns the new flags, with the def bits cleared and then the set bits turned
                // on; for example, 193 with def -1 and set 8 becomes 8.
                return contentFlags = (short) (contentFlags & (~def) | set);
            case -1:
                return startActionFlags = (short) (startActionFlags & (~def) | set);
        }
    }

    /**
     * Builds through the boolean constructor and then runs initialize$(true); code that calls the
     * boolean constructor directly skips that step.
     */
    public ChainedTransition() {
        this(false);
        initialize$(true);
    }

    public ChainedTransition(boolean dummy) {
        super(dummy);
        // Offsets must exist before any slot dispatch, since every switch subtracts baseOffset.
        initOffsets();
    }

    @Protected
    public final Sequence<? extends KeyFrame> rebuildKeyFrames() {
        // A new builder for each rebuild, so keyFrames and maxShift start empty and zero every
        // time.
        final KeyFrameBuilder fxObject = new KeyFrameBuilder(this);
        // Each flag update is paired with applyDefaults$ for the same slot: 0 keyFrames, 1
        // maxShift, 2 kStart, 3 kFin.
        fxObject.keyFramesFlags = (short) (fxObject.keyFramesFlags & -57 | 8);
        fxObject.applyDefaults$(0);
        fxObject.maxShiftFlags = (short) (fxObject.maxShiftFlags & -57 | 8);
        fxObject.applyDefaults$(1);
        fxObject.kStartFlags = (short) (fxObject.kStartFlags & -57 | 8);
        fxObject.applyDefaults$(2);
        fxObject.keyFrames = Sequences.insert(fxObject.keyFrames, fxObject.kStart);
        final Sequence<? extends Transition> children = fxObject.owner.getContent();
        final int len = Sequences.size(children);
        for (int i = 0; i < len; ++i) {
            final Transition tran = (Transition) children.get(i);
            // Every child gets its own frame at time zero, so all children start together. A null
            // entry still adds a frame whose action does nothing, and it counts as zero duration.
            final ChildStartFrame step = new ChildStartFrame(fxObject, tran);
            step.flags = (short) (step.flags & -57 | 8);
            step.applyDefaults$(0);
            // Keeps the longest child: children lasting 2s and 5s leave maxShift at 5s.
            if ((step.transition != null ? step.transition.get$totalDuration() : Duration.$ZERO).gt(step.builder.maxShift)) {
                step.builder.maxShift = (step.transition != null ? step.transition.get$totalDuration() : Duration.$ZERO);
            }
            step.builder.keyFrames = Sequences.insert(step.builder.keyFrames, step.keyFrame);
        }
        // kFin must be built after the loop because its time reads maxShift at that moment; built
        // earlier, it would sit at 50 ms whatever the children are.
        fxObject.kFinFlags = (short) (fxObject.kFinFlags & -57 | 8);
        fxObject.applyDefaults$(3);
        fxObject.keyFrames = Sequences.insert(fxObject.keyFrames, fxObject.kFin);

        // Matches kFin's time. Children of 2s and 5s give a 5050 ms cycle and a returned sequence
        // of kStart, two child frames and kFin; with no children the cycle is 50 ms.
        fxObject.owner.set$cycleDuration(fxObject.maxShift.add(Duration.valueOf(50.0)));
        return fxObject.keyFrames;

    }

    @Override
    @Public
    public final void stop() {
        // Only children that report running are stopped, and then the transition's own stop runs.
        final Sequence<? extends Transition> children = getContent();
        final int len = Sequences.size(children);
        for (int i = 0; i < len; ++i) {
            final Transition tran = (Transition) children.get(i);
            if (tran != null && tran.get$running() && tran != null) {
                tran.stop();
            }
        }
        super.stop();
    }

    @Override
    @Public
    public final void pause() {
        // Running children are paused first, and then this transition.
        final Sequence<? extends Transition> children = getContent();
        final int len = Sequences.size(children);
        for (int i = 0; i < len; ++i) {
            final Transition tran = (Transition) children.get(i);
            if (tran != null && tran.get$running() && tran != null) {
                tran.pause();
            }
        }
        super.pause();
    }

    /**
     * Computes once per class, with -1 meaning not yet done. Two slots follow Transition.VCNT$():
     * a parent count of 10 gives content 10, startAction 11 and baseOffset 12.
     */
    public static int initOffsets() {
        if (baseOffset == -1) {
            baseOffset = Transition.VCNT$() + 2;
            contentOffset = baseOffset - 2;
            VOFF$content = contentOffset;
            startActionOffset = baseOffset - 1;
        }
        return baseOffset;
    }

    /**
     * Total slot count, equal to baseOffset.
     */
    public final int count$() {
        return initOffsets();
    }
    private static short[] slotMap;

    /**
     * Built lazily and cached for the class. The builders' loops treat entry 1 as the action slot
     * and entry 2 as the time slot, matching the order of the offsets passed here; every other
     * slot takes KeyFrame's default.
     */
    public static short[] getSlotMap() {
        if (slotMap == null) {
            slotMap = FXBase.makeInitMap$(KeyFrame.VCNT$(), new int[]{KeyFrame.VOFF$action,
                        KeyFrame.VOFF$time
                    });
        }
        return slotMap;
    }
}
