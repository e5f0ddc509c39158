/*
 * Turns an EscobaStateMachine's map from stock name to card values into StockItem views, lays each
 * stock out through a Placement, and maps a mouse point back to a CardPointer. buildCardViews
 * creates one StockItem per card and lays out each non-empty stock with layoutStock. A card
 * matching movedFrom is held back and inserted into the movedTo stock, which is then laid out
 * again. zoneFor picks the Placement from the first letter of the stock name, shifting player and
 * table indices by the state machine's mode. The static stocksOrder list, filled through the
 * nested StockNameHolder, gives the zStock of new cards and, reversed, the scan order pointerAt
 * uses for hit testing.
 */
package raltato;

import base.game.escoba.CardPointer;
import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import poker.StockItem;

@Public
public final class RaltatoCardViews extends FXBase implements FXObject {
    /**
     * Built from the first card's count$ and reused for every later card, so all StockItems must
     * have the same slot count.
     */
    private static short[] cardInitMap;

    /**
     * Starts as the shared empty String sequence; getStocksOrder and seq$ replace it.
     */
    @Static
    @Def
    @Public
    @SourceName("stocksOrder")
    public static Sequence<? extends String> stocksOrder = (Sequence) TypeInfo.String.emptySequence;

    /**
     * Created and given its defaults during class initialisation, before any static method here
     * can run.
     */
    public static RaltatoCardViews.StockNameHolder stockNameHolder;

    static {
        (stockNameHolder = new StockNameHolder()).initialize$(false);
        stockNameHolder.applyDefaults$();
    }

    @Static
    @Public
    public static Placement zoneFor(EscobaStateMachine stateMachine, String stock) {
        if (((stock != null) && stock.startsWith("P"))) {
            int idx = Integer.parseInt(stock != null ? stock.substring(1) : "");
            // When 0 <= mode < playerNum, the index becomes (idx - mode + playerNum) % playerNum.
            // With 4 players and mode 2, P2 maps to 0 and P1 maps to 3. Any other mode, such as
            // 127, leaves the index unchanged.
            idx = (((0 <= (stateMachine != null ? stateMachine.mode : 0)) && ((stateMachine != null ? stateMachine.mode : 0) < (stateMachine != null ? stateMachine.getPlayerNum() : 0))) ? (idx-(stateMachine != null ? stateMachine.mode : 0) + (stateMachine != null ? stateMachine.getPlayerNum() : 0)) % (stateMachine != null ? stateMachine.getPlayerNum() : 0) : idx);
            return (Placement) GameLayout.playerStocksFor(stateMachine != null ? stateMachine.getPlayerNum() : 0).get(idx);
        }
        else 
            if ((stock != null) && stock.startsWith("T")) {
                // Table stocks use the same mode-based shift as player stocks.
                int idx = Integer.parseInt(stock != null ? stock.substring(1) : "");
                idx = (((0 <= (stateMachine != null ? stateMachine.mode : 0)) && ((stateMachine != null ? stateMachine.mode : 0) < (stateMachine != null ? stateMachine.getPlayerNum() : 0))) ? ((idx-(stateMachine != null ? stateMachine.mode : 0) + (stateMachine != null ? stateMachine.getPlayerNum() : 0)) % (stateMachine != null ? stateMachine.getPlayerNum() : 0)) : idx);
                return (Placement) GameLayout.iplayerStocksFor(stateMachine != null ? stateMachine.getPlayerNum() : 0).get(idx);
            }
            else 
                if ((stock != null) && stock.startsWith("H")) {
                    return GameLayout.getHeapStock();
                }
                else 
                    if ((stock != null) && stock.startsWith("S")) {
                        return GameLayout.getShowStock();
                    }
                    else {
                        return GameLayout.getDeckStock();
                    }
        
    }

    @Static
    @Public
    public static Sequence<? extends StockItem> cardViews(EscobaStateMachine stateMachine) {
        // Builds the views with no card being moved.
        return RaltatoCardViews.buildCardViews(stateMachine, null, null);
    }

    @Static
    @Public
    public static Sequence<? extends StockItem> buildCardViews(EscobaStateMachine stateMachine, CardPointer movedFrom, CardPointer movedTo) {
        // A null state machine yields the empty result without touching any stock.
        Sequence<? extends StockItem> result = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        if (stateMachine == null) {
            return result;
        }
        Map cardsStocks = (stateMachine != null ? stateMachine.cardsStocks : null);
        Set<? extends Map.Entry<String, List<Integer>>> cardStocksEntries = (cardsStocks != null ? cardsStocks.entrySet() : null);
        Iterator<? extends Map.Entry<String, List<Integer>>> cardStocksIt = (cardStocksEntries != null ? cardStocksEntries.iterator() : null);
        StockItem item = null;
        Sequence<? extends StockItem> movedToStocksNeedLayout = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        // Stocks come in the map's own iteration order. Stocks with no cards are skipped entirely,
        // so they are neither laid out nor added to the result.
        while (((cardStocksIt != null) && cardStocksIt.hasNext())) {
            Map.Entry<String, List<Integer>> entry = (cardStocksIt != null ? cardStocksIt.next() : null);
            String stock = (entry != null ? entry.getKey() : "");
            List<Integer> cards = (entry != null ? entry.getValue() : null);
            if ((cards != null ? cards.size() : 0) > 0) {
                Sequence<? extends StockItem> stockItems = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
                for(int i=0; (i <= (cards != null ? cards.size() : 0)-1); i++ ) {
                
                    StockItem newItem = new StockItem(true);
                    // Each tracked slot first gets bit 8 with all other bits cleared. The loop
                    // below then assigns every slot: stock name, index i, visible true, the card
                    // value, zStock from the stock's position in stocksOrder, open, and enabled
                    // from isVisibleStock. Other slots take their defaults.
                    newItem.initVars$();newItem.varChangeBits$(0, -1, 8);
                    newItem.varChangeBits$(StockItem.indexDep, -1, 8);
                    newItem.varChangeBits$(StockItem.valueDep, -1, 8);
                    newItem.varChangeBits$(StockItem.visibleDep, -1, 8);
                    newItem.varChangeBits$(StockItem.openDep, -1, 8);
                    newItem.varChangeBits$(StockItem.zStockDep, -1, 8);
                    newItem.varChangeBits$(StockItem.enabledDep, -1, 8);
                    int varCount=newItem.count$();
                    short[] initMap=(RaltatoCardViews.cardInitMap!=null?RaltatoCardViews.cardInitMap:(RaltatoCardViews.cardInitMap=FXBase.makeInitMap$(varCount, new int[]{0, StockItem.indexDep, StockItem.valueDep, StockItem.visibleDep, StockItem.openDep, StockItem.zStockDep, StockItem.enabledDep})));
                    for(int varNum=0; varNum<varCount; varNum++) {
                    newItem.varChangeBits$(varNum, 0, 8);
                    switch (initMap[varNum]) {
                    case 1: { newItem.setStock((stock != null ? stock : ""));break; }
                    case 2: { newItem.setIndex(i);break; }
                    case 4: { newItem.setVisible(true);break; }
                    case 3: { newItem.setValue(Util.objectToInt(((cards != null ?  (Integer)(cards.get(i)) : 0))));break; }
                    case 6: { newItem.setZStock(javafx.util.Sequences.indexOf(RaltatoCardViews.getStocksOrder(), stock));break; }
                    // open is false exactly when the stored card value equals -1.
                    case 5: { newItem.setOpen((!Checks.equals(((cards != null ?  (Integer)(cards.get(i)) : null)), -1)));break; }
                    case 7: { newItem.setEnabled(RaltatoCardViews.isVisibleStock(stateMachine, stock));break; }
                    default: newItem.applyDefaults$(varNum);}}
                    
                    newItem.complete$();
                    // The card at movedFrom's stock and index is held in item instead of being
                    // added. The source stock is therefore laid out without it.
                    if ((movedFrom != null) && Checks.equals(stock, ((movedFrom != null ?  movedFrom.stock : ""))) && (i == ((movedFrom != null ?  movedFrom.index : 0)))) {
                    item = newItem;}                    
                    else {
                        stockItems = Sequences.<StockItem>insert(stockItems, newItem);
                    }
                }
                // The destination stock's items are remembered here, so that stock is laid out
                // once now without the moved card and again after it is inserted.
                if ((movedTo != null) && Checks.equals(((movedTo != null ?  movedTo.stock : "")), stock)) {
                movedToStocksNeedLayout = Sequences.set(movedToStocksNeedLayout, stockItems);}                
                RaltatoCardViews.layoutStock(stateMachine, stock, stockItems);
                result = Sequences.<StockItem>insert(result, stockItems);
            }
        }
        // Inserts the held card before movedTo.index in the remembered items, appends it to the
        // result and lays the destination out again. If the destination stock had no cards, the
        // remembered sequence is empty and the layout holds only this card. Clearing item stops
        // the append below from adding it twice.
        if (movedTo != null) {
            String stock = ((movedTo != null ?  movedTo.stock : ""));
            Sequence<? extends StockItem> stockItems = Sequences.<StockItem>insertBefore(movedToStocksNeedLayout, item, (movedTo != null ? movedTo.index : 0));
            result = Sequences.<StockItem>insert(result, item);
            item = null;
            RaltatoCardViews.layoutStock(stateMachine, stock, stockItems);
        }
        // Reached when movedFrom matched but movedTo is null: the card stays in the result but
        // this method does not lay it out.
        if (item != null) {
            result = Sequences.<StockItem>insert(result, item);
        }
        return result;
    }

    @ScriptPrivate
    @Static
    private static Object layoutStock(EscobaStateMachine stateMachine, String stock, Sequence<? extends StockItem> stockItems) {
        // Returns the rotation sequence from layoutChildren, or null when zoneFor gives no
        // Placement.
        stockItems.incrementSharing();
        Placement stockPlacement = zoneFor(stateMachine, stock);
        if (stockPlacement != null) {
            return stockPlacement.layoutChildren(stockItems);
        }
        return null;
    }

    @ScriptPrivate
    @Static
    private static boolean isVisibleStock(EscobaStateMachine stateMachine, String stock) {
        // True for "D", for "P<mode>", and for "P0" when mode is 127. A null state machine counts
        // as mode 0, so "P0" and "D" qualify. With mode 2, "P2" and "D" qualify.
        return (((stateMachine != null ? stateMachine.mode : 0) == 127 && Checks.equals(stock, "P0")) || Checks.equals(stock, String.format("P%s", Integer.valueOf(stateMachine != null ? stateMachine.mode : 0))) || Checks.equals(stock, "D"));
    }

    @Static
    @Public
    public static CardPointer pointerAt(EscobaStateMachine stateMachine, int mouseX, int mouseY) {
        // Reversing stocksOrder scans P4 to P0 first, then T4 to T0, H, S and D. Only visible
        // stocks and the heap are tested. The first stock whose measure returns an index of 0 or
        // more wins, and null means no hit.
        Sequence<? extends String> stocksOrder = (Sequence) Sequences.incrementSharing(Sequences.reverse(getStocksOrder()));
        for(int i=0, sz=Sequences.size(stocksOrder); (i < sz); i++) {
            String stock = stocksOrder.get(i);
            boolean isVisible; isVisible=(isVisibleStock(stateMachine, stock) || (((stock != null)) ? stock.startsWith("H") : false));
            if (isVisible) {
                Placement stockPlacement = zoneFor(stateMachine, stock);
                if (stockPlacement != null) {
                    Map cardsStocks = (stateMachine != null ? stateMachine.cardsStocks : null);
                    List cards = (cardsStocks != null ? (List) cardsStocks.get(stock) : null);
                    int cardCnt = (cards != null) ? cards.size() : 0;
                    int index = ((stockPlacement != null) ? stockPlacement.measure(mouseX, mouseY, cardCnt) : 0);
                    if (index >= 0) {
                        return (new CardPointer(stock, index));
                    }
                }
            }
        }
        return null;
    }

    public static Sequence<? extends String> getStocksOrder() {
        // While stocksOrder is still the empty sequence and holder bit 256 is set, it calls
        // stockCount. If the field is still empty afterwards, it is replaced by a SequenceRef view
        // of stockNameHolder's slot 0.
        if (stocksOrder == TypeInfo.String.emptySequence) {
            if ((((RaltatoCardViews.StockNameHolder.flags & 256) == 256))) {
                stockCount();
                if (stocksOrder == TypeInfo.String.emptySequence) {
                    stocksOrder = new SequenceRef<String>(TypeInfo.String, stockNameHolder, 0);
                }
            }
        }
        return stocksOrder;
    }

    /**
     * Reads the field directly without the lazy step of getStocksOrder, so index must lie within
     * its current size.
     */
    public static String stockAt(int index) {
        return stocksOrder.get(index);
    }

    public static int stockCount() {
        return stocksOrder.size();
    }

    public static void notifyStockChange(int phase, int startPos, int endPos, int newLength) {
        // Forwards changes to slot 0's dependents only when holder bit 16 is set.
        if ((((RaltatoCardViews.StockNameHolder.flags & 16) == 16))) {
            stockNameHolder.notifyDependents$(0, phase, startPos, endPos, newLength);
        }
    }

    @Static
    @Public
    public static final class StockNameHolder extends FXBase implements FXObject {
        public final int count$() { return 1; }
        public static short flags = 129;
        @Override
        public final void applyDefaults$(final int varNum) {
    // Builds the default order D, S, H, T0 to T4, P0 to P4 and stores it in slot 0, which seq$
    // writes to stocksOrder. The 5 given to the first sequence is only its initial capacity.
    if (varTestBits$(varNum, 56, 8)) {
        switch (varNum) {
    default: super.applyDefaults$(varNum);return;
case 0: ; {
            ObjectArraySequence<String> stocks = new ObjectArraySequence<String>(5, TypeInfo.String);
            stocks.add("D");
            stocks.add("S");
            stocks.add("H");
            ObjectArraySequence<String> tableStocks = new ObjectArraySequence<String>(TypeInfo.String);
            for(int i=0; (i <= 4); i++ ) {                
            tableStocks.add(String.format("T%s", Integer.valueOf(i)));}
            
            stocks.add((Sequence) tableStocks);
            ObjectArraySequence<String> playerStocks = new ObjectArraySequence<String>(TypeInfo.String);
            for(int i=0; (i <= 4); i++ ) {                
            playerStocks.add(String.format("P%s", Integer.valueOf(i)));}
            
            stocks.add((Sequence) playerStocks);
            Sequences.set(this, 0, (Sequence) stocks);
        break; }
}
    }}
        @Override
        public final Object get$(final int varNum) {
    switch (varNum) {
    default: return super.get$(varNum);
// Slot 0 reads go through getStocksOrder, so the lazy fill also happens on generic access.
case 0: return getStocksOrder();
}
    }
        @Override
        public final Object elem$(final int seqNum, final int pos) {
        switch (seqNum) {
    default: return super.elem$(seqNum, pos);
case 0: return stockAt(pos);
}
    }
        @Override
        public final int size$(final int seqNum) {
        switch (seqNum) {
    default: return super.size$(seqNum);
case 0: return stockCount();
}
    }
        @Override
        public final void seq$(final int varNum, final Object objVal) {
        switch (varNum) {
    default: super.seq$(varNum, objVal);return;
// Assigns the static field, so the stock order is shared by the whole class, not held per
// instance.
case 0: stocksOrder = (Sequence<? extends String>)objVal;return;
}
    }
    @Override
    public final void invalidate$(final int itemNum, final int phase, final int startPos, final int endPos, final int newLength) {
        switch (itemNum) {
    default: super.invalidate$(itemNum, phase, startPos, endPos, newLength);return;
// Slot 0 invalidations go to notifyStockChange, which checks flag bit 16 before notifying.
case 0: notifyStockChange(phase, startPos, endPos, newLength);return;
}
    }
        @Override
        public final int varChangeBits$(final int varNum, final int clearBits, final int setBits) {
        switch (varNum) {
    default: return super.varChangeBits$(varNum, clearBits, setBits);
// Changes the static flags, the same bits that getStocksOrder tests for 256 and notifyStockChange
// tests for 16.
case 0: return (StockNameHolder.flags = (short)((StockNameHolder.flags&~clearBits)|setBits));
}
    }
        
        public StockNameHolder() {
            // The static initialiser calls initialize$ after this constructor runs.
            super(false);
        }
    }
}
