package poker;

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
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.Container;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Stack;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Paint;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;

/**
 * Rounded panel with a title bar, a wrapped comment text and an optional content node.
 * It is shown and hidden with a fade transition.
 */
@Public
public class MessagePanel extends Panel implements FXObject {
    /**
     * Total number of variables of this class, or -1 until initOffsets runs. Each own variable
     * sits at varBase minus a number from 17 (title) down to 1 (labelText), and get$, set$,
     * invalidate$, varChangeBits$ and applyDefaults$ all switch on varNum - varBase to reach it.
     */
    private static int varBase = -1;
    /**
     * Absolute offsets of the variables that other objects address, set once by initOffsets. The
     * nested node classes pass them to FXBase.addDependent$ so they hear about one panel variable.
     * commentText (varBase - 14) and gui (varBase - 10) have no offset field and are reached only
     * through the switches.
     */
    public static int titleOffset;
    public static int messageOffset;
    public static int contentNodeOffset;
    public static int activeOffset;
    private static int defaultColorOffset;
    private static int activeColorOffset;
    public static int textOffset;
    public static int maxWidthOffset;
    public static int innerWidthOffset;
    public static int fillOffset;
    public static int rectWidthOffset;
    public static int rectHeightOffset;
    public static int leftBarWidthOffset;
    public static int rightBarWidthOffset;
    public static int labelTextOffset;
    /**
     * One flag word per variable. The low three bits hold the invalidation state (1 when settled).
     * A store ORs in 0x08 and 0x10, and 0x10 is what lets a setter skip a value that has not
     * changed. When 0x200 is set, a setter calls restrictSet$ before writing. Plain variables
     * start at 1, so their first store through a setter goes through even when it equals the
     * initial value.
     */
    public short titleFlags = 1;
    private short messageFlags = 1;
    private short contentNodeFlags = 1;
    private short commentTextFlags = 1;
    public short activeFlags = 1;
    private short defaultColorFlags = 1;
    private short activeColorFlags = 1;
    /**
     * gui starts at 513 (0x201): state 1 plus the 0x200 bit that setters test before calling
     * restrictSet$. applyDefaults$ assigns gui directly, so that test is not reached when gui is
     * built.
     */
    private short guiFlags = 513;
    /**
     * Derived values start at 781 (0x30D). 0x08 is set, so a bound getter skips the branch that
     * only records 0x400, and both bits of 0x104 are set, so the first read recomputes. That read
     * leaves 0x319, where 0x04 is clear. Later reads return the cache until an invalidation puts
     * 0x04 back into the state bits.
     */
    private short textFlags = 781;
    private short maxWidthFlags = 781;
    private short innerWidthFlags = 781;
    private short fillFlags = 781;
    private short rectWidthFlags = 781;
    private short rectHeightFlags = 781;
    private short leftBarWidthFlags = 781;
    private short rightBarWidthFlags = 781;
    private short labelTextFlags = 781;
    /**
     * Text of the title label. labelText caches it, and the title label reads that cache rather
     * than this field. Starts empty.
     */
    @Public
    @SourceName("title")
    public String title = "";
    /**
     * Source of the comment label's text. boundText copies it into the text cache, reading this
     * field directly.
     */
    @Public
    @SourceName("message")
    private String message = "";
    /**
     * Third child of the vertical box, below the comment label. The box content is assembled once,
     * when gui is built, from the value held at that moment. set$contentNode itself only notifies
     * dependents registered on contentNodeOffset.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("contentNode")
    private Node contentNode;
    /**
     * Title bar height in pixels, 27. It is the title label's layout height and the y of the dark
     * line (27); one more gives the y of the light line (28).
     */
    @Def
    @ScriptPrivate
    @SourceName("TIT_HEIGHT")
    private int titleHeight = 27;
    /**
     * Wrapping label built by applyDefaults$ for offset varBase - 14, with its text bound to the
     * cached message. The gui branch adds this field to the box, so it has to be built before gui.
     */
    @Def
    @Public
    @SourceName("commentText")
    private Label commentText;
    /**
     * Chooses between activeColor and defaultColor in boundFill. Each change through set$active
     * invalidates the fill cache.
     */
    @Public
    @SourceName("active")
    public boolean active;
    /**
     * Vertical gradient built by applyDefaults$ for offset varBase - 12 from two stops at 0 and 1.
     * Because proportional is false, its end point (0, 100) is in pixels, so the blend covers the
     * top 100 pixels of the background.
     */
    @Def
    @ScriptPrivate
    @SourceName("defaultColor")
    private LinearGradient defaultColor;
    /**
     * Paint used while active is true. applyDefaults$ gives it the defaultColor object at offset
     * varBase - 11.
     */
    @Def
    @ScriptPrivate
    @SourceName("activeColor")
    private LinearGradient activeColor;
    /**
     * The whole visual tree: a Stack of the background group and the vertical box, with a drop
     * shadow and 0.9 opacity. It is built for offset varBase - 10, and userInit$ makes it the
     * panel's only content node.
     */
    @Def
    @ScriptPrivate
    @SourceName("gui")
    private Stack gui;
    /**
     * Fade owned by the panel. fadeIn and fadeOut stop it and drop the reference before creating
     * their own, so two fades started here do not overlap. A finished fade stays referenced until
     * the next call.
     */
    @ScriptPrivate
    @SourceName("ani")
    private Timeline animation;
    /**
     * Cache of message for the comment label, refreshed by boundText under textFlags. set$ for
     * this offset overwrites it without touching the flags or notifying anyone.
     */
    @ScriptPrivate
    @SourceName("$text$ol$0")
    private String text = "";
    /**
     * Cache of the panel width minus 30, used as the comment label's layout maxWidth; for example,
     * 270 for a 300-wide panel.
     */
    @ScriptPrivate
    @SourceName("$maxWidth$ol$1")
    private float maxWidth;
    /**
     * Same width minus 30 as maxWidth, but with its own flags and offset. The comment label's
     * layout binds its width to this value and its maxWidth to the other.
     */
    @ScriptPrivate
    @SourceName("$width$ol$2")
    private float innerWidth;
    /**
     * Cache of the gradient that boundFill picks for the background rectangle.
     */
    @ScriptPrivate
    @SourceName("$fill$ol$3")
    private Paint fill;
    /**
     * Cache of the width minus 1 for the background rectangle; for example, 299 for a 300-wide
     * panel.
     */
    @ScriptPrivate
    @SourceName("$width$ol$4")
    private float rectWidth;
    /**
     * Cache of the height minus 1 for the background rectangle. It is invalidated from
     * invalidate$height, not from the width path.
     */
    @ScriptPrivate
    @SourceName("$height$ol$5")
    private float rectHeight;
    /**
     * Cache of the width minus 5 for the dark line, which starts at x = 2. For a 300-wide panel
     * the line covers x = 2 to 297, two pixels inside the right edge of the 299-wide rectangle.
     */
    @ScriptPrivate
    @SourceName("$width$ol$6")
    private float leftBarWidth;
    /**
     * Same width minus 5 for the light line, kept separately so that each line has its own
     * dependency.
     */
    @ScriptPrivate
    @SourceName("$width$ol$7")
    private float rightBarWidth;
    /**
     * Cache of title for the title label, refreshed by boundLabelText.
     */
    @ScriptPrivate
    @SourceName("$text$ol$8")
    private String labelText = "";
    /**
     * Number of the fade-out callback, taken once from Panel.FCNT$() in the constructor. fadeOut
     * passes it to Function0, and invoke$ recognises it as functionNum - functionBase == 0.
     */
    private static int functionBase = -1;
    /**
     * Init maps, one per configured object type. FXBase.makeInitMap$ receives a list of variable
     * offsets, and each build loop switches on map[index] with cases numbered 1, 2, 3 and so on in
     * the order of that list; unlisted indexes fall to the default branch. The nested classes fill
     * their maps in their static initializers; the other maps are filled lazily on first use.
     */
    static short[] labelDefaults;
    static short[] cellLayoutDefaults;
    private static short[] stopDefaults;
    private static short[] gradientDefaults;
    static short[] backgroundDefaults;
    static short[] shadowLineDefaults;
    static short[] highlightDefaults;
    private static short[] insetsDefaults;
    private static short[] layoutDefaults;
    static short[] titleLabelDefaults;
    private static short[] fontDefaults;
    private static short[] vboxDefaults;
    private static short[] colorDefaults;
    private static short[] dropShadowDefaults;
    private static short[] stackDefaults;
    private static short[] fadeDefaults;

    /**
     * Lays out the 17 own variables after Panel's. If Panel.VCNT$() returned 40, varBase would be
     * 57, with title at 40, message at 41, contentNode at 42, active at 44 and labelText at 56;
     * offsets 43 (commentText) and 47 (gui) get no field. The -1 check makes every later call just
     * return varBase.
     */
    public static int initOffsets() {
        if (varBase == -1) {
            int count = Panel.VCNT$() + 17;
            varBase = count;
            int base = count;
            titleOffset = count - 17;
            messageOffset = base - 16;
            contentNodeOffset = base - 15;
            activeOffset = base - 13;
            defaultColorOffset = base - 12;
            activeColorOffset = base - 11;
            textOffset = base - 9;
            maxWidthOffset = base - 8;
            innerWidthOffset = base - 7;
            fillOffset = base - 6;
            rectWidthOffset = base - 5;
            rectHeightOffset = base - 4;
            leftBarWidthOffset = base - 3;
            rightBarWidthOffset = base - 2;
            labelTextOffset = base - 1;
        }
        return varBase;
    }

    /**
     * Reports the total variable count, which is varBase, initialising the offsets on first use.
     */
    @Override
    public int count$() {
        return initOffsets();
    }

    /**
     * Runs only when the width's state bits are a subset of the phase. It lets Panel invalidate
     * width first, then passes the phase minus the 0x22 bits to the five values derived from
     * width, so 97 becomes 65 and 94 becomes 92.
     */
    @Override
    public void invalidate$width(int phase) {
        int state;
        if (((state = VFLG$width & 7) & phase) == state) {
            super.invalidate$width(phase);
            int notifyPhase = phase & ~0x22;
            invalidateBoundMaxWidth(notifyPhase);
            invalidateBoundInnerWidth(notifyPhase);
            invalidateBoundRectWidth(notifyPhase);
            invalidateBoundLeftBarWidth(notifyPhase);
            invalidateBoundRightBarWidth(notifyPhase);
        }
    }

    /**
     * Same pattern for height, whose only derived value here is the background rectangle's height.
     */
    @Override
    public void invalidate$height(int phase) {
        int state;
        if (((state = VFLG$height & 7) & phase) == state) {
            super.invalidate$height(phase);
            invalidateBoundRectHeight(phase & ~0x22);
        }
    }

    public String get$title() {
        return title;
    }

    /**
     * Stores a new title. When 0x200 is set, restrictSet$ runs first. The store happens only if
     * Checks.equals finds a different value or no value was ever stored (0x10 clear in the old
     * flags), and it sits between invalidate$title(97) and invalidate$title(94). The last line
     * puts the state bits back to 1. Setting the same title twice leaves the caches alone on the
     * second call.
     */
    public String set$title(String value) {
        if ((this.titleFlags & 0x200) != 0) {
            restrictSet$(this.titleFlags);
        }
        String oldValue = this.title;
        short oldFlags = this.titleFlags;
        // Sets 0x08 and 0x10 before comparing. The comparison tests oldFlags, so a first store is
        // not skipped.
        this.titleFlags |= 0x18;
        if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
            // Phase 97 moves the state from 1 to 6 (97 >> 4). Phase 94 then passes the guard
            // because 94 & 6 == 6 and moves the state to 5. Dependents are therefore told both
            // before and after the value changes.
            invalidate$title(97);
            this.title = value;
            invalidate$title(94);
        }
        this.titleFlags = (short) (this.titleFlags & ~7 | 1);
        return this.title;
    }

    /**
     * The guard (state & phase) == state lets a phase through only when it contains every current
     * state bit: with state 1, phase 97 passes and phase 94 does not. A passing phase records
     * phase >> 4 as the new state, notifies dependents of titleOffset and invalidates the cached
     * label text.
     */
    public final void invalidate$title(int phase) {
        int state;
        if (((state = titleFlags & 7) & phase) == state) {
            titleFlags = (short) (titleFlags & ~7 | phase >> 4);
            int notifyPhase = phase & ~0x22;
            notifyDependents$(titleOffset, notifyPhase);
            invalidateBoundLabelText(notifyPhase);
        }
    }

    /**
     * Same store protocol as set$title. A real change invalidates the comment text cache through
     * invalidate$message.
     */
    public final String set$message(String value) {
        if ((this.messageFlags & 0x200) != 0) {
            restrictSet$(this.messageFlags);
        }
        String oldValue = this.message;
        short oldFlags = this.messageFlags;
        this.messageFlags |= 0x18;
        if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
            invalidate$message(97);
            this.message = value;
            invalidate$message(94);
        }
        this.messageFlags = (short) (this.messageFlags & ~7 | 1);
        return this.message;
    }

    /**
     * Uses the same guard and state update as invalidate$title, then notifies registered
     * dependents of messageOffset and invalidates the cached comment text.
     */
    private void invalidate$message(int phase) {
        int state;
        if (((state = messageFlags & 7) & phase) == state) {
            messageFlags = (short) (messageFlags & ~7 | phase >> 4);
            int notifyPhase = phase & ~0x22;
            notifyDependents$(messageOffset, notifyPhase);
            invalidateBoundText(notifyPhase);
        }
    }

    /**
     * Same protocol, but nodes are compared by reference, so an equal but distinct node counts as
     * a change.
     */
    public final Node set$contentNode(Node value) {
        if ((this.contentNodeFlags & 0x200) != 0) {
            restrictSet$(this.contentNodeFlags);
        }
        Node oldValue = this.contentNode;
        short oldFlags = this.contentNodeFlags;
        this.contentNodeFlags |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            invalidate$contentNode(97);
            this.contentNode = value;
            invalidate$contentNode(94);
        }
        this.contentNodeFlags = (short) (this.contentNodeFlags & ~7 | 1);
        return this.contentNode;
    }

    /**
     * No cached value here is derived from contentNode, so only registered dependents are
     * notified.
     */
    private void invalidate$contentNode(int phase) {
        int state;
        if (((state = contentNodeFlags & 7) & phase) == state) {
            contentNodeFlags = (short) (contentNodeFlags & ~7 | phase >> 4);
            notifyDependents$(contentNodeOffset, phase & ~0x22);
        }
    }

    public boolean get$active() {
        return active;
    }

    /**
     * Same protocol for a boolean. A change invalidates the fill cache, and the background
     * rectangle, which is registered on fillOffset, picks the other gradient on its next fill
     * read.
     */
    public boolean set$active(boolean value) {
        if ((this.activeFlags & 0x200) != 0) {
            restrictSet$(this.activeFlags);
        }
        boolean oldValue = this.active;
        short oldFlags = this.activeFlags;
        this.activeFlags |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            invalidate$active(97);
            this.active = value;
            invalidate$active(94);
        }
        this.activeFlags = (short) (this.activeFlags & ~7 | 1);
        return this.active;
    }

    /**
     * Notifies dependents of activeOffset and invalidates fill, since boundFill reads active.
     */
    public final void invalidate$active(int phase) {
        int state;
        if (((state = activeFlags & 7) & phase) == state) {
            activeFlags = (short) (activeFlags & ~7 | phase >> 4);
            int notifyPhase = phase & ~0x22;
            notifyDependents$(activeOffset, notifyPhase);
            invalidateBoundFill(notifyPhase);
        }
    }

    /**
     * Both gradient variables also feed fill, so replacing either one invalidates the background
     * paint.
     */
    private void invalidate$defaultColor(int phase) {
        int state;
        if (((state = defaultColorFlags & 7) & phase) == state) {
            defaultColorFlags = (short) (defaultColorFlags & ~7 | phase >> 4);
            int notifyPhase = phase & ~0x22;
            notifyDependents$(defaultColorOffset, notifyPhase);
            invalidateBoundFill(notifyPhase);
        }
    }

    private void invalidate$activeColor(int phase) {
        int state;
        if (((state = activeColorFlags & 7) & phase) == state) {
            activeColorFlags = (short) (activeColorFlags & ~7 | phase >> 4);
            int notifyPhase = phase & ~0x22;
            notifyDependents$(activeColorOffset, notifyPhase);
            invalidateBoundFill(notifyPhase);
        }
    }

    /** Text of the comment label, bound to the message. */
    public final String boundText() {
        // Lazy getter. If neither 0x08 nor 0x10 is set, it only records 0x400 and returns the
        // cache. If 0x100 and 0x04 are both set (flags & 0x104 == 260), it recomputes from
        // message, clearing 0x18 and setting 0x200 while it works. Otherwise it returns the cache
        // unchanged.
        if ((this.textFlags & 0x18) == 0) {
            this.textFlags |= 0x400;
        } else if ((this.textFlags & 0x104) == 260) {
            short oldFlags = this.textFlags;
            this.textFlags &= ~0x18;
            String value = this.message;
            this.textFlags |= 0x200;
            // A state of 4 means the read falls between the two invalidation phases. After
            // invalidate$message(97) the text state is 65 >> 4 = 4, so the fresh message is
            // returned, the old flags are restored and nothing is cached. After phase 94 the state
            // is 5, this test fails, and the value is stored with flags 0x19.
            if ((this.textFlags & 5) == 4) {
                this.textFlags = oldFlags;
                return value;
            }
            this.textFlags = (short) (this.textFlags & ~7 | 0x19);
            text = value;
        }
        return text;
    }

    /**
     * Ignores a second-phase call (phase bit 0x08, set in 92 but not in 65) while message is
     * itself still at state 4. set$message moves message to state 5 before this runs, so its own
     * second phase gets through.
     */
    private void invalidateBoundText(int phase) {
        int state;
        if (((state = textFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (messageFlags & 5) == 4) {
                return;
            }
            textFlags = (short) (textFlags & ~7 | phase >> 4);
            notifyDependents$(textOffset, phase & ~0x22);
        }
    }

    /**
     * Same lazy scheme as boundText, computing the width minus 30. Widths under 30 give negative
     * values; for example, a width of 20 gives -10.
     */
    public final float boundMaxWidth() {
        if ((this.maxWidthFlags & 0x18) == 0) {
            this.maxWidthFlags |= 0x400;
        } else if ((this.maxWidthFlags & 0x104) == 260) {
            short oldFlags = this.maxWidthFlags;
            this.maxWidthFlags &= ~0x18;
            float value = get$width() - 30.0F;
            this.maxWidthFlags |= 0x200;
            if ((this.maxWidthFlags & 5) == 4) {
                this.maxWidthFlags = oldFlags;
                return value;
            }
            this.maxWidthFlags = (short) (this.maxWidthFlags & ~7 | 0x19);
            maxWidth = value;
        }
        return maxWidth;
    }

    /**
     * Skips a second phase while the panel width is still between its phases. Otherwise it records
     * the state and notifies dependents of maxWidthOffset, where the comment label's layout is
     * registered.
     */
    private void invalidateBoundMaxWidth(int phase) {
        int state;
        if (((state = maxWidthFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            maxWidthFlags = (short) (maxWidthFlags & ~7 | phase >> 4);
            notifyDependents$(maxWidthOffset, phase & ~0x22);
        }
    }

    /**
     * Same formula as boundMaxWidth under separate flags, so the layout's width and maxWidth are
     * invalidated and recomputed independently.
     */
    public final float boundInnerWidth() {
        if ((this.innerWidthFlags & 0x18) == 0) {
            this.innerWidthFlags |= 0x400;
        } else if ((this.innerWidthFlags & 0x104) == 260) {
            short oldFlags = this.innerWidthFlags;
            this.innerWidthFlags &= ~0x18;
            float value = get$width() - 30.0F;
            this.innerWidthFlags |= 0x200;
            if ((this.innerWidthFlags & 5) == 4) {
                this.innerWidthFlags = oldFlags;
                return value;
            }
            this.innerWidthFlags = (short) (this.innerWidthFlags & ~7 | 0x19);
            innerWidth = value;
        }
        return innerWidth;
    }

    /**
     * Same guard as for maxWidth, notifying dependents of innerWidthOffset.
     */
    private void invalidateBoundInnerWidth(int phase) {
        int state;
        if (((state = innerWidthFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            innerWidthFlags = (short) (innerWidthFlags & ~7 | phase >> 4);
            notifyDependents$(innerWidthOffset, phase & ~0x22);
        }
    }

    /** Background fill: the active gradient while active, else the default one. */
    public final Paint boundFill() {
        // Recomputes by reading active and then one of the two gradient fields. A read before the
        // gradients are built therefore yields null. The cache follows the same store rules as the
        // other bound getters.
        if ((this.fillFlags & 0x18) == 0) {
            this.fillFlags |= 0x400;
        } else if ((this.fillFlags & 0x104) == 260) {
            short oldFlags = this.fillFlags;
            this.fillFlags &= ~0x18;
            LinearGradient value;
            if (!get$active()) {
                value = this.defaultColor;
            } else {
                value = activeColor;
            }
            this.fillFlags |= 0x200;
            if ((this.fillFlags & 5) == 4) {
                this.fillFlags = oldFlags;
                return value;
            }
            this.fillFlags = (short) (this.fillFlags & ~7 | 0x19);
            fill = value;
        }
        return fill;
    }

    /**
     * fill has three sources, so a second phase is skipped while any of active, defaultColor or
     * activeColor is still at state 4.
     */
    private void invalidateBoundFill(int phase) {
        int state;
        if (((state = fillFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && ((activeFlags & 5) == 4 || (defaultColorFlags & 5) == 4
                    || (activeColorFlags & 5) == 4)) {
                return;
            }
            fillFlags = (short) (fillFlags & ~7 | phase >> 4);
            notifyDependents$(fillOffset, phase & ~0x22);
        }
    }

    /**
     * Computes the width minus 1; for example, 299 for a width of 300.
     */
    public final float boundRectWidth() {
        if ((this.rectWidthFlags & 0x18) == 0) {
            this.rectWidthFlags |= 0x400;
        } else if ((this.rectWidthFlags & 0x104) == 260) {
            short oldFlags = this.rectWidthFlags;
            this.rectWidthFlags &= ~0x18;
            float value = get$width() - 1.0F;
            this.rectWidthFlags |= 0x200;
            if ((this.rectWidthFlags & 5) == 4) {
                this.rectWidthFlags = oldFlags;
                return value;
            }
            this.rectWidthFlags = (short) (this.rectWidthFlags & ~7 | 0x19);
            rectWidth = value;
        }
        return rectWidth;
    }

    private void invalidateBoundRectWidth(int phase) {
        int state;
        if (((state = rectWidthFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            rectWidthFlags = (short) (rectWidthFlags & ~7 | phase >> 4);
            notifyDependents$(rectWidthOffset, phase & ~0x22);
        }
    }

    /**
     * Computes the height minus 1; for example, 199 for a height of 200. It is tied to the height
     * path.
     */
    public final float boundRectHeight() {
        if ((this.rectHeightFlags & 0x18) == 0) {
            this.rectHeightFlags |= 0x400;
        } else if ((this.rectHeightFlags & 0x104) == 260) {
            short oldFlags = this.rectHeightFlags;
            this.rectHeightFlags &= ~0x18;
            float value = get$height() - 1.0F;
            this.rectHeightFlags |= 0x200;
            if ((this.rectHeightFlags & 5) == 4) {
                this.rectHeightFlags = oldFlags;
                return value;
            }
            this.rectHeightFlags = (short) (this.rectHeightFlags & ~7 | 0x19);
            rectHeight = value;
        }
        return rectHeight;
    }

    private void invalidateBoundRectHeight(int phase) {
        int state;
        if (((state = rectHeightFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$height & 5) == 4) {
                return;
            }
            rectHeightFlags = (short) (rectHeightFlags & ~7 | phase >> 4);
            notifyDependents$(rectHeightOffset, phase & ~0x22);
        }
    }

    /**
     * Computes the width minus 1 minus 4. With the line at x = 2, a 300-wide panel gives a width
     * of 295, so the line ends at x = 297.
     */
    public final float boundLeftBarWidth() {
        if ((this.leftBarWidthFlags & 0x18) == 0) {
            this.leftBarWidthFlags |= 0x400;
        } else if ((this.leftBarWidthFlags & 0x104) == 260) {
            short oldFlags = this.leftBarWidthFlags;
            this.leftBarWidthFlags &= ~0x18;
            float value = get$width() - 1.0F - 4.0F;
            this.leftBarWidthFlags |= 0x200;
            if ((this.leftBarWidthFlags & 5) == 4) {
                this.leftBarWidthFlags = oldFlags;
                return value;
            }
            this.leftBarWidthFlags = (short) (this.leftBarWidthFlags & ~7 | 0x19);
            leftBarWidth = value;
        }
        return leftBarWidth;
    }

    private void invalidateBoundLeftBarWidth(int phase) {
        int state;
        if (((state = leftBarWidthFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            leftBarWidthFlags = (short) (leftBarWidthFlags & ~7 | phase >> 4);
            notifyDependents$(leftBarWidthOffset, phase & ~0x22);
        }
    }

    /**
     * Identical formula for the light line, under its own flags.
     */
    public final float boundRightBarWidth() {
        if ((this.rightBarWidthFlags & 0x18) == 0) {
            this.rightBarWidthFlags |= 0x400;
        } else if ((this.rightBarWidthFlags & 0x104) == 260) {
            short oldFlags = this.rightBarWidthFlags;
            this.rightBarWidthFlags &= ~0x18;
            float value = get$width() - 1.0F - 4.0F;
            this.rightBarWidthFlags |= 0x200;
            if ((this.rightBarWidthFlags & 5) == 4) {
                this.rightBarWidthFlags = oldFlags;
                return value;
            }
            this.rightBarWidthFlags = (short) (this.rightBarWidthFlags & ~7 | 0x19);
            rightBarWidth = value;
        }
        return rightBarWidth;
    }

    private void invalidateBoundRightBarWidth(int phase) {
        int state;
        if (((state = rightBarWidthFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            rightBarWidthFlags = (short) (rightBarWidthFlags & ~7 | phase >> 4);
            notifyDependents$(rightBarWidthOffset, phase & ~0x22);
        }
    }

    /** Text of the title label, bound to the title. */
    public final String boundLabelText() {
        // Same lazy scheme, but unlike boundText it reads its source through get$title().
        if ((this.labelTextFlags & 0x18) == 0) {
            this.labelTextFlags |= 0x400;
        } else if ((this.labelTextFlags & 0x104) == 260) {
            short oldFlags = this.labelTextFlags;
            this.labelTextFlags &= ~0x18;
            String value = get$title();
            this.labelTextFlags |= 0x200;
            if ((this.labelTextFlags & 5) == 4) {
                this.labelTextFlags = oldFlags;
                return value;
            }
            this.labelTextFlags = (short) (this.labelTextFlags & ~7 | 0x19);
            labelText = value;
        }
        return labelText;
    }

    /**
     * Skips a second phase while title is still between phases, then notifies dependents of
     * labelTextOffset, where the title label listens.
     */
    private void invalidateBoundLabelText(int phase) {
        int state;
        if (((state = labelTextFlags & 7) & phase) == state) {
            if ((phase & 8) == 8 && (titleFlags & 5) == 4) {
                return;
            }
            labelTextFlags = (short) (labelTextFlags & ~7 | phase >> 4);
            notifyDependents$(labelTextOffset, phase & ~0x22);
        }
    }

    /**
     * Gives initial values to commentText (-14), defaultColor (-12), activeColor (-11) and gui
     * (-10); all other offsets, the caches included, go to Panel's version. Each object below is
     * built the same way: the dummy constructor and initVars$, then varChangeBits$(..., -1, 8)
     * (136 for sequences) on each variable that is set, then a walk over every variable index that
     * ORs in 0x08 and either assigns a listed variable or applies its default, and finally
     * complete$.
     */
    @Override
    public void applyDefaults$(int varNum) {
        // Does nothing unless varTestBits$ accepts the variable (mask 56, expected 8). The nested
        // classes guard their own applyDefaults$ the same way.
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - varBase) {
                case -14:
                    {
                        // A derived value whose 0x18 bits read 8 has been marked but not yet
                        // initialised, so it gets its default here, before the label that depends
                        // on it is created. The gui branch repeats this check for each value that
                        // its nodes bind.
                        if ((textFlags & 0x18) == 8) {
                            applyDefaults$(textOffset);
                        }
                        // Label whose text is bound to the panel's text cache. get$text uses the
                        // panel's lazy scheme but pulls from panel.boundText(). If that throws a
                        // RuntimeException, it reports the exception through
                        // ErrorHandler.bindException and uses "" instead. It calls onReplace$text
                        // only when the text changes or has never been stored.
                        @ScriptPrivate
                        final class CommentTextLabel extends Label implements FXObject {
                            /**
                             * Numbers the class's single dependency. The constructor sets
                             * dependencyBase to Label.DCNT$() + 1 on first use, which makes
                             * textDependency equal to Label.DCNT$(); update$ sees it as depNum -
                             * dependencyBase == -1.
                             */
                            private static int dependencyBase = -1;
                            private static int textDependency;
                            private MessagePanel panel;

                            static {
                                // Runs when the class is initialised, which happens as the first
                                // instance is created below, so labelDefaults exists before the
                                // build loop reads it. layoutInfo maps to 1 and textWrap to 2.
                                MessagePanel.labelDefaults = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$layoutInfo, VOFF$textWrap});
                            }

                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String newText;
                                    try {
                                        newText = panel.boundText();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newText = "";
                                    }
                                    VFLG$text |= 0x200;
                                    // As in boundText, a read between two invalidation phases
                                    // returns the new text without storing it.
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = oldFlags;
                                        return newText;
                                    }
                                    String oldText = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    // The old text is compared with Checks.equals. The
                                    // setMixin$text and onReplace$text pair runs only on a change
                                    // or on the first store.
                                    if (!Checks.equals(oldText, newText) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(newText);
                                        onReplace$text(oldText, newText);
                                    }
                                }
                                return getMixin$text();
                            }

                            /**
                             * Calls restrictSet$ without testing 0x200 first, as the other nested
                             * setters here also do. Apart from that, the store follows the panel's
                             * two-phase protocol and then runs onReplace$text.
                             */
                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String oldText = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(oldText, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(oldText, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            @Override
                            public final void invalidate$text(int phase) {
                                int state;
                                // Applies the panel's subset guard before handing the phase to
                                // Label.
                                if (((state = VFLG$text & 7) & phase) == state) {
                                    super.invalidate$text(phase);
                                }
                            }

                            /**
                             * The text variable gets no literal default. Instead both invalidation
                             * phases run (65, then 92), and if 0x40 or 0x400 is set the text is
                             * read at once so that the bound value is pulled in. Every other
                             * variable uses Label's defaults.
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
                             * Registers this label on the panel's textOffset after Label's own
                             * setup. From then on, invalidations of the panel's text cache arrive
                             * in update$.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(panel, MessagePanel.textOffset, this, textDependency);
                            }

                            /**
                             * Acts only on its own dependency id and only when the source is its
                             * panel. A foreign source returns false, and other ids go to
                             * Label.update$.
                             */
                            @Override
                            public final boolean update$(FXObject source, int depNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (depNum - dependencyBase) {
                                    case -1:
                                        if (source == panel) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                                }
                            }

                            /**
                             * Keeps the panel reference that get$text and update$ use.
                             */
                            public CommentTextLabel(MessagePanel owner) {
                                super(true);
                                panel = owner;
                                if (dependencyBase == -1) {
                                    textDependency = (dependencyBase = Label.DCNT$() + 1) - 1;
                                }
                                // Keeps only bit 0x40 of the text flags and sets 0x301: state 1,
                                // plus 0x100, which the lazy getter requires, plus 0x200.
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                            }
                        }
                        // Builds the comment label. Its static initializer has run by the time
                        // labelDefaults is read a few lines below.
                        CommentTextLabel label;
                        (label = new CommentTextLabel(this)).initVars$();
                        label.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        label.varChangeBits$(label.getVOFF$textWrap(), -1, 8);
                        int labelCount = label.count$();
                        short[] labelMap = MessagePanel.labelDefaults;
                        for (int labelIndex = 0; labelIndex < labelCount; labelIndex++) {
                            label.varChangeBits$(labelIndex, 0, 8);
                            switch (labelMap[labelIndex]) {
                                // For layoutInfo, both width caches are initialised first, then a
                                // CellLayoutInfo bound to them is built and assigned to the label.
                                case 1:
                                    {
                                        if ((maxWidthFlags & 0x18) == 8) {
                                            applyDefaults$(maxWidthOffset);
                                        }
                                        if ((innerWidthFlags & 0x18) == 8) {
                                            applyDefaults$(innerWidthOffset);
                                        }
                                        // Layout info for the comment label, with maxWidth bound
                                        // to boundMaxWidth and width bound to boundInnerWidth,
                                        // both the panel width minus 30. If the panel getter
                                        // throws, the value is 0 after ErrorHandler.bindException.
                                        // Margin, vfill and vgrow are plain values set by the
                                        // build loop below.
                                        @ScriptPrivate
                                        final class CellLayoutInfo extends LayoutInfo implements FXObject {
                                            /**
                                             * Set once to LayoutInfo.DCNT$() + 2. The maxWidth
                                             * dependency is base - 2 and the width dependency base
                                             * - 1, matching cases -2 and -1 in update$.
                                             */
                                            private static int dependencyBase = -1;
                                            private static int maxWidthDependency;
                                            private static int widthDependency;
                                            private MessagePanel panel;

                                            static {
                                                // margin maps to 1, vfill to 2 and vgrow to 3.
                                                MessagePanel.cellLayoutDefaults = FXBase.makeInitMap$(VCNT$(),
                                                        new int[]{VOFF$margin, VOFF$vfill, VOFF$vgrow});
                                            }

                                            public final float get$maxWidth() {
                                                if ((VFLG$maxWidth & 0x18) == 0) {
                                                    VFLG$maxWidth |= 0x400;
                                                } else if ((VFLG$maxWidth & 0x104) == 260) {
                                                    short oldFlags = VFLG$maxWidth;
                                                    VFLG$maxWidth &= ~0x18;
                                                    float newValue;
                                                    try {
                                                        newValue = panel.boundMaxWidth();
                                                    } catch (RuntimeException e) {
                                                        ErrorHandler.bindException(e);
                                                        newValue = 0.0F;
                                                    }
                                                    VFLG$maxWidth |= 0x200;
                                                    if ((VFLG$maxWidth & 5) == 4) {
                                                        VFLG$maxWidth = oldFlags;
                                                        return newValue;
                                                    }
                                                    float oldValue = $maxWidth;
                                                    VFLG$maxWidth = (short) (VFLG$maxWidth & ~7 | 0x19);
                                                    // After the first store, onReplace$maxWidth runs
                                                    // only when the recomputed float differs.
                                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                                        $maxWidth = newValue;
                                                        onReplace$maxWidth(oldValue, newValue);
                                                    }
                                                }
                                                return $maxWidth;
                                            }

                                            @Override
                                            public final float set$maxWidth(float value) {
                                                restrictSet$(VFLG$maxWidth);
                                                VFLG$maxWidth |= 0x200;
                                                float oldValue = $maxWidth;
                                                short oldFlags = VFLG$maxWidth;
                                                VFLG$maxWidth |= 0x18;
                                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                                    invalidate$maxWidth(97);
                                                    $maxWidth = value;
                                                    invalidate$maxWidth(94);
                                                    onReplace$maxWidth(oldValue, value);
                                                }
                                                VFLG$maxWidth = (short) (VFLG$maxWidth & ~7 | 1);
                                                return $maxWidth;
                                            }

                                            public final float get$width() {
                                                if ((VFLG$width & 0x18) == 0) {
                                                    VFLG$width |= 0x400;
                                                } else if ((VFLG$width & 0x104) == 260) {
                                                    short oldFlags = VFLG$width;
                                                    VFLG$width &= ~0x18;
                                                    float newValue;
                                                    try {
                                                        newValue = panel.boundInnerWidth();
                                                    } catch (RuntimeException e) {
                                                        ErrorHandler.bindException(e);
                                                        newValue = 0.0F;
                                                    }
                                                    VFLG$width |= 0x200;
                                                    if ((VFLG$width & 5) == 4) {
                                                        VFLG$width = oldFlags;
                                                        return newValue;
                                                    }
                                                    float oldValue = $width;
                                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                                        $width = newValue;
                                                        onReplace$width(oldValue, newValue);
                                                    }
                                                }
                                                return $width;
                                            }

                                            @Override
                                            public final float set$width(float value) {
                                                restrictSet$(VFLG$width);
                                                VFLG$width |= 0x200;
                                                float oldValue = $width;
                                                short oldFlags = VFLG$width;
                                                VFLG$width |= 0x18;
                                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                                    invalidate$width(97);
                                                    $width = value;
                                                    invalidate$width(94);
                                                    onReplace$width(oldValue, value);
                                                }
                                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                                return $width;
                                            }

                                            /**
                                             * Both bound widths are initialised by running the two
                                             * phases and reading the value when 0x40 or 0x400 is
                                             * set. Other variables use LayoutInfo's defaults.
                                             */
                                            @Override
                                            public final void applyDefaults$(int varNum) {
                                                if (varTestBits$(varNum, 56, 8)) {
                                                    if (LayoutInfo.VOFF$width == varNum) {
                                                        invalidate$width(65);
                                                        invalidate$width(92);
                                                        if ((VFLG$width & 0x440) != 0) {
                                                            get$width();
                                                        }
                                                        return;
                                                    }
                                                    if (LayoutInfo.VOFF$maxWidth == varNum) {
                                                        invalidate$maxWidth(65);
                                                        invalidate$maxWidth(92);
                                                        if ((VFLG$maxWidth & 0x440) != 0) {
                                                            get$maxWidth();
                                                        }
                                                        return;
                                                    }
                                                    super.applyDefaults$(varNum);
                                                }
                                            }

                                            /**
                                             * Registers two dependencies on the panel, one for
                                             * each cached width.
                                             */
                                            @Override
                                            public final void initVars$() {
                                                super.initVars$();
                                                FXBase.addDependent$(panel, MessagePanel.maxWidthOffset, this,
                                                        maxWidthDependency);
                                                FXBase.addDependent$(panel, MessagePanel.innerWidthOffset, this,
                                                        widthDependency);
                                            }

                                            /**
                                             * When the source is the panel, -2 invalidates
                                             * maxWidth and -1 invalidates width; any other source
                                             * falls through to false. Foreign ids go to
                                             * LayoutInfo.
                                             */
                                            @Override
                                            public final boolean update$(FXObject source, int depNum, int startPos,
                                                    int endPos, int newLength, int phase) {
                                                switch (depNum - dependencyBase) {
                                                    case -2:
                                                        if (source == panel) {
                                                            invalidate$maxWidth(phase);
                                                            return true;
                                                        }
                                                        break;
                                                    case -1:
                                                        if (source == panel) {
                                                            invalidate$width(phase);
                                                            return true;
                                                        }
                                                        break;
                                                    default:
                                                        return super.update$(source, depNum, startPos, endPos,
                                                                newLength, phase);
                                                }
                                                return false;
                                            }

                                            public CellLayoutInfo(MessagePanel owner) {
                                                super(true);
                                                panel = owner;
                                                if (dependencyBase == -1) {
                                                    int base = LayoutInfo.DCNT$() + 2;
                                                    dependencyBase = base;
                                                    maxWidthDependency = base - 2;
                                                    widthDependency = base - 1;
                                                }
                                                // Both bound width flags get 0x301 with bit 0x40
                                                // kept, as in the other nested classes.
                                                VFLG$maxWidth = (short) (VFLG$maxWidth & 0x40 | 0x301);
                                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                                            }
                                        }
                                        CellLayoutInfo cellLayout;
                                        (cellLayout = new CellLayoutInfo(this)).initVars$();
                                        // Bottom margin of 10 below the comment label. Only one
                                        // variable is set, so the loop tests the offset directly
                                        // instead of using an init map; the other insets take
                                        // their defaults.
                                        Insets insets;
                                        (insets = new Insets(true)).initVars$();
                                        insets.varChangeBits$(Insets.VOFF$bottom, -1, 8);
                                        int insetsCount = insets.count$();
                                        int bottomOffset = Insets.VOFF$bottom;
                                        for (int insetsIndex = 0; insetsIndex < insetsCount; insetsIndex++) {
                                            insets.varChangeBits$(insetsIndex, 0, 8);
                                            if (insetsIndex == bottomOffset) {
                                                insets.set$bottom(10.0F);
                                            } else {
                                                insets.applyDefaults$(insetsIndex);
                                            }
                                        }
                                        insets.complete$();
                                        // The layout takes that margin, vfill true and vgrow
                                        // SOMETIMES. Every other layout variable keeps its
                                        // default.
                                        cellLayout.varChangeBits$(LayoutInfo.VOFF$margin, -1, 8);
                                        cellLayout.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
                                        cellLayout.varChangeBits$(LayoutInfo.VOFF$vgrow, -1, 8);
                                        int layoutCount = cellLayout.count$();
                                        short[] layoutMap = MessagePanel.cellLayoutDefaults;
                                        for (int layoutIndex = 0; layoutIndex < layoutCount; layoutIndex++) {
                                            cellLayout.varChangeBits$(layoutIndex, 0, 8);
                                            switch (layoutMap[layoutIndex]) {
                                                case 1:
                                                    {
                                                        cellLayout.set$margin(insets);
                                                        break;
                                                    }
                                                case 2:
                                                    {
                                                        cellLayout.set$vfill(true);
                                                        break;
                                                    }
                                                case 3:
                                                    {
                                                        cellLayout.set$vgrow(Priority.SOMETIMES);
                                                        break;
                                                    }
                                                default:
                                                    cellLayout.applyDefaults$(layoutIndex);
                                                    break;
                                            }
                                        }
                                        cellLayout.complete$();
                                        label.set$layoutInfo(cellLayout);
                                        break;
                                    }
                                // textWrap makes long messages break into lines within the bound
                                // width.
                                case 2:
                                    {
                                        label.set$textWrap(true);
                                        break;
                                    }
                                default:
                                    label.applyDefaults$(labelIndex);
                                    break;
                            }
                        }
                        // Finishes the label, then stores it in commentText without a setter.
                        // restrictSet$ is called with the current flags, and 0x200 and 0x18 are
                        // set so the variable reads as stored. The method then returns without
                        // reaching Panel's applyDefaults$.
                        label.complete$();
                        restrictSet$(commentTextFlags);
                        this.commentTextFlags |= 0x200;
                        this.commentTextFlags |= 0x18;
                        this.commentText = label;
                        return;
                    }
                case -12:
                    {
                        // Builds the default gradient: two stops added to a two-slot sequence,
                        // then a LinearGradient from (0, 0) to (0, 100) in absolute coordinates
                        // that uses those stops.
                        LinearGradient gradient;
                        (gradient = new LinearGradient(true)).initVars$();
                        ObjectArraySequence stops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Stop topStop;
                        (topStop = new Stop(true)).initVars$();
                        topStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        topStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                        int topCount = topStop.count$();
                        // Both stops share one map, with offset at 1 and color at 2.
                        short[] topMap = getStopDefaults();
                        for (int topIndex = 0; topIndex < topCount; topIndex++) {
                            topStop.varChangeBits$(topIndex, 0, 8);
                            switch (topMap[topIndex]) {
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
                                    topStop.applyDefaults$(topIndex);
                                    break;
                            }
                        }
                        topStop.complete$();
                        stops.add(topStop);
                        Stop bottomStop;
                        (bottomStop = new Stop(true)).initVars$();
                        bottomStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        bottomStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                        int bottomCount = bottomStop.count$();
                        short[] bottomMap = getStopDefaults();
                        for (int bottomIndex = 0; bottomIndex < bottomCount; bottomIndex++) {
                            bottomStop.varChangeBits$(bottomIndex, 0, 8);
                            switch (bottomMap[bottomIndex]) {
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
                                    bottomStop.applyDefaults$(bottomIndex);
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
                        // stops is a sequence variable, so it is marked with 136 (0x88), which
                        // includes the usual 0x08, like the other sequence variables here.
                        gradient.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                        int gradientCount = gradient.count$();
                        short[] gradientMap = gradientDefaults == null
                                ? (gradientDefaults = FXBase.makeInitMap$(LinearGradient.VCNT$(),
                                new int[]{LinearGradient.VOFF$startX, LinearGradient.VOFF$startY,
                                LinearGradient.VOFF$endX, LinearGradient.VOFF$endY, LinearGradient.VOFF$proportional,
                                LinearGradient.VOFF$stops})) : gradientDefaults;
                        for (int gradientIndex = 0; gradientIndex < gradientCount; gradientIndex++) {
                            gradient.varChangeBits$(gradientIndex, 0, 8);
                            switch (gradientMap[gradientIndex]) {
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
                                    gradient.applyDefaults$(gradientIndex);
                                    break;
                            }
                        }
                        gradient.complete$();
                        // Stores the gradient with the same two-phase protocol as a public setter;
                        // the invalidations also invalidate the fill cache.
                        this.defaultColorFlags |= 0x200;
                        LinearGradient oldValue = this.defaultColor;
                        short oldFlags = this.defaultColorFlags;
                        this.defaultColorFlags |= 0x18;
                        if (oldValue != gradient || (oldFlags & 0x10) == 0) {
                            invalidate$defaultColor(97);
                            this.defaultColor = gradient;
                            invalidate$defaultColor(94);
                        }
                        this.defaultColorFlags = (short) (this.defaultColorFlags & ~7 | 1);
                        return;
                    }
                case -11:
                    {
                        // the active color starts out as the default color
                        LinearGradient newValue = this.defaultColor;
                        // Uses the setter protocol here too, so storing activeColor also
                        // invalidates fill.
                        this.activeColorFlags |= 0x200;
                        LinearGradient oldValue = this.activeColor;
                        short oldFlags = this.activeColorFlags;
                        this.activeColorFlags |= 0x18;
                        if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                            invalidate$activeColor(97);
                            this.activeColor = newValue;
                            invalidate$activeColor(94);
                        }
                        this.activeColorFlags = (short) (this.activeColorFlags & ~7 | 1);
                        return;
                    }
                case -10:
                    {
                        // Builds gui from the bottom up: the three background shapes go into a
                        // Group, the title label, comment label and contentNode into a VBox, and
                        // both into a Stack with a drop shadow. The Stack's first child is drawn
                        // underneath, so the box appears over the background.
                        Stack stack;
                        (stack = new Stack(true)).initVars$();
                        // stackContent receives the group and the box; groupContent receives the
                        // rectangle and the two lines.
                        ObjectArraySequence stackContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Group group;
                        (group = new Group(true)).initVars$();
                        ObjectArraySequence groupContent = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                        // Initialises the fill cache and both rectangle size caches before the
                        // rectangle that binds them.
                        if ((fillFlags & 0x18) == 8) {
                            applyDefaults$(fillOffset);
                        }
                        if ((rectWidthFlags & 0x18) == 8) {
                            applyDefaults$(rectWidthOffset);
                        }
                        if ((rectHeightFlags & 0x18) == 8) {
                            applyDefaults$(rectHeightOffset);
                        }
                        // Rounded rectangle with fill, width and height bound to boundFill,
                        // boundRectWidth and boundRectHeight. If the panel getter throws, the
                        // result is null paint or a size of 0. Stroke, position and corner arcs
                        // are fixed by the build loop.
                        @ScriptPrivate
                        final class BackgroundRect extends Rectangle implements FXObject {
                            /**
                             * Set once to Rectangle.DCNT$() + 3, with fill at base - 3, width at
                             * base - 2 and height at base - 1, the order update$ uses.
                             */
                            private static int dependencyBase = -1;
                            private static int widthDependency;
                            private static int fillDependency;
                            private static int heightDependency;
                            private MessagePanel panel;

                            static {
                                // stroke maps to 1, x to 2, y to 3, arcHeight to 4 and arcWidth to
                                // 5.
                                MessagePanel.backgroundDefaults = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$stroke, VOFF$x, VOFF$y, VOFF$arcHeight, VOFF$arcWidth});
                            }

                            public final Paint get$fill() {
                                if ((VFLG$fill & 0x18) == 0) {
                                    VFLG$fill |= 0x400;
                                } else if ((VFLG$fill & 0x104) == 260) {
                                    short oldFlags = VFLG$fill;
                                    VFLG$fill &= ~0x18;
                                    Paint newValue;
                                    try {
                                        newValue = panel.boundFill();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = null;
                                    }
                                    VFLG$fill |= 0x200;
                                    if ((VFLG$fill & 5) == 4) {
                                        VFLG$fill = oldFlags;
                                        return newValue;
                                    }
                                    Paint oldValue = $fill;
                                    VFLG$fill = (short) (VFLG$fill & ~7 | 0x19);
                                    // Paints are compared by reference, so switching between two
                                    // gradient objects counts as a change, while the same object
                                    // again does not.
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $fill = newValue;
                                        onReplace$fill(oldValue, newValue);
                                    }
                                }
                                return $fill;
                            }

                            @Override
                            public final Paint set$fill(Paint value) {
                                restrictSet$(VFLG$fill);
                                VFLG$fill |= 0x200;
                                Paint oldValue = $fill;
                                short oldFlags = VFLG$fill;
                                VFLG$fill |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$fill(97);
                                    $fill = value;
                                    invalidate$fill(94);
                                    onReplace$fill(oldValue, value);
                                }
                                VFLG$fill = (short) (VFLG$fill & ~7 | 1);
                                return $fill;
                            }

                            public final float get$width() {
                                if ((VFLG$width & 0x18) == 0) {
                                    VFLG$width |= 0x400;
                                } else if ((VFLG$width & 0x104) == 260) {
                                    short oldFlags = VFLG$width;
                                    VFLG$width &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = panel.boundRectWidth();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$width |= 0x200;
                                    if ((VFLG$width & 5) == 4) {
                                        VFLG$width = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = $width;
                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $width = newValue;
                                        onReplace$width(oldValue, newValue);
                                    }
                                }
                                return $width;
                            }

                            @Override
                            public final float set$width(float value) {
                                restrictSet$(VFLG$width);
                                VFLG$width |= 0x200;
                                float oldValue = $width;
                                short oldFlags = VFLG$width;
                                VFLG$width |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$width(97);
                                    $width = value;
                                    invalidate$width(94);
                                    onReplace$width(oldValue, value);
                                }
                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                return $width;
                            }

                            public final float get$height() {
                                if ((VFLG$height & 0x18) == 0) {
                                    VFLG$height |= 0x400;
                                } else if ((VFLG$height & 0x104) == 260) {
                                    short oldFlags = VFLG$height;
                                    VFLG$height &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = panel.boundRectHeight();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$height |= 0x200;
                                    if ((VFLG$height & 5) == 4) {
                                        VFLG$height = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = $height;
                                    VFLG$height = (short) (VFLG$height & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $height = newValue;
                                        onReplace$height(oldValue, newValue);
                                    }
                                }
                                return $height;
                            }

                            @Override
                            public final float set$height(float value) {
                                restrictSet$(VFLG$height);
                                VFLG$height |= 0x200;
                                float oldValue = $height;
                                short oldFlags = VFLG$height;
                                VFLG$height |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$height(97);
                                    $height = value;
                                    invalidate$height(94);
                                    onReplace$height(oldValue, value);
                                }
                                VFLG$height = (short) (VFLG$height & ~7 | 1);
                                return $height;
                            }

                            /**
                             * The three bound variables are pulled in through both phases and an
                             * immediate read when 0x40 or 0x400 is set. The rest use Rectangle's
                             * defaults.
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
                                    if (Shape.VOFF$fill == varNum) {
                                        invalidate$fill(65);
                                        invalidate$fill(92);
                                        if ((VFLG$fill & 0x440) != 0) {
                                            get$fill();
                                        }
                                        return;
                                    }
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Registers on fillOffset, rectWidthOffset and rectHeightOffset, so
                             * changes to active, the colours, the width and the height all reach
                             * this shape.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(panel, MessagePanel.fillOffset, this, fillDependency);
                                FXBase.addDependent$(panel, MessagePanel.rectWidthOffset, this, widthDependency);
                                FXBase.addDependent$(panel, MessagePanel.rectHeightOffset, this, heightDependency);
                            }

                            /**
                             * Maps -3, -2 and -1 to fill, width and height when the source is the
                             * panel.
                             */
                            @Override
                            public final boolean update$(FXObject source, int depNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (depNum - dependencyBase) {
                                    case -3:
                                        if (source == panel) {
                                            invalidate$fill(phase);
                                            return true;
                                        }
                                        break;
                                    case -2:
                                        if (source == panel) {
                                            invalidate$width(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (source == panel) {
                                            invalidate$height(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            public BackgroundRect(MessagePanel owner) {
                                super(true);
                                panel = owner;
                                if (dependencyBase == -1) {
                                    int base = Rectangle.DCNT$() + 3;
                                    dependencyBase = base;
                                    widthDependency = base - 2;
                                    fillDependency = base - 3;
                                    heightDependency = base - 1;
                                }
                                // All three bound variables get 0x301 with bit 0x40 kept.
                                VFLG$fill = (short) (VFLG$fill & 0x40 | 0x301);
                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                                VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
                            }
                        }
                        BackgroundRect background;
                        (background = new BackgroundRect(this)).initVars$();
                        // Marks the five fixed variables. The loop then sets a grey stroke, x and
                        // y of 0, and 20-pixel corner arcs.
                        background.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                        background.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        background.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        background.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
                        background.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
                        int backgroundCount = background.count$();
                        short[] backgroundMap = MessagePanel.backgroundDefaults;
                        for (int backgroundIndex = 0; backgroundIndex < backgroundCount; backgroundIndex++) {
                            background.varChangeBits$(backgroundIndex, 0, 8);
                            switch (backgroundMap[backgroundIndex]) {
                                case 1:
                                    {
                                        background.set$stroke(Color.rgb(100, 100, 100));
                                        break;
                                    }
                                case 2:
                                    {
                                        background.set$x(0.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        background.set$y(0.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        background.set$arcHeight(20.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        background.set$arcWidth(20.0F);
                                        break;
                                    }
                                default:
                                    background.applyDefaults$(backgroundIndex);
                                    break;
                            }
                        }
                        background.complete$();
                        // The group content order is rectangle, dark line, light line, so the
                        // lines are drawn over the rectangle.
                        groupContent.add(background);
                        // Initialises the dark line's width cache before the line that binds it.
                        if ((leftBarWidthFlags & 0x18) == 8) {
                            applyDefaults$(leftBarWidthOffset);
                        }
                        // dark line under the title bar
                        @ScriptPrivate
                        final class ShadowLine extends Rectangle implements FXObject {
                            /**
                             * ShadowLine binds only its width, to boundLeftBarWidth, through one
                             * dependency numbered Rectangle.DCNT$(). Its other six set variables
                             * are fixed in the build loop below.
                             */
                            private static int dependencyBase = -1;
                            private static int widthDependency;
                            private MessagePanel panel;

                            static {
                                // fill maps to 1, stroke to 2, height to 3, x to 4, y to 5 and
                                // opacity to 6.
                                MessagePanel.shadowLineDefaults = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$fill, VOFF$stroke, VOFF$height, VOFF$x, VOFF$y, VOFF$opacity});
                            }

                            public final float get$width() {
                                if ((VFLG$width & 0x18) == 0) {
                                    VFLG$width |= 0x400;
                                } else if ((VFLG$width & 0x104) == 260) {
                                    short oldFlags = VFLG$width;
                                    VFLG$width &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = panel.boundLeftBarWidth();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$width |= 0x200;
                                    if ((VFLG$width & 5) == 4) {
                                        VFLG$width = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = $width;
                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $width = newValue;
                                        onReplace$width(oldValue, newValue);
                                    }
                                }
                                return $width;
                            }

                            @Override
                            public final float set$width(float value) {
                                restrictSet$(VFLG$width);
                                VFLG$width |= 0x200;
                                float oldValue = $width;
                                short oldFlags = VFLG$width;
                                VFLG$width |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$width(97);
                                    $width = value;
                                    invalidate$width(94);
                                    onReplace$width(oldValue, value);
                                }
                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                return $width;
                            }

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

                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                // Registers on leftBarWidthOffset, so width changes of the panel
                                // reach this line.
                                FXBase.addDependent$(panel, MessagePanel.leftBarWidthOffset, this, widthDependency);
                            }

                            @Override
                            public final boolean update$(FXObject source, int depNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (depNum - dependencyBase) {
                                    case -1:
                                        if (source == panel) {
                                            invalidate$width(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                                }
                            }

                            public ShadowLine(MessagePanel owner) {
                                super(true);
                                panel = owner;
                                if (dependencyBase == -1) {
                                    widthDependency = (dependencyBase = Rectangle.DCNT$() + 1) - 1;
                                }
                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                            }
                        }
                        ShadowLine shadowLine;
                        (shadowLine = new ShadowLine(this)).initVars$();
                        shadowLine.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        shadowLine.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                        shadowLine.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        shadowLine.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        shadowLine.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        shadowLine.varChangeBits$(Node.VOFF$opacity, -1, 8);
                        int shadowLineCount = shadowLine.count$();
                        short[] shadowLineMap = MessagePanel.shadowLineDefaults;
                        for (int shadowLineIndex = 0; shadowLineIndex < shadowLineCount; shadowLineIndex++) {
                            shadowLine.varChangeBits$(shadowLineIndex, 0, 8);
                            switch (shadowLineMap[shadowLineIndex]) {
                                case 1:
                                    {
                                        // With no fill, the one-pixel rectangle shows only its
                                        // stroke.
                                        shadowLine.set$fill(null);
                                        break;
                                    }
                                case 2:
                                    {
                                        shadowLine.set$stroke(Color.get$BLACK());
                                        break;
                                    }
                                case 3:
                                    {
                                        shadowLine.set$height(1.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        shadowLine.set$x(2.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        // y = titleHeight = 27, the bottom edge of the title bar.
                                        shadowLine.set$y(titleHeight);
                                        break;
                                    }
                                case 6:
                                    {
                                        // An opacity of 0.3 softens the black stroke.
                                        shadowLine.set$opacity(0.3F);
                                        break;
                                    }
                                default:
                                    shadowLine.applyDefaults$(shadowLineIndex);
                                    break;
                            }
                        }
                        shadowLine.complete$();
                        groupContent.add(shadowLine);
                        // Initialises the light line's width cache before the line that binds it.
                        if ((rightBarWidthFlags & 0x18) == 8) {
                            applyDefaults$(rightBarWidthOffset);
                        }
                        // light line just below the dark one
                        @ScriptPrivate
                        final class HighlightLine extends Rectangle implements FXObject {
                            /**
                             * HighlightLine binds its width to boundRightBarWidth. It is
                             * white-stroked with no fill, height 1, x 2 and y titleHeight + 1 =
                             * 28, and unlike the dark line it sets no opacity of its own.
                             */
                            private static int dependencyBase = -1;
                            private static int widthDependency;
                            private MessagePanel panel;

                            static {
                                // fill maps to 1, stroke to 2, height to 3, x to 4 and y to 5.
                                MessagePanel.highlightDefaults = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$fill, VOFF$stroke, VOFF$height, VOFF$x, VOFF$y});
                            }

                            public final float get$width() {
                                if ((VFLG$width & 0x18) == 0) {
                                    VFLG$width |= 0x400;
                                } else if ((VFLG$width & 0x104) == 260) {
                                    short oldFlags = VFLG$width;
                                    VFLG$width &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = panel.boundRightBarWidth();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$width |= 0x200;
                                    if ((VFLG$width & 5) == 4) {
                                        VFLG$width = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = $width;
                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $width = newValue;
                                        onReplace$width(oldValue, newValue);
                                    }
                                }
                                return $width;
                            }

                            @Override
                            public final float set$width(float value) {
                                restrictSet$(VFLG$width);
                                VFLG$width |= 0x200;
                                float oldValue = $width;
                                short oldFlags = VFLG$width;
                                VFLG$width |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$width(97);
                                    $width = value;
                                    invalidate$width(94);
                                    onReplace$width(oldValue, value);
                                }
                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                return $width;
                            }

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

                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                // Registers on rightBarWidthOffset.
                                FXBase.addDependent$(panel, MessagePanel.rightBarWidthOffset, this, widthDependency);
                            }

                            @Override
                            public final boolean update$(FXObject source, int depNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (depNum - dependencyBase) {
                                    case -1:
                                        if (source == panel) {
                                            invalidate$width(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                                }
                            }

                            public HighlightLine(MessagePanel owner) {
                                super(true);
                                panel = owner;
                                if (dependencyBase == -1) {
                                    widthDependency = (dependencyBase = Rectangle.DCNT$() + 1) - 1;
                                }
                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                            }
                        }
                        HighlightLine highlightLine;
                        (highlightLine = new HighlightLine(this)).initVars$();
                        highlightLine.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        highlightLine.varChangeBits$(Shape.VOFF$stroke, -1, 8);
                        highlightLine.varChangeBits$(Rectangle.VOFF$height, -1, 8);
                        highlightLine.varChangeBits$(Rectangle.VOFF$x, -1, 8);
                        highlightLine.varChangeBits$(Rectangle.VOFF$y, -1, 8);
                        int highlightCount = highlightLine.count$();
                        short[] highlightMap = MessagePanel.highlightDefaults;
                        for (int highlightIndex = 0; highlightIndex < highlightCount; highlightIndex++) {
                            highlightLine.varChangeBits$(highlightIndex, 0, 8);
                            switch (highlightMap[highlightIndex]) {
                                case 1:
                                    {
                                        highlightLine.set$fill(null);
                                        break;
                                    }
                                case 2:
                                    {
                                        highlightLine.set$stroke(Color.get$WHITE());
                                        break;
                                    }
                                case 3:
                                    {
                                        highlightLine.set$height(1.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        highlightLine.set$x(2.0F);
                                        break;
                                    }
                                case 5:
                                    {
                                        highlightLine.set$y(titleHeight + 1);
                                        break;
                                    }
                                default:
                                    highlightLine.applyDefaults$(highlightIndex);
                                    break;
                            }
                        }
                        highlightLine.complete$();
                        groupContent.add(highlightLine);
                        // The group content is a sequence, marked with 136. The loop assigns it at
                        // the content offset and applies defaults to everything else.
                        group.varChangeBits$(Group.VOFF$content, -1, 136);
                        int groupCount = group.count$();
                        int contentOffset = Group.VOFF$content;
                        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                            group.varChangeBits$(groupIndex, 0, 8);
                            if (groupIndex == contentOffset) {
                                Sequences.set(group, Group.VOFF$content, (Sequence) groupContent);
                            } else {
                                group.applyDefaults$(groupIndex);
                            }
                        }
                        group.complete$();
                        stackContent.add(group);
                        // Vertical box for the title, the comment and contentNode.
                        VBox box;
                        (box = new VBox(true)).initVars$();
                        LayoutInfo boxLayout;
                        (boxLayout = new LayoutInfo(true)).initVars$();
                        Insets insets;
                        (insets = new Insets(true)).initVars$();
                        // Outer margin of the box: top 0, bottom 25, left and right 10.
                        insets.varChangeBits$(Insets.VOFF$top, -1, 8);
                        insets.varChangeBits$(Insets.VOFF$bottom, -1, 8);
                        insets.varChangeBits$(Insets.VOFF$left, -1, 8);
                        insets.varChangeBits$(Insets.VOFF$right, -1, 8);
                        int insetsCount = insets.count$();
                        short[] insetsMap = insetsDefaults == null
                                ? (insetsDefaults = FXBase.makeInitMap$(Insets.VCNT$(),
                                new int[]{Insets.VOFF$top, Insets.VOFF$bottom, Insets.VOFF$left, Insets.VOFF$right}))
                                : insetsDefaults;
                        for (int insetsIndex = 0; insetsIndex < insetsCount; insetsIndex++) {
                            insets.varChangeBits$(insetsIndex, 0, 8);
                            switch (insetsMap[insetsIndex]) {
                                case 1:
                                    {
                                        insets.set$top(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        insets.set$bottom(25.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        insets.set$left(10.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        insets.set$right(10.0F);
                                        break;
                                    }
                                default:
                                    insets.applyDefaults$(insetsIndex);
                                    break;
                            }
                        }
                        insets.complete$();
                        boxLayout.varChangeBits$(LayoutInfo.VOFF$margin, -1, 8);
                        boxLayout.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
                        boxLayout.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                        int boxLayoutCount = boxLayout.count$();
                        // The layout map is shared with the title layout and lists height at 4.
                        // This loop has no case 4, so the box's height keeps its default.
                        short[] boxLayoutMap = getLayoutDefaults();
                        for (int boxLayoutIndex = 0; boxLayoutIndex < boxLayoutCount; boxLayoutIndex++) {
                            boxLayout.varChangeBits$(boxLayoutIndex, 0, 8);
                            switch (boxLayoutMap[boxLayoutIndex]) {
                                case 1:
                                    {
                                        boxLayout.set$margin(insets);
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
                                    boxLayout.applyDefaults$(boxLayoutIndex);
                                    break;
                            }
                        }
                        boxLayout.complete$();
                        // Three-slot content for the box.
                        ObjectArraySequence boxContent = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                        // Initialises the label text cache before the title label that binds it.
                        if ((labelTextFlags & 0x18) == 8) {
                            applyDefaults$(labelTextOffset);
                        }
                        // Label whose text is bound to boundLabelText under the same lazy scheme
                        // as the comment label, falling back to "" on a RuntimeException. Font,
                        // text fill and layout are fixed by the build loop.
                        @ScriptPrivate
                        final class TitleLabel extends Label implements FXObject {
                            /**
                             * One dependency numbered Label.DCNT$(), which update$ recognises as
                             * -1.
                             */
                            private static int dependencyBase = -1;
                            private static int textDependency;
                            private MessagePanel panel;

                            static {
                                // font maps to 1, textFill to 2 and layoutInfo to 3.
                                MessagePanel.titleLabelDefaults = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$font, VOFF$textFill, VOFF$layoutInfo});
                            }

                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String newText;
                                    try {
                                        newText = panel.boundLabelText();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newText = "";
                                    }
                                    VFLG$text |= 0x200;
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = oldFlags;
                                        return newText;
                                    }
                                    String oldText = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    if (!Checks.equals(oldText, newText) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(newText);
                                        onReplace$text(oldText, newText);
                                    }
                                }
                                return getMixin$text();
                            }

                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String oldText = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(oldText, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(oldText, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            @Override
                            public final void invalidate$text(int phase) {
                                int state;
                                if (((state = VFLG$text & 7) & phase) == state) {
                                    super.invalidate$text(phase);
                                }
                            }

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

                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                // Registers on labelTextOffset, so title changes reach update$.
                                FXBase.addDependent$(panel, MessagePanel.labelTextOffset, this, textDependency);
                            }

                            @Override
                            public final boolean update$(FXObject source, int depNum, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (depNum - dependencyBase) {
                                    case -1:
                                        if (source == panel) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        return false;
                                    default:
                                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                                }
                            }

                            public TitleLabel(MessagePanel owner) {
                                super(true);
                                panel = owner;
                                if (dependencyBase == -1) {
                                    textDependency = (dependencyBase = Label.DCNT$() + 1) - 1;
                                }
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                            }
                        }
                        TitleLabel titleLabel;
                        (titleLabel = new TitleLabel(this)).initVars$();
                        // Font with a bold face name, size 14 and embolden set.
                        Font font;
                        (font = new Font(true)).initVars$();
                        font.varChangeBits$(Font.VOFF$name, -1, 8);
                        font.varChangeBits$(Font.VOFF$size, -1, 8);
                        font.varChangeBits$(Font.VOFF$embolden, -1, 8);
                        int fontCount = font.count$();
                        short[] fontMap = fontDefaults == null
                                ? (fontDefaults = FXBase.makeInitMap$(Font.VCNT$(),
                                new int[]{Font.VOFF$name, Font.VOFF$size, Font.VOFF$embolden})) : fontDefaults;
                        for (int fontIndex = 0; fontIndex < fontCount; fontIndex++) {
                            font.varChangeBits$(fontIndex, 0, 8);
                            switch (fontMap[fontIndex]) {
                                case 1:
                                    {
                                        font.set$name("Arial Bold");
                                        break;
                                    }
                                case 2:
                                    {
                                        font.set$size(14.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        font.set$embolden(true);
                                        break;
                                    }
                                default:
                                    font.applyDefaults$(fontIndex);
                                    break;
                            }
                        }
                        font.complete$();
                        LayoutInfo titleLayout;
                        (titleLayout = new LayoutInfo(true)).initVars$();
                        titleLayout.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
                        titleLayout.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
                        int titleLayoutCount = titleLayout.count$();
                        // Only cases 3 (hfill) and 4 (height) are handled. The label fills the box
                        // width and is titleHeight = 27 high, while margin and vfill keep their
                        // defaults.
                        short[] titleLayoutMap = getLayoutDefaults();
                        for (int titleLayoutIndex = 0; titleLayoutIndex < titleLayoutCount; titleLayoutIndex++) {
                            titleLayout.varChangeBits$(titleLayoutIndex, 0, 8);
                            switch (titleLayoutMap[titleLayoutIndex]) {
                                case 3:
                                    {
                                        titleLayout.set$hfill(true);
                                        break;
                                    }
                                case 4:
                                    {
                                        titleLayout.set$height(titleHeight);
                                        break;
                                    }
                                default:
                                    titleLayout.applyDefaults$(titleLayoutIndex);
                                    break;
                            }
                        }
                        titleLayout.complete$();
                        // The title label takes the font, black text and that layout.
                        titleLabel.varChangeBits$(titleLabel.getVOFF$font(), -1, 8);
                        titleLabel.varChangeBits$(Label.VOFF$textFill, -1, 8);
                        titleLabel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        int titleLabelCount = titleLabel.count$();
                        short[] titleLabelMap = MessagePanel.titleLabelDefaults;
                        for (int titleLabelIndex = 0; titleLabelIndex < titleLabelCount; titleLabelIndex++) {
                            titleLabel.varChangeBits$(titleLabelIndex, 0, 8);
                            switch (titleLabelMap[titleLabelIndex]) {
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
                                default:
                                    titleLabel.applyDefaults$(titleLabelIndex);
                                    break;
                            }
                        }
                        titleLabel.complete$();
                        // Box content in top-to-bottom order: title, comment, then contentNode as
                        // it is at this moment. commentText must already have been built by the
                        // -14 branch.
                        boxContent.add(titleLabel);
                        boxContent.add(this.commentText);
                        boxContent.add(contentNode);
                        // The box uses boxLayout, centres its children horizontally and spaces
                        // them 10 apart.
                        box.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        box.varChangeBits$(VBox.VOFF$hpos, -1, 8);
                        box.varChangeBits$(VBox.VOFF$spacing, -1, 8);
                        box.varChangeBits$(Container.VOFF$content, -1, 136);
                        int boxCount = box.count$();
                        short[] boxMap = vboxDefaults == null
                                ? (vboxDefaults = FXBase.makeInitMap$(VBox.VCNT$(),
                                new int[]{VBox.VOFF$layoutInfo, VBox.VOFF$hpos, VBox.VOFF$spacing, VBox.VOFF$content}))
                                : vboxDefaults;
                        for (int boxIndex = 0; boxIndex < boxCount; boxIndex++) {
                            box.varChangeBits$(boxIndex, 0, 8);
                            switch (boxMap[boxIndex]) {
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
                                        box.set$spacing(10.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        Sequences.set(box, Container.VOFF$content, (Sequence) boxContent);
                                        break;
                                    }
                                default:
                                    box.applyDefaults$(boxIndex);
                                    break;
                            }
                        }
                        box.complete$();
                        stackContent.add(box);
                        DropShadow shadow;
                        (shadow = new DropShadow(true)).initVars$();
                        // Shadow colour: black at 0.4 opacity.
                        Color color;
                        (color = new Color(true)).initVars$();
                        color.varChangeBits$(Color.VOFF$red, -1, 8);
                        color.varChangeBits$(Color.VOFF$green, -1, 8);
                        color.varChangeBits$(Color.VOFF$blue, -1, 8);
                        color.varChangeBits$(Color.VOFF$opacity, -1, 8);
                        int colorCount = color.count$();
                        short[] colorMap = colorDefaults == null
                                ? (colorDefaults = FXBase.makeInitMap$(Color.VCNT$(),
                                new int[]{Color.VOFF$red, Color.VOFF$green, Color.VOFF$blue, Color.VOFF$opacity}))
                                : colorDefaults;
                        for (int colorIndex = 0; colorIndex < colorCount; colorIndex++) {
                            color.varChangeBits$(colorIndex, 0, 8);
                            switch (colorMap[colorIndex]) {
                                case 1:
                                    {
                                        color.set$red(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        color.set$green(0.0F);
                                        break;
                                    }
                                case 3:
                                    {
                                        color.set$blue(0.0F);
                                        break;
                                    }
                                case 4:
                                    {
                                        color.set$opacity(0.4F);
                                        break;
                                    }
                                default:
                                    color.applyDefaults$(colorIndex);
                                    break;
                            }
                        }
                        color.complete$();
                        // Shadow offset 5 right and 5 down, with radius 7 and spread 0.4.
                        shadow.varChangeBits$(DropShadow.VOFF$offsetX, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$offsetY, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$color, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$radius, -1, 8);
                        shadow.varChangeBits$(DropShadow.VOFF$spread, -1, 8);
                        int shadowCount = shadow.count$();
                        short[] shadowMap = dropShadowDefaults == null
                                ? (dropShadowDefaults = FXBase.makeInitMap$(DropShadow.VCNT$(),
                                new int[]{DropShadow.VOFF$offsetX, DropShadow.VOFF$offsetY, DropShadow.VOFF$color,
                                DropShadow.VOFF$radius, DropShadow.VOFF$spread})) : dropShadowDefaults;
                        for (int shadowIndex = 0; shadowIndex < shadowCount; shadowIndex++) {
                            shadow.varChangeBits$(shadowIndex, 0, 8);
                            switch (shadowMap[shadowIndex]) {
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
                                        shadow.set$color(color);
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
                                    shadow.applyDefaults$(shadowIndex);
                                    break;
                            }
                        }
                        shadow.complete$();
                        // The Stack takes both children, the shadow effect and 0.9 opacity.
                        stack.varChangeBits$(Container.VOFF$content, -1, 136);
                        stack.varChangeBits$(Node.VOFF$effect, -1, 8);
                        stack.varChangeBits$(Node.VOFF$opacity, -1, 8);
                        int stackCount = stack.count$();
                        short[] stackMap = stackDefaults == null
                                ? (stackDefaults = FXBase.makeInitMap$(Stack.VCNT$(),
                                new int[]{Stack.VOFF$content, Stack.VOFF$effect, Stack.VOFF$opacity})) : stackDefaults;
                        for (int stackIndex = 0; stackIndex < stackCount; stackIndex++) {
                            stack.varChangeBits$(stackIndex, 0, 8);
                            switch (stackMap[stackIndex]) {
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
                                    stack.applyDefaults$(stackIndex);
                                    break;
                            }
                        }
                        stack.complete$();
                        // gui is assigned directly, without a setter or an invalidation.
                        gui = stack;
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * Receives callbacks created as Function0(this, functionBase). Offset 0 is the fade-out end
     * action, which hides the panel; every other number belongs to Panel.
     */
    @Override
    public Object invoke$(int functionNum, Object arg1, Object arg2, Object[] args) {
        switch (functionNum - functionBase) {
            case 0:
                {
                    // action at the end of the fade-out
                    set$visible(false);
                    return null;
                }
            default:
                return super.invoke$(functionNum, arg1, arg2, args);
        }
    }

    /**
     * Generic read by offset. Cached values go through their bound getters, so a generic read can
     * trigger a recompute. title and active go through their getters, while message, contentNode,
     * commentText, the gradients and gui return the fields as they are.
     */
    @Override
    public Object get$(int varNum) {
        switch (varNum - varBase) {
            case -17:
                return get$title();
            case -16:
                return message;
            case -15:
                return contentNode;
            case -14:
                return commentText;
            case -13:
                return get$active();
            case -12:
                return defaultColor;
            case -11:
                return activeColor;
            case -10:
                return gui;
            case -9:
                return boundText();
            case -8:
                return boundMaxWidth();
            case -7:
                return boundInnerWidth();
            case -6:
                return boundFill();
            case -5:
                return boundRectWidth();
            case -4:
                return boundRectHeight();
            case -3:
                return boundLeftBarWidth();
            case -2:
                return boundRightBarWidth();
            case -1:
                return boundLabelText();
            default:
                return super.get$(varNum);
        }
    }

    /**
     * Generic write by offset. The four public variables go through their setters and so
     * invalidate their dependents. Cache offsets -9 to -1 are overwritten directly, with no flag
     * change or notification. commentText, the gradients and gui have no case here and reach
     * Panel.set$.
     */
    @Override
    public void set$(int varNum, Object value) {
        switch (varNum - varBase) {
            case -17:
                {
                    set$title((String) value);
                    return;
                }
            case -16:
                {
                    set$message((String) value);
                    return;
                }
            case -15:
                {
                    set$contentNode((Node) value);
                    return;
                }
            case -13:
                {
                    set$active(Util.objectToBoolean(value));
                    return;
                }
            case -9:
                text = (String) value;
                return;
            case -8:
                maxWidth = Util.objectToFloat(value);
                return;
            case -7:
                innerWidth = Util.objectToFloat(value);
                return;
            case -6:
                fill = (Paint) value;
                return;
            case -5:
                rectWidth = Util.objectToFloat(value);
                return;
            case -4:
                rectHeight = Util.objectToFloat(value);
                return;
            case -3:
                leftBarWidth = Util.objectToFloat(value);
                return;
            case -2:
                rightBarWidth = Util.objectToFloat(value);
                return;
            case -1:
                labelText = (String) value;
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    /**
     * Routes an invalidation to the matching method; the range arguments matter only to Panel's
     * version. commentText and gui have no case here and reach Panel.
     */
    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - varBase) {
            case -17:
                invalidate$title(phase);
                return;
            case -16:
                invalidate$message(phase);
                return;
            case -15:
                invalidate$contentNode(phase);
                return;
            case -13:
                invalidate$active(phase);
                return;
            case -12:
                invalidate$defaultColor(phase);
                return;
            case -11:
                invalidate$activeColor(phase);
                return;
            case -9:
                invalidateBoundText(phase);
                return;
            case -8:
                invalidateBoundMaxWidth(phase);
                return;
            case -7:
                invalidateBoundInnerWidth(phase);
                return;
            case -6:
                invalidateBoundFill(phase);
                return;
            case -5:
                invalidateBoundRectWidth(phase);
                return;
            case -4:
                invalidateBoundRectHeight(phase);
                return;
            case -3:
                invalidateBoundLeftBarWidth(phase);
                return;
            case -2:
                invalidateBoundRightBarWidth(phase);
                return;
            case -1:
                invalidateBoundLabelText(phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    /**
     * Clears clearBits, sets setBits and returns the new flag word of the addressed variable. The
     * build code makes the same call on child objects: (-1, 8) leaves exactly 0x08, since flags &
     * ~(-1) is 0, and (0, 8) ORs in 0x08 while keeping the other bits.
     */
    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - varBase) {
            case -17:
                return titleFlags = (short) (titleFlags & ~clearBits | setBits);
            case -16:
                return messageFlags = (short) (messageFlags & ~clearBits | setBits);
            case -15:
                return contentNodeFlags = (short) (contentNodeFlags & ~clearBits | setBits);
            case -14:
                return commentTextFlags = (short) (commentTextFlags & ~clearBits | setBits);
            case -13:
                return activeFlags = (short) (activeFlags & ~clearBits | setBits);
            case -12:
                return defaultColorFlags = (short) (defaultColorFlags & ~clearBits | setBits);
            case -11:
                return activeColorFlags = (short) (activeColorFlags & ~clearBits | setBits);
            case -10:
                return guiFlags = (short) (guiFlags & ~clearBits | setBits);
            case -9:
                return textFlags = (short) (textFlags & ~clearBits | setBits);
            case -8:
                return maxWidthFlags = (short) (maxWidthFlags & ~clearBits | setBits);
            case -7:
                return innerWidthFlags = (short) (innerWidthFlags & ~clearBits | setBits);
            case -6:
                return fillFlags = (short) (fillFlags & ~clearBits | setBits);
            case -5:
                return rectWidthFlags = (short) (rectWidthFlags & ~clearBits | setBits);
            case -4:
                return rectHeightFlags = (short) (rectHeightFlags & ~clearBits | setBits);
            case -3:
                return leftBarWidthFlags = (short) (leftBarWidthFlags & ~clearBits | setBits);
            case -2:
                return rightBarWidthFlags = (short) (rightBarWidthFlags & ~clearBits | setBits);
            case -1:
                return labelTextFlags = (short) (labelTextFlags & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Runs the light constructor, then initialize$(true) to finish initialisation.
     */
    public MessagePanel() {
        this(false);
        initialize$(true);
    }

    /**
     * Sets up the class-wide offsets and, on the first construction, the function number base from
     * Panel.FCNT$(). The build code uses the same light constructors on its child objects.
     */
    public MessagePanel(boolean dummy) {
        super(dummy);
        initOffsets();
        if (MessagePanel.functionBase == -1) {
            MessagePanel.functionBase = Panel.FCNT$();
        }
    }

    /**
     * Reads gui, so gui must already be built. It wraps gui in a one-element sequence that becomes
     * the panel's content.
     */
    @Override
    public void userInit$() {
        super.userInit$();
        ObjectArraySequence content;
        (content = new ObjectArraySequence(1, TypeInfo.getTypeInfo())).add(gui);
        Sequences.set(this, Container.VOFF$content, (Sequence) content);
        // starts hidden and blocks the mouse for the nodes below
        set$opacity(0.0F);
        set$visible(false);
        set$blocksMouse(true);
    }

    /**
     * Makes the panel appear. Any running fade is stopped and dropped first. Unless the panel is
     * already at opacity 1 and visible, it becomes visible and a FadeTransition runs from the
     * current opacity to 1 over 500 ms. For example, a fade-out interrupted at 0.4 resumes from
     * 0.4 but still takes the full 500 ms.
     */
    @Public
    public final void fadeIn() {
        if (animation != null) {
            if (animation != null) {
                animation.stop();
            }
            animation = null;
        }
        // The state userInit$ leaves, opacity 0 and hidden, starts a fade. Opacity 1 and visible
        // does nothing beyond stopping the old fade.
        if (get$opacity() < 1.0F || !get$visible()) {
            // Visibility is set first so the rising opacity is drawn.
            set$visible(true);
            FadeTransition transition;
            (transition = new FadeTransition(true)).initVars$();
            transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
            transition.varChangeBits$(Transition.VOFF$node, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
            int transitionCount = transition.count$();
            // The shared fade map lists action at 5. fadeIn marks only the first four variables
            // and has no case 5, so its action takes the default.
            short[] transitionMap = getFadeDefaults();
            for (int transitionIndex = 0; transitionIndex < transitionCount; transitionIndex++) {
                transition.varChangeBits$(transitionIndex, 0, 8);
                switch (transitionMap[transitionIndex]) {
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
                        transition.applyDefaults$(transitionIndex);
                        break;
                }
            }
            transition.complete$();
            // Kept in animation so the next fadeIn or fadeOut can stop it.
            animation = transition;
            if (animation != null) {
                animation.play();
            }
        }
    }

    /**
     * Mirrors fadeIn. It stops any running fade and, unless the panel is already at opacity 0 and
     * hidden, fades from the current opacity to 0 over 500 ms. The end action calls back into
     * invoke$, which sets visible to false.
     */
    @Public
    public final void fadeOut() {
        if (animation != null) {
            if (animation != null) {
                animation.stop();
            }
            animation = null;
        }
        // Runs when either condition holds. For example, a visible panel at opacity 0 still starts
        // a fade, so the end action hides it.
        if (get$opacity() > 0.0F || get$visible()) {
            FadeTransition transition;
            (transition = new FadeTransition(true)).initVars$();
            transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
            transition.varChangeBits$(Transition.VOFF$node, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
            transition.varChangeBits$(Transition.VOFF$action, -1, 8);
            int transitionCount = transition.count$();
            short[] transitionMap = getFadeDefaults();
            for (int transitionIndex = 0; transitionIndex < transitionCount; transitionIndex++) {
                transition.varChangeBits$(transitionIndex, 0, 8);
                switch (transitionMap[transitionIndex]) {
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
                            // hides the panel once faded out, see invoke$
                            transition.set$action(new Function0(this, functionBase));
                            break;
                        }
                    default:
                        transition.applyDefaults$(transitionIndex);
                        break;
                }
            }
            transition.complete$();
            animation = transition;
            if (animation != null) {
                animation.play();
            }
        }
    }

    /**
     * Builds the stop map once (offset 1, color 2) and shares it between both gradient stops.
     */
    private static short[] getStopDefaults() {
        if (stopDefaults == null) {
            return stopDefaults = FXBase.makeInitMap$(Stop.VCNT$(), new int[]{Stop.VOFF$offset, Stop.VOFF$color});
        }
        return stopDefaults;
    }

    /**
     * Shared map for the box layout and the title layout: margin 1, vfill 2, hfill 3, height 4.
     * Each loop handles only the positions it sets.
     */
    private static short[] getLayoutDefaults() {
        if (layoutDefaults == null) {
            return layoutDefaults = FXBase.makeInitMap$(LayoutInfo.VCNT$(),
                    new int[]{LayoutInfo.VOFF$margin, LayoutInfo.VOFF$vfill, LayoutInfo.VOFF$hfill,
                    LayoutInfo.VOFF$height});
        }
        return layoutDefaults;
    }

    /**
     * Shared map for both fades: duration 1, node 2, fromValue 3, toValue 4, action 5.
     */
    private static short[] getFadeDefaults() {
        if (fadeDefaults == null) {
            return fadeDefaults = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                    new int[]{FadeTransition.VOFF$duration, FadeTransition.VOFF$node, FadeTransition.VOFF$fromValue,
                    FadeTransition.VOFF$toValue, FadeTransition.VOFF$action});
        }
        return fadeDefaults;
    }
}
