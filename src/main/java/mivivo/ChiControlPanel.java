/*
 * Builds and switches the on-screen panels for one player in a card game, driven by the current
 * state machine. Eight variables follow Panel's own: three action callbacks supplied by the
 * caller, one button and four info panels built lazily in applyDefaults$, each with its own bit
 * word. get$, set$, invalidate$ and varChangeBits$ route a variable number to these fields by its
 * distance below baseIndex. userInit$ then puts three of the panels into the container's content.
 * Each later call to updateForState shows or hides those three panels and enables or disables the
 * show-sets button from the state machine's mode, turn and phase.
 */
package mivivo;

import base.game.chinchon.ChiStateMachine;

import com.sun.javafx.functions.Function0;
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
import javafx.scene.layout.Container;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/**
 * <b>ChiControlPanel</b> shows the info panels and buttons that fit the current game state.
 */
@SuppressWarnings("unchecked")
@Public
public final class ChiControlPanel extends Panel implements FXObject {
    /**
     * Stays -1 until computeBaseIndex first runs, then holds the total variable count of this
     * class; being static, every instance shares it.
     */
    private static int baseIndex = -1;
    /**
     * Absolute variable numbers of the three callbacks, set by computeBaseIndex; the invalidate
     * methods pass them to notifyDependents$.
     */
    public static int showSetsActionOffset;
    public static int showSetsAutoActionOffset;
    public static int readyActionOffset;

    /**
     * One bit word per variable. The setters and invalidate methods rewrite the low three bits
     * (mask 7) and the setters also OR in 0x18; each word starts with low value 1.
     */
    private short showSetsActionBits = 1;
    private short showSetsAutoActionBits = 1;
    private short readyActionBits = 1;
    /**
     * 513 is 0x200 | 1, so these five words start with bit 0x200 and the same low value 1 as the
     * callback words; only varChangeBits$ changes them.
     */
    private short showSetsButtonBits = 513;
    private short showSetsOldPanelBits = 513;
    private short showSetsPanelBits = 513;
    private short waitForReadyPanelBits = 513;
    private short accommodatePanelBits = 513;

    /**
     * Invoked by the show sets button.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onShowSetsAction")
    private Function0<Void> onShowSetsAction;

    /**
     * Invoked by the auto and show buttons.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onShowSetsAutoAction")
    private Function0<Void> onShowSetsAutoAction;

    /**
     * Invoked by the ready and ok buttons.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onReadyAction")
    private Function0<Void> onReadyAction;

    /**
     * Null until updateForState first runs; isPlayerActive reads it and treats null as an inactive
     * player.
     */
    @ScriptPrivate
    @SourceName("state")
    private ChiStateMachine stateMachine;

    /**
     * Written by two applyDefaults$ cases, -5 and -3; whichever ran last is the button
     * updateForState enables or disables.
     */
    @Def
    @ScriptPrivate
    @SourceName("showSetsButton")
    private Button showSetsButton;

    /**
     * Built in case -4 from showSetsButton plus an Auto button; userInit$ does not place it in the
     * content.
     */
    @Def
    @ScriptPrivate
    @SourceName("showSetsOldPanel")
    private ChiInfoPanel showSetsOldPanel;

    /**
     * Panel shown in phase 2 on the player's own turn; its only content is the Show button.
     */
    @Def
    @ScriptPrivate
    @SourceName("showSetsPanel")
    private ChiInfoPanel showSetsPanel;

    /**
     * Panel shown while turn and phase are both -1 and the player has not yet marked ready.
     */
    @Def
    @ScriptPrivate
    @SourceName("waitForReadyPanel")
    private ChiInfoPanel waitForReadyPanel;

    /**
     * Panel shown in phase 3 on the player's own turn; its button runs onReadyAction.
     */
    @Def
    @ScriptPrivate
    @SourceName("accommodatePanel")
    private ChiInfoPanel accommodatePanel;

    /**
     * Lazily built lookup tables shared by all instances. The switches in applyDefaults$ read
     * entry i as the 1-based position of variable i in the offset list given to makeInitMap$, and
     * any other entry falls to the default branch.
     */
    private static short[] layoutInfoMap;
    private static short[] buttonMap;
    private static short[] boxMap;
    private static short[] panelMap;

    /**
     * Horizontal position shared by the three panels userInit$ adds, so they sit at the same
     * place.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TX")
    private static int panelTranslateX = 55;

    /**
     * Vertical position shared by the same three panels.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("TY")
    private static int panelTranslateY = 655;

    /**
     * Built once in the static block; its class adds no members of its own.
     */
    private static Defaults defaults;

    static {
        (defaults = new Defaults()).initialize$(false);
        defaults.applyDefaults$();
    }

    /**
     * The variables of this class are numbered after those of Panel.
     */
    public static int computeBaseIndex() {
        // Runs only once per class load; later calls return the cached value.
        if (baseIndex == -1) {
            // Eight is this class's own variable count, placed after Panel's; for example, if
            // Panel.VCNT$() returns 100, baseIndex becomes 108.
            int cnt = Panel.VCNT$() + 8;
            baseIndex = cnt;
            int base = cnt;
            // The callbacks get the three lowest numbers of the block: with baseIndex 108 they are
            // 100, 101 and 102, matching cases -8, -7 and -6 in the dispatch methods.
            showSetsActionOffset = cnt - 8;
            showSetsAutoActionOffset = base - 7;
            readyActionOffset = base - 6;
        }
        return baseIndex;
    }

    /**
     * The variable count of this object, Panel's plus the eight here.
     */
    public final int count$() {
        return computeBaseIndex();
    }

    /**
     * Stores a new show-sets callback and notifies dependents in two phases, but only when the
     * value changes or has never been set. It returns the stored value.
     */
    public final Function0<Void> setOnShowSetsAction(Function0<Void> onShowSetsAction$new) {
        // A word carrying bit 0x200 goes through restrictSet$ first; the callback words start
        // without it.
        if ((showSetsActionBits & 0x200) != 0) {
            restrictSet$(showSetsActionBits);
        }
        Function0<Void> old = onShowSetsAction;
        // The bits are captured before 0x18 is ORed in, so the test below can tell whether bit
        // 0x10 was already present from an earlier set.
        short oldBits = showSetsActionBits;
        showSetsActionBits |= 0x18;
        // The first call always passes, because the starting word 1 lacks 0x10. A later call with
        // the same reference skips both notifications. For example, after setting f once, a second
        // setOnShowSetsAction(f) leaves the word at 0x19 and notifies nobody.
        if (old != onShowSetsAction$new || (oldBits & 0x10) == 0) {
            // Trace from word 0x19: low 1 and 97 share bit 1, so the low field becomes 97 >> 4 = 6
            // (word 0x1E) and dependents get 97 & ~0x22 = 65, before the field changes.
            invalidateShowSetsAction(97);
            onShowSetsAction = onShowSetsAction$new;
            // Next the low field 6 is contained in 94, so it becomes 94 >> 4 = 5 (word 0x1D) and
            // dependents get 94 & ~0x22 = 92, now that the new value is in place.
            invalidateShowSetsAction(94);
        }
        // Puts the low field back to 1 while keeping 0x18, so the word ends at 0x19 and the next
        // phase-97 call passes the guard again.
        showSetsActionBits = (short) (showSetsActionBits & ~7 | 1);
        return onShowSetsAction;
    }

    /**
     * Acts only if every bit of the current low field is also set in flags. After a 97 call the
     * low field is 6, and 6 & 97 is 0, so a repeated 97 does nothing until the 94 phase or the
     * setter resets it.
     */
    private void invalidateShowSetsAction(int flags) {
        int currentBlock;
        if (((currentBlock = showSetsActionBits & 7) & flags) == currentBlock) {
            showSetsActionBits = (short) (showSetsActionBits & ~7 | flags >> 4);
            // The notification flags drop bits 0x22 of the phase, so 97 is sent as 65 and 94 as
            // 92.
            notifyDependents$(showSetsActionOffset, flags & ~0x22);
        }
    }

    /**
     * Same two-phase store as setOnShowSetsAction, for the callback that both the Auto and Show
     * buttons receive.
     */
    public final Function0<Void> setOnShowSetsAutoAction(Function0<Void> onShowSetsAutoAction$new) {
        if ((showSetsAutoActionBits & 0x200) != 0) {
            restrictSet$(showSetsAutoActionBits);
        }
        Function0<Void> old = onShowSetsAutoAction;
        short oldBits = showSetsAutoActionBits;
        showSetsAutoActionBits |= 0x18;
        if (old != onShowSetsAutoAction$new || (oldBits & 0x10) == 0) {
            invalidateShowSetsAutoAction(97);
            onShowSetsAutoAction = onShowSetsAutoAction$new;
            invalidateShowSetsAutoAction(94);
        }
        showSetsAutoActionBits = (short) (showSetsAutoActionBits & ~7 | 1);
        return onShowSetsAutoAction;
    }

    /**
     * Same guard and low-field update as invalidateShowSetsAction, reported under
     * showSetsAutoActionOffset.
     */
    private void invalidateShowSetsAutoAction(int flags) {
        int currentBlock;
        if (((currentBlock = showSetsAutoActionBits & 7) & flags) == currentBlock) {
            showSetsAutoActionBits = (short) (showSetsAutoActionBits & ~7 | flags >> 4);
            notifyDependents$(showSetsAutoActionOffset, flags & ~0x22);
        }
    }

    /**
     * Same two-phase store as the other setters, for the callback wired to the Ready and Ok
     * buttons.
     */
    public final Function0<Void> setOnReadyAction(Function0<Void> onReadyAction$new) {
        if ((readyActionBits & 0x200) != 0) {
            restrictSet$(readyActionBits);
        }
        Function0<Void> old = onReadyAction;
        short oldBits = readyActionBits;
        readyActionBits |= 0x18;
        if (old != onReadyAction$new || (oldBits & 0x10) == 0) {
            invalidateReadyAction(97);
            onReadyAction = onReadyAction$new;
            invalidateReadyAction(94);
        }
        readyActionBits = (short) (readyActionBits & ~7 | 1);
        return onReadyAction;
    }

    /**
     * Same guard as the other invalidate methods, reported under readyActionOffset.
     */
    private void invalidateReadyAction(int flags) {
        int currentBlock;
        if (((currentBlock = readyActionBits & 7) & flags) == currentBlock) {
            readyActionBits = (short) (readyActionBits & ~7 | flags >> 4);
            notifyDependents$(readyActionOffset, flags & ~0x22);
        }
    }

    @Override
    public final void applyDefaults$(int varNum) {
        // Work happens only when varTestBits$ accepts the variable's bits for mask 56 and value 8;
        // otherwise the call does nothing.
        if (varTestBits$(varNum, 56, 8)) {
            // Cases -5 to -1 are the button and the four panels, in field order; -8 to -6 are the
            // callbacks, which have no defaults here.
            switch (varNum - baseIndex) {
                // Builds the plain Show sets button with a filling, growing layout.
                case -5: {
                    Button button = new Button(true);
                    button.initVars$();
                    LayoutInfo buttonLayout = new LayoutInfo(true);
                    buttonLayout.initVars$();
                    // Every build below follows one pattern: mark the variables it assigns with
                    // bits 8, visit every variable, set the assigned ones by their map position,
                    // apply defaults to the rest, then call complete$.
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$hgrow, -1, 8);
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$vgrow, -1, 8);
                    int layoutCount = buttonLayout.count$();
                    short[] layoutVars = getLayoutInfoMap();
                    // The map gives hfill 1, vfill 2, hgrow 3, vgrow 4, so only those four get
                    // values here; width, height, hpos and vpos fall to the default branch.
                    for (int i = 0; i < layoutCount; ++i) {
                        buttonLayout.varChangeBits$(i, 0, 8);
                        switch (layoutVars[i]) {
                            case 1:
                                buttonLayout.set$hfill(true);
                                break;
                            case 2:
                                buttonLayout.set$vfill(true);
                                break;
                            case 3:
                                buttonLayout.set$hgrow(Priority.ALWAYS);
                                break;
                            case 4:
                                buttonLayout.set$vgrow(Priority.ALWAYS);
                                break;
                            default:
                                buttonLayout.applyDefaults$(i);
                                break;
                        }
                    }
                    buttonLayout.complete$();
                    button.varChangeBits$(button.getVOFF$text(), -1, 8);
                    button.varChangeBits$(Button.VOFF$action, -1, 8);
                    button.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    int buttonCount = button.count$();
                    // The button map also lists scaleX and scaleY at positions 4 and 5, but this
                    // switch has no cases for them, so they take their defaults.
                    short[] buttonVars = getButtonMap();
                    for (int i = 0; i < buttonCount; ++i) {
                        button.varChangeBits$(i, 0, 8);
                        switch (buttonVars[i]) {
                            case 1:
                                button.set$text("Show sets");
                                break;
                            case 2:
                                // Passes the value the field holds right now; a null callback is
                                // passed through as null.
                                button.set$action(onShowSetsAction);
                                break;
                            case 3:
                                button.set$layoutInfo(buttonLayout);
                                break;
                            default:
                                button.applyDefaults$(i);
                                break;
                        }
                    }
                    button.complete$();
                    // The result is kept in the field only once complete$ has run.
                    showSetsButton = button;
                    return;
                }
                // Builds a panel at 500, 650 holding a vertical box with the current
                // showSetsButton and a new Auto button.
                case -4: {
                    ChiInfoPanel panel = new ChiInfoPanel(true);
                    panel.initVars$();
                    VBox box = new VBox(true);
                    box.initVars$();
                    ObjectArraySequence content = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                    // Reads showSetsButton as it stands when this case runs, so the box holds
                    // whatever case -5 or -3 last stored there, or null if neither has run.
                    content.add(showSetsButton);
                    Button button = new Button(true);
                    button.initVars$();
                    LayoutInfo buttonLayout = new LayoutInfo(true);
                    buttonLayout.initVars$();
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$hgrow, -1, 8);
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$vgrow, -1, 8);
                    int layoutCount = buttonLayout.count$();
                    short[] layoutVars = getLayoutInfoMap();
                    for (int i = 0; i < layoutCount; ++i) {
                        buttonLayout.varChangeBits$(i, 0, 8);
                        switch (layoutVars[i]) {
                            case 1:
                                buttonLayout.set$hfill(true);
                                break;
                            case 2:
                                buttonLayout.set$vfill(true);
                                break;
                            case 3:
                                buttonLayout.set$hgrow(Priority.ALWAYS);
                                break;
                            case 4:
                                buttonLayout.set$vgrow(Priority.ALWAYS);
                                break;
                            default:
                                buttonLayout.applyDefaults$(i);
                                break;
                        }
                    }
                    buttonLayout.complete$();
                    button.varChangeBits$(button.getVOFF$text(), -1, 8);
                    button.varChangeBits$(Button.VOFF$action, -1, 8);
                    button.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    int buttonCount = button.count$();
                    short[] buttonVars = getButtonMap();
                    for (int i = 0; i < buttonCount; ++i) {
                        button.varChangeBits$(i, 0, 8);
                        switch (buttonVars[i]) {
                            case 1:
                                button.set$text("Auto");
                                break;
                            case 2:
                                button.set$action(onShowSetsAutoAction);
                                break;
                            case 3:
                                button.set$layoutInfo(buttonLayout);
                                break;
                            default:
                                button.applyDefaults$(i);
                                break;
                        }
                    }
                    button.complete$();
                    content.add(button);
                    box.varChangeBits$(VBox.VOFF$spacing, -1, 8);
                    box.varChangeBits$(VBox.VOFF$hpos, -1, 8);
                    // The content variable gets bits 136 instead of the 8 the other marks use.
                    box.varChangeBits$(Container.VOFF$content, -1, 136);
                    int boxCount = box.count$();
                    // Built inline rather than by a getter: spacing maps to 1, hpos to 2 and
                    // content to 3.
                    short[] boxVars = boxMap == null
                            ? (boxMap = FXBase.makeInitMap$(VBox.VCNT$(),
                            new int[]{VBox.VOFF$spacing, VBox.VOFF$hpos, VBox.VOFF$content})) : boxMap;
                    for (int i = 0; i < boxCount; ++i) {
                        box.varChangeBits$(i, 0, 8);
                        switch (boxVars[i]) {
                            case 1:
                                box.set$spacing(6.0f);
                                break;
                            case 2:
                                box.set$hpos(HPos.CENTER);
                                break;
                            case 3:
                                // Content goes in through Sequences.set, unlike the scalar
                                // variables, which use their own setters.
                                Sequences.set(box, Container.VOFF$content, (Sequence) content);
                                break;
                            default:
                                box.applyDefaults$(i);
                                break;
                        }
                    }
                    box.complete$();
                    // Only four panel variables are marked; layoutInfo and message map to
                    // positions 5 and 6, which have no cases in this switch, so they keep their
                    // defaults.
                    panel.varChangeBits$(Node.VOFF$translateX, -1, 8);
                    panel.varChangeBits$(Node.VOFF$translateY, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.titleOffset, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.contentOffset, -1, 8);
                    int panelCount = panel.count$();
                    short[] panelVars = getPanelMap();
                    for (int i = 0; i < panelCount; ++i) {
                        panel.varChangeBits$(i, 0, 8);
                        switch (panelVars[i]) {
                            case 1:
                                // Fixed coordinates here, unlike the three later panels, which use
                                // panelTranslateX and panelTranslateY.
                                panel.set$translateX(500.0f);
                                break;
                            case 2:
                                panel.set$translateY(650.0f);
                                break;
                            case 3:
                                panel.setTitle("Showing combinations");
                                break;
                            case 4:
                                panel.setContent(box);
                                break;
                            default:
                                panel.applyDefaults$(i);
                                break;
                        }
                    }
                    panel.complete$();
                    showSetsOldPanel = panel;
                    return;
                }
                // Builds the show-combinations panel, 200 by 140, whose only content is a scaled
                // Show button.
                case -3: {
                    ChiInfoPanel panel = new ChiInfoPanel(true);
                    panel.initVars$();
                    LayoutInfo panelLayout = new LayoutInfo(true);
                    panelLayout.initVars$();
                    panelLayout.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                    panelLayout.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                    int panelLayoutCount = panelLayout.count$();
                    short[] panelLayoutVars = getLayoutInfoMap();
                    for (int i = 0; i < panelLayoutCount; ++i) {
                        panelLayout.varChangeBits$(i, 0, 8);
                        // Width and height sit at positions 5 and 6 of the shared layout map;
                        // every other layout variable takes its default.
                        switch (panelLayoutVars[i]) {
                            case 5:
                                panelLayout.set$width(200.0f);
                                break;
                            case 6:
                                panelLayout.set$height(140.0f);
                                break;
                            default:
                                panelLayout.applyDefaults$(i);
                                break;
                        }
                    }
                    panelLayout.complete$();
                    Button button = new Button(true);
                    button.initVars$();
                    LayoutInfo buttonLayout = new LayoutInfo(true);
                    buttonLayout.initVars$();
                    // Centers the button across and pins it to the bottom; position 7 is hpos and
                    // 8 is vpos.
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
                    int buttonLayoutCount = buttonLayout.count$();
                    short[] buttonLayoutVars = getLayoutInfoMap();
                    for (int i = 0; i < buttonLayoutCount; ++i) {
                        buttonLayout.varChangeBits$(i, 0, 8);
                        switch (buttonLayoutVars[i]) {
                            case 7:
                                buttonLayout.set$hpos(HPos.CENTER);
                                break;
                            case 8:
                                buttonLayout.set$vpos(VPos.BOTTOM);
                                break;
                            default:
                                buttonLayout.applyDefaults$(i);
                                break;
                        }
                    }
                    buttonLayout.complete$();
                    button.varChangeBits$(button.getVOFF$text(), -1, 8);
                    button.varChangeBits$(Button.VOFF$action, -1, 8);
                    button.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    button.varChangeBits$(Node.VOFF$scaleX, -1, 8);
                    button.varChangeBits$(Node.VOFF$scaleY, -1, 8);
                    int buttonCount = button.count$();
                    short[] buttonVars = getButtonMap();
                    for (int i = 0; i < buttonCount; ++i) {
                        button.varChangeBits$(i, 0, 8);
                        switch (buttonVars[i]) {
                            case 1:
                                // With no resource bundle the label is the empty string.
                                button.set$text(ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Chi.Show", new Object[0]) : "");
                                break;
                            case 2:
                                // Also receives onShowSetsAutoAction, the callback the Auto button
                                // gets in case -4.
                                button.set$action(onShowSetsAutoAction);
                                break;
                            case 3:
                                button.set$layoutInfo(buttonLayout);
                                break;
                            case 4:
                                // The button is drawn at 1.8 times its size in both directions.
                                button.set$scaleX(1.8f);
                                break;
                            case 5:
                                button.set$scaleY(1.8f);
                                break;
                            default:
                                button.applyDefaults$(i);
                                break;
                        }
                    }
                    button.complete$();
                    showSetsButton = button; // the shown panel's button is the one updateForState enables
                    panel.varChangeBits$(Node.VOFF$translateX, -1, 8);
                    panel.varChangeBits$(Node.VOFF$translateY, -1, 8);
                    panel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.titleOffset, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.messageOffset, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.contentOffset, -1, 8);
                    int panelCount = panel.count$();
                    short[] panelVars = getPanelMap();
                    for (int i = 0; i < panelCount; ++i) {
                        panel.varChangeBits$(i, 0, 8);
                        switch (panelVars[i]) {
                            case 1:
                                // Panel map positions run translateX 1, translateY 2, title 3,
                                // content 4, layoutInfo 5, message 6.
                                panel.set$translateX(panelTranslateX);
                                break;
                            case 2:
                                panel.set$translateY(panelTranslateY);
                                break;
                            case 3: {
                                // Both a missing bundle and a null message end up as the empty
                                // string, so setTitle never receives null.
                                String title = ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Chi.ShowCombinations", new Object[0]) : "";
                                panel.setTitle(title != null ? title : "");
                                break;
                            }
                            case 4:
                                // The button alone is the content, with no box around it.
                                panel.setContent(button);
                                break;
                            case 5:
                                panel.set$layoutInfo(panelLayout);
                                break;
                            case 6: {
                                String message = ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Chi.msg_ShowCombinations", new Object[0]) : "";
                                panel.setMessage(message != null ? message : "");
                                break;
                            }
                            default:
                                panel.applyDefaults$(i);
                                break;
                        }
                    }
                    panel.complete$();
                    showSetsPanel = panel;
                    return;
                }
                // Builds the wait-for-ready panel with a scaled Ready button, the same size and
                // place as the show-combinations panel.
                case -2: {
                    ChiInfoPanel panel = new ChiInfoPanel(true);
                    panel.initVars$();
                    LayoutInfo panelLayout = new LayoutInfo(true);
                    panelLayout.initVars$();
                    panelLayout.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                    panelLayout.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                    int panelLayoutCount = panelLayout.count$();
                    short[] panelLayoutVars = getLayoutInfoMap();
                    for (int i = 0; i < panelLayoutCount; ++i) {
                        panelLayout.varChangeBits$(i, 0, 8);
                        switch (panelLayoutVars[i]) {
                            case 5:
                                panelLayout.set$width(200.0f);
                                break;
                            case 6:
                                panelLayout.set$height(140.0f);
                                break;
                            default:
                                panelLayout.applyDefaults$(i);
                                break;
                        }
                    }
                    panelLayout.complete$();
                    Button button = new Button(true);
                    button.initVars$();
                    LayoutInfo buttonLayout = new LayoutInfo(true);
                    buttonLayout.initVars$();
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
                    int buttonLayoutCount = buttonLayout.count$();
                    // Only hpos is assigned, so the loop compares the index to it directly instead
                    // of using the layout map.
                    int hposVar = LayoutInfo.VOFF$hpos;
                    for (int i = 0; i < buttonLayoutCount; ++i) {
                        buttonLayout.varChangeBits$(i, 0, 8);
                        if (i == hposVar) {
                            buttonLayout.set$hpos(HPos.CENTER);
                        } else {
                            buttonLayout.applyDefaults$(i);
                        }
                    }
                    buttonLayout.complete$();
                    button.varChangeBits$(button.getVOFF$text(), -1, 8);
                    button.varChangeBits$(Button.VOFF$action, -1, 8);
                    button.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    button.varChangeBits$(Node.VOFF$scaleX, -1, 8);
                    button.varChangeBits$(Node.VOFF$scaleY, -1, 8);
                    int buttonCount = button.count$();
                    short[] buttonVars = getButtonMap();
                    for (int i = 0; i < buttonCount; ++i) {
                        button.varChangeBits$(i, 0, 8);
                        switch (buttonVars[i]) {
                            case 1:
                                // Label from the Ready key, empty if there is no bundle.
                                button.set$text(ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Ready", new Object[0]) : "");
                                break;
                            case 2:
                                // The Ready button and the Ok button built in case -1 both receive
                                // onReadyAction.
                                button.set$action(onReadyAction);
                                break;
                            case 3:
                                button.set$layoutInfo(buttonLayout);
                                break;
                            case 4:
                                button.set$scaleX(1.8f);
                                break;
                            case 5:
                                button.set$scaleY(1.8f);
                                break;
                            default:
                                button.applyDefaults$(i);
                                break;
                        }
                    }
                    button.complete$();
                    panel.varChangeBits$(Node.VOFF$translateX, -1, 8);
                    panel.varChangeBits$(Node.VOFF$translateY, -1, 8);
                    panel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.titleOffset, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.messageOffset, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.contentOffset, -1, 8);
                    int panelCount = panel.count$();
                    short[] panelVars = getPanelMap();
                    for (int i = 0; i < panelCount; ++i) {
                        panel.varChangeBits$(i, 0, 8);
                        switch (panelVars[i]) {
                            case 1:
                                panel.set$translateX(panelTranslateX);
                                break;
                            case 2:
                                panel.set$translateY(panelTranslateY);
                                // The same null-to-empty guards as case -3 apply to the title and
                                // message.
                                break;
                            case 3: {
                                String title = ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Chi.WaitReady", new Object[0]) : "";
                                panel.setTitle(title != null ? title : "");
                                break;
                            }
                            case 4:
                                panel.setContent(button);
                                break;
                            case 5:
                                panel.set$layoutInfo(panelLayout);
                                break;
                            case 6: {
                                String message = ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Chi.msg_WaitReady", new Object[0]) : "";
                                panel.setMessage(message != null ? message : "");
                                break;
                            }
                            default:
                                panel.applyDefaults$(i);
                                break;
                        }
                    }
                    panel.complete$();
                    waitForReadyPanel = panel;
                    return;
                }
                // Builds the accommodation panel, with the same layout and place as case -2 and a
                // scaled Ok button.
                case -1: {
                    ChiInfoPanel panel = new ChiInfoPanel(true);
                    panel.initVars$();
                    LayoutInfo panelLayout = new LayoutInfo(true);
                    panelLayout.initVars$();
                    panelLayout.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
                    panelLayout.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                    int panelLayoutCount = panelLayout.count$();
                    short[] panelLayoutVars = getLayoutInfoMap();
                    for (int i = 0; i < panelLayoutCount; ++i) {
                        panelLayout.varChangeBits$(i, 0, 8);
                        switch (panelLayoutVars[i]) {
                            case 5:
                                panelLayout.set$width(200.0f);
                                break;
                            case 6:
                                panelLayout.set$height(140.0f);
                                break;
                            default:
                                panelLayout.applyDefaults$(i);
                                break;
                        }
                    }
                    panelLayout.complete$();
                    Button button = new Button(true);
                    button.initVars$();
                    LayoutInfo buttonLayout = new LayoutInfo(true);
                    buttonLayout.initVars$();
                    buttonLayout.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
                    int buttonLayoutCount = buttonLayout.count$();
                    int hposVar = LayoutInfo.VOFF$hpos;
                    for (int i = 0; i < buttonLayoutCount; ++i) {
                        buttonLayout.varChangeBits$(i, 0, 8);
                        if (i == hposVar) {
                            buttonLayout.set$hpos(HPos.CENTER);
                        } else {
                            buttonLayout.applyDefaults$(i);
                        }
                    }
                    buttonLayout.complete$();
                    button.varChangeBits$(button.getVOFF$text(), -1, 8);
                    button.varChangeBits$(Button.VOFF$action, -1, 8);
                    button.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    button.varChangeBits$(Node.VOFF$scaleX, -1, 8);
                    button.varChangeBits$(Node.VOFF$scaleY, -1, 8);
                    int buttonCount = button.count$();
                    short[] buttonVars = getButtonMap();
                    for (int i = 0; i < buttonCount; ++i) {
                        button.varChangeBits$(i, 0, 8);
                        switch (buttonVars[i]) {
                            case 1:
                                // Label from the Ok key, empty if there is no bundle.
                                button.set$text(ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Ok", new Object[0]) : "");
                                break;
                            case 2:
                                button.set$action(onReadyAction);
                                break;
                            case 3:
                                button.set$layoutInfo(buttonLayout);
                                break;
                            case 4:
                                button.set$scaleX(1.8f);
                                break;
                            case 5:
                                button.set$scaleY(1.8f);
                                break;
                            default:
                                button.applyDefaults$(i);
                                break;
                        }
                    }
                    button.complete$();
                    // Marks the same six panel variables as case -2; only the order of the calls
                    // differs.
                    panel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    panel.varChangeBits$(Node.VOFF$translateX, -1, 8);
                    panel.varChangeBits$(Node.VOFF$translateY, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.titleOffset, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.messageOffset, -1, 8);
                    panel.varChangeBits$(ChiInfoPanel.contentOffset, -1, 8);
                    int panelCount = panel.count$();
                    short[] panelVars = getPanelMap();
                    for (int i = 0; i < panelCount; ++i) {
                        panel.varChangeBits$(i, 0, 8);
                        switch (panelVars[i]) {
                            case 1:
                                panel.set$translateX(panelTranslateX);
                                break;
                            case 2:
                                panel.set$translateY(panelTranslateY);
                                break;
                            case 3: {
                                String title = ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Chi.Accommodation", new Object[0]) : "";
                                panel.setTitle(title != null ? title : "");
                                break;
                            }
                            case 4:
                                panel.setContent(button);
                                break;
                            case 5:
                                panel.set$layoutInfo(panelLayout);
                                break;
                            case 6: {
                                String message = ChiUtil.getResources() != null
                                        ? ChiUtil.getResources().msg("Chi.msg_Accommodation", new Object[0]) : "";
                                panel.setMessage(message != null ? message : "");
                                break;
                            }
                            default:
                                panel.applyDefaults$(i);
                                break;
                        }
                    }
                    panel.complete$();
                    accommodatePanel = panel;
                    return;
                }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum - baseIndex) {
            case -8:
                return onShowSetsAction;
            case -7:
                return onShowSetsAutoAction;
            case -6:
                return onReadyAction;
            case -5:
                return showSetsButton;
            case -4:
                return showSetsOldPanel;
            case -3:
                return showSetsPanel;
            case -2:
                return waitForReadyPanel;
            case -1:
                return accommodatePanel;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final void set$(int varNum, Object value) {
        switch (varNum - baseIndex) {
            case -8:
                setOnShowSetsAction((Function0<Void>) value);
                return;
            case -7:
                setOnShowSetsAutoAction((Function0<Void>) value);
                return;
            case -6:
                setOnReadyAction((Function0<Void>) value);
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - baseIndex) {
            case -8:
                invalidateShowSetsAction(phase);
                return;
            case -7:
                invalidateShowSetsAutoAction(phase);
                return;
            case -6:
                invalidateReadyAction(phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int mask, int newBits) {
        switch (varNum - baseIndex) {
            case -8:
                return showSetsActionBits = (short) (showSetsActionBits & ~mask | newBits);
            case -7:
                return showSetsAutoActionBits = (short) (showSetsAutoActionBits & ~mask | newBits);
            case -6:
                return readyActionBits = (short) (readyActionBits & ~mask | newBits);
            case -5:
                return showSetsButtonBits = (short) (showSetsButtonBits & ~mask | newBits);
            case -4:
                return showSetsOldPanelBits = (short) (showSetsOldPanelBits & ~mask | newBits);
            case -3:
                return showSetsPanelBits = (short) (showSetsPanelBits & ~mask | newBits);
            case -2:
                return waitForReadyPanelBits = (short) (waitForReadyPanelBits & ~mask | newBits);
            case -1:
                return accommodatePanelBits = (short) (accommodatePanelBits & ~mask | newBits);
            default:
                return super.varChangeBits$(varNum, mask, newBits);
        }
    }

    /**
     * Full construction: the number-only constructor runs first, then initialize$(true).
     */
    public ChiControlPanel() {
        this(false);
        initialize$(true);
    }

    /**
     * Computes baseIndex before anything else can use it, since every dispatch method subtracts
     * it.
     */
    public ChiControlPanel(boolean $$noInit) {
        super($$noInit);
        computeBaseIndex();
    }

    @Override
    public final void userInit$() {
        super.userInit$();
        // The order in the sequence sets the child order; updateForState shows these panels only
        // in phases 2, -1 and 3, which cannot hold at once, so at most one of them is visible
        // after each call.
        ObjectArraySequence content = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
        content.add(showSetsPanel);
        content.add(waitForReadyPanel);
        content.add(accommodatePanel);
        Sequences.set(this, Container.VOFF$content, (Sequence) content);
    }

    @Public
    public final void updateForState(ChiStateMachine s) {
        stateMachine = s;
        // Example: mode 1, turn 1, phase 2 shows the show-combinations panel. In any other case,
        // including an inactive player, it is hidden.
        if (isPlayerActive()
                && (stateMachine != null ? stateMachine.mode : 0) == (stateMachine != null ? stateMachine.turn : 0)
                && (stateMachine != null ? stateMachine.phase : 0) == 2) {
            if (showSetsPanel != null) {
                showSetsPanel.show();
            }
            // Continuing the example, playerClosed 0 differs from turn 1, so the button is
            // disabled. It is enabled only when the closing player is the one on turn and
            // ChiUtil.canKnock agrees.
            if ((stateMachine != null ? stateMachine.turn : 0) == (stateMachine != null ? stateMachine.playerClosed : 0)
                    && ChiUtil.canKnock(stateMachine)) {
                if (showSetsButton != null) {
                    showSetsButton.set$disable(false);
                }
            } else {
                if (showSetsButton != null) {
                    showSetsButton.set$disable(true);
                }
            }
        } else {
            if (showSetsPanel != null) {
                showSetsPanel.hide();
            }
        }
        // Shown when turn and phase are both -1 and readyTable[mode] is false, so it hides as soon
        // as this player's entry becomes true.
        if (isPlayerActive()
                && (stateMachine != null ? stateMachine.turn : 0) == -1
                && (stateMachine != null ? stateMachine.phase : 0) == -1
                && !(stateMachine != null ? stateMachine.readyTable : null)[stateMachine != null ? stateMachine.mode : 0]) {
            if (waitForReadyPanel != null) {
                waitForReadyPanel.show();
            }
        } else {
            if (waitForReadyPanel != null) {
                waitForReadyPanel.hide();
            }
        }

        // Shown on the player's own turn in phase 3, and hidden otherwise.
        if (isPlayerActive()
                && (stateMachine != null ? stateMachine.turn : 0) == (stateMachine != null ? stateMachine.mode : 0)
                && (stateMachine != null ? stateMachine.phase : 0) == 3) {
            if (accommodatePanel != null) {
                accommodatePanel.show();
            }
        } else {
            if (accommodatePanel != null) {
                accommodatePanel.hide();
            }
        }
    }

    @ScriptPrivate
    private boolean isPlayerActive() {
        return stateMachine != null
                && (stateMachine != null ? stateMachine.mode : 0) >= 0
                && (stateMachine != null ? stateMachine.mode : 0) < 100
                && (stateMachine == null || !stateMachine.isGameOver())
                && (stateMachine != null ? stateMachine.playerStates : null)[stateMachine != null ? stateMachine.mode : 0] == 0;
    }

    /**
     * Built on first use from LayoutInfo's variable count. The eight offsets get positions 1 to 8
     * in the listed order, which the layout switches rely on.
     */
    private static short[] getLayoutInfoMap() {
        if (layoutInfoMap == null) {
            return layoutInfoMap = FXBase.makeInitMap$(LayoutInfo.VCNT$(), new int[]{
                LayoutInfo.VOFF$hfill, LayoutInfo.VOFF$vfill, LayoutInfo.VOFF$hgrow, LayoutInfo.VOFF$vgrow,
                LayoutInfo.VOFF$width, LayoutInfo.VOFF$height, LayoutInfo.VOFF$hpos, LayoutInfo.VOFF$vpos
            });
        }
        return layoutInfoMap;
    }

    /**
     * Positions are text 1, action 2, layoutInfo 3, scaleX 4, scaleY 5. Builds that leave out
     * scale simply have no case for 4 and 5.
     */
    private static short[] getButtonMap() {
        if (buttonMap == null) {
            return buttonMap = FXBase.makeInitMap$(Button.VCNT$(), new int[]{
                Button.VOFF$text, Button.VOFF$action, Button.VOFF$layoutInfo, Button.VOFF$scaleX, Button.VOFF$scaleY
            });
        }
        return buttonMap;
    }

    private static short[] getPanelMap() {
        // The table length comes from ChiInfoPanel.computeBaseIndex(), so it covers every
        // ChiInfoPanel variable.
        if (panelMap == null) {
            return panelMap = FXBase.makeInitMap$(ChiInfoPanel.computeBaseIndex(), new int[]{
                ChiInfoPanel.VOFF$translateX, ChiInfoPanel.VOFF$translateY, ChiInfoPanel.titleOffset,
                ChiInfoPanel.contentOffset, ChiInfoPanel.VOFF$layoutInfo, ChiInfoPanel.messageOffset
            });
        }
        return panelMap;
    }

    @Static
    @Public
    public static final class Defaults extends FXBase implements FXObject {
        public Defaults() {
            super(false);
        }
    }
}
