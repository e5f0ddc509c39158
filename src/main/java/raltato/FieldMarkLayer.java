/*
 * Draws a rounded black rectangle over the card slot where the currently dragged card would land,
 * and pulses it with a repeating fade. setState, startDrag and endDrag record the game state and
 * drag status, and each ends in refreshDropMark. refreshDropMark either hides the mark or sizes it
 * from the zone bounds for the drop location and restarts the fade. dropMark and aniDropMark are
 * built on demand in applyDefaults$ through variable indexes placed after Panel's own. The fade's
 * node is read from dropMark when the fade is built, so dropMark, at the lower index, has to exist
 * first.
 */
package raltato;

import base.game.escoba.CardPointer;
import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.List;
import java.util.Map;

import javafx.animation.Interpolator;
import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.geometry.Rectangle2D;
import javafx.lang.Duration;
import javafx.scene.Node;
import javafx.scene.layout.Container;
import javafx.scene.layout.Panel;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

@Public
public final class FieldMarkLayer extends Panel implements FXObject {
    /**
     * Shared by all instances and computed once; -1 means it has not been computed yet.
     */
    private static int varCount = -1;
    /**
     * Flag words for dropMark and aniDropMark, changed only through varChangeBits$.
     */
    private short dropMarkFlags = 513;
    private short aniDropMarkFlags = 513;
    @ScriptPrivate
    @SourceName("state")
    private EscobaStateMachine state;
    @ScriptPrivate
    @SourceName("dragging")
    private boolean dragging;
    /**
     * Stays -1 unless the drag started on a card from the current player's own stock in phase 0,
     * and refreshDropMark never shows the mark while it is negative.
     */
    @ScriptPrivate
    @SourceName("draggingCardIdx")
    private int draggingCardIdx = -1;
    @Def
    @ScriptPrivate
    @SourceName("dropMark")
    private Rectangle dropMark;
    /**
     * Fades dropMark from opacity 0 to 1 and, with autoReverse and an indefinite repeat count,
     * back again without end.
     */
    @Def
    @ScriptPrivate
    @SourceName("aniDropMark")
    private FadeTransition aniDropMark;
    /**
     * Built on the first instance that needs them and then reused by every later instance.
     */
    private static short[] dropMarkInitMap;
    private static short[] aniDropMarkInitMap;

    // Own variables come after the inherited ones: dropMark and aniDropMark
    private static int computeVarCount() {
        if (varCount == -1) {
            // If Panel.VCNT$() were 40, varCount would be 42, so dropMark sits at index 40 (40 -
            // 42 = -2) and aniDropMark at 41 (-1).
            varCount = Panel.VCNT$() + 2;
        }
        return varCount;
    }

    public final int count$() {
        return computeVarCount();
    }

    @Override
    public final void applyDefaults$(int i) {
        // Only variables whose flags pass this test get a default here, so a value that was
        // already set is not overwritten.
        if (varTestBits$(i, 56, 8)) {
            switch (i - varCount) {
                case -2:
                    {
                        Rectangle rectangle;
                        (rectangle = new Rectangle(true)).initVars$();
                        rectangle.varChangeBits$(Node.VOFF$visible, -1, 8);
                        rectangle.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        rectangle.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        rectangle.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        int count = rectangle.count$();
                        short[] map = dropMarkInitMap == null
                                ? (dropMarkInitMap = FXBase.makeInitMap$(Rectangle.VCNT$(),
                                new int[]{Rectangle.VOFF$visible, Rectangle.VOFF$fill, Rectangle.VOFF$arcHeight,
                                Rectangle.VOFF$arcWidth})) : dropMarkInitMap;
                        // Visits every Rectangle variable in index order; the switch reads
                        // map[index] as the 1-based position of that slot in the offsets list
                        // above, so only those four get custom values and all others keep the
                        // Rectangle's defaults.
                        for (int index = 0; index < count; index++) {
                            rectangle.varChangeBits$(index, 0, 8);
                            switch (map[index]) {
                                case 1:
                                    {
                                        rectangle.set$visible(false);
                                        break;
                                    }
                                case 2:
                                    {
                                        rectangle.set$fill(Color.get$BLACK());
                                        break;
                                    }
                                case 3:
                                    {
                                        rectangle.set$arcHeight(20.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        rectangle.set$arcWidth(20.0F);
                                        break;
                                    }
                                default:
                                    rectangle.applyDefaults$(index);
                                    break;
                            }
                        }
                        // Finishes the Rectangle only after every slot is set, then publishes it,
                        // so get$ never returns a half-built mark.
                        rectangle.complete$();
                        dropMark = rectangle;
                        return;
                    }
                case -1:
                    {
                        FadeTransition transition;
                        (transition = new FadeTransition(true)).initVars$();
                        transition.varChangeBits$(Transition.VOFF$node, -1, 8);
                        transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
                        transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
                        transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
                        transition.varChangeBits$(Transition.VOFF$interpolator, -1, 8);
                        transition.varChangeBits$(Timeline.VOFF$repeatCount, -1, 8);
                        transition.varChangeBits$(Timeline.VOFF$autoReverse, -1, 8);
                        int count = transition.count$();
                        short[] map = aniDropMarkInitMap == null
                                ? (aniDropMarkInitMap = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                                new int[]{FadeTransition.VOFF$node, FadeTransition.VOFF$fromValue,
                                FadeTransition.VOFF$toValue, FadeTransition.VOFF$duration,
                                FadeTransition.VOFF$interpolator, FadeTransition.VOFF$repeatCount,
                                FadeTransition.VOFF$autoReverse})) : aniDropMarkInitMap;
                        for (int index = 0; index < count; index++) {
                            transition.varChangeBits$(index, 0, 8);
                            switch (map[index]) {
                                case 1:
                                    {
                                        // Binds the fade to whatever dropMark holds right now; if
                                        // dropMark had not been built yet the fade would have no
                                        // node.
                                        transition.set$node(dropMark);
                                        break;
                                    }
                                case 2:
                                    {
                                        transition.set$fromValue(0.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        transition.set$toValue(1.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        // With autoReverse each pass takes 1000 ms, so one full
                                        // dim-bright-dim pulse lasts 2000 ms.
                                        transition.set$duration(Duration.valueOf(1000.0));
                                        break;
                                    }
                                case 5:
                                    {
                                        transition.set$interpolator(Interpolator.get$EASEBOTH());
                                        break;
                                    }
                                case 6:
                                    {
                                        transition.set$repeatCount(Timeline.get$INDEFINITE());
                                        break;
                                    }
                                case 7:
                                    {
                                        transition.set$autoReverse(true);
                                        break;
                                    }
                                default:
                                    transition.applyDefaults$(index);
                                    break;
                            }
                        }
                        transition.complete$();
                        aniDropMark = transition;
                        return;
                    }
                default:
                    super.applyDefaults$(i);
                    break;
            }
        }
    }

    @Override
    public final Object get$(int i) {
        // Indexes below varCount - 2 belong to Panel and are passed up unchanged.
        switch (i - varCount) {
            case -2:
                return dropMark;
            case -1:
                return aniDropMark;
            default:
                return super.get$(i);
        }
    }

    @Override
    public final int varChangeBits$(int i, int clearBits, int setBits) {
        switch (i - varCount) {
            case -2:
                // Clears clearBits and then sets setBits, so with flags 0b0011, clearBits 0b0001
                // and setBits 0b0100 the new value is 0b0110, which is also returned.
                return dropMarkFlags = (short) (dropMarkFlags & ~clearBits | setBits);
            case -1:
                return aniDropMarkFlags = (short) (aniDropMarkFlags & ~clearBits | setBits);
            default:
                return super.varChangeBits$(i, clearBits, setBits);
        }
    }

    /**
     * The private constructor fixes varCount before initialize$ runs, because applyDefaults$ and
     * get$ locate their own variables relative to it.
     */
    public FieldMarkLayer() {
        this((byte) 0);
        initialize$(true);
    }

    private FieldMarkLayer(byte dummy) {
        super(false);
        computeVarCount();
    }

    @Override
    public final void userInit$() {
        // dropMark becomes the panel's only child, which needs it to have been built during
        // default initialisation.
        super.userInit$();
        ObjectArraySequence content;
        (content = new ObjectArraySequence(1, TypeInfo.getTypeInfo())).add(dropMark);
        Sequences.set(this, Container.VOFF$content, (Sequence) content);
    }

    @Public
    public final void setState(EscobaStateMachine state) {
        this.state = state;
        refreshDropMark();
    }

    @Public
    public final void startDrag(String stock, int cardIdx) {
        dragging = true;

        // A card index is kept only in phase 0 and only when the stock is the current player's,
        // for example stock "P1" with mode 1; a drag from "H" or "P0" in that case stores -1.
        draggingCardIdx = (state != null ? state.phase : 0) == 0
                && Checks.equals(stock, String.format("P%s", Integer.valueOf(state != null ? state.mode : 0))) ? cardIdx : -1;

        refreshDropMark();
    }

    @Public
    public final void endDrag() {
        // draggingCardIdx is left as it was, because dragging being false already hides the mark
        // and the next startDrag overwrites it.
        dragging = false;

        refreshDropMark();
    }

    // CardTable calls startDrag and endDrag by these names
    @Public
    public final void markCard(String stock, int cardIdx) {
        startDrag(stock, cardIdx);
    }

    @Public
    public final void clear() {
        endDrag();
    }

    @ScriptPrivate
    private void refreshDropMark() {
        // Stopped first so that a later playFromStart always restarts the pulse from transparent.
        if (aniDropMark != null) {
            aniDropMark.stop();
        }

        // The mark is shown only while the current player drags one of their own cards on their turn
        if (!(state != null && state.mode >= 0 && state.mode < 100
                && state.playerStates[state.mode] == 0
                && dragging && draggingCardIdx >= 0 && state.mode == state.turn)) {
            if (dropMark != null) {
                dropMark.set$visible(false);
                return;
            }
        } else {
            Map cardsStocks = state.cardsStocks;
            String playerStock = String.format("P%s", Integer.valueOf(state.mode));
            List playerCards;
            if ((playerCards = cardsStocks != null ? (List) cardsStocks.get(playerStock) : null) != null) {
                playerCards.get(draggingCardIdx);
            }

            Map stocks = state.cardsStocks;
            // hSize counts the cards in stock "H", and getBounds asks for one slot more than that,
            // leaving room for the card about to be dropped; with 3 cards there, four rectangles
            // are requested and pos.index picks one.
            List handCards = stocks != null ? (List) stocks.get("H") : null;
            int hSize = handCards != null ? handCards.size() : 0;

            CardPointer pos = state.getLocationToDropCard();
            Placement zone = RaltatoCardViews.zoneFor(state, pos != null ? pos.stock : "");
            // With no zone the sequence is empty, and the null checks below then place a
            // zero-sized mark at the origin instead of failing.
            Sequence positions = (Sequence) Sequences.incrementSharing(zone != null ? zone.getBounds(hSize + 1)
                    : TypeInfo.getTypeInfo().emptySequence);
            Rectangle2D position = (Rectangle2D) positions.get(pos != null ? pos.index : 0);
            // The mark sits 0.7 of the card inset inside the slot: with minX 100, insetX 10 and
            // width 80, x is 107 and w is 80 - 9 * 2 * 0.7 = 67.4.
            float x = (position != null ? position.get$minX() : 0.0F) + Card.getInsetX() * 0.7F;
            if (dropMark != null) {
                dropMark.set$translateX(x);
            }
            float y = (position != null ? position.get$minY() : 0.0F) + Card.getInsetY() * 0.7F;
            if (dropMark != null) {
                dropMark.set$translateY(y);
            }
            float w = (position != null ? position.get$width() : 0.0F) - (Card.getInsetX() - 1.0F) * 2.0F * 0.7F;
            if (dropMark != null) {
                dropMark.set$width(w);
            }
            float h = (position != null ? position.get$height() : 0.0F) - (Card.getInsetY() - 1.0F) * 2.0F * 0.7F;
            if (dropMark != null) {
                dropMark.set$height(h);
            }

            // Shown at opacity 0 so the fade starts from fully transparent instead of briefly
            // showing the last opacity.
            if (dropMark != null) {
                dropMark.set$visible(true);
            }
            if (dropMark != null) {
                dropMark.set$opacity(0.0F);
            }
            if (aniDropMark != null) {
                // Started from the beginning each time, so moving the mark to a new slot restarts
                // its pulse.
                aniDropMark.playFromStart();
            }
        }
    }
}
