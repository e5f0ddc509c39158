/*
 * Holds one stock item as twelve observable variables: stock name, index, value, x, y, scale,
 * rotation, zStock, zIndex, and the visible, open and enabled flags. Each variable pairs a field
 * with its own short of flag bits. Its setter stores the value between two calls to the variable's
 * notifier, which forwards to notifyDependents$ under the variable's offset. The generic get$,
 * set$, invalidate$ and varChangeBits$ switch on the same offsets 0 to 11, so set$ goes through
 * the typed setters and their notifications. equals and toString read all twelve fields.
 */
package raltato;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;

/**
 * Being final, no subclass can add variables, so count$ can return a fixed 12.
 */
@Public
public final class StockItem extends FXBase implements FXObject {

// Variable offsets; the stock variable sits at offset 0.
public static int VOFF$index = 1;
public static int VOFF$value = 2;
public static int VOFF$x = 3;
public static int VOFF$y = 4;
/**
 * These offsets are private, but get$ and set$ switch on literal numbers, so offsets 5, 6 and 8
 * are still reachable by number.
 */
private static int VOFF$scale = 5;
private static int VOFF$rotation = 6;
public static int VOFF$zStock = 7;
private static int VOFF$zIndex = 8;
public static int VOFF$visible = 9;
public static int VOFF$open = 10;
public static int VOFF$enabled = 11;

public final int count$() {
    // Offsets 0 to 11 make twelve. A new variable must raise this and get a case in every switch
    // below.
    return 12;
}
/**
 * Flags for stock, offset 0. Every flag starts at 0x1: low three bits 001 and 0x10 clear, so the
 * first write of any variable notifies even when it equals the default.
 */
private short VFLGS$0 = 0x1;
private short VFLGS$index = 0x1;
private short VFLGS$value = 0x1;
private short VFLGS$x = 0x1;
private short VFLGS$y = 0x1;
private short VFLGS$scale = 0x1;
private short VFLGS$rotation = 0x1;
private short VFLGS$zStock = 0x1;
private short VFLGS$zIndex = 0x1;
private short VFLGS$visible = 0x1;
private short VFLGS$open = 0x1;
private short VFLGS$enabled = 0x1;
private final void notifyStock(final int $count) {
    // Fires only when every low bit now set is also in $count. Trace from flags 0x1:
    // notifyStock(97) passes since 1 & 97 = 1, stores 97 >> 4 = 6 in the low bits and notifies
    // with 97 & ~0x22 = 65. notifyStock(94) then passes since 6 & 94 = 6, stores 5 and notifies
    // with 60.
    if (((this.VFLGS$0 & 0x7) & $count) == (this.VFLGS$0 & 0x7)) {
        this.VFLGS$0 = ((short)((this.VFLGS$0 & ~0x7) | ($count >> 4)));
        this.notifyDependents$(0, $count & ~0x22);
    }
}

@SourceName("stock")
@Public
private String stock = "";

public final String getStock() {
    return stock;
}

// Each setter notifies dependents before and after the new value is stored.
public final String setStock(String stock) {
    // Hands the current flags to restrictSet$ before anything is changed.
    if ((this.VFLGS$0 & 0x200) != 0) {
        restrictSet$(this.VFLGS$0);
    }
    // Old value and flags are read before the OR below, so the 0x10 test sees the state from
    // before this call.
    final String oldStock = this.stock;
    final short oldFlags = this.VFLGS$0;
    // 0x10 stays set afterwards, because the last step rewrites only the low three bits. Later
    // writes of an equal value therefore skip both notifications.
    this.VFLGS$0 |= 0x18;
    if (!Checks.equals(oldStock, stock) || (oldFlags & 0x10) == 0) {
        // The first notification goes out before the store and the second after it, so dependents
        // see both sides of the change.
        notifyStock(97);
        this.stock = stock;
        notifyStock(94);
    }
    // Puts the low bits back to 001, the state the next setter's first notify(97) requires.
    this.VFLGS$0 = (short) (this.VFLGS$0 & ~0x7 | 0x1);
    return this.stock;
}

private final void notifyIndex(final int $count) {
    if (((this.VFLGS$index & 0x7) & $count) == (this.VFLGS$index & 0x7)) {
        this.VFLGS$index = ((short)((this.VFLGS$index & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$index, $count & ~0x22);
    }
}

@SourceName("index")
@Public
private int index;

public final int getIndex() {
    return index;
}

public final int setIndex(int index) {
    if ((this.VFLGS$index & 0x200) != 0) {
        restrictSet$(this.VFLGS$index);
    }
    final int oldIndex = this.index;
    final short oldFlags = this.VFLGS$index;
    this.VFLGS$index |= 0x18;
    // Ints compare with !=, so only a different number, or the first write, notifies.
    if (oldIndex != index || (oldFlags & 0x10) == 0) {
        notifyIndex(97);
        this.index = index;
        notifyIndex(94);
    }
    this.VFLGS$index = (short) (this.VFLGS$index & ~0x7 | 0x1);
    return this.index;
}

private final void notifyValue(final int $count) {
    if (((this.VFLGS$value & 0x7) & $count) == (this.VFLGS$value & 0x7)) {
        this.VFLGS$value = ((short)((this.VFLGS$value & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$value, $count & ~0x22);
    }
}

@SourceName("value")
@Public
private int value;

public final int getValue() {
    return value;
}

public final int setValue(int value) {
    if ((this.VFLGS$value & 0x200) != 0) {
        restrictSet$(this.VFLGS$value);
    }
    final int oldValue = this.value;
    final short oldFlags = this.VFLGS$value;
    this.VFLGS$value |= 0x18;
    if (oldValue != value || (oldFlags & 0x10) == 0) {
        notifyValue(97);
        this.value = value;
        notifyValue(94);
    }
    this.VFLGS$value = (short) (this.VFLGS$value & ~0x7 | 0x1);
    return this.value;
}

private final void notifyX(final int $count) {
    if (((this.VFLGS$x & 0x7) & $count) == (this.VFLGS$x & 0x7)) {
        this.VFLGS$x = ((short)((this.VFLGS$x & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$x, $count & ~0x22);
    }
}

@SourceName("x")
@Public
private float x;

public final float getX() {
    return x;
}

public final float setX(float x) {
    if ((this.VFLGS$x & 0x200) != 0) {
        restrictSet$(this.VFLGS$x);
    }
    final float oldX = this.x;
    final short oldFlags = this.VFLGS$x;
    this.VFLGS$x |= 0x18;
    // Float != is true for NaN against NaN, so writing NaN over NaN still notifies.
    if (oldX != x || (oldFlags & 0x10) == 0) {
        notifyX(97);
        this.x = x;
        notifyX(94);
    }
    this.VFLGS$x = (short) (this.VFLGS$x & ~0x7 | 0x1);
    return this.x;
}

private final void notifyY(final int $count) {
    if (((this.VFLGS$y & 0x7) & $count) == (this.VFLGS$y & 0x7)) {
        this.VFLGS$y = ((short)((this.VFLGS$y & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$y, $count & ~0x22);
    }
}

@SourceName("y")
@Public
private float y;

public final float getY() {
    return y;
}

public final float setY(float y) {
    if ((this.VFLGS$y & 0x200) != 0) {
        restrictSet$(this.VFLGS$y);
    }
    final float oldY = this.y;
    final short oldFlags = this.VFLGS$y;
    this.VFLGS$y |= 0x18;
    if (oldY != y || (oldFlags & 0x10) == 0) {
        notifyY(97);
        this.y = y;
        notifyY(94);
    }
    this.VFLGS$y = (short) (this.VFLGS$y & ~0x7 | 0x1);
    return this.y;
}

private final void notifyScale(final int $count) {
    if (((this.VFLGS$scale & 0x7) & $count) == (this.VFLGS$scale & 0x7)) {
        this.VFLGS$scale = ((short)((this.VFLGS$scale & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$scale, $count & ~0x22);
    }
}

@SourceName("scale")
@Public
private float scale;

public final float getScale() {
    return scale;
}

public final float setScale(float scale) {
    if ((this.VFLGS$scale & 0x200) != 0) {
        restrictSet$(this.VFLGS$scale);
    }
    final float oldScale = this.scale;
    final short oldFlags = this.VFLGS$scale;
    this.VFLGS$scale |= 0x18;
    // scale starts at 0, not 1, until it is first set.
    if (oldScale != scale || (oldFlags & 0x10) == 0) {
        notifyScale(97);
        this.scale = scale;
        notifyScale(94);
    }
    this.VFLGS$scale = (short) (this.VFLGS$scale & ~0x7 | 0x1);
    return this.scale;
}

private final void notifyRotation(final int $count) {
    if (((this.VFLGS$rotation & 0x7) & $count) == (this.VFLGS$rotation & 0x7)) {
        this.VFLGS$rotation = ((short)((this.VFLGS$rotation & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$rotation, $count & ~0x22);
    }
}

@SourceName("rotation")
@Public
private float rotation;

public final float getRotation() {
    return rotation;
}

public final float setRotation(float rotation) {
    if ((this.VFLGS$rotation & 0x200) != 0) {
        restrictSet$(this.VFLGS$rotation);
    }
    final float oldRotation = this.rotation;
    final short oldFlags = this.VFLGS$rotation;
    this.VFLGS$rotation |= 0x18;
    if (oldRotation != rotation || (oldFlags & 0x10) == 0) {
        notifyRotation(97);
        this.rotation = rotation;
        notifyRotation(94);
    }
    this.VFLGS$rotation = (short) (this.VFLGS$rotation & ~0x7 | 0x1);
    return this.rotation;
}

private final void notifyZStock(final int $count) {
    if (((this.VFLGS$zStock & 0x7) & $count) == (this.VFLGS$zStock & 0x7)) {
        this.VFLGS$zStock = ((short)((this.VFLGS$zStock & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$zStock, $count & ~0x22);
    }
}

@SourceName("zStock")
@Public
private int zStock;

public final int getZStock() {
    return zStock;
}

public final int setZStock(int zStock) {
    if ((this.VFLGS$zStock & 0x200) != 0) {
        restrictSet$(this.VFLGS$zStock);
    }
    final int oldZStock = this.zStock;
    final short oldFlags = this.VFLGS$zStock;
    this.VFLGS$zStock |= 0x18;
    if (oldZStock != zStock || (oldFlags & 0x10) == 0) {
        notifyZStock(97);
        this.zStock = zStock;
        notifyZStock(94);
    }
    this.VFLGS$zStock = (short) (this.VFLGS$zStock & ~0x7 | 0x1);
    return this.zStock;
}

private final void notifyZIndex(final int $count) {
    if (((this.VFLGS$zIndex & 0x7) & $count) == (this.VFLGS$zIndex & 0x7)) {
        this.VFLGS$zIndex = ((short)((this.VFLGS$zIndex & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$zIndex, $count & ~0x22);
    }
}

@SourceName("zIndex")
@Public
private int zIndex;

public final int getZIndex() {
    return zIndex;
}

public final int setZIndex(int zIndex) {
    if ((this.VFLGS$zIndex & 0x200) != 0) {
        restrictSet$(this.VFLGS$zIndex);
    }
    final int oldZIndex = this.zIndex;
    final short oldFlags = this.VFLGS$zIndex;
    this.VFLGS$zIndex |= 0x18;
    if (oldZIndex != zIndex || (oldFlags & 0x10) == 0) {
        notifyZIndex(97);
        this.zIndex = zIndex;
        notifyZIndex(94);
    }
    this.VFLGS$zIndex = (short) (this.VFLGS$zIndex & ~0x7 | 0x1);
    return this.zIndex;
}

private final void notifyVisible(final int $count) {
    if (((this.VFLGS$visible & 0x7) & $count) == (this.VFLGS$visible & 0x7)) {
        this.VFLGS$visible = ((short)((this.VFLGS$visible & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$visible, $count & ~0x22);
    }
}

@SourceName("visible")
@Public
private boolean visible;

public final boolean isVisible() {
    return visible;
}

public final boolean setVisible(boolean visible) {
    if ((this.VFLGS$visible & 0x200) != 0) {
        restrictSet$(this.VFLGS$visible);
    }
    final boolean oldVisible = this.visible;
    final short oldFlags = this.VFLGS$visible;
    this.VFLGS$visible |= 0x18;
    // Booleans notify only on a flip, after the first write.
    if (oldVisible != visible || (oldFlags & 0x10) == 0) {
        notifyVisible(97);
        this.visible = visible;
        notifyVisible(94);
    }
    this.VFLGS$visible = (short) (this.VFLGS$visible & ~0x7 | 0x1);
    return this.visible;
}

private final void notifyOpen(final int $count) {
    if (((this.VFLGS$open & 0x7) & $count) == (this.VFLGS$open & 0x7)) {
        this.VFLGS$open = ((short)((this.VFLGS$open & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$open, $count & ~0x22);
    }
}

@SourceName("open")
@Public
private boolean open;

public final boolean isOpen() {
    return open;
}

public final boolean setOpen(boolean open) {
    if ((this.VFLGS$open & 0x200) != 0) {
        restrictSet$(this.VFLGS$open);
    }
    final boolean oldOpen = this.open;
    final short oldFlags = this.VFLGS$open;
    this.VFLGS$open |= 0x18;
    if (oldOpen != open || (oldFlags & 0x10) == 0) {
        notifyOpen(97);
        this.open = open;
        notifyOpen(94);
    }
    this.VFLGS$open = (short) (this.VFLGS$open & ~0x7 | 0x1);
    return this.open;
}

private final void notifyEnabled(final int $count) {
    if (((this.VFLGS$enabled & 0x7) & $count) == (this.VFLGS$enabled & 0x7)) {
        this.VFLGS$enabled = ((short)((this.VFLGS$enabled & ~0x7) | ($count >> 4)));
        this.notifyDependents$(VOFF$enabled, $count & ~0x22);
    }
}

@SourceName("enabled")
@Public
private boolean enabled;

public final boolean isEnabled() {
    return enabled;
}

public final boolean setEnabled(boolean enabled) {
    if ((this.VFLGS$enabled & 0x200) != 0) {
        restrictSet$(this.VFLGS$enabled);
    }
    final boolean oldEnabled = this.enabled;
    final short oldFlags = this.VFLGS$enabled;
    this.VFLGS$enabled |= 0x18;
    if (oldEnabled != enabled || (oldFlags & 0x10) == 0) {
        notifyEnabled(97);
        this.enabled = enabled;
        notifyEnabled(94);
    }
    this.VFLGS$enabled = (short) (this.VFLGS$enabled & ~0x7 | 0x1);
    return this.enabled;
}

/**
 * Boxes the primitive fields into Integer, Float or Boolean. Offsets beyond 11 go to FXBase.
 */
@Override public final Object get$(final int VOFF$$) {
    {switch (VOFF$$)
    {case 0:
    return stock;

    case 1:
    return index;

    case 2:
    return value;

    case 3:
    return x;

    case 4:
    return y;

    case 5:
    return scale;

    case 6:
    return rotation;

    case 7:
    return zStock;

    case 8:
    return zIndex;

    case 9:
    return visible;

    case 10:
    return open;

    case 11:
    return enabled;

    default:
    return super.get$(VOFF$$);
    }
}
}
/**
 * Routes every write through the typed setter, so generic writes get the same restriction check
 * and notifications. A non-String value for offset 0 fails the cast with ClassCastException.
 */
@Override public final void set$(final int VOFF$$, Object $value) {
    {switch (VOFF$$)
    {case 0:
    setStock((String)$value);
    break;

    case 1:
    setIndex(Util.objectToInt($value));
    break;

    case 2:
    setValue(Util.objectToInt($value));
    break;

    case 3:
    setX(Util.objectToFloat($value));
    break;

    case 4:
    setY(Util.objectToFloat($value));
    break;

    case 5:
    setScale(Util.objectToFloat($value));
    break;

    case 6:
    setRotation(Util.objectToFloat($value));
    break;

    case 7:
    setZStock(Util.objectToInt($value));
    break;

    case 8:
    setZIndex(Util.objectToInt($value));
    break;

    case 9:
    setVisible(Util.objectToBoolean($value));
    break;

    case 10:
    setOpen(Util.objectToBoolean($value));
    break;

    case 11:
    setEnabled(Util.objectToBoolean($value));
    break;

    default:
    {
        super.set$(VOFF$$, $value);
        break;
    }
    }
}
}
/**
 * Only the last argument is used. It goes to the variable's notifier as $count, so the same
 * low-bit gate decides whether dependents hear of it.
 */
@Override public final void invalidate$(final int VOFF$$, final int VOFF$varNum, final int VOFF$phase, final int VOFF$inc, final int VOFF$modifiers) {
    {switch (VOFF$$)
    {case 0:
    notifyStock(VOFF$modifiers);
    break;

    case 1:
    notifyIndex(VOFF$modifiers);
    break;

    case 2:
    notifyValue(VOFF$modifiers);
    break;

    case 3:
    notifyX(VOFF$modifiers);
    break;

    case 4:
    notifyY(VOFF$modifiers);
    break;

    case 5:
    notifyScale(VOFF$modifiers);
    break;

    case 6:
    notifyRotation(VOFF$modifiers);
    break;

    case 7:
    notifyZStock(VOFF$modifiers);
    break;

    case 8:
    notifyZIndex(VOFF$modifiers);
    break;

    case 9:
    notifyVisible(VOFF$modifiers);
    break;

    case 10:
    notifyOpen(VOFF$modifiers);
    break;

    case 11:
    notifyEnabled(VOFF$modifiers);
    break;

    default:
    {
        super.invalidate$(VOFF$$, VOFF$varNum, VOFF$phase, VOFF$inc, VOFF$modifiers);
        break;
    }
    }
}
}
/**
 * Clears $mask, ORs $value and returns the new flags without notifying. For example, flags 0x19
 * with mask 0x7 and value 0x1 stay 0x19.
 */
@Override public final int varChangeBits$(final int VOFF$$, final int $mask, final int $value) {
    {switch (VOFF$$)
    {case 0:
    return (this.VFLGS$0 = (short)((this.VFLGS$0 & ~$mask) | $value));

    case 1:
    return (this.VFLGS$index = (short)((this.VFLGS$index & ~$mask) | $value));

    case 2:
    return (this.VFLGS$value = (short)((this.VFLGS$value & ~$mask) | $value));

    case 3:
    return (this.VFLGS$x = (short)((this.VFLGS$x & ~$mask) | $value));

    case 4:
    return (this.VFLGS$y = (short)((this.VFLGS$y & ~$mask) | $value));

    case 5:
    return (this.VFLGS$scale = (short)((this.VFLGS$scale & ~$mask) | $value));

    case 6:
    return (this.VFLGS$rotation = (short)((this.VFLGS$rotation & ~$mask) | $value));

    case 7:
    return (this.VFLGS$zStock = (short)((this.VFLGS$zStock & ~$mask) | $value));

    case 8:
    return (this.VFLGS$zIndex = (short)((this.VFLGS$zIndex & ~$mask) | $value));

    case 9:
    return (this.VFLGS$visible = (short)((this.VFLGS$visible & ~$mask) | $value));

    case 10:
    return (this.VFLGS$open = (short)((this.VFLGS$open & ~$mask) | $value));

    case 11:
    return (this.VFLGS$enabled = (short)((this.VFLGS$enabled & ~$mask) | $value));

    default:
    return super.varChangeBits$(VOFF$$, $mask, $value);
    }
}
}

//internal constructor
public StockItem(final boolean $infst$) {
    // Passes the flag to FXBase and does not call initialize$, so a caller using this constructor
    // must do that itself.
    super($infst$);
}
public StockItem() {
    this(false);
    // Initialization runs only after the field initializers, so all flag shorts already hold 0x1.
    initialize$(true);
}

@Override @Public
public final boolean equals(Object obj) {
    {
      // Also false for null, since instanceof fails on null.
      if (!(obj instanceof StockItem)) return false;
      final StockItem other = (StockItem)obj;
        // Equal only when all twelve fields match. Floats use ==, so an item whose x is NaN is not
        // equal even to itself.
        return ((Checks.equals(this.stock, (other != null ?other.stock :""))) && (this.index == (other != null ?other.index :0))) && (this.value == (other != null ?other.value :0)) && (this.x == (other != null ?other.x :0)) && (this.y == (other != null ?other.y :0)) && (this.scale == (other != null ?other.scale :0)) && (this.rotation == (other != null ?other.rotation :0)) && (this.zStock == (other != null ?other.zStock :0)) && ((this.zIndex == (other != null ?other.zIndex :0)) && (this.visible == (other != null ?other.visible :false)) && (this.open == (other != null ?other.open :false)) && (this.enabled == (other != null ?other.enabled :false)));
  }
}

@Override @Public
public final String toString() {
    {
        // Prints stock, index and value on one line and the rest on a second line, with enabled
        // under the label canDrag.
        return String.format("Stock: %s; Index: %s; Value: %s\nx=%s y=%s scale=%s rotation=%s zStock=%s zIndex=%s visible=%s open=%s canDrag=%s", this.stock, Integer.valueOf(this.index), Integer.valueOf(this.value), Float.valueOf(this.x), Float.valueOf(this.y), Float.valueOf(this.scale), Float.valueOf(this.rotation), Integer.valueOf(this.zStock), Integer.valueOf(this.zIndex), Boolean.valueOf(this.visible), Boolean.valueOf(this.open), Boolean.valueOf(this.enabled));
  }
}
}
