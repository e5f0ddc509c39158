/*
 * Places StockItems in a grid of colNum columns, filling each row before the next, and hit-tests a
 * point against the rectangles from edgeBounds(colNum). layoutChildren works out each card's row
 * and column and turns them into offsets from the alignment settings rowBase and colBase. It then
 * applies four orientation formulas about baseX and baseY. zInversed, the one variable added here,
 * takes the slot after TileLayout's. It decides both the z index given to each card and the
 * direction measure scans in, so those two must change together.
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

//Layout class for placing StockItems in the cells of a grid.
@Public
public final class GridLayout extends TileLayout implements FXObject {
    /**
     * Stays -1 until rectInitMap() runs, then becomes one past TileLayout.initOffsets$(), so
     * zInversed is case -1 in every switch below.
     */
    private static int varBase = -1;
    private static int zInversedIndex;
    @Override
    public final Object get$(int varNum) {
      switch (varNum - varBase) {
        case -1: 
          return zInversed;
        default: 
          return super.get$(varNum);
      }
    }
    @Override
    public final void set$(int varNum, Object value) {
      switch (varNum - varBase) {
        case -1: 
          {
            // This is the only setter for zInversed. The boxed value is converted, restrictSet$ is
            // consulted while bit 512 is set, and the store sits between pass 97 and pass 94.
            boolean newValue = Util.objectToBoolean(value);
            if ((zInversedBits & (short)512) != 0) {
              restrictSet$(zInversedBits);
            }
            boolean oldValue$ = zInversed;
            short flags$ = zInversedBits;
            
                zInversedBits = (short)(zInversedBits | 24);
            
            // flags$ holds the bits from before the OR above; a clear bit 16 marks a first
            // assignment, which runs the passes even for an unchanged false.
            if (oldValue$ != newValue || ((flags$ & (short)16) == 0)) {
              invalidateZInversed(97);
              zInversed = newValue;
              invalidateZInversed(94);
            }
            
                // The low bits return to 1 whatever the passes left.
                zInversedBits = (short)(zInversedBits & ~7 | 1);
            
            return;
          }
        default: 
          super.set$(varNum, value);
          return;
      }
    }
    @Override
    public final void invalidate$(int varNum, int phase$, int count$, int pos$, int flags$) {
      switch (varNum - varBase) {
        case -1: 
          invalidateZInversed(flags$);
          return;
        default: 
          super.invalidate$(varNum, phase$, count$, pos$, flags$);
          return;
      }
    }
    @Override
    public final int varChangeBits$(int varNum, int clear$, int set$) {
      switch (varNum - varBase) {
        case -1: 
          
            // Clears clear$ and then sets set$ on the one flag word; any other slot goes to
            // TileLayout.
            return zInversedBits = (short)(((int)zInversedBits & ~clear$) | set$);
        default: 
          return super.varChangeBits$(varNum, clear$, set$);
      }
    }
    
        @ScriptPrivate
        @PublicInitable
        @SourceName("zInversed")
        private boolean zInversed;
    
    private short zInversedBits = 1;
    /**
     * Goes on only if the low bits held are all in flags$. Pass 97 then sets them to 6 and pass 94
     * to 5, and dependents receive flags$ without bits 2 and 32.
     */
    private void invalidateZInversed(int flags$) {
      int varBits$ = (int)(zInversedBits & (short)7);
      if ((varBits$ & flags$) == varBits$) {
        
            zInversedBits = (short)((int)zInversedBits & ~7 | flags$ >> 4);
        
        notifyDependents$(zInversedIndex, flags$ & ~34);
      }
    }
    /**
     * On the first call, varBase becomes TileLayout.initOffsets$() + 1 and zInversedIndex one
     * less; if initOffsets$ returned 10, zInversed is slot 10.
     */
    public static int rectInitMap() {
      if (varBase == -1) {
        varBase = TileLayout.initOffsets$() + 1;
        
          zInversedIndex = varBase - 1;
        
      }
      return varBase;
    }
    @Override
    public final int count$() {
      return rectInitMap();
    }
    
      
        /**
         * Returns a FloatArraySequence with one entry per card, holding setRotation's return
         * value, or 0 for a null card. Null cards get no calls but keep their cell.
         */
        @Override
        @Public
        public final Object layoutChildren(final Sequence<? extends StockItem> cards) {
          cards.incrementSharing();
          int xMax = colNum;
          // yMax is the row count rounded up: 7 cards in 3 columns give 7 / 3 + 1 = 3 rows. A
          // colNum of 0 makes the integer % throw ArithmeticException.
          int yMax = Sequences.size(cards) % colNum == 0 ? Sequences.size(cards) / colNum : Sequences.size(cards) / colNum + 1;
          FloatArraySequence result = new FloatArraySequence();
          for (int i = 0; i <= Sequences.size(cards) - 1; i++) {
            int i$ = i;
            StockItem card = cards.get(i$);
            // Cards fill rows left to right; with colNum 3, card 4 is column 1 of row 1.
            int x = i$ % colNum;
            int y = i$ / colNum;
            float dy = 0;
            float dx = 0;
            // rowBase 0 centres the rows: 3 rows of rowSize 10 sit at -10, 0 and 10. topAlign puts
            // row 0 at 0 and goes down. Any other value puts the last row at 0 with earlier rows
            // above it.
            if (rowBase == 0) {
              dy = y * rowSize - rowSize * (yMax - 1) / 2.0F;
            }
            else if (rowBase == topAlign) {
              dy = y * rowSize;
            }
            else {
              dy = -(yMax - y - 1) * rowSize;
            }
            // Columns follow the same rules but always span colNum columns, even with fewer cards.
            // With colNum 3 and colSize 20, centring gives -20, 0 and 20, and the last branch
            // gives -40, -20 and 0.
            if (colBase == 0) {
              dx = x * colSize - colSize * (xMax - 1) / 2.0F;
            }
            else if (colBase == leftAlign) {
              dx = x * colSize;
            }
            else {
              dx = -(xMax - x - 1) * colSize;
            }
            if (card != null) {
              card.setScale(scale);
            }
            if (card != null) {
              // The z index is the card's index, or colNum minus the index when zInversed; with
              // colNum 4, card 1 gets 3.
              card.setZIndex(!zInversed ? i$ : colNum - i$);
            }
            float index;
            
              if (rotate == 0) {
                if (card != null) {
                  card.setX(baseX + dx);
                }
                if (card != null) {
                  card.setY(baseY + dy);
                }
                index = card != null ? card.setRotation(0) : 0;
              }
              else if (rotate == rot90) {
                // The rot90 branch swaps the axes as x = baseX + dy and y = baseY - dx, with
                // rotation -90. rot180 negates both offsets, and any other value uses x = baseX -
                // dy and y = baseY + dx, with rotation 90.
                if (card != null) {
                  card.setX(baseX + dy);
                }
                if (card != null) {
                  card.setY(baseY - dx);
                }
                index = card != null ? card.setRotation(-90) : 0;
              }
              else if (rotate == rot180) {
                if (card != null) {
                  card.setX(baseX - dx);
                }
                if (card != null) {
                  card.setY(baseY - dy);
                }
                index = card != null ? card.setRotation(180) : 0;
              }
              else {
                if (card != null) {
                  card.setX(baseX - dy);
                }
                if (card != null) {
                  card.setY(baseY + dx);
                }
                index = card != null ? card.setRotation(90) : 0;
              }
            
            result.add(index);
          }
          return result;
        }
      
    
    
      
        @Override
        @Public
        public final int measure(final int x, final int y, final int count) {
          // Returns the index of the first rectangle in scan order that contains the point, or -1
          // when none does; null rectangles are skipped.
          Sequence<? extends Rectangle2D> rects = (Sequence<? extends Rectangle2D>) Sequences.incrementSharing(edgeBounds(colNum));
          
            if (!zInversed) {
              // Without zInversed the scan runs downward, so where rectangles overlap the higher
              // index is returned. With zInversed it runs upward, the same direction in which
              // layoutChildren reverses its z order.
              for (int i$1 = Sequences.size(rects) - 1; i$1 >= 0; i$1--) {
                int i = i$1;
                Rectangle2D r;
                if ((r = rects.get(i)) != null) {
                  if (r.contains(x, y)) {
                    return i;
                  }
                }
              }
            }
            else {
              for (int i$1 = 0; i$1 <= Sequences.size(rects) - 1; i$1++) {
                int i = i$1;
                Rectangle2D r;
                if ((r = rects.get(i)) != null) {
                  if (r.contains(x, y)) {
                    return i;
                  }
                }
              }
            }
          
          return -1;
        }
      
    
    /**
     * Calls the boolean constructor with false and then initialize$(true), so the object is
     * initialized on return.
     */
    public GridLayout() {
        this(false);
        initialize$(true);
      }
    public GridLayout(boolean arg$) {
        super(arg$);
        
          {
            
              // Runs the index setup after TileLayout's constructor; only the first instance fills
              // the static fields.
              rectInitMap();
            
          }
        
      }
    }
