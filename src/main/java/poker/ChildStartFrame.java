/*
 * Supplies the key frame for one child transition. applyDefaults$(0) builds a KeyFrame at time
 * zero whose action calls back into invoke$ number 0, which plays the child from its start;
 * rebuildKeyFrames creates one of these per child, reads keyFrame and transition, and raises the
 * builder's maxShift.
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
final class ChildStartFrame extends FXBase implements FXObject {

    /**
     * Flags for slot 0, keyFrame, the only slot this class counts.
     */
    short flags = 545;

    @Def
    @ScriptPrivate
    @SourceName("k")
    KeyFrame keyFrame;
    Transition transition;
    KeyFrameBuilder builder;

    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                default:
                    super.applyDefaults$(varNum);
                    break;
                case 0: {
                    {
                        // The action and time slots are marked before the loop; each KeyFrame slot
                        // is then visited once, the slot map picks action or time, every other
                        // slot gets KeyFrame's default, and complete$ runs before the frame is
                        // stored.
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
                                    // starts the child transition, see invoke$ case 0
                                    v.set$action(new Function0<Void>(this, 0));
                                }
                                break;
                                case 2: {
                                    // A zero time makes the child start together with the chain's
                                    // first frame.
                                    v.set$time(Duration.valueOf(0.000000));
                                }
                                break;
                                default: {
                                    v.applyDefaults$(j);
                                }
                            }
                        }
                        v.complete$();
                        keyFrame = v;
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
                // A null child leaves its frame in place, but the frame has no effect.
                if (transition != null) {
                    transition.playFromStart();
                }
                return null;
            default:
                return super.invoke$(number, arg1, arg2, args);
        }
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum) {
            default:
                return super.get$(varNum);
            case 0:
                return keyFrame;
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int def, int set) {
        switch (varNum) {
            default:
                return super.varChangeBits$(varNum, def, set);
            case 0:
                return flags = (short) (flags & ~def | set);
        }
    }

    public final int count$() {
        return 1;
    }

    /**
     * The private constructor assigns builder and transition before initialize$(false) runs, so
     * both are set when initialization starts.
     */
    public ChildStartFrame( KeyFrameBuilder newBuilder,  Transition newTransition) {
        this(newBuilder, newTransition, (byte) 0);
        initialize$(false);
    }

    private ChildStartFrame( KeyFrameBuilder newBuilder,  Transition newTransition, byte dummy) {
        super(false);
        this.builder = newBuilder;
        this.transition = newTransition;
    }

}
