/*
 * A Group whose content holds cards. addStock, removeStock and containsStock test membership with
 * an indexOf search on content, and layout re-sorts content by CardComparator before the Group
 * lays it out. It also declares one script variable, stocks, a sequence of strings that the
 * runtime reaches through offset-based dispatch in get$, set$, seq$, size$, elem$ and invalidate$.
 * The card methods never touch stocks.
 */
package raltato;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.Group;

@Public
public final class StockPanel extends Group implements FXObject {

/**
 * -1 marks the count as not yet computed; initVCNT$ fills it in once.
 */
private static int VCNT$ = -1;
public static int VOFF$stocks = 0;

// Places this class's single variable right after the variables of Group.
public static int initVCNT$() {
    if (VCNT$ == -1) {
        // Example: if Group reports 40 variables, VCNT$ becomes 41 and stocks sits at offset 40.
        VOFF$stocks = (VCNT$ = Group.VCNT$() + 1) - 1;
    }
    return VCNT$;
}

// CardDragContainer and RaltatoBoard ask for the count under these names
public static int VCNT$() {
    return initVCNT$();
}
public static int initBaseOffset() {
    return initVCNT$();
}

@Override public final int count$() {
    return initVCNT$();
}
private short VFLGS$0 = 0x81;
private static final int VFLGS$stocks = 0x100;

private int stockCount() {
    return this.stocks.size();
}

@SourceName("stocks")
@Public
private Sequence<? extends String> stocks = TypeInfo.String.emptySequence;

// Offset -1 relative to the variable count is the stocks variable.
@Override public final void applyDefaults$(final int VOFF$$) {
    // Defaults are applied only when the runtime's bit test on this offset passes; every offset
    // other than stocks is passed up to Group.
    if (varTestBits$(VOFF$$, 0x38, 0x8)) {switch (VOFF$$ - VCNT$)
    {case -1:
    {
        Sequences.set(this, VOFF$stocks, TypeInfo.String.emptySequence);
        break;
    }

    default:
    {
        super.applyDefaults$(VOFF$$);
        break;
    }
    }
    }
}
@Override public final Object get$(final int VOFF$$) {
    {switch (VOFF$$ - VCNT$)
    {case -1:
    {
        final StockPanel $instance = this;
        // While stocks is still the shared empty sequence and its VFLGS$stocks bit is set, it is
        // replaced by a SequenceRef tied to this object and offset.
        if (($instance.stocks == TypeInfo.String.emptySequence) && (($instance.VFLGS$0 & VFLGS$stocks) == VFLGS$stocks)) {
            $instance.stockCount();
            if ($instance.stocks == TypeInfo.String.emptySequence) $instance.stocks = new SequenceRef<String >(TypeInfo.String, $instance, VOFF$stocks);
        }

        return $instance.stocks;
    }

    default:
    {
        return super.get$(VOFF$$);
    }
    }
}
}
@Override public final Object elem$(final int VOFF$$, int pos$) {
    {switch (VOFF$$ - VCNT$)
    {case -1:
    return this.stocks.get(pos$);

    default:
    return super.elem$(VOFF$$, pos$);
    }
}
}
@Override public final int size$(final int VOFF$$) {
    {switch (VOFF$$ - VCNT$)
    {case -1:
    return stockCount();

    default:
    return super.size$(VOFF$$);
    }
}
}
@Override public final void set$(final int VOFF$$, Object $value) {
    {switch (VOFF$$ - VCNT$)
    {case -1:
    {
        // Unlike seq$, this goes through Sequences.set instead of storing the field directly.
        Sequences.set(this, VOFF$stocks, (Sequence)$value);
        break;
    }

    default:
    {
        super.set$(VOFF$$, $value);
        break;
    }
    }
}
}
@Override public final void seq$(final int VOFF$$, Object $value) {
    {switch (VOFF$$ - VCNT$)
    {case -1:
    {
        this.stocks = ((Sequence)$value);
        break;
    }

    default:
    {
        super.seq$(VOFF$$, $value);
        break;
    }
    }
}
}
@Override public final void invalidate$(final int VOFF$$, final int VOFF$varNum, final int VOFF$phase, final int VOFF$inc, final int VOFF$modifiers) {
    {switch (VOFF$$ - VCNT$)
    {case -1:
    {
        final int VOFF$varNum$stocks = VOFF$varNum;
        final int VOFF$phase$stocks = VOFF$phase;
        final StockPanel $instance = this;
        // Dependents are notified only when bit 0x10 of VFLGS$0 is set.
        if (((this.VFLGS$0 & 0x10) == 0x10)) {
            $instance.notifyDependents$(VOFF$stocks, VOFF$varNum$stocks, VOFF$phase$stocks, VOFF$inc, VOFF$modifiers);
            if ((VOFF$modifiers & 0x8) == 0x8 && VOFF$varNum$stocks >= 0) {
                final short flags = $instance.VFLGS$0;
            }
        }

        break;
    }

    default:
    {
        super.invalidate$(VOFF$$, VOFF$varNum, VOFF$phase, VOFF$inc, VOFF$modifiers);
        break;
    }
    }
}
}
@Override public final int varChangeBits$(final int VOFF$$, final int $mask, final int $value) {
    {switch (VOFF$$ - VCNT$)
    {case -1:
    return (this.VFLGS$0 = (short)((this.VFLGS$0 & ~$mask) | $value));

    default:
    return super.varChangeBits$(VOFF$$, $mask, $value);
    }
}
}

//internal constructor
public StockPanel(final boolean $infst$) {
    super($infst$);
    // Computes the offsets before any offset-based call can run on the new instance.
    initVCNT$();
}
public StockPanel() {
    this(false);
    initialize$(true);
}

@Public
public final void addStock(Card item) {
    {
      // Duplicates are skipped, so this method adds a card to content at most once.
      if (!containsStock(item)) {
            Sequences.insert(this, VOFF$content, item);
    }
  }
}

@Public
public final boolean removeStock(Card item) {
    {
      final boolean found = containsStock(item);
        if (found) {
          Sequences.deleteValue(this, VOFF$content, item);
    }

      // Returns whether the card was present before removal; false means content was left
      // unchanged.
      return found;
  }
}

@Public
public final boolean containsStock(Card item) {
    {
      return javafx.util.Sequences.indexOf(this.get$content(), item) >= 0;
  }
}

@Override @Public
public final void layout() {
    {
        final StockPanel self = this;
        final CardComparator comp = new CardComparator();
        comp.initVars$();
        comp.applyDefaults$();
        comp.complete$();
        // Sorting ascending puts cards with higher zStock, then higher zIndex, later in content,
        // which a Group draws on top.
        final Sequence sorted = javafx.util.Sequences.sort(self.get$content(), comp);
        // The sorted sequence replaces content before super.layout(), so the parent lays out the
        // children in the new order.
        Sequences.set(self, VOFF$content, sorted);
        super.layout();
    }
}
}
