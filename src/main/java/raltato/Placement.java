/*
 * Holds a position (two floats), a scale and an integer rotation for a layout strategy, plus
 * class-level alignment and rotation constants, and keeps each value's change state as bits in a
 * short. Each instance setter compares the new value with the stored one. When the value differs
 * or has never been set, the setter runs its invalidate helper before and after the store, so
 * notifyDependents$ fires with that variable's index. The index-based methods get$, set$,
 * invalidate$ and varChangeBits$ route indexes 0 to 3 to these same fields and helpers, and the
 * nested StaticState does the same for indexes 0 to 8 of the constants. The static block must
 * create state before any init method runs, because those methods read and write its flags.
 * Subclasses supply layoutChildren, measure and getBounds.
 */
package raltato;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.geometry.Rectangle2D;
import poker.StockItem;

/**
 * Abstract base for the layout work. Its four instance variables can be written through the typed
 * setters or by index through set$, and both routes end in the same setter.
 */
@Public
public abstract class Placement extends FXBase implements FXObject {
	/**
	 * Indexes passed to notifyDependents$ by the Y, scale and rotate helpers. They equal the
	 * varNum cases in get$, set$, invalidate$ and varChangeBits$, while X uses a literal 0;
	 * changing one without the switches would notify under another variable's number.
	 */
	public static int yIndex = 1;
	public static int scaleIndex = 2;
	public static int rotateIndex = 3;
	// Runtime state flags of the instance variables (low 3 bits: invalidation state)
	private short xState=1;
	private short yState=1;
	private short scaleState=1;
	private short rotateState=1;
	/**
	 * Written through setX so that xState and dependents stay in step; a direct assignment to the
	 * field skips both.
	 */
	@PublicInitable
	@ScriptPrivate
	@SourceName(value="xBase")
	public float baseX;
	@PublicInitable
	@ScriptPrivate
	@SourceName(value="yBase")
	public float baseY;
	/**
	 * Holds the Java default 0 until applyDefaults$ for index 2 stores 1.0f through setScale.
	 */
	@PublicInitable
	@ScriptPrivate
	@SourceName(value="scale")
	public float scale;
	/**
	 * Integer rotation, so set$ converts it with Util.objectToInt rather than as a float.
	 */
	@PublicInitable
	@ScriptPrivate
	@SourceName(value="rotate")
	public int rotate;
	/**
	 * Filled by the init methods below: LEFT and TOP become -1, RIGHT and BOTTOM 1, ROT_90 1,
	 * ROT_180 2 and ROT_270 3. Before its init runs, each field holds 0.
	 */
	@Static @Def @Public
	@SourceName(value = "LEFT")
	public static int leftAlign;
	@Static @Def @Public
	@SourceName(value = "RIGHT")
	private static int rightAlign;
	@Static @Def @Public
	@SourceName(value = "TOP")
	public static int topAlign;
	@Static @Def @Public
	@SourceName(value = "BOTTOM")
	private static int bottomAlign;
	@Static @Def @Public
	@SourceName(value = "ROT_90")
	public static int rot90;
	@Static @Def @Public
	@SourceName(value = "ROT_180")
	public static int rot180;
	@Static @Def @Public
	@SourceName(value = "ROT_270")
	private static int rot270;
	/**
	 * Both report four instance variables, matching the varNum cases 0 to 3 in the dispatch
	 * switches.
	 */
	public static int staticCount() { return 4; }
	public int count$() { return 4; }
    /**
     * If bit 0x200 is set, restrictSet$ receives the flags before anything changes. Bits 0x18 are
     * then ORed in, and the invalidate pair runs when the value differs or bit 0x10 was clear, so
     * the first set notifies even when it matches the current value. Trace from the initial state
     * 1: invalidateX(97) moves the low bits to 6, the field is stored, invalidateX(94) moves them
     * to 5, and the last step resets them to 1.
     */
    public final float setX(final float baseX) {
        if ((this.xState & 0x200) != 0) {
            restrictSet$(this.xState);
        }
        float oldValue = this.baseX;
        short oldFlags = this.xState;
        this.xState |= 0x18;
        // Float != makes a NaN argument run the pair on every call, since NaN never equals itself.
        // Once bit 0x10 is set, switching between 0.0f and -0.0f does not run it.
        if (oldValue != baseX || ((oldFlags & 0x10) == 0)) {
            invalidateX(97);
            this.baseX = baseX;
            invalidateX(94);
        }
        // Leaves the low three bits at 1 whether or not the pair ran, so the next call starts from
        // the same state.
        this.xState = (short) ((this.xState & ~7) | 1);
        return this.baseX;
    }
    
    /**
     * Proceeds only when the current low bits are a subset of phase's bits, and then stores phase
     * >> 4 as the new low bits. From 1, phase 97 passes and gives 6, but phase 94 fails because 1
     * & 94 is 0, so the setter must call 97 before 94. From 6, phase 94 passes and gives 5, while
     * a repeated 97 fails because 6 & 97 is 0. Dependents get phase with bits 0x22 cleared: 97
     * becomes 65 and 94 becomes 92.
     */
    private void invalidateX(int phase) {
        final int done = ((int) (this.xState & 7));
        if (((done) == (done & phase))) {
            this.xState = (short) (this.xState & ~7 | phase >> 4);
            notifyDependents$(0, phase & ~0x22);
        }
    }

    /**
     * Same steps as setX, on baseY and yState.
     */
    public final float setY(final float baseY) {
        if ((this.yState & 0x200) != 0) {
            restrictSet$(this.yState);
        }
        float oldValue = this.baseY;
        short oldFlags = this.yState;
        this.yState |= 0x18;
        if (oldValue != baseY || ((oldFlags & 0x10) == 0)) {
            invalidateY(97);
            this.baseY = baseY;
            invalidateY(94);
        }
        this.yState = (short) ((this.yState & ~7) | 1);
        return this.baseY;
    }

    /**
     * Same subset test as invalidateX; dependents are told under yIndex.
     */
    private void invalidateY(int phase) {
        final int done = ((int) (this.yState & 7));
        if (((done) == (done & phase))) {
            this.yState = (short) (this.yState & ~7 | phase >> 4);
            notifyDependents$(yIndex, phase & ~0x22);
        }
    }

    /**
     * Same steps as setX, on scale and scaleState; applyDefaults$ also reaches this setter with
     * 1.0f.
     */
    public final float setScale(final float scale) {
        if ((this.scaleState & 0x200) != 0) {
            restrictSet$(this.scaleState);
        }
        float oldValue = this.scale;
        short oldFlags = this.scaleState;
        this.scaleState |= 0x18;
        if (oldValue != scale || ((oldFlags & 0x10) == 0)) {
            invalidateScale(97);
            this.scale = scale;
            invalidateScale(94);
        }
        this.scaleState = (short) ((this.scaleState & ~7) | 1);
        return this.scale;
    }

    /**
     * Same subset test as invalidateX, notifying under scaleIndex.
     */
    private void invalidateScale(int phase) {
        final int done = ((int) (this.scaleState & 7));
        if (((done) == (done & phase))) {
            this.scaleState = (short) (this.scaleState & ~7 | phase >> 4);
            notifyDependents$(scaleIndex, phase & ~0x22);
        }
    }

    /**
     * Same steps as setX but with an int comparison, so there is no NaN or signed-zero case.
     */
    public final int setRotate(final int rotate) {
        if ((this.rotateState & 0x200) != 0) {
            restrictSet$(this.rotateState);
        }
        int oldValue = this.rotate;
        short oldFlags = this.rotateState;
        this.rotateState |= 0x18;
        if (oldValue != rotate || ((oldFlags & 0x10) == 0)) {
            invalidateRotate(97);
            this.rotate = rotate;
            invalidateRotate(94);
        }
        this.rotateState = (short) ((this.rotateState & ~7) | 1);
        return this.rotate;
    }

    /**
     * Same subset test as invalidateX, notifying under rotateIndex.
     */
    private void invalidateRotate(int phase) {
        final int done = ((int) (this.rotateState & 7));
        if (((done) == (done & phase))) {
            this.rotateState = (short) (this.rotateState & ~7 | phase >> 4);
            notifyDependents$(rotateIndex, phase & ~0x22);
        }
    }

    /**
     * Left to subclasses; no method in this class calls any of the three abstract methods.
     */
    @Public
    public abstract Object layoutChildren(Sequence<? extends StockItem> graphics);
    @Public
    public abstract int measure(int graphics, int start, int end);
    @Public
    public abstract Sequence<? extends Rectangle2D> getBounds(int graphics);
    /**
     * Holds the change flags for the nine class-level constants and routes indexes 0 to 8 (LEFT,
     * RIGHT, CENTER, TOP, BOTTOM, MIDDLE, ROT_90, ROT_180, ROT_270) to Placement's static methods.
     * The flags are static, so Placement.state.leftState and similar reads all touch one shared
     * copy.
     */
    @Static
    @Public
    public static final class StaticState extends FXBase implements FXObject {
        // Runtime state flags of the script-level variables
        public static short leftState=1;
        public static short rightState=1;
        public static short centerState=1;
        public static short topState=1;
        public static short bottomState=1;
        public static short middleState=1;
        public static short rot90State=1;
        public static short rot180State=1;
        public static short rot270State=1;
        /**
         * Nine matches cases 0 to 8 in each switch below; any other index falls through to the
         * FXBase version.
         */
        public final int count$() {
            return 9;
        }
        @Override
        public final void applyDefaults$(final int varNum) {
            // An init method runs only when varTestBits$(varNum, 56, 8) holds; otherwise the
            // constant keeps its current value, which is 0 for a field not yet set.
            if ((varTestBits$(varNum, 56, 8))) {
                switch(varNum) {
                    case 0:
                        Placement.initLeftAlign();
                        break;
                    case 1:
                        Placement.initRightAlign();
                        break;
                    case 2:
                        Placement.initCenter();
                        break;
                    case 3:
                        Placement.initTopAlign();
                        break;
                    case 4:
                        Placement.initBottomAlign();
                        break;
                    case 5:
                        Placement.initMiddle();
                        break;
                    case 6:
                        Placement.initRot90();
                        break;
                    case 7:
                        Placement.initRot180();
                        break;
                    case 8:
                        Placement.initRot270();
                        break;
                    default:
                        super.applyDefaults$(varNum);
                        break;
                }
            }
        }
        @Override
        public final Object get$(final int varNum) {
            switch(varNum) {
                case 0:
                    return Placement.alignLeft();
                case 1:
                    return Placement.getRightAlign();
                case 2:
                    return Placement.alignCenter();
                case 3:
                    return Placement.alignTop();
                case 4:
                    return Placement.getBottomAlign();
                case 5:
                    return Placement.getMiddle();
                case 6:
                    return Placement.rotateLeft();
                case 7:
                    return Placement.getRot180();
                case 8:
                    return Placement.rotateRight();
                default:
                    return super.get$(varNum);
            }
        }
        @Override
        public final void invalidate$(final int varNum, final int phase, final int ix, final int arg3, final int flags) {
            switch(varNum) {
                case 0:
                    Placement.invalidateLeftAlign(flags);
                    break;
                case 1:
                    Placement.invalidateRightAlign(flags);
                    break;
                case 2:
                    Placement.invalidateCenter(flags);
                    break;
                case 3:
                    Placement.invalidateTopAlign(flags);
                    break;
                case 4:
                    Placement.invalidateBottomAlign(flags);
                    break;
                case 5:
                    Placement.invalidateMiddle(flags);
                    break;
                case 6:
                    Placement.invalidateRot90(flags);
                    break;
                case 7:
                    Placement.invalidateRot180(flags);
                    break;
                case 8:
                    Placement.invalidateRot270(flags);
                    break;
                default:
                    super.invalidate$(varNum, phase, ix, arg3, flags);
                    break;
            }
        }
        @Override
        public final int varChangeBits$(final int varNum, final int kind, final int phase) {
            switch(varNum) {
                case 0:
                    return Placement.state.leftState = (short) (Placement.state.leftState & ~kind | phase);
                case 1:
                    return Placement.state.rightState = (short) (Placement.state.rightState & ~kind | phase);
                case 2:
                    return Placement.state.centerState = (short) (Placement.state.centerState & ~kind | phase);
                case 3:
                    return Placement.state.topState = (short) (Placement.state.topState & ~kind | phase);
                case 4:
                    return Placement.state.bottomState = (short) (Placement.state.bottomState & ~kind | phase);
                case 5:
                    return Placement.state.middleState = (short) (Placement.state.middleState & ~kind | phase);
                case 6:
                    return Placement.state.rot90State = (short) (Placement.state.rot90State & ~kind | phase);
                case 7:
                    return Placement.state.rot180State = (short) (Placement.state.rot180State & ~kind | phase);
                case 8:
                    return Placement.state.rot270State = (short) (Placement.state.rot270State & ~kind | phase);
                default:
                    return super.varChangeBits$(varNum, kind, phase);
            }
        }
        /**
         * Passes false to FXBase; the static block below calls initialize$ itself.
         */
        public StaticState() { super(false); }
    }
    /**
     * Single shared instance. Each init method calls restrictSet$ on it, so it must be assigned
     * before any of them runs.
     */
    public static StaticState state;

    static {
        (state = new StaticState()).initialize$(false);
        // Runs after state is assigned, because the init methods reached through
        // StaticState.applyDefaults$(int) dereference Placement.state.
        state.applyDefaults$();
    }

    public static int alignLeft() {
        return leftAlign;
    }
    /**
     * Unlike the instance setters, this calls restrictSet$ unconditionally and then sets 0x200 on
     * leftState, so any later call passes restrictSet$ flags that have 0x200 set. The static
     * invalidate helpers change only the low bits and notify no dependents.
     */
    public static int initLeftAlign() {
        Placement.state.restrictSet$(Placement.state.leftState);
        Placement.state.leftState |= 0x200;
        int oldValue = leftAlign;
        short oldFlags = Placement.state.leftState;
        Placement.state.leftState |= 0x18;
        // True on the first call even with bit 0x10 set, because leftAlign starts at 0 and not -1.
        if (oldValue != -1 || ((oldFlags & 0x10) == 0)) {
            invalidateLeftAlign(97);
            leftAlign = -1;
            invalidateLeftAlign(94);
        }
        Placement.state.leftState = (short) ((Placement.state.leftState & ~7) | 1);
        return leftAlign;
    }
    /**
     * Same subset test and low-bit update as invalidateX, with no notifyDependents$ call.
     */
    public static void invalidateLeftAlign(int phase) {
        final int done = ((int) (Placement.state.leftState & 7));
        if (((done) == (done & phase))) {
            Placement.state.leftState = (short) (Placement.state.leftState & ~7 | phase >> 4);
        }
    }
    public static int getRightAlign() {
        return rightAlign;
    }
    /**
     * Same sequence as initLeftAlign, writing 1. rightAlign is private, so other classes read it
     * through getRightAlign or StaticState.get$(1).
     */
    public static int initRightAlign() {
        Placement.state.restrictSet$(Placement.state.rightState);
        Placement.state.rightState |= 0x200;
        int oldValue = rightAlign;
        short oldFlags = Placement.state.rightState;
        Placement.state.rightState |= 0x18;
        if (oldValue != 1 || ((oldFlags & 0x10) == 0)) {
            invalidateRightAlign(97);
            rightAlign = 1;
            invalidateRightAlign(94);
        }
        Placement.state.rightState = (short) ((Placement.state.rightState & ~7) | 1);
        return rightAlign;
    }
    public static void invalidateRightAlign(int phase) {
        final int done = ((int) (Placement.state.rightState & 7));
        if (((done) == (done & phase))) {
            Placement.state.rightState = (short) (Placement.state.rightState & ~7 | phase >> 4);
        }
    }
    /**
     * CENTER has no field: this accessor and initCenter both give 0.
     */
    public static int alignCenter() {
        return 0;
    }
    /**
     * Only cycles the flags, running the invalidate pair only when bit 0x10 was clear, because no
     * stored value can differ.
     */
    public static int initCenter() {
        Placement.state.restrictSet$(Placement.state.centerState);
        Placement.state.centerState |= 0x200;
        short oldFlags = Placement.state.centerState;
        Placement.state.centerState |= 0x18;
        if ((oldFlags & 0x10) == 0) {
            invalidateCenter(97);
            invalidateCenter(94);
        }
        Placement.state.centerState = (short) ((Placement.state.centerState & ~7) | 1);
        return 0;
    }
    public static void invalidateCenter(int phase) {
        final int done = ((int) (Placement.state.centerState & 7));
        if (((done) == (done & phase))) {
            Placement.state.centerState = (short) (Placement.state.centerState & ~7 | phase >> 4);
        }
    }
    public static int alignTop() {
        return topAlign;
    }
    /**
     * Mirrors initLeftAlign, writing -1 into topAlign.
     */
    public static int initTopAlign() {
        Placement.state.restrictSet$(Placement.state.topState);
        Placement.state.topState |= 0x200;
        int oldValue = topAlign;
        short oldFlags = Placement.state.topState;
        Placement.state.topState |= 0x18;
        if (oldValue != -1 || ((oldFlags & 0x10) == 0)) {
            invalidateTopAlign(97);
            topAlign = -1;
            invalidateTopAlign(94);
        }
        Placement.state.topState = (short) ((Placement.state.topState & ~7) | 1);
        return topAlign;
    }
    public static void invalidateTopAlign(int phase) {
        final int done = ((int) (Placement.state.topState & 7));
        if (((done) == (done & phase))) {
            Placement.state.topState = (short) (Placement.state.topState & ~7 | phase >> 4);
        }
    }
    public static int getBottomAlign() {
        return bottomAlign;
    }
    /**
     * Mirrors initRightAlign, writing 1 into the private bottomAlign.
     */
    public static int initBottomAlign() {
        Placement.state.restrictSet$(Placement.state.bottomState);
        Placement.state.bottomState |= 0x200;
        int oldValue = bottomAlign;
        short oldFlags = Placement.state.bottomState;
        Placement.state.bottomState |= 0x18;
        if (oldValue != 1 || ((oldFlags & 0x10) == 0)) {
            invalidateBottomAlign(97);
            bottomAlign = 1;
            invalidateBottomAlign(94);
        }
        Placement.state.bottomState = (short) ((Placement.state.bottomState & ~7) | 1);
        return bottomAlign;
    }
    public static void invalidateBottomAlign(int phase) {
        final int done = ((int) (Placement.state.bottomState & 7));
        if (((done) == (done & phase))) {
            Placement.state.bottomState = (short) (Placement.state.bottomState & ~7 | phase >> 4);
        }
    }
    /**
     * Like CENTER, MIDDLE is a fixed 0 that only has flags.
     */
    public static int getMiddle() {
        return 0;
    }
    public static int initMiddle() {
        Placement.state.restrictSet$(Placement.state.middleState);
        Placement.state.middleState |= 0x200;
        short oldFlags = Placement.state.middleState;
        Placement.state.middleState |= 0x18;
        if ((oldFlags & 0x10) == 0) {
            invalidateMiddle(97);
            invalidateMiddle(94);
        }
        Placement.state.middleState = (short) ((Placement.state.middleState & ~7) | 1);
        return 0;
    }
    public static void invalidateMiddle(int phase) {
        final int done = ((int) (Placement.state.middleState & 7));
        if (((done) == (done & phase))) {
            Placement.state.middleState = (short) (Placement.state.middleState & ~7 | phase >> 4);
        }
    }
    /**
     * Reads the ROT_90 field, which initRot90 sets to 1.
     */
    public static int rotateLeft() {
        return rot90;
    }
    public static int initRot90() {
        Placement.state.restrictSet$(Placement.state.rot90State);
        Placement.state.rot90State |= 0x200;
        int oldValue = rot90;
        short oldFlags = Placement.state.rot90State;
        Placement.state.rot90State |= 0x18;
        if (oldValue != 1 || ((oldFlags & 0x10) == 0)) {
            invalidateRot90(97);
            rot90 = 1;
            invalidateRot90(94);
        }
        Placement.state.rot90State = (short) ((Placement.state.rot90State & ~7) | 1);
        return rot90;
    }
    public static void invalidateRot90(int phase) {
        final int done = ((int) (Placement.state.rot90State & 7));
        if (((done) == (done & phase))) {
            Placement.state.rot90State = (short) (Placement.state.rot90State & ~7 | phase >> 4);
        }
    }
    /**
     * Returns 0 with no field, no flags and no StaticState index, so it is not among the nine
     * dispatched constants.
     */
    public static int rotateNone() { return 0; }
    public static int getRot180() {
        return rot180;
    }
    /**
     * Same pattern as the other inits, writing 2 into rot180.
     */
    public static int initRot180() {
        Placement.state.restrictSet$(Placement.state.rot180State);
        Placement.state.rot180State |= 0x200;
        int oldValue = rot180;
        short oldFlags = Placement.state.rot180State;
        Placement.state.rot180State |= 0x18;
        if (oldValue != 2 || ((oldFlags & 0x10) == 0)) {
            invalidateRot180(97);
            rot180 = 2;
            invalidateRot180(94);
        }
        Placement.state.rot180State = (short) ((Placement.state.rot180State & ~7) | 1);
        return rot180;
    }
    public static void invalidateRot180(int phase) {
        final int done = ((int) (Placement.state.rot180State & 7));
        if (((done) == (done & phase))) {
            Placement.state.rot180State = (short) (Placement.state.rot180State & ~7 | phase >> 4);
        }
    }
    /**
     * Reads the ROT_270 field, which initRot270 sets to 3.
     */
    public static int rotateRight() {
        return rot270;
    }
    /**
     * Same pattern, writing 3 into the private rot270.
     */
    public static int initRot270() {
        Placement.state.restrictSet$(Placement.state.rot270State);
        Placement.state.rot270State |= 0x200;
        int oldValue = rot270;
        short oldFlags = Placement.state.rot270State;
        Placement.state.rot270State |= 0x18;
        if (oldValue != 3 || ((oldFlags & 0x10) == 0)) {
            invalidateRot270(97);
            rot270 = 3;
            invalidateRot270(94);
        }
        Placement.state.rot270State = (short) ((Placement.state.rot270State & ~7) | 1);
        return rot270;
    }
    public static void invalidateRot270(int phase) {
        final int done = ((int) (Placement.state.rot270State & 7));
        if (((done) == (done & phase))) {
            Placement.state.rot270State = (short) (Placement.state.rot270State & ~7 | phase >> 4);
        }
    }
    @Override
    public void applyDefaults$(final int varNum) {
        if ((varTestBits$(varNum, 56, 8))) {
            switch(varNum) {
                case 2:
                    setScale(1.0f);
                    break;
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }
    @Override
    public Object get$(final int varNum) {
        switch(varNum) {
            case 0:
                return this.baseX;
            case 1:
                return this.baseY;
            case 2:
                return this.scale;
            case 3:
                return this.rotate;
            default:
                return super.get$(varNum);
        }
    }
    @Override
    public void set$(final int varNum, final Object value) {
        switch(varNum) {
            case 0:
                setX(Util.objectToFloat(value));
                break;
            case 1:
                setY(Util.objectToFloat(value));
                break;
            case 2:
                setScale(Util.objectToFloat(value));
                break;
            case 3:
                setRotate(Util.objectToInt(value));
                break;
            default:
                super.set$(varNum, value);
                break;
        }
    }
    @Override
    public void invalidate$(final int varNum, final int phase, final int ix, final int arg3, final int flags) {
        switch(varNum) {
            case 0:
                invalidateX(flags);
                break;
            case 1:
                invalidateY(flags);
                break;
            case 2:
                invalidateScale(flags);
                break;
            case 3:
                invalidateRotate(flags);
                break;
            default:
                super.invalidate$(varNum, phase, ix, arg3, flags);
                break;
        }
    }
    @Override
    public int varChangeBits$(final int varNum, final int kind, final int phase) {
        switch(varNum) {
            case 0:
                return this.xState = (short) (this.xState & ~kind | phase);
            case 1:
                return this.yState = (short) (this.yState & ~kind | phase);
            case 2:
                return this.scaleState = (short) (this.scaleState & ~kind | phase);
            case 3:
                return this.rotateState = (short) (this.rotateState & ~kind | phase);
            default:
                return super.varChangeBits$(varNum, kind, phase);
        }
    }
    /**
     * Calls super without initialize$, so any caller that uses this constructor must run
     * initialize$ itself.
     */
    public Placement(final boolean dummy) {
        super(dummy);
    }
    /**
     * Finishes with initialize$(true), which the boolean constructor skips.
     */
    public Placement() {
        this(false);
        initialize$(true);
    }
}
