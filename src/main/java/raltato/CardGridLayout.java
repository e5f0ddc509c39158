/*
 * Lays out a sequence of StockItem cards on a grid of colNum equal-sized cells, and maps a point
 * back to the index of the card under it. layoutChildren works out each card's column and row
 * offset from the inherited alignment fields. It then applies the placement's base position, scale
 * and one of four rotations, and collects the value each setRotation call returns. The zInversed
 * flag decides both the z order given during layout and the direction measure scans its
 * rectangles, so the card with the highest zIndex is the one found first. Slot access methods
 * handle only zInversed's slot and pass every other slot to TileLayout.
 */
package raltato;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.FloatArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.geometry.Rectangle2D;
import poker.StockItem;

@Public
public final class CardGridLayout extends TileLayout implements FXObject {
    /**
     * Computed lazily by rectInitMap; -1 means not yet computed. Once set, it is the total slot
     * count, and zInversed occupies slot indexBase - 1, which is also dependentsId.
     */
    private static int indexBase = -1;
    private static int dependentsId;
    private short changeBits = (short)1;

    @ScriptPrivate
    @PublicInitable
    @SourceName("zInversed")
    private boolean zInversed;

    /**
     * If TileLayout.initOffsets$() returns 10, indexBase becomes 11 and dependentsId 10. Later
     * calls return the cached 11 without calling initOffsets$ again.
     */
    public static int rectInitMap() {
    if (indexBase == -1) {
        dependentsId = (indexBase = TileLayout.initOffsets$()+1) - 1;
    }
    return indexBase;
}
    @Override
    public final int count$() { return rectInitMap(); }
    /**
     * Fires only when all three low state bits are contained in phase. It then replaces those bits
     * with phase >> 4 and notifies dependents with bits 2 and 32 cleared. For example, phase 97
     * stores 6 and notifies with 65, and phase 94 stores 5 and notifies with 92.
     */
    private void invalidateColSize(final int phase) {
    if (((changeBits&7)&phase) == (changeBits&7)) {
        changeBits = (short)((changeBits&~7)|(phase>>4));
        notifyDependents$(dependentsId, phase & ~34);
    }

}
    @Override
    public final Object get$(final int varNum) {
    // varNum - indexBase == -1 selects zInversed's own slot; every other slot goes to the
    // superclass.
    return (varNum - indexBase) != -1 ? super.get$(varNum) : zInversed;
}
    @Override
    public final void set$(final int varNum, final Object objVal) {
    if ((varNum - indexBase) != -1) { super.set$(varNum, objVal);return; }
    // The low state bits are reset to 1 at the end whether or not a change happened, so the next
    // invalidation whose phase contains bit 1 can fire.
    final boolean newval = Util.objectToBoolean(objVal);
    if ((changeBits&512) != 0) {
        restrictSet$(changeBits);
    }
    final boolean oldval = zInversed;
    short flags;
    flags = changeBits;
    changeBits = (short)(flags|24);
    // Notifies when the value changes, or when bit 16 was not yet set, so even the first
    // assignment of the default false notifies. The 97 pass runs before the assignment and the 94
    // pass after it.
    if ((oldval != newval) || ((flags&16)==0)) {

        invalidateColSize(97);

        zInversed = newval;
        invalidateColSize(94);

    }
    changeBits = (short)((changeBits&~7)|1);

}
    @Override
    public final void invalidate$(final int itemNum, final int phase, final int startPos, final int endPos, final int newLength) {
    if ((itemNum - indexBase) != -1) { super.invalidate$(itemNum, phase, startPos, endPos, newLength);return; }
    // The newLength argument is used as the phase here.
    invalidateColSize(newLength);
}

    @Override
    public final int varChangeBits$(final int varNum, final int clearBits, final int setBits) {
    if ((varNum - indexBase) != -1) return super.varChangeBits$(varNum, clearBits, setBits);
    // Returns the new bits after truncation to short, which is also the stored value.
    return (changeBits = (short)((changeBits&~clearBits)|setBits));
}

    /**
     * rectInitMap runs here so slot numbers exist before any get$ or set$ call.
     */
    public CardGridLayout(boolean ___dummy) {
    super(___dummy);
    rectInitMap();
}public CardGridLayout() {
    // The dummy-flag constructor builds the object, and initialize$(true) then runs the
    // initialisation step.
    this(false);
    initialize$(true);
}@Override
    @Public
    public final Object layoutChildren(Sequence<? extends StockItem> children) {
        // colNum must be nonzero, or the size % colNum below throws ArithmeticException.
        children.incrementSharing();
        
        // Card grid have the same cell size.
        // Given the col # and list size, we need the row number
        int rowNum = (Sequences.size(children) % colNum == 0) ? 
            (Sequences.size(children) / colNum) : 
            (Sequences.size(children) / colNum + 1);
        
        // rowNum rounds up, so 7 cards in 3 columns give 7 / 3 + 1 = 3 rows. rots receives one
        // entry per child, including null children, so its length equals the children's size.
        FloatArraySequence rots = new FloatArraySequence();
        
        int itemsLen = Sequences.size(children);
        for (int i=0; (i < itemsLen); i++ ) {
            StockItem item = children.get(i);
                
            // column and row of the child
            int x = i % colNum;
            // Card i sits at column i % colNum and row i / colNum. With 3 columns, card 4 is at
            // column 1, row 1.
            int y = i / colNum;
            
            // rowBase 0 centres the columns: 3 columns of rowSize 10 land at -10, 0 and 10.
            // rowBase equal to Placement.topAlign starts at 0 and grows. Any other value anchors
            // the last column at 0, so column 0 of 3 sits at -20.
            float dx = (rowBase == 0) ? (x * rowSize) - (rowSize * (colNum - 1) / (float)2) : 
                        (rowBase == Placement.topAlign) ? x * rowSize : 
                                  -(colNum - x - 1) * rowSize;
            // The same three cases, applied to rows with colSize, rowNum and colBase.
            float dy = (colBase == 0) ? y * colSize - (colSize * (rowNum - 1) / (float)2) : 
                    (colBase == Placement.leftAlign) ? y * colSize : 
                            -(rowNum - y - 1) * colSize;
            if (item != null)    item.setScale(((Placement)this).scale);
            
            // bring the last card to the bottom
            int zIndex;
            // When inverted, zIndex falls as i grows, so earlier cards sit above later ones. With
            // colNum 3, indices 0, 1 and 2 get 3, 2 and 1.
            if (zInversed) {
                zIndex = colNum - i;
            } else {
                zIndex = i;
            }

            if (item != null)    item.setZIndex(zIndex);
            // Every laid-out card is hidden here, whatever its previous visibility.
            if (item != null)    item.setVisible(false);
            float rot;
            // rot90 swaps the offsets and negates dx with rotation -90, rot180 negates both, and
            // any other value uses x = baseX - dy, y = baseY + dx with rotation 90. For example,
            // dx = 10, dy = 0 under rot90 puts the card at (baseX, baseY - 10).
            if (((Placement)this).rotate == 0) {
                if (item != null)    item.setX(((Placement)this).baseX + dx);
                if (item != null)    item.setY(((Placement)this).baseY + dy);
                rot = (item != null) ? item.setRotation(0.0f) : 0.0f;
            } else if (((Placement)this).rotate == Placement.rot90) {
                if (item != null)    item.setX(((Placement)this).baseX + dy);
                if (item != null)    item.setY(((Placement)this).baseY - dx);
                rot = (item != null) ? item.setRotation(-90.0f) : 0.0f;
            } else if (((Placement)this).rotate == Placement.rot180) {
                if (item != null)    item.setX(((Placement)this).baseX - dx);
                if (item != null)    item.setY(((Placement)this).baseY - dy);
                rot = (item != null) ? item.setRotation(180.0f) : 0.0f;
            } else {
                if (item != null)    item.setX(((Placement)this).baseX - dy);
                if (item != null)    item.setY(((Placement)this).baseY + dx);
                rot = (item != null) ? item.setRotation(90.0f) : 0.0f;
            }
                rots.add(rot);
       }
    return rots;
}@Override
    @Public
    public final int measure(final int x, final int y, final int zIndex) {
        // Scans in the order that finds the topmost card first, matching the z order from
        // layoutChildren. It returns the first rectangle containing the point and skips null
        // rectangles.
        Sequence rects = (Sequence) Sequences.incrementSharing(edgeBounds(colNum));
        if (!zInversed) {
            for(int i=Sequences.size(rects)-1; (i >= 0); i-- ) {
                Rectangle2D rect = (Rectangle2D) rects.get(i);
                if ((rect != null) && rect.contains(x, y))
                    return i;
            }
        }
        else {
            for(int i=0; (i < Sequences.size(rects)); i++ ) {
                Rectangle2D rect = (Rectangle2D) rects.get(i);
                if ((rect != null) && rect.contains(x, y))
                    return i;
            }
        }
        // Returned when no rectangle contains the point, including when the sequence is empty.
        return -1;
                                                      
   }
}
