/*
 * Draws a square countdown dial and keeps its progress arc and an overlay image in step with a few
 * state values. State changes arrive through restart, setWaitMode or set$. Each setter sends a
 * two-phase notice (97, then 94) that marks the derived length, fill and visible values stale;
 * they are recomputed only when next read, and that read is pulled by the ProgressArc and
 * DisconnectedView children registered as their dependents. The whole scene is built once, when
 * applyDefaults$ reaches the inherited children variable. The shared sizes, colours, gradients and
 * image live in static fields that the Styles instance fills in the static block, and each timer
 * subscribes in initVars$ to the four gradients, so replacing one marks fill stale.
 */
package raltato;

import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.geometry.Point2D;
import javafx.scene.CustomNode;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Paint;
import javafx.scene.paint.RadialGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Arc;
import javafx.scene.shape.ArcType;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

/**
 * Adds seven variables after those of CustomNode: four inputs (waitMode, time, maxTime, blinker)
 * and three derived values whose results are cached in the $…$ol$ fields. Each variable has a
 * VOFF$ offset and a VFLGS$ flag word, and the generic get$, set$, invalidate$ and varChangeBits$
 * methods dispatch on the offset.
 */
@Public
public final class TurnTimer extends CustomNode implements FXObject {
    /**
     * Stays -1 until initIndices runs. After that it is one past this class's last offset, so
     * varNum - baseIndex gives -7 to -1 for the class's own variables in every switch below.
     */
    private static int baseIndex = -1;
    /**
     * Offsets of the four inputs, handed out by initIndices in declaration order starting at count
     * - 7.
     */
    private static int VOFF$waitMode;
    private static int VOFF$time;
    private static int VOFF$maxTime;
    private static int VOFF$blinker;
    /**
     * Offsets of the derived values. They are public because ProgressArc and DisconnectedView pass
     * TurnTimer.VOFF$length, VOFF$fill and VOFF$visible to FXBase.addDependent$ to subscribe.
     */
    public static int VOFF$length;
    public static int VOFF$fill;
    public static int VOFF$visible;
    /**
     * Per-instance flag words for the inputs. A value of 1 sets only low bit 1, the rest state
     * that each setter restores after its two notices.
     */
    private short VFLGS$waitMode = 1;
    private short VFLGS$time = 1;
    private short VFLGS$maxTime = 1;
    private short VFLGS$blinker = 1;
    /**
     * 781 is 0x30D, which sets bits 0x200, 0x100, 0x8, 0x4 and 0x1. Because 0x100 and 0x4 are both
     * present, (flags & 0x104) == 260 holds and the first read of each derived value computes it.
     * Because 0x8 is set without 0x10, the scene builder's (flags & 0x18) == 8 test also passes on
     * first construction.
     */
    private short VFLGS$length = 781;
    private short VFLGS$fill = 781;
    private short VFLGS$visible = 781;
    /**
     * When true, fill becomes rdWait whatever the time is, and isVisible can only be true while
     * this is set.
     */
    @Public
    @SourceName(value="waitMode")
    private boolean waitMode;
    /**
     * Remaining time. restart never stores a negative value here, but set$ with offset -6 passes
     * any int straight to setTime.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName(value="time")
    private int time;
    /**
     * Divisor in getLength and getFill. applyDefaults$ starts it at 1. restart stores 1 when
     * newMaxTime is not positive, and otherwise the larger of newMaxTime and newTime.
     */
    @PublicReadable
    @ScriptPrivate
    @SourceName(value="maxTime")
    private int maxTime;
    /**
     * Flipped on each restart call and read only by isVisible.
     */
    @ScriptPrivate
    @SourceName(value="blinker")
    private boolean blinker;
    /**
     * Result that getLength returns while the flags show it current. set$ with offset -3 writes it
     * directly, without any notice.
     */
    @ScriptPrivate
    @SourceName(value="$length$ol$0")
    private float $length$ol$0;
    /**
     * Result cached by getFill. It holds one of the four static gradients, or null if the
     * computation threw.
     */
    @ScriptPrivate
    @SourceName(value="$fill$ol$1")
    private Paint $fill$ol$1;
    /**
     * Result cached by isVisible.
     */
    @ScriptPrivate
    @SourceName(value="$visible$ol$2")
    private boolean $visible$ol$2;
    /**
     * Set on the first constructor call to CustomNode.DCNT$() + 4. The four DEP$ ids sit just
     * below it.
     */
    private static int depBase = -1;
    /**
     * Ids under which a timer subscribes to the styles gradients. Relative to depBase they are
     * rdWait -4, rdNorm -3, rdDanger -2 and rdHurry -1, which are the cases of update$.
     */
    private static int DEP$rdHurry;
    private static int DEP$rdNorm;
    private static int DEP$rdDanger;
    private static int DEP$rdWait;
    /**
     * Lookup tables built on first use by FXBase.makeInitMap$. Each one maps a variable index of a
     * library class to a case number, and the case labels in the builder loops follow the order of
     * the offset list passed in, starting at 1.
     */
    private static short[] stopInitMap;
    private static short[] radialInitMap;
    private static short[] linearInitMap;
    private static short[] rectInitMap;
    private static short[] lineInitMap;
    private static short[] dropShadowInitMap;
    private static short[] groupInitMap;
    /**
     * Package-visible. They are filled by the static initializers of ProgressArc and
     * DisconnectedView rather than by a getter, unlike the private maps.
     */
    static short[] arcInitMap;
    static short[] imageInitMap;
    private static short[] pointInitMap;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="SIZE")
    public static float SIZE = 100.0F;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="B")
    public static int B = 2;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="BH")
    public static int BH = 8;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="ARC")
    public static float ARC;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="darkCol")
    public static Color darkCol;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="lightCol")
    public static Color lightCol;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="R")
    public static float R;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="NUM")
    public static int NUM;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="rdNorm")
    public static RadialGradient rdNorm;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="rdDanger")
    public static RadialGradient rdDanger;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="rdHurry")
    public static RadialGradient rdHurry;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="rdWait")
    public static RadialGradient rdWait;
    @Static
    @Def
    @ScriptPrivate
    @SourceName(value="desconImg")
    public static Image desconImg;
    /**
     * The single Styles instance. It owns the flag words for the static values above, and every
     * timer's initVars$ subscribes to it.
     */
    public static Styles styles;

    static {
        // styles is assigned before applyDefaults$ runs because the gradient cases call
        // notifyRdNorm and its siblings, which dereference TurnTimer.styles. SIZE, B and BH are
        // declared above this block, so Java has assigned them by the time Styles computes ARC and
        // R from them.
        styles = new Styles();
        styles.initialize$(false);
        styles.applyDefaults$();
    }

    // Assigns the offsets of this class's variables once, after the inherited ones.
    public static int initIndices() {
        // The body runs only once; later calls find baseIndex set and return it. For example, if
        // CustomNode.VCNT$() were 40, count would be 47, waitMode would get 40, visible would get
        // 46 and baseIndex would be 47.
        if (baseIndex == -1) {
            int count = CustomNode.VCNT$() + 7;
            baseIndex = count;
            // Offsets follow declaration order, and every switch in this class relies on that same
            // order for cases -7 to -1.
            VOFF$waitMode = count - 7;
            VOFF$time = count - 6;
            VOFF$maxTime = count - 5;
            VOFF$blinker = count - 4;
            VOFF$length = count - 3;
            VOFF$fill = count - 2;
            VOFF$visible = count - 1;
        }
        return baseIndex;
    }

    /**
     * Returns baseIndex, which is the inherited count plus seven.
     */
    public final int count$() {
        return initIndices();
    }

    /**
     * Writes in two phases: notify with 97, store, notify with 94, then set the low three flag
     * bits back to 1. Traced from rest (low bits 1): 1 & 97 is 1, so the first notice passes and
     * leaves 97 >> 4 = 6; then 6 & 94 is 6, so the second passes and leaves 94 >> 4 = 5.
     */
    public final boolean setWaitMode(boolean waitMode) {
        // When bit 0x200 is set, the flags are handed to restrictSet$ before anything changes.
        if ((VFLGS$waitMode & 0x200) != 0) {
            restrictSet$(VFLGS$waitMode);
        }
        boolean oldValue = this.waitMode;
        short oldFlags = VFLGS$waitMode;
        // The test below uses the flags saved before 0x18 was set, so a first write with 0x10
        // clear sends notices even when the value equals the field's current false.
        VFLGS$waitMode |= 0x18;
        if (oldValue != waitMode || (oldFlags & 0x10) == 0) {
            notifyWaitMode(97);
            this.waitMode = waitMode;
            notifyWaitMode(94);
        }
        // Returns the flag word to rest so that the next write starts from low bits 1.
        VFLGS$waitMode = (short) (VFLGS$waitMode & ~7 | 1);
        return this.waitMode;
    }

    /**
     * Forwards one phase to generic dependents and to fill and visible, the two derived values
     * that read waitMode. Clearing bits 0x22 turns 97 into 65 and 94 into 92, and those reduced
     * phases are what the derived values and child nodes see.
     */
    private void notifyWaitMode(int phase) {
        int current = VFLGS$waitMode & 7;
        // A repeated first phase is absorbed here: with low bits 6, 6 & 97 is 0, which is not
        // equal to 6, so nothing is forwarded twice.
        if ((current & phase) == current) {
            // The low three bits record the last accepted phase as phase >> 4.
            VFLGS$waitMode = (short) (VFLGS$waitMode & ~7 | phase >> 4);
            int dependentPhase = phase & ~0x22;
            notifyDependents$(VOFF$waitMode, dependentPhase);
            notifyFill(dependentPhase);
            notifyVisible(dependentPhase);
        }
    }

    public final int getTime() {
        return time;
    }

    /**
     * Same two-phase write as setWaitMode. It is called from restart and from set$ with offset -6,
     * and only restart clamps the value to zero or more.
     */
    private int setTime(int time) {
        if ((VFLGS$time & 0x200) != 0) {
            restrictSet$(VFLGS$time);
        }
        int oldValue = this.time;
        short oldFlags = VFLGS$time;
        VFLGS$time |= 0x18;
        if (oldValue != time || (oldFlags & 0x10) == 0) {
            notifyTime(97);
            this.time = time;
            notifyTime(94);
        }
        VFLGS$time = (short) (VFLGS$time & ~7 | 1);
        return this.time;
    }

    /**
     * Time feeds both length and fill, so both receive the reduced phase. Visible does not read
     * time and is not notified.
     */
    private void notifyTime(int phase) {
        int current = VFLGS$time & 7;
        if ((current & phase) == current) {
            VFLGS$time = (short) (VFLGS$time & ~7 | phase >> 4);
            int dependentPhase = phase & ~0x22;
            notifyDependents$(VOFF$time, dependentPhase);
            notifyLength(dependentPhase);
            notifyFill(dependentPhase);
        }
    }

    public final int getMaxTime() {
        return maxTime;
    }

    /**
     * Same two-phase write. restart keeps the value at 1 or more, but set$ with offset -5 can
     * store 0, after which getLength falls back to 0.0 through its exception handler.
     */
    private int setMaxTime(int maxTime) {
        if ((VFLGS$maxTime & 0x200) != 0) {
            restrictSet$(VFLGS$maxTime);
        }
        int oldValue = this.maxTime;
        short oldFlags = VFLGS$maxTime;
        VFLGS$maxTime |= 0x18;
        if (oldValue != maxTime || (oldFlags & 0x10) == 0) {
            notifyMaxTime(97);
            this.maxTime = maxTime;
            notifyMaxTime(94);
        }
        VFLGS$maxTime = (short) (VFLGS$maxTime & ~7 | 1);
        return this.maxTime;
    }

    /**
     * Like notifyTime, this invalidates length and fill, the two values that divide by maxTime.
     */
    private void notifyMaxTime(int phase) {
        int current = VFLGS$maxTime & 7;
        if ((current & phase) == current) {
            VFLGS$maxTime = (short) (VFLGS$maxTime & ~7 | phase >> 4);
            int dependentPhase = phase & ~0x22;
            notifyDependents$(VOFF$maxTime, dependentPhase);
            notifyLength(dependentPhase);
            notifyFill(dependentPhase);
        }
    }

    /**
     * Same two-phase write, but without the 0x200 check. It returns the stored value, which
     * restart hands back to its caller.
     */
    private boolean setBlinker(boolean blinker) {
        boolean oldValue = this.blinker;
        short oldFlags = VFLGS$blinker;
        VFLGS$blinker |= 0x18;
        if (oldValue != blinker || (oldFlags & 0x10) == 0) {
            notifyBlinker(97);
            this.blinker = blinker;
            notifyBlinker(94);
        }
        VFLGS$blinker = (short) (VFLGS$blinker & ~7 | 1);
        return this.blinker;
    }

    /**
     * Blinker is read only by isVisible, so only visible is notified.
     */
    private void notifyBlinker(int phase) {
        int current = VFLGS$blinker & 7;
        if ((current & phase) == current) {
            VFLGS$blinker = (short) (VFLGS$blinker & ~7 | phase >> 4);
            int dependentPhase = phase & ~0x22;
            notifyDependents$(VOFF$blinker, dependentPhase);
            notifyVisible(dependentPhase);
        }
    }

    // Sweep angle of the arc, in degrees, for the remaining time.
    public final float getLength() {
        // With neither 0x8 nor 0x10 set, the read is only recorded in bit 0x400 and the cached
        // field is returned as it is.
        if ((VFLGS$length & 0x18) == 0) {
            VFLGS$length |= 0x400;
        } else if ((VFLGS$length & 0x104) == 260) {
            short oldFlags = VFLGS$length;
            // Clearing 0x18 during the computation makes a nested read of this value take the
            // first branch and return the cache, so the getter does not recurse.
            VFLGS$length &= ~0x18;
            float value;
            try {
                // Uses integer arithmetic: 360 * time is divided by maxTime before conversion to
                // float, so time 2 of 7 gives 720 / 7 = 102, not 102.86. time equal to maxTime
                // gives 360, and time above 5965232 makes the product overflow int.
                value = 360 * time / maxTime;
            } catch (RuntimeException e) {
                ErrorHandler.bindException(e);
                value = 0.0F;
            }
            VFLGS$length |= 0x200;
            // Low bits 4 (0x4 without 0x1) mean only the first phase has arrived. The fresh value
            // is returned, but the old flags and cache are kept, so a read after the second phase
            // computes again.
            if ((VFLGS$length & 5) == 4) {
                VFLGS$length = oldFlags;
                return value;
            }
            // 0x19 sets 0x10 and 0x8 and puts the low bits back to 1, so later reads hit the cache
            // until the next notice arrives.
            VFLGS$length = (short) (VFLGS$length & ~7 | 0x19);
            $length$ol$0 = value;
        }
        return $length$ol$0;
    }

    /**
     * Sends the reduced phase to length's dependents; the ProgressArc built in applyDefaults$
     * subscribes here.
     */
    private void notifyLength(int phase) {
        int current = VFLGS$length & 7;
        if ((current & phase) == current) {
            // Bit 8 is present in 92 but not in 65, so only the second phase can be held back. It
            // is held only while time or maxTime has low bits 4 or 6 (& 5 == 4), that is, while
            // that input is between its own two phases. Inside setTime, notifyTime(94) sets time's
            // low bits to 5 before calling here, so that notice goes through.
            if ((phase & 8) == 8 && ((VFLGS$time & 5) == 4 || (VFLGS$maxTime & 5) == 4)) {
                return;
            }
            // Leaves low bits 4 after 65 and 5 after 92, which are the values getLength tests.
            VFLGS$length = (short) (VFLGS$length & ~7 | phase >> 4);
            notifyDependents$(VOFF$length, phase & ~0x22);
        }
    }

    // Arc colour: waiting, plenty of time, half gone, or hurry.
    public final Paint getFill() {
        // Same lazy protocol as getLength: bit 0x400 marks an early read, 0x100 together with 0x4
        // triggers recomputation, and 0x18 is cleared while it runs.
        if ((VFLGS$fill & 0x18) == 0) {
            VFLGS$fill |= 0x400;
        } else if ((VFLGS$fill & 0x104) == 260) {
            short oldFlags = VFLGS$fill;
            VFLGS$fill &= ~0x18;
            RadialGradient value;
            try {
                // Order matters: waitMode wins over time, then the half and quarter limits are
                // tested using integer division. With maxTime 10 the limits are 5 and 2, so time 6
                // gives rdNorm, times 5 and 3 give rdDanger, and time 2 gives rdHurry.
                if (waitMode) {
                    value = rdWait;
                } else if (time > maxTime / 2) {
                    value = rdNorm;
                } else if (time > maxTime / 4) {
                    value = rdDanger;
                } else {
                    value = rdHurry;
                }
            } catch (RuntimeException e) {
                ErrorHandler.bindException(e);
                value = null;
            }
            VFLGS$fill |= 0x200;
            // Same between-phases rule as getLength: the value is returned uncached while only the
            // first phase has arrived.
            if ((VFLGS$fill & 5) == 4) {
                VFLGS$fill = oldFlags;
                return value;
            }
            VFLGS$fill = (short) (VFLGS$fill & ~7 | 0x19);
            $fill$ol$1 = value;
        }
        return $fill$ol$1;
    }

    private void notifyFill(int phase) {
        int current = VFLGS$fill & 7;
        if ((current & phase) == current) {
            // Fill reads three inputs, so its second phase waits while any of waitMode, time or
            // maxTime is between phases. The four style gradients are not part of this test; their
            // notices arrive through update$.
            if ((phase & 8) == 8 && ((VFLGS$waitMode & 5) == 4 || (VFLGS$time & 5) == 4 || (VFLGS$maxTime & 5) == 4)) {
                return;
            }
            VFLGS$fill = (short) (VFLGS$fill & ~7 | phase >> 4);
            notifyDependents$(VOFF$fill, phase & ~0x22);
        }
    }

    // Whether the disconnected image is shown.
    public final boolean isVisible() {
        // Same lazy protocol, without a try block, because a conjunction of two boolean fields
        // cannot throw.
        if ((VFLGS$visible & 0x18) == 0) {
            VFLGS$visible |= 0x400;
        } else if ((VFLGS$visible & 0x104) == 260) {
            short oldFlags = VFLGS$visible;
            VFLGS$visible &= ~0x18;
            // Because restart flips blinker on each call, this alternates on successive restarts
            // while waitMode stays true, and stays false while waitMode is false.
            boolean value = blinker && waitMode;
            VFLGS$visible |= 0x200;
            if ((VFLGS$visible & 5) == 4) {
                VFLGS$visible = oldFlags;
                return value;
            }
            VFLGS$visible = (short) (VFLGS$visible & ~7 | 0x19);
            $visible$ol$2 = value;
        }
        return $visible$ol$2;
    }

    private void notifyVisible(int phase) {
        int current = VFLGS$visible & 7;
        if ((current & phase) == current) {
            // The second phase waits while blinker or waitMode is between its two phases.
            if ((phase & 8) == 8 && ((VFLGS$blinker & 5) == 4 || (VFLGS$waitMode & 5) == 4)) {
                return;
            }
            VFLGS$visible = (short) (VFLGS$visible & ~7 | phase >> 4);
            notifyDependents$(VOFF$visible, phase & ~0x22);
        }
    }

    /**
     * Reads the inherited $children sequence. Once the builder has run, it holds one element, the
     * root group.
     */
    public final Node elem$children(int index) {
        return (Node) $children.get(index);
    }

    public final int size$children() {
        return $children.size();
    }

    /**
     * Supplies initial values by offset. Of this class's own variables only maxTime gets one, 1,
     * so getLength has a nonzero divisor from the start. The inherited children variable triggers
     * construction of the whole scene, and every other offset, including the other six of this
     * class, goes to CustomNode.
     */
    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - baseIndex) {
                // -5 relative to baseIndex is maxTime, because it was assigned count - 5.
                case -5:
                    {
                        setMaxTime(1);
                        return;
                    }
                default:
                    // Builds one root group holding the cached dial group, the progress arc and
                    // the disconnected image, in that order. Later elements are drawn on top, so
                    // the image covers the arc and the arc covers the dial and ticks.
                    if (Parent.VOFF$children == varNum) {
                        int childrenIndex = Parent.VOFF$children;
                        ObjectArraySequence children = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                        Group rootGroup = new Group(true);
                        rootGroup.initVars$();
                        // Each object below is built the same way: construct with true, call
                        // initVars$, clear every flag and set bit 8 on the variables assigned
                        // here, then visit every variable index. The loop sets bit 8 and uses the
                        // init map to pick an explicit value, or falls back to that object's
                        // applyDefaults$; complete$ ends the build.
                        ObjectArraySequence rootContent = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                        // Dial group: five rectangles stacked from the outer frame inward, then
                        // the tick lines. It is cached and given the drop shadow.
                        Group dialGroup = new Group(true);
                        dialGroup.initVars$();
                        ObjectArraySequence dialContent = new ObjectArraySequence(6, TypeInfo.getTypeInfo());

                        // Outer frame
                        Rectangle frame = new Rectangle(true);
                        frame.initVars$();
                        // Frame gradient: BLACK at offset 0 to darkCol at 1, ending at (1, 1) of
                        // the shape's bounds because proportional is true. Its start point is not
                        // set here and keeps the LinearGradient default.
                        LinearGradient frameFill = new LinearGradient(true);
                        frameFill.initVars$();
                        ObjectArraySequence frameStops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Stop frameStart = new Stop(true);
                        frameStart.initVars$();
                        // varChangeBits$(offset, -1, 8) clears every flag bit of color and offset
                        // and leaves bit 8 alone, before the loop assigns both values.
                        frameStart.varChangeBits$(Stop.VOFF$color, -1, 8);
                        frameStart.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        // count$ is the Stop's total variable count, so the loop visits every
                        // variable the Stop has, not just the two set here.
                        int frameStartCount = frameStart.count$();
                        // One shared map for every Stop built in this class and in Styles. Case 1
                        // is color and case 2 is offset, matching the list given to makeInitMap$.
                        short[] frameStartMap = getStopInitMap();
                        for (int index = 0; index < frameStartCount; index++) {
                            // Variables outside the map reach the default branch and receive
                            // Stop's own defaults.
                            frameStart.varChangeBits$(index, 0, 8);
                            switch (frameStartMap[index]) {
                                case 1:
                                    {
                                        frameStart.set$color(Color.get$BLACK());
                                        break;
                                    }
                                case 2:
                                    {
                                        frameStart.set$offset(0.0F);
                                        break;
                                    }
                                default:
                                    frameStart.applyDefaults$(index);
                                    break;
                            }
                        }
                        frameStart.complete$();
                        frameStops.add(frameStart);
                        Stop frameEnd = new Stop(true);
                        frameEnd.initVars$();
                        frameEnd.varChangeBits$(Stop.VOFF$color, -1, 8);
                        frameEnd.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int frameEndCount = frameEnd.count$();
                        short[] frameEndMap = getStopInitMap();
                        for (int index = 0; index < frameEndCount; index++) {
                            frameEnd.varChangeBits$(index, 0, 8);
                            switch (frameEndMap[index]) {
                                case 1:
                                    {
                                        frameEnd.set$color(darkCol);
                                        break;
                                    }
                                case 2:
                                    {
                                        frameEnd.set$offset(1.0F);
                                        break;
                                    }
                                default:
                                    frameEnd.applyDefaults$(index);
                                    break;
                            }
                        }
                        frameEnd.complete$();
                        frameStops.add(frameEnd);
                        frameFill.varChangeBits$(LinearGradient.VOFF$endX, -1, 8);
                        frameFill.varChangeBits$(LinearGradient.VOFF$endY, -1, 8);
                        frameFill.varChangeBits$(LinearGradient.VOFF$proportional, -1, 8);
                        // stops is flagged with 136, which is 0x88, instead of 8. The
                        // sequence-valued variables in this class (stops and content) are the only
                        // ones that also receive 0x80.
                        frameFill.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                        int frameFillCount = frameFill.count$();
                        short[] frameFillMap = getLinearInitMap();
                        for (int index = 0; index < frameFillCount; index++) {
                            frameFill.varChangeBits$(index, 0, 8);
                            switch (frameFillMap[index]) {
                                case 1:
                                    {
                                        frameFill.set$endX(1.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        frameFill.set$endY(1.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        frameFill.set$proportional(true);
                                        break;
                                    }
                                case 4:
                                    {
                                        // Sequences.set installs the stops collected above as this
                                        // gradient's stops.
                                        Sequences.set(frameFill, LinearGradient.VOFF$stops, (Sequence) frameStops);
                                        break;
                                    }
                                default:
                                    frameFill.applyDefaults$(index);
                                    break;
                            }
                        }
                        frameFill.complete$();
                        // Frame: 100 by 100 with corner arcs of 50 and the gradient fill. x and y
                        // are not in its flagged list, so they keep Rectangle's defaults.
                        frame.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        frame.varChangeBits$(Rectangle.VOFF$width, -1, 8);
                        frame.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        frame.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        frame.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        int frameCount = frame.count$();
                        short[] frameMap = getRectInitMap();
                        for (int index = 0; index < frameCount; index++) {
                            frame.varChangeBits$(index, 0, 8);
                            switch (frameMap[index]) {
                                case 1:
                                    {
                                        frame.set$height(SIZE);
                                        break;
                                    }
                                case 2:
                                    {
                                        frame.set$width(SIZE);
                                        break;
                                    }
                                case 3:
                                    {
                                        frame.set$arcWidth(ARC);
                                        break;
                                    }
                                case 4:
                                    {
                                        frame.set$arcHeight(ARC);
                                        break;
                                    }
                                case 5:
                                    {
                                        frame.set$fill(frameFill);
                                        break;
                                    }
                                default:
                                    frame.applyDefaults$(index);
                                    break;
                            }
                        }
                        frame.complete$();
                        dialContent.add(frame);

                        // Metallic bezel
                        Rectangle bezel = new Rectangle(true);
                        bezel.initVars$();
                        // Bezel gradient: four stops ending at (0, 1). lightCol at 0.5 and
                        // LIGHTGRAY at 0.501 are a thousandth apart, which gives an almost hard
                        // change of shade across the middle.
                        LinearGradient bezelFill = new LinearGradient(true);
                        bezelFill.initVars$();
                        ObjectArraySequence bezelStops = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
                        Stop bezelTop = new Stop(true);
                        bezelTop.initVars$();
                        bezelTop.varChangeBits$(Stop.VOFF$color, -1, 8);
                        bezelTop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int bezelTopCount = bezelTop.count$();
                        short[] bezelTopMap = getStopInitMap();
                        for (int index = 0; index < bezelTopCount; index++) {
                            bezelTop.varChangeBits$(index, 0, 8);
                            switch (bezelTopMap[index]) {
                                case 1:
                                    {
                                        bezelTop.set$color(Color.get$WHITE());
                                        break;
                                    }
                                case 2:
                                    {
                                        bezelTop.set$offset(0.0F);
                                        break;
                                    }
                                default:
                                    bezelTop.applyDefaults$(index);
                                    break;
                            }
                        }
                        bezelTop.complete$();
                        bezelStops.add(bezelTop);
                        Stop bezelUpper = new Stop(true);
                        bezelUpper.initVars$();
                        bezelUpper.varChangeBits$(Stop.VOFF$color, -1, 8);
                        bezelUpper.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int bezelUpperCount = bezelUpper.count$();
                        short[] bezelUpperMap = getStopInitMap();
                        for (int index = 0; index < bezelUpperCount; index++) {
                            bezelUpper.varChangeBits$(index, 0, 8);
                            switch (bezelUpperMap[index]) {
                                case 1:
                                    {
                                        bezelUpper.set$color(lightCol);
                                        break;
                                    }
                                case 2:
                                    {
                                        bezelUpper.set$offset(0.5F);
                                        break;
                                    }
                                default:
                                    bezelUpper.applyDefaults$(index);
                                    break;
                            }
                        }
                        bezelUpper.complete$();
                        bezelStops.add(bezelUpper);
                        Stop bezelLower = new Stop(true);
                        bezelLower.initVars$();
                        bezelLower.varChangeBits$(Stop.VOFF$color, -1, 8);
                        bezelLower.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int bezelLowerCount = bezelLower.count$();
                        short[] bezelLowerMap = getStopInitMap();
                        for (int index = 0; index < bezelLowerCount; index++) {
                            bezelLower.varChangeBits$(index, 0, 8);
                            switch (bezelLowerMap[index]) {
                                case 1:
                                    {
                                        bezelLower.set$color(Color.get$LIGHTGRAY());
                                        break;
                                    }
                                case 2:
                                    {
                                        bezelLower.set$offset(0.501F);
                                        break;
                                    }
                                default:
                                    bezelLower.applyDefaults$(index);
                                    break;
                            }
                        }
                        bezelLower.complete$();
                        bezelStops.add(bezelLower);
                        Stop bezelBottom = new Stop(true);
                        bezelBottom.initVars$();
                        bezelBottom.varChangeBits$(Stop.VOFF$color, -1, 8);
                        bezelBottom.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int bezelBottomCount = bezelBottom.count$();
                        short[] bezelBottomMap = getStopInitMap();
                        for (int index = 0; index < bezelBottomCount; index++) {
                            bezelBottom.varChangeBits$(index, 0, 8);
                            switch (bezelBottomMap[index]) {
                                case 1:
                                    {
                                        bezelBottom.set$color(Color.get$GRAY());
                                        break;
                                    }
                                case 2:
                                    {
                                        bezelBottom.set$offset(1.0F);
                                        break;
                                    }
                                default:
                                    bezelBottom.applyDefaults$(index);
                                    break;
                            }
                        }
                        bezelBottom.complete$();
                        bezelStops.add(bezelBottom);
                        bezelFill.varChangeBits$(LinearGradient.VOFF$endX, -1, 8);
                        bezelFill.varChangeBits$(LinearGradient.VOFF$endY, -1, 8);
                        bezelFill.varChangeBits$(LinearGradient.VOFF$proportional, -1, 8);
                        bezelFill.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                        int bezelFillCount = bezelFill.count$();
                        short[] bezelFillMap = getLinearInitMap();
                        for (int index = 0; index < bezelFillCount; index++) {
                            bezelFill.varChangeBits$(index, 0, 8);
                            switch (bezelFillMap[index]) {
                                case 1:
                                    {
                                        bezelFill.set$endX(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        bezelFill.set$endY(1.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        bezelFill.set$proportional(true);
                                        break;
                                    }
                                case 4:
                                    {
                                        Sequences.set(bezelFill, LinearGradient.VOFF$stops, (Sequence) bezelStops);
                                        break;
                                    }
                                default:
                                    bezelFill.applyDefaults$(index);
                                    break;
                            }
                        }
                        bezelFill.complete$();
                        // Bezel: B = 2 in from the frame on every side. That makes it 96 by 96 at
                        // (2, 2) with arcs of 48; B << 1 is 2 * B.
                        bezel.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        bezel.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        bezel.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        bezel.varChangeBits$(Rectangle.VOFF$width, -1, 8);
                        bezel.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        bezel.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        bezel.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        int bezelCount = bezel.count$();
                        short[] bezelMap = getRectInitMap();
                        for (int index = 0; index < bezelCount; index++) {
                            bezel.varChangeBits$(index, 0, 8);
                            switch (bezelMap[index]) {
                                case 1:
                                    {
                                        bezel.set$height(SIZE - (B << 1));
                                        break;
                                    }
                                case 2:
                                    {
                                        bezel.set$width(SIZE - (B << 1));
                                        break;
                                    }
                                case 3:
                                    {
                                        bezel.set$arcWidth(ARC - B);
                                        break;
                                    }
                                case 4:
                                    {
                                        bezel.set$arcHeight(ARC - B);
                                        break;
                                    }
                                case 5:
                                    {
                                        bezel.set$fill(bezelFill);
                                        break;
                                    }
                                case 6:
                                    {
                                        bezel.set$x(B);
                                        break;
                                    }
                                case 7:
                                    {
                                        bezel.set$y(B);
                                        break;
                                    }
                                default:
                                    bezel.applyDefaults$(index);
                                    break;
                            }
                        }
                        bezel.complete$();
                        dialContent.add(bezel);

                        // Inner rim
                        Rectangle rim = new Rectangle(true);
                        rim.initVars$();
                        // Rim gradient: DARKGRAY at 0 to WHITE at 1, ending at (0, 1).
                        LinearGradient rimFill = new LinearGradient(true);
                        rimFill.initVars$();
                        ObjectArraySequence rimStops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Stop rimStart = new Stop(true);
                        rimStart.initVars$();
                        rimStart.varChangeBits$(Stop.VOFF$color, -1, 8);
                        rimStart.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int rimStartCount = rimStart.count$();
                        short[] rimStartMap = getStopInitMap();
                        for (int index = 0; index < rimStartCount; index++) {
                            rimStart.varChangeBits$(index, 0, 8);
                            switch (rimStartMap[index]) {
                                case 1:
                                    {
                                        rimStart.set$color(Color.get$DARKGRAY());
                                        break;
                                    }
                                case 2:
                                    {
                                        rimStart.set$offset(0.0F);
                                        break;
                                    }
                                default:
                                    rimStart.applyDefaults$(index);
                                    break;
                            }
                        }
                        rimStart.complete$();
                        rimStops.add(rimStart);
                        Stop rimEnd = new Stop(true);
                        rimEnd.initVars$();
                        rimEnd.varChangeBits$(Stop.VOFF$color, -1, 8);
                        rimEnd.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int rimEndCount = rimEnd.count$();
                        short[] rimEndMap = getStopInitMap();
                        for (int index = 0; index < rimEndCount; index++) {
                            rimEnd.varChangeBits$(index, 0, 8);
                            switch (rimEndMap[index]) {
                                case 1:
                                    {
                                        rimEnd.set$color(Color.get$WHITE());
                                        break;
                                    }
                                case 2:
                                    {
                                        rimEnd.set$offset(1.0F);
                                        break;
                                    }
                                default:
                                    rimEnd.applyDefaults$(index);
                                    break;
                            }
                        }
                        rimEnd.complete$();
                        rimStops.add(rimEnd);
                        rimFill.varChangeBits$(LinearGradient.VOFF$endX, -1, 8);
                        rimFill.varChangeBits$(LinearGradient.VOFF$endY, -1, 8);
                        rimFill.varChangeBits$(LinearGradient.VOFF$proportional, -1, 8);
                        rimFill.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                        int rimFillCount = rimFill.count$();
                        short[] rimFillMap = getLinearInitMap();
                        for (int index = 0; index < rimFillCount; index++) {
                            rimFill.varChangeBits$(index, 0, 8);
                            switch (rimFillMap[index]) {
                                case 1:
                                    {
                                        rimFill.set$endX(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        rimFill.set$endY(1.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        rimFill.set$proportional(true);
                                        break;
                                    }
                                case 4:
                                    {
                                        Sequences.set(rimFill, LinearGradient.VOFF$stops, (Sequence) rimStops);
                                        break;
                                    }
                                default:
                                    rimFill.applyDefaults$(index);
                                    break;
                            }
                        }
                        rimFill.complete$();
                        // Rim: BH = 8 inside the bezel, so 100 - 4 - 16 = 80 square at (10, 10)
                        // with arcs of 50 - 10 = 40.
                        rim.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        rim.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        rim.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        rim.varChangeBits$(Rectangle.VOFF$width, -1, 8);
                        rim.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        rim.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        rim.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        int rimCount = rim.count$();
                        short[] rimMap = getRectInitMap();
                        for (int index = 0; index < rimCount; index++) {
                            rim.varChangeBits$(index, 0, 8);
                            switch (rimMap[index]) {
                                case 1:
                                    {
                                        rim.set$height(SIZE - (B << 1) - (BH << 1));
                                        break;
                                    }
                                case 2:
                                    {
                                        rim.set$width(SIZE - (B << 1) - (BH << 1));
                                        break;
                                    }
                                case 3:
                                    {
                                        rim.set$arcWidth(ARC - (B + BH));
                                        break;
                                    }
                                case 4:
                                    {
                                        rim.set$arcHeight(ARC - (B + BH));
                                        break;
                                    }
                                case 5:
                                    {
                                        rim.set$fill(rimFill);
                                        break;
                                    }
                                case 6:
                                    {
                                        rim.set$x(B + BH);
                                        break;
                                    }
                                case 7:
                                    {
                                        rim.set$y(B + BH);
                                        break;
                                    }
                                default:
                                    rim.applyDefaults$(index);
                                    break;
                            }
                        }
                        rim.complete$();
                        dialContent.add(rim);

                        // Gray border of the dial
                        Rectangle border = new Rectangle(true);
                        // Gray border: another B inside the rim, so 76 square at (12, 12) with
                        // arcs of 38. Every inset in this stack is written in terms of B and BH,
                        // so changing either moves all the layers together.
                        border.initVars$();
                        border.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        border.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        border.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        border.varChangeBits$(Rectangle.VOFF$width, -1, 8);
                        border.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        border.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        border.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        int borderCount = border.count$();
                        short[] borderMap = getRectInitMap();
                        for (int index = 0; index < borderCount; index++) {
                            border.varChangeBits$(index, 0, 8);
                            switch (borderMap[index]) {
                                case 1:
                                    {
                                        border.set$height(SIZE - (B << 1) - (BH << 1) - (B << 1));
                                        break;
                                    }
                                case 2:
                                    {
                                        border.set$width(SIZE - (B << 1) - (BH << 1) - (B << 1));
                                        break;
                                    }
                                case 3:
                                    {
                                        border.set$arcWidth(ARC - (B + BH + B));
                                        break;
                                    }
                                case 4:
                                    {
                                        border.set$arcHeight(ARC - (B + BH + B));
                                        break;
                                    }
                                case 5:
                                    {
                                        border.set$fill(Color.get$GRAY());
                                        break;
                                    }
                                case 6:
                                    {
                                        border.set$x(B + BH + B);
                                        break;
                                    }
                                case 7:
                                    {
                                        border.set$y(B + BH + B);
                                        break;
                                    }
                                default:
                                    border.applyDefaults$(index);
                                    break;
                            }
                        }
                        border.complete$();
                        dialContent.add(border);

                        // Dial face
                        Rectangle dial = new Rectangle(true);
                        dial.initVars$();
                        // Dial face gradient: WHITE at 0 to lightCol at 1, ending at (0, 1).
                        LinearGradient dialFill = new LinearGradient(true);
                        dialFill.initVars$();
                        ObjectArraySequence dialStops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Stop dialStart = new Stop(true);
                        dialStart.initVars$();
                        dialStart.varChangeBits$(Stop.VOFF$color, -1, 8);
                        dialStart.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int dialStartCount = dialStart.count$();
                        short[] dialStartMap = getStopInitMap();
                        for (int index = 0; index < dialStartCount; index++) {
                            dialStart.varChangeBits$(index, 0, 8);
                            switch (dialStartMap[index]) {
                                case 1:
                                    {
                                        dialStart.set$color(Color.get$WHITE());
                                        break;
                                    }
                                case 2:
                                    {
                                        dialStart.set$offset(0.0F);
                                        break;
                                    }
                                default:
                                    dialStart.applyDefaults$(index);
                                    break;
                            }
                        }
                        dialStart.complete$();
                        dialStops.add(dialStart);
                        Stop dialEnd = new Stop(true);
                        dialEnd.initVars$();
                        dialEnd.varChangeBits$(Stop.VOFF$color, -1, 8);
                        dialEnd.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        int dialEndCount = dialEnd.count$();
                        short[] dialEndMap = getStopInitMap();
                        for (int index = 0; index < dialEndCount; index++) {
                            dialEnd.varChangeBits$(index, 0, 8);
                            switch (dialEndMap[index]) {
                                case 1:
                                    {
                                        dialEnd.set$color(lightCol);
                                        break;
                                    }
                                case 2:
                                    {
                                        dialEnd.set$offset(1.0F);
                                        break;
                                    }
                                default:
                                    dialEnd.applyDefaults$(index);
                                    break;
                            }
                        }
                        dialEnd.complete$();
                        dialStops.add(dialEnd);
                        dialFill.varChangeBits$(LinearGradient.VOFF$endX, -1, 8);
                        dialFill.varChangeBits$(LinearGradient.VOFF$endY, -1, 8);
                        dialFill.varChangeBits$(LinearGradient.VOFF$proportional, -1, 8);
                        dialFill.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                        int dialFillCount = dialFill.count$();
                        short[] dialFillMap = getLinearInitMap();
                        for (int index = 0; index < dialFillCount; index++) {
                            dialFill.varChangeBits$(index, 0, 8);
                            switch (dialFillMap[index]) {
                                case 1:
                                    {
                                        dialFill.set$endX(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        dialFill.set$endY(1.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        dialFill.set$proportional(true);
                                        break;
                                    }
                                case 4:
                                    {
                                        Sequences.set(dialFill, LinearGradient.VOFF$stops, (Sequence) dialStops);
                                        break;
                                    }
                                default:
                                    dialFill.applyDefaults$(index);
                                    break;
                            }
                        }
                        dialFill.complete$();
                        // Dial face: 100 - 4 - 16 - 4 - 4 = 72 square at (14, 14) with arcs of 36.
                        // On each side B is subtracted three times and BH once.
                        dial.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        dial.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        dial.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        dial.varChangeBits$(Rectangle.VOFF$width, -1, 8);
                        dial.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        dial.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        dial.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        int dialCount = dial.count$();
                        short[] dialMap = getRectInitMap();
                        for (int index = 0; index < dialCount; index++) {
                            dial.varChangeBits$(index, 0, 8);
                            switch (dialMap[index]) {
                                case 1:
                                    {
                                        dial.set$height(SIZE - (B << 1) - (BH << 1) - (B << 1) - (B << 1));
                                        break;
                                    }
                                case 2:
                                    {
                                        dial.set$width(SIZE - (B << 1) - (BH << 1) - (B << 1) - (B << 1));
                                        break;
                                    }
                                case 3:
                                    {
                                        dial.set$arcWidth(ARC - (B + B + B + BH));
                                        break;
                                    }
                                case 4:
                                    {
                                        dial.set$arcHeight(ARC - (B + B + B + BH));
                                        break;
                                    }
                                case 5:
                                    {
                                        dial.set$fill(dialFill);
                                        break;
                                    }
                                case 6:
                                    {
                                        dial.set$x(B + BH + B + B);
                                        break;
                                    }
                                case 7:
                                    {
                                        dial.set$y(B + BH + B + B);
                                        break;
                                    }
                                default:
                                    dial.applyDefaults$(index);
                                    break;
                            }
                        }
                        dial.complete$();
                        dialContent.add(dial);

                        // Tick marks, longer on every quarter
                        ObjectArraySequence ticks = new ObjectArraySequence(TypeInfo.getTypeInfo());
                        // Builds NUM lines. Each line is wrapped in its own one-element sequence
                        // before it is added to ticks.
                        int tickCount = NUM;
                        for (int tick = 0; tick < tickCount; tick++) {
                            ObjectArraySequence tickLines = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
                            // With NUM 12, NUM / 4 is 3, so ticks 0, 3, 6 and 9 are 10 long and
                            // the other eight are 5 long. If NUM were below 4, NUM / 4 would be
                            // zero and the modulus would throw ArithmeticException, which is not
                            // caught here.
                            int tickLength = tick % (NUM / 4) == 0 ? 10 : 5;
                            // Outer radius is R - 2B = 30. Long ticks therefore run from radius 30
                            // in to 20, and short ones to 25, all inside the arc's radius of 34.
                            Sequence points = (Sequence) Sequences.incrementSharing(circlePoints(tick, NUM, R - 2 * B,
                                    tickLength));
                            Line line = new Line(true);
                            line.initVars$();
                            line.varChangeBits$(Line.VOFF$startX, -1, 8);
                            line.varChangeBits$(Line.VOFF$startY, -1, 8);
                            line.varChangeBits$(Line.VOFF$endX, -1, 8);
                            line.varChangeBits$(Line.VOFF$endY, -1, 8);
                            line.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                            line.varChangeBits$(Shape.VOFF$strokeWidth, -1, 8);
                            int lineCount = line.count$();
                            // Built on first use and kept in lineInitMap. Cases 1 to 6 follow the
                            // list order: startX, startY, endX, endY, stroke, strokeWidth.
                            short[] lineMap = lineInitMap == null
                                    ? (lineInitMap = FXBase.makeInitMap$(Line.VCNT$(),
                                    new int[]{Line.VOFF$startX, Line.VOFF$startY, Line.VOFF$endX, Line.VOFF$endY,
                                    Line.VOFF$stroke, Line.VOFF$strokeWidth})) : lineInitMap;
                            for (int index = 0; index < lineCount; index++) {
                                line.varChangeBits$(index, 0, 8);
                                switch (lineMap[index]) {
                                    case 1:
                                        {
                                            // circlePoints returns points relative to the centre,
                                            // and adding SIZE / 2 = 50 moves them into the square.
                                            // For tick 0 the outer point (30, 0) becomes (80, 50)
                                            // and the inner point (20, 0) becomes (70, 50). A null
                                            // point counts as the centre.
                                            line.set$startX((points.get(0) != null
                                                    ? ((Point2D) points.get(0)).get$x() : 0.0F) + SIZE / 2.0F);
                                            break;
                                        }
                                    case 2:
                                        {
                                            line.set$startY((points.get(0) != null
                                                    ? ((Point2D) points.get(0)).get$y() : 0.0F) + SIZE / 2.0F);
                                            break;
                                        }
                                    case 3:
                                        {
                                            // Element 1 is the inner point, so each line runs from
                                            // the rim side toward the centre.
                                            line.set$endX((points.get(1) != null
                                                    ? ((Point2D) points.get(1)).get$x() : 0.0F) + SIZE / 2.0F);
                                            break;
                                        }
                                    case 4:
                                        {
                                            line.set$endY((points.get(1) != null
                                                    ? ((Point2D) points.get(1)).get$y() : 0.0F) + SIZE / 2.0F);
                                            break;
                                        }
                                    case 5:
                                        {
                                            line.set$stroke(Color.get$BLACK());
                                            break;
                                        }
                                    case 6:
                                        {
                                            line.set$strokeWidth(2.0F);
                                            break;
                                        }
                                    default:
                                        line.applyDefaults$(index);
                                        break;
                                }
                            }
                            line.complete$();
                            tickLines.add(line);
                            ticks.add((Sequence) tickLines);
                        }
                        dialContent.add((Sequence) ticks);

                        DropShadow shadow = new DropShadow(true);
                        shadow.initVars$();
                        shadow.varChangeBits$(DropShadow.VOFF$offsetX, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$offsetY, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$color, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$radius, -1, 8);
                        int shadowCount = shadow.count$();
                        short[] shadowMap = dropShadowInitMap == null
                                ? (dropShadowInitMap = FXBase.makeInitMap$(DropShadow.VCNT$(),
                                new int[]{DropShadow.VOFF$offsetX, DropShadow.VOFF$offsetY, DropShadow.VOFF$color,
                                DropShadow.VOFF$radius})) : dropShadowInitMap;
                        for (int index = 0; index < shadowCount; index++) {
                            shadow.varChangeBits$(index, 0, 8);
                            switch (shadowMap[index]) {
                                case 1:
                                    {
                                        shadow.set$offsetX(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        shadow.set$offsetY(0.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        // rgb(255, 255, 150) is a pale yellow. With both offsets
                                        // 0, the shadow spreads evenly on all sides of the dial
                                        // group.
                                        shadow.set$color(Color.rgb(255, 255, 150));
                                        break;
                                    }
                                case 4:
                                    {
                                        shadow.set$radius(30.0F);
                                        break;
                                    }
                                default:
                                    shadow.applyDefaults$(index);
                                    break;
                            }
                        }
                        shadow.complete$();
                        // Group cases are 1 cache, 2 content, 3 effect, 4 translateX and 5
                        // translateY. This group uses the first three; the root group below uses
                        // 2, 4 and 5.
                        dialGroup.varChangeBits$(Node.VOFF$cache, -1, 8);
                        dialGroup.varChangeBits$(Group.VOFF$content, -1, 136);
                        dialGroup.varChangeBits$(Node.VOFF$effect, -1, 8);
                        int dialGroupCount = dialGroup.count$();
                        short[] dialGroupMap = getGroupInitMap();
                        for (int index = 0; index < dialGroupCount; index++) {
                            dialGroup.varChangeBits$(index, 0, 8);
                            switch (dialGroupMap[index]) {
                                case 1:
                                    {
                                        dialGroup.set$cache(true);
                                        break;
                                    }
                                case 2:
                                    {
                                        Sequences.set(dialGroup, Group.VOFF$content, (Sequence) dialContent);
                                        break;
                                    }
                                case 3:
                                    {
                                        dialGroup.set$effect(shadow);
                                        break;
                                    }
                                default:
                                    dialGroup.applyDefaults$(index);
                                    break;
                            }
                        }
                        dialGroup.complete$();
                        rootContent.add(dialGroup);
                        // VFLGS$length starts at 781, which has 0x8 and lacks 0x10, so on first
                        // construction length's defaults are applied before the arc that binds to
                        // it exists. For this offset, applyDefaults$ hands off to CustomNode.
                        if ((VFLGS$length & 0x18) == 8) {
                            applyDefaults$(VOFF$length);
                        }
                        if ((this.VFLGS$fill & 0x18) == 8) {
                            applyDefaults$(VOFF$fill);
                        }
                        // Arc whose length and fill are bound to this timer
                        @ScriptPrivate
                        final class ProgressArc extends Arc implements FXObject {
                            /**
                             * Shared by all ProgressArc instances. The first constructor call sets
                             * it to Arc.DCNT$() + 2, with DEP$length at depBase - 2 and DEP$fill
                             * at depBase - 1.
                             */
                            private static int depBase = -1;
                            private static int DEP$fill;
                            private static int DEP$length;
                            /**
                             * The timer whose getLength and getFill supply this arc's values. The
                             * constructor sets it before initVars$ subscribes to it.
                             */
                            private TurnTimer owner;

                            static {
                                // Runs when the class is first initialized, at the first new
                                // ProgressArc, so arcInitMap is filled before the builder copies
                                // it into arcMap. The seven cases in the arc loop follow this list
                                // order.
                                TurnTimer.arcInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$centerX, VOFF$centerY, VOFF$radiusX, VOFF$radiusY, VOFF$type,
                                        VOFF$startAngle, VOFF$stroke});
                            }

                            /**
                             * Pulls the value from the owner using the same lazy test as
                             * getLength. When the value differs, or on the first computation (0x10
                             * clear), it stores the value and calls onReplace$length with the old
                             * and new values.
                             */
                            public final float get$length() {
                                if ((VFLG$length & 0x18) == 0) {
                                    VFLG$length |= 0x400;
                                } else if ((VFLG$length & 0x104) == 260) {
                                    short oldFlags = VFLG$length;
                                    VFLG$length &= ~0x18;
                                    float value;
                                    try {
                                        // Reading owner.getLength here can itself recompute and
                                        // cache the owner's value.
                                        value = this.owner.getLength();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        value = 0.0F;
                                    }
                                    VFLG$length |= 0x200;
                                    if ((VFLG$length & 5) == 4) {
                                        VFLG$length = oldFlags;
                                        return value;
                                    }
                                    float oldValue = $length;
                                    VFLG$length = (short) (VFLG$length & ~7 | 0x19);
                                    // Once the variable has been computed, an equal value skips
                                    // onReplace$length.
                                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                                        $length = value;
                                        onReplace$length(oldValue, value);
                                    }
                                }
                                return $length;
                            }

                            /**
                             * Explicit write: the flags always go to restrictSet$, then 0x200 is
                             * set before the usual two-phase invalidate$length (97, 94) and
                             * onReplace$length.
                             */
                            public final float set$length(float value) {
                                restrictSet$(VFLG$length);
                                VFLG$length |= 0x200;
                                float oldValue = $length;
                                short oldFlags = VFLG$length;
                                VFLG$length |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$length(97);
                                    $length = value;
                                    invalidate$length(94);
                                    onReplace$length(oldValue, value);
                                }
                                VFLG$length = (short) (VFLG$length & ~7 | 1);
                                return $length;
                            }

                            /**
                             * Same pull as get$length, but for the paint. Gradients are compared
                             * by reference, so receiving the same static gradient again causes no
                             * onReplace$fill.
                             */
                            public final Paint get$fill() {
                                if ((VFLG$fill & 0x18) == 0) {
                                    VFLG$fill |= 0x400;
                                } else if ((VFLG$fill & 0x104) == 260) {
                                    short oldFlags = VFLG$fill;
                                    VFLG$fill &= ~0x18;
                                    Paint paint;
                                    try {
                                        paint = owner.getFill();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        // After a RuntimeException the null paint is stored like
                                        // any other value and passed to onReplace$fill if it
                                        // differs.
                                        paint = null;
                                    }
                                    VFLG$fill |= 0x200;
                                    if ((VFLG$fill & 5) == 4) {
                                        VFLG$fill = oldFlags;
                                        return paint;
                                    }
                                    Paint oldPaint = $fill;
                                    VFLG$fill = (short) (VFLG$fill & ~7 | 0x19);
                                    if (oldPaint != paint || (oldFlags & 0x10) == 0) {
                                        $fill = paint;
                                        onReplace$fill(oldPaint, paint);
                                    }
                                }
                                return $fill;
                            }

                            /**
                             * Explicit paint write following the same order as set$length.
                             */
                            public final Paint set$fill(Paint paint) {
                                restrictSet$(VFLG$fill);
                                VFLG$fill |= 0x200;
                                Paint oldPaint = $fill;
                                short oldFlags = VFLG$fill;
                                VFLG$fill |= 0x18;
                                if (oldPaint != paint || (oldFlags & 0x10) == 0) {
                                    invalidate$fill(97);
                                    $fill = paint;
                                    invalidate$fill(94);
                                    onReplace$fill(oldPaint, paint);
                                }
                                VFLG$fill = (short) (VFLG$fill & ~7 | 1);
                                return $fill;
                            }

                            /**
                             * Instead of storing a constant, fill and length are invalidated with
                             * 65 and 92, the same reduced phases TurnTimer forwards. That leaves
                             * them due for recomputation from the owner.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (Shape.VOFF$fill == varNum) {
                                        invalidate$fill(65);
                                        invalidate$fill(92);
                                        // If bit 0x400 (a read arrived before any value) or 0x40
                                        // is present, the value is pulled at once rather than on
                                        // the next read.
                                        if ((VFLG$fill & 0x440) != 0) {
                                            get$fill();
                                        }
                                        return;
                                    }
                                    if (Arc.VOFF$length == varNum) {
                                        invalidate$length(65);
                                        invalidate$length(92);
                                        if ((VFLG$length & 0x440) != 0) {
                                            get$length();
                                        }
                                        return;
                                    }
                                    // Every other Arc variable receives Arc's own default.
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes after super.initVars$, using the owner's public offsets.
                             * owner must already be set, which the constructor does before the
                             * builder calls this.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, TurnTimer.VOFF$length, this, DEP$length);
                                FXBase.addDependent$(owner, TurnTimer.VOFF$fill, this, DEP$fill);
                            }

                            /**
                             * Receives the owner's notices. The DEP id given to addDependent$
                             * comes back as varNum, so DEP$length (depBase - 2) lands in case -2
                             * and DEP$fill in case -1. Those ids from any other object return
                             * false, and other ids go to Arc.
                             */
                            @Override
                            public final boolean update$(FXObject object, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (varNum - depBase) {
                                    case -2:
                                        if (object == owner) {
                                            invalidate$length(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (object == owner) {
                                            invalidate$fill(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(object, varNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            public ProgressArc(TurnTimer owner) {
                                super(true);
                                this.owner = owner;
                                if (depBase == -1) {
                                    int count = Arc.DCNT$() + 2;
                                    depBase = count;
                                    DEP$fill = count - 1;
                                    DEP$length = count - 2;
                                }
                                // Keeps only bit 0x40 of whatever the superclass set and adds
                                // 0x301 (0x200, 0x100, 0x1). Once applyDefaults$ raises low bit
                                // 0x4, the 0x100/0x4 test in the getters passes.
                                VFLG$length = (short) (VFLG$length & 0x40 | 0x301);
                                VFLG$fill = (short) (VFLG$fill & 0x40 | 0x301);
                            }
                        }
                        // Passing this as owner ties the arc's length and fill to this timer.
                        ProgressArc progressArc = new ProgressArc(this);
                        progressArc.initVars$();
                        progressArc.varChangeBits$(Arc.VOFF$centerX, -1, 8);
                        progressArc.varChangeBits$(Arc.VOFF$centerY, -1, 8);
                        progressArc.varChangeBits$(Arc.VOFF$radiusX, -1, 8);
                        progressArc.varChangeBits$(Arc.VOFF$radiusY, -1, 8);
                        progressArc.varChangeBits$(Arc.VOFF$type, -1, 8);
                        progressArc.varChangeBits$(Arc.VOFF$startAngle, -1, 8);
                        progressArc.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                        int progressArcCount = progressArc.count$();
                        // arcInitMap is already filled here, because creating the ProgressArc
                        // above initialized its class and ran its static block.
                        short[] arcMap = arcInitMap;
                        for (int index = 0; index < progressArcCount; index++) {
                            progressArc.varChangeBits$(index, 0, 8);
                            switch (arcMap[index]) {
                                case 1:
                                    {
                                        // Centred at (50, 50) with radius R = 34 in both
                                        // directions, ROUND type, starting at 90 degrees, which is
                                        // the top in JavaFX angles. The sweep comes from
                                        // getLength; for example, time 7 of 20 gives 126 degrees.
                                        progressArc.set$centerX(SIZE / 2.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        progressArc.set$centerY(SIZE / 2.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        progressArc.set$radiusX(R);
                                        break;
                                    }
                                case 4:
                                    {
                                        progressArc.set$radiusY(R);
                                        break;
                                    }
                                case 5:
                                    {
                                        progressArc.set$type(ArcType.ROUND);
                                        break;
                                    }
                                case 6:
                                    {
                                        progressArc.set$startAngle(90.0F);
                                        break;
                                    }
                                case 7:
                                    {
                                        progressArc.set$stroke(Color.rgb(0, 0, 0, 0.1F));
                                        break;
                                    }
                                default:
                                    progressArc.applyDefaults$(index);
                                    break;
                            }
                        }
                        progressArc.complete$();
                        rootContent.add(progressArc);
                        // Visible's defaults are applied first under the same (flags & 0x18) == 8
                        // test used for length and fill.
                        if ((VFLGS$visible & 0x18) == 8) {
                            applyDefaults$(VOFF$visible);
                        }
                        // Image whose visibility is bound to this timer
                        @ScriptPrivate
                        final class DisconnectedView extends ImageView implements FXObject {
                            /**
                             * Set once to ImageView.DCNT$() + 1, with DEP$visible at depBase - 1.
                             */
                            private static int depBase = -1;
                            private static int DEP$visible;
                            private TurnTimer owner;

                            static {
                                // Fills imageInitMap when the class is first used, before the
                                // builder reads it. Cases 1 to 3 are translateX, translateY and
                                // image.
                                TurnTimer.imageInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$translateX, VOFF$translateY, VOFF$image});
                            }

                            /**
                             * Pulls owner.isVisible() with the same lazy pattern and calls
                             * onReplace$visible when the value changes or on its first
                             * computation.
                             */
                            public final boolean get$visible() {
                                if ((VFLG$visible & 0x18) == 0) {
                                    VFLG$visible |= 0x400;
                                } else if ((VFLG$visible & 0x104) == 260) {
                                    short oldFlags = VFLG$visible;
                                    VFLG$visible &= ~0x18;
                                    boolean value;
                                    try {
                                        value = owner.isVisible();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        // A RuntimeException yields false, which hides the image.
                                        value = false;
                                    }
                                    VFLG$visible |= 0x200;
                                    if ((VFLG$visible & 5) == 4) {
                                        VFLG$visible = oldFlags;
                                        return value;
                                    }
                                    boolean oldValue = $visible;
                                    VFLG$visible = (short) (VFLG$visible & ~7 | 0x19);
                                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                                        $visible = value;
                                        onReplace$visible(oldValue, value);
                                    }
                                }
                                return $visible;
                            }

                            /**
                             * Explicit writes go through restrictSet$ and a two-phase
                             * invalidate$visible (97, 94) before onReplace$visible.
                             */
                            @Override
                            public final boolean set$visible(boolean value) {
                                restrictSet$(VFLG$visible);
                                VFLG$visible |= 0x200;
                                boolean oldValue = $visible;
                                short oldFlags = VFLG$visible;
                                VFLG$visible |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$visible(97);
                                    $visible = value;
                                    invalidate$visible(94);
                                    onReplace$visible(oldValue, value);
                                }
                                VFLG$visible = (short) (VFLG$visible & ~7 | 1);
                                return $visible;
                            }

                            /**
                             * Only visible is bound here. Invalidating it with 65 and 92 makes it
                             * pull from the owner, immediately if 0x400 or 0x40 is set.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (Node.VOFF$visible == varNum) {
                                        invalidate$visible(65);
                                        invalidate$visible(92);
                                        if ((VFLG$visible & 0x440) != 0) {
                                            get$visible();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to the owner's visible offset under DEP$visible.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, TurnTimer.VOFF$visible, this, DEP$visible);
                            }

                            /**
                             * Only the owner's notice for DEP$visible (case -1) invalidates the
                             * image's visibility. The same id from another object returns false,
                             * and other ids go to ImageView.
                             */
                            @Override
                            public final boolean update$(FXObject object, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (varNum - depBase) {
                                    case -1:
                                        if (object == owner) {
                                            invalidate$visible(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(object, varNum, startPos, endPos, newLength, phase);
                                }
                            }

                            public DisconnectedView(TurnTimer owner) {
                                super(true);
                                this.owner = owner;
                                if (depBase == -1) {
                                    // Assignment and subtraction in one step: depBase becomes
                                    // DCNT$() + 1 and DEP$visible one less.
                                    DEP$visible = (depBase = ImageView.DCNT$() + 1) - 1;
                                }
                                // Same 0x301 start as in ProgressArc, so applyDefaults$ can mark
                                // the value for recomputation.
                                VFLG$visible = (short) (VFLG$visible & 0x40 | 0x301);
                            }
                        }
                        // imageInitMap is filled during this construction, before the builder
                        // copies it into imageMap.
                        DisconnectedView disconnectedView = new DisconnectedView(this);
                        disconnectedView.initVars$();
                        disconnectedView.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        disconnectedView.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        disconnectedView.varChangeBits$(ImageView.VOFF$image, -1, 8);
                        int disconnectedViewCount = disconnectedView.count$();
                        short[] imageMap = imageInitMap;
                        for (int index = 0; index < disconnectedViewCount; index++) {
                            disconnectedView.varChangeBits$(index, 0, 8);
                            switch (imageMap[index]) {
                                case 1:
                                    {
                                        // Centres the image in the square with a 1-unit shift to
                                        // the right. A 32 by 32 image gets translate (35, 34), and
                                        // a null image gives (51, 50).
                                        disconnectedView.set$translateX((SIZE - (desconImg != null ? desconImg.get$width() : 0.0F)) / 2.0F + 1.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        disconnectedView.set$translateY((SIZE - (desconImg != null ? desconImg.get$height() : 0.0F)) / 2.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        // Assigned once from the static field. A later change to
                                        // desconImg does not reach this view.
                                        disconnectedView.set$image(desconImg);
                                        break;
                                    }
                                default:
                                    disconnectedView.applyDefaults$(index);
                                    break;
                            }
                        }
                        disconnectedView.complete$();
                        rootContent.add(disconnectedView);
                        rootGroup.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        rootGroup.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        rootGroup.varChangeBits$(Group.VOFF$content, -1, 136);
                        int rootGroupCount = rootGroup.count$();
                        short[] rootGroupMap = getGroupInitMap();
                        for (int index = 0; index < rootGroupCount; index++) {
                            rootGroup.varChangeBits$(index, 0, 8);
                            switch (rootGroupMap[index]) {
                                case 2:
                                    {
                                        Sequences.set(rootGroup, Group.VOFF$content, (Sequence) rootContent);
                                        break;
                                    }
                                case 4:
                                    {
                                        // Shifting the root group by -50 in both directions puts
                                        // the centre of the square at this node's local origin.
                                        rootGroup.set$translateX(-SIZE / 2.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        rootGroup.set$translateY(-SIZE / 2.0F);
                                        break;
                                    }
                                default:
                                    rootGroup.applyDefaults$(index);
                                    break;
                            }
                        }
                        rootGroup.complete$();
                        children.add(rootGroup);
                        // Installs the one-element sequence as this node's children and returns,
                        // so CustomNode's default for children is never applied.
                        Sequences.set(this, childrenIndex, (Sequence) children);
                        return;
                    }
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * Each timer subscribes to the four gradients of the shared styles object. Without this,
     * replacing a gradient in Styles would not reach getFill's cache.
     */
    @Override
    public final void initVars$() {
        super.initVars$();
        FXBase.addDependent$(styles, Styles.VOFF$rdWait, this, DEP$rdWait);
        FXBase.addDependent$(styles, Styles.VOFF$rdNorm, this, DEP$rdNorm);
        FXBase.addDependent$(styles, Styles.VOFF$rdDanger, this, DEP$rdDanger);
        FXBase.addDependent$(styles, Styles.VOFF$rdHurry, this, DEP$rdHurry);
    }

    /**
     * All four gradient notices map to notifyFill, so any one of them invalidates fill. They
     * differ only in their DEP ids from the constructor: -4 rdWait, -3 rdNorm, -2 rdDanger, -1
     * rdHurry. Those ids coming from any object other than styles return false.
     */
    @Override
    public final boolean update$(FXObject object, int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - depBase) {
            case -4:
                if (object == styles) {
                    notifyFill(phase);
                    return true;
                }
                break;
            case -3:
                if (object == styles) {
                    notifyFill(phase);
                    return true;
                }
                break;
            case -2:
                if (object == styles) {
                    notifyFill(phase);
                    return true;
                }
                break;
            case -1:
                if (object == styles) {
                    notifyFill(phase);
                    return true;
                }
                break;
            default:
                return super.update$(object, varNum, startPos, endPos, newLength, phase);
        }
        return false;
    }

    /**
     * Boxed read by offset. The three derived cases go through their getters, so a read here can
     * trigger recomputation.
     */
    @Override
    public final Object get$(int varNum) {
        switch (varNum - baseIndex) {
            case -7:
                return waitMode;
            case -6:
                return time;
            case -5:
                return maxTime;
            case -4:
                return blinker;
            case -3:
                return getLength();
            case -2:
                return getFill();
            case -1:
                return isVisible();
            default:
                return super.get$(varNum);
        }
    }

    /**
     * Inputs go through their setters and notify dependents. The derived cases only overwrite
     * their cache fields, with no flag change and no notice.
     */
    @Override
    public final void set$(int varNum, Object value) {
        switch (varNum - baseIndex) {
            case -7:
                {
                    setWaitMode(Util.objectToBoolean(value));
                    return;
                }
            case -6:
                {
                    setTime(Util.objectToInt(value));
                    return;
                }
            case -5:
                {
                    setMaxTime(Util.objectToInt(value));
                    return;
                }
            case -4:
                {
                    setBlinker(Util.objectToBoolean(value));
                    return;
                }
            case -3:
                // Since VFLGS$length is untouched, this value stays in place only until a later
                // notice raises low bit 0x4 and a read recomputes it.
                $length$ol$0 = Util.objectToFloat(value);
                return;
            case -2:
                $fill$ol$1 = (Paint) value;
                return;
            case -1:
                $visible$ol$2 = Util.objectToBoolean(value);
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    /**
     * Routes an outside invalidation of one of the seven offsets to the matching notify method, so
     * its dependents see the same phases a setter would send.
     */
    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - baseIndex) {
            case -7:
                notifyWaitMode(phase);
                return;
            case -6:
                notifyTime(phase);
                return;
            case -5:
                notifyMaxTime(phase);
                return;
            case -4:
                notifyBlinker(phase);
                return;
            case -3:
                notifyLength(phase);
                return;
            case -2:
                notifyFill(phase);
                return;
            case -1:
                notifyVisible(phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    /**
     * Clears clearBits, then sets setBits in the offset's flag word, and returns the new word. -1
     * as clearBits wipes every bit first, which is how the builders use it.
     */
    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - baseIndex) {
            case -7:
                return VFLGS$waitMode = (short) (VFLGS$waitMode & ~clearBits | setBits);
            case -6:
                return VFLGS$time = (short) (VFLGS$time & ~clearBits | setBits);
            case -5:
                return VFLGS$maxTime = (short) (VFLGS$maxTime & ~clearBits | setBits);
            case -4:
                return VFLGS$blinker = (short) (VFLGS$blinker & ~clearBits | setBits);
            case -3:
                return VFLGS$length = (short) (VFLGS$length & ~clearBits | setBits);
            case -2:
                return VFLGS$fill = (short) (VFLGS$fill & ~clearBits | setBits);
            case -1:
                return VFLGS$visible = (short) (VFLGS$visible & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    public TurnTimer() {
        this(false);
        initialize$(true);
    }

    /**
     * Sets the class-wide offsets and dependency ids on first construction; later instances reuse
     * them. For example, with CustomNode.DCNT$() at 20, depBase is 24, rdWait 20, rdNorm 21,
     * rdDanger 22 and rdHurry 23.
     */
    public TurnTimer(boolean isBound) {
        super(isBound);
        initIndices();
        if (TurnTimer.depBase == -1) {
            int count = CustomNode.DCNT$() + 4;
            TurnTimer.depBase = count;
            DEP$rdHurry = count - 1;
            DEP$rdNorm = count - 3;
            DEP$rdDanger = count - 2;
            DEP$rdWait = count - 4;
        }
        // children keeps bit 0x40 and gets 0x81. Its value is built when applyDefaults$ reaches
        // Parent.VOFF$children.
        VFLG$children = (short) (VFLG$children & 0x40 | 0x81);
    }

    @Override
    public final void userInit$() {
        super.userInit$();
        // set$visible is the inherited node visibility, not the derived value isVisible returns,
        // so the timer node itself starts hidden.
        set$visible(false);
    }

    // Sets the remaining and total time and toggles the blinker.
    @Public
    public final boolean restart(int newTime, int newMaxTime) {
        // Negative times become 0. maxTime becomes 1 when newMaxTime is not positive, and
        // otherwise the larger of newMaxTime and the raw newTime. (30, 60) gives a 180-degree arc
        // in rdDanger, since 30 is not above 30. (-5, 0) gives 0 of 1. (50, 0) leaves time 50
        // against maxTime 1, and getLength returns 18000.
        setTime(newTime >= 0 ? newTime : 0);
        // Time is stored first, so length and fill get one pair of notices per setter. Nothing is
        // recomputed until something reads them.
        setMaxTime(newMaxTime > 0 ? newMaxTime < newTime ? newTime : newMaxTime : 1);
        // Returns the new blinker value. Each call flips it, which toggles isVisible while
        // waitMode is true.
        return setBlinker(!blinker);
    }

    // Outer and inner end points of the tick mark at position index of count.
    @ScriptPrivate
    private static Sequence<? extends Point2D> circlePoints(int index, int count, float radius, float width) {
        // PI * 2.0 is already a double when index joins, so index / count is not truncated: index
        // 1 of 12 gives π/6. With radius 30 and width 5 that yields an outer point of (25.98,
        // 15.0) and an inner point of (21.65, 12.5). Screen y grows downward, so rising index
        // moves clockwise from the right.
        double angle = javafx.util.Math.get$PI() * 2.0 * index / count;
        Point2D outerPt = new Point2D(true);
        outerPt.initVars$();
        outerPt.varChangeBits$(Point2D.VOFF$x, -1, 8);
        outerPt.varChangeBits$(Point2D.VOFF$y, -1, 8);
        int outerCount = outerPt.count$();
        short[] outerMap = getPointInitMap();
        for (int varNum = 0; varNum < outerCount; varNum++) {
            outerPt.varChangeBits$(varNum, 0, 8);
            switch (outerMap[varNum]) {
                case 1:
                    {
                        // cos and sin are computed in double and narrowed to float for Point2D.
                        outerPt.set$x((float) (javafx.util.Math.cos(angle) * radius));
                        break;
                    }
                case 2:
                    {
                        outerPt.set$y((float) (javafx.util.Math.sin(angle) * radius));
                        break;
                    }
                default:
                    outerPt.applyDefaults$(varNum);
                    break;
            }
        }
        outerPt.complete$();
        Point2D innerPt = new Point2D(true);
        innerPt.initVars$();
        innerPt.varChangeBits$(Point2D.VOFF$x, -1, 8);
        innerPt.varChangeBits$(Point2D.VOFF$y, -1, 8);
        int innerCount = innerPt.count$();
        short[] innerMap = getPointInitMap();
        for (int varNum = 0; varNum < innerCount; varNum++) {
            innerPt.varChangeBits$(varNum, 0, 8);
            switch (innerMap[varNum]) {
                case 1:
                    {
                        // The inner radius is radius - width. A width larger than radius would put
                        // the inner point on the opposite side of the centre.
                        innerPt.set$x((float) (javafx.util.Math.cos(angle) * (radius - width)));
                        break;
                    }
                case 2:
                    {
                        innerPt.set$y((float) (javafx.util.Math.sin(angle) * (radius - width)));
                        break;
                    }
                default:
                    innerPt.applyDefaults$(varNum);
                    break;
            }
        }
        innerPt.complete$();
        // Fixed order: element 0 is the outer point and element 1 the inner point, matching how
        // the tick builder reads them.
        ObjectArraySequence sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        sequence.add(outerPt);
        sequence.add(innerPt);
        return (Sequence) sequence;
    }

    /**
     * Built on the first call and kept afterwards. It is used by every Stop builder in TurnTimer
     * and in Styles.
     */
    public static short[] getStopInitMap() {
        if (stopInitMap == null) {
            return stopInitMap = FXBase.makeInitMap$(Stop.VCNT$(), new int[]{Stop.VOFF$color, Stop.VOFF$offset});
        }
        return stopInitMap;
    }

    /**
     * Case order for the gradients built in Styles: proportional, centerX, centerY, focusX,
     * focusY, radius, stops.
     */
    public static short[] getRadialInitMap() {
        if (radialInitMap == null) {
            return radialInitMap = FXBase.makeInitMap$(RadialGradient.VCNT$(),
                    new int[]{RadialGradient.VOFF$proportional, RadialGradient.VOFF$centerX,
                    RadialGradient.VOFF$centerY, RadialGradient.VOFF$focusX, RadialGradient.VOFF$focusY,
                    RadialGradient.VOFF$radius, RadialGradient.VOFF$stops});
        }
        return radialInitMap;
    }

    /**
     * Case order: endX, endY, proportional, stops.
     */
    private static short[] getLinearInitMap() {
        if (linearInitMap == null) {
            return linearInitMap = FXBase.makeInitMap$(LinearGradient.VCNT$(),
                    new int[]{LinearGradient.VOFF$endX, LinearGradient.VOFF$endY, LinearGradient.VOFF$proportional,
                    LinearGradient.VOFF$stops});
        }
        return linearInitMap;
    }

    /**
     * Case order: height, width, arcWidth, arcHeight, fill, x, y. The frame sets only the first
     * five.
     */
    private static short[] getRectInitMap() {
        if (rectInitMap == null) {
            return rectInitMap = FXBase.makeInitMap$(Rectangle.VCNT$(),
                    new int[]{Rectangle.VOFF$height, Rectangle.VOFF$width, Rectangle.VOFF$arcWidth,
                    Rectangle.VOFF$arcHeight, Rectangle.VOFF$fill, Rectangle.VOFF$x, Rectangle.VOFF$y});
        }
        return rectInitMap;
    }

    /**
     * Case order: cache, content, effect, translateX, translateY.
     */
    private static short[] getGroupInitMap() {
        if (groupInitMap == null) {
            return groupInitMap = FXBase.makeInitMap$(Group.VCNT$(),
                    new int[]{Group.VOFF$cache, Group.VOFF$content, Group.VOFF$effect, Group.VOFF$translateX,
                    Group.VOFF$translateY});
        }
        return groupInitMap;
    }

    /**
     * Case order: x, y.
     */
    private static short[] getPointInitMap() {
        if (pointInitMap == null) {
            return pointInitMap = FXBase.makeInitMap$(Point2D.VCNT$(), new int[]{Point2D.VOFF$x, Point2D.VOFF$y});
        }
        return pointInitMap;
    }

    /**
     * These static getters back Styles.get$ for the ten shared values.
     */
    public static float getArc() {
        return ARC;
    }

    public static Color getDarkColor() {
        return darkCol;
    }

    public static Color getLightColor() {
        return lightCol;
    }

    public static float getRadius() {
        return R;
    }

    public static int getNum() {
        return NUM;
    }

    public static RadialGradient getRdNorm() {
        return rdNorm;
    }

    /**
     * Two-phase notice for a static value. Its state sits in Styles' static flag word, and
     * styles.notifyDependents$ forwards the reduced phase (65 or 92) to each subscribed timer,
     * whose update$ turns it into notifyFill.
     */
    public static void notifyRdNorm(int phase) {
        int current = Styles.VFLGS$rdNorm & 7;
        if ((current & phase) == current) {
            Styles.VFLGS$rdNorm = (short) (Styles.VFLGS$rdNorm & ~7 | phase >> 4);
            TurnTimer.styles.notifyDependents$(Styles.VOFF$rdNorm, phase & ~0x22);
        }
    }

    public static RadialGradient getRdDanger() {
        return rdDanger;
    }

    /**
     * Same as notifyRdNorm, for rdDanger. Timers receive it under DEP$rdDanger.
     */
    public static void notifyRdDanger(int phase) {
        int current = Styles.VFLGS$rdDanger & 7;
        if ((current & phase) == current) {
            Styles.VFLGS$rdDanger = (short) (Styles.VFLGS$rdDanger & ~7 | phase >> 4);
            TurnTimer.styles.notifyDependents$(Styles.VOFF$rdDanger, phase & ~0x22);
        }
    }

    public static RadialGradient getRdHurry() {
        return rdHurry;
    }

    /**
     * Same as notifyRdNorm, for rdHurry. Timers receive it under DEP$rdHurry.
     */
    public static void notifyRdHurry(int phase) {
        int current = Styles.VFLGS$rdHurry & 7;
        if ((current & phase) == current) {
            Styles.VFLGS$rdHurry = (short) (Styles.VFLGS$rdHurry & ~7 | phase >> 4);
            TurnTimer.styles.notifyDependents$(Styles.VOFF$rdHurry, phase & ~0x22);
        }
    }

    public static RadialGradient getRdWait() {
        return rdWait;
    }

    /**
     * Same as notifyRdNorm, for rdWait. Timers receive it under DEP$rdWait.
     */
    public static void notifyRdWait(int phase) {
        int current = Styles.VFLGS$rdWait & 7;
        if ((current & phase) == current) {
            Styles.VFLGS$rdWait = (short) (Styles.VFLGS$rdWait & ~7 | phase >> 4);
            TurnTimer.styles.notifyDependents$(Styles.VOFF$rdWait, phase & ~0x22);
        }
    }

    public static Image getDesconImg() {
        return desconImg;
    }

    // Holds the script-level constants shared by all timers.
    @Static
    @Public
    public static final class Styles extends FXBase implements FXObject {
        /**
         * One past Styles' last variable, FXBase.VCNT$() + 10. Cases -10 to -1 cover ARC, darkCol,
         * lightCol, R, NUM, the four gradients and desconImg, in that order.
         */
        private static int baseIndex = -1;
        /**
         * Only the gradient offsets get VOFF fields. They are public because each TurnTimer passes
         * them to addDependent$.
         */
        public static int VOFF$rdNorm;
        public static int VOFF$rdDanger;
        public static int VOFF$rdHurry;
        public static int VOFF$rdWait;
        /**
         * 513 is 0x201: bit 0x200 plus low bit 1. The constants flagged this way are assigned
         * directly in applyDefaults$ and never go through a notify method.
         */
        private static short VFLGS$ARC = 513;
        private static short VFLGS$darkCol = 513;
        private static short VFLGS$lightCol = 513;
        private static short VFLGS$R = 513;
        private static short VFLGS$NUM = 513;
        /**
         * Public and static so that TurnTimer's static notify methods can read and update them.
         * They start at the rest state 1.
         */
        public static short VFLGS$rdNorm = 1;
        public static short VFLGS$rdDanger = 1;
        public static short VFLGS$rdHurry = 1;
        public static short VFLGS$rdWait = 1;
        /**
         * Private, so within this class it changes only through varChangeBits$.
         */
        private static short VFLGS$desconImg = 513;

        /**
         * Only four of the ten offsets get a VOFF field; the other six are reached by case number
         * alone.
         */
        private static int initIndices() {
            if (baseIndex == -1) {
                int count = FXBase.VCNT$() + 10;
                baseIndex = count;
                VOFF$rdNorm = count - 5;
                VOFF$rdDanger = count - 4;
                VOFF$rdHurry = count - 3;
                VOFF$rdWait = count - 2;
            }
            return baseIndex;
        }

        /**
         * Returns baseIndex, which is ten more than FXBase's count.
         */
        public final int count$() {
            return initIndices();
        }

        /**
         * Each case computes one static value of TurnTimer. ARC and R read SIZE, B and BH, which
         * the TurnTimer static initializers assign before the static block reaches
         * styles.applyDefaults$().
         */
        @Override
        public final void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum - baseIndex) {
                    case -10:
                        // SIZE / 2 = 50.
                        TurnTimer.ARC = TurnTimer.SIZE / 2.0F;
                        return;
                    case -9:
                        TurnTimer.darkCol = Color.rgb(100, 100, 100);
                        return;
                    case -8:
                        TurnTimer.lightCol = Color.rgb(230, 230, 230);
                        return;
                    case -7:
                        // 50 - 8 - 8 = 34 with the default sizes.
                        TurnTimer.R = TurnTimer.SIZE / 2.0F - 4 * TurnTimer.B - TurnTimer.BH;
                        return;
                    case -6:
                        // NUM / 4 = 3 picks every third tick as a long one.
                        TurnTimer.NUM = 12;
                        return;
                    case -5:
                        {
                            // Radial gradient in proportional units, centred and focused at (0.5,
                            // 0.5) with radius 0.5. The inner colour holds out to 0.7 of the
                            // radius, then blends to the outer colour at the edge.
                            RadialGradient gradient = new RadialGradient(true);
                            gradient.initVars$();
                            ObjectArraySequence stops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                            Stop innerStop = new Stop(true);
                            innerStop.initVars$();
                            innerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            innerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int innerCount = innerStop.count$();
                            short[] innerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < innerCount; index++) {
                                innerStop.varChangeBits$(index, 0, 8);
                                switch (innerMap[index]) {
                                    case 1:
                                        {
                                            // Greens, rgb(0, 150, 0) inside to rgb(0, 200, 0)
                                            // outside. Both stops carry alpha 0.7 as the fourth
                                            // argument of Color.rgb.
                                            innerStop.set$color(Color.rgb(0, 150, 0, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            innerStop.set$offset(0.7F);
                                            break;
                                        }
                                    default:
                                        innerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            innerStop.complete$();
                            stops.add(innerStop);
                            Stop outerStop = new Stop(true);
                            outerStop.initVars$();
                            outerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            outerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int outerCount = outerStop.count$();
                            short[] outerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < outerCount; index++) {
                                outerStop.varChangeBits$(index, 0, 8);
                                switch (outerMap[index]) {
                                    case 1:
                                        {
                                            outerStop.set$color(Color.rgb(0, 200, 0, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            outerStop.set$offset(1.0F);
                                            break;
                                        }
                                    default:
                                        outerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            outerStop.complete$();
                            stops.add(outerStop);
                            // stops again gets 136, while the other six gradient variables get 8.
                            gradient.varChangeBits$(RadialGradient.VOFF$proportional, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$radius, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$stops, -1, 136);
                            int gradientCount = gradient.count$();
                            short[] gradientMap = TurnTimer.getRadialInitMap();
                            for (int index = 0; index < gradientCount; index++) {
                                gradient.varChangeBits$(index, 0, 8);
                                switch (gradientMap[index]) {
                                    case 1:
                                        {
                                            gradient.set$proportional(true);
                                            break;
                                        }
                                    case 2:
                                        {
                                            gradient.set$centerX(0.5F);
                                            break;
                                        }
                                    case 3:
                                        {
                                            gradient.set$centerY(0.5F);
                                            break;
                                        }
                                    case 4:
                                        {
                                            gradient.set$focusX(0.5F);
                                            break;
                                        }
                                    case 5:
                                        {
                                            gradient.set$focusY(0.5F);
                                            break;
                                        }
                                    case 6:
                                        {
                                            gradient.set$radius(0.5F);
                                            break;
                                        }
                                    case 7:
                                        {
                                            Sequences.set(gradient, RadialGradient.VOFF$stops, (Sequence) stops);
                                            break;
                                        }
                                    default:
                                        gradient.applyDefaults$(index);
                                        break;
                                }
                            }
                            gradient.complete$();
                            // Same store pattern as TurnTimer's setters, but on static flags and
                            // with 0x200 added first. When this runs from the static block no
                            // timer has subscribed yet; a later call would reach every subscribed
                            // timer through update$.
                            VFLGS$rdNorm |= 0x200;
                            RadialGradient oldValue = TurnTimer.rdNorm;
                            short oldFlags = VFLGS$rdNorm;
                            VFLGS$rdNorm |= 0x18;
                            // Reference comparison. Every call builds a new gradient, so after the
                            // first store the notices always fire.
                            if (oldValue != gradient || (oldFlags & 0x10) == 0) {
                                TurnTimer.notifyRdNorm(97);
                                TurnTimer.rdNorm = gradient;
                                TurnTimer.notifyRdNorm(94);
                            }
                            VFLGS$rdNorm = (short) (VFLGS$rdNorm & ~7 | 1);
                            return;
                        }
                    case -4:
                        {
                            // Same geometry as rdNorm. Ambers, rgb(225, 170, 0) to rgb(255, 200,
                            // 0), both at alpha 0.7.
                            RadialGradient gradient = new RadialGradient(true);
                            gradient.initVars$();
                            ObjectArraySequence stops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                            Stop innerStop = new Stop(true);
                            innerStop.initVars$();
                            innerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            innerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int innerCount = innerStop.count$();
                            short[] innerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < innerCount; index++) {
                                innerStop.varChangeBits$(index, 0, 8);
                                switch (innerMap[index]) {
                                    case 1:
                                        {
                                            innerStop.set$color(Color.rgb(225, 170, 0, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            innerStop.set$offset(0.7F);
                                            break;
                                        }
                                    default:
                                        innerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            innerStop.complete$();
                            stops.add(innerStop);
                            Stop outerStop = new Stop(true);
                            outerStop.initVars$();
                            outerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            outerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int outerCount = outerStop.count$();
                            short[] outerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < outerCount; index++) {
                                outerStop.varChangeBits$(index, 0, 8);
                                switch (outerMap[index]) {
                                    case 1:
                                        {
                                            outerStop.set$color(Color.rgb(255, 200, 0, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            outerStop.set$offset(1.0F);
                                            break;
                                        }
                                    default:
                                        outerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            outerStop.complete$();
                            stops.add(outerStop);
                            gradient.varChangeBits$(RadialGradient.VOFF$proportional, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$radius, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$stops, -1, 136);
                            int gradientCount = gradient.count$();
                            short[] gradientMap = TurnTimer.getRadialInitMap();
                            for (int index = 0; index < gradientCount; index++) {
                                gradient.varChangeBits$(index, 0, 8);
                                switch (gradientMap[index]) {
                                    case 1:
                                        {
                                            gradient.set$proportional(true);
                                            break;
                                        }
                                    case 2:
                                        {
                                            gradient.set$centerX(0.5F);
                                            break;
                                        }
                                    case 3:
                                        {
                                            gradient.set$centerY(0.5F);
                                            break;
                                        }
                                    case 4:
                                        {
                                            gradient.set$focusX(0.5F);
                                            break;
                                        }
                                    case 5:
                                        {
                                            gradient.set$focusY(0.5F);
                                            break;
                                        }
                                    case 6:
                                        {
                                            gradient.set$radius(0.5F);
                                            break;
                                        }
                                    case 7:
                                        {
                                            Sequences.set(gradient, RadialGradient.VOFF$stops, (Sequence) stops);
                                            break;
                                        }
                                    default:
                                        gradient.applyDefaults$(index);
                                        break;
                                }
                            }
                            gradient.complete$();
                            // Stored through notifyRdDanger, so subscribed timers mark fill stale.
                            VFLGS$rdDanger |= 0x200;
                            RadialGradient oldValue = TurnTimer.rdDanger;
                            short oldFlags = VFLGS$rdDanger;
                            VFLGS$rdDanger |= 0x18;
                            if (oldValue != gradient || (oldFlags & 0x10) == 0) {
                                TurnTimer.notifyRdDanger(97);
                                TurnTimer.rdDanger = gradient;
                                TurnTimer.notifyRdDanger(94);
                            }
                            VFLGS$rdDanger = (short) (VFLGS$rdDanger & ~7 | 1);
                            return;
                        }
                    case -3:
                        {
                            // Same geometry as rdNorm. Reds, rgb(225, 20, 0) to rgb(255, 60, 0),
                            // both at alpha 0.7.
                            RadialGradient gradient = new RadialGradient(true);
                            gradient.initVars$();
                            ObjectArraySequence stops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                            Stop innerStop = new Stop(true);
                            innerStop.initVars$();
                            innerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            innerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int innerCount = innerStop.count$();
                            short[] innerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < innerCount; index++) {
                                innerStop.varChangeBits$(index, 0, 8);
                                switch (innerMap[index]) {
                                    case 1:
                                        {
                                            innerStop.set$color(Color.rgb(225, 20, 0, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            innerStop.set$offset(0.7F);
                                            break;
                                        }
                                    default:
                                        innerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            innerStop.complete$();
                            stops.add(innerStop);
                            Stop outerStop = new Stop(true);
                            outerStop.initVars$();
                            outerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            outerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int outerCount = outerStop.count$();
                            short[] outerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < outerCount; index++) {
                                outerStop.varChangeBits$(index, 0, 8);
                                switch (outerMap[index]) {
                                    case 1:
                                        {
                                            outerStop.set$color(Color.rgb(255, 60, 0, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            outerStop.set$offset(1.0F);
                                            break;
                                        }
                                    default:
                                        outerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            outerStop.complete$();
                            stops.add(outerStop);
                            gradient.varChangeBits$(RadialGradient.VOFF$proportional, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$radius, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$stops, -1, 136);
                            int gradientCount = gradient.count$();
                            short[] gradientMap = TurnTimer.getRadialInitMap();
                            for (int index = 0; index < gradientCount; index++) {
                                gradient.varChangeBits$(index, 0, 8);
                                switch (gradientMap[index]) {
                                    case 1:
                                        {
                                            gradient.set$proportional(true);
                                            break;
                                        }
                                    case 2:
                                        {
                                            gradient.set$centerX(0.5F);
                                            break;
                                        }
                                    case 3:
                                        {
                                            gradient.set$centerY(0.5F);
                                            break;
                                        }
                                    case 4:
                                        {
                                            gradient.set$focusX(0.5F);
                                            break;
                                        }
                                    case 5:
                                        {
                                            gradient.set$focusY(0.5F);
                                            break;
                                        }
                                    case 6:
                                        {
                                            gradient.set$radius(0.5F);
                                            break;
                                        }
                                    case 7:
                                        {
                                            Sequences.set(gradient, RadialGradient.VOFF$stops, (Sequence) stops);
                                            break;
                                        }
                                    default:
                                        gradient.applyDefaults$(index);
                                        break;
                                }
                            }
                            gradient.complete$();
                            // Stored through notifyRdHurry, so subscribed timers mark fill stale.
                            VFLGS$rdHurry |= 0x200;
                            RadialGradient oldValue = TurnTimer.rdHurry;
                            short oldFlags = VFLGS$rdHurry;
                            VFLGS$rdHurry |= 0x18;
                            if (oldValue != gradient || (oldFlags & 0x10) == 0) {
                                TurnTimer.notifyRdHurry(97);
                                TurnTimer.rdHurry = gradient;
                                TurnTimer.notifyRdHurry(94);
                            }
                            VFLGS$rdHurry = (short) (VFLGS$rdHurry & ~7 | 1);
                            return;
                        }
                    case -2:
                        {
                            // Same geometry as rdNorm. Blues, rgb(40, 40, 200) to rgb(80, 80,
                            // 255), both at alpha 0.7.
                            RadialGradient gradient = new RadialGradient(true);
                            gradient.initVars$();
                            ObjectArraySequence stops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                            Stop innerStop = new Stop(true);
                            innerStop.initVars$();
                            innerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            innerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int innerCount = innerStop.count$();
                            short[] innerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < innerCount; index++) {
                                innerStop.varChangeBits$(index, 0, 8);
                                switch (innerMap[index]) {
                                    case 1:
                                        {
                                            innerStop.set$color(Color.rgb(40, 40, 200, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            innerStop.set$offset(0.7F);
                                            break;
                                        }
                                    default:
                                        innerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            innerStop.complete$();
                            stops.add(innerStop);
                            Stop outerStop = new Stop(true);
                            outerStop.initVars$();
                            outerStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                            outerStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                            int outerCount = outerStop.count$();
                            short[] outerMap = TurnTimer.getStopInitMap();
                            for (int index = 0; index < outerCount; index++) {
                                outerStop.varChangeBits$(index, 0, 8);
                                switch (outerMap[index]) {
                                    case 1:
                                        {
                                            outerStop.set$color(Color.rgb(80, 80, 255, 0.7F));
                                            break;
                                        }
                                    case 2:
                                        {
                                            outerStop.set$offset(1.0F);
                                            break;
                                        }
                                    default:
                                        outerStop.applyDefaults$(index);
                                        break;
                                }
                            }
                            outerStop.complete$();
                            stops.add(outerStop);
                            gradient.varChangeBits$(RadialGradient.VOFF$proportional, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$centerY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusX, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$focusY, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$radius, -1, 8);
                            gradient.varChangeBits$(RadialGradient.VOFF$stops, -1, 136);
                            int gradientCount = gradient.count$();
                            short[] gradientMap = TurnTimer.getRadialInitMap();
                            for (int index = 0; index < gradientCount; index++) {
                                gradient.varChangeBits$(index, 0, 8);
                                switch (gradientMap[index]) {
                                    case 1:
                                        {
                                            gradient.set$proportional(true);
                                            break;
                                        }
                                    case 2:
                                        {
                                            gradient.set$centerX(0.5F);
                                            break;
                                        }
                                    case 3:
                                        {
                                            gradient.set$centerY(0.5F);
                                            break;
                                        }
                                    case 4:
                                        {
                                            gradient.set$focusX(0.5F);
                                            break;
                                        }
                                    case 5:
                                        {
                                            gradient.set$focusY(0.5F);
                                            break;
                                        }
                                    case 6:
                                        {
                                            gradient.set$radius(0.5F);
                                            break;
                                        }
                                    case 7:
                                        {
                                            Sequences.set(gradient, RadialGradient.VOFF$stops, (Sequence) stops);
                                            break;
                                        }
                                    default:
                                        gradient.applyDefaults$(index);
                                        break;
                                }
                            }
                            gradient.complete$();
                            // Stored through notifyRdWait, so subscribed timers mark fill stale.
                            VFLGS$rdWait |= 0x200;
                            RadialGradient oldValue = TurnTimer.rdWait;
                            short oldFlags = VFLGS$rdWait;
                            VFLGS$rdWait |= 0x18;
                            if (oldValue != gradient || (oldFlags & 0x10) == 0) {
                                TurnTimer.notifyRdWait(97);
                                TurnTimer.rdWait = gradient;
                                TurnTimer.notifyRdWait(94);
                            }
                            VFLGS$rdWait = (short) (VFLGS$rdWait & ~7 | 1);
                            return;
                        }
                    case -1:
                        // The result is stored directly without a notice. DisconnectedView
                        // instances already built keep the image they were given.
                        TurnTimer.desconImg = ImageLoader.loadImage("cards/desconn.png");
                        return;
                    default:
                        super.applyDefaults$(varNum);
                        break;
                }
            }
        }

        /**
         * Reads go through TurnTimer's static getters, and the values are boxed.
         */
        @Override
        public final Object get$(int varNum) {
            switch (varNum - baseIndex) {
                case -10:
                    return TurnTimer.getArc();
                case -9:
                    return TurnTimer.getDarkColor();
                case -8:
                    return TurnTimer.getLightColor();
                case -7:
                    return TurnTimer.getRadius();
                case -6:
                    return TurnTimer.getNum();
                case -5:
                    return TurnTimer.getRdNorm();
                case -4:
                    return TurnTimer.getRdDanger();
                case -3:
                    return TurnTimer.getRdHurry();
                case -2:
                    return TurnTimer.getRdWait();
                case -1:
                    return TurnTimer.getDesconImg();
                default:
                    return super.get$(varNum);
            }
        }

        /**
         * Only the four gradients can be invalidated from outside. The other six offsets go to
         * FXBase.
         */
        @Override
        public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
            switch (varNum - baseIndex) {
                case -5:
                    TurnTimer.notifyRdNorm(phase);
                    return;
                case -4:
                    TurnTimer.notifyRdDanger(phase);
                    return;
                case -3:
                    TurnTimer.notifyRdHurry(phase);
                    return;
                case -2:
                    TurnTimer.notifyRdWait(phase);
                    return;
                default:
                    super.invalidate$(varNum, startPos, endPos, newLength, phase);
                    return;
            }
        }

        /**
         * The flag words are static, so a change made through this method applies class-wide
         * rather than to one instance.
         */
        @Override
        public final int varChangeBits$(int varNum, int clearBits, int setBits) {
            switch (varNum - baseIndex) {
                case -10:
                    return VFLGS$ARC = (short) (VFLGS$ARC & ~clearBits | setBits);
                case -9:
                    return VFLGS$darkCol = (short) (VFLGS$darkCol & ~clearBits | setBits);
                case -8:
                    return VFLGS$lightCol = (short) (VFLGS$lightCol & ~clearBits | setBits);
                case -7:
                    return VFLGS$R = (short) (VFLGS$R & ~clearBits | setBits);
                case -6:
                    return VFLGS$NUM = (short) (VFLGS$NUM & ~clearBits | setBits);
                case -5:
                    return VFLGS$rdNorm = (short) (VFLGS$rdNorm & ~clearBits | setBits);
                case -4:
                    return VFLGS$rdDanger = (short) (VFLGS$rdDanger & ~clearBits | setBits);
                case -3:
                    return VFLGS$rdHurry = (short) (VFLGS$rdHurry & ~clearBits | setBits);
                case -2:
                    return VFLGS$rdWait = (short) (VFLGS$rdWait & ~clearBits | setBits);
                case -1:
                    return VFLGS$desconImg = (short) (VFLGS$desconImg & ~clearBits | setBits);
                default:
                    return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }

        /**
         * initIndices runs here so the offsets exist before the static block calls applyDefaults$.
         */
        public Styles() {
            super(false);
            initIndices();
        }
    }
}
