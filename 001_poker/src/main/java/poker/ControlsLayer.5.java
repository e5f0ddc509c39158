/*
 * ControlsLayer is a panel that turns player input into betting callbacks and exposes its state to
 * the JavaFX runtime through numbered indices. invoke$ runs six numbered handlers: two that react
 * to typed amounts, three that hide the action controls and then fire the bet, call or fold
 * callback, and one that closes the ready prompt and fires the ready callback. betValue,
 * minimalBet and playerAccount are the state these handlers share: a typed amount is checked
 * against them, and the amount bet is capped by them. get$, set$ and invalidate$ look up a
 * variable by subtracting varCount from its index. update$ handles changes to the shared resources
 * and to actionControls, which initVars$ sets up by registering with Resources.current.
 */
package poker;
import base.game.poker.PokerContract;
import base.game.poker.PokerStateMachine;
import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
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

/**
 * Panel with the betting controls, the automatic-play options and the ready button.
 */
@Public
public final class ControlsLayer extends Panel implements FXObject {
    /**
     * Every variable switch below subtracts this value from the incoming index. This class's own
     * variables therefore sit at varCount - 64 through varCount - 1, and any other index is passed
     * on to the superclass.
     */
    private static int varCount = -1;
    /**
     * These offset fields hold the indices passed to notifyDependents$ when a variable is
     * invalidated. For example, case -41 of invalidate$ notifies dependents under
     * offsetHeightOverride2.
     */
    public static int offsetOnBetAction;
    public static int offsetOnCallAction;
    public static int offsetOnFoldAction;
    public static int offsetOnReadyAction;
    private static int offsetMinimalBet;
    private static int offsetAmountToCall;
    private static int offsetPlayerAccount;
    private static int offsetState;
    private static int offsetActionControls;
    private static int offsetContract;
    public static int offsetMaxOverride0;
    public static int offsetVisibleOverride1;
    public static int offsetHeightOverride2;
    private static int offsetRes1Context;
    private static int offsetRes1Key;
    private static int offsetRes1Value;
    private static int offsetRes2Context;
    private static int offsetRes2Key;
    private static int offsetRes2Value;
    private static int offsetRes3Context;
    private static int offsetRes3Key;
    public static int offsetVisibleOverride5;
    private static int offsetRes4Context;
    private static int offsetRes4Value;
    private static int offsetRes5Value;
    private static int offsetRes6Context;
    private static int offsetRes6Value;
    public static int offsetComposedText1;
    private static int offsetRes7Key;
    public static int offsetComposedText2;
    public static int offsetExtraVisible;
    public static int offsetComposedText3;
    /**
     * Each of these is a per-variable flags word. invalidate$ compares its low three bits against
     * the phase bits and rewrites them from the phase, so each variable needs its own word.
     */
    private short flagsOnBetAction = 1;
    private short flagsOnCallAction = 1;
    private short flagsOnFoldAction = 1;
    private short flagsOnReadyAction = 1;
    private short flagsPlayersBalloons = 1;
    private short flagsMinimalBet = 1;
    private short flagsAmountToCall = 1;
    private short flagsPlayerAccount = 1;
    private short flagsState = 1;
    private short flagsBetValue = 1;
    private short flagsBetSlider = 513;
    /**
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
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onCallAction")
    private Function0<Void> onCallAction;
    /**
     * Handler 4 calls this after hiding the action controls, in the same way as the call callback.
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
    @PublicInitable
    @ScriptPrivate
    @SourceName("playersBalloons")
    private Node playersBalloons;
    /**
     * This is the inclusive lower bound that handler 1 applies to a typed amount before accepting
     * it as the bet value.
     */
    @ScriptPrivate
    @SourceName("minimalBet")
    private int minimalBet;
    @ScriptPrivate
    @SourceName("amountToCall")
    private int amountToCall;
    /**
     * This is the inclusive upper bound for a typed amount in handler 1. Handler 2 also uses it as
     * the cap on what is passed to onBetAction.
     */
    @ScriptPrivate
    @SourceName("playerAccount")
    private int playerAccount;
    @ScriptPrivate
    @SourceName("state")
    private PokerStateMachine state;
    /**
     * This is the current bet. Handler 1 sets it from valid typed input through setBetValue.
     * Handler 0 compares typed text against it, and handler 2 sends it, capped at the account, to
     * onBetAction.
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
    /**
     * Handler 0 fires this button's action when the typed text parses to exactly betValue. This
     * lets the text path and the button share one action.
     */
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
    /**
     * Handler 5 closes this panel before it calls onReadyAction. If the panel is null, the close
     * is skipped and the callback still runs.
     */
    @Def
    @ScriptPrivate
    @SourceName("waitForReadyPanel")
    private MessagePanel waitForReadyPanel;
    /**
     * get$ reads this value through getContract, while set$ writes the field directly under index
     * -44.
     */
    @ScriptPrivate
    @SourceName("_$a2")
    private PokerContract contract;
    /**
     * The override fields from here to visibleOverride5 follow the same split as the contract.
     * get$ reads each one through its getter, and set$ stores the converted value straight into
     * the field.
     */
    @ScriptPrivate
    @SourceName("$max$ol$0")
    private float maxOverride0;
    @ScriptPrivate
    @SourceName("$visible$ol$1")
    private boolean visibleOverride1;
    @ScriptPrivate
    @SourceName("$height$ol$2")
    private float heightOverride2;
    @ScriptPrivate
    @SourceName("$visible$ol$3")
    private boolean visibleOverride3;
    /**
     * The resource fields come in triples of context, key and value. update$ invalidates every
     * context when Resources.current changes, and invalidating a key in invalidate$ also
     * invalidates its paired value.
     */
    @ScriptPrivate
    @SourceName("_$b2")
    private IResourceContext res1Context;
    @ScriptPrivate
    @SourceName("_$c2")
    private String res1Key = "";
    @ScriptPrivate
    @SourceName("_$d2")
    private String res1Value = "";
    @ScriptPrivate
    @SourceName("_$e2")
    private IResourceContext res2Context;
    @ScriptPrivate
    @SourceName("_$f2")
    private String res2Key = "";
    @ScriptPrivate
    @SourceName("_$g2")
    private String res2Value = "";
    @ScriptPrivate
    @SourceName("_$h2")
    private IResourceContext res3Context;
    @ScriptPrivate
    @SourceName("_$i2")
    private String res3Key = "";
    @ScriptPrivate
    @SourceName("_$j2")
    private String res3Value = "";
    @ScriptPrivate
    @SourceName("$text$ol$4")
    private String textOverride4 = "";
    @ScriptPrivate
    @SourceName("$visible$ol$5")
    private boolean visibleOverride5;
    @ScriptPrivate
    @SourceName("_$k2")
    private IResourceContext res4Context;
    @ScriptPrivate
    @SourceName("_$l2")
    private String res4Key = "";
    @ScriptPrivate
    @SourceName("_$m2")
    private String res4Value = "";
    @ScriptPrivate
    @SourceName("_$n2")
    private IResourceContext res5Context;
    /**
     * update$ subtracts depCount to find the dependency, depResources is the number initVars$
     * registers with Resources.current, and invoke$ subtracts functionCount to pick a handler.
     */
    private static int depCount = -1;
    private static int depResources;
    private static int functionCount = -1;

    /**
     * This nested class is a script-level holder with no members of its own. Its constructor
     * passes false to the FXBase constructor.
     */
    @Static
    @Public
    public static final class Script extends FXBase implements FXObject {
        public Script() {
            super(false);
        }
    }

    /**
     * Handler numbers are taken relative to functionCount. Offsets 0 to 5 are handled here and
     * always return null, and anything else goes to super.invoke$. arg1 carries the typed text for
     * handlers 0 and 1, and the other handlers ignore their arguments.
     */
    @Override
    public final Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        switch (number - functionCount) {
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
                setPlayerActionsVisible(false);
                if (onBetAction != null) {
                    onBetAction.invoke$(betValue < playerAccount ? betValue : playerAccount, null, null);
                }
                break;
            // The call handler uses the same order: the actions are hidden first, and then the
            // call callback runs if one is set.
            case 3:
                setPlayerActionsVisible(false);
                if (onCallAction != null) {
                    onCallAction.invoke$(null, null, null);
                }
                break;
            // The fold handler also hides the actions before invoking its callback. Like the other
            // two, it does nothing more when the callback is null.
            case 4:
                setPlayerActionsVisible(false);
                if (onFoldAction != null) {
                    onFoldAction.invoke$(null, null, null);
                }
                break;
            // The ready handler leaves the player actions alone. It only closes the waiting prompt
            // and then notifies the ready callback, each step skipped when its target is null.
            case 5:
                if (waitForReadyPanel != null) {
                    waitForReadyPanel.close();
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
     * Resources.current under depResources, which update$ recognises as relative dependency -2.
     */
    @Override
    public final void initVars$() {
        super.initVars$();
        FXBase.addDependent$(Resources.current, 0, this, depResources);
    }

    @Override
    public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
        // Dependencies are numbered relative to depCount. Each case also checks the identity of
        // the source. A case whose source does not match breaks out and returns false, while a
        // matched source returns true.
        switch (depNum - depCount) {
            case -2:
                // the shared resources changed: every resource context has to be recomputed
                if (source == Resources.current) {
                    // The same phase is passed to all eleven contexts, so each context resolves
                    // its own key and value again on the next read.
                    invalidateRes1Context(phase);
                    invalidateRes2Context(phase);
                    invalidateRes3Context(phase);
                    invalidateRes4Context(phase);
                    invalidateRes5Context(phase);
                    invalidateRes6Context(phase);
                    invalidateRes7Context(phase);
                    invalidateRes8Context(phase);
                    invalidateRes9Context(phase);
                    invalidateRes10Context(phase);
                    invalidateRes11Context(phase);
                    return true;
                }
                break;
            // When actionControls changes, only extraVisible and composedText3 are invalidated.
            // All other derived values are unaffected.
            case -1:
                if (source == actionControls) {
                    invalidateExtraVisible(phase);
                    invalidateComposedText3(phase);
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
        switch (varNum - varCount) {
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
                return getMaxOverride0();
            case -42:
                return getVisibleOverride1();
            case -41:
                return getHeightOverride2();
            case -40:
                return getVisibleOverride3();
            case -39:
                return getRes1Context();
            case -38:
                return getRes1Key();
            case -37:
                return getRes1Value();
            case -36:
                return getRes2Context();
            case -35:
                return getRes2Key();
            case -34:
                return getRes2Value();
            case -33:
                return getRes3Context();
            case -32:
                return getRes3Key();
            case -31:
                return getRes3Value();
            case -30:
                return getTextOverride4();
            case -29:
                return getVisibleOverride5();
            case -28:
                return getRes4Context();
            case -27:
                return getRes4Key();
            case -26:
                return getRes4Value();
            case -25:
                return getRes5Context();
            case -24:
                return getRes5Key();
            case -23:
                return getRes5Value();
            case -22:
                return getRes6Context();
            case -21:
                return getRes6Key();
            case -20:
                return getRes6Value();
            case -19:
                return getComposedText1();
            case -18:
                return getRes7Context();
            case -17:
                return getRes7Key();
            case -16:
                return getRes7Value();
            case -15:
                return getRes8Context();
            case -14:
                return getRes8Key();
            case -13:
                return getRes8Value();
            case -12:
                return getRes9Context();
            case -11:
                return getRes9Key();
            case -10:
                return getRes9Value();
            case -9:
                return getComposedText2();
            case -8:
                return isExtraVisible();
            case -7:
                return getRes10Context();
            case -6:
                return getRes10Key();
            case -5:
                return getRes10Value();
            case -4:
                return getRes11Context();
            case -3:
                return getRes11Key();
            case -2:
                return getRes11Value();
            case -1:
                return getComposedText3();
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
        switch (varNum - varCount) {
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
                maxOverride0 = Util.objectToFloat(value);
                return;
            case -42:
                visibleOverride1 = Util.objectToBoolean(value);
                return;
            case -41:
                heightOverride2 = Util.objectToFloat(value);
                return;
            case -40:
                visibleOverride3 = Util.objectToBoolean(value);
                return;
            case -39:
                res1Context = (IResourceContext) value;
                return;
            case -38:
                res1Key = (String) value;
                return;
            case -37:
                res1Value = (String) value;
                return;
            case -36:
                res2Context = (IResourceContext) value;
                return;
            case -35:
                res2Key = (String) value;
                return;
            case -34:
                res2Value = (String) value;
                return;
            case -33:
                res3Context = (IResourceContext) value;
                return;
            case -32:
                res3Key = (String) value;
                return;
            case -31:
                res3Value = (String) value;
                return;
            case -30:
                textOverride4 = (String) value;
                return;
            case -29:
                visibleOverride5 = Util.objectToBoolean(value);
                return;
            case -28:
                res4Context = (IResourceContext) value;
                return;
            case -27:
                res4Key = (String) value;
                return;
            case -26:
                res4Value = (String) value;
                return;
            case -25:
                res5Context = (IResourceContext) value;
                return;
            case -24:
                res5Key = (String) value;
                return;
            case -23:
                res5Value = (String) value;
                return;
            case -22:
                res6Context = (IResourceContext) value;
                return;
            case -21:
                res6Key = (String) value;
                return;
            case -20:
                res6Value = (String) value;
                return;
            case -19:
                composedText1 = (String) value;
                return;
            case -18:
                res7Context = (IResourceContext) value;
                return;
            case -17:
                res7Key = (String) value;
                return;
            case -16:
                res7Value = (String) value;
                return;
            case -15:
                res8Context = (IResourceContext) value;
                return;
            case -14:
                res8Key = (String) value;
                return;
            case -13:
                res8Value = (String) value;
                return;
            case -12:
                res9Context = (IResourceContext) value;
                return;
            case -11:
                res9Key = (String) value;
                return;
            case -10:
                res9Value = (String) value;
                return;
            case -9:
                composedText2 = (String) value;
                return;
            case -8:
                extraVisible = Util.objectToBoolean(value);
                return;
            case -7:
                res10Context = (IResourceContext) value;
                return;
            case -6:
                res10Key = (String) value;
                return;
            case -5:
                res10Value = (String) value;
                return;
            case -4:
                res11Context = (IResourceContext) value;
                return;
            case -3:
                res11Key = (String) value;
                return;
            case -2:
                res11Value = (String) value;
                return;
            case -1:
                composedText3 = (String) value;
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    /**
     * Most variables delegate to their own invalidate method. heightOverride2 and the eleven
     * resource keys are handled inline below, each with the same phase check on its flags word.
     */
    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - varCount) {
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
                invalidateAmountToCall(phase);
                return;
            case -57:
                invalidatePlayerAccount(phase);
                return;
            case -56:
                invalidateState(phase);
                return;
            case -55:
                invalidateBetValue(phase);
                return;
            // actionControls has an invalidation case even though set$ gives it no case.
            case -50:
                invalidateActionControls(phase);
                return;
            case -44:
                invalidateContract(phase);
                return;
            case -43:
                invalidateMaxOverride0(phase);
                return;
            case -42:
                invalidateVisibleOverride1(phase);
                return;
            case -41:
                {
                    // act only when the phase covers the variable's current state bits
                    int validBits = flagsHeightOverride2 & 7;
                    if ((validBits & phase) == validBits) {
                        // The low three flag bits are replaced with phase shifted right by four,
                        // and the rest of the word is kept. Worked through: with low bits 1 and
                        // phase 0x11, the check passes (1 & 0x11 == 1), the new low bits are 0x11
                        // >> 4 = 1, and dependents receive 0x11 & ~0x22 = 0x11.
                        flagsHeightOverride2 = (short) (flagsHeightOverride2 & ~7 | phase >> 4);
                        notifyDependents$(offsetHeightOverride2, phase & ~0x22);
                    }
                    return;
                }
            case -40:
                invalidateVisibleOverride3(phase);
                return;
            case -39:
                invalidateRes1Context(phase);
                return;
            case -38:
                {
                    // A resource key uses the same check. Its dependents are then notified, and
                    // its paired value is invalidated with the same reduced phase, so the value is
                    // recomputed whenever the key changes.
                    int validBits = flagsRes1Key & 7;
                    if ((validBits & phase) == validBits) {
                        // The other bits of flagsRes1Key are kept, and only the low three change.
                        flagsRes1Key = (short) (flagsRes1Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes1Key, dependentPhase);
                        // The value is invalidated after the key's own dependents are notified,
                        // and with the reduced phase rather than the incoming one.
                        invalidateRes1Value(dependentPhase);
                    }
                    return;
                }
            case -37:
                invalidateRes1Value(phase);
                return;
            case -36:
                invalidateRes2Context(phase);
                return;
            case -35:
                {
                    // This case repeats the key-then-value pattern for the second resource triple.
                    int validBits = flagsRes2Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes2Key = (short) (flagsRes2Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes2Key, dependentPhase);
                        invalidateRes2Value(dependentPhase);
                    }
                    return;
                }
            case -34:
                invalidateRes2Value(phase);
                return;
            case -33:
                invalidateRes3Context(phase);
                return;
            case -32:
                {
                    // This case repeats the pattern for the third triple.
                    int validBits = flagsRes3Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes3Key = (short) (flagsRes3Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes3Key, dependentPhase);
                        invalidateRes3Value(dependentPhase);
                    }
                    return;
                }
            case -31:
                invalidateRes3Value(phase);
                return;
            case -30:
                invalidateTextOverride4(phase);
                return;
            case -29:
                invalidateVisibleOverride5(phase);
                return;
            case -28:
                invalidateRes4Context(phase);
                return;
            case -27:
                {
                    // This case repeats the pattern for the fourth triple.
                    int validBits = flagsRes4Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes4Key = (short) (flagsRes4Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes4Key, dependentPhase);
                        invalidateRes4Value(dependentPhase);
                    }
                    return;
                }
            case -26:
                invalidateRes4Value(phase);
                return;
            case -25:
                invalidateRes5Context(phase);
                return;
            case -24:
                {
                    // This case repeats the pattern for the fifth triple.
                    int validBits = flagsRes5Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes5Key = (short) (flagsRes5Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes5Key, dependentPhase);
                        invalidateRes5Value(dependentPhase);
                    }
                    return;
                }
            case -23:
                invalidateRes5Value(phase);
                return;
            case -22:
                invalidateRes6Context(phase);
                return;
            case -21:
                {
                    // This case repeats the pattern for the sixth triple.
                    int validBits = flagsRes6Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes6Key = (short) (flagsRes6Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes6Key, dependentPhase);
                        invalidateRes6Value(dependentPhase);
                    }
                    return;
                }
            case -20:
                invalidateRes6Value(phase);
                return;
            case -19:
                invalidateComposedText1(phase);
                return;
            case -18:
                invalidateRes7Context(phase);
                return;
            case -17:
                {
                    // This case repeats the pattern for the seventh triple.
                    int validBits = flagsRes7Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes7Key = (short) (flagsRes7Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes7Key, dependentPhase);
                        invalidateRes7Value(dependentPhase);
                    }
                    return;
                }
            case -16:
                invalidateRes7Value(phase);
                return;
            case -15:
                invalidateRes8Context(phase);
                return;
            case -14:
                {
                    // This case repeats the pattern for the eighth triple.
                    int validBits = flagsRes8Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes8Key = (short) (flagsRes8Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes8Key, dependentPhase);
                        invalidateRes8Value(dependentPhase);
                    }
                    return;
                }
            case -13:
                invalidateRes8Value(phase);
                return;
            case -12:
                invalidateRes9Context(phase);
                return;
            case -11:
                {
                    // This case repeats the pattern for the ninth triple.
                    int validBits = flagsRes9Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes9Key = (short) (flagsRes9Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes9Key, dependentPhase);
                        invalidateRes9Value(dependentPhase);
                    }
                    return;
                }
            case -10:
                invalidateRes9Value(phase);
                return;
            case -9:
                invalidateComposedText2(phase);
                return;
            // extraVisible can be reached here directly, or through update$ when actionControls
            // changes.
            case -8:
                invalidateExtraVisible(phase);
                return;
            case -7:
                invalidateRes10Context(phase);
                return;
            case -6:
                {
                    // This case repeats the pattern for the tenth triple.
                    int validBits = flagsRes10Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes10Key = (short) (flagsRes10Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes10Key, dependentPhase);
                        invalidateRes10Value(dependentPhase);
                    }
                    return;
                }
            case -5:
                invalidateRes10Value(phase);
                return;
            case -4:
                invalidateRes11Context(phase);
                return;
            case -3:
                {
                    // This case repeats the pattern for the eleventh and last triple.
                    int validBits = flagsRes11Key & 7;
                    if ((validBits & phase) == validBits) {
                        flagsRes11Key = (short) (flagsRes11Key & ~7 | phase >> 4);
                        int dependentPhase = phase & ~0x22;
                        notifyDependents$(offsetRes11Key, dependentPhase);
                        invalidateRes11Value(dependentPhase);
                    }
                    return;
                }
            case -2:
                invalidateRes11Value(phase);
                return;
            // composedText3 is also invalidated from update$ when actionControls changes.
            case -1:
                invalidateComposedText3(phase);
                return;
            // Indices outside this class's range go to the superclass with all the range arguments
            // intact.
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }
}
