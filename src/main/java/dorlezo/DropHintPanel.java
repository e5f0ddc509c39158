/*
 * Shows a pulsing, rounded black rectangle over the slot where a card being dragged can legally be
 * played. Callers pass in the state machine with setStateMachine, then wrap each drag in beginDrag
 * and endDrag. Each of these calls ends in updateDropMark, which reads the shared state machine,
 * the drag flag and the dragged index to decide whether to hide the mark or move it onto a slot
 * and restart its fade. The mark and its fade transition are built lazily through the runtime's
 * variable-numbering scheme, and userInit$ makes the mark the panel's only content.
 */
package dorlezo;

import base.game.cinquillo.CardPointer;
import base.game.cinquillo.CinqStateMachine;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.List;
import java.util.Map;
import java.util.Set;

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

import raltato.Card;

@Public
public final class DropHintPanel extends Panel implements FXObject {
    /**
     * Holds -1 until vcount() first runs, then caches the total variable count that all offset
     * arithmetic below depends on.
     */
    private static int varCount = -1;
    /**
     * Per-variable flag words for the two local variables; they are changed only through
     * varChangeBits$.
     */
    private short dropMarkBits = 513;
    private short aniDropMarkBits = 513;
    /**
     * May be null until setStateMachine is called, so every read below guards against null.
     */
    @ScriptPrivate
    @SourceName("state")
    private CinqStateMachine stateMachine;
    @ScriptPrivate
    @SourceName("dragging")
    private boolean dragging;
    /**
     * Holds -1 whenever the current drag is not one the hint should follow.
     */
    @ScriptPrivate
    @SourceName("draggingCardIdx")
    private int draggingCardIndex = -1;
    @Def
    @ScriptPrivate
    @SourceName("dropMark")
    private Rectangle dropMark;
    @Def
    @ScriptPrivate
    @SourceName("aniDropMark")
    private FadeTransition aniDropMark;
    /**
     * Built on first use and shared by every instance, so each map is computed only once.
     */
    private static short[] dropMarkInitMap;
    private static short[] aniDropMarkInitMap;

    // Panel's variables followed by dropMark and aniDropMark
    private static int vcount() {
        // For example, if Panel reports 40 variables, varCount becomes 42, and dropMark and
        // aniDropMark take numbers 40 and 41.
        if (varCount == -1) {
            varCount = Panel.VCNT$() + 2;
        }
        return varCount;
    }

    public final int count$() {
        return vcount();
    }

    @Override
    public final void applyDefaults$(int varNum) {
        // Nothing is built unless varTestBits$ passes for this variable's flags.
        if (varTestBits$(varNum, 56, 8)) {
            // Local variables are numbered from the end, so -2 is dropMark and -1 is aniDropMark,
            // whatever Panel's count is.
            switch (varNum - varCount) {
                case -2:
                    {
                        Rectangle rectangle;
                        (rectangle = new Rectangle(true)).initVars$();
                        // The four variables overridden below are flagged before the loop.
                        rectangle.varChangeBits$(Node.VOFF$visible, -1, 8);
                        rectangle.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        rectangle.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        rectangle.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        int rectangleVarCount = rectangle.count$();
                        // Cases 1 to 4 in the switch follow the order of the offsets passed here;
                        // every other offset maps to the default branch.
                        short[] initMap = dropMarkInitMap == null
                                ? (dropMarkInitMap = FXBase.makeInitMap$(Rectangle.VCNT$(),
                                new int[]{Rectangle.VOFF$visible, Rectangle.VOFF$fill, Rectangle.VOFF$arcHeight,
                                Rectangle.VOFF$arcWidth})) : dropMarkInitMap;
                        // Each variable has its flags cleared, then gets either the custom value
                        // or the Rectangle's own default.
                        for (int index = 0; index < rectangleVarCount; index++) {
                            rectangle.varChangeBits$(index, 0, 8);
                            switch (initMap[index]) {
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
                        // complete$ runs only after every variable has a value, and dropMark is
                        // published afterwards.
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
                        int transitionVarCount = transition.count$();
                        short[] initMap = aniDropMarkInitMap == null
                                ? (aniDropMarkInitMap = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                                new int[]{FadeTransition.VOFF$node, FadeTransition.VOFF$fromValue,
                                FadeTransition.VOFF$toValue, FadeTransition.VOFF$duration,
                                FadeTransition.VOFF$interpolator, FadeTransition.VOFF$repeatCount,
                                FadeTransition.VOFF$autoReverse})) : aniDropMarkInitMap;
                        for (int index = 0; index < transitionVarCount; index++) {
                            transition.varChangeBits$(index, 0, 8);
                            switch (initMap[index]) {
                                case 1:
                                    {
                                        // Reads dropMark, so dropMark must already be assigned
                                        // when this runs; otherwise the fade would target no node.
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
                                        // Each fade takes 1000 ms one way. With autoReverse and an
                                        // indefinite repeat count, the opacity keeps rising and
                                        // falling, one full pulse every 2 seconds.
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
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public final Object get$(int varNum) {
        // Uses the same relative numbering as applyDefaults$; all other numbers go to Panel.
        switch (varNum - varCount) {
            case -2:
                return dropMark;
            case -1:
                return aniDropMark;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - varCount) {
            case -2:
                // The result is the old bits with clearBits removed and setBits added. For
                // example, clearing -1 and setting 8 leaves exactly 8.
                return dropMarkBits = (short) (dropMarkBits & ~clearBits | setBits);
            case -1:
                return aniDropMarkBits = (short) (aniDropMarkBits & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Runs the private constructor first, then initialize$(true), which applies defaults and runs
     * userInit$.
     */
    public DropHintPanel() {
        this((byte) 0);
        initialize$(true);
    }

    /**
     * The dummy byte only separates this constructor from the public one. Calling vcount() here
     * makes sure varCount is set before any variable number is resolved.
     */
    private DropHintPanel(byte dummy) {
        super(false);
        vcount();
    }

    @Override
    public final void userInit$() {
        // Panel's own init runs first, then the content is replaced.
        super.userInit$();
        ObjectArraySequence sequence;
        (sequence = new ObjectArraySequence(1, TypeInfo.getTypeInfo())).add(dropMark);
        Sequences.set(this, Container.VOFF$content, (Sequence) sequence);
    }

    @Public
    public final void setStateMachine(CinqStateMachine cinqStateMachine) {
        // Refreshes right away, so a drag already in progress is judged against the new machine.
        this.stateMachine = cinqStateMachine;
        updateDropMark();
    }

    @Public
    public final void beginDrag(String sourceStockId, int sourceIndex) {
        // dragging is always set. The index is kept only in phase 0 or 1 and only when the source
        // id matches the current mode. For example, with mode 2 in phase 1, dragging index 4 from
        // "P2" stores 4, while the same drag from "P1" stores -1. With no machine, phase and mode
        // read as 0, so the expected id is "P0".
        dragging = true;
        // only cards dragged from the current player's own stock in phase 0 or 1 are tracked
        draggingCardIndex = (stateMachine != null ? stateMachine.phase : 0) != 0
                && (stateMachine != null ? stateMachine.phase : 0) != 1
                || !Checks.equals(sourceStockId,
                        String.format("P%s", Integer.valueOf(stateMachine != null ? stateMachine.mode : 0)))
                ? -1 : sourceIndex;
        updateDropMark();
    }

    @Public
    public final void endDrag() {
        // draggingCardIndex is left as it was; the false dragging flag alone makes updateDropMark
        // hide the mark.
        dragging = false;
        updateDropMark();
    }

    @ScriptPrivate
    private void updateDropMark() {
        // Stopping first means a hidden mark never keeps pulsing and a moved mark restarts
        // cleanly.
        if (aniDropMark != null) {
            aniDropMark.stop();
        }
        // The mark is drawn only for a tracked drag by the player whose turn it is, with that
        // player's state at 0. The 0 to 99 bound on mode also keeps the playerStates lookup from
        // using a negative index.
        boolean canDraw = stateMachine != null
                && stateMachine.mode >= 0 && stateMachine.mode < 100
                && stateMachine.playerStates[stateMachine.mode] == 0
                && dragging && draggingCardIndex >= 0
                && stateMachine.mode == stateMachine.turn;

        if (!canDraw) {
            if (dropMark != null) {
                dropMark.set$visible(false);
            }
        } else {
            // The dragged card is found by looking up the stored index in the current player's
            // stock list, keyed as "P" plus mode.
            Set cardsToDrop = stateMachine.getCardsToDrop();
            Map cardsStocks = stateMachine.cardsStocks;
            String stockId = String.format("P%s", Integer.valueOf(stateMachine.mode));
            List stockCards = cardsStocks != null ? (List) cardsStocks.get(stockId) : null;
            Integer draggingCard = stockCards != null ? (Integer) stockCards.get(draggingCardIndex) : null;
            // A card that is not in the playable set hides the mark instead of showing a slot.
            if (cardsToDrop != null && cardsToDrop.contains(draggingCard)) {
                CardPointer targetPos = stateMachine.getLocationToDropCard(draggingCard);
                // An empty stock id is passed when the state machine gives no drop location.
                CardStockView targetStock = CinqStockOrder.resolveTarget(stateMachine,
                        targetPos != null ? targetPos.stock : "");
                // slots are laid out in reverse order of the card's rank within its suit
                int seatPos = 9 - Util.objectToInt(draggingCard) % 10;
                // For example, card 23 gives 23 % 10 = 3 and seat 6, and card 19 gives seat 0.
                Rectangle2D pos = (Rectangle2D) ((Sequence) Sequences.incrementSharing(targetStock != null
                        ? targetStock.positions() : TypeInfo.getTypeInfo().emptySequence)).get(seatPos);

                // The mark is inset by 70 percent of the card margin; a margin of 10 shifts it 7
                // units right of the slot's left edge, and a missing slot falls back to 0.
                float translateX = (pos != null ? pos.get$minX() : 0.0F) + Card.getInsetX() * 0.7F;
                if (dropMark != null) {
                    dropMark.set$translateX(translateX);
                }
                float translateY = (pos != null ? pos.get$minY() : 0.0F) + Card.getInsetY() * 0.7F;
                if (dropMark != null) {
                    dropMark.set$translateY(translateY);
                }
                // The width shrinks by 1.4 times (margin - 1). For example, a slot 80 wide with
                // margin 10 gives 80 - 9 * 2 * 0.7 = 67.4. The height below uses the same rule
                // with the Y margin.
                float width = (pos != null ? pos.get$width() : 0.0F)
                        - (Card.getInsetX() - 1.0F) * 2.0F * 0.7F;
                if (dropMark != null) {
                    dropMark.set$width(width);
                }
                float height = (pos != null ? pos.get$height() : 0.0F)
                        - (Card.getInsetY() - 1.0F) * 2.0F * 0.7F;
                if (dropMark != null) {
                    dropMark.set$height(height);
                }
                if (dropMark != null) {
                    dropMark.set$visible(true);
                }
                if (dropMark != null) {
                    // Starting at opacity 0 matches the fade's fromValue, so the mark does not
                    // flash fully black before the animation begins.
                    dropMark.set$opacity(0.0F);
                }
                if (aniDropMark != null) {
                    // playFromStart restarts the pulse at its first frame each time the target
                    // changes.
                    aniDropMark.playFromStart();
                }
            } else {
                if (dropMark != null) {
                    dropMark.set$visible(false);
                }
            }
        }
    }
}
