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

@Public
public class TileLayout extends Placement implements FXObject
{
    private static int varBase = -1;
    public static int dxIndex;
    public static int dyIndex;
    public static int leftAlignIndex;
    public static int centerIndex;
    public static int colNumVar;
    public static int rtlVar;
    public static int shrinkVar;
    private short colSizeBits = 1;
    private short rowSizeBits = 1;
    private short colBaseBits = 1;
    private short rowBaseBits = 1;
    private short colNumBits = 1;
    private short rtlBits = 1;
    private short shrinkBits = 1;
    @PublicInitable
    @ScriptPrivate
    @SourceName("colSize")
    public float colSize;
    @PublicInitable
    @ScriptPrivate
    @SourceName("rowSize")
    public float rowSize;
    @PublicInitable
    @ScriptPrivate
    @SourceName("colBase")
    public int colBase;
    @PublicInitable
    @ScriptPrivate
    @SourceName("rowBase")
    public int rowBase;
    @PublicInitable
    @ScriptPrivate
    @SourceName("colNum")
    public int colNum;
    @PublicInitable
    @ScriptPrivate
    @SourceName("rtl")
    private boolean rtl;
    @PublicInitable
    @ScriptPrivate
    @SourceName("shrink")
    private boolean shrink;
    private static short[] $initMap;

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

    public final float setDx(final float n) {
        if ((this.colSizeBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.colSizeBits);
        }
        final float n2 = this.colSize;
        final short colSizeBits = this.colSizeBits;
        this.colSizeBits |= 0x18;
        if (n2 != n || (colSizeBits & 0x10) == 0x0) {
            this.invalidateColSize(97);
            this.colSize = n;
            this.invalidateColSize(94);
        }
        this.colSizeBits = (short)((this.colSizeBits & 0xFFFFFFF8) | 0x1);
        return this.colSize;
    }

    private void invalidateColSize(final int invalidateAccessBits) {
        final int n = colSizeBits & 0x7;
        final boolean b = (n & invalidateAccessBits) == n;
        if (b) {
            this.colSizeBits = (short)((this.colSizeBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(dxIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    public final float setDy(final float n) {
        if ((this.rowSizeBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.rowSizeBits);
        }
        final float n2 = this.rowSize;
        final short rowSizeBits = this.rowSizeBits;
        this.rowSizeBits |= 0x18;
        if (n2 != n || (rowSizeBits & 0x10) == 0x0) {
            this.invalidateRowSize(97);
            this.rowSize = n;
            this.invalidateRowSize(94);
        }
        this.rowSizeBits = (short)((this.rowSizeBits & 0xFFFFFFF8) | 0x1);
        return this.rowSize;
    }

    private void invalidateRowSize(final int invalidateAccessBits) {
        final int n = rowSizeBits & 0x7;
        final boolean b = (n & invalidateAccessBits) == n;
        if (b) {
            this.rowSizeBits = (short)((this.rowSizeBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(dyIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    public final int setLeftAlign(final int n) {
        if ((this.colBaseBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.colBaseBits);
        }
        final int n2 = this.colBase;
        final short colBaseBits = this.colBaseBits;
        this.colBaseBits |= 0x18;
        if (n2 != n || (colBaseBits & 0x10) == 0x0) {
            this.invalidateColBase(97);
            this.colBase = n;
            this.invalidateColBase(94);
        }
        this.colBaseBits = (short)((this.colBaseBits & 0xFFFFFFF8) | 0x1);
        return this.colBase;
    }

    private void invalidateColBase(final int invalidateAccessBits) {
        final int n = colBaseBits & 0x7;
        final boolean b = (n & invalidateAccessBits) == n;
        if (b) {
            this.colBaseBits = (short)((this.colBaseBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(leftAlignIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    public final int setCenter(final int n) {
        if ((this.rowBaseBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.rowBaseBits);
        }
        final int n2 = this.rowBase;
        final short rowBaseBits = this.rowBaseBits;
        this.rowBaseBits |= 0x18;
        if (n2 != n || (rowBaseBits & 0x10) == 0x0) {
            this.invalidateRowBase(97);
            this.rowBase = n;
            this.invalidateRowBase(94);
        }
        this.rowBaseBits = (short)((this.rowBaseBits & 0xFFFFFFF8) | 0x1);
        return this.rowBase;
    }

    private void invalidateRowBase(final int invalidateAccessBits) {
        final int n = rowBaseBits & 0x7;
        final boolean b = (n & invalidateAccessBits) == n;
        if (b) {
            this.rowBaseBits = (short)((this.rowBaseBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(centerIndex, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    public final int setColNum(final int n) {
        if ((this.colNumBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.colNumBits);
        }
        final int n2 = this.colNum;
        final short colNumBits = this.colNumBits;
        this.colNumBits |= 0x18;
        if (n2 != n || (colNumBits & 0x10) == 0x0) {
            this.invalidateColNum(97);
            this.colNum = n;
            this.invalidateColNum(94);
        }
        this.colNumBits = (short)((this.colNumBits & 0xFFFFFFF8) | 0x1);
        return this.colNum;
    }

    private void invalidateColNum(final int invalidateAccessBits) {
        final int n = colNumBits & 0x7;
        final boolean b = (n & invalidateAccessBits) == n;
        if (b) {
            this.colNumBits = (short)((this.colNumBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(colNumVar, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    public final boolean setRtl(final boolean b) {
        if ((this.rtlBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.rtlBits);
        }
        final boolean b2 = this.rtl;
        final short rtlBits = this.rtlBits;
        this.rtlBits |= 0x18;
        if (b2 != b || (rtlBits & 0x10) == 0x0) {
            this.invalidateRtl(97);
            this.rtl = b;
            this.invalidateRtl(94);
        }
        this.rtlBits = (short)((this.rtlBits & 0xFFFFFFF8) | 0x1);
        return this.rtl;
    }

    private void invalidateRtl(final int invalidateAccessBits) {
        final int n = rtlBits & 0x7;
        final boolean b = (n & invalidateAccessBits) == n;
        if (b) {
            this.rtlBits = (short)((this.rtlBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(rtlVar, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    public final boolean setShrink(final boolean b) {
        if ((this.shrinkBits & 0x200) != 0x0) {
            this.restrictSet$((int)this.shrinkBits);
        }
        final boolean b2 = this.shrink;
        final short shrinkBits = this.shrinkBits;
        this.shrinkBits |= 0x18;
        if (b2 != b || (shrinkBits & 0x10) == 0x0) {
            this.invalidateShrink(97);
            this.shrink = b;
            this.invalidateShrink(94);
        }
        this.shrinkBits = (short)((this.shrinkBits & 0xFFFFFFF8) | 0x1);
        return this.shrink;
    }

    private void invalidateShrink(final int invalidateAccessBits) {
        final int n = shrinkBits & 0x7;
        final boolean b = (n & invalidateAccessBits) == n;
        if (b) {
            this.shrinkBits = (short)((this.shrinkBits & 0xFFFFFFF8) | invalidateAccessBits >> 4);
            this.notifyDependents$(shrinkVar, invalidateAccessBits & 0xFFFFFFDD);
        }
    }

    @Override
    public Object get$(final int n) {
        switch (n - TileLayout.varBase) {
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
                return super.get$(n);
            }
        }
    }

    @Override
    public void set$(final int n, final Object o) {
        switch (n - TileLayout.varBase) {
            case -7: {
                this.setDx(Util.objectToFloat(o));
                break;
            }
            case -6: {
                this.setDy(Util.objectToFloat(o));
                break;
            }
            case -5: {
                this.setLeftAlign(Util.objectToInt(o));
                break;
            }
            case -4: {
                this.setCenter(Util.objectToInt(o));
                break;
            }
            case -3: {
                this.setColNum(Util.objectToInt(o));
                break;
            }
            case -2: {
                this.setRtl(Util.objectToBoolean(o));
                break;
            }
            case -1: {
                this.setShrink(Util.objectToBoolean(o));
                break;
            }
            default: {
                super.set$(n, o);
                break;
            }
        }
    }

    @Override
    public void invalidate$(final int n, final int n2, final int n3, final int n4, final int n5) {
        switch (n - TileLayout.varBase) {
            case -7: {
                this.invalidateColSize(n5);
                break;
            }
            case -6: {
                this.invalidateRowSize(n5);
                break;
            }
            case -5: {
                this.invalidateColBase(n5);
                break;
            }
            case -4: {
                this.invalidateRowBase(n5);
                break;
            }
            case -3: {
                this.invalidateColNum(n5);
                break;
            }
            case -2: {
                this.invalidateRtl(n5);
                break;
            }
            case -1: {
                this.invalidateShrink(n5);
                break;
            }
            default: {
                super.invalidate$(n, n2, n3, n4, n5);
                break;
            }
        }
    }

    @Override
    public int varChangeBits$(final int n, final int n2, final int n3) {
        switch (n - TileLayout.varBase) {
            case -7: {
                return this.colSizeBits = (short)((this.colSizeBits & ~n2) | n3);
            }
            case -6: {
                return this.rowSizeBits = (short)((this.rowSizeBits & ~n2) | n3);
            }
            case -5: {
                return this.colBaseBits = (short)((this.colBaseBits & ~n2) | n3);
            }
            case -4: {
                return this.rowBaseBits = (short)((this.rowBaseBits & ~n2) | n3);
            }
            case -3: {
                return this.colNumBits = (short)((this.colNumBits & ~n2) | n3);
            }
            case -2: {
                return this.rtlBits = (short)((this.rtlBits & ~n2) | n3);
            }
            case -1: {
                return this.shrinkBits = (short)((this.shrinkBits & ~n2) | n3);
            }
            default: {
                return super.varChangeBits$(n, n2, n3);
            }
        }
    }

    public TileLayout() {
        this(false);
        this.initialize$(true);
    }

    public TileLayout(final boolean b) {
        super(b);
        this.initOffsets$();
    }

    @Override
    @Public
    public Object layoutChildren(final Sequence<? extends StockItem> sequence) {
        sequence.incrementSharing();
        final int n = this.shrink && Sequences.size(sequence) < this.colNum ? Sequences.size(sequence) : this.colNum;
        final int n2 = Sequences.size(sequence) % this.colNum == 0 ? (Sequences.size(sequence) / this.colNum) : (Sequences.size(sequence) / this.colNum + 1);
        final FloatArraySequence floatArraySequence = new FloatArraySequence();
        for (int i = 0, lastElement = Sequences.size(sequence) - 1; i <= lastElement; ++i) {
            final int j = i;
            final StockItem stockItem = sequence.get(j);
            final int n3 = this.rtl ? (n - j % this.colNum - 1) : (j % this.colNum);
            final int n4 = j / this.colNum;
            float n5;
            if (this.rowBase == 0) {
                n5 = n4 * this.rowSize - this.rowSize * (n2 - 1) / 2.0f;
            }
            else if (this.rowBase == Placement.topAlign) {
                n5 = n4 * this.rowSize;
            }
            else {
                n5 = -(n2 - n4 - 1) * this.rowSize;
            }
            float n6;
            if (this.colBase == 0) {
                n6 = n3 * this.colSize - this.colSize * (n - 1) / 2.0f;
            }
            else if (this.colBase == Placement.leftAlign) {
                n6 = n3 * this.colSize;
            }
            else {
                n6 = -(n - n3 - 1) * this.colSize;
            }
            if (stockItem != null) {
                stockItem.setScale(super.scale);
            }
            final int zIndex = this.rtl ? (n4 * this.colNum + n3) : j;
            if (stockItem != null) {
                stockItem.setZIndex(zIndex);
            }
            final float n7;
            if (super.rotate == 0) {
                if (stockItem != null) {
                    stockItem.setX(super.baseX + n6);
                }
                if (stockItem != null) {
                    stockItem.setY(super.baseY + n5);
                }
                n7 = ((stockItem != null) ? stockItem.setRotation(0.0f) : 0.0f);
            }
            else if (super.rotate == Placement.rot90) {
                if (stockItem != null) {
                    stockItem.setX(super.baseX + n5);
                }
                if (stockItem != null) {
                    stockItem.setY(super.baseY - n6);
                }
                n7 = ((stockItem != null) ? stockItem.setRotation(-90.0f) : 0.0f);
            }
            else if (super.rotate == Placement.rot180) {
                if (stockItem != null) {
                    stockItem.setX(super.baseX - n6);
                }
                if (stockItem != null) {
                    stockItem.setY(super.baseY - n5);
                }
                n7 = ((stockItem != null) ? stockItem.setRotation(180.0f) : 0.0f);
            }
            else {
                if (stockItem != null) {
                    stockItem.setX(super.baseX - n5);
                }
                if (stockItem != null) {
                    stockItem.setY(super.baseY + n6);
                }
                n7 = ((stockItem != null) ? stockItem.setRotation(90.0f) : 0.0f);
            }
            final float n8 = n7;
            floatArraySequence.add(n8);
        }
        return floatArraySequence;
    }

    @Override
    @Public
    public int measure(final int n, final int n2, final int index) {
        final Sequence<? extends Rectangle2D> sequence = (Sequence<? extends Rectangle2D>)Sequences.incrementSharing(this.edgeBounds(index + 1));
        for (int i = Sequences.size(sequence) - 1; i >= 0; --i) {
            final int j = i;
            final Rectangle2D rectangle2D;
            if ((rectangle2D = (Rectangle2D)sequence.get(j)) != null && rectangle2D.contains(n, n2)) {
                return j;
            }
        }
        return -1;
    }

    @Public
    public final Sequence<? extends Rectangle2D> edgeBounds(int n) {
        Sequence<Rectangle2D> empty = (Sequence<Rectangle2D>)Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        final int n2 = this.shrink && n < this.colNum ? n : this.colNum;
        final int n3 = n % this.colNum == 0 ? (n / this.colNum) : (n / this.colNum + 1);
        --n;
        for (int i = 0; i <= n; ++i) {
            final int j = i;
            final int n4 = this.rtl ? (n2 - j % this.colNum - 1) : (j % this.colNum);
            final int n5 = j / this.colNum;
            float n6;
            if (this.rowBase == 0) {
                n6 = n5 * this.rowSize - this.rowSize * (n3 - 1) / 2.0f;
            }
            else if (this.rowBase == Placement.topAlign) {
                n6 = n5 * this.rowSize;
            }
            else {
                n6 = -(n3 - n5 - 1) * this.rowSize;
            }
            float n7;
            if (this.colBase == 0) {
                n7 = n4 * this.colSize - this.colSize * (n2 - 1) / 2.0f;
            }
            else if (this.colBase == Placement.leftAlign) {
                n7 = n4 * this.colSize;
            }
            else {
                n7 = -(n2 - n4 - 1) * this.colSize;
            }
            float n8 = -this.colSize / 2.0f;
            float n9 = this.colSize / 2.0f;
            if (n4 == 0) {
                n8 = -Card.getCardWidth() * super.scale / 2.0f;
            }
            if (n4 == n2 - 1) {
                n9 = Card.getCardWidth() * super.scale / 2.0f;
            }
            float n10 = -this.rowSize / 2.0f;
            float n11 = this.rowSize / 2.0f;
            if (n5 == n3 - 1) {
                n11 = Card.getCardHeight() * super.scale / 2.0f;
            }
            if (n5 == 0) {
                n10 = -Card.getCardHeight() * super.scale / 2.0f;
            }
            final float n12 = n9 - n8;
            final float n13 = n11 - n10;
            final float n14 = n7;
            Rectangle2D rectangle2D;
            if (super.rotate == 0) {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n15 = rectangle2D.count$();
                final short[] rectInitMap = rectInitMap();
                for (int k = 0; k < n15; ++k) {
                    rectangle2D.varChangeBits$(k, 0, 8);
                    switch (rectInitMap[k]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX + n14 + n8);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY + n6 + n10);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n12);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n13);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            else if (super.rotate == Placement.rot90) {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n16 = rectangle2D.count$();
                final short[] rectInitMap2 = rectInitMap();
                for (int l = 0; l < n16; ++l) {
                    rectangle2D.varChangeBits$(l, 0, 8);
                    switch (rectInitMap2[l]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX + n6 + n10);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY - n14 - n9);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n13);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n12);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(l);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            else if (super.rotate == Placement.rot180) {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n17 = rectangle2D.count$();
                final short[] rectInitMap3 = rectInitMap();
                for (int n18 = 0; n18 < n17; ++n18) {
                    rectangle2D.varChangeBits$(n18, 0, 8);
                    switch (rectInitMap3[n18]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX - n14 - n9);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY - n6 - n11);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n12);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n13);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(n18);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            else {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n19 = rectangle2D.count$();
                final short[] rectInitMap4 = rectInitMap();
                for (int n20 = 0; n20 < n19; ++n20) {
                    rectangle2D.varChangeBits$(n20, 0, 8);
                    switch (rectInitMap4[n20]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX - n6 - n11);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY + n14 + n8);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n13);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n12);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(n20);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            empty = Sequences.<Rectangle2D>insert(empty, rectangle2D);
        }
        return empty;
    }

    @Override
    @Public
    public final Sequence<? extends Rectangle2D> getBounds(int n) {
        Sequence<Rectangle2D> empty = (Sequence<Rectangle2D>)Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        final int n2 = this.shrink && n < this.colNum ? n : this.colNum;
        final int n3 = n % this.colNum == 0 ? (n / this.colNum) : (n / this.colNum + 1);
        --n;
        for (int i = 0; i <= n; ++i) {
            final int j = i;
            final int n4 = this.rtl ? (n2 - j % this.colNum - 1) : (j % this.colNum);
            final int n5 = j / this.colNum;
            float n6;
            if (this.rowBase == 0) {
                n6 = n5 * this.rowSize - this.rowSize * (n3 - 1) / 2.0f;
            }
            else if (this.rowBase == Placement.topAlign) {
                n6 = n5 * this.rowSize;
            }
            else {
                n6 = -(n3 - n5 - 1) * this.rowSize;
            }
            float n7;
            if (this.colBase == 0) {
                n7 = n4 * this.colSize - this.colSize * (n2 - 1) / 2.0f;
            }
            else if (this.colBase == Placement.leftAlign) {
                n7 = n4 * this.colSize;
            }
            else {
                n7 = -(n2 - n4 - 1) * this.colSize;
            }
            final float n8 = -Card.getCardWidth() * super.scale / 2.0f;
            final float n9 = Card.getCardWidth() * super.scale / 2.0f;
            final float n10 = -Card.getCardHeight() * super.scale / 2.0f;
            final float n11 = Card.getCardHeight() * super.scale / 2.0f;
            final float n12 = n7;
            final float n13 = n9 - n8;
            final float n14 = n11 - n10;
            Rectangle2D rectangle2D;
            if (super.rotate == 0) {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n15 = rectangle2D.count$();
                final short[] rectInitMap = rectInitMap();
                for (int k = 0; k < n15; ++k) {
                    rectangle2D.varChangeBits$(k, 0, 8);
                    switch (rectInitMap[k]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX + n12 + n8);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY + n6 + n10);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n13);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n14);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(k);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            else if (super.rotate == Placement.rot90) {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n16 = rectangle2D.count$();
                final short[] rectInitMap2 = rectInitMap();
                for (int l = 0; l < n16; ++l) {
                    rectangle2D.varChangeBits$(l, 0, 8);
                    switch (rectInitMap2[l]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX + n6 + n10);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY - n12 - n9);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n14);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n13);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(l);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            else if (super.rotate == Placement.rot180) {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n17 = rectangle2D.count$();
                final short[] rectInitMap3 = rectInitMap();
                for (int n18 = 0; n18 < n17; ++n18) {
                    rectangle2D.varChangeBits$(n18, 0, 8);
                    switch (rectInitMap3[n18]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX - n12 - n9);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY - n6 - n11);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n13);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n14);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(n18);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            else {
                (rectangle2D = new Rectangle2D(true)).initVars$();
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
                rectangle2D.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
                final int n19 = rectangle2D.count$();
                final short[] rectInitMap4 = rectInitMap();
                for (int n20 = 0; n20 < n19; ++n20) {
                    rectangle2D.varChangeBits$(n20, 0, 8);
                    switch (rectInitMap4[n20]) {
                        case 1: {
                            rectangle2D.set$minX(super.baseX - n6 - n11);
                            continue;
                        }
                        case 2: {
                            rectangle2D.set$minY(super.baseY + n12 + n8);
                            continue;
                        }
                        case 3: {
                            rectangle2D.set$width(n14);
                            continue;
                        }
                        case 4: {
                            rectangle2D.set$height(n13);
                            continue;
                        }
                        default: {
                            rectangle2D.applyDefaults$(n20);
                            continue;
                        }
                    }
                }
                rectangle2D.complete$();
            }
            empty = Sequences.<Rectangle2D>insert(empty, rectangle2D);
        }
        return empty;
    }

    private static short[] rectInitMap() {
        if (TileLayout.$initMap == null) {
            return TileLayout.$initMap = FXBase.makeInitMap$(Rectangle2D.VCNT$(), new int[] { Rectangle2D.VOFF$minX, Rectangle2D.VOFF$minY, Rectangle2D.VOFF$width, Rectangle2D.VOFF$height });
        }
        return TileLayout.$initMap;
    }
}
