/*
 * Builds a text entry control as a panel holding three rounded rectangles and a right-aligned
 * label, driven by mouse and keyboard handlers. The public text, action, onTextChange, foreground
 * and charFilter values feed private derived values (fill, sizes, visibility, displayed text and
 * text colour), which are cached and recomputed lazily; the nested Background, Frame,
 * FocusHighlight, TextLabel and LabelLayout nodes bind their own properties to those derived
 * getters. Each variable has a slot offset and a short of state bits. Setters invalidate in two
 * passes and notify dependents, so a change to the inherited focused, width or height flows
 * through the derived values into the nested nodes. The constructor fixes the offsets, userInit$
 * builds the children in a fixed order and installs the handlers, and invoke$ runs those handlers.
 */
package poker;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.geometry.HPos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.OverrunStyle;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Container;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

/**
 * A Panel whose content is built in userInit$ and whose behaviour lives in invoke$. The five
 * public values are set from outside. The thirteen script-private values are computed from them
 * and from the inherited focused, width and height.
 */
@Public
public class TextInput extends Panel implements FXObject {

    // State bits of each variable, used by the binding runtime.
    private short textFlags = 1;

    private short actionFlags = 1;

    private short onTextChangeFlags = 1;

    private short foregroundFlags = 1;

    private short charFilterFlags = 129;

    private short widthFlags = 781;

    private short heightFlags = 781;

    private short fillFlags = 781;

    private short backgroundWidthFlags = 781;

    private short backgroundHeightFlags = 781;

    private short frameVisibleFlags = 781;

    private short highlightWidthFlags = 781;

    private short highlightHeightFlags = 781;

    private short highlightVisibleFlags = 781;

    private short displayTextFlags = 781;

    private short textFillFlags = 781;

    private short layoutWidthFlags = 781;

    private short layoutHeightFlags = 781;

    /**
     * The entered characters. Every edit made by the handlers goes through setText, and
     * displayText reads this field directly when it is recomputed.
     */
    @Public
    @SourceName("text")
    private String text = "";

    /**
     * Called with the current text when Enter is pressed while focused; when it is null, Enter
     * does nothing.
     */
    @Public
    @SourceName("action")
    private Function1<Void, ? super String> action;

    /**
     * Called with the new text after each handler edit: the clear on click, a Backspace and an
     * accepted typed character. setText itself never calls it.
     */
    @Public
    @SourceName("onTextChange")
    private Function1<Void, ? super String> onTextChange;

    /**
     * Set to black by applyDefaults$ and read as-is by getTextFill. It has no public setter here,
     * only the private setForeground reached through applyDefaults$ and set$.
     */
    @Public
    @SourceName("foreground")
    private Color foreground;

    /**
     * Starts as the shared empty String sequence. In the typed-key handler an empty filter admits
     * any character, otherwise the typed character must appear in it; applyDefaults$ fills it with
     * the ten digit strings.
     */
    @Public
    @SourceName("charFilter")
    private Sequence<? extends String> charFilter = TypeInfo.String.emptySequence;

    /**
     * Cache for the panel's own width as read through get$width(); getWidth fills it and
     * Background binds its width to it.
     */
    @ScriptPrivate
    @SourceName("$width$ol$0")
    private float width;

    @ScriptPrivate
    @SourceName("$height$ol$1")
    private float height;

    /**
     * Cache for the background colour chosen from the focus state; Background binds its fill to
     * it.
     */
    @ScriptPrivate
    @SourceName("$fill$ol$2")
    private Paint fill;

    /**
     * Cache that equals the panel width; Frame binds its width to it.
     */
    @ScriptPrivate
    @SourceName("$width$ol$3")
    private float backgroundWidth;

    @ScriptPrivate
    @SourceName("$height$ol$4")
    private float backgroundHeight;

    /**
     * Cache holding the negation of focused, so the gray frame shows only while the control is not
     * focused.
     */
    @ScriptPrivate
    @SourceName("$visible$ol$5")
    private boolean frameVisible;

    /**
     * Cache for the panel width plus 4; FocusHighlight binds its width to it.
     */
    @ScriptPrivate
    @SourceName("$width$ol$6")
    private float highlightWidth;

    @ScriptPrivate
    @SourceName("$height$ol$7")
    private float highlightHeight;

    /**
     * Cache that equals focused, so the white highlight shows only while the control has focus,
     * the opposite of frameVisible.
     */
    @ScriptPrivate
    @SourceName("$visible$ol$8")
    private boolean highlightVisible;

    /**
     * Copy of text that the label binds to; it is refreshed by getDisplayText after invalidateText
     * marks it.
     */
    @ScriptPrivate
    @SourceName("$text$ol$9")
    private String displayText = "";

    /**
     * Copy of foreground that the label's textFill binds to.
     */
    @ScriptPrivate
    @SourceName("$textFill$ol$12")
    private Paint textFill;

    /**
     * Cache for the panel width minus 4; LabelLayout binds its width to it.
     */
    @ScriptPrivate
    @SourceName("$width$ol$10")
    private float layoutWidth;

    /**
     * Cache for the panel height unchanged; LabelLayout binds its height to it.
     */
    @ScriptPrivate
    @SourceName("$height$ol$11")
    private float layoutHeight;
    /**
     * -1 until VCNT$() first runs; the check there makes the offset layout happen once per class,
     * not once per instance.
     */
    private static int VCNT$ = -1;
    private static int VOFF$text;
    public static int VOFF$action;
    public static int VOFF$onTextChange;
    private static int VOFF$foreground;
    private static int VOFF$charFilter;
    /**
     * These offsets are public so that the nested node classes can register themselves as
     * dependents of the matching TextInput slots in their initVars$.
     */
    public static int VOFF$panelWidth;
    public static int VOFF$panelHeight;
    public static int VOFF$fill;
    public static int VOFF$backgroundWidth;
    public static int VOFF$backgroundHeight;
    public static int VOFF$frameVisible;
    public static int VOFF$highlightWidth;
    public static int VOFF$highlightHeight;
    public static int VOFF$highlightVisible;
    public static int VOFF$displayText;
    public static int VOFF$textFill;
    public static int VOFF$layoutWidth;
    public static int VOFF$layoutHeight;

    // Places the offsets of this class's variables after those of Panel.
    public static int VCNT$() {
        if (VCNT$ == -1) {
            // The 18 slots of this class follow Panel's slots. For example, if Panel.VCNT$()
            // returned 40, count would be 58, text would sit at 40, charFilter at 44 and
            // layoutHeight at 57. The order here must match the case numbers in get$, set$,
            // invalidate$ and varChangeBits$, which subtract VOFF$text.
            int count = Panel.VCNT$() + 18;
            VCNT$ = count;
            VOFF$text = count - 18;
            VOFF$action = count - 17;
            VOFF$onTextChange = count - 16;
            VOFF$foreground = count - 15;
            VOFF$charFilter = count - 14;
            VOFF$panelWidth = count - 13;
            VOFF$panelHeight = count - 12;
            VOFF$fill = count - 11;
            VOFF$backgroundWidth = count - 10;
            VOFF$backgroundHeight = count - 9;
            VOFF$frameVisible = count - 8;
            VOFF$highlightWidth = count - 7;
            VOFF$highlightHeight = count - 6;
            VOFF$highlightVisible = count - 5;
            VOFF$displayText = count - 4;
            VOFF$textFill = count - 3;
            VOFF$layoutWidth = count - 2;
            VOFF$layoutHeight = count - 1;
        }
        return VCNT$;
    }

    /**
     * Reports the full slot count, inherited slots included, so the runtime can size per-instance
     * bookkeeping.
     */
    @Override
    public int count$() {
        return VCNT$();
    }

    /**
     * Extends the inherited focused invalidation. After Panel has handled its own part, it marks
     * the three values computed from focus. The state check lets a phase through only when every
     * bit of the current low three state bits is also present in the phase.
     */
    @Override
    public void invalidate$focused(int phase) {
        int state = VFLG$focused & 0x7;
        if ((state & phase) == state) {
            super.invalidate$focused(phase);
            // Clears bits 0x22 before passing the phase on: 97 becomes 65 and 94 becomes 92, the
            // same pair the nested nodes use in applyDefaults$.
            int phase$ = phase & ~0x22;
            invalidateFill(phase$);
            invalidateFrameVisible(phase$);
            invalidateHighlightVisible(phase$);
        }
    }

    /**
     * The inherited width feeds four derived values (width, backgroundWidth, highlightWidth,
     * layoutWidth), so a resize marks all four for recomputation and their dependents in turn.
     */
    @Override
    public void invalidate$width(int phase) {
        int state = VFLG$width & 0x7;
        if ((state & phase) == state) {
            super.invalidate$width(phase);
            int phase$ = phase & ~0x22;
            invalidateWidth(phase$);
            invalidateBackgroundWidth(phase$);
            invalidateHighlightWidth(phase$);
            invalidateLayoutWidth(phase$);
        }
    }

    /**
     * Mirrors invalidate$width for height: height, backgroundHeight, highlightHeight and
     * layoutHeight are all computed from get$height().
     */
    @Override
    public void invalidate$height(int phase) {
        int state = VFLG$height & 0x7;
        if ((state & phase) == state) {
            super.invalidate$height(phase);
            int phase$ = phase & ~0x22;
            invalidateHeight(phase$);
            invalidateBackgroundHeight(phase$);
            invalidateHighlightHeight(phase$);
            invalidateLayoutHeight(phase$);
        }
    }

    /**
     * Assigns text and returns the stored value. Equal strings are compared with Checks.equals, so
     * assigning an equal but distinct string does not notify anyone, except on the first
     * assignment.
     */
    public final String setText(final String newText) {
        // Bit 0x200 in the flags routes the call through restrictSet$ before anything is changed.
        if ((textFlags & 0x200) != 0) {
            restrictSet$(textFlags);
        }
        final String oldText = this.text;
        final short oldFlags$ = textFlags;
        textFlags |= 0x18;
        // The second test is true until 0x10 has been set once, so the first assignment always
        // invalidates even when the value equals the initial empty string.
        if (!Checks.equals(oldText, newText) || (oldFlags$ & 0x10) == 0) {
            // Invalidation runs twice around the store, first with 97 and then with 94. Starting
            // from state 1, the first pass moves the state to 6 (97 >> 4) and the second to 5 (94
            // >> 4). The line after the if then puts the state back to 1.
            invalidateText(97);
            this.text = newText;
            invalidateText(94);
        }
        // Whether or not the value changed, the low three bits end at 1 so that the next setter
        // call starts from the same state.
        textFlags = (short) (textFlags & ~0x7 | 1);
        return this.text;
    }

    /**
     * Marks text as changing, notifies every registered dependent of the text slot and cascades to
     * displayText. A repeated phase is ignored: with the state at 6, a second 97 gives 6 & 97 = 0,
     * which is not 6, so nothing is notified twice.
     */
    private void invalidateText(int phase) {
        int state = textFlags & 0x7;
        if ((state & phase) == state) {
            // The phase's upper bits become the new low state bits, for example 97 >> 4 = 6.
            textFlags = (short) ((textFlags & ~0x7) | (phase >> 4));
            int phase$ = phase & ~0x22;
            notifyDependents$(VOFF$text, phase$);
            // displayText is the only value derived from text, so the label's text follows it
            // through this call.
            invalidateDisplayText(phase$);
        }
    }

    /**
     * Unlike setText, this compares functions by reference, so any new function object invalidates
     * even if it behaves the same.
     */
    public final Function1<Void, ? super String> setAction(final Function1<Void, ? super String> newAction) {
        if ((actionFlags & 0x200) != 0) {
            restrictSet$(actionFlags);
        }
        final Function1<Void, ? super String> oldAction = action;
        final short oldFlags$ = actionFlags;
        actionFlags |= 0x18;
        if (oldAction != newAction || (oldFlags$ & 0x10) == 0) {
            invalidateAction(97);
            this.action = newAction;
            invalidateAction(94);
        }
        actionFlags = (short) (actionFlags & ~0x7 | 1);
        return this.action;
    }

    /**
     * Only external dependents are notified because no derived value reads action.
     */
    private void invalidateAction(int phase) {
        int state = actionFlags & 0x7;
        if ((state & phase) == state) {
            actionFlags = (short) ((actionFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$action, phase & ~0x22);
        }
    }

    /**
     * Same two-pass pattern as setAction, with a reference comparison; the handlers read the field
     * directly each time they run.
     */
    public final Function1<Void, ? super String> setOnTextChange(final Function1<Void, ? super String> newOnTextChange) {
        if ((onTextChangeFlags & 0x200) != 0) {
            restrictSet$(onTextChangeFlags);
        }
        final Function1<Void, ? super String> oldOnTextChange = onTextChange;
        final short oldFlags$ = onTextChangeFlags;
        onTextChangeFlags |= 0x18;
        if (oldOnTextChange != newOnTextChange || (oldFlags$ & 0x10) == 0) {
            invalidateOnTextChange(97);
            this.onTextChange = newOnTextChange;
            invalidateOnTextChange(94);
        }
        onTextChangeFlags = (short) (onTextChangeFlags & ~0x7 | 1);
        return this.onTextChange;
    }

    private void invalidateOnTextChange(int phase) {
        int state = onTextChangeFlags & 0x7;
        if ((state & phase) == state) {
            onTextChangeFlags = (short) ((onTextChangeFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$onTextChange, phase & ~0x22);
        }
    }

    /**
     * Reached from applyDefaults$ and from set$ only. Color values are compared by reference, so
     * an equal colour in a new object still invalidates textFill.
     */
    private Color setForeground(final Color newForeground) {
        if ((foregroundFlags & 0x200) != 0) {
            restrictSet$(foregroundFlags);
        }
        final Color oldForeground = foreground;
        final short oldFlags$ = foregroundFlags;
        foregroundFlags |= 0x18;
        if (oldForeground != newForeground || (oldFlags$ & 0x10) == 0) {
            invalidateForeground(97);
            this.foreground = newForeground;
            invalidateForeground(94);
        }
        foregroundFlags = (short) (foregroundFlags & ~0x7 | 1);
        return this.foreground;
    }

    private void invalidateForeground(int phase) {
        int state = foregroundFlags & 0x7;
        if ((state & phase) == state) {
            foregroundFlags = (short) ((foregroundFlags & ~0x7) | (phase >> 4));
            int phase$ = phase & ~0x22;
            notifyDependents$(VOFF$foreground, phase$);
            // textFill copies foreground, so a colour change must reach the label through this
            // cascade.
            invalidateTextFill(phase$);
        }
    }

    /**
     * Returns charFilter, wrapping the still-empty shared sequence in a SequenceRef tied to this
     * object's charFilter slot when flag bit 0x100 is set. With the initial flags of 129, 129 &
     * 0x100 is 0, so the shared empty sequence is returned as-is.
     */
    private Sequence<? extends String> getCharFilter() {
        if (charFilter == TypeInfo.String.emptySequence && (charFilterFlags & 0x100) == 0x100) {
            // The size is read before the second identity check; only when charFilter is still the
            // shared empty sequence afterwards is the SequenceRef created.
            getCharFilterSize();
            if (charFilter == TypeInfo.String.emptySequence) {
                charFilter = new SequenceRef<String>(TypeInfo.String, this, VOFF$charFilter);
            }
        }
        return charFilter;
    }

    /**
     * Reads the field directly without going through getCharFilter, so it never creates the
     * SequenceRef wrapper; size$ and getCharFilter both use it.
     */
    private int getCharFilterSize() {
        return charFilter.size();
    }

    /**
     * Lazily computed panel width. When neither bit of 0x18 is set it only records 0x400 and
     * returns the cache. When both bits of 0x104 are set it recomputes from get$width(). In every
     * other state the cache is returned unchanged.
     */
    public final float getWidth() {
        if ((widthFlags & 0x18) == 0) {
            widthFlags |= 0x400;
        } else if ((widthFlags & 0x104) == 0x104) {
            final short oldFlags$ = widthFlags;
            // 0x18 is cleared during the computation, so a re-entrant call made while computing
            // takes the first branch and returns the old cache instead of recursing.
            widthFlags &= ~0x18;
            float _$_ = get$width();
            widthFlags |= 0x200;
            // If the flags read 4 under mask 0x5 after computing, the fresh value is returned
            // without being cached and the entry flags are restored, so the next call computes
            // again.
            if ((widthFlags & 0x5) == 4) {
                widthFlags = oldFlags$;
                return _$_;
            }
            // Otherwise the low bits become 1 with 0x18 added (0x19) and the new value replaces
            // the cache.
            widthFlags = (short) ((widthFlags & ~0x7) | 0x19);
            width = _$_;
        }
        return width;
    }

    /**
     * Marks the width cache and notifies dependents of the panelWidth slot, which is Background's
     * width.
     */
    private void invalidateWidth(int phase) {
        int state = widthFlags & 0x7;
        if ((state & phase) == state) {
            // When the phase carries bit 0x8 (92 does, 65 does not), the pass stops if the
            // inherited width flags read 4 under mask 0x5, leaving this value's state as it was.
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$width & 0x5) == 0x4) {
                    return;
                }
            }
            widthFlags = (short) ((widthFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$panelWidth, phase & ~0x22);
        }
    }

    /**
     * Same lazy pattern as getWidth, reading get$height(); Background's height is bound to it
     * through the panelHeight slot.
     */
    public final float getHeight() {
        if ((heightFlags & 0x18) == 0) {
            heightFlags |= 0x400;
        } else if ((heightFlags & 0x104) == 0x104) {
            final short oldFlags$ = heightFlags;
            heightFlags &= ~0x18;
            float _$_ = get$height();
            heightFlags |= 0x200;
            if ((heightFlags & 0x5) == 4) {
                heightFlags = oldFlags$;
                return _$_;
            }
            heightFlags = (short) ((heightFlags & ~0x7) | 0x19);
            height = _$_;
        }
        return height;
    }

    /**
     * Notifies the panelHeight slot. The 0x8-phase check looks at the inherited height flags, the
     * source of this value.
     */
    private void invalidateHeight(int phase) {
        int state = heightFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$height & 0x5) == 0x4) {
                    return;
                }
            }
            heightFlags = (short) ((heightFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$panelHeight, phase & ~0x22);
        }
    }

    /**
     * Background colour recomputed lazily from focus. Because the colours come from Color's
     * script-level constants, initVars$ also registers for changes to those two constants.
     */
    public final Paint getFill() {
        if ((fillFlags & 0x18) == 0) {
            fillFlags |= 0x400;
        } else if ((fillFlags & 0x104) == 0x104) {
            final short oldFlags$ = fillFlags;
            fillFlags &= ~0x18;
            // For example, a focused control yields LIGHTYELLOW, and after focus is lost and the
            // value recomputed it yields WHITE.
            Paint _$_ = get$focused() ? Color.get$LIGHTYELLOW() : Color.get$WHITE();
            fillFlags |= 0x200;
            if ((fillFlags & 0x5) == 4) {
                fillFlags = oldFlags$;
                return _$_;
            }
            fillFlags = (short) ((fillFlags & ~0x7) | 0x19);
            fill = _$_;
        }
        return fill;
    }

    /**
     * Called both from invalidate$focused and from update$ when one of the two colour constants
     * changes; the 0x8-phase check looks at the focused flags.
     */
    private void invalidateFill(int phase) {
        int state = fillFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$focused & 0x5) == 0x4) {
                    return;
                }
            }
            fillFlags = (short) ((fillFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$fill, phase & ~0x22);
        }
    }

    /**
     * Equal to the panel width, kept as a separate slot so that Frame depends on its own offset
     * rather than on panelWidth.
     */
    public final float getBackgroundWidth() {
        if ((backgroundWidthFlags & 0x18) == 0) {
            backgroundWidthFlags |= 0x400;
        } else if ((backgroundWidthFlags & 0x104) == 0x104) {
            final short oldFlags$ = backgroundWidthFlags;
            backgroundWidthFlags &= ~0x18;
            float _$_ = get$width();
            backgroundWidthFlags |= 0x200;
            if ((backgroundWidthFlags & 0x5) == 4) {
                backgroundWidthFlags = oldFlags$;
                return _$_;
            }
            backgroundWidthFlags = (short) ((backgroundWidthFlags & ~0x7) | 0x19);
            backgroundWidth = _$_;
        }
        return backgroundWidth;
    }

    /**
     * Marks backgroundWidth and notifies Frame's width through the backgroundWidth slot.
     */
    private void invalidateBackgroundWidth(int phase) {
        int state = backgroundWidthFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$width & 0x5) == 0x4) {
                    return;
                }
            }
            backgroundWidthFlags = (short) ((backgroundWidthFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$backgroundWidth, phase & ~0x22);
        }
    }

    /**
     * Equal to the panel height; Frame's height is bound to it.
     */
    public final float getBackgroundHeight() {
        if ((backgroundHeightFlags & 0x18) == 0) {
            backgroundHeightFlags |= 0x400;
        } else if ((backgroundHeightFlags & 0x104) == 0x104) {
            final short oldFlags$ = backgroundHeightFlags;
            backgroundHeightFlags &= ~0x18;
            float _$_ = get$height();
            backgroundHeightFlags |= 0x200;
            if ((backgroundHeightFlags & 0x5) == 4) {
                backgroundHeightFlags = oldFlags$;
                return _$_;
            }
            backgroundHeightFlags = (short) ((backgroundHeightFlags & ~0x7) | 0x19);
            backgroundHeight = _$_;
        }
        return backgroundHeight;
    }

    private void invalidateBackgroundHeight(int phase) {
        int state = backgroundHeightFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$height & 0x5) == 0x4) {
                    return;
                }
            }
            backgroundHeightFlags = (short) ((backgroundHeightFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$backgroundHeight, phase & ~0x22);
        }
    }

    /**
     * Lazily computed visibility of the gray frame: the opposite of focused.
     */
    public final boolean getFrameVisible() {
        if ((frameVisibleFlags & 0x18) == 0) {
            frameVisibleFlags |= 0x400;
        } else if ((frameVisibleFlags & 0x104) == 0x104) {
            final short oldFlags$ = frameVisibleFlags;
            frameVisibleFlags &= ~0x18;
            // An unfocused control returns true here and false from getHighlightVisible, so only
            // one outline is shown at a time.
            boolean _$_ = !get$focused();
            frameVisibleFlags |= 0x200;
            if ((frameVisibleFlags & 0x5) == 4) {
                frameVisibleFlags = oldFlags$;
                return _$_;
            }
            frameVisibleFlags = (short) ((frameVisibleFlags & ~0x7) | 0x19);
            frameVisible = _$_;
        }
        return frameVisible;
    }

    /**
     * Triggered from invalidate$focused; notifies Frame's visible through the frameVisible slot.
     */
    private void invalidateFrameVisible(int phase) {
        int state = frameVisibleFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$focused & 0x5) == 0x4) {
                    return;
                }
            }
            frameVisibleFlags = (short) ((frameVisibleFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$frameVisible, phase & ~0x22);
        }
    }

    /**
     * Width of the focus highlight, recomputed from the panel width.
     */
    public final float getHighlightWidth() {
        if ((highlightWidthFlags & 0x18) == 0) {
            highlightWidthFlags |= 0x400;
        } else if ((highlightWidthFlags & 0x104) == 0x104) {
            final short oldFlags$ = highlightWidthFlags;
            highlightWidthFlags &= ~0x18;
            // The 4 covers the 2-unit offset on each side: with width 100 the highlight starts at
            // x -2 and spans 104, ending at 102.
            float _$_ = get$width() + 4.0f;
            highlightWidthFlags |= 0x200;
            if ((highlightWidthFlags & 0x5) == 4) {
                highlightWidthFlags = oldFlags$;
                return _$_;
            }
            highlightWidthFlags = (short) ((highlightWidthFlags & ~0x7) | 0x19);
            highlightWidth = _$_;
        }
        return highlightWidth;
    }

    private void invalidateHighlightWidth(int phase) {
        int state = highlightWidthFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$width & 0x5) == 0x4) {
                    return;
                }
            }
            highlightWidthFlags = (short) ((highlightWidthFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$highlightWidth, phase & ~0x22);
        }
    }

    /**
     * Height of the highlight, the panel height plus 4, matching the y offset of -2 set in
     * userInit$.
     */
    public final float getHighlightHeight() {
        if ((highlightHeightFlags & 0x18) == 0) {
            highlightHeightFlags |= 0x400;
        } else if ((highlightHeightFlags & 0x104) == 0x104) {
            final short oldFlags$ = highlightHeightFlags;
            highlightHeightFlags &= ~0x18;
            float _$_ = get$height() + 4.0f;
            highlightHeightFlags |= 0x200;
            if ((highlightHeightFlags & 0x5) == 4) {
                highlightHeightFlags = oldFlags$;
                return _$_;
            }
            highlightHeightFlags = (short) ((highlightHeightFlags & ~0x7) | 0x19);
            highlightHeight = _$_;
        }
        return highlightHeight;
    }

    private void invalidateHighlightHeight(int phase) {
        int state = highlightHeightFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$height & 0x5) == 0x4) {
                    return;
                }
            }
            highlightHeightFlags = (short) ((highlightHeightFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$highlightHeight, phase & ~0x22);
        }
    }

    /**
     * Lazily computed highlight visibility, equal to focused.
     */
    public final boolean getHighlightVisible() {
        if ((highlightVisibleFlags & 0x18) == 0) {
            highlightVisibleFlags |= 0x400;
        } else if ((highlightVisibleFlags & 0x104) == 0x104) {
            final short oldFlags$ = highlightVisibleFlags;
            highlightVisibleFlags &= ~0x18;
            boolean _$_ = get$focused();
            highlightVisibleFlags |= 0x200;
            if ((highlightVisibleFlags & 0x5) == 4) {
                highlightVisibleFlags = oldFlags$;
                return _$_;
            }
            highlightVisibleFlags = (short) ((highlightVisibleFlags & ~0x7) | 0x19);
            highlightVisible = _$_;
        }
        return highlightVisible;
    }

    private void invalidateHighlightVisible(int phase) {
        int state = highlightVisibleFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$focused & 0x5) == 0x4) {
                    return;
                }
            }
            highlightVisibleFlags = (short) ((highlightVisibleFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$highlightVisible, phase & ~0x22);
        }
    }

    /**
     * Lazily computed copy of text that the label shows.
     */
    public final String getDisplayText() {
        if ((displayTextFlags & 0x18) == 0) {
            displayTextFlags |= 0x400;
        } else if ((displayTextFlags & 0x104) == 0x104) {
            final short oldFlags$ = displayTextFlags;
            displayTextFlags &= ~0x18;
            // Reads the text field directly rather than through a getter, since text is a plain
            // stored value kept current by setText.
            String _$_ = this.text;
            displayTextFlags |= 0x200;
            if ((displayTextFlags & 0x5) == 4) {
                displayTextFlags = oldFlags$;
                return _$_;
            }
            displayTextFlags = (short) ((displayTextFlags & ~0x7) | 0x19);
            displayText = _$_;
        }
        return displayText;
    }

    /**
     * The 0x8-phase check looks at textFlags, because text is the source of this value.
     */
    private void invalidateDisplayText(int phase) {
        int state = displayTextFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((textFlags & 0x5) == 0x4) {
                    return;
                }
            }
            displayTextFlags = (short) ((displayTextFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$displayText, phase & ~0x22);
        }
    }

    /**
     * Copy of foreground for the label's colour; it is null until applyDefaults$ has set the black
     * default and this value is recomputed.
     */
    public final Paint getTextFill() {
        if ((textFillFlags & 0x18) == 0) {
            textFillFlags |= 0x400;
        } else if ((textFillFlags & 0x104) == 0x104) {
            final short oldFlags$ = textFillFlags;
            textFillFlags &= ~0x18;
            Paint _$_ = foreground;
            textFillFlags |= 0x200;
            if ((textFillFlags & 0x5) == 4) {
                textFillFlags = oldFlags$;
                return _$_;
            }
            textFillFlags = (short) ((textFillFlags & ~0x7) | 0x19);
            textFill = _$_;
        }
        return textFill;
    }

    private void invalidateTextFill(int phase) {
        int state = textFillFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                // Checks the foreground flags, the source of this value, before passing a 0x8
                // phase on.
                if ((foregroundFlags & 0x5) == 0x4) {
                    return;
                }
            }
            textFillFlags = (short) ((textFillFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$textFill, phase & ~0x22);
        }
    }

    /**
     * Width available to the label, recomputed from the panel width.
     */
    public final float getLayoutWidth() {
        if ((layoutWidthFlags & 0x18) == 0) {
            layoutWidthFlags |= 0x400;
        } else if ((layoutWidthFlags & 0x104) == 0x104) {
            final short oldFlags$ = layoutWidthFlags;
            layoutWidthFlags &= ~0x18;
            // With a panel width of 100 this gives 96; the label also sits at x 2, so it spans 2
            // to 98 and leaves 2 units on each side.
            float _$_ = get$width() - 4.0f;
            layoutWidthFlags |= 0x200;
            if ((layoutWidthFlags & 0x5) == 4) {
                layoutWidthFlags = oldFlags$;
                return _$_;
            }
            layoutWidthFlags = (short) ((layoutWidthFlags & ~0x7) | 0x19);
            layoutWidth = _$_;
        }
        return layoutWidth;
    }

    private void invalidateLayoutWidth(int phase) {
        int state = layoutWidthFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$width & 0x5) == 0x4) {
                    return;
                }
            }
            layoutWidthFlags = (short) ((layoutWidthFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$layoutWidth, phase & ~0x22);
        }
    }

    /**
     * Height available to the label: the panel height with nothing subtracted.
     */
    public final float getLayoutHeight() {
        if ((layoutHeightFlags & 0x18) == 0) {
            layoutHeightFlags |= 0x400;
        } else if ((layoutHeightFlags & 0x104) == 0x104) {
            final short oldFlags$ = layoutHeightFlags;
            layoutHeightFlags &= ~0x18;
            float _$_ = get$height();
            layoutHeightFlags |= 0x200;
            if ((layoutHeightFlags & 0x5) == 4) {
                layoutHeightFlags = oldFlags$;
                return _$_;
            }
            layoutHeightFlags = (short) ((layoutHeightFlags & ~0x7) | 0x19);
            layoutHeight = _$_;
        }
        return layoutHeight;
    }

    private void invalidateLayoutHeight(int phase) {
        int state = layoutHeightFlags & 0x7;
        if ((state & phase) == state) {
            if ((phase & 0x8) == 0x8) {
                if ((VFLG$height & 0x5) == 0x4) {
                    return;
                }
            }
            layoutHeightFlags = (short) ((layoutHeightFlags & ~0x7) | (phase >> 4));
            notifyDependents$(VOFF$layoutHeight, phase & ~0x22);
        }
    }

    /**
     * Supplies default values for the two non-derived slots that have one. Any other offset,
     * including the derived slots passed in by userInit$, goes to Panel's applyDefaults$.
     */
    @Override
    public void applyDefaults$(int phase) {
        if (varTestBits$(phase, 56, 8)) {
            // Subtracting VOFF$foreground works because charFilter is the very next slot: case 0
            // is foreground and case 1 is charFilter.
            switch (phase - VOFF$foreground) {
                case 0:
                    {
                        // The public setter is not used; the private setter still runs the
                        // two-pass invalidation, so the label's textFill sees the default.
                        setForeground(Color.get$BLACK());
                        return;
                    }
                case 1:
                    {
                        // Only digits are accepted by default.
                        ObjectArraySequence sequence = new ObjectArraySequence(10, TypeInfo.String);
                        sequence.add("0");
                        sequence.add("1");
                        sequence.add("2");
                        sequence.add("3");
                        sequence.add("4");
                        sequence.add("5");
                        sequence.add("6");
                        sequence.add("7");
                        sequence.add("8");
                        sequence.add("9");
                        // Sequences.set stores the sequence through the runtime for the charFilter
                        // slot instead of assigning the field, so sequence dependents of that slot
                        // can be notified.
                        Sequences.set(this, VOFF$charFilter, (Sequence) sequence);
                        return;
                    }
                default:
                    super.applyDefaults$(phase);
            }
        }
    }

    /**
     * Runs the three handlers installed in userInit$, whose function numbers are FCNT$, FCNT$ + 1
     * and FCNT$ + 2; arg1 carries the event and the result is always null for them.
     */
    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rargs) {
        // Numbers outside 0 to 2 after subtracting FCNT$ belong to Panel and are passed to
        // super.invoke$.
        switch (number - FCNT$) {
            case 0:
                {
                    // Mouse click: take the focus and clear the text.
                    if (!get$focused()) {
                        // Only an unfocused control reacts to a click, so clicking a field that
                        // already has focus keeps its text. For example, text "42" on an unfocused
                        // field becomes "", and onTextChange receives "".
                        requestFocus();
                        // focused is also set directly after requestFocus, so fill, frameVisible
                        // and highlightVisible switch at once through invalidate$focused.
                        set$focused(true);
                        setText("");
                        if (onTextChange != null) {
                            onTextChange.invoke$(text, null, null);
                        }
                    }
                    break;
                }
            case 1:
                {
                    // Key pressed: Enter fires the action, Backspace removes the last character.
                    final KeyEvent event = (KeyEvent) arg1;
                    // Key presses are ignored while the control is unfocused; Enter does not clear
                    // the text after the action runs.
                    if (get$focused()) {
                        if (Checks.equals(event != null ? event.get$code() : null, KeyCode.VK_ENTER)) {
                            if (action != null) {
                                action.invoke$(text, null, null);
                            }
                        } else if (Checks.equals(event != null ? event.get$code() : null, KeyCode.VK_BACK_SPACE) && (text != null ? text.length() : 0) > 0) {
                            // Removes one character: "123" has length 3, the index is 2 and
                            // substring(0, 2) leaves "12". An empty or null text never reaches
                            // this line because the length test above requires more than 0.
                            int index = (text != null ? text.length() : 0) - 1;
                            setText(text != null ? text.substring(0, index) : "");
                            if (onTextChange != null) {
                                onTextChange.invoke$(text, null, null);
                            }
                        }
                    }
                    break;
                }
            case 2:
                {
                    // Key typed: append the character if the filter is empty or contains it.
                    final KeyEvent event = (KeyEvent) arg1;
                    // Typed keys need focus. With the default digit filter, typing "7" after "12"
                    // gives "127", while "x" has index -1 in the filter and is dropped.
                    if (get$focused()) {
                        // The filter is read through getCharFilter, so the SequenceRef wrapper can
                        // be created here on first use. A null event is treated as the empty
                        // string.
                        if (Checks.equals(getCharFilter(), (Sequence) TypeInfo.getTypeInfo().emptySequence) || javafx.util.Sequences.indexOf(getCharFilter(), event != null ? event.get$char() : "") >= 0) {
                            // onTextChange runs for every accepted character even when the
                            // appended string is empty and the text is left unchanged.
                            setText(text + (event != null ? event.get$char() : ""));
                            if (onTextChange != null) {
                                onTextChange.invoke$(text, null, null);
                            }
                        }
                    }
                    break;
                }
            default:
                return super.invoke$(number, arg1, arg2, rargs);
        }
        return null;
    }

    /**
     * Besides Panel's own setup, registers this control as a dependent of Color's LIGHTYELLOW and
     * WHITE slots under its own lightYellow and white slots, so that update$ can invalidate fill
     * when either changes.
     */
    @Override
    public void initVars$() {
        super.initVars$();
        FXBase.addDependent$(Color.$script$javafx$scene$paint$Color$, Color.Color$Script.VOFF$LIGHTYELLOW, this, VOFF$lightYellow);
        FXBase.addDependent$(Color.$script$javafx$scene$paint$Color$, Color.Color$Script.VOFF$WHITE, this, VOFF$white);
    }

    private static int VCNT$color = -1;

    private static int VOFF$lightYellow;

    private static int VOFF$white;

    /**
     * Places the two colour dependency slots after Panel's dependency slots, as counted by
     * Panel.DCNT$(); like VCNT$ it runs once per class.
     */
    public static int VCNT$color() {
        if (VCNT$color == -1) {
            int count = Panel.DCNT$() + 2;
            VCNT$color = count;
            VOFF$lightYellow = count - 2;
            VOFF$white = count - 1;
        }
        return VCNT$color;
    }

    /**
     * Routes notifications for the two colour slots to invalidateFill, but only when the sender is
     * Color's script object; for those two slots any other sender gets false. All other slots go
     * to Panel.
     */
    @Override
    public boolean update$(final FXObject $obj, final int phase, final int $dependents$pos, final int $dependents$end, final int $modifier$flags, final int phase$) {
        switch (phase - VOFF$lightYellow) {
            case 0:
                if ($obj == Color.$script$javafx$scene$paint$Color$) {
                    invalidateFill(phase$);
                    return true;
                }
                break;
            case 1:
                if ($obj == Color.$script$javafx$scene$paint$Color$) {
                    invalidateFill(phase$);
                    return true;
                }
                break;
            default:
                return super.update$($obj, phase, $dependents$pos, $dependents$end, $modifier$flags, phase$);
        }
        return false;
    }

    /**
     * Reads a slot by offset. Derived values go through their lazy getters, so a read here can
     * trigger a recomputation, and float and boolean results are boxed.
     */
    @Override
    public Object get$(final int phase) {
        switch (phase - VOFF$text) {
            case 0:
                return text;
            case 1:
                return action;
            case 2:
                return onTextChange;
            case 3:
                return foreground;
            case 4:
                return getCharFilter();
            case 5:
                return getWidth();
            case 6:
                return getHeight();
            case 7:
                return getFill();
            case 8:
                return getBackgroundWidth();
            case 9:
                return getBackgroundHeight();
            case 10:
                return getFrameVisible();
            case 11:
                return getHighlightWidth();
            case 12:
                return getHighlightHeight();
            case 13:
                return getHighlightVisible();
            case 14:
                return getDisplayText();
            case 15:
                return getTextFill();
            case 16:
                return getLayoutWidth();
            case 17:
                return getLayoutHeight();
        }
        return super.get$(phase);
    }

    /**
     * Only charFilter is a sequence in this class; element reads index the field directly without
     * creating the SequenceRef wrapper.
     */
    @Override
    public Object elem$(final int phase, final int pos) {
        switch (phase - VOFF$text) {
            case 4:
                return charFilter.get(pos);
        }
        return super.elem$(phase, pos);
    }

    /**
     * Size reads for charFilter use the field's current size; other offsets go to Panel.
     */
    @Override
    public int size$(final int phase) {
        switch (phase - VOFF$text) {
            case 4:
                return getCharFilterSize();
        }
        return super.size$(phase);
    }

    /**
     * Writes a slot by offset. The five non-derived slots use their setters or Sequences.set, so
     * dependents are notified.
     */
    @Override
    public void set$(final int phase, final Object $value) {
        switch (phase - VOFF$text) {
            case 0:
                setText((String) $value);
                return;
            case 1:
                setAction((Function1<Void, ? super String>) $value);
                return;
            case 2:
                setOnTextChange((Function1<Void, ? super String>) $value);
                return;
            case 3:
                setForeground((Color) $value);
                return;
            case 4:
                Sequences.set(this, VOFF$charFilter, (Sequence<? extends String>) $value);
                return;
            // The derived caches are written straight into their fields here, without flag changes
            // or notification, so the value stays only until the getter next recomputes.
            case 5:
                this.width = Util.objectToFloat($value);
                return;
            case 6:
                this.height = Util.objectToFloat($value);
                return;
            case 7:
                this.fill = (Paint) $value;
                return;
            case 8:
                this.backgroundWidth = Util.objectToFloat($value);
                return;
            case 9:
                this.backgroundHeight = Util.objectToFloat($value);
                return;
            case 10:
                this.frameVisible = Util.objectToBoolean($value);
                return;
            case 11:
                this.highlightWidth = Util.objectToFloat($value);
                return;
            case 12:
                this.highlightHeight = Util.objectToFloat($value);
                return;
            case 13:
                this.highlightVisible = Util.objectToBoolean($value);
                return;
            case 14:
                this.displayText = (String) $value;
                return;
            case 15:
                this.textFill = (Paint) $value;
                return;
            case 16:
                this.layoutWidth = Util.objectToFloat($value);
                return;
            case 17:
                this.layoutHeight = Util.objectToFloat($value);
                return;
        }
        super.set$(phase, $value);
    }

    /**
     * Replaces the charFilter field outright, with no invalidation; Sequences.set is the notifying
     * path.
     */
    @Override
    public void seq$(final int phase, final Object $value) {
        switch (phase - VOFF$text) {
            case 4:
                charFilter = (Sequence<? extends String>) $value;
                return;
        }
        super.seq$(phase, $value);
    }

    /**
     * Entry point for invalidating any slot by offset, dispatching to the per-variable invalidate
     * methods with the already masked phase.
     */
    @Override
    public void invalidate$(final int phase, final int $dependents$pos, final int $dependents$end, final int $modifier$flags, final int phase$) {
        switch (phase - VOFF$text) {
            case 0:
                invalidateText(phase$);
                return;
            case 1:
                invalidateAction(phase$);
                return;
            case 2:
                invalidateOnTextChange(phase$);
                return;
            case 3:
                invalidateForeground(phase$);
                return;
            case 4:
                {
                    // charFilter notifies its dependents of the changed range only once bit 0x10
                    // is set in its flags, passing the position, end and modifier flags through
                    // unchanged.
                    if ((charFilterFlags & 0x10) == 0x10) {
                        notifyDependents$(VOFF$charFilter, $dependents$pos, $dependents$end, $modifier$flags, phase$);
                        if ((phase$ & 0x8) == 0x8 && $dependents$pos >= 0) {
                            short $flags = charFilterFlags;
                        }
                    }
                    return;
                }
            case 5:
                invalidateWidth(phase$);
                return;
            case 6:
                invalidateHeight(phase$);
                return;
            case 7:
                invalidateFill(phase$);
                return;
            case 8:
                invalidateBackgroundWidth(phase$);
                return;
            case 9:
                invalidateBackgroundHeight(phase$);
                return;
            case 10:
                invalidateFrameVisible(phase$);
                return;
            case 11:
                invalidateHighlightWidth(phase$);
                return;
            case 12:
                invalidateHighlightHeight(phase$);
                return;
            case 13:
                invalidateHighlightVisible(phase$);
                return;
            case 14:
                invalidateDisplayText(phase$);
                return;
            case 15:
                invalidateTextFill(phase$);
                return;
            case 16:
                invalidateLayoutWidth(phase$);
                return;
            case 17:
                invalidateLayoutHeight(phase$);
                return;
        }
        super.invalidate$(phase, $dependents$pos, $dependents$end, $modifier$flags, phase$);
    }

    /**
     * Clears the bits given by the second argument and sets those given by the third, then returns
     * the new flags. For example, charFilterFlags 129 with (-1, 8) becomes (129 & 0) | 8 = 8, and
     * with (0, 8) becomes 129 | 8 = 137.
     */
    @Override
    public int varChangeBits$(final int phase, final int $dependents$pos, final int $dependents$end) {
        switch (phase - VOFF$text) {
            case 0:
                return textFlags = (short) ((textFlags & ~$dependents$pos) | $dependents$end);
            case 1:
                return actionFlags = (short) ((actionFlags & ~$dependents$pos) | $dependents$end);
            case 2:
                return onTextChangeFlags = (short) ((onTextChangeFlags & ~$dependents$pos) | $dependents$end);
            case 3:
                return foregroundFlags = (short) ((foregroundFlags & ~$dependents$pos) | $dependents$end);
            case 4:
                return charFilterFlags = (short) ((charFilterFlags & ~$dependents$pos) | $dependents$end);
            case 5:
                return widthFlags = (short) ((widthFlags & ~$dependents$pos) | $dependents$end);
            case 6:
                return heightFlags = (short) ((heightFlags & ~$dependents$pos) | $dependents$end);
            case 7:
                return fillFlags = (short) ((fillFlags & ~$dependents$pos) | $dependents$end);
            case 8:
                return backgroundWidthFlags = (short) ((backgroundWidthFlags & ~$dependents$pos) | $dependents$end);
            case 9:
                return backgroundHeightFlags = (short) ((backgroundHeightFlags & ~$dependents$pos) | $dependents$end);
            case 10:
                return frameVisibleFlags = (short) ((frameVisibleFlags & ~$dependents$pos) | $dependents$end);
            case 11:
                return highlightWidthFlags = (short) ((highlightWidthFlags & ~$dependents$pos) | $dependents$end);
            case 12:
                return highlightHeightFlags = (short) ((highlightHeightFlags & ~$dependents$pos) | $dependents$end);
            case 13:
                return highlightVisibleFlags = (short) ((highlightVisibleFlags & ~$dependents$pos) | $dependents$end);
            case 14:
                return displayTextFlags = (short) ((displayTextFlags & ~$dependents$pos) | $dependents$end);
            case 15:
                return textFillFlags = (short) ((textFillFlags & ~$dependents$pos) | $dependents$end);
            case 16:
                return layoutWidthFlags = (short) ((layoutWidthFlags & ~$dependents$pos) | $dependents$end);
            case 17:
                return layoutHeightFlags = (short) ((layoutHeightFlags & ~$dependents$pos) | $dependents$end);
        }
        return super.varChangeBits$(phase, $dependents$pos, $dependents$end);
    }

    /**
     * The true argument is passed on to Panel. Calling VCNT$() and VCNT$color() here guarantees
     * that every offset is fixed before any slot is read or set.
     */
    public TextInput() {
        super(true);
        VCNT$();
        VCNT$color();
        // FCNT$ takes Panel's function count the first time, so this class's handler numbers start
        // right after Panel's and invoke$ can tell them apart.
        if (FCNT$ == -1) {
            FCNT$ = Panel.FCNT$();
        }
    }

    /**
     * Builds the four child nodes in a fixed order (background, frame, highlight, label) and
     * stores them as the panel's content, then enables focus traversal and installs the mouse and
     * key handlers.
     */
    @Override
    public void userInit$() {
        super.userInit$();
        ObjectArraySequence content = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        // The derived slots start with flags 781 (0x30D), and 0x30D & 0x18 = 0x8, so on a fresh
        // instance each of these checks passes and Panel's applyDefaults$ is called for the slot
        // before the child that binds to it is created.
        if ((widthFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$panelWidth);
        }
        if ((heightFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$panelHeight);
        }
        if ((fillFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$fill);
        }
        // map$background$ is filled by Background's static initializer, which Java runs on the
        // first new Background, so the map must be read after this line; reading it earlier would
        // give null.
        Background background = new Background(this);
        background.initVars$();
        // Sets the flags of both arc slots to exactly 8, because clearing with -1 removes every
        // bit; the loop below then adds 8 to every slot.
        background.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
        background.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
        int backgroundCount = background.count$();
        short[] backgroundMap = map$background$;
        // For each of the rectangle's slots the map gives the 1-based position of that offset in
        // the list passed to makeInitMap$, or 0, so the listed arcs receive 5 and every other slot
        // receives its default.
        for (int i = 0; i < backgroundCount; i++) {
            background.varChangeBits$(i, 0, 8);
            switch (backgroundMap[i]) {
                case 1:
                    background.set$arcHeight(5.0f);
                    break;
                case 2:
                    background.set$arcWidth(5.0f);
                    break;
                default:
                    background.applyDefaults$(i);
                    break;
            }
        }
        // Finishes the child's initialization only after all slots have values, and only then is
        // the child added to the content.
        background.complete$();
        content.add(background);
        if ((backgroundWidthFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$backgroundWidth);
        }
        if ((backgroundHeightFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$backgroundHeight);
        }
        if ((frameVisibleFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$frameVisible);
        }
        // Frame's bound sizes read backgroundWidth and backgroundHeight, whose defaults are
        // applied just above.
        Frame frame = new Frame(this);
        frame.initVars$();
        frame.varChangeBits$(Shape.VOFF$fill, -1, 8);
        frame.varChangeBits$(Shape.VOFF$stroke, -1, 8);
        frame.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
        frame.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
        int frameCount = frame.count$();
        short[] frameMap = map$frame$;
        for (int i = 0; i < frameCount; i++) {
            frame.varChangeBits$(i, 0, 8);
            switch (frameMap[i]) {
                case 1:
                    // A null fill with a gray stroke draws only the outline, so the background's
                    // colour shows through.
                    frame.set$fill(null);
                    break;
                case 2:
                    frame.set$stroke(Color.get$GRAY());
                    break;
                case 3:
                    frame.set$arcHeight(5.0f);
                    break;
                case 4:
                    frame.set$arcWidth(5.0f);
                    break;
                default:
                    frame.applyDefaults$(i);
                    break;
            }
        }
        frame.complete$();
        content.add(frame);
        if ((highlightWidthFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$highlightWidth);
        }
        if ((highlightHeightFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$highlightHeight);
        }
        if ((highlightVisibleFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$highlightVisible);
        }
        // Created after the frame, so in the content sequence the highlight follows both
        // rectangles it surrounds.
        FocusHighlight highlight = new FocusHighlight(this);
        highlight.initVars$();
        highlight.varChangeBits$(Rectangle.VOFF$x, -1, 8);
        highlight.varChangeBits$(Rectangle.VOFF$y, -1, 8);
        highlight.varChangeBits$(Shape.VOFF$fill, -1, 8);
        highlight.varChangeBits$(Shape.VOFF$stroke, -1, 8);
        highlight.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
        highlight.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
        int highlightCount = highlight.count$();
        short[] highlightMap = map$focushighlight$;
        for (int i = 0; i < highlightCount; i++) {
            highlight.varChangeBits$(i, 0, 8);
            switch (highlightMap[i]) {
                case 1:
                    // The -2 offsets pair with the +4 in getHighlightWidth and getHighlightHeight
                    // so that the outline extends 2 units past each edge.
                    highlight.set$x(-2.0f);
                    break;
                case 2:
                    highlight.set$y(-2.0f);
                    break;
                case 3:
                    highlight.set$fill(null);
                    break;
                case 4:
                    highlight.set$stroke(Color.get$WHITE());
                    break;
                case 5:
                    highlight.set$arcHeight(5.0f);
                    break;
                case 6:
                    highlight.set$arcWidth(5.0f);
                    break;
                default:
                    highlight.applyDefaults$(i);
                    break;
            }
        }
        highlight.complete$();
        content.add(highlight);
        if ((displayTextFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$displayText);
        }
        if ((textFillFlags & 0x18) == 0x8) {
            applyDefaults$(VOFF$textFill);
        }
        // The label binds its text to displayText and its textFill to the control's textFill; both
        // defaults are applied just above.
        TextLabel textLabel$ = new TextLabel(this);
        textLabel$.initVars$();
        // The font is built and completed before the label loop, so it is ready to be handed over
        // in case 1.
        Font font = new Font(true);
        font.initVars$();
        font.varChangeBits$(Font.VOFF$name, -1, 8);
        font.varChangeBits$(Font.VOFF$size, -1, 8);
        font.varChangeBits$(Font.VOFF$embolden, -1, 8);
        int fontCount = font.count$();
        // Font's map is built lazily on first use because Font belongs to the library and has no
        // static initializer here; the cases follow the order name, size, embolden.
        short[] fontMap = map$font$ == null
                ? (map$font$ = FXBase.makeInitMap$(Font.VCNT$(),
                new int[]{Font.VOFF$name, Font.VOFF$size, Font.VOFF$embolden})) : map$font$;
        for (int i = 0; i < fontCount; i++) {
            font.varChangeBits$(i, 0, 8);
            switch (fontMap[i]) {
                case 1:
                    font.set$name("Arial Bold");
                    break;
                case 2:
                    font.set$size(12.0f);
                    break;
                case 3:
                    font.set$embolden(true);
                    break;
                default:
                    font.applyDefaults$(i);
                    break;
            }
        }
        font.complete$();
        // The label's font, layoutInfo, textOverrun, hpos and layoutX slots are cleared to 8
        // before the loop, like the rectangles' listed slots.
        textLabel$.varChangeBits$(textLabel$.getVOFF$font(), -1, 8);
        textLabel$.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
        textLabel$.varChangeBits$(textLabel$.getVOFF$textOverrun(), -1, 8);
        textLabel$.varChangeBits$(textLabel$.getVOFF$hpos(), -1, 8);
        textLabel$.varChangeBits$(Node.VOFF$layoutX, -1, 8);
        int count$ = textLabel$.count$();
        short[] labelMap = map$textlabel$;
        for (int i$ = 0; i$ < count$; i$++) {
            textLabel$.varChangeBits$(i$, 0, 8);
            switch (labelMap[i$]) {
                case 1:
                    textLabel$.set$font(font);
                    break;
                case 2:
                    {
                        // The layout width and height defaults are applied only when the
                        // layoutInfo slot comes up in the loop, right before LabelLayout binds to
                        // them.
                        if ((layoutWidthFlags & 0x18) == 0x8) {
                            applyDefaults$(VOFF$layoutWidth);
                        }
                        if ((layoutHeightFlags & 0x18) == 0x8) {
                            applyDefaults$(VOFF$layoutHeight);
                        }
                        LabelLayout layout = new LabelLayout(this);
                        layout.initVars$();
                        // LabelLayout is given a no-argument applyDefaults$ call rather than the
                        // per-slot loop used for the other children.
                        layout.applyDefaults$();
                        layout.complete$();
                        textLabel$.set$layoutInfo(layout);
                        break;
                    }
                case 3:
                    // Long text is cut at its start, and with right alignment the most recently
                    // typed characters stay visible.
                    textLabel$.set$textOverrun(OverrunStyle.LEADING_ELLIPSES);
                    break;
                case 4:
                    textLabel$.set$hpos(HPos.RIGHT);
                    break;
                case 5:
                    // Together with a layout width of panel width minus 4, the label sits 2 units
                    // in from each side.
                    textLabel$.set$layoutX(2.0f);
                    break;
                default:
                    textLabel$.applyDefaults$(i$);
                    break;
            }
        }
        textLabel$.complete$();
        content.add(textLabel$);
        // The content is stored through Sequences.set on Panel's content slot, so the panel is
        // notified of its new children.
        Sequences.set(this, Container.VOFF$content, (Sequence) content);
        // Focus traversal is enabled so the control can receive focus and key events.
        set$focusTraversable(true);
        // The handlers dispatch back to invoke$ with the numbers 0, 1 and 2.
        set$onMouseClicked(new Function1(this, FCNT$));
        set$onKeyPressed(new Function1(this, FCNT$ + 1));
        set$onKeyTyped(new Function1(this, FCNT$ + 2));
        set$blocksMouse(true);
    }

    /**
     * Base function number for this class's handlers, taken from Panel in the constructor.
     */
    private static int FCNT$ = -1;

    /**
     * Built lazily in userInit$; the other four maps are filled by the nested classes' static
     * initializers.
     */
    private static short[] map$font$;

    /**
     * Package-private so that Background's static initializer can fill it.
     */
    static short[] map$background$;

    static short[] map$frame$;

    static short[] map$focushighlight$;

    static short[] map$textlabel$;

    /**
     * Background rectangle whose width, height and fill follow TextInput's getWidth, getHeight and
     * getFill through three dependency slots registered in initVars$.
     */
    @ScriptPrivate
    private static final class Background extends Rectangle implements FXObject {
        private static int VCNT$ = -1;
        private static int DEP$width;
        private static int DEP$height;
        private static int DEP$fill;
        private TextInput outer$;

        static {
            // Lists the two arc offsets in the order userInit$ expects: case 1 is arcHeight and
            // case 2 is arcWidth.
            TextInput.map$background$ = FXBase.makeInitMap$(Rectangle.VCNT$(), new int[]{VOFF$arcHeight, VOFF$arcWidth});
        }

        /**
         * Keeps the owning control and, once per class, places the three dependency slots after
         * Rectangle's, in the order width, height, fill.
         */
        public Background(final TextInput outer$) {
            super(true);
            this.outer$ = outer$;
            if (VCNT$ == -1) {
                int count = Rectangle.DCNT$() + 3;
                VCNT$ = count;
                DEP$width = count - 3;
                DEP$height = count - 2;
                DEP$fill = count - 1;
            }
            // Keeps only bit 0x40 of the inherited flags and sets 0x301; the same pattern starts
            // every bound property in the nested classes.
            VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
            VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
            VFLG$fill = (short) (VFLG$fill & 0x40 | 0x301);
        }

        /**
         * Width recomputed from the owner's getWidth with the same lazy pattern as the owner's
         * getters. In addition it calls onReplace$width when the value changes or on the first
         * computation.
         */
        public final float get$width() {
            if ((VFLG$width & 0x18) == 0) {
                VFLG$width |= 0x400;
            } else if ((VFLG$width & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$width;
                VFLG$width &= ~0x18;
                float _$_;
                // A runtime exception from the owner's getter is reported to
                // ErrorHandler.bindException and the width falls back to 0.
                try {
                    _$_ = outer$.getWidth();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$width |= 0x200;
                if ((VFLG$width & 0x5) == 4) {
                    VFLG$width = oldFlags$;
                    return _$_;
                }
                // The old value is compared with != on floats, so a recomputation to the same
                // number skips onReplace$width after the first time.
                float oldValue$ = this.$width;
                VFLG$width = (short) ((VFLG$width & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$width = _$_;
                    this.onReplace$width(oldValue$, _$_);
                }
            }
            return this.$width;
        }

        /**
         * Direct assignment of width, with the two-pass invalidation and onReplace$width on
         * change.
         */
        @Override
        public final float set$width(final float value) {
            // Unlike the owner's setters, restrictSet$ is called on every assignment, not only
            // when 0x200 is set.
            restrictSet$(VFLG$width);
            VFLG$width |= 0x200;
            float oldValue$ = this.$width;
            final short oldFlags$ = VFLG$width;
            VFLG$width |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$width(97);
                this.$width = value;
                invalidate$width(94);
                this.onReplace$width(oldValue$, value);
            }
            VFLG$width = (short) ((VFLG$width & ~0x7) | 1);
            return this.$width;
        }

        /**
         * Height follows the owner's getHeight, falling back to 0 if that getter throws.
         */
        public final float get$height() {
            if ((VFLG$height & 0x18) == 0) {
                VFLG$height |= 0x400;
            } else if ((VFLG$height & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$height;
                VFLG$height &= ~0x18;
                float _$_;
                try {
                    _$_ = outer$.getHeight();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$height |= 0x200;
                if ((VFLG$height & 0x5) == 4) {
                    VFLG$height = oldFlags$;
                    return _$_;
                }
                float oldValue$ = this.$height;
                VFLG$height = (short) ((VFLG$height & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$height = _$_;
                    this.onReplace$height(oldValue$, _$_);
                }
            }
            return this.$height;
        }

        @Override
        public final float set$height(final float value) {
            restrictSet$(VFLG$height);
            VFLG$height |= 0x200;
            float oldValue$ = this.$height;
            final short oldFlags$ = VFLG$height;
            VFLG$height |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$height(97);
                this.$height = value;
                invalidate$height(94);
                this.onReplace$height(oldValue$, value);
            }
            VFLG$height = (short) ((VFLG$height & ~0x7) | 1);
            return this.$height;
        }

        /**
         * Fill follows the owner's getFill and falls back to null if that getter throws; Paint
         * values are compared by reference.
         */
        public final Paint get$fill() {
            if ((VFLG$fill & 0x18) == 0) {
                VFLG$fill |= 0x400;
            } else if ((VFLG$fill & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$fill;
                VFLG$fill &= ~0x18;
                Paint _$_;
                try {
                    _$_ = outer$.getFill();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = null;
                }
                VFLG$fill |= 0x200;
                if ((VFLG$fill & 0x5) == 4) {
                    VFLG$fill = oldFlags$;
                    return _$_;
                }
                Paint oldValue$ = this.$fill;
                VFLG$fill = (short) ((VFLG$fill & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$fill = _$_;
                    this.onReplace$fill(oldValue$, _$_);
                }
            }
            return this.$fill;
        }

        @Override
        public final Paint set$fill(final Paint value) {
            restrictSet$(VFLG$fill);
            VFLG$fill |= 0x200;
            Paint oldValue$ = this.$fill;
            final short oldFlags$ = VFLG$fill;
            VFLG$fill |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$fill(97);
                this.$fill = value;
                invalidate$fill(94);
                this.onReplace$fill(oldValue$, value);
            }
            VFLG$fill = (short) ((VFLG$fill & ~0x7) | 1);
            return this.$fill;
        }

        /**
         * For the three bound slots, the defaults are applied as invalidation rather than a value:
         * passes 65 and 92 mark the slot, and the getter then runs at once only if either bit of
         * 0x440 is set.
         */
        @Override
        public final void applyDefaults$(final int phase) {
            if (varTestBits$(phase, 56, 8)) {
                if (Shape.VOFF$fill == phase) {
                    invalidate$fill(65);
                    invalidate$fill(92);
                    // Computing right away when 0x440 is set makes a value already requested
                    // through the getter pick up the owner's current fill.
                    if ((VFLG$fill & 0x440) != 0) {
                        get$fill();
                    }
                } else if (Rectangle.VOFF$height == phase) {
                    invalidate$height(65);
                    invalidate$height(92);
                    if ((VFLG$height & 0x440) != 0) {
                        get$height();
                    }
                } else if (Rectangle.VOFF$width == phase) {
                    invalidate$width(65);
                    invalidate$width(92);
                    if ((VFLG$width & 0x440) != 0) {
                        get$width();
                    }
                } else {
                    super.applyDefaults$(phase);
                }
            }
        }

        /**
         * Registers as a dependent of the owner's panelWidth, panelHeight and fill slots under its
         * own DEP$ slots, which update$ turns back into local invalidation.
         */
        @Override
        public final void initVars$() {
            super.initVars$();
            FXBase.addDependent$(outer$, TextInput.VOFF$panelWidth, this, DEP$width);
            FXBase.addDependent$(outer$, TextInput.VOFF$panelHeight, this, DEP$height);
            FXBase.addDependent$(outer$, TextInput.VOFF$fill, this, DEP$fill);
        }

        /**
         * Reacts only when the notifying object is its owner; for its own three slots any other
         * sender gets false, and every other slot goes to Rectangle.
         */
        @Override
        public final boolean update$(final FXObject $obj, final int phase, final int $dependents$pos, final int $dependents$end, final int $modifier$flags, final int phase$) {
            switch (phase - DEP$width) {
                case 0:
                    if ($obj == outer$) {
                        invalidate$width(phase$);
                        return true;
                    }
                    break;
                case 1:
                    if ($obj == outer$) {
                        invalidate$height(phase$);
                        return true;
                    }
                    break;
                case 2:
                    if ($obj == outer$) {
                        invalidate$fill(phase$);
                        return true;
                    }
                    break;
                default:
                    return super.update$($obj, phase, $dependents$pos, $dependents$end, $modifier$flags, phase$);
            }
            return false;
        }
    }

    /**
     * Gray rounded outline bound to backgroundWidth, backgroundHeight and frameVisible, so it
     * shows only while the control is not focused.
     */
    @ScriptPrivate
    private static final class Frame extends Rectangle implements FXObject {
        private static int VCNT$ = -1;
        private static int DEP$width;
        private static int DEP$height;
        private static int DEP$visible;
        private TextInput outer$;

        static {
            // Case numbers in userInit$ follow this list: fill, stroke, arcHeight, arcWidth.
            TextInput.map$frame$ = FXBase.makeInitMap$(Rectangle.VCNT$(), new int[]{VOFF$fill, VOFF$stroke, VOFF$arcHeight, VOFF$arcWidth});
        }

        public Frame(final TextInput outer$) {
            super(true);
            this.outer$ = outer$;
            // The slots are assigned from the end, but the result matches Background: width,
            // height, visible.
            if (VCNT$ == -1) {
                int count = Rectangle.DCNT$() + 3;
                VCNT$ = count;
                DEP$visible = count - 1;
                DEP$height = count - 2;
                DEP$width = count - 3;
            }
            VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
            VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
            VFLG$visible = (short) (VFLG$visible & 0x40 | 0x301);
        }

        /**
         * Width follows the owner's getBackgroundWidth, falling back to 0 on a runtime exception.
         */
        public final float get$width() {
            if ((VFLG$width & 0x18) == 0) {
                VFLG$width |= 0x400;
            } else if ((VFLG$width & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$width;
                VFLG$width &= ~0x18;
                float _$_;
                try {
                    _$_ = outer$.getBackgroundWidth();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$width |= 0x200;
                if ((VFLG$width & 0x5) == 4) {
                    VFLG$width = oldFlags$;
                    return _$_;
                }
                float oldValue$ = this.$width;
                VFLG$width = (short) ((VFLG$width & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$width = _$_;
                    this.onReplace$width(oldValue$, _$_);
                }
            }
            return this.$width;
        }

        @Override
        public final float set$width(final float value) {
            restrictSet$(VFLG$width);
            VFLG$width |= 0x200;
            float oldValue$ = this.$width;
            final short oldFlags$ = VFLG$width;
            VFLG$width |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$width(97);
                this.$width = value;
                invalidate$width(94);
                this.onReplace$width(oldValue$, value);
            }
            VFLG$width = (short) ((VFLG$width & ~0x7) | 1);
            return this.$width;
        }

        /**
         * Height follows the owner's getBackgroundHeight, falling back to 0 on a runtime
         * exception.
         */
        public final float get$height() {
            if ((VFLG$height & 0x18) == 0) {
                VFLG$height |= 0x400;
            } else if ((VFLG$height & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$height;
                VFLG$height &= ~0x18;
                float _$_;
                try {
                    _$_ = outer$.getBackgroundHeight();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$height |= 0x200;
                if ((VFLG$height & 0x5) == 4) {
                    VFLG$height = oldFlags$;
                    return _$_;
                }
                float oldValue$ = this.$height;
                VFLG$height = (short) ((VFLG$height & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$height = _$_;
                    this.onReplace$height(oldValue$, _$_);
                }
            }
            return this.$height;
        }

        @Override
        public final float set$height(final float value) {
            restrictSet$(VFLG$height);
            VFLG$height |= 0x200;
            float oldValue$ = this.$height;
            final short oldFlags$ = VFLG$height;
            VFLG$height |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$height(97);
                this.$height = value;
                invalidate$height(94);
                this.onReplace$height(oldValue$, value);
            }
            VFLG$height = (short) ((VFLG$height & ~0x7) | 1);
            return this.$height;
        }

        /**
         * Visibility follows the owner's getFrameVisible and falls back to false if that getter
         * throws, hiding the frame.
         */
        @Override
        public final boolean get$visible() {
            if ((VFLG$visible & 0x18) == 0) {
                VFLG$visible |= 0x400;
            } else if ((VFLG$visible & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$visible;
                VFLG$visible &= ~0x18;
                boolean _$_;
                try {
                    _$_ = outer$.getFrameVisible();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = false;
                }
                VFLG$visible |= 0x200;
                if ((VFLG$visible & 0x5) == 4) {
                    VFLG$visible = oldFlags$;
                    return _$_;
                }
                boolean oldValue$ = this.$visible;
                VFLG$visible = (short) ((VFLG$visible & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$visible = _$_;
                    this.onReplace$visible(oldValue$, _$_);
                }
            }
            return this.$visible;
        }

        @Override
        public final boolean set$visible(final boolean value) {
            restrictSet$(VFLG$visible);
            VFLG$visible |= 0x200;
            boolean oldValue$ = this.$visible;
            final short oldFlags$ = VFLG$visible;
            VFLG$visible |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$visible(97);
                this.$visible = value;
                invalidate$visible(94);
                this.onReplace$visible(oldValue$, value);
            }
            VFLG$visible = (short) ((VFLG$visible & ~0x7) | 1);
            return this.$visible;
        }

        /**
         * Applies defaults for visible, height and width as invalidation plus an optional
         * immediate read, as in Background.
         */
        @Override
        public final void applyDefaults$(final int phase) {
            if (varTestBits$(phase, 56, 8)) {
                if (Node.VOFF$visible == phase) {
                    invalidate$visible(65);
                    invalidate$visible(92);
                    if ((VFLG$visible & 0x440) != 0) {
                        get$visible();
                    }
                } else if (Rectangle.VOFF$height == phase) {
                    invalidate$height(65);
                    invalidate$height(92);
                    if ((VFLG$height & 0x440) != 0) {
                        get$height();
                    }
                } else if (Rectangle.VOFF$width == phase) {
                    invalidate$width(65);
                    invalidate$width(92);
                    if ((VFLG$width & 0x440) != 0) {
                        get$width();
                    }
                } else {
                    super.applyDefaults$(phase);
                }
            }
        }

        /**
         * Depends on the backgroundWidth, backgroundHeight and frameVisible slots rather than on
         * panelWidth, panelHeight or focused directly.
         */
        @Override
        public final void initVars$() {
            super.initVars$();
            FXBase.addDependent$(outer$, TextInput.VOFF$backgroundWidth, this, DEP$width);
            FXBase.addDependent$(outer$, TextInput.VOFF$backgroundHeight, this, DEP$height);
            FXBase.addDependent$(outer$, TextInput.VOFF$frameVisible, this, DEP$visible);
        }

        /**
         * Turns owner notifications on the three dependency slots into invalidation of width,
         * height and visible.
         */
        @Override
        public final boolean update$(final FXObject $obj, final int phase, final int $dependents$pos, final int $dependents$end, final int $modifier$flags, final int phase$) {
            switch (phase - DEP$width) {
                case 0:
                    if ($obj == outer$) {
                        invalidate$width(phase$);
                        return true;
                    }
                    break;
                case 1:
                    if ($obj == outer$) {
                        invalidate$height(phase$);
                        return true;
                    }
                    break;
                case 2:
                    if ($obj == outer$) {
                        invalidate$visible(phase$);
                        return true;
                    }
                    break;
                default:
                    return super.update$($obj, phase, $dependents$pos, $dependents$end, $modifier$flags, phase$);
            }
            return false;
        }
    }

    /**
     * White outline offset by -2 and grown by 4 in each direction, visible only while the owner is
     * focused.
     */
    @ScriptPrivate
    private static final class FocusHighlight extends Rectangle implements FXObject {
        private static int VCNT$ = -1;
        private static int DEP$width;
        private static int DEP$height;
        private static int DEP$visible;
        private TextInput outer$;

        static {
            // Six offsets, so userInit$ has cases 1 to 6 in the order x, y, fill, stroke,
            // arcHeight, arcWidth.
            TextInput.map$focushighlight$ = FXBase.makeInitMap$(Rectangle.VCNT$(),
                    new int[]{VOFF$x, VOFF$y, VOFF$fill, VOFF$stroke, VOFF$arcHeight, VOFF$arcWidth});
        }

        public FocusHighlight(final TextInput outer$) {
            super(true);
            this.outer$ = outer$;
            if (VCNT$ == -1) {
                int count = Rectangle.DCNT$() + 3;
                VCNT$ = count;
                DEP$visible = count - 1;
                DEP$height = count - 2;
                DEP$width = count - 3;
            }
            VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
            VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
            VFLG$visible = (short) (VFLG$visible & 0x40 | 0x301);
        }

        /**
         * Width follows the owner's getHighlightWidth, falling back to 0 on a runtime exception.
         */
        public final float get$width() {
            if ((VFLG$width & 0x18) == 0) {
                VFLG$width |= 0x400;
            } else if ((VFLG$width & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$width;
                VFLG$width &= ~0x18;
                float _$_;
                try {
                    _$_ = outer$.getHighlightWidth();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$width |= 0x200;
                if ((VFLG$width & 0x5) == 4) {
                    VFLG$width = oldFlags$;
                    return _$_;
                }
                float oldValue$ = this.$width;
                VFLG$width = (short) ((VFLG$width & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$width = _$_;
                    this.onReplace$width(oldValue$, _$_);
                }
            }
            return this.$width;
        }

        @Override
        public final float set$width(final float value) {
            restrictSet$(VFLG$width);
            VFLG$width |= 0x200;
            float oldValue$ = this.$width;
            final short oldFlags$ = VFLG$width;
            VFLG$width |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$width(97);
                this.$width = value;
                invalidate$width(94);
                this.onReplace$width(oldValue$, value);
            }
            VFLG$width = (short) ((VFLG$width & ~0x7) | 1);
            return this.$width;
        }

        /**
         * Height follows the owner's getHighlightHeight, falling back to 0 on a runtime exception.
         */
        public final float get$height() {
            if ((VFLG$height & 0x18) == 0) {
                VFLG$height |= 0x400;
            } else if ((VFLG$height & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$height;
                VFLG$height &= ~0x18;
                float _$_;
                try {
                    _$_ = outer$.getHighlightHeight();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$height |= 0x200;
                if ((VFLG$height & 0x5) == 4) {
                    VFLG$height = oldFlags$;
                    return _$_;
                }
                float oldValue$ = this.$height;
                VFLG$height = (short) ((VFLG$height & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$height = _$_;
                    this.onReplace$height(oldValue$, _$_);
                }
            }
            return this.$height;
        }

        @Override
        public final float set$height(final float value) {
            restrictSet$(VFLG$height);
            VFLG$height |= 0x200;
            float oldValue$ = this.$height;
            final short oldFlags$ = VFLG$height;
            VFLG$height |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$height(97);
                this.$height = value;
                invalidate$height(94);
                this.onReplace$height(oldValue$, value);
            }
            VFLG$height = (short) ((VFLG$height & ~0x7) | 1);
            return this.$height;
        }

        /**
         * Visibility follows getHighlightVisible and falls back to false if it throws, so a
         * failing binding hides the highlight.
         */
        @Override
        public final boolean get$visible() {
            if ((VFLG$visible & 0x18) == 0) {
                VFLG$visible |= 0x400;
            } else if ((VFLG$visible & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$visible;
                VFLG$visible &= ~0x18;
                boolean _$_;
                try {
                    _$_ = outer$.getHighlightVisible();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = false;
                }
                VFLG$visible |= 0x200;
                if ((VFLG$visible & 0x5) == 4) {
                    VFLG$visible = oldFlags$;
                    return _$_;
                }
                boolean oldValue$ = this.$visible;
                VFLG$visible = (short) ((VFLG$visible & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$visible = _$_;
                    this.onReplace$visible(oldValue$, _$_);
                }
            }
            return this.$visible;
        }

        @Override
        public final boolean set$visible(final boolean value) {
            restrictSet$(VFLG$visible);
            VFLG$visible |= 0x200;
            boolean oldValue$ = this.$visible;
            final short oldFlags$ = VFLG$visible;
            VFLG$visible |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$visible(97);
                this.$visible = value;
                invalidate$visible(94);
                this.onReplace$visible(oldValue$, value);
            }
            VFLG$visible = (short) ((VFLG$visible & ~0x7) | 1);
            return this.$visible;
        }

        @Override
        public final void applyDefaults$(final int phase) {
            if (varTestBits$(phase, 56, 8)) {
                if (Node.VOFF$visible == phase) {
                    invalidate$visible(65);
                    invalidate$visible(92);
                    if ((VFLG$visible & 0x440) != 0) {
                        get$visible();
                    }
                } else if (Rectangle.VOFF$height == phase) {
                    invalidate$height(65);
                    invalidate$height(92);
                    if ((VFLG$height & 0x440) != 0) {
                        get$height();
                    }
                } else if (Rectangle.VOFF$width == phase) {
                    invalidate$width(65);
                    invalidate$width(92);
                    if ((VFLG$width & 0x440) != 0) {
                        get$width();
                    }
                } else {
                    super.applyDefaults$(phase);
                }
            }
        }

        /**
         * Depends on the owner's highlightWidth, highlightHeight and highlightVisible slots.
         */
        @Override
        public final void initVars$() {
            super.initVars$();
            FXBase.addDependent$(outer$, TextInput.VOFF$highlightWidth, this, DEP$width);
            FXBase.addDependent$(outer$, TextInput.VOFF$highlightHeight, this, DEP$height);
            FXBase.addDependent$(outer$, TextInput.VOFF$highlightVisible, this, DEP$visible);
        }

        /**
         * Forwards owner notifications on the three dependency slots to this rectangle's own
         * invalidation.
         */
        @Override
        public final boolean update$(final FXObject $obj, final int phase, final int $dependents$pos, final int $dependents$end, final int $modifier$flags, final int phase$) {
            switch (phase - DEP$width) {
                case 0:
                    if ($obj == outer$) {
                        invalidate$width(phase$);
                        return true;
                    }
                    break;
                case 1:
                    if ($obj == outer$) {
                        invalidate$height(phase$);
                        return true;
                    }
                    break;
                case 2:
                    if ($obj == outer$) {
                        invalidate$visible(phase$);
                        return true;
                    }
                    break;
                default:
                    return super.update$($obj, phase, $dependents$pos, $dependents$end, $modifier$flags, phase$);
            }
            return false;
        }
    }

    /**
     * Label that shows the owner's displayText in the owner's textFill colour, with the font,
     * layout, overrun, alignment and x offset set by userInit$.
     */
    @ScriptPrivate
    private static final class TextLabel extends Label implements FXObject {
        private static int VCNT$ = -1;
        private static int DEP$text;
        private static int DEP$textFill;
        private TextInput outer$;

        static {
            // Five offsets, matching the label cases: font, layoutInfo, textOverrun, hpos,
            // layoutX.
            TextInput.map$textlabel$ = FXBase.makeInitMap$(Label.VCNT$(),
                    new int[]{VOFF$font, VOFF$layoutInfo, VOFF$textOverrun, VOFF$hpos, VOFF$layoutX});
        }

        /**
         * Two dependency slots after Label's: text, then textFill.
         */
        public TextLabel(final TextInput outer$) {
            super(true);
            this.outer$ = outer$;
            if (VCNT$ == -1) {
                int count = Label.DCNT$() + 2;
                VCNT$ = count;
                DEP$textFill = count - 1;
                DEP$text = count - 2;
            }
            VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
            VFLG$textFill = (short) (VFLG$textFill & 0x40 | 0x301);
        }

        /**
         * Text is stored through getMixin$text and setMixin$text instead of a field. It follows
         * the owner's getDisplayText and falls back to the empty string on a runtime exception.
         */
        public final String get$text() {
            if ((VFLG$text & 0x18) == 0) {
                VFLG$text |= 0x400;
            } else if ((VFLG$text & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$text;
                VFLG$text &= ~0x18;
                String _$_;
                try {
                    _$_ = outer$.getDisplayText();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = "";
                }
                VFLG$text |= 0x200;
                if ((VFLG$text & 0x5) == 4) {
                    VFLG$text = oldFlags$;
                    return _$_;
                }
                String oldValue$ = getMixin$text();
                VFLG$text = (short) ((VFLG$text & ~0x7) | 0x19);
                // Strings are compared with Checks.equals, so recomputing to equal text does not
                // call onReplace$text.
                if (!Checks.equals(oldValue$, _$_) || (oldFlags$ & 0x10) == 0) {
                    setMixin$text(_$_);
                    this.onReplace$text(oldValue$, _$_);
                }
            }
            return getMixin$text();
        }

        /**
         * Direct assignment of the label text, going through the mixin accessors and calling
         * onReplace$text on change.
         */
        @Override
        public final String set$text(final String value) {
            restrictSet$(VFLG$text);
            VFLG$text |= 0x200;
            String oldValue$ = getMixin$text();
            final short oldFlags$ = VFLG$text;
            VFLG$text |= 0x18;
            if (!Checks.equals(oldValue$, value) || (oldFlags$ & 0x10) == 0) {
                invalidate$text(97);
                setMixin$text(value);
                invalidate$text(94);
                this.onReplace$text(oldValue$, value);
            }
            VFLG$text = (short) ((VFLG$text & ~0x7) | 1);
            return getMixin$text();
        }

        /**
         * Passes invalidation to Label only when the current state bits allow the phase, so a
         * repeated phase is dropped here.
         */
        @Override
        public final void invalidate$text(final int phase) {
            int state = VFLG$text & 0x7;
            if ((state & phase) == state) {
                super.invalidate$text(phase);
            }
        }

        /**
         * Colour follows the owner's getTextFill and falls back to null on a runtime exception.
         */
        public final Paint get$textFill() {
            if ((VFLG$textFill & 0x18) == 0) {
                VFLG$textFill |= 0x400;
            } else if ((VFLG$textFill & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$textFill;
                VFLG$textFill &= ~0x18;
                Paint _$_;
                try {
                    _$_ = outer$.getTextFill();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = null;
                }
                VFLG$textFill |= 0x200;
                if ((VFLG$textFill & 0x5) == 4) {
                    VFLG$textFill = oldFlags$;
                    return _$_;
                }
                Paint oldValue$ = this.$textFill;
                VFLG$textFill = (short) ((VFLG$textFill & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$textFill = _$_;
                    this.onReplace$textFill(oldValue$, _$_);
                }
            }
            return this.$textFill;
        }

        @Override
        public final Paint set$textFill(final Paint value) {
            restrictSet$(VFLG$textFill);
            VFLG$textFill |= 0x200;
            Paint oldValue$ = this.$textFill;
            final short oldFlags$ = VFLG$textFill;
            VFLG$textFill |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$textFill(97);
                this.$textFill = value;
                invalidate$textFill(94);
                this.onReplace$textFill(oldValue$, value);
            }
            VFLG$textFill = (short) ((VFLG$textFill & ~0x7) | 1);
            return this.$textFill;
        }

        /**
         * textFill and text get their defaults as invalidation plus an optional immediate read,
         * the text slot being found through getVOFF$text().
         */
        @Override
        public final void applyDefaults$(final int phase) {
            if (varTestBits$(phase, 56, 8)) {
                if (Label.VOFF$textFill == phase) {
                    invalidate$textFill(65);
                    invalidate$textFill(92);
                    if ((VFLG$textFill & 0x440) != 0) {
                        get$textFill();
                    }
                } else if (getVOFF$text() == phase) {
                    invalidate$text(65);
                    invalidate$text(92);
                    if ((VFLG$text & 0x440) != 0) {
                        get$text();
                    }
                } else {
                    super.applyDefaults$(phase);
                }
            }
        }

        /**
         * Depends on the owner's displayText and textFill slots, so typing or a foreground change
         * reaches the label.
         */
        @Override
        public final void initVars$() {
            super.initVars$();
            FXBase.addDependent$(outer$, TextInput.VOFF$displayText, this, DEP$text);
            FXBase.addDependent$(outer$, TextInput.VOFF$textFill, this, DEP$textFill);
        }

        /**
         * Owner notifications on the text slot invalidate the text and those on the textFill slot
         * invalidate the colour; anything else goes to Label.
         */
        @Override
        public final boolean update$(final FXObject $obj, final int phase, final int $dependents$pos, final int $dependents$end, final int $modifier$flags, final int phase$) {
            switch (phase - DEP$text) {
                case 0:
                    if ($obj == outer$) {
                        invalidate$text(phase$);
                        return true;
                    }
                    break;
                case 1:
                    if ($obj == outer$) {
                        invalidate$textFill(phase$);
                        return true;
                    }
                    break;
                default:
                    return super.update$($obj, phase, $dependents$pos, $dependents$end, $modifier$flags, phase$);
            }
            return false;
        }
    }

    /**
     * Layout information for the label whose width and height follow the owner's layoutWidth and
     * layoutHeight. It has no init map because userInit$ gives it only a plain applyDefaults$
     * call.
     */
    @ScriptPrivate
    private static final class LabelLayout extends LayoutInfo implements FXObject {
        private static int VCNT$ = -1;
        private static int DEP$width;
        private static int DEP$height;
        private TextInput outer$;

        /**
         * Places two dependency slots after LayoutInfo's, width before height, once per class.
         */
        public LabelLayout(final TextInput outer$) {
            super(true);
            this.outer$ = outer$;
            if (VCNT$ == -1) {
                int count = LayoutInfo.DCNT$() + 2;
                VCNT$ = count;
                DEP$height = count - 1;
                DEP$width = count - 2;
            }
            VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
            VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
        }

        /**
         * Width follows the owner's getLayoutWidth, the panel width minus 4, falling back to 0 if
         * that getter throws.
         */
        public final float get$width() {
            if ((VFLG$width & 0x18) == 0) {
                VFLG$width |= 0x400;
            } else if ((VFLG$width & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$width;
                VFLG$width &= ~0x18;
                float _$_;
                try {
                    _$_ = outer$.getLayoutWidth();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$width |= 0x200;
                if ((VFLG$width & 0x5) == 4) {
                    VFLG$width = oldFlags$;
                    return _$_;
                }
                float oldValue$ = this.$width;
                VFLG$width = (short) ((VFLG$width & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$width = _$_;
                    this.onReplace$width(oldValue$, _$_);
                }
            }
            return this.$width;
        }

        @Override
        public final float set$width(final float value) {
            restrictSet$(VFLG$width);
            VFLG$width |= 0x200;
            float oldValue$ = this.$width;
            final short oldFlags$ = VFLG$width;
            VFLG$width |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$width(97);
                this.$width = value;
                invalidate$width(94);
                this.onReplace$width(oldValue$, value);
            }
            VFLG$width = (short) ((VFLG$width & ~0x7) | 1);
            return this.$width;
        }

        /**
         * Height follows the owner's getLayoutHeight, the panel height, falling back to 0 if that
         * getter throws.
         */
        public final float get$height() {
            if ((VFLG$height & 0x18) == 0) {
                VFLG$height |= 0x400;
            } else if ((VFLG$height & 0x104) == 0x104) {
                final short oldFlags$ = VFLG$height;
                VFLG$height &= ~0x18;
                float _$_;
                try {
                    _$_ = outer$.getLayoutHeight();
                } catch (RuntimeException e) {
                    ErrorHandler.bindException(e);
                    _$_ = 0.0f;
                }
                VFLG$height |= 0x200;
                if ((VFLG$height & 0x5) == 4) {
                    VFLG$height = oldFlags$;
                    return _$_;
                }
                float oldValue$ = this.$height;
                VFLG$height = (short) ((VFLG$height & ~0x7) | 0x19);
                if (oldValue$ != _$_ || (oldFlags$ & 0x10) == 0) {
                    this.$height = _$_;
                    this.onReplace$height(oldValue$, _$_);
                }
            }
            return this.$height;
        }

        @Override
        public final float set$height(final float value) {
            restrictSet$(VFLG$height);
            VFLG$height |= 0x200;
            float oldValue$ = this.$height;
            final short oldFlags$ = VFLG$height;
            VFLG$height |= 0x18;
            if (oldValue$ != value || (oldFlags$ & 0x10) == 0) {
                invalidate$height(97);
                this.$height = value;
                invalidate$height(94);
                this.onReplace$height(oldValue$, value);
            }
            VFLG$height = (short) ((VFLG$height & ~0x7) | 1);
            return this.$height;
        }

        /**
         * Handles defaults for the two bound slots by invalidation and an optional immediate read;
         * other slots go to LayoutInfo.
         */
        @Override
        public final void applyDefaults$(final int phase) {
            if (varTestBits$(phase, 56, 8)) {
                if (LayoutInfo.VOFF$height == phase) {
                    invalidate$height(65);
                    invalidate$height(92);
                    if ((VFLG$height & 0x440) != 0) {
                        get$height();
                    }
                } else if (LayoutInfo.VOFF$width == phase) {
                    invalidate$width(65);
                    invalidate$width(92);
                    if ((VFLG$width & 0x440) != 0) {
                        get$width();
                    }
                } else {
                    super.applyDefaults$(phase);
                }
            }
        }

        /**
         * Registers under the owner's layoutWidth and layoutHeight slots, so a panel resize
         * reaches the label's layout.
         */
        @Override
        public final void initVars$() {
            super.initVars$();
            FXBase.addDependent$(outer$, TextInput.VOFF$layoutWidth, this, DEP$width);
            FXBase.addDependent$(outer$, TextInput.VOFF$layoutHeight, this, DEP$height);
        }

        /**
         * Only owner notifications on the two dependency slots are handled here, as width and
         * height invalidation.
         */
        @Override
        public final boolean update$(final FXObject $obj, final int phase, final int $dependents$pos, final int $dependents$end, final int $modifier$flags, final int phase$) {
            switch (phase - DEP$width) {
                case 0:
                    if ($obj == outer$) {
                        invalidate$width(phase$);
                        return true;
                    }
                    break;
                case 1:
                    if ($obj == outer$) {
                        invalidate$height(phase$);
                        return true;
                    }
                    break;
                default:
                    return super.update$($obj, phase, $dependents$pos, $dependents$end, $modifier$flags, phase$);
            }
            return false;
        }
    }
}
