/*
 * Places a sequence of stock items in a staggered fan, driven by three settable properties: dx, dy
 * and order. Each property keeps a short of flag bits beside its value. Its setter and its
 * mark-dirty helper update those bits and pass changes on through notifyDependents$. get$, set$,
 * invalidate$ and varChangeBits$ route a variable number to the right property by subtracting
 * baseIndex. layout combines the three properties with mode, baseX, baseY and direction to set
 * each item's position, rotation, enabled state and z-index, and it returns the z-indices. The
 * nested Statics object holds the flags of two static variables, and the static initializer sets
 * ORDER_REVERSED to 1.
 */
package poker;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.IntArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

@Public public final class FanLayout extends Layout
 implements com.sun.javafx.runtime.FXObject {
  private static int baseIndex = -1;
  
  /**
   * Fills baseIndex and the three bit fields on the first call only. Until then dxBit, dyBit and
   * orderBit are 0, so this must run before any setter notifies dependents.
   */
  public static int ensureInit()
  {
    if (baseIndex == -1)
    {
      // fixed offsets of dx, dy and order in the variable table
      baseIndex = 7;
      dxBit = 4;
      dyBit = 5;
      orderBit = 6;
    }
    return baseIndex;
  }
  
  
  
  public final int count$() {
    return ensureInit();
  }
  
  private short dxFlags = 1;
  @PublicInitable @ScriptPrivate @SourceName("dx") private float  dx;
  
  public static int dxBit;
  
  
  /**
   * Calls restrictSet$ first when bit 512 is set. The value is stored and dependents are notified
   * only if it changed or if bit 16 was clear in the flags saved before the OR with 24. Bit 16 is
   * clear in the initial value 1, so a first set goes through even when the value is equal. NaN
   * never compares equal, so setting NaN always goes through.
   */
  public final float setDx(float value)
  {
    if ((dxFlags & 512) != 0)
      restrictSet$(dxFlags);
    float oldValue = dx;
    short flags = dxFlags;
    dxFlags |= 24;
    if ((oldValue != value) || ((flags & 16) == 0))
    {
      // Trace from flags 1: markDxDirty(97) sees low bits 1, sets them to 97 >> 4 = 6 and notifies
      // with 97 & ~0x22 = 65. markDxDirty(94) then sees 6, finds 94 & 6 = 6, sets 5 and notifies
      // with 92. The reset after the block puts the low bits back to 1.
      markDxDirty(97);
      dx = value;
      markDxDirty(94);
    }
    dxFlags = ((short)(dxFlags & 0xFFFFFFF8 | 0x1));
    return dx;
  }
  
  
  
  /**
   * Acts only when every low-three bit currently set is also present in flags; otherwise it leaves
   * the flags alone and notifies no one.
   */
  private void markDxDirty(int flags)
  {
    int bits = dxFlags & 0x7;
    if ((bits & flags) == bits)
    {
      dxFlags = ((short)(dxFlags & 0xFFFFFFF8 | flags >> 4));
      notifyDependents$(dxBit, flags & 0xFFFFFFDD);
    }
  }
  
  private short dyFlags = 1;
  @PublicInitable @ScriptPrivate @SourceName("dy") private float  dy;
  
  public static int dyBit;
  
  
  /**
   * Same steps as setDx, applied to dyFlags and dyBit.
   */
  public final float setDy(float value)
  {
    if ((dyFlags & 512) != 0)
      restrictSet$(dyFlags);
    float oldValue = dy;
    short flags = dyFlags;
    dyFlags |= 24;
    if ((oldValue != value) || ((flags & 16) == 0))
    {
      markDyDirty(97);
      dy = value;
      markDyDirty(94);
    }
    dyFlags = ((short)(dyFlags & 0xFFFFFFF8 | 0x1));
    return dy;
  }
  
  
  
  private void markDyDirty(int flags)
  {
    int bits = dyFlags & 0x7;
    if ((bits & flags) == bits)
    {
      dyFlags = ((short)(dyFlags & 0xFFFFFFF8 | flags >> 4));
      notifyDependents$(dyBit, flags & 0xFFFFFFDD);
    }
  }
  
  private short orderFlags = 1;
  /**
   * layout fans forward when this is 0; any other value counts from the far end.
   */
  @PublicInitable @ScriptPrivate @SourceName("order") private int  order;
  
  public static int orderBit;
  
  
  public final int setOrder(int value)
  {
    if ((orderFlags & 512) != 0)
      restrictSet$(orderFlags);
    int oldValue = order;
    short flags = orderFlags;
    orderFlags |= 24;
    if ((oldValue != value) || ((flags & 16) == 0))
    {
      markOrderDirty(97);
      order = value;
      markOrderDirty(94);
    }
    orderFlags = ((short)(orderFlags & 0xFFFFFFF8 | 0x1));
    return order;
  }
  
  
  
  private void markOrderDirty(int flags)
  {
    int bits = orderFlags & 0x7;
    if ((bits & flags) == bits)
    {
      orderFlags = ((short)(orderFlags & 0xFFFFFFF8 | flags >> 4));
      notifyDependents$(orderBit, flags & 0xFFFFFFDD);
    }
  }
  
  public final Object get$(int varNum)
  {
    // With baseIndex 7, cases -3, -2 and -1 are variable numbers 4, 5 and 6, matching dxBit, dyBit
    // and orderBit. Other numbers go to the superclass.
    switch (varNum - baseIndex)
    {
    case -3: 
      return Float.valueOf(dx);
    case -2: 
      return Float.valueOf(dy);
    case -1: 
      return Integer.valueOf(order);
    }
    return super.get$(varNum);
  }
  
  
  
  public final void set$(int varNum, Object value)
  {
    switch (varNum - baseIndex)
    {
    case -3: 
      setDx(Util.objectToFloat(value));
      return;
    case -2: 
      setDy(Util.objectToFloat(value));
      return;
    case -1: 
      setOrder(Util.objectToInt(value));
      return;
    }
    super.set$(varNum, value);
  }
  
  
  
  /**
   * endPos is passed as the flags argument of the mark method; the other positions are ignored for
   * these three variables.
   */
  public final void invalidate$(int varNum, int phaseId, int sequenceIndex, int startPos, int endPos)
  {
    switch (varNum - baseIndex)
    {
    case -3: 
      markDxDirty(endPos);
      return;
    case -2: 
      markDyDirty(endPos);
      return;
    case -1: 
      markOrderDirty(endPos);
      return;
    }
    super.invalidate$(varNum, phaseId, sequenceIndex, startPos, endPos);
  }
  
  
  /**
   * flagsToClear ^ 0xFFFFFFFF is its complement, so the named bits are cleared before bitsToSet is
   * ORed in. The new value, truncated to short, is returned.
   */
  public final int varChangeBits$(int varNum, int flagsToClear, int bitsToSet)
  {
    switch (varNum - baseIndex)
    {
    case -3: 
      return this.dxFlags = ((short)(this.dxFlags & (flagsToClear ^ 0xFFFFFFFF) | bitsToSet));
    case -2: 
      return this.dyFlags = ((short)(this.dyFlags & (flagsToClear ^ 0xFFFFFFFF) | bitsToSet));
    case -1: 
      return this.orderFlags = ((short)(this.orderFlags & (flagsToClear ^ 0xFFFFFFFF) | bitsToSet));
    }
    return super.varChangeBits$(varNum, flagsToClear, bitsToSet);
  }
  
  
  public FanLayout()
  {
    this(false);
    initialize$(true);
  }
  
  /**
   * ensureInit runs here, before the no-argument constructor calls initialize$, so the bit fields
   * are set before any initial value is stored.
   */
  public FanLayout(boolean dummy)
  {
    super(dummy);
    ensureInit();
  }
  
  
  @Override
  @Public
  public final Object layout(Sequence<? extends StockItem> items) {
    items.incrementSharing();
    IntArraySequence entries = new IntArraySequence();
    // For an empty sequence last is -1, the loop never runs and an empty sequence is returned.
    int last = Sequences.size(items) - 1;
    
    for (int n = 0; n <= last; n++)
    {
      int cards = n;
      StockItem item = (StockItem)items.get(cards);
      // With order 0, item n is offset n steps; otherwise it is offset size-1-n steps. Example:
      // for three items with dx 10, order 0 gives x offsets 0, 10, 20, and order 1 gives 20, 10,
      // 0.
      float cdy = order == 0 ? dy * cards : 
        dy * (Sequences.size(items) - 1 - cards);
      float cdx = order == 0 ? dx * cards : 
        dx * (Sequences.size(items) - 1 - cards);
      if (item != null) {
        item.markValueDirty(direction);
      }
      if (item != null) {
        item.setVisible(true);
      }
      
      // Modes 0 and 2 add cdx to x and cdy to y, with rotation 0 or 180. Mode 1 and any other
      // value swap them, so x gets cdy and y gets cdx, with rotation -90 or 90.
      if (mode == 0)
      {
        if (item != null) {
          item.setPosX(baseX + cdx);
        }
        if (item != null) {
          item.setPosY(baseY + cdy);
        }
        if (item != null) {
          item.setRotation(0.0F);
        }
      }
      else if (mode == 1)
      {
        if (item != null) {
          item.setPosX(baseX + cdy);
        }
        if (item != null) {
          item.setPosY(baseY + cdx);
        }
        if (item != null) {
          item.setRotation(-90.0F);
        }
      }
      else if (mode == 2)
      {
        if (item != null) {
          item.setPosX(baseX + cdx);
        }
        if (item != null) {
          item.setPosY(baseY + cdy);
        }
        if (item != null) {
          item.setRotation(180.0F);
        }
      }
      else
      {
        if (item != null) {
          item.setPosX(baseX + cdy);
        }
        if (item != null) {
          item.setPosY(baseY + cdx);
        }
        if (item != null) {
          item.setRotation(90.0F);
        }
      }
      int zindex;
      // Only the item that receives the highest z-index escapes being disabled here. With three
      // items and order 0, items 0 and 1 are disabled and get z-indices 0 and 1, while item 2 gets
      // 2. With a nonzero order, item 0 gets z-index 2 and is left untouched.
      if (order == 0)
      {
        if ((cards != Sequences.size(items) - 1) && 
          (item != null)) {
          item.setEnabled(false);
        }
        // A null item still adds 0 to the result, so the returned sequence has one entry per item.
        zindex = item != null ? item.setZIndex(cards) : 0;
      }
      else
      {
        if ((cards != 0) && 
          (item != null)) {
          item.setEnabled(false);
        }
        int idx = Sequences.size(items) - 1 - cards;
        zindex = item != null ? item.setZIndex(idx) : 0;
      }
      
      int index = zindex;
      entries.add(index);
    }
    return entries;
  }
  
  
  /**
   * Holds the flag bits of two script-level variables, numbered 4 and 5 once baseIndex is 6;
   * Layout.initBase runs before that number is fixed.
   */
  @Static @Public public static final class Statics
    extends FXBase
    implements com.sun.javafx.runtime.FXObject
  {
    private static int baseIndex = -1;
    
    private static int ensureInit()
    {
      if (baseIndex == -1)
      {
        Layout.initBase();
        baseIndex = 6;
      }
      return baseIndex;
    }
    
    
    
    public final int count$() {
      return ensureInit();
    }
    
    public static short layoutFlags = 1;
    
    public static short reversedFlags = 1;
    
    
    /**
     * Acts only when varTestBits$ with 56 and 8 passes. The two own variables get their defaults
     * through resetLayoutFlags and setOrderReversed.
     */
    public final void applyDefaults$(int varNum)
    {
      if (varTestBits$(varNum, 56, 8)) {
        switch (varNum - baseIndex)
        {
        case -2: 
          FanLayout.resetLayoutFlags();
          return;
        case -1: 
          FanLayout.setOrderReversed();
          return;
        }
        super.applyDefaults$(varNum);
      }
    }
    

    public final Object get$(int varNum)
    {
      switch (varNum - baseIndex)
      {
      case -2: 
        return Integer.valueOf(FanLayout.defaultOffset());
      case -1: 
        return Integer.valueOf(FanLayout.getOrderReversed());
      }
      return super.get$(varNum);
    }
    
    
    public final void invalidate$(int varNum, int phaseId, int sequenceIndex, int startPos, int endPos)
    {
      switch (varNum - baseIndex)
      {
      case -2: 
        FanLayout.markLayoutDirty(endPos);
        return;
      case -1: 
        FanLayout.markOrderReversedDirty(endPos);
        return;
      }
      super.invalidate$(varNum, phaseId, sequenceIndex, startPos, endPos);
    }
    

    public final int varChangeBits$(int varNum, int flagsToClear, int bitsToSet)
    {
      switch (varNum - baseIndex)
      {
      case -2: 
        return layoutFlags = ((short)(layoutFlags & (flagsToClear ^ 0xFFFFFFFF) | bitsToSet));
      case -1: 
        return reversedFlags = ((short)(reversedFlags & (flagsToClear ^ 0xFFFFFFFF) | bitsToSet));
      }
      return super.varChangeBits$(varNum, flagsToClear, bitsToSet);
    }
    
    
    public Statics() {
      super(false);
      ensureInit();
    }
  }
  /**
   * Returns 0, and get$ of the Statics object reports this value for variable 4.
   */
  public static int defaultOffset()
  {
    return 0;
  }
  
  /**
   * Same rule as the instance mark methods, but no dependents are notified.
   */
  public static void markLayoutDirty(int flags)
  {
    int bits = Statics.layoutFlags & 0x7;
    if ((bits & flags) == bits)
    {
      Statics.layoutFlags = ((short)(Statics.layoutFlags & 0xFFFFFFF8 | flags >> 4));
    }
  }
  

  /**
   * The value itself never changes here. Dirty marking happens only while bit 0x10 is clear. The
   * OR with 24 sets that bit and the final mask keeps it, so a later call skips marking unless
   * varChangeBits$ clears it.
   */
  public static int resetLayoutFlags()
  {
    statics.restrictSet$(Statics.layoutFlags);
    Statics.layoutFlags |= 512;
    short flags = Statics.layoutFlags;
    Statics.layoutFlags |= 24;
    if ((flags & 0x10) == 0)
    {
      markLayoutDirty(97);
      markLayoutDirty(94);
    }
    

    Statics.layoutFlags = ((short)(Statics.layoutFlags & 0xFFFFFFF8 | 0x1));
    return defaultOffset();
  }
  
  @Static @Def @Public @SourceName("ORDER_REVERSED") private static int orderReversed;
  
  public static void markOrderReversedDirty(int flags)
  {
    int bits = Statics.reversedFlags & 0x7;
    if ((bits & flags) == bits)
    {
      Statics.reversedFlags = ((short)(Statics.reversedFlags & 0xFFFFFFF8 | flags >> 4));
    }
  }
  

  public static int getOrderReversed()
  {
    return orderReversed;
  }
  
  /**
   * Writes 1 and marks dirty when the value is not yet 1 or bit 0x10 is clear. A second call finds
   * both false and only resets the low bits.
   */
  public static int setOrderReversed()
  {
    statics.restrictSet$(Statics.reversedFlags);
    Statics.reversedFlags |= 512;
    int value_ = orderReversed;
    short flags = Statics.reversedFlags;
    Statics.reversedFlags |= 24;
    if ((value_ != 1) || ((flags & 0x10) == 0))
    {
      markOrderReversedDirty(97);
      orderReversed = 1;
      markOrderReversedDirty(94);
    }
    
    Statics.reversedFlags = ((short)(Statics.reversedFlags & 0xFFFFFFF8 | 0x1));
    return getOrderReversed();
  }
  
  public static Statics statics;
  
  static {
    // statics must be assigned before applyDefaults$ runs, because resetLayoutFlags and
    // setOrderReversed call statics.restrictSet$.
    statics = new Statics();
    statics.initialize$(false);
    statics.applyDefaults$();
  }
}
