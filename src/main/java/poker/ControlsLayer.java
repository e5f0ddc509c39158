/*
 * Holds the state of a poker player's controls panel (bet slider, amount input, bet and ready
 * buttons, auto-round check box, message panels) as a JavaFX Panel on the JavaFX runtime's
 * numbered-variable model. Each variable has a short of flag bits. Its setter runs a two-step
 * change notice (phase 97, then 94) through an invalidate method, which passes the variable's slot
 * number to notifyDependents$ and then calls the updaters that depend on it. contract and
 * initialAccount are derived values, recomputed on read when their flags mark them stale. The slot
 * numbers come from VCNT$, which count$ also returns.
 */
package poker;
import base.game.poker.PokerBanks;
import base.game.poker.PokerContract;
import base.game.poker.PokerGUISupport;
import base.game.poker.PokerSMSupport;
import base.game.poker.PokerStateMachine;
import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.List;

import javafx.animation.transition.Transition;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.Toggle$Mixin;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Container;
import javafx.scene.layout.HBox;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.layout.Stack;
import javafx.scene.layout.VBox;

import raltato.ImageLoader;

/**
 * Panel holding the player's betting controls.
 * Panel with the betting controls, the automatic-play options and the ready button.
 */
@Public
public final class ControlsLayer extends Panel implements FXObject {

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
     * height comes from the binding to getPrimaryHeight().
     */
    @Def
    @ScriptPrivate
    @SourceName("BH")
    private int buttonHeight = 40;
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
     * Callback that takes an Integer. It can only be replaced through setOnBetAction, so every
     * change also reaches notifyDependents$ on slot VOFF$onBetAction.
     * Handler that takes an Integer argument; its variable id is VOFF$onBetAction. The three
     * handlers below take no argument and have ids VOFF$onCallAction, VOFF$onFoldAction and
     * VOFF$onReadyAction.
     * This callback receives the amount to bet. Handler 2 calls it with the smaller of betValue
     * and playerAccount. When it is null, handler 2 only hides the actions.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onBetAction")
    private Function1<Void, ? super Integer> onBetAction;
    /**
     * Handler 3 calls this after hiding the action controls. When it is null, nothing further
     * happens.
     * Callback run with no arguments when an automatic call, or a check-fold with nothing owed,
     * fires in updateFromState; a null value skips the action.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onCallAction")
    private Function0<Void> onCallAction;
    /**
     * Callback supplied when the panel is created; Function0<Void> takes no argument and returns
     * nothing.
     * Handler 4 calls this after hiding the action controls, in the same way as the call callback.
     * Callback run when an automatic fold, or a check-fold facing an amount to call, fires; a null
     * value skips it.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onFoldAction")
    private Function0<Void> onFoldAction;
    /**
     * Handler 5 calls this after closing waitForReadyPanel. Unlike the betting callbacks, it is
     * reached without hiding the action controls.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onReadyAction")
    private Function0<Void> onReadyAction;
    /**
     * Added first to this panel's content, so it lies beneath the action and ready panels in
     * drawing order.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("playersBalloons")
    private Node playersBalloons;
    /**
     * minimalBet, amountToCall and playerAccount are written only by their private setters, so
     * every change also reaches the raise, height, text and auto-round updaters their invalidate
     * methods call.
     * Inputs read by isBet, isBetVisible, getBetText and isBetButtonVisible; their state words
     * appear in those values' invalidation checks.
     * minimalBet, amountToCall and playerAccount are copied from the machine in updateFromState
     * and feed the slider mapping; they keep their last values whenever the sanity check there
     * fails.
     * This is the inclusive lower bound that handler 1 applies to a typed amount before accepting
     * it as the bet value.
     */
    @ScriptPrivate
    @SourceName("minimalBet")
    private int minimalBet;
    /**
     * Compared with 0 and with playerAccount by buttonText and alternateButtonText to choose which
     * caption and which number to show.
     */
    @ScriptPrivate
    @SourceName("amountToCall")
    private int amountToCall;
    /**
     * Shown in brackets in the all-in caption, and the strict upper bound below which amountToCall
     * still selects the call caption.
     * This is the inclusive upper bound for a typed amount in handler 1. Handler 2 also uses it as
     * the cap on what is passed to onBetAction.
     */
    @ScriptPrivate
    @SourceName("playerAccount")
    private int playerAccount;
    /**
     * Source of contract: getContract reads state.contract, and setState marks the cached contract
     * stale through invalidateState and contractChanged.
     * Last machine passed to updateFromState; onEvent, isPlayerInGame and getPlayerRecord read it,
     * so they see that machine until the next update.
     */
    @ScriptPrivate
    @SourceName("state")
    private PokerStateMachine state;
    /**
     * Read directly by getBetValue with no staleness check; setBetValue is the only writer that
     * notifies dependents.
     * Read by getBetText, where it is compared with playerAccount and printed in the caption.
     * This is the current bet. Handler 1 sets it from valid typed input through setBetValue.
     * Handler 0 compares typed text against it, and handler 2 sends it, capped at the account, to
     * onBetAction.
     */
    @ScriptPrivate
    @SourceName("betValue")
    private int betValue;
    /**
     * Filled by the -54 block of applyDefaults$ with a BetSliderImpl. The -50 block reads it
     * directly when it stacks the slider with amountInput, and the slider calls getBetSlider()
     * whenever its value changes.
     * Its value is in slider units, where the contract's initAccount corresponds to the whole
     * player account; updateFromState writes it through sliderFromBet.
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
    private TextInput amountInput;
    /**
     * Filled by the -52 block; its text and visibility follow getBetText() and
     * isBetButtonVisible().
     * Handler 0 fires this button's action when the typed text parses to exactly betValue. This
     * lets the text path and the button share one action.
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
     * When it is non-null and visible, active() is true and title() uses the player-actions text;
     * a null reference counts as not visible.
     */
    @Def
    @ScriptPrivate
    @SourceName("actionControls")
    private Node actionControls;
    /**
     * Shared by the two toggles of automaticControls, so selecting one deselects the other. It is
     * built in the -49 block, and the -48 block reads it.
     * Holds toggles identified by the ids tb_call, tb_checkfold and tb_fold; a selected toggle is
     * an automatic decision carried out when the local player's turn arrives.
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
     * active() and its title to title().
     */
    //contains controls for the active human player, i.e. playerIndex == mode
    @Def
    @ScriptPrivate
    @SourceName("playerActionPanel")
    private MessagePanel playerActionPanel;
    /**
     * Built in the -46 block and placed as the content of waitForReadyPanel, so it has to exist
     * before the -45 block runs.
     * Gets its action in userInit$ from an indexed function reference built on funcBase.
     */
    @Def
    @ScriptPrivate
    @SourceName("readyButton")
    private Button readyButton;
    /**
     * Built in the -45 block with the same translation and size as playerActionPanel.
     * Handler 5 closes this panel before it calls onReadyAction. If the panel is null, the close
     * is skipped and the callback still runs.
     * Faded in only when SoundManager reports enabled, the local player is in the game, the round
     * is closed and the player's record is not marked ready.
     */
    @Def
    @ScriptPrivate
    @SourceName("waitForReadyPanel")
    private MessagePanel waitForReadyPanel;
    /**
     * Cache filled by getContract. It is valid only while VFLG$contract does not have both bit 4
     * and bit 256 set.
     * get$ reads this value through getContract, while set$ writes the field directly under index
     * -44.
     */
    @ScriptPrivate
    @SourceName("_$a2")
    private PokerContract contract;
    /**
     * Cache for getInitialAccount, derived from the contract's initAccount, or 0.0F when there is
     * no contract.
     * The override fields from here to labelFlag5 follow the same split as the contract.
     * get$ reads each one through its getter, and set$ stores the converted value straight into
     * the field.
     */
    @ScriptPrivate
    @SourceName("$max$ol$0")
    private float initialAccount;
    /**
     * Cached result of isBet; read it through the getter, because the field is stale until the
     * state word says otherwise.
     */
    @ScriptPrivate
    @SourceName("$visible$ol$1")
    private boolean primaryVisible;
    /**
     * Cached result of getPrimaryHeight, which always stores 20.0F.
     */
    @ScriptPrivate
    @SourceName("$height$ol$2")
    private float primaryHeight;
    @ScriptPrivate
    @SourceName("$visible$ol$3")
    private boolean secondaryVisible;
    /**
     * Each label keeps its own context field, filled by a separate ImageLoader.getResources()
     * call, so the contexts can be invalidated one at a time.
     * The resource fields come in triples of context, key and value. update$ invalidates every
     * context when ImageLoader.state changes, and invalidating a key in invalidate$ also
     * invalidates its paired value.
     */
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
    private String caption = "";
    /**
     * Cached caption from getBetText, recomputed after invalidateBetText marks it stale.
     */
    @ScriptPrivate
    @SourceName("$text$ol$4")
    private String labelText4 = "";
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
    /**
     * Cached results that the getters return once they are valid; each is written only on the
     * caching path of its own getter.
     */
    @ScriptPrivate
    @SourceName("_$r2")
    private String allInKeyValue = "";
    @ScriptPrivate
    @SourceName("_$s2")
    private String allInTextValue = "";
    @ScriptPrivate
    @SourceName("$text$ol$6")
    private String buttonTextValue = "";
    @ScriptPrivate
    @SourceName("_$t2")
    private IResourceContext alternateCheckContextValue;
    @ScriptPrivate
    @SourceName("_$u2")
    private String alternateCheckKeyValue = "";
    @ScriptPrivate
    @SourceName("_$v2")
    private String alternateCheckTextValue = "";
    @ScriptPrivate
    @SourceName("_$w2")
    private IResourceContext alternateCallContextValue;
    @ScriptPrivate
    @SourceName("_$x2")
    private String alternateCallKeyValue = "";
    @ScriptPrivate
    @SourceName("_$y2")
    private String alternateCallTextValue = "";
    @ScriptPrivate
    @SourceName("_$z2")
    private IResourceContext alternateAllInContextValue;
    @ScriptPrivate
    @SourceName("_$A2")
    private String alternateAllInKeyValue = "";
    @ScriptPrivate
    @SourceName("_$B2")
    private String alternateAllInTextValue = "";
    @ScriptPrivate
    @SourceName("$text$ol$7")
    private String alternateButtonTextValue = "";
    /**
     * Cached result of active(); it starts false, the same result a null actionControls gives.
     */
    @ScriptPrivate
    @SourceName("$active$ol$8")
    private boolean activeValue;
    @ScriptPrivate
    @SourceName("_$C2")
    private IResourceContext playerActionsContextValue;
    @ScriptPrivate
    @SourceName("_$D2")
    private String playerActionsKeyValue = "";
    @ScriptPrivate
    @SourceName("_$E2")
    private String playerActionsTextValue = "";
    @ScriptPrivate
    @SourceName("_$F2")
    private IResourceContext autoActionsContextValue;
    @ScriptPrivate
    @SourceName("_$G2")
    private String autoActionsKeyValue = "";
    @ScriptPrivate
    @SourceName("_$H2")
    private String autoActionsTextValue = "";
    /**
     * Cached title; it starts as "", but the first title() call recomputes it because of the
     * flag's initial value.
     */
    @ScriptPrivate
    @SourceName("$title$ol$9")
    private String titleValue = "";
    /**
     * Instance-level FXBase used only by the static block, so class-level defaults go through the
     * runtime's initialize$ and applyDefaults$ calls.
     * Nested FXBase subclass whose constructor passes false to the base class; it holds no fields
     * of its own.
     * Empty FXBase subclass whose constructor calls super(false). It adds no state or behaviour of
     * its own.
     * This nested class is a script-level holder with no members of its own. Its constructor
     * passes false to the FXBase constructor.
     * Holder type with no variables of its own; its constructor only passes false to FXBase.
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
     * -1 means the slot numbers have not been assigned yet; VCNT$ tests for it.
     * Every variable switch below subtracts this value from the incoming index. This class's own
     * variables therefore sit at cachedBase - 64 through cachedBase - 1, and any other index is passed
     * on to the superclass.
     * Index one past this class's last own variable; varChangeBits$ treats the 64 numbers just
     * below it as its own. Starts at -1.
     */
    // Number of script variables of this class; the control defaults below are addressed relative to it.
    private static int cachedBase = -1;
    // Dependency offsets passed to notifyDependents$ when a bound value changes
    /**
     * The VOFF$ statics identify each value when an invalidate method reports it through
     * notifyDependents$, so listeners can tell which value went stale.
     * Runtime variable ids of the layer's bindable values. The bound controls pass these ids to
     * FXBase.addDependent$, so a change to one of them reaches that control's update$. The build
     * blocks also pass them back to applyDefaults$ before building a control that reads them.
     * These offset fields hold the indices passed to notifyDependents$ when a variable is
     * invalidated. For example, case -41 of invalidate$ notifies dependents under
     * VOFF$primaryHeight.
     */
    public static int VOFF$onBetAction;
    public static int VOFF$onCallAction;
    public static int VOFF$onFoldAction;
    public static int VOFF$onReadyAction;
    public static int VOFF$playersBalloons;
    private static int VOFF$minimalBet;
    private static int VOFF$amountToCall;
    private static int VOFF$playerAccount;
    private static int VOFF$state;
    private static int buttonWidthVar;
    private static int buttonHeightVar;
    private static int VOFF$betValue;
    private static int VOFF$betSlider;
    private static int VOFF$amountInput;
    public static int VOFF$betButton;
    private static int VOFF$autoRoundCheck;
    private static int VOFF$actionControls;
    private static int VOFF$autoActionToggleGroup;
    private static int VOFF$automaticControls;
    private static int VOFF$playerActionPanel;
    private static int VOFF$readyButton;
    private static int VOFF$waitForReadyPanel;
    private static int VOFF$contract;
    /**
     * Watched by the bet slider, which recomputes its max from owner.getInitialAccount() after a
     * notification on this id.
     */
    public static int VOFF$initialAccount;
    /**
     * Watched by the bet slider, which recomputes its visible flag from owner.isBet().
     */
    public static int VOFF$primaryVisible;
    /**
     * Watched by the amount field, whose height is recomputed from owner.getPrimaryHeight().
     */
    public static int VOFF$primaryHeight;
    /**
     * Watched by the amount field, whose visibility is recomputed from owner.isBetVisible().
     */
    public static int VOFF$secondaryVisible;
    private static int VOFF$label1Resource;
    private static int VOFF$label1Text;
    private static int VOFF$label1Hint;
    private static int VOFF$label2Resource;
    private static int VOFF$callButtonText;
    private static int VOFF$actionText;
    private static int VOFF$label3Resource;
    private static int VOFF$label3Text;
    private static int VOFF$caption;
    /**
     * Watched by the bet button, whose text is recomputed from owner.getBetText().
     */
    public static int VOFF$labelText4;
    /**
     * Watched by the bet button, whose visibility is recomputed from owner.isBetButtonVisible().
     */
    public static int VOFF$labelFlag5;
    private static int VOFF$label6Resource;
    private static int VOFF$label6Text;
    private static int VOFF$label6Hint;
    private static int VOFF$label7Resource;
    private static int VOFF$label7Text;
    private static int VOFF$label7Hint;
    private static int VOFF$label8Resource;
    private static int VOFF$allInKey;
    private static int VOFF$allInText;
    /**
     * Watched by the action button in the action row, whose text is recomputed from
     * owner.buttonText().
     * Public, like the offsets for alternateButtonText, active and title, which match the four
     * public getters; the other offsets stay private.
     */
    public static int VOFF$buttonText;
    private static int VOFF$alternateCheckContext;
    private static int VOFF$alternateCheckKey;
    private static int VOFF$alternateCheckText;
    private static int VOFF$alternateCallContext;
    private static int VOFF$alternateCallKey;
    private static int VOFF$alternateCallText;
    private static int VOFF$alternateAllInContext;
    private static int VOFF$alternateAllInKey;
    private static int VOFF$alternateAllInText;
    /**
     * Watched by the first toggle of automaticControls, whose text is recomputed from
     * owner.alternateButtonText().
     */
    public static int VOFF$alternateButtonText;
    /**
     * Watched by playerActionPanel, whose active state is recomputed from
     * owner.active().
     */
    public static int VOFF$active;
    private static int VOFF$playerActionsContext;
    private static int VOFF$playerActionsKey;
    private static int VOFF$playerActionsText;
    private static int VOFF$autoActionsContext;
    private static int VOFF$autoActionsKey;
    private static int VOFF$autoActionsText;
    /**
     * Watched by playerActionPanel, whose title is recomputed from owner.title().
     */
    public static int VOFF$title;
    
    @Override
    public final int count$() {
        return VCNT$();
    }
    private static int cachedIndex1 = -1;
    private static int cachedIndex2;
    private static int cachedIndex3;
    private static int actionBase = -1;
    /**
     * Init maps for the local control subclasses. Each is filled by the static block of its class,
     * which runs when the first instance is created. The map is therefore ready by the time the
     * build loop that follows the constructor reads it.
     * Init maps for plain library controls and containers. Each is built on first use behind a
     * null check and then reused for every later build.
     * Cached init maps, each built on first use by its getter and reused for every later instance.
     */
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
    private static short[] hBoxInitMap;
    static short[] buttonInitMap;
    private static short[] foldToggleInitMap;
    static short[] actionButtonInitMap;
    private static short[] waitPanelInitMap;
    private static short[] vBoxInitMap;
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
    public static int VCNT$() {
        // The block runs once; later calls return the cached base. Example: if Panel.VCNT$()
        // returned 100, cachedBase becomes 164, VOFF$onBetAction gets 100 and VOFF$title gets 163.
        if (cachedBase == -1) {
            // Reserves 64 slots after Panel's own, so each slot below is cachedBase minus a number
            // from 64 down to 1, and never overlaps Panel's numbers.
            cachedBase = Panel.VCNT$() + 64;
            VOFF$onBetAction = cachedBase - 64;
            VOFF$onCallAction = cachedBase - 63;
            VOFF$onFoldAction = cachedBase - 62;
            VOFF$onReadyAction = cachedBase - 61;
            VOFF$playersBalloons = cachedBase - 60;
            VOFF$minimalBet = cachedBase - 59;
            VOFF$amountToCall = cachedBase - 58;
            VOFF$playerAccount = cachedBase - 57;
            VOFF$state = cachedBase - 56;
            VOFF$betValue = cachedBase - 55;
            VOFF$betSlider = cachedBase - 54;
            VOFF$amountInput = cachedBase - 53;
            VOFF$betButton = cachedBase - 52;
            VOFF$autoRoundCheck = cachedBase - 51;
            VOFF$actionControls = cachedBase - 50;
            VOFF$autoActionToggleGroup = cachedBase - 49;
            VOFF$automaticControls = cachedBase - 48;
            VOFF$playerActionPanel = cachedBase - 47;
            VOFF$readyButton = cachedBase - 46;
            VOFF$waitForReadyPanel = cachedBase - 45;
            VOFF$contract = cachedBase - 44;
            VOFF$initialAccount = cachedBase - 43;
            VOFF$primaryVisible = cachedBase - 42;
            VOFF$primaryHeight = cachedBase - 41;
            VOFF$secondaryVisible = cachedBase - 40;
            VOFF$label1Resource = cachedBase - 39;
            VOFF$label1Text = cachedBase - 38;
            VOFF$label1Hint = cachedBase - 37;
            VOFF$label2Resource = cachedBase - 36;
            VOFF$callButtonText = cachedBase - 35;
            VOFF$actionText = cachedBase - 34;
            VOFF$label3Resource = cachedBase - 33;
            VOFF$label3Text = cachedBase - 32;
            VOFF$caption = cachedBase - 31;
            VOFF$labelText4 = cachedBase - 30;
            VOFF$labelFlag5 = cachedBase - 29;
            VOFF$label6Resource = cachedBase - 28;
            VOFF$label6Text = cachedBase - 27;
            VOFF$label6Hint = cachedBase - 26;
            VOFF$label7Resource = cachedBase - 25;
            VOFF$label7Text = cachedBase - 24;
            VOFF$label7Hint = cachedBase - 23;
            VOFF$label8Resource = cachedBase - 22;
            VOFF$allInKey = cachedBase - 21;
            VOFF$allInText = cachedBase - 20;
            VOFF$buttonText = cachedBase - 19;
            VOFF$alternateCheckContext = cachedBase - 18;
            VOFF$alternateCheckKey = cachedBase - 17;
            VOFF$alternateCheckText = cachedBase - 16;
            VOFF$alternateCallContext = cachedBase - 15;
            VOFF$alternateCallKey = cachedBase - 14;
            VOFF$alternateCallText = cachedBase - 13;
            VOFF$alternateAllInContext = cachedBase - 12;
            VOFF$alternateAllInKey = cachedBase - 11;
            VOFF$alternateAllInText = cachedBase - 10;
            VOFF$alternateButtonText = cachedBase - 9;
            VOFF$active = cachedBase - 8;
            VOFF$playerActionsContext = cachedBase - 7;
            VOFF$playerActionsKey = cachedBase - 6;
            VOFF$playerActionsText = cachedBase - 5;
            VOFF$autoActionsContext = cachedBase - 4;
            VOFF$autoActionsKey = cachedBase - 3;
            VOFF$autoActionsText = cachedBase - 2;
            VOFF$title = cachedBase - 1;
        }
        
        // Total variable count (Panel's plus 64), which is also what count$ reports.
        return cachedBase;
    }
    /**
     * Flag words start at 1: low three bits 001, bit 16 clear. The first set of each variable
     * therefore notifies even when the value is unchanged.
     * One flag word per own variable, VFLG$onBetAction through VFLG$title, in the same order as the
     * variable numbers; varChangeBits$ is the only code here that edits them.
     * Each of these is a per-variable flags word. invalidate$ compares its low three bits against
     * the phase bits and rewrites them from the phase, so each variable needs its own word.
     * Flag words for the layer's own variables, read and changed bitwise by the runtime and by the
     * build code below. VFLG$actionControls is updated in the actionControls block with the same
     * sequence a setter uses.
     */
    // State words of the bound values: the low three bits hold the validity state,
    // the higher bits mark binding and evaluation in progress
    // State flags of the lazily bound values: bits 0-2 hold the invalidation phase,
    // 0x18 and 0x104 the binding state, 0x200 marks a computed value.
    private short VFLG$onBetAction = 1;
    private short VFLG$onCallAction = 1;
    private short VFLG$onFoldAction = 1;
    private short VFLG$onReadyAction = 1;
    private short VFLG$playersBalloons = 1;
    /**
     * Plain input values start at state 1, the same low bits the getters write after a successful
     * compute, so they begin as current.
     */
    private short VFLG$minimalBet = 1;
    /**
     * The flags for amountToCall, playerAccount and actionControls are only read here, by the
     * invalidate guards that test (flag & 5) == 4 before letting a dependent value go stale.
     */
    private short VFLG$amountToCall = 1;
    private short VFLG$playerAccount = 1;
    private short VFLG$state = 1;
    private short VFLG$betValue = 1;
    /**
     * 513 is 512 plus 1. In the setter pattern, bit 512 makes restrictSet$ run before the
     * assignment.
     */
    private short VFLG$betSlider = 513;
    private short VFLG$amountInput = 1;
    private short VFLG$betButton = 1;
    private short VFLG$autoRoundCheck = 513;
    private short VFLG$actionControls = 1;
    private short VFLG$autoActionToggleGroup = 513;
    private short VFLG$automaticControls = 513;
    private short VFLG$playerActionPanel = 513;
    private short VFLG$readyButton = 513;
    private short VFLG$waitForReadyPanel = 513;
    /**
     * 781 is 512+256+8+4+1. Bits 256 and 4 together, with bit 8 set, make getContract and
     * getInitialAccount recompute on their first read rather than return the empty cache.
     * 781 is 0x30D: state bits 5 plus 0x08, 0x100 and 0x200, so the first getter call recomputes.
     * Caching then gives 0x30D & ~7 | 0x19 = 0x319 (793).
     * Starting at 781 (0x30D), a flag gives (0x30D & 0x18) == 8, which is not 0, and (0x30D &
     * 0x104) == 0x104, so the first getter call on any value starting this way takes the recompute
     * branch.
     * Flag words of the bindable values. Before a control that reads one of these values is built,
     * the word is tested with (flags & 0x18) == 8, and only then is that value's default applied
     * first. While a word still holds its starting value, 781 & 0x18 gives 8, so the first build
     * of each control applies the defaults of its sources before binding to them.
     */
    private short VFLG$contract = 781;
    private short VFLG$initialAccount = 781;
    private short VFLG$primaryVisible = 781;
    private short VFLG$primaryHeight = 781;
    private short VFLG$secondaryVisible = 781;
    private short VFLG$label1Resource = 781;
    private short VFLG$label1Text = 781;
    private short VFLG$label1Hint = 781;
    private short VFLG$label2Resource = 781;
    private short VFLG$callButtonText = 781;
    private short VFLG$actionText = 781;
    private short VFLG$label3Resource = 781;
    private short VFLG$label3Text = 781;
    private short VFLG$caption = 781;
    private short VFLG$labelText4 = 781;
    private short VFLG$labelFlag5 = 781;
    private short VFLG$label6Resource = 781;
    private short VFLG$label6Text = 781;
    private short VFLG$label6Hint = 781;
    private short VFLG$label7Resource = 781;
    private short VFLG$label7Text = 781;
    private short VFLG$label7Hint = 781;
    private short VFLG$label8Resource = 781;
    private short VFLG$allInKey = 781;
    private short VFLG$allInText = 781;
    private short VFLG$buttonText = 781;
    private short VFLG$alternateCheckContext = 781;
    private short VFLG$alternateCheckKey = 781;
    private short VFLG$alternateCheckText = 781;
    private short VFLG$alternateCallContext = 781;
    private short VFLG$alternateCallKey = 781;
    private short VFLG$alternateCallText = 781;
    private short VFLG$alternateAllInContext = 781;
    private short VFLG$alternateAllInKey = 781;
    private short VFLG$alternateAllInText = 781;
    private short VFLG$alternateButtonText = 781;
    private short VFLG$active = 781;
    private short VFLG$playerActionsContext = 781;
    private short VFLG$playerActionsKey = 781;
    private short VFLG$playerActionsText = 781;
    private short VFLG$autoActionsContext = 781;
    private short VFLG$autoActionsKey = 781;
    private short VFLG$autoActionsText = 781;
    private short VFLG$title = 781;
    /**
     * Number of dependency slots, two more than Panel's; computed once by the first constructor
     * call, with firstDepIndex and secondDepIndex naming the last two.
     * update$ subtracts depCount to find the dependency, firstDepIndex is the number initVars$
     * registers with ImageLoader.state, and invoke$ subtracts funcBase to pick a handler.
     */
    private static int depCount = -1;
    private static int firstDepIndex;
    /**
     * Dependency slot passed to FXBase.switchDependence$ whenever actionControls is replaced. It
     * identifies this layer's subscription to the node's visible variable.
     */
    private static int secondDepIndex;
    /**
     * Offset of this class's functions in the shared function numbering, taken once from
     * Panel.FCNT$; userInit$ builds the ready action as funcBase + 5.
     */
    // Base id of the function objects created for the control actions.
    private static int funcBase = -1;
    /**
     * Returns the stored callback after the update, so the caller gets the value actually held.
     */
    public final Function1<Void, ? super Integer> setOnBetAction(Function1<Void, ? super Integer> value) {
        // Bit 512 on this flag word makes restrictSet$ run before any change is made.
        if ((this.VFLG$onBetAction & 512) != 0) {
            restrictSet$(this.VFLG$onBetAction);
        }
        Function1<Void, ? super Integer> oldValue$ = this.onBetAction;
        short flags$ = this.VFLG$onBetAction;
        // Sets bits 8 and 16 for the rest of the call. Bit 16 stays set afterward because the
        // final mask clears only the low three bits.
        this.VFLG$onBetAction |= 24;
        // Notifies when the reference differs, or when this is the first set (bit 16 was clear in
        // the saved flags). Setting the same callback again later does nothing.
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnBetAction(97);
            this.onBetAction = value;
            invalidateOnBetAction(94);
        }
        // Clears the low state bits to 001, ready for the next two-step notice.
        this.VFLG$onBetAction = (short) (this.VFLG$onBetAction & -8 | 1);
        return this.onBetAction;
    }
    
    /**
     * Two-step guard shared by all invalidate methods here. With low bits 001, phase 97 (low bits
     * 001) passes and sets them to 97>>4 = 6. Phase 94 (low bits 110) then passes since 6&94 = 6,
     * and sets them to 5. A repeated 97 while at 6 fails (6&97 = 0), so each step fires once per
     * change.
     */
    private void invalidateOnBetAction(int phase$) {
        int flagState$ = VFLG$onBetAction & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$onBetAction = (short) (VFLG$onBetAction & -8 | phase$ >> 4);
            // Clears bits 32 and 2 from the phase: 97 gives 65 and 94 gives 92. That mask is what
            // dependents receive.
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$onBetAction, mask$);
        }
    }
    /**
     * Same pattern as setOnBetAction on VFLG$onCallAction; changes are announced on slot
     * VOFF$onCallAction.
     */
    public final Function0<Void> setOnCallAction(Function0<Void> value) {
        if ((this.VFLG$onCallAction & 512) != 0) {
            restrictSet$(this.VFLG$onCallAction);
        }
        Function0<Void> oldValue$ = this.onCallAction;
        short flags$ = this.VFLG$onCallAction;
        this.VFLG$onCallAction |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnCallAction(97);
            this.onCallAction = value;
            invalidateOnCallAction(94);
        }
        this.VFLG$onCallAction = (short) (this.VFLG$onCallAction & -8 | 1);
        return this.onCallAction;
    }
    
    private void invalidateOnCallAction(int phase$) {
        int flagState$ = VFLG$onCallAction & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$onCallAction = (short) (VFLG$onCallAction & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$onCallAction, mask$);
        }
    }
    /**
     * Same pattern on VFLG$onFoldAction; changes are announced on slot VOFF$onFoldAction.
     */
    public final Function0<Void> setOnFoldAction(Function0<Void> value) {
        if ((this.VFLG$onFoldAction & 512) != 0) {
            restrictSet$(this.VFLG$onFoldAction);
        }
        Function0<Void> oldValue$ = this.onFoldAction;
        short flags$ = this.VFLG$onFoldAction;
        this.VFLG$onFoldAction |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnFoldAction(97);
            this.onFoldAction = value;
            invalidateOnFoldAction(94);
        }
        this.VFLG$onFoldAction = (short) (this.VFLG$onFoldAction & -8 | 1);
        return this.onFoldAction;
    }
    
    private void invalidateOnFoldAction(int phase$) {
        int flagState$ = VFLG$onFoldAction & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$onFoldAction = (short) (VFLG$onFoldAction & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$onFoldAction, mask$);
        }
    }
    /**
     * Same pattern on VFLG$onReadyAction; changes are announced on slot VOFF$onReadyAction.
     */
    public final Function0<Void> setOnReadyAction(Function0<Void> value) {
        if ((this.VFLG$onReadyAction & 512) != 0) {
            restrictSet$(this.VFLG$onReadyAction);
        }
        Function0<Void> oldValue$ = this.onReadyAction;
        short flags$ = this.VFLG$onReadyAction;
        this.VFLG$onReadyAction |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateOnReadyAction(97);
            this.onReadyAction = value;
            invalidateOnReadyAction(94);
        }
        this.VFLG$onReadyAction = (short) (this.VFLG$onReadyAction & -8 | 1);
        return this.onReadyAction;
    }
    
    private void invalidateOnReadyAction(int phase$) {
        int flagState$ = VFLG$onReadyAction & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$onReadyAction = (short) (VFLG$onReadyAction & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$onReadyAction, mask$);
        }
    }
    /**
     * Same pattern on VFLG$playersBalloons; changes are announced on slot VOFF$playersBalloons.
     */
    public final Node setPlayersBalloons(Node value) {
        if ((this.VFLG$playersBalloons & 512) != 0) {
            restrictSet$(this.VFLG$playersBalloons);
        }
        Node oldValue$ = this.playersBalloons;
        short flags$ = this.VFLG$playersBalloons;
        this.VFLG$playersBalloons |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidatePlayersBalloons(97);
            this.playersBalloons = value;
            invalidatePlayersBalloons(94);
        }
        this.VFLG$playersBalloons = (short) (this.VFLG$playersBalloons & -8 | 1);
        return this.playersBalloons;
    }
    
    private void invalidatePlayersBalloons(int phase$) {
        int flagState$ = VFLG$playersBalloons & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$playersBalloons = (short) (VFLG$playersBalloons & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$playersBalloons, mask$);
        }
    }
    /**
     * Private, with no restrictSet$ check, unlike the public setters. The first call notifies even
     * if the value is still 0.
     */
    private int setMinimalBet(int value) {
        int oldValue$ = this.minimalBet;
        short flags$ = this.VFLG$minimalBet;
        this.VFLG$minimalBet |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateMinimalBet(97);
            this.minimalBet = value;
            invalidateMinimalBet(94);
        }
        this.VFLG$minimalBet = (short) (this.VFLG$minimalBet & -8 | 1);
        return this.minimalBet;
    }
    
    private void invalidateMinimalBet(int phase$) {
        int flagState$ = VFLG$minimalBet & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$minimalBet = (short) (VFLG$minimalBet & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$minimalBet, mask$);
            // After the slot notice, passes the same mask to the raise-visibility and height
            // updaters, which depend on minimalBet.
            invalidatePrimaryVisible(mask$);
            invalidateSecondaryVisible(mask$);
        }
    }
    private int setAmountToCall(int value) {
        int oldValue$ = this.amountToCall;
        short flags$ = this.VFLG$amountToCall;
        this.VFLG$amountToCall |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            amountToCallChanged(97);
            this.amountToCall = value;
            amountToCallChanged(94);
        }
        this.VFLG$amountToCall = (short) (this.VFLG$amountToCall & -8 | 1);
        return this.amountToCall;
    }
    
    /**
     * amountToCall feeds more derived state than any other input here. Each phase notifies slot
     * VOFF$amountToCall, then raise visibility, height, bet text, auto-round, button text and summary
     * text, in that order.
     */
    private void amountToCallChanged(int phase$) {
        int flagState$ = VFLG$amountToCall & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$amountToCall = (short) (VFLG$amountToCall & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$amountToCall, mask$);
            invalidatePrimaryVisible(mask$);
            invalidateSecondaryVisible(mask$);
            invalidateBetText(mask$);
            invalidateBetButtonVisible(mask$);
            invalidateButtonText(mask$);
            invalidateAlternateButtonText(mask$);
        }
    }
    /**
     * Private setter on VFLG$playerAccount. A first call with 0 still notifies because bit 16 starts
     * clear.
     */
    private int setPlayerAccount(int value) {
        int oldValue$ = this.playerAccount;
        short flags$ = this.VFLG$playerAccount;
        this.VFLG$playerAccount |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidatePlayerAccount(97);
            this.playerAccount = value;
            invalidatePlayerAccount(94);
        }
        this.VFLG$playerAccount = (short) (this.VFLG$playerAccount & -8 | 1);
        return this.playerAccount;
    }
    
    /**
     * Calls the same updaters as amountToCallChanged, because the same derived values read both
     * the call amount and the account.
     */
    private void invalidatePlayerAccount(int phase$) {
        int flagState$ = VFLG$playerAccount & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$playerAccount = (short) (VFLG$playerAccount & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$playerAccount, mask$);
            invalidatePrimaryVisible(mask$);
            invalidateSecondaryVisible(mask$);
            invalidateBetText(mask$);
            invalidateBetButtonVisible(mask$);
            invalidateButtonText(mask$);
            invalidateAlternateButtonText(mask$);
        }
    }
    /**
     * Private setter. Replacing the state machine invalidates the cached contract, and through it
     * initialAccount.
     */
    private PokerStateMachine setState(PokerStateMachine value) {
        PokerStateMachine oldValue$ = this.state;
        short flags$ = this.VFLG$state;
        this.VFLG$state |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            invalidateState(97);
            this.state = value;
            invalidateState(94);
        }
        this.VFLG$state = (short) (this.VFLG$state & -8 | 1);
        return this.state;
    }
    
    private void invalidateState(int phase$) {
        int flagState$ = VFLG$state & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$state = (short) (VFLG$state & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$state, mask$);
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
     * Public setter without the restrictSet$ check. A change notifies slot VOFF$betValue and then the
     * bet-text updater.
     */
    public final int setBetValue(int value) {
        int oldValue$ = this.betValue;
        short flags$ = this.VFLG$betValue;
        this.VFLG$betValue |= 24;
        if (oldValue$ != value || (flags$ & 16) == 0) {
            betValueChanged(97);
            this.betValue = value;
            betValueChanged(94);
        }
        this.VFLG$betValue = (short) (this.VFLG$betValue & -8 | 1);
        return this.betValue;
    }
    
    private void betValueChanged(int phase$) {
        int flagState$ = VFLG$betValue & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$betValue = (short) (VFLG$betValue & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$betValue, mask$);
            invalidateBetText(mask$);
        }
    }
    public final Slider getBetSlider() {
        return betSlider;
    }
    public final TextInput getAmountInput() {
        return amountInput;
    }
    
    /**
     * Uses VFLG$actionControls with the same two-step guard, then updates button visibility and
     * status text after notifying slot VOFF$actionControls.
     */
    private void actionControlsChanged(int phase$) {
        int flagState$ = VFLG$actionControls & 7;
        if ((flagState$ & phase$) == flagState$) {
            VFLG$actionControls = (short) (VFLG$actionControls & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$actionControls, mask$);
            invalidateActive(mask$);
            invalidateTitle(mask$);
        }
    }
    /**
     * Reads return the cached contract unless the flags say it is stale. Bits 8 and 16 both clear:
     * bit 1024 is set and the cache is returned. Bits 256 and 4 not both set: the cache is
     * current. Otherwise it recomputes.
     */
    private PokerContract getContract() {
        if ((VFLG$contract & 24) == 0) {
            VFLG$contract |= 1024;
        }
        else if ((VFLG$contract & 260) != 260) {
        }
        else {
            // Saves the flags so they can be restored if the value changes while it is being
            // computed.
            short flags$ = VFLG$contract;
            // Clears bits 8 and 16 during the computation; the success path puts them back through
            // the 25 mask.
            VFLG$contract &= -25;
            // A null state gives a null contract instead of throwing, so getInitialAccount then
            // falls back to 0.0F.
            PokerContract temp$ = state != null ? (PokerContract) state.contract : null;
            VFLG$contract |= 512;
            // Low bits 100 or 110 mean a change notice arrived during the computation. The fresh
            // value is returned but not cached, and the flags are restored so the next read
            // recomputes.
            if ((VFLG$contract & 5) == 4) {
                VFLG$contract = flags$;
                return temp$;
            }
            // Low bits become 001 and bits 8 and 16 are set (25 = 16+8+1). Bit 4 is now clear, so
            // reads use the cache until contractChanged sets low bits 6 or 5 again.
            VFLG$contract = (short) (VFLG$contract & -8 | 25);
            contract = temp$;
        }
        return contract;
    }
    
    /**
     * Marks the contract stale and forwards the mask to initialAccount, the only value here
     * derived from it.
     */
    private void contractChanged(int phase$) {
        int flagState$ = VFLG$contract & 7;
        if ((flagState$ & phase$) == flagState$) {
            // Phase 94 carries bit 8 (phase 97 does not). If state's flags are still at the
            // mid-change value 6 (&5 is 4), this step is skipped and the later notice does the
            // work.
            if ((phase$ & 8) == 8 && (VFLG$state & 5) == 4) {
                return;
            }
            VFLG$contract = (short) (VFLG$contract & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            notifyDependents$(VOFF$contract, mask$);
            invalidateInitialAccount(mask$);
        }
    }
    /**
     * Same lazy pattern as getContract, on VFLG$initialAccount. Example: starting at 781, the
     * first read recomputes, stores the contract's initAccount and keeps the cache until
     * invalidateInitialAccount runs.
     */
    public final float getInitialAccount() {
        if ((VFLG$initialAccount & 24) == 0) {
            VFLG$initialAccount |= 1024;
        }
        else if ((VFLG$initialAccount & 260) != 260) {
        }
        else {
            short flags$ = VFLG$initialAccount;
            VFLG$initialAccount &= -25;
            // Calls getContract twice. The second call returns the cache filled by the first
            // unless a change intervened.
            float temp$ = getContract() != null ? getContract().initAccount : 0.0F;
            VFLG$initialAccount |= 512;
            if ((VFLG$initialAccount & 5) == 4) {
                VFLG$initialAccount = flags$;
                return temp$;
            }
            VFLG$initialAccount = (short) (VFLG$initialAccount & -8 | 25);
            initialAccount = temp$;
        }
        return initialAccount;
    }
    
    /**
     * Like the other invalidate methods, but during phase 94 it waits while VFLG$contract is still
     * at the mid-change value 6 (&5 is 4), so the contract settles before initialAccount reacts.
     */
    private void invalidateInitialAccount(int phase$) {
        int flagState$ = VFLG$initialAccount & 7;
        if ((flagState$ & phase$) == flagState$) {
            if ((phase$ & 8) == 8 && (VFLG$contract & 5) == 4) {
                return;
            }
            VFLG$initialAccount = (short) (VFLG$initialAccount & -8 | phase$ >> 4);
            int mask$ = phase$ & -35;
            // Announces the new initial account on slot VOFF$initialAccount; this class calls no other
            // updater for it.
            notifyDependents$(VOFF$initialAccount, mask$);
        }
    }

    /*
     * Computes, caches and invalidates the derived values behind a poker betting panel: whether the
     * bet controls show, the bet button's caption and localized labels for raise, bet, all-in, check
     * and call. Each derived value pairs a lazy getter with a short state word; the getter recomputes
     * only when that word marks the value stale and otherwise returns the cached field. The invalidate
     * methods update the state word, call notifyDependents$ with the value's offset, and pass the
     * cleared phase on to the next value in the chain. For example, a resource context invalidation
     * reaches its label, and the label reaches the bet caption.
     */

    // True while the player can put in more than the call plus the minimal bet
    public final boolean isBet() {
        // With both 0x18 bits clear, the value is not recomputed; 0x400 is set and the current
        // field is returned as it stands.
        if ((this.VFLG$primaryVisible & 0x18) == 0) {
            this.VFLG$primaryVisible |= 0x400;
        } else if ((this.VFLG$primaryVisible & 0x104) == 260) {
            // The word is saved so it can be put back if the fresh value is not to be cached.
            short saved = this.VFLG$primaryVisible;
            this.VFLG$primaryVisible &= ~0x18;
            // Plain int arithmetic: with call 50, minimum 100 and account 1000, 150 < 1000 gives
            // true; with 500 and 500, 1000 < 1000 gives false. Sums past Integer.MAX_VALUE wrap
            // negative.
            boolean value = amountToCall + minimalBet < playerAccount;
            this.VFLG$primaryVisible |= 0x200;
            // If the state has bit 4 without bit 1, the fresh value is returned but not stored,
            // and the saved word is restored so the next read computes again.
            if ((this.VFLG$primaryVisible & 5) == 4) {
                this.VFLG$primaryVisible = (short) saved;
                return value;
            }
            // Marks the value current: the state becomes 1 and 0x18 is set again, so the next call
            // returns primaryVisible directly.
            this.VFLG$primaryVisible = (short) (this.VFLG$primaryVisible & ~7 | 0x19);
            primaryVisible = value;
        }
        return primaryVisible;
    }

    /**
     * Moves primaryVisible to the state carried in the phase and tells its dependents; the phase
     * is a packed word whose upper nibble is the new state.
     */
    private void invalidatePrimaryVisible(int phase) {
        int state;
        // Proceeds only when every bit of the current state is also set in phase. For example,
        // state 1 needs phase bit 1, and state 5 needs bits 1 and 4.
        if ((((state = VFLG$primaryVisible & 7) & phase) == state ? 1 : 0) != 0) {
            // With phase bit 8 set, the update is held back while any input (call, minimal bet,
            // account) still sits in the bit-4-without-bit-1 state.
            if ((phase & 8) == 8 && ((VFLG$amountToCall & 5) == 4 || (VFLG$minimalBet & 5) == 4 || (VFLG$playerAccount & 5) == 4)) {
                return;
            }
            // phase >> 4 becomes the new state. A phase with 5 in bits 4-6 brings back state 5,
            // the pattern that makes the next getter call recompute.
            VFLG$primaryVisible = (short) (VFLG$primaryVisible & ~7 | phase >> 4);
            // Bits 0x02 and 0x20 are stripped before the phase is forwarded to dependents.
            notifyDependents$(VOFF$primaryVisible, phase & ~0x22);
        }
    }

    /**
     * Same lazy pattern with a fixed 20.0F, so it stays current once computed and has no
     * invalidate method.
     */
    public final float getPrimaryHeight() {
        if ((this.VFLG$primaryHeight & 0x18) == 0) {
            this.VFLG$primaryHeight |= 0x400;
        } else if ((this.VFLG$primaryHeight & 0x104) == 260) {
            short saved = this.VFLG$primaryHeight;
            this.VFLG$primaryHeight &= ~0x18;
            this.VFLG$primaryHeight |= 0x200;
            if ((this.VFLG$primaryHeight & 5) == 4) {
                this.VFLG$primaryHeight = (short) saved;
                return 20.0F;
            }
            this.VFLG$primaryHeight = (short) (this.VFLG$primaryHeight & ~7 | 0x19);
            primaryHeight = 20.0F;
        }
        return primaryHeight;
    }

    /**
     * Same test as isBet, but with its own cache and state word, so each can be invalidated and
     * notified separately.
     */
    public final boolean isBetVisible() {
        if ((this.VFLG$secondaryVisible & 0x18) == 0) {
            this.VFLG$secondaryVisible |= 0x400;
        } else if ((this.VFLG$secondaryVisible & 0x104) == 260) {
            short saved = this.VFLG$secondaryVisible;
            this.VFLG$secondaryVisible &= ~0x18;
            boolean value = amountToCall + minimalBet < playerAccount;
            this.VFLG$secondaryVisible |= 0x200;
            if ((this.VFLG$secondaryVisible & 5) == 4) {
                this.VFLG$secondaryVisible = (short) saved;
                return value;
            }
            this.VFLG$secondaryVisible = (short) (this.VFLG$secondaryVisible & ~7 | 0x19);
            secondaryVisible = value;
        }
        return secondaryVisible;
    }

    /**
     * Uses the same three inputs and the same deferral rule as invalidatePrimaryVisible.
     */
    private void invalidateSecondaryVisible(int phase) {
        int state;
        if ((((state = VFLG$secondaryVisible & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$amountToCall & 5) == 4 || (VFLG$minimalBet & 5) == 4 || (VFLG$playerAccount & 5) == 4)) {
                return;
            }
            VFLG$secondaryVisible = (short) (VFLG$secondaryVisible & ~7 | phase >> 4);
            notifyDependents$(VOFF$secondaryVisible, phase & ~0x22);
        }
    }

    /**
     * Lazily fetches the resource context for the raise label; both calls in getRaiseLabel hit
     * this cache after the first compute.
     */
    private IResourceContext getRaiseContext() {
        if ((this.VFLG$label1Resource & 0x18) == 0) {
            this.VFLG$label1Resource |= 0x400;
        } else if ((this.VFLG$label1Resource & 0x104) == 260) {
            short saved = this.VFLG$label1Resource;
            this.VFLG$label1Resource &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            this.VFLG$label1Resource |= 0x200;
            if ((this.VFLG$label1Resource & 5) == 4) {
                this.VFLG$label1Resource = (short) saved;
                return context;
            }
            this.VFLG$label1Resource = (short) (this.VFLG$label1Resource & ~7 | 0x19);
            label1Resource = context;
        }
        return label1Resource;
    }

    /**
     * Has no inputs in this class, so there is no bit-8 deferral check; it notifies its own
     * dependents and then invalidates the raise label with the cleared phase.
     */
    private void invalidateRaiseContext(int phase) {
        int state;
        if ((((state = VFLG$label1Resource & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$label1Resource = (short) (VFLG$label1Resource & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label1Resource, cleared);
            invalidateRaiseLabel(cleared);
        }
    }

    /**
     * Constant message key, computed once and then cached like the other values.
     */
    private String getRaiseKey() {
        if ((VFLG$label1Text & 0x18) == 0) {
            VFLG$label1Text |= 0x400;
        } else if ((VFLG$label1Text & 0x104) == 260) {
            short saved = VFLG$label1Text;
            VFLG$label1Text &= ~0x18;
            String value = "Poker.Raise";
            VFLG$label1Text |= 0x200;
            if ((VFLG$label1Text & 5) == 4) {
                VFLG$label1Text = (short) saved;
                return value;
            }
            VFLG$label1Text = (short) (VFLG$label1Text & ~7 | 0x19);
            label1Text = value;
        }
        return label1Text;
    }

    /**
     * Localized raise text; getBetText uses it when a call is pending.
     */
    private String getRaiseLabel() {
        if ((VFLG$label1Hint & 0x18) == 0) {
            VFLG$label1Hint |= 0x400;
        } else if ((VFLG$label1Hint & 0x104) == 260) {
            short saved = VFLG$label1Hint;
            VFLG$label1Hint &= ~0x18;
            String value;
            try {
                // A null context yields an empty string instead of a lookup; the message takes no
                // arguments.
                value = getRaiseContext() != null ? getRaiseContext().msg(getRaiseKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$label1Hint |= 0x200;
            if ((VFLG$label1Hint & 5) == 4) {
                VFLG$label1Hint = (short) saved;
                return value;
            }
            VFLG$label1Hint = (short) (VFLG$label1Hint & ~7 | 0x19);
            label1Hint = value;
        }
        return label1Hint;
    }

    /**
     * Waits while the context or key is half-updated, then passes the cleared phase on to the bet
     * caption.
     */
    private void invalidateRaiseLabel(int phase) {
        int state;
        if ((((state = VFLG$label1Hint & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$label1Resource & 5) == 4 || (VFLG$label1Text & 5) == 4)) {
                return;
            }
            VFLG$label1Hint = (short) (VFLG$label1Hint & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label1Hint, cleared);
            invalidateBetText(cleared);
        }
    }

    /**
     * Context for the bet label, fetched and cached separately from the raise context.
     */
    private IResourceContext getBetContext() {
        if ((VFLG$label2Resource & 0x18) == 0) {
            VFLG$label2Resource |= 0x400;
        } else if ((VFLG$label2Resource & 0x104) == 260) {
            short saved = VFLG$label2Resource;
            VFLG$label2Resource &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$label2Resource |= 0x200;
            if ((VFLG$label2Resource & 5) == 4) {
                VFLG$label2Resource = (short) saved;
                return context;
            }
            VFLG$label2Resource = (short) (VFLG$label2Resource & ~7 | 0x19);
            label2Resource = context;
        }
        return label2Resource;
    }

    /**
     * Cascades to invalidateBetLabel after notifying the context's own dependents.
     */
    private void invalidateBetContext(int phase) {
        int state;
        if ((((state = VFLG$label2Resource & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$label2Resource = (short) (VFLG$label2Resource & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label2Resource, cleared);
            invalidateBetLabel(cleared);
        }
    }

    /**
     * Key for the bet label; its cache lives in callButtonText despite that name.
     */
    private String getBetKey() {
        if ((VFLG$callButtonText & 0x18) == 0) {
            VFLG$callButtonText |= 0x400;
        } else if ((VFLG$callButtonText & 0x104) == 260) {
            short saved = VFLG$callButtonText;
            VFLG$callButtonText &= ~0x18;
            String value = "Poker.Bet";
            VFLG$callButtonText |= 0x200;
            if ((VFLG$callButtonText & 5) == 4) {
                VFLG$callButtonText = (short) saved;
                return value;
            }
            VFLG$callButtonText = (short) (VFLG$callButtonText & ~7 | 0x19);
            callButtonText = value;
        }
        return callButtonText;
    }

    /**
     * Localized bet text, which getBetText uses when nothing is to be called. Null and failure
     * handling match getRaiseLabel.
     */
    private String getBetLabel() {
        if ((VFLG$actionText & 0x18) == 0) {
            VFLG$actionText |= 0x400;
        } else if ((VFLG$actionText & 0x104) == 260) {
            short saved = VFLG$actionText;
            VFLG$actionText &= ~0x18;
            String value;
            try {
                value = getBetContext() != null ? getBetContext().msg(getBetKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$actionText |= 0x200;
            if ((VFLG$actionText & 5) == 4) {
                VFLG$actionText = (short) saved;
                return value;
            }
            VFLG$actionText = (short) (VFLG$actionText & ~7 | 0x19);
            actionText = value;
        }
        return actionText;
    }

    /**
     * Depends on label2Resource and callButtonText, and forwards the change to the bet caption.
     */
    private void invalidateBetLabel(int phase) {
        int state;
        if ((((state = VFLG$actionText & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$label2Resource & 5) == 4 || (VFLG$callButtonText & 5) == 4)) {
                return;
            }
            VFLG$actionText = (short) (VFLG$actionText & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$actionText, cleared);
            invalidateBetText(cleared);
        }
    }

    /**
     * Context for the all-in label.
     */
    private IResourceContext getAllInContext() {
        if ((VFLG$label3Resource & 0x18) == 0) {
            VFLG$label3Resource |= 0x400;
        } else if ((VFLG$label3Resource & 0x104) == 260) {
            short saved = VFLG$label3Resource;
            VFLG$label3Resource &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$label3Resource |= 0x200;
            if ((VFLG$label3Resource & 5) == 4) {
                VFLG$label3Resource = (short) saved;
                return context;
            }
            VFLG$label3Resource = (short) (VFLG$label3Resource & ~7 | 0x19);
            label3Resource = context;
        }
        return label3Resource;
    }

    /**
     * Cascades to invalidateAllInLabel.
     */
    private void invalidateAllInContext(int phase) {
        int state;
        if ((((state = VFLG$label3Resource & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$label3Resource = (short) (VFLG$label3Resource & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label3Resource, cleared);
            invalidateAllInLabel(cleared);
        }
    }

    /**
     * Key for the all-in label, cached in label3Text.
     */
    private String getAllInKey() {
        if ((VFLG$label3Text & 0x18) == 0) {
            VFLG$label3Text |= 0x400;
        } else if ((VFLG$label3Text & 0x104) == 260) {
            short saved = VFLG$label3Text;
            VFLG$label3Text &= ~0x18;
            String value = "Poker.AllIn";
            VFLG$label3Text |= 0x200;
            if ((VFLG$label3Text & 5) == 4) {
                VFLG$label3Text = (short) saved;
                return value;
            }
            VFLG$label3Text = (short) (VFLG$label3Text & ~7 | 0x19);
            label3Text = value;
        }
        return label3Text;
    }

    /**
     * Localized all-in text, cached in caption; a null context or a thrown RuntimeException gives
     * an empty string.
     */
    private String getAllInLabel() {
        if ((VFLG$caption & 0x18) == 0) {
            VFLG$caption |= 0x400;
        } else if ((VFLG$caption & 0x104) == 260) {
            short saved = VFLG$caption;
            VFLG$caption &= ~0x18;
            String value;
            try {
                value = getAllInContext() != null ? getAllInContext().msg(getAllInKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$caption |= 0x200;
            if ((VFLG$caption & 5) == 4) {
                VFLG$caption = (short) saved;
                return value;
            }
            VFLG$caption = (short) (VFLG$caption & ~7 | 0x19);
            caption = value;
        }
        return caption;
    }

    /**
     * Third source of invalidateBetText calls, next to the raise and bet labels.
     */
    private void invalidateAllInLabel(int phase) {
        int state;
        if ((((state = VFLG$caption & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$label3Resource & 5) == 4 || (VFLG$label3Text & 5) == 4)) {
                return;
            }
            VFLG$caption = (short) (VFLG$caption & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$caption, cleared);
            invalidateBetText(cleared);
        }
    }

    // "Raise [n]" or "Bet [n]" below the account, "All in [account]" if more than the call remains, else empty
    public final String getBetText() {
        if ((VFLG$labelText4 & 0x18) == 0) {
            VFLG$labelText4 |= 0x400;
        } else if ((VFLG$labelText4 & 0x104) == 260) {
            short saved = VFLG$labelText4;
            VFLG$labelText4 &= ~0x18;
            String value;
            // Example with account 1000: bet 200 with call 50 gives the raise label and "[200]";
            // bet 200 with call 0 gives the bet label and "[200]".
            if (betValue < playerAccount) {
                if (amountToCall > 0) {
                    // The label comes from its own lazy getter, so a stale or missing context
                    // shows as an empty label before " [200]".
                    value = String.format("%s [%s]", getRaiseLabel(), Integer.valueOf(betValue));
                } else {
                    value = String.format("%s [%s]", getBetLabel(), Integer.valueOf(betValue));
                }
            } else if (amountToCall < playerAccount) {
                value = String.format("%s [%s]", getAllInLabel(), Integer.valueOf(playerAccount));
            } else {
                value = "";
            }
            VFLG$labelText4 |= 0x200;
            if ((VFLG$labelText4 & 5) == 4) {
                VFLG$labelText4 = (short) saved;
                return value;
            }
            VFLG$labelText4 = (short) (VFLG$labelText4 & ~7 | 0x19);
            labelText4 = value;
        }
        return labelText4;
    }

    /**
     * Held back while any of the six values the caption reads is half-updated: the three inputs or
     * the three labels.
     */
    private void invalidateBetText(int phase) {
        int state;
        if ((((state = VFLG$labelText4 & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$betValue & 5) == 4 || (VFLG$playerAccount & 5) == 4 || (VFLG$amountToCall & 5) == 4 || (VFLG$label1Hint & 5) == 4 || (VFLG$actionText & 5) == 4
                    || (VFLG$caption & 5) == 4)) {
                return;
            }
            VFLG$labelText4 = (short) (VFLG$labelText4 & ~7 | phase >> 4);
            notifyDependents$(VOFF$labelText4, phase & ~0x22);
        }
    }

    /**
     * Button shows while the call is below the account: call 50 with account 1000 gives true, and
     * call 1000 gives false.
     */
    public final boolean isBetButtonVisible() {
        if ((VFLG$labelFlag5 & 0x18) == 0) {
            VFLG$labelFlag5 |= 0x400;
        } else if ((VFLG$labelFlag5 & 0x104) == 260) {
            short saved = VFLG$labelFlag5;
            VFLG$labelFlag5 &= ~0x18;
            boolean value = amountToCall < playerAccount;
            VFLG$labelFlag5 |= 0x200;
            if ((VFLG$labelFlag5 & 5) == 4) {
                VFLG$labelFlag5 = (short) saved;
                return value;
            }
            VFLG$labelFlag5 = (short) (VFLG$labelFlag5 & ~7 | 0x19);
            labelFlag5 = value;
        }
        return labelFlag5;
    }

    /**
     * Held back only on amountToCall and playerAccount, the two values the getter reads.
     */
    private void invalidateBetButtonVisible(int phase) {
        int state;
        if ((((state = VFLG$labelFlag5 & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$amountToCall & 5) == 4 || (VFLG$playerAccount & 5) == 4)) {
                return;
            }
            VFLG$labelFlag5 = (short) (VFLG$labelFlag5 & ~7 | phase >> 4);
            notifyDependents$(VOFF$labelFlag5, phase & ~0x22);
        }
    }

    /**
     * Context for the check label, cached separately.
     */
    private IResourceContext getCheckContext() {
        if ((VFLG$label6Resource & 0x18) == 0) {
            VFLG$label6Resource |= 0x400;
        } else if ((VFLG$label6Resource & 0x104) == 260) {
            short saved = VFLG$label6Resource;
            VFLG$label6Resource &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$label6Resource |= 0x200;
            if ((VFLG$label6Resource & 5) == 4) {
                VFLG$label6Resource = (short) saved;
                return context;
            }
            VFLG$label6Resource = (short) (VFLG$label6Resource & ~7 | 0x19);
            label6Resource = context;
        }
        return label6Resource;
    }

    /**
     * Cascades to invalidateCheckLabel.
     */
    private void invalidateCheckContext(int phase) {
        int state;
        if ((((state = VFLG$label6Resource & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$label6Resource = (short) (VFLG$label6Resource & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label6Resource, cleared);
            invalidateCheckLabel(cleared);
        }
    }

    /**
     * Key for the check label, cached in label6Text.
     */
    private String getCheckKey() {
        if ((VFLG$label6Text & 0x18) == 0) {
            VFLG$label6Text |= 0x400;
        } else if ((VFLG$label6Text & 0x104) == 260) {
            short saved = VFLG$label6Text;
            VFLG$label6Text &= ~0x18;
            String value = "Poker.Check";
            VFLG$label6Text |= 0x200;
            if ((VFLG$label6Text & 5) == 4) {
                VFLG$label6Text = (short) saved;
                return value;
            }
            VFLG$label6Text = (short) (VFLG$label6Text & ~7 | 0x19);
            label6Text = value;
        }
        return label6Text;
    }

    /**
     * Localized check text, with the same null-context and exception fallback to an empty string.
     */
    private String getCheckLabel() {
        if ((VFLG$label6Hint & 0x18) == 0) {
            VFLG$label6Hint |= 0x400;
        } else if ((VFLG$label6Hint & 0x104) == 260) {
            short saved = VFLG$label6Hint;
            VFLG$label6Hint &= ~0x18;
            String value;
            try {
                value = getCheckContext() != null ? getCheckContext().msg(getCheckKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$label6Hint |= 0x200;
            if ((VFLG$label6Hint & 5) == 4) {
                VFLG$label6Hint = (short) saved;
                return value;
            }
            VFLG$label6Hint = (short) (VFLG$label6Hint & ~7 | 0x19);
            label6Hint = value;
        }
        return label6Hint;
    }

    /**
     * Waits on its context and key, then passes the change to invalidateButtonText.
     */
    private void invalidateCheckLabel(int phase) {
        int state;
        if ((((state = VFLG$label6Hint & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$label6Resource & 5) == 4 || (VFLG$label6Text & 5) == 4)) {
                return;
            }
            VFLG$label6Hint = (short) (VFLG$label6Hint & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label6Hint, cleared);
            invalidateButtonText(cleared);
        }
    }

    /**
     * Context for the call label.
     */
    private IResourceContext getCallContext() {
        if ((VFLG$label7Resource & 0x18) == 0) {
            VFLG$label7Resource |= 0x400;
        } else if ((VFLG$label7Resource & 0x104) == 260) {
            short saved = VFLG$label7Resource;
            VFLG$label7Resource &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$label7Resource |= 0x200;
            if ((VFLG$label7Resource & 5) == 4) {
                VFLG$label7Resource = (short) saved;
                return context;
            }
            VFLG$label7Resource = (short) (VFLG$label7Resource & ~7 | 0x19);
            label7Resource = context;
        }
        return label7Resource;
    }

    /**
     * Cascades to invalidateCallLabel.
     */
    private void invalidateCallContext(int phase) {
        int state;
        if ((((state = VFLG$label7Resource & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$label7Resource = (short) (VFLG$label7Resource & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label7Resource, cleared);
            invalidateCallLabel(cleared);
        }
    }

    /**
     * Key for the call label, cached in label7Text.
     */
    private String getCallKey() {
        if ((VFLG$label7Text & 0x18) == 0) {
            VFLG$label7Text |= 0x400;
        } else if ((VFLG$label7Text & 0x104) == 260) {
            short saved = VFLG$label7Text;
            VFLG$label7Text &= ~0x18;
            String value = "Poker.Call";
            VFLG$label7Text |= 0x200;
            if ((VFLG$label7Text & 5) == 4) {
                VFLG$label7Text = (short) saved;
                return value;
            }
            VFLG$label7Text = (short) (VFLG$label7Text & ~7 | 0x19);
            label7Text = value;
        }
        return label7Text;
    }

    /**
     * Localized call text, with the same fallback rules as the other labels.
     */
    private String getCallLabel() {
        if ((VFLG$label7Hint & 0x18) == 0) {
            VFLG$label7Hint |= 0x400;
        } else if ((VFLG$label7Hint & 0x104) == 260) {
            short saved = VFLG$label7Hint;
            VFLG$label7Hint &= ~0x18;
            String value;
            try {
                value = getCallContext() != null ? getCallContext().msg(getCallKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$label7Hint |= 0x200;
            if ((VFLG$label7Hint & 5) == 4) {
                VFLG$label7Hint = (short) saved;
                return value;
            }
            VFLG$label7Hint = (short) (VFLG$label7Hint & ~7 | 0x19);
            label7Hint = value;
        }
        return label7Hint;
    }

    /**
     * Check and call both forward to invalidateButtonText, so a change to either reaches the
     * same combined text.
     */
    private void invalidateCallLabel(int phase) {
        int state;
        if ((((state = VFLG$label7Hint & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((VFLG$label7Resource & 5) == 4 || (VFLG$label7Text & 5) == 4)) {
                return;
            }
            VFLG$label7Hint = (short) (VFLG$label7Hint & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label7Hint, cleared);
            invalidateButtonText(cleared);
        }
    }

    /**
     * Context for the fold label, fetched and cached like the other contexts.
     */
    private IResourceContext getFoldContext() {
        if ((VFLG$label8Resource & 0x18) == 0) {
            VFLG$label8Resource |= 0x400;
        } else if ((VFLG$label8Resource & 0x104) == 260) {
            short saved = VFLG$label8Resource;
            VFLG$label8Resource &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$label8Resource |= 0x200;
            if ((VFLG$label8Resource & 5) == 4) {
                VFLG$label8Resource = (short) saved;
                return context;
            }
            VFLG$label8Resource = (short) (VFLG$label8Resource & ~7 | 0x19);
            label8Resource = context;
        }
        return label8Resource;
    }

    /**
     * Notifies the fold context's dependents, then forwards the cleared phase to
     * invalidateAllInText.
     */
    private void invalidateFoldContext(int phase) {
        int state;
        if ((((state = VFLG$label8Resource & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$label8Resource = (short) (VFLG$label8Resource & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(VOFF$label8Resource, cleared);
            invalidateAllInText(cleared);
        }
    }

    /*
     * Computes the captions and flags of a poker action panel as lazily evaluated, cached values: the
     * main and alternate action-button captions, whether the action controls are showing, and a panel
     * title. Each value has a getter and an invalidate method. The getter recomputes only when the
     * value's flag word marks it stale, then stores the result and marks it valid. The invalidate
     * method marks the value stale, tells listeners through notifyDependents$ and passes the change on
     * to the values built from it. Resource texts come from a context fetched with
     * ImageLoader.getResources() and a fixed message key; they feed the button captions, which
     * depend on amountToCall and playerAccount, and the title, which depends on whether actionControls
     * is visible.
     */

    /**
     * Returns the fixed key "Poker.AllIn" through the cache protocol every getter here shares:
     * recompute, then either store the value or, in the pending state, hand it back without
     * storing it.
     */
    private String allInKey() {
        // With neither 0x18 bit set, the getter only records 0x400 and returns the field as it
        // stands, without computing anything.
        if ((VFLG$allInKey & 0x18) == 0) {
            VFLG$allInKey |= 0x400;
        } else if ((VFLG$allInKey & 0x104) == 260) {
            short saved = VFLG$allInKey;
            // Clearing 0x18 during the computation means a reentrant call to this getter sees
            // (flags & 0x18) == 0 and returns the cached field instead of recursing.
            VFLG$allInKey &= ~0x18;
            String value = "Poker.AllIn";
            VFLG$allInKey |= 0x200;
            // If bit 4 is still set and bit 1 is clear, the saved flags are restored and the value
            // is returned uncached, so the next call recomputes it.
            if ((VFLG$allInKey & 5) == 4) {
                VFLG$allInKey = (short) saved;
                return value;
            }
            // Otherwise bits 0-2 become 1 and 0x18 is set. Starting from 0x30D this gives 0x319,
            // whose (flags & 0x104) is only 0x100, so later calls return the cached field until an
            // invalidate rewrites bits 0-2.
            VFLG$allInKey = (short) (VFLG$allInKey & ~7 | 0x19);
            allInKeyValue = value;
        }
        return allInKeyValue;
    }

    /**
     * Looks up the all-in caption by passing allInKey() to getFoldContext().msg with an empty
     * argument array; a null context or a RuntimeException from the lookup yields "".
     */
    private String allInText() {
        if ((VFLG$allInText & 0x18) == 0) {
            VFLG$allInText |= 0x400;
        } else if ((VFLG$allInText & 0x104) == 260) {
            short saved = VFLG$allInText;
            VFLG$allInText &= ~0x18;
            String value;
            try {
                value = getFoldContext() != null ? getFoldContext().msg(allInKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                // The exception goes to ErrorHandler.bindException and is replaced by "", so a
                // failed lookup still produces a value instead of propagating out of the getter.
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$allInText |= 0x200;
            if ((VFLG$allInText & 5) == 4) {
                VFLG$allInText = (short) saved;
                return value;
            }
            VFLG$allInText = (short) (VFLG$allInText & ~7 | 0x19);
            allInTextValue = value;
        }
        return allInTextValue;
    }

    /**
     * Marks the all-in text stale for the given phase, then pushes the change to listeners and to
     * the main button caption, which formats this text.
     */
    private void invalidateAllInText(int phase) {
        int state = VFLG$allInText & 7;
        // Acts only when the current bits 0-2 are a subset of phase. For example, state 1 with
        // phase 0x35 passes because 1 & 0x35 == 1, while state 2 is skipped because 2 & 0x35 == 0.
        if ((state & phase) == state) {
            // For a phase with bit 8, stop while the context or the key is in the (flag & 5) == 4
            // state; this value and everything downstream are then left untouched for this phase.
            if ((phase & 8) == 8 && ((VFLG$label8Resource & 5) == 4 || (VFLG$allInKey & 5) == 4)) {
                return;
            }
            // Bits 0-2 take the phase shifted right by four, so a phase of 0x35 leaves state 3.
            VFLG$allInText = (short) (VFLG$allInText & ~7 | phase >> 4);
            // Bits 0x2 and 0x20 are dropped before forwarding, so with phase 0x35 the listeners
            // and the button caption receive 0x15.
            int next = phase & ~0x22;
            notifyDependents$(VOFF$allInText, next);
            // The button caption uses this text only in its all-in branch, but it is invalidated
            // whichever branch it last took.
            invalidateButtonText(next);
        }
    }

    /**
     * Caption for the main action button: the check text alone when amountToCall is 0, the call
     * text with amountToCall in brackets when amountToCall is below playerAccount, otherwise the
     * all-in text with playerAccount in brackets.
     */
    public final String buttonText() {
        if ((VFLG$buttonText & 0x18) == 0) {
            VFLG$buttonText |= 0x400;
        } else if ((VFLG$buttonText & 0x104) == 260) {
            short saved = VFLG$buttonText;
            VFLG$buttonText &= ~0x18;
            String value;
            // String.format with "%s" turns a null check text into the string "null".
            if (amountToCall == 0) {
                value = String.format("%s", getCheckLabel());
            } else if (amountToCall < playerAccount) {
                value = String.format("%s [%s]", getCallLabel(), Integer.valueOf(amountToCall));
            } else {
                value = String.format("%s [%s]", allInText(), Integer.valueOf(playerAccount));
            }
            VFLG$buttonText |= 0x200;
            if ((VFLG$buttonText & 5) == 4) {
                VFLG$buttonText = (short) saved;
                return value;
            }
            VFLG$buttonText = (short) (VFLG$buttonText & ~7 | 0x19);
            buttonTextValue = value;
        }
        return buttonTextValue;
    }

    /**
     * No value is built from the caption here, so the chain ends with its notifyDependents$ call.
     */
    private void invalidateButtonText(int phase) {
        int state = VFLG$buttonText & 7;
        if ((state & phase) == state) {
            // The bit-8 guard covers the inputs of all three branches, not only the branch last
            // taken, so a pending amountToCall, playerAccount or any of the three texts holds it
            // back.
            if ((phase & 8) == 8 && ((VFLG$amountToCall & 5) == 4 || (VFLG$label6Hint & 5) == 4 || (VFLG$playerAccount & 5) == 4 || (VFLG$label7Hint & 5) == 4 || (VFLG$allInText & 5) == 4)) {
                return;
            }
            VFLG$buttonText = (short) (VFLG$buttonText & ~7 | phase >> 4);
            notifyDependents$(VOFF$buttonText, phase & ~0x22);
        }
    }

    /**
     * Fetches the resource context from ImageLoader.getResources() on each recompute. It
     * reads no other flagged value, so it goes stale only when its own invalidate method runs.
     */
    private IResourceContext alternateCheckContext() {
        if ((VFLG$alternateCheckContext & 0x18) == 0) {
            VFLG$alternateCheckContext |= 0x400;
        } else if ((VFLG$alternateCheckContext & 0x104) == 260) {
            short saved = VFLG$alternateCheckContext;
            VFLG$alternateCheckContext &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$alternateCheckContext |= 0x200;
            if ((VFLG$alternateCheckContext & 5) == 4) {
                VFLG$alternateCheckContext = (short) saved;
                return context;
            }
            VFLG$alternateCheckContext = (short) (VFLG$alternateCheckContext & ~7 | 0x19);
            alternateCheckContextValue = context;
        }
        return alternateCheckContextValue;
    }

    /**
     * Has no bit-8 guard because the context depends on no other flagged value; it forwards only
     * to the alternate check text.
     */
    private void invalidateAlternateCheckContext(int phase) {
        int state = VFLG$alternateCheckContext & 7;
        if ((state & phase) == state) {
            VFLG$alternateCheckContext = (short) (VFLG$alternateCheckContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCheckContext, next);
            invalidateAlternateCheckText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.Check" to alternateCheckText, cached under its own flags.
     */
    private String alternateCheckKey() {
        if ((VFLG$alternateCheckKey & 0x18) == 0) {
            VFLG$alternateCheckKey |= 0x400;
        } else if ((VFLG$alternateCheckKey & 0x104) == 260) {
            short saved = VFLG$alternateCheckKey;
            VFLG$alternateCheckKey &= ~0x18;
            String value = "Poker.Check";
            VFLG$alternateCheckKey |= 0x200;
            if ((VFLG$alternateCheckKey & 5) == 4) {
                VFLG$alternateCheckKey = (short) saved;
                return value;
            }
            VFLG$alternateCheckKey = (short) (VFLG$alternateCheckKey & ~7 | 0x19);
            alternateCheckKeyValue = value;
        }
        return alternateCheckKeyValue;
    }

    /**
     * Resolves alternateCheckKey() in alternateCheckContext(). A null context gives ""; a
     * RuntimeException also gives "", after it is reported to ErrorHandler.bindException.
     */
    private String alternateCheckText() {
        if ((VFLG$alternateCheckText & 0x18) == 0) {
            VFLG$alternateCheckText |= 0x400;
        } else if ((VFLG$alternateCheckText & 0x104) == 260) {
            short saved = VFLG$alternateCheckText;
            VFLG$alternateCheckText &= ~0x18;
            String value;
            try {
                value = alternateCheckContext() != null ? alternateCheckContext().msg(alternateCheckKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$alternateCheckText |= 0x200;
            if ((VFLG$alternateCheckText & 5) == 4) {
                VFLG$alternateCheckText = (short) saved;
                return value;
            }
            VFLG$alternateCheckText = (short) (VFLG$alternateCheckText & ~7 | 0x19);
            alternateCheckTextValue = value;
        }
        return alternateCheckTextValue;
    }

    /**
     * Forwards to invalidateAlternateButtonText, the only caption built from this text.
     */
    private void invalidateAlternateCheckText(int phase) {
        int state = VFLG$alternateCheckText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$alternateCheckContext & 5) == 4 || (VFLG$alternateCheckKey & 5) == 4)) {
                return;
            }
            VFLG$alternateCheckText = (short) (VFLG$alternateCheckText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCheckText, next);
            invalidateAlternateButtonText(next);
        }
    }

    /**
     * The same lookup as alternateCheckContext but cached separately, so each alternate text holds
     * its own reference from ImageLoader.getResources().
     */
    private IResourceContext alternateCallContext() {
        if ((VFLG$alternateCallContext & 0x18) == 0) {
            VFLG$alternateCallContext |= 0x400;
        } else if ((VFLG$alternateCallContext & 0x104) == 260) {
            short saved = VFLG$alternateCallContext;
            VFLG$alternateCallContext &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$alternateCallContext |= 0x200;
            if ((VFLG$alternateCallContext & 5) == 4) {
                VFLG$alternateCallContext = (short) saved;
                return context;
            }
            VFLG$alternateCallContext = (short) (VFLG$alternateCallContext & ~7 | 0x19);
            alternateCallContextValue = context;
        }
        return alternateCallContextValue;
    }

    /**
     * Cascades only to alternateCallText; the other alternate texts read their own contexts.
     */
    private void invalidateAlternateCallContext(int phase) {
        int state = VFLG$alternateCallContext & 7;
        if ((state & phase) == state) {
            VFLG$alternateCallContext = (short) (VFLG$alternateCallContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCallContext, next);
            invalidateAlternateCallText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.Call" to alternateCallText.
     */
    private String alternateCallKey() {
        if ((VFLG$alternateCallKey & 0x18) == 0) {
            VFLG$alternateCallKey |= 0x400;
        } else if ((VFLG$alternateCallKey & 0x104) == 260) {
            short saved = VFLG$alternateCallKey;
            VFLG$alternateCallKey &= ~0x18;
            String value = "Poker.Call";
            VFLG$alternateCallKey |= 0x200;
            if ((VFLG$alternateCallKey & 5) == 4) {
                VFLG$alternateCallKey = (short) saved;
                return value;
            }
            VFLG$alternateCallKey = (short) (VFLG$alternateCallKey & ~7 | 0x19);
            alternateCallKeyValue = value;
        }
        return alternateCallKeyValue;
    }

    /**
     * Alternate call caption. If the lookup fails it is "", and the call branch of the alternate
     * button then shows only " [amount]", for example " [50]".
     */
    private String alternateCallText() {
        if ((VFLG$alternateCallText & 0x18) == 0) {
            VFLG$alternateCallText |= 0x400;
        } else if ((VFLG$alternateCallText & 0x104) == 260) {
            short saved = VFLG$alternateCallText;
            VFLG$alternateCallText &= ~0x18;
            String value;
            try {
                value = alternateCallContext() != null ? alternateCallContext().msg(alternateCallKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$alternateCallText |= 0x200;
            if ((VFLG$alternateCallText & 5) == 4) {
                VFLG$alternateCallText = (short) saved;
                return value;
            }
            VFLG$alternateCallText = (short) (VFLG$alternateCallText & ~7 | 0x19);
            alternateCallTextValue = value;
        }
        return alternateCallTextValue;
    }

    /**
     * Guarded on its context and key; it forwards to invalidateAlternateButtonText even when that
     * caption last took the check or all-in branch.
     */
    private void invalidateAlternateCallText(int phase) {
        int state = VFLG$alternateCallText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$alternateCallContext & 5) == 4 || (VFLG$alternateCallKey & 5) == 4)) {
                return;
            }
            VFLG$alternateCallText = (short) (VFLG$alternateCallText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCallText, next);
            invalidateAlternateButtonText(next);
        }
    }

    /**
     * A third separately cached copy of the resource context, read only by alternateAllInText.
     */
    private IResourceContext alternateAllInContext() {
        if ((VFLG$alternateAllInContext & 0x18) == 0) {
            VFLG$alternateAllInContext |= 0x400;
        } else if ((VFLG$alternateAllInContext & 0x104) == 260) {
            short saved = VFLG$alternateAllInContext;
            VFLG$alternateAllInContext &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$alternateAllInContext |= 0x200;
            if ((VFLG$alternateAllInContext & 5) == 4) {
                VFLG$alternateAllInContext = (short) saved;
                return context;
            }
            VFLG$alternateAllInContext = (short) (VFLG$alternateAllInContext & ~7 | 0x19);
            alternateAllInContextValue = context;
        }
        return alternateAllInContextValue;
    }

    /**
     * Forwards to alternateAllInText, whose invalidation in turn reaches alternateButtonText.
     */
    private void invalidateAlternateAllInContext(int phase) {
        int state = VFLG$alternateAllInContext & 7;
        if ((state & phase) == state) {
            VFLG$alternateAllInContext = (short) (VFLG$alternateAllInContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateAllInContext, next);
            invalidateAlternateAllInText(next);
        }
    }

    /**
     * The same key as allInKey, but cached under separate flags, so the main and alternate
     * captions go stale independently.
     */
    private String alternateAllInKey() {
        if ((VFLG$alternateAllInKey & 0x18) == 0) {
            VFLG$alternateAllInKey |= 0x400;
        } else if ((VFLG$alternateAllInKey & 0x104) == 260) {
            short saved = VFLG$alternateAllInKey;
            VFLG$alternateAllInKey &= ~0x18;
            String value = "Poker.AllIn";
            VFLG$alternateAllInKey |= 0x200;
            if ((VFLG$alternateAllInKey & 5) == 4) {
                VFLG$alternateAllInKey = (short) saved;
                return value;
            }
            VFLG$alternateAllInKey = (short) (VFLG$alternateAllInKey & ~7 | 0x19);
            alternateAllInKeyValue = value;
        }
        return alternateAllInKeyValue;
    }

    /**
     * Alternate all-in caption; a null alternateAllInContext() yields "" without calling msg.
     */
    private String alternateAllInText() {
        if ((VFLG$alternateAllInText & 0x18) == 0) {
            VFLG$alternateAllInText |= 0x400;
        } else if ((VFLG$alternateAllInText & 0x104) == 260) {
            short saved = VFLG$alternateAllInText;
            VFLG$alternateAllInText &= ~0x18;
            String value;
            try {
                value = alternateAllInContext() != null ? alternateAllInContext().msg(alternateAllInKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$alternateAllInText |= 0x200;
            if ((VFLG$alternateAllInText & 5) == 4) {
                VFLG$alternateAllInText = (short) saved;
                return value;
            }
            VFLG$alternateAllInText = (short) (VFLG$alternateAllInText & ~7 | 0x19);
            alternateAllInTextValue = value;
        }
        return alternateAllInTextValue;
    }

    /**
     * The last link from the alternate all-in inputs to alternateButtonText.
     */
    private void invalidateAlternateAllInText(int phase) {
        int state = VFLG$alternateAllInText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$alternateAllInContext & 5) == 4 || (VFLG$alternateAllInKey & 5) == 4)) {
                return;
            }
            VFLG$alternateAllInText = (short) (VFLG$alternateAllInText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateAllInText, next);
            invalidateAlternateButtonText(next);
        }
    }

    /**
     * Makes the same three-way choice as buttonText but takes each caption from the alternate text
     * chain; with amountToCall 0 it is just the alternate check text, whatever playerAccount is.
     */
    public final String alternateButtonText() {
        if ((VFLG$alternateButtonText & 0x18) == 0) {
            VFLG$alternateButtonText |= 0x400;
        } else if ((VFLG$alternateButtonText & 0x104) == 260) {
            short saved = VFLG$alternateButtonText;
            VFLG$alternateButtonText &= ~0x18;
            String value;
            if (amountToCall == 0) {
                value = String.format("%s", alternateCheckText());
            } else if (amountToCall < playerAccount) {
                // The bound is strict: amountToCall 199 with playerAccount 200 gives the alternate
                // call text followed by " [199]", while 200 with 200 goes to the all-in branch.
                value = String.format("%s [%s]", alternateCallText(), Integer.valueOf(amountToCall));
            } else {
                value = String.format("%s [%s]", alternateAllInText(), Integer.valueOf(playerAccount));
            }
            VFLG$alternateButtonText |= 0x200;
            if ((VFLG$alternateButtonText & 5) == 4) {
                VFLG$alternateButtonText = (short) saved;
                return value;
            }
            VFLG$alternateButtonText = (short) (VFLG$alternateButtonText & ~7 | 0x19);
            alternateButtonTextValue = value;
        }
        return alternateButtonTextValue;
    }

    /**
     * Five inputs can hold this back under a bit-8 phase; its own change reaches others only
     * through notifyDependents$.
     */
    private void invalidateAlternateButtonText(int phase) {
        int state = VFLG$alternateButtonText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8
                    && ((VFLG$amountToCall & 5) == 4 || (VFLG$alternateCheckText & 5) == 4 || (VFLG$playerAccount & 5) == 4 || (VFLG$alternateCallText & 5) == 4 || (VFLG$alternateAllInText & 5) == 4)) {
                return;
            }
            VFLG$alternateButtonText = (short) (VFLG$alternateButtonText & ~7 | phase >> 4);
            notifyDependents$(VOFF$alternateButtonText, phase & ~0x22);
        }
    }

    /**
     * True only when actionControls is non-null and its visible value is true; a null
     * actionControls gives false.
     */
    public final boolean active() {
        if ((VFLG$active & 0x18) == 0) {
            VFLG$active |= 0x400;
        } else if ((VFLG$active & 0x104) == 260) {
            short saved = VFLG$active;
            VFLG$active &= ~0x18;
            // Visibility is read through get$visible(), but the result is cached, so it changes
            // only after invalidateActive marks it stale.
            boolean value = actionControls != null ? actionControls.get$visible() : false;
            VFLG$active |= 0x200;
            if ((VFLG$active & 5) == 4) {
                VFLG$active = (short) saved;
                return value;
            }
            VFLG$active = (short) (VFLG$active & ~7 | 0x19);
            activeValue = value;
        }
        return activeValue;
    }

    /**
     * Guarded only on the actionControls flag; nothing further is invalidated from here.
     */
    private void invalidateActive(int phase) {
        int state = VFLG$active & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$actionControls & 5) == 4) {
                return;
            }
            VFLG$active = (short) (VFLG$active & ~7 | phase >> 4);
            notifyDependents$(VOFF$active, phase & ~0x22);
        }
    }

    /**
     * Context for the title text used while the action controls are visible.
     */
    private IResourceContext playerActionsContext() {
        if ((VFLG$playerActionsContext & 0x18) == 0) {
            VFLG$playerActionsContext |= 0x400;
        } else if ((VFLG$playerActionsContext & 0x104) == 260) {
            short saved = VFLG$playerActionsContext;
            VFLG$playerActionsContext &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$playerActionsContext |= 0x200;
            if ((VFLG$playerActionsContext & 5) == 4) {
                VFLG$playerActionsContext = (short) saved;
                return context;
            }
            VFLG$playerActionsContext = (short) (VFLG$playerActionsContext & ~7 | 0x19);
            playerActionsContextValue = context;
        }
        return playerActionsContextValue;
    }

    /**
     * Forwards to invalidatePlayerActionsText, and from there to invalidateTitle.
     */
    private void invalidatePlayerActionsContext(int phase) {
        int state = VFLG$playerActionsContext & 7;
        if ((state & phase) == state) {
            VFLG$playerActionsContext = (short) (VFLG$playerActionsContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$playerActionsContext, next);
            invalidatePlayerActionsText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.PlayerActions" to playerActionsText.
     */
    private String playerActionsKey() {
        if ((VFLG$playerActionsKey & 0x18) == 0) {
            VFLG$playerActionsKey |= 0x400;
        } else if ((VFLG$playerActionsKey & 0x104) == 260) {
            short saved = VFLG$playerActionsKey;
            VFLG$playerActionsKey &= ~0x18;
            String value = "Poker.PlayerActions";
            VFLG$playerActionsKey |= 0x200;
            if ((VFLG$playerActionsKey & 5) == 4) {
                VFLG$playerActionsKey = (short) saved;
                return value;
            }
            VFLG$playerActionsKey = (short) (VFLG$playerActionsKey & ~7 | 0x19);
            playerActionsKeyValue = value;
        }
        return playerActionsKeyValue;
    }

    /**
     * Player-actions title text; a null context or a failed lookup yields "", so the title can be
     * empty.
     */
    private String playerActionsText() {
        if ((VFLG$playerActionsText & 0x18) == 0) {
            VFLG$playerActionsText |= 0x400;
        } else if ((VFLG$playerActionsText & 0x104) == 260) {
            short saved = VFLG$playerActionsText;
            VFLG$playerActionsText &= ~0x18;
            String value;
            try {
                value = playerActionsContext() != null ? playerActionsContext().msg(playerActionsKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$playerActionsText |= 0x200;
            if ((VFLG$playerActionsText & 5) == 4) {
                VFLG$playerActionsText = (short) saved;
                return value;
            }
            VFLG$playerActionsText = (short) (VFLG$playerActionsText & ~7 | 0x19);
            playerActionsTextValue = value;
        }
        return playerActionsTextValue;
    }

    /**
     * Invalidates the title whichever text the title last chose.
     */
    private void invalidatePlayerActionsText(int phase) {
        int state = VFLG$playerActionsText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$playerActionsContext & 5) == 4 || (VFLG$playerActionsKey & 5) == 4)) {
                return;
            }
            VFLG$playerActionsText = (short) (VFLG$playerActionsText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$playerActionsText, next);
            invalidateTitle(next);
        }
    }

    /**
     * Context for the title text used while the action controls are hidden or absent.
     */
    private IResourceContext autoActionsContext() {
        if ((VFLG$autoActionsContext & 0x18) == 0) {
            VFLG$autoActionsContext |= 0x400;
        } else if ((VFLG$autoActionsContext & 0x104) == 260) {
            short saved = VFLG$autoActionsContext;
            VFLG$autoActionsContext &= ~0x18;
            IResourceContext context = ImageLoader.getResources();
            VFLG$autoActionsContext |= 0x200;
            if ((VFLG$autoActionsContext & 5) == 4) {
                VFLG$autoActionsContext = (short) saved;
                return context;
            }
            VFLG$autoActionsContext = (short) (VFLG$autoActionsContext & ~7 | 0x19);
            autoActionsContextValue = context;
        }
        return autoActionsContextValue;
    }

    /**
     * Forwards to invalidateAutoActionsText, and from there to invalidateTitle.
     */
    private void invalidateAutoActionsContext(int phase) {
        int state = VFLG$autoActionsContext & 7;
        if ((state & phase) == state) {
            VFLG$autoActionsContext = (short) (VFLG$autoActionsContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$autoActionsContext, next);
            invalidateAutoActionsText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.AutoActions" to autoActionsText.
     */
    private String autoActionsKey() {
        if ((VFLG$autoActionsKey & 0x18) == 0) {
            VFLG$autoActionsKey |= 0x400;
        } else if ((VFLG$autoActionsKey & 0x104) == 260) {
            short saved = VFLG$autoActionsKey;
            VFLG$autoActionsKey &= ~0x18;
            String value = "Poker.AutoActions";
            VFLG$autoActionsKey |= 0x200;
            if ((VFLG$autoActionsKey & 5) == 4) {
                VFLG$autoActionsKey = (short) saved;
                return value;
            }
            VFLG$autoActionsKey = (short) (VFLG$autoActionsKey & ~7 | 0x19);
            autoActionsKeyValue = value;
        }
        return autoActionsKeyValue;
    }

    /**
     * Auto-actions title text, with the same null and failure handling as the other resource
     * texts.
     */
    private String autoActionsText() {
        if ((VFLG$autoActionsText & 0x18) == 0) {
            VFLG$autoActionsText |= 0x400;
        } else if ((VFLG$autoActionsText & 0x104) == 260) {
            short saved = VFLG$autoActionsText;
            VFLG$autoActionsText &= ~0x18;
            String value;
            try {
                value = autoActionsContext() != null ? autoActionsContext().msg(autoActionsKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$autoActionsText |= 0x200;
            if ((VFLG$autoActionsText & 5) == 4) {
                VFLG$autoActionsText = (short) saved;
                return value;
            }
            VFLG$autoActionsText = (short) (VFLG$autoActionsText & ~7 | 0x19);
            autoActionsTextValue = value;
        }
        return autoActionsTextValue;
    }

    /**
     * The second path into invalidateTitle; either title text going stale makes the title stale.
     */
    private void invalidateAutoActionsText(int phase) {
        int state = VFLG$autoActionsText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$autoActionsContext & 5) == 4 || (VFLG$autoActionsKey & 5) == 4)) {
                return;
            }
            VFLG$autoActionsText = (short) (VFLG$autoActionsText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$autoActionsText, next);
            invalidateTitle(next);
        }
    }

    /**
     * Chooses between the two texts with the same visibility test active() uses, but reads
     * actionControls directly, so title() and active() are cached separately and each goes stale
     * only through its own invalidate method.
     */
    public final String title() {
        if ((VFLG$title & 0x18) == 0) {
            VFLG$title |= 0x400;
        } else if ((VFLG$title & 0x104) == 260) {
            short saved = VFLG$title;
            VFLG$title &= ~0x18;
            String value;
            // A null actionControls takes the else branch, so the title falls back to the
            // auto-actions text.
            if (actionControls != null && actionControls.get$visible()) {
                value = playerActionsText();
            } else {
                value = autoActionsText();
            }
            VFLG$title |= 0x200;
            if ((VFLG$title & 5) == 4) {
                VFLG$title = (short) saved;
                return value;
            }
            VFLG$title = (short) (VFLG$title & ~7 | 0x19);
            titleValue = value;
        }
        return titleValue;
    }

    /**
     * Held back under a bit-8 phase while actionControls or either title text is pending; the
     * chain ends here with notifyDependents$.
     */
    private void invalidateTitle(int phase) {
        int state = VFLG$title & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$actionControls & 5) == 4 || (VFLG$playerActionsText & 5) == 4 || (VFLG$autoActionsText & 5) == 4)) {
                return;
            }
            VFLG$title = (short) (VFLG$title & ~7 | phase >> 4);
            notifyDependents$(VOFF$title, phase & ~0x22);
        }
    }

    /*
     * Builds the betting controls of a JavaFX script panel for a poker table. The controls are a bet
     * slider with an amount field stacked beside a bet button, an action button and a fold button, a
     * check box, a row of two grouped toggles, a ready button, and two message panels placed at one
     * shared offset. Each control is created lazily in applyDefaults$ when the runtime asks for the
     * default of the matching @Def field, chosen by that field's offset from cachedBase. Several
     * controls are local subclasses that bind one or two properties to getter methods of this layer.
     * They subscribe to the layer's variable ids in initVars$, are invalidated through update$, and
     * recompute on the next read or at once. Some build blocks read controls made by earlier blocks
     * straight from their fields, so the order in which defaults are applied matters.
     */

    // Builds the default value of each @Def control the first time it is needed.
    @Override
    public final void applyDefaults$(int varNum) {
        // Runs only when the runtime's bit test on varNum passes. When the test fails the call
        // returns without building anything and without reaching super.applyDefaults$.
        if (varTestBits$(varNum, 56, 8)) {
            // Each @Def control field owns a fixed negative offset from cachedBase, from -54
            // for betSlider to -45 for waitForReadyPanel, in field order. For example, if
            // cachedBase were 60, varNum 6 would give -54 and build the slider.
            switch (varNum - cachedBase) {
                // Builds the bet slider: a BetSliderImpl with bound max and visibility, fixed
                // range and tick settings, and a button-sized LayoutInfo.
                case -54:
                    {
                        // Applies the default of VOFF$initialAccount first when its flag word masks to 8,
                        // so that value has its default before the slider binds to it.
                        // VOFF$primaryVisible gets the same test.
                        if ((VFLG$initialAccount & 0x18) == 8) {
                            applyDefaults$(VOFF$initialAccount);
                        }
                        if ((VFLG$primaryVisible & 0x18) == 8) {
                            applyDefaults$(VOFF$primaryVisible);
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
                                    this.owner.getAmountInput().setText(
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
                             * Same lazy scheme as get$max, evaluating owner.isBet() and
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
                                        value = owner.isBet();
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
                             * owner's VOFF$initialAccount under maxSlot and to VOFF$primaryVisible under
                             * visibleSlot. These slot numbers are what update$ matches.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$initialAccount, this, maxSlot);
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$primaryVisible, this, visibleSlot);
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
                                super(true);
                                this.owner = owner;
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
                        // Applies the defaults of VOFF$primaryHeight and VOFF$secondaryVisible first,
                        // using the same flag test as the slider block.
                        if ((VFLG$primaryHeight & 0x18) == 8) {
                            applyDefaults$(VOFF$primaryHeight);
                        }
                        if ((VFLG$secondaryVisible & 0x18) == 8) {
                            applyDefaults$(VOFF$secondaryVisible);
                        }
                        // Amount field whose height and visibility are bound to this layer.
                        @ScriptPrivate
                        final class AmountInputImpl extends TextInput implements FXObject {
                            /**
                             * TextInput's declared variable count plus two. heightSlot is
                             * initCount - 2 and visibleSlot is initCount - 1.
                             */
                            private static int initCount = -1;
                            private static int visibleSlot;
                            private static int heightSlot;
                            private ControlsLayer owner;

                            static {
                                // This map is sized with TextInput's VCNT$().
                                // VOFF$action and VOFF$onTextChange take cases 3 and 4 in the build
                                // loop.
                                ControlsLayer.amountInputInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$layoutInfo, VOFF$translateY, VOFF$action, VOFF$onTextChange});
                            }

                            /**
                             * Reads height through getMixin$height and setMixin$height rather than
                             * through a field, with the same lazy recompute as the slider's
                             * get$max. The bound source is owner.getPrimaryHeight(), replaced by 0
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
                                        value = owner.getPrimaryHeight();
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
                             * Subscribes to VOFF$primaryHeight under heightSlot and to
                             * VOFF$secondaryVisible under visibleSlot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$primaryHeight, this, heightSlot);
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$secondaryVisible, this, visibleSlot);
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
                             * Unlike the other bound controls, this calls TextInput's
                             * no-argument constructor and counts its slots from
                             * VCNT$color().
                             */
                            public AmountInputImpl(ControlsLayer owner) {
                                super();
                                this.owner = owner;
                                if (initCount == -1) {
                                    int count = TextInput.VCNT$color() + 2;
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
                        amountInputImpl.varChangeBits$(TextInput.VOFF$action, -1, 8);
                        amountInputImpl.varChangeBits$(TextInput.VOFF$onTextChange, -1, 8);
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
                                    // layer: funcBase for the bet action and funcBase
                                    // + 1 for the raise action. The bet button uses + 2, the
                                    // action button + 3 and the fold button + 4, so these five
                                    // offsets must stay distinct.
                                    amountInputImpl.setAction(new Function1(this, funcBase));
                                    break;
                                case 4:
                                    amountInputImpl.setOnTextChange(new Function1(this, funcBase + 1));
                                    break;
                                default:
                                    amountInputImpl.applyDefaults$(index);
                                    break;
                            }
                        }
                        amountInputImpl.complete$();
                        // Marks VFLG$amountInput with 0x200 and 0x18, as the setters do for a
                        // stored value, and then assigns the field.
                        VFLG$amountInput |= 0x200;
                        VFLG$amountInput |= 0x18;
                        amountInput = amountInputImpl;
                        return;
                    }
                // Builds the bet button with bound text and visibility, a button-sized LayoutInfo,
                // a click action and the style class button2.
                case -52:
                    {
                        // Applies the defaults of VOFF$labelText4 and VOFF$labelFlag5 first when their
                        // flag words mask to 8.
                        if ((VFLG$labelText4 & 0x18) == 8) {
                            applyDefaults$(VOFF$labelText4);
                        }
                        if ((VFLG$labelFlag5 & 0x18) == 8) {
                            applyDefaults$(VOFF$labelFlag5);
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
                             * Subscribes to VOFF$labelText4 under textSlot and to VOFF$labelFlag5 under
                             * visibleSlot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$labelText4, this, textSlot);
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$labelFlag5, this, visibleSlot);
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
                                super(true);
                                this.owner = owner;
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
                                    // A click runs the function object with id funcBase + 2
                                    // on this layer.
                                    buttonImpl.set$action(new Function0(this, funcBase + 2));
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
                        VFLG$betButton |= 0x200;
                        VFLG$betButton |= 0x18;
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
                                    // Empty text when ImageLoader.getResources() returns null.
                                    // The message is read once here and is not refreshed
                                    // afterwards.
                                    checkBox.set$text(ImageLoader.getResources() != null
                                            ? ImageLoader.getResources().msg("Poker.ForAllRound", new Object[0])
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
                        // Applies the default of VOFF$buttonText first, before the action button
                        // binds to it.
                        if ((VFLG$buttonText & 0x18) == 8) {
                            applyDefaults$(VOFF$buttonText);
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
                             * Bound to owner.buttonText(), with an empty string when it throws.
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
                                        value = owner.buttonText();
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
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$buttonText, this, textSlot);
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
                                super(true);
                                this.owner = owner;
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
                                    // Click action with id funcBase + 3.
                                    buttonImpl6.set$action(new Function0(this, funcBase + 3));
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
                                    foldButton.set$text(String.format("%s", ImageLoader.getResources() != null
                                            ? ImageLoader.getResources().msg("Poker.Fold", new Object[0]) : ""));
                                    break;
                                case 3:
                                    // Click action with id funcBase + 4.
                                    foldButton.set$action(new Function0(this, funcBase + 4));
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
                        // getVBoxInitMap() cases 1 to 4 are translateX, translateY, spacing and
                        // content.
                        box.varChangeBits$(Node.VOFF$translateX, -1, 8);
                        box.varChangeBits$(Node.VOFF$translateY, -1, 8);
                        box.varChangeBits$(VBox.VOFF$spacing, -1, 8);
                        box.varChangeBits$(Container.VOFF$content, -1, 136);
                        int boxCount = box.count$();
                        short[] boxMap = getVBoxInitMap();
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
                        VFLG$actionControls |= 0x200;
                        Node oldControls = actionControls;
                        short oldFlags = VFLG$actionControls;
                        VFLG$actionControls |= 0x18;
                        // The condition holds on every build, because newControls is a newly
                        // created VBox that differs from any earlier node.
                        if (oldControls != newControls || (oldFlags & 0x10) == 0) {
                            actionControlsChanged(97);
                            actionControls = newControls;
                            actionControlsChanged(94);
                            int visibleVar = Node.VOFF$visible;
                            // Moves this layer's subscription from the old node's visible variable
                            // to the new node's, under secondDepIndex. On the first build
                            // the old node is null.
                            FXBase.switchDependence$(this, oldControls, visibleVar, newControls, visibleVar,
                                    secondDepIndex);
                            int visibleVarAgain = Node.VOFF$visible;
                            FXBase.switchDependence$(this, oldControls, visibleVarAgain, newControls, visibleVarAgain,
                                    secondDepIndex);
                        }
                        // Leaves the low three bits of VFLG$actionControls at 001, as the setters
                        // do.
                        VFLG$actionControls = (short) (VFLG$actionControls & ~7 | 1);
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
                        // Applies the default of VOFF$alternateButtonText first, before the toggle binds to
                        // it.
                        if ((VFLG$alternateButtonText & 0x18) == 8) {
                            applyDefaults$(VOFF$alternateButtonText);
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
                             * Text bound to owner.alternateButtonText(), with an empty string when it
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
                                        value = owner.alternateButtonText();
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
                             * Subscribes to VOFF$alternateButtonText under textSlot; update$ then maps
                             * offset -1 to the text.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$alternateButtonText, this, textSlot);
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
                                super(true);
                                this.owner = owner;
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
                                    foldToggle.set$text(String.format("%s", ImageLoader.getResources() != null
                                            ? ImageLoader.getResources().msg("Poker.Fold", new Object[0]) : ""));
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
                        short[] boxMap = getVBoxInitMap();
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
                        // Applies the defaults of VOFF$active and VOFF$title first when
                        // their flag words mask to 8.
                        if ((VFLG$active & 0x18) == 8) {
                            applyDefaults$(VOFF$active);
                        }
                        if ((VFLG$title & 0x18) == 8) {
                            applyDefaults$(VOFF$title);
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
                                ControlsLayer.playerPanelInitMap = FXBase.makeInitMap$(initOffsets(),
                                        new int[]{VOFF$translateX, VOFF$translateY, VOFF$layoutInfo, contentNodeOffset});
                            }

                            /**
                             * Lazy binding of the panel's active state to
                             * owner.active(), false when it throws. It works on
                             * MessagePanel's active and activeFlags fields. Unlike the Node-based
                             * bindings, it stores a changed value without calling a replace
                             * trigger.
                             */
                            @Override
                            public final boolean get$active() {
                                if ((this.activeFlags & 0x18) == 0) {
                                    this.activeFlags |= 0x400;
                                } else if ((this.activeFlags & 0x104) == 260) {
                                    short oldFlags = this.activeFlags;
                                    this.activeFlags &= ~0x18;
                                    boolean value;
                                    try {
                                        value = owner.active();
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
                             * Explicit write of active, bracketed by invalidate$active(97) and
                             * invalidate$active(94). No trigger follows the store.
                             */
                            @Override
                            public final boolean set$active(boolean value) {
                                restrictSet$(this.activeFlags);
                                this.activeFlags |= 0x200;
                                boolean oldValue = this.active;
                                short oldFlags = this.activeFlags;
                                this.activeFlags |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$active(97);
                                    this.active = value;
                                    invalidate$active(94);
                                }
                                this.activeFlags = (short) (this.activeFlags & ~7 | 1);
                                return this.active;
                            }

                            /**
                             * Title bound to owner.title(), empty when it throws. Old and
                             * new titles are compared with Checks.equals, and a change is stored
                             * without a trigger, as with active.
                             */
                            @Override
                            public final String get$title() {
                                if ((this.titleFlags & 0x18) == 0) {
                                    this.titleFlags |= 0x400;
                                } else if ((this.titleFlags & 0x104) == 260) {
                                    short oldFlags = this.titleFlags;
                                    this.titleFlags &= ~0x18;
                                    String value;
                                    try {
                                        value = owner.title();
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
                             * Explicit write of the title, bracketed by invalidate$title(97) and
                             * invalidate$title(94).
                             */
                            @Override
                            public final String set$title(String value) {
                                restrictSet$(this.titleFlags);
                                this.titleFlags |= 0x200;
                                String oldValue = this.title;
                                short oldFlags = this.titleFlags;
                                this.titleFlags |= 0x18;
                                if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$title(97);
                                    this.title = value;
                                    invalidate$title(94);
                                }
                                this.titleFlags = (short) (this.titleFlags & ~7 | 1);
                                return this.title;
                            }

                            /**
                             * Recognises the bound variables by MessagePanel.titleOffset and
                             * activeOffset. Each is invalidated with 65 and 92 and recomputed at once
                             * when its flags carry 0x400 or 0x40.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (MessagePanel.titleOffset == varNum) {
                                        invalidate$title(65);
                                        invalidate$title(92);
                                        if ((this.titleFlags & 0x440) != 0) {
                                            get$title();
                                        }
                                        return;
                                    }
                                    if (MessagePanel.activeOffset == varNum) {
                                        invalidate$active(65);
                                        invalidate$active(92);
                                        if ((activeFlags & 0x440) != 0) {
                                            get$active();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to VOFF$active under activeSlot and to VOFF$title
                             * under titleSlot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$active, this, activeSlot);
                                FXBase.addDependent$(owner, ControlsLayer.VOFF$title, this, titleSlot);
                            }

                            @Override
                            public final boolean update$(FXObject instance, int varNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                // -2 invalidates active and -1 invalidates the title, but only for
                                // notifications from owner.
                                switch (varNum - initCount) {
                                    case -2:
                                        if (instance == owner) {
                                            invalidate$active(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (instance == owner) {
                                            invalidate$title(phase);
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
                                super(true);
                                this.owner = owner;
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
                        actionPanel.varChangeBits$(MessagePanel.contentNodeOffset, -1, 8);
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
                                    actionPanel.set$contentNode(label);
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
                                    button.set$text(ImageLoader.getResources() != null
                                            ? ImageLoader.getResources().msg("Ready", new Object[0]) : "");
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
                        waitPanel.varChangeBits$(MessagePanel.titleOffset, -1, 8);
                        waitPanel.varChangeBits$(MessagePanel.messageOffset, -1, 8);
                        waitPanel.varChangeBits$(MessagePanel.contentNodeOffset, -1, 8);
                        int panelCount = waitPanel.count$();
                        // Built on first use from MessagePanel.initOffsets(). Cases 1 to 6 follow
                        // translateX, translateY, layoutInfo, title, message and content.
                        short[] panelMap = waitPanelInitMap == null
                                ? (waitPanelInitMap = FXBase.makeInitMap$(MessagePanel.initOffsets(),
                                new int[]{MessagePanel.VOFF$translateX, MessagePanel.VOFF$translateY,
                                MessagePanel.VOFF$layoutInfo, MessagePanel.titleOffset, MessagePanel.messageOffset,
                                MessagePanel.contentNodeOffset}))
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
                                        String title = ImageLoader.getResources() != null
                                                ? ImageLoader.getResources().msg("Poker.WaitReady", new Object[0])
                                                : "";
                                        // A null result from msg becomes an empty title, so
                                        // set$title never receives null.
                                        waitPanel.set$title(title != null ? title : "");
                                        break;
                                    }
                                case 5:
                                    {
                                        String message = ImageLoader.getResources() != null
                                                ? ImageLoader.getResources().msg("Poker.msg_WaitReady", new Object[0])
                                                : "";
                                        // The message text follows the same null-to-empty rule as
                                        // the title.
                                        waitPanel.set$message(message != null ? message : "");
                                        break;
                                    }
                                case 6:
                                    // Reads the readyButton field directly; this block does not
                                    // apply its default.
                                    waitPanel.set$contentNode(readyButton);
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

    /*
     * ControlsLayer is a panel that turns player input into betting callbacks and exposes its state to
     * the JavaFX runtime through numbered indices. invoke$ runs six numbered handlers: two that react
     * to typed amounts, three that hide the action controls and then fire the bet, call or fold
     * callback, and one that closes the ready prompt and fires the ready callback. betValue,
     * minimalBet and playerAccount are the state these handlers share: a typed amount is checked
     * against them, and the amount bet is capped by them. get$, set$ and invalidate$ look up a
     * variable by subtracting cachedBase from its index. update$ handles changes to the shared resources
     * and to actionControls, which initVars$ sets up by registering with ImageLoader.state.
     */

    /**
     * Handler numbers are taken relative to funcBase. Offsets 0 to 5 are handled here and
     * always return null, and anything else goes to super.invoke$. arg1 carries the typed text for
     * handlers 0 and 1, and the other handlers ignore their arguments.
     */
    @Override
    public final Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        switch (number - funcBase) {
            case 0:
                {
                    // amount typed in: confirm the bet when it matches the current bet value
                    String text = (String) arg1;
                    // If the text does not parse, for example "abc" or an empty string,
                    // Integer.parseInt throws. The catch block then breaks out quietly, so bad
                    // input does nothing instead of propagating.
                    try {
                        Function0 action;
                        // Because && short-circuits, the button's action is fetched only once the
                        // parsed value equals betValue. For example, with betValue 50, typing "50"
                        // fires the action, while "5" or "500" does nothing. A null button or a
                        // null action is skipped.
                        if (Integer.parseInt(text) == betValue && (action = betButton != null ? betButton.get$action() : null) != null) {
                            action.invoke$(null, null, null);
                        }
                        break;
                    } catch (Exception ignored) {
                        break;
                    }
                }
            case 1:
                {
                    // amount typed in: accept it when it lies between the minimal bet and the account
                    String text = (String) arg1;
                    try {
                        int value;
                        // Both bounds are inclusive. For example, with minimalBet 20 and
                        // playerAccount 100, "20" and "100" call setBetValue, while "19" and "150"
                        // are ignored. Any text that does not parse is swallowed by the catch
                        // below.
                        if ((value = Integer.parseInt(text)) >= minimalBet && value <= playerAccount) {
                            setBetValue(value);
                        }
                        break;
                    } catch (Exception ignored) {
                        break;
                    }
                }
            // The bet handler hides the player actions before calling onBetAction. The amount is
            // capped at the account: with betValue 120 and playerAccount 80 the callback receives
            // 80, and with betValue 40 it receives 40.
            case 2:
                setActionControlsVisible(false);
                if (onBetAction != null) {
                    onBetAction.invoke$(betValue < playerAccount ? betValue : playerAccount, null, null);
                }
                break;
            // The call handler uses the same order: the actions are hidden first, and then the
            // call callback runs if one is set.
            case 3:
                setActionControlsVisible(false);
                if (onCallAction != null) {
                    onCallAction.invoke$(null, null, null);
                }
                break;
            // The fold handler also hides the actions before invoking its callback. Like the other
            // two, it does nothing more when the callback is null.
            case 4:
                setActionControlsVisible(false);
                if (onFoldAction != null) {
                    onFoldAction.invoke$(null, null, null);
                }
                break;
            // The ready handler leaves the player actions alone. It only closes the waiting prompt
            // and then notifies the ready callback, each step skipped when its target is null.
            case 5:
                if (waitForReadyPanel != null) {
                    waitForReadyPanel.fadeOut();
                }
                if (onReadyAction != null) {
                    onReadyAction.invoke$(null, null, null);
                }
                break;
            // Function numbers outside this class's six handlers go to the superclass, and its
            // result is returned unchanged.
            default:
                return super.invoke$(number, arg1, arg2, rest);
        }
        // Every handled case breaks to here, so the handlers themselves never produce a value.
        return null;
    }

    /**
     * The superclass initialisation runs first. This object is then registered as a dependent of
     * ImageLoader.state under firstDepIndex, which update$ recognises as relative dependency -2.
     */
    @Override
    public final void initVars$() {
        super.initVars$();
        FXBase.addDependent$(ImageLoader.state, 0, this, firstDepIndex);
    }

    @Override
    public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
        // Dependencies are numbered relative to depCount. Each case also checks the identity of
        // the source. A case whose source does not match breaks out and returns false, while a
        // matched source returns true.
        switch (depNum - depCount) {
            case -2:
                // the shared resources changed: every resource context has to be recomputed
                if (source == ImageLoader.state) {
                    // The same phase is passed to all eleven contexts, so each context resolves
                    // its own key and value again on the next read.
                    invalidateRaiseContext(phase);
                    invalidateBetContext(phase);
                    invalidateAllInContext(phase);
                    invalidateCheckContext(phase);
                    invalidateCallContext(phase);
                    invalidateFoldContext(phase);
                    invalidateAlternateCheckContext(phase);
                    invalidateAlternateCallContext(phase);
                    invalidateAlternateAllInContext(phase);
                    invalidatePlayerActionsContext(phase);
                    invalidateAutoActionsContext(phase);
                    return true;
                }
                break;
            // When actionControls changes, only activeValue and titleValue are invalidated.
            // All other derived values are unaffected.
            case -1:
                if (source == actionControls) {
                    invalidateActive(phase);
                    invalidateTitle(phase);
                    return true;
                }
                break;
            default:
                return super.update$(source, depNum, startPos, endPos, newLength, phase);
        }
        // This is reached only when a known dependency number arrived from an unexpected source.
        return false;
    }

    /**
     * Indices -64 to -45 return fields directly. From -44 onward the value comes through the
     * getter methods. Primitive fields such as minimalBet are boxed, because the result type is
     * Object.
     */
    @Override
    public final Object get$(int varNum) {
        switch (varNum - cachedBase) {
            case -64:
                return onBetAction;
            case -63:
                return onCallAction;
            case -62:
                return onFoldAction;
            case -61:
                return onReadyAction;
            case -60:
                return playersBalloons;
            case -59:
                return minimalBet;
            case -58:
                return amountToCall;
            case -57:
                return playerAccount;
            case -56:
                return state;
            case -55:
                return betValue;
            case -54:
                return betSlider;
            case -53:
                return amountInput;
            case -52:
                return betButton;
            case -51:
                return autoRoundCheck;
            case -50:
                return actionControls;
            case -49:
                return autoActionToggleGroup;
            case -48:
                return automaticControls;
            case -47:
                return playerActionPanel;
            case -46:
                return readyButton;
            case -45:
                return waitForReadyPanel;
            case -44:
                // From this case on, every value is read through its getter rather than the field.
                // The contract and the override, resource and composed-text variables all follow
                // this rule.
                return getContract();
            case -43:
                return getInitialAccount();
            case -42:
                return isBet();
            case -41:
                return getPrimaryHeight();
            case -40:
                return isBetVisible();
            case -39:
                return getRaiseContext();
            case -38:
                return getRaiseKey();
            case -37:
                return getRaiseLabel();
            case -36:
                return getBetContext();
            case -35:
                return getBetKey();
            case -34:
                return getBetLabel();
            case -33:
                return getAllInContext();
            case -32:
                return getAllInKey();
            case -31:
                return getAllInLabel();
            case -30:
                return getBetText();
            case -29:
                return isBetButtonVisible();
            case -28:
                return getCheckContext();
            case -27:
                return getCheckKey();
            case -26:
                return getCheckLabel();
            case -25:
                return getCallContext();
            case -24:
                return getCallKey();
            case -23:
                return getCallLabel();
            case -22:
                return getFoldContext();
            case -21:
                return allInKey();
            case -20:
                return allInText();
            case -19:
                return buttonText();
            case -18:
                return alternateCheckContext();
            case -17:
                return alternateCheckKey();
            case -16:
                return alternateCheckText();
            case -15:
                return alternateCallContext();
            case -14:
                return alternateCallKey();
            case -13:
                return alternateCallText();
            case -12:
                return alternateAllInContext();
            case -11:
                return alternateAllInKey();
            case -10:
                return alternateAllInText();
            case -9:
                return alternateButtonText();
            case -8:
                return active();
            case -7:
                return playerActionsContext();
            case -6:
                return playerActionsKey();
            case -5:
                return playerActionsText();
            case -4:
                return autoActionsContext();
            case -3:
                return autoActionsKey();
            case -2:
                return autoActionsText();
            case -1:
                return title();
            default:
                return super.get$(varNum);
        }
    }

    /**
     * Indices -64 to -55 go through the setter methods. Indices -44 to -1 store the converted
     * value directly into the field. Indices -54 to -45 have no case here and fall through to
     * super.set$.
     */
    @Override
    public final void set$(int varNum, Object value) {
        switch (varNum - cachedBase) {
            case -64:
                {
                    setOnBetAction((Function1) value);
                    return;
                }
            case -63:
                {
                    setOnCallAction((Function0) value);
                    return;
                }
            case -62:
                {
                    setOnFoldAction((Function0) value);
                    return;
                }
            case -61:
                {
                    setOnReadyAction((Function0) value);
                    return;
                }
            case -60:
                {
                    setPlayersBalloons((Node) value);
                    return;
                }
            case -59:
                {
                    // Util.objectToInt converts the boxed value before setMinimalBet receives it.
                    // The same conversion is used for amountToCall, playerAccount and betValue.
                    setMinimalBet(Util.objectToInt(value));
                    return;
                }
            case -58:
                {
                    setAmountToCall(Util.objectToInt(value));
                    return;
                }
            case -57:
                {
                    setPlayerAccount(Util.objectToInt(value));
                    return;
                }
            case -56:
                {
                    setState((PokerStateMachine) value);
                    return;
                }
            case -55:
                {
                    setBetValue(Util.objectToInt(value));
                    return;
                }
            // From here on, each assignment only stores the cast or converted value. Nothing in
            // these cases calls notifyDependents$ or an invalidate method.
            case -44:
                contract = (PokerContract) value;
                return;
            case -43:
                initialAccount = Util.objectToFloat(value);
                return;
            case -42:
                primaryVisible = Util.objectToBoolean(value);
                return;
            case -41:
                primaryHeight = Util.objectToFloat(value);
                return;
            case -40:
                secondaryVisible = Util.objectToBoolean(value);
                return;
            case -39:
                label1Resource = (IResourceContext) value;
                return;
            case -38:
                label1Text = (String) value;
                return;
            case -37:
                label1Hint = (String) value;
                return;
            case -36:
                label2Resource = (IResourceContext) value;
                return;
            case -35:
                callButtonText = (String) value;
                return;
            case -34:
                actionText = (String) value;
                return;
            case -33:
                label3Resource = (IResourceContext) value;
                return;
            case -32:
                label3Text = (String) value;
                return;
            case -31:
                caption = (String) value;
                return;
            case -30:
                labelText4 = (String) value;
                return;
            case -29:
                labelFlag5 = Util.objectToBoolean(value);
                return;
            case -28:
                label6Resource = (IResourceContext) value;
                return;
            case -27:
                label6Text = (String) value;
                return;
            case -26:
                label6Hint = (String) value;
                return;
            case -25:
                label7Resource = (IResourceContext) value;
                return;
            case -24:
                label7Text = (String) value;
                return;
            case -23:
                label7Hint = (String) value;
                return;
            case -22:
                label8Resource = (IResourceContext) value;
                return;
            case -21:
                allInKeyValue = (String) value;
                return;
            case -20:
                allInTextValue = (String) value;
                return;
            case -19:
                buttonTextValue = (String) value;
                return;
            case -18:
                alternateCheckContextValue = (IResourceContext) value;
                return;
            case -17:
                alternateCheckKeyValue = (String) value;
                return;
            case -16:
                alternateCheckTextValue = (String) value;
                return;
            case -15:
                alternateCallContextValue = (IResourceContext) value;
                return;
            case -14:
                alternateCallKeyValue = (String) value;
                return;
            case -13:
                alternateCallTextValue = (String) value;
                return;
            case -12:
                alternateAllInContextValue = (IResourceContext) value;
                return;
            case -11:
                alternateAllInKeyValue = (String) value;
                return;
            case -10:
                alternateAllInTextValue = (String) value;
                return;
            case -9:
                alternateButtonTextValue = (String) value;
                return;
            case -8:
                activeValue = Util.objectToBoolean(value);
                return;
            case -7:
                playerActionsContextValue = (IResourceContext) value;
                return;
            case -6:
                playerActionsKeyValue = (String) value;
                return;
            case -5:
                playerActionsTextValue = (String) value;
                return;
            case -4:
                autoActionsContextValue = (IResourceContext) value;
                return;
            case -3:
                autoActionsKeyValue = (String) value;
                return;
            case -2:
                autoActionsTextValue = (String) value;
                return;
            case -1:
                titleValue = (String) value;
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    /**
     * Most variables delegate to their own invalidate method. primaryHeight and the eleven
     * resource keys are handled inline below, each with the same phase check on its flags word.
     */
    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - cachedBase) {
            case -64:
                invalidateOnBetAction(phase);
                return;
            case -63:
                invalidateOnCallAction(phase);
                return;
            case -62:
                invalidateOnFoldAction(phase);
                return;
            case -61:
                invalidateOnReadyAction(phase);
                return;
            case -60:
                invalidatePlayersBalloons(phase);
                return;
            case -59:
                invalidateMinimalBet(phase);
                return;
            case -58:
                amountToCallChanged(phase);
                return;
            case -57:
                invalidatePlayerAccount(phase);
                return;
            case -56:
                invalidateState(phase);
                return;
            case -55:
                betValueChanged(phase);
                return;
            // actionControls has an invalidation case even though set$ gives it no case.
            case -50:
                actionControlsChanged(phase);
                return;
            case -44:
                contractChanged(phase);
                return;
            case -43:
                invalidateInitialAccount(phase);
                return;
            case -42:
                invalidatePrimaryVisible(phase);
                return;
            case -41:
                {
                    // act only when the phase covers the variable's current state bits
                    int validBits = VFLG$primaryHeight & 7;
                    if ((validBits & phase) == validBits) {
                        // The low three flag bits are replaced with phase shifted right by four,
                        // and the rest of the word is kept. Worked through: with low bits 1 and
                        // phase 0x11, the check passes (1 & 0x11 == 1), the new low bits are 0x11
                        // >> 4 = 1, and dependents receive 0x11 & ~0x22 = 0x11.
                        VFLG$primaryHeight = (short) (VFLG$primaryHeight & ~7 | phase >> 4);
                        notifyDependents$(VOFF$primaryHeight, phase & ~0x22);
                    }
                    return;
                }
            case -40:
                invalidateSecondaryVisible(phase);
                return;
            case -39:
                invalidateRaiseContext(phase);
                return;
            case -38:
                {
                    // A resource key uses the same check. Its dependents are then notified, and
                    // its paired value is invalidated with the same reduced phase, so the value is
                    // recomputed whenever the key changes.
                    int validBits = VFLG$label1Text & 7;
                    if ((validBits & phase) == validBits) {
                        // The other bits of VFLG$label1Text are kept, and only the low three change.
                        VFLG$label1Text = (short) (VFLG$label1Text & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$label1Text, dependentPhase);
                        // The value is invalidated after the key's own dependents are notified,
                        // and with the reduced phase rather than the incoming one.
                        invalidateRaiseLabel(dependentPhase);
                    }
                    return;
                }
            case -37:
                invalidateRaiseLabel(phase);
                return;
            case -36:
                invalidateBetContext(phase);
                return;
            case -35:
                {
                    // This case repeats the key-then-value pattern for the second resource triple.
                    int validBits = VFLG$callButtonText & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$callButtonText = (short) (VFLG$callButtonText & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$callButtonText, dependentPhase);
                        invalidateBetLabel(dependentPhase);
                    }
                    return;
                }
            case -34:
                invalidateBetLabel(phase);
                return;
            case -33:
                invalidateAllInContext(phase);
                return;
            case -32:
                {
                    // This case repeats the pattern for the third triple.
                    int validBits = VFLG$label3Text & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$label3Text = (short) (VFLG$label3Text & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$label3Text, dependentPhase);
                        invalidateAllInLabel(dependentPhase);
                    }
                    return;
                }
            case -31:
                invalidateAllInLabel(phase);
                return;
            case -30:
                invalidateBetText(phase);
                return;
            case -29:
                invalidateBetButtonVisible(phase);
                return;
            case -28:
                invalidateCheckContext(phase);
                return;
            case -27:
                {
                    // This case repeats the pattern for the fourth triple.
                    int validBits = VFLG$label6Text & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$label6Text = (short) (VFLG$label6Text & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$label6Text, dependentPhase);
                        invalidateCheckLabel(dependentPhase);
                    }
                    return;
                }
            case -26:
                invalidateCheckLabel(phase);
                return;
            case -25:
                invalidateCallContext(phase);
                return;
            case -24:
                {
                    // This case repeats the pattern for the fifth triple.
                    int validBits = VFLG$label7Text & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$label7Text = (short) (VFLG$label7Text & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$label7Text, dependentPhase);
                        invalidateCallLabel(dependentPhase);
                    }
                    return;
                }
            case -23:
                invalidateCallLabel(phase);
                return;
            case -22:
                invalidateFoldContext(phase);
                return;
            case -21:
                {
                    // This case repeats the pattern for the sixth triple.
                    int validBits = VFLG$allInKey & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$allInKey = (short) (VFLG$allInKey & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$allInKey, dependentPhase);
                        invalidateAllInText(dependentPhase);
                    }
                    return;
                }
            case -20:
                invalidateAllInText(phase);
                return;
            case -19:
                invalidateButtonText(phase);
                return;
            case -18:
                invalidateAlternateCheckContext(phase);
                return;
            case -17:
                {
                    // This case repeats the pattern for the seventh triple.
                    int validBits = VFLG$alternateCheckKey & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$alternateCheckKey = (short) (VFLG$alternateCheckKey & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$alternateCheckKey, dependentPhase);
                        invalidateAlternateCheckText(dependentPhase);
                    }
                    return;
                }
            case -16:
                invalidateAlternateCheckText(phase);
                return;
            case -15:
                invalidateAlternateCallContext(phase);
                return;
            case -14:
                {
                    // This case repeats the pattern for the eighth triple.
                    int validBits = VFLG$alternateCallKey & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$alternateCallKey = (short) (VFLG$alternateCallKey & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$alternateCallKey, dependentPhase);
                        invalidateAlternateCallText(dependentPhase);
                    }
                    return;
                }
            case -13:
                invalidateAlternateCallText(phase);
                return;
            case -12:
                invalidateAlternateAllInContext(phase);
                return;
            case -11:
                {
                    // This case repeats the pattern for the ninth triple.
                    int validBits = VFLG$alternateAllInKey & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$alternateAllInKey = (short) (VFLG$alternateAllInKey & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$alternateAllInKey, dependentPhase);
                        invalidateAlternateAllInText(dependentPhase);
                    }
                    return;
                }
            case -10:
                invalidateAlternateAllInText(phase);
                return;
            case -9:
                invalidateAlternateButtonText(phase);
                return;
            // activeValue can be reached here directly, or through update$ when actionControls
            // changes.
            case -8:
                invalidateActive(phase);
                return;
            case -7:
                invalidatePlayerActionsContext(phase);
                return;
            case -6:
                {
                    // This case repeats the pattern for the tenth triple.
                    int validBits = VFLG$playerActionsKey & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$playerActionsKey = (short) (VFLG$playerActionsKey & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$playerActionsKey, dependentPhase);
                        invalidatePlayerActionsText(dependentPhase);
                    }
                    return;
                }
            case -5:
                invalidatePlayerActionsText(phase);
                return;
            case -4:
                invalidateAutoActionsContext(phase);
                return;
            case -3:
                {
                    // This case repeats the pattern for the eleventh and last triple.
                    int validBits = VFLG$autoActionsKey & 7;
                    if ((validBits & phase) == validBits) {
                        VFLG$autoActionsKey = (short) (VFLG$autoActionsKey & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(VOFF$autoActionsKey, dependentPhase);
                        invalidateAutoActionsText(dependentPhase);
                    }
                    return;
                }
            case -2:
                invalidateAutoActionsText(phase);
                return;
            // titleValue is also invalidated from update$ when actionControls changes.
            case -1:
                invalidateTitle(phase);
                return;
            // Indices outside this class's range go to the superclass with all the range arguments
            // intact.
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    /*
     * Drives the betting and readiness overlay shown to the local player at a poker table, based on a
     * PokerStateMachine passed in from outside. userInit$ builds the scene once: the player-balloons
     * node, a message panel holding a stack of manual action controls over automatic-action toggles,
     * and a wait-for-ready panel. updateFromState is the main entry point. It stores the machine,
     * recomputes the minimal bet, account and amount to call, and positions the bet slider through the
     * logarithmic betFromSlider/sliderFromBet pair. It then fires any preselected automatic call or
     * fold through onCallAction and onFoldAction, and fades the panels in or out. onEvent reacts to
     * single game events by clearing automatic choices or hiding the action panel, while the remaining
     * members keep per-variable flag bits and lazily built init maps.
     */

    // updates the flag bits of this class's own vars; all other vars belong to Panel
    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        // Own variables occupy the 64 numbers just below cachedBase, so the difference lands in
        // -64..-1 and picks a flag word. With cachedBase 100, variable 36 gives -64 and edits
        // VFLG$onBetAction, and variable 99 gives -1 and edits VFLG$title.
        switch (varNum - cachedBase) {
            case -64:
                // Clears first, then sets, so a bit present in both masks ends up set; the result
                // is narrowed to 16 bits and returned as the new flag word.
                return VFLG$onBetAction = (short) (VFLG$onBetAction & ~clearBits | setBits);
            case -63:
                return VFLG$onCallAction = (short) (VFLG$onCallAction & ~clearBits | setBits);
            case -62:
                return VFLG$onFoldAction = (short) (VFLG$onFoldAction & ~clearBits | setBits);
            case -61:
                return VFLG$onReadyAction = (short) (VFLG$onReadyAction & ~clearBits | setBits);
            case -60:
                return VFLG$playersBalloons = (short) (VFLG$playersBalloons & ~clearBits | setBits);
            case -59:
                return VFLG$minimalBet = (short) (VFLG$minimalBet & ~clearBits | setBits);
            case -58:
                return VFLG$amountToCall = (short) (VFLG$amountToCall & ~clearBits | setBits);
            case -57:
                return VFLG$playerAccount = (short) (VFLG$playerAccount & ~clearBits | setBits);
            case -56:
                return VFLG$state = (short) (VFLG$state & ~clearBits | setBits);
            case -55:
                return VFLG$betValue = (short) (VFLG$betValue & ~clearBits | setBits);
            case -54:
                return VFLG$betSlider = (short) (VFLG$betSlider & ~clearBits | setBits);
            case -53:
                return VFLG$amountInput = (short) (VFLG$amountInput & ~clearBits | setBits);
            case -52:
                return VFLG$betButton = (short) (VFLG$betButton & ~clearBits | setBits);
            case -51:
                return VFLG$autoRoundCheck = (short) (VFLG$autoRoundCheck & ~clearBits | setBits);
            case -50:
                return VFLG$actionControls = (short) (VFLG$actionControls & ~clearBits | setBits);
            case -49:
                return VFLG$autoActionToggleGroup = (short) (VFLG$autoActionToggleGroup & ~clearBits | setBits);
            case -48:
                return VFLG$automaticControls = (short) (VFLG$automaticControls & ~clearBits | setBits);
            case -47:
                return VFLG$playerActionPanel = (short) (VFLG$playerActionPanel & ~clearBits | setBits);
            case -46:
                return VFLG$readyButton = (short) (VFLG$readyButton & ~clearBits | setBits);
            case -45:
                return VFLG$waitForReadyPanel = (short) (VFLG$waitForReadyPanel & ~clearBits | setBits);
            case -44:
                return VFLG$contract = (short) (VFLG$contract & ~clearBits | setBits);
            case -43:
                return VFLG$initialAccount = (short) (VFLG$initialAccount & ~clearBits | setBits);
            case -42:
                return VFLG$primaryVisible = (short) (VFLG$primaryVisible & ~clearBits | setBits);
            case -41:
                return VFLG$primaryHeight = (short) (VFLG$primaryHeight & ~clearBits | setBits);
            case -40:
                return VFLG$secondaryVisible = (short) (VFLG$secondaryVisible & ~clearBits | setBits);
            case -39:
                return VFLG$label1Resource = (short) (VFLG$label1Resource & ~clearBits | setBits);
            case -38:
                return VFLG$label1Text = (short) (VFLG$label1Text & ~clearBits | setBits);
            case -37:
                return VFLG$label1Hint = (short) (VFLG$label1Hint & ~clearBits | setBits);
            case -36:
                return VFLG$label2Resource = (short) (VFLG$label2Resource & ~clearBits | setBits);
            case -35:
                return VFLG$callButtonText = (short) (VFLG$callButtonText & ~clearBits | setBits);
            case -34:
                return VFLG$actionText = (short) (VFLG$actionText & ~clearBits | setBits);
            case -33:
                return VFLG$label3Resource = (short) (VFLG$label3Resource & ~clearBits | setBits);
            case -32:
                return VFLG$label3Text = (short) (VFLG$label3Text & ~clearBits | setBits);
            case -31:
                return VFLG$caption = (short) (VFLG$caption & ~clearBits | setBits);
            case -30:
                return VFLG$labelText4 = (short) (VFLG$labelText4 & ~clearBits | setBits);
            case -29:
                return VFLG$labelFlag5 = (short) (VFLG$labelFlag5 & ~clearBits | setBits);
            case -28:
                return VFLG$label6Resource = (short) (VFLG$label6Resource & ~clearBits | setBits);
            case -27:
                return VFLG$label6Text = (short) (VFLG$label6Text & ~clearBits | setBits);
            case -26:
                return VFLG$label6Hint = (short) (VFLG$label6Hint & ~clearBits | setBits);
            case -25:
                return VFLG$label7Resource = (short) (VFLG$label7Resource & ~clearBits | setBits);
            case -24:
                return VFLG$label7Text = (short) (VFLG$label7Text & ~clearBits | setBits);
            case -23:
                return VFLG$label7Hint = (short) (VFLG$label7Hint & ~clearBits | setBits);
            case -22:
                return VFLG$label8Resource = (short) (VFLG$label8Resource & ~clearBits | setBits);
            case -21:
                return VFLG$allInKey = (short) (VFLG$allInKey & ~clearBits | setBits);
            case -20:
                return VFLG$allInText = (short) (VFLG$allInText & ~clearBits | setBits);
            case -19:
                return VFLG$buttonText = (short) (VFLG$buttonText & ~clearBits | setBits);
            case -18:
                return VFLG$alternateCheckContext = (short) (VFLG$alternateCheckContext & ~clearBits | setBits);
            case -17:
                return VFLG$alternateCheckKey = (short) (VFLG$alternateCheckKey & ~clearBits | setBits);
            case -16:
                return VFLG$alternateCheckText = (short) (VFLG$alternateCheckText & ~clearBits | setBits);
            case -15:
                return VFLG$alternateCallContext = (short) (VFLG$alternateCallContext & ~clearBits | setBits);
            case -14:
                return VFLG$alternateCallKey = (short) (VFLG$alternateCallKey & ~clearBits | setBits);
            case -13:
                return VFLG$alternateCallText = (short) (VFLG$alternateCallText & ~clearBits | setBits);
            case -12:
                return VFLG$alternateAllInContext = (short) (VFLG$alternateAllInContext & ~clearBits | setBits);
            case -11:
                return VFLG$alternateAllInKey = (short) (VFLG$alternateAllInKey & ~clearBits | setBits);
            case -10:
                return VFLG$alternateAllInText = (short) (VFLG$alternateAllInText & ~clearBits | setBits);
            case -9:
                return VFLG$alternateButtonText = (short) (VFLG$alternateButtonText & ~clearBits | setBits);
            case -8:
                return VFLG$active = (short) (VFLG$active & ~clearBits | setBits);
            case -7:
                return VFLG$playerActionsContext = (short) (VFLG$playerActionsContext & ~clearBits | setBits);
            case -6:
                return VFLG$playerActionsKey = (short) (VFLG$playerActionsKey & ~clearBits | setBits);
            case -5:
                return VFLG$playerActionsText = (short) (VFLG$playerActionsText & ~clearBits | setBits);
            case -4:
                return VFLG$autoActionsContext = (short) (VFLG$autoActionsContext & ~clearBits | setBits);
            case -3:
                return VFLG$autoActionsKey = (short) (VFLG$autoActionsKey & ~clearBits | setBits);
            case -2:
                return VFLG$autoActionsText = (short) (VFLG$autoActionsText & ~clearBits | setBits);
            case -1:
                return VFLG$title = (short) (VFLG$title & ~clearBits | setBits);
            // Numbers outside the own range belong to Panel's variables and are handled there.
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Two-phase construction: the boolean constructor only allocates and fixes the static offsets,
     * and initialize$(true) then runs the runtime's variable initialization.
     */
    public ControlsLayer() {
        this(false);
        initialize$(true);
    }

    public ControlsLayer(boolean dummy) {
        super(dummy);
        VCNT$();
        // The -1 sentinel makes the offset computation run once per class, on the first instance;
        // later instances reuse the stored counts.
        if (ControlsLayer.depCount == -1) {
            int count = Panel.DCNT$() + 2;
            ControlsLayer.depCount = count;
            firstDepIndex = count - 2;
            secondDepIndex = count - 1;
        }
        if (ControlsLayer.funcBase == -1) {
            ControlsLayer.funcBase = Panel.FCNT$();
        }
    }

    /**
     * Builds the scene tree, so actionControls, automaticControls, playersBalloons and both
     * message panels must already hold their nodes when it runs.
     */
    @Override
    public final void userInit$() {
        super.userInit$();
        Stack stack;
        (stack = new Stack(true)).initVars$();
        ObjectArraySequence sequence;
        (sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo())).add(actionControls);
        sequence.add(automaticControls);
        // The content variable's flags are fully replaced before the loop that gives the stack its
        // values.
        stack.varChangeBits$(Container.VOFF$content, -1, 136);
        int varCount = stack.count$();
        int contentOffset = Container.VOFF$content;
        // Each of the stack's variables is touched once: content receives the two-node sequence,
        // every other variable takes its default, and only then does complete$ finish the object.
        for (int varNum = 0; varNum < varCount; varNum++) {
            stack.varChangeBits$(varNum, 0, 8);
            if (varNum == contentOffset) {
                Sequences.set(stack, Container.VOFF$content, (Sequence) sequence);
            } else {
                stack.applyDefaults$(varNum);
            }
        }
        stack.complete$();
        // Inserted rather than set, so the stack is added after whatever content playerActionPanel
        // already holds.
        if (playerActionPanel != null) {
            Sequences.insert(playerActionPanel, Container.VOFF$content, stack);
        }
        ObjectArraySequence content;
        (content = new ObjectArraySequence(3, TypeInfo.getTypeInfo())).add(playersBalloons);
        content.add(playerActionPanel);
        content.add(waitForReadyPanel);
        Sequences.set(this, Container.VOFF$content, (Sequence) content);
        // An indexed function reference into this class's function table; it depends on funcBase
        // having been set by the constructor.
        Function0 readyAction = new Function0(this, funcBase + 5);
        if (readyButton != null) {
            readyButton.set$action(readyAction);
        }
    }

    // maps a slider position to a bet on a logarithmic scale
    @ScriptPrivate
    public final int betFromSlider(int value) {
        PokerContract contract = state != null ? (PokerContract) (Object) state.contract : null;
        // Exponential curve over the range between the smallest legal bet and the whole account,
        // scaled by initAccount. Position 0 gives minimalBet + amountToCall and position
        // initAccount gives playerAccount. For example, with minimalBet 10, amountToCall 20,
        // playerAccount 1030, initAccount 1000 and position 500, (e^1.5 - 1)/(e^3 - 1) is about
        // 0.1824, so 30 + 1000 * 0.1824 rounds to 212. Low positions move the bet slowly and high
        // ones quickly.
        return (int) Math.round(minimalBet + amountToCall + (playerAccount - minimalBet - amountToCall)
                * (Math.exp(value / (contract != null ? contract.initAccount : 0.0F) * 3.0F) - 1.0) / (Math.exp(3.0) - 1.0));
    }

    //inverse betFromSlider
    @ScriptPrivate
    private int sliderFromBet(int bet) {
        // Undoes the exponential step by mapping the bet's share of the range back to e^(3t). With
        // the numbers above, bet 212 gives 182/1000 * 19.0855 + 1, about 4.4736.
        double scaled = (0.0F + bet - minimalBet - amountToCall) / (playerAccount - minimalBet - amountToCall) * (Math.exp(3.0) - 1.0) + 1.0;
        PokerContract contract = state != null ? (PokerContract) (Object) state.contract : null;
        // Log over 3 recovers t, which is scaled back to slider units: 4.4736 gives about 0.4994,
        // so position 499, one below the starting 500 because both directions round.
        return (int) Math.round(Math.log(scaled) / 3.0 * (contract != null ? contract.initAccount : 0.0));
    }

    /**
     * Always returns null, so no transition is handed back; a null event reads as code 0 and
     * matches no branch.
     */
    @Public
    public final Transition onEvent(PokerGUISupport.Event event) {
        // Code 1 drops every automatic choice, including the auto-round checkbox.
        if ((event != null ? event.event : 0) == 1) {
            clearAutoActionSelection();
        } else if ((event != null ? event.event : 0) == 3) {
            // Hides the action panel only when the event's player is the local one given by
            // state.mode.
            if ((event != null ? event.player : 0) == (state != null ? state.mode : 0) && playerActionPanel != null) {
                playerActionPanel.fadeOut();
            }
        } else if ((event != null ? event.event : 0) == 4) {
            // Looks up the event's player in state.players; the panel is hidden when that is the
            // local player and the account has reached zero.
            PokerSMSupport.PlayerRecord playerRec = (state != null ? state.players : null)[event != null ? event.player : 0];
            if ((event != null ? event.player : 0) == (state != null ? state.mode : 0)
                    && (playerRec != null ? playerRec.account : 0) == 0 && playerActionPanel != null) {
                playerActionPanel.fadeOut();
            }
        } else if (((event != null ? event.event : 0) == 7 || (event != null ? event.event : 0) == 9) && playerActionPanel != null) {
            playerActionPanel.fadeOut();
        }
        return null;
    }

    /**
     * Deselects every toggle one by one, clears the group's selected toggle, then unchecks
     * autoRoundCheck; returns what set$selected returns, or false when there is no checkbox.
     */
    @ScriptPrivate
    private boolean clearAutoActionSelection() {
        // A missing group is treated as an empty sequence, so the loop does nothing.
        Sequence toggles = autoActionToggleGroup != null ? autoActionToggleGroup.get$toggles() : (Sequence) TypeInfo.getTypeInfo().emptySequence;
        int size = Sequences.size(toggles);
        for (int i = 0; i < size; i++) {
            Toggle$Mixin toggle;
            if ((toggle = (Toggle$Mixin) toggles.get(i)) != null) {
                toggle.set$selected(false);
            }
        }
        if (autoActionToggleGroup != null) {
            autoActionToggleGroup.set$selectedToggle(null);
        }
        if (autoRoundCheck != null) {
            return autoRoundCheck.set$selected(false);
        }
        return false;
    }

    /**
     * updates ui controls according to state
     * should be called every time any state changes
     */
    @Public
    public final void updateFromState(PokerStateMachine machine) {
        // The machine is stored first because isPlayerInGame, getPlayerRecord and the later ready
        // checks read the stored state, not the parameter.
        setState(machine);
        // With no machine, or with lastEvent 0, control falls to the end, which clears automatic
        // choices and hides both panels.
        if (machine != null && (machine != null ? machine.lastEvent : 0) != 0) {
            // Betting controls are only considered while the local player is in the game and the
            // round is still open; otherwise the action panel is hidden.
            if (isPlayerInGame() && (machine == null || !machine.isRoundClosed())) {
                PokerSMSupport.PlayerRecord cardsOwner;
                List cards;
                // True when the local player's record holds at least one card; a null record or
                // null card list counts as no cards.
                boolean cardsDealt = ((cards = (cardsOwner = (machine != null ? machine.players : null)[machine != null ? machine.mode : 0])
                        != null ? cardsOwner.cards : null) != null ? cards.size() : 0) > 0;
                PokerSMSupport.PlayerRecord player = (machine != null ? machine.players : null)[machine != null
                        ? machine.mode : 0];
                PokerSMSupport.PlayerRecord playerState = (machine != null ? machine.players : null)[machine != null
                        ? machine.mode : 0];
                //sanity check
                if (cardsDealt && (player != null ? player.account : 0) > 0
                        && Checks.equals(playerState != null ? playerState.state : null, PokerSMSupport.PlayerRecord.State.call)) {
                    //update amount to call
                    List table = machine != null ? machine.table : null;
                    // Doubles the minimum once the table list holds four or more entries: a
                    // machine minimalBet of 10 gives 10 with three entries and 20 with four.
                    setMinimalBet((table != null ? table.size() : 0) < 4 ? machine != null ? machine.minimalBet : 0
                            : (machine != null ? machine.minimalBet : 0) << 1);
                    PokerSMSupport.PlayerRecord current = (machine != null ? machine.players : null)[machine != null
                            ? machine.mode : 0];
                    setPlayerAccount(current != null ? current.account : 0);
                    // The previous amount is kept so a change can be detected after it is
                    // recomputed.
                    int oldAmountToCall = this.amountToCall;
                    PokerBanks banks = machine != null ? machine.banks : null;
                    int mode = machine != null ? machine.mode : 0;
                    setAmountToCall(banks != null ? banks.getAmountToCall(mode) : 0);
                    Node autoActionSelection;
                    // A preselected call is dropped when the amount to call changes, so it never
                    // fires for a different sum from the one shown when it was chosen.
                    if (oldAmountToCall != this.amountToCall && Checks.equals((autoActionSelection = (Node) (autoActionToggleGroup != null
                            ? autoActionToggleGroup.get$selectedToggle() : null)) != null ? autoActionSelection.get$id() : "", "tb_call")) {
                        clearAutoActionSelection();
                    }
                    //update slider state
                    PokerContract contract;
                    float maxValue = (contract = machine != null ? (PokerContract) (Object) machine.contract : null) != null
                            ? contract.initAccount : 0.0F;
                    if (betSlider != null) {
                        betSlider.set$value(maxValue);
                    }
                    // With something to call, the slider starts at the current bet plus the amount
                    // to call; otherwise it starts at minimalBet + amountToCall, which is
                    // minimalBet when nothing is owed.
                    if (this.amountToCall > 0) {
                        float value = sliderFromBet((machine != null ? machine.getCurrentBet() : 0) + this.amountToCall);
                        if (betSlider != null) {
                            betSlider.set$value(value);
                        }
                    } else {
                        float value = sliderFromBet(minimalBet + this.amountToCall);
                        if (betSlider != null) {
                            betSlider.set$value(value);
                        }
                    }
                    // The manual buttons are shown only on the local player's own turn while the
                    // machine waits for a decision; at any other time the automatic toggles show
                    // instead.
                    if ((machine != null ? machine.mode : 0) == (machine != null ? machine.player : 0)
                            && machine != null && machine.isWaitingDecision()) {
                        setActionControlsVisible(true);
                        Node selectedModeToggle;
                        // The selected toggle is captured before any clearing, so the choice still
                        // dispatches after the selection has been wiped.
                        if ((selectedModeToggle = (Node) (autoActionToggleGroup != null ? autoActionToggleGroup.get$selectedToggle() : null)) != null) {
                            setActionControlsVisible(false);
                            // Without autoRoundCheck the choice is one-shot and is cleared now;
                            // with it checked the toggle stays selected for later turns until
                            // something clears it.
                            if (autoRoundCheck == null || !autoRoundCheck.get$selected()) {
                                clearAutoActionSelection();
                            }
                            //select call
                            if (Checks.equals(selectedModeToggle != null ? selectedModeToggle.get$id() : "", "tb_call")) {
                                if (onCallAction != null) {
                                    onCallAction.invoke$(null, null, null);
                                }
                            //select check fold
                            } else if (Checks.equals(selectedModeToggle != null ? selectedModeToggle.get$id() : "", "tb_checkfold")) {
                                // Check-fold folds only when there is something to call and
                                // otherwise runs the call action.
                                if (this.amountToCall > 0) {
                                    if (onFoldAction != null) {
                                        onFoldAction.invoke$(null, null, null);
                                    }
                                } else if (onCallAction != null) {
                                    onCallAction.invoke$(null, null, null);
                                }
                            } else if (Checks.equals(selectedModeToggle != null ? selectedModeToggle.get$id() : "", "tb_fold") && onFoldAction != null) {
                                onFoldAction.invoke$(null, null, null);
                            }
                        }
                    } else {
                        setActionControlsVisible(false);
                    }
                    // Fade-in happens whether or not it is the player's turn, so the panel stays
                    // visible while showing the automatic toggles.
                    if (playerActionPanel != null) {
                        playerActionPanel.fadeIn();
                    }
                } else if (playerActionPanel != null) {
                    playerActionPanel.fadeOut();
                }
            } else if (playerActionPanel != null) {
                playerActionPanel.fadeOut();
            }
            // When SoundManager reports disabled, the ready panel is hidden and the ready checks
            // below are skipped.
            if (!SoundManager.isEnabled()) {
                if (waitForReadyPanel != null) {
                    waitForReadyPanel.fadeOut();
                }
                return;
            }
            // After the round closes, the ready panel shows until the local record is marked
            // ready, and then fades out.
            if (isPlayerInGame() && state != null && state.isRoundClosed()) {
                PokerSMSupport.PlayerRecord playerRecord;
                if ((playerRecord = getPlayerRecord()) != null && playerRecord.ready) {
                    if (waitForReadyPanel != null) {
                        waitForReadyPanel.fadeOut();
                    }
                } else if (waitForReadyPanel != null) {
                    waitForReadyPanel.fadeIn();
                    return;
                }
                return;
            }
            if (waitForReadyPanel != null) {
                waitForReadyPanel.fadeOut();
            }
            return;
        }
        // Reached only when there is no machine or lastEvent is 0.
        clearAutoActionSelection();
        if (waitForReadyPanel != null) {
            waitForReadyPanel.fadeOut();
        }
        if (playerActionPanel != null) {
            playerActionPanel.fadeOut();
        }
    }

    /**
     * Keeps the two stacked groups exclusive: when both exist, exactly one of actionControls and
     * automaticControls is visible after each call.
     */
    @ScriptPrivate
    private void setActionControlsVisible(boolean visible) {
        if (actionControls != null) {
            actionControls.set$visible(visible);
        }
        boolean autoVisible = !visible;
        if (automaticControls != null) {
            automaticControls.set$visible(autoVisible);
        }
    }

    @ScriptPrivate
    private boolean isPlayerInGame() {
        // state.mode is used as the local player's index; only values 0 through 99 are accepted,
        // and any other value returns false without touching players.
        if (state != null && (state != null ? state.mode : 0) >= 0 && (state != null ? state.mode : 0) < 100) {
            PokerSMSupport.PlayerRecord playerRecord = getPlayerRecord();
            // Also requires the game not to be over and the record's state not to be out; a null
            // record passes this last test.
            if (state != null && (state != null ? state.mode : 0) >= 0 && (state != null ? state.mode : 0) < 100
                    && (state == null || !state.isGameOver())
                    && !Checks.equals(playerRecord != null ? playerRecord.state : null, PokerSMSupport.PlayerRecord.State.out)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Indexes state.players by state.mode with no range check, so callers must first confirm mode
     * is a valid index, as isPlayerInGame does.
     */
    @ScriptPrivate
    private PokerSMSupport.PlayerRecord getPlayerRecord() {
        return (state != null ? state.players : null)[state != null ? state.mode : 0];
    }

    /**
     * Built on the first call and stored in a static field, so later calls return the same array;
     * the HBox, Button and VBox getters below follow the same pattern.
     */
    private static short[] getLayoutInfoInitMap() {
        if (layoutInfoInitMap == null) {
            return layoutInfoInitMap = FXBase.makeInitMap$(LayoutInfo.VCNT$(),
                    new int[]{LayoutInfo.VOFF$width, LayoutInfo.VOFF$height, LayoutInfo.VOFF$vfill,
                    LayoutInfo.VOFF$hfill, LayoutInfo.VOFF$vpos, LayoutInfo.VOFF$hpos});
        }
        return layoutInfoInitMap;
    }

    private static short[] getHBoxInitMap() {
        if (hBoxInitMap == null) {
            return hBoxInitMap = FXBase.makeInitMap$(HBox.VCNT$(),
                    new int[]{HBox.VOFF$spacing, HBox.VOFF$nodeVPos, HBox.VOFF$content});
        }
        return hBoxInitMap;
    }

    private static short[] getButtonInitMap() {
        if (buttonInitMap == null) {
            return buttonInitMap = FXBase.makeInitMap$(Button.VCNT$(),
                    new int[]{Button.VOFF$layoutInfo, Button.VOFF$text, Button.VOFF$action, Button.VOFF$styleClass});
        }
        return buttonInitMap;
    }

    private static short[] getVBoxInitMap() {
        if (vBoxInitMap == null) {
            return vBoxInitMap = FXBase.makeInitMap$(VBox.VCNT$(),
                    new int[]{VBox.VOFF$translateX, VBox.VOFF$translateY, VBox.VOFF$spacing, VBox.VOFF$content});
        }
        return vBoxInitMap;
    }
}
