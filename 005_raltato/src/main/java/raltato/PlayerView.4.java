/*
 * Keeps, for a PlayerView node, a 16-bit change-bit word for each of fifty-two variables, and
 * varChangeBits$ lets callers clear and set bits in one of them by index. The index passed in is
 * shifted by baseIndex, and only offsets -52 through -1 reach these fields. Every other index is
 * handled by javafx.scene.Group's own varChangeBits$. Construction runs the Group constructor,
 * then initDependencyIds and getPropertyIdBase. The first instance built also fills the static
 * actionOffset from Group.FCNT$().
 */
package raltato;
import com.sun.javafx.runtime.annotation.Public;

/**
 * Extends javafx.scene.Group and implements FXObject, overriding varChangeBits$ so that its own
 * indices are answered here before the base class sees them.
 */
@Public
public class PlayerView extends javafx.scene.Group implements com.sun.javafx.runtime.FXObject {

    /**
     * baseIndex starts at -1 and is the origin that varChangeBits$ subtracts from every incoming
     * index.
     */
    private static int baseIndex = -1;

    /**
     * Static and public, so one width is shared by every PlayerView. It reads 0 until something
     * assigns it.
     */
    public static int cardWidth;

    /**
     * cardBits starts at 513 and is the word at offset -52, the lowest offset this class handles.
     */
    private short cardBits = 513;

    // Updates the change bits of the variable at the given index and returns the new bits.
    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        // The switch works on the offset varNum - baseIndex, so with baseIndex at -1, varNum -53
        // gives -52 and updates cardBits, while varNum -2 gives -1 and updates changeBitsSlot51.
        // Each case computes old & ~clearBits | setBits, so a bit named in both masks ends up set.
        // For example, cardBits 513 with clearBits 1 and setBits 4 gives 512 | 4 = 516. The short
        // cast keeps only the low 16 bits, and the returned int is sign-extended, so a word with
        // bit 15 set comes back negative.
        switch (varNum - baseIndex) {
            case -52: return cardBits = (short)(cardBits & ~clearBits | setBits);
            case -51: return changeBitsSlot1 = (short)(changeBitsSlot1 & ~clearBits | setBits);
            case -50: return changeBitsSlot2 = (short)(changeBitsSlot2 & ~clearBits | setBits);
            case -49: return selectedFlags = (short)(selectedFlags & ~clearBits | setBits);
            case -48: return changeBitsSlot4 = (short)(changeBitsSlot4 & ~clearBits | setBits);
            case -47: return changeBitsSlot5 = (short)(changeBitsSlot5 & ~clearBits | setBits);
            case -46: return changeBitsSlot6 = (short)(changeBitsSlot6 & ~clearBits | setBits);
            case -45: return changeBitsSlot7 = (short)(changeBitsSlot7 & ~clearBits | setBits);
            case -44: return brightnessFlags2 = (short)(brightnessFlags2 & ~clearBits | setBits);
            case -43: return changeBitsSlot9 = (short)(changeBitsSlot9 & ~clearBits | setBits);
            case -42: return changeBitsSlot10 = (short)(changeBitsSlot10 & ~clearBits | setBits);
            case -41: return alignFlags = (short)(alignFlags & ~clearBits | setBits);
            case -40: return blueFlags = (short)(blueFlags & ~clearBits | setBits);
            case -39: return changeBitsSlot13 = (short)(changeBitsSlot13 & ~clearBits | setBits);
            case -38: return changeBitsSlot14 = (short)(changeBitsSlot14 & ~clearBits | setBits);
            case -37: return changeBitsSlot15 = (short)(changeBitsSlot15 & ~clearBits | setBits);
            case -36: return changeBitsSlot16 = (short)(changeBitsSlot16 & ~clearBits | setBits);
            case -35: return changeBitsSlot17 = (short)(changeBitsSlot17 & ~clearBits | setBits);
            case -34: return changeBitsSlot18 = (short)(changeBitsSlot18 & ~clearBits | setBits);
            case -33: return captionFlags = (short)(captionFlags & ~clearBits | setBits);
            case -32: return badgeFlags = (short)(badgeFlags & ~clearBits | setBits);
            case -31: return changeBitsSlot21 = (short)(changeBitsSlot21 & ~clearBits | setBits);
            case -30: return changeBitsSlot22 = (short)(changeBitsSlot22 & ~clearBits | setBits);
            case -29: return changeBitsSlot23 = (short)(changeBitsSlot23 & ~clearBits | setBits);
            case -28: return changeBitsSlot24 = (short)(changeBitsSlot24 & ~clearBits | setBits);
            case -27: return changeBitsSlot25 = (short)(changeBitsSlot25 & ~clearBits | setBits);
            case -26: return changeBitsSlot26 = (short)(changeBitsSlot26 & ~clearBits | setBits);
            case -25: return changeBitsSlot27 = (short)(changeBitsSlot27 & ~clearBits | setBits);
            case -24: return changeBitsSlot28 = (short)(changeBitsSlot28 & ~clearBits | setBits);
            case -23: return changeBitsSlot29 = (short)(changeBitsSlot29 & ~clearBits | setBits);
            case -22: return changeBitsSlot30 = (short)(changeBitsSlot30 & ~clearBits | setBits);
            case -21: return changeBitsSlot31 = (short)(changeBitsSlot31 & ~clearBits | setBits);
            case -20: return brightnessFlags = (short)(brightnessFlags & ~clearBits | setBits);
            case -19: return adjustInputFlags = (short)(adjustInputFlags & ~clearBits | setBits);
            case -18: return brightnessValueFlags = (short)(brightnessValueFlags & ~clearBits | setBits);
            case -17: return changeBitsSlot35 = (short)(changeBitsSlot35 & ~clearBits | setBits);
            case -16: return changeBitsSlot36 = (short)(changeBitsSlot36 & ~clearBits | setBits);
            case -15: return changeBitsSlot37 = (short)(changeBitsSlot37 & ~clearBits | setBits);
            case -14: return captionFlagsB = (short)(captionFlagsB & ~clearBits | setBits);
            case -13: return changeBitsSlot39 = (short)(changeBitsSlot39 & ~clearBits | setBits);
            case -12: return changeBitsSlot40 = (short)(changeBitsSlot40 & ~clearBits | setBits);
            case -11: return badgeXFlags = (short)(badgeXFlags & ~clearBits | setBits);
            case -10: return badgeYFlags = (short)(badgeYFlags & ~clearBits | setBits);
            case -9: return blueValueFlags = (short)(blueValueFlags & ~clearBits | setBits);
            case -8: return changeBitsSlot44 = (short)(changeBitsSlot44 & ~clearBits | setBits);
            case -7: return changeBitsSlot45 = (short)(changeBitsSlot45 & ~clearBits | setBits);
            case -6: return changeBitsSlot46 = (short)(changeBitsSlot46 & ~clearBits | setBits);
            case -5: return changeBitsSlot47 = (short)(changeBitsSlot47 & ~clearBits | setBits);
            case -4: return changeBitsSlot48 = (short)(changeBitsSlot48 & ~clearBits | setBits);
            case -3: return changeBitsSlot49 = (short)(changeBitsSlot49 & ~clearBits | setBits);
            case -2: return changeBitsSlot50 = (short)(changeBitsSlot50 & ~clearBits | setBits);
            case -1: return changeBitsSlot51 = (short)(changeBitsSlot51 & ~clearBits | setBits);
            // Offsets outside -52..-1, including all positive ones, go to Group's varChangeBits$,
            // which receives the original varNum rather than the offset.
            default: return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * changeBitsSlot1 and changeBitsSlot2 are public, so other code can write them directly
     * without going through varChangeBits$, and the switch then works from whatever was stored.
     * This word starts at 65 and sits at offset -51.
     */
    public short changeBitsSlot1 = 65;

    public short changeBitsSlot2 = 1;

    private short selectedFlags = 1;

    private short changeBitsSlot4 = 1;

    private short changeBitsSlot5 = 1;

    private short changeBitsSlot6 = 1;

    private short changeBitsSlot7 = 1;

    private short brightnessFlags2 = 513;

    private short changeBitsSlot9 = 1;

    private short changeBitsSlot10 = 513;

    private short alignFlags = 1;

    /**
     * From blueFlags at offset -40 through changeBitsSlot51 at offset -1, every word starts at
     * 781. The earlier words start at 1, 65 or 513.
     */
    private short blueFlags = 781;

    private short changeBitsSlot13 = 781;

    private short changeBitsSlot14 = 781;

    private short changeBitsSlot15 = 781;

    private short changeBitsSlot16 = 781;

    private short changeBitsSlot17 = 781;

    private short changeBitsSlot18 = 781;

    private short captionFlags = 781;

    private short badgeFlags = 781;

    private short changeBitsSlot21 = 781;

    private short changeBitsSlot22 = 781;

    private short changeBitsSlot23 = 781;

    private short changeBitsSlot24 = 781;

    private short changeBitsSlot25 = 781;

    private short changeBitsSlot26 = 781;

    private short changeBitsSlot27 = 781;

    private short changeBitsSlot28 = 781;

    private short changeBitsSlot29 = 781;

    private short changeBitsSlot30 = 781;

    private short changeBitsSlot31 = 781;

    private short brightnessFlags = 781;

    private short adjustInputFlags = 781;

    private short brightnessValueFlags = 781;

    private short changeBitsSlot35 = 781;

    private short changeBitsSlot36 = 781;

    private short changeBitsSlot37 = 781;

    private short captionFlagsB = 781;

    private short changeBitsSlot39 = 781;

    private short changeBitsSlot40 = 781;

    private short badgeXFlags = 781;

    private short badgeYFlags = 781;

    private short blueValueFlags = 781;

    private short changeBitsSlot44 = 781;

    private short changeBitsSlot45 = 781;

    private short changeBitsSlot46 = 781;

    private short changeBitsSlot47 = 781;

    private short changeBitsSlot48 = 781;

    private short changeBitsSlot49 = 781;

    private short changeBitsSlot50 = 781;

    private short changeBitsSlot51 = 781;

    /**
     * Not touched by varChangeBits$, and holds 0.0f until assigned. The annotations record the
     * name $translateY$ol$3 alongside the field.
     */
    @com.sun.javafx.runtime.annotation.ScriptPrivate
    @com.sun.javafx.runtime.annotation.SourceName("$translateY$ol$3")
    private float $translateY$ol$3;

    /**
     * The value -1 means not yet filled. The constructor replaces it with Group.FCNT$() once, and
     * because the field is static, every later instance keeps that value.
     */
    private static int actionOffset = -1;

    /**
     * Calls the boolean constructor with false, then initialize$(true), so an instance built this
     * way is initialized on return. The one-argument form does not call initialize$ itself, so
     * callers using it must do so.
     */
    public PlayerView() {
        this(false);
        initialize$(true);
    }

    /**
     * super(addToDeferredList) runs first, as Java requires. initDependencyIds and
     * getPropertyIdBase then run, and only after them is actionOffset checked and, on the first
     * construction, set.
     */
    public PlayerView(final boolean addToDeferredList) {
        super(addToDeferredList);
        initDependencyIds();
        getPropertyIdBase();
        if (actionOffset == -1) actionOffset = javafx.scene.Group.FCNT$();
        int $actionOffset = actionOffset;
    }

}
