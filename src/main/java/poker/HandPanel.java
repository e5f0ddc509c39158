/*
 * A panel whose content holds Card nodes: addCard skips a card already present, removeCard reports
 * whether one was removed, and layout sorts the content with a CardComparator before the inherited
 * layout runs. It also adds one string-sequence var, stocks, placed just after the vars inherited
 * from Panel; every per-var method subtracts the cached base offset, answers case -1 itself and
 * hands all other numbers to Panel.
 */
package poker;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.layout.Container;
import javafx.scene.layout.Panel;

import raltato.Card;
import raltato.CardComparator;

@Public
public final class HandPanel extends Panel implements FXObject {

  @Public
  @SourceName("stocks")
  private Sequence<? extends String> stocks = (Sequence) TypeInfo.String.emptySequence;
  
  @Public
  public final void addCard(final Card card) {
    if ((!(containsCard(card)))) {
      Sequences.insert(this, Container.VOFF$content, card);
    }
  }
  
  @Public
  public final boolean removeCard(final Card card) {
    if (containsCard(card)) {
      Sequences.deleteValue(this, Container.VOFF$content, card);
      return true;
    }
    return false;
  }
  
  @Public
  private boolean containsCard(final Card id) {
    // indexOf yields -1 when the card is absent, so any non-negative position means present.
    if ((javafx.util.Sequences.indexOf(get$content(), id) >= 0)) {
      return true;
    }
    return false;
  }
  
  @Override
  @Public
  public final void layout() {
    {
      final CardComparator cardComparator = new CardComparator();
      cardComparator.initVars$();
      cardComparator.applyDefaults$();
      cardComparator.complete$();
      // Sorting first means super.layout() sees the children already in comparator order; the
      // sorted sequence replaces content through Sequences.set rather than direct assignment.
      final Sequence cardSeq = javafx.util.Sequences.sort(get$content(), cardComparator);
      Sequences.set(HandPanel.this, Container.VOFF$content, cardSeq);
    }
    super.layout();
  }
  
  
  private static int baseOffsetCache = -1;
  
  /**
   * Computes the offsets once: if Panel.VCNT$() returns n, count$ becomes n + 1 and stocks takes
   * var number n, which is the -1 case in the switches below.
   */
  public static int getBaseOffset() {
    if (baseOffsetCache == -1) {
      final int count = Panel.VCNT$() + 1;
      stocksOffset = count - 1;
      baseOffsetCache = count;
    }
    return baseOffsetCache;
  }
  
  public static int stocksOffset;

  @Override
  public final int count$() { return getBaseOffset(); }
  
  private int stockCount() {
    return stocks.size();
  }
  
  @Override
  public final void applyDefaults$(final int varNum) {
    if (varTestBits$(varNum, 56, 8)) {
      switch (varNum - baseOffsetCache) {
      case -1:
        Sequences.set(this, HandPanel.stocksOffset, (Sequence) TypeInfo.String.emptySequence);
        return;
      default:
        super.applyDefaults$(varNum);
        break;
      }
    }
  }

  @Override
  public final Object get$(int varNum) {
    switch (varNum - baseOffsetCache) {
    case -1/*stocks*/:
      // lazily bind the sequence once it is requested
      if (stocks == TypeInfo.String.emptySequence && (changeBits & 0x100) == 256) {
        stockCount();
        if (stocks == TypeInfo.String.emptySequence) {
          stocks = (Sequence) new SequenceRef(TypeInfo.String, this, HandPanel.stocksOffset);
        }
      }
      return stocks;
    }
    return super.get$(varNum);
  }

  @Override
  public final Object elem$(int varNum, int pos) {
    switch (varNum - baseOffsetCache) {
    case -1/*stocks*/:
      return (String) stocks.get(pos);
    }
    return super.elem$(varNum, pos);
  }

  @Override
  public final int size$(int varNum) {
    switch (varNum - baseOffsetCache) {
    case -1/*stocks*/:
      return stockCount();
    }
    return super.size$(varNum);
  }
  
  @Override
  public final void set$(int varNum, Object value) {
    switch (varNum - baseOffsetCache) {
      // set$ routes through Sequences.set on the stocks offset, while seq$ below stores the
      // sequence straight into the field.
      case -1: Sequences.set(this, HandPanel.stocksOffset, (Sequence) value); return;
    }
    super.set$(varNum, value);
  }
  
  @Override
  public final void seq$(int varNum, Object vsq) {
    switch (varNum - baseOffsetCache) {
      case -1: stocks = (Sequence) vsq; return;
    }
    super.seq$(varNum, vsq);
  }
  
  private void invalidate$stocks(final int start$, final int end$, final int newLength$, final int phase$) {
    // Dependents are notified only while bit 0x10 of changeBits is set.
    if ((changeBits & 0x10) == 16) {
      notifyDependents$(HandPanel.stocksOffset, start$, end$, newLength$, phase$);
    }
  }
  
  @Override
  public final void invalidate$(int varNum, int start$, int end$, int newLength$, int phase$) {
    switch (varNum - baseOffsetCache) {
    case -1: invalidate$stocks(start$, end$, newLength$, phase$); return;
    }
    super.invalidate$(varNum, start$, end$, newLength$, phase$);
  }
  
  private short changeBits = 129;

  @Override
  public final int varChangeBits$(int varNum, final int clear, final int set) {
    switch (varNum - baseOffsetCache) {
    case -1/*stocks*/:
      changeBits = (short)((changeBits & ~clear) | set);
      return changeBits;
    }
    return super.varChangeBits$(varNum, clear, set);
  }
  
  public HandPanel() {
    this(false);
    initialize$(true);
  }
  
  /**
   * Fills the offset cache before any switch subtracts baseOffsetCache; left at -1, case -1 would
   * only match var number -2 and stocks would be unreachable. Unlike the no-argument constructor,
   * this one does not call initialize$.
   */
  public HandPanel(boolean addToInitDepth$) {
    super(addToInitDepth$);
    getBaseOffset();
  }
  
}
