/*
 * Holds the state of a poker player's controls panel (bet slider, amount input, bet and ready
 * buttons, auto-round check box, message panels) as a JavaFX Panel on the JavaFX runtime's
 * numbered-variable model. Each variable has a short of flag bits. Its setter runs a two-step
 * change notice (phase 97, then 94) through an invalidate method, which passes the variable's slot
 * number to notifyDependents$ and then calls the updaters that depend on it. contract and
 * initialAccount are derived values, recomputed on read when their flags mark them stale. The slot
 * numbers come from defaultBetStep, which count$ also returns.
 */
package poker;
import base.game.poker.PokerContract;
import base.game.poker.PokerStateMachine;
import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Slider;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Panel;
import javafx.scene.layout.VBox;

@Public
public final class ControlsLayer extends Panel implements FXObject {

    @Def
    @ScriptPrivate
    @SourceName("BW")
    private int BW = 120;
    @Def
    @ScriptPrivate
    @SourceName("BH")
    private int BH = 40;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TX")
    private static int TX = 260;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TY")
    private static int TY = 660;
    /**
     * Callback that takes an Integer. It can only be replaced through setOnBetAction, so every
     * change also reaches notifyDependents$ on slot betValueOffset.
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
    @PublicInitable
    @ScriptPrivate
    @SourceName("playersBalloons")
    private Node playersBalloons;
    /**
     * minimalBet, amountToCall and playerAccount are written only by their private setters, so
     * every change also reaches the raise, height, text and auto-round updaters their invalidate
     * methods call.
     */
    @ScriptPrivate
    @SourceName("minimalBet")
    private int minimalBet;
    @ScriptPrivate
    @SourceName("amountToCall")
    private int amountToCall;
    @ScriptPrivate
    @SourceName("playerAccount")
    private int playerAccount;
    /**
     * Source of contract: getContract reads state.contract, and setState marks the cached contract
     * stale through invalidateState and contractChanged.
     */
    @ScriptPrivate
    @SourceName("state")
    private PokerStateMachine state;
    /**
     * Read directly by getBetValue with no staleness check; setBetValue is the only writer that
     * notifies dependents.
     */
    @ScriptPrivate
    @SourceName("betValue")
    private int betValue;
    @Def
    @ScriptPrivate
    @SourceName("betSlider")
    private Slider betSlider;
    @Def
    @ScriptPrivate
    @SourceName("amountInput")
    private TextInput amountInput;
    @Def
    @ScriptPrivate
    @SourceName("betButton")
    private Button betButton;
    @Def
    @ScriptPrivate
    @SourceName("autoRoundCheck")
    private CheckBox autoRoundCheck;
    @Def
    @ScriptPrivate
    @SourceName("actionControls")
    private Node actionControls;
    @Def
    @ScriptPrivate
    @SourceName("autoActionToggleGroup")
    private ToggleGroup autoActionToggleGroup;
    @Def
    @ScriptPrivate
    @SourceName("automaticControls")
    private VBox automaticControls;
    @Def
    @ScriptPrivate
    @SourceName("playerActionPanel")
    private MessagePanel playerActionPanel;
    @Def
    @ScriptPrivate
    @SourceName("readyButton")
    private Button readyButton;
    @Def
    @ScriptPrivate
    @SourceName("waitForReadyPanel")
    private MessagePanel waitForReadyPanel;
    /**
     * Cache filled by getContract. It is valid only while changeBits20 does not have both bit 4
     * and bit 256 set.
     */
    @ScriptPrivate
    @SourceName("_$a2")
    private PokerContract contract;
    /**
     * Cache for getInitialAccount, derived from the contract's initAccount, or 0.0F when there is
     * no contract.
     */
    @ScriptPrivate
    @SourceName("$max$ol$0")
    private float initialAccount;
    @ScriptPrivate
    @SourceName("$visible$ol$1")
    private boolean visible;
    @ScriptPrivate
    @SourceName("$height$ol$2")
    private float height;
    @ScriptPrivate
    @SourceName("$visible$ol$3")
    private boolean secondaryVisible;
    @ScriptPrivate
    @SourceName("_$b2")
    private IResourceContext label1Resource;
    @ScriptPrivate
    @SourceName("_$c2")
    private String label1Text = "";
    @ScriptPrivate
    @SourceName("_$d2")
    private String label1Hint = "";
    @ScriptPrivate
    @SourceName("_$e2")
    private IResourceContext label2Resource;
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
    @SourceName("_$i2")
    private String label3Text = "";
    @ScriptPrivate
    @SourceName("_$j2")
    private String labelText4 = "";
    @ScriptPrivate
    @SourceName("$text$ol$4")
    private String labelText4Value = "";
    @ScriptPrivate
    @SourceName("$visible$ol$5")
    private boolean labelFlag5;
    @ScriptPrivate
    @SourceName("_$k2")
    private IResourceContext label6Resource;
    @ScriptPrivate
    @SourceName("_$l2")
    private String label6Text = "";
    @ScriptPrivate
    @SourceName("_$m2")
    private String label6Hint = "";
    @ScriptPrivate
    @SourceName("_$n2")
    private IResourceContext label7Resource;
    @ScriptPrivate
    @SourceName("_$o2")
    private String label7Text = "";
    @ScriptPrivate
    @SourceName("_$p2")
    private String label7Hint = "";
    @ScriptPrivate
    @SourceName("_$q2")
    private IResourceContext label8Resource;
    @ScriptPrivate
    @SourceName("_$r2")
    private String allInKeyValue = "";
    @ScriptPrivate
    @SourceName("_$s2")
    private String allInTextValue = "";
    @ScriptPrivate
    @SourceName("$text$ol$6")
    private String labelText9 = "";
    @ScriptPrivate
    @SourceName("_$t2")
    private IResourceContext checkContextValue;
    @ScriptPrivate
    @SourceName("_$u2")
    private String checkKeyValue = "";
    @ScriptPrivate
    @SourceName("_$v2")
    private String checkTextValue = "";
    @ScriptPrivate
    @SourceName("_$w2")
    private IResourceContext callContextValue;
    @ScriptPrivate
    @SourceName("_$x2")
    private String callKeyValue = "";
    @ScriptPrivate
    @SourceName("_$y2")
    private String callTextValue = "";
    @ScriptPrivate
    @SourceName("_$z2")
    private IResourceContext allInContextValue;
    @ScriptPrivate
    @SourceName("_$A2")
    private String allInAltKeyValue = "";
    @ScriptPrivate
    @SourceName("_$B2")
    private String allInAltTextValue = "";
    @ScriptPrivate
    @SourceName("$text$ol$7")
    private String labelText13 = "";
    @ScriptPrivate
    @SourceName("$active$ol$8")
    private boolean active;
    @ScriptPrivate
    @SourceName("_$C2")
    private IResourceContext label15Resource;
    @ScriptPrivate
    @SourceName("_$D2")
    private String label15Text = "";
    @ScriptPrivate
    @SourceName("_$E2")
    private String label15Hint = "";
    @ScriptPrivate
    @SourceName("_$F2")
    private IResourceContext autoActionsContextValue;
    @ScriptPrivate
    @SourceName("_$G2")
    private String autoActionsKeyValue = "";
    @ScriptPrivate
    @SourceName("_$H2")
    private String autoActionsTextValue = "";
    @ScriptPrivate
    @SourceName("$title$ol$9")
    private String labelText17 = "";
    
    /**
     * Instance-level FXBase used only by the static block, so class-level defaults go through the
     * runtime's initialize$ and applyDefaults$ calls.
     */
    @Static
    @Public
    public static final class InitHolder extends FXBase implements FXObject {
        
        public InitHolder() {
            // Passes false to FXBase's constructor, the same flag later given to initialize$ in
            // the static block.
            super(false);
        }
        
    }
    
    /**
     * -1 means the slot numbers have not been assigned yet; defaultBetStep tests for it.
     */
    private static int cachedBase = -1;
    public static int betValueOffset;
    public static int betValueFlagOffset;
    public static int betSliderDepOffset;
    public static int betEventId;
    public static int depSlot5;
    private static int depSlot6;
    private static int checkTextId;
    private static int amountToCallId;
    private static int betLabelEventId;
    private static int depSlot10;
    private static int allInEventId;
    private static int allInContextId;
    public static int betSliderId;
    public static int amountInputId;
    public static int amountSourceOffset;
    public static int amountMaxOffset;
    private static int allInAltTextId;
    private static int actionControlsId;
    private static int autoActionToggleGroupId;
    private static int allInKeyEventId;
    private static int allInLabelEventId;
    private static int betContextEventId;
    private static int checkContextEventId;
    private static int checkContextId;
    private static int checkTextIdAlt;
    public static int betButtonSourceOffset;
    public static int betButtonDepOffset;
    private static int callContextId;
    private static int callTextIdAlt;
    private static int allInContextIdAlt;
    private static int allInAltIdAlt;
    private static int depSlot32;
    private static int buttonVisibleId;
    private static int depSlot34;
    private static int depSlot35;
    private static int allInTextIdAlt;
    public static int depSlot37;
    private static int checkContextIdAlt;
    private static int depSlot39;
    private static int depSlot41;
    private static int callContextIdMain;
    private static int depSlot42;
    private static int callTextIdMain;
    private static int allInContextIdMain;
    private static int depSlot45;
    private static int allInAltIdMain;
    private static int depSlot49;
    private static int depSlot50;
    public static int buttonTextIdAlt;
    public static int depSlot48;
    private static int depSlot51;
    private static int autoActionsContextIdMain;
    private static int depSlot53;
    private static int autoActionsTextIdMain;
    public static int depSlot55;
    
    @Override
    public final int count$() {
        return defaultBetStep();
    }
    private static int cachedIndex1 = -1;
    private static int cachedIndex2;
    private static int cachedIndex3;
    private static int actionBase = -1;
    static short[] betButtonInitMap;
    private static short[] textInitMap;
    static short[] labelInitMap;
    static short[] betSliderInitMap;
    private static short[] amountInputInitMap;
    private static short[] foldInitMap;
    private static short[] callToggleInitMap;
    static short[] playerPanelInitMap;
    private static short[] layoutInfoInitMap;
    private static short[] checkBoxInitMap;
    static short[] stackInitMap;
    private static short[] hboxInitMap;
    static short[] buttonInitMap;
    private static short[] foldToggleInitMap;
    /**
     * Created once in the static block; nothing else in this class writes it.
     */
    private static InitHolder staticInit;
    
    static {
        (staticInit = new InitHolder()).initialize$(false);
        // Runs after initialize$(false) on the same object, the order the runtime's init sequence
        // expects.
        staticInit.applyDefaults$();
    }
    
    // Assigns the variable slot numbers that follow those of Panel.
    public static int defaultBetStep() {
        // The block runs once; later calls return the cached base. Example: if Panel.VCNT$()
        // returned 100, cachedBase becomes 164, betValueOffset gets 100 and depSlot55 gets 163.
        if (cachedBase == -1) {
            // Reserves 64 slots after Panel's own, so each slot below is cachedBase minus a number
            // from 64 down to 1, and never overlaps Panel's numbers.
            cachedBase = Panel.VCNT$() + 64;
            betValueOffset = cachedBase - 64;
            betValueFlagOffset = cachedBase - 63;
            betSliderDepOffset = cachedBase - 62;
            betEventId = cachedBase - 61;
            depSlot5 = cachedBase - 60;
            depSlot6 = cachedBase - 59;
            checkTextId = cachedBase - 58;
            amountToCallId = cachedBase - 57;
            betLabelEventId = cachedBase - 56;
            depSlot10 = cachedBase - 55;
            allInEventId = cachedBase - 50;
            allInContextId = cachedBase - 44;
            betSliderId = cachedBase - 43;
            amountInputId = cachedBase - 42;
            amountSourceOffset = cachedBase - 41;
            amountMaxOffset = cachedBase - 40;
            allInAltTextId = cachedBase - 39;
            actionControlsId = cachedBase - 38;
            autoActionToggleGroupId = cachedBase - 37;
            allInKeyEventId = cachedBase - 36;
            allInLabelEventId = cachedBase - 35;
            betContextEventId = cachedBase - 34;
            checkContextEventId = cachedBase - 33;
            checkContextId = cachedBase - 32;
            checkTextIdAlt = cachedBase - 31;
            betButtonSourceOffset = cachedBase - 30;
            betButtonDepOffset = cachedBase - 29;
            callContextId = cachedBase - 28;
            callTextIdAlt = cachedBase - 27;
            allInContextIdAlt = cachedBase - 26;
            allInAltIdAlt = cachedBase - 25;
            depSlot32 = cachedBase - 24;
            buttonVisibleId = cachedBase - 23;
            depSlot34 = cachedBase - 22;
            depSlot35 = cachedBase - 21;
            allInTextIdAlt = cachedBase - 20;
            depSlot37 = cachedBase - 19;
            checkContextIdAlt = cachedBase - 18;
            depSlot39 = cachedBase - 17;
            depSlot41 = cachedBase - 16;
            callContextIdMain = cachedBase - 15;
            depSlot42 = cachedBase - 14;
            callTextIdMain = cachedBase - 13;
            allInContextIdMain = cachedBase - 12;
            depSlot45 = cachedBase - 11;
            allInAltIdMain = cachedBase - 10;
            buttonTextIdAlt = cachedBase - 9;
            depSlot48 = cachedBase - 8;
            depSlot49 = cachedBase - 7;
            depSlot50 = cachedBase - 6;
            depSlot51 = cachedBase - 5;
            autoActionsContextIdMain = cachedBase - 4;
            depSlot53 = cachedBase - 3;
            autoActionsTextIdMain = cachedBase - 2;
            depSlot55 = cachedBase - 1;
        }
        
        // Total variable count (Panel's plus 64), which is also what count$ reports.
        return cachedBase;
    }
    /**
     * Flag words start at 1: low three bits 001, bit 16 clear. The first set of each variable
     * therefore notifies even when the value is unchanged.
     */
    private short betSliderFlags = 1;
    private short changeBits1 = 1;
    private short amountToCallFlags = 1;
    private short changeBits3 = 1;
    private short changeBits4 = 1;
    private short amountFlags = 1;
    private short amountToCallFlags2 = 1;
    private short callContextFlags = 1;
    private short actionFlags = 1;
    private short automaticFlags = 1;
    /**
     * 513 is 512 plus 1. In the setter pattern, bit 512 makes restrictSet$ run before the
     * assignment.
     */
    private short autoActionsFlags = 513;
    private short amountInputFlags = 1;
    private short betButtonFlags = 1;
    private short changeBits13 = 513;
    private short automaticControlsFlags = 1;
    private short changeBits15 = 513;
    private short changeBits16 = 513;
    private short changeBits17 = 513;
    private short changeBits18 = 513;
    private short changeBits19 = 513;
    /**
     * 781 is 512+256+8+4+1. Bits 256 and 4 together, with bit 8 set, make getContract and
     * getInitialAccount recompute on their first read rather than return the empty cache.
     */
    private short changeBits20 = 781;
    private short betSliderValueFlags = 781;
    private short betSliderMaxFlags = 781;
    private short amountSourceFlags = 781;
    private short amountMaxFlags = 781;
    private short changeBits25 = 781;
    private short changeBits26 = 781;
    private short changeBits27 = 781;
    private short betContextState = 781;
    private short betKeyState = 781;
    private short betLabelState = 781;
    private short allInContextState = 781;
    private short allInKeyState = 781;
    private short allInLabelState = 781;
    private short betButtonValueFlags = 781;
    private short betButtonSourceFlags = 781;
    private short changeBits36 = 781;
    private short changeBits37 = 781;
    private short changeBits38 = 781;
    private short callContextState = 781;
    private short callKeyState = 781;
    private short callLabelState = 781;
    private short changeBits42 = 781;
    private short changeBits43 = 781;
    private short changeBits44 = 781;
    private short changeBits45 = 781;
    private short changeBits46 = 781;
    private short changeBits47 = 781;
    private short changeBits48 = 781;
    private short changeBits49 = 781;
    private short changeBits50 = 781;
    private short changeBits51 = 781;
    private short changeBits52 = 781;
    private short changeBits53 = 781;
    private short changeBits54 = 781;
    private short callToggleFlags = 781;
    private short changeBits56 = 781;
    private short changeBits57 = 781;
    private short changeBits58 = 781;
    private short changeBits59 = 781;
    private short changeBits60 = 781;
    private short changeBits61 = 781;
    private short changeBits62 = 781;
    private short changeBits63 = 781;
    /**
     * Returns the stored callback after the update, so the caller gets the value actually held.
     */
    public final Function1<Void, ? super Integer> setOnBetAction(Function1<Void, ? super Integer> value) {
        // Bit 512 on this flag word makes restrictSet$ run before any change is made.
        if ((this.betSliderFlags & 512) != 0) {
            restrictSet$(this.betSliderFlags);
        }
        Function1<Void, ? super Integer> oldValue$ = this.onBetAction;
        short flags$ = this.betSliderFlags;
        // Sets bits 8 and 16 for the rest of the call. Bit 16 stays set afterward because the
        // final mask clears only the low three bits.
        this.betSliderFlags |= 24;
        // Notifies when the reference differs, or when this is the first set (bit 16 was clear in
        // the saved flags). Setting the same callback again later does nothing.
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnBetAction(97);
            this.onBetAction = value;
            invalidateOnBetAction(94);
        }
        // Clears the low state bits to 001, ready for the next two-step notice.
        this.betSliderFlags = (short) (this.betSliderFlags & -8 | 1);
        return this.onBetAction;
    }
    
    /**
     * Two-step guard shared by all invalidate methods here. With low bits 001, phase 97 (low bits
     * 001) passes and sets them to 97>>4 = 6. Phase 94 (low bits 110) then passes since 6&94 = 6,
     * and sets them to 5. A repeated 97 while at 6 fails (6&97 = 0), so each step fires once per
     * change.
     */
    private void invalidateOnBetAction(int phase$) {
        int flagState$ = betSliderFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            betSliderFlags = (short) (betSliderFlags & -8 | phase$ >> 4);
            // Clears bits 32 and 2 from the phase: 97 gives 65 and 94 gives 92. That mask is what
            // dependents receive.
            int mask$ = phase$ & -35;
            notifyDependents$(betValueOffset, mask$);
        }
    }
    /**
     * Same pattern as setOnBetAction on changeBits1; changes are announced on slot
     * betValueFlagOffset.
     */
    public final Function0<Void> setOnCallAction(Function0<Void> value) {
        if ((this.changeBits1 & 512) != 0) {
            restrictSet$(this.changeBits1);
        }
        Function0<Void> oldValue$ = this.onCallAction;
        short flags$ = this.changeBits1;
        this.changeBits1 |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnCallAction(97);
            this.onCallAction = value;
            invalidateOnCallAction(94);
        }
        this.changeBits1 = (short) (this.changeBits1 & -8 | 1);
        return this.onCallAction;
    }
    
    private void invalidateOnCallAction(int phase$) {
        int flagState$ = changeBits1 & 7;
        if ((flagState$ & phase$) == flagState$) {
            changeBits1 = (short) (changeBits1 & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(betValueFlagOffset, mask$);
        }
    }
    /**
     * Same pattern on amountToCallFlags; changes are announced on slot betSliderDepOffset.
     */
    public final Function0<Void> setOnFoldAction(Function0<Void> value) {
        if ((this.amountToCallFlags & 512) != 0) {
            restrictSet$(this.amountToCallFlags);
        }
        Function0<Void> oldValue$ = this.onFoldAction;
        short flags$ = this.amountToCallFlags;
        this.amountToCallFlags |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnFoldAction(97);
            this.onFoldAction = value;
            invalidateOnFoldAction(94);
        }
        this.amountToCallFlags = (short) (this.amountToCallFlags & -8 | 1);
        return this.onFoldAction;
    }
    
    private void invalidateOnFoldAction(int phase$) {
        int flagState$ = amountToCallFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            amountToCallFlags = (short) (amountToCallFlags & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(betSliderDepOffset, mask$);
        }
    }
    /**
     * Same pattern on changeBits3; changes are announced on slot betEventId.
     */
    public final Function0<Void> setOnReadyAction(Function0<Void> value) {
        if ((this.changeBits3 & 512) != 0) {
            restrictSet$(this.changeBits3);
        }
        Function0<Void> oldValue$ = this.onReadyAction;
        short flags$ = this.changeBits3;
        this.changeBits3 |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnReadyAction(97);
            this.onReadyAction = value;
            invalidateOnReadyAction(94);
        }
        this.changeBits3 = (short) (this.changeBits3 & -8 | 1);
        return this.onReadyAction;
    }
    
    private void invalidateOnReadyAction(int phase$) {
        int flagState$ = changeBits3 & 7;
        if ((flagState$ & phase$) == flagState$) {
            changeBits3 = (short) (changeBits3 & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(betEventId, mask$);
        }
    }
    /**
     * Same pattern on changeBits4; changes are announced on slot depSlot5.
     */
    public final Node setPlayersBalloons(Node value) {
        if ((this.changeBits4 & 512) != 0) {
            restrictSet$(this.changeBits4);
        }
        Node oldValue$ = this.playersBalloons;
        short flags$ = this.changeBits4;
        this.changeBits4 |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidatePlayersBalloons(97);
            this.playersBalloons = value;
            invalidatePlayersBalloons(94);
        }
        this.changeBits4 = (short) (this.changeBits4 & -8 | 1);
        return this.playersBalloons;
    }
    
    private void invalidatePlayersBalloons(int phase$) {
        int flagState$ = changeBits4 & 7;
        if ((flagState$ & phase$) == flagState$) {
            changeBits4 = (short) (changeBits4 & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(depSlot5, mask$);
        }
    }
    /**
     * Private, with no restrictSet$ check, unlike the public setters. The first call notifies even
     * if the value is still 0.
     */
    private int setMinimalBet(int value) {
        int oldValue$ = this.minimalBet;
        short flags$ = this.amountFlags;
        this.amountFlags |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateMinimalBet(97);
            this.minimalBet = value;
            invalidateMinimalBet(94);
        }
        this.amountFlags = (short) (this.amountFlags & -8 | 1);
        return this.minimalBet;
    }
    
    private void invalidateMinimalBet(int phase$) {
        int flagState$ = amountFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            amountFlags = (short) (amountFlags & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(depSlot6, mask$);
            // After the slot notice, passes the same mask to the raise-visibility and height
            // updaters, which depend on minimalBet.
            updateRaiseVisible(mask$);
            heightChanged(mask$);
        }
    }
    private int setAmountToCall(int value) {
        int oldValue$ = this.amountToCall;
        short flags$ = this.amountToCallFlags2;
        this.amountToCallFlags2 |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            amountToCallChanged(97);
            this.amountToCall = value;
            amountToCallChanged(94);
        }
        this.amountToCallFlags2 = (short) (this.amountToCallFlags2 & -8 | 1);
        return this.amountToCall;
    }
    
    /**
     * amountToCall feeds more derived state than any other input here. Each phase notifies slot
     * checkTextId, then raise visibility, height, bet text, auto-round, button text and summary
     * text, in that order.
     */
    private void amountToCallChanged(int phase$) {
        int flagState$ = amountToCallFlags2 & 7;
        if ((flagState$ & phase$) == flagState$) {
            amountToCallFlags2 = (short) (amountToCallFlags2 & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(checkTextId, mask$);
            updateRaiseVisible(mask$);
            heightChanged(mask$);
            betTextChanged(mask$);
            autoRoundChanged(mask$);
            invalidateButtonText(mask$);
            invalidateSummaryText(mask$);
        }
    }
    /**
     * Private setter on callContextFlags. A first call with 0 still notifies because bit 16 starts
     * clear.
     */
    private int setPlayerAccount(int value) {
        int oldValue$ = this.playerAccount;
        short flags$ = this.callContextFlags;
        this.callContextFlags |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidatePlayerAccount(97);
            this.playerAccount = value;
            invalidatePlayerAccount(94);
        }
        this.callContextFlags = (short) (this.callContextFlags & -8 | 1);
        return this.playerAccount;
    }
    
    /**
     * Calls the same updaters as amountToCallChanged, because the same derived values read both
     * the call amount and the account.
     */
    private void invalidatePlayerAccount(int phase$) {
        int flagState$ = callContextFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            callContextFlags = (short) (callContextFlags & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(amountToCallId, mask$);
            updateRaiseVisible(mask$);
            heightChanged(mask$);
            betTextChanged(mask$);
            autoRoundChanged(mask$);
            invalidateButtonText(mask$);
            invalidateSummaryText(mask$);
        }
    }
    /**
     * Private setter. Replacing the state machine invalidates the cached contract, and through it
     * initialAccount.
     */
    private PokerStateMachine setState(PokerStateMachine value) {
        PokerStateMachine oldValue$ = this.state;
        short flags$ = this.actionFlags;
        this.actionFlags |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateState(97);
            this.state = value;
            invalidateState(94);
        }
        this.actionFlags = (short) (this.actionFlags & -8 | 1);
        return this.state;
    }
    
    private void invalidateState(int phase$) {
        int flagState$ = actionFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            actionFlags = (short) (actionFlags & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(betLabelEventId, mask$);
            // Forwards the mask so getContract recomputes state.contract on its next read.
            contractChanged(mask$);
        }
    }
    /**
     * Plain field read with no staleness check, unlike getContract and getInitialAccount.
     */
    public final int getBetValue() {
        return betValue;
    }
    
    /**
     * Public setter without the restrictSet$ check. A change notifies slot depSlot10 and then the
     * bet-text updater.
     */
    public final int setBetValue(int value) {
        int oldValue$ = this.betValue;
        short flags$ = this.automaticFlags;
        this.automaticFlags |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            betValueChanged(97);
            this.betValue = value;
            betValueChanged(94);
        }
        this.automaticFlags = (short) (this.automaticFlags & -8 | 1);
        return this.betValue;
    }
    
    private void betValueChanged(int phase$) {
        int flagState$ = automaticFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            automaticFlags = (short) (automaticFlags & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(depSlot10, mask$);
            betTextChanged(mask$);
        }
    }
    public final Slider getBetSlider() {
        return betSlider;
    }
    public final TextInput getAmountInput() {
        return amountInput;
    }
    
    /**
     * Uses automaticControlsFlags with the same two-step guard, then updates button visibility and
     * status text after notifying slot allInEventId.
     */
    private void actionControlsChanged(int phase$) {
        int flagState$ = automaticControlsFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            automaticControlsFlags = (short) (automaticControlsFlags & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(allInEventId, mask$);
            invalidateButtonVisible(mask$);
            invalidateStatusText(mask$);
        }
    }
    /**
     * Reads return the cached contract unless the flags say it is stale. Bits 8 and 16 both clear:
     * bit 1024 is set and the cache is returned. Bits 256 and 4 not both set: the cache is
     * current. Otherwise it recomputes.
     */
    private PokerContract getContract() {
        if ((changeBits20 & 24) == 0) {
            changeBits20 |= 1024;
        }
        else if ((changeBits20 & 260) != 260) {
        }
        else {
            // Saves the flags so they can be restored if the value changes while it is being
            // computed.
            short flags$ = changeBits20;
            // Clears bits 8 and 16 during the computation; the success path puts them back through
            // the 25 mask.
            changeBits20 &= -25;
            // A null state gives a null contract instead of throwing, so getInitialAccount then
            // falls back to 0.0F.
            PokerContract temp$ = state != null ? (PokerContract) state.contract : null;
            changeBits20 |= 512;
            // Low bits 100 or 110 mean a change notice arrived during the computation. The fresh
            // value is returned but not cached, and the flags are restored so the next read
            // recomputes.
            if ((changeBits20 & 5) == 4) {
                changeBits20 = flags$;
                return temp$;
            }
            // Low bits become 001 and bits 8 and 16 are set (25 = 16+8+1). Bit 4 is now clear, so
            // reads use the cache until contractChanged sets low bits 6 or 5 again.
            changeBits20 = (short) (changeBits20 & -8 | 25);
            contract = temp$;
        }
        return contract;
    }
    
    /**
     * Marks the contract stale and forwards the mask to initialAccount, the only value here
     * derived from it.
     */
    private void contractChanged(int phase$) {
        int flagState$ = changeBits20 & 7;
        if ((flagState$ & phase$) == flagState$) {
            // Phase 94 carries bit 8 (phase 97 does not). If state's flags are still at the
            // mid-change value 6 (&5 is 4), this step is skipped and the later notice does the
            // work.
            if ((phase$ & 8) == 8 && (actionFlags & 5) == 4) {
                return;
            }
            changeBits20 = (short) (changeBits20 & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(allInContextId, mask$);
            invalidateInitialAccount(mask$);
        }
    }
    /**
     * Same lazy pattern as getContract, on betSliderValueFlags. Example: starting at 781, the
     * first read recomputes, stores the contract's initAccount and keeps the cache until
     * invalidateInitialAccount runs.
     */
    public final float getInitialAccount() {
        if ((betSliderValueFlags & 24) == 0) {
            betSliderValueFlags |= 1024;
        }
        else if ((betSliderValueFlags & 260) != 260) {
        }
        else {
            short flags$ = betSliderValueFlags;
            betSliderValueFlags &= -25;
            // Calls getContract twice. The second call returns the cache filled by the first
            // unless a change intervened.
            float temp$ = getContract() != null ? getContract().initAccount : 0.0F;
            betSliderValueFlags |= 512;
            if ((betSliderValueFlags & 5) == 4) {
                betSliderValueFlags = flags$;
                return temp$;
            }
            betSliderValueFlags = (short) (betSliderValueFlags & -8 | 25);
            initialAccount = temp$;
        }
        return initialAccount;
    }
    
    /**
     * Like the other invalidate methods, but during phase 94 it waits while changeBits20 is still
     * at the mid-change value 6 (&5 is 4), so the contract settles before initialAccount reacts.
     */
    private void invalidateInitialAccount(int phase$) {
        int flagState$ = betSliderValueFlags & 7;
        if ((flagState$ & phase$) == flagState$) {
            if ((phase$ & 8) == 8 && (changeBits20 & 5) == 4) {
                return;
            }
            betSliderValueFlags = (short) (betSliderValueFlags & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            // Announces the new initial account on slot betSliderId; this class calls no other
            // updater for it.
            notifyDependents$(betSliderId, mask$);
        }
    }
}
