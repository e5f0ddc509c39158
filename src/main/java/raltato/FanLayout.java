/*
 * Places a stack of StockItems so that each one is shifted by a fixed step (dx, dy) from its
 * neighbour and turned to one of four orientations about baseX and baseY. getBounds builds one
 * Rectangle2D per position from the same per-item offsets as layoutChildren, and measure hit-tests
 * a point against those rectangles, so any change to the offset rules must be made in all three.
 * dx, dy and order sit in numbered slots 4 to 6 and are reached by number through get$, set$,
 * invalidate$ and varChangeBits$; each setter wraps the store in two invalidation passes. A static
 * Shared object, built once in the static initializer, holds two script-level slots with their own
 * flag words: one for orderReversed and one with no stored value.
 */
package raltato;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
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

import javafx.geometry.Rectangle2D;
import poker.StockItem;

//Layout for representing stock of items stacked on top of one another.
@Public
public class FanLayout extends Placement implements FXObject {
    /**
     * Written only by resetOrderReversed, which stores 1, and read by Shared.get$ at slot 5; until
     * that method runs it holds Java's default 0.
     */
    @Static
    @Def
    @Public
    @SourceName("ORDER_REVERSED")
    private static int orderReversed;
    public static int getOrderReversed() {
        return orderReversed;
      }
      /**
       * The two invalidation passes run only on the first call, while bit 16 is still clear, or
       * when the field holds something other than 1. The low flag bits always end at 1, and the
       * result is always 1.
       */
      public static int resetOrderReversed() {
        
            // restrictSet$ receives the flag word as it was before bit 512 is added below.
            shared.restrictSet$(Shared.orderSettings);
        
        
            Shared.orderSettings |= (short)(512);
        
        
        int temp$0 = orderReversed;
        short oldBits$ = Shared.orderSettings;
        
            Shared.orderSettings |= (short)(24);
        
        // oldBits$ keeps the bits from before the OR above, so a clear bit 16 means no earlier
        // call.
        if (temp$0 != 1 || ((oldBits$ & (short)(16)) == 0)) {
          invalidateY(97);
          orderReversed = 1;
          
            invalidateY(94);
        }
        
            Shared.orderSettings = (short)(Shared.orderSettings & ~7 | 1);
        
        return orderReversed;
      }
      /**
       * Acts only if every low flag bit already set is also set in flags$. From 1, pass 97 gives 1
       * & 97 = 1 and sets the bits to 97 >> 4 = 6. Pass 94 then finds 6 & 94 = 6 and sets 5. A
       * repeated 97 at 6 gives 6 & 97 = 0 and stops. Nothing is notified here.
       */
      public static void invalidateY(int flags$) {
        int varBits$ = Shared.orderSettings & (short)7;
        if ((varBits$ & flags$) == varBits$) {
          
            Shared.orderSettings = (short)(Shared.orderSettings & ~7 | flags$ >> 4);
        }
      }
      @Static
      @Public
      public static final class Shared extends com.sun.javafx.runtime.FXBase implements com.sun.javafx.runtime.FXObject {
        public Shared() {
          super(false);
          
            getCount();
        }
        /**
         * Fixes the slot base once. Placement.staticCount() is called before varBase becomes 6, so
         * slots 4 and 5 are cases -2 and -1 below.
         */
        private static int getCount() {
          if (varBase == -1) {
            Placement.staticCount();
            
              varBase = 6;
          }
          return varBase;
        }
        public final int count$() {
          return getCount();
        }
        private static int varBase = -1;
        @Override
        public final void applyDefaults$(int varNum) {
          // A slot gets a default only when it passes varTestBits$ with masks 56 and 8. Slot 4
          // runs resetSettings, slot 5 runs resetOrderReversed, and any other slot goes to FXBase.
          if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - varBase) {
              case -2: 
                FanLayout.resetSettings();
                return;
              case -1: 
                FanLayout.resetOrderReversed();
                return;
              default: 
                super.applyDefaults$(varNum);
                return;
            }
          }
        }
        @Override
        public final Object get$(int varNum) {
          // Slot 4 has no stored field and always reads 0 through getZeroValue; slot 5 reads
          // orderReversed.
          switch (varNum - varBase) {
            case -2: 
              return getZeroValue();
            case -1: 
              return FanLayout.getOrderReversed();
            default: 
              return super.get$(varNum);
          }
        }
        /**
         * Slot 4 goes to invalidateSettings and slot 5 to invalidateY; only flags$ is passed on.
         */
        @Override
        public final void invalidate$(int varNum, int phase$, int count$, int pos$, int flags$) {
          switch (varNum - varBase) {
            case -2: 
              FanLayout.invalidateSettings(flags$);
              return;
            case -1: 
              FanLayout.invalidateY(flags$);
              return;
            default: 
              super.invalidate$(varNum, phase$, count$, pos$, flags$);
              return;
          }
        }
        @Override
        public final int varChangeBits$(int varNum, int clear$, int set$) {
          // Each case stores old & ~clear$ | set$ and returns it, so a bit named in both masks
          // ends up set. The short is sign-extended on return.
          switch (varNum - varBase) {
            case -2: 
              
                return Shared.dxSettings = (short)((Shared.dxSettings & ~clear$) | set$);
            case -1: 
              
                return Shared.orderSettings = (short)((Shared.orderSettings & ~clear$) | set$);
            default: 
              return super.varChangeBits$(varNum, clear$, set$);
          }
        }
        /**
         * Both words start at 1, the settled low-bit state, with bit 16 clear, so the first reset
         * runs its passes.
         */
        public static short dxSettings = 1;
        public static short orderSettings = 1;
      }
    
    public static int dxIndex;
    public static int dyIndex;
    public static int orderIndex;
    private static int varBase = -1;
    // the three variables of this class follow the four of Placement
    public static int initIndices() {
      if (varBase == -1) {
        varBase = 7;
        
          dxIndex = 4;
        
        dyIndex = 5;
        orderIndex = 6;
      }
      return varBase;
    }
    @Override
    public final int count$() {
      return initIndices();
    }
    
        @ScriptPrivate
        @PublicInitable
        @SourceName("dx")
        private float dx;
    
    /**
     * The low bits start at 1 with bit 16 clear, so the first setDx always invalidates; dyBits and
     * orderBits start the same way.
     */
    private short dxBits = 1;
    
        @ScriptPrivate
        @PublicInitable
        @SourceName("dy")
        private float dy;
    
    private short dyBits = 1;
    
        @ScriptPrivate
        @PublicInitable
        @SourceName("order")
        private int order;
    
    private short orderBits = 1;
    private static short[] rectInitMap;
    /**
     * Invalidates dx at dxIndex. It goes on only when the low bits held are all present in flags$,
     * then sets them to flags$ >> 4. Dependents receive flags$ without bits 2 and 32, so 97 goes
     * on as 65 and 94 as 92.
     */
    private void invalidateScale(int flags$) {
      int varBits$ = (int)(dxBits & (short)7);
      if ((varBits$ & flags$) == varBits$) {
        
            dxBits = (short)((int)dxBits & ~7 | flags$ >> 4);
        
        ((FXBase)this).notifyDependents$(dxIndex, flags$ & ~34);
      }
    }
    private void invalidateRotate(int flags$) {
      int varBits$ = (int)(dyBits & (short)7);
      if ((varBits$ & flags$) == varBits$) {
        
            dyBits = (short)((int)dyBits & ~7 | flags$ >> 4);
        
        ((FXBase)this).notifyDependents$(dyIndex, flags$ & ~34);
      }
    }
    /**
     * Same pass for order, notified at orderIndex.
     */
    private void invalidateOrder(int flags$) {
      int varBits$ = (int)(orderBits & (short)7);
      if ((varBits$ & flags$) == varBits$) {
        
            orderBits = (short)((int)orderBits & ~7 | flags$ >> 4);
        
        ((FXBase)this).notifyDependents$(orderIndex, flags$ & ~34);
      }
    }
    @Override
    public final Object get$(int varNum) {
      switch (varNum - varBase) {
        case -3: 
          return dx;
        case -2: 
          return dy;
        case -1: 
          return order;
        default: 
          return super.get$(varNum);
      }
    }
    @Override
    public final void set$(int varNum, Object value) {
      // Converts the boxed value with Util and calls the matching setter, so assignment by number
      // runs the same invalidation passes as a direct call.
      switch (varNum - varBase) {
        case -3: 
          setDx(Util.objectToFloat(value));
          return;
        case -2: 
          setDy(Util.objectToFloat(value));
          return;
        case -1: 
          setOrder(Util.objectToInt(value));
          return;
        default: 
          super.set$(varNum, value);
          return;
      }
    }
    @Override
    public final void invalidate$(int varNum, int phase$, int count$, int pos$, int flags$) {
      switch (varNum - varBase) {
        case -3: 
          invalidateScale(flags$);
          return;
        case -2: 
          invalidateRotate(flags$);
          return;
        case -1: 
          invalidateOrder(flags$);
          return;
        default: 
          super.invalidate$(varNum, phase$, count$, pos$, flags$);
          return;
      }
    }
    @Override
    public final int varChangeBits$(int varNum, int clear$, int set$) {
      switch (varNum - varBase) {
        case -3: 
          
            return dxBits = (short)(((int)dxBits & ~clear$) | set$);
        case -2: 
          
            return dyBits = (short)(((int)dyBits & ~clear$) | set$);
        case -1: 
          
            return orderBits = (short)(((int)orderBits & ~clear$) | set$);
        default: 
          return super.varChangeBits$(varNum, clear$, set$);
      }
    }
    
      /**
       * Assigns dx between pass 97 and pass 94, so dependents are told both before and after the
       * store. restrictSet$ is consulted only while bit 512 is set. setDy and setOrder follow the
       * same steps.
       */
      public final float setDx(final float value) {
        if ((dxBits & (short)512) != 0) {
          restrictSet$(dxBits);
        }
        float oldValue$ = dx;
        short flags$ = dxBits;
        
            dxBits = (short)(dxBits | 24);
        
        // flags$ holds the bits from before the OR above. A clear bit 16 marks a first assignment,
        // which runs the passes even when value equals the current 0.0.
        if (oldValue$ != value || ((flags$ & (short)16) == 0)) {
          invalidateScale(97);
          dx = value;
          invalidateScale(94);
        }
        
            // The low bits go back to 1 while bits 8 and 16 stay set, so later assignments of an
            // equal value skip the passes.
            dxBits = (short)(dxBits & ~7 | 1);
        
        return dx;
      }
    
    
      public final float setDy(final float value) {
        if ((dyBits & (short)512) != 0) {
          restrictSet$(dyBits);
        }
        float oldValue$ = dy;
        short flags$ = dyBits;
        
            dyBits = (short)(dyBits | 24);
        
        if (oldValue$ != value || ((flags$ & (short)16) == 0)) {
          invalidateRotate(97);
          dy = value;
          invalidateRotate(94);
        }
        
            dyBits = (short)(dyBits & ~7 | 1);
        
        return dy;
      }
    
    
      public final int setOrder(final int value) {
        if ((orderBits & (short)512) != 0) {
          restrictSet$(orderBits);
        }
        int oldValue$ = order;
        short flags$ = orderBits;
        
            orderBits = (short)(orderBits | 24);
        
        if (oldValue$ != value || ((flags$ & (short)16) == 0)) {
          invalidateOrder(97);
          order = value;
          invalidateOrder(94);
        }
        
            orderBits = (short)(orderBits & ~7 | 1);
        
        return order;
      }
    
    
      
        /**
         * Returns an IntArraySequence with one entry per item: the value setZIndex returned, or 0
         * for a null item. Null items get no calls but still keep their index, so the offsets of
         * later items do not shift.
         */
        @Override
        @Public
        public final Object layoutChildren(final Sequence<? extends StockItem> items) {
          items.incrementSharing();
          
            IntArraySequence result = new IntArraySequence();
            for (int i = 0; i <= Sequences.size(items) - 1; i++) {
              int i$ = i;
              StockItem item = items.get(i$);
              float cumdy;
              float cumdx;
              // With order 0, offsets count from the first item: three items with dx 10 and dy 5
              // get (0,0), (10,5) and (20,10). Any other order counts from the end, so item 0 gets
              // (20,10).
              if (order == 0) {
                cumdy = dy * i$;
                cumdx = dx * i$;
              }
              else {
                cumdy = dy * (Sequences.size(items) - 1 - i$);
                cumdx = dx * (Sequences.size(items) - 1 - i$);
              }
              if (item != null) {
                item.setScale(scale);
              }
              int zPos;
              
                // rotate 0 adds the offsets unchanged, with rotation 0.
                if (rotate == 0) {
                  if (item != null) {
                    item.setX(baseX + cumdx);
                  }
                  if (item != null) {
                    item.setY(baseY + cumdy);
                  }
                  if (item != null) {
                    item.setRotation(0);
                  }
                }
                else if (rotate == 1) {
                  // rotate 1 swaps the axes: dy moves right and dx moves up, with rotation -90, so
                  // offset (10,5) lands at baseX + 5, baseY - 10.
                  if (item != null) {
                    item.setX(baseX + cumdy);
                  }
                  if (item != null) {
                    item.setY(baseY - cumdx);
                  }
                  if (item != null) {
                    item.setRotation(-90);
                  }
                }
                else if (rotate == 2) {
                  // rotate 2 negates both offsets, with rotation 180.
                  if (item != null) {
                    item.setX(baseX - cumdx);
                  }
                  if (item != null) {
                    item.setY(baseY - cumdy);
                  }
                  if (item != null) {
                    item.setRotation(180);
                  }
                }
                else {
                  // Any other rotate value places the item at x = baseX - cumdy, y = baseY +
                  // cumdx, with rotation 90.
                  if (item != null) {
                    item.setX(baseX - cumdy);
                  }
                  if (item != null) {
                    item.setY(baseY + cumdx);
                  }
                  if (item != null) {
                    item.setRotation(90);
                  }
                }
                
                    // only the item on top of the stack stays enabled
                    if (order == 0) {
                      // With order 0 the last item is enabled, and it also gets the highest z
                      // index.
                      if (i$ != Sequences.size(items) - 1) {
                        if (item != null) {
                          item.setEnabled(false);
                        }
                      }
                      else if (item != null) {
                        item.setEnabled(true);
                      }
                      zPos = (item != null) ? item.setZIndex(i$) : 0;
                    }
                    else {
                      // With any other order the first item is the enabled one, and z indices
                      // count down from the start: with three items, item 0 gets 2.
                      if (i$ != 0) {
                        if (item != null) {
                          item.setEnabled(false);
                        }
                      }
                      else if (item != null) {
                        item.setEnabled(true);
                      }
                      zPos = (item != null) ? item.setZIndex(Sequences.size(items) - 1 - i$) : 0;
                    }
              
              result.add(zPos);
            }
            return result;
          
        }
      
    
    
      
        /**
         * Asks getBounds for n + 1 rectangles, so with n 2 it tests three positions. A hit returns
         * n when order is 0 and 0 otherwise; a miss returns -1.
         */
        @Override
        @Public
        public final int measure(final int x, final int y, final int n) {
          Sequence<? extends Rectangle2D> rects = (Sequence<? extends Rectangle2D>) Sequences.incrementSharing(getBounds(n + 1));
          boolean hit = false;
          for (int i$1 = 0, end$1 = Sequences.size(rects); i$1 < end$1; i$1++) {
            Rectangle2D r;
            
              // Null rectangles are skipped, and the first rectangle containing the point ends the
              // scan; which one matched does not affect the result.
              if ((r = rects.get(i$1)) != null && r.contains(x, y)) {
                hit = true;
                break;
              }
            
          }
          
            if (hit) {
              if (order == 0) {
                return n;
              }
              return 0;
            }
            else {
              return -1;
            }
          
        }
      
    
    
      
        /**
         * Builds rectangles for positions 0 to n - 1 from the same offsets as layoutChildren, so
         * an n of 0 or less returns the empty sequence.
         */
        @Override
        @Public
        public final Sequence<? extends Rectangle2D> getBounds(final int n) {
          Sequence<? extends Rectangle2D> bounds = (Sequence<? extends Rectangle2D>) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
          for (int i = 0; i <= n - 1; i++) {
            int i$ = i;
            float cumdy;
            float cumdx;
            if (order == 0) {
              cumdy = dy * i$;
              cumdx = dx * i$;
            }
            else {
              cumdy = dy * (n - 1 - i$);
              cumdx = dx * (n - 1 - i$);
            }
            // Each rectangle is the card size times scale, centred on the item position. If
            // Card.getCardWidth() returned 60 and Card.getCardHeight() returned 80 at scale 1, the
            // half extents are 30 and 40.
            float lowerDx = -Card.getCardWidth() * scale / 2.0F;
            float higherDx = Card.getCardWidth() * scale / 2.0F;
            float lowerDy = -Card.getCardHeight() * scale / 2.0F;
            float higherDy = Card.getCardHeight() * scale / 2.0F;
            float width = higherDx - lowerDx;
            float height = higherDy - lowerDy;
            Rectangle2D result;
            if (rotate == 0) {
              // With base (100, 100) and offset (0, 0), this gives minX 70 and minY 60 for a 60 by
              // 80 box.
              result = newRectangle(baseX + cumdx + lowerDx, baseY + cumdy + lowerDy, width, height);
            }
            else if (rotate == rot90) {
              // The quarter-turn branches swap width and height and use the swapped half extents,
              // so this box is centred on (baseX + cumdy, baseY - cumdx).
              result = newRectangle(baseX + cumdy + lowerDy, baseY - cumdx - higherDx, height, width);
            }
            else if (rotate == rot180) {
              result = newRectangle(baseX - cumdx - higherDx, baseY - cumdy - higherDy, width, height);
            }
            else {
              result = newRectangle(baseX - cumdy - higherDy, baseY + cumdx + lowerDx, height, width);
            }
            // Each rectangle is added at the end, so index i of the result is position i.
            bounds = Sequences.insert(bounds, result);
          }
          return bounds;
        }
      
    
    // builds a Rectangle2D the way a JavaFX object literal initializes it
    private static Rectangle2D newRectangle(float minX, float minY, float width, float height) {
      Rectangle2D rect = new Rectangle2D(true);
      rect.initVars$();
      // The four variables the loop assigns are flagged first, with every bit cleared and bit 8
      // set.
      rect.varChangeBits$(Rectangle2D.VOFF$minX, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$minY, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$width, -1, 8);
      rect.varChangeBits$(Rectangle2D.VOFF$height, -1, 8);
      int count = rect.count$();
      short[] initMap = getRectInitMap();
      for (int i = 0; i < count; i++) {
        rect.varChangeBits$(i, 0, 8);
        // Entries 1 to 4 follow the order minX, minY, width, height given in getRectInitMap; any
        // slot not listed there gets its default.
        switch (initMap[i]) {
          case 1: 
            rect.set$minX(minX);
            break;
          case 2: 
            rect.set$minY(minY);
            break;
          case 3: 
            rect.set$width(width);
            break;
          case 4: 
            rect.set$height(height);
            break;
          default: 
            rect.applyDefaults$(i);
            break;
        }
      }
      // Runs only after every slot has been given a value or its default.
      rect.complete$();
      return rect;
    }
    // maps each Rectangle2D variable to the initializer set in newRectangle
    private static short[] getRectInitMap() {
      // Built on the first call and kept in the static field afterwards.
      if (rectInitMap == null) {
        return rectInitMap = FXBase.makeInitMap$(Rectangle2D.VCNT$(),
                new int[]{Rectangle2D.VOFF$minX, Rectangle2D.VOFF$minY, Rectangle2D.VOFF$width,
                Rectangle2D.VOFF$height});
      }
      return rectInitMap;
    }
    public static Shared shared;
    static {
        // Runs once when the class loads: the Shared object is constructed, then
        // initialize$(false) is called, then applyDefaults$(), in that order.
        shared = new Shared();
        shared.initialize$(false);
        shared.applyDefaults$();
    }
    /**
     * Value reported for Shared slot 4, which stores nothing.
     */
    public static int getZeroValue() {
      return 0;
    }
    /**
     * Works like resetOrderReversed but stores nothing. The two passes run only while bit 16 of
     * dxSettings is clear, which is the first call, and the method returns 0.
     */
    public static int resetSettings() {
      
        shared.restrictSet$(Shared.dxSettings);
      
      
        Shared.dxSettings |= (short)(512);
        short oldBits$ = Shared.dxSettings;
        
            Shared.dxSettings |= (short)(24);
        
        if ((oldBits$ & (short)16) == 0) {
          invalidateSettings(97);
          
            invalidateSettings(94);
        }
        
            Shared.dxSettings = (short)(Shared.dxSettings & ~7 | 1);
        return 0;
      }
    /**
     * Same low-bit test and update as invalidateY, applied to dxSettings.
     */
    public static void invalidateSettings(int flags$) {
      int varBits$ = Shared.dxSettings & (short)7;
      if ((varBits$ & flags$) == varBits$) {
        
            Shared.dxSettings = (short)(Shared.dxSettings & ~7 | flags$ >> 4);
      }
    }
  
    /**
     * Calls the boolean constructor with false and then initialize$(true), so the object is
     * initialized on return. FanLayout(boolean) leaves initialize$ to its caller.
     */
    public FanLayout() {
        this(false);
        initialize$(true);
      }
    public FanLayout(boolean arg$) {
        super(arg$);
        
          // Runs after the superclass constructor; only the first instance fills the static
          // indices.
          initIndices();
        
      }
    }
