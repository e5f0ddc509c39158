/*
 * Holds the working state of one key-frame rebuild: the growing keyFrames sequence, maxShift as
 * the longest child duration seen so far, and the kStart and kFin frames. The slots are filled
 * through applyDefaults$ in order 0 to 3, and kFin must come last because its time is maxShift
 * plus 50 ms. The frames' actions call invoke$ on this object, which forwards to the owner's
 * startAction or inherited action as read when the frame fires, so later changes to those values
 * are honoured.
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
final class KeyFrameBuilder extends FXBase implements FXObject  {

    /**
     * Flags for slots 0 to 3 in order (keyFrames, maxShift, kStart, kFin), changed through
     * varChangeBits$.
     */
    short keyFramesFlags = 161;
    short maxShiftFlags = 33;
    short kStartFlags = 545;
    short kFinFlags = 545;

    @ScriptPrivate
    @SourceName("keyFrames")
    public Sequence<? extends KeyFrame> keyFrames = (Sequence) TypeInfo.getTypeInfo().emptySequence;

    @ScriptPrivate
    @SourceName("maxShift")
    public Duration maxShift = Duration.$ZERO;


    @Def
    @ScriptPrivate
    @SourceName("kStart")
    KeyFrame kStart;

    @Def
    @ScriptPrivate
    @SourceName("kFin")
    KeyFrame kFin;
    ChainedTransition owner;

    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                default:
                    super.applyDefaults$(varNum);
                    break;
                case 0: {
                    // Only updates the flags; keyFrames keeps its initial empty sequence.
                    keyFramesFlags = (short) (keyFramesFlags & -25 | 16);
                    return;
                }
                case 1: {
                    // Resets the running maximum, so an empty content list leaves kFin at 50 ms.
                    maxShift = Duration.valueOf(0.000000);
                    return;
                }
                case 2: {
                    {
                        // Built the same way as in ChildStartFrame, with invoke$ number 0 as the
                        // action and a time of zero.
                        KeyFrame v = new KeyFrame(true);
                        v.initVars$();
                        v.varChangeBits$(KeyFrame.VOFF$action, -1, 8);
                        v.varChangeBits$(KeyFrame.VOFF$time, -1, 8);
                        int i = v.count$();
                        short[] map = ChainedTransition.getSlotMap();
                        for (int j = 0; j < i; j++) {
                            v.varChangeBits$(j, 0, 8);
                            switch ( map[j]) {
                                case 1: {
                                    // runs the owner's start action, see invoke$ case 0
                                    v.set$action(new Function0<Void>(this, 0));
                                }
                                break;
                                case 2: {
                                    v.set$time(Duration.valueOf(0.000000));
                                }
                                break;
                                default: {
                                    v.applyDefaults$(j);
                                }
                            }
                        }
                        v.complete$();
                        kStart = v;
                    }
                    return;
                }
                case 3: {
                    {
                        KeyFrame v = new KeyFrame(true);
                        v.initVars$();
                        v.varChangeBits$(KeyFrame.VOFF$action, -1, 8);
                        v.varChangeBits$(KeyFrame.VOFF$time, -1, 8);
                        int i = v.count$();
                        short[] map = ChainedTransition.getSlotMap();
                        for (int j = 0; j < i; j++) {
                            v.varChangeBits$(j, 0, 8);
                            switch ( map[j]) {
                                case 1: {
                                    // runs the owner's finishing action, see invoke$ case 1
                                    v.set$action(new Function0<Void>(this, 1));
                                }
                                break;
                                case 2: {
                                    // Reads maxShift when this case runs: after children of 2s and
                                    // 5s the frame time is 5050 ms.
                                    v.set$time(maxShift.add(Duration.valueOf(50.000000)));
                                }
                                break;
                                default: {
                                    v.applyDefaults$(j);
                                }
                            }
                        }
                        v.complete$();
                        kFin = v;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
        switch (number) {
            case 0:
                // The start action is read at call time, so the latest value runs; a null value
                // runs nothing.
                if (owner.getStartAction() != null && owner.getStartAction() != null) {
                    owner.getStartAction().invoke$(null, null, null);
                }
                break;
            case 1:
                // get$action is the owner's inherited action, read when the final frame fires; a
                // null value runs nothing.
                if (owner.get$action() != null) {
                    owner.get$action().invoke$(null, null, null);
                }
                break;
            default:
                return super.invoke$(number, arg1, arg2, args);
        }
        // Cases 0 and 1 both return null after their side effect.
        return null;
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum) {
            default:
                return super.get$(varNum);
            case 0:
                return keyFrames;
            case 1:
                return maxShift;
            case 2:
                return kStart;
            case 3:
                return kFin;
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int def, int set) {
        switch (varNum) {
            default:
                return super.varChangeBits$(varNum, def, set);
            case 0:
                return keyFramesFlags = (short) (keyFramesFlags & ~def | set);
            case 1:
                return maxShiftFlags = (short) (maxShiftFlags & ~def | set);
            case 2:
                return kStartFlags = (short) (kStartFlags & ~def | set);
            case 3:
                return kFinFlags = (short) (kFinFlags & ~def | set);
        }
    }

    /**
     * Four slots, 0 to 3, matching get$ and varChangeBits$.
     */
    public final int count$() {
        return 4;
    }

    /**
     * The owner is stored before initialize$(false), so invoke$ and rebuildKeyFrames can reach it
     * through this builder.
     */
    public KeyFrameBuilder( ChainedTransition newOwner) {
        this(newOwner, (byte) 0);
        initialize$(false);
    }

    private KeyFrameBuilder( ChainedTransition newOwner, byte dummy) {
        super(false);
        this.owner = newOwner;
    }

}
