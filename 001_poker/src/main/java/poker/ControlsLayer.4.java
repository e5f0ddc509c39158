/*
 * Builds the betting controls of a JavaFX script panel for a poker table. The controls are a bet
 * slider with an amount field stacked beside a bet button, an action button and a fold button, a
 * check box, a row of two grouped toggles, a ready button, and two message panels placed at one
 * shared offset. Each control is created lazily in applyDefaults$ when the runtime asks for the
 * default of the matching @Def field, chosen by that field's offset from cachedVarCount. Several
 * controls are local subclasses that bind one or two properties to getter methods of this layer.
 * They subscribe to the layer's variable ids in initVars$, are invalidated through update$, and
 * recompute on the next read or at once. Some build blocks read controls made by earlier blocks
 * straight from their fields, so the order in which defaults are applied matters.
 */
package poker;
import base.game.poker.PokerStateMachine;
import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Container;
import javafx.scene.layout.HBox;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.layout.Stack;
import javafx.scene.layout.VBox;

@Public
public final class ControlsLayer extends Panel implements FXObject {
    // Number of script variables of this class; the control defaults below are addressed relative to it.
    private static int cachedVarCount = -1;
    /**
     * Runtime variable ids of the layer's bindable values. The bound controls pass these ids to
     * FXBase.addDependent$, so a change to one of them reaches that control's update$. The build
     * blocks also pass them back to applyDefaults$ before building a control that reads them.
     */
    public static int onBetActionVar;
    public static int onCallActionVar;
    public static int onFoldActionVar;
    public static int onReadyActionVar;
    private static int stateVar;
    private static int buttonWidthVar;
    private static int buttonHeightVar;
    /**
     * Watched by the bet slider, which recomputes its max from owner.getInitialAccount() after a
     * notification on this id.
     */
    public static int sliderMaxVar;
    /**
     * Watched by the bet slider, which recomputes its visible flag from owner.isRaiseVisible().
     */
    public static int sliderVisibleVar;
    /**
     * Watched by the amount field, whose height is recomputed from owner.getDefaultHeight().
     */
    public static int amountHeightVar;
    /**
     * Watched by the amount field, whose visibility is recomputed from owner.isBetVisible().
     */
    public static int amountVisibleVar;
    private static int betValueVar;
    /**
     * Watched by the bet button, whose text is recomputed from owner.getBetText().
     */
    public static int betTextVar;
    /**
     * Watched by the bet button, whose visibility is recomputed from owner.isBetButtonVisible().
     */
    public static int betVisibleVar;
    /**
     * Watched by the action button in the action row, whose text is recomputed from
     * owner.getButtonText().
     */
    public static int buttonTextVar;
    /**
     * Watched by the first toggle of automaticControls, whose text is recomputed from
     * owner.getSummaryText().
     */
    public static int summaryTextVar;
    /**
     * Watched by playerActionPanel, whose active state is recomputed from
     * owner.isPlayerActionActive().
     */
    public static int actionActiveVar;
    /**
     * Watched by playerActionPanel, whose title is recomputed from owner.getActionText().
     */
    public static int actionTextVar;
    /**
     * Flag words for the layer's own variables, read and changed bitwise by the runtime and by the
     * build code below. actionControlsFlags is updated in the actionControls block with the same
     * sequence a setter uses.
     */
    private short stateFlags = 1;
    private short betValueFlags = 1;
    private short amountInputFlags = 1;
    private short betButtonFlags = 1;
    private short actionControlsFlags = 1;
    /**
     * Flag words of the bindable values. Before a control that reads one of these values is built,
     * the word is tested with (flags & 0x18) == 8, and only then is that value's default applied
     * first. While a word still holds its starting value, 781 & 0x18 gives 8, so the first build
     * of each control applies the defaults of its sources before binding to them.
     */
    private short sliderMaxFlags = 781;
    private short sliderVisibleFlags = 781;
    private short amountHeightFlags = 781;
    private short amountVisibleFlags = 781;
    private short betTextFlags = 781;
    private short betVisibleFlags = 781;
    private short buttonTextFlags = 781;
    private short summaryTextFlags = 781;
    private short actionActiveFlags = 781;
    private short actionTextFlags = 781;
    /**
     * Handler that takes an Integer argument; its variable id is onBetActionVar. The three
     * handlers below take no argument and have ids onCallActionVar, onFoldActionVar and
     * onReadyActionVar.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onBetAction")
    private Function1<Void, ? super Integer> onBetAction;
    @PublicInitable
    @ScriptPrivate
    @SourceName("onCallAction")
    private Function0<Void> onCallAction;
    @PublicInitable
    @ScriptPrivate
    @SourceName("onFoldAction")
    private Function0<Void> onFoldAction;
    @PublicInitable
    @ScriptPrivate
    @SourceName("onReadyAction")
    private Function0<Void> onReadyAction;
    @ScriptPrivate
    @SourceName("state")
    private PokerStateMachine state;
    /**
     * Width copied into every button-sized LayoutInfo built below: slider, amount field, buttons,
     * check box, labels and toggles. It is read once, when each control is built, and is not
     * bound. A later change therefore does not resize controls that already exist.
     */
    @Def
    @ScriptPrivate
    @SourceName("BW")
    private int buttonWidth = 120;
    /**
     * Height copied the same way. The amount field's LayoutInfo takes only the width, because its
     * height comes from the binding to getDefaultHeight().
     */
    @Def
    @ScriptPrivate
    @SourceName("BH")
    private int buttonHeight = 40;
    /**
     * Filled by the -54 block of applyDefaults$ with a BetSliderImpl. The -50 block reads it
     * directly when it stacks the slider with amountInput, and the slider calls getBetSlider()
     * whenever its value changes.
     */
    @Def
    @ScriptPrivate
    @SourceName("betSlider")
    private Slider betSlider;
    /**
     * Filled by the -53 block with an AmountInputImpl whose bet and raise actions are function
     * objects on this layer.
     */
    @Def
    @ScriptPrivate
    @SourceName("amountInput")
    private AmountInput amountInput;
    /**
     * Filled by the -52 block; its text and visibility follow getBetText() and
     * isBetButtonVisible().
     */
    @Def
    @ScriptPrivate
    @SourceName("betButton")
    private Button betButton;
    /**
     * Filled by the -51 block with a plain CheckBox that has no binding to this layer.
     */
    @Def
    @ScriptPrivate
    @SourceName("autoRoundCheck")
    private CheckBox autoRoundCheck;
    /**
     * Assigned the VBox built in the -50 block. Replacing it also moves this layer's dependency on
     * the node's visible variable over to the new node.
     */
    @Def
    @ScriptPrivate
    @SourceName("actionControls")
    private Node actionControls;
    /**
     * Shared by the two toggles of automaticControls, so selecting one deselects the other. It is
     * built in the -49 block, and the -48 block reads it.
     */
    @Def
    @ScriptPrivate
    @SourceName("autoActionToggleGroup")
    private ToggleGroup autoActionToggleGroup;
    /**
     * VBox of two labels and two grouped toggles, built in the -48 block.
     */
    @Def
    @ScriptPrivate
    @SourceName("automaticControls")
    private VBox automaticControls;
    /**
     * MessagePanel subclass built in the -47 block. Its active state is bound to
     * isPlayerActionActive() and its title to getActionText().
     */
    @Def
    @ScriptPrivate
    @SourceName("playerActionPanel")
    private MessagePanel playerActionPanel;
    /**
     * Built in the -46 block and placed as the content of waitForReadyPanel, so it has to exist
     * before the -45 block runs.
     */
    @Def
    @ScriptPrivate
    @SourceName("readyButton")
    private Button readyButton;
    /**
     * Built in the -45 block with the same translation and size as playerActionPanel.
     */
    @Def
    @ScriptPrivate
    @SourceName("waitForReadyPanel")
    private MessagePanel waitForReadyPanel;
    @ScriptPrivate
    @SourceName("$height$ol$2")
    private float panelHeight;
    @ScriptPrivate
    @SourceName("_$f2")
    private String callButtonText = "";
    @ScriptPrivate
    @SourceName("_$g2")
    private String actionText = "";
    @ScriptPrivate
    @SourceName("_$h2")
    private IResourceContext label3Resource;
    @ScriptPrivate
    @SourceName("_$k2")
    private IResourceContext label6Resource;
    @ScriptPrivate
    @SourceName("_$v2")
    private String checkTextValue = "";
    @ScriptPrivate
    @SourceName("$active$ol$8")
    private boolean panelActive;
    /**
     * Dependency slot passed to FXBase.switchDependence$ whenever actionControls is replaced. It
     * identifies this layer's subscription to the node's visible variable.
     */
    private static int actionControlsDepSlot;
    // Base id of the function objects created for the control actions.
    private static int functionIdBase = -1;
    /**
     * Init maps for the local control subclasses. Each is filled by the static block of its class,
     * which runs when the first instance is created. The map is therefore ready by the time the
     * build loop that follows the constructor reads it.
     */
    static short[] betSliderInitMap;
    static short[] amountInputInitMap;
    static short[] betButtonInitMap;
    /**
     * Init maps for plain library controls and containers. Each is built on first use behind a
     * null check and then reused for every later build.
     */
    private static short[] checkBoxInitMap;
    private static short[] stackInitMap;
    static short[] actionButtonInitMap;
    static short[] callToggleInitMap;
    private static short[] foldToggleInitMap;
    static short[] playerPanelInitMap;
    private static short[] waitPanelInitMap;
    /**
     * Shared x translation of both message panels. The int is passed to the float translateX
     * setter.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TX")
    private static int tableX = 260;
    /**
     * Shared y translation of both message panels. Because both panels also get a 270 by 135
     * LayoutInfo, they take identical positions and sizes.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TY")
    private static int tableY = 660;

    /**
     * Empty FXBase subclass whose constructor calls super(false). It adds no state or behaviour of
     * its own.
     */
    @Static
    @Public
    public static final class InitHolder extends FXBase implements FXObject {
        public InitHolder() {
            super(false);
        }
    }

    // Builds the default value of each @Def control the first time it is needed.
    @Override
    public final void applyDefaults$(int varNum) {
        // Runs only when the runtime's bit test on varNum passes. When the test fails the call
        // returns without building anything and without reaching super.applyDefaults$.
        if (varTestBits$(varNum, 56, 8)) {
            // Each @Def control field owns a fixed negative offset from cachedVarCount, from -54
            // for betSlider to -45 for waitForReadyPanel, in field order. For example, if
            // cachedVarCount were 60, varNum 6 would give -54 and build the slider.
            switch (varNum - cachedVarCount) {
                // Builds the bet slider: a BetSliderImpl with bound max and visibility, fixed
                // range and tick settings, and a button-sized LayoutInfo.
                case -54:
                    {
                        // Applies the default of sliderMaxVar first when its flag word masks to 8,
                        // so that value has its default before the slider binds to it.
                        // sliderVisibleVar gets the same test.
                        if ((sliderMaxFlags & 0x18) == 8) {
                            applyDefaults$(sliderMaxVar);
                        }
                        if ((sliderVisibleFlags & 0x18) == 8) {
                            applyDefaults$(sliderVisibleVar);
                        }
                        // Slider whose maximum and visibility are bound to this layer.
                        @ScriptPrivate
                        final class BetSliderImpl extends Slider implements FXObject {
                            /**
                             * Slider's variable count plus this class's two added slots. The first
                             * constructor computes it, and every instance shares it. update$
                             * subtracts it from incoming ids.
                             */
                            private static int initCount = -1;
                            private static int visibleSlot;
                            private static int maxSlot;
                            private ControlsLayer owner;

                            static {
                                // The case numbers in the build loop follow the order of this
                                // list: min is handled by case 1, translateY by case 9, and any
                                // index not listed falls to the default case.
                                ControlsLayer.betSliderInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$min, VOFF$showTickMarks, VOFF$showTickLabels, VOFF$majorTickUnit,
                                        VOFF$blockIncrement, VOFF$minorTickCount, VOFF$clickToPosition, VOFF$layoutInfo,
                                        VOFF$translateY});
                            }

                            /**
                             * Forwards the invalidation only when every one of the value's low
                             * three flag bits also appears in phase. With low bits 001, phase 97
                             * (0x61) passes and phase 94 (0x5E) is dropped.
                             */
                            @Override
                            public final void invalidate$value(int phase) {
                                int flags = VFLG$value & 7;
                                if ((flags & phase) == flags) {
                                    super.invalidate$value(phase);
                                    // phase & ~0x22 & 8 reduces to phase & 8, because ~0x22 keeps
                                    // bit 8. Phase 94 carries that bit and 97 does not. When the
                                    // bit is present and VFLG$value holds the 0x40 the constructor
                                    // set, get$value() is called at once, so the value is re-read
                                    // now rather than on a later read.
                                    if ((phase & ~0x22 & 8) == 8 && (VFLG$value & 0x40) == 64) {
                                        get$value();
                                    }
                                }
                            }

                            /**
                             * Turns each new slider position into the layer's bet. The current
                             * value is truncated to int, converted by betFromSlider, stored with
                             * setBetValue, then read back with getBetValue and written as decimal
                             * text into the amount field. For example, a slider value of 250.7
                             * passes 250 to betFromSlider.
                             */
                            @Override
                            public final void onReplace$value(float oldValue, float newValue) {
                                super.onReplace$value(oldValue, newValue);
                                // If getBetSlider() returns null, position 0 is passed to
                                // betFromSlider instead.
                                this.owner.setBetValue(this.owner.betFromSlider(this.owner.getBetSlider() != null
                                        ? (int) this.owner.getBetSlider().get$value() : 0));
                                // While getAmountInput() returns null the text update is skipped;
                                // the bet value above has still been stored.
                                if (this.owner.getAmountInput() != null) {
                                    this.owner.getAmountInput().setAmountText(
                                            String.format("%s", Integer.valueOf(this.owner.getBetValue())));
                                }
                            }

                            /**
                             * Lazy binding of max to owner.getInitialAccount(). With both 0x18
                             * bits clear, it only marks 0x400 and returns the stored value. When
                             * 0x100 and 0x4 are both set (0x104 == 260), it recomputes. 0x18 is
                             * cleared first, so a re-entrant read during evaluation takes the
                             * first branch instead of recursing. A RuntimeException is reported to
                             * ErrorHandler.bindException and replaced by 0. In every other state
                             * the stored value is returned unchanged.
                             */
                            public final float get$max() {
                                if ((VFLG$max & 0x18) == 0) {
                                    VFLG$max |= 0x400;
                                } else if ((VFLG$max & 0x104) == 260) {
                                    short oldFlags = VFLG$max;
                                    VFLG$max &= ~0x18;
                                    float value;
                                    try {
                                        value = owner.getInitialAccount();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = 0.0F;
                                    }
                                    VFLG$max |= 0x200;
                                    // If bit 0x4 is set and bit 0x1 clear after evaluation, the
                                    // saved flags are restored. The fresh value is then returned
                                    // without being stored or announced.
                                    if ((VFLG$max & 5) == 4) {
                                        VFLG$max = (short) oldFlags;
                                        return value;
                                    }
                                    float oldValue = $max;
                                    // Clears the low three bits and sets 0x19. For example, flags
                                    // 0x31E become 0x318 | 0x19 = 0x319.
                                    VFLG$max = (short) (VFLG$max & ~7 | 0x19);
                                    // onReplace$max runs when the value changed, or on the first
                                    // store, while 0x10 was still clear in the saved flags. After
                                    // that, an equal value is neither stored again nor announced.
                                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                                        $max = value;
                                        onReplace$max(oldValue, value);
                                    }
                                }
                                return $max;
                            }

                            /**
                             * Explicit write of max. restrictSet$ first gets the current flags;
                             * then 0x200 and both 0x18 bits are set. The store is bracketed by
                             * invalidations with phase 97 before and 94 after, and onReplace$max
                             * follows. The low three bits end as 001 whether or not the value
                             * changed.
                             */
                            public final float set$max(float value) {
                                restrictSet$(VFLG$max);
                                VFLG$max |= 0x200;
                                float oldValue = $max;
                                short oldFlags = VFLG$max;
                                VFLG$max |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$max(97);
                                    $max = value;
                                    invalidate$max(94);
                                    onReplace$max(oldValue, value);
                                }
                                VFLG$max = (short) (VFLG$max & ~7 | 1);
                                return $max;
                            }

                            /**
                             * Same lazy scheme as get$max, evaluating owner.isRaiseVisible() and
                             * falling back to false when it throws. onReplace$visible fires only
                             * on a change or on the first store.
                             */
                            public final boolean get$visible() {
                                if ((VFLG$visible & 0x18) == 0) {
                                    VFLG$visible |= 0x400;
                                } else if ((VFLG$visible & 0x104) == 260) {
                                    short oldFlags = VFLG$visible;
                                    VFLG$visible &= ~0x18;
                                    boolean value;
                                    try {
                                        value = owner.isRaiseVisible();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = false;
                                    }
                                    VFLG$visible |= 0x200;
                                    if ((VFLG$visible & 5) == 4) {
                                        VFLG$visible = (short) oldFlags;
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
                             * Same write sequence as set$max, applied to visible. The 97 and 94
                             * invalidations and onReplace$visible are skipped when an equal value
                             * was already stored after bit 0x10 was set.
                             */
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
                             * Gives visible and max their bound values instead of Slider's
                             * defaults. Each is invalidated with phase 65 and then 92. It is
                             * recomputed at once if its flags carry 0x400, which the getter sets
                             * when read with both 0x18 bits clear, or 0x40. All other variables
                             * get Slider's own defaults.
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
                                    if (Slider.VOFF$max == varNum) {
                                        invalidate$max(65);
                                        invalidate$max(92);
                                        if ((VFLG$max & 0x440) != 0) {
                                            get$max();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * After Slider's own initialisation, subscribes this slider to the
                             * owner's sliderMaxVar under maxSlot and to sliderVisibleVar under
                             * visibleSlot. These slot numbers are what update$ matches.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.sliderMaxVar, this, maxSlot);
                                FXBase.addDependent$(owner, ControlsLayer.sliderVisibleVar, this, visibleSlot);
                            }

                            /**
                             * Routes notifications from the owner: varNum - initCount is -2 for
                             * maxSlot and -1 for visibleSlot. For example, with initCount 52
                             * (maxSlot 50, visibleSlot 51), varNum 50 invalidates max. A matching
                             * slot from any object other than owner returns false without reaching
                             * Slider's update$.
                             */
                            @Override
                            public final boolean update$(FXObject instance, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (varNum - initCount) {
                                    case -2:
                                        if (instance == owner) {
                                            invalidate$max(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (instance == owner) {
                                            invalidate$visible(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(instance, varNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            /**
                             * The slot numbers are static and shared by all instances, so only the
                             * first constructor computes them. max and visible both start from
                             * 0x301, keeping any 0x40 bit already present. value gets 0x41 or-ed
                             * in, which turns on the eager re-read in invalidate$value.
                             */
                            public BetSliderImpl(ControlsLayer owner) {
                                this.owner = owner;
                                super(true);
                                if (initCount == -1) {
                                    int count = Slider.DCNT$() + 2;
                                    initCount = count;
                                    visibleSlot = count - 1;
                                    maxSlot = count - 2;
                                }
                                int varNum = initCount;
                                VFLG$value |= 0x41;
                                VFLG$max = (short) (VFLG$max & 0x40 | 0x301);
                                VFLG$visible = (short) (VFLG$visible & 0x40 | 0x301);
                            }
                        }
                        // Creating the first instance runs BetSliderImpl's static block, which
                        // fills betSliderInitMap before the build loop below reads it.
                        BetSliderImpl sliderImpl = new BetSliderImpl(this);
                        sliderImpl.initVars$();
                        // Button-sized layout: width buttonWidth and height buttonHeight, with
                        // every other LayoutInfo variable left at its default.
                        LayoutInfo info = new LayoutInfo(true);
                        info.initVars$();
                        // The varChangeBits$(…, -1, 8) calls flag the variables this block
                        // assigns. The loop then visits every variable index once, clears the bit
                        // with varChangeBits$(index, 0, 8), and either assigns the chosen value or
                        // applies the default. complete$() ends the build. Every control in this
                        // method is built with this same pattern.
                        info.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        info.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int infoCount = info.count$();
                        short[] infoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < infoCount; index++) {
                            info.varChangeBits$(index, 0, 8);
                            // getLayoutInfoInitMap() is shared by every LayoutInfo built here.
                            // Cases 1 and 2 take width and height; other blocks use 3 to 6 for
                            // vfill, hfill, vpos and hpos.
                            switch (infoMap[index]) {
                                case 1:
                                    info.set$width(buttonWidth);
                                    break;
                                case 2:
                                    info.set$height(buttonHeight);
                                    break;
                                default:
                                    info.applyDefaults$(index);
                                    break;
                            }
                        }
                        info.complete$();
                        // Flags the nine Slider variables that get fixed values. max and visible
                        // are not among them, because their values come from the bindings.
                        sliderImpl.varChangeBits$(Slider.VOFF$min, -1, 8);
                        sliderImpl.varChangeBits$(Slider.VOFF$showTickMarks, -1, 8);
                        sliderImpl.varChangeBits$(Slider.VOFF$showTickLabels, -1, 8);
                        sliderImpl.varChangeBits$(Slider.VOFF$majorTickUnit, -1, 8);
                        sliderImpl.varChangeBits$(Slider.VOFF$blockIncrement, -1, 8);
                        sliderImpl.varChangeBits$(Slider.VOFF$minorTickCount, -1, 8);
                        sliderImpl.varChangeBits$(Slider.VOFF$clickToPosition, -1, 8);
                        sliderImpl.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        sliderImpl.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        int sliderCount = sliderImpl.count$();
                        short[] sliderMap = ControlsLayer.betSliderInitMap;
                        for (int index = 0; index < sliderCount; index++) {
                            sliderImpl.varChangeBits$(index, 0, 8);
                            switch (sliderMap[index]) {
                                case 1:
                                    sliderImpl.set$min(0.0F);
                                    break;
                                case 2:
                                    sliderImpl.set$showTickMarks(false);
                                    break;
                                case 3:
                                    sliderImpl.set$showTickLabels(false);
                                    break;
                                case 4:
                                    // With majorTickUnit 200 and minorTickCount 3, minor ticks
                                    // would fall every 50 units (200 / (3 + 1)). blockIncrement
                                    // 100 is the step for block moves. Tick marks and labels are
                                    // switched off just above.
                                    sliderImpl.set$majorTickUnit(200.0F);
                                    break;
                                case 5:
                                    sliderImpl.set$blockIncrement(100.0F);
                                    break;
                                case 6:
                                    sliderImpl.set$minorTickCount(3);
                                    break;
                                case 7:
                                    // clickToPosition lets a click on the track move the thumb
                                    // straight to that point.
                                    sliderImpl.set$clickToPosition(true);
                                    break;
                                case 8:
                                    sliderImpl.set$layoutInfo(info);
                                    break;
                                case 9:
                                    // The stack that later holds this slider aligns its children
                                    // to the top. This 13-unit shift and the amount field's 2-unit
                                    // shift therefore set their vertical positions.
                                    sliderImpl.set$translateY(13.0F);
                                    break;
                                default:
                                    sliderImpl.applyDefaults$(index);
                                    break;
                            }
                        }
                        sliderImpl.complete$();
                        // Assigned only after complete$(), so the field stays null until the
                        // slider is fully built.
                        betSlider = sliderImpl;
                        return;
                    }
                // Builds the amount field: an AmountInputImpl with bound height and visibility, a
                // width-only LayoutInfo, and two handlers that call back into this layer.
                case -53:
                    {
                        // Applies the defaults of amountHeightVar and amountVisibleVar first,
                        // using the same flag test as the slider block.
                        if ((amountHeightFlags & 0x18) == 8) {
                            applyDefaults$(amountHeightVar);
                        }
                        if ((amountVisibleFlags & 0x18) == 8) {
                            applyDefaults$(amountVisibleVar);
                        }
                        // Amount field whose height and visibility are bound to this layer.
                        @ScriptPrivate
                        final class AmountInputImpl extends AmountInput implements FXObject {
                            /**
                             * AmountInput's declared variable count plus two. heightSlot is
                             * initCount - 2 and visibleSlot is initCount - 1.
                             */
                            private static int initCount = -1;
                            private static int visibleSlot;
                            private static int heightSlot;
                            private ControlsLayer owner;

                            static {
                                // This map is sized with varCount() rather than VCNT$().
                                // betActionVar and raiseActionVar take cases 3 and 4 in the build
                                // loop.
                                ControlsLayer.amountInputInitMap = FXBase.makeInitMap$(varCount(),
                                        new int[]{VOFF$layoutInfo, VOFF$translateY, betActionVar, raiseActionVar});
                            }

                            /**
                             * Reads height through getMixin$height and setMixin$height rather than
                             * through a field, with the same lazy recompute as the slider's
                             * get$max. The bound source is owner.getDefaultHeight(), replaced by 0
                             * when it throws.
                             */
                            @Override
                            public final float get$height() {
                                if ((VFLG$height & 0x18) == 0) {
                                    VFLG$height |= 0x400;
                                } else if ((VFLG$height & 0x104) == 260) {
                                    short oldFlags = VFLG$height;
                                    VFLG$height &= ~0x18;
                                    float value;
                                    try {
                                        value = owner.getDefaultHeight();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = 0.0F;
                                    }
                                    VFLG$height |= 0x200;
                                    if ((VFLG$height & 5) == 4) {
                                        VFLG$height = (short) oldFlags;
                                        return value;
                                    }
                                    float oldValue = getMixin$height();
                                    VFLG$height = (short) (VFLG$height & ~7 | 0x19);
                                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                                        setMixin$height(value);
                                        onReplace$height(oldValue, value);
                                    }
                                }
                                return getMixin$height();
                            }

                            /**
                             * Writes through setMixin$height; otherwise it follows the same
                             * sequence as the slider's set$max, including the 97 and 94
                             * invalidations around the store.
                             */
                            public final float set$height(float value) {
                                restrictSet$(VFLG$height);
                                VFLG$height |= 0x200;
                                float oldValue = getMixin$height();
                                short oldFlags = VFLG$height;
                                VFLG$height |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$height(97);
                                    setMixin$height(value);
                                    invalidate$height(94);
                                    onReplace$height(oldValue, value);
                                }
                                VFLG$height = (short) (VFLG$height & ~7 | 1);
                                return getMixin$height();
                            }

                            /**
                             * Same low-bit guard as the slider's invalidate$value, but without the
                             * eager re-read.
                             */
                            @Override
                            public final void invalidate$height(int phase) {
                                int flags = VFLG$height & 7;
                                if ((flags & phase) == flags) {
                                    super.invalidate$height(phase);
                                }
                            }

                            /**
                             * Visibility follows owner.isBetVisible(), replaced by false when it
                             * throws. The value is kept in the plain $visible field.
                             */
                            @Override
                            public final boolean get$visible() {
                                if ((VFLG$visible & 0x18) == 0) {
                                    VFLG$visible |= 0x400;
                                } else if ((VFLG$visible & 0x104) == 260) {
                                    short oldFlags = VFLG$visible;
                                    VFLG$visible &= ~0x18;
                                    boolean value;
                                    try {
                                        value = owner.isBetVisible();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = false;
                                    }
                                    VFLG$visible |= 0x200;
                                    if ((VFLG$visible & 5) == 4) {
                                        VFLG$visible = (short) oldFlags;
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
                             * Same write sequence as set$height, applied to the $visible field,
                             * with onReplace$visible after the store.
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
                             * height's index comes from getVOFF$height(), because height is
                             * reached through the mixin. visible is matched with Node.VOFF$visible
                             * as in the slider.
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
                                    if (getVOFF$height() == varNum) {
                                        invalidate$height(65);
                                        invalidate$height(92);
                                        if ((VFLG$height & 0x440) != 0) {
                                            get$height();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to amountHeightVar under heightSlot and to
                             * amountVisibleVar under visibleSlot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.amountHeightVar, this, heightSlot);
                                FXBase.addDependent$(owner, ControlsLayer.amountVisibleVar, this, visibleSlot);
                            }

                            /**
                             * -2 invalidates height and -1 invalidates visible. A matching slot
                             * from any object other than owner returns false.
                             */
                            @Override
                            public final boolean update$(FXObject instance, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (varNum - initCount) {
                                    case -2:
                                        if (instance == owner) {
                                            invalidate$height(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (instance == owner) {
                                            invalidate$visible(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(instance, varNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            /**
                             * Unlike the other bound controls, this calls AmountInput's
                             * no-argument constructor and counts its slots from
                             * declaredVarCount().
                             */
                            public AmountInputImpl(ControlsLayer owner) {
                                this.owner = owner;
                                super();
                                if (initCount == -1) {
                                    int count = AmountInput.declaredVarCount() + 2;
                                    initCount = count;
                                    visibleSlot = count - 1;
                                    heightSlot = count - 2;
                                }
                                int varNum = initCount;
                                VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
                                VFLG$visible = (short) (VFLG$visible & 0x40 | 0x301);
                            }
                        }
                        AmountInputImpl amountInputImpl = new AmountInputImpl(this);
                        amountInputImpl.initVars$();
                        // Only width is flagged and set. The loop compares each index with
                        // LayoutInfo.VOFF$width directly instead of using an init map.
                        LayoutInfo info = new LayoutInfo(true);
                        info.initVars$();
                        info.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        int infoCount = info.count$();
                        int widthVar = LayoutInfo.VOFF$width;
                        for (int index = 0; index < infoCount; index++) {
                            info.varChangeBits$(index, 0, 8);
                            if (index == widthVar) {
                                info.set$width(buttonWidth);
                            } else {
                                info.applyDefaults$(index);
                            }
                        }
                        info.complete$();
                        amountInputImpl.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        amountInputImpl.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        amountInputImpl.varChangeBits$(AmountInput.betActionVar, -1, 8);
                        amountInputImpl.varChangeBits$(AmountInput.raiseActionVar, -1, 8);
                        int inputCount = amountInputImpl.count$();
                        short[] inputMap = ControlsLayer.amountInputInitMap;
                        for (int index = 0; index < inputCount; index++) {
                            amountInputImpl.varChangeBits$(index, 0, 8);
                            switch (inputMap[index]) {
                                case 1:
                                    amountInputImpl.set$layoutInfo(info);
                                    break;
                                case 2:
                                    // Shifted 2 units down inside the top-aligned stack, while the
                                    // slider is shifted 13.
                                    amountInputImpl.set$translateY(2.0F);
                                    break;
                                case 3:
                                    // Both handlers are one-argument function objects on this
                                    // layer: functionIdBase for the bet action and functionIdBase
                                    // + 1 for the raise action. The bet button uses + 2, the
                                    // action button + 3 and the fold button + 4, so these five
                                    // offsets must stay distinct.
                                    amountInputImpl.setOnBetAction(new Function1(this, functionIdBase));
                                    break;
                                case 4:
                                    amountInputImpl.setOnRaiseAction(new Function1(this, functionIdBase + 1));
                                    break;
                                default:
                                    amountInputImpl.applyDefaults$(index);
                                    break;
                            }
                        }
                        amountInputImpl.complete$();
                        // Marks amountInputFlags with 0x200 and 0x18, as the setters do for a
                        // stored value, and then assigns the field.
                        amountInputFlags |= 0x200;
                        amountInputFlags |= 0x18;
                        amountInput = amountInputImpl;
                        return;
                    }
                // Builds the bet button with bound text and visibility, a button-sized LayoutInfo,
                // a click action and the style class button2.
                case -52:
                    {
                        // Applies the defaults of betTextVar and betVisibleVar first when their
                        // flag words mask to 8.
                        if ((betTextFlags & 0x18) == 8) {
                            applyDefaults$(betTextVar);
                        }
                        if ((betVisibleFlags & 0x18) == 8) {
                            applyDefaults$(betVisibleVar);
                        }
                        // Bet button whose text and visibility are bound to this layer.
                        @ScriptPrivate
                        final class BetButtonImpl extends Button implements FXObject {
                            /**
                             * Button.DCNT$() + 2. textSlot is initCount - 2 and visibleSlot is
                             * initCount - 1.
                             */
                            private static int initCount = -1;
                            private static int visibleSlot;
                            private static int textSlot;
                            private ControlsLayer owner;

                            static {
                                // Build-loop cases 1 to 3 set layoutInfo, action and styleClass,
                                // in the order of this list.
                                ControlsLayer.betButtonInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$layoutInfo, VOFF$action, VOFF$styleClass});
                            }

                            /**
                             * Lazy text binding to owner.getBetText(), stored through the mixin
                             * accessors, with an empty string when it throws. Old and new strings
                             * are compared with Checks.equals rather than by reference.
                             */
                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String value;
                                    try {
                                        value = owner.getBetText();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = "";
                                    }
                                    VFLG$text |= 0x200;
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = (short) oldFlags;
                                        return value;
                                    }
                                    String oldValue = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(value);
                                        onReplace$text(oldValue, value);
                                    }
                                }
                                return getMixin$text();
                            }

                            /**
                             * Explicit write of text through setMixin$text, bracketed by the 97
                             * and 94 invalidations and followed by onReplace$text.
                             */
                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String oldValue = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(oldValue, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            /**
                             * Forwards the invalidation only when the text's low three flag bits
                             * all appear in phase.
                             */
                            @Override
                            public final void invalidate$text(int phase) {
                                int flags = VFLG$text & 7;
                                if ((flags & phase) == flags) {
                                    super.invalidate$text(phase);
                                }
                            }

                            /**
                             * Visibility follows owner.isBetButtonVisible(), replaced by false
                             * when it throws.
                             */
                            @Override
                            public final boolean get$visible() {
                                if ((VFLG$visible & 0x18) == 0) {
                                    VFLG$visible |= 0x400;
                                } else if ((VFLG$visible & 0x104) == 260) {
                                    short oldFlags = VFLG$visible;
                                    VFLG$visible &= ~0x18;
                                    boolean value;
                                    try {
                                        value = owner.isBetButtonVisible();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = false;
                                    }
                                    VFLG$visible |= 0x200;
                                    if ((VFLG$visible & 5) == 4) {
                                        VFLG$visible = (short) oldFlags;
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
                             * text's index comes from getVOFF$text() and visible's from
                             * Node.VOFF$visible. Each is invalidated with 65 and 92 and re-read at
                             * once when its flags carry 0x400 or 0x40.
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
                                    if (getVOFF$text() == varNum) {
                                        invalidate$text(65);
                                        invalidate$text(92);
                                        if ((VFLG$text & 0x440) != 0) {
                                            get$text();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to betTextVar under textSlot and to betVisibleVar under
                             * visibleSlot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.betTextVar, this, textSlot);
                                FXBase.addDependent$(owner, ControlsLayer.betVisibleVar, this, visibleSlot);
                            }

                            /**
                             * -2 invalidates text and -1 invalidates visible, but only for
                             * notifications from owner.
                             */
                            @Override
                            public final boolean update$(FXObject instance, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (varNum - initCount) {
                                    case -2:
                                        if (instance == owner) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (instance == owner) {
                                            invalidate$visible(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(instance, varNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            /**
                             * text and visible start from the 0x301 flag pattern, keeping any 0x40
                             * bit already present.
                             */
                            public BetButtonImpl(ControlsLayer owner) {
                                this.owner = owner;
                                super(true);
                                if (initCount == -1) {
                                    int count = Button.DCNT$() + 2;
                                    initCount = count;
                                    visibleSlot = count - 1;
                                    textSlot = count - 2;
                                }
                                int varNum = initCount;
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                                VFLG$visible = (short) (VFLG$visible & 0x40 | 0x301);
                            }
                        }
                        // The first creation runs BetButtonImpl's static block, which fills
                        // betButtonInitMap before the loop below reads it.
                        BetButtonImpl buttonImpl = new BetButtonImpl(this);
                        buttonImpl.initVars$();
                        LayoutInfo info = new LayoutInfo(true);
                        info.initVars$();
                        info.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        info.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int infoCount = info.count$();
                        short[] infoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < infoCount; index++) {
                            info.varChangeBits$(index, 0, 8);
                            switch (infoMap[index]) {
                                case 1:
                                    info.set$width(buttonWidth);
                                    break;
                                case 2:
                                    info.set$height(buttonHeight);
                                    break;
                                default:
                                    info.applyDefaults$(index);
                                    break;
                            }
                        }
                        info.complete$();
                        buttonImpl.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        buttonImpl.varChangeBits$(Button.VOFF$action, -1, 8);
                        buttonImpl.varChangeBits$(Node.VOFF$styleClass, -1, 8);
                        int buttonCount = buttonImpl.count$();
                        short[] buttonMap = ControlsLayer.betButtonInitMap;
                        for (int index = 0; index < buttonCount; index++) {
                            buttonImpl.varChangeBits$(index, 0, 8);
                            switch (buttonMap[index]) {
                                case 1:
                                    buttonImpl.set$layoutInfo(info);
                                    break;
                                case 2:
                                    // A click runs the function object with id functionIdBase + 2
                                    // on this layer.
                                    buttonImpl.set$action(new Function0(this, functionIdBase + 2));
                                    break;
                                case 3:
                                    // The ready, action and fold buttons use button1, button3 and
                                    // button4.
                                    buttonImpl.set$styleClass("button2");
                                    break;
                                default:
                                    buttonImpl.applyDefaults$(index);
                                    break;
                            }
                        }
                        buttonImpl.complete$();
                        // Same flag marking as for amountInput, done before the field is assigned.
                        betButtonFlags |= 0x200;
                        betButtonFlags |= 0x18;
                        betButton = buttonImpl;
                        return;
                    }
                // Builds the check box without bindings: tri-state off, text from the resource key
                // Poker.ForAllRound, button-sized layout, vertically centred and shifted 2 units
                // right.
                case -51:
                    {
                        CheckBox checkBox = new CheckBox(true);
                        checkBox.initVars$();
                        LayoutInfo info = new LayoutInfo(true);
                        info.initVars$();
                        info.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        info.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int infoCount = info.count$();
                        short[] infoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < infoCount; index++) {
                            info.varChangeBits$(index, 0, 8);
                            switch (infoMap[index]) {
                                case 1:
                                    info.set$width(buttonWidth);
                                    break;
                                case 2:
                                    info.set$height(buttonHeight);
                                    break;
                                default:
                                    info.applyDefaults$(index);
                                    break;
                            }
                        }
                        info.complete$();
                        checkBox.varChangeBits$(CheckBox.VOFF$allowTriState, -1, 8);
                        checkBox.varChangeBits$(checkBox.getVOFF$text(), -1, 8);
                        checkBox.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        checkBox.varChangeBits$(checkBox.getVOFF$vpos(), -1, 8);
                        checkBox.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        int checkBoxCount = checkBox.count$();
                        // Built on first use. Cases 1 to 5 follow allowTriState, text, layoutInfo,
                        // vpos and translateX.
                        short[] checkBoxMap = checkBoxInitMap == null
                                ? (checkBoxInitMap = FXBase.makeInitMap$(CheckBox.VCNT$(),
                                new int[]{CheckBox.VOFF$allowTriState, CheckBox.VOFF$text, CheckBox.VOFF$layoutInfo,
                                CheckBox.VOFF$vpos, CheckBox.VOFF$translateX})) : checkBoxInitMap;
                        for (int index = 0; index < checkBoxCount; index++) {
                            checkBox.varChangeBits$(index, 0, 8);
                            switch (checkBoxMap[index]) {
                                case 1:
                                    checkBox.set$allowTriState(false);
                                    break;
                                case 2:
                                    // Empty text when ResourceRegistry.getRegistry() returns null.
                                    // The message is read once here and is not refreshed
                                    // afterwards.
                                    checkBox.set$text(ResourceRegistry.getRegistry() != null
                                            ? ResourceRegistry.getRegistry().msg("Poker.ForAllRound", new Object[0])
                                            : "");
                                    break;
                                case 3:
                                    checkBox.set$layoutInfo(info);
                                    break;
                                case 4:
                                    checkBox.set$vpos(VPos.CENTER);
                                    break;
                                case 5:
                                    checkBox.set$translateX(2.0F);
                                    break;
                                default:
                                    checkBox.applyDefaults$(index);
                                    break;
                            }
                        }
                        checkBox.complete$();
                        autoRoundCheck = checkBox;
                        return;
                    }
                // Assembles actionControls as a VBox of two rows. The bet row holds a top-aligned
                // stack of the slider over the amount field, followed by the bet button. The
                // action row holds the bound action button and a fold button.
                case -50:
                    {
                        VBox box = new VBox(true);
                        box.initVars$();
                        ObjectArraySequence boxContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        HBox betRow = new HBox(true);
                        betRow.initVars$();
                        ObjectArraySequence betRowContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Stack stack = new Stack(true);
                        stack.initVars$();
                        ObjectArraySequence stackContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        // Reads betSlider, amountInput and, further down, betButton straight from
                        // their fields without applying their defaults. The -54, -53 and -52
                        // blocks must already have run for these nodes to be present.
                        stackContent.add(betSlider);
                        stackContent.add(amountInput);
                        stack.varChangeBits$(Stack.VOFF$nodeVPos, -1, 8);
                        // Sequence-valued content is flagged with 136 rather than 8, and it is
                        // assigned through Sequences.set rather than through a setter.
                        stack.varChangeBits$(Container.VOFF$content, -1, 136);
                        int stackCount = stack.count$();
                        short[] stackMap = stackInitMap == null
                                ? (stackInitMap = FXBase.makeInitMap$(Stack.VCNT$(),
                                new int[]{Stack.VOFF$nodeVPos, Stack.VOFF$content})) : stackInitMap;
                        for (int index = 0; index < stackCount; index++) {
                            stack.varChangeBits$(index, 0, 8);
                            switch (stackMap[index]) {
                                case 1:
                                    stack.set$nodeVPos(VPos.TOP);
                                    break;
                                case 2:
                                    Sequences.set(stack, Container.VOFF$content, (Sequence) stackContent);
                                    break;
                                default:
                                    stack.applyDefaults$(index);
                                    break;
                            }
                        }
                        stack.complete$();
                        betRowContent.add(stack);
                        betRowContent.add(betButton);
                        betRow.varChangeBits$(HBox.VOFF$spacing, -1, 8);
                        betRow.varChangeBits$(HBox.VOFF$nodeVPos, -1, 8);
                        betRow.varChangeBits$(Container.VOFF$content, -1, 136);
                        int betRowCount = betRow.count$();
                        // Shared HBox map: case 1 is spacing, 2 nodeVPos and 3 content. The bet
                        // row sets all three.
                        short[] betRowMap = getHBoxInitMap();
                        for (int index = 0; index < betRowCount; index++) {
                            betRow.varChangeBits$(index, 0, 8);
                            switch (betRowMap[index]) {
                                case 1:
                                    betRow.set$spacing(8.0F);
                                    break;
                                case 2:
                                    betRow.set$nodeVPos(VPos.CENTER);
                                    break;
                                case 3:
                                    Sequences.set(betRow, Container.VOFF$content, (Sequence) betRowContent);
                                    break;
                                default:
                                    betRow.applyDefaults$(index);
                                    break;
                            }
                        }
                        betRow.complete$();
                        boxContent.add(betRow);
                        HBox actionRow = new HBox(true);
                        actionRow.initVars$();
                        ObjectArraySequence actionRowContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        // Applies the default of buttonTextVar first, before the action button
                        // binds to it.
                        if ((buttonTextFlags & 0x18) == 8) {
                            applyDefaults$(buttonTextVar);
                        }
                        // Button whose text is bound to this layer.
                        @ScriptPrivate
                        final class ButtonImpl6 extends Button implements FXObject {
                            /**
                             * Only one slot here: initCount is Button.DCNT$() + 1 and textSlot is
                             * initCount - 1.
                             */
                            private static int initCount = -1;
                            private static int textSlot;
                            private ControlsLayer owner;

                            static {
                                // Fills actionButtonInitMap for layoutInfo, action and styleClass,
                                // which are cases 1 to 3.
                                ControlsLayer.actionButtonInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$layoutInfo, VOFF$action, VOFF$styleClass});
                            }

                            /**
                             * Bound to owner.getButtonText(), with an empty string when it throws.
                             * It recomputes lazily in the same way as the bet button's text.
                             */
                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String value;
                                    try {
                                        value = owner.getButtonText();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = "";
                                    }
                                    VFLG$text |= 0x200;
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = (short) oldFlags;
                                        return value;
                                    }
                                    String oldValue = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(value);
                                        onReplace$text(oldValue, value);
                                    }
                                }
                                return getMixin$text();
                            }

                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String oldValue = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(oldValue, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            @Override
                            public final void invalidate$text(int phase) {
                                int flags = VFLG$text & 7;
                                if ((flags & phase) == flags) {
                                    super.invalidate$text(phase);
                                }
                            }

                            /**
                             * text is the only variable with a bound default here; every other
                             * variable gets Button's own default.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (getVOFF$text() == varNum) {
                                        invalidate$text(65);
                                        invalidate$text(92);
                                        if ((VFLG$text & 0x440) != 0) {
                                            get$text();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.buttonTextVar, this, textSlot);
                            }

                            @Override
                            public final boolean update$(FXObject instance, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                // With a single slot, -1 is the only offset matched. A
                                // notification on it from any object other than owner returns
                                // false directly.
                                switch (varNum - initCount) {
                                    case -1:
                                        if (instance == owner) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(instance, varNum, startPos, endPos, newLength, phase);
                                }
                            }

                            public ButtonImpl6(ControlsLayer owner) {
                                this.owner = owner;
                                super(true);
                                if (initCount == -1) {
                                    // Sets initCount to DCNT$() + 1 and textSlot to one below it
                                    // in a single statement. For example, DCNT$() 40 gives
                                    // initCount 41 and textSlot 40.
                                    textSlot = (initCount = Button.DCNT$() + 1) - 1;
                                }
                                int varNum = initCount;
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                            }
                        }
                        ButtonImpl6 buttonImpl6 = new ButtonImpl6(this);
                        buttonImpl6.initVars$();
                        LayoutInfo actionInfo = new LayoutInfo(true);
                        actionInfo.initVars$();
                        actionInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        actionInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int actionInfoCount = actionInfo.count$();
                        short[] actionInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < actionInfoCount; index++) {
                            actionInfo.varChangeBits$(index, 0, 8);
                            switch (actionInfoMap[index]) {
                                case 1:
                                    actionInfo.set$width(buttonWidth);
                                    break;
                                case 2:
                                    actionInfo.set$height(buttonHeight);
                                    break;
                                default:
                                    actionInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        actionInfo.complete$();
                        buttonImpl6.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        buttonImpl6.varChangeBits$(Button.VOFF$action, -1, 8);
                        buttonImpl6.varChangeBits$(Node.VOFF$styleClass, -1, 8);
                        int actionButtonCount = buttonImpl6.count$();
                        short[] actionButtonMap = ControlsLayer.actionButtonInitMap;
                        for (int index = 0; index < actionButtonCount; index++) {
                            buttonImpl6.varChangeBits$(index, 0, 8);
                            switch (actionButtonMap[index]) {
                                case 1:
                                    buttonImpl6.set$layoutInfo(actionInfo);
                                    break;
                                case 2:
                                    // Click action with id functionIdBase + 3.
                                    buttonImpl6.set$action(new Function0(this, functionIdBase + 3));
                                    break;
                                case 3:
                                    buttonImpl6.set$styleClass("button3");
                                    break;
                                default:
                                    buttonImpl6.applyDefaults$(index);
                                    break;
                            }
                        }
                        buttonImpl6.complete$();
                        actionRowContent.add(buttonImpl6);
                        // Plain Button with fixed text and no bindings.
                        Button foldButton = new Button(true);
                        foldButton.initVars$();
                        LayoutInfo foldInfo = new LayoutInfo(true);
                        foldInfo.initVars$();
                        foldInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        foldInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int foldInfoCount = foldInfo.count$();
                        short[] foldInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < foldInfoCount; index++) {
                            foldInfo.varChangeBits$(index, 0, 8);
                            switch (foldInfoMap[index]) {
                                case 1:
                                    foldInfo.set$width(buttonWidth);
                                    break;
                                case 2:
                                    foldInfo.set$height(buttonHeight);
                                    break;
                                default:
                                    foldInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        foldInfo.complete$();
                        foldButton.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        foldButton.varChangeBits$(foldButton.getVOFF$text(), -1, 8);
                        foldButton.varChangeBits$(Button.VOFF$action, -1, 8);
                        foldButton.varChangeBits$(Node.VOFF$styleClass, -1, 8);
                        int foldCount = foldButton.count$();
                        // getButtonInitMap() is shared with the ready button: case 1 is
                        // layoutInfo, 2 text, 3 action and 4 styleClass.
                        short[] foldMap = getButtonInitMap();
                        for (int index = 0; index < foldCount; index++) {
                            foldButton.varChangeBits$(index, 0, 8);
                            switch (foldMap[index]) {
                                case 1:
                                    foldButton.set$layoutInfo(foldInfo);
                                    break;
                                case 2:
                                    // Text from Poker.Fold, empty without a registry. Formatting
                                    // with %s passes a non-null message through unchanged.
                                    foldButton.set$text(String.format("%s", ResourceRegistry.getRegistry() != null
                                            ? ResourceRegistry.getRegistry().msg("Poker.Fold", new Object[0]) : ""));
                                    break;
                                case 3:
                                    // Click action with id functionIdBase + 4.
                                    foldButton.set$action(new Function0(this, functionIdBase + 4));
                                    break;
                                case 4:
                                    foldButton.set$styleClass("button4");
                                    break;
                                default:
                                    foldButton.applyDefaults$(index);
                                    break;
                            }
                        }
                        foldButton.complete$();
                        actionRowContent.add(foldButton);
                        actionRow.varChangeBits$(HBox.VOFF$spacing, -1, 8);
                        actionRow.varChangeBits$(Container.VOFF$content, -1, 136);
                        int actionRowCount = actionRow.count$();
                        short[] actionRowMap = getHBoxInitMap();
                        for (int index = 0; index < actionRowCount; index++) {
                            actionRow.varChangeBits$(index, 0, 8);
                            // This row flags only spacing and content. Case 2 (nodeVPos) therefore
                            // has no branch and falls to applyDefaults$.
                            switch (actionRowMap[index]) {
                                case 1:
                                    actionRow.set$spacing(8.0F);
                                    break;
                                case 3:
                                    Sequences.set(actionRow, Container.VOFF$content, (Sequence) actionRowContent);
                                    break;
                                default:
                                    actionRow.applyDefaults$(index);
                                    break;
                            }
                        }
                        actionRow.complete$();
                        boxContent.add(actionRow);
                        // Outer box: 10 units right, 35 down, 8 units between rows.
                        // getVboxInitMap() cases 1 to 4 are translateX, translateY, spacing and
                        // content.
                        box.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        box.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        box.varChangeBits$(VBox.VOFF$spacing, -1, 8);
                        box.varChangeBits$(Container.VOFF$content, -1, 136);
                        int boxCount = box.count$();
                        short[] boxMap = getVboxInitMap();
                        for (int index = 0; index < boxCount; index++) {
                            box.varChangeBits$(index, 0, 8);
                            switch (boxMap[index]) {
                                case 1:
                                    box.set$translateX(10.0F);
                                    break;
                                case 2:
                                    box.set$translateY(35.0F);
                                    break;
                                case 3:
                                    box.set$spacing(8.0F);
                                    break;
                                case 4:
                                    Sequences.set(box, Container.VOFF$content, (Sequence) boxContent);
                                    break;
                                default:
                                    box.applyDefaults$(index);
                                    break;
                            }
                        }
                        box.complete$();
                        // Replace actionControls and move the visibility dependency to the new node.
                        VBox newControls = box;
                        // Stores the new box with the same steps as a setter: 0x200 and 0x18 are
                        // set, and the 97 and 94 invalidations surround the assignment.
                        actionControlsFlags |= 0x200;
                        Node oldControls = actionControls;
                        short oldFlags = actionControlsFlags;
                        actionControlsFlags |= 0x18;
                        // The condition holds on every build, because newControls is a newly
                        // created VBox that differs from any earlier node.
                        if (oldControls != newControls || (oldFlags & 0x10) == 0) {
                            invalidateActionControls(97);
                            actionControls = newControls;
                            invalidateActionControls(94);
                            int visibleVar = Node.VOFF$visible;
                            // Moves this layer's subscription from the old node's visible variable
                            // to the new node's, under actionControlsDepSlot. On the first build
                            // the old node is null.
                            FXBase.switchDependence$(this, oldControls, visibleVar, newControls, visibleVar,
                                    actionControlsDepSlot);
                            int visibleVarAgain = Node.VOFF$visible;
                            FXBase.switchDependence$(this, oldControls, visibleVarAgain, newControls, visibleVarAgain,
                                    actionControlsDepSlot);
                        }
                        // Leaves the low three bits of actionControlsFlags at 001, as the setters
                        // do.
                        actionControlsFlags = (short) (actionControlsFlags & ~7 | 1);
                        return;
                    }
                // A fresh ToggleGroup is created each time this default is applied. The -48 block
                // reads the field, so it has to run after this one.
                case -49:
                    autoActionToggleGroup = new ToggleGroup();
                    return;
                // Builds automaticControls: a VBox with a row of two labels and a row of two
                // grouped toggles.
                case -48:
                    {
                        VBox box = new VBox(true);
                        box.initVars$();
                        ObjectArraySequence boxContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        // Both labels receive only a button-sized LayoutInfo; every other Label
                        // variable keeps its default.
                        HBox labelRow = new HBox(true);
                        labelRow.initVars$();
                        ObjectArraySequence labelRowContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Label label = new Label(true);
                        label.initVars$();
                        LayoutInfo labelInfo = new LayoutInfo(true);
                        labelInfo.initVars$();
                        labelInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        labelInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int labelInfoCount = labelInfo.count$();
                        short[] labelInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < labelInfoCount; index++) {
                            labelInfo.varChangeBits$(index, 0, 8);
                            switch (labelInfoMap[index]) {
                                case 1:
                                    labelInfo.set$width(buttonWidth);
                                    break;
                                case 2:
                                    labelInfo.set$height(buttonHeight);
                                    break;
                                default:
                                    labelInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        labelInfo.complete$();
                        label.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        int labelCount = label.count$();
                        int layoutInfoVar = Node.VOFF$layoutInfo;
                        for (int index = 0; index < labelCount; index++) {
                            label.varChangeBits$(index, 0, 8);
                            if (index == layoutInfoVar) {
                                label.set$layoutInfo(labelInfo);
                            } else {
                                label.applyDefaults$(index);
                            }
                        }
                        label.complete$();
                        labelRowContent.add(label);
                        Label secondLabel = new Label(true);
                        secondLabel.initVars$();
                        LayoutInfo secondLabelInfo = new LayoutInfo(true);
                        secondLabelInfo.initVars$();
                        secondLabelInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        secondLabelInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int secondInfoCount = secondLabelInfo.count$();
                        short[] secondInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < secondInfoCount; index++) {
                            secondLabelInfo.varChangeBits$(index, 0, 8);
                            switch (secondInfoMap[index]) {
                                case 1:
                                    secondLabelInfo.set$width(buttonWidth);
                                    break;
                                case 2:
                                    secondLabelInfo.set$height(buttonHeight);
                                    break;
                                default:
                                    secondLabelInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        secondLabelInfo.complete$();
                        secondLabel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        int secondLabelCount = secondLabel.count$();
                        int secondLayoutInfoVar = Node.VOFF$layoutInfo;
                        for (int index = 0; index < secondLabelCount; index++) {
                            secondLabel.varChangeBits$(index, 0, 8);
                            if (index == secondLayoutInfoVar) {
                                secondLabel.set$layoutInfo(secondLabelInfo);
                            } else {
                                secondLabel.applyDefaults$(index);
                            }
                        }
                        secondLabel.complete$();
                        labelRowContent.add(secondLabel);
                        labelRow.varChangeBits$(HBox.VOFF$spacing, -1, 8);
                        labelRow.varChangeBits$(HBox.VOFF$nodeVPos, -1, 8);
                        labelRow.varChangeBits$(Container.VOFF$content, -1, 136);
                        int labelRowCount = labelRow.count$();
                        short[] labelRowMap = getHBoxInitMap();
                        for (int index = 0; index < labelRowCount; index++) {
                            labelRow.varChangeBits$(index, 0, 8);
                            switch (labelRowMap[index]) {
                                case 1:
                                    labelRow.set$spacing(8.0F);
                                    break;
                                case 2:
                                    labelRow.set$nodeVPos(VPos.CENTER);
                                    break;
                                case 3:
                                    Sequences.set(labelRow, Container.VOFF$content, (Sequence) labelRowContent);
                                    break;
                                default:
                                    labelRow.applyDefaults$(index);
                                    break;
                            }
                        }
                        labelRow.complete$();
                        boxContent.add(labelRow);
                        HBox toggleRow = new HBox(true);
                        toggleRow.initVars$();
                        ObjectArraySequence toggleRowContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        // Applies the default of summaryTextVar first, before the toggle binds to
                        // it.
                        if ((summaryTextFlags & 0x18) == 8) {
                            applyDefaults$(summaryTextVar);
                        }
                        // Toggle button whose text is bound to this layer.
                        @ScriptPrivate
                        final class AutoRoundToggleImpl extends ToggleButton implements FXObject {
                            /**
                             * ToggleButton.DCNT$() + 1, with textSlot one below it.
                             */
                            private static int initCount = -1;
                            private static int textSlot;
                            private ControlsLayer owner;

                            static {
                                // Build-loop cases 1 to 4 set id, layoutInfo, styleClass and
                                // toggleGroup.
                                ControlsLayer.callToggleInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$id, VOFF$layoutInfo, VOFF$styleClass, VOFF$toggleGroup});
                            }

                            /**
                             * Text bound to owner.getSummaryText(), with an empty string when it
                             * throws. It recomputes lazily like the other bound texts.
                             */
                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String value;
                                    try {
                                        value = owner.getSummaryText();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = "";
                                    }
                                    VFLG$text |= 0x200;
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = (short) oldFlags;
                                        return value;
                                    }
                                    String oldValue = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(value);
                                        onReplace$text(oldValue, value);
                                    }
                                }
                                return getMixin$text();
                            }

                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String oldValue = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(oldValue, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            @Override
                            public final void invalidate$text(int phase) {
                                int flags = VFLG$text & 7;
                                if ((flags & phase) == flags) {
                                    super.invalidate$text(phase);
                                }
                            }

                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (getVOFF$text() == varNum) {
                                        invalidate$text(65);
                                        invalidate$text(92);
                                        if ((VFLG$text & 0x440) != 0) {
                                            get$text();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to summaryTextVar under textSlot; update$ then maps
                             * offset -1 to the text.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.summaryTextVar, this, textSlot);
                            }

                            @Override
                            public final boolean update$(FXObject instance, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (varNum - initCount) {
                                    case -1:
                                        if (instance == owner) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(instance, varNum, startPos, endPos, newLength, phase);
                                }
                            }

                            public AutoRoundToggleImpl(ControlsLayer owner) {
                                this.owner = owner;
                                super(true);
                                if (initCount == -1) {
                                    textSlot = (initCount = ToggleButton.DCNT$() + 1) - 1;
                                }
                                int varNum = initCount;
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                            }
                        }
                        AutoRoundToggleImpl tb_autoRound = new AutoRoundToggleImpl(this);
                        tb_autoRound.initVars$();
                        LayoutInfo toggleInfo = new LayoutInfo(true);
                        toggleInfo.initVars$();
                        toggleInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        toggleInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int toggleInfoCount = toggleInfo.count$();
                        short[] toggleInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < toggleInfoCount; index++) {
                            toggleInfo.varChangeBits$(index, 0, 8);
                            switch (toggleInfoMap[index]) {
                                case 1:
                                    toggleInfo.set$width(buttonWidth);
                                    break;
                                case 2:
                                    toggleInfo.set$height(buttonHeight);
                                    break;
                                default:
                                    toggleInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        toggleInfo.complete$();
                        tb_autoRound.varChangeBits$(Node.VOFF$id, -1, 8);
                        tb_autoRound.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        tb_autoRound.varChangeBits$(Node.VOFF$styleClass, -1, 8);
                        tb_autoRound.varChangeBits$(tb_autoRound.getVOFF$toggleGroup(), -1, 8);
                        int toggleCount = tb_autoRound.count$();
                        short[] toggleMap = ControlsLayer.callToggleInitMap;
                        for (int index = 0; index < toggleCount; index++) {
                            tb_autoRound.varChangeBits$(index, 0, 8);
                            switch (toggleMap[index]) {
                                case 1:
                                    // Gets the id tb_call and the style class tbutton, which the
                                    // second toggle shares.
                                    tb_autoRound.set$id("tb_call");
                                    break;
                                case 2:
                                    tb_autoRound.set$layoutInfo(toggleInfo);
                                    break;
                                case 3:
                                    tb_autoRound.set$styleClass("tbutton");
                                    break;
                                case 4:
                                    // Joins the group that the -49 block stored in
                                    // autoActionToggleGroup.
                                    tb_autoRound.set$toggleGroup(autoActionToggleGroup);
                                    break;
                                default:
                                    tb_autoRound.applyDefaults$(index);
                                    break;
                            }
                        }
                        tb_autoRound.complete$();
                        toggleRowContent.add(tb_autoRound);
                        // Unbound toggle with id tb_fold and text from Poker.Fold. Because it
                        // joins the same group, selecting it deselects tb_call, and the reverse.
                        ToggleButton foldToggle = new ToggleButton(true);
                        foldToggle.initVars$();
                        LayoutInfo foldInfo = new LayoutInfo(true);
                        foldInfo.initVars$();
                        foldInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        foldInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int foldInfoCount = foldInfo.count$();
                        short[] foldInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < foldInfoCount; index++) {
                            foldInfo.varChangeBits$(index, 0, 8);
                            switch (foldInfoMap[index]) {
                                case 1:
                                    foldInfo.set$width(buttonWidth);
                                    break;
                                case 2:
                                    foldInfo.set$height(buttonHeight);
                                    break;
                                default:
                                    foldInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        foldInfo.complete$();
                        foldToggle.varChangeBits$(Node.VOFF$id, -1, 8);
                        foldToggle.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        foldToggle.varChangeBits$(foldToggle.getVOFF$text(), -1, 8);
                        foldToggle.varChangeBits$(Node.VOFF$styleClass, -1, 8);
                        foldToggle.varChangeBits$(foldToggle.getVOFF$toggleGroup(), -1, 8);
                        int foldToggleCount = foldToggle.count$();
                        // Built on first use. Cases 1 to 5 follow id, layoutInfo, text, styleClass
                        // and toggleGroup.
                        short[] foldToggleMap = foldToggleInitMap == null
                                ? (foldToggleInitMap = FXBase.makeInitMap$(ToggleButton.VCNT$(),
                                new int[]{ToggleButton.VOFF$id, ToggleButton.VOFF$layoutInfo, ToggleButton.VOFF$text,
                                ToggleButton.VOFF$styleClass, ToggleButton.VOFF$toggleGroup})) : foldToggleInitMap;
                        for (int index = 0; index < foldToggleCount; index++) {
                            foldToggle.varChangeBits$(index, 0, 8);
                            switch (foldToggleMap[index]) {
                                case 1:
                                    foldToggle.set$id("tb_fold");
                                    break;
                                case 2:
                                    foldToggle.set$layoutInfo(foldInfo);
                                    break;
                                case 3:
                                    foldToggle.set$text(String.format("%s", ResourceRegistry.getRegistry() != null
                                            ? ResourceRegistry.getRegistry().msg("Poker.Fold", new Object[0]) : ""));
                                    break;
                                case 4:
                                    foldToggle.set$styleClass("tbutton");
                                    break;
                                case 5:
                                    foldToggle.set$toggleGroup(autoActionToggleGroup);
                                    break;
                                default:
                                    foldToggle.applyDefaults$(index);
                                    break;
                            }
                        }
                        foldToggle.complete$();
                        toggleRowContent.add(foldToggle);
                        toggleRow.varChangeBits$(HBox.VOFF$spacing, -1, 8);
                        toggleRow.varChangeBits$(Container.VOFF$content, -1, 136);
                        int toggleRowCount = toggleRow.count$();
                        short[] toggleRowMap = getHBoxInitMap();
                        for (int index = 0; index < toggleRowCount; index++) {
                            toggleRow.varChangeBits$(index, 0, 8);
                            switch (toggleRowMap[index]) {
                                case 1:
                                    toggleRow.set$spacing(8.0F);
                                    break;
                                case 3:
                                    Sequences.set(toggleRow, Container.VOFF$content, (Sequence) toggleRowContent);
                                    break;
                                default:
                                    toggleRow.applyDefaults$(index);
                                    break;
                            }
                        }
                        toggleRow.complete$();
                        boxContent.add(toggleRow);
                        // The outer box gets the same translation and spacing as actionControls,
                        // so both boxes sit at the same offset.
                        box.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        box.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        box.varChangeBits$(VBox.VOFF$spacing, -1, 8);
                        box.varChangeBits$(Container.VOFF$content, -1, 136);
                        int boxCount = box.count$();
                        short[] boxMap = getVboxInitMap();
                        for (int index = 0; index < boxCount; index++) {
                            box.varChangeBits$(index, 0, 8);
                            switch (boxMap[index]) {
                                case 1:
                                    box.set$translateX(10.0F);
                                    break;
                                case 2:
                                    box.set$translateY(35.0F);
                                    break;
                                case 3:
                                    box.set$spacing(8.0F);
                                    break;
                                case 4:
                                    Sequences.set(box, Container.VOFF$content, (Sequence) boxContent);
                                    break;
                                default:
                                    box.applyDefaults$(index);
                                    break;
                            }
                        }
                        box.complete$();
                        automaticControls = box;
                        return;
                    }
                // Builds playerActionPanel: an ActionPanelImpl with bound active state and title,
                // a fixed 270 by 135 size at (tableX, tableY), and a bottom-aligned label as
                // content.
                case -47:
                    {
                        // Applies the defaults of actionActiveVar and actionTextVar first when
                        // their flag words mask to 8.
                        if ((actionActiveFlags & 0x18) == 8) {
                            applyDefaults$(actionActiveVar);
                        }
                        if ((actionTextFlags & 0x18) == 8) {
                            applyDefaults$(actionTextVar);
                        }
                        // Message panel whose active state and title are bound to this layer.
                        @ScriptPrivate
                        final class ActionPanelImpl extends MessagePanel implements FXObject {
                            /**
                             * MessagePanel.DCNT$() + 2. activeSlot is initCount - 2 and titleSlot
                             * is initCount - 1, so offset -2 maps to active.
                             */
                            private static int initCount = -1;
                            private static int titleSlot;
                            private static int activeSlot;
                            private ControlsLayer owner;

                            static {
                                // Build-loop cases 1 to 4 set translateX, translateY, layoutInfo
                                // and content.
                                ControlsLayer.playerPanelInitMap = FXBase.makeInitMap$(varCount(),
                                        new int[]{VOFF$translateX, VOFF$translateY, VOFF$layoutInfo, contentVar});
                            }

                            /**
                             * Lazy binding of the panel's active state to
                             * owner.isPlayerActionActive(), false when it throws. It works on
                             * MessagePanel's active and activeFlags fields. Unlike the Node-based
                             * bindings, it stores a changed value without calling a replace
                             * trigger.
                             */
                            @Override
                            public final boolean isActive() {
                                if ((this.activeFlags & 0x18) == 0) {
                                    this.activeFlags |= 0x400;
                                } else if ((this.activeFlags & 0x104) == 260) {
                                    short oldFlags = this.activeFlags;
                                    this.activeFlags &= ~0x18;
                                    boolean value;
                                    try {
                                        value = owner.isPlayerActionActive();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = false;
                                    }
                                    this.activeFlags |= 0x200;
                                    if ((this.activeFlags & 5) == 4) {
                                        this.activeFlags = (short) oldFlags;
                                        return value;
                                    }
                                    boolean oldValue = this.active;
                                    this.activeFlags = (short) (this.activeFlags & ~7 | 0x19);
                                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                                        this.active = value;
                                    }
                                }
                                return this.active;
                            }

                            /**
                             * Explicit write of active, bracketed by invalidateActive(97) and
                             * invalidateActive(94). No trigger follows the store.
                             */
                            @Override
                            public final boolean setActive(boolean value) {
                                restrictSet$(this.activeFlags);
                                this.activeFlags |= 0x200;
                                boolean oldValue = this.active;
                                short oldFlags = this.activeFlags;
                                this.activeFlags |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidateActive(97);
                                    this.active = value;
                                    invalidateActive(94);
                                }
                                this.activeFlags = (short) (this.activeFlags & ~7 | 1);
                                return this.active;
                            }

                            /**
                             * Title bound to owner.getActionText(), empty when it throws. Old and
                             * new titles are compared with Checks.equals, and a change is stored
                             * without a trigger, as with active.
                             */
                            @Override
                            public final String getTitle() {
                                if ((this.titleFlags & 0x18) == 0) {
                                    this.titleFlags |= 0x400;
                                } else if ((this.titleFlags & 0x104) == 260) {
                                    short oldFlags = this.titleFlags;
                                    this.titleFlags &= ~0x18;
                                    String value;
                                    try {
                                        value = owner.getActionText();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = "";
                                    }
                                    this.titleFlags |= 0x200;
                                    if ((this.titleFlags & 5) == 4) {
                                        this.titleFlags = (short) oldFlags;
                                        return value;
                                    }
                                    String oldValue = this.title;
                                    this.titleFlags = (short) (this.titleFlags & ~7 | 0x19);
                                    if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                        this.title = value;
                                    }
                                }
                                return this.title;
                            }

                            /**
                             * Explicit write of the title, bracketed by invalidateTitle(97) and
                             * invalidateTitle(94).
                             */
                            @Override
                            public final String setTitle(String value) {
                                restrictSet$(this.titleFlags);
                                this.titleFlags |= 0x200;
                                String oldValue = this.title;
                                short oldFlags = this.titleFlags;
                                this.titleFlags |= 0x18;
                                if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                    invalidateTitle(97);
                                    this.title = value;
                                    invalidateTitle(94);
                                }
                                this.titleFlags = (short) (this.titleFlags & ~7 | 1);
                                return this.title;
                            }

                            /**
                             * Recognises the bound variables by MessagePanel.titleVar and
                             * activeVar. Each is invalidated with 65 and 92 and recomputed at once
                             * when its flags carry 0x400 or 0x40.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (MessagePanel.titleVar == varNum) {
                                        invalidateTitle(65);
                                        invalidateTitle(92);
                                        if ((this.titleFlags & 0x440) != 0) {
                                            getTitle();
                                        }
                                        return;
                                    }
                                    if (MessagePanel.activeVar == varNum) {
                                        invalidateActive(65);
                                        invalidateActive(92);
                                        if ((activeFlags & 0x440) != 0) {
                                            isActive();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to actionActiveVar under activeSlot and to actionTextVar
                             * under titleSlot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.actionActiveVar, this, activeSlot);
                                FXBase.addDependent$(owner, ControlsLayer.actionTextVar, this, titleSlot);
                            }

                            @Override
                            public final boolean update$(FXObject instance, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                // -2 invalidates active and -1 invalidates the title, but only for
                                // notifications from owner.
                                switch (varNum - initCount) {
                                    case -2:
                                        if (instance == owner) {
                                            invalidateActive(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (instance == owner) {
                                            invalidateTitle(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(instance, varNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            /**
                             * Sets activeFlags and titleFlags to 0x301, keeping any 0x40 bit
                             * already present.
                             */
                            public ActionPanelImpl(ControlsLayer owner) {
                                this.owner = owner;
                                super(true);
                                if (initCount == -1) {
                                    int count = MessagePanel.DCNT$() + 2;
                                    initCount = count;
                                    titleSlot = count - 1;
                                    activeSlot = count - 2;
                                }
                                int varNum = initCount;
                                activeFlags = (short) (activeFlags & 0x40 | 0x301);
                                titleFlags = (short) (titleFlags & 0x40 | 0x301);
                            }
                        }
                        ActionPanelImpl actionPanel = new ActionPanelImpl(this);
                        actionPanel.initVars$();
                        // The panel size is fixed at 270 by 135 and does not depend on buttonWidth
                        // or buttonHeight.
                        LayoutInfo panelInfo = new LayoutInfo(true);
                        panelInfo.initVars$();
                        panelInfo.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        panelInfo.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int panelInfoCount = panelInfo.count$();
                        short[] panelInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < panelInfoCount; index++) {
                            panelInfo.varChangeBits$(index, 0, 8);
                            switch (panelInfoMap[index]) {
                                case 1:
                                    panelInfo.set$width(270.0F);
                                    break;
                                case 2:
                                    panelInfo.set$height(135.0F);
                                    break;
                                default:
                                    panelInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        panelInfo.complete$();
                        Label label = new Label(true);
                        label.initVars$();
                        LayoutInfo labelInfo = new LayoutInfo(true);
                        labelInfo.initVars$();
                        // The label fills vertically but not horizontally and sits at the bottom.
                        // Shared LayoutInfo map cases 3, 4 and 5 are vfill, hfill and vpos.
                        labelInfo.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
                        labelInfo.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                        labelInfo.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
                        int labelInfoCount = labelInfo.count$();
                        short[] labelInfoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < labelInfoCount; index++) {
                            labelInfo.varChangeBits$(index, 0, 8);
                            switch (labelInfoMap[index]) {
                                case 3:
                                    labelInfo.set$vfill(true);
                                    break;
                                case 4:
                                    labelInfo.set$hfill(false);
                                    break;
                                case 5:
                                    labelInfo.set$vpos(VPos.BOTTOM);
                                    break;
                                default:
                                    labelInfo.applyDefaults$(index);
                                    break;
                            }
                        }
                        labelInfo.complete$();
                        label.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        int labelCount = label.count$();
                        int layoutInfoVar = Node.VOFF$layoutInfo;
                        for (int index = 0; index < labelCount; index++) {
                            label.varChangeBits$(index, 0, 8);
                            if (index == layoutInfoVar) {
                                label.set$layoutInfo(labelInfo);
                            } else {
                                label.applyDefaults$(index);
                            }
                        }
                        label.complete$();
                        actionPanel.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        actionPanel.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        actionPanel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        actionPanel.varChangeBits$(MessagePanel.contentVar, -1, 8);
                        int panelCount = actionPanel.count$();
                        short[] panelMap = ControlsLayer.playerPanelInitMap;
                        for (int index = 0; index < panelCount; index++) {
                            actionPanel.varChangeBits$(index, 0, 8);
                            switch (panelMap[index]) {
                                case 1:
                                    // tableX and tableY are static and are also used by
                                    // waitForReadyPanel.
                                    actionPanel.set$translateX(tableX);
                                    break;
                                case 2:
                                    actionPanel.set$translateY(tableY);
                                    break;
                                case 3:
                                    actionPanel.set$layoutInfo(panelInfo);
                                    break;
                                case 4:
                                    actionPanel.setContent(label);
                                    break;
                                default:
                                    actionPanel.applyDefaults$(index);
                                    break;
                            }
                        }
                        actionPanel.complete$();
                        playerActionPanel = actionPanel;
                        return;
                    }
                // Builds the ready button: button-sized, centred horizontally, text from the
                // resource key Ready, style class button1.
                case -46:
                    {
                        Button button = new Button(true);
                        button.initVars$();
                        LayoutInfo info = new LayoutInfo(true);
                        info.initVars$();
                        info.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
                        info.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        info.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int infoCount = info.count$();
                        short[] infoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < infoCount; index++) {
                            info.varChangeBits$(index, 0, 8);
                            switch (infoMap[index]) {
                                case 1:
                                    info.set$width(buttonWidth);
                                    break;
                                case 2:
                                    info.set$height(buttonHeight);
                                    break;
                                case 6:
                                    // Case 6 of the shared LayoutInfo map is hpos.
                                    info.set$hpos(HPos.CENTER);
                                    break;
                                default:
                                    info.applyDefaults$(index);
                                    break;
                            }
                        }
                        info.complete$();
                        button.varChangeBits$(button.getVOFF$text(), -1, 8);
                        button.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        button.varChangeBits$(Node.VOFF$styleClass, -1, 8);
                        int buttonCount = button.count$();
                        short[] buttonMap = getButtonInitMap();
                        for (int index = 0; index < buttonCount; index++) {
                            button.varChangeBits$(index, 0, 8);
                            switch (buttonMap[index]) {
                                case 1:
                                    button.set$layoutInfo(info);
                                    break;
                                case 2:
                                    // Text is read once from the registry and is empty when there
                                    // is no registry.
                                    button.set$text(ResourceRegistry.getRegistry() != null
                                            ? ResourceRegistry.getRegistry().msg("Ready", new Object[0]) : "");
                                    break;
                                case 4:
                                    button.set$styleClass("button1");
                                    break;
                                default:
                                    button.applyDefaults$(index);
                                    break;
                            }
                        }
                        button.complete$();
                        // The -45 block places this field in the waiting panel, so this block has
                        // to run first.
                        readyButton = button;
                        return;
                    }
                // Builds waitForReadyPanel as a plain MessagePanel with the same translation and
                // size as playerActionPanel. Its title and message come from resources, and
                // readyButton is its content.
                case -45:
                    {
                        MessagePanel waitPanel = new MessagePanel(true);
                        waitPanel.initVars$();
                        LayoutInfo info = new LayoutInfo(true);
                        info.initVars$();
                        info.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                        info.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        int infoCount = info.count$();
                        short[] infoMap = getLayoutInfoInitMap();
                        for (int index = 0; index < infoCount; index++) {
                            info.varChangeBits$(index, 0, 8);
                            switch (infoMap[index]) {
                                case 1:
                                    info.set$width(270.0F);
                                    break;
                                case 2:
                                    info.set$height(135.0F);
                                    break;
                                default:
                                    info.applyDefaults$(index);
                                    break;
                            }
                        }
                        info.complete$();
                        waitPanel.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        waitPanel.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        waitPanel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        waitPanel.varChangeBits$(MessagePanel.titleVar, -1, 8);
                        waitPanel.varChangeBits$(MessagePanel.messageVar, -1, 8);
                        waitPanel.varChangeBits$(MessagePanel.contentVar, -1, 8);
                        int panelCount = waitPanel.count$();
                        // Built on first use from MessagePanel.varCount(). Cases 1 to 6 follow
                        // translateX, translateY, layoutInfo, title, message and content.
                        short[] panelMap = waitPanelInitMap == null
                                ? (waitPanelInitMap = FXBase.makeInitMap$(MessagePanel.varCount(),
                                new int[]{MessagePanel.VOFF$translateX, MessagePanel.VOFF$translateY,
                                MessagePanel.VOFF$layoutInfo, MessagePanel.titleVar, MessagePanel.messageVar,
                                MessagePanel.contentVar}))
                                : waitPanelInitMap;
                        for (int index = 0; index < panelCount; index++) {
                            waitPanel.varChangeBits$(index, 0, 8);
                            switch (panelMap[index]) {
                                case 1:
                                    waitPanel.set$translateX(tableX);
                                    break;
                                case 2:
                                    waitPanel.set$translateY(tableY);
                                    break;
                                case 3:
                                    waitPanel.set$layoutInfo(info);
                                    break;
                                case 4:
                                    {
                                        String title = ResourceRegistry.getRegistry() != null
                                                ? ResourceRegistry.getRegistry().msg("Poker.WaitReady", new Object[0])
                                                : "";
                                        // A null result from msg becomes an empty title, so
                                        // setTitle never receives null.
                                        waitPanel.setTitle(title != null ? title : "");
                                        break;
                                    }
                                case 5:
                                    {
                                        String message = ResourceRegistry.getRegistry() != null
                                                ? ResourceRegistry.getRegistry().msg("Poker.msg_WaitReady", new Object[0])
                                                : "";
                                        // The message text follows the same null-to-empty rule as
                                        // the title.
                                        waitPanel.setMessage(message != null ? message : "");
                                        break;
                                    }
                                case 6:
                                    // Reads the readyButton field directly; this block does not
                                    // apply its default.
                                    waitPanel.setContent(readyButton);
                                    break;
                                default:
                                    waitPanel.applyDefaults$(index);
                                    break;
                            }
                        }
                        waitPanel.complete$();
                        waitForReadyPanel = waitPanel;
                        return;
                    }
                // Offsets outside -54 to -45 belong to Panel's own variables and get Panel's
                // defaults.
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }
}
