/*
 * Lays out card items in a grid of rows and columns around a base point, and answers where those
 * cards sit. Seven grid vars live here as var numbers 4 to 10: column and row step, column and row
 * base, cells per row, reversed order and shrink. Each has a bit word that its setter and
 * invalidator keep in step, and the generic get$, set$, invalidate$ and varChangeBits$ reach it by
 * number. layoutChildren places each item by the same column, row and rotation arithmetic that
 * measure uses for hit cells and getBounds uses for card rectangles, so the three must change
 * together.
 */
package mivivo;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.sequence.FloatArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.geometry.Rectangle2D;

@com.sun.javafx.runtime.annotation.Public
public final class GridLayout extends mivivo.Layout implements com.sun.javafx.runtime.FXObject {

    /**
     * Step between neighbouring column positions in layoutChildren, measure and getBounds.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate @com.sun.javafx.runtime.annotation.SourceName("colSize")
    @com.sun.javafx.runtime.annotation.PublicInitable() private float colSize;

    /**
     * Step between neighbouring row positions.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate @com.sun.javafx.runtime.annotation.SourceName("rowSize")
    @com.sun.javafx.runtime.annotation.PublicInitable() private float rowSize;

    /**
     * Horizontal anchor in layoutChildren and measure: 0 centres the row on the base x,
     * Layout.LEFT starts column 0 at the base x, and any other value ends the last column at the
     * base x.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate @com.sun.javafx.runtime.annotation.SourceName("colBase")
    @com.sun.javafx.runtime.annotation.PublicInitable() private int colBase;

    /**
     * Vertical anchor in layoutChildren and measure: 0 centres the rows on the base y, Layout.TOP
     * puts row 0 at the base y with later rows below it, and any other value puts the last row at
     * the base y with earlier rows above it.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate @com.sun.javafx.runtime.annotation.SourceName("rowBase")
    @com.sun.javafx.runtime.annotation.PublicInitable() private int rowBase;

    /**
     * Cells per row, read by getMaxRow and written by setMaxRow; it must be non-zero, since every
     * layout method divides by it and takes remainders by it.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate @com.sun.javafx.runtime.annotation.SourceName("colNum")
    @com.sun.javafx.runtime.annotation.PublicInitable() private int colNum;

    /**
     * When set, columns fill from the far end: item i goes to column realcolNum - i % colNum - 1.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate @com.sun.javafx.runtime.annotation.SourceName("rtl")
    @com.sun.javafx.runtime.annotation.PublicInitable() private boolean rtl;

    /**
     * When set and there are fewer items than colNum, the row is only as many columns wide as
     * there are items, which shifts the centre and end anchors.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate @com.sun.javafx.runtime.annotation.SourceName("shrink")
    @com.sun.javafx.runtime.annotation.PublicInitable() private boolean shrink;

    /**
     * Per-var bit words, all starting at 1, which is the state each setter restores after a set.
     * The low three bits are matched against the phase in the invalidators, 8 and 16 are ORed in
     * on every set, 16 marks a var set at least once, and 512 sends a set through restrictSet$
     * first.
     */
    private short colSizeBits = 1;
    private short rowSizeBits = 1;
    private short colBaseBits = 1;
    private short rowBaseBits = 1;
    private short colNumBits = 1;
    private short rtlBits = 1;
    private short shrinkBits = 1;

    /**
     * Stays -1 until initOffsets has run; after that it holds the total var count, 11.
     */
    private static int offsetBase = -1;

    /**
     * Assigns the fixed var numbers on the first call only and always returns 11. Both
     * constructors call it, so the static var numbers are set before any invalidator notifies with
     * them. The numbered accessors reach the grid vars as varNum - 11 in -7..-1, so var 4 is
     * colSize and var 10 is shrink.
     */
    public static int initOffsets() {
        if (offsetBase == -1) {
            offsetBase = 11;
            colSizeVar = 4;
            rowSizeVar = 5;
            colBaseVar = 6;
            rowBaseVar = 7;
            maxRowVar = 8;
            reversedVar = 9;
            expandedVar = 10;
        }
        return offsetBase;
    }


    /**
     * Var numbers of the grid vars, passed by the invalidators to notifyDependents$; they stay 0
     * until initOffsets runs.
     */
    public static int colSizeVar;
    public static int rowSizeVar;
    public static int colBaseVar;
    public static int rowBaseVar;
    public static int maxRowVar;
    public static int reversedVar;
    public static int expandedVar;

    /**
     * Reports 11 vars, running initOffsets first if it has not run yet.
     */
    @Override
    public final int count$() { return initOffsets(); }
    
    /**
     * Built by rectInitMap on first use and then shared by every GridLayout.
     */
    private static short[] rectInitMapCache = null;
    
    /**
     * Stores colSize and notifies dependents under colSizeVar. ORing in 16|8 records that the var
     * has been set. The change branch runs when the value differs, or on the very first set while
     * 16 is still clear in lb$, so a first set to the default 0.0 still notifies.
     */
    public final float setColSize(float arg$colSize$) {
        if ((colSizeBits & 512) != 0) {
            restrictSet$((int) colSizeBits);
        }
        float old$ = colSize;
        int lb$ = (int) colSizeBits;
        colSizeBits |= (16 | 8);
        if (old$ != arg$colSize$ || (lb$&   16) == 0) {
            invalidateColSize(97);
            colSize = arg$colSize$;
            invalidateColSize(94);
        }
        // The low three bits end at 1 whatever the invalidators left there, and this happens for
        // an unchanged value too.
        colSizeBits &= ~7;
        colSizeBits |= 1;  // mark as init'd, not dep, valid
        return colSize;
    }
    
    /**
     * Acts only when the low three bits (fbs) are all contained in phase. Trace from the valid
     * state 1: 97 passes (1 & 97 = 1), the low bits become 97 >> 4 = 6 and dependents get 97 & ~34
     * = 65. After the store, 94 passes (6 & 94 = 6), the bits become 5 and dependents get 92. A
     * second 97 arriving while the bits are 6 fails (6 & 97 = 0) and notifies nobody.
     */
    private void invalidateColSize(int phase$) {
        int fbs$;
        if ((((fbs$ = colSizeBits & 7) & phase$)==fbs$ ? 1 : 0) != 0) {
            colSizeBits = (short)(colSizeBits & ~7 | (phase$ >> 4));
            notifyDependents$(colSizeVar, phase$ & ~(32|2));
        }
    }

    /**
     * Same set-and-notify sequence as setColSize, for rowSize under rowSizeVar.
     */
    public final float setRowSize(float arg$rowSize$) {
        if ((rowSizeBits & 512) != 0) {
            restrictSet$((int) rowSizeBits);
        }
        float old$ = rowSize;
        int lb$ = (int) rowSizeBits;
        rowSizeBits |= (16 | 8);
        if (old$ != arg$rowSize$ || (lb$&   16) == 0) {
            invalidateRowSize(97);
            rowSize = arg$rowSize$;
            invalidateRowSize(94);
        }
        rowSizeBits &= ~7;
        rowSizeBits |= 1;  // mark as init'd, not dep, valid
        return rowSize;
    }
    
    private void invalidateRowSize(int phase$) {
        int fbs$;
        if ((((fbs$ = rowSizeBits & 7) & phase$)==fbs$ ? 1 : 0) != 0) {
            rowSizeBits = (short)(rowSizeBits & ~7 | (phase$ >> 4));
            notifyDependents$(rowSizeVar, phase$ & ~(32|2));
        }
    }

    /**
     * Same sequence as setColSize, notifying under colBaseVar.
     */
    public final int setColBase(int arg$colBase$) {
        if ((colBaseBits & 512) != 0) {
            restrictSet$((int) colBaseBits);
        }
        int old$ = colBase;
        int lb$ = (int) colBaseBits;
        colBaseBits |= (16 | 8);
        if (old$ != arg$colBase$ || (lb$&   16) == 0) {
            invalidateColBase(97);
            colBase = arg$colBase$;
            invalidateColBase(94);
        }
        colBaseBits &= ~7;
        colBaseBits |= 1;  // mark as init'd, not dep, valid
        return colBase;
    }
    
    private void invalidateColBase(int phase$) {
        int fbs$;
        if ((((fbs$ = colBaseBits & 7) & phase$)==fbs$ ? 1 : 0) != 0) {
            colBaseBits = (short)(colBaseBits & ~7 | (phase$ >> 4));
            notifyDependents$(colBaseVar, phase$ & ~(32|2));
        }
    }

    /**
     * Same sequence as setColSize, notifying under rowBaseVar.
     */
    public final int setRowBase(int arg$rowBase$) {
        if ((rowBaseBits & 512) != 0) {
            restrictSet$((int) rowBaseBits);
        }
        int old$ = rowBase;
        int lb$ = (int) rowBaseBits;
        rowBaseBits |= (16 | 8);
        if (old$ != arg$rowBase$ || (lb$&   16) == 0) {
            invalidateRowBase(97);
            rowBase = arg$rowBase$;
            invalidateRowBase(94);
        }
        rowBaseBits &= ~7;
        rowBaseBits |= 1;  // mark as init'd, not dep, valid
        return rowBase;
    }

    private void invalidateRowBase(int phase$) {
        int fbs$;
        if ((((fbs$ = rowBaseBits & 7) & phase$)==fbs$ ? 1 : 0) != 0) {
            rowBaseBits = (short)(rowBaseBits & ~7 | (phase$ >> 4));
            notifyDependents$(rowBaseVar, phase$ & ~(32|2));
        }
    }

    /**
     * Returns colNum, the cells per row.
     */
    public final int getMaxRow() {
        return colNum;
    }

    /**
     * Stores colNum through the same sequence as setColSize.
     */
    public final int setMaxRow(int arg$colNum$) {
        if ((colNumBits & 512) != 0) {
            restrictSet$((int) colNumBits);
        }
        int old$ = colNum;
        int lb$ = (int) colNumBits;
        colNumBits |= (16 | 8);
        if (old$ != arg$colNum$ || (lb$&   16) == 0) {
            invalidateColNum(97);
            colNum = arg$colNum$;
            invalidateColNum(94);
        }
        colNumBits &= ~7;
        colNumBits |= 1;  // mark as init'd, not dep, valid
        return colNum;
    }
    
    private void invalidateColNum(int phase$) {
        int fbs$;
        if ((((fbs$ = colNumBits & 7) & phase$)==fbs$ ? 1 : 0) != 0) {
            colNumBits = (short)(colNumBits & ~7 | (phase$ >> 4));
            // Dependents of colNum are registered under maxRowVar, which is var 8.
            notifyDependents$(maxRowVar, phase$ & ~(32|2));
        }
    }

    public final boolean isReversed() {
        return rtl;
    }

    /**
     * Stores rtl; dependents are notified under reversedVar, which is var 9.
     */
    public final boolean setReversed(boolean arg$rtl$) {
        if ((rtlBits & 512) != 0) {
            restrictSet$((int) rtlBits);
        }
        boolean old$ = rtl;
        int lb$ = (int) rtlBits;
        rtlBits |= (16 | 8);
        if (old$ != arg$rtl$ || (lb$&   16) == 0) {
            invalidateRtl(97);
            rtl = arg$rtl$;
            invalidateRtl(94);
        }
        rtlBits &= ~7;
        rtlBits |= 1;  // mark as init'd, not dep, valid
        return rtl;
    }

    private void invalidateRtl(int phase$) {
        int fbs$;
        if ((((fbs$ = rtlBits & 7) & phase$)==fbs$ ? 1 : 0) != 0) {
            rtlBits = (short)(rtlBits & ~7 | (phase$ >> 4));
            notifyDependents$(reversedVar, phase$ & ~(32|2));
        }
    }

    /**
     * Stores shrink; dependents are notified under expandedVar, which is var 10.
     */
    public final boolean setExpanded(boolean arg$shrink$) {
        if ((shrinkBits & 512) != 0) {
            restrictSet$((int) shrinkBits);
        }
        boolean old$ = shrink;
        int lb$ = (int) shrinkBits;
        shrinkBits |= (16 | 8);
        if (old$ != arg$shrink$ || (lb$&   16) == 0) {
            invalidateShrink(97);
            shrink = arg$shrink$;
            invalidateShrink(94);
        }
        shrinkBits &= ~7;
        shrinkBits |= 1;  // mark as init'd, not dep, valid
        return shrink;
    }

    private void invalidateShrink(int phase$) {
        int fbs$;
        if ((((fbs$ = shrinkBits & 7) & phase$)==fbs$ ? 1 : 0) != 0) {
            shrinkBits = (short)(shrinkBits & ~7 | (phase$ >> 4));
            notifyDependents$(expandedVar, phase$ & ~(32|2));
        }
    }

    /**
     * Boxes the grid var with this number, for example var 4 gives colSize as a Float and var 10
     * gives shrink as a Boolean; the superclass answers any other number.
     */
    @Override
	public final java.lang.Object get$(int varNum$) {
        switch (varNum$ - offsetBase) {
            case -7: return ((Float)colSize);
            case -6: return ((Float)rowSize);
            case -5: return ((Integer)colBase);
            case -4: return ((Integer)rowBase);
            case -3: return ((Integer)colNum);
            case -2: return ((Boolean)rtl);
            case -1: return ((Boolean)shrink);
            default: return super.get$(varNum$);
        }
    }

    /**
     * Converts the value with Util and goes through the matching setter, so a set by number
     * notifies dependents exactly like a direct set.
     */
    @Override
	public final void set$(int varNum$, java.lang.Object value$) {
        switch (varNum$ - offsetBase) {
            case -7: setColSize(Util.objectToFloat(value$)); return;
            case -6: setRowSize(Util.objectToFloat(value$)); return;
            case -5: setColBase(Util.objectToInt(value$)); return;
            case -4: setRowBase(Util.objectToInt(value$)); return;
            case -3: setMaxRow(Util.objectToInt(value$)); return;
            case -2: setReversed(Util.objectToBoolean(value$)); return;
            case -1: setExpanded(Util.objectToBoolean(value$)); return;
         default: super.set$(varNum$, value$); return;
        }
    }

    /**
     * Only the phase is used for the grid vars; the range arguments are passed on only for the
     * superclass's vars.
     */
    @Override
	public final void invalidate$(int varNum$, int startPos$, int endPos$,
                      int newLength$, int phase$) {
        switch (varNum$ - offsetBase) {
            case -7: invalidateColSize(phase$); return;
            case -6: invalidateRowSize(phase$); return;
            case -5: invalidateColBase(phase$); return;
            case -4: invalidateRowBase(phase$); return;
            case -3: invalidateColNum(phase$); return;
            case -2: invalidateRtl(phase$); return;
            case -1: invalidateShrink(phase$); return;
         default: super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$); return;
        }
    }

    /**
     * Clears the bits given in the second argument, sets those in the third and returns the new
     * word. Example: (4, -1, 8) leaves colSizeBits at 8, while (4, 0, 8) ORs 8 into it.
     */
    @Override
	public final int varChangeBits$(int varNum$, int startPos$, int endPos$) {
        switch (varNum$ - offsetBase) {
            case -7: return colSizeBits  = (short)((long)colSizeBits & ~startPos$ | (long)endPos$);
            case -6: return rowSizeBits  = (short)((long)rowSizeBits & ~startPos$ | (long)endPos$);
            case -5: return colBaseBits  = (short)((long)colBaseBits & ~startPos$ | (long)endPos$);
            case -4: return rowBaseBits  = (short)((long)rowBaseBits & ~startPos$ | (long)endPos$);
            case -3: return colNumBits  = (short)((long)colNumBits & ~startPos$ | (long)endPos$);
            case -2: return rtlBits  = (short)((long)rtlBits & ~startPos$ | (long)endPos$);
            case -1: return shrinkBits  = (short)((long)shrinkBits & ~startPos$ | (long)endPos$);
            default: return super.varChangeBits$(varNum$, startPos$, endPos$);
        }
    }


/**
 * Builds the object through the boolean constructor, then runs initialize$(true) to finish it.
 */
public GridLayout() {
    this(false);
    initialize$(true);
}

/**
 * Running initOffsets here fixes the static var numbers before this instance's vars are used.
 */
public GridLayout(boolean _$present) {
    super(_$present);
    initOffsets();
}

/**
 * Places each item and returns one angle per item, in item order. Item i sits at column i % colNum
 * (mirrored when rtl) and row i / colNum, offset from the base point by the anchors and then
 * turned by rotate. A null item leaves its cell empty and adds 0.0 to the result, and an empty
 * sequence gives an empty result.
 */
@Override
@Public public final java.lang.Object layoutChildren(final Sequence<? extends poker.StockItem> cs) {
  int i$1 = 0;
  float y;
  float x;
  poker.StockItem c;
  float angle;
  cs.incrementSharing();
  int realcolNum;
  // Example with colNum 5: 3 items give realcolNum 3 with shrink and 5 without it; once there are
  // at least colNum items it is colNum either way.
  realcolNum = (this.shrink && (Sequences.size(cs) < this.colNum) ? Sequences.size(cs) : this.colNum);
  int rowNum;
  // Rows needed, rounded up: 7 items with colNum 3 take 3 rows, and 0 items take 0 rows.
  rowNum = ((Sequences.size(cs) % this.colNum) == 0 ? (Sequences.size(cs) / this.colNum) : ((Sequences.size(cs) / this.colNum) + 1));
  final FloatArraySequence res$ = new FloatArraySequence();
  final int end$ = (Sequences.size(cs)  - 1);
  for (int i$ = 0; i$ <= end$; i$++) {
    i$1 = i$;
    c = ((poker.StockItem) cs.get(i$1));
    // With rtl, no shrink and colNum 5, items 0, 1 and 2 take columns 4, 3 and 2.
    final int colIndex = (!this.rtl ? (i$1 % this.colNum) : ((realcolNum - (i$1 % this.colNum)) - 1));
    final int rowIndex = (i$1 / this.colNum);
    // Example with rowSize 30 and 3 rows: centring gives y -30, 0 and 30 for rows 0, 1 and 2, and
    // the last branch gives -60, -30 and 0.
    y = (this.rowBase == 0 ? ((rowIndex * this.rowSize) - (this.rowSize * (rowNum - 1)) / 2.0f) : (this.rowBase == mivivo.Layout.TOP ? (rowIndex * this.rowSize) : -((rowNum - rowIndex) - 1) * this.rowSize));
    // Centred example with colSize 20: realcolNum 3 gives x -20, 0 and 20, while realcolNum 5
    // gives the same three items -40, -20 and 0, so shrink keeps a short row centred.
    x = (this.colBase == 0 ? ((colIndex * this.colSize) - (this.colSize * (realcolNum - 1)) / 2.0f) : (this.colBase == mivivo.Layout.LEFT ? (colIndex * this.colSize) : -((realcolNum - colIndex) - 1) * this.colSize));
    // Each item takes the layout's scale.
    if (c != null) {
      c.setScale(super.scale);
    }
    // Stacking order: without rtl it is the item index; with rtl it is rowIndex * colNum +
    // colIndex, so within a row z follows the columns rather than the items. Example: with rtl and
    // colNum 5, item 0 lands in column 4 and gets z 4.
    final int z = (!this.rtl ?
    i$1 : ((rowIndex * this.colNum) + colIndex));
    if (c != null) {
      c.setZIndex(z);
    }
    // With rotate 0 the offset is added as it is, with rotation 0.
    if (super.rotate == 0) {
      if (c != null) {
        c.setX(super.baseX + x);
      }
      if (c != null) {
        c.setY(super.baseY + y);
      }
      angle = (c != null ? c.setRotation(0.0f) : 0.0f);
    } else if (super.rotate == mivivo.Layout.ROTATE_CCW) {
      if (c != null) {
        c.setX(super.baseX + y);
      }
      if (c != null) {
        c.setY(super.baseY - x);
      }
      angle = (c != null ? c.setRotation(-90.0f) : 0.0f);
    } else if (super.rotate == mivivo.Layout.ROTATE_180) {
      if (c != null) {
        c.setX(super.baseX - x);
      }
      if (c != null) {
        c.setY(super.baseY - y);
      }
      angle = (c != null ? c.setRotation(180.0f) : 0.0f);
    } else {
      if (c != null) {
        c.setX(super.baseX - y);
      }
      if (c != null) {
        c.setY(super.baseY + x);
      }
      angle = (c != null ? c.setRotation(90.0f) : 0.0f);
    }
    
    // Adds the value setRotation returned, or 0.0 for a null item.
    res$.add(angle);
  }
  return res$;
}


/**
 * Returns the index of the cell that contains (x, y) in a run of len + 1 cells, or -1 if none
 * does. Cells follow layoutChildren's column, row and rotation arithmetic, but each covers only
 * its share of the overlap: colSize by rowSize around its centre. The outer edges of the first and
 * last columns and rows stretch to half a scaled card. The cell at index len stands where one more
 * card would go.
 */
@Override
@Public public final int measure(final int x, final int y, final int len) {
  int i$1 = 0;
  // One cell more than len: for len 2 with colNum 5, cells 0 to 2 are built, and shrink narrows
  // the row to 3 columns.
  final int len2 = (len + 1);
  Sequence<? extends Rectangle2D> bounds;
  bounds = ((Sequence<? extends Rectangle2D>) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence));
  int realcolNum;
  realcolNum = ((this.shrink && (len2 < this.colNum)) ?
  len2 : this.colNum);
  
  int rowNum;
  rowNum = ((len2 % this.colNum) == 0 ? (len2 / this.colNum) : ((len2 / this.colNum) + 1));
  final int end$ = (len2 - 1);
  for (int i$ = 0; i$ <= end$; i$++) {
    i$1 = i$;
    final int colIndex = (!this.rtl ? (i$1 % this.colNum) : ((realcolNum - (i$1 % this.colNum)) - 1));
    final int rowIndex = (i$1 / this.colNum);
    float x1;
    float y1;
    y1 = (this.rowBase == 0 ? ((rowIndex * this.rowSize) - (this.rowSize * (rowNum - 1)) / 2.0f) : (this.rowBase == mivivo.Layout.TOP ? (rowIndex * this.rowSize) : -(rowNum - rowIndex - 1) * this.rowSize));
    x1 = (this.colBase == 0 ? ((colIndex * this.colSize) - (this.colSize * (realcolNum - 1)) / 2.0f) : (this.colBase == mivivo.Layout.LEFT ? (colIndex * this.colSize) : -(realcolNum - colIndex - 1) * this.colSize));
    float x1low;
    // Worked row with colSize 20, realcolNum 3, centred, and card width times scale 60. Relative
    // to baseX, cell 0 (x1 -20) spans -50 to -10, cell 1 spans -10 to 10 and cell 2 spans 10 to
    // 50. The cells tile the row without gaps and the ends reach the card edges; a single column
    // counts as both first and last and gets the full card width.
    x1low = -this.colSize / 2.0f;
    float x1high;
    x1high = this.colSize / 2.0f;
    // outer cells extend to the full card size
    if (colIndex == 0) {
      x1low = -(raltato.Card.getCardWidth())*this.scale / 2.0f;
    }
    if (colIndex == (realcolNum - 1)) {
      x1high = (raltato.Card.getCardWidth())*this.scale / 2.0f;
    }
    float y1low;
    y1low = -this.rowSize / 2.0f;
    float y1high;
    y1high = this.rowSize / 2.0f;
    // The same stretching applies vertically: the last row reaches half a scaled card below its
    // centre and the first row half a card above, so a single row gets the full card height.
    if (rowIndex == (rowNum - 1)) {
      y1high = (raltato.Card.getCardHeight())*this.scale / 2.0f;
    }
    if (rowIndex == 0) {
      y1low = -(raltato.Card.getCardHeight())*this.scale / 2.0f;
    }
    final float w = (x1high - x1low);
    final float h = (y1high - y1low);
    Rectangle2D bound;
    // Unrotated: the cell box stands at its offset from the base point as it is.
    if (this.rotate == 0) {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(this.baseX + x1 + x1low); break;
          case 2: rect.set$minY(this.baseY + y1 + y1low); break;
          case 3: rect.set$width(w); break;
          case 4: rect.set$height(h); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    } else if (this.rotate == mivivo.Layout.ROTATE_CCW) {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(this.baseX + y1 + y1low); break;
          case 2: rect.set$minY(this.baseY - x1 - x1high); break;
          case 3: rect.set$width(h); break;
          case 4: rect.set$height(w); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    } else if (this.rotate == mivivo.Layout.ROTATE_180) {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(this.baseX - x1 - x1high); break;
          case 2: rect.set$minY(this.baseY - y1 - y1high); break;
          case 3: rect.set$width(w); break;
          case 4: rect.set$height(h); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    } else {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(this.baseX - y1 - y1high); break;
          case 2: rect.set$minY(this.baseY + x1 + x1low); break;
          case 3: rect.set$width(h); break;
          case 4: rect.set$height(w); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    }
    // Cells are appended in index order, so bound i belongs to cell i.
    bounds = Sequences.insert(bounds, bound);
  }
  // topmost cell wins, so search from the last one
  Sequence<? extends Rectangle2D> boundsCopy;
  for (int index = Sequences.size(boundsCopy = (Sequence<? extends Rectangle2D>) Sequences.incrementSharing(bounds)) - 1; index >= 0; index--) {
    Rectangle2D bound;
    if ((bound = (Rectangle2D) boundsCopy.get(index)) != null && bound.contains(x, y)) {
      return index;
    }
  }
  return -1;
}

/**
 * Returns one rectangle per cell for len cells, each the full scaled card size centred on the
 * cell's position; len 0 gives an empty sequence.
 */
@Override
@Public public final Sequence<? extends Rectangle2D> getBounds(int len) {
  int i$1 = 0;
  Sequence<? extends Rectangle2D> bounds;
  bounds = ((Sequence<? extends Rectangle2D>) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence));
  int realcolNum;
  // shrink narrows the row to len columns when len is below colNum, as in layoutChildren.
  realcolNum = ((this.shrink && (len < this.colNum)) ? len : this.colNum);
  int rowNum;
  rowNum = ((len % this.colNum) == 0 ? (len / this.colNum) : ((len / this.colNum) + 1));
  final int end$ = (len - 1);
  for (int i$ = 0; i$ <= end$; i$++) {
    i$1 = i$;
    final int colIndex = (!this.rtl ? (i$1 % this.colNum) : ((realcolNum - (i$1 % this.colNum)) - 1));
    final int rowIndex = (i$1 / this.colNum);
    float x1;
    float y1;
    y1 = (this.rowBase == 0 ? ((rowIndex * this.rowSize) - (this.rowSize * (rowNum - 1)) / 2.0f) : (this.rowBase == mivivo.Layout.TOP ? (rowIndex * this.rowSize) : (rowNum - rowIndex - 1) * this.rowSize));
    x1 = (this.colBase == 0 ? ((colIndex * this.colSize) - (this.colSize * (realcolNum - 1)) / 2.0f) : (this.colBase == mivivo.Layout.LEFT ? (colIndex * this.colSize) : (realcolNum - colIndex - 1) * this.colSize));
    float x1low;
    // Every box is a whole card, whatever colSize and rowSize are, so neighbouring boxes overlap
    // whenever colSize is below the scaled card width. Example: baseX 100, x1 -20 and a scaled
    // card width of 60 give minX 50 and width 60 when unrotated.
    x1low = -(raltato.Card.getCardWidth())*super.scale / 2.0f;
    float x1high;
    x1high = (raltato.Card.getCardWidth())*super.scale / 2.0f;
    float y1low;
    y1low = -(raltato.Card.getCardHeight())*super.scale / 2.0f;
    float y1high;
    y1high = (raltato.Card.getCardHeight())*super.scale / 2.0f;
    if (this.rtl) {
      x1 = -x1;
    }
    final float w = (x1high - x1low);
    final float h = (y1high - y1low);
    Rectangle2D bound;
    // The four rotate cases place the box the same way measure's four cases do.
    if (super.rotate == 0) {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(super.baseX + x1 + x1low); break;
          case 2: rect.set$minY(super.baseY + y1 + y1low); break;
          case 3: rect.set$width(w); break;
          case 4: rect.set$height(h); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    } else if (super.rotate == mivivo.Layout.ROTATE_CCW) {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(super.baseX + y1 + y1low); break;
          case 2: rect.set$minY(super.baseY - x1 - x1high); break;
          case 3: rect.set$width(h); break;
          case 4: rect.set$height(w); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    } else if (super.rotate == mivivo.Layout.ROTATE_180) {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(super.baseX - x1 - x1high); break;
          case 2: rect.set$minY(super.baseY - y1 - y1high); break;
          case 3: rect.set$width(w); break;
          case 4: rect.set$height(h); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    } else {
      Rectangle2D rect;
      (rect = new Rectangle2D(true)).initVars$();
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int varCount = rect.count$();
      short[] initMap = rectInitMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        rect.varChangeBits$(varIndex, 0, 8);
        switch (initMap[varIndex]) {
          case 1: rect.set$minX(super.baseX - y1 - y1high); break;
          case 2: rect.set$minY(super.baseY + x1 + x1low); break;
          case 3: rect.set$width(h); break;
          case 4: rect.set$height(w); break;
          default: rect.applyDefaults$(varIndex); break;
        }
      }
      rect.complete$();
      bound = rect;
    }
    bounds = Sequences.insert(bounds, bound);
  }
  return bounds;
}

// maps each Rectangle2D var to the initializer case used above (minX, minY, width, height)
private static short[] rectInitMap() {
  // Built on the first call from Rectangle2D's var count and its minX, minY, width and height var
  // numbers, then returned from the cache on every later call.
  if (rectInitMapCache == null) {
    return rectInitMapCache = FXBase.makeInitMap$(Rectangle2D.VCNT$(),
        new int[]{Rectangle2D.VOFF$minX, Rectangle2D.VOFF$minY, Rectangle2D.VOFF$width,
        Rectangle2D.VOFF$height});
  }
  return rectInitMapCache;
}


}
