/*
 * Shows a popup panel that fades in and out. It has a title row, a wrapped message, an optional
 * extra node, and a rounded gradient background with a drop shadow. The public title, message,
 * font and content node values feed derived slots (bound sizes, line widths, title text, font and
 * message text). The child rectangles and labels read those slots through their own bound getters,
 * and re-read them after the popup notifies them through update$. The child tree is built once by
 * the default for the gui slot, and userInit$ installs it while starting the panel invisible.
 * showPanel and hidePanel each replace any running fade with a new 500 ms fade.
 */
package raltato;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.Container;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.layout.Stack;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

/**
 * Panel subclass whose added variables occupy numbered slots right after Panel's own. get$, set$,
 * invalidate$, varChangeBits$ and applyDefaults$ all dispatch on varNum - offsetBase. That
 * difference runs from -12 for the title up to -1 for the derived message text, and every other
 * number falls through to Panel.
 */
@Public
public final class MessagePopup extends Panel implements FXObject {
    /**
     * Stays -1 until initOffsets runs for the first time. After that it holds Panel's variable
     * count plus 12, one past the last slot of this class, and it is shared by every instance.
     */
    private static int offsetBase = -1;
    /**
     * Absolute slot numbers, fixed once by initOffsets. Child objects pass them to addDependent$
     * to subscribe, and the popup passes them to notifyDependents$. The gui slot at offsetBase - 8
     * has no named field and is reached only through offsetBase arithmetic.
     */
    public static int titleOffset;
    public static int messageOffset;
    public static int fontOffset;
    public static int contentNodeOffset;
    public static int widthOffset;
    public static int heightOffset;
    public static int gradientWidthOffset;
    public static int lineWidthOffset;
    public static int titleTextOffset;
    public static int fontValueOffset;
    public static int messageTextOffset;
    /**
     * Flag words for the four public variables. The low three bits, read with & 7 and replaced
     * with & ~7, hold a state that each invalidate method compares with its phase. The higher bits
     * are tested and set by the setters. Each word starts at 1, so bit 0x10 is clear on the first
     * set, and that call always notifies even when the new value equals the old one.
     */
    private short TFLG$title = 1;
    private short TFLG$message = 1;
    private short TFLG$font = 1;
    private short TFLG$contentNode = 1;
    private short VFLG$gui = 513;
    /**
     * Flag words of the derived slots start at 781, which is 0x30D, so both 0x100 and 0x4 are set
     * and 0x8 is set too. The first read of each derived getter therefore takes its recompute
     * branch instead of returning the zero or empty field.
     */
    private short VFLG$boundWidth = 781;
    private short VFLG$boundHeight = 781;
    private short VFLG$gradientWidth = 781;
    private short VFLG$lineWidth = 781;
    private short TFLG$titleText = 781;
    private short TFLG$fontValue = 781;
    private short TFLG$messageText = 781;
    /**
     * Text of the title row, empty by default. Change it through setTitle or set$ so that the
     * derived title text slot read by the title label is invalidated as well.
     */
    @Public
    @SourceName("title")
    private String $title = "";
    /**
     * Text of the message label, empty by default. Like the title, it is seen by the label only
     * through the derived message text slot, which setMessage invalidates.
     */
    @Public
    @SourceName("message")
    private String $message = "";
    /**
     * Font used only by the message label, through the derived font value slot. The title label
     * keeps its own font. applyDefaults$ may fill this slot with a 16 point emboldened Font.
     */
    @Public
    @SourceName("font")
    private Font $font;
    /**
     * Extra node appended as the last child of the vertical box when the gui tree is built. The
     * value held at that moment is the one placed in the box.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("contentNode")
    private Node $contentNode;
    /**
     * Height in pixels of the title row. It is the title label's layout height, the y of the grey
     * separator line (27), and, plus one, the y of the white highlight line (28).
     */
    @Def
    @ScriptPrivate
    @SourceName("TIT_HEIGHT")
    private int titleBarHeight = 27;
    /**
     * Root Stack of the popup. applyDefaults$ builds it for slot offsetBase - 8, and userInit$
     * installs it as the panel's only content. It stays null until that default has run.
     */
    @Def
    @ScriptPrivate
    @SourceName("gui")
    private Stack $gui;
    /**
     * The fade that is currently running, if any. Both showPanel and hidePanel stop and drop it
     * before starting their own, so those two methods never leave two fades of this panel playing
     * together.
     */
    @ScriptPrivate
    @SourceName("ani")
    private Timeline $animation;
    /**
     * Cached value of width - 1, read by the background rectangle for its width. get$boundWidth
     * refreshes it after an invalidation. For example, a popup 300 wide caches 299.
     */
    @ScriptPrivate
    @SourceName("$width$ol$0")
    private float $boundWidth;
    /**
     * Cached value of height - 1, read by the background rectangle for its height. A popup 120
     * high caches 119.
     */
    @ScriptPrivate
    @SourceName("$height$ol$1")
    private float $boundHeight;
    /**
     * Cached value of width - 1 - 4, used as the width of the grey separator line. At width 300 it
     * is 295, so a line starting at x 2 ends at 297, inside the 299-wide background.
     */
    @ScriptPrivate
    @SourceName("$width$ol$2")
    private float $gradientWidth;
    /**
     * Same formula as the gradient width (width - 5), kept as a separate slot for the white
     * highlight line so each line has its own dependency.
     */
    @ScriptPrivate
    @SourceName("$width$ol$3")
    private float $lineWidth;
    /**
     * Cached copy of $title, read by the title label's text getter.
     */
    @ScriptPrivate
    @SourceName("$text$ol$4")
    private String $titleValue = "";
    /**
     * Cached copy of $font, read by the message label's font getter. It is null while $font is
     * null.
     */
    @ScriptPrivate
    @SourceName("$font$ol$5")
    private Font $fontValue;
    /**
     * Cached copy of $message, read by the message label's text getter.
     */
    @ScriptPrivate
    @SourceName("$text$ol$6")
    private String $messageValue = "";
    /**
     * First function number of this class, set to Panel's function count on the first
     * construction. invoke$ treats number - invokeBase == 0 as the hide action, and hidePanel
     * passes invokeBase to a Function0 for the end of its fade.
     */
    private static int invokeBase = -1;
    /**
     * Lookup tables shared by all instances, one per child type, built on first use. For a child's
     * variable index, the table value selects the switch case in the init loops: 1 for the first
     * offset passed to makeInitMap$, 2 for the second, and so on. Unlisted indices take the
     * default branch.
     */
    private static short[] fontInitMap;
    /**
     * Filled by the static initializer of the matching local class rather than by a getter. It is
     * only set once that class has been initialised, which happens when its first instance is
     * constructed.
     */
    static short[] gradientRectInitMap;
    private static short[] stopInitMap;
    private static short[] gradientInitMap;
    static short[] lineInitMap;
    static short[] highlightInitMap;
    private static short[] insetsInitMap;
    private static short[] layoutInitMap;
    static short[] titleLabelInitMap;
    static short[] messageLabelInitMap;
    private static short[] boxInitMap;
    private static short[] colorInitMap;
    private static short[] shadowInitMap;
    private static short[] stackInitMap;
    private static short[] fadeInitMap;

    // Assigns the offsets of this class's variables after those of Panel.
    public static int initOffsets() {
        if (offsetBase == -1) {
            int base = Panel.VCNT$() + 12;
            offsetBase = base;
            titleOffset = base - 12;
            messageOffset = base - 11;
            fontOffset = base - 10;
            contentNodeOffset = base - 9;
            widthOffset = base - 7;
            heightOffset = base - 6;
            gradientWidthOffset = base - 5;
            lineWidthOffset = base - 4;
            titleTextOffset = base - 3;
            fontValueOffset = base - 2;
            messageTextOffset = base - 1;
        }
        return offsetBase;
    }

    /**
     * Reports the full variable count, Panel's plus this class's 12, which is the bound used by
     * code that walks every slot.
     */
    public final int count$() {
        return initOffsets();
    }

    /**
     * Acts only when every state bit of the width flag is also present in phase. After Panel's own
     * handling, it passes the change on to the three slots derived from the width, with bits 0x20
     * and 0x02 removed from the phase. For example, 97 becomes 65 and 94 becomes 92.
     */
    @Override
    public final void invalidate$width(int phase) {
        int state = VFLG$width & 7;
        if ((state & phase) == state) {
            super.invalidate$width(phase);
            int flags = phase & ~0x22;
            invalidateLayoutWidth(flags);
            invalidateGradientWidth(flags);
            invalidateLineWidth(flags);
        }
    }

    /**
     * Same gate as invalidate$width. Only the bound height depends on the height, so that is the
     * one slot invalidated.
     */
    @Override
    public final void invalidate$height(int phase) {
        int state = VFLG$height & 7;
        if ((state & phase) == state) {
            super.invalidate$height(phase);
            invalidateLayoutHeight(phase & ~0x22);
        }
    }

    /**
     * Stores a new title and propagates it. restrictSet$ is called only when bit 0x200 of the flag
     * is set. Strings are compared with Checks.equals, so an equal title skips notification unless
     * bit 0x10 was clear before the call, as on the first set. The two invalidation passes bracket
     * the assignment, and the method returns the stored title.
     */
    public final String setTitle(String value) {
        if ((this.TFLG$title & 0x200) != 0) {
            restrictSet$(this.TFLG$title);
        }
        String old = this.$title;
        short oldFlags = this.TFLG$title;
        this.TFLG$title |= 0x18;
        if (!Checks.equals(old, value) || (oldFlags & 0x10) == 0) {
            // Trace from state 1: phase 97 passes (97 & 1 == 1) and stores state 97 >> 4 = 6.
            // After the assignment, phase 94 passes (94 & 6 == 6) and stores state 94 >> 4 = 5.
            invalidateTitle(97);
            this.$title = value;
            invalidateTitle(94);
        }
        // Puts the state back to 1 so the next setter call finds the starting state it expects.
        this.TFLG$title = (short) (this.TFLG$title & ~7 | 1);
        return this.$title;
    }

    /**
     * Applies a phase only when the current state bits are a subset of it, and records phase >> 4
     * as the new state. It then notifies dependents registered on titleOffset and invalidates the
     * derived title text with the stripped phase.
     */
    private void invalidateTitle(int phase) {
        int state = TFLG$title & 7;
        if ((state & phase) == state) {
            TFLG$title = (short) (TFLG$title & ~7 | phase >> 4);
            int flags = phase & ~0x22;
            notifyDependents$(titleOffset, flags);
            invalidateTitleText(flags);
        }
    }

    /**
     * Same protocol as setTitle, including the equality test with Checks.equals. The derived
     * message text is the slot refreshed afterwards.
     */
    public final String setMessage(String value) {
        if ((this.TFLG$message & 0x200) != 0) {
            restrictSet$(this.TFLG$message);
        }
        String old = this.$message;
        short oldFlags = this.TFLG$message;
        this.TFLG$message |= 0x18;
        if (!Checks.equals(old, value) || (oldFlags & 0x10) == 0) {
            invalidateMessage(97);
            this.$message = value;
            invalidateMessage(94);
        }
        this.TFLG$message = (short) (this.TFLG$message & ~7 | 1);
        return this.$message;
    }

    /**
     * Same gate and state update as invalidateTitle. It notifies messageOffset dependents and then
     * the derived message text read by the message label.
     */
    private void invalidateMessage(int phase) {
        int state = TFLG$message & 7;
        if ((state & phase) == state) {
            TFLG$message = (short) (TFLG$message & ~7 | phase >> 4);
            int flags = phase & ~0x22;
            notifyDependents$(messageOffset, flags);
            invalidateMessageText(flags);
        }
    }

    /**
     * Same protocol as setTitle, but values are compared by reference. A different Font object
     * with identical settings therefore still runs both invalidation passes.
     */
    public final Font setFont(Font value) {
        if ((this.TFLG$font & 0x200) != 0) {
            restrictSet$(this.TFLG$font);
        }
        Font old = this.$font;
        short oldFlags = this.TFLG$font;
        this.TFLG$font |= 0x18;
        if (old != value || (oldFlags & 0x10) == 0) {
            invalidateFont(97);
            this.$font = value;
            invalidateFont(94);
        }
        this.TFLG$font = (short) (this.TFLG$font & ~7 | 1);
        return this.$font;
    }

    /**
     * Notifies font dependents and then invalidates fontValue, which the message label's font
     * binding reads.
     */
    private void invalidateFont(int phase) {
        int state = TFLG$font & 7;
        if ((state & phase) == state) {
            TFLG$font = (short) (TFLG$font & ~7 | phase >> 4);
            int flags = phase & ~0x22;
            notifyDependents$(fontOffset, flags);
            invalidateFontValue(flags);
        }
    }

    /**
     * Reference-compared like setFont. The only effect besides storing the node is notifying
     * dependents of contentNodeOffset. The vertical box keeps whatever node it was given when the
     * gui tree was built.
     */
    public final Node setContentNode(Node value) {
        if ((this.TFLG$contentNode & 0x200) != 0) {
            restrictSet$(this.TFLG$contentNode);
        }
        Node old = this.$contentNode;
        short oldFlags = this.TFLG$contentNode;
        this.TFLG$contentNode |= 0x18;
        if (old != value || (oldFlags & 0x10) == 0) {
            invalidateContentNode(97);
            this.$contentNode = value;
            invalidateContentNode(94);
        }
        this.TFLG$contentNode = (short) (this.TFLG$contentNode & ~7 | 1);
        return this.$contentNode;
    }

    /**
     * Gate and state update as in the other invalidators. No derived slot depends on the content
     * node here, so only external dependents are notified.
     */
    private void invalidateContentNode(int phase) {
        int state = TFLG$contentNode & 7;
        if ((state & phase) == state) {
            TFLG$contentNode = (short) (TFLG$contentNode & ~7 | phase >> 4);
            notifyDependents$(contentNodeOffset, phase & ~0x22);
        }
    }

    /**
     * Returns width - 1, cached. When neither 0x8 nor 0x10 is set, it only marks 0x400 and returns
     * the stored field. When 0x100 and 0x4 are both set (0x104 == 260), it recomputes. If the
     * state then reads 4 or 6 (bit 4 set, bit 1 clear), the old flags are restored and the value
     * returned uncached. Otherwise the value is stored with 0x19, state 1 plus 0x18.
     */
    public final float get$boundWidth() {
        if ((this.VFLG$boundWidth & 0x18) == 0) {
            this.VFLG$boundWidth |= 0x400;
        } else if ((this.VFLG$boundWidth & 0x104) == 260) {
            short oldFlags = this.VFLG$boundWidth;
            // Clearing 0x18 while the value is computed means a nested read of this slot takes the
            // first branch and gets the previous field instead of recursing.
            this.VFLG$boundWidth &= ~0x18;
            float value = get$width() - 1.0F;
            this.VFLG$boundWidth |= 0x200;
            if ((this.VFLG$boundWidth & 5) == 4) {
                this.VFLG$boundWidth = oldFlags;
                return value;
            }
            this.VFLG$boundWidth = (short) (this.VFLG$boundWidth & ~7 | 0x19);
            $boundWidth = value;
        }
        return $boundWidth;
    }

    /**
     * Ignores a phase containing bit 8 while the width's own flag has bit 4 set and bit 1 clear
     * ((VFLG$width & 5) == 4). Otherwise it stores phase >> 4 as the state and notifies dependents
     * on widthOffset, such as the background rectangle.
     */
    private void invalidateLayoutWidth(int phase) {
        int state = VFLG$boundWidth & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            VFLG$boundWidth = (short) (VFLG$boundWidth & ~7 | phase >> 4);
            notifyDependents$(widthOffset, phase & ~0x22);
        }
    }

    /**
     * Same caching steps as get$boundWidth, computing height - 1 from Panel's height.
     */
    public final float get$boundHeight() {
        if ((this.VFLG$boundHeight & 0x18) == 0) {
            this.VFLG$boundHeight |= 0x400;
        } else if ((this.VFLG$boundHeight & 0x104) == 260) {
            short oldFlags = this.VFLG$boundHeight;
            this.VFLG$boundHeight &= ~0x18;
            float value = get$height() - 1.0F;
            this.VFLG$boundHeight |= 0x200;
            if ((this.VFLG$boundHeight & 5) == 4) {
                this.VFLG$boundHeight = oldFlags;
                return value;
            }
            this.VFLG$boundHeight = (short) (this.VFLG$boundHeight & ~7 | 0x19);
            $boundHeight = value;
        }
        return $boundHeight;
    }

    /**
     * Same rule as invalidateLayoutWidth, checking the height flag, and notifies dependents on
     * heightOffset.
     */
    private void invalidateLayoutHeight(int phase) {
        int state = VFLG$boundHeight & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$height & 5) == 4) {
                return;
            }
            VFLG$boundHeight = (short) (VFLG$boundHeight & ~7 | phase >> 4);
            notifyDependents$(heightOffset, phase & ~0x22);
        }
    }

    /**
     * Same caching steps as get$boundWidth, computing width - 1 - 4. Example: width 300 gives 295,
     * the width of the separator line.
     */
    public final float get$gradientWidth() {
        if ((this.VFLG$gradientWidth & 0x18) == 0) {
            this.VFLG$gradientWidth |= 0x400;
        } else if ((this.VFLG$gradientWidth & 0x104) == 260) {
            short oldFlags = this.VFLG$gradientWidth;
            this.VFLG$gradientWidth &= ~0x18;
            float value = get$width() - 1.0F - 4.0F;
            this.VFLG$gradientWidth |= 0x200;
            if ((this.VFLG$gradientWidth & 5) == 4) {
                this.VFLG$gradientWidth = oldFlags;
                return value;
            }
            this.VFLG$gradientWidth = (short) (this.VFLG$gradientWidth & ~7 | 0x19);
            $gradientWidth = value;
        }
        return $gradientWidth;
    }

    /**
     * Same rule as invalidateLayoutWidth. It notifies dependents on gradientWidthOffset, where the
     * separator line is registered.
     */
    private void invalidateGradientWidth(int phase) {
        int state = VFLG$gradientWidth & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            VFLG$gradientWidth = (short) (VFLG$gradientWidth & ~7 | phase >> 4);
            notifyDependents$(gradientWidthOffset, phase & ~0x22);
        }
    }

    /**
     * Same computation as get$gradientWidth, width - 5, but cached in its own slot and flag for
     * the highlight line.
     */
    public final float get$lineWidth() {
        if ((this.VFLG$lineWidth & 0x18) == 0) {
            this.VFLG$lineWidth |= 0x400;
        } else if ((this.VFLG$lineWidth & 0x104) == 260) {
            short oldFlags = this.VFLG$lineWidth;
            this.VFLG$lineWidth &= ~0x18;
            float value = get$width() - 1.0F - 4.0F;
            this.VFLG$lineWidth |= 0x200;
            if ((this.VFLG$lineWidth & 5) == 4) {
                this.VFLG$lineWidth = oldFlags;
                return value;
            }
            this.VFLG$lineWidth = (short) (this.VFLG$lineWidth & ~7 | 0x19);
            $lineWidth = value;
        }
        return $lineWidth;
    }

    /**
     * Same rule again. It notifies dependents on lineWidthOffset, where the highlight line is
     * registered.
     */
    private void invalidateLineWidth(int phase) {
        int state = VFLG$lineWidth & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            VFLG$lineWidth = (short) (VFLG$lineWidth & ~7 | phase >> 4);
            notifyDependents$(lineWidthOffset, phase & ~0x22);
        }
    }

    /**
     * Mirrors $title with the same caching steps. The field is read directly, so the result is
     * whatever setTitle or set$ stored last, and the title label's text getter reads it.
     */
    public final String get$titleValue() {
        if ((this.TFLG$titleText & 0x18) == 0) {
            this.TFLG$titleText |= 0x400;
        } else if ((this.TFLG$titleText & 0x104) == 260) {
            short oldFlags = this.TFLG$titleText;
            this.TFLG$titleText &= ~0x18;
            String value = this.$title;
            this.TFLG$titleText |= 0x200;
            if ((this.TFLG$titleText & 5) == 4) {
                this.TFLG$titleText = oldFlags;
                return value;
            }
            this.TFLG$titleText = (short) (this.TFLG$titleText & ~7 | 0x19);
            $titleValue = value;
        }
        return $titleValue;
    }

    /**
     * Called from invalidateTitle. The early-return test looks at the title's flag rather than
     * this slot's own, then notifies dependents on titleTextOffset.
     */
    private void invalidateTitleText(int phase) {
        int state = TFLG$titleText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (TFLG$title & 5) == 4) {
                return;
            }
            TFLG$titleText = (short) (TFLG$titleText & ~7 | phase >> 4);
            notifyDependents$(titleTextOffset, phase & ~0x22);
        }
    }

    /**
     * Mirrors $font with the same caching steps. The message label's font getter reads it, so a
     * null $font reaches the label as null.
     */
    public final Font get$fontValue() {
        if ((this.TFLG$fontValue & 0x18) == 0) {
            this.TFLG$fontValue |= 0x400;
        } else if ((this.TFLG$fontValue & 0x104) == 260) {
            short oldFlags = this.TFLG$fontValue;
            this.TFLG$fontValue &= ~0x18;
            Font value = this.$font;
            this.TFLG$fontValue |= 0x200;
            if ((this.TFLG$fontValue & 5) == 4) {
                this.TFLG$fontValue = oldFlags;
                return value;
            }
            this.TFLG$fontValue = (short) (this.TFLG$fontValue & ~7 | 0x19);
            $fontValue = value;
        }
        return $fontValue;
    }

    /**
     * Called from invalidateFont. The early-return test uses the font flag, then notifies the
     * message label through fontValueOffset.
     */
    private void invalidateFontValue(int phase) {
        int state = TFLG$fontValue & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (TFLG$font & 5) == 4) {
                return;
            }
            TFLG$fontValue = (short) (TFLG$fontValue & ~7 | phase >> 4);
            notifyDependents$(fontValueOffset, phase & ~0x22);
        }
    }

    /**
     * Mirrors $message with the same caching steps for the message label's text getter.
     */
    public final String get$messageValue() {
        if ((this.TFLG$messageText & 0x18) == 0) {
            this.TFLG$messageText |= 0x400;
        } else if ((this.TFLG$messageText & 0x104) == 260) {
            short oldFlags = this.TFLG$messageText;
            this.TFLG$messageText &= ~0x18;
            String value = this.$message;
            this.TFLG$messageText |= 0x200;
            if ((this.TFLG$messageText & 5) == 4) {
                this.TFLG$messageText = oldFlags;
                return value;
            }
            this.TFLG$messageText = (short) (this.TFLG$messageText & ~7 | 0x19);
            $messageValue = value;
        }
        return $messageValue;
    }

    /**
     * Called from invalidateMessage. The early-return test uses the message flag, then notifies
     * dependents on messageTextOffset.
     */
    private void invalidateMessageText(int phase) {
        int state = TFLG$messageText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (TFLG$message & 5) == 4) {
                return;
            }
            TFLG$messageText = (short) (TFLG$messageText & ~7 | phase >> 4);
            notifyDependents$(messageTextOffset, phase & ~0x22);
        }
    }

    /**
     * Supplies defaults only for the font slot (varNum - offsetBase == -10) and the gui slot (-8).
     * Every other slot is handed to Panel. Nothing at all runs unless varTestBits$ accepts the
     * slot with mask 56 and value 8.
     */
    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - offsetBase) {
                case -10:
                    {
                        // Builds a 16 point emboldened Font. varChangeBits$ with clearBits -1
                        // leaves the size and embolden flags at exactly 8 (flags & 0 | 8). The
                        // loop then ORs 8 into every slot, sets size in case 1 and embolden in
                        // case 2, and lets Font apply its own defaults to the rest.
                        Font font;
                        (font = new Font(true)).initVars$();
                        font.varChangeBits$(Font.VOFF$size, -1, 8);
                        font.varChangeBits$(Font.VOFF$embolden, -1, 8);
                        int fontVars = font.count$();
                        short[] fontMap = getFontInitMap();
                        for (int index = 0; index < fontVars; index++) {
                            font.varChangeBits$(index, 0, 8);
                            switch (fontMap[index]) {
                                case 1:
                                    {
                                        font.set$size(16.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        font.set$embolden(true);
                                        break;
                                    }
                                default:
                                    font.applyDefaults$(index);
                                    break;
                            }
                        }
                        // complete$ finishes the font before setFont stores it, and setFont in
                        // turn invalidates fontValue and so the message label's font.
                        font.complete$();
                        setFont(font);
                        return;
                    }
                case -8:
                    {
                        // Builds the whole tree: a Stack holding a Group (background, separator
                        // line, highlight line) behind a VBox (title label, message label, content
                        // node), with a drop shadow. Each child follows the same order. It is
                        // created, then its explicitly set slots are flagged, then every slot is
                        // visited by index, and complete$ finishes it before it is added to its
                        // parent sequence.
                        Stack stack;
                        (stack = new Stack(true)).initVars$();
                        // Capacity 2 for the two stack children, the background group and the box;
                        // the group sequence below is sized for its three rectangles.
                        ObjectArraySequence stackContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Group group;
                        (group = new Group(true)).initVars$();
                        ObjectArraySequence groupContent = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                        // Gives the bound width and height slots their defaults before the
                        // background rectangle registers on them. These slots have no case in this
                        // switch, so the call is handled by Panel's applyDefaults$.
                        if ((VFLG$boundWidth & 0x18) == 8) {
                            applyDefaults$(widthOffset);
                        }
                        if ((VFLG$boundHeight & 0x18) == 8) {
                            applyDefaults$(heightOffset);
                        }
                        // Background rectangle whose size follows the popup's size.
                        @ScriptPrivate
                        final class GradientRect extends Rectangle implements FXObject {
                            /**
                             * Dependency numbering for this class. depBase is Rectangle's
                             * dependency count plus 2, widthDep is depBase - 2 and heightDep is
                             * depBase - 1, so update$ sees width changes as case -2 and height
                             * changes as case -1. The first constructor call sets them.
                             */
                            private static int depBase = -1;
                            private static int heightDep;
                            private static int widthDep;
                            /**
                             * Popup whose derived slots this rectangle reads. The constructor sets
                             * it before initVars$ uses it to register the dependencies.
                             */
                            private MessagePopup owner;

                            static {
                                // Runs when the class is first initialised, at the first
                                // construction, so the map is already set when the loop below
                                // reads it. Cases 1 to 6 are fill, stroke, x, y, arcHeight and
                                // arcWidth.
                                MessagePopup.gradientRectInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$fill, VOFF$stroke, VOFF$x, VOFF$y, VOFF$arcHeight, VOFF$arcWidth});
                            }

                            /**
                             * Same lazy caching as the popup's getters, but the value comes from
                             * owner.get$boundWidth(), and a real change also fires
                             * onReplace$width. A RuntimeException from the owner's getter goes to
                             * ErrorHandler.bindException, and the width falls back to 0.
                             */
                            public final float get$width() {
                                if ((VFLG$width & 0x18) == 0) {
                                    VFLG$width |= 0x400;
                                } else if ((VFLG$width & 0x104) == 260) {
                                    short oldFlags = VFLG$width;
                                    VFLG$width &= ~0x18;
                                    float value;
                                    try {
                                        value = this.owner.get$boundWidth();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = 0.0F;
                                    }
                                    VFLG$width |= 0x200;
                                    if ((VFLG$width & 5) == 4) {
                                        VFLG$width = oldFlags;
                                        return value;
                                    }
                                    float old = $width;
                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                    // The replace hook runs only when the value changed or bit
                                    // 0x10 was clear, as on the first computation.
                                    if (old != value || (oldFlags & 0x10) == 0) {
                                        $width = value;
                                        onReplace$width(old, value);
                                    }
                                }
                                return $width;
                            }

                            /**
                             * Unlike the popup's setters, restrictSet$ is called on every call
                             * here. The usual two invalidation passes and onReplace$width follow.
                             */
                            @Override
                            public final float set$width(float value) {
                                restrictSet$(VFLG$width);
                                VFLG$width |= 0x200;
                                float old = $width;
                                short oldFlags = VFLG$width;
                                VFLG$width |= 0x18;
                                if (old != value || (oldFlags & 0x10) == 0) {
                                    invalidate$width(97);
                                    $width = value;
                                    invalidate$width(94);
                                    onReplace$width(old, value);
                                }
                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                return $width;
                            }

                            /**
                             * Height counterpart of get$width, bound to owner.get$boundHeight()
                             * with the same fallback to 0 on failure.
                             */
                            public final float get$height() {
                                if ((VFLG$height & 0x18) == 0) {
                                    VFLG$height |= 0x400;
                                } else if ((VFLG$height & 0x104) == 260) {
                                    short oldFlags = VFLG$height;
                                    VFLG$height &= ~0x18;
                                    float value;
                                    try {
                                        value = owner.get$boundHeight();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = 0.0F;
                                    }
                                    VFLG$height |= 0x200;
                                    if ((VFLG$height & 5) == 4) {
                                        VFLG$height = oldFlags;
                                        return value;
                                    }
                                    float old = $height;
                                    VFLG$height = (short) (VFLG$height & ~7 | 0x19);
                                    if (old != value || (oldFlags & 0x10) == 0) {
                                        $height = value;
                                        onReplace$height(old, value);
                                    }
                                }
                                return $height;
                            }

                            /**
                             * Height counterpart of set$width.
                             */
                            @Override
                            public final float set$height(float value) {
                                restrictSet$(VFLG$height);
                                VFLG$height |= 0x200;
                                float old = $height;
                                short oldFlags = VFLG$height;
                                VFLG$height |= 0x18;
                                if (old != value || (oldFlags & 0x10) == 0) {
                                    invalidate$height(97);
                                    $height = value;
                                    invalidate$height(94);
                                    onReplace$height(old, value);
                                }
                                VFLG$height = (short) (VFLG$height & ~7 | 1);
                                return $height;
                            }

                            /**
                             * For width and height no constant is stored. The method runs the two
                             * invalidation passes (65 then 92) and reads the value at once if bit
                             * 0x40 or 0x400 is set, so the binding is evaluated. Other slots take
                             * Rectangle's defaults.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (Rectangle.VOFF$height == varNum) {
                                        invalidate$height(65);
                                        invalidate$height(92);
                                        if ((VFLG$height & 0x440) != 0) {
                                            get$height();
                                        }
                                        return;
                                    }
                                    if (Rectangle.VOFF$width == varNum) {
                                        invalidate$width(65);
                                        invalidate$width(92);
                                        if ((VFLG$width & 0x440) != 0) {
                                            get$width();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * After Rectangle's own setup, registers this rectangle on the owner's
                             * bound width and height slots. The owner's notifications then arrive
                             * in update$ carrying widthDep or heightDep.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, MessagePopup.widthOffset, this, widthDep);
                                FXBase.addDependent$(owner, MessagePopup.heightOffset, this, heightDep);
                            }

                            /**
                             * Converts notifications from the owner into invalidations of the
                             * bound dimension. A matching dependency number from any other source
                             * yields false, and other numbers go to Rectangle.
                             */
                            @Override
                            public final boolean update$(FXObject source, int varNum, int startPos, int endPos, int newLength, int phase) {
                                switch (varNum - depBase) {
                                    case -2:
                                        if (source == owner) {
                                            invalidate$width(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (source == owner) {
                                            invalidate$height(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(source, varNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            /**
                             * Fixes the dependency numbers on first use. Example: if
                             * Rectangle.DCNT$() is 10, depBase becomes 12, widthDep 10 and
                             * heightDep 11. The width and height flags keep only bit 0x40 and take
                             * 0x301, so 0x100 is set while 0x4, 0x8 and 0x10 start clear.
                             */
                            public GradientRect(MessagePopup owner) {
                                super(true);
                                this.owner = owner;
                                if (depBase == -1) {
                                    int total = Rectangle.DCNT$() + 2;
                                    depBase = total;
                                    heightDep = total - 1;
                                    widthDep = total - 2;
                                }
                                int base = depBase;
                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                                VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
                            }
                        }
                        // Created with this popup as owner, so initVars$ can register it on the
                        // bound width and height slots right away.
                        GradientRect gradientRect;
                        (gradientRect = new GradientRect(this)).initVars$();
                        // Gradient in absolute units, since proportional is set to false. It runs
                        // vertically from y 0 to y 100 pixels whatever the popup's height, from a
                        // lighter stop at the top to a darker one at the bottom.
                        LinearGradient gradient;
                        (gradient = new LinearGradient(true)).initVars$();
                        // Holds the two stops in order: offset 0 with the lighter colour first,
                        // then offset 1 with the darker one.
                        ObjectArraySequence stops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Stop topStop;
                        (topStop = new Stop(true)).initVars$();
                        topStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        topStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                        int topStopVars = topStop.count$();
                        short[] topStopMap = getStopInitMap();
                        for (int index = 0; index < topStopVars; index++) {
                            topStop.varChangeBits$(index, 0, 8);
                            switch (topStopMap[index]) {
                                case 1:
                                    {
                                        topStop.set$offset(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        topStop.set$color(Color.rgb(245, 240, 230));
                                        break;
                                    }
                                default:
                                    topStop.applyDefaults$(index);
                                    break;
                            }
                        }
                        topStop.complete$();
                        stops.add(topStop);
                        Stop bottomStop;
                        (bottomStop = new Stop(true)).initVars$();
                        bottomStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        bottomStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                        int bottomStopVars = bottomStop.count$();
                        short[] bottomStopMap = getStopInitMap();
                        for (int index = 0; index < bottomStopVars; index++) {
                            bottomStop.varChangeBits$(index, 0, 8);
                            switch (bottomStopMap[index]) {
                                case 1:
                                    {
                                        bottomStop.set$offset(1.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        bottomStop.set$color(Color.rgb(200, 195, 190));
                                        break;
                                    }
                                default:
                                    bottomStop.applyDefaults$(index);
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
                        // The stops slot is a sequence and is flagged with 136 (0x88) rather than
                        // the plain 8 used for single values.
                        gradient.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                        int gradientVars = gradient.count$();
                        // Map built inline on first use. Cases 1 to 6 are startX, startY, endX,
                        // endY, proportional and stops.
                        short[] gradientMap = gradientInitMap == null
                                ? (gradientInitMap = FXBase.makeInitMap$(LinearGradient.VCNT$(),
                                new int[]{LinearGradient.VOFF$startX, LinearGradient.VOFF$startY,
                                LinearGradient.VOFF$endX, LinearGradient.VOFF$endY, LinearGradient.VOFF$proportional,
                                LinearGradient.VOFF$stops})) : gradientInitMap;
                        for (int index = 0; index < gradientVars; index++) {
                            gradient.varChangeBits$(index, 0, 8);
                            switch (gradientMap[index]) {
                                case 1:
                                    {
                                        gradient.set$startX(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        gradient.set$startY(0.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        gradient.set$endX(0.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        gradient.set$endY(100.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        gradient.set$proportional(false);
                                        break;
                                    }
                                case 6:
                                    {
                                        Sequences.set(gradient, LinearGradient.VOFF$stops, (Sequence) stops);
                                        break;
                                    }
                                default:
                                    gradient.applyDefaults$(index);
                                    break;
                            }
                        }
                        gradient.complete$();
                        // Background settings: gradient fill, dark grey stroke, placed at 0,0 with
                        // 20 pixel corner arcs. Its size comes from the bindings, not from this
                        // loop.
                        gradientRect.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        gradientRect.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                        gradientRect.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        gradientRect.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        gradientRect.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        gradientRect.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        int gradientRectVars = gradientRect.count$();
                        short[] gradientRectMap = MessagePopup.gradientRectInitMap;
                        for (int index = 0; index < gradientRectVars; index++) {
                            gradientRect.varChangeBits$(index, 0, 8);
                            switch (gradientRectMap[index]) {
                                case 1:
                                    {
                                        gradientRect.set$fill(gradient);
                                        break;
                                    }
                                case 2:
                                    {
                                        gradientRect.set$stroke(Color.rgb(100, 100, 100));
                                        break;
                                    }
                                case 3:
                                    {
                                        gradientRect.set$x(0.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        gradientRect.set$y(0.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        gradientRect.set$arcHeight(20.0F);
                                        break;
                                    }
                                case 6:
                                    {
                                        gradientRect.set$arcWidth(20.0F);
                                        break;
                                    }
                                default:
                                    gradientRect.applyDefaults$(index);
                                    break;
                            }
                        }
                        gradientRect.complete$();
                        groupContent.add(gradientRect);
                        // Same order as before the background: the gradient width slot gets its
                        // default before the separator line registers on it.
                        if ((VFLG$gradientWidth & 0x18) == 8) {
                            applyDefaults$(gradientWidthOffset);
                        }
                        // Dark separator line under the title.
                        @ScriptPrivate
                        final class LineRect extends Rectangle implements FXObject {
                            /**
                             * One dependency only. depBase is Rectangle's count plus 1 and
                             * widthDep is depBase - 1, which update$ sees as case -1.
                             */
                            private static int depBase = -1;
                            private static int widthDep;
                            private MessagePopup owner;

                            static {
                                // Cases 1 to 5 are fill, stroke, height, x and y.
                                MessagePopup.lineInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$fill, VOFF$stroke, VOFF$height, VOFF$x, VOFF$y});
                            }

                            /**
                             * Width bound to owner.get$gradientWidth(), cached like the
                             * background's width and falling back to 0 on failure.
                             */
                            public final float get$width() {
                                if ((VFLG$width & 0x18) == 0) {
                                    VFLG$width |= 0x400;
                                } else if ((VFLG$width & 0x104) == 260) {
                                    short oldFlags = VFLG$width;
                                    VFLG$width &= ~0x18;
                                    float value;
                                    try {
                                        value = owner.get$gradientWidth();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = 0.0F;
                                    }
                                    VFLG$width |= 0x200;
                                    if ((VFLG$width & 5) == 4) {
                                        VFLG$width = oldFlags;
                                        return value;
                                    }
                                    float old = $width;
                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                    if (old != value || (oldFlags & 0x10) == 0) {
                                        $width = value;
                                        onReplace$width(old, value);
                                    }
                                }
                                return $width;
                            }

                            /**
                             * Same setter protocol as GradientRect.set$width.
                             */
                            @Override
                            public final float set$width(float value) {
                                restrictSet$(VFLG$width);
                                VFLG$width |= 0x200;
                                float old = $width;
                                short oldFlags = VFLG$width;
                                VFLG$width |= 0x18;
                                if (old != value || (oldFlags & 0x10) == 0) {
                                    invalidate$width(97);
                                    $width = value;
                                    invalidate$width(94);
                                    onReplace$width(old, value);
                                }
                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                return $width;
                            }

                            /**
                             * Evaluates the width binding in place of a default value; all other
                             * slots use Rectangle's defaults.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (Rectangle.VOFF$width == varNum) {
                                        invalidate$width(65);
                                        invalidate$width(92);
                                        if ((VFLG$width & 0x440) != 0) {
                                            get$width();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to the owner's gradient width slot only.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, MessagePopup.gradientWidthOffset, this, widthDep);
                            }

                            /**
                             * Invalidates the width when the owner reports the gradient width. The
                             * same number from another source returns false.
                             */
                            @Override
                            public final boolean update$(FXObject source, int varNum, int startPos, int endPos, int newLength, int phase) {
                                switch (varNum - depBase) {
                                    case -1:
                                        if (source == owner) {
                                            invalidate$width(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(source, varNum, startPos, endPos, newLength, phase);
                                }
                            }

                            /**
                             * Example: if Rectangle.DCNT$() is 10, depBase is 11 and widthDep 10.
                             * Only the width flag is reset to 0x301.
                             */
                            public LineRect(MessagePopup owner) {
                                super(true);
                                this.owner = owner;
                                if (depBase == -1) {
                                    widthDep = (depBase = Rectangle.DCNT$() + 1) - 1;
                                }
                                int base = depBase;
                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                            }
                        }
                        // Separator settings: no fill, grey stroke, 1 high, at x 2 and y
                        // titleBarHeight (27), so it lies along the lower edge of the title row.
                        LineRect line;
                        (line = new LineRect(this)).initVars$();
                        line.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        line.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                        line.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        line.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        line.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        int lineVars = line.count$();
                        short[] lineMap = MessagePopup.lineInitMap;
                        for (int index = 0; index < lineVars; index++) {
                            line.varChangeBits$(index, 0, 8);
                            switch (lineMap[index]) {
                                case 1:
                                    {
                                        line.set$fill(null);
                                        break;
                                    }
                                case 2:
                                    {
                                        line.set$stroke(Color.get$GRAY());
                                        break;
                                    }
                                case 3:
                                    {
                                        line.set$height(1.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        line.set$x(2.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        line.set$y(titleBarHeight);
                                        break;
                                    }
                                default:
                                    line.applyDefaults$(index);
                                    break;
                            }
                        }
                        line.complete$();
                        groupContent.add(line);
                        // Line width slot default applied before the highlight line registers on
                        // it.
                        if ((VFLG$lineWidth & 0x18) == 8) {
                            applyDefaults$(lineWidthOffset);
                        }
                        // White highlight line just below the separator.
                        @ScriptPrivate
                        final class HighlightRect extends Rectangle implements FXObject {
                            /**
                             * Same single-dependency numbering as LineRect, computed independently
                             * for this class.
                             */
                            private static int depBase = -1;
                            private static int widthDep;
                            private MessagePopup owner;

                            static {
                                // Cases 1 to 5 are fill, stroke, height, x and y, in the same
                                // order as the separator's map.
                                MessagePopup.highlightInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$fill, VOFF$stroke, VOFF$height, VOFF$x, VOFF$y});
                            }

                            /**
                             * Width bound to owner.get$lineWidth(), cached and falling back to 0
                             * on failure.
                             */
                            public final float get$width() {
                                if ((VFLG$width & 0x18) == 0) {
                                    VFLG$width |= 0x400;
                                } else if ((VFLG$width & 0x104) == 260) {
                                    short oldFlags = VFLG$width;
                                    VFLG$width &= ~0x18;
                                    float value;
                                    try {
                                        value = owner.get$lineWidth();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = 0.0F;
                                    }
                                    VFLG$width |= 0x200;
                                    if ((VFLG$width & 5) == 4) {
                                        VFLG$width = oldFlags;
                                        return value;
                                    }
                                    float old = $width;
                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                    if (old != value || (oldFlags & 0x10) == 0) {
                                        $width = value;
                                        onReplace$width(old, value);
                                    }
                                }
                                return $width;
                            }

                            @Override
                            public final float set$width(float value) {
                                restrictSet$(VFLG$width);
                                VFLG$width |= 0x200;
                                float old = $width;
                                short oldFlags = VFLG$width;
                                VFLG$width |= 0x18;
                                if (old != value || (oldFlags & 0x10) == 0) {
                                    invalidate$width(97);
                                    $width = value;
                                    invalidate$width(94);
                                    onReplace$width(old, value);
                                }
                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                return $width;
                            }

                            /**
                             * Evaluates the width binding in place of a default value.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (Rectangle.VOFF$width == varNum) {
                                        invalidate$width(65);
                                        invalidate$width(92);
                                        if ((VFLG$width & 0x440) != 0) {
                                            get$width();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to the owner's line width slot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, MessagePopup.lineWidthOffset, this, widthDep);
                            }

                            /**
                             * Invalidates the width when the owner reports the line width.
                             */
                            @Override
                            public final boolean update$(FXObject source, int varNum, int startPos, int endPos, int newLength, int phase) {
                                switch (varNum - depBase) {
                                    case -1:
                                        if (source == owner) {
                                            invalidate$width(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(source, varNum, startPos, endPos, newLength, phase);
                                }
                            }

                            /**
                             * Same numbering and flag setup as LineRect's constructor.
                             */
                            public HighlightRect(MessagePopup owner) {
                                super(true);
                                this.owner = owner;
                                if (depBase == -1) {
                                    widthDep = (depBase = Rectangle.DCNT$() + 1) - 1;
                                }
                                int base = depBase;
                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                            }
                        }
                        // Highlight settings: no fill, white stroke, 1 high, at x 2.
                        HighlightRect highlight;
                        (highlight = new HighlightRect(this)).initVars$();
                        highlight.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        highlight.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                        highlight.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        highlight.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        highlight.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        int highlightVars = highlight.count$();
                        short[] highlightMap = MessagePopup.highlightInitMap;
                        for (int index = 0; index < highlightVars; index++) {
                            highlight.varChangeBits$(index, 0, 8);
                            switch (highlightMap[index]) {
                                case 1:
                                    {
                                        highlight.set$fill(null);
                                        break;
                                    }
                                case 2:
                                    {
                                        highlight.set$stroke(Color.get$WHITE());
                                        break;
                                    }
                                case 3:
                                    {
                                        highlight.set$height(1.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        highlight.set$x(2.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        // One pixel under the separator: 27 + 1 = 28.
                                        highlight.set$y(titleBarHeight + 1);
                                        break;
                                    }
                                default:
                                    highlight.applyDefaults$(index);
                                    break;
                            }
                        }
                        highlight.complete$();
                        groupContent.add(highlight);
                        // The group sets only its content, flagged 136 as a sequence. Its
                        // rectangles are drawn in the order added, background first and highlight
                        // last.
                        group.varChangeBits$(Group.VOFF$content, -1, 136);
                        int groupVars = group.count$();
                        int groupContentVar = Group.VOFF$content;
                        for (int index = 0; index < groupVars; index++) {
                            group.varChangeBits$(index, 0, 8);
                            if (index == groupContentVar) {
                                Sequences.set(group, Group.VOFF$content, (Sequence) groupContent);
                            } else {
                                group.applyDefaults$(index);
                            }
                        }
                        group.complete$();
                        // Added to the stack before the box, so the box is drawn over the
                        // background.
                        stackContent.add(group);
                        VBox box;
                        (box = new VBox(true)).initVars$();
                        // Layout of the box inside the stack: margins 0 top, 5 bottom, 10 left and
                        // right, filling both directions.
                        LayoutInfo boxLayout;
                        (boxLayout = new LayoutInfo(true)).initVars$();
                        Insets boxMargin;
                        (boxMargin = new Insets(true)).initVars$();
                        boxMargin.varChangeBits$(Insets.VOFF$top, -1, 8);
                        boxMargin.varChangeBits$(Insets.VOFF$bottom, -1, 8);
                        boxMargin.varChangeBits$(Insets.VOFF$left, -1, 8);
                        boxMargin.varChangeBits$(Insets.VOFF$right, -1, 8);
                        int boxMarginVars = boxMargin.count$();
                        // Cases 1 to 4 are top, bottom, left and right.
                        short[] insetsMap = insetsInitMap == null
                                ? (insetsInitMap = FXBase.makeInitMap$(Insets.VCNT$(),
                                new int[]{Insets.VOFF$top, Insets.VOFF$bottom, Insets.VOFF$left, Insets.VOFF$right}))
                                : insetsInitMap;
                        for (int index = 0; index < boxMarginVars; index++) {
                            boxMargin.varChangeBits$(index, 0, 8);
                            switch (insetsMap[index]) {
                                case 1:
                                    {
                                        boxMargin.set$top(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        boxMargin.set$bottom(5.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        boxMargin.set$left(10.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        boxMargin.set$right(10.0F);
                                        break;
                                    }
                                default:
                                    boxMargin.applyDefaults$(index);
                                    break;
                            }
                        }
                        boxMargin.complete$();
                        boxLayout.varChangeBits$(LayoutInfo.VOFF$margin, -1, 8);
                        boxLayout.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
                        boxLayout.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                        int boxLayoutVars = boxLayout.count$();
                        // Shared LayoutInfo map: 1 margin, 2 vfill, 3 hfill, 4 height, 5 hpos, 6
                        // vpos. This layout uses only the first three.
                        short[] boxLayoutMap = getLayoutInitMap();
                        for (int index = 0; index < boxLayoutVars; index++) {
                            boxLayout.varChangeBits$(index, 0, 8);
                            switch (boxLayoutMap[index]) {
                                case 1:
                                    {
                                        boxLayout.set$margin(boxMargin);
                                        break;
                                    }
                                case 2:
                                    {
                                        boxLayout.set$vfill(true);
                                        break;
                                    }
                                case 3:
                                    {
                                        boxLayout.set$hfill(true);
                                        break;
                                    }
                                default:
                                    boxLayout.applyDefaults$(index);
                                    break;
                            }
                        }
                        boxLayout.complete$();
                        // Only the left inset is given a value, 10. The loop compares each index
                        // with that single slot instead of consulting a map.
                        Insets boxPadding;
                        (boxPadding = new Insets(true)).initVars$();
                        boxPadding.varChangeBits$(Insets.VOFF$left, -1, 8);
                        int boxPaddingVars = boxPadding.count$();
                        int leftVar = Insets.VOFF$left;
                        for (int index = 0; index < boxPaddingVars; index++) {
                            boxPadding.varChangeBits$(index, 0, 8);
                            if (index == leftVar) {
                                boxPadding.set$left(10.0F);
                            } else {
                                boxPadding.applyDefaults$(index);
                            }
                        }
                        boxPadding.complete$();
                        ObjectArraySequence boxContent = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                        // Title text slot default applied before the title label registers on it.
                        if ((TFLG$titleText & 0x18) == 8) {
                            applyDefaults$(titleTextOffset);
                        }
                        // Title label bound to the popup's title.
                        @ScriptPrivate
                        final class TitleLabel extends Label implements FXObject {
                            /**
                             * depBase is Label's dependency count plus 1, and textDep is depBase -
                             * 1, seen as case -1 in update$.
                             */
                            private static int depBase = -1;
                            private static int textDep;
                            private MessagePopup owner;

                            static {
                                // Cases 1 to 4 are font, textFill, layoutInfo and vpos.
                                MessagePopup.titleLabelInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$font, VOFF$textFill, VOFF$layoutInfo, VOFF$vpos});
                            }

                            /**
                             * Text bound to owner.get$titleValue(). The value is stored through
                             * getMixin$text and setMixin$text, compared with Checks.equals, and a
                             * failure yields an empty string.
                             */
                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String value;
                                    try {
                                        value = owner.get$titleValue();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = "";
                                    }
                                    VFLG$text |= 0x200;
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = oldFlags;
                                        return value;
                                    }
                                    String old = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    if (!Checks.equals(old, value) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(value);
                                        onReplace$text(old, value);
                                    }
                                }
                                return getMixin$text();
                            }

                            /**
                             * Same setter protocol as the rectangles, using the mixin storage for
                             * the text.
                             */
                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String old = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(old, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(old, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            /**
                             * Adds the state-subset gate before passing the invalidation to Label.
                             */
                            @Override
                            public final void invalidate$text(int phase) {
                                int state = VFLG$text & 7;
                                if ((state & phase) == state) {
                                    super.invalidate$text(phase);
                                }
                            }

                            /**
                             * Evaluates the text binding in place of a default value; other slots
                             * use Label's defaults.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (getVOFF$text() == varNum) {
                                        invalidate$text(65);
                                        invalidate$text(92);
                                        if ((VFLG$text & 0x440) != 0) {
                                            get$text();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to the owner's title text slot.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, MessagePopup.titleTextOffset, this, textDep);
                            }

                            /**
                             * Invalidates the text when the owner reports the title text.
                             */
                            @Override
                            public final boolean update$(FXObject source, int varNum, int startPos, int endPos, int newLength, int phase) {
                                switch (varNum - depBase) {
                                    case -1:
                                        if (source == owner) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(source, varNum, startPos, endPos, newLength, phase);
                                }
                            }

                            /**
                             * Example: if Label.DCNT$() is 30, depBase is 31 and textDep 30.
                             */
                            public TitleLabel(MessagePopup owner) {
                                super(true);
                                this.owner = owner;
                                if (depBase == -1) {
                                    textDep = (depBase = Label.DCNT$() + 1) - 1;
                                }
                                int base = depBase;
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                            }
                        }
                        TitleLabel titleLabel;
                        (titleLabel = new TitleLabel(this)).initVars$();
                        // A second 16 point emboldened Font just for the title. It is not linked
                        // to the popup's font slot, so setFont never changes the title.
                        Font font;
                        (font = new Font(true)).initVars$();
                        font.varChangeBits$(Font.VOFF$size, -1, 8);
                        font.varChangeBits$(Font.VOFF$embolden, -1, 8);
                        int fontVars = font.count$();
                        short[] fontMap = getFontInitMap();
                        for (int index = 0; index < fontVars; index++) {
                            font.varChangeBits$(index, 0, 8);
                            switch (fontMap[index]) {
                                case 1:
                                    {
                                        font.set$size(16.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        font.set$embolden(true);
                                        break;
                                    }
                                default:
                                    font.applyDefaults$(index);
                                    break;
                            }
                        }
                        font.complete$();
                        // Uses cases 3 to 6 of the shared map: hfill true, height 27, centred
                        // horizontally, aligned to the bottom of its row.
                        LayoutInfo titleLayout;
                        (titleLayout = new LayoutInfo(true)).initVars$();
                        titleLayout.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        titleLayout.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
                        titleLayout.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                        titleLayout.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
                        int titleLayoutVars = titleLayout.count$();
                        short[] titleLayoutMap = getLayoutInitMap();
                        for (int index = 0; index < titleLayoutVars; index++) {
                            titleLayout.varChangeBits$(index, 0, 8);
                            switch (titleLayoutMap[index]) {
                                case 3:
                                    {
                                        titleLayout.set$hfill(true);
                                        break;
                                    }
                                case 4:
                                    {
                                        titleLayout.set$height(titleBarHeight);
                                        break;
                                    }
                                case 5:
                                    {
                                        titleLayout.set$hpos(HPos.CENTER);
                                        break;
                                    }
                                case 6:
                                    {
                                        titleLayout.set$vpos(VPos.BOTTOM);
                                        break;
                                    }
                                default:
                                    titleLayout.applyDefaults$(index);
                                    break;
                            }
                        }
                        titleLayout.complete$();
                        // Title label settings: the font and layout above, black text, bottom
                        // vertical position. The text comes from the binding.
                        titleLabel.varChangeBits$(titleLabel.getVOFF$font(), -1, 8);
                        titleLabel.varChangeBits$(Label.VOFF$textFill, -1, 8);
                        titleLabel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        titleLabel.varChangeBits$(titleLabel.getVOFF$vpos(), -1, 8);
                        int titleLabelVars = titleLabel.count$();
                        short[] titleLabelMap = MessagePopup.titleLabelInitMap;
                        for (int index = 0; index < titleLabelVars; index++) {
                            titleLabel.varChangeBits$(index, 0, 8);
                            switch (titleLabelMap[index]) {
                                case 1:
                                    {
                                        titleLabel.set$font(font);
                                        break;
                                    }
                                case 2:
                                    {
                                        titleLabel.set$textFill(Color.get$BLACK());
                                        break;
                                    }
                                case 3:
                                    {
                                        titleLabel.set$layoutInfo(titleLayout);
                                        break;
                                    }
                                case 4:
                                    {
                                        titleLabel.set$vpos(VPos.BOTTOM);
                                        break;
                                    }
                                default:
                                    titleLabel.applyDefaults$(index);
                                    break;
                            }
                        }
                        titleLabel.complete$();
                        boxContent.add(titleLabel);
                        // Defaults for the font value and message text slots are applied before
                        // the message label registers on both.
                        if ((TFLG$fontValue & 0x18) == 8) {
                            applyDefaults$(fontValueOffset);
                        }
                        if ((TFLG$messageText & 0x18) == 8) {
                            applyDefaults$(messageTextOffset);
                        }
                        // Message label bound to the popup's message and font.
                        @ScriptPrivate
                        final class MessageLabel extends Label implements FXObject {
                            /**
                             * depBase is Label's count plus 2. fontDep is depBase - 2 (case -2)
                             * and textDep is depBase - 1 (case -1).
                             */
                            private static int depBase = -1;
                            private static int fontDep;
                            private static int textDep;
                            private MessagePopup owner;

                            static {
                                // Cases 1 to 3 are layoutInfo, textWrap and vpos.
                                MessagePopup.messageLabelInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$layoutInfo, VOFF$textWrap, VOFF$vpos});
                            }

                            /**
                             * Font bound to owner.get$fontValue(). It is compared by reference,
                             * stored through the mixin accessors, and becomes null on failure.
                             */
                            public final Font get$font() {
                                if ((VFLG$font & 0x18) == 0) {
                                    VFLG$font |= 0x400;
                                } else if ((VFLG$font & 0x104) == 260) {
                                    short oldFlags = VFLG$font;
                                    VFLG$font &= ~0x18;
                                    Font value;
                                    try {
                                        value = owner.get$fontValue();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = null;
                                    }
                                    VFLG$font |= 0x200;
                                    if ((VFLG$font & 5) == 4) {
                                        VFLG$font = oldFlags;
                                        return value;
                                    }
                                    Font old = getMixin$font();
                                    VFLG$font = (short) (VFLG$font & ~7 | 0x19);
                                    if (old != value || (oldFlags & 0x10) == 0) {
                                        setMixin$font(value);
                                        onReplace$font(old, value);
                                    }
                                }
                                return getMixin$font();
                            }

                            /**
                             * Same setter protocol as set$text, for the font.
                             */
                            @Override
                            public final Font set$font(Font value) {
                                restrictSet$(VFLG$font);
                                VFLG$font |= 0x200;
                                Font old = getMixin$font();
                                short oldFlags = VFLG$font;
                                VFLG$font |= 0x18;
                                if (old != value || (oldFlags & 0x10) == 0) {
                                    invalidate$font(97);
                                    setMixin$font(value);
                                    invalidate$font(94);
                                    onReplace$font(old, value);
                                }
                                VFLG$font = (short) (VFLG$font & ~7 | 1);
                                return getMixin$font();
                            }

                            /**
                             * Adds the state-subset gate before Label handles the font
                             * invalidation.
                             */
                            @Override
                            public final void invalidate$font(int phase) {
                                int state = VFLG$font & 7;
                                if ((state & phase) == state) {
                                    super.invalidate$font(phase);
                                }
                            }

                            /**
                             * Text bound to owner.get$messageValue(), with the same caching and
                             * empty-string fallback as the title label.
                             */
                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String value;
                                    try {
                                        value = owner.get$messageValue();
                                    } catch (RuntimeException ex) {
                                        ErrorHandler.bindException(ex);
                                        value = "";
                                    }
                                    VFLG$text |= 0x200;
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = oldFlags;
                                        return value;
                                    }
                                    String old = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    if (!Checks.equals(old, value) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(value);
                                        onReplace$text(old, value);
                                    }
                                }
                                return getMixin$text();
                            }

                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String old = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(old, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(old, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            @Override
                            public final void invalidate$text(int phase) {
                                int state = VFLG$text & 7;
                                if ((state & phase) == state) {
                                    super.invalidate$text(phase);
                                }
                            }

                            /**
                             * Evaluates the text binding and then the font binding in place of
                             * defaults; other slots use Label's defaults.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (getVOFF$text() == varNum) {
                                        invalidate$text(65);
                                        invalidate$text(92);
                                        if ((VFLG$text & 0x440) != 0) {
                                            get$text();
                                        }
                                        return;
                                    }
                                    if (getVOFF$font() == varNum) {
                                        invalidate$font(65);
                                        invalidate$font(92);
                                        if ((VFLG$font & 0x440) != 0) {
                                            get$font();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Subscribes to the owner's font value and message text slots.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(owner, MessagePopup.fontValueOffset, this, fontDep);
                                FXBase.addDependent$(owner, MessagePopup.messageTextOffset, this, textDep);
                            }

                            /**
                             * Case -2 invalidates the font and case -1 the text, but only for
                             * notifications from the owner.
                             */
                            @Override
                            public final boolean update$(FXObject source, int varNum, int startPos, int endPos, int newLength, int phase) {
                                switch (varNum - depBase) {
                                    case -2:
                                        if (source == owner) {
                                            invalidate$font(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (source == owner) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(source, varNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            /**
                             * Example: if Label.DCNT$() is 30, depBase is 32, fontDep 30 and
                             * textDep 31. Both bound flags are reset to 0x301.
                             */
                            public MessageLabel(MessagePopup owner) {
                                super(true);
                                this.owner = owner;
                                if (depBase == -1) {
                                    int total = Label.DCNT$() + 2;
                                    depBase = total;
                                    fontDep = total - 2;
                                    textDep = total - 1;
                                }
                                int base = depBase;
                                VFLG$font = (short) (VFLG$font & 0x40 | 0x301);
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                            }
                        }
                        MessageLabel messageLabel;
                        (messageLabel = new MessageLabel(this)).initVars$();
                        // A top margin of 8 separates the message from the title row. The layout
                        // uses cases 1, 3 and 6: margin, hfill and top alignment.
                        LayoutInfo messageLayout;
                        (messageLayout = new LayoutInfo(true)).initVars$();
                        Insets messageMargin;
                        (messageMargin = new Insets(true)).initVars$();
                        messageMargin.varChangeBits$(Insets.VOFF$top, -1, 8);
                        int messageMarginVars = messageMargin.count$();
                        int topVar = Insets.VOFF$top;
                        for (int index = 0; index < messageMarginVars; index++) {
                            messageMargin.varChangeBits$(index, 0, 8);
                            if (index == topVar) {
                                messageMargin.set$top(8.0F);
                            } else {
                                messageMargin.applyDefaults$(index);
                            }
                        }
                        messageMargin.complete$();
                        messageLayout.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                        messageLayout.varChangeBits$(LayoutInfo.VOFF$margin, -1, 8);
                        messageLayout.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
                        int messageLayoutVars = messageLayout.count$();
                        short[] messageLayoutMap = getLayoutInitMap();
                        for (int index = 0; index < messageLayoutVars; index++) {
                            messageLayout.varChangeBits$(index, 0, 8);
                            switch (messageLayoutMap[index]) {
                                case 1:
                                    {
                                        messageLayout.set$margin(messageMargin);
                                        break;
                                    }
                                case 3:
                                    {
                                        messageLayout.set$hfill(true);
                                        break;
                                    }
                                case 6:
                                    {
                                        messageLayout.set$vpos(VPos.TOP);
                                        break;
                                    }
                                default:
                                    messageLayout.applyDefaults$(index);
                                    break;
                            }
                        }
                        messageLayout.complete$();
                        // Message label settings: the layout above, text wrapping on, top vertical
                        // position. Font and text come from the bindings.
                        messageLabel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        messageLabel.varChangeBits$(messageLabel.getVOFF$textWrap(), -1, 8);
                        messageLabel.varChangeBits$(messageLabel.getVOFF$vpos(), -1, 8);
                        int messageLabelVars = messageLabel.count$();
                        short[] messageLabelMap = MessagePopup.messageLabelInitMap;
                        for (int index = 0; index < messageLabelVars; index++) {
                            messageLabel.varChangeBits$(index, 0, 8);
                            switch (messageLabelMap[index]) {
                                case 1:
                                    {
                                        messageLabel.set$layoutInfo(messageLayout);
                                        break;
                                    }
                                case 2:
                                    {
                                        messageLabel.set$textWrap(true);
                                        break;
                                    }
                                case 3:
                                    {
                                        messageLabel.set$vpos(VPos.TOP);
                                        break;
                                    }
                                default:
                                    messageLabel.applyDefaults$(index);
                                    break;
                            }
                        }
                        messageLabel.complete$();
                        boxContent.add(messageLabel);
                        // Appended after the message label, so the content node ends up last in
                        // the column.
                        boxContent.add($contentNode);
                        // Box settings: the layout above, centred horizontally, left padding 10,
                        // no spacing, and the three children in the order added.
                        box.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        box.varChangeBits$(VBox.VOFF$hpos, -1, 8);
                        box.varChangeBits$(VBox.VOFF$padding, -1, 8);
                        box.varChangeBits$(VBox.VOFF$spacing, -1, 8);
                        box.varChangeBits$(Container.VOFF$content, -1, 136);
                        int boxVars = box.count$();
                        // Cases 1 to 5 are layoutInfo, hpos, padding, spacing and content.
                        short[] boxMap = boxInitMap == null
                                ? (boxInitMap = FXBase.makeInitMap$(VBox.VCNT$(),
                                new int[]{VBox.VOFF$layoutInfo, VBox.VOFF$hpos, VBox.VOFF$padding, VBox.VOFF$spacing,
                                VBox.VOFF$content})) : boxInitMap;
                        for (int index = 0; index < boxVars; index++) {
                            box.varChangeBits$(index, 0, 8);
                            switch (boxMap[index]) {
                                case 1:
                                    {
                                        box.set$layoutInfo(boxLayout);
                                        break;
                                    }
                                case 2:
                                    {
                                        box.set$hpos(HPos.CENTER);
                                        break;
                                    }
                                case 3:
                                    {
                                        box.set$padding(boxPadding);
                                        break;
                                    }
                                case 4:
                                    {
                                        box.set$spacing(0.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        Sequences.set(box, Container.VOFF$content, (Sequence) boxContent);
                                        break;
                                    }
                                default:
                                    box.applyDefaults$(index);
                                    break;
                            }
                        }
                        box.complete$();
                        // Added second, so the box is stacked above the background group.
                        stackContent.add(box);
                        DropShadow shadow;
                        (shadow = new DropShadow(true)).initVars$();
                        // Black shadow colour at 0.4 opacity.
                        Color shadowColor;
                        (shadowColor = new Color(true)).initVars$();
                        shadowColor.varChangeBits$(Color.VOFF$red, -1, 8);
                        shadowColor.varChangeBits$(Color.VOFF$green, -1, 8);
                        shadowColor.varChangeBits$(Color.VOFF$blue, -1, 8);
                        shadowColor.varChangeBits$(Color.VOFF$opacity, -1, 8);
                        int colorVars = shadowColor.count$();
                        short[] colorMap = colorInitMap == null
                                ? (colorInitMap = FXBase.makeInitMap$(Color.VCNT$(),
                                new int[]{Color.VOFF$red, Color.VOFF$green, Color.VOFF$blue, Color.VOFF$opacity})) : colorInitMap;
                        for (int index = 0; index < colorVars; index++) {
                            shadowColor.varChangeBits$(index, 0, 8);
                            switch (colorMap[index]) {
                                case 1:
                                    {
                                        shadowColor.set$red(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        shadowColor.set$green(0.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        shadowColor.set$blue(0.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        shadowColor.set$opacity(0.4F);
                                        break;
                                    }
                                default:
                                    shadowColor.applyDefaults$(index);
                                    break;
                            }
                        }
                        shadowColor.complete$();
                        // Shadow settings: offset 5 right and 5 down, the colour above, radius 7,
                        // spread 0.4.
                        shadow.varChangeBits$(DropShadow.VOFF$offsetX, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$offsetY, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$color, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$radius, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$spread, -1, 8);
                        int shadowVars = shadow.count$();
                        short[] shadowMap = shadowInitMap == null
                                ? (shadowInitMap = FXBase.makeInitMap$(DropShadow.VCNT$(),
                                new int[]{DropShadow.VOFF$offsetX, DropShadow.VOFF$offsetY, DropShadow.VOFF$color,
                                DropShadow.VOFF$radius, DropShadow.VOFF$spread})) : shadowInitMap;
                        for (int index = 0; index < shadowVars; index++) {
                            shadow.varChangeBits$(index, 0, 8);
                            switch (shadowMap[index]) {
                                case 1:
                                    {
                                        shadow.set$offsetX(5.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        shadow.set$offsetY(5.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        shadow.set$color(shadowColor);
                                        break;
                                    }
                                case 4:
                                    {
                                        shadow.set$radius(7.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        shadow.set$spread(0.4F);
                                        break;
                                    }
                                default:
                                    shadow.applyDefaults$(index);
                                    break;
                            }
                        }
                        shadow.complete$();
                        // Stack settings: both children, the drop shadow, and opacity 0.9. Even a
                        // fully faded-in popup is therefore drawn slightly translucent.
                        stack.varChangeBits$(Container.VOFF$content, -1, 136);
                        stack.varChangeBits$(Node.VOFF$effect, -1, 8);
                        stack.varChangeBits$(Node.VOFF$opacity, -1, 8);
                        int stackVars = stack.count$();
                        short[] stackMap = stackInitMap == null
                                ? (stackInitMap = FXBase.makeInitMap$(Stack.VCNT$(),
                                new int[]{Stack.VOFF$content, Stack.VOFF$effect, Stack.VOFF$opacity})) : stackInitMap;
                        for (int index = 0; index < stackVars; index++) {
                            stack.varChangeBits$(index, 0, 8);
                            switch (stackMap[index]) {
                                case 1:
                                    {
                                        Sequences.set(stack, Container.VOFF$content, (Sequence) stackContent);
                                        break;
                                    }
                                case 2:
                                    {
                                        stack.set$effect(shadow);
                                        break;
                                    }
                                case 3:
                                    {
                                        stack.set$opacity(0.9F);
                                        break;
                                    }
                                default:
                                    stack.applyDefaults$(index);
                                    break;
                            }
                        }
                        stack.complete$();
                        // Stored straight into the field without notifying anyone. userInit$ reads
                        // this field to fill the panel.
                        $gui = stack;
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * Function 0 of this class makes the panel invisible; hidePanel uses it as the end action of
     * its fade. Any other number goes to Panel.
     */
    @Override
    public final Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        switch (number - invokeBase) {
            case 0:
                {
                    set$visible(false);
                    return null;
                }
            default:
                return super.invoke$(number, arg1, arg2, rest);
        }
    }

    /**
     * Generic read by slot number. Derived slots are read through their caching getters, so a read
     * can recompute, and floats come back boxed.
     */
    @Override
    public final Object get$(int varNum) {
        switch (varNum - offsetBase) {
            case -12:
                return $title;
            case -11:
                return $message;
            case -10:
                return $font;
            case -9:
                return $contentNode;
            case -8:
                return $gui;
            case -7:
                return get$boundWidth();
            case -6:
                return get$boundHeight();
            case -5:
                return get$gradientWidth();
            case -4:
                return get$lineWidth();
            case -3:
                return get$titleValue();
            case -2:
                return get$fontValue();
            case -1:
                return get$messageValue();
            default:
                return super.get$(varNum);
        }
    }

    /**
     * Generic write. The four public slots go through their setters and so notify their
     * dependents. Derived slots are written straight into their fields without touching flags or
     * dependents, with Util.objectToFloat for the float slots.
     */
    @Override
    public final void set$(int varNum, Object value) {
        switch (varNum - offsetBase) {
            case -12:
                {
                    setTitle((String) value);
                    return;
                }
            case -11:
                {
                    setMessage((String) value);
                    return;
                }
            case -10:
                {
                    setFont((Font) value);
                    return;
                }
            case -9:
                {
                    setContentNode((Node) value);
                    return;
                }
            case -7:
                $boundWidth = Util.objectToFloat(value);
                return;
            case -6:
                $boundHeight = Util.objectToFloat(value);
                return;
            case -5:
                $gradientWidth = Util.objectToFloat(value);
                return;
            case -4:
                $lineWidth = Util.objectToFloat(value);
                return;
            case -3:
                $titleValue = (String) value;
                return;
            case -2:
                $fontValue = (Font) value;
                return;
            case -1:
                $messageValue = (String) value;
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    /**
     * Routes a generic invalidation to the method for the slot. The start, end and length
     * arguments are passed on only to Panel.
     */
    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - offsetBase) {
            case -12:
                invalidateTitle(phase);
                return;
            case -11:
                invalidateMessage(phase);
                return;
            case -10:
                invalidateFont(phase);
                return;
            case -9:
                invalidateContentNode(phase);
                return;
            case -7:
                invalidateLayoutWidth(phase);
                return;
            case -6:
                invalidateLayoutHeight(phase);
                return;
            case -5:
                invalidateGradientWidth(phase);
                return;
            case -4:
                invalidateLineWidth(phase);
                return;
            case -3:
                invalidateTitleText(phase);
                return;
            case -2:
                invalidateFontValue(phase);
                return;
            case -1:
                invalidateMessageText(phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    /**
     * Clears clearBits and sets setBits on the slot's flag word, then returns the new word. With
     * clearBits -1 and setBits 8, as the init code uses, the result is exactly 8.
     */
    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - offsetBase) {
            case -12:
                return TFLG$title = (short) (TFLG$title & ~clearBits | setBits);
            case -11:
                return TFLG$message = (short) (TFLG$message & ~clearBits | setBits);
            case -10:
                return TFLG$font = (short) (TFLG$font & ~clearBits | setBits);
            case -9:
                return TFLG$contentNode = (short) (TFLG$contentNode & ~clearBits | setBits);
            case -8:
                return VFLG$gui = (short) (VFLG$gui & ~clearBits | setBits);
            case -7:
                return VFLG$boundWidth = (short) (VFLG$boundWidth & ~clearBits | setBits);
            case -6:
                return VFLG$boundHeight = (short) (VFLG$boundHeight & ~clearBits | setBits);
            case -5:
                return VFLG$gradientWidth = (short) (VFLG$gradientWidth & ~clearBits | setBits);
            case -4:
                return VFLG$lineWidth = (short) (VFLG$lineWidth & ~clearBits | setBits);
            case -3:
                return TFLG$titleText = (short) (TFLG$titleText & ~clearBits | setBits);
            case -2:
                return TFLG$fontValue = (short) (TFLG$fontValue & ~clearBits | setBits);
            case -1:
                return TFLG$messageText = (short) (TFLG$messageText & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Runs the flag-taking constructor first, so offsets and invokeBase are in place, and then
     * initialize$(true).
     */
    public MessagePopup() {
        this(false);
        initialize$(true);
    }

    /**
     * Sets up the class-wide numbering. Offsets are computed on the first call, and invokeBase
     * takes Panel's function count so that this class's function 0 comes right after Panel's.
     */
    public MessagePopup(boolean dummy) {
        super(dummy);
        initOffsets();
        if (MessagePopup.invokeBase == -1) {
            MessagePopup.invokeBase = Panel.FCNT$();
        }
        int functionBase = MessagePopup.invokeBase;
    }

    /**
     * After Panel's own user init, installs the gui tree as the only child and starts the popup
     * hidden at opacity 0. It also blocks mouse events from passing through it.
     */
    @Override
    public final void userInit$() {
        super.userInit$();
        ObjectArraySequence children;
        (children = new ObjectArraySequence(1, TypeInfo.getTypeInfo())).add($gui);
        Sequences.set(this, Container.VOFF$content, (Sequence) children);
        set$opacity(0.0F);
        set$visible(false);
        set$blocksMouse(true);
    }

    /**
     * Stops and drops any running fade. Then, unless the popup is already visible at opacity 1, it
     * makes it visible and fades from the current opacity to 1 over 500 ms. Example: called at
     * opacity 0.5 in the middle of a fade-out, it fades 0.5 to 1, still over the full 500 ms.
     */
    @Public
    public final void showPanel() {
        if ($animation != null) {
            if ($animation != null) {
                $animation.stop();
            }
            $animation = null;
        }
        // A popup that is visible and fully opaque gets no new fade, though any running one was
        // still stopped above.
        if (get$opacity() < 1.0F || !get$visible()) {
            // Made visible first, since hidePanel leaves the popup invisible when its fade ends.
            set$visible(true);
            FadeTransition transition;
            (transition = new FadeTransition(true)).initVars$();
            transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
            transition.varChangeBits$(Transition.VOFF$node, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
            int transitionVars = transition.count$();
            // Fade map cases are 1 duration, 2 node, 3 fromValue, 4 toValue and 5 action. The
            // fade-in leaves the action to its default.
            short[] fadeMap = getFadeInitMap();
            for (int index = 0; index < transitionVars; index++) {
                transition.varChangeBits$(index, 0, 8);
                switch (fadeMap[index]) {
                    case 1:
                        {
                            transition.set$duration(Duration.valueOf(500.0));
                            break;
                        }
                    case 2:
                        {
                            transition.set$node(this);
                            break;
                        }
                    case 3:
                        {
                            transition.set$fromValue(get$opacity());
                            break;
                        }
                    case 4:
                        {
                            transition.set$toValue(1.0F);
                            break;
                        }
                    default:
                        transition.applyDefaults$(index);
                        break;
                }
            }
            transition.complete$();
            $animation = transition;
            if ($animation != null) {
                $animation.play();
            }
        }
    }

    /**
     * Mirror of showPanel. It runs whenever the popup is visible or not fully transparent, fading
     * from the current opacity to 0 over 500 ms. The fade then calls function invokeBase, which
     * sets visible to false.
     */
    @Public
    public final void hidePanel() {
        if ($animation != null) {
            if ($animation != null) {
                $animation.stop();
            }
            $animation = null;
        }
        if (get$opacity() > 0.0F || get$visible()) {
            FadeTransition transition;
            (transition = new FadeTransition(true)).initVars$();
            transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
            transition.varChangeBits$(Transition.VOFF$node, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
            transition.varChangeBits$(Transition.VOFF$action, -1, 8);
            int transitionVars = transition.count$();
            short[] fadeMap = getFadeInitMap();
            for (int index = 0; index < transitionVars; index++) {
                transition.varChangeBits$(index, 0, 8);
                switch (fadeMap[index]) {
                    case 1:
                        {
                            transition.set$duration(Duration.valueOf(500.0));
                            break;
                        }
                    case 2:
                        {
                            transition.set$node(this);
                            break;
                        }
                    case 3:
                        {
                            transition.set$fromValue(get$opacity());
                            break;
                        }
                    case 4:
                        {
                            transition.set$toValue(0.0F);
                            break;
                        }
                    case 5:
                        {
                            // Hides the panel once the fade has finished.
                            transition.set$action(new Function0(this, invokeBase));
                            break;
                        }
                    default:
                        transition.applyDefaults$(index);
                        break;
                }
            }
            transition.complete$();
            $animation = transition;
            if ($animation != null) {
                $animation.play();
            }
        }
    }

    /**
     * Builds the shared Font map once: case 1 is size, case 2 is embolden.
     */
    private static short[] getFontInitMap() {
        if (fontInitMap == null) {
            return fontInitMap = FXBase.makeInitMap$(Font.VCNT$(), new int[]{Font.VOFF$size, Font.VOFF$embolden});
        }
        return fontInitMap;
    }

    /**
     * Builds the shared Stop map once: case 1 is offset, case 2 is color.
     */
    private static short[] getStopInitMap() {
        if (stopInitMap == null) {
            return stopInitMap = FXBase.makeInitMap$(Stop.VCNT$(), new int[]{Stop.VOFF$offset, Stop.VOFF$color});
        }
        return stopInitMap;
    }

    /**
     * Builds the LayoutInfo map once. It is shared by the box, title and message layouts, each of
     * which uses only some of its six cases.
     */
    private static short[] getLayoutInitMap() {
        if (layoutInitMap == null) {
            return layoutInitMap = FXBase.makeInitMap$(LayoutInfo.VCNT$(),
                    new int[]{LayoutInfo.VOFF$margin, LayoutInfo.VOFF$vfill, LayoutInfo.VOFF$hfill,
                    LayoutInfo.VOFF$height, LayoutInfo.VOFF$hpos, LayoutInfo.VOFF$vpos});
        }
        return layoutInitMap;
    }

    /**
     * Builds the FadeTransition map once for both the fade-in and the fade-out.
     */
    private static short[] getFadeInitMap() {
        if (fadeInitMap == null) {
            return fadeInitMap = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                    new int[]{FadeTransition.VOFF$duration, FadeTransition.VOFF$node, FadeTransition.VOFF$fromValue,
                    FadeTransition.VOFF$toValue, FadeTransition.VOFF$action});
        }
        return fadeInitMap;
    }
}
