/*
 * Wraps one Card whose animation hooks move it between the owning PokerTable's two layers. When an
 * animation starts with a true flag, the card leaves the static layer for the animation layer;
 * when an animation ends, the card goes back only if the table still lists it. applyDefaults$(0)
 * builds the card and wires onStartAnimation and onEndAnimation to Function objects that route
 * back into invoke$ with ids 0 and 1. The single variable, index 0, is exposed through get$ and
 * flagged through varChangeBits$.
 */
package poker;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.functions.Function2;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.util.Sequences;

import raltato.Card;

@com.sun.javafx.runtime.annotation.Package
final class NodeObserver extends FXBase implements FXObject {
    /**
     * Flag word for variable 0, the card.
     */
    short bits = 545;
    @Def
    @ScriptPrivate
    @SourceName("c")
    Card node;
    /**
     * Table whose layers and card list the callbacks consult. The private constructor stores it
     * before initialize$ runs.
     */
    private PokerTable owner;

    public final int count$() {
        return 1;
    }

    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum) {
                case 0:
                    {
                        Card card = new Card(true);
                        card.initVars$();
                        card.varChangeBits$(Card.VOFF$onStartAnimation, -1, 8);
                        card.varChangeBits$(Card.VOFF$onEndAnimation, -1, 8);
                        int count = card.count$();
                        // The table's card init map marks onStartAnimation as 1 and onEndAnimation
                        // as 2. Every other Card variable gets its own default, and complete$ runs
                        // only once all of them have been set.
                        short[] initMap = PokerTable.getCardInitMap();
                        for (int i = 0; i < count; i++) {
                            card.varChangeBits$(i, 0, 8);
                            switch (initMap[i]) {
                                case 1:
                                    {
                                        // invoke$ receives the card as arg1 and a flag as arg2 for
                                        // id 0; the Function1 below passes only the card, for id
                                        // 1.
                                        card.setOnStartAnimation(new Function2(this, 0));
                                        break;
                                    }
                                case 2:
                                    {
                                        card.setOnEndAnimation(new Function1(this, 1));
                                        break;
                                    }
                                default:
                                    card.applyDefaults$(i);
                                    break;
                            }
                        }
                        card.complete$();
                        node = card;
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public final Object invoke$(int id, Object arg1, Object arg2, Object[] args) {
        switch (id) {
            case 0:
                {
                    // move the card from the static layer to the animation layer
                    Card c = (Card) arg1;
                    // Util.objectToBoolean converts the second argument, and a false flag leaves
                    // the card where it is. Each layer is null-checked separately, so a missing
                    // animation layer still lets the card be removed from the static layer.
                    if (Util.objectToBoolean(arg2)) {
                        if (owner.getStaticLayer() != null) {
                            owner.getStaticLayer().removeCard(c);
                        }
                        if (owner.getAniLayer() != null) {
                            owner.getAniLayer().addCard(c);
                        }
                    }
                    break;
                }
            case 1:
                {
                    // move the card back to the static layer if it is still on the table
                    Card c = (Card) arg1;
                    // The && chain stops early: a card no longer in owner.getCards() stays in the
                    // animation layer. addCard runs only when removeCard returns true, so a card
                    // that removeCard did not report as removed is not added to the static layer.
                    if (Sequences.indexOf(owner.getCards(), c) >= 0 && owner.getAniLayer() != null
                            && owner.getAniLayer().removeCard(c) && owner.getStaticLayer() != null) {
                        owner.getStaticLayer().addCard(c);
                    }
                    break;
                }
            default:
                return super.invoke$(id, arg1, arg2, args);
        }
        // Both handled ids return null.
        return null;
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum) {
            case 0:
                return node;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int clear$, int phase$) {
        switch (varNum) {
            case 0:
                // Clears the clear$ bits and sets the phase$ bits on the card's flag word, then
                // returns the new value.
                return bits = (short) (bits & ~clear$ | phase$);
            default:
                return super.varChangeBits$(varNum, clear$, phase$);
        }
    }

    public NodeObserver(PokerTable owner) {
        this(owner, (byte) 0);
        initialize$(false);
    }

    private NodeObserver(PokerTable owner, byte marker) {
        super(false);
        this.owner = owner;
    }
}
