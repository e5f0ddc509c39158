/*
 * The chips on the poker table. Each seat has a ChipCounter "PA<n>" with the player's chips at the seat
 * and a ChipStack "PB<n>" with his bet of the round before him, the seats placed as for the cards (the
 * local one south); the banks "B<n>" stand in a row at bankY, banksDistance apart, made when an event
 * first gives them chips. buildEventTransition(event) gives an event's animation: a bet (an amount)
 * puts the player's chips before him, a bank given to a player (event 9) moves to his counter, then
 * every bank takes its new amount (event.banks).
 */
package poker;

import base.game.poker.PokerGUISupport;
import base.game.poker.PokerStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.animation.transition.TranslateTransition;
import javafx.geometry.Point2D;
import javafx.lang.Duration;
import javafx.scene.Node;
import javafx.scene.layout.Container;
import javafx.scene.layout.Panel;

@Public
public class BankPanel extends Panel implements FXObject {
    @Static
    @Public
    public static String chipSet = "chips";
    @Static
    @Public
    public static float bankY = 400.0F;
    @Static
    @Public
    public static int banksDistance = 70;

    private static short[] chipStackVarMap;
    private static short[] translateTransitionVarMap;
    private static short[] fadeTransitionVarMap;

    public BankPanel() {
        this(false);
        initialize$(true);
    }

    public BankPanel(boolean dummy) {
        super(dummy);
    }

    @Static
    @Public
    public static void playBetSound(int amount) {
        if (amount > 0 && SoundManager.getPlayer() != null) {
            SoundManager.getPlayer().play("bet");
        }
    }

    public static short[] chipStackVarMap() {
        if (chipStackVarMap == null) {
            chipStackVarMap = FXBase.makeInitMap$(ChipStack.initVarOffsets(), new int[] {Node.VOFF$id, ChipStack.VOFF$chipSet});
        }
        return chipStackVarMap;
    }

    public static short[] translateTransitionVarMap() {
        if (translateTransitionVarMap == null) {
            translateTransitionVarMap = FXBase.makeInitMap$(TranslateTransition.VCNT$(), new int[] {Transition.VOFF$node,
                    TranslateTransition.VOFF$toX, TranslateTransition.VOFF$toY, TranslateTransition.VOFF$duration,
                    Timeline.VOFF$interpolate, Transition.VOFF$interpolator});
        }
        return translateTransitionVarMap;
    }

    public static short[] fadeTransitionVarMap() {
        if (fadeTransitionVarMap == null) {
            fadeTransitionVarMap = FXBase.makeInitMap$(FadeTransition.VCNT$(), new int[] {Transition.VOFF$node,
                    FadeTransition.VOFF$toValue, FadeTransition.VOFF$duration});
        }
        return fadeTransitionVarMap;
    }

    /** The node of the content with the id, or null. */
    @Public
    public Node lookupById(String id) {
        Sequence<? extends Node> content = get$content();
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i) != null && id.equals(content.get(i).get$id())) {
                return content.get(i);
            }
        }
        return null;
    }

    /** Each seat's chips and bet as the state has them; the seats' nodes are made the first time. */
    @Public
    public void updateFromState(PokerStateMachine state) {
        int size = state.players.length;
        Sequence<? extends Point2D> seats = SlotPositions.getPositions(size);
        for (int seat = 0; seat < size; seat++) {
            Point2D place = seats.get((seat - state.mode + size) % size);
            ChipCounter hand = (ChipCounter) lookupById(String.format("PA%s", Integer.valueOf(seat)));
            if (hand == null) {
                hand = new ChipCounter();
                hand.set$id(String.format("PA%s", Integer.valueOf(seat)));
                hand.set$translateX(place.get$x());
                hand.set$translateY(place.get$y());
                Sequences.insert(this, Container.VOFF$content, hand);
            }
            hand.setAmount(state.players[seat].account);
            ChipStack bet = (ChipStack) lookupById(String.format("PB%s", Integer.valueOf(seat)));
            if (bet == null) {
                bet = new ChipStack();
                bet.set$id(String.format("PB%s", Integer.valueOf(seat)));
                bet.setChipSet(chipSet);
                // before the seat, towards the middle of the table
                bet.set$translateX(place.get$x() + (PokerLayouts.getWidth() / 2.0F - place.get$x()) * 0.4F);
                bet.set$translateY(place.get$y() + (PokerLayouts.getHeight() / 2.0F - place.get$y()) * 0.4F);
                Sequences.insert(this, Container.VOFF$content, bet);
            }
            bet.setAmount(state.banks.bets[seat]);
        }
    }

    /** The chips' part of an event, or null when it moves none. */
    @Public
    public Transition buildEventTransition(PokerGUISupport.Event event) {
        if (event == null) {
            return null;
        }
        PotAnimation pot = new PotAnimation(this, event);
        pot.changeBitsA = (short) (pot.changeBitsA & ~0x38 | 8);
        pot.applyDefaults$(0);
        pot.changeBitsB = (short) (pot.changeBitsB & ~0x38 | 8);
        pot.applyDefaults$(1);
        boolean moves = false;
        if (event.event == 9) {
            // the bank goes to the winner: a copy marks its place while its chips move to his counter
            // and fade there, and his counter takes the amount
            for (int var : new int[] {2, 4, 5, 6, 7, 8, 9}) {
                pot.varChangeBits$(var, 0x38, 8);
                pot.applyDefaults$(var);
            }
            if (pot.bankNode != null && pot.playerHand != null) {
                pot.bankHighlight.set$translateX(pot.bankNode.get$translateX());
                pot.bankHighlight.set$translateY(pot.bankNode.get$translateY());
                pot.bankHighlight.setAmount(pot.bankNode.getAmount());
                Sequences.insert(this, Container.VOFF$content, pot.bankHighlight);
                pot.animation.addTransition(pot.moveTransition, Duration.valueOf(0.0), new Function0<Void>(pot, 2));
                pot.animation.addTransition(pot.fadeTransition, Duration.valueOf(800.0), new Function0<Void>(pot, 1));
                pot.animation.addTransition(pot.playerHandSnapshot.animateTo(event.amount), Duration.valueOf(800.0),
                        new Function0<Void>(pot, 3));
                moves = true;
            }
        } else if (event.amount > 0 && pot.playerBankNode != null) {
            pot.totalAmount = event.amount;
            pot.animation.addTransition(pot.playerBankNode.animateTo(event.amount), Duration.valueOf(0.0),
                    new Function0<Void>(pot, 0));
            moves = true;
        }
        for (int bank = 0; event.banks != null && bank < event.banks.length; bank++) {
            new BankAnimationTask(pot, bank).animateBankMove();
            moves = true;
        }
        return moves ? pot.animation : null;
    }
}
