/*
 * A panel that shows a card game board. It holds a sequence of Card nodes and two StockPanel
 * layers, one static and one for animation, and keeps the cards in step with an
 * EscobaStateMachine. Each of the board's own variables has a numeric offset counted after those
 * inherited from Panel, and the methods get$, set$, seq$, size$, elem$, invalidate$ and
 * varChangeBits$ send each offset to its field, its flag word or the superclass. applyDefaults$
 * builds both layers, and userInit$ places them in the content. applyAction, syncCards and
 * rebuildCards map the stock items made from a new state onto cards, create or remove cards as
 * needed, and finish by storing the new state through setState.
 */
package raltato;

import base.game.escoba.CardPointer;
import base.game.escoba.EscobaAction;
import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.functions.Function2;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;
import com.sun.javafx.runtime.sequence.SequencesBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.scene.Node;
import javafx.scene.layout.Container;
import javafx.scene.layout.Panel;

import poker.StockItem;

/**
 * UI representation of raltato game.
 */
@SuppressWarnings("all")
@Public
public class RaltatoBoard extends Panel implements FXObject {
    /**
     * -1 means the count has not been computed yet; getVCNT$ replaces it once and fills the two
     * offsets below at the same time.
     */
    private static int VCNT$ = -1;
    /**
     * The offsets of state and cards, assigned only in getVCNT$. The two layers have no stored
     * offset; the dispatch methods reach them as VCNT$-2 and VCNT$-1.
     */
    private static int VOFF$state;
    private static int VOFF$cards;
    /**
     * Each own variable has a flag word, changed through varChangeBits$. setState and
     * invalidateState use the low three bits as a phase, bit 0x10 tells setState whether a value
     * was assigned before, and bit 0x200 makes setState call restrictSet$ first.
     */
    private short VFLGS$state = 1;
    private short VFLGS$cards = 129;
    private short VFLGS$staticLayer = 1;
    private short VFLGS$aniLayer = 1;

    /**
     * The machine last stored by setState. applyAction passes it to rebuildCards for action code
     * 23, and syncCards reads its cardsStocks keys to group leftover cards.
     */
    @Protected
    @SourceName("state")
    public EscobaStateMachine state;

    /**
     * Starts as the shared empty sequence. Changes go through Sequences calls on VOFF$cards rather
     * than plain assignment, so dependents are told through invalidate$. Only seq$ writes the
     * field directly.
     */
    @Protected
    @SourceName("cards")
    private Sequence<? extends Card> cards = (Sequence) TypeInfo.getTypeInfo().emptySequence;

    /**
     * Built in applyDefaults$ with id "static". New cards are added here, and cards return here
     * when their animation ends.
     */
    @Def
    @Protected
    @SourceName("staticLayer")
    public StockPanel staticLayer;

    /**
     * Built with id "animation". A card's start-animation callback moves the card here from the
     * static layer.
     */
    @Def
    @Protected
    @SourceName("aniLayer")
    public StockPanel aniLayer;

    /**
     * Cached init map for building the layers. It is filled on first use by getLayerInitMap.
     */
    private static short[] MAP$javafx$scene$layout$StockPanel;
    /**
     * Cached init map used when newCard builds a Card, filled on first use by getCardInitMap.
     */
    private static short[] MAP$com$sun$javafx$runtime$FXObject;

    // The four own variables sit right after the ones inherited from Panel.
    public static int getVCNT$() {
        // Worked case: if Panel.VCNT$() returns 40, the count becomes 44, state gets 40, cards 41,
        // staticLayer 42 and aniLayer 43. These match the cases -4, -3, -2 and -1 that every
        // dispatch method computes as varNum - VCNT$.
        if (VCNT$ == -1) {
            int count = Panel.VCNT$() + 4;
            VCNT$ = count;
            VOFF$state = count - 4;
            VOFF$cards = count - 3;
        }
        return VCNT$;
    }

    // CardDragContainer asks for the count under this name
    public static int VCNT$() {
        return getVCNT$();
    }

    /**
     * Reports the full count, inherited variables included, so loops over an instance's variables
     * also cover Panel's.
     */
    public int count$() {
        return getVCNT$();
    }

    /**
     * The reference is compared by identity. When it changes, or when bit 0x10 was clear before
     * the call, dependents are invalidated in two phases, 97 before the store and 94 after it. The
     * low phase bits are then reset to 1. The return value is what applyAction hands back to its
     * caller.
     */
    private EscobaStateMachine setState(EscobaStateMachine newState) {
        if ((VFLGS$state & 0x200) != 0) {
            restrictSet$(VFLGS$state);
        }
        EscobaStateMachine oldValue = state;
        short oldFlags = VFLGS$state;
        VFLGS$state |= 0x18;
        if (oldValue != newState || (oldFlags & 0x10) == 0) {
            invalidateState(97);
            state = newState;
            invalidateState(94);
        }
        VFLGS$state = (short) (VFLGS$state & ~7 | 1);
        return state;
    }

    /**
     * Runs only when the current low bits are a subset of the phase bits. Traced from low bits 1:
     * phase 97 passes (1&97=1), sets the bits to 97>>4=6 and notifies with 97&~0x22=65. Phase 94
     * then passes (6&94=6), sets 5 and notifies with 92. A second phase 97 while the bits are 6 is
     * skipped, because 6&97=0.
     */
    private void invalidateState(int phase) {
        int stateBits = VFLGS$state & 7;
        if ((stateBits & phase) == stateBits) {
            VFLGS$state = (short) (VFLGS$state & ~7 | phase >> 4);
            notifyDependents$(VOFF$state, phase & ~0x22);
        }
    }

    /**
     * The shared empty sequence is swapped for a SequenceRef bound to this board's cards offset
     * only while cards is still that empty sequence and flag 0x100 is set. Otherwise the field is
     * returned as it stands.
     */
    public final Sequence<? extends Card> getCards() {
        if (cards == TypeInfo.getTypeInfo().emptySequence && (VFLGS$cards & 0x100) == 256) {
            cardCount();
            if (cards == TypeInfo.getTypeInfo().emptySequence) {
                cards = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$cards);
            }
        }
        return cards;
    }

    /**
     * Reads the field directly without the lazy swap in getCards. The index must lie within
     * cardCount().
     */
    private Card getCard(int index) {
        return cards.get(index);
    }

    private int cardCount() {
        return cards.size();
    }

    public final StockPanel getStaticLayer() {
        return staticLayer;
    }

    public final StockPanel getAniLayer() {
        return aniLayer;
    }

    public String get$id() {
        return $id;
    }

    /**
     * Same two-phase pattern as setState, but strings are compared by value through Checks.equals.
     * onReplace$id runs after the second phase and receives the old and new id.
     */
    public String set$id(String newValue) {
        if ((VFLG$id & 0x200) != 0) {
            restrictSet$(VFLG$id);
        }
        String oldValue = $id;
        short oldFlags = VFLG$id;
        VFLG$id |= 0x18;
        if (!Checks.equals(oldValue, newValue) || (oldFlags & 0x10) == 0) {
            invalidate$id(97);
            $id = newValue;
            invalidate$id(94);
            onReplace$id(oldValue, newValue);
        }
        VFLG$id = (short) (VFLG$id & ~7 | 1);
        return $id;
    }

    /**
     * The offset decides what is built. Cards go through Sequences.replaceSlice over slice 0..0
     * instead of a plain store. The two layers are each constructed fresh. The board's own id
     * defaults to "layout", and anything else falls to Panel.
     */
    @Override
    public void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - VCNT$) {
                case -3:
                    Sequences.replaceSlice(this, VOFF$cards, cards, 0, 0);
                    return;
                case -2:
                    {
                        // The id and stocks flags are cleared and re-marked before the loop, so
                        // the init map sends them to the explicit values below and not to the
                        // layer's own defaults.
                        StockPanel layer = new StockPanel(true);
                        layer.initVars$();
                        layer.varChangeBits$(Node.VOFF$id, -1, 8);
                        layer.varChangeBits$(StockPanel.VOFF$stocks, -1, 136);
                        int varCount = layer.count$();
                        short[] initMap = getLayerInitMap();
                        for (int index = 0; index < varCount; index++) {
                            layer.varChangeBits$(index, 0, 8);
                            switch (initMap[index]) {
                                case 1:
                                    // Both layers get the same stock order from
                                    // RaltatoCardViews.getStocksOrder(), so a card moved between
                                    // them finds the same stock.
                                    layer.set$id("static");
                                    break;
                                case 2:
                                    Sequences.set(layer, StockPanel.VOFF$stocks, RaltatoCardViews.getStocksOrder());
                                    break;
                                default:
                                    layer.applyDefaults$(index);
                                    break;
                            }
                        }
                        // After complete$, the layer's flag word gains 0x200. That is the bit
                        // which, in setState, makes a write call restrictSet$ first. set$ routes
                        // no writes for the layers.
                        layer.complete$();
                        restrictSet$(VFLGS$staticLayer);
                        VFLGS$staticLayer |= 0x200;
                        VFLGS$staticLayer |= 0x18;
                        staticLayer = layer;
                        return;
                    }
                case -1:
                    {
                        // Identical to the static layer except for the id "animation".
                        StockPanel layer = new StockPanel(true);
                        layer.initVars$();
                        layer.varChangeBits$(Node.VOFF$id, -1, 8);
                        layer.varChangeBits$(StockPanel.VOFF$stocks, -1, 136);
                        int varCount = layer.count$();
                        short[] initMap = getLayerInitMap();
                        for (int index = 0; index < varCount; index++) {
                            layer.varChangeBits$(index, 0, 8);
                            switch (initMap[index]) {
                                case 1:
                                    layer.set$id("animation");
                                    break;
                                case 2:
                                    Sequences.set(layer, StockPanel.VOFF$stocks, RaltatoCardViews.getStocksOrder());
                                    break;
                                default:
                                    layer.applyDefaults$(index);
                                    break;
                            }
                        }
                        layer.complete$();
                        restrictSet$(VFLGS$aniLayer);
                        VFLGS$aniLayer |= 0x200;
                        VFLGS$aniLayer |= 0x18;
                        aniLayer = layer;
                        return;
                    }
                default:
                    if (Node.VOFF$id == varNum) {
                        set$id("layout");
                        return;
                    }
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * Cards are read through getCards so that the lazy reference applies; the other three fields
     * are returned directly.
     */
    @Override
    public Object get$(int varNum) {
        switch (varNum - VCNT$) {
            case -4:
                return state;
            case -3:
                return getCards();
            case -2:
                return staticLayer;
            case -1:
                return aniLayer;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public Object elem$(int varNum, int pos) {
        // Among the board's own variables only cards is a sequence, so element and size requests
        // for any other offset go to Panel.
        switch (varNum - VCNT$) {
            case -3:
                return getCard(pos);
            default:
                return super.elem$(varNum, pos);
        }
    }

    @Override
    public int size$(int varNum) {
        switch (varNum - VCNT$) {
            case -3:
                return cardCount();
            default:
                return super.size$(varNum);
        }
    }

    /**
     * state goes through setState so that dependents are told. Cards are replaced through
     * Sequences.set on the cards offset. The layers have no case here and fall to Panel.
     */
    @Override
    public void set$(int varNum, Object value) {
        switch (varNum - VCNT$) {
            case -4:
                setState((EscobaStateMachine) value);
                return;
            case -3:
                Sequences.set(this, VOFF$cards, (Sequence) value);
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    @Override
    public void seq$(int varNum, Object value) {
        // Raw store with no notification. This is the only place the cards field is written
        // directly.
        switch (varNum - VCNT$) {
            case -3:
                cards = (Sequence) value;
                return;
            default:
                super.seq$(varNum, value);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        // Changes to cards are forwarded with their range only while cards has flag 0x10 set.
        // state uses the phase check in invalidateState.
        switch (varNum - VCNT$) {
            case -4:
                invalidateState(phase);
                return;
            case -3:
                if ((VFLGS$cards & 0x10) == 16) {
                    notifyDependents$(VOFF$cards, startPos, endPos, newLength, phase);
                }
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        // Each flag word becomes (old & ~clearBits) | setBits. For example, cards at 129 with
        // clearBits -1 and setBits 8 becomes 8, because -1 clears every bit.
        switch (varNum - VCNT$) {
            case -4:
                return VFLGS$state = (short) (VFLGS$state & ~clearBits | setBits);
            case -3:
                return VFLGS$cards = (short) (VFLGS$cards & ~clearBits | setBits);
            case -2:
                return VFLGS$staticLayer = (short) (VFLGS$staticLayer & ~clearBits | setBits);
            case -1:
                return VFLGS$aniLayer = (short) (VFLGS$aniLayer & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    public RaltatoBoard(boolean dummy) {
        // getVCNT$ runs before any dispatch so that the offsets are valid. For id, only bit 0x40
        // of the flag word survives, and bit 1 is set.
        super(dummy);
        getVCNT$();
        VFLG$id = (short) (VFLG$id & 0x40 | 1);
    }

    @Override
    public void userInit$() {
        super.userInit$();
        // The content gets exactly two nodes, the static layer first and the animation layer
        // second.
        ObjectArraySequence layers = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        layers.add(staticLayer);
        layers.add(aniLayer);
        Sequences.set(this, Container.VOFF$content, (Sequence) layers);
    }

    @Public
    public final EscobaStateMachine applyAction(EscobaAction action, EscobaStateMachine newState) {
        // For action code 23, cards are first rebuilt from the currently stored state, before
        // matching against newState.
        if ((action != null ? action.action : 0) == 23) {
            rebuildCards(state);
        }
        // Cards are keyed by stock id followed by index. A card at stock s, index 3 gets the key
        // "s3". A card with no state gets the empty id and 0.
        Map<String, Card> existingCards = new HashMap<>();
        Sequence<? extends Card> cardSeq = getCards();
        int cardTotal = Sequences.size(cardSeq);
        for (int index = 0; index < cardTotal; index++) {
            Card card = cardSeq.get(index);
            StockItem stockState = card != null ? card.getState() : null;
            StockItem indexState = card != null ? card.getState() : null;
            existingCards.put(String.format("%s%s", stockState != null ? stockState.getStockId() : "",
                    Integer.valueOf(indexState != null ? indexState.getIndex() : 0)), card);
        }
        // Stock items for the new state, keyed the same way. The sequence shrinks as moves claim
        // items, so later only unclaimed items are left.
        Sequence newStockItems = (Sequence) Sequences.incrementSharing(RaltatoCardViews.cardViews(newState));
        Map<String, StockItem> items = new HashMap<>();
        int itemTotal = Sequences.size(newStockItems);
        for (int index = 0; index < itemTotal; index++) {
            StockItem item = (StockItem) newStockItems.get(index);
            items.put(String.format("%s%s", item != null ? item.getStockId() : "",
                    Integer.valueOf(item != null ? item.getIndex() : 0)), item);
        }
        Map movesSummary = newState != null ? newState.getMovesSummary() : null;
        Set moves = movesSummary != null ? movesSummary.entrySet() : null;
        Iterator moveIterator = moves != null ? moves.iterator() : null;
        // For each from-to pair in the moves summary, the card found at the source key moves to
        // the item at the target key. assignCard returns false and does nothing when no card sits
        // at the source.
        while (moveIterator != null && moveIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) moveIterator.next();
            CardPointer from = entry != null ? (CardPointer) entry.getKey() : null;
            CardPointer to = entry != null ? (CardPointer) entry.getValue() : null;
            Card card = existingCards.get(String.format("%s%s", from != null ? from.stock : "",
                    Integer.valueOf(from != null ? from.index : 0)));
            StockItem targetPosition = items.get(String.format("%s%s", to != null ? to.stock : "",
                    Integer.valueOf(to != null ? to.index : 0)));
            // deleteValue returns a new sequence without the target, and the local variable is
            // reassigned to it.
            newStockItems = Sequences.deleteValue(newStockItems, targetPosition);
            assignCard(card, targetPosition);
        }
        // Items not reached by a move go to the card already registered at that position.
        int remaining = Sequences.size(newStockItems);
        for (int index = 0; index < remaining; index++) {
            StockItem item = (StockItem) newStockItems.get(index);
            Card card = existingCards.get(String.format("%s%s", item != null ? item.getStockId() : "",
                    Integer.valueOf(item != null ? item.getIndex() : 0)));
            // A card whose state already equals the item is left alone, so only changed positions
            // are moved.
            if (!Checks.equals(card != null ? card.getState() : null, item)) {
                assignCard(card, item);
            }
        }
        return setState(newState);
    }

    /**
     * Matches the new state's stock items to existing cards in four passes: open cards by value,
     * then remaining cards by exact position, then leftover cards by stock id, then anything
     * unmatched gets a reserved card or a new one. Cards still reserved at the end are removed.
     */
    @Public
    public final void syncCards(EscobaStateMachine newState) {
        Sequence views = (Sequence) Sequences.incrementSharing(RaltatoCardViews.cardViews(newState));
        Map<String, Card> cardsByStockKey = new HashMap<>();
        // Keyed only by value, so when two open cards share a value the later one in cards wins.
        // Only that card can be matched in the value pass.
        Map<String, Card> openCardsByValue = new HashMap<>();
        Sequence<? extends Card> cardSeq = getCards();
        int cardTotal = Sequences.size(cardSeq);
        for (int index = 0; index < cardTotal; index++) {
            Card card = cardSeq.get(index);
            StockItem stockState = card != null ? card.getState() : null;
            StockItem indexState = card != null ? card.getState() : null;
            cardsByStockKey.put(String.format("%s%s", stockState != null ? stockState.getStockId() : "",
                    Integer.valueOf(indexState != null ? indexState.getIndex() : 0)), card);
            StockItem cardState = card != null ? card.getState() : null;
            if (cardState != null && cardState.isOpen()) {
                StockItem valueState = card != null ? card.getState() : null;
                openCardsByValue.put(String.format("%s", Integer.valueOf(valueState != null ? valueState.getValue() : 0)), card);
            }
        }
        List<StockItem> stockItemsLeft = new ArrayList<>();
        int viewCount = Sequences.size(views);
        for (int index = 0; index < viewCount; index++) {
            stockItemsLeft.add((StockItem) views.get(index));
        }
        // First match open cards by value, then the rest by stock position.
        Iterator<StockItem> valueIterator = stockItemsLeft.iterator();
        while (valueIterator.hasNext()) {
            StockItem stock = valueIterator.next();
            // A null item keys as value "0". A matched card is also dropped from the position map
            // so that the later passes cannot assign it twice.
            Card card = openCardsByValue.remove(String.format("%s", Integer.valueOf(stock != null ? stock.getValue() : 0)));
            if (card != null) {
                valueIterator.remove();
                StockItem stockState = card != null ? card.getState() : null;
                StockItem indexState = card != null ? card.getState() : null;
                cardsByStockKey.remove(String.format("%s%s", stockState != null ? stockState.getStockId() : "",
                        Integer.valueOf(indexState != null ? indexState.getIndex() : 0)));
                assignCard(card, stock);
            }
        }
        Iterator<StockItem> positionIterator = stockItemsLeft.iterator();
        while (positionIterator.hasNext()) {
            StockItem stock = positionIterator.next();
            // Only items that survived the value pass are tried here, against cards not yet taken.
            Card card = cardsByStockKey.remove(String.format("%s%s", stock != null ? stock.getStockId() : "",
                    Integer.valueOf(stock != null ? stock.getIndex() : 0)));
            if (card != null) {
                positionIterator.remove();
                assignCard(card, stock);
            }
        }
        Map<String, Sequence> cardsByStockId = new HashMap<>();
        Map<String, Sequence> remainingItemsByStockId = new HashMap<>();
        // Leftover items and unmatched cards are each grouped by stock id, appending to whatever
        // sequence the map already holds for that id.
        Iterator<StockItem> groupIterator = stockItemsLeft.iterator();
        while (groupIterator.hasNext()) {
            StockItem stockItem = groupIterator.next();
            Sequence grouped = Sequences.insert((Sequence) Sequences.incrementSharing(SequencesBase.convertObjectToSequence(
                    remainingItemsByStockId.get(stockItem != null ? stockItem.getStockId() : ""))), stockItem);
            remainingItemsByStockId.put(stockItem != null ? stockItem.getStockId() : "", grouped);
        }
        Iterator<Card> cardIterator = cardsByStockKey.values().iterator();
        while (cardIterator.hasNext()) {
            Card card = cardIterator.next();
            StockItem cardState = card != null ? card.getState() : null;
            Sequence grouped = Sequences.insert((Sequence) Sequences.incrementSharing(SequencesBase.convertObjectToSequence(
                    cardsByStockId.get(cardState != null ? cardState.getStockId() : ""))), card);
            StockItem keyState = card != null ? card.getState() : null;
            cardsByStockId.put(keyState != null ? keyState.getStockId() : "", grouped);
        }
        // Only stock ids present in the stored state's cardsStocks are visited. Unmatched cards in
        // any other stock are neither reassigned nor removed.
        Map stocks = state != null ? state.cardsStocks : null;
        Set stockIds = stocks != null ? stocks.keySet() : null;
        Iterator stockIdIterator = stockIds != null ? stockIds.iterator() : null;
        List<Card> reservedCards = new ArrayList<>();
        while (stockIdIterator != null && stockIdIterator.hasNext()) {
            String nextId = (String) stockIdIterator.next();
            String stockId = nextId != null ? nextId : "";
            Sequence stockCards = SequencesBase.convertObjectToSequence(cardsByStockId.get(stockId));
            int stockCardCount = Sequences.size(stockCards);
            for (int index = 0; index < stockCardCount; index++) {
                Card card = (Card) stockCards.get(index);
                Sequence stockItems = (Sequence) Sequences.incrementSharing(
                        SequencesBase.convertObjectToSequence(remainingItemsByStockId.get(stockId)));
                // Each card in the stock takes the first remaining item of the same stock. The
                // item is deleted from the group and from stockItemsLeft so the last pass cannot
                // reuse it. With no item left, the card is reserved.
                if ((stockItems != null ? stockItems.size() : 0) > 0) {
                    StockItem stockItem = (StockItem) stockItems.get(0);
                    remainingItemsByStockId.put(stockId, Sequences.deleteValue(stockItems, stockItem));
                    stockItemsLeft.remove(stockItem);
                    assignCard(card, stockItem);
                } else {
                    reservedCards.add(card);
                }
            }
        }
        Iterator<StockItem> newItemIterator = stockItemsLeft.iterator();
        while (newItemIterator.hasNext()) {
            StockItem newItem = newItemIterator.next();
            // Reserved cards are used in the order they were reserved. A new card is added to
            // cards and the static layer and set with applyState, not moved with moveToStock.
            if (reservedCards.size() > 0) {
                assignCard(reservedCards.remove(0), newItem);
            } else {
                Card card = newCard();
                Sequences.insert(this, VOFF$cards, card);
                if (staticLayer != null) {
                    staticLayer.addStock(card);
                }
                if (card != null) {
                    card.applyState(newItem);
                }
            }
        }
        Iterator<Card> unusedIterator = reservedCards.iterator();
        while (unusedIterator.hasNext()) {
            removeCard(unusedIterator.next());
        }
        setState(newState);
    }

    @Public
    public final void rebuildCards(EscobaStateMachine newState) {
        // Rebuilds by index rather than by key. Each card first reapplies its own state, then the
        // number of cards is brought to the number of views, then card i takes view i.
        Sequence views = (Sequence) Sequences.incrementSharing(RaltatoCardViews.cardViews(newState));
        Sequence<? extends Card> cardSeq = getCards();
        int cardTotal = Sequences.size(cardSeq);
        for (int index = 0; index < cardTotal; index++) {
            Card card = cardSeq.get(index);
            StockItem stockItem = card != null ? card.getState() : null;
            if (card != null) {
                card.applyState(stockItem);
            }
        }
        int lastView = Sequences.size(views) - 1;
        // New cards are created only when there are fewer cards than views. For 2 cards and 4
        // views the loop runs for counts 2 and 3, adding 2 cards.
        for (int count = Sequences.size(getCards()); count <= lastView; count++) {
            Card card = newCard();
            Sequences.insert(this, VOFF$cards, card);
            if (staticLayer != null) {
                staticLayer.addStock(card);
            }
        }
        // Surplus cards are dropped from the front. With 5 cards and 3 views, the card at index 0
        // is removed twice, and the remaining three receive views 0 to 2.
        while (Sequences.size(getCards()) > Sequences.size(views)) {
            removeCard(getCard(0));
        }
        int lastIndex = Sequences.size(views) - 1;
        for (int index = 0; index <= lastIndex; index++) {
            Card card = getCard(index);
            if (card != null) {
                card.applyState((StockItem) views.get(index));
            }
        }
        setState(newState);
    }

    @Protected
    public Card newCard() {
        // Holds a new card whose animation callbacks move it between the static and animation layers.
        @com.sun.javafx.runtime.annotation.Package
        final class CardHolder extends FXBase implements FXObject {
            /**
             * The initial value is changed at the call site before applyDefaults$(0) runs.
             */
            short VFLGS$card = 545;
            @Def
            @ScriptPrivate
            @SourceName("c")
            Card card;
            /**
             * Set in the private constructor before initialization. Both callbacks reach the
             * board's layers and cards through it.
             */
            private RaltatoBoard outer$;

            /**
             * The holder has a single variable, the card at offset 0.
             */
            public final int count$() {
                return 1;
            }

            @Override
            public final void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    switch (varNum) {
                        case 0:
                            {
                                // Built like the layers: the two callback flags are re-marked so
                                // that the init map installs them. Function2 and Function1 wrap
                                // this holder with function numbers 0 and 1, which come back
                                // through invoke$.
                                Card created = new Card(true);
                                created.initVars$();
                                created.varChangeBits$(Card.VOFF$onStartAnimation, -1, 8);
                                created.varChangeBits$(Card.VOFF$onEndAnimation, -1, 8);
                                int varCount = created.count$();
                                short[] initMap = RaltatoBoard.getCardInitMap();
                                for (int index = 0; index < varCount; index++) {
                                    created.varChangeBits$(index, 0, 8);
                                    switch (initMap[index]) {
                                        case 1:
                                            created.setOnStartAnimation(new Function2(this, 0));
                                            break;
                                        case 2:
                                            created.setOnEndAnimation(new Function1(this, 1));
                                            break;
                                        default:
                                            created.applyDefaults$(index);
                                            break;
                                    }
                                }
                                created.complete$();
                                card = created;
                                return;
                            }
                        default:
                            super.applyDefaults$(varNum);
                            break;
                    }
                }
            }

            @Override
            public final Object invoke$(int funcNum, Object arg0, Object arg1, Object[] varargs) {
                switch (funcNum) {
                    case 0:
                        {
                            // Animation starts: lift the card onto the animation layer.
                            Card s = (Card) arg0;
                            // Moves only when the second argument is true. The card leaves the
                            // static layer before it joins the animation layer.
                            if (Util.objectToBoolean(arg1)) {
                                if (outer$.getStaticLayer() != null) {
                                    outer$.getStaticLayer().removeStock(s);
                                }
                                if (outer$.getAniLayer() != null) {
                                    outer$.getAniLayer().addStock(s);
                                }
                            }
                            break;
                        }
                    case 1:
                        {
                            // Animation ends: put a still present card back on the static layer.
                            Card s = (Card) arg0;
                            // A card no longer in the board's cards is not put back, because
                            // removeCard has already taken it off both layers. The static layer
                            // gets the card only if the animation layer actually held it and
                            // removeStock returned true.
                            if (javafx.util.Sequences.indexOf(outer$.getCards(), s) >= 0 && outer$.getAniLayer() != null
                                    && outer$.getAniLayer().removeStock(s) && outer$.getStaticLayer() != null) {
                                outer$.getStaticLayer().addStock(s);
                            }
                            break;
                        }
                    default:
                        return super.invoke$(funcNum, arg0, arg1, varargs);
                }
                return null;
            }

            @Override
            public final Object get$(int varNum) {
                switch (varNum) {
                    case 0:
                        return card;
                    default:
                        return super.get$(varNum);
                }
            }

            @Override
            public final int varChangeBits$(int varNum, int clearBits, int setBits) {
                switch (varNum) {
                    case 0:
                        return VFLGS$card = (short) (VFLGS$card & ~clearBits | setBits);
                    default:
                        return super.varChangeBits$(varNum, clearBits, setBits);
                }
            }

            /**
             * The public constructor goes through the private one so that outer$ is set before
             * initialize$ runs.
             */
            public CardHolder(RaltatoBoard outer) {
                this(outer, (byte) 0);
                initialize$(false);
            }

            private CardHolder(RaltatoBoard outer, byte dummy) {
                super(false);
                outer$ = outer;
            }
        }
        CardHolder holder = new CardHolder(this);
        // Clears the 0x38 bits and sets 8. These are the mask 56 and value 8 that applyDefaults$
        // passes to varTestBits$ before building the card. The returned card is not yet in cards
        // or in either layer; callers add it.
        holder.VFLGS$card = (short) (holder.VFLGS$card & ~0x38 | 8);
        holder.applyDefaults$(0);
        return holder.card;
    }

    @Protected
    public boolean removeCard(Card card) {
        // Deleting through the cards offset notifies dependents. The card is taken off both
        // layers, but only the static layer's result is returned, and that result is false when
        // there is no static layer.
        Sequences.deleteValue(this, VOFF$cards, card);
        if (aniLayer != null) {
            aniLayer.removeStock(card);
        }
        if (staticLayer != null) {
            return staticLayer.removeStock(card);
        }
        return false;
    }

    @Protected
    public boolean assignCard(Card card, StockItem stockItem) {
        // A null card yields false. Otherwise the result is whatever moveToStock reports.
        if (card != null) {
            return card.moveToStock(stockItem);
        }
        return false;
    }

    private static short[] getLayerInitMap() {
        if (MAP$javafx$scene$layout$StockPanel == null) {
            // Built once from StockPanel.initBaseOffset and the offsets of id and stocks. The
            // switch in applyDefaults$ reads entry 1 as id and entry 2 as stocks, matching the
            // order of this array.
            return MAP$javafx$scene$layout$StockPanel = FXBase.makeInitMap$(StockPanel.initBaseOffset(),
                    new int[]{StockPanel.VOFF$id, StockPanel.VOFF$stocks});
        }
        return MAP$javafx$scene$layout$StockPanel;
    }

    public static short[] getCardInitMap() {
        if (MAP$com$sun$javafx$runtime$FXObject == null) {
            // Built once. In the holder's applyDefaults$, entry 1 installs onStartAnimation and
            // entry 2 installs onEndAnimation, following the order of this array.
            return MAP$com$sun$javafx$runtime$FXObject = FXBase.makeInitMap$(Card.initVarOffsets(),
                    new int[]{Card.VOFF$onStartAnimation, Card.VOFF$onEndAnimation});
        }
        return MAP$com$sun$javafx$runtime$FXObject;
    }
}
