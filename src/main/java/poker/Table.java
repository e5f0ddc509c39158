/*
 * Holds an ordered list of string keys naming card-stock slots at a poker table, and turns a key
 * into a laid-out stock. A single static TableState object, built in the static block, fills that
 * list with defaults through the JavaFX runtime's numbered-variable protocol. It routes reads,
 * writes and invalidations of its variable 0 to Table's static accessors. getStocksOrder binds the
 * static field to that variable on demand. layoutCards picks a stock from PokerLayouts by key
 * prefix and rotates player and show slots relative to the caller's seat.
 */
package poker;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

@Public public final class Table extends FXBase
 implements com.sun.javafx.runtime.FXObject {
  /**
   * Starts as the shared empty String sequence, which getStocksOrder treats as meaning the field
   * is not yet bound.
   */
  @Static @Def @Public @SourceName("stocksOrder") public static Sequence<? extends String>  stocksOrder = (Sequence)TypeInfo.String.emptySequence;
  
  /**
   * Binding happens only when flag bit 0x100 is set and the field is still the empty placeholder;
   * otherwise the current value is returned as is.
   */
  public static Sequence<? extends String> getStocksOrder() {
    if (stocksOrder == TypeInfo.String.emptySequence) {
      if ((TableState.flags & 0x100) == 256) {
        getStocksCount();
        if (stocksOrder == TypeInfo.String.emptySequence) {
          stocksOrder = (Sequence)new SequenceRef(TypeInfo.String, tableState, 0);
        }
      }
    }
    return stocksOrder;
  }
  
  /**
   * Forwards the change range to dependents of tableState's variable 0, but only while flag bit
   * 0x10 is set.
   */
  public static void invalidateStocks(int phaseId, int sequenceIndex, int startPos, int endPos) {
    if ((TableState.flags & 0x10) == 16) {
      tableState.notifyDependents$(0, phaseId, sequenceIndex, startPos, endPos);
      if (((endPos & 0x8) == 8) && (phaseId >= 0)) {
        short currentFlags = TableState.flags;
      }
    }
  }
  
  /**
   * mine is the viewer's seat and componentsId the seat count. The key's prefix chooses the
   * source: P for seat layouts, S for show layouts, and D, H or anything else for a basic stock.
   */
  @Static @Public public static Object layoutCards(int mine, int componentsId, String segmentId, Sequence<? extends StockItem> components) { components.incrementSharing();
    int indx = mine;
    BasicStock res;
    if ((segmentId != null) && (segmentId.startsWith("P"))) {
      // A key with no number or a non-numeric one after the prefix makes parseInt throw
      // NumberFormatException.
      int orig = Integer.parseInt(segmentId != null ? segmentId.substring(1) : "");
      int pos;
      // Rotates the seat so that it is counted from the viewer. For example, with orig 2, indx 3
      // and 6 seats, pos = (2 - 3 + 6) % 6 = 5. An out-of-range viewer leaves the index unrotated.
      if ((indx >= 0) && (indx < componentsId)) {
        pos = (orig - indx + componentsId) % 
          componentsId;
      } else {
        pos = orig;
      }
      res = (BasicStock)PokerLayouts.buildLayoutItems(componentsId, indx).get(pos);
    } else {
      if ((segmentId != null) && (segmentId.startsWith("S"))) {
        int orig = Integer.parseInt(segmentId != null ? segmentId.substring(1) : "");
        int pos;
        if ((indx >= 0) && (indx < componentsId)) {
          pos = (orig - indx + componentsId) % 
            componentsId;
        } else {
          pos = orig;
        }
        res = (BasicStock)PokerLayouts.buildShowLayoutItems(componentsId).get(pos);
      } else {
        // D maps to stock 0 and H to stock 1. Every other key, including T and null, falls through
        // to stock 2.
        res = Checks.equals(segmentId, "D") ? 
          PokerLayouts.getBasicStock(0) : Checks.equals(segmentId, "H") ? PokerLayouts.getBasicStock(1) : PokerLayouts.getBasicStock(2);
      } }
    // Returns null when the chosen list slot holds no stock.
    return res != null ? res.layout(components) : null;
  }
  
  public static String getStock(int i) {
    return (String)stocksOrder.get(i);
  }
  
  public static int getStocksCount() {
    return stocksOrder.size();
  }
  

  /**
   * A holder with a single runtime variable (count$ returns 1) whose slot 0 backs
   * Table.stocksOrder.
   */
  @Static @Public public static final class TableState
    extends FXBase
    implements com.sun.javafx.runtime.FXObject
  {
    

    public final int count$()
    {
      return 1;
    }
    
    /**
     * Static, so each TableState instance reads and changes this one copy of the variable's state
     * bits.
     */
    public static short flags = 129;
    
    public final void applyDefaults$(int varNum)
    {
      if (varTestBits$(varNum, 56, 8)) {
        switch (varNum)
        {
        case 0: 
          // Builds the default keys in order: D, T, H, then P0 to P8, then S0 to S8.
          ObjectArraySequence res = new ObjectArraySequence(5, TypeInfo.String);
          

          res.add("D");
          

          res.add("T");
          

          res.add("H");
          

          ObjectArraySequence items = new ObjectArraySequence(TypeInfo.String);
          
          for (int i = 0; i < 9; i++) {
            items.add(String.format("P%s", Integer.valueOf(i)));
          }
          
          res.add(items);
          

          ObjectArraySequence cardItems = new ObjectArraySequence(TypeInfo.String);
          
          for (int i = 0; i < 9; i++) {
            cardItems.add(String.format("S%s", Integer.valueOf(i)));
          }
          
          res.add(cardItems);
          
          // Stores the built sequence as variable 0 through the runtime, which updates the
          // variable's state.
          Sequences.set(this, 0, res);
          return;
        }
        
        super.applyDefaults$(varNum);
      }
    }
    
    public final Object get$(int varNum)
    {
      switch (varNum)
      {
      case 0: 
        return getStocksOrder();
      }
      return super.get$(varNum);
    }
    
    public final Object elem$(int varNum, int index)
    {
      switch (varNum)
      {
      case 0: 
        return getStock(index);
      }
      return super.elem$(varNum, index);
    }
    
    public final int size$(int varNum)
    {
      switch (varNum)
      {
      case 0: 
        return getStocksCount();
      }
      return super.size$(varNum);
    }
    

    /**
     * Writes go straight to the Table field, so a later getStocksOrder returns the new sequence
     * without rebinding it.
     */
    public final void seq$(int varNum, Object value)
    {
      switch (varNum)
      {
      case 0: 
        Table.stocksOrder = ((Sequence)value);
        return;
      }
      super.seq$(varNum, value);
    }
    
    public final void invalidate$(int varNum, int phaseId, int sequenceIndex, int startPos, int endPos)
    {
      switch (varNum)
      {
      case 0: 
        Table.invalidateStocks(phaseId, sequenceIndex, startPos, endPos);
        return;
      }
      super.invalidate$(varNum, phaseId, sequenceIndex, startPos, endPos);
    }
    
    public final int varChangeBits$(int varNum, int flagsToClear, int bitsToSet)
    {
      switch (varNum)
      {
      case 0: 
        // XOR with all ones is the complement, so the listed bits are cleared and then the new
        // bits are set. For example, flags 0x81 with clear 0x01 and set 0x10 gives 0x90.
        return flags = ((short)(flags & (flagsToClear ^ 0xFFFFFFFF) | bitsToSet));
      }
      return super.varChangeBits$(varNum, flagsToClear, bitsToSet);
    }
    

    public TableState()
    {
      super(false);
    }
  }
  
  public static TableState tableState;
  
  static {
    // Creation, initialisation and defaults run in this order at class load, before any static
    // accessor can reach tableState.
    tableState = new TableState();
    tableState.initialize$(false);
    tableState.applyDefaults$();
  }
}
