/*
 * The poker table's scene, 800 by 800, in four layers drawn in this order: the table (the felt), the cards (PokerTable),
 * the chips (BankPanel) and the controls (ControlsLayer). Each layer builds its part of an event's
 * animation; playEvent plays them together through AnimationStarter and then calls back. setState
 * gives the layers a new state: the cards take it with the next event, the chips and the controls
 * when the updates are flushed, as an event's animation starts and as it ends.
 */
package poker;

import base.game.poker.PokerGUISupport;
import base.game.poker.PokerStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.ArrayList;
import java.util.List;

import javafx.animation.transition.Transition;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

@Public
public class PokerTableView extends Scene implements FXObject {
    private static short[] actionInitMap;
    private static final List<PokerTableView> pending = new ArrayList<>();

    /** The animation of the last event. */
    @Public
    public Transition currentTransition;

    private PokerStateMachine state;
    private TableLayer tableLayer;
    private PokerTable cardLayoutLayer;
    private BankPanel bankLayer;
    private ControlsLayer controlsLayer;

    public PokerTableView() {
        this(false);
        initialize$(true);
    }

    public PokerTableView(boolean dummy) {
        super(dummy);
    }

    @Override
    public void userInit$() {
        super.userInit$();
        set$width(PokerLayouts.getWidth());
        set$height(PokerLayouts.getHeight());
        tableLayer = new TableLayer();
        cardLayoutLayer = new PokerTable();
        bankLayer = new BankPanel();
        controlsLayer = new ControlsLayer();
        ObjectArraySequence<Object> layers = new ObjectArraySequence<>(4, TypeInfo.getTypeInfo());
        layers.add(tableLayer);
        layers.add(cardLayoutLayer);
        layers.add(bankLayer);
        layers.add(controlsLayer);
        Sequences.set(this, Scene.VOFF$content, (Sequence) layers);
    }

    @Public
    public final TableLayer getTableLayer() {
        return tableLayer;
    }

    @Public
    public final PokerTable getCardLayoutLayer() {
        return cardLayoutLayer;
    }

    @Public
    public final BankPanel getBankLayer() {
        return bankLayer;
    }

    @Public
    public final ControlsLayer getControlsLayer() {
        return controlsLayer;
    }

    public static short[] actionInitMap() {
        if (actionInitMap == null) {
            actionInitMap = FXBase.makeInitMap$(ChainedTransition.initOffsets(), new int[] {ChainedTransition.VOFF$content, Transition.VOFF$action});
        }
        return actionInitMap;
    }

    @Public
    public void setState(PokerStateMachine newState) {
        state = newState;
        cardLayoutLayer.setState(newState);
        if (!pending.contains(this)) {
            pending.add(this);
        }
    }

    /** Gives the chips and the controls of every view its last state. */
    @Static
    @Public
    public static void flushUpdates() {
        List<PokerTableView> views = new ArrayList<>(pending);
        pending.clear();
        for (PokerTableView view : views) {
            view.bankLayer.updateFromState(view.state);
            view.controlsLayer.updateFromState(view.state);
        }
    }

    /** Plays the event's animation over the layers, then runs the callback (which may be null). */
    @Public
    public void playEvent(PokerGUISupport.Event event, Function0<Void> callback) {
        new AnimationStarter(this, callback, event).start();
    }

    /** The felt under the cards; an event does not change it. */
    @Static
    @Public
    public static final class TableLayer extends Group implements FXObject {
        public TableLayer() {
            super(false);
            initialize$(true);
        }

        @Override
        public void userInit$() {
            super.userInit$();
            Rectangle felt = new Rectangle(true);
            felt.set$width(PokerLayouts.getWidth());
            felt.set$height(PokerLayouts.getHeight());
            felt.set$fill(Color.rgb(0, 100, 40, 1.0F));
            ObjectArraySequence<Object> content = new ObjectArraySequence<>(1, TypeInfo.getTypeInfo());
            content.add(felt);
            Sequences.set(this, Group.VOFF$content, (Sequence) content);
        }

        @Public
        public Transition buildEventTransition(PokerGUISupport.Event event) {
            return null;
        }
    }
}
