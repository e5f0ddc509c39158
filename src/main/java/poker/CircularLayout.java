/*
 * Places a sequence of stock items in a grid of rows and columns, then bends each row along a
 * circular arc that spans the angle property, tilting each item to match its place on the arc. The
 * angle is exposed through the runtime's numbered-variable protocol. getIndexBase gives it the
 * slot after the parent's variables, and get$, set$, invalidate$ and varChangeBits$ handle that
 * slot here and pass every other slot to the superclass. setAngle and updateState share stateBits
 * to track the angle's phase and to notify dependents.
 */
package poker;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.FloatArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;
import javafx.util.Math;

import raltato.Placement;
import raltato.TileLayout;

// Lays out children in rows that are bent along a circular arc spanning "angle" degrees.
@Public
public class CircularLayout extends PlayerLayout implements FXObject {

    /**
     * Stays -1 until getIndexBase first runs; after that it is one past the angle slot, so varNum
     * - indexBase is -1 only for angle.
     */
    private static int indexBase = -1;
    public static int varIndex;
    
    /**
     * The low three bits hold the angle's current phase. The first setAngle sets bit 16, and when
     * bit 512 is set, setAngle calls restrictSet$ first.
     */
    private short stateBits = 1;

    @PublicInitable
    @ScriptPrivate @SourceName(value = "angle")
    private float angle;

    /**
     * Computes the slot lazily from PlayerLayout.varCount(): with a parent count of 5, varIndex
     * becomes 5 and indexBase becomes 6, which count$ reports as the total.
     */
    public static int getIndexBase() {
        if (indexBase == -1) {
            indexBase = PlayerLayout.varCount();
            indexBase++;
            varIndex = indexBase - 1;
        }
        
        return indexBase;
    }

    @Override
    public final int count$() {
        return getIndexBase();
    }

    /**
     * The body runs when the value differs, or on the first call while bit 16 is still clear, so
     * setting the default value once still notifies dependents. Either way the phase bits end at
     * 1.
     */
    public final float setAngle(float param) {
        if ((stateBits & 512) != 0) restrictSet$(stateBits);
        float oldvalue = angle; 
        short phase$ = stateBits;
        stateBits |= 0x18;
        if (oldvalue != param || ((phase$ & 16) == 0))
        {
            // Both updates bracket the write: 97 moves the phase from 1 to 6 and 94 moves it from
            // 6 to 5, and each notifies dependents only when the current phase matches.
            updateState(97);
            angle = param;
            updateState(94);
        }
        stateBits = (short)(stateBits & ~0x7 | 0x1);
        return angle;
    }

    private void updateState(int flags) {
        int currentPhase;
        // Applies only when every bit of the current phase is also among flags' low bits. The new
        // phase is flags shifted right by 4, and bits 0x22 are removed from what dependents
        // receive.
        if (((currentPhase = stateBits & 0x7) & flags) == currentPhase) {
            stateBits = (short)((stateBits & ~0x7) | (flags >> 4));
            notifyDependents$(varIndex, (flags & ~0x22));
        }
    }

    @Override
    public final Object get$(int varNum) {
        switch (varNum - indexBase) { 
            case (-1): return angle;
            default:     return super.get$(varNum);
        }
    }

    @Override
    public final void set$(int varNum, Object value) {
        switch (varNum - indexBase) { 
            case (-1): setAngle(Util.objectToFloat(value)); return;
            default:     super.set$(varNum, value); return;
        }
    }

    @Override
    public final void invalidate$(int varNum, int phaseId, int lo, int hi,
            int flags) {
        switch (varNum - indexBase) { 
            case (-1): updateState(flags); return;
            default:     super.invalidate$(varNum, phaseId, lo, hi, flags); return;
        }
    }

    @Override
    public final int varChangeBits$(int varNum, int lo, int newBits) {
        switch (varNum - indexBase) { 
            // Clears the bits given in lo, sets newBits and returns the resulting state.
            case (-1): return stateBits = (short)(stateBits & ~lo | (short)newBits);
            default:     return super.varChangeBits$(varNum, lo, newBits);
        }
    }

    /**
     * The one-argument constructor registers the slot through getIndexBase before any dispatch can
     * happen; this constructor then finishes with initialize$(true).
     */
    public CircularLayout() {
        this(false);
        initialize$(true);
    }

    public CircularLayout(boolean inited) {
        super(inited);
        getIndexBase();
    }
    
    @Override
    @Public
    public final Object layoutChildren(Sequence<? extends StockItem> children) {
      children.incrementSharing();
      
      int nCol;
      // When shrink is on and there are fewer children than colNum, the arc is sized to the
      // children: 2 items with colNum 5 give nCol 2.
      if (Util.objectToBoolean(get$(TileLayout.shrinkVar)) && Sequences.size(children) < colNum) {
          nCol = Sequences.size(children);
      } else
        nCol = colNum;
      
      int nRow;
      // nRow is the ceiling of size/colNum, so 7 items in 3 columns make 3 rows.
      if (Sequences.size(children) % colNum == 0) {
          nRow = Sequences.size(children) / colNum;
        } else
          nRow = Sequences.size(children) / colNum + 1;
      
      FloatArraySequence childrenRotationFunc = new FloatArraySequence();
      {
      int yShift;
      int smartRProp = Sequences.size(children)-1;
      
      
      int xShift;
      int targetZIndex;
      float r;
      
      for (int i = 0; i <= smartRProp; i++) {
          
            StockItem childOfSomeSort = children.get(i);
            
            xShift = i;
            
            // yShift is the item's column; right-to-left mirrors it within nCol, so with nCol 3,
            // column 0 becomes 2.
            if (Util.objectToBoolean(get$(TileLayout.rtlVar)) == false) {
                yShift = i % colNum;
            } else
              yShift = nCol - i % colNum - 1;
            
            ///// Setup initial positioning of child item in basic layout
            int row = xShift / colNum;
            float horzPos = 0;
            // A row base of 0 centres the rows, so 3 rows of size 10 sit at -10, 0 and 10. Top
            // alignment starts at 0 and runs downward, and any other base puts the last row at 0.
            if (rowBase == 0) horzPos = row * rowSize - rowSize * (nRow-1)/2.0f;
            else if (rowBase == Placement.topAlign) horzPos = row * rowSize; //row*rowGap
            else horzPos = -(nRow - row - 1) * rowSize;
            float vertPos = 0;
            if (colBase == 0) vertPos = colSize * 0;
            else if (colBase == Placement.leftAlign) vertPos = colSize * 0;
            else vertPos = colSize * 0;
            if (null != childOfSomeSort) {
                childOfSomeSort.setScale(((Placement)(this)).scale); }
            
            // In right-to-left mode the z order follows the mirrored column within the row instead
            // of the plain index.
            if (Util.objectToBoolean(get$(TileLayout.rtlVar)) == false) { 
            targetZIndex = i;
            } else
            targetZIndex = row * colNum + yShift;
            
            if (null != childOfSomeSort) {
                childOfSomeSort.setZIndex(targetZIndex); }
            
            ///// Start of circular extension
            float offsetAngle = this.angle / (colNum - 1) * yShift - this.angle/2.0f;
            // This is the radius of the circle on which a chord of length nCol*colSize subtends
            // the angle: nCol 4, colSize 10 and angle 60 give 20/sin 30° = 40.
            double tempRadOfNewCirc =  nCol * this.colSize/2.0f / 
                    Math.sin(this.angle/2.0f/180.0f * Math.get$PI());
            // Find horz and vert distances from "corner" to center of std rectangular positioning
            // With no angle the arc is the straight row it bends, so the limit of both distances is used
            float horizDistFromCorner = this.angle == 0 ? horzPos : (float)(horzPos + (tempRadOfNewCirc - tempRadOfNewCirc * Math.cos(offsetAngle / 180.0f *
                        Math.get$PI())));
            // In the straight case, nCol 4 and colSize 10 put column 0 at -20 and column 3 at 20.
            // On the arc, R·sin(offset) gives the sideways position and R(1 - cos(offset)) how far
            // the outer columns drop.
            float vertDistFromCorner = this.angle == 0 ? nCol * this.colSize * (yShift / (colNum - 1.0f) - 0.5f) : (float)(tempRadOfNewCirc * Math.sin(offsetAngle / 180.0f *
                        Math.get$PI()));
            // rotate decides how the two distances map to the screen axes. 0 keeps them as they
            // are, rot90 swaps them and flips the sideways sign, rot180 negates both, and any
            // other value swaps them and negates the depth. The base rotation is set to match.
            if (((Placement)(this)).rotate == 0) {
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosX(((Placement)(this)).baseX + vertDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosY(((Placement)(this)).baseY + horizDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setRotation(0);}
            } else if (((Placement)(this)).rotate == Placement.rot90) {
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosX(((Placement)(this)).baseX + horizDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosY(((Placement)(this)).baseY - vertDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setRotation(-90.0f); }
            } else if (((Placement)(this)).rotate == Placement.rot180) {
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosX(((Placement)(this)).baseX - vertDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosY(((Placement)(this)).baseY - horizDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setRotation(180.0f); }
            } else {
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosX(((Placement)(this)).baseX - horizDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setPosY(((Placement)(this)).baseY + vertDistFromCorner); }
              if (null != childOfSomeSort) {
                  childOfSomeSort.setRotation(90.0f); }
            }
            
            r = (childOfSomeSort != null) ? childOfSomeSort.getRotation() : 0.0f;
            // The arc tilt is added on top of the base rotation just set, and the value
            // setRotation returns is collected. A null child adds 0, so there is still one entry
            // per child.
            childrenRotationFunc.add((childOfSomeSort!= null) ? childOfSomeSort.setRotation(r + offsetAngle) : 0.0f);
        }
      }
      // The result holds each child's final rotation in index order.
      return childrenRotationFunc; 
    }

}
