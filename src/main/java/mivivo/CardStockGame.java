/*
 * Maps a card game's named card stocks to screen placements and turns the machine's stock contents
 * into StockItem cards. Stock names are strings: "P" plus a player number, "S" plus a set id and a
 * side digit, or "D", "H" and "C". buildCardsAt walks the machine's cardsStocks map and builds one
 * StockItem per card. It lays out each stock through resolveStock and applyStock and returns all
 * cards in one sequence. findCard goes the other way, from a point to a stock and index, and the
 * static stocksOrder sequence gives both each stock's drawing depth and the hit-test order.
 */
package mivivo;

import base.game.chinchon.CardPointer;
import base.game.chinchon.ChiStateMachine;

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
import com.sun.javafx.runtime.sequence.IntArraySequence;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import poker.StockItem;

import raltato.Placement;

@Public
public final class CardStockGame extends FXBase implements FXObject
 {

    /**
     * Built the first time buildCardsAt creates a card and reused for every later card.
     */
    private static short[] initMap;
    /**
     * Flattened drawing order of all stock names, bottom first; getStocksOrder treats the shared
     * empty String sequence as unset. After the defaults run it holds 27 names: D, H and C, then
     * 16 set stocks in set-id order 2,4,0,5,1,6,3,7 with suffix 0 before 1, then P0 to P7.
     */
    @Public
    @SourceName("stocksOrder")
    @Static
         @Def
    public static Sequence<? extends String> stocksOrder = TypeInfo.String.emptySequence;

    /**
     * Single holder for stocksOrder's runtime state and default, created and given defaults once
     * in the static block below.
     */
    public static CardStockGame.StocksState stateHolder;

    static {
        (stateHolder = new CardStockGame.StocksState()).initialize$(false);
        // Runs after initialize$ so the holder exists when applyDefaults$ writes the default order
        // into stocksOrder through seq$.
        stateHolder.applyDefaults$();
    }
    
    /**
     * Picks the Placement for a stock name by its leading letter; a null machine counts as zero
     * players, mode 0 and phase 0.
     */
    @Static
    @Public
         
         public static Placement resolveStock(ChiStateMachine machine, String stock)
    {
        if (stock != null && stock.startsWith("P"))
        {
            // The text after "P" is the absolute player number, e.g. 3 for "P3"; the rotation
            // below is applied only when mode is a valid seat.
            int player = Integer.parseInt(stock != null ? stock.substring(1) : "");
            // Rotate the player index so that player "mode" maps to seat 0
            int seat = 0 <= (machine != null ? machine.mode : 0) && (machine != null ? machine.mode : 0) < (machine != null ? machine.getPlayerNum() : 0)
                    ? (player - (machine != null ? machine.mode : 0) + (machine != null ? machine.getPlayerNum() : 0)) % (machine != null ? machine.getPlayerNum() : 0)
                    : player;
            // In phase -1 every seat except 0 uses the card layout list, and seat 0 always uses
            // the stock list. Example: 4 players, mode 2, "P1" gives seat (1 - 2 + 4) % 4 = 3.
            if ((machine != null ? machine.phase : 0) == -1 && seat != 0)
            {
                return (Layout) TableLayout.cardLayoutsFor(machine != null ? machine.getPlayerNum() : 0).get(seat);
            }
            return (Layout) TableLayout.stocksForPlayers(machine != null ? machine.getPlayerNum() : 0).get(seat);
        }
        if (stock != null && stock.startsWith("S"))
        {
            // The first digit after "S" is the set id and the remaining digits the side, combined
            // as id * 2 + side, so "S51" maps to set stock 11 and "S00" to 0.
            return TableLayout.getSetStock((Integer.parseInt(stock != null ? stock.substring(1, 2) : "") << 1) + Integer.parseInt(stock != null ? stock.substring(2) : ""));
        }
        if (Checks.equals(stock, "D"))
        {
            return TableLayout.getBasicStock(0);
        }
        if (Checks.equals(stock, "H"))
        {
            return TableLayout.getBasicStock(1);
        }
        // Any other name, including "C" and null, falls through to basic stock 2.
        return TableLayout.getBasicStock(2);
    }
    
    @Static
    @Public
         
         public static Sequence<? extends StockItem> buildCards(ChiStateMachine machine)
    {
        // Builds all cards with nothing picked up and nothing being inserted.
        return buildCardsAt(machine, (CardPointer)null, (CardPointer)null);
    }
    
    /**
     * The card named by selected is held back from its stock and appended last to the result. If
     * replace is given, that held card is instead inserted into replace's stock at replace.index,
     * and that stock is laid out again.
     */
    @Static
    @Public
         
         public static Sequence<? extends StockItem> buildCardsAt(ChiStateMachine machine, CardPointer selected, CardPointer replace)
    {
        Sequence res = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        // With no machine the result is empty and no layout is run.
        if (machine == null)
        {
            return res;
        }
        Map stocks = machine != null ? machine.cardsStocks : null;
        Set entries = stocks != null ? stocks.entrySet() : null;
        Iterator it = entries != null ? entries.iterator() : null;
        StockItem selectedCard = null;
        Sequence select = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        // The deck stocks D, H and C are locked in phase 3, in phase -1, and in phase 2 while S00
        // still holds cards; while locked, their cards are built hidden.
        int deckLocked = (machine != null ? machine.phase : 0) == 2 && (machine != null ? machine.stockSize("S00") : 0) > 0
                || (machine != null ? machine.phase : 0) == 3 || (machine != null ? machine.phase : 0) == -1 ? 1 : 0;
        while (it != null && it.hasNext())
        {
            Map.Entry entry = it != null ? (Map.Entry) it.next() : null;
            String stock = entry != null ? (String) entry.getKey() : "";
            List list = entry != null ? (List) entry.getValue() : null;
            // Example: in phase 3 cards in D are invisible, while cards in any P or S stock stay
            // visible.
            boolean active = deckLocked != 0 && !Checks.equals(stock, "D") && !Checks.equals(stock, "H") && !Checks.equals(stock, "C") || deckLocked == 0;
            if ((list != null ? list.size() : 0) > 0)
            {
                Sequence cards = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
                int last = (list != null ? list.size() : 0) - 1;
                for (int index = 0; index <= last; index++)
                {
                    StockItem card = new StockItem(true);
                    card.initVars$();
                    // Clears every state bit and sets bit 8 on each of the seven variables that
                    // the switch below assigns.
                    card.varChangeBits$(0, -1, 8);
                    card.varChangeBits$(StockItem.indexDep, -1, 8);
                    card.varChangeBits$(StockItem.valueDep, -1, 8);
                    card.varChangeBits$(StockItem.visibleDep, -1, 8);
                    card.varChangeBits$(StockItem.openDep, -1, 8);
                    card.varChangeBits$(StockItem.zStockDep, -1, 8);
                    card.varChangeBits$(StockItem.enabledDep, -1, 8);
                    int count = card.count$();
                    // Maps each variable of the card to the initializer below
                    short[] levels = initMap == null
                            ? (initMap = FXBase.makeInitMap$(count, new int[] { 0, StockItem.indexDep, StockItem.valueDep, StockItem.visibleDep, StockItem.openDep, StockItem.zStockDep, StockItem.enabledDep }))
                            : initMap;
                    
                    // Visits each variable of the card in order; levels gives 1 to 7 for the
                    // variables listed in the init map and 0 for the rest, which get their
                    // defaults.
                    for (int varNum = 0; varNum < count; varNum++) {
                        card.varChangeBits$(varNum, 0, 8);
                        switch(levels[varNum]) {
	                        case 1:
	                        {
	                            card.setStock(stock != null ? stock : "");
	                            break;
	                        }
	                        case 2:
	                        {
	                            card.setIndex(index);
	                            break;
	                        }
	                        case 3:
	                        {
	                            // The stock list holds Integer card values, unboxed here.
	                            card.setValue(Util.objectToInt(list != null ? ((Integer) list.get(index)).intValue() : 0));
	                            break;
	                        }
	                        case 4:
	                        {
	                            card.setVisible(active);
	                            break;
	                        }
	                        case 5:
	                        {
	                            // A card is open unless its stored value is -1.
	                            card.setOpen(!Checks.equals(list != null ? (Integer) list.get(index) : null, -1));
	                            break;
	                        }
	                        case 6:
	                        {
	                            // The depth is the stock's position in stocksOrder, e.g. 0 for D
	                            // and 19 for P0, or -1 if the name is not listed.
	                            card.setZStock(javafx.util.Sequences.indexOf(getStocksOrder(), stock));
	                            break;
	                        }
	                        case 7:
	                        {
	                            card.setEnabled(isStockActive(machine, stock));
	                            break;
	                        }
	                        default:
	                            card.applyDefaults$(varNum);
	                            break;
	                    }
                    }
                    
                    // complete$ finishes the card's initialization before it is compared or placed
                    // in any sequence.
                    card.complete$();
                    // The selected card is matched by stock name and index and kept out of its
                    // stock's sequence.
                    if (selected != null && Checks.equals(stock, selected != null ? selected.stock : "") && index == (selected != null ? selected.index : 0))
                    {
                        selectedCard = card;
                    }
                    else
                    {
                        cards = Sequences.insert(cards, card);
                    }
                }
                
                // Keeps this stock's cards, without the held card, so the held card can be
                // inserted among them after the loop.
                if (replace != null && Checks.equals((replace != null ? replace.stock : ""), stock))
                {
                    select = Sequences.set(select, cards);
                }
                
                // Each stock is laid out with its own cards before they are added to the flat
                // result.
                applyStock(machine, stock, cards);
                res = Sequences.insert(res, cards);
            }
        }
        // Inserts the held card at replace.index in the saved stock and lays that stock out again;
        // the card is then cleared so it is not appended to the result.
        if (replace != null)
        {
            String s = replace != null ? replace.stock : "";
            Sequence items = Sequences.insertBefore(select, selectedCard, replace != null ? replace.index : 0);
            selectedCard = null;
            applyStock(machine, s, items);
        }
        // Appended last, so the picked-up card follows all stock cards in the result.
        if (selectedCard != null)
        {
            res = Sequences.insert(res, selectedCard);
        }
        return res;
    }
    
    /**
     * Passes the cards to the resolved placement's layoutChildren and returns that call's result,
     * or null when the stock has no placement.
     */
    @ScriptPrivate
         @Static
         private static Object applyStock(ChiStateMachine machine, String stock, Sequence<? extends StockItem> cards)
    {
        cards.incrementSharing();
        Placement impl;
        if ((impl = resolveStock(machine, stock)) != null)
        {
            return impl.layoutChildren(cards);
        }
        return null;
    }
    
    /**
     * A stock counts as active if it is the active player's own stock, which is "P" plus mode or
     * "P0" when mode is 127. D, H and C count while the deck is unlocked, and any set stock counts
     * in phase 3. Unlike buildCardsAt, phase -1 does not lock the deck here; example: mode 2
     * enables "P2" only among the player stocks.
     */
    @ScriptPrivate
         @Static
         private static boolean isStockActive(ChiStateMachine machine, String stock)
    {
        int deckLocked = (machine != null ? machine.phase : 0) == 2 && (machine != null ? machine.stockSize("S00") : 0) > 0
                || (machine != null ? machine.phase : 0) == 3 ? 1 : 0;
        if ((machine != null ? machine.mode : 0) == 127 && Checks.equals(stock, "P0")
                || Checks.equals(stock, String.format("P%s", Integer.valueOf(machine != null ? machine.mode : 0)))
                || (Checks.equals(stock, "D") || Checks.equals(stock, "H") || Checks.equals(stock, "C")) && deckLocked == 0
                || stock != null && stock.startsWith("S") && (machine != null ? machine.phase : 0) == 3)
        {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the stock name and card index under the point, or null when no active stock claims
     * it.
     */
    @Static
    @Public
         
         public static CardPointer findCard(ChiStateMachine machine, int x, int y)
    {
        // Stocks are tested in reverse drawing order, topmost first
        Sequence stack = (Sequence) Sequences.incrementSharing(Sequences.reverse(getStocksOrder()));
        int n = Sequences.size(stack);
        for (int i = 0; i < n; i++)
        {
            String s = (String) stack.get(i);
            Placement impl;
            // Only active stocks with a placement are tested; measure gets the stock's card count
            // and returns a negative index for a miss, so the first hit wins.
            if (isStockActive(machine, s) && (impl = resolveStock(machine, s)) != null)
            {
                Map stocks = machine != null ? machine.cardsStocks : null;
                List cards = stocks != null ? (List) stocks.get(s) : null;
                int count = cards != null ? cards.size() : 0;
                int index;
                if ((index = impl != null ? impl.measure(x, y, count) : 0) >= 0)
                {
                    return new CardPointer(s, index);
                }
            }
        }
        return null;
    }

    /**
     * Returns stocksOrder; while it is still the empty sentinel and flag bit 0x100 is set, it
     * swaps in a SequenceRef bound to variable 0 of stateHolder.
     */
    public static Sequence<? extends String> getStocksOrder() {
        if (stocksOrder == TypeInfo.String.emptySequence) {
            if ((StocksState.flags & 0x100) == 256) {
                stocksCount();
                if (stocksOrder == TypeInfo.String.emptySequence) {
                    stocksOrder = (Sequence) new SequenceRef(TypeInfo.String, stateHolder, 0);
                }
            }
        }
        return stocksOrder;
    }

    /**
     * Reads the field directly, without the lazy step in getStocksOrder.
     */
    public static String getStock(int index) {
         return (String)stocksOrder.get(index);
    }

    public static int stocksCount() {
        return stocksOrder.size();
    }

    /**
     * Notifies dependents of stocksOrder about a change over the given range only while flag bit
     * 0x10 is set; otherwise the call does nothing.
     */
    public static void invalidateStocks(int startPos, int endPos, int newLength, int phase) {
        if ((StocksState.flags & 0x10) == 16) {
            stateHolder.notifyDependents$(0, startPos, endPos, newLength, phase);
        }
    }

    /**
     * Runtime holder for the single variable stocksOrder: each accessor for variable 0 forwards to
     * CardStockGame's static field and methods, and other variable numbers go to FXBase.
     */
    @Static
    @Public
    public static final class StocksState extends FXBase implements FXObject
 {
        /**
         * State bits of stocksOrder, shared by every holder because the field is static; 129 is
         * 0x81, so bits 0x10 and 0x100 start clear.
         */
        public static short flags = 129;
        
        public final int count$()
        {
            return 1;
        }
        
        @Override
             public final void applyDefaults$(int varNum)
        {
            // The default is built only when varTestBits$ passes for mask 56 and value 8.
            if (varTestBits$(varNum, 56, 8)) {
                switch(varNum) {
                    case 0:
                    {
                        // Sequences cannot nest, so adding the set and player sequences below
                        // appends their elements and gives one flat list of 27 names.
                        ObjectArraySequence order;
                        (order = new ObjectArraySequence(5, TypeInfo.String)).add("D");
                        order.add("H");
                        order.add("C");
                        ObjectArraySequence sets = new ObjectArraySequence(TypeInfo.String);
                        IntArraySequence setIds;
                        (setIds = new IntArraySequence(8)).add(2);
                        setIds.add(4);
                        setIds.add(0);
                        setIds.add(5);
                        setIds.add(1);
                        setIds.add(6);
                        setIds.add(3);
                        setIds.add(7);
                        Sequence ids = (Sequence) setIds;
                        int size = Sequences.size(ids);
                        for (int i = 0; i < size; i++) {
                            int id = ids.getAsInt(i);
                            ObjectArraySequence pair;
                            (pair = new ObjectArraySequence(2, TypeInfo.String))
                                    .add(String.format("S%s0", Integer.valueOf(id)));
                            pair.add(String.format("S%s1", Integer.valueOf(id)));
                            sets.add((Sequence) pair);
                        }
                        order.add((Sequence) sets);
                        ObjectArraySequence players = new ObjectArraySequence(TypeInfo.String);
                        // Player stocks P0 to P7 come last, so they draw on top and are hit-tested
                        // first.
                        for (int i = 0; i <= 7; i++) {
                            players.add(String.format("P%s", Integer.valueOf(i)));
                        }
                        order.add((Sequence) players);
                        // Stores the default through seq$, which assigns
                        // CardStockGame.stocksOrder.
                        Sequences.set(this, 0, (Sequence) order);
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
            switch(varNum) {
                case 0:
                    return CardStockGame.getStocksOrder();
                default:
                    return super.get$(varNum);
            }
        }

        @Override
        public final Object elem$(int varNum, int pos) {
            switch(varNum) {
                case 0:
                    return CardStockGame.getStock(pos);
                default:
                    return super.elem$(varNum, pos);
            }
        }

        @Override
        public final int size$(int varNum) {
            switch(varNum) {
                case 0:
                    return CardStockGame.stocksCount();
                default:
                    return super.size$(varNum);
            }
        }

        @Override
        public final void seq$(int varNum, Object newValue) {
            switch(varNum) {
                case 0:
                    CardStockGame.stocksOrder = (Sequence) newValue;
                    return;
                default:
                    super.seq$(varNum, newValue);
                    return;
            }
        }
        
        @Override
             public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase)
        {
            switch(varNum) {
                case 0:
                    CardStockGame.invalidateStocks(startPos, endPos, newLength, phase);
                    return;
                default:
                    super.invalidate$(varNum, startPos, endPos, newLength, phase);
                    return;
            }
        }

        @Override
        public final int varChangeBits$(int varNum, int clearBits, int setBits) {
            switch(varNum) {
                case 0:
                    // Clears and then sets bits in the static flags, e.g. 129 with clear 0 and set
                    // 8 becomes 137.
                    return flags = (short) (flags & ~clearBits | setBits);
                default:
                    return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }

        /**
         * The holder is built with false and then set up by the static block through initialize$
         * and applyDefaults$.
         */
        public StocksState() {
            super(false);
        }
    }

}
