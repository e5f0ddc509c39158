/*
 * The controls layer over the cards. Its score panel lists, for each player of the state, the
 * nickname and the count of cards captured (the "T" stock); showMessage puts a message there
 * instead, refreshScorePanel the scores again. The Ready button (onReady) shows while the local
 * player can say ready at the end of a round, the Ok button (onEndShowCards) while the local
 * player's capture is on show, and the TurnTimer while it is the local player's turn to play.
 * balloons, the seats' callouts, stand above all.
 */
package raltato;

import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

/**
 * Puts the score panel, the Ready and Ok buttons, the turn timer and the balloons group into one
 * Group. updateState decides which controls show. The two buttons reach the caller's onReady and
 * onEndShowCards callbacks through invoke$.
 */
@Public
public class RaltatoScoreboard extends Group implements FXObject {
    /**
     * Stays -1 until VCNT$() first runs. The offsets and FCNT$ below are only valid after that
     * call, which the constructor makes.
     */
    private static int VCNT$ = -1;
    public static int VOFF$onReady;
    public static int VOFF$onEndShowCards;
    public static int VOFF$balloons;
    /**
     * Base of this class's function numbers. The Ready button is bound to FCNT$ and the Ok button
     * to FCNT$ + 1, and invoke$ subtracts FCNT$ to tell them apart.
     */
    private static int FCNT$ = -1;
    // The state has no clock: the timer shows a full turn.
    private static final int TURN_TIME = 30;

    /**
     * Flag bits per own variable, starting at 1. The set$ methods OR 24 into them, and
     * varChangeBits$ rewrites them on request.
     */
    private short VFLG$onReady = 1;
    private short VFLG$onEndShowCards = 1;
    private short VFLG$balloons = 1;
    /**
     * Called with no arguments when Ready is pressed. A null value makes the press do nothing.
     */
    @PublicInitable
    @SourceName("onReady")
    private Function0<Void> onReady;
    @PublicInitable
    @SourceName("onEndShowCards")
    private Function0<Void> onEndShowCards;
    /**
     * Added last to the content in userInit$, so it is drawn above every other child.
     */
    @PublicInitable
    @SourceName("balloons")
    private Group balloons;

    private final VBox scorePanel = new VBox(true);
    private final Button readyButton = new Button(true);
    private final Button endShowButton = new Button(true);
    private final TurnTimer timer = new TurnTimer();
    /**
     * Null until updateState. While null, no button or timer shows and the score panel is empty.
     */
    private EscobaStateMachine state;
    /**
     * Read by seat index in refreshScorePanel, so entry n must be the nickname of seat n.
     */
    private Sequence<? extends String> nicknames = TypeInfo.String.emptySequence;

    // Own variables come after Group's: onReady, onEndShowCards and balloons.
    public static int VCNT$() {
        // Runs once. For example, if Group.VCNT$() returns 20, then VCNT$ is 23 and onReady,
        // onEndShowCards and balloons get offsets 20, 21 and 22.
        if (VCNT$ == -1) {
            VCNT$ = Group.VCNT$() + 3;
            VOFF$onReady = VCNT$ - 3;
            VOFF$onEndShowCards = VCNT$ - 2;
            VOFF$balloons = VCNT$ - 1;
            FCNT$ = Group.FCNT$();
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    public Object get$(int varNum) {
        // Own variables sit at the last three offsets, so the difference is -3, -2 or -1 for them.
        // Any other number belongs to Group.
        switch (varNum - VCNT$) {
            case -3:
                return onReady;
            case -2:
                return onEndShowCards;
            case -1:
                return balloons;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - VCNT$) {
            case -3:
                // Clears clearBits, then sets setBits, and returns the new flag value.
                return VFLG$onReady = (short) (VFLG$onReady & ~clearBits | setBits);
            case -2:
                return VFLG$onEndShowCards = (short) (VFLG$onEndShowCards & ~clearBits | setBits);
            case -1:
                return VFLG$balloons = (short) (VFLG$balloons & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    public Function0<Void> set$onReady(Function0<Void> value) {
        // Marks the variable as set and stores the value, with no notification of dependents.
        VFLG$onReady = (short) (VFLG$onReady | 24);
        return onReady = value;
    }

    public Function0<Void> set$onEndShowCards(Function0<Void> value) {
        VFLG$onEndShowCards = (short) (VFLG$onEndShowCards | 24);
        return onEndShowCards = value;
    }

    public Group set$balloons(Group value) {
        VFLG$balloons = (short) (VFLG$balloons | 24);
        return balloons = value;
    }

    /**
     * The dummy flag is only passed on. VCNT$() is called here so the offsets are fixed before any
     * get$ or varChangeBits$ call.
     */
    public RaltatoScoreboard(boolean dummy) {
        super(dummy);
        VCNT$();
    }

    @Override
    public void userInit$() {
        super.userInit$();
        scorePanel.set$translateX(10.0F);
        scorePanel.set$translateY(10.0F);
        // With no resources loaded, the button gets empty text instead of failing.
        readyButton.set$text(ImageLoader.getResources() != null
                ? ImageLoader.getResources().msg("Ready", new Object[0]) : "");
        // Bound to this object with number FCNT$, so a press comes back through invoke$ as case 0.
        readyButton.set$action(new Function0<Void>(this, FCNT$));
        readyButton.set$translateX(580.0F);
        readyButton.set$translateY(680.0F);
        // Hidden until updateState finds the ready action possible.
        readyButton.set$visible(false);
        endShowButton.set$text(ImageLoader.getResources() != null
                ? ImageLoader.getResources().msg("Ok", new Object[0]) : "");
        endShowButton.set$action(new Function0<Void>(this, FCNT$ + 1));
        endShowButton.set$translateX(580.0F);
        endShowButton.set$translateY(680.0F);
        endShowButton.set$visible(false);
        timer.set$translateX(740.0F);
        timer.set$translateY(730.0F);
        timer.set$visible(false);
        // The add order is the drawing order: scores, buttons and timer first, balloons on top.
        ObjectArraySequence<Node> content = new ObjectArraySequence<>(5, TypeInfo.getTypeInfo());
        content.add(scorePanel);
        content.add(readyButton);
        content.add(endShowButton);
        content.add(timer);
        content.add(balloons);
        Sequences.set(this, Group.VOFF$content, content);
    }

    @Public
    public void updateState(EscobaStateMachine newState, Sequence<? extends String> players) {
        state = newState;
        nicknames = players != null ? players : TypeInfo.String.emptySequence;
        // Depends only on whether the local player's (state.mode) ok action is possible, not on
        // whose turn it is.
        readyButton.set$visible(state != null && state.isPossibleAction(state.playerOkAction(state.mode)));
        // Needs both that it is the local player's turn and that the end-show action is possible.
        endShowButton.set$visible(state != null && state.turn == state.mode
                && state.isPossibleAction(state.endShowCardsAction()));
        boolean ownTurn = state != null && !state.isGameOver() && state.phase == 0 && state.turn == state.mode;
        // The timer restarts only when it goes from hidden to shown. A second update during the
        // same turn finds it visible and leaves the countdown running.
        if (ownTurn && !timer.get$visible()) {
            timer.restart(TURN_TIME, TURN_TIME);
        }
        timer.set$visible(ownTurn);
        // Redraws the scores, which replaces any message set by showMessage.
        refreshScorePanel();
    }

    @Public
    public void showMessage(String message) {
        // The single message label replaces the score lines until the next refreshScorePanel or
        // updateState.
        ObjectArraySequence<Node> lines = new ObjectArraySequence<>(1, TypeInfo.getTypeInfo());
        lines.add(label(message));
        Sequences.set(scorePanel, VBox.VOFF$content, lines);
    }

    @Public
    public void refreshScorePanel() {
        ObjectArraySequence<Node> lines = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        // The state != null test in the loop condition leaves the panel empty without a state.
        // Seat n's count comes from stock "T" plus n; for example, seat 1 with 5 captured cards
        // gives "<nickname>: 5".
        for (int seat = 0; state != null && seat < state.getPlayerNum(); seat++) {
            lines.add(label(String.format("%s: %s", nicknames.get(seat),
                    Integer.valueOf(state.stockSize(String.format("T%s", Integer.valueOf(seat)))))));
        }
        Sequences.set(scorePanel, VBox.VOFF$content, lines);
    }

    private static Label label(String text) {
        Label label = new Label(true);
        label.set$text(text);
        return label;
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        // 0 is the Ready button and 1 the Ok button. Other numbers go to Group.
        switch (number - FCNT$) {
            case 0:
                if (onReady != null) {
                    onReady.invoke$(null, null, null);
                }
                return null;
            case 1:
                if (onEndShowCards != null) {
                    onEndShowCards.invoke$(null, null, null);
                }
                return null;
            default:
                return super.invoke$(number, arg1, arg2, rest);
        }
    }
}
