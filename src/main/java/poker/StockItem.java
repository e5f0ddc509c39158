/*
 * Holds thirteen observable values for one placed item (a stock name, index and value, position,
 * scale, rotation, two stacking numbers, and visible, opacity, open and enabled flags) within the
 * JavaFX script runtime's object model. Each value has its own short flag word, whose low three
 * bits track an invalidation state. Every setter marks its value dirty once before and once after
 * storing it, so notifyDependents$ hears of the change with that variable's number. The generic
 * get$, set$, invalidate$ and varChangeBits$ route variable numbers 0 to 12 to the same fields and
 * helpers. copy builds a fresh instance through a cached init map and sets each value from this
 * one.
 */
package poker;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

@Public
public final class StockItem extends FXBase implements FXObject
{

    /**
     * Thirteen is the number of variables, numbered 0 to 12, that get$, set$, invalidate$ and
     * varChangeBits$ handle; copy loops up to this count, so it must grow with any added variable.
     */
    public final int count$() {
        return 13;
    }

    // Variable indices passed to notifyDependents$ and used by the init map
    public static int indexDep = 1;
    /**
     * These numbers must match the cases in get$, set$ and invalidate$; stock has no such field
     * and notifies with 0. copy also lists them in fetchDeps$, so reassigning one at run time
     * changes both notifications and the init map built on the first copy.
     */
    public static int valueDep = 2;
    public static int xDep = 3;
    public static int yDep = 4;
    private static int scaleDep = 5;
    private static int rotationDep = 6;
    public static int zStockDep = 7;
    private static int zIndexDep = 8;
    public static int visibleDep = 9;
    private static int opacityDep = 10;
    public static int openDep = 11;
    public static int enabledDep = 12;
    /**
     * Every flag word starts at 1, a low-bit state that both mark calls in a setter accept.
     * Setters add bits 8 and 16, and a word with bit 512 makes the setter call restrictSet$ before
     * anything else.
     */
    private short indexFlags$ = (short) 1;
    private short valueFlags$ = (short) 1;
    private short opacityFlags$ = (short) 1;
    private short openFlags$ = (short) 1;
    private short rotationFlags$ = (short) 1;
    private short yFlags$ = (short) 1;
    private short zIndexFlags$ = (short) 1;
    private short visibleFlags$ = (short) 1;
    private short scaleFlags$ = (short) 1;
    private short zStockFlags$ = (short) 1;
    private short xFlags$ = (short) 1;
    private short stockFlags$ = (short) 1;
    private short enabledFlags$ = (short) 1;

    /**
     * Built lazily by the first copy and then shared by all instances.
     */
    private static short[] initMap$;

    @Public
    @SourceName(value = "stock")
    private String stock = "";

    public final String getStock() {
            return stock;
    }

    // raltato's RaltatoBoard names the stock this way
    public final String getStockId() {
        return stock;
    }

    /**
     * Returns the stored value after the set, so callers can chain on it; the same pattern is
     * repeated in every setter below.
     */
    public final String setStock(final String $val) {
        // Called with the current flags before any change, so whatever restrictSet$ does happens
        // before old values are read.
        if ((stockFlags$ & 512) != 0) restrictSet$(stockFlags$);
        String oldValue$ = stock;
        short oldFlags$ = stockFlags$;
        stockFlags$ |= 24;
        // Bit 16 marks a value that has been set before: the first set of a new item always
        // notifies, even when it stores the same string, e.g. setStock("") on a fresh item.
        if (!(Checks.equals(oldValue$, $val)) || (oldFlags$ & 16) == 0) {
            // Marking with 97 before the store and 94 after: from state 1, the first call moves
            // the low bits to 97 >> 4 = 6 and notifies with 97 & ~0x22 = 65; the second moves them
            // to 94 >> 4 = 5 and notifies with 92.
            markStockDirty(97);
            stock = $val;
            markStockDirty(94);
        }
        // Resets the low bits to 1 whatever the marks left, so the next setter's first mark passes
        // its test again.
        stockFlags$ = (short) ((stockFlags$ & ~7) |  1);
        return stock;
    }

    private void markStockDirty(final int flags) {
        // Passes only when every bit of the current three-bit state is also set in flags; state 0
        // always passes, while state 5 fails against 97, since 5 & 97 = 1.
        if (((stockFlags$ & 7) & flags) == (stockFlags$ & 7)) {
            stockFlags$ = (short) ((stockFlags$ & ~7) | (flags >> 4));
            // Notifies with variable number 0, the same slot get$ and set$ use for stock.
            notifyDependents$(0,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "index")
    private int index;

    public final int getIndex() {
            return index;
    }

    public final int setIndex(final int $val) {
        if ((indexFlags$ & 512) != 0) restrictSet$(indexFlags$);
        int oldValue$ = index;
        short oldFlags$ = indexFlags$;
        indexFlags$ |= 24;
        // Same pattern as setStock, with == instead of Checks.equals, so an equal int stores
        // nothing and sends no notices once the value has been set.
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markIndexDirty(97);
            index = $val;
            markIndexDirty(94);
        }
        indexFlags$ = (short) ((indexFlags$ & ~7) |  1);
        return index;
    }

    private void markIndexDirty(final int flags) {
        // Same subset test as markStockDirty, with index's own flag word and its Dep number.
        if (((indexFlags$ & 7) & flags) == (indexFlags$ & 7)) {
            indexFlags$ = (short) ((indexFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.indexDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "value")
    private int value;

    public final int getValue() {
            return value;
    }

    public final int setValue(final int $val) {
        if ((valueFlags$ & 512) != 0) restrictSet$(valueFlags$);
        int oldValue$ = value;
        short oldFlags$ = valueFlags$;
        valueFlags$ |= 24;
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markValueDirty(97);
            value = $val;
            markValueDirty(94);
        }
        valueFlags$ = (short) ((valueFlags$ & ~7) |  1);
        return value;
    }

    private void markValueDirty(final int flags) {
        if (((valueFlags$ & 7) & flags) == (valueFlags$ & 7)) {
            valueFlags$ = (short) ((valueFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.valueDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "x")
    private float x;

    public final float getX() {
            return x;
    }

    public final float setX(final float $val) {
        if ((xFlags$ & 512) != 0) restrictSet$(xFlags$);
        float oldValue$ = x;
        short oldFlags$ = xFlags$;
        xFlags$ |= 24;
        // Float ==: NaN never equals itself, so setting NaN always notifies, while 0.0f and -0.0f
        // compare equal and setting one over the other notifies nothing.
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markXDirty(97);
            x = $val;
            markXDirty(94);
        }
        xFlags$ = (short) ((xFlags$ & ~7) |  1);
        return x;
    }

    // poker's CircularLayout names the place this way
    public final float setPosX(final float $val) {
        // Goes through setX, so the value is marked and notified the same way and the stored x is
        // returned.
        return setX($val);
    }

    /**
     * Delegates to setY in the same way.
     */
    public final float setPosY(final float $val) {
        return setY($val);
    }

    private void markXDirty(final int flags) {
        if (((xFlags$ & 7) & flags) == (xFlags$ & 7)) {
            xFlags$ = (short) ((xFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.xDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "y")
    private float y;

    public final float getY() {
            return y;
    }

    public final float setY(final float $val) {
        if ((yFlags$ & 512) != 0) restrictSet$(yFlags$);
        float oldValue$ = y;
        short oldFlags$ = yFlags$;
        yFlags$ |= 24;
        // Same float == rule as setX, applied to y.
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markYDirty(97);
            y = $val;
            markYDirty(94);
        }
        yFlags$ = (short) ((yFlags$ & ~7) |  1);
        return y;
    }

    private void markYDirty(final int flags) {
        if (((yFlags$ & 7) & flags) == (yFlags$ & 7)) {
            yFlags$ = (short) ((yFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.yDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "scale")
    private float scale;

    public final float getScale() {
            return scale;
    }

    public final float setScale(final float $val) {
        if ((scaleFlags$ & 512) != 0) restrictSet$(scaleFlags$);
        float oldValue$ = scale;
        short oldFlags$ = scaleFlags$;
        scaleFlags$ |= 24;
        // Same float == rule; scale has no default here, so a fresh item holds 0.0 unless
        // something sets it.
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markScaleDirty(97);
            scale = $val;
            markScaleDirty(94);
        }
        scaleFlags$ = (short) ((scaleFlags$ & ~7) |  1);
        return scale;
    }

    private void markScaleDirty(final int flags) {
        if (((scaleFlags$ & 7) & flags) == (scaleFlags$ & 7)) {
            scaleFlags$ = (short) ((scaleFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.scaleDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "rotation")
    private float rotation;

    public final float getRotation() {
            return rotation;
    }

    public final float setRotation(final float $val) {
        if ((rotationFlags$ & 512) != 0) restrictSet$(rotationFlags$);
        float oldValue$ = rotation;
        short oldFlags$ = rotationFlags$;
        rotationFlags$ |= 24;
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markRotationDirty(97);
            rotation = $val;
            markRotationDirty(94);
        }
        rotationFlags$ = (short) ((rotationFlags$ & ~7) |  1);
        return rotation;
    }

    private void markRotationDirty(final int flags) {
        if (((rotationFlags$ & 7) & flags) == (rotationFlags$ & 7)) {
            rotationFlags$ = (short) ((rotationFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.rotationDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "zStock")
    private int zStock;

    public final int getZStock() {
            return zStock;
    }

    public final int setZStock(final int $val) {
        if ((zStockFlags$ & 512) != 0) restrictSet$(zStockFlags$);
        int oldValue$ = zStock;
        short oldFlags$ = zStockFlags$;
        zStockFlags$ |= 24;
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markZStockDirty(97);
            zStock = $val;
            markZStockDirty(94);
        }
        zStockFlags$ = (short) ((zStockFlags$ & ~7) |  1);
        return zStock;
    }

    private void markZStockDirty(final int flags) {
        if (((zStockFlags$ & 7) & flags) == (zStockFlags$ & 7)) {
            zStockFlags$ = (short) ((zStockFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.zStockDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "zIndex")
    private int zIndex;

    public final int getZIndex() {
            return zIndex;
    }

    public final int setZIndex(final int $val) {
        if ((zIndexFlags$ & 512) != 0) restrictSet$(zIndexFlags$);
        int oldValue$ = zIndex;
        short oldFlags$ = zIndexFlags$;
        zIndexFlags$ |= 24;
        // zIndex notifies with its private Dep number 8, which copy also places in fetchDeps$.
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markZIndexDirty(97);
            zIndex = $val;
            markZIndexDirty(94);
        }
        zIndexFlags$ = (short) ((zIndexFlags$ & ~7) |  1);
        return zIndex;
    }

    private void markZIndexDirty(final int flags) {
        if (((zIndexFlags$ & 7) & flags) == (zIndexFlags$ & 7)) {
            zIndexFlags$ = (short) ((zIndexFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.zIndexDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "visible")
    private boolean visible;

    public final boolean isVisible() {
            return visible;
    }

    public final boolean setVisible(final boolean $val) {
        if ((visibleFlags$ & 512) != 0) restrictSet$(visibleFlags$);
        boolean oldValue$ = visible;
        short oldFlags$ = visibleFlags$;
        visibleFlags$ |= 24;
        // Boolean values compare with ==, so a repeated true or false sets nothing once bit 16 is
        // set.
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markVisibleDirty(97);
            visible = $val;
            markVisibleDirty(94);
        }
        visibleFlags$ = (short) ((visibleFlags$ & ~7) |  1);
        return visible;
    }

    private void markVisibleDirty(final int flags) {
        if (((visibleFlags$ & 7) & flags) == (visibleFlags$ & 7)) {
            visibleFlags$ = (short) ((visibleFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.visibleDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "opacity")
    private float opacity;

    public final float getOpacity() {
            return opacity;
    }

    public final float setOpacity(final float $val) {
        if ((opacityFlags$ & 512) != 0) restrictSet$(opacityFlags$);
        float oldValue$ = opacity;
        short oldFlags$ = opacityFlags$;
        opacityFlags$ |= 24;
        // opacity is the only value given a default in applyDefaults$.
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markOpacityDirty(97);
            opacity = $val;
            markOpacityDirty(94);
        }
        opacityFlags$ = (short) ((opacityFlags$ & ~7) |  1);
        return opacity;
    }

    private void markOpacityDirty(final int flags) {
        if (((opacityFlags$ & 7) & flags) == (opacityFlags$ & 7)) {
            opacityFlags$ = (short) ((opacityFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.opacityDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "open")
    private boolean open;

    public final boolean isOpen() {
            return open;
    }

    public final boolean setOpen(final boolean $val) {
        if ((openFlags$ & 512) != 0) restrictSet$(openFlags$);
        boolean oldValue$ = open;
        short oldFlags$ = openFlags$;
        openFlags$ |= 24;
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markOpenDirty(97);
            open = $val;
            markOpenDirty(94);
        }
        openFlags$ = (short) ((openFlags$ & ~7) |  1);
        return open;
    }

    private void markOpenDirty(final int flags) {
        if (((openFlags$ & 7) & flags) == (openFlags$ & 7)) {
            openFlags$ = (short) ((openFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.openDep,flags & ~0x22);
        }
    }

    @Public
    @SourceName(value = "enabled")
    private boolean enabled;

    public final boolean isEnabled() {
            return enabled;
    }

    public final boolean setEnabled(final boolean $val) {
        if ((enabledFlags$ & 512) != 0) restrictSet$(enabledFlags$);
        boolean oldValue$ = enabled;
        short oldFlags$ = enabledFlags$;
        enabledFlags$ |= 24;
        if (! (oldValue$ == $val) || (oldFlags$ & 16) == 0) {
            markEnabledDirty(97);
            enabled = $val;
            markEnabledDirty(94);
        }
        enabledFlags$ = (short) ((enabledFlags$ & ~7) |  1);
        return enabled;
    }

    private void markEnabledDirty(final int flags) {
        if (((enabledFlags$ & 7) & flags) == (enabledFlags$ & 7)) {
            enabledFlags$ = (short) ((enabledFlags$ & ~7) | (flags >> 4));
            notifyDependents$(StockItem.enabledDep,flags & ~0x22);
        }
    }

    @Override
    public final void applyDefaults$(final int varNum) {
        // The test on the flag bits is done by varTestBits$ before any default is applied; when it
        // fails, nothing is set, not even through super.
        if (varTestBits$(varNum,56,1 << 3)) {
            switch (varNum) {
                // Variable 10, opacity, defaults to 1.0; every other number is handed to FXBase.
                case 10:
                    setOpacity(((float) 1.0f));
                    return ;
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public final Object get$(final int varNum) {
        switch (varNum) {
            case 0:
                return stock;
            case 1:
                // Primitives are boxed, so callers receive Integer, Float or Boolean objects,
                // never raw values.
                return ((java.lang.Integer) index);
            case 2:
                return ((java.lang.Integer) value);
            case 3:
                return ((java.lang.Float) x);
            case 4:
                return ((java.lang.Float) y);
            case 5:
                return ((java.lang.Float) scale);
            case 6:
                return ((java.lang.Float) rotation);
            case 7:
                return ((java.lang.Integer) zStock);
            case 8:
                return ((java.lang.Integer) zIndex);
            case 9:
                return ((java.lang.Boolean) visible);
            case 10:
                return ((java.lang.Float) opacity);
            case 11:
                return ((java.lang.Boolean) open);
            case 12:
                return ((java.lang.Boolean) enabled);
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public final void set$(final int varNum, final Object varVal) {
        switch (varNum) {
            case 0:
                // A non-String argument throws ClassCastException here; a null passes the cast and
                // is stored as stock.
                setStock((String) varVal);
                return ;
            case 1:
                // Util.objectToInt converts the boxed argument before the normal setter runs, so
                // set$ notifies exactly as a direct call would.
                setIndex(Util.objectToInt(varVal));
                return ;
            case 2:
                setValue(Util.objectToInt(varVal));
                return ;
            case 3:
                setX(Util.objectToFloat(varVal));
                return ;
            case 4:
                setY(Util.objectToFloat(varVal));
                return ;
            case 5:
                setScale(Util.objectToFloat(varVal));
                return ;
            case 6:
                setRotation(Util.objectToFloat(varVal));
                return ;
            case 7:
                setZStock(Util.objectToInt(varVal));
                return ;
            case 8:
                setZIndex(Util.objectToInt(varVal));
                return ;
            case 9:
                setVisible(Util.objectToBoolean(varVal));
                return ;
            case 10:
                setOpacity(Util.objectToFloat(varVal));
                return ;
            case 11:
                setOpen(Util.objectToBoolean(varVal));
                return ;
            case 12:
                setEnabled(Util.objectToBoolean(varVal));
                return ;
            default:
                super.set$(varNum, varVal);
                return ;
        }
    }

    @Override
    public final void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int flags) {
        switch (varNum) {
            case 0:
                // The caller's flags go straight to the mark helper, so the change applies only
                // when the variable's current state is a subset of those flags.
                markStockDirty(flags);
                return ;
            case 1:
                markIndexDirty(flags);
                return ;
            case 2:
                markValueDirty(flags);
                return ;
            case 3:
                markXDirty(flags);
                return ;
            case 4:
                markYDirty(flags);
                return ;
            case 5:
                markScaleDirty(flags);
                return ;
            case 6:
                markRotationDirty(flags);
                return ;
            case 7:
                markZStockDirty(flags);
                return ;
            case 8:
                markZIndexDirty(flags);
                return ;
            case 9:
                markVisibleDirty(flags);
                return ;
            case 10:
                markOpacityDirty(flags);
                return ;
            case 11:
                markOpenDirty(flags);
                return ;
            case 12:
                markEnabledDirty(flags);
                return ;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, flags);
                return ;
        }
    }

    @Override
    public final int varChangeBits$(final int varNum, final int setBits, final int curBits) {
        switch (varNum) {
            case 0:
                // Clears the setBits argument, then ORs in curBits, and returns the new word
                // widened to int; e.g. (-1, 8) leaves exactly 8, and (0, 8) only adds bit 8.
                return stockFlags$ = (short) ((stockFlags$ & ~setBits) | curBits);
            case 1:
                return indexFlags$ = (short) ((indexFlags$ & ~setBits) | curBits);
            case 2:
                return valueFlags$ = (short) ((valueFlags$ & ~setBits) | curBits);
            case 3:
                return xFlags$ = (short) ((xFlags$ & ~setBits) | curBits);
            case 4:
                return yFlags$ = (short) ((yFlags$ & ~setBits) | curBits);
            case 5:
                return scaleFlags$ = (short) ((scaleFlags$ & ~setBits) | curBits);
            case 6:
                return rotationFlags$ = (short) ((rotationFlags$ & ~setBits) | curBits);
            case 7:
                return zStockFlags$ = (short) ((zStockFlags$ & ~setBits) | curBits);
            case 8:
                return zIndexFlags$ = (short) ((zIndexFlags$ & ~setBits) | curBits);
            case 9:
                return visibleFlags$ = (short) ((visibleFlags$ & ~setBits) | curBits);
            case 10:
                return opacityFlags$ = (short) ((opacityFlags$ & ~setBits) | curBits);
            case 11:
                return openFlags$ = (short) ((openFlags$ & ~setBits) | curBits);
            case 12:
                return enabledFlags$ = (short) ((enabledFlags$ & ~setBits) | curBits);
            default:
                return super.varChangeBits$(varNum, setBits, curBits);
        }
    }

    /**
     * The public constructor runs initialize$; copy avoids it by using the boolean constructor and
     * doing its own init steps.
     */
    public StockItem() {
        this(false);
        initialize$(true);
    }

    /**
     * Builds an instance without calling initialize$; the caller must run the init steps itself,
     * as copy does.
     */
    public StockItem(boolean dummy) {

        super(dummy);
    }

    @Override
    @Public
    public final boolean equals(Object $obj) {
        // A null argument fails instanceof and returns false before any field is read.
        if (!($obj instanceof StockItem)) return false;
        StockItem $that = ((StockItem) $obj);
        // Compares every value, with floats by ==, so an item whose x is NaN is never equal even
        // to itself.
        return (((Checks.equals(stock, ($that != null ? $that.stock : ""))) && (((index == ($that != null ? $that.index : 0)) && (((value == ($that != null ? $that.value : 0)) && (((x == ($that != null ? $that.x : 0.0f)) && (((y == ($that != null ? $that.y : 0.0f)) && (((scale == ($that != null ? $that.scale : 0.0f)) && (((rotation == ($that != null ? $that.rotation : 0.0f)) && (((zStock == ($that != null ? $that.zStock : 0)) && (((zIndex == ($that != null ? $that.zIndex : 0)) && (((visible == ($that != null ? $that.visible : false)) && (((open == ($that != null ? $that.open : false)) && (((enabled == ($that != null ? $that.enabled : false)) && (opacity == ($that != null ? $that.opacity : 0.0f))))))))))))))))))))))))));
    }

    @Override
    @Public
    public final String toString() {
        // Twelve arguments for twelve placeholders: opacity is not printed, and the last label,
        // canDrag, shows enabled.
        Object[] args$ = new Object[12];
        args$[0] = stock;
        args$[1] = java.lang.Integer.valueOf(index);
        args$[2] = java.lang.Integer.valueOf(value);
        args$[3] = java.lang.Float.valueOf(x);
        args$[4] = java.lang.Float.valueOf(y);
        args$[5] = java.lang.Float.valueOf(scale);
        args$[6] = java.lang.Float.valueOf(rotation);
        args$[7] = java.lang.Integer.valueOf(zStock);
        args$[8] = java.lang.Integer.valueOf(zIndex);
        args$[9] = java.lang.Boolean.valueOf(visible);
        args$[10] = java.lang.Boolean.valueOf(open);
        args$[11] = java.lang.Boolean.valueOf(enabled);
        // The text spans two lines, with the newline falling after the value.
        return java.lang.String.format("Stock: %s; Index: %s; Value: %s\nx=%s y=%s scale=%s rotation=%s zStock=%s zIndex=%s visible=%s open=%s canDrag=%s", args$);
    }

    // Builds a new instance initialized from this one's values
    @Public
    public final StockItem copy() {
        // The boolean constructor skips initialize$, so initVars$ and complete$ below take its
        // place.
        StockItem $obj = new StockItem(true);
        $obj.initVars$();
        // Each flag word becomes exactly 8: the low state bits and bit 16 are cleared, so every
        // setter below stores and notifies even values equal to the defaults.
        $obj.varChangeBits$(0, -1, (1 << 3));
        $obj.varChangeBits$(1, -1, (1 << 3));
        $obj.varChangeBits$(2, -1, (1 << 3));
        $obj.varChangeBits$(3, -1, (1 << 3));
        $obj.varChangeBits$(4, -1, (1 << 3));
        $obj.varChangeBits$(5, -1, (1 << 3));
        $obj.varChangeBits$(6, -1, (1 << 3));
        $obj.varChangeBits$(7, -1, (1 << 3));
        $obj.varChangeBits$(8, -1, (1 << 3));
        $obj.varChangeBits$(9, -1, (1 << 3));
        $obj.varChangeBits$(10, -1, (1 << 3));
        $obj.varChangeBits$(11, -1, (1 << 3));
        $obj.varChangeBits$(12, -1, (1 << 3));
        // The order here decides the init map: open and enabled come before opacity, which takes
        // the last slot, unlike the get$ numbering.
        final int[] fetchDeps$ = new int[13];
        fetchDeps$[0] = 0;
        fetchDeps$[1] = StockItem.indexDep;
        fetchDeps$[2] = StockItem.valueDep;
        fetchDeps$[3] = StockItem.xDep;
        fetchDeps$[4] = StockItem.yDep;
        fetchDeps$[5] = StockItem.scaleDep;
        fetchDeps$[6] = StockItem.rotationDep;
        fetchDeps$[7] = StockItem.zStockDep;
        fetchDeps$[8] = StockItem.zIndexDep;
        fetchDeps$[9] = StockItem.visibleDep;
        fetchDeps$[10] = StockItem.openDep;
        fetchDeps$[11] = StockItem.enabledDep;
        fetchDeps$[12] = StockItem.opacityDep;
        int size$ = $obj.count$();
        short[] init$ = initMap$;
        // The map is built once with the counts and order above and reused by all later copies.
        if (init$ == null) {
            init$ = FXBase.makeInitMap$(13, fetchDeps$);
            initMap$ = init$;
        }
        for (int i$ = 0; i$ < size$; i$++) {
            // Adds bit 8 again without clearing anything, just before the variable is set.
            $obj.varChangeBits$(i$, 0, (1 << 3));
            // Each case number is one more than the variable's position in fetchDeps$, e.g.
            // fetchDeps$[10] is openDep and case 11 sets open; the list and the cases must stay in
            // step.
            switch (init$[i$]) {
                case 1:
                    $obj.setStock(this.stock);
                    break;
                case 2:
                    $obj.setIndex(this.index);
                    break;
                case 3:
                    $obj.setValue(this.value);
                    break;
                case 4:
                    $obj.setX(this.x);
                    break;
                case 5:
                    $obj.setY(this.y);
                    break;
                case 6:
                    $obj.setScale(this.scale);
                    break;
                case 7:
                    $obj.setRotation(this.rotation);
                    break;
                case 8:
                    $obj.setZStock(this.zStock);
                    break;
                case 9:
                    $obj.setZIndex(this.zIndex);
                    break;
                case 10:
                    $obj.setVisible(this.visible);
                    break;
                case 11:
                    $obj.setOpen(this.open);
                    break;
                case 12:
                    $obj.setEnabled(this.enabled);
                    break;
                // Opacity is set last, from its slot 12 in fetchDeps$.
                case 13:
                    $obj.setOpacity(this.opacity);
                    break;
                default:
                    // Any number not in the map gets its default, which is 1.0 only for opacity.
                    $obj.applyDefaults$(i$);
                    break;
            }
        }
        // Runs only after every variable has been set or defaulted.
        $obj.complete$();
        return $obj;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Never throws; returns a fresh copy with its own flag words rather than a field-by-field
        // clone.
        return copy();
    }

}
