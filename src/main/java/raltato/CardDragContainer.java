/*
 * Lets the user drag enabled cards between stocks and shows where each would land while it is
 * dragged. The board's content is three stacked panels: the inherited static and animation layers,
 * and its own drag layer on top. Each card made by newCard gets mouse handlers. Pressing calls
 * startDragging, dragging moves the card and calls updateCurrentPosition, and releasing calls
 * finishDrag or cancelDrag. While a drag runs, cardDragging, initialPosition and currentPosition
 * describe it, and computeDropStates re-lays the cards through assignCard when the hovered
 * position changes and when a drag ends. The controller is told when a card leaves its slot, is
 * asked by finishDrag whether a move is allowed, and is refreshed when a drag is cancelled.
 */
package raltato;

import base.game.escoba.CardPointer;
import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.BooleanArraySequence;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.HashMap;

import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Container;

import poker.StockItem;

@Public
public final class CardDragContainer extends RaltatoBoard implements FXObject {
    /**
     * Total number of variable slots for this class, -1 until VCNT$ first computes it; the six own
     * slots sit just above RaltatoBoard's.
     */
    private static int VCNT$ = -1;
    public static int VOFF$controller;
    /**
     * One flag word per slot, read and rewritten through varChangeBits$; set$controller and
     * invalidate$controller use the low three bits as an invalidation phase.
     */
    private short VFLG$controller = 1;
    private short VFLG$currentPosition = 1;
    private short VFLG$initDx = 1;
    private short VFLG$initDy = 1;
    private short VFLG$dragLayer = 513;
    private short VFLG$cardDragging = 1;
    /**
     * Receives cardRemoved, refresh, matches and addCard calls; every use is null-checked, so the
     * board runs without one, though finishDrag then never accepts a move.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("controller")
    private GameListener controller;
    // defined only while dragging
    @ScriptPrivate
    @SourceName("initialPosition")
    private CardPointer initialPosition;
    // defined only while dragging
    @ScriptPrivate
    @SourceName("currentPosition")
    public CardPointer currentPosition;
    /**
     * Mouse position inside the card when it was pressed, in the card's own coordinates; the drag
     * handler subtracts it from the pointer position.
     */
    @ScriptPrivate
    @SourceName("initDx")
    public float initDx;
    @ScriptPrivate
    @SourceName("initDy")
    public float initDy;
    /**
     * Top panel that holds the dragged card, built in applyDefaults$ with id drag and the stock
     * order from RaltatoCardViews.
     */
    @Def
    @ScriptPrivate
    @SourceName("dragLayer")
    private StockPanel dragLayer;
    /**
     * Card currently being dragged, or null; the press handler requires null before a new drag
     * starts, and every path that ends a drag moves the card back to the static layer and resets
     * this to null.
     */
    @ScriptPrivate
    @SourceName("cardDragging")
    public Card cardDragging;
    /**
     * Init map for the drag layer panel's slots, built on first use and reused by every instance.
     */
    private static short[] dragLayerInitMap;

    /**
     * Computes the slot count lazily as RaltatoBoard's count plus six; for example, if the parent
     * had 40 slots this class gets 46, controller sits at 40 and cardDragging at 45.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VOFF$controller = (VCNT$ = RaltatoBoard.VCNT$() + 6) - 6;
        }
        return VCNT$;
    }

    @Override
    public final int count$() {
        return VCNT$();
    }

    // The host's setState and applyState reach the cards here (RaltatoBoard's own setState only
    // stores the state): setState puts every card at once where the state has it, applyState moves
    // the cards there.
    public final void setState(EscobaStateMachine newState) {
        rebuildCards(newState);
    }

    public final void applyState(EscobaStateMachine newState) {
        syncCards(newState);
    }

    public final GameListener get$controller() {
        return controller;
    }

    /**
     * Stores a new controller and notifies dependents in two phases around the store, but only if
     * the value changes or bit 0x10 was not yet set (this setter sets 0x18). Traced from low bits
     * 1: phase 97 leaves bits 6, phase 94 then leaves 5, and the last step puts them back to 1.
     */
    public final GameListener set$controller(GameListener controller) {
        if ((this.VFLG$controller & 0x200) != 0) {
            restrictSet$(this.VFLG$controller);
        }
        GameListener oldController = this.controller;
        short oldFlags = this.VFLG$controller;
        this.VFLG$controller |= 0x18;
        if (oldController != controller || (oldFlags & 0x10) == 0) {
            invalidate$controller(97);
            this.controller = controller;
            invalidate$controller(94);
        }
        this.VFLG$controller = (short) (this.VFLG$controller & ~7 | 1);
        return this.controller;
    }

    /**
     * Acts only if the slot's current low bits are all contained in the phase, so a phase out of
     * order is ignored. It then stores the phase shifted right by four as the new low bits and
     * notifies with bits 0x22 cleared, e.g. phase 97 notifies with 65.
     */
    private void invalidate$controller(int phase) {
        int bits = VFLG$controller & 7;
        if ((bits & phase) == bits) {
            VFLG$controller = (short) (VFLG$controller & ~7 | phase >> 4);
            notifyDependents$(VOFF$controller, phase & ~0x22);
        }
    }

    /**
     * Gives each own slot its default. Slots without an initialiser only have flag bits 0x18
     * replaced by 0x10, keeping the Java default of null or zero. The drag layer slot builds its
     * panel, and other slots go to RaltatoBoard.
     */
    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - VCNT$) {
                case -5:
                    VFLG$currentPosition = (short) (VFLG$currentPosition & ~0x18 | 0x10);
                    return;
                case -4:
                    VFLG$initDx = (short) (VFLG$initDx & ~0x18 | 0x10);
                    return;
                case -3:
                    VFLG$initDy = (short) (VFLG$initDy & ~0x18 | 0x10);
                    return;
                case -2:
                    {
                        StockPanel panel = new StockPanel(true);
                        panel.initVars$();
                        // Flags id and stocks before the loop; the loop then writes these two from
                        // the init map instead of calling the panel's own applyDefaults$.
                        panel.varChangeBits$(Node.VOFF$id, -1, 8);
                        panel.varChangeBits$(StockPanel.VOFF$stocks, -1, 136);
                        int panelCount = panel.count$();
                        // Per panel slot, the map gives 1 for id, 2 for stocks and another value
                        // for the rest, which take the panel's defaults.
                        short[] initMap = dragLayerInitMap == null
                                ? (dragLayerInitMap = FXBase.makeInitMap$(StockPanel.VCNT$(),
                                        new int[]{StockPanel.VOFF$id, StockPanel.VOFF$stocks}))
                                : dragLayerInitMap;
                        for (int varIndex = 0; varIndex < panelCount; varIndex++) {
                            panel.varChangeBits$(varIndex, 0, 8);
                            switch (initMap[varIndex]) {
                                case 1:
                                    {
                                        panel.set$id("drag");
                                        break;
                                    }
                                case 2:
                                    {
                                        Sequences.set(panel, StockPanel.VOFF$stocks, RaltatoCardViews.getStocksOrder());
                                        break;
                                    }
                                default:
                                    panel.applyDefaults$(varIndex);
                                    break;
                            }
                        }
                        // The panel is completed only after every one of its slots has been given
                        // a value.
                        panel.complete$();
                        dragLayer = panel;
                        return;
                    }
                case -1:
                    VFLG$cardDragging = (short) (VFLG$cardDragging & ~0x18 | 0x10);
                    return;
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * Slots are numbered relative to VCNT$, from -6 for controller to -1 for cardDragging;
     * initialPosition has no slot and cannot be read here.
     */
    @Override
    public final Object get$(int varNum) {
        switch (varNum - VCNT$) {
            case -6:
                return controller;
            case -5:
                return currentPosition;
            case -4:
                return initDx;
            case -3:
                return initDy;
            case -2:
                return dragLayer;
            case -1:
                return cardDragging;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final void set$(int varNum, Object value) {
        // Only controller can be written through the generic setter; every other index goes to
        // RaltatoBoard.
        switch (varNum - VCNT$) {
            case -6:
                {
                    set$controller((GameListener) value);
                    return;
                }
            default:
                super.set$(varNum, value);
                return;
        }
    }

    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - VCNT$) {
            case -6:
                invalidate$controller(phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    /**
     * Clears then sets bits on the chosen slot's flag word and returns the new word.
     */
    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - VCNT$) {
            case -6:
                return VFLG$controller = (short) (VFLG$controller & ~clearBits | setBits);
            case -5:
                return VFLG$currentPosition = (short) (VFLG$currentPosition & ~clearBits | setBits);
            case -4:
                return VFLG$initDx = (short) (VFLG$initDx & ~clearBits | setBits);
            case -3:
                return VFLG$initDy = (short) (VFLG$initDy & ~clearBits | setBits);
            case -2:
                return VFLG$dragLayer = (short) (VFLG$dragLayer & ~clearBits | setBits);
            case -1:
                return VFLG$cardDragging = (short) (VFLG$cardDragging & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * The public constructor runs full initialisation; the boolean one only builds the object and
     * fixes the slot numbers.
     */
    public CardDragContainer() {
        this(false);
        initialize$(true);
    }

    public CardDragContainer(boolean dummy) {
        super(dummy);
        VCNT$();
    }

    /**
     * After the parent's init, sets the content to the static, animation and drag layers in that
     * order, so the drag layer is drawn above the others and a dragged card shows over every other
     * card.
     */
    @Override
    public final void userInit$() {
        super.userInit$();
        ObjectArraySequence sequence = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
        sequence.add(super.staticLayer);
        sequence.add(super.aniLayer);
        sequence.add(dragLayer);
        Sequences.set(this, Container.VOFF$content, (Sequence) sequence);
    }

    /**
     * Builds a card through RaltatoBoard's newCard and wires its mouse events to this board. The
     * holder keeps the card in slot 0 and a reference to the board, and each Function1 carries a
     * number that invoke$ switches on: 0 for press through 5 for exit.
     */
    @Override
    @Protected
    public final Card newCard() {
        @com.sun.javafx.runtime.annotation.Package
        final class CardMouseHandlers extends FXBase implements FXObject {
            short VFLG$c = 545;
            @Def
            @ScriptPrivate
            @SourceName("c")
            Card c;
            private CardDragContainer board;

            public final int count$() {
                return 1;
            }

            @Override
            public final void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    switch (varNum) {
                        case 0:
                            c = board.super$newCard();
                            return;
                        default:
                            super.applyDefaults$(varNum);
                            break;
                    }
                }
            }

            /**
             * A handled event breaks to the final return and an ignored one returns at once; both
             * give null.
             */
            @Override
            public final Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
                switch (number) {
                    case 0:
                        {
                            // mouse pressed
                            MouseEvent event = (MouseEvent) arg1;
                            // The event's node is the card the handler is installed on; only a
                            // card whose state is enabled starts a drag.
                            Card target = (Card) (event != null ? event.get$node() : null);
                            StockItem state = target != null ? target.getState() : null;
                            if (state != null && state.isEnabled()) {
                                // A second press while another card is being dragged breaks the
                                // one-drag-at-a-time rule.
                                if (board.cardDragging != null) {
                                    throw new IllegalStateException("Assertion cardDragging=null!");
                                }
                                // These offsets are stored before startDragging. If it refuses,
                                // they remain but cardDragging stays null, so the drag handler
                                // ignores the card.
                                board.initDx = event != null ? event.get$x() : 0.0F;
                                board.initDy = event != null ? event.get$y() : 0.0F;
                                // Start dragging
                                board.startDragging(target);
                                break;
                            }
                            return null;
                        }
                    case 1:
                        {
                            // mouse dragged
                            MouseEvent event = (MouseEvent) arg1;
                            Card target = (Card) (event != null ? event.get$node() : null);
                            StockItem state = target != null ? target.getState() : null;
                            if (state != null && state.isEnabled()) {
                                // Only the card being dragged moves; drag events on any other card
                                // are dropped.
                                if (!Checks.equals(target, board.cardDragging)) {
                                    return null;
                                }
                                // The new translation is the pointer in parent coordinates minus
                                // the grab offset. Pressed at local (12, 30) with the pointer now
                                // at parent (112, 80), the translation becomes (100, 50), and the
                                // grabbed point maps back to local (12, 30).
                                float dragX = event != null ? event.get$x() : 0.0F;
                                float dragY = event != null ? event.get$y() : 0.0F;
                                // Convert the mouse event coordinates to those of the parent
                                Point2D dragPoint = target != null ? target.localToParent(dragX, dragY) : null;
                                // Apply the shift from the original coordinates
                                float translateX = (dragPoint != null ? dragPoint.get$x() : 0.0F) - board.initDx;
                                if (target != null) {
                                    target.set$translateX(translateX);
                                }
                                float translateY = (dragPoint != null ? dragPoint.get$y() : 0.0F) - board.initDy;
                                if (target != null) {
                                    target.set$translateY(translateY);
                                }
                                // Update the stock state (computes currentPosition)
                                board.updateCurrentPosition();
                                break;
                            }
                            // If the dragged card's state is no longer enabled, the drag is
                            // cancelled instead of continued.
                            if (Checks.equals(target, board.cardDragging)) {
                                board.cancelDrag();
                            }
                            return null;
                        }
                    case 2:
                        {
                            // mouse released
                            MouseEvent event = (MouseEvent) arg1;
                            Card target = (Card) (event != null ? event.get$node() : null);
                            StockItem state = target != null ? target.getState() : null;
                            if (state != null && state.isEnabled()) {
                                if (!Checks.equals(board.cardDragging, target)) {
                                    return null;
                                }
                                // Finish the drag over a position, otherwise cancel it
                                if (board.currentPosition != null) {
                                    board.finishDrag();
                                    break;
                                }
                                board.cancelDrag();
                                break;
                            }
                            if (Checks.equals(target, board.cardDragging)) {
                                board.cancelDrag();
                            }
                            return null;
                        }
                    case 3:
                        {
                            // mouse clicked
                            MouseEvent event = (MouseEvent) arg1;
                            Card target = (Card) (event != null ? event.get$node() : null);
                            // A click on any visible card, enabled or not, goes to the
                            // controller's addCard.
                            if (target != null && target.get$visible()) {
                                if (event != null) {
                                    event.get$clickCount();
                                }
                                if (board.get$controller() != null) {
                                    board.get$controller().addCard(target);
                                }
                                break;
                            }
                            return null;
                        }
                    case 4:
                        {
                            // mouse entered
                            MouseEvent event = (MouseEvent) arg1;
                            Card target = (Card) (event != null ? event.get$node() : null);
                            StockItem state = target != null ? target.getState() : null;
                            if (state != null && state.isEnabled()) {
                                if (board.get$controller() != null) {
                                    board.get$controller();
                                }
                                break;
                            }
                            return null;
                        }
                    case 5:
                        {
                            // mouse exited
                            MouseEvent event = (MouseEvent) arg1;
                            Card target = (Card) (event != null ? event.get$node() : null);
                            StockItem state = target != null ? target.getState() : null;
                            if (state != null && state.isEnabled()) {
                                if (board.get$controller() != null) {
                                    board.get$controller();
                                }
                                break;
                            }
                            return null;
                        }
                    default:
                        return super.invoke$(number, arg1, arg2, args);
                }
                return null;
            }

            @Override
            public final Object get$(int varNum) {
                switch (varNum) {
                    case 0:
                        return c;
                    default:
                        return super.get$(varNum);
                }
            }

            @Override
            public final int varChangeBits$(int varNum, int clearBits, int setBits) {
                switch (varNum) {
                    case 0:
                        return VFLG$c = (short) (VFLG$c & ~clearBits | setBits);
                    default:
                        return super.varChangeBits$(varNum, clearBits, setBits);
                }
            }

            public CardMouseHandlers(CardDragContainer board) {
                this(board, (byte) 0);
                initialize$(false);
            }

            private CardMouseHandlers(CardDragContainer board, byte dummy) {
                super(false);
                this.board = board;
            }
        }
        CardMouseHandlers handlers = new CardMouseHandlers(this);
        // Clears bits 0x38 and sets 8 on slot c, the same mask (56) and value that applyDefaults$
        // passes to varTestBits$, and then creates the card.
        handlers.VFLG$c = (short) (handlers.VFLG$c & ~0x38 | 8);
        handlers.applyDefaults$(0);
        Function1 pressed = new Function1(handlers, 0);
        if (handlers.c != null) {
            handlers.c.set$onMousePressed(pressed);
        }
        Function1 dragged = new Function1(handlers, 1);
        if (handlers.c != null) {
            handlers.c.set$onMouseDragged(dragged);
        }
        Function1 released = new Function1(handlers, 2);
        if (handlers.c != null) {
            handlers.c.set$onMouseReleased(released);
        }
        Function1 clicked = new Function1(handlers, 3);
        if (handlers.c != null) {
            handlers.c.set$onMouseClicked(clicked);
        }
        Function1 entered = new Function1(handlers, 4);
        if (handlers.c != null) {
            handlers.c.set$onMouseEntered(entered);
        }
        Function1 exited = new Function1(handlers, 5);
        if (handlers.c != null) {
            handlers.c.set$onMouseExited(exited);
        }
        // prevent interactions with underlying layers
        if (handlers.c != null) {
            handlers.c.set$blocksMouse(true);
        }
        // If RaltatoBoard's newCard gave no card, every binding above was skipped and null is
        // returned.
        return handlers.c;
    }

    /**
     * Re-lays every card for the current drag. Cards are keyed by stock name followed by index, so
     * stock table at index 3 gives table3. RaltatoCardViews.buildCardViews yields target items
     * from the state and both drag positions. Each item goes to assignCard with the card stored
     * under the same key, or null when there is none. The list of assignCard results is returned.
     */
    @ScriptPrivate
    private Sequence<? extends Boolean> computeDropStates() {
        // Map the cards on the board by their stock and index
        HashMap<String, Card> cardMap = new HashMap<>();
        Sequence cards = getCards();
        int size = Sequences.size(cards);
        for (int i = 0; i < size; i++) {
            Card card = (Card) cards.get(i);
            StockItem source = card != null ? card.getState() : null;
            StockItem target = card != null ? card.getState() : null;
            cardMap.put(String.format("%s%s", source != null ? source.getStock() : "",
                    Integer.valueOf(target != null ? target.getIndex() : 0)), card);
        }
        Sequence dest = (Sequence) Sequences.incrementSharing(
                RaltatoCardViews.buildCardViews(super.state, initialPosition, currentPosition));
        // collects the result of each assignment
        BooleanArraySequence result = new BooleanArraySequence();
        int destSize = Sequences.size(dest);
        for (int i = 0; i < destSize; i++) {
            StockItem position = (StockItem) dest.get(i);
            result.add(assignCard((Card) cardMap.get(String.format("%s%s", position != null ? position.getStock() : "",
                    Integer.valueOf(position != null ? position.getIndex() : 0))), position));
        }
        return (Sequence) result;
    }

    /**
     * Handles the dragged card specially; any other card goes straight to RaltatoBoard. An item
     * fits the dragged card when the enabled and open flags match and the values are equal or
     * either is negative, so value 5 fits 5 or -1 but not 7. A fitting item only moves the card
     * and returns false; one that does not fit ends the drag and lets RaltatoBoard assign it.
     */
    @Override
    @Protected
    public final boolean assignCard(Card card, StockItem toState) {
        if (Checks.equals(card, cardDragging)) {
            StockItem fromState = card != null ? card.getState() : null;
            if ((fromState != null ? fromState.isEnabled() : false) == (toState != null ? toState.isEnabled() : false)
                    && ((fromState != null ? fromState.getValue() : 0) < 0
                            || (toState != null ? toState.getValue() : 0) < 0
                            || (fromState != null ? fromState.getValue() : 0) == (toState != null ? toState.getValue() : 0))
                    && (fromState != null ? fromState.isOpen() : false) == (toState != null ? toState.isOpen() : false)) {
                // The dragged card only changes its place
                StockItem currentState = card != null ? card.getState() : null;
                // With the same stock and index only the state object changes. Otherwise the card
                // is leaving its slot, so initialPosition is reset to the slot it leaves before
                // the state is replaced, and the controller hears of the removal.
                if (Checks.equals(currentState != null ? currentState.getStock() : "",
                        toState != null ? toState.getStock() : "")
                        && (currentState != null ? currentState.getIndex() : 0) == (toState != null ? toState.getIndex() : 0)) {
                    if (card != null) {
                        card.setState(toState);
                    }
                } else {
                    if (controller != null) {
                        controller.refresh();
                    }
                    StockItem dragState = cardDragging != null ? cardDragging.getState() : null;
                    initialPosition = new CardPointer(dragState != null ? dragState.getStock() : "",
                            dragState != null ? dragState.getIndex() : 0);
                    if (card != null) {
                        card.setState(toState);
                    }
                    if (controller != null) {
                        controller.cardRemoved(card);
                    }
                }
                return false;
            }
            // The new state does not fit the dragged card: cancel the drag first
            if (javafx.util.Sequences.indexOf(getCards(), cardDragging) >= 0) {
                // Remove the dragged card from the dragging layer
                if (dragLayer != null) {
                    dragLayer.removeStock(cardDragging);
                }
                // Return the dragged card to its original place
                if (super.staticLayer != null) {
                    super.staticLayer.addStock(cardDragging);
                }
                if (cardDragging != null) {
                    cardDragging.setDragging(false);
                }
                cardDragging = null;
            }
            // Positions are cleared even when the card was not found in getCards(), so no drag
            // data outlives the drag.
            initialPosition = null;
            currentPosition = null;
            if (controller != null) {
                controller.refresh();
            }
            return super.assignCard(card, toState);
        }
        return super.assignCard(card, toState);
    }

    /**
     * Removing the dragged card ends the drag first, as in assignCard, so the card is back in the
     * static layer and the drag fields are cleared before RaltatoBoard removes it.
     */
    @Override
    @Protected
    public final boolean removeCard(Card card) {
        if (Checks.equals(card, cardDragging)) {
            if (javafx.util.Sequences.indexOf(getCards(), cardDragging) >= 0) {
                // Remove the dragged card from the dragging layer
                if (dragLayer != null) {
                    dragLayer.removeStock(cardDragging);
                }
                // Return the dragged card to its original place
                if (super.staticLayer != null) {
                    super.staticLayer.addStock(cardDragging);
                }
                if (cardDragging != null) {
                    cardDragging.setDragging(false);
                }
                cardDragging = null;
            }
            initialPosition = null;
            currentPosition = null;
            if (controller != null) {
                controller.refresh();
            }
        }
        return super.removeCard(card);
    }

    /**
     * Starts a drag only for a card in getCards() that sits in the static layer, and returns false
     * otherwise. A card outside the static layer can still have its animations stopped without
     * being dragged. On success the card moves to the drag layer, both positions point at its
     * stock and index, and the controller hears cardRemoved.
     */
    @ScriptPrivate
    public final boolean startDragging(Card card) {
        if (javafx.util.Sequences.indexOf(getCards(), card) >= 0) {
            // Stop animations while dragging
            if (card != null && card.isAnimating()) {
                card.stopAnimations();
            }
            if (super.staticLayer != null && super.staticLayer.containsStock(card)) {
                this.cardDragging = card;
                // Remove the dragged card from the static layer
                if (super.staticLayer != null) {
                    super.staticLayer.removeStock(card);
                }
                // Add the dragged card to the drag layer
                if (dragLayer != null) {
                    dragLayer.addStock(card);
                }
                // Mark the dragged card
                if (this.cardDragging != null) {
                    this.cardDragging.setDragging(true);
                }
                StockItem dragState = this.cardDragging != null ? this.cardDragging.getState() : null;
                currentPosition = new CardPointer(dragState != null ? dragState.getStock() : "",
                        dragState != null ? dragState.getIndex() : 0);
                // Both fields start as the same pointer; updateCurrentPosition later assigns a new
                // pointer to currentPosition rather than changing this one.
                initialPosition = currentPosition;
                if (controller != null) {
                    controller.cardRemoved(this.cardDragging);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Looks up a position from the card's translation, truncated to whole pixels, so (100.7, 50.2)
     * is looked up as (100, 50). Cards are re-laid only when the result differs from the stored
     * position. Null means the card is over no position, which makes release cancel the drag.
     */
    @ScriptPrivate
    public final void updateCurrentPosition() {
        CardPointer newPosition = RaltatoCardViews.pointerAt(super.state,
                cardDragging != null ? (int) cardDragging.get$translateX() : 0,
                cardDragging != null ? (int) cardDragging.get$translateY() : 0);
        CardPointer oldPosition = this.currentPosition;
        if (this.currentPosition != null && newPosition == null) {
            // left the stock
            this.currentPosition = newPosition;
            computeDropStates();
        } else if (this.currentPosition == null && newPosition != null) {
            // entered a stock
            this.currentPosition = newPosition;
            computeDropStates();
        } else if (!Checks.equals(this.currentPosition, newPosition)) {
            // moved to another position
            this.currentPosition = newPosition;
            computeDropStates();
        }
        if (this.controller != null) {
            GameListener listener = this.controller;
            Card dragged = this.cardDragging;
            CardPointer position = this.currentPosition;
        }
    }

    /**
     * Resets the card's stacking value to 100 and puts it back in the static layer. It then clears
     * the drag, re-lays the cards with both positions null and refreshes the controller.
     */
    @ScriptPrivate
    public final void cancelDrag() {
        // Reset the stacking order of the dragged card
        Card dragged = this.cardDragging;
        StockItem dragState = dragged != null ? dragged.getState() : null;
        if (dragState != null) {
            dragState.setZStock(100);
        }
        // Restore the card to the stock that it came from
        if (javafx.util.Sequences.indexOf(getCards(), this.cardDragging) >= 0) {
            // Remove the dragged card from the dragging layer
            if (this.dragLayer != null) {
                this.dragLayer.removeStock(this.cardDragging);
            }
            // Return the dragged card to its original place
            if (super.staticLayer != null) {
                super.staticLayer.addStock(this.cardDragging);
            }
            if (this.cardDragging != null) {
                this.cardDragging.setDragging(false);
            }
            this.cardDragging = null;
        }
        initialPosition = null;
        currentPosition = null;
        computeDropStates();
        if (controller != null) {
            controller.refresh();
        }
    }

    /**
     * The card always returns to the static layer first. A drop that changes nothing returns false
     * after a re-lay and a refresh. Any other drop is judged by controller.matches: true returns
     * at once, false re-lays the cards without a refresh.
     */
    @ScriptPrivate
    public final boolean finishDrag() {
        // Reset the stacking order of the dragged card
        Card dragged = this.cardDragging;
        StockItem dragState = dragged != null ? dragged.getState() : null;
        if (dragState != null) {
            dragState.setZStock(100);
        }
        // Restore the card to the stock that it came from (regardless of completed drag)
        if (javafx.util.Sequences.indexOf(getCards(), this.cardDragging) >= 0) {
            // Remove the dragged card from the dragging layer
            if (this.dragLayer != null) {
                this.dragLayer.removeStock(this.cardDragging);
            }
            // Return the dragged card to its original place
            if (super.staticLayer != null) {
                super.staticLayer.addStock(this.cardDragging);
            }
            if (this.cardDragging != null) {
                this.cardDragging.setDragging(false);
            }
            this.cardDragging = null;
        }
        // Dropped on the source stock beyond its end or at the starting index: nothing moves
        if (Checks.equals(initialPosition != null ? initialPosition.stock : "",
                currentPosition != null ? currentPosition.stock : "")) {
            int index = currentPosition != null ? currentPosition.index : 0;
            String stock = currentPosition != null ? currentPosition.stock : "";
            // Example: dragged from table index 1 and dropped on table index 4 while table holds 4
            // items is beyond the end, and dropping on index 1 is the starting index; either way
            // the controller is not asked.
            if (index >= (super.state != null ? super.state.stockSize(stock) : 0)
                    || (currentPosition != null ? currentPosition.index : 0) == (initialPosition != null ? initialPosition.index : 0)) {
                initialPosition = null;
                currentPosition = null;
                computeDropStates();
                if (controller != null) {
                    controller.refresh();
                }
                return false;
            }
        }
        // ask the controller if the moved card matches the final destination;
        // if so, then accept the change, otherwise reject it
        boolean foundMatch = controller != null ? controller.matches(initialPosition, currentPosition) : false;
        // Positions are cleared only after matches has read them; without a controller foundMatch
        // is false and the drop is refused.
        initialPosition = null;
        currentPosition = null;
        if (!foundMatch) {
            // refuse the change
            computeDropStates();
            return false;
        }
        return true;
    }

    /**
     * Lets the handler holder call RaltatoBoard's newCard directly, since newCard on the board
     * reaches this class's override and would build another holder.
     */
    private Card super$newCard() {
        return super.newCard();
    }
}
