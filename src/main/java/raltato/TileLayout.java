/*
 * Lays out a run of StockItem objects on a grid of colNum columns, spaced colSize by rowSize
 * around the inherited baseX/baseY point, and builds hit-test rectangles for the same cells.
 * layoutChildren, edgeBounds and getBounds each repeat the same cell arithmetic. Each gets a
 * column and row from the item index, mirrors the column when rtl is set and narrows the grid when
 * shrink applies. It then offsets by the alignment modes and turns the result by the inherited
 * rotate value. measure turns a point into a slot index by scanning edgeBounds. The seven layout
 * settings are reached through numbered variable slots (get$, set$, invalidate$, varChangeBits$),
 * and each setter updates a per-setting flag word and reports the change through
 * notifyDependents$.
 */
package raltato;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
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

/**
 * Claims variable slots 4 through 10 for its seven settings; every slot-number switch below hands
 * any other number to the superclass, and count$ reports 11 as the total slot count.
 */
@Public
public class TileLayout extends Placement implements FXObject
{
    /**
     * -1 means the offsets have not been assigned yet; initOffsets$ replaces it with 11, and the
     * slot switches subtract it, so slot 4 becomes case -7 and slot 10 becomes case -1.
     */
    private static int varBase = -1;
    /**
     * Slot numbers filled in by initOffsets$ and passed to notifyDependents$ to say which setting
     * changed: dxIndex is the colSize slot, dyIndex rowSize, leftAlignIndex colBase and
     * centerIndex rowBase.
     */
    public static int dxIndex;
    public static int dyIndex;
    public static int leftAlignIndex;
    public static int centerIndex;
    /**
     * colNumVar, rtlVar and shrinkVar are the slots of colNum, rtl and shrink, numbered 8, 9 and
     * 10.
     */
    public static int colNumVar;
    public static int rtlVar;
    public static int shrinkVar;
    /**
     * One flag word per setting. The low three bits hold an invalidation state that starts at 1.
     * Every setter call sets 0x8 and 0x10, and 0x10 tells a later call that the value has been
     * assigned before. 0x200 makes the setter call restrictSet$ before writing. varChangeBits$ can
     * rewrite any of these bits from outside.
     */
    private short colSizeBits = 1;
    private short rowSizeBits = 1;
    private short colBaseBits = 1;
    private short rowBaseBits = 1;
    private short colNumBits = 1;
    private short rtlBits = 1;
    private short shrinkBits = 1;
    /**
     * Horizontal distance between neighbouring column centres; writing this public field directly
     * skips the flag update and notifyDependents$, so changes that dependents must see go through
     * setDx or set$.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("colSize")
    public float colSize;
    /**
     * Vertical distance between neighbouring row centres; like colSize, direct writes bypass
     * notification.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("rowSize")
    public float rowSize;
    /**
     * Column alignment mode: 0 centres the used columns on baseX, Placement.leftAlign puts column
     * 0 at baseX and grows away from it, and any other value puts the last used column at baseX.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("colBase")
    public int colBase;
    /**
     * Row alignment mode: 0 centres the rows on baseY, Placement.topAlign puts row 0 at baseY, and
     * any other value puts the last row at baseY.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("rowBase")
    public int rowBase;
    /**
     * Columns per row; every layout method divides by it and takes remainders with it, so it must
     * be non-zero or integer / and % throw ArithmeticException.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("colNum")
    public int colNum;
    /**
     * When true, columns are numbered from the far side, so item 0 lands in the last used column.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("rtl")
    private boolean rtl;
    /**
     * When true and there are fewer items than colNum, the grid is only as wide as the item count,
     * which changes both centring and rtl mirroring.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("shrink")
    private boolean shrink;
    /**
     * Shared initialisation map for the Rectangle2D objects built below; rectInitMap fills it on
     * first use.
     */
    private static short[] $initMap;

    /**
     * Assigns the slot numbers only on the first call, detected by the -1 sentinel, and always
     * returns the total slot count 11; the constructor calls it so the switches never subtract the
     * sentinel.
     */
    public static int initOffsets$() {
        if (TileLayout.varBase == -1) {
            TileLayout.varBase = 11;
            TileLayout.dxIndex = 4;
            TileLayout.dyIndex = 5;
            TileLayout.leftAlignIndex = 6;
            TileLayout.centerIndex = 7;
            TileLayout.colNumVar = 8;
            TileLayout.rtlVar = 9;
            TileLayout.shrinkVar = 10;
        }
        return TileLayout.varBase;
    }

    @Override
    public int count$() {
        return initOffsets$();
    }

    /**
     * Stores into colSize. It flags the word, then invalidates in two phases around the assignment
     * so dependents are told before and after the value changes, and finally resets the state bits
     * to 1.
     */
    public final float setDx(final float value) {
        // Bit 0x200 routes the write through restrictSet$ with the current flag word before
        // anything is changed.
        if ((this.colSizeBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.colSizeBits);
        }
        final float oldValue = this.colSize;
        final short oldBits = this.colSizeBits;
        // Marks the value as assigned (0x10) and sets 0x8, while oldBits still holds the earlier
        // flags for the next test.
        this.colSizeBits |= 0x18;
        // Notifies when the value differs, and also on the very first assignment (0x10 not yet
        // set) even if the new value equals the field's current default.
        if (oldValue != value || (oldBits & 0x10) == 0x0) {
            // Phase masks 97 and 94: with state 1, phase 97 matches, moves the state to 97>>4 = 6
            // and notifies with 97 with bits 0x22 cleared = 65. Phase 94 then matches state 6,
            // moves it to 94>>4 = 5 and notifies with 92.
            this.invalidateColSize(97);
            this.colSize = value;
            this.invalidateColSize(94);
        }
        // Back to state 1, the resting state that lets the next setter call pass both phase checks
        // again.
        this.colSizeBits = (short)((this.colSizeBits & 0xFFFFFFF8) | 0x1);
        return this.colSize;
    }

    /**
     * Acts only when every bit of the current state is also in the phase mask, so repeated calls
     * do not notify twice: after phase 97 leaves state 6, another 97 gives 6 & 97 = 0, which
     * differs from 6, and is ignored.
     */
    private void invalidateColSize(final int invalidateAccessBits) {
        final int state = colSizeBits & 0x7;
        final boolean matches = (state & invalidateAccessBits) == state;
        if (matches) {
            // The phase mask's upper bits, shifted down by four, become the new three-bit state;
            // the notification carries the mask with bits 0x22 removed.
            this.colSizeBits = (short)((this.colSizeBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(dxIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    /**
     * Same protocol as setDx, storing into rowSize and notifying under dyIndex.
     */
    public final float setDy(final float value) {
        if ((this.rowSizeBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.rowSizeBits);
        }
        final float oldValue = this.rowSize;
        final short oldBits = this.rowSizeBits;
        this.rowSizeBits |= 0x18;
        if (oldValue != value || (oldBits & 0x10) == 0x0) {
            this.invalidateRowSize(97);
            this.rowSize = value;
            this.invalidateRowSize(94);
        }
        this.rowSizeBits = (short)((this.rowSizeBits & 0xFFFFFFF8) | 0x1);
        return this.rowSize;
    }

    /**
     * Same state check as invalidateColSize, for rowSizeBits.
     */
    private void invalidateRowSize(final int invalidateAccessBits) {
        final int state = rowSizeBits & 0x7;
        final boolean matches = (state & invalidateAccessBits) == state;
        if (matches) {
            this.rowSizeBits = (short)((this.rowSizeBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(dyIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    /**
     * Same protocol as setDx, storing into colBase and notifying under leftAlignIndex.
     */
    public final int setLeftAlign(final int value) {
        if ((this.colBaseBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.colBaseBits);
        }
        final int oldValue = this.colBase;
        final short oldBits = this.colBaseBits;
        this.colBaseBits |= 0x18;
        if (oldValue != value || (oldBits & 0x10) == 0x0) {
            this.invalidateColBase(97);
            this.colBase = value;
            this.invalidateColBase(94);
        }
        this.colBaseBits = (short)((this.colBaseBits & 0xFFFFFFF8) | 0x1);
        return this.colBase;
    }

    private void invalidateColBase(final int invalidateAccessBits) {
        final int state = colBaseBits & 0x7;
        final boolean matches = (state & invalidateAccessBits) == state;
        if (matches) {
            this.colBaseBits = (short)((this.colBaseBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(leftAlignIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    /**
     * Same protocol as setDx, storing into rowBase and notifying under centerIndex.
     */
    public final int setCenter(final int value) {
        if ((this.rowBaseBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.rowBaseBits);
        }
        final int oldValue = this.rowBase;
        final short oldBits = this.rowBaseBits;
        this.rowBaseBits |= 0x18;
        if (oldValue != value || (oldBits & 0x10) == 0x0) {
            this.invalidateRowBase(97);
            this.rowBase = value;
            this.invalidateRowBase(94);
        }
        this.rowBaseBits = (short)((this.rowBaseBits & 0xFFFFFFF8) | 0x1);
        return this.rowBase;
    }

    private void invalidateRowBase(final int invalidateAccessBits) {
        final int state = rowBaseBits & 0x7;
        final boolean matches = (state & invalidateAccessBits) == state;
        if (matches) {
            this.rowBaseBits = (short)((this.rowBaseBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(centerIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    /**
     * Same protocol as setDx, storing into colNum; a zero stored here makes the next layout call
     * throw.
     */
    public final int setColNum(final int value) {
        if ((this.colNumBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.colNumBits);
        }
        final int oldValue = this.colNum;
        final short oldBits = this.colNumBits;
        this.colNumBits |= 0x18;
        if (oldValue != value || (oldBits & 0x10) == 0x0) {
            this.invalidateColNum(97);
            this.colNum = value;
            this.invalidateColNum(94);
        }
        this.colNumBits = (short)((this.colNumBits & 0xFFFFFFF8) | 0x1);
        return this.colNum;
    }

    private void invalidateColNum(final int invalidateAccessBits) {
        final int state = colNumBits & 0x7;
        final boolean matches = (state & invalidateAccessBits) == state;
        if (matches) {
            this.colNumBits = (short)((this.colNumBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(colNumVar, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    /**
     * Same protocol as setDx for the rtl flag.
     */
    public final boolean setRtl(final boolean value) {
        if ((this.rtlBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.rtlBits);
        }
        final boolean oldValue = this.rtl;
        final short oldBits = this.rtlBits;
        this.rtlBits |= 0x18;
        if (oldValue != value || (oldBits & 0x10) == 0x0) {
            this.invalidateRtl(97);
            this.rtl = value;
            this.invalidateRtl(94);
        }
        this.rtlBits = (short)((this.rtlBits & 0xFFFFFFF8) | 0x1);
        return this.rtl;
    }

    private void invalidateRtl(final int invalidateAccessBits) {
        final int state = rtlBits & 0x7;
        final boolean matches = (state & invalidateAccessBits) == state;
        if (matches) {
            this.rtlBits = (short)((this.rtlBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(rtlVar, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    /**
     * Same protocol as setDx for the shrink flag.
     */
    public final boolean setShrink(final boolean value) {
        if ((this.shrinkBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.shrinkBits);
        }
        final boolean oldValue = this.shrink;
        final short oldBits = this.shrinkBits;
        this.shrinkBits |= 0x18;
        if (oldValue != value || (oldBits & 0x10) == 0x0) {
            this.invalidateShrink(97);
            this.shrink = value;
            this.invalidateShrink(94);
        }
        this.shrinkBits = (short)((this.shrinkBits & 0xFFFFFFF8) | 0x1);
        return this.shrink;
    }

    private void invalidateShrink(final int invalidateAccessBits) {
        final int state = shrinkBits & 0x7;
        final boolean matches = (state & invalidateAccessBits) == state;
        if (matches) {
            this.shrinkBits = (short)((this.shrinkBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(shrinkVar, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    /**
     * Reads a setting by slot number, boxing the primitive; for example slot 8 gives 8 - 11 = -3
     * and returns colNum.
     */
    @Override
    public Object get$(final int varNum) {
        switch (varNum - TileLayout.varBase) {
            case -7: {
                return this.colSize;
            }
            case -6: {
                return this.rowSize;
            }
            case -5: {
                return this.colBase;
            }
            case -4: {
                return this.rowBase;
            }
            case -3: {
                return this.colNum;
            }
            case -2: {
                return this.rtl;
            }
            case -1: {
                return this.shrink;
            }
            default: {
                return super.get$(varNum);
            }
        }
    }

    /**
     * Writes a setting by slot number, converting the Object with Util and going through the
     * setter, so flags and notifications behave as for a direct setter call.
     */
    @Override
    public void set$(final int varNum, final Object value) {
        switch (varNum - TileLayout.varBase) {
            case -7: {
                this.setDx(Util.objectToFloat(value));
                break;
            }
            case -6: {
                this.setDy(Util.objectToFloat(value));
                break;
            }
            case -5: {
                this.setLeftAlign(Util.objectToInt(value));
                break;
            }
            case -4: {
                this.setCenter(Util.objectToInt(value));
                break;
            }
            case -3: {
                this.setColNum(Util.objectToInt(value));
                break;
            }
            case -2: {
                this.setRtl(Util.objectToBoolean(value));
                break;
            }
            case -1: {
                this.setShrink(Util.objectToBoolean(value));
                break;
            }
            default: {
                super.set$(varNum, value);
                break;
            }
        }
    }

    /**
     * Only phase is used for this class's slots; startPos, endPos and newLength matter only to the
     * superclass branch.
     */
    @Override
    public void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int phase) {
        switch (varNum - TileLayout.varBase) {
            case -7: {
                this.invalidateColSize(phase);
                break;
            }
            case -6: {
                this.invalidateRowSize(phase);
                break;
            }
            case -5: {
                this.invalidateColBase(phase);
                break;
            }
            case -4: {
                this.invalidateRowBase(phase);
                break;
            }
            case -3: {
                this.invalidateColNum(phase);
                break;
            }
            case -2: {
                this.invalidateRtl(phase);
                break;
            }
            case -1: {
                this.invalidateShrink(phase);
                break;
            }
            default: {
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                break;
            }
        }
    }

    /**
     * Clears then sets bits in the chosen flag word and returns the stored result; clearBits -1
     * with setBits 8 leaves the word equal to 8, state bits included.
     */
    @Override
    public int varChangeBits$(final int varNum, final int clearBits, final int setBits) {
        switch (varNum - TileLayout.varBase) {
            case -7: {
                return this.colSizeBits = (short)((this.colSizeBits & ~clearBits) | setBits);
            }
            case -6: {
                return this.rowSizeBits = (short)((this.rowSizeBits & ~clearBits) | setBits);
            }
            case -5: {
                return this.colBaseBits = (short)((this.colBaseBits & ~clearBits) | setBits);
            }
            case -4: {
                return this.rowBaseBits = (short)((this.rowBaseBits & ~clearBits) | setBits);
            }
            case -3: {
                return this.colNumBits = (short)((this.colNumBits & ~clearBits) | setBits);
            }
            case -2: {
                return this.rtlBits = (short)((this.rtlBits & ~clearBits) | setBits);
            }
            case -1: {
                return this.shrinkBits = (short)((this.shrinkBits & ~clearBits) | setBits);
            }
            default: {
                return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }
    }

    /**
     * Runs the light constructor and then initialize$(true), so a plain new TileLayout() comes
     * back fully initialised.
     */
    public TileLayout() {
        this(false);
        this.initialize$(true);
    }

    /**
     * Builds without initialisation, leaving it to the caller, but still assigns the slot offsets
     * the switches depend on.
     */
    public TileLayout(final boolean dummy) {
        super(dummy);
        this.initOffsets$();
    }

    /**
     * Positions, scales, stacks and rotates each item, and returns the rotation each one reports
     * back, one float per item in item order.
     */
    @Override
    @Public
    public Object layoutChildren(final Sequence<? extends StockItem> items) {
        // Marks the incoming sequence as shared while it is read.
        items.incrementSharing();
        // Example with colNum 4: 2 items and shrink give usedCols 2; without shrink, or with 4 or
        // more items, usedCols stays 4.
        final int usedCols = this.shrink && Sequences.size(items) < this.colNum ? Sequences.size(items) : this.colNum;
        // Row count is the ceiling of size / colNum: 5 items in 4 columns give 2 rows, 8 items
        // give 2, and no items give 0, in which case the loop is skipped and an empty sequence is
        // returned.
        final int rowCount = Sequences.size(items) % this.colNum == 0 ? (Sequences.size(items) / this.colNum) : (Sequences.size(items) / this.colNum + 1);
        final FloatArraySequence rotations = new FloatArraySequence();
        for (int i = 0, lastElement = Sequences.size(items) - 1; i <= lastElement; ++i) {
            final StockItem item = items.get(i);
            // With colNum 4 and usedCols 4, item 5 sits in column 1, or 4 - 1 - 1 = 2 when rtl is
            // set; with usedCols 2 from shrink, rtl puts item 0 in column 1 and item 1 in column
            // 0.
            final int col = this.rtl ? (usedCols - i % this.colNum - 1) : (i % this.colNum);
            final int row = i / this.colNum;
            float dy;
            // Centred rows: rowSize 10 and 3 rows give offsets -10, 0 and 10. The last branch
            // gives -20, -10 and 0, ending at baseY.
            if (this.rowBase == 0) {
                dy = row * this.rowSize - this.rowSize * (rowCount - 1) / 2.0f;
            }
            else if (this.rowBase == Placement.topAlign) {
                dy = row * this.rowSize;
            }
            else {
                dy = -(rowCount - row - 1) * this.rowSize;
            }
            float dx;
            // Centred columns: colSize 20 and 3 used columns give -20, 0 and 20; the leftAlign
            // branch gives 0, 20, 40 and the last branch -40, -20, 0.
            if (this.colBase == 0) {
                dx = col * this.colSize - this.colSize * (usedCols - 1) / 2.0f;
            }
            else if (this.colBase == Placement.leftAlign) {
                dx = col * this.colSize;
            }
            else {
                dx = -(usedCols - col - 1) * this.colSize;
            }
            // A null item still takes its grid cell; only the calls on it are skipped.
            if (item != null) {
                item.setScale(super.scale);
            }
            // With rtl, stacking order follows the on-screen column rather than the item index, so
            // the mirrored order does not also reverse the overlap.
            final int zIndex = this.rtl ? (row * this.colNum + col) : i;
            if (item != null) {
                item.setZIndex(zIndex);
            }
            final float rotation;
            // rotate 0 uses (dx, dy) as given; Placement.rot90 maps it to (dy, -dx) with -90
            // degrees, Placement.rot180 to (-dx, -dy) with 180, and any other value to (-dy, dx)
            // with 90.
            if (super.rotate == 0) {
                if (item != null) {
                    item.setX(super.baseX + dx);
                }
                if (item != null) {
                    item.setY(super.baseY + dy);
                }
                // Keeps whatever setRotation returns, or 0 for a null item, so the result always
                // has one entry per item.
                rotation = ((item != null) ? item.setRotation(0.0f) : 0.0f);
            }
            else if (super.rotate == Placement.rot90) {
                if (item != null) {
                    item.setX(super.baseX + dy);
                }
                if (item != null) {
                    item.setY(super.baseY - dx);
                }
                rotation = ((item != null) ? item.setRotation(-90.0f) : 0.0f);
            }
            else if (super.rotate == Placement.rot180) {
                if (item != null) {
                    item.setX(super.baseX - dx);
                }
                if (item != null) {
                    item.setY(super.baseY - dy);
                }
                rotation = ((item != null) ? item.setRotation(180.0f) : 0.0f);
            }
            else {
                if (item != null) {
                    item.setX(super.baseX - dy);
                }
                if (item != null) {
                    item.setY(super.baseY + dx);
                }
                rotation = ((item != null) ? item.setRotation(90.0f) : 0.0f);
            }
            final float placedRotation = rotation;
            rotations.add(placedRotation);
        }
        return rotations;
    }

    /**
     * Returns the slot whose edge rectangle contains the point, or -1 when none does or when a
     * rectangle is null.
     */
    @Override
    @Public
    public int measure(final int x, final int y, final int count) {
        // Asks for count + 1 rectangles, so the answer can also be count, the slot just past the
        // last item.
        final Sequence<? extends Rectangle2D> bounds = (Sequence<? extends Rectangle2D>)Sequences.incrementSharing(this.edgeBounds(count + 1));
        // Scans from the last slot down, so where rectangles overlap the higher index wins.
        for (int i = Sequences.size(bounds) - 1; i >= 0; --i) {
            final Rectangle2D rect;
            if ((rect = (Rectangle2D)bounds.get(i)) != null && rect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds one rectangle per slot for count slots, in slot order. Inner edges of each cell sit
     * halfway to the neighbouring cell, so neighbouring cells meet without gaps. Outer edges of
     * the grid extend half a scaled card from the outermost centres. count 0 or less gives an
     * empty sequence.
     */
    @Public
    public final Sequence<? extends Rectangle2D> edgeBounds(int count) {
        Sequence<Rectangle2D> bounds = (Sequence<Rectangle2D>)Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        // Same grid arithmetic as layoutChildren, with count standing in for the item count, so
        // rectangles line up with positions laid out for that many items.
        final int usedCols = this.shrink && count < this.colNum ? count : this.colNum;
        final int rowCount = count % this.colNum == 0 ? (count / this.colNum) : (count / this.colNum + 1);
        // Turned into the last index so the loop runs exactly count times.
        --count;
        for (int i = 0; i <= count; ++i) {
            final int col = this.rtl ? (usedCols - i % this.colNum - 1) : (i % this.colNum);
            final int row = i / this.colNum;
            float dy;
            if (this.rowBase == 0) {
                dy = row * this.rowSize - this.rowSize * (rowCount - 1) / 2.0f;
            }
            else if (this.rowBase == Placement.topAlign) {
                dy = row * this.rowSize;
            }
            else {
                dy = -(rowCount - row - 1) * this.rowSize;
            }
            float dx;
            if (this.colBase == 0) {
                dx = col * this.colSize - this.colSize * (usedCols - 1) / 2.0f;
            }
            else if (this.colBase == Placement.leftAlign) {
                dx = col * this.colSize;
            }
            else {
                dx = -(usedCols - col - 1) * this.colSize;
            }
            // Inner cells span half colSize either side of their centre.
            float lowX = -this.colSize / 2.0f;
            float highX = this.colSize / 2.0f;
            // Outermost columns reach half a scaled card width instead: with colSize 30, card
            // width 40 and scale 1, a middle cell spans -15 to 15 but column 0 spans -20 to 15. A
            // single used column gets card width on both sides.
            if (col == 0) {
                lowX = -Card.getCardWidth() * super.scale / 2.0f;
            }
            if (col == usedCols - 1) {
                highX = Card.getCardWidth() * super.scale / 2.0f;
            }
            float lowY = -this.rowSize / 2.0f;
            float highY = this.rowSize / 2.0f;
            // Same rule for rows, using card height; the two checks change different bounds, so a
            // single row gets card height on both sides.
            if (row == rowCount - 1) {
                highY = Card.getCardHeight() * super.scale / 2.0f;
            }
            if (row == 0) {
                lowY = -Card.getCardHeight() * super.scale / 2.0f;
            }
            final float width = highX - lowX;
            final float height = highY - lowY;
            Rectangle2D rect;
            // Each rotation branch applies the same point mapping as layoutChildren to the cell's
            // corner, so each rectangle covers the item's turned position.
            if (super.rotate == 0) {
                (rect = new Rectangle2D(true)).initVars$();
                // Before the init loop, the four geometry slots supplied here are marked with flag
                // 8 after their other flags are wiped with clear mask -1.
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap = rectInitMap();
                // Visits every Rectangle2D slot: 1 to 4 in the init map are the positions of minX,
                // minY, width and height in the list given to makeInitMap$, and any other slot
                // gets applyDefaults$.
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap[k]) {
                        case 1: {
                            rect.set$minX(super.baseX + dx + lowX);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY + dy + lowY);
                            continue;
                        }
                        case 3: {
                            rect.set$width(width);
                            continue;
                        }
                        case 4: {
                            rect.set$height(height);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                // Closes the rectangle's initialisation once all slots are set or defaulted.
                rect.complete$();
            }
            else if (super.rotate == Placement.rot90) {
                (rect = new Rectangle2D(true)).initVars$();
                // Turned a quarter: the y extent becomes the x extent and the x extent is flipped,
                // so minX uses lowY, minY is baseY - dx - highX, and width and height swap.
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap2 = rectInitMap();
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap2[k]) {
                        case 1: {
                            rect.set$minX(super.baseX + dy + lowY);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY - dx - highX);
                            continue;
                        }
                        case 3: {
                            rect.set$width(height);
                            continue;
                        }
                        case 4: {
                            rect.set$height(width);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rect.complete$();
            }
            else if (super.rotate == Placement.rot180) {
                (rect = new Rectangle2D(true)).initVars$();
                // Turned a half: both extents flip, so the minima come from highX and highY.
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap3 = rectInitMap();
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap3[k]) {
                        case 1: {
                            rect.set$minX(super.baseX - dx - highX);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY - dy - highY);
                            continue;
                        }
                        case 3: {
                            rect.set$width(width);
                            continue;
                        }
                        case 4: {
                            rect.set$height(height);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rect.complete$();
            }
            else {
                (rect = new Rectangle2D(true)).initVars$();
                // Turned the other quarter: minX flips the y extent using highY, minY keeps the x
                // extent using lowX, and width and height swap.
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap4 = rectInitMap();
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap4[k]) {
                        case 1: {
                            rect.set$minX(super.baseX - dy - highY);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY + dx + lowX);
                            continue;
                        }
                        case 3: {
                            rect.set$width(height);
                            continue;
                        }
                        case 4: {
                            rect.set$height(width);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rect.complete$();
            }
            // Appends the rectangle; insert returns a new sequence that replaces bounds.
            bounds = Sequences.<Rectangle2D>insert(bounds, rect);
        }
        return bounds;
    }

    /**
     * Same slots and same centres as edgeBounds, but every rectangle is exactly one scaled card in
     * size around its item's centre. When colSize or rowSize differs from the card size,
     * neighbouring rectangles overlap or leave gaps.
     */
    @Override
    @Public
    public final Sequence<? extends Rectangle2D> getBounds(int count) {
        Sequence<Rectangle2D> bounds = (Sequence<Rectangle2D>)Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        final int usedCols = this.shrink && count < this.colNum ? count : this.colNum;
        final int rowCount = count % this.colNum == 0 ? (count / this.colNum) : (count / this.colNum + 1);
        --count;
        for (int i = 0; i <= count; ++i) {
            final int col = this.rtl ? (usedCols - i % this.colNum - 1) : (i % this.colNum);
            final int row = i / this.colNum;
            float dy;
            if (this.rowBase == 0) {
                dy = row * this.rowSize - this.rowSize * (rowCount - 1) / 2.0f;
            }
            else if (this.rowBase == Placement.topAlign) {
                dy = row * this.rowSize;
            }
            else {
                dy = -(rowCount - row - 1) * this.rowSize;
            }
            float dx;
            if (this.colBase == 0) {
                dx = col * this.colSize - this.colSize * (usedCols - 1) / 2.0f;
            }
            else if (this.colBase == Placement.leftAlign) {
                dx = col * this.colSize;
            }
            else {
                dx = -(usedCols - col - 1) * this.colSize;
            }
            // With card width 40 and scale 0.5, each rectangle is 20 wide whatever colSize is.
            final float lowX = -Card.getCardWidth() * super.scale / 2.0f;
            final float highX = Card.getCardWidth() * super.scale / 2.0f;
            final float lowY = -Card.getCardHeight() * super.scale / 2.0f;
            final float highY = Card.getCardHeight() * super.scale / 2.0f;
            final float width = highX - lowX;
            final float height = highY - lowY;
            Rectangle2D rect;
            // The rotation branches mirror those in edgeBounds, with all four bounds taken from
            // the card size.
            if (super.rotate == 0) {
                (rect = new Rectangle2D(true)).initVars$();
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap = rectInitMap();
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap[k]) {
                        case 1: {
                            rect.set$minX(super.baseX + dx + lowX);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY + dy + lowY);
                            continue;
                        }
                        case 3: {
                            rect.set$width(width);
                            continue;
                        }
                        case 4: {
                            rect.set$height(height);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rect.complete$();
            }
            else if (super.rotate == Placement.rot90) {
                (rect = new Rectangle2D(true)).initVars$();
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap2 = rectInitMap();
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap2[k]) {
                        case 1: {
                            rect.set$minX(super.baseX + dy + lowY);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY - dx - highX);
                            continue;
                        }
                        case 3: {
                            rect.set$width(height);
                            continue;
                        }
                        case 4: {
                            rect.set$height(width);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rect.complete$();
            }
            else if (super.rotate == Placement.rot180) {
                (rect = new Rectangle2D(true)).initVars$();
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap3 = rectInitMap();
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap3[k]) {
                        case 1: {
                            rect.set$minX(super.baseX - dx - highX);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY - dy - highY);
                            continue;
                        }
                        case 3: {
                            rect.set$width(width);
                            continue;
                        }
                        case 4: {
                            rect.set$height(height);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rect.complete$();
            }
            else {
                (rect = new Rectangle2D(true)).initVars$();
                rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int varCount = rect.count$();
                final short[] rectInitMap4 = rectInitMap();
                for (int k = 0; k < varCount; ++k) {
                    rect.varChangeBits$(k, 0, 8);
                    switch (rectInitMap4[k]) {
                        case 1: {
                            rect.set$minX(super.baseX - dy - highY);
                            continue;
                        }
                        case 2: {
                            rect.set$minY(super.baseY + dx + lowX);
                            continue;
                        }
                        case 3: {
                            rect.set$width(height);
                            continue;
                        }
                        case 4: {
                            rect.set$height(width);
                            continue;
                        }
                        default: {
                            rect.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rect.complete$();
            }
            bounds = Sequences.<Rectangle2D>insert(bounds, rect);
        }
        return bounds;
    }

    /**
     * The first call builds the map from Rectangle2D's slot count and the four geometry offsets,
     * and later calls reuse it; edgeBounds and getBounds both depend on its 1 to 4 numbering.
     */
    private static short[] rectInitMap() {
        if (TileLayout.$initMap == null) {
            return TileLayout.$initMap = FXBase.makeInitMap$(Rectangle2D.VCNT$(), new int[] { Rectangle2D.VOFF$minX, Rectangle2D.VOFF$minY, Rectangle2D.VOFF$width, Rectangle2D.VOFF$height });
        }
        return TileLayout.$initMap;
    }
}
