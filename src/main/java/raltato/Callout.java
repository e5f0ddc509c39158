/*
 * Draws a callout shape: a rounded box with a pointed tab, filled with a vertical gradient and
 * carrying a centred 20-point label, inside a JavaFX Group that starts invisible with opacity 0.
 * Each geometry setter stores its value and sends a two-phase invalidation to dependents. When the
 * value changes, it also calls rebuildPath, which lays out up to twelve path elements around (0,0)
 * with the tab pointing down, rotates them for tabLocation and shifts them by the origin. The
 * label never reads the fields directly: five cached mirror slots copy originX, originY, text,
 * width and height, and TextNode and TextLayoutInfo register on those slots in initVars$ and
 * re-read them lazily after each invalidation. The runtime reaches every attribute through
 * numbered slots counted back from offsetBase, which the constructor sets; applyDefaults$ then
 * builds the path and label, and userInit$ expects both to exist when it adds them to the group.
 */
package raltato;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.geometry.HPos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

/**
 * The group's children are the gradient-filled path and the label. count$ reports Group's slot
 * count plus the 18 slots declared here, numbered offsetBase-18 (path) up to offsetBase-1
 * (boundHeight), and every switch in get$, set$, invalidate$, varChangeBits$ and applyDefaults$
 * subtracts offsetBase to pick one of them.
 */
@Public
public final class Callout extends javafx.scene.Group implements com.sun.javafx.runtime.FXObject {
    /**
     * Stays -1 until initVarOffsets first runs; afterwards it is one past the last slot of this
     * class, so subtracting it from a slot number gives the negative case labels used throughout.
     */
    private static int offsetBase = -1;
    /**
     * textOffset to boundHeightOffset hold absolute slot numbers offsetBase-16 through
     * offsetBase-1, and notifyDependents$ is always called with one of them; path and textNode, at
     * offsetBase-18 and -17, have no named offset.
     */
    private static int textOffset;
    public static int anglePositionOffset;
    public static int arcOffset;
    public static int heightOffset;
    public static int widthOffset;
    public static int originXOffset;
    public static int originYOffset;
    public static int tabHeightOffset;
    public static int tabWidthOffset;
    public static int tabLocationOffset;
    public static int tabDisplacementOffset;
    /**
     * The five mirror offsets are public because TextNode and TextLayoutInfo pass them to
     * FXBase.addDependent$ to be told when the mirrored values change.
     */
    public static int boundLayoutXOffset;
    public static int boundLayoutYOffset;
    public static int boundTextOffset;
    public static int boundWidthOffset;
    public static int boundHeightOffset;

    // Slot of the first script function of this class
    private static int functionOffsetBase = -1;

    // Init map for the text label, filled in when TextNode is first loaded
    static short[] $labelInitMap$;
    
    /**
     * Fills the offsets once, from Group.VCNT$(). For example, if Group had 40 slots, offsetBase
     * becomes 58, textOffset 42 and boundHeightOffset 57, and path and textNode sit at 40 and 41.
     * Later calls only return the stored base.
     */
    public static int initVarOffsets()
    {
        if (offsetBase == -1)
        {
            // Eighteen slots are added after Group's own, in the same order as the negative case
            // labels -18 to -1.
            int $objOffsetCount = javafx.scene.Group.VCNT$() + 18;
            offsetBase = $objOffsetCount;
            
            textOffset = $objOffsetCount - 16;
            anglePositionOffset = $objOffsetCount - 15;
            arcOffset = $objOffsetCount - 14;
            heightOffset = $objOffsetCount - 13;
            widthOffset = $objOffsetCount - 12;
            originXOffset = $objOffsetCount - 11;
            originYOffset = $objOffsetCount - 10;
            tabHeightOffset = $objOffsetCount - 9;
            tabWidthOffset = $objOffsetCount - 8;
            tabLocationOffset = $objOffsetCount - 7;
            tabDisplacementOffset = $objOffsetCount - 6;
            boundLayoutXOffset = $objOffsetCount - 5;
            boundLayoutYOffset = $objOffsetCount - 4;
            boundTextOffset = $objOffsetCount - 3;
            boundWidthOffset = $objOffsetCount - 2;
            boundHeightOffset = $objOffsetCount - 1;
        }
        return offsetBase;
    }
    /**
     * Delegating to initVarOffsets keeps the slot count and the offsets tied to one single
     * computation.
     */
    @Override
    public final int count$() {
        return initVarOffsets();
    }
    
    
    // ATTRIBUTE: text
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("text")
    private java.lang.String text = "";
    
    /**
     * Starts at 1, so its low three bits, which every invalidate guard compares with the phase,
     * begin as 1, like the float attributes that start at 65; bit 16 is clear, which forces the
     * first set$text through.
     */
    private short textFlags = (short)1;
    /**
     * Stores the label text without rebuilding the path, since text reaches the label only through
     * boundText, which invalidateText invalidates alongside the text slot itself.
     */
    private java.lang.String set$text(final java.lang.String $value)
    {
        // restrictSet$ is consulted only when bit 512 is present in the flag word; the starting
        // value 1 lacks it.
        if ((textFlags & 512) != 0) {
            restrictSet$(textFlags);
        }
        java.lang.String $old$text = text;
        // The flags are saved before bits 8 and 16 are ORed in, so the test below sees whether bit
        // 16 had already been set by an earlier call.
        short $flags$text = textFlags;
        textFlags |= 24;
        // Passes either when the string differs by Checks.equals or on the first call, where bit
        // 16 was still clear; setting "" first still runs both invalidation phases even though the
        // field already holds "".
        if ((!Checks.equals($old$text, $value)) || (($flags$text & 16) == 0))
        {
            // The field changes between two invalidation phases, 97 before the assignment and 94
            // after it, which dependents receive as 65 and 92 once bits 34 are masked off in
            // invalidateText.
            invalidateText(97);
            text = $value;
            invalidateText(94);
        }
        // Putting the low three bits back to 1 re-arms the guard in invalidateText: 1 & 97 is 1,
        // so the next change can pass phase 97 again.
        textFlags = (short)((textFlags & ~7 | 1));
        return this.text;
    }
    /**
     * Runs only when every low bit currently set is also set in phase, then stores phase >> 4 as
     * the new low bits. Trace from low bits 1: phase 97 passes (1 & 97 = 1) and leaves 6; phase 94
     * passes (6 & 94 = 6) and leaves 5. A second 97 while 6 is stored fails (6 & 97 = 0), so
     * repeated first-phase calls are dropped until the second phase.
     */
    private void invalidateText(final int phase)
    {
        if (((textFlags & 7 ) & phase) == (textFlags & 7)) {
            textFlags = (short)((textFlags & ~7 | phase >> 4));
            // Masking 34 turns 97 into 65 and 94 into 92 before the phase goes to dependents
            // registered on textOffset.
            notifyDependents$(textOffset, phase & ~34);
            // Passing the same masked phase on to boundText lets the label's text slot, which
            // depends on boundTextOffset, learn of the change.
            invalidateBoundText(phase & ~34);
        }
    }
    
    /**
     * Built once in applyDefaults$ case -18; rebuildPath replaces its elements rather than the
     * Path itself, and attaches nothing while the field is still null.
     */
    @Def
    @ScriptPrivate
    @SourceName("path")
    private javafx.scene.shape.Path path;
    /**
     * Touched only through varChangeBits$ slot -18; it starts at 513 like textNodeFlags.
     */
    private short pathFlags = (short)513;
    
    
    // ATTRIBUTE: textNode
    @Def
    @ScriptPrivate
    @SourceName("textNode")
    private Label textNode;
    /**
     * Like pathFlags, read and written only by varChangeBits$, here slot -17; the label itself is
     * assigned in applyDefaults$ case -17.
     */
    private short textNodeFlags = (short)513;
    
    
    /**
     * Gives the static constants an instance that the runtime can address by slot: get$,
     * invalidate$, applyDefaults$ and varChangeBits$ map slots -7 to -1 onto Callout's static
     * getters, invalidators, setters and flag words. Callout's static block creates the single
     * instance stored in constants.
     */
    @Static
    @Public
    public static final class CalloutConstants extends com.sun.javafx.runtime.FXBase implements com.sun.javafx.runtime.FXObject {
        /**
         * Computed once as Group.VCNT$() + 7, so the seven constant slots take the numbers just
         * below it.
         */
        private static int constantsOffsetBase = -1;
        private static int computeOffsetBase()
        {
            // The base is computed the first time either the constructor or count$ asks for it,
            // and reused afterwards.
            if (constantsOffsetBase == -1) {
                int $objOffsetCount = javafx.scene.Group.VCNT$();
                constantsOffsetBase = $objOffsetCount + 7;
            }
            return constantsOffsetBase;
        }
        public final int count$() {
            return computeOffsetBase();
        }
        
        
        // ATTRIBUTE: none
        public static short noneFlags = (short)1;
        
        // ATTRIBUTE: angleAtEnd
        public static short angleAtEndFlags = (short)1;
        
        // ATTRIBUTE: reservedOne
        public static short reservedOneFlags = (short)1;
        
        // ATTRIBUTE: reservedTwo
        public static short reservedTwoFlags = (short)1;
        
        // ATTRIBUTE: tabAtLeft
        public static short tabAtLeftFlags = (short)1;
        
        // ATTRIBUTE: tabAtRight
        public static short tabAtRightFlags = (short)1;
        
        // ATTRIBUTE: tabAtTop
        public static short tabAtTopFlags = (short)1;
        
        
        /**
         * Reading a constant by slot calls its static getter; reservedOne and reservedTwo have no
         * field and always read 0.
         */
        @Override
        public final java.lang.Object get$(final int $ref){
            switch($ref - constantsOffsetBase){
                // Cases -7 to -1 are none, angleAtEnd, reservedOne, reservedTwo, tabAtLeft,
                // tabAtRight and tabAtTop, the same order used by invalidate$, applyDefaults$ and
                // varChangeBits$.
                case -7:  return (java.lang.Object) ((java.lang.Object) Callout.getNone());
                case -6:  return (java.lang.Object) ((java.lang.Object) Callout.getAngleAtEnd());
                case -5:  return (java.lang.Object) ((java.lang.Object) Callout.getReservedOne());
                case -4:  return (java.lang.Object) ((java.lang.Object) Callout.getReservedTwo());
                case -3:  return (java.lang.Object) ((java.lang.Object) Callout.getTabAtLeft());
                case -2:  return (java.lang.Object) ((java.lang.Object) Callout.getTabAtRight());
                case -1:  return (java.lang.Object) ((java.lang.Object) Callout.getTabAtTop());
            }
            return super.get$($ref);    }
        
        /**
         * The static invalidators only move flag bits; unlike the instance attributes, none of
         * them calls notifyDependents$.
         */
        @Override
        public final void invalidate$(final int $ref, final int $size, final int $startPos, final int $endPos , final int $phase)
        {
            switch($ref - constantsOffsetBase){
                case -7: Callout.invalidateNone($phase); break;
                case -6: Callout.invalidateAngleAtEnd($phase); break;
                case -5: Callout.invalidateReservedOne($phase); break;
                case -4: Callout.invalidateReservedTwo($phase); break;
                case -3: Callout.invalidateTabAtLeft($phase); break;
                case -2: Callout.invalidateTabAtRight($phase); break;
                case -1: Callout.invalidateTabAtTop($phase); break;
                default: super.invalidate$($ref, $size, $startPos, $endPos, $phase); break;
            }
        }
        
        
        
        /**
         * This is where the constants get their values: setNone writes -1, setAngleAtEnd 1,
         * setTabAtRight 1, setTabAtTop 2 and setTabAtLeft 3. Until these run, the static ints hold
         * Java's default 0. Slots outside -7..-1 go to the inherited applyDefaults$.
         */
        @Override
        public final void applyDefaults$(int varNum)
        {
            // Nothing is applied unless varTestBits$ returns true for masks 56 and 8 on the
            // requested slot.
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum - constantsOffsetBase) {
                    case -7:
                        Callout.setNone();
                        break;
                    case -6:
                        Callout.setAngleAtEnd();
                        break;
                    case -5:
                        Callout.setReservedOne();
                        break;
                    case -4:
                        Callout.setReservedTwo();
                        break;
                    case -3:
                        Callout.setTabAtLeft();
                        break;
                    case -2:
                        Callout.setTabAtRight();
                        break;
                    case -1:
                        Callout.setTabAtTop();
                        break;
                    default:
                        super.applyDefaults$(varNum);
                }
            }
        }
        /**
         * Clears onBits in the chosen static word, ORs in newBits and returns the result; for
         * example, noneFlags 1 with onBits 7 and newBits 4 becomes 4.
         */
        @Override
        public final int varChangeBits$(final int varNum, final int onBits, final int newBits) {
            switch (varNum - constantsOffsetBase) {
                case -7:
                    return Callout.constants.noneFlags = (short)(Callout.constants.noneFlags & ~onBits | newBits);
                case -6:
                    return Callout.constants.angleAtEndFlags = (short)(Callout.constants.angleAtEndFlags & ~onBits | newBits);
                case -5:
                    return Callout.constants.reservedOneFlags = (short)(Callout.constants.reservedOneFlags & ~onBits | newBits);
                case -4:
                    return Callout.constants.reservedTwoFlags = (short)(Callout.constants.reservedTwoFlags & ~onBits | newBits);
                case -3:
                    return Callout.constants.tabAtLeftFlags = (short)(Callout.constants.tabAtLeftFlags & ~onBits | newBits);
                case -2:
                    return Callout.constants.tabAtRightFlags = (short)(Callout.constants.tabAtRightFlags & ~onBits | newBits);
                case -1:
                    return Callout.constants.tabAtTopFlags = (short)(Callout.constants.tabAtTopFlags & ~onBits | newBits);
                default:
                    return super.varChangeBits$(varNum, onBits, newBits);
            }
        }
        
        /**
         * computeOffsetBase runs right after super(false), so the slot numbers exist before the
         * static block calls initialize$ and applyDefaults$ on this instance.
         */
        public CalloutConstants() {
            super(false);
            
            computeOffsetBase();
        }
    }
    ///////////////////////
    
    // ATTRIBUTE: anglePosition
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("anglePosition")
    private float anglePosition;
    /**
     * Like every float attribute here, starts at 65: low bits 1 for the invalidation guard, and
     * bit 16 clear so the first set always runs.
     */
    private short anglePositionFlags = (short)65;
    /**
     * Sets how the tab tip lines up with the tab base: rebuildPath compares it with ANGLE_AT_END
     * and NONE and treats any other value as a third case. It follows the same two-phase pattern
     * as set$text, then rebuilds the path.
     */
    public final float set$anglePosition(final float $value)
    {
        if ((anglePositionFlags & 512) != 0) {
            restrictSet$(anglePositionFlags);
        }
        float $old$anglePosition = anglePosition;
        short $flags$anglePosition = anglePositionFlags;
        anglePositionFlags |= 24;
        // A plain float != comparison, so setting 50.0f over 50.0f after the first call skips both
        // phases and the rebuild.
        if (($old$anglePosition != $value) || (($flags$anglePosition & 16) == 0))
        {
            invalidateAnglePosition(97);
            anglePosition = $value;
            invalidateAnglePosition(94);
            // rebuildPath reads every geometry field, so it has to come after the assignment; it
            // runs only when the value changed or on the first set.
            rebuildPath();
        }
        anglePositionFlags = (short)((anglePositionFlags & ~7 | 1));
        return this.anglePosition;
    }
    /**
     * anglePosition has no mirror slot, so only its own dependents are told; the path is rebuilt
     * by the setter, not by this invalidation.
     */
    private void invalidateAnglePosition(final int phase)
    {
        if (((anglePositionFlags & 7 ) & phase) == (anglePositionFlags & 7)) {
            anglePositionFlags = (short)((anglePositionFlags & ~7 | phase >> 4));
            notifyDependents$(anglePositionOffset, phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: arc
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("arc")
    private float arc;
    private short arcFlags = (short)65;
    /**
     * arc is the corner diameter: rebuildPath halves it into the radius r, so arc 10 gives r 5,
     * and any arc not above 0 produces no ArcTo elements at all.
     */
    public final float set$arc(final float $value)
    {
        if ((arcFlags & 512) != 0) {
            restrictSet$(arcFlags);
        }
        float $old$arc = arc;
        short $flags$arc = arcFlags;
        arcFlags |= 24;
        if (($old$arc != $value) || (($flags$arc & 16) == 0))
        {
            invalidateArc(97);
            arc = $value;
            invalidateArc(94);
            rebuildPath();
        }
        arcFlags = (short)((arcFlags & ~7 | 1));
        return this.arc;
    }
    private void invalidateArc(final int phase)
    {
        if (((arcFlags & 7 ) & phase) == (arcFlags & 7)) {
            arcFlags = (short)((arcFlags & ~7 | phase >> 4));
            notifyDependents$(arcOffset, phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: height
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("height")
    private float bubbleHeight;
    private short bubbleHeightFlags = (short)65;
    /**
     * Sets the box's vertical size (script name height). Besides rebuilding the path, its
     * invalidation also reaches boundHeight, which TextLayoutInfo's height reads.
     */
    public final float set$bubbleHeight(final float $value)
    {
        if ((bubbleHeightFlags & 512) != 0) {
            restrictSet$(bubbleHeightFlags);
        }
        float $old$bubbleHeight = bubbleHeight;
        short $flags$bubbleHeight = bubbleHeightFlags;
        bubbleHeightFlags |= 24;
        if (($old$bubbleHeight != $value) || (($flags$bubbleHeight & 16) == 0))
        {
            invalidateBubbleHeight(97);
            bubbleHeight = $value;
            invalidateBubbleHeight(94);
            rebuildPath();
        }
        bubbleHeightFlags = (short)((bubbleHeightFlags & ~7 | 1));
        return this.bubbleHeight;
    }
    private void invalidateBubbleHeight(final int phase)
    {
        if (((bubbleHeightFlags & 7 ) & phase) == (bubbleHeightFlags & 7)) {
            bubbleHeightFlags = (short)((bubbleHeightFlags & ~7 | phase >> 4));
            notifyDependents$(heightOffset, phase & ~34);
            // Chaining to invalidateBoundHeight is what lets the label's layout height follow this
            // attribute.
            invalidateBoundHeight(phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: width
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("width")
    private float bubbleWidth;
    private short bubbleWidthFlags = (short)65;
    /**
     * Sets the box's horizontal size (script name width); its invalidation is chained to
     * boundWidth for TextLayoutInfo.
     */
    public final float set$bubbleWidth(final float $value)
    {
        if ((bubbleWidthFlags & 512) != 0) {
            restrictSet$(bubbleWidthFlags);
        }
        float $old$bubbleWidth = bubbleWidth;
        short $flags$bubbleWidth = bubbleWidthFlags;
        bubbleWidthFlags |= 24;
        if (($old$bubbleWidth != $value) || (($flags$bubbleWidth & 16) == 0))
        {
            invalidateBubbleWidth(97);
            bubbleWidth = $value;
            invalidateBubbleWidth(94);
            rebuildPath();
        }
        bubbleWidthFlags = (short)((bubbleWidthFlags & ~7 | 1));
        return this.bubbleWidth;
    }
    private void invalidateBubbleWidth(final int phase)
    {
        if (((bubbleWidthFlags & 7 ) & phase) == (bubbleWidthFlags & 7)) {
            bubbleWidthFlags = (short)((bubbleWidthFlags & ~7 | phase >> 4));
            notifyDependents$(widthOffset, phase & ~34);
            invalidateBoundWidth(phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: x
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("x")
    private float originX;
    private short originXFlags = (short)65;
    /**
     * Sets the left edge of the box: after rotation, rebuildPath adds originX plus the horizontal
     * half size to every element, so with default sizes x 0 puts the box between 0 and 50.
     */
    public final float set$originX(final float $value)
    {
        if ((originXFlags & 512) != 0) {
            restrictSet$(originXFlags);
        }
        float $old$originX = originX;
        short $flags$originX = originXFlags;
        originXFlags |= 24;
        if (($old$originX != $value) || (($flags$originX & 16) == 0))
        {
            invalidateOriginX(97);
            originX = $value;
            invalidateOriginX(94);
            rebuildPath();
        }
        originXFlags = (short)((originXFlags & ~7 | 1));
        return this.originX;
    }
    private void invalidateOriginX(final int phase)
    {
        if (((originXFlags & 7 ) & phase) == (originXFlags & 7)) {
            originXFlags = (short)((originXFlags & ~7 | phase >> 4));
            notifyDependents$(originXOffset, phase & ~34);
            // boundLayoutX mirrors originX, so the label's layoutX moves with the box.
            invalidateBoundLayoutX(phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: y
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("y")
    private float originY;
    private short originYFlags = (short)65;
    /**
     * Top edge of the box, applied the same way in the final translation; boundLayoutY mirrors it
     * for the label's layoutY.
     */
    public final float set$originY(final float $value)
    {
        if ((originYFlags & 512) != 0) {
            restrictSet$(originYFlags);
        }
        float $old$originY = originY;
        short $flags$originY = originYFlags;
        originYFlags |= 24;
        if (($old$originY != $value) || (($flags$originY & 16) == 0))
        {
            invalidateOriginY(97);
            originY = $value;
            invalidateOriginY(94);
            rebuildPath();
        }
        originYFlags = (short)((originYFlags & ~7 | 1));
        return this.originY;
    }
    private void invalidateOriginY(final int phase)
    {
        if (((originYFlags & 7 ) & phase) == (originYFlags & 7)) {
            originYFlags = (short)((originYFlags & ~7 | phase >> 4));
            notifyDependents$(originYOffset, phase & ~34);
            invalidateBoundLayoutY(phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: tabHeight
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("tabHeight")
    private float tabHeight;
    private short tabHeightFlags = (short)65;
    /**
     * Length of the tab beyond the edge: before rotation the tip sits at halfWidth + tabHeight,
     * which is 25 + 10 = 35 with the defaults.
     */
    public final float set$tabHeight(final float $value)
    {
        if ((tabHeightFlags & 512) != 0) {
            restrictSet$(tabHeightFlags);
        }
        float $old$tabHeight = tabHeight;
        short $flags$tabHeight = tabHeightFlags;
        tabHeightFlags |= 24;
        if (($old$tabHeight != $value) || (($flags$tabHeight & 16) == 0))
        {
            invalidateTabHeight(97);
            tabHeight = $value;
            invalidateTabHeight(94);
            rebuildPath();
        }
        tabHeightFlags = (short)((tabHeightFlags & ~7 | 1));
        return this.tabHeight;
    }
    private void invalidateTabHeight(final int phase)
    {
        if (((tabHeightFlags & 7 ) & phase) == (tabHeightFlags & 7)) {
            tabHeightFlags = (short)((tabHeightFlags & ~7 | phase >> 4));
            notifyDependents$(tabHeightOffset, phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: tabWidth
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("tabWidth")
    private float tabWidth;
    private short tabWidthFlags = (short)65;
    /**
     * Length of the tab's base along the edge; the base runs from px - tabWidth to px, so the
     * default 20 spans -10 to 10 when px is 10.
     */
    public final float set$tabWidth(final float $value)
    {
        if ((tabWidthFlags & 512) != 0) {
            restrictSet$(tabWidthFlags);
        }
        float $old$tabWidth = tabWidth;
        short $flags$tabWidth = tabWidthFlags;
        tabWidthFlags |= 24;
        if (($old$tabWidth != $value) || (($flags$tabWidth & 16) == 0))
        {
            invalidateTabWidth(97);
            tabWidth = $value;
            invalidateTabWidth(94);
            rebuildPath();
        }
        tabWidthFlags = (short)((tabWidthFlags & ~7 | 1));
        return this.tabWidth;
    }
    private void invalidateTabWidth(final int phase)
    {
        if (((tabWidthFlags & 7 ) & phase) == (tabWidthFlags & 7)) {
            tabWidthFlags = (short)((tabWidthFlags & ~7 | phase >> 4));
            notifyDependents$(tabWidthOffset, phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: tabLocation
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("tabLocation")
    private float tabLocation;
    private short tabLocationFlags = (short)65;
    /**
     * Chooses the edge that carries the tab; rebuildPath recognises 0 (no rotation, tab below),
     * TAB_AT_RIGHT (270°), TAB_AT_TOP (180°) and TAB_AT_LEFT (90°).
     */
    public final float set$tabLocation(final float $value)
    {
        if ((tabLocationFlags & 512) != 0) {
            restrictSet$(tabLocationFlags);
        }
        float $old$tabLocation = tabLocation;
        short $flags$tabLocation = tabLocationFlags;
        tabLocationFlags |= 24;
        if (($old$tabLocation != $value) || (($flags$tabLocation & 16) == 0))
        {
            invalidateTabLocation(97);
            tabLocation = $value;
            invalidateTabLocation(94);
            rebuildPath();
        }
        tabLocationFlags = (short)((tabLocationFlags & ~7 | 1));
        return this.tabLocation;
    }
    private void invalidateTabLocation(final int phase)
    {
        if (((tabLocationFlags & 7 ) & phase) == (tabLocationFlags & 7)) {
            tabLocationFlags = (short)((tabLocationFlags & ~7 | phase >> 4));
            notifyDependents$(tabLocationOffset, phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: tabDisplacement
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("tabDisplacement")
    private float tabDisplacement;
    private short tabDisplacementFlags = (short)65;
    /**
     * Slides the tab along its edge as a fraction d: px = h2 - (2·h2 - tabWidth)·(1 - d). With h2
     * 25 and tabWidth 20, d 0 gives px -5 (base from -25 to -5), d 0.5 gives 10 (centred) and d 1
     * gives 25 (base against the right end).
     */
    public final float set$tabDisplacement(final float $value)
    {
        if ((tabDisplacementFlags & 512) != 0) {
            restrictSet$(tabDisplacementFlags);
        }
        float $old$tabDisplacement = tabDisplacement;
        short $flags$tabDisplacement = tabDisplacementFlags;
        tabDisplacementFlags |= 24;
        if (($old$tabDisplacement != $value) || (($flags$tabDisplacement & 16) == 0))
        {
            invalidateTabDisplacement(97);
            tabDisplacement = $value;
            invalidateTabDisplacement(94);
            rebuildPath();
        }
        tabDisplacementFlags = (short)((tabDisplacementFlags & ~7 | 1));
        return this.tabDisplacement;
    }
    private void invalidateTabDisplacement(final int phase)
    {
        if (((tabDisplacementFlags & 7 ) & phase) == (tabDisplacementFlags & 7)) {
            tabDisplacementFlags = (short)((tabDisplacementFlags & ~7 | phase >> 4));
            notifyDependents$(tabDisplacementOffset, phase & ~34);
        }
    }
    
    
    // ATTRIBUTE: $layoutX$ol$8
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("$layoutX$ol$8")
    private float boundLayoutX;
    /**
     * Starts at 781, which has bits 256 and 4 set, so the first read recomputes; its low bits are
     * 5, and bit 8 is set but bit 16 is clear.
     */
    private short boundLayoutXFlags = 781;
    /**
     * Returns originX through a cache. With bits 8 and 16 both clear, it only marks bit 1024 and
     * returns the stored value; with bits 256 and 4 both set, it copies originX. Trace from 781:
     * the copy is stored and the flags become 793, whose low bits are 1, so later reads return the
     * cache until invalidateBoundLayoutX stores low bits 5 again.
     */
    public final float getBoundLayoutX()
    {
        if ((boundLayoutXFlags & 24) == 0) {
            boundLayoutXFlags |= 1024;
            
        }
        else if((boundLayoutXFlags & 260) == 260)
        {
            short boundLayoutXFlags$old = boundLayoutXFlags;
            // Bits 8 and 16 are cleared while the value is read; the flags saved above are put
            // back if the result is not kept.
            boundLayoutXFlags &= ~24;
            
            float boundLayoutX$value = originX;
            
            boundLayoutXFlags |= 512;
            // When the low bits show 4 without 1, as low bits 6 do during a first-phase
            // invalidation, the fresh value is returned but not cached, and the old flags are
            // restored, so a later read computes again.
            if ((boundLayoutXFlags & 5) == 4) {
                boundLayoutXFlags = (short)(boundLayoutXFlags$old);
                return boundLayoutX$value;
            }
            // ORing in 25 sets bits 16 and 8 and low bits 1, which clears bit 4 and sends the next
            // read down the cached branch.
            boundLayoutXFlags = (short)((boundLayoutXFlags & ~7 | 25));
            boundLayoutX = boundLayoutX$value;
        }
        return boundLayoutX;
    }
    /**
     * Passes its phase on under the same low-bit guard as the attributes, so it does nothing until
     * the first read: low bits 5 against phase 65 give 5 & 65 = 1, not 5. After a read (low bits
     * 1), phase 65 leaves 4 and phase 92 leaves 5, which re-arms the recompute in getBoundLayoutX.
     */
    private void invalidateBoundLayoutX(final int phase)
    {
        if (((boundLayoutXFlags & 7 ) & phase) == (boundLayoutXFlags & 7)) {
            // In the second phase (bit 8 present, as in 92), the notice is dropped when originX's
            // own low bits show 4 without 1.
            if ((phase & 8) == 8) {
                if ((originXFlags & 5) == 4) {
                    return;
                }
            }
            boundLayoutXFlags = (short)((boundLayoutXFlags & ~7 | phase >> 4));
            notifyDependents$(boundLayoutXOffset, phase & ~34);
            
        }
    }
    
    
    // ATTRIBUTE: $layoutY$ol$9
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("$layoutY$ol$9")
    private float boundLayoutY;
    private short boundLayoutYFlags = 781;
    /**
     * Same caching as getBoundLayoutX, copying originY for the label's layoutY.
     */
    public final float getBoundLayoutY()
    {
        if ((boundLayoutYFlags & 24) == 0) {
            boundLayoutYFlags |= 1024;
            
        }
        else if((boundLayoutYFlags & 260) == 260)
        {
            short boundLayoutYFlags$old = boundLayoutYFlags;
            boundLayoutYFlags &= ~24;
            
            float boundLayoutY$value = originY;
            
            boundLayoutYFlags |= 512;
            if ((boundLayoutYFlags & 5) == 4) {
                boundLayoutYFlags = (short)(boundLayoutYFlags$old);
                return boundLayoutY$value;
            }
            boundLayoutYFlags = (short)((boundLayoutYFlags & ~7 | 25));
            boundLayoutY = boundLayoutY$value;
        }
        return boundLayoutY;
    }
    /**
     * The second-phase early return here checks originYFlags, the attribute this slot mirrors.
     */
    private void invalidateBoundLayoutY(final int phase)
    {
        if (((boundLayoutYFlags & 7 ) & phase) == (boundLayoutYFlags & 7)) {
            if ((phase & 8) == 8) {
                if ((originYFlags & 5) == 4) {
                    return;
                }
            }
            boundLayoutYFlags = (short)((boundLayoutYFlags & ~7 | phase >> 4));
            notifyDependents$(boundLayoutYOffset, phase & ~34);
            
        }
    }
    
    
    // ATTRIBUTE: $text$ol$10
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("$text$ol$10")
    private java.lang.String boundText = "";
    /**
     * Same start value, 781, as the other mirrors; the cached string begins as "" to match text.
     */
    private short boundTextFlags = 781;
    /**
     * Copies text for the label; TextNode falls back to "" if this read throws.
     */
    public final java.lang.String getBoundText()
    {
        if ((boundTextFlags & 24) == 0) {
            boundTextFlags |= 1024;
            
        }
        else if((boundTextFlags & 260) == 260)
        {
            short boundTextFlags$old = boundTextFlags;
            boundTextFlags &= ~24;
            
            java.lang.String boundText$value = text;
            
            boundTextFlags |= 512;
            if ((boundTextFlags & 5) == 4) {
                boundTextFlags = (short)(boundTextFlags$old);
                return boundText$value;
            }
            boundTextFlags = (short)((boundTextFlags & ~7 | 25));
            boundText = boundText$value;
        }
        return boundText;
    }
    /**
     * Chained from invalidateText with the masked phase; the second-phase check looks at
     * textFlags.
     */
    private void invalidateBoundText(final int phase)
    {
        if (((boundTextFlags & 7 ) & phase) == (boundTextFlags & 7)) {
            if ((phase & 8) == 8) {
                if ((textFlags & 5) == 4) {
                    return;
                }
            }
            boundTextFlags = (short)((boundTextFlags & ~7 | phase >> 4));
            notifyDependents$(boundTextOffset, phase & ~34);
            
        }
    }
    
    
    // ATTRIBUTE: $width$ol$6
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("$width$ol$6")
    private float boundWidth;
    private short boundWidthFlags = 781;
    /**
     * Copies bubbleWidth for TextLayoutInfo's width.
     */
    public final float getBoundWidth()
    {
        if ((boundWidthFlags & 24) == 0) {
            boundWidthFlags |= 1024;
            
        }
        else if((boundWidthFlags & 260) == 260)
        {
            short boundWidthFlags$old = boundWidthFlags;
            boundWidthFlags &= ~24;
            
            float boundWidth$value = bubbleWidth;
            
            boundWidthFlags |= 512;
            if ((boundWidthFlags & 5) == 4) {
                boundWidthFlags = (short)(boundWidthFlags$old);
                return boundWidth$value;
            }
            boundWidthFlags = (short)((boundWidthFlags & ~7 | 25));
            boundWidth = boundWidth$value;
        }
        return boundWidth;
    }
    /**
     * Reached from invalidateBubbleWidth; the second-phase early return checks bubbleWidthFlags.
     */
    private void invalidateBoundWidth(final int phase)
    {
        if (((boundWidthFlags & 7 ) & phase) == (boundWidthFlags & 7)) {
            if ((phase & 8) == 8) {
                if ((bubbleWidthFlags & 5) == 4) {
                    return;
                }
            }
            boundWidthFlags = (short)((boundWidthFlags & ~7 | phase >> 4));
            notifyDependents$(boundWidthOffset, phase & ~34);
            
        }
    }
    
    
    // ATTRIBUTE: $height$ol$7
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("$height$ol$7")
    private float boundHeight;
    private short boundHeightFlags = 781;
    /**
     * Copies bubbleHeight for TextLayoutInfo's height.
     */
    public final float getBoundHeight()
    {
        if ((boundHeightFlags & 24) == 0) {
            boundHeightFlags |= 1024;
            
        }
        else if((boundHeightFlags & 260) == 260)
        {
            short boundHeightFlags$old = boundHeightFlags;
            boundHeightFlags &= ~24;
            
            float boundHeight$value = bubbleHeight;
            
            boundHeightFlags |= 512;
            if ((boundHeightFlags & 5) == 4) {
                boundHeightFlags = (short)(boundHeightFlags$old);
                return boundHeight$value;
            }
            boundHeightFlags = (short)((boundHeightFlags & ~7 | 25));
            boundHeight = boundHeight$value;
        }
        return boundHeight;
    }
    /**
     * Reached from invalidateBubbleHeight; it checks bubbleHeightFlags in the second phase.
     */
    private void invalidateBoundHeight(final int phase)
    {
        if (((boundHeightFlags & 7 ) & phase) == (boundHeightFlags & 7)) {
            if ((phase & 8) == 8) {
                if ((bubbleHeightFlags & 5) == 4) {
                    return;
                }
            }
            boundHeightFlags = (short)((boundHeightFlags & ~7 | phase >> 4));
            notifyDependents$(boundHeightOffset, phase & ~34);
            
        }
    }
    
    
    /**
     * Gives each slot its starting value: -18 builds the filled Path, -17 builds the label, and
     * -15 to -6 set the geometry defaults. Several of these cases call setters that run
     * rebuildPath, which leaves the new elements unattached while path is still null.
     */
    @Override
    public final void applyDefaults$(int varNum)
    {
        // Nothing is applied unless varTestBits$ returns true for masks 56 and 8 on the requested
        // slot.
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - offsetBase) {
                case -18:
                {
                    // The Path and its gradient are fully configured before being stored in path,
                    // so the field never refers to a half-built Path.
                    Path newPath = new Path(true);
                    newPath.initVars$();
                    LinearGradient gradient = new LinearGradient(true);
                    gradient.initVars$();
                    // Holds the two stops, top then bottom, in the order they are added below.
                    ObjectArraySequence<Stop> stops = new ObjectArraySequence<Stop>(2, TypeInfo.<Stop>getTypeInfo());
                    
                    Stop topStop = new Stop(true);
                    topStop.initVars$();
                    // Bit 8 is put on the offset and color slots before the init loop, which then
                    // gives exactly those two slots explicit values.
                    topStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                    topStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                    int $count$ = topStop.count$();
                    // The map is indexed by slot; case 1 pairs with table entry 0 (offset) and
                    // case 2 with entry 1 (color), as built in getStopInitMap.
                    short $init$map$[] = getStopInitMap();
                    // Walks every Stop slot: each one gets bit 8 ORed in, then either its mapped
                    // value or its own default, before complete$ finishes the object.
                    for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
                    {
                        topStop.varChangeBits$($i$, 0, 8);
                        switch($init$map$[$i$])
                        {
                            case 1:
                                topStop.set$offset(0.0f);
                                break;
                            case 2:
                                // The ramp runs from a light warm grey at offset 0 to a darker
                                // grey at offset 1.
                                topStop.set$color(Color.rgb(245, 240, 230));
                                break;
                            default:
                                topStop.applyDefaults$($i$);
                                break;
                        }
                    }
                    topStop.complete$();
                    stops.add(topStop);
                    
                    // Built exactly like the top stop, differing only in offset 1.0 and the darker
                    // colour.
                    Stop bottomStop = new Stop(true);
                    bottomStop.initVars$();
                    bottomStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                    bottomStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                    $count$ = bottomStop.count$();
                    $init$map$ = getStopInitMap();
                    for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
                    {
                        bottomStop.varChangeBits$($i$, 0, 8);
                        switch($init$map$[$i$])
                        {
                            case 1:
                                bottomStop.set$offset(1.0f);
                                break;
                            case 2:
                                bottomStop.set$color(Color.rgb(200, 195, 190));
                                break;
                            default:
                                bottomStop.applyDefaults$($i$);
                                break;
                        }
                    }
                    bottomStop.complete$();
                    stops.add(bottomStop);
                    
                    gradient.varChangeBits$(LinearGradient.VOFF$startX, -1, 8);
                    gradient.varChangeBits$(LinearGradient.VOFF$startY, -1, 8);
                    gradient.varChangeBits$(LinearGradient.VOFF$endX, -1, 8);
                    gradient.varChangeBits$(LinearGradient.VOFF$endY, -1, 8);
                    gradient.varChangeBits$(LinearGradient.VOFF$proportional, -1, 8);
                    // The stops slot gets 136 instead of 8, which is the same bit 8 plus bit 128.
                    gradient.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                    $count$ = gradient.count$();
                    $init$map$ = getGradientInitMap();
                    for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
                    {
                        gradient.varChangeBits$($i$, 0, 8);
                        switch($init$map$[$i$])
                        {
                            case 1:
                                gradient.set$startX(0.0f);
                                break;
                            case 2:
                                gradient.set$startY(0.0f);
                                break;
                            case 3:
                                gradient.set$endX(0.0f);
                                break;
                            case 4:
                                // startY 0 and endY 100, with startX and endX both 0, make the
                                // ramp vertical; proportional false means the 100 is measured in
                                // path units, not as a fraction of the shape.
                                gradient.set$endY(100.0f);
                                break;
                            case 5:
                                gradient.set$proportional(false);
                                break;
                            case 6:
                                // The stop sequence assembled above becomes the gradient's stops
                                // through Sequences.set on its stops slot.
                                Sequences.set(gradient, LinearGradient.VOFF$stops, (Sequence) stops);
                                break;
                            default:
                                gradient.applyDefaults$($i$);
                                break;
                        }
                    }
                    gradient.complete$();
                    
                    // Only the fill slot is marked and given a value; every other Path slot takes
                    // its own default.
                    newPath.varChangeBits$(Shape.VOFF$fill, -1, 8);
                    $count$ = newPath.count$();
                    int fillOffset = Shape.VOFF$fill;
                    for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
                    {
                        newPath.varChangeBits$($i$, 0, 8);
                        if ($i$ == fillOffset) {
                            newPath.set$fill(gradient);
                        } else {
                            newPath.applyDefaults$($i$);
                        }
                    }
                    newPath.complete$();
                    // path is assigned only after complete$; rebuildPath calls made before this
                    // point find it null.
                    path = newPath;
                    return;
                }
                case -17:
                {
                    // Before the label exists, each mirror slot whose flags have bit 8 but not bit
                    // 16 gets its defaults applied, so the label's first reads of layoutX, layoutY
                    // and text have values to pull.
                    if ((boundLayoutXFlags & 24) == 8) {
                        applyDefaults$(boundLayoutXOffset);
                    }
                    if ((boundLayoutYFlags & 24) == 8) {
                        applyDefaults$(boundLayoutYOffset);
                    }
                    if ((boundTextFlags & 24) == 8) {
                        applyDefaults$(boundTextOffset);
                    }
                    // Creating the TextNode loads its class, whose static block fills
                    // $labelInitMap$; that is why the map can be read in the loop below without a
                    // null check.
                    TextNode label = new TextNode(this);
                    label.initVars$();
                    
                    Font font = new Font(true);
                    font.initVars$();
                    font.varChangeBits$(Font.VOFF$size, -1, 8);
                    int $count$ = font.count$();
                    int sizeOffset = Font.VOFF$size;
                    for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
                    {
                        font.varChangeBits$($i$, 0, 8);
                        if ($i$ == sizeOffset) {
                            // The label's font is 20 points; every other Font slot keeps its
                            // default.
                            font.set$size(20.0f);
                        } else {
                            font.applyDefaults$($i$);
                        }
                    }
                    font.complete$();
                    
                    // layoutInfo, font and hpos are marked before the loop; the init map gives
                    // them cases 1, 2 and 3 in that order.
                    label.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                    label.varChangeBits$(label.getVOFF$font(), -1, 8);
                    label.varChangeBits$(label.getVOFF$hpos(), -1, 8);
                    $count$ = label.count$();
                    short $init$map$[] = Callout.$labelInitMap$;
                    for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
                    {
                        label.varChangeBits$($i$, 0, 8);
                        switch($init$map$[$i$])
                        {
                            case 1:
                            {
                                // The width and height mirrors get the same treatment as the
                                // position mirrors above, here just before TextLayoutInfo is
                                // created, since it reads them.
                                if ((boundWidthFlags & 24) == 8) {
                                    applyDefaults$(boundWidthOffset);
                                }
                                if ((boundHeightFlags & 24) == 8) {
                                    applyDefaults$(boundHeightOffset);
                                }
                                // The layout info sizes the label like the box, through boundWidth
                                // and boundHeight; with HPos.CENTER below, the text is centred
                                // horizontally across that width.
                                TextLayoutInfo layoutInfo = new TextLayoutInfo(this);
                                layoutInfo.initVars$();
                                layoutInfo.applyDefaults$();
                                layoutInfo.complete$();
                                label.set$layoutInfo(layoutInfo);
                                break;
                            }
                            case 2:
                                label.set$font(font);
                                break;
                            case 3:
                                label.set$hpos(HPos.CENTER);
                                break;
                            default:
                                label.applyDefaults$($i$);
                                break;
                        }
                    }
                    label.complete$();
                    textNode = label;
                    return;
                }
                // NONE is -1 once the constants are set, so the default tip sits midway along the
                // tab base: offset = px - tabWidth/2.
                case -15:
                    set$anglePosition((float) NONE);
                    return;
                case -14:
                    // set$arc is bypassed: from 65, clearing bits 24 and setting 16 gives 81, so a
                    // later set$arc(0) no longer counts as a first call. The field keeps its
                    // current value, 0.0f unless set earlier, so the corners stay square, and
                    // onArcChanged rebuilds the path.
                    arcFlags = (short)(arcFlags & ~24 | 16);
                    onArcChanged();
                    return;
                // Height and width both default to 50, giving a 50 by 50 box.
                case -13:
                    set$bubbleHeight(50.0f);
                    return;
                case -12:
                    set$bubbleWidth(50.0f);
                    return;
                // originX and originY are handled like arc: their flags are changed in place, the
                // value is left at its current 0.0f, and the path is rebuilt.
                case -11:
                    originXFlags = (short)(originXFlags & ~24 | 16);
                    onOriginXChanged();
                    return;
                case -10:
                    originYFlags = (short)(originYFlags & ~24 | 16);
                    onOriginYChanged();
                    return;
                case -9:
                    set$tabHeight(10.0f);
                    return;
                case -8:
                    set$tabWidth(20.0f);
                    return;
                case -7:
                    // tabLocation 0 leaves the path unrotated, so the default tab points down;
                    // tabDisplacement 0.5 centres it along the bottom edge.
                    set$tabLocation(0.0f);
                    return;
                case -6:
                    set$tabDisplacement(0.5f);
                    return;
                // Includes text (-16) and the five mirror slots (-5 to -1), which have no case of
                // their own here.
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }
    
    /**
     * Function numbers are counted from functionOffsetBase, which the constructor sets from
     * Group.FCNT$(); number 0 relative to it is the hide function, and anything else goes to
     * Group.
     */
    @Override
    public final java.lang.Object invoke$(final int number, final java.lang.Object arg1, final java.lang.Object arg2, final java.lang.Object[] rargs)
    {
        switch (number - functionOffsetBase) {
            case 0:
                // The script's only function hides the callout
                set$visible(false);
                return null;
            default:
                return super.invoke$(number, arg1, arg2, rargs);
        }
    }
    
    /**
     * Reading a mirror slot through get$ goes through its getter, so it may recompute and cache;
     * the other slots return the field as stored.
     */
    @Override
    public final java.lang.Object get$(final int $ref){
        switch($ref - offsetBase){
            // Float attributes are boxed into Float objects here; set$ turns them back into floats
            // with Util.objectToFloat.
            case -16:  return (java.lang.Object) ((java.lang.Object) text);
            case -15:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) anglePosition));
            case -14:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) arc));
            case -13:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) bubbleHeight));
            case -12:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) bubbleWidth));
            case -11:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) originX));
            case -10:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) originY));
            case -9:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) tabHeight));
            case -8:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) tabWidth));
            case -7:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) tabLocation));
            case -6:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) tabDisplacement));
            case -5:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) getBoundLayoutX()));
            case -4:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) getBoundLayoutY()));
            case -3:  return (java.lang.Object) ((java.lang.Object) getBoundText());
            case -2:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) getBoundWidth()));
            case -1:  return (java.lang.Object) ((java.lang.Object) ((java.lang.Object) getBoundHeight()));
            // path and textNode come last in the switch but are slots -18 and -17, the two lowest
            // of this class.
            case -18:  return (java.lang.Object) path;
            case -17:  return (java.lang.Object) textNode;
        }
        return super.get$($ref);
    }
    
    /**
     * Attribute slots -16 to -6 go through their setters, so slot writes get the same invalidation
     * and path rebuild as direct calls.
     */
    @Override
    public final void set$(final int $ref, final java.lang.Object $value){
        switch($ref - offsetBase){
            case -16: set$text((java.lang.String) ((java.lang.String) $value)); break;
            case -15: set$anglePosition(Util.objectToFloat($value)); break;
            case -14: set$arc(Util.objectToFloat($value)); break;
            case -13: set$bubbleHeight(Util.objectToFloat($value)); break;
            case -12: set$bubbleWidth(Util.objectToFloat($value)); break;
            case -11: set$originX(Util.objectToFloat($value)); break;
            case -10: set$originY(Util.objectToFloat($value)); break;
            case -9: set$tabHeight(Util.objectToFloat($value)); break;
            case -8: set$tabWidth(Util.objectToFloat($value)); break;
            case -7: set$tabLocation(Util.objectToFloat($value)); break;
            case -6: set$tabDisplacement(Util.objectToFloat($value)); break;
            // Writing a mirror here only overwrites the cached field and leaves its flags as they
            // were; if bits 256 and 4 are still set, the next getter call replaces it from the
            // source attribute.
            case -5: { 
                boundLayoutX = Util.objectToFloat($value);
                break;
            }
            case -4: { 
                boundLayoutY = Util.objectToFloat($value);
                break;
            }
            case -3: { 
                boundText = ((java.lang.String) $value);
                break;
            }
            case -2: { 
                boundWidth = Util.objectToFloat($value);
                break;
            }
            case -1: { 
                boundHeight = Util.objectToFloat($value);
                break;
            }
            default:
                super.set$($ref, $value);    
                break;
        }
    }
    
    /**
     * Routes runtime invalidations to the per-attribute methods, so they get the same low-bit
     * guard and the same chaining to mirrors as the setters' own calls.
     */
    @Override
    public final void invalidate$(final int $ref, final int $size, final int $startPos, final int $endPos , final int $phase)
    {
        switch($ref - offsetBase){
            case -16: invalidateText($phase); break;
            case -15: invalidateAnglePosition($phase); break;
            case -14: invalidateArc($phase); break;
            case -13: invalidateBubbleHeight($phase); break;
            case -12: invalidateBubbleWidth($phase); break;
            case -11: invalidateOriginX($phase); break;
            case -10: invalidateOriginY($phase); break;
            case -9: invalidateTabHeight($phase); break;
            case -8: invalidateTabWidth($phase); break;
            case -7: invalidateTabLocation($phase); break;
            case -6: invalidateTabDisplacement($phase); break;
            case -5: invalidateBoundLayoutX($phase); break;
            case -4: invalidateBoundLayoutY($phase); break;
            case -3: invalidateBoundText($phase); break;
            case -2: invalidateBoundWidth($phase); break;
            case -1: invalidateBoundHeight($phase); break;
            default: super.invalidate$($ref, $size, $startPos, $endPos, $phase); break;
        }
    }
    
    /**
     * Covers all 18 slots, including path and textNode. The new word is the old one with onBits
     * cleared and newBits set; for example, textFlags 1 with onBits 0 and newBits 8 becomes 9.
     */
    @Override
    public final int varChangeBits$(final int varNum, final int onBits, final int newBits) {
        switch (varNum - offsetBase) {
            case -16:
                return textFlags = (short)(textFlags & ~onBits | newBits);
            case -15:
                return anglePositionFlags = (short)(anglePositionFlags & ~onBits | newBits);
            case -14:
                return arcFlags = (short)(arcFlags & ~onBits | newBits);
            case -13:
                return bubbleHeightFlags = (short)(bubbleHeightFlags & ~onBits | newBits);
            case -12:
                return bubbleWidthFlags = (short)(bubbleWidthFlags & ~onBits | newBits);
            case -11:
                return originXFlags = (short)(originXFlags & ~onBits | newBits);
            case -10:
                return originYFlags = (short)(originYFlags & ~onBits | newBits);
            case -9:
                return tabHeightFlags = (short)(tabHeightFlags & ~onBits | newBits);
            case -8:
                return tabWidthFlags = (short)(tabWidthFlags & ~onBits | newBits);
            case -7:
                return tabLocationFlags = (short)(tabLocationFlags & ~onBits | newBits);
            case -6:
                return tabDisplacementFlags = (short)(tabDisplacementFlags & ~onBits | newBits);
            case -5:
                return boundLayoutXFlags = (short)(boundLayoutXFlags & ~onBits | newBits);
            case -4:
                return boundLayoutYFlags = (short)(boundLayoutYFlags & ~onBits | newBits);
            case -3:
                return boundTextFlags = (short)(boundTextFlags & ~onBits | newBits);
            case -2:
                return boundWidthFlags = (short)(boundWidthFlags & ~onBits | newBits);
            case -1:
                return boundHeightFlags = (short)(boundHeightFlags & ~onBits | newBits);
            case -18:
                return pathFlags = (short)(pathFlags & ~onBits | newBits);
            case -17:
                return textNodeFlags = (short)(textNodeFlags & ~onBits | newBits);
            default:
                return super.varChangeBits$(varNum, onBits, newBits);
        }
    }
    
    
    
    ///////////////////////
    // Constructors
    public Callout() {
        // The slot offsets are ready from this(false) before initialize$(true) starts working with
        // them.
        this(false);
    
        initialize$(true);
    }
    
    public Callout(final boolean $dummy) {
        super($dummy);
        
        // Offsets are set before anything can ask for slot numbers; initVarOffsets does the work
        // only for the first instance.
        Callout.initVarOffsets();
        // The function base is taken from Group.FCNT$() once and shared, so invoke$ subtracts the
        // same number for every instance.
        if (functionOffsetBase == -1) {
            functionOffsetBase = javafx.scene.Group.FCNT$();
        }
        int $functionOffsetCount = functionOffsetBase;
        
    }
    
    // END Constructors
    ///////////////////////
    
    @Override
    public final void userInit$() {
        // Runs after the inherited userInit$. The children are set path first and label second, so
        // the label is drawn over the path. The path is then rebuilt with the values in place at
        // this point, since elements built while path was null were never attached.
        super.userInit$();
    
        ObjectArraySequence<Node> content = new ObjectArraySequence<Node>(2, TypeInfo.<Node>getTypeInfo());
        content.add(path);
        content.add(textNode);
        Sequences.set(this, Group.VOFF$content, (Sequence) content);
        rebuildPath();
        // The callout starts both transparent and hidden; invoke$ case 0 resets only visible, not
        // opacity.
        set$opacity(0.0f);
        set$visible(false);
    }
    
    
    /**
     * onArcChanged, onOriginXChanged and onOriginYChanged are called only from applyDefaults$,
     * where those three attributes skip their setters but still need the path rebuilt.
     */
    private void onArcChanged()
    {
        rebuildPath();
    }
    
    private void onOriginXChanged()
    {
        rebuildPath();
    }
    
    private void onOriginYChanged()
    {
        rebuildPath();
    }
    
    
    /**
     * Recomputes every path element from the current fields, in a frame centred on (0,0) with the
     * tab on the bottom edge (positive y). It then rotates that frame for tabLocation and shifts
     * it so the box's top-left corner lands on (originX, originY). New element objects are created
     * on each call; when path is set, they replace its elements, and the rotate and translate
     * steps then edit those same objects.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    private void rebuildPath()
    {
        // arc is a diameter; r is the corner radius used for both ArcTo radii.
        float r = arc / 2f;
        float halfHeight;
        float halfWidth;
       
        halfHeight = bubbleHeight/2f;
        halfWidth = bubbleWidth/2f;
        // For a tab below (0) or above (TAB_AT_TOP), the halves are swapped, because without a
        // quarter turn the frame's x half must be the box's horizontal half. For example, width 80
        // and height 40 give halfHeight 40 along x and halfWidth 20 along y.
        if ((tabLocation == 0.0) || (tabLocation == TAB_AT_TOP)) {
            halfHeight = bubbleWidth/2f;
            halfWidth = bubbleHeight/2f;
        }
    
        // h2 and w2 are the halves of the straight parts of the edges; with r 5 and both halves
        // 25, they are 20.
        float h2 = halfHeight-r;
        float w2 = halfWidth-r;
    
        // Where the tab starts along its edge, moved by the displacement factor
        float px = h2 - (h2*2f - tabWidth)*(1f - tabDisplacement);
    
        // offset becomes the x of the tab tip, chosen from anglePosition below.
        float offset = 0;
    
        // With px 10 and tabWidth 20: ANGLE_AT_END puts the tip at x 10, in line with the base
        // corner at px; NONE puts it at 0, midway; any other value puts it at -10, in line with
        // the far corner.
        if (anglePosition == ANGLE_AT_END) {
            offset = px;
        } else 
        if (anglePosition == NONE) {
            offset = px-tabWidth/2f;
        } else {
            offset = px-tabWidth;
        }      
    
        // Elements
        ObjectArraySequence<PathElement> seq = new ObjectArraySequence<PathElement>(12, TypeInfo.<PathElement>getTypeInfo());
        // The outline starts at (px, halfWidth), the right-hand base corner of the tab on the
        // bottom edge.
        MoveTo moveTo; {
        moveTo = new MoveTo(true);
        moveTo.initVars$();
        moveTo.varChangeBits$(MoveTo.VOFF$x, -1, 8);
        moveTo.varChangeBits$(MoveTo.VOFF$y, -1, 8);
        int $count$ = moveTo.count$();
        short $init$map$[] = getMoveToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            moveTo.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    moveTo.set$x(px);
                    break;
        
                case 2:
                    moveTo.set$y(halfWidth);
                    break;
        
                default:
                    moveTo.applyDefaults$($i$);
                    break;
            }
        }
        }
        moveTo.complete$();
        seq.add(moveTo);
        
        // Out to the tip at (offset, halfWidth + tabHeight), which is (0, 35) with the defaults.
        LineTo lineTo1; {
        lineTo1 = new LineTo(true);
        lineTo1.initVars$();
        lineTo1.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lineTo1.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int $count$ = lineTo1.count$();
        short $init$map$[] = getLineToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            lineTo1.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    lineTo1.set$x(offset);
                    break;
        
                case 2:
                    lineTo1.set$y(halfWidth+tabHeight);
                    break;
        
                default:
                    lineTo1.applyDefaults$($i$);
                    break;
            }
        }
        }
        lineTo1.complete$();
        seq.add(lineTo1);
        
        // Back to the left-hand base corner at (px - tabWidth, halfWidth).
        LineTo lineTo2; {
        lineTo2 = new LineTo(true);
        lineTo2.initVars$();
        lineTo2.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lineTo2.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int $count$ = lineTo2.count$();
        short $init$map$[] = getLineToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            lineTo2.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    lineTo2.set$x(px-tabWidth);
                    break;
        
                case 2:
                    lineTo2.set$y(halfWidth);
                    break;
        
                default:
                    lineTo2.applyDefaults$($i$);
                    break;
            }
        }
        }
        lineTo2.complete$();
        seq.add(lineTo2);
        
        // Along the bottom edge to x -h2, where the bottom-left corner begins.
        LineTo lineTo3; {
        lineTo3 = new LineTo(true);
        lineTo3.initVars$();
        lineTo3.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lineTo3.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int $count$ = lineTo3.count$();
        short $init$map$[] = getLineToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            lineTo3.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    lineTo3.set$x(-h2);
                    break;
        
                case 2:
                    lineTo3.set$y(halfWidth);
                    break;
        
                default:
                    lineTo3.applyDefaults$($i$);
                    break;
            }
        }
        }
        lineTo3.complete$();
        seq.add(lineTo3);
        
        // Each corner gets an ArcTo only when arc > 0, with radius r on both axes and sweepFlag
        // true for all four. With arc 0, h2 equals halfHeight and w2 equals halfWidth, so the
        // neighbouring lines already meet at the corner. This arc turns from (-h2, halfWidth) to
        // (-halfHeight, w2).
        ArcTo arcTo1; {
        arcTo1 = arc>0f? new ArcTo(true): null;
        if (arcTo1 != null) {
        arcTo1.initVars$();
        arcTo1.varChangeBits$(ArcTo.VOFF$x, -1, 8);
        arcTo1.varChangeBits$(ArcTo.VOFF$y, -1, 8);
        arcTo1.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
        arcTo1.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
        arcTo1.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
        int $count$ = arcTo1.count$();
        short $init$map$[] = getArcToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            arcTo1.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    arcTo1.set$x(-halfHeight);
                    break;
        
                case 2:
                    arcTo1.set$y(w2);
                    break;
        
                case 3:
                    arcTo1.set$radiusX(r);
                    break;
        
                case 4:
                    arcTo1.set$radiusY(r);
                    break;
        
                case 5:
                    arcTo1.set$sweepFlag(true);
                    break;
        
                default:
                    arcTo1.applyDefaults$($i$);
                    break;
            }
        }
        arcTo1.complete$();
        }
        }
        seq.add(arcTo1);
        
        // Up the left edge to (-halfHeight, -w2).
        LineTo lineTo4; {
        lineTo4 = new LineTo(true);
        lineTo4.initVars$();
        lineTo4.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lineTo4.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int $count$ = lineTo4.count$();
        short $init$map$[] = getLineToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            lineTo4.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    lineTo4.set$x(-halfHeight);
                    break;
        
                case 2:
                    lineTo4.set$y(-w2);
                    break;
        
                default:
                    lineTo4.applyDefaults$($i$);
                    break;
            }
        }
        }
        lineTo4.complete$();
        seq.add(lineTo4);
        
        // Top-left corner, ending at (-h2, -halfWidth) on the top edge.
        ArcTo arcTo2; {
        arcTo2 = arc>0f? new ArcTo(true): null;
        if (arcTo2 != null) {
        arcTo2.initVars$();
        arcTo2.varChangeBits$(ArcTo.VOFF$x, -1, 8);
        arcTo2.varChangeBits$(ArcTo.VOFF$y, -1, 8);
        arcTo2.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
        arcTo2.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
        arcTo2.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
        int $count$ = arcTo2.count$();
        short $init$map$[] = getArcToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            arcTo2.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    arcTo2.set$x(-h2);
                    break;
        
                case 2:
                    arcTo2.set$y(-halfWidth);
                    break;
        
                case 3:
                    arcTo2.set$radiusX(r);
                    break;
        
                case 4:
                    arcTo2.set$radiusY(r);
                    break;
        
                case 5:
                    arcTo2.set$sweepFlag(true);
                    break;
        
                default:
                    arcTo2.applyDefaults$($i$);
                    break;
            }
        }
        arcTo2.complete$();
        }
        }
        seq.add(arcTo2);
        
        // Along the top edge to x halfHeight - r, the same x as h2.
        LineTo lineTo5; {
        lineTo5 = new LineTo(true);
        lineTo5.initVars$();
        lineTo5.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lineTo5.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int $count$ = lineTo5.count$();
        short $init$map$[] = getLineToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            lineTo5.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    lineTo5.set$x(halfHeight-r);
                    break;
        
                case 2:
                    lineTo5.set$y(-halfWidth);
                    break;
        
                default:
                    lineTo5.applyDefaults$($i$);
                    break;
            }
        }
        }
        lineTo5.complete$();
        seq.add(lineTo5);
        
        // Top-right corner, ending at (halfHeight, -w2).
        ArcTo arcTo3; {
        arcTo3 = arc>0f? new ArcTo(true): null;
        if (arcTo3 != null) {
        arcTo3.initVars$();
        arcTo3.varChangeBits$(ArcTo.VOFF$x, -1, 8);
        arcTo3.varChangeBits$(ArcTo.VOFF$y, -1, 8);
        arcTo3.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
        arcTo3.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
        arcTo3.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
        int $count$ = arcTo3.count$();
        short $init$map$[] = getArcToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            arcTo3.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    arcTo3.set$x(halfHeight);
                    break;
        
                case 2:
                    arcTo3.set$y(-w2);
                    break;
        
                case 3:
                    arcTo3.set$radiusX(r);
                    break;
        
                case 4:
                    arcTo3.set$radiusY(r);
                    break;
        
                case 5:
                    arcTo3.set$sweepFlag(true);
                    break;
        
                default:
                    arcTo3.applyDefaults$($i$);
                    break;
            }
        }
        arcTo3.complete$();
        }
        }
        seq.add(arcTo3);
        
        // Down the right edge to (halfHeight, w2).
        LineTo lineTo6; {
        lineTo6 = new LineTo(true);
        lineTo6.initVars$();
        lineTo6.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lineTo6.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int $count$ = lineTo6.count$();
        short $init$map$[] = getLineToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            lineTo6.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    lineTo6.set$x(halfHeight);
                    break;
        
                case 2:
                    lineTo6.set$y(w2);
                    break;
        
                default:
                    lineTo6.applyDefaults$($i$);
                    break;
            }
        }
        }
        lineTo6.complete$();
        seq.add(lineTo6);
        
        // Bottom-right corner, ending at (h2, halfWidth) on the bottom edge.
        ArcTo arcTo4; {
        arcTo4 = arc>0f? new ArcTo(true): null;
        if (arcTo4 != null) {
        arcTo4.initVars$();
        arcTo4.varChangeBits$(ArcTo.VOFF$x, -1, 8);
        arcTo4.varChangeBits$(ArcTo.VOFF$y, -1, 8);
        arcTo4.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
        arcTo4.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
        arcTo4.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
        int $count$ = arcTo4.count$();
        short $init$map$[] = getArcToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            arcTo4.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    arcTo4.set$x(h2);
                    break;
        
                case 2:
                    arcTo4.set$y(halfWidth);
                    break;
        
                case 3:
                    arcTo4.set$radiusX(r);
                    break;
        
                case 4:
                    arcTo4.set$radiusY(r);
                    break;
        
                case 5:
                    arcTo4.set$sweepFlag(true);
                    break;
        
                default:
                    arcTo4.applyDefaults$($i$);
                    break;
            }
        }
        arcTo4.complete$();
        }
        }
        seq.add(arcTo4);
        
        // Back along the bottom edge to the start point (px, halfWidth); the outline ends where it
        // began rather than using a separate close element.
        LineTo lineTo7; {
        lineTo7 = new LineTo(true);
        lineTo7.initVars$();
        lineTo7.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lineTo7.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int $count$ = lineTo7.count$();
        short $init$map$[] = getLineToInitMap();
        for ( int $i$ = 0;  $i$ < $count$ ;  $i$++ )
        {
            lineTo7.varChangeBits$($i$, 0, 8);
            switch($init$map$[$i$])
            {
                case 1:
                    lineTo7.set$x(px);
                    break;
        
                case 2:
                    lineTo7.set$y(halfWidth);
                    break;
        
                default:
                    lineTo7.applyDefaults$($i$);
                    break;
            }
        }
        }
        lineTo7.complete$();
        seq.add(lineTo7);
        
        // While path is still null, as during applyDefaults$ before case -18 has stored it, the
        // new elements are dropped, and the rotate and translate calls below get an empty
        // sequence.
        if ((path) != null) {
            Sequences.set(path, Path.VOFF$elements, (Sequence) seq);
        }
    
        // Rotation is about (0,0), so it must come before the translation. The default tip (0, 35)
        // goes to (-35, 0) for TAB_AT_LEFT, (0, -35) for TAB_AT_TOP and (35, 0) for TAB_AT_RIGHT;
        // tabLocation 0 is not rotated.
        if(tabLocation == TAB_AT_LEFT)
        rotatePathElements((path != null)? path.get$elements(): TypeInfo.<PathElement>getTypeInfo().emptySequence, (float)javafx.util.Math.toRadians(90d));
        else if(tabLocation == TAB_AT_TOP)
        rotatePathElements((path != null)? path.get$elements(): TypeInfo.<PathElement>getTypeInfo().emptySequence, (float)javafx.util.Math.toRadians(180d));
        else if(tabLocation == TAB_AT_RIGHT)
        rotatePathElements((path != null)? path.get$elements(): TypeInfo.<PathElement>getTypeInfo().emptySequence, (float)javafx.util.Math.toRadians(270d));
        
    
        // Moves the centred frame so the box starts at the origin; after a quarter turn the x half
        // is halfWidth, hence the two different offsets. With the defaults the shift is (25, 25),
        // giving a box from (0, 0) to (50, 50) with the tip at (25, 60).
        if((tabLocation == TAB_AT_LEFT) || (tabLocation == TAB_AT_RIGHT))
        translatePathElements((path != null)? path.get$elements(): TypeInfo.<PathElement>getTypeInfo().emptySequence, originX+halfWidth, originY+halfHeight);
        else
        translatePathElements((path != null)? path.get$elements(): TypeInfo.<PathElement>getTypeInfo().emptySequence, originX+halfHeight, originY+halfWidth);
        
        
    }
    
    
    /**
     * Init maps are built lazily and shared by every Callout; rebuildPath asks for the LineTo and
     * ArcTo maps several times per call, but only the first request builds them.
     */
    private static short[] $stopInitMap$;
    
    /**
     * Pairs Stop's offset and color slots with cases 1 and 2 of the stop init loops.
     */
    private static short[] getStopInitMap()
    {
        if ($stopInitMap$ == null)
        {
            int[] $table$ = new int[2];
            $table$[0] = Stop.VOFF$offset;
            $table$[1] = Stop.VOFF$color;
            
            $stopInitMap$ = com.sun.javafx.runtime.FXBase.makeInitMap$(Stop.VCNT$(), $table$);
        }
        return $stopInitMap$;
    }
    
    private static short[] $gradientInitMap$;
    
    /**
     * Six entries, so cases 1 to 6 of the gradient loop are startX, startY, endX, endY,
     * proportional and stops, in that order.
     */
    private static short[] getGradientInitMap()
    {
        if ($gradientInitMap$ == null)
        {
            int[] $table$ = new int[6];
            $table$[0] = LinearGradient.VOFF$startX;
            $table$[1] = LinearGradient.VOFF$startY;
            $table$[2] = LinearGradient.VOFF$endX;
            $table$[3] = LinearGradient.VOFF$endY;
            $table$[4] = LinearGradient.VOFF$proportional;
            $table$[5] = LinearGradient.VOFF$stops;
            
            $gradientInitMap$ = FXBase.makeInitMap$(LinearGradient.VCNT$(), $table$);
        }
        return $gradientInitMap$;
    }
    
    private static short[] $moveToInitMap$;
    
    /**
     * Cases 1 and 2 of the MoveTo loop are x and y.
     */
    private static short[] getMoveToInitMap()
    {
        if ($moveToInitMap$ == null)
        {
            int[] $table$ = new int[2];
            $table$[0] = MoveTo.VOFF$x;
            $table$[1] = MoveTo.VOFF$y;
            
            $moveToInitMap$ = FXBase.makeInitMap$(MoveTo.VCNT$(), $table$);
        }
        return $moveToInitMap$;
    }
    
    private static short[] $lineToInitMap$;
    
    /**
     * Shared by all seven LineTo loops: case 1 is x and case 2 is y.
     */
    private static short[] getLineToInitMap()
    {
        if ($lineToInitMap$ == null)
        {
            int[] $table$ = new int[2];
            $table$[0] = LineTo.VOFF$x;
            $table$[1] = LineTo.VOFF$y;
            
            $lineToInitMap$ = com.sun.javafx.runtime.FXBase.makeInitMap$(LineTo.VCNT$(), $table$);
        }
        return $lineToInitMap$;
    }
    
    private static short[] $arcToInitMap$;
    
    /**
     * Cases 1 to 5 of each ArcTo loop are x, y, radiusX, radiusY and sweepFlag.
     */
    private static short[] getArcToInitMap()
    {
        if ($arcToInitMap$ == null)
        {
            int[] $table$ = new int[5];
            $table$[0] = ArcTo.VOFF$x;
            $table$[1] = ArcTo.VOFF$y;
            $table$[2] = ArcTo.VOFF$radiusX;
            $table$[3] = ArcTo.VOFF$radiusY;
            $table$[4] = ArcTo.VOFF$sweepFlag;
            
            $arcToInitMap$ = com.sun.javafx.runtime.FXBase.makeInitMap$(ArcTo.VCNT$(), $table$);
        }
        return $arcToInitMap$;
    }
    
    /**
     * Rotates the end point of each MoveTo, LineTo and ArcTo about (0,0) with x' = cos·x - sin·y
     * and y' = sin·x + cos·y, snapping near-integers; other element kinds are skipped. ArcTo radii
     * and sweep flags are left alone, which keeps the corners intact, because both radii are equal
     * and a rotation keeps the turning direction.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @Static
    private static void rotatePathElements(Sequence<? extends PathElement> elements, float rot)
    { 
        elements.incrementSharing();
        // rot arrives as a float, so the cosine of a quarter turn is a tiny nonzero number rather
        // than 0; snapToInteger removes the resulting fractions.
        double cos = javafx.util.Math.cos(rot);
        double sin = javafx.util.Math.sin(rot);
        int $elements = Sequences.size(elements);
        
        for(int $x = 0; $x < $elements; $x++)
        {
            PathElement e = (PathElement) elements.get($x);
            
            if(e instanceof javafx.scene.shape.MoveTo)
            {
                javafx.scene.shape.MoveTo m = ((javafx.scene.shape.MoveTo)e);
                // Example at 90°: the start point (10, 25) becomes about (-25, 10), with errors
                // far below 0.001 that the snap removes.
                float newX = snapToInteger((float)(cos * (m != null? m.get$x(): 0) - sin * (m != null? m.get$y(): 0)));
                float newY = snapToInteger((float)(sin * (m != null? m.get$x(): 0) + cos * (m != null? m.get$y(): 0)));
                
                if(m != null)
                    m.set$x(newX);
                
                if(m != null)
                    m.set$y(newY);
            } 
            else if(e instanceof javafx.scene.shape.LineTo)
            {
                LineTo l = ((javafx.scene.shape.LineTo)e);
                float newX = snapToInteger((float)(cos * (l != null? l.get$x(): 0) - sin * (l != null? l.get$y(): 0)));
                float newY = snapToInteger((float)(sin * (l != null? l.get$x(): 0) + cos * (l != null? l.get$y(): 0)));
                
                if(l != null)
                    l.set$x(newX);
                
                if(l != null)
                    l.set$y(newY);
            }
            else if(e instanceof ArcTo)
            {
                // ArcTo end points rotate like the other elements; the local name arc is unrelated
                // to the instance field, which this static method cannot see.
                ArcTo arc = ((ArcTo)e);
                float newX = snapToInteger((float)(cos * (arc != null? arc.get$x(): 0) - 
                                                                 sin * (arc != null? arc.get$y(): 0)));
                
                float newY = snapToInteger((float)(sin * (arc != null? arc.get$x(): 0) + 
                                                                 cos * (arc != null? arc.get$y(): 0)));
                
                if(arc != null)
                    arc.set$x(newX);
                
                if(arc != null)
                    arc.set$y(newY);
            }    
        }
    }
    
    // Rounds values that are within a rounding error of a whole number
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @Static
    private static float snapToInteger(float f)
    {
        // Rounds to the nearest whole number and keeps it only when within 0.001: 34.9996 becomes
        // 35, while 34.998 stays. Genuine values that close to a whole number are snapped too.
        int x = javafx.util.Math.round(f);
        if(javafx.util.Math.abs(f - x) < 0.001f)
            return x;
        else
            return f;
    }
    
    /**
     * Adds (x, y) to the end point of each MoveTo, LineTo and ArcTo; other element kinds are not
     * moved. It is called after the rotation, so the offsets apply in screen orientation.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @Static
    private static void translatePathElements(Sequence<? extends PathElement> elements, float x, float y)
    { 
        elements.incrementSharing();
        int $elements1 = Sequences.size(elements);
        for(int $x = 0; $x < $elements1; $x++)
        {
            PathElement e = (PathElement) elements.get($x);
            
            if(e instanceof MoveTo)
            {
                MoveTo m = (MoveTo)e;
                if(m != null)
                    m.set$x((m != null? m.get$x(): 0) + x);
                
                if(m != null)
                    m.set$y((m != null? m.get$y(): 0) + y);
            }
            else if(e instanceof LineTo)
            {
                LineTo l = (LineTo)e;
                if(l != null)
                    l.set$x((l != null? l.get$x(): 0) + x);
                if(l != null)
                    l.set$y((l != null? l.get$y(): 0) + y);
            }
            else if(e instanceof ArcTo)
            {
                ArcTo a = (ArcTo)e;
                if(a != null)
                    a.set$x((a != null? a.get$x(): 0) + x);
                if(a != null)
                    a.set$y((a != null? a.get$y(): 0) + y);
            }
            
        }
    }
    
    ///////////////
    // CONSTANTS
    public static int getNone()
    {
        // NONE holds Java's default 0 until setNone has run.
        return NONE;
    }
    
    /**
     * restrictSet$ is always consulted with the current flags, before bit 512 is added; the body
     * writes -1 only when NONE differs from it or bit 16 was still clear, as on the first call.
     */
    public static int setNone()
    {
        constants.restrictSet$(constants.noneFlags);
        constants.noneFlags |= 512;
        final int $old$none = NONE;
        final short $flags$none = constants.noneFlags;
        constants.noneFlags |= 24;
        if (($old$none != -1) || (($flags$none & 16) == 0))
        {
            invalidateNone(97);
            NONE = -1;
            invalidateNone(94);
        }
        constants.noneFlags = (short)((constants.noneFlags & ~7 | 1));
        return NONE;
        
    }
    
    /**
     * Flag bookkeeping only, with the same low-bit guard as the instance invalidators; no
     * dependents are notified.
     */
    public static void invalidateNone(final int phase)
    {
        if (((constants.noneFlags & 7 ) & phase) == (constants.noneFlags & 7)) {
            constants.noneFlags = (short)((constants.noneFlags & ~7 | phase >> 4));
        }
    }
    
    public static int getAngleAtEnd()
    {
        return ANGLE_AT_END;
    }
    
    /**
     * ANGLE_AT_END gets 1, the same number as TAB_AT_RIGHT; they cannot clash, because rebuildPath
     * compares them with different fields, anglePosition and tabLocation.
     */
    public static int setAngleAtEnd()
    {
        constants.restrictSet$(constants.angleAtEndFlags);
        constants.angleAtEndFlags |= 512;
        final int $old$angleAtEnd = ANGLE_AT_END;
        final short $flags$angleAtEnd = constants.angleAtEndFlags;
        constants.angleAtEndFlags |= 24;
        if (($old$angleAtEnd != 1) || (($flags$angleAtEnd & 16) == 0))
        {
            invalidateAngleAtEnd(97);
            ANGLE_AT_END = 1;
            invalidateAngleAtEnd(94);
        }
        constants.angleAtEndFlags = (short)((constants.angleAtEndFlags & ~7 | 1));
        return ANGLE_AT_END;
        
    }
    
    public static void invalidateAngleAtEnd(final int phase)
    {
        if (((constants.angleAtEndFlags & 7 ) & phase) == (constants.angleAtEndFlags & 7)) {
            constants.angleAtEndFlags = (short)((constants.angleAtEndFlags & ~7 | phase >> 4));
        }
    }
    
    
    public static int getReservedOne()
    {
        // reservedOne has no backing field; reading it always gives 0.
        return 0;
    }
    
    /**
     * With no field to write, the setter runs the invalidation phases only while bit 16 is still
     * clear, and it always returns 0.
     */
    public static int setReservedOne()
    {
        constants.restrictSet$(constants.reservedOneFlags);
        constants.reservedOneFlags |= 512;
        final short $flags$reservedOne = constants.reservedOneFlags;
        constants.reservedOneFlags |= 24;
        if (($flags$reservedOne & 16) == 0)
        {
            invalidateReservedOne(97);
            invalidateReservedOne(94);
        }
        constants.reservedOneFlags = (short)((constants.reservedOneFlags & ~7 | 1));
        return 0;
        
    }
    
    public static void invalidateReservedOne(final int phase)
    {
        if (((constants.reservedOneFlags & 7 ) & phase) == (constants.reservedOneFlags & 7)) {
            constants.reservedOneFlags = (short)((constants.reservedOneFlags & ~7 | phase >> 4));
        }
    }
    
    
    public static int getReservedTwo()
    {
        // Like reservedOne, this always reads 0.
        return 0;
    }
    
    /**
     * Behaves exactly like setReservedOne, using the second reserved flag word.
     */
    public static int setReservedTwo()
    {
        constants.restrictSet$(constants.reservedTwoFlags);
        constants.reservedTwoFlags |= 512;
        final short $flags$reservedTwo = constants.reservedTwoFlags;
        constants.reservedTwoFlags |= 24;
        if (($flags$reservedTwo & 16) == 0)
        {
            invalidateReservedTwo(97);
            invalidateReservedTwo(94);
        }
        constants.reservedTwoFlags = (short)((constants.reservedTwoFlags & ~7 | 1));
        return 0;
        
    }
    
    public static void invalidateReservedTwo(final int phase)
    {
        if (((constants.reservedTwoFlags & 7 ) & phase) == (constants.reservedTwoFlags & 7)) {
            constants.reservedTwoFlags = (short)((constants.reservedTwoFlags & ~7 | phase >> 4));
        }
    }
    
    
    public static int getTabAtLeft()
    {
        // TAB_AT_LEFT is 3 once setTabAtLeft has run; rebuildPath rotates a quarter turn (90°) for
        // it.
        return TAB_AT_LEFT;
    }
    
    /**
     * Writes 3 on the first call or whenever the stored value differs.
     */
    public static int setTabAtLeft()
    {
        constants.restrictSet$(constants.tabAtLeftFlags);
        constants.tabAtLeftFlags |= 512;
        final int $old$tabAtLeft = TAB_AT_LEFT;
        final short $flags$tabAtLeft = constants.tabAtLeftFlags;
        constants.tabAtLeftFlags |= 24;
        if (($old$tabAtLeft != 3) || (($flags$tabAtLeft & 16) == 0))
        {
            invalidateTabAtLeft(97);
            TAB_AT_LEFT = 3;
            invalidateTabAtLeft(94);
        }
        constants.tabAtLeftFlags = (short)((constants.tabAtLeftFlags & ~7 | 1));
        return TAB_AT_LEFT;
        
    }
    
    public static void invalidateTabAtLeft(final int phase)
    {
        if (((constants.tabAtLeftFlags & 7 ) & phase) == (constants.tabAtLeftFlags & 7)) {
            constants.tabAtLeftFlags = (short)((constants.tabAtLeftFlags & ~7 | phase >> 4));
        }
    }
    
    public static int getTabAtRight()
    {
        // TAB_AT_RIGHT is 1 after setTabAtRight; rebuildPath rotates 270° for it.
        return TAB_AT_RIGHT;
    }
    
    public static int setTabAtRight()
    {
        constants.restrictSet$(constants.tabAtRightFlags);
        constants.tabAtRightFlags |= 512;
        final int $old$tabAtRight = TAB_AT_RIGHT;
        final short $flags$tabAtRight = constants.tabAtRightFlags;
        constants.tabAtRightFlags |= 24;
        if (($old$tabAtRight != 1) || (($flags$tabAtRight & 16) == 0))
        {
            invalidateTabAtRight(97);
            TAB_AT_RIGHT = 1;
            invalidateTabAtRight(94);
        }
        constants.tabAtRightFlags = (short)((constants.tabAtRightFlags & ~7 | 1));
        return TAB_AT_RIGHT;
        
    }
    
    public static void invalidateTabAtRight(final int phase)
    {
        if (((constants.tabAtRightFlags & 7 ) & phase) == (constants.tabAtRightFlags & 7)) {
            constants.tabAtRightFlags = (short)((constants.tabAtRightFlags & ~7 | phase >> 4));
        }
    }
    
    public static int getTabAtTop()
    {
        // TAB_AT_TOP is 2 after setTabAtTop; rebuildPath swaps the halves and rotates 180° for it.
        return TAB_AT_TOP;
    }
    
    public static int setTabAtTop()
    {
        constants.restrictSet$(constants.tabAtTopFlags);
        constants.tabAtTopFlags |= 512;
        final int $old$tabAtTop = TAB_AT_TOP;
        final short $flags$tabAtTop = constants.tabAtTopFlags;
        constants.tabAtTopFlags |= 24;
        if (($old$tabAtTop != 2) || (($flags$tabAtTop & 16) == 0))
        {
            invalidateTabAtTop(97);
            TAB_AT_TOP = 2;
            invalidateTabAtTop(94);
        }
        constants.tabAtTopFlags = (short)((constants.tabAtTopFlags & ~7 | 1));
        return TAB_AT_TOP;
        
    }
    
    public static void invalidateTabAtTop(final int phase)
    {
        if (((constants.tabAtTopFlags & 7 ) & phase) == (constants.tabAtTopFlags & 7)) {
            constants.tabAtTopFlags = (short)((constants.tabAtTopFlags & ~7 | phase >> 4));
        }
    }
    
    /**
     * NONE and the other constants are private statics reached from outside through the static
     * getters and the CalloutConstants slots; their values come only from the set* methods.
     */
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("NONE")
    private static int NONE;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("ANGLE_AT_END")
    private static int ANGLE_AT_END;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("TAB_AT_LEFT")
    private static int TAB_AT_LEFT;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("TAB_AT_RIGHT")
    private static int TAB_AT_RIGHT;
    
    @com.sun.javafx.runtime.annotation.Static
    @com.sun.javafx.runtime.annotation.Def
    @com.sun.javafx.runtime.annotation.Public
    @com.sun.javafx.runtime.annotation.SourceName("TAB_AT_TOP")
    private static int TAB_AT_TOP;
    
    /**
     * The one CalloutConstants instance; the static block below creates it, then calls
     * initialize$(false) and applyDefaults$() on it.
     */
    public static Callout.CalloutConstants constants;
    static {
        // This block is the last static initializer of Callout, so offsetBase, functionOffsetBase
        // and the other static fields above already hold their starting values when it runs.
        constants = new Callout.CalloutConstants();
        Callout.constants.initialize$(false);
        Callout.constants.applyDefaults$();
    }
    // END CONSTANTS
    ///////////////
    
    
    // Label whose position and text are bound to the callout
    @ScriptPrivate
    private static final class TextNode extends javafx.scene.control.Label implements com.sun.javafx.runtime.FXObject {
        /**
         * The three label slots sit just past Label.DCNT$(): layoutXSlot at base-3, layoutYSlot at
         * base-2 and textSlot at base-1, matching cases -3, -2 and -1 in update$.
         */
        private static int labelOffsetBase = -1;
        private static int layoutXSlot;
        private static int textSlot;
        private static int layoutYSlot;
        
        /**
         * Set by the constructor before initVars$, which needs it to register with the callout's
         * mirror slots.
         */
        private Callout owner;
        
        static {
            // Runs when TextNode is first loaded and stores the label's init map in Callout; the
            // slots listed, layoutInfo, font and hpos, become cases 1, 2 and 3 in
            // Callout.applyDefaults$ case -17.
            Callout.$labelInitMap$ = FXBase.makeInitMap$(VCNT$(), new int[]{VOFF$layoutInfo, VOFF$font, VOFF$hpos});
        }
        
        /**
         * Computed once; later instances reuse the same slot numbers.
         */
        private static int computeOffsetBase()
        {
            if (labelOffsetBase == -1) {
                int $objOffsetCount = javafx.scene.control.Label.DCNT$();
                labelOffsetBase = $objOffsetCount + 3;
                
                layoutXSlot = labelOffsetBase - 3;
                textSlot = labelOffsetBase - 1;
                layoutYSlot = labelOffsetBase - 2;
                
            }
            return labelOffsetBase;
        }
        
        
        // ATTRIBUTE: layoutX
        public final float get$layoutX()
        {
            // layoutX is pulled from owner.getBoundLayoutX() under the same caching rules as
            // Callout's mirrors: with bits 8 and 16 clear, the getter only marks bit 1024; with
            // bits 256 and 4 both set, it does a fresh read.
            if ((VFLG$layoutX & 24) == 0) {
                VFLG$layoutX |= 1024;
                
            }
            else if((VFLG$layoutX & 260) == 260)
            {
                short layoutX$VFLG$old = VFLG$layoutX;
                VFLG$layoutX &= ~24;
                
                float $layoutX$value;
                // A RuntimeException from the owner is handed to ErrorHandler.bindException and
                // replaced by 0.0f, so layout still receives a number.
                try {
                    $layoutX$value = owner.getBoundLayoutX();
                } catch (java.lang.RuntimeException e) {
                    ErrorHandler.bindException(e);
                    $layoutX$value = 0.0f;
                }
                
                
                VFLG$layoutX |= 512;
                // Low bits 4 without 1 return the fresh value uncached and restore the saved
                // flags, as in the owner's getters.
                if ((VFLG$layoutX & 5) == 4) {
                    VFLG$layoutX = (short)(layoutX$VFLG$old);
                    return $layoutX$value;
                }
                float $old$layoutX = $layoutX;
                VFLG$layoutX = (short)((VFLG$layoutX & ~7 | 25));
                // onReplace$layoutX fires only for a changed value or when bit 16 was clear in the
                // saved flags.
                if (($old$layoutX != $layoutX$value) || ((layoutX$VFLG$old & 16) == 0))
                {
                    $layoutX = $layoutX$value;
                    onReplace$layoutX($old$layoutX, $layoutX$value);
                }
            }
            return $layoutX;
        }
        /**
         * Writes layoutX directly, bypassing the owner: restrictSet$ is always consulted first,
         * then the usual two phases, 97 and 94, run around the assignment.
         */
        public final float set$layoutX(final float $value)
        {
            restrictSet$(VFLG$layoutX);
            VFLG$layoutX |= 512;
            float $old$layoutX = $layoutX;
            short $flags$layoutX = VFLG$layoutX;
            VFLG$layoutX |= 24;
            if (($old$layoutX != $value) || (($flags$layoutX & 16) == 0))
            {
                invalidate$layoutX(97);
                $layoutX = $value;
                invalidate$layoutX(94);
                onReplace$layoutX($old$layoutX, $value);
            }
            VFLG$layoutX = (short)((VFLG$layoutX & ~7 | 1));
            return this.$layoutX;
        }
        
        
        
        // ATTRIBUTE: layoutY
        public final float get$layoutY()
        {
            if ((VFLG$layoutY & 24) == 0) {
                VFLG$layoutY |= 1024;
                
            }
            else if((VFLG$layoutY & 260) == 260)
            {
                short layoutY$VFLG$old = VFLG$layoutY;
                VFLG$layoutY &= ~24;
                
                float $layoutY$value;
                try {
                    // Pulls originY through the owner's mirror, with the same 0.0f fallback on
                    // error.
                    $layoutY$value = owner.getBoundLayoutY();
                } catch (java.lang.RuntimeException e) {
                    ErrorHandler.bindException(e);
                    $layoutY$value = 0.0f;
                }
                
                
                VFLG$layoutY |= 512;
                if ((VFLG$layoutY & 5) == 4) {
                    VFLG$layoutY = (short)(layoutY$VFLG$old);
                    return $layoutY$value;
                }
                float $old$layoutY = $layoutY;
                VFLG$layoutY = (short)((VFLG$layoutY & ~7 | 25));
                if (($old$layoutY != $layoutY$value) || ((layoutY$VFLG$old & 16) == 0))
                {
                    $layoutY = $layoutY$value;
                    onReplace$layoutY($old$layoutY, $layoutY$value);
                }
            }
            return $layoutY;
        }
        /**
         * Direct counterpart of set$layoutX for the vertical position.
         */
        public final float set$layoutY(final float $value)
        {
            restrictSet$(VFLG$layoutY);
            VFLG$layoutY |= 512;
            float $old$layoutY = $layoutY;
            short $flags$layoutY = VFLG$layoutY;
            VFLG$layoutY |= 24;
            if (($old$layoutY != $value) || (($flags$layoutY & 16) == 0))
            {
                invalidate$layoutY(97);
                $layoutY = $value;
                invalidate$layoutY(94);
                onReplace$layoutY($old$layoutY, $value);
            }
            VFLG$layoutY = (short)((VFLG$layoutY & ~7 | 1));
            return this.$layoutY;
        }
        
        
        
        // ATTRIBUTE: text
        public final java.lang.String get$text()
        {
            // Same pull pattern for the label text, reading owner.getBoundText().
            if ((VFLG$text & 24) == 0) {
                VFLG$text |= 1024;
                
            }
            else if((VFLG$text & 260) == 260)
            {
                short text$VFLG$old = VFLG$text;
                VFLG$text &= ~24;
                
                java.lang.String $text$value;
                try {
                    $text$value = owner.getBoundText();
                } catch (java.lang.RuntimeException e) {
                    ErrorHandler.bindException(e);
                    // On error the label shows the empty string.
                    $text$value = "";
                }
                
                
                VFLG$text |= 512;
                if ((VFLG$text & 5) == 4) {
                    VFLG$text = (short)(text$VFLG$old);
                    return $text$value;
                }
                // The text itself is kept in Label's mixin storage, read and written through
                // getMixin$text and setMixin$text.
                java.lang.String $old$text = getMixin$text();
                VFLG$text = (short)((VFLG$text & ~7 | 25));
                if ((!Checks.equals($old$text, $text$value)) || ((text$VFLG$old & 16) == 0))
                {
                    setMixin$text($text$value);
                    onReplace$text($old$text, $text$value);
                }
            }
            return getMixin$text();
        }
        /**
         * Direct text set, stored through setMixin$text, with onReplace$text called after the
         * second phase.
         */
        @Override
        public final java.lang.String set$text(final java.lang.String $value)
        {
            restrictSet$(VFLG$text);
            VFLG$text |= 512;
            java.lang.String $old$text = getMixin$text();
            short $flags$text = VFLG$text;
            VFLG$text |= 24;
            if ((!Checks.equals($old$text, $value)) || (($flags$text & 16) == 0))
            {
                invalidate$text(97);
                setMixin$text($value);
                invalidate$text(94);
                onReplace$text($old$text, $value);
            }
            VFLG$text = (short)((VFLG$text & ~7 | 1));
            return this.getMixin$text();
        }
        
        /**
         * Passes the phase to Label's invalidate$text only when the low-bit guard on VFLG$text
         * allows it, so repeated first-phase notices from the owner stop here.
         */
        @Override
        public final void invalidate$text(final int phase)
        {
            if (((VFLG$text & 7 ) & phase) == (VFLG$text & 7)) {
                super.invalidate$text(phase);
                }
            
        }
        
        
        /**
         * For the three bound slots, defaults mean running both phases, 65 then 92 (the masked
         * forms of 97 and 94), and pulling the value at once when the flags hold bit 1024 or bit
         * 64; other slots use Label's defaults.
         */
        @Override
        public final void applyDefaults$(int varNum)
        {
            if (varTestBits$(varNum, 56, 8)) {
                if (((Callout.TextNode)this).getVOFF$text() == varNum) {
                    invalidate$text(65);
                    invalidate$text(92);
                    // Bit 1024 is the mark a getter leaves when it is called while bits 8 and 16
                    // are both clear.
                    if ((VFLG$text & 1088) != 0) {
                        get$text();
                    }
                } else {
                    if (Node.VOFF$layoutY == varNum) {
                        invalidate$layoutY(65);
                        invalidate$layoutY(92);
                        if ((VFLG$layoutY & 1088) != 0) {
                            get$layoutY();
                        }
                    } else {
                            if (Node.VOFF$layoutX == varNum) {
                                invalidate$layoutX(65);
                                invalidate$layoutX(92);
                                if ((VFLG$layoutX & 1088) != 0) {
                                    get$layoutX();
                                }
                            } else
                                super.applyDefaults$(varNum);
                        
                        }
                }
            }
        }
        
        /**
         * Registers this label on the owner's three mirror slots, so owner notices on
         * boundLayoutXOffset, boundLayoutYOffset and boundTextOffset arrive through update$; owner
         * is already set by the constructor.
         */
        @Override
        public final void initVars$()
        {
            super.initVars$();
            
            FXBase.addDependent$(owner, Callout.boundLayoutXOffset, this, layoutXSlot);
            FXBase.addDependent$(owner, Callout.boundLayoutYOffset, this, layoutYSlot);
            FXBase.addDependent$(owner, Callout.boundTextOffset, this, textSlot);
        }
        
        /**
         * Handles notices from the owner on the three label slots by invalidating the matching
         * attribute, passing newLength as the phase. A notice on those slots from any other source
         * returns false, and other slots go to Label.
         */
        @Override
        public final boolean update$(FXObject source, int varNum, int phaseId,
                                                   int startPos, int endPos, int newLength) {
            switch (varNum - labelOffsetBase) {
                case -3:
                    if (source == owner) {
                        invalidate$layoutX(newLength);
                        return true;
                    }
                    break;
                case -2:
                    if (source == owner) {
                        invalidate$layoutY(newLength);
                        return true;
                    }
                    break;
                case -1:
                    if (source == owner) {
                        invalidate$text(newLength);
                        return true;
                    }
                    break;
                default:
                    return super.update$(source,varNum,phaseId,startPos,endPos,newLength);
            }
            return false;
        }
        
        /**
         * Seeds the three bound flag words with 0x301 while keeping any bit 0x40 already there.
         * 0x301 is 769, the bits 512, 256 and 1, so the getters' 256-and-4 test waits until an
         * invalidation sets bit 4.
         */
        public TextNode(Callout owner) {
            super(true);
            this.owner  = owner;
            
            computeOffsetBase();
            VFLG$layoutX = (short)((VFLG$layoutX & 0x40) | 0x301);
            VFLG$layoutY = (short)((VFLG$layoutY & 0x40) | 0x301);
            VFLG$text = (short)((VFLG$text & 0x40) | 0x301);
            
        }
    }
    
    
    // Layout info of the text label, sized like the callout
    @ScriptPrivate
    private static final class TextLayoutInfo extends LayoutInfo implements FXObject {
        /**
         * The two slots sit just past LayoutInfo.DCNT$(): widthSlot at base-2 and heightSlot at
         * base-1, matching cases -2 and -1 in update$.
         */
        private static int layoutInfoOffsetBase = -1;
        private static int heightSlot;
        private static int widthSlot;
        
        /**
         * Set in the constructor; initVars$ uses it to register on boundWidthOffset and
         * boundHeightOffset.
         */
        private Callout owner;
        
        private static int computeOffsetBase()
        {
            if (layoutInfoOffsetBase == -1) {
                int $objOffsetCount = LayoutInfo.DCNT$();
                layoutInfoOffsetBase = $objOffsetCount + 2;
                
                heightSlot = layoutInfoOffsetBase - 1;
                widthSlot = layoutInfoOffsetBase - 2;
            }
            return layoutInfoOffsetBase;
        }
        
        /**
         * Width is pulled from owner.getBoundWidth() under the same flag rules as TextNode's
         * getters, with 0.0f on error.
         */
        public final float get$width()
        {
            if ((VFLG$width & 24) == 0) {
                VFLG$width |= 1024;
            }
            else if((VFLG$width & 260) == 260)
            {
                short width$VFLG$old = VFLG$width;
                VFLG$width &= ~24;
                
                float $width$value;
                try {
                    $width$value = owner.getBoundWidth();
                } catch (java.lang.RuntimeException e) {
                    ErrorHandler.bindException(e);
                    $width$value = 0.0f;
                }
                
                VFLG$width |= 512;
                if ((VFLG$width & 5) == 4) {
                    VFLG$width = (short)(width$VFLG$old);
                    return $width$value;
                }
                float $old$width = $width;
                VFLG$width = (short)((VFLG$width & ~7 | 25));
                if (($old$width != $width$value) || ((width$VFLG$old & 16) == 0))
                {
                    $width = $width$value;
                    onReplace$width($old$width, $width$value);
                }
            }
            return $width;
        }
        @Override
        public final float set$width(final float $value)
        {
            restrictSet$(VFLG$width);
            VFLG$width |= 512;
            float $old$width = $width;
            short $flags$width = VFLG$width;
            VFLG$width |= 24;
            if (($old$width != $value) || (($flags$width & 16) == 0))
            {
                invalidate$width(97);
                $width = $value;
                invalidate$width(94);
                onReplace$width($old$width, $value);
            }
            VFLG$width = (short)((VFLG$width & ~7 | 1));
            return $width;
        }
        
        /**
         * Height counterpart of get$width, reading owner.getBoundHeight().
         */
        public final float get$height()
        {
            if ((VFLG$height & 24) == 0) {
                VFLG$height |= 1024;
            }
            else if((VFLG$height & 260) == 260)
            {
                short height$VFLG$old = VFLG$height;
                VFLG$height &= ~24;
                
                float $height$value;
                try {
                    $height$value = owner.getBoundHeight();
                } catch (java.lang.RuntimeException e) {
                    ErrorHandler.bindException(e);
                    $height$value = 0.0f;
                }
                
                VFLG$height |= 512;
                if ((VFLG$height & 5) == 4) {
                    VFLG$height = (short)(height$VFLG$old);
                    return $height$value;
                }
                float $old$height = $height;
                VFLG$height = (short)((VFLG$height & ~7 | 25));
                if (($old$height != $height$value) || ((height$VFLG$old & 16) == 0))
                {
                    $height = $height$value;
                    onReplace$height($old$height, $height$value);
                }
            }
            return $height;
        }
        @Override
        public final float set$height(final float $value)
        {
            restrictSet$(VFLG$height);
            VFLG$height |= 512;
            float $old$height = $height;
            short $flags$height = VFLG$height;
            VFLG$height |= 24;
            if (($old$height != $value) || (($flags$height & 16) == 0))
            {
                invalidate$height(97);
                $height = $value;
                invalidate$height(94);
                onReplace$height($old$height, $value);
            }
            VFLG$height = (short)((VFLG$height & ~7 | 1));
            return $height;
        }
        
        /**
         * For width and height, defaults run phases 65 and 92, then read the value at once when
         * bit 1024 or 64 is set; other slots go to LayoutInfo. Height is checked first, and each
         * branch returns on its own.
         */
        @Override
        public final void applyDefaults$(int varNum)
        {
            if (varTestBits$(varNum, 56, 8)) {
                if (LayoutInfo.VOFF$height == varNum) {
                    invalidate$height(65);
                    invalidate$height(92);
                    if ((VFLG$height & 1088) != 0) {
                        get$height();
                    }
                    return;
                }
                if (LayoutInfo.VOFF$width == varNum) {
                    invalidate$width(65);
                    invalidate$width(92);
                    if ((VFLG$width & 1088) != 0) {
                        get$width();
                    }
                    return;
                }
                super.applyDefaults$(varNum);
            }
        }
        
        /**
         * Registers on the owner's width and height mirrors, so changes to bubbleWidth and
         * bubbleHeight reach update$.
         */
        @Override
        public final void initVars$()
        {
            super.initVars$();
            FXBase.addDependent$(owner, Callout.boundWidthOffset, this, widthSlot);
            FXBase.addDependent$(owner, Callout.boundHeightOffset, this, heightSlot);
        }
        
        /**
         * Owner notices on widthSlot and heightSlot invalidate width or height, with newLength as
         * the phase; the same slots from any other source give false.
         */
        @Override
        public final boolean update$(FXObject source, int varNum, int phaseId,
                                     int startPos, int endPos, int newLength) {
            switch (varNum - layoutInfoOffsetBase) {
                case -2:
                    if (source == owner) {
                        invalidate$width(newLength);
                        return true;
                    }
                    break;
                case -1:
                    if (source == owner) {
                        invalidate$height(newLength);
                        return true;
                    }
                    break;
                default:
                    return super.update$(source, varNum, phaseId, startPos, endPos, newLength);
            }
            return false;
        }
        
        /**
         * Seeds the width and height flag words with 0x301, keeping bit 0x40, as TextNode does for
         * its three bound slots.
         */
        public TextLayoutInfo(Callout owner) {
            super(true);
            this.owner = owner;
            
            computeOffsetBase();
            VFLG$width = (short)((VFLG$width & 0x40) | 0x301);
            VFLG$height = (short)((VFLG$height & 0x40) | 0x301);
        }
    }
}
