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
package poker;

import base.game.poker.PokerBanks;
import base.game.poker.PokerContract;
import base.game.poker.PokerGUISupport;
import base.game.poker.PokerSMSupport;
import base.game.poker.PokerStateMachine;
import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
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

import java.util.List;

import javafx.animation.transition.Transition;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Slider;
import javafx.scene.control.Toggle$Mixin;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.Container;
import javafx.scene.layout.HBox;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.layout.Stack;
import javafx.scene.layout.VBox;

@Public
public final class ControlsLayer extends Panel implements FXObject {
    /**
     * Index one past this class's last own variable; varChangeBits$ treats the 64 numbers just
     * below it as its own. Starts at -1.
     */
    private static int varCountBase = -1;
    public static int firstVarOffset;
    public static int secondVarOffset;
    public static int thirdVarOffset;
    /**
     * One flag word per own variable, varFlags0 through varFlags63, in the same order as the
     * variable numbers; varChangeBits$ is the only code here that edits them.
     */
    private short varFlags0 = 1;
    private short varFlags1 = 1;
    private short varFlags2 = 1;
    private short varFlags3 = 1;
    private short varFlags4 = 1;
    private short varFlags5 = 1;
    private short varFlags6 = 1;
    private short varFlags7 = 1;
    private short varFlags8 = 1;
    private short varFlags9 = 1;
    private short varFlags10 = 513;
    private short varFlags11 = 1;
    private short varFlags12 = 1;
    private short varFlags13 = 513;
    private short varFlags14 = 1;
    private short varFlags15 = 513;
    private short varFlags16 = 513;
    private short varFlags17 = 513;
    private short varFlags18 = 513;
    private short varFlags19 = 513;
    private short varFlags20 = 781;
    private short varFlags21 = 781;
    private short varFlags22 = 781;
    private short varFlags23 = 781;
    private short varFlags24 = 781;
    private short varFlags25 = 781;
    private short varFlags26 = 781;
    private short varFlags27 = 781;
    private short varFlags28 = 781;
    private short varFlags29 = 781;
    private short varFlags30 = 781;
    private short varFlags31 = 781;
    private short varFlags32 = 781;
    private short varFlags33 = 781;
    private short varFlags34 = 781;
    private short varFlags35 = 781;
    private short varFlags36 = 781;
    private short varFlags37 = 781;
    private short varFlags38 = 781;
    private short varFlags39 = 781;
    private short varFlags40 = 781;
    private short varFlags41 = 781;
    private short varFlags42 = 781;
    private short varFlags43 = 781;
    private short varFlags44 = 781;
    private short varFlags45 = 781;
    private short varFlags46 = 781;
    private short varFlags47 = 781;
    private short varFlags48 = 781;
    private short varFlags49 = 781;
    private short varFlags50 = 781;
    private short varFlags51 = 781;
    private short varFlags52 = 781;
    private short varFlags53 = 781;
    private short varFlags54 = 781;
    private short varFlags55 = 781;
    private short varFlags56 = 781;
    private short varFlags57 = 781;
    private short varFlags58 = 781;
    private short varFlags59 = 781;
    private short varFlags60 = 781;
    private short varFlags61 = 781;
    private short varFlags62 = 781;
    private short varFlags63 = 781;
    /**
     * Callback run with no arguments when an automatic call, or a check-fold with nothing owed,
     * fires in updateFromState; a null value skips the action.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onCallAction")
    private Function0<Void> onCallAction;
    /**
     * Callback run when an automatic fold, or a check-fold facing an amount to call, fires; a null
     * value skips it.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onFoldAction")
    private Function0<Void> onFoldAction;
    /**
     * Added first to this panel's content, so it lies beneath the action and ready panels in
     * drawing order.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("playersBalloons")
    private Node playersBalloons;
    /**
     * minimalBet, amountToCall and playerAccount are copied from the machine in updateFromState
     * and feed the slider mapping; they keep their last values whenever the sanity check there
     * fails.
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
     * Last machine passed to updateFromState; onEvent, isPlayerInGame and getPlayerRecord read it,
     * so they see that machine until the next update.
     */
    @ScriptPrivate
    @SourceName("state")
    private PokerStateMachine state;
    /**
     * Its value is in slider units, where the contract's initAccount corresponds to the whole
     * player account; updateFromState writes it through sliderFromBet.
     */
    @Def
    @ScriptPrivate
    @SourceName("betSlider")
    private Slider betSlider;
    @Def
    @ScriptPrivate
    @SourceName("autoRoundCheck")
    private CheckBox autoRoundCheck;
    @Def
    @ScriptPrivate
    @SourceName("actionControls")
    private Node actionControls;
    /**
     * Holds toggles identified by the ids tb_call, tb_checkfold and tb_fold; a selected toggle is
     * an automatic decision carried out when the local player's turn arrives.
     */
    @Def
    @ScriptPrivate
    @SourceName("autoActionToggleGroup")
    private ToggleGroup autoActionToggleGroup;
    @Def
    @ScriptPrivate
    @SourceName("automaticControls")
    private VBox automaticControls;
    //contains controls for the active human player, i.e. playerIndex == mode
    @Def
    @ScriptPrivate
    @SourceName("playerActionPanel")
    private MessagePanel playerActionPanel;
    /**
     * Gets its action in userInit$ from an indexed function reference built on funcBase.
     */
    @Def
    @ScriptPrivate
    @SourceName("readyButton")
    private Button readyButton;
    /**
     * Faded in only when SoundManager reports enabled, the local player is in the game, the round
     * is closed and the player's record is not marked ready.
     */
    @Def
    @ScriptPrivate
    @SourceName("waitForReadyPanel")
    private MessagePanel waitForReadyPanel;
    @ScriptPrivate
    @SourceName("$height$ol$2")
    private float $height$ol$2;
    @ScriptPrivate
    @SourceName("_$h2")
    private IResourceContext _$h2;
    @ScriptPrivate
    @SourceName("_$j2")
    private String _$j2 = "";
    @ScriptPrivate
    @SourceName("_$n2")
    private IResourceContext _$n2;
    @ScriptPrivate
    @SourceName("_$q2")
    private IResourceContext _$q2;
    @ScriptPrivate
    @SourceName("$active$ol$8")
    private boolean $active$ol$8;
    /**
     * Number of dependency slots, two more than Panel's; computed once by the first constructor
     * call, with firstDepIndex and secondDepIndex naming the last two.
     */
    private static int depCount = -1;
    private static int firstDepIndex;
    private static int secondDepIndex;
    /**
     * Offset of this class's functions in the shared function numbering, taken once from
     * Panel.FCNT$; userInit$ builds the ready action as funcBase + 5.
     */
    private static int funcBase = -1;
    /**
     * Cached init maps, each built on first use by its getter and reused for every later instance.
     */
    private static short[] layoutInfoInitMap;
    private static short[] hBoxInitMap;
    private static short[] buttonInitMap;
    private static short[] vBoxInitMap;

    // updates the flag bits of this class's own vars; all other vars belong to Panel
    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        // Own variables occupy the 64 numbers just below varCountBase, so the difference lands in
        // -64..-1 and picks a flag word. With varCountBase 100, variable 36 gives -64 and edits
        // varFlags0, and variable 99 gives -1 and edits varFlags63.
        switch (varNum - varCountBase) {
            case -64:
                // Clears first, then sets, so a bit present in both masks ends up set; the result
                // is narrowed to 16 bits and returned as the new flag word.
                return varFlags0 = (short) (varFlags0 & ~clearBits | setBits);
            case -63:
                return varFlags1 = (short) (varFlags1 & ~clearBits | setBits);
            case -62:
                return varFlags2 = (short) (varFlags2 & ~clearBits | setBits);
            case -61:
                return varFlags3 = (short) (varFlags3 & ~clearBits | setBits);
            case -60:
                return varFlags4 = (short) (varFlags4 & ~clearBits | setBits);
            case -59:
                return varFlags5 = (short) (varFlags5 & ~clearBits | setBits);
            case -58:
                return varFlags6 = (short) (varFlags6 & ~clearBits | setBits);
            case -57:
                return varFlags7 = (short) (varFlags7 & ~clearBits | setBits);
            case -56:
                return varFlags8 = (short) (varFlags8 & ~clearBits | setBits);
            case -55:
                return varFlags9 = (short) (varFlags9 & ~clearBits | setBits);
            case -54:
                return varFlags10 = (short) (varFlags10 & ~clearBits | setBits);
            case -53:
                return varFlags11 = (short) (varFlags11 & ~clearBits | setBits);
            case -52:
                return varFlags12 = (short) (varFlags12 & ~clearBits | setBits);
            case -51:
                return varFlags13 = (short) (varFlags13 & ~clearBits | setBits);
            case -50:
                return varFlags14 = (short) (varFlags14 & ~clearBits | setBits);
            case -49:
                return varFlags15 = (short) (varFlags15 & ~clearBits | setBits);
            case -48:
                return varFlags16 = (short) (varFlags16 & ~clearBits | setBits);
            case -47:
                return varFlags17 = (short) (varFlags17 & ~clearBits | setBits);
            case -46:
                return varFlags18 = (short) (varFlags18 & ~clearBits | setBits);
            case -45:
                return varFlags19 = (short) (varFlags19 & ~clearBits | setBits);
            case -44:
                return varFlags20 = (short) (varFlags20 & ~clearBits | setBits);
            case -43:
                return varFlags21 = (short) (varFlags21 & ~clearBits | setBits);
            case -42:
                return varFlags22 = (short) (varFlags22 & ~clearBits | setBits);
            case -41:
                return varFlags23 = (short) (varFlags23 & ~clearBits | setBits);
            case -40:
                return varFlags24 = (short) (varFlags24 & ~clearBits | setBits);
            case -39:
                return varFlags25 = (short) (varFlags25 & ~clearBits | setBits);
            case -38:
                return varFlags26 = (short) (varFlags26 & ~clearBits | setBits);
            case -37:
                return varFlags27 = (short) (varFlags27 & ~clearBits | setBits);
            case -36:
                return varFlags28 = (short) (varFlags28 & ~clearBits | setBits);
            case -35:
                return varFlags29 = (short) (varFlags29 & ~clearBits | setBits);
            case -34:
                return varFlags30 = (short) (varFlags30 & ~clearBits | setBits);
            case -33:
                return varFlags31 = (short) (varFlags31 & ~clearBits | setBits);
            case -32:
                return varFlags32 = (short) (varFlags32 & ~clearBits | setBits);
            case -31:
                return varFlags33 = (short) (varFlags33 & ~clearBits | setBits);
            case -30:
                return varFlags34 = (short) (varFlags34 & ~clearBits | setBits);
            case -29:
                return varFlags35 = (short) (varFlags35 & ~clearBits | setBits);
            case -28:
                return varFlags36 = (short) (varFlags36 & ~clearBits | setBits);
            case -27:
                return varFlags37 = (short) (varFlags37 & ~clearBits | setBits);
            case -26:
                return varFlags38 = (short) (varFlags38 & ~clearBits | setBits);
            case -25:
                return varFlags39 = (short) (varFlags39 & ~clearBits | setBits);
            case -24:
                return varFlags40 = (short) (varFlags40 & ~clearBits | setBits);
            case -23:
                return varFlags41 = (short) (varFlags41 & ~clearBits | setBits);
            case -22:
                return varFlags42 = (short) (varFlags42 & ~clearBits | setBits);
            case -21:
                return varFlags43 = (short) (varFlags43 & ~clearBits | setBits);
            case -20:
                return varFlags44 = (short) (varFlags44 & ~clearBits | setBits);
            case -19:
                return varFlags45 = (short) (varFlags45 & ~clearBits | setBits);
            case -18:
                return varFlags46 = (short) (varFlags46 & ~clearBits | setBits);
            case -17:
                return varFlags47 = (short) (varFlags47 & ~clearBits | setBits);
            case -16:
                return varFlags48 = (short) (varFlags48 & ~clearBits | setBits);
            case -15:
                return varFlags49 = (short) (varFlags49 & ~clearBits | setBits);
            case -14:
                return varFlags50 = (short) (varFlags50 & ~clearBits | setBits);
            case -13:
                return varFlags51 = (short) (varFlags51 & ~clearBits | setBits);
            case -12:
                return varFlags52 = (short) (varFlags52 & ~clearBits | setBits);
            case -11:
                return varFlags53 = (short) (varFlags53 & ~clearBits | setBits);
            case -10:
                return varFlags54 = (short) (varFlags54 & ~clearBits | setBits);
            case -9:
                return varFlags55 = (short) (varFlags55 & ~clearBits | setBits);
            case -8:
                return varFlags56 = (short) (varFlags56 & ~clearBits | setBits);
            case -7:
                return varFlags57 = (short) (varFlags57 & ~clearBits | setBits);
            case -6:
                return varFlags58 = (short) (varFlags58 & ~clearBits | setBits);
            case -5:
                return varFlags59 = (short) (varFlags59 & ~clearBits | setBits);
            case -4:
                return varFlags60 = (short) (varFlags60 & ~clearBits | setBits);
            case -3:
                return varFlags61 = (short) (varFlags61 & ~clearBits | setBits);
            case -2:
                return varFlags62 = (short) (varFlags62 & ~clearBits | setBits);
            case -1:
                return varFlags63 = (short) (varFlags63 & ~clearBits | setBits);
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
        initScript();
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

    /**
     * Holder type with no variables of its own; its constructor only passes false to FXBase.
     */
    @Static
    @Public
    public static final class StaticVars extends FXBase implements FXObject {
        public StaticVars() {
            super(false);
        }
    }
}
