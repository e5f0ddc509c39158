/*
 * Builds one ChainedTransition for a poker event from the transitions that the owner's card
 * layout, controls, bank and table layers return, stores it as the owner's current transition and
 * plays it. The constructor only records the owner, event and callback, so start must be called to
 * run anything. When the transition's action fires, invoke$ case 0 flushes table updates and then
 * runs the callback. If the built transition has no positive duration, nothing is played and the
 * callback runs at once instead.
 */
package poker;

import base.game.poker.PokerGUISupport;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.transition.Transition;
import javafx.lang.Duration;

@com.sun.javafx.runtime.annotation.Package
final class AnimationStarter extends FXBase implements FXObject
{

    /**
     * Supplies the four layers and receives the built transition in currentTransition.
     */
    PokerTableView owner;

    /**
     * May be null; each use checks for null before invoking it.
     */
    Function0 callback;

    // Invoked through the Function0 set as the transition's action
    public Object invoke$(int arg$NUM, Object $arg$0, Object $arg$1, Object[] argsArray) {
        // Case 0 matches the index given to new Function0(this, 0) in start; any other number goes
        // to the superclass.
        switch (arg$NUM) {
            case 0:
                // Updates are flushed before the callback, the same order start uses before play.
                PokerTableView.flushUpdates();
                if (this.callback != null) {
                    this.callback.invoke$(null, null, null);
                }
                return null;
            default:
                return super.invoke$(arg$NUM, $arg$0, $arg$1, argsArray);
        }
    }

    /**
     * Passed to every layer builder; may be null, so the log line uses 0 in place of its code.
     */
    PokerGUISupport.Event event;

    public AnimationStarter(PokerTableView owner, Function0 callback, PokerGUISupport.Event event) {
        // The private constructor only assigns fields, and initialize$ runs after they are set.
        this(owner, callback, event, (byte) 0);
        initialize$(false);
    }

    private AnimationStarter(PokerTableView owner, Function0 callback, PokerGUISupport.Event event, byte dummy) {
        super(false);
        this.owner = owner;
        this.callback = callback;
        this.event = event;
    }

    @ScriptPrivate
    public final void start() {
        ChainedTransition $t$javafx$lang$Transition$init =
                (new ChainedTransition(true));
        $t$javafx$lang$Transition$init.initVars$();
        // Slots follow layer order: card layout, controls, bank, table; a missing layer adds a
        // null in its slot.
        final ObjectArraySequence $t$javafx$lang$Transition$content =
                new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        $t$javafx$lang$Transition$content.add((owner.getCardLayoutLayer() != null?
                owner.getCardLayoutLayer().
                        buildEventTransition(event) : null));
        $t$javafx$lang$Transition$content.add((owner.getControlsLayer() != null?
                owner.getControlsLayer().
                        onEvent(event) : null));
        $t$javafx$lang$Transition$content.add((owner.getBankLayer() != null?
                owner.getBankLayer().
                        buildEventTransition(event) : null));
        $t$javafx$lang$Transition$content.add((owner.getTableLayer() != null?
                owner.getTableLayer().
                        buildEventTransition(event) : null));

        $t$javafx$lang$Transition$init.varChangeBits$(ChainedTransition.VOFF$content, -1, 136);
        $t$javafx$lang$Transition$init.varChangeBits$(Transition.VOFF$action, -1, (1 << 3));
        int size$ =
                $t$javafx$lang$Transition$init.count$();
        short[] init$ =
                PokerTableView.actionInitMap();
        // For each variable index, actionInitMap decides whether that slot gets the layer
        // sequence, the action function or its default.
        for (int i$ = 0; (i$ < size$); i$++) {
            $t$javafx$lang$Transition$init.varChangeBits$(i$, 0, (1 << 3));
            switch (init$[i$]) {
                case 1:
                    Sequences.set($t$javafx$lang$Transition$init, ChainedTransition.VOFF$content,
                            (Sequence) $t$javafx$lang$Transition$content);
                    break;
                case 2:
                    $t$javafx$lang$Transition$init.set$action(new Function0(this, 0));
                    break;
                default:
                    $t$javafx$lang$Transition$init.applyDefaults$(i$);
                    break;
            }
        }

        // complete$ runs only after every slot has been set by the loop.
        $t$javafx$lang$Transition$init.complete$();
        // Stored before the duration check, so the owner holds the transition even when it is not
        // played.
        owner.currentTransition = $t$javafx$lang$Transition$init;
        // If every layer yields null or zero-length transitions, totalDuration is zero, not
        // greater than 0.0, and the else branch runs.
        if ((owner.currentTransition != null ? owner.currentTransition.get$totalDuration() : Duration.$ZERO).gt(Duration.valueOf(0.0))) {

            java.lang.String.format("          new animation: %s, %s, duration: %dms",
                    java.lang.Integer.valueOf(event != null ? event.event : 0),
                    owner.currentTransition,
                    java.lang.Long.
                            valueOf((long) (owner.currentTransition != null ? owner.currentTransition.get$totalDuration() : Duration.$ZERO).toMillis()));
            PokerTableView.flushUpdates();
            if (owner.currentTransition != null) {
                owner.currentTransition.play();
            }

        } else {
            // No play happens here, so the action never fires and this is the only call to the
            // callback on this path.
            if (callback != null) {
                callback.invoke$(null, null, null);
            }

        }

    }
}
