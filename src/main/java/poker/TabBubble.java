/*
 * Builds a scene-graph group that holds a gradient-filled outline and a text label centred over
 * it, and fades the group in and out. The outline is a box, with rounded corners when arc is
 * positive, plus a triangular tab on one side. Each public property setter stores its value and
 * runs a two-phase invalidation (phases 97 then 94) through a VFLG$ flag word kept for each
 * variable; the geometry setters then call rebuildPath, which lays the outline out around the
 * origin, rotates it towards the tab side and moves it to x/y. The label's position, text, font,
 * size and colour are cached fields that getters recompute lazily when their flags mark them
 * stale, and the local TextLabel and TextLayoutInfo classes register as listeners on those values
 * and pull them through the bubble's getters. The location constants are static fields that the
 * nested TabConstants object sets through the reset methods.
 */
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
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.paint.Color;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Paint;
import javafx.scene.paint.Stop;
import javafx.scene.shape.ArcTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;
import javafx.scene.shape.Shape;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

/**
 * Each script variable of this group has an absolute index, assigned by initIndices$. The generic
 * dispatchers get$, set$, invalidate$, varChangeBits$ and applyDefaults$ switch on varNum -
 * baseIndex$, which runs from -30 for selected to -1 for infoHeight, and hand any other index to
 * Group. Public properties are plain fields written through set methods, while the label and
 * colour values are caches that are recomputed lazily.
 */
@Public
public final class TabBubble extends Group implements FXObject {
    /**
     * Minus one means the indices have not been assigned yet. initIndices$ fills this and the
     * index fields below once for the class, so every instance shares the same numbering.
     */
    private static int baseIndex$ = -1;
    /**
     * Absolute variable indices. TextLabel and TextLayoutInfo pass the public ones to
     * addDependent$, and notifyDependents$ uses them to reach those listeners. path (offset -29)
     * and textNode (offset -26) have no index field and are reached only through the offset
     * switches.
     */
    private static int selectedIndex$;
    private static int fontNormIndex$;
    private static int fontBoldIndex$;
    private static int textIndex$;
    public static int maxOpacityIndex$;
    public static int anglePositionIndex$;
    public static int arcIndex$;
    public static int heightIndex$;
    public static int widthIndex$;
    public static int xIndex$;
    public static int yIndex$;
    public static int tabHeightIndex$;
    public static int tabWidthIndex$;
    public static int tabLocationIndex$;
    public static int tabDisplacementIndex$;
    public static int labelLayoutXIndex$;
    public static int labelLayoutYIndex$;
    public static int labelTextIndex$;
    public static int labelFontIndex$;
    public static int labelWidthIndex$;
    public static int labelHeightIndex$;
    private static int redIndex$;
    private static int greenIndex$;
    private static int blueIndex$;
    private static int colorIndex$;
    public static int fillIndex$;
    public static int infoWidthIndex$;
    public static int infoHeightIndex$;
    /**
     * Flag words, one per variable. The low three bits are an invalidation state that the
     * propagate methods move from 1 to 6 (phase 97) and then to 5 (phase 94). Bit 0x10 records
     * that a value has been stored, so a set that finds it clear notifies even when the value is
     * equal. Bit 0x200 makes the setters call restrictSet$ first. selected starts at 1, path and
     * textNode at 513 (0x201), and the properties with defaults at 65 (0x41).
     */
    private short VFLG$selected = 1;
    private short VFLG$path = 513;
    private short VFLG$fontNorm = 1;
    private short VFLG$fontBold = 1;
    private short VFLG$textNode = 513;
    private short VFLG$text = 1;
    private short VFLG$maxOpacity = 1;
    private short VFLG$anglePosition = 65;
    private short VFLG$arc = 65;
    private short VFLG$height = 65;
    private short VFLG$width = 65;
    private short VFLG$x = 65;
    private short VFLG$y = 65;
    private short VFLG$tabHeight = 65;
    private short VFLG$tabWidth = 65;
    private short VFLG$tabLocation = 65;
    private short VFLG$tabDisplacement = 65;
    /**
     * The derived caches start at 781 (0x30D): state 5 plus bits 0x8, 0x100 and 0x200. On the
     * first getter call, flags & 0x104 therefore equals 260, so the getter computes the value
     * instead of returning the field's zero, empty or null start value.
     */
    private short VFLG$labelLayoutX = 781;
    private short VFLG$labelLayoutY = 781;
    private short VFLG$labelText = 781;
    private short VFLG$labelFont = 781;
    private short VFLG$labelWidth = 781;
    private short VFLG$labelHeight = 781;
    private short VFLG$red = 781;
    private short VFLG$green = 781;
    private short VFLG$blue = 781;
    private short VFLG$color = 781;
    private short VFLG$textFill = 781;
    private short VFLG$infoWidth = 781;
    private short VFLG$infoHeight = 781;
    /**
     * When true, the label uses fontBold and Color's BLACK as its fill. When false, it uses
     * fontNorm and the grey that getColor builds.
     */
    @Public
    @SourceName("selected")
    private boolean selected;
    /**
     * The outline shape. applyDefaults$ case -29 builds it once, with its gradient fill; after
     * that, rebuildPath only replaces its elements.
     */
    @Def
    @ScriptPrivate
    @SourceName("path")
    private Path path;
    /**
     * Font of the label while not selected; changing it invalidates labelFont.
     */
    @Def
    @ScriptPrivate
    @SourceName("fontNorm")
    private Font fontNorm;
    /**
     * Font of the label while selected; it has the same size and embolden setting as fontNorm but
     * a different name.
     */
    @Def
    @ScriptPrivate
    @SourceName("fontBold")
    private Font fontBold;
    /**
     * The TextLabel built in applyDefaults$ case -26. userInit$ adds it after path in the group
     * content.
     */
    @Def
    @ScriptPrivate
    @SourceName("textNode")
    private Label textNode;
    /**
     * Source for labelText, which the label reads; it starts as an empty string.
     */
    @Public
    @SourceName("text")
    private String text = "";
    /**
     * Target opacity of fadeIn, and also its threshold: when the group is already visible at or
     * above this opacity, fadeIn only stops the current fade.
     */
    @Public
    @SourceName("maxOpacity")
    private float maxOpacity;
    /**
     * Sets where the tab tip sits over its base in rebuildPath. ANGLE_AT_END_LOCATION puts the tip
     * over the base's end point, NONE_LOCATION centres it, and any other value puts it over the
     * far end of the base.
     */
    @Public
    @SourceName("anglePosition")
    private float anglePosition;
    /**
     * Corner diameter. rebuildPath uses half of it as the ArcTo radius and builds no corner arcs
     * when it is zero or negative; zero is the value its default leaves.
     */
    @Public
    @SourceName("arc")
    private float arc;
    /**
     * Box height before rotation. With the tab at left or right, the finished path still spans
     * width across x and height down y, because rebuildPath swaps its along and across halves
     * before rotating.
     */
    @Public
    @SourceName("height")
    private float height;
    @Public
    @SourceName("width")
    private float width;
    /**
     * Left edge of the box. rebuildPath adds it to every element after building the shape around
     * the origin, and the label's layoutX follows it through labelLayoutX.
     */
    @Public
    @SourceName("x")
    private float x;
    /**
     * Top edge of the box, applied the same way as x and followed by the label through
     * labelLayoutY.
     */
    @Public
    @SourceName("y")
    private float y;
    /**
     * How far the tab tip reaches past the edge of the box.
     */
    @Public
    @SourceName("tabHeight")
    private float tabHeight;
    /**
     * Length of the tab's base along the edge it sits on.
     */
    @Public
    @SourceName("tabWidth")
    private float tabWidth;
    /**
     * Side the tab sits on, compared with the integer location constants. The default, 0, matches
     * none of TAB_AT_LEFT, TAB_AT_TOP or TAB_AT_RIGHT, so the shape stays unrotated with the tab
     * on the positive-y (lower) edge.
     */
    @Public
    @SourceName("tabLocation")
    private float tabLocation;
    /**
     * Slides the tab along its edge. 0 puts the base at the start of the straight part, 1 at its
     * end, and 0.5 (the default) in the middle; see the tabEndPos trace in rebuildPath.
     */
    @Public
    @SourceName("tabDisplacement")
    private float tabDisplacement;
    /**
     * The fade that is running, or null. fadeIn and fadeOut stop it before starting their own, so
     * only one transition drives the opacity at a time.
     */
    @ScriptPrivate
    @SourceName("ani")
    private Timeline animation;
    /**
     * Cached copy of x for the label's layoutX. Like the other derived fields below, its getter
     * fills it and its propagate method marks it stale.
     */
    @ScriptPrivate
    @SourceName("$layoutX$ol$8")
    private float labelLayoutX;
    @ScriptPrivate
    @SourceName("$layoutY$ol$9")
    private float labelLayoutY;
    /**
     * Cached copy of text for the label.
     */
    @ScriptPrivate
    @SourceName("$text$ol$10")
    private String labelText = "";
    /**
     * Cached choice between fontBold and fontNorm.
     */
    @ScriptPrivate
    @SourceName("$font$ol$11")
    private Font labelFont;
    /**
     * Cached copies of width and height for the label's own size.
     */
    @ScriptPrivate
    @SourceName("$width$ol$12")
    private float labelWidth;
    @ScriptPrivate
    @SourceName("$height$ol$13")
    private float labelHeight;
    /**
     * Colour components of the text fill while not selected. Each getter computes the constant 50,
     * so color ends up as rgb(50, 50, 50).
     */
    @ScriptPrivate
    @SourceName("_$B")
    private int red;
    @ScriptPrivate
    @SourceName("_$C")
    private int green;
    @ScriptPrivate
    @SourceName("_$D")
    private int blue;
    /**
     * Cached Color built from red, green and blue.
     */
    @ScriptPrivate
    @SourceName("_$E")
    private Color color;
    /**
     * Cached label fill: BLACK when selected, otherwise color.
     */
    @ScriptPrivate
    @SourceName("$textFill$ol$14")
    private Paint textFill;
    /**
     * Cached width and height for the label's TextLayoutInfo, both copied from the bubble's size.
     */
    @ScriptPrivate
    @SourceName("$width$ol$6")
    private float infoWidth;
    @ScriptPrivate
    @SourceName("$height$ol$7")
    private float infoHeight;
    /**
     * Numbering for this class's own listener registration. colorDependencyIndex$ is the one slot
     * just below the base; the constructor sets it.
     */
    private static int dependencyBaseIndex$ = -1;
    private static int colorDependencyIndex$;
    /**
     * First function number of this class. invoke$ treats number - invokeBaseIndex$ == 0 as the
     * hide action that fadeOut hands to its transition.
     */
    private static int invokeBaseIndex$ = -1;
    /**
     * Init maps, one for each kind of object this code configures, built on first use. Each maps
     * the object's variable index to a small number that the configuring switch reads: 1 for the
     * first offset passed to makeInitMap$, 2 for the second, and so on. Any other value goes to
     * the object's own applyDefaults$.
     */
    private static short[] stopInitMap;
    private static short[] gradientInitMap;
    private static short[] fontInitMap;
    /**
     * These two have no getter: the static blocks of the local TextLabel and TextLayoutInfo
     * classes fill them.
     */
    static short[] labelInitMap;
    static short[] layoutInfoInitMap;
    private static short[] moveToInitMap;
    private static short[] lineToInitMap;
    private static short[] arcToInitMap;
    private static short[] fadeInitMap;
    /**
     * Location constants, written only by the reset methods below: NONE -1, ANGLE_AT_END 1,
     * TAB_AT_LEFT 3, TAB_AT_RIGHT 1 and TAB_AT_TOP 2. Until those run, they hold Java's default 0.
     */
    @Static
    @Def
    @Public
    @SourceName("NONE")
    private static int NONE_LOCATION;
    @Static
    @Def
    @Public
    @SourceName("ANGLE_AT_END")
    private static int ANGLE_AT_END_LOCATION;
    @Static
    @Def
    @Public
    @SourceName("TAB_AT_LEFT")
    private static int TAB_AT_LEFT_LOCATION;
    @Static
    @Def
    @Public
    @SourceName("TAB_AT_RIGHT")
    private static int TAB_AT_RIGHT_LOCATION;
    @Static
    @Def
    @Public
    @SourceName("TAB_AT_TOP")
    private static int TAB_AT_TOP_LOCATION;
    /**
     * Holder object whose flags and dispatch methods represent the location constants above.
     */
    public static TabConstants constants;

    static {
        (constants = new TabConstants()).initialize$(false);
        constants.applyDefaults$();
    }

    /**
     * Assigns the absolute indices on the first call and returns baseIndex$ on every call. If
     * Group reports 100 variables, baseIndex$ becomes 130, selected 100 and infoHeight 129, while
     * 101 and 104 stay unnamed for path and textNode.
     */
    public static int initIndices$() {
        if (baseIndex$ == -1) {
            int count = Group.VCNT$() + 30;
            baseIndex$ = count;
            selectedIndex$ = count - 30;
            fontNormIndex$ = count - 28;
            fontBoldIndex$ = count - 27;
            textIndex$ = count - 25;
            maxOpacityIndex$ = count - 24;
            anglePositionIndex$ = count - 23;
            arcIndex$ = count - 22;
            heightIndex$ = count - 21;
            widthIndex$ = count - 20;
            xIndex$ = count - 19;
            yIndex$ = count - 18;
            tabHeightIndex$ = count - 17;
            tabWidthIndex$ = count - 16;
            tabLocationIndex$ = count - 15;
            tabDisplacementIndex$ = count - 14;
            labelLayoutXIndex$ = count - 13;
            labelLayoutYIndex$ = count - 12;
            labelTextIndex$ = count - 11;
            labelFontIndex$ = count - 10;
            labelWidthIndex$ = count - 9;
            labelHeightIndex$ = count - 8;
            redIndex$ = count - 7;
            greenIndex$ = count - 6;
            blueIndex$ = count - 5;
            colorIndex$ = count - 4;
            fillIndex$ = count - 3;
            infoWidthIndex$ = count - 2;
            infoHeightIndex$ = count - 1;
        }
        return baseIndex$;
    }

    /**
     * The total variable count, Group's plus this class's thirty, which is also baseIndex$.
     */
    @Override
    public final int count$() {
        return initIndices$();
    }

    /**
     * Stores a new selection state. If the value changed, or none was ever stored, it runs both
     * invalidation phases, so labelFont, textFill and any listeners on selectedIndex$ go stale.
     * Returns the stored value.
     */
    public final boolean setSelected(boolean value) {
        // When bit 0x200 is set, the flag word is handed to restrictSet$ before the write; the bit
        // starts clear for selected.
        if ((VFLG$selected & 0x200) != 0) {
            restrictSet$(VFLG$selected);
        }
        boolean oldValue = selected;
        short oldFlags = VFLG$selected;
        // Bits 0x10 and 0x8 are set before the comparison, so the test below has to read the
        // earlier 0x10 from oldFlags.
        VFLG$selected |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            // Phase 97 goes out before the field is written and phase 94 after it;
            // propagateSelected traces the state changes.
            propagateSelected(97);
            selected = value;
            propagateSelected(94);
        }
        // Whatever happened, the state returns to 1, so the next set starts a fresh cycle.
        VFLG$selected = (short) (VFLG$selected & ~7 | 1);
        return selected;
    }

    /**
     * Moves selected's state and passes the phase on. A phase is accepted only when every state
     * bit is also set in it. From state 1, 97 (0x61) is accepted and leaves 6; from 6, 94 (0x5E)
     * is accepted and leaves 5. A second 97 while still at 6 is rejected (6 & 97 is 0), which
     * stops the same cycle from propagating twice.
     */
    private void propagateSelected(int phase) {
        int state = VFLG$selected & 7;
        if ((state & phase) == state) {
            VFLG$selected = (short) (VFLG$selected & ~7 | phase >> 4);
            // Clearing 0x22 turns 97 into 65 and 94 into 92; these are the phases every downstream
            // variable receives.
            int nextPhase = phase & ~0x22;
            // Registered listeners are told first, then the two derived values that read selected.
            notifyDependents$(selectedIndex$, nextPhase);
            propagateLabelFont(nextPhase);
            propagateTextFill(nextPhase);
        }
    }

    /**
     * Same state machine as propagateSelected; here only labelFont reads fontNorm.
     */
    private void propagateFontNorm(int phase) {
        int state = VFLG$fontNorm & 7;
        if ((state & phase) == state) {
            VFLG$fontNorm = (short) (VFLG$fontNorm & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(fontNormIndex$, nextPhase);
            propagateLabelFont(nextPhase);
        }
    }

    /**
     * Same state machine; only labelFont reads fontBold.
     */
    private void propagateFontBold(int phase) {
        int state = VFLG$fontBold & 7;
        if ((state & phase) == state) {
            VFLG$fontBold = (short) (VFLG$fontBold & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(fontBoldIndex$, nextPhase);
            propagateLabelFont(nextPhase);
        }
    }

    /**
     * Stores the bubble's text and invalidates labelText, so the label picks up the new string on
     * its next read. The comparison uses Checks.equals rather than reference identity.
     */
    public final String setText(String value) {
        if ((VFLG$text & 0x200) != 0) {
            restrictSet$(VFLG$text);
        }
        String oldValue = text;
        short oldFlags = VFLG$text;
        VFLG$text |= 0x18;
        if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
            propagateText(97);
            text = value;
            propagateText(94);
        }
        VFLG$text = (short) (VFLG$text & ~7 | 1);
        return text;
    }

    /**
     * Passes text's invalidation on to labelText.
     */
    private void propagateText(int phase) {
        int state = VFLG$text & 7;
        if ((state & phase) == state) {
            VFLG$text = (short) (VFLG$text & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(textIndex$, nextPhase);
            propagateLabelText(nextPhase);
        }
    }

    /**
     * Stores the fade-in target. No derived value or shape depends on it, so only listeners on
     * maxOpacityIndex$ are told.
     */
    public final float setMaxOpacity(float value) {
        if ((VFLG$maxOpacity & 0x200) != 0) {
            restrictSet$(VFLG$maxOpacity);
        }
        float oldValue = maxOpacity;
        short oldFlags = VFLG$maxOpacity;
        VFLG$maxOpacity |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateMaxOpacity(97);
            maxOpacity = value;
            propagateMaxOpacity(94);
        }
        VFLG$maxOpacity = (short) (VFLG$maxOpacity & ~7 | 1);
        return maxOpacity;
    }

    /**
     * Has no derived values to pass the phase to.
     */
    private void propagateMaxOpacity(int phase) {
        int state = VFLG$maxOpacity & 7;
        if ((state & phase) == state) {
            VFLG$maxOpacity = (short) (VFLG$maxOpacity & ~7 | phase >> 4);
            notifyDependents$(maxOpacityIndex$, phase & ~0x22);
        }
    }

    /**
     * Stores the tip placement and redraws the outline. rebuildPath runs only when the value
     * changed or was never stored, so setting the same value again leaves the path untouched.
     */
    public final float setAnglePosition(float value) {
        if ((VFLG$anglePosition & 0x200) != 0) {
            restrictSet$(VFLG$anglePosition);
        }
        float oldValue = anglePosition;
        short oldFlags = VFLG$anglePosition;
        VFLG$anglePosition |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateAnglePosition(97);
            anglePosition = value;
            propagateAnglePosition(94);
            rebuildPath();
        }
        VFLG$anglePosition = (short) (VFLG$anglePosition & ~7 | 1);
        return anglePosition;
    }

    /**
     * Only outside listeners depend on anglePosition; the setter does the redraw, not this method.
     */
    private void propagateAnglePosition(int phase) {
        int state = VFLG$anglePosition & 7;
        if ((state & phase) == state) {
            VFLG$anglePosition = (short) (VFLG$anglePosition & ~7 | phase >> 4);
            notifyDependents$(anglePositionIndex$, phase & ~0x22);
        }
    }

    /**
     * Stores the corner diameter and redraws the outline. With arc 10, each corner gets radius 5
     * and every straight edge is 5 shorter at both ends.
     */
    public final float setArc(float value) {
        if ((VFLG$arc & 0x200) != 0) {
            restrictSet$(VFLG$arc);
        }
        float oldValue = arc;
        short oldFlags = VFLG$arc;
        VFLG$arc |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateArc(97);
            arc = value;
            propagateArc(94);
            rebuildPath();
        }
        VFLG$arc = (short) (VFLG$arc & ~7 | 1);
        return arc;
    }

    private void propagateArc(int phase) {
        int state = VFLG$arc & 7;
        if ((state & phase) == state) {
            VFLG$arc = (short) (VFLG$arc & ~7 | phase >> 4);
            notifyDependents$(arcIndex$, phase & ~0x22);
        }
    }

    /**
     * Runs when arc takes its default. applyDefaults$ case -22 marks arc as stored without writing
     * it, so it stays 0 and the outline gets no corner arcs.
     */
    private void onArcDefault() {
        rebuildPath();
    }

    /**
     * Stores the box height, invalidates labelHeight and infoHeight, and redraws the outline.
     */
    public final float setHeight(float value) {
        if ((VFLG$height & 0x200) != 0) {
            restrictSet$(VFLG$height);
        }
        float oldValue = height;
        short oldFlags = VFLG$height;
        VFLG$height |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateHeight(97);
            height = value;
            propagateHeight(94);
            rebuildPath();
        }
        VFLG$height = (short) (VFLG$height & ~7 | 1);
        return height;
    }

    /**
     * Height feeds two derived values: the label's own height and its layout-info height.
     */
    private void propagateHeight(int phase) {
        int state = VFLG$height & 7;
        if ((state & phase) == state) {
            VFLG$height = (short) (VFLG$height & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(heightIndex$, nextPhase);
            propagateLabelHeight(nextPhase);
            propagateInfoHeight(nextPhase);
        }
    }

    /**
     * Stores the box width, invalidates labelWidth and infoWidth, and redraws the outline.
     */
    public final float setWidth(float value) {
        if ((VFLG$width & 0x200) != 0) {
            restrictSet$(VFLG$width);
        }
        float oldValue = width;
        short oldFlags = VFLG$width;
        VFLG$width |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateWidth(97);
            width = value;
            propagateWidth(94);
            rebuildPath();
        }
        VFLG$width = (short) (VFLG$width & ~7 | 1);
        return width;
    }

    /**
     * Width feeds the label's width and its layout-info width.
     */
    private void propagateWidth(int phase) {
        int state = VFLG$width & 7;
        if ((state & phase) == state) {
            VFLG$width = (short) (VFLG$width & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(widthIndex$, nextPhase);
            propagateLabelWidth(nextPhase);
            propagateInfoWidth(nextPhase);
        }
    }

    /**
     * Stores the left edge, invalidates labelLayoutX and redraws. rebuildPath adds x to every
     * element, so the whole outline moves with it.
     */
    public final float setX(float value) {
        if ((VFLG$x & 0x200) != 0) {
            restrictSet$(VFLG$x);
        }
        float oldValue = x;
        short oldFlags = VFLG$x;
        VFLG$x |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateX(97);
            x = value;
            propagateX(94);
            rebuildPath();
        }
        VFLG$x = (short) (VFLG$x & ~7 | 1);
        return x;
    }

    /**
     * Only labelLayoutX reads x.
     */
    private void propagateX(int phase) {
        int state = VFLG$x & 7;
        if ((state & phase) == state) {
            VFLG$x = (short) (VFLG$x & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(xIndex$, nextPhase);
            propagateLabelLayoutX(nextPhase);
        }
    }

    /**
     * Draws the outline for the default x, which stays 0 because applyDefaults$ case -19 only
     * marks it as stored.
     */
    private void onXDefault() {
        rebuildPath();
    }

    /**
     * Stores the top edge, invalidates labelLayoutY and redraws. Because the gradient uses fixed
     * coordinates, a different y also changes which part of the gradient fills the box.
     */
    public final float setY(float value) {
        if ((VFLG$y & 0x200) != 0) {
            restrictSet$(VFLG$y);
        }
        float oldValue = y;
        short oldFlags = VFLG$y;
        VFLG$y |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateY(97);
            y = value;
            propagateY(94);
            rebuildPath();
        }
        VFLG$y = (short) (VFLG$y & ~7 | 1);
        return y;
    }

    /**
     * Only labelLayoutY reads y.
     */
    private void propagateY(int phase) {
        int state = VFLG$y & 7;
        if ((state & phase) == state) {
            VFLG$y = (short) (VFLG$y & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(yIndex$, nextPhase);
            propagateLabelLayoutY(nextPhase);
        }
    }

    /**
     * Does for y what onXDefault does for x.
     */
    private void onYDefault() {
        rebuildPath();
    }

    /**
     * Stores how far the tip sticks out and redraws. With tabHeight 10, height 50, y 0 and the tab
     * on the lower edge, the tip lands at y 60 (25 + 10 before the move, plus 25 from the
     * translation).
     */
    public final float setTabHeight(float value) {
        if ((VFLG$tabHeight & 0x200) != 0) {
            restrictSet$(VFLG$tabHeight);
        }
        float oldValue = tabHeight;
        short oldFlags = VFLG$tabHeight;
        VFLG$tabHeight |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateTabHeight(97);
            tabHeight = value;
            propagateTabHeight(94);
            rebuildPath();
        }
        VFLG$tabHeight = (short) (VFLG$tabHeight & ~7 | 1);
        return tabHeight;
    }

    /**
     * No derived value reads tabHeight; the setter does the redraw.
     */
    private void propagateTabHeight(int phase) {
        int state = VFLG$tabHeight & 7;
        if ((state & phase) == state) {
            VFLG$tabHeight = (short) (VFLG$tabHeight & ~7 | phase >> 4);
            notifyDependents$(tabHeightIndex$, phase & ~0x22);
        }
    }

    /**
     * Stores the length of the tab base and redraws. tabWidth is also part of tabEndPos, so a
     * wider tab shifts where the base ends.
     */
    public final float setTabWidth(float value) {
        if ((VFLG$tabWidth & 0x200) != 0) {
            restrictSet$(VFLG$tabWidth);
        }
        float oldValue = tabWidth;
        short oldFlags = VFLG$tabWidth;
        VFLG$tabWidth |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateTabWidth(97);
            tabWidth = value;
            propagateTabWidth(94);
            rebuildPath();
        }
        VFLG$tabWidth = (short) (VFLG$tabWidth & ~7 | 1);
        return tabWidth;
    }

    /**
     * As with tabHeight, only outside listeners are told.
     */
    private void propagateTabWidth(int phase) {
        int state = VFLG$tabWidth & 7;
        if ((state & phase) == state) {
            VFLG$tabWidth = (short) (VFLG$tabWidth & ~7 | phase >> 4);
            notifyDependents$(tabWidthIndex$, phase & ~0x22);
        }
    }

    /**
     * Stores the tab side and redraws; rebuildPath chooses the rotation and the along/across
     * halves from it.
     */
    public final float setTabLocation(float value) {
        if ((VFLG$tabLocation & 0x200) != 0) {
            restrictSet$(VFLG$tabLocation);
        }
        float oldValue = tabLocation;
        short oldFlags = VFLG$tabLocation;
        VFLG$tabLocation |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateTabLocation(97);
            tabLocation = value;
            propagateTabLocation(94);
            rebuildPath();
        }
        VFLG$tabLocation = (short) (VFLG$tabLocation & ~7 | 1);
        return tabLocation;
    }

    private void propagateTabLocation(int phase) {
        int state = VFLG$tabLocation & 7;
        if ((state & phase) == state) {
            VFLG$tabLocation = (short) (VFLG$tabLocation & ~7 | phase >> 4);
            notifyDependents$(tabLocationIndex$, phase & ~0x22);
        }
    }

    /**
     * Stores the slide factor along the edge and redraws.
     */
    public final float setTabDisplacement(float value) {
        if ((VFLG$tabDisplacement & 0x200) != 0) {
            restrictSet$(VFLG$tabDisplacement);
        }
        float oldValue = tabDisplacement;
        short oldFlags = VFLG$tabDisplacement;
        VFLG$tabDisplacement |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            propagateTabDisplacement(97);
            tabDisplacement = value;
            propagateTabDisplacement(94);
            rebuildPath();
        }
        VFLG$tabDisplacement = (short) (VFLG$tabDisplacement & ~7 | 1);
        return tabDisplacement;
    }

    private void propagateTabDisplacement(int phase) {
        int state = VFLG$tabDisplacement & 7;
        if ((state & phase) == state) {
            VFLG$tabDisplacement = (short) (VFLG$tabDisplacement & ~7 | phase >> 4);
            notifyDependents$(tabDisplacementIndex$, phase & ~0x22);
        }
    }

    /**
     * Lazy copy of x for the label. When the state is 1 it returns the cache; it recomputes when
     * bit 0x100 is set and the state includes bit 4, as states 5 and 6 do. After setX, the state
     * goes from 1 to 4 (phase 65) and then to 5 (phase 92), so the next call re-reads x and sets
     * the state back to 1.
     */
    public final float getLabelLayoutX() {
        // A read that arrives while a recompute is in progress, after the getter has cleared 0x18,
        // lands here. It sets 0x400 and returns the old cached value instead of recursing.
        if ((VFLG$labelLayoutX & 0x18) == 0) {
            VFLG$labelLayoutX |= 0x400;
        } else if ((VFLG$labelLayoutX & 0x104) == 260) {
            short oldFlags = VFLG$labelLayoutX;
            // Clearing 0x18 is what sends any nested read into the branch above.
            VFLG$labelLayoutX &= ~0x18;
            float value = x;
            VFLG$labelLayoutX |= 0x200;
            // A state of 4 or 6 here means an invalidation reached this value during the
            // computation. The new value is returned without being cached, and the old flags are
            // restored so the next read recomputes again.
            if ((VFLG$labelLayoutX & 5) == 4) {
                VFLG$labelLayoutX = oldFlags;
                return value;
            }
            // 0x19 marks the cache as stored and current: state 1 plus bits 0x8 and 0x10.
            VFLG$labelLayoutX = (short) (VFLG$labelLayoutX & ~7 | 0x19);
            labelLayoutX = value;
        }
        return labelLayoutX;
    }

    /**
     * Marks labelLayoutX stale. In phase 92 (bit 8 set) it returns early while x is itself still
     * mid-invalidation, meaning x's state masked with 5 is 4; phase 65 has no bit 8 and skips that
     * check.
     */
    private void propagateLabelLayoutX(int phase) {
        int state = VFLG$labelLayoutX & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$x & 5) == 4) {
                return;
            }
            VFLG$labelLayoutX = (short) (VFLG$labelLayoutX & ~7 | phase >> 4);
            notifyDependents$(labelLayoutXIndex$, phase & ~0x22);
        }
    }

    /**
     * Lazy copy of y for the label, with the same cache rules as getLabelLayoutX.
     */
    public final float getLabelLayoutY() {
        if ((VFLG$labelLayoutY & 0x18) == 0) {
            VFLG$labelLayoutY |= 0x400;
        } else if ((VFLG$labelLayoutY & 0x104) == 260) {
            short oldFlags = VFLG$labelLayoutY;
            VFLG$labelLayoutY &= ~0x18;
            float value = y;
            VFLG$labelLayoutY |= 0x200;
            if ((VFLG$labelLayoutY & 5) == 4) {
                VFLG$labelLayoutY = oldFlags;
                return value;
            }
            VFLG$labelLayoutY = (short) (VFLG$labelLayoutY & ~7 | 0x19);
            labelLayoutY = value;
        }
        return labelLayoutY;
    }

    /**
     * Checks y's state the same way propagateLabelLayoutX checks x's.
     */
    private void propagateLabelLayoutY(int phase) {
        int state = VFLG$labelLayoutY & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$y & 5) == 4) {
                return;
            }
            VFLG$labelLayoutY = (short) (VFLG$labelLayoutY & ~7 | phase >> 4);
            notifyDependents$(labelLayoutYIndex$, phase & ~0x22);
        }
    }

    /**
     * Lazy copy of text for the label, with the same cache rules; the string is taken by
     * reference.
     */
    public final String getLabelText() {
        if ((VFLG$labelText & 0x18) == 0) {
            VFLG$labelText |= 0x400;
        } else if ((VFLG$labelText & 0x104) == 260) {
            short oldFlags = VFLG$labelText;
            VFLG$labelText &= ~0x18;
            String value = text;
            VFLG$labelText |= 0x200;
            if ((VFLG$labelText & 5) == 4) {
                VFLG$labelText = oldFlags;
                return value;
            }
            VFLG$labelText = (short) (VFLG$labelText & ~7 | 0x19);
            labelText = value;
        }
        return labelText;
    }

    /**
     * Marks labelText stale after text changes, holding back in phase 92 while text is
     * mid-invalidation.
     */
    private void propagateLabelText(int phase) {
        int state = VFLG$labelText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$text & 5) == 4) {
                return;
            }
            VFLG$labelText = (short) (VFLG$labelText & ~7 | phase >> 4);
            notifyDependents$(labelTextIndex$, phase & ~0x22);
        }
    }

    /**
     * Chooses the label's font from selected: fontBold when true, fontNorm when false. The result
     * stays cached until selected, fontBold or fontNorm is invalidated.
     */
    public final Font getLabelFont() {
        if ((VFLG$labelFont & 0x18) == 0) {
            VFLG$labelFont |= 0x400;
        } else if ((VFLG$labelFont & 0x104) == 260) {
            short oldFlags = VFLG$labelFont;
            VFLG$labelFont &= ~0x18;
            Font value;
            if (selected) {
                value = fontBold;
            } else {
                value = fontNorm;
            }
            VFLG$labelFont |= 0x200;
            if ((VFLG$labelFont & 5) == 4) {
                VFLG$labelFont = oldFlags;
                return value;
            }
            VFLG$labelFont = (short) (VFLG$labelFont & ~7 | 0x19);
            labelFont = value;
        }
        return labelFont;
    }

    /**
     * labelFont has three sources, so phase 92 is held back while any of selected, fontBold or
     * fontNorm is still mid-invalidation. The source that finishes last carries the phase through.
     */
    private void propagateLabelFont(int phase) {
        int state = VFLG$labelFont & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$selected & 5) == 4 || (VFLG$fontBold & 5) == 4 || (VFLG$fontNorm & 5) == 4)) {
                return;
            }
            VFLG$labelFont = (short) (VFLG$labelFont & ~7 | phase >> 4);
            notifyDependents$(labelFontIndex$, phase & ~0x22);
        }
    }

    /**
     * Lazy copy of width, read by TextLabel.get$width.
     */
    public final float getLabelWidth() {
        if ((VFLG$labelWidth & 0x18) == 0) {
            VFLG$labelWidth |= 0x400;
        } else if ((VFLG$labelWidth & 0x104) == 260) {
            short oldFlags = VFLG$labelWidth;
            VFLG$labelWidth &= ~0x18;
            float value = width;
            VFLG$labelWidth |= 0x200;
            if ((VFLG$labelWidth & 5) == 4) {
                VFLG$labelWidth = oldFlags;
                return value;
            }
            VFLG$labelWidth = (short) (VFLG$labelWidth & ~7 | 0x19);
            labelWidth = value;
        }
        return labelWidth;
    }

    /**
     * Holds back in phase 92 while width is mid-invalidation.
     */
    private void propagateLabelWidth(int phase) {
        int state = VFLG$labelWidth & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            VFLG$labelWidth = (short) (VFLG$labelWidth & ~7 | phase >> 4);
            notifyDependents$(labelWidthIndex$, phase & ~0x22);
        }
    }

    /**
     * Lazy copy of height, read by TextLabel.get$height.
     */
    public final float getLabelHeight() {
        if ((VFLG$labelHeight & 0x18) == 0) {
            VFLG$labelHeight |= 0x400;
        } else if ((VFLG$labelHeight & 0x104) == 260) {
            short oldFlags = VFLG$labelHeight;
            VFLG$labelHeight &= ~0x18;
            float value = height;
            VFLG$labelHeight |= 0x200;
            if ((VFLG$labelHeight & 5) == 4) {
                VFLG$labelHeight = oldFlags;
                return value;
            }
            VFLG$labelHeight = (short) (VFLG$labelHeight & ~7 | 0x19);
            labelHeight = value;
        }
        return labelHeight;
    }

    /**
     * Holds back in phase 92 while height is mid-invalidation.
     */
    private void propagateLabelHeight(int phase) {
        int state = VFLG$labelHeight & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$height & 5) == 4) {
                return;
            }
            VFLG$labelHeight = (short) (VFLG$labelHeight & ~7 | phase >> 4);
            notifyDependents$(labelHeightIndex$, phase & ~0x22);
        }
    }

    /**
     * Red component of the unselected label colour. The computed value is the constant 50, and the
     * cache keeps it after the first read.
     */
    private int getRed() {
        if ((VFLG$red & 0x18) == 0) {
            VFLG$red |= 0x400;
        } else if ((VFLG$red & 0x104) == 260) {
            short oldFlags = VFLG$red;
            VFLG$red &= ~0x18;
            VFLG$red |= 0x200;
            if ((VFLG$red & 5) == 4) {
                VFLG$red = oldFlags;
                // A read made during an invalidation gets 50 without it being cached.
                return 50;
            }
            VFLG$red = (short) (VFLG$red & ~7 | 0x19);
            red = 50;
        }
        return red;
    }

    /**
     * Green component, computed like getRed; also 50.
     */
    private int getGreen() {
        if ((VFLG$green & 0x18) == 0) {
            VFLG$green |= 0x400;
        } else if ((VFLG$green & 0x104) == 260) {
            short oldFlags = VFLG$green;
            VFLG$green &= ~0x18;
            VFLG$green |= 0x200;
            if ((VFLG$green & 5) == 4) {
                VFLG$green = oldFlags;
                return 50;
            }
            VFLG$green = (short) (VFLG$green & ~7 | 0x19);
            green = 50;
        }
        return green;
    }

    /**
     * Blue component, computed like getRed; also 50.
     */
    private int getBlue() {
        if ((VFLG$blue & 0x18) == 0) {
            VFLG$blue |= 0x400;
        } else if ((VFLG$blue & 0x104) == 260) {
            short oldFlags = VFLG$blue;
            VFLG$blue &= ~0x18;
            VFLG$blue |= 0x200;
            if ((VFLG$blue & 5) == 4) {
                VFLG$blue = oldFlags;
                return 50;
            }
            VFLG$blue = (short) (VFLG$blue & ~7 | 0x19);
            blue = 50;
        }
        return blue;
    }

    /**
     * Builds the grey for the unselected label from the three components. It reuses the cached
     * Color when no component changed and a value was stored before, so a recompute that changes
     * nothing allocates no new Color; otherwise it builds Color.rgb(50, 50, 50).
     */
    private Color getColor() {
        if ((VFLG$color & 0x18) == 0) {
            VFLG$color |= 0x400;
        } else if ((VFLG$color & 0x104) == 260) {
            short oldFlags = VFLG$color;
            VFLG$color &= ~0x18;
            Color value;
            try {
                // Each field is read before its getter runs, because the getter may refresh the
                // field; comparing the two shows whether that component changed.
                int oldRed = red;
                int newRed = getRed();
                int oldGreen = green;
                int newGreen = getGreen();
                int oldBlue = blue;
                int newBlue = getBlue();
                // reuse the cached colour while the components are unchanged
                value = oldRed == newRed && oldGreen == newGreen && oldBlue == newBlue && (oldFlags & 0x10) != 0
                        ? color : Color.rgb(newRed, newGreen, newBlue);
            } catch (RuntimeException e) {
                // If a component getter fails, the exception goes to ErrorHandler.bindException
                // and the colour becomes null instead of the exception propagating.
                ErrorHandler.bindException(e);
                value = null;
            }
            VFLG$color |= 0x200;
            if ((VFLG$color & 5) == 4) {
                VFLG$color = oldFlags;
                return value;
            }
            VFLG$color = (short) (VFLG$color & ~7 | 0x19);
            color = value;
        }
        return color;
    }

    /**
     * Marks color stale when a component changes. In phase 92 it holds back while red, green or
     * blue is mid-invalidation, then passes the phase on to textFill.
     */
    private void propagateColor(int phase) {
        int state = VFLG$color & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$red & 5) == 4 || (VFLG$green & 5) == 4 || (VFLG$blue & 5) == 4)) {
                return;
            }
            VFLG$color = (short) (VFLG$color & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(colorIndex$, nextPhase);
            propagateTextFill(nextPhase);
        }
    }

    /**
     * The label's fill: Color's BLACK when selected, otherwise getColor. It stays cached until
     * selected, color or Color's BLACK variable is invalidated.
     */
    public final Paint getTextFill() {
        if ((VFLG$textFill & 0x18) == 0) {
            VFLG$textFill |= 0x400;
        } else if ((VFLG$textFill & 0x104) == 260) {
            short oldFlags = VFLG$textFill;
            VFLG$textFill &= ~0x18;
            Color value;
            if (selected) {
                value = Color.get$BLACK();
            } else {
                value = getColor();
            }
            VFLG$textFill |= 0x200;
            if ((VFLG$textFill & 5) == 4) {
                VFLG$textFill = oldFlags;
                return value;
            }
            VFLG$textFill = (short) (VFLG$textFill & ~7 | 0x19);
            textFill = value;
        }
        return textFill;
    }

    /**
     * Marks textFill stale when selected, color or BLACK changes. Its listeners are reached
     * through fillIndex$, which is the index TextLabel registers under.
     */
    private void propagateTextFill(int phase) {
        int state = VFLG$textFill & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$selected & 5) == 4 || (VFLG$color & 5) == 4)) {
                return;
            }
            VFLG$textFill = (short) (VFLG$textFill & ~7 | phase >> 4);
            notifyDependents$(fillIndex$, phase & ~0x22);
        }
    }

    /**
     * Lazy copy of width for the label's TextLayoutInfo.
     */
    public final float getInfoWidth() {
        if ((VFLG$infoWidth & 0x18) == 0) {
            VFLG$infoWidth |= 0x400;
        } else if ((VFLG$infoWidth & 0x104) == 260) {
            short oldFlags = VFLG$infoWidth;
            VFLG$infoWidth &= ~0x18;
            float value = width;
            VFLG$infoWidth |= 0x200;
            if ((VFLG$infoWidth & 5) == 4) {
                VFLG$infoWidth = oldFlags;
                return value;
            }
            VFLG$infoWidth = (short) (VFLG$infoWidth & ~7 | 0x19);
            infoWidth = value;
        }
        return infoWidth;
    }

    /**
     * Holds back in phase 92 while width is mid-invalidation.
     */
    private void propagateInfoWidth(int phase) {
        int state = VFLG$infoWidth & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            VFLG$infoWidth = (short) (VFLG$infoWidth & ~7 | phase >> 4);
            notifyDependents$(infoWidthIndex$, phase & ~0x22);
        }
    }

    /**
     * Lazy copy of height for the label's TextLayoutInfo.
     */
    public final float getInfoHeight() {
        if ((VFLG$infoHeight & 0x18) == 0) {
            VFLG$infoHeight |= 0x400;
        } else if ((VFLG$infoHeight & 0x104) == 260) {
            short oldFlags = VFLG$infoHeight;
            VFLG$infoHeight &= ~0x18;
            float value = height;
            VFLG$infoHeight |= 0x200;
            if ((VFLG$infoHeight & 5) == 4) {
                VFLG$infoHeight = oldFlags;
                return value;
            }
            VFLG$infoHeight = (short) (VFLG$infoHeight & ~7 | 0x19);
            infoHeight = value;
        }
        return infoHeight;
    }

    /**
     * Holds back in phase 92 while height is mid-invalidation.
     */
    private void propagateInfoHeight(int phase) {
        int state = VFLG$infoHeight & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$height & 5) == 4) {
                return;
            }
            VFLG$infoHeight = (short) (VFLG$infoHeight & ~7 | phase >> 4);
            notifyDependents$(infoHeightIndex$, phase & ~0x22);
        }
    }

    /**
     * Applies the default of one variable. It acts only when varTestBits$ reports that the
     * variable's flags, masked with 56 (0x38), equal 8. Each case builds or sets one variable;
     * offsets without a case, including selected, text, maxOpacity and every derived value, go to
     * Group.
     */
    @Override
    public final void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - baseIndex$) {
                // path: a Path whose only explicitly set variable is a two-stop gradient fill. It
                // is built from the inside out: first the two Stops, then the LinearGradient that
                // holds them, then the Path that uses it.
                case -29:
                    {
                        Path bubblePath = new Path(true);
                        bubblePath.initVars$();
                        LinearGradient gradient = new LinearGradient(true);
                        gradient.initVars$();
                        // Holds the two stops in order, the offset-0 stop first.
                        ObjectArraySequence stops = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        Stop topStop = new Stop(true);
                        topStop.initVars$();
                        // The flags of the variables about to receive explicit values are reset to
                        // just 8 (clear every bit, set 8). The loop then sets 8 on every variable
                        // and routes each one through the init map.
                        topStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        topStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                        int topStopCount = topStop.count$();
                        short[] topStopMap = getStopInitMap();
                        // Visits each Stop variable once. The init map sends offset to case 1 and
                        // color to case 2; every other variable gets the Stop's own default.
                        for (int index = 0; index < topStopCount; index++) {
                            topStop.varChangeBits$(index, 0, 8);
                            switch (topStopMap[index]) {
                                case 1:
                                    {
                                        topStop.set$offset(0.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        topStop.set$color(Color.rgb(245, 240, 170));
                                        break;
                                    }
                                default:
                                    topStop.applyDefaults$(index);
                                    break;
                            }
                        }
                        // complete$ finishes the Stop's initialisation before it is added to the
                        // list.
                        topStop.complete$();
                        stops.add(topStop);
                        Stop bottomStop = new Stop(true);
                        bottomStop.initVars$();
                        bottomStop.varChangeBits$(Stop.VOFF$offset, -1, 8);
                        bottomStop.varChangeBits$(Stop.VOFF$color, -1, 8);
                        int bottomStopCount = bottomStop.count$();
                        short[] bottomStopMap = getStopInitMap();
                        for (int index = 0; index < bottomStopCount; index++) {
                            bottomStop.varChangeBits$(index, 0, 8);
                            switch (bottomStopMap[index]) {
                                case 1:
                                    {
                                        bottomStop.set$offset(1.0F);
                                        break;
                                    }
                                case 2:
                                    {
                                        // Colour at offset 1: each channel is lower than in the
                                        // offset-0 stop.
                                        bottomStop.set$color(Color.rgb(200, 195, 120));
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
                        // stops gets 136 (0x88) rather than 8, which sets one extra bit on the
                        // sequence variable.
                        gradient.varChangeBits$(LinearGradient.VOFF$stops, -1, 136);
                        int gradientCount = gradient.count$();
                        // Built inline on first use, unlike the other maps, which have getter
                        // methods. Cases 1 to 6 of the switch follow the order of this offset
                        // array.
                        short[] gradientMap = gradientInitMap == null
                                ? (gradientInitMap = FXBase.makeInitMap$(LinearGradient.VCNT$(),
                                new int[]{LinearGradient.VOFF$startX, LinearGradient.VOFF$startY,
                                LinearGradient.VOFF$endX, LinearGradient.VOFF$endY, LinearGradient.VOFF$proportional,
                                LinearGradient.VOFF$stops})) : gradientInitMap;
                        for (int index = 0; index < gradientCount; index++) {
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
                                        // With proportional false, the gradient runs over fixed
                                        // local coordinates, from y 0 to y 100. A 50-high box at y
                                        // 0 therefore shows only the top half, and its bottom edge
                                        // gets roughly the midpoint colour (222.5, 217.5, 145).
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
                                        // Sequences.set installs the stop list as the gradient's
                                        // stops variable.
                                        Sequences.set(gradient, LinearGradient.VOFF$stops, (Sequence) stops);
                                        break;
                                    }
                                default:
                                    gradient.applyDefaults$(index);
                                    break;
                            }
                        }
                        gradient.complete$();
                        // Only fill is set explicitly; elements stay empty until rebuildPath runs.
                        bubblePath.varChangeBits$(Shape.VOFF$fill, -1, 8);
                        int pathCount = bubblePath.count$();
                        int fillOffset = Shape.VOFF$fill;
                        for (int index = 0; index < pathCount; index++) {
                            bubblePath.varChangeBits$(index, 0, 8);
                            // The Path has only one explicit variable, so the loop compares the
                            // index directly instead of using an init map.
                            if (index == fillOffset) {
                                bubblePath.set$fill(gradient);
                            } else {
                                bubblePath.applyDefaults$(index);
                            }
                        }
                        bubblePath.complete$();
                        // Assigned directly, with no setter or propagation. rebuildPath checks
                        // path for null, so redraws that happen before this point build elements
                        // that are discarded.
                        path = bubblePath;
                        return;
                    }
                // fontNorm: a 13-point font with embolden set.
                case -28:
                    {
                        Font font = new Font(true);
                        font.initVars$();
                        font.varChangeBits$(Font.VOFF$name, -1, 8);
                        font.varChangeBits$(Font.VOFF$size, -1, 8);
                        font.varChangeBits$(Font.VOFF$embolden, -1, 8);
                        int fontCount = font.count$();
                        short[] fontMap = getFontInitMap();
                        for (int index = 0; index < fontCount; index++) {
                            font.varChangeBits$(index, 0, 8);
                            switch (fontMap[index]) {
                                case 1:
                                    {
                                        font.set$name("Arial");
                                        break;
                                    }
                                case 2:
                                    {
                                        font.set$size(13.0F);
                                        break;
                                    }
                                case 3:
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
                        // Bit 0x200 is set on fontNorm before its first store. The store then
                        // follows the same compare-and-two-phase pattern as the public setters,
                        // which invalidates labelFont.
                        VFLG$fontNorm |= 0x200;
                        Font oldFont = fontNorm;
                        short oldFlags = VFLG$fontNorm;
                        VFLG$fontNorm |= 0x18;
                        // The comparison is by reference, and font is a newly created object, so
                        // this store notifies whenever it runs.
                        if (oldFont != font || (oldFlags & 0x10) == 0) {
                            propagateFontNorm(97);
                            fontNorm = font;
                            propagateFontNorm(94);
                        }
                        VFLG$fontNorm = (short) (VFLG$fontNorm & ~7 | 1);
                        return;
                    }
                // fontBold: built like fontNorm, with a different name.
                case -27:
                    {
                        Font font = new Font(true);
                        font.initVars$();
                        font.varChangeBits$(Font.VOFF$name, -1, 8);
                        font.varChangeBits$(Font.VOFF$size, -1, 8);
                        font.varChangeBits$(Font.VOFF$embolden, -1, 8);
                        int fontCount = font.count$();
                        short[] fontMap = getFontInitMap();
                        for (int index = 0; index < fontCount; index++) {
                            font.varChangeBits$(index, 0, 8);
                            switch (fontMap[index]) {
                                case 1:
                                    {
                                        font.set$name("Arial Bold");
                                        break;
                                    }
                                case 2:
                                    {
                                        font.set$size(13.0F);
                                        break;
                                    }
                                case 3:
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
                        VFLG$fontBold |= 0x200;
                        Font oldFont = fontBold;
                        short oldFlags = VFLG$fontBold;
                        VFLG$fontBold |= 0x18;
                        if (oldFont != font || (oldFlags & 0x10) == 0) {
                            propagateFontBold(97);
                            fontBold = font;
                            propagateFontBold(94);
                        }
                        VFLG$fontBold = (short) (VFLG$fontBold & ~7 | 1);
                        return;
                    }
                case -26:
                    {
                        // textNode: before the label is built, each label-bound derived value
                        // whose flags masked with 0x18 are still exactly 8 gets its defaults
                        // applied first, so the label's first reads find initialised values.
                        if ((VFLG$labelLayoutX & 0x18) == 8) {
                            applyDefaults$(labelLayoutXIndex$);
                        }
                        if ((VFLG$labelLayoutY & 0x18) == 8) {
                            applyDefaults$(labelLayoutYIndex$);
                        }
                        if ((VFLG$labelText & 0x18) == 8) {
                            applyDefaults$(labelTextIndex$);
                        }
                        if ((VFLG$labelFont & 0x18) == 8) {
                            applyDefaults$(labelFontIndex$);
                        }
                        if ((VFLG$labelWidth & 0x18) == 8) {
                            applyDefaults$(labelWidthIndex$);
                        }
                        if ((VFLG$labelHeight & 0x18) == 8) {
                            applyDefaults$(labelHeightIndex$);
                        }
                        if ((VFLG$textFill & 0x18) == 8) {
                            applyDefaults$(fillIndex$);
                        }
                        // Label whose position, text, font, size and fill are bound to this bubble
                        @ScriptPrivate
                        final class TextLabel extends Label implements FXObject {
                            /**
                             * Listener numbers for the seven bound variables, assigned once in the
                             * constructor. update$ turns dependency - dependencyBase$ back into a
                             * variable, so the two places must stay in step.
                             */
                            private static int dependencyBase$ = -1;
                            private static int heightDependency$;
                            private static int layoutYDependency$;
                            private static int textDependency$;
                            private static int widthDependency$;
                            private static int layoutXDependency$;
                            private static int fontDependency$;
                            private static int textFillDependency$;
                            /**
                             * The bubble whose derived values this label reads and listens to.
                             */
                            private TabBubble bubble;

                            static {
                                // Fills TabBubble.labelInitMap when this class is first
                                // initialised, which happens at the first new TextLabel, before
                                // the outer code reads the map.
                                TabBubble.labelInitMap = FXBase.makeInitMap$(VCNT$(),
                                        new int[]{VOFF$layoutInfo, VOFF$hpos, VOFF$vpos, VOFF$textAlignment});
                            }

                            /**
                             * Bound layoutX. When stale, it reads bubble.getLabelLayoutX(), stores
                             * the result in $layoutX and fires onReplace$layoutX only when the
                             * value changed or none was stored before. The cache rules match the
                             * bubble's own getters.
                             */
                            public final float get$layoutX() {
                                if ((VFLG$layoutX & 0x18) == 0) {
                                    VFLG$layoutX |= 0x400;
                                } else if ((VFLG$layoutX & 0x104) == 260) {
                                    short oldFlags = VFLG$layoutX;
                                    VFLG$layoutX &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = bubble.getLabelLayoutX();
                                    } catch (RuntimeException e) {
                                        // A failing read from the bubble is reported through
                                        // ErrorHandler.bindException, and layoutX falls back to 0.
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$layoutX |= 0x200;
                                    if ((VFLG$layoutX & 5) == 4) {
                                        VFLG$layoutX = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = $layoutX;
                                    VFLG$layoutX = (short) (VFLG$layoutX & ~7 | 0x19);
                                    // onReplace$layoutX fires only on a change, or on the first
                                    // store while 0x10 was still clear.
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $layoutX = newValue;
                                        onReplace$layoutX(oldValue, newValue);
                                    }
                                }
                                return $layoutX;
                            }

                            /**
                             * Direct write to layoutX: it calls restrictSet$ unconditionally, then
                             * does the usual compare, two-phase invalidation and onReplace.
                             */
                            @Override
                            public final float set$layoutX(float value) {
                                restrictSet$(VFLG$layoutX);
                                VFLG$layoutX |= 0x200;
                                float oldValue = $layoutX;
                                short oldFlags = VFLG$layoutX;
                                VFLG$layoutX |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$layoutX(97);
                                    $layoutX = value;
                                    invalidate$layoutX(94);
                                    onReplace$layoutX(oldValue, value);
                                }
                                VFLG$layoutX = (short) (VFLG$layoutX & ~7 | 1);
                                return $layoutX;
                            }

                            /**
                             * Bound layoutY, read from bubble.getLabelLayoutY() under the same
                             * rules as get$layoutX.
                             */
                            public final float get$layoutY() {
                                if ((VFLG$layoutY & 0x18) == 0) {
                                    VFLG$layoutY |= 0x400;
                                } else if ((VFLG$layoutY & 0x104) == 260) {
                                    short oldFlags = VFLG$layoutY;
                                    VFLG$layoutY &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = bubble.getLabelLayoutY();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$layoutY |= 0x200;
                                    if ((VFLG$layoutY & 5) == 4) {
                                        VFLG$layoutY = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = $layoutY;
                                    VFLG$layoutY = (short) (VFLG$layoutY & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $layoutY = newValue;
                                        onReplace$layoutY(oldValue, newValue);
                                    }
                                }
                                return $layoutY;
                            }

                            public final float set$layoutY(float value) {
                                restrictSet$(VFLG$layoutY);
                                VFLG$layoutY |= 0x200;
                                float oldValue = $layoutY;
                                short oldFlags = VFLG$layoutY;
                                VFLG$layoutY |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$layoutY(97);
                                    $layoutY = value;
                                    invalidate$layoutY(94);
                                    onReplace$layoutY(oldValue, value);
                                }
                                VFLG$layoutY = (short) (VFLG$layoutY & ~7 | 1);
                                return $layoutY;
                            }

                            /**
                             * Bound text, read from bubble.getLabelText(). The value is kept in
                             * the Label's mixin storage, so it is read and written through
                             * getMixin$text and setMixin$text.
                             */
                            public final String get$text() {
                                if ((VFLG$text & 0x18) == 0) {
                                    VFLG$text |= 0x400;
                                } else if ((VFLG$text & 0x104) == 260) {
                                    short oldFlags = VFLG$text;
                                    VFLG$text &= ~0x18;
                                    String newValue;
                                    try {
                                        newValue = bubble.getLabelText();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        // The fallback after a failed read is the empty string.
                                        newValue = "";
                                    }
                                    VFLG$text |= 0x200;
                                    if ((VFLG$text & 5) == 4) {
                                        VFLG$text = oldFlags;
                                        return newValue;
                                    }
                                    String oldValue = getMixin$text();
                                    VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                                    if (!Checks.equals(oldValue, newValue) || (oldFlags & 0x10) == 0) {
                                        setMixin$text(newValue);
                                        onReplace$text(oldValue, newValue);
                                    }
                                }
                                return getMixin$text();
                            }

                            /**
                             * Direct write to text, compared with Checks.equals.
                             */
                            @Override
                            public final String set$text(String value) {
                                restrictSet$(VFLG$text);
                                VFLG$text |= 0x200;
                                String oldValue = getMixin$text();
                                short oldFlags = VFLG$text;
                                VFLG$text |= 0x18;
                                if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
                                    invalidate$text(97);
                                    setMixin$text(value);
                                    invalidate$text(94);
                                    onReplace$text(oldValue, value);
                                }
                                VFLG$text = (short) (VFLG$text & ~7 | 1);
                                return getMixin$text();
                            }

                            /**
                             * Passes an invalidation to Label only when the phase fits the current
                             * state, so a phase repeated within one cycle is dropped here.
                             */
                            @Override
                            public final void invalidate$text(int phase) {
                                int state = VFLG$text & 7;
                                if ((state & phase) == state) {
                                    super.invalidate$text(phase);
                                }
                            }

                            /**
                             * Bound font, read from bubble.getLabelFont(). Fonts are compared by
                             * reference, and the fallback after a failed read is null.
                             */
                            public final Font get$font() {
                                if ((VFLG$font & 0x18) == 0) {
                                    VFLG$font |= 0x400;
                                } else if ((VFLG$font & 0x104) == 260) {
                                    short oldFlags = VFLG$font;
                                    VFLG$font &= ~0x18;
                                    Font newValue;
                                    try {
                                        newValue = bubble.getLabelFont();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = null;
                                    }
                                    VFLG$font |= 0x200;
                                    if ((VFLG$font & 5) == 4) {
                                        VFLG$font = oldFlags;
                                        return newValue;
                                    }
                                    Font oldValue = getMixin$font();
                                    VFLG$font = (short) (VFLG$font & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        setMixin$font(newValue);
                                        onReplace$font(oldValue, newValue);
                                    }
                                }
                                return getMixin$font();
                            }

                            /**
                             * Direct write to font, following the same pattern as set$text.
                             */
                            @Override
                            public final Font set$font(Font value) {
                                restrictSet$(VFLG$font);
                                VFLG$font |= 0x200;
                                Font oldValue = getMixin$font();
                                short oldFlags = VFLG$font;
                                VFLG$font |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$font(97);
                                    setMixin$font(value);
                                    invalidate$font(94);
                                    onReplace$font(oldValue, value);
                                }
                                VFLG$font = (short) (VFLG$font & ~7 | 1);
                                return getMixin$font();
                            }

                            @Override
                            public final void invalidate$font(int phase) {
                                int state = VFLG$font & 7;
                                if ((state & phase) == state) {
                                    super.invalidate$font(phase);
                                }
                            }

                            /**
                             * Bound width, read from bubble.getLabelWidth() and kept in mixin
                             * storage.
                             */
                            public final float get$width() {
                                if ((VFLG$width & 0x18) == 0) {
                                    VFLG$width |= 0x400;
                                } else if ((VFLG$width & 0x104) == 260) {
                                    short oldFlags = VFLG$width;
                                    VFLG$width &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = bubble.getLabelWidth();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$width |= 0x200;
                                    if ((VFLG$width & 5) == 4) {
                                        VFLG$width = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = getMixin$width();
                                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        setMixin$width(newValue);
                                        onReplace$width(oldValue, newValue);
                                    }
                                }
                                return getMixin$width();
                            }

                            public final float set$width(float value) {
                                restrictSet$(VFLG$width);
                                VFLG$width |= 0x200;
                                float oldValue = getMixin$width();
                                short oldFlags = VFLG$width;
                                VFLG$width |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$width(97);
                                    setMixin$width(value);
                                    invalidate$width(94);
                                    onReplace$width(oldValue, value);
                                }
                                VFLG$width = (short) (VFLG$width & ~7 | 1);
                                return getMixin$width();
                            }

                            /**
                             * Same state filter as invalidate$text, applied to width.
                             */
                            @Override
                            public final void invalidate$width(int phase) {
                                int state = VFLG$width & 7;
                                if ((state & phase) == state) {
                                    super.invalidate$width(phase);
                                }
                            }

                            /**
                             * Bound height, read from bubble.getLabelHeight() into mixin storage.
                             */
                            @Override
                            public final float get$height() {
                                if ((VFLG$height & 0x18) == 0) {
                                    VFLG$height |= 0x400;
                                } else if ((VFLG$height & 0x104) == 260) {
                                    short oldFlags = VFLG$height;
                                    VFLG$height &= ~0x18;
                                    float newValue;
                                    try {
                                        newValue = bubble.getLabelHeight();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = 0.0F;
                                    }
                                    VFLG$height |= 0x200;
                                    if ((VFLG$height & 5) == 4) {
                                        VFLG$height = oldFlags;
                                        return newValue;
                                    }
                                    float oldValue = getMixin$height();
                                    VFLG$height = (short) (VFLG$height & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        setMixin$height(newValue);
                                        onReplace$height(oldValue, newValue);
                                    }
                                }
                                return getMixin$height();
                            }

                            public final float set$height(float value) {
                                restrictSet$(VFLG$height);
                                VFLG$height |= 0x200;
                                float oldValue = getMixin$height();
                                short oldFlags = VFLG$height;
                                VFLG$height |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$height(97);
                                    setMixin$height(value);
                                    invalidate$height(94);
                                    onReplace$height(oldValue, value);
                                }
                                VFLG$height = (short) (VFLG$height & ~7 | 1);
                                return getMixin$height();
                            }

                            /**
                             * Same state filter as invalidate$text, applied to height.
                             */
                            @Override
                            public final void invalidate$height(int phase) {
                                int state = VFLG$height & 7;
                                if ((state & phase) == state) {
                                    super.invalidate$height(phase);
                                }
                            }

                            /**
                             * Bound text fill, read from bubble.getTextFill(): BLACK while
                             * selected, the grey otherwise, and null after a failed read.
                             */
                            public final Paint get$textFill() {
                                if ((VFLG$textFill & 0x18) == 0) {
                                    VFLG$textFill |= 0x400;
                                } else if ((VFLG$textFill & 0x104) == 260) {
                                    short oldFlags = VFLG$textFill;
                                    VFLG$textFill &= ~0x18;
                                    Paint newValue;
                                    try {
                                        newValue = bubble.getTextFill();
                                    } catch (RuntimeException e) {
                                        ErrorHandler.bindException(e);
                                        newValue = null;
                                    }
                                    VFLG$textFill |= 0x200;
                                    if ((VFLG$textFill & 5) == 4) {
                                        VFLG$textFill = oldFlags;
                                        return newValue;
                                    }
                                    Paint oldValue = $textFill;
                                    VFLG$textFill = (short) (VFLG$textFill & ~7 | 0x19);
                                    if (oldValue != newValue || (oldFlags & 0x10) == 0) {
                                        $textFill = newValue;
                                        onReplace$textFill(oldValue, newValue);
                                    }
                                }
                                return $textFill;
                            }

                            @Override
                            public final Paint set$textFill(Paint value) {
                                restrictSet$(VFLG$textFill);
                                VFLG$textFill |= 0x200;
                                Paint oldValue = $textFill;
                                short oldFlags = VFLG$textFill;
                                VFLG$textFill |= 0x18;
                                if (oldValue != value || (oldFlags & 0x10) == 0) {
                                    invalidate$textFill(97);
                                    $textFill = value;
                                    invalidate$textFill(94);
                                    onReplace$textFill(oldValue, value);
                                }
                                VFLG$textFill = (short) (VFLG$textFill & ~7 | 1);
                                return $textFill;
                            }

                            /**
                             * Defaults for the seven bound variables. Each one receives both
                             * invalidation phases, 65 then 92, the same pair a bubble propagate
                             * method sends, and is read at once when bit 0x400 or 0x40 is set.
                             */
                            @Override
                            public final void applyDefaults$(int varNum) {
                                if (varTestBits$(varNum, 56, 8)) {
                                    if (Label.VOFF$textFill == varNum) {
                                        invalidate$textFill(65);
                                        invalidate$textFill(92);
                                        if ((VFLG$textFill & 0x440) != 0) {
                                            get$textFill();
                                        }
                                        return;
                                    }
                                    if (getVOFF$height() == varNum) {
                                        invalidate$height(65);
                                        invalidate$height(92);
                                        if ((VFLG$height & 0x440) != 0) {
                                            get$height();
                                        }
                                        return;
                                    }
                                    if (getVOFF$width() == varNum) {
                                        invalidate$width(65);
                                        invalidate$width(92);
                                        if ((VFLG$width & 0x440) != 0) {
                                            get$width();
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
                                    if (getVOFF$text() == varNum) {
                                        invalidate$text(65);
                                        invalidate$text(92);
                                        if ((VFLG$text & 0x440) != 0) {
                                            get$text();
                                        }
                                        return;
                                    }
                                    if (Node.VOFF$layoutY == varNum) {
                                        invalidate$layoutY(65);
                                        invalidate$layoutY(92);
                                        if ((VFLG$layoutY & 0x440) != 0) {
                                            get$layoutY();
                                        }
                                        return;
                                    }
                                    if (Node.VOFF$layoutX == varNum) {
                                        invalidate$layoutX(65);
                                        invalidate$layoutX(92);
                                        if ((VFLG$layoutX & 0x440) != 0) {
                                            get$layoutX();
                                        }
                                        return;
                                    }
                                    // Variables that aren't bound here get Label's own defaults.
                                    super.applyDefaults$(varNum);
                                }
                            }

                            /**
                             * Registers this label with the bubble for each of the seven derived
                             * values. A notifyDependents$ call on labelLayoutXIndex$, for example,
                             * then arrives in update$ carrying layoutXDependency$.
                             */
                            @Override
                            public final void initVars$() {
                                super.initVars$();
                                FXBase.addDependent$(bubble, TabBubble.labelLayoutXIndex$, this, layoutXDependency$);
                                FXBase.addDependent$(bubble, TabBubble.labelLayoutYIndex$, this, layoutYDependency$);
                                FXBase.addDependent$(bubble, TabBubble.labelTextIndex$, this, textDependency$);
                                FXBase.addDependent$(bubble, TabBubble.labelFontIndex$, this, fontDependency$);
                                FXBase.addDependent$(bubble, TabBubble.labelWidthIndex$, this, widthDependency$);
                                FXBase.addDependent$(bubble, TabBubble.labelHeightIndex$, this, heightDependency$);
                                FXBase.addDependent$(bubble, TabBubble.fillIndex$, this, textFillDependency$);
                            }

                            /**
                             * Sends a notice from the bubble to the matching invalidate method,
                             * using the offsets the constructor assigned: -7 layoutX, -6 layoutY,
                             * -5 text, -4 font, -3 width, -2 height, -1 textFill. The same offsets
                             * from any other source return false.
                             */
                            @Override
                            public final boolean update$(FXObject source, int dependency, int startPos, int endPos,
                                    int newLength, int phase) {
                                switch (dependency - dependencyBase$) {
                                    case -7:
                                        if (source == bubble) {
                                            invalidate$layoutX(phase);
                                            return true;
                                        }
                                        break;
                                    case -6:
                                        if (source == bubble) {
                                            invalidate$layoutY(phase);
                                            return true;
                                        }
                                        break;
                                    case -5:
                                        if (source == bubble) {
                                            invalidate$text(phase);
                                            return true;
                                        }
                                        break;
                                    case -4:
                                        if (source == bubble) {
                                            invalidate$font(phase);
                                            return true;
                                        }
                                        break;
                                    case -3:
                                        if (source == bubble) {
                                            invalidate$width(phase);
                                            return true;
                                        }
                                        break;
                                    case -2:
                                        if (source == bubble) {
                                            invalidate$height(phase);
                                            return true;
                                        }
                                        break;
                                    case -1:
                                        if (source == bubble) {
                                            invalidate$textFill(phase);
                                            return true;
                                        }
                                        break;
                                    default:
                                        // Listener numbers outside these seven go to Label.
                                        return super.update$(source, dependency, startPos, endPos, newLength, phase);
                                }
                                return false;
                            }

                            /**
                             * Numbers the seven listener slots on first construction and prepares
                             * the seven bound variables. Bit 0x40 is kept and bits 0x300 plus
                             * state 1 are set, so each getter recomputes only after an
                             * invalidation leaves a state that includes bit 4.
                             */
                            public TextLabel(TabBubble owner) {
                                super(true);
                                bubble = owner;
                                if (dependencyBase$ == -1) {
                                    // Example: if Label reports 40 listener slots, the base is 47,
                                    // layoutX gets 40 and textFill gets 46.
                                    int count = Label.DCNT$() + 7;
                                    dependencyBase$ = count;
                                    heightDependency$ = count - 2;
                                    layoutYDependency$ = count - 6;
                                    textDependency$ = count - 5;
                                    widthDependency$ = count - 3;
                                    layoutXDependency$ = count - 7;
                                    fontDependency$ = count - 4;
                                    textFillDependency$ = count - 1;
                                }
                                VFLG$layoutX = (short) (VFLG$layoutX & 0x40 | 0x301);
                                VFLG$layoutY = (short) (VFLG$layoutY & 0x40 | 0x301);
                                VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
                                VFLG$font = (short) (VFLG$font & 0x40 | 0x301);
                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                                VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
                                VFLG$textFill = (short) (VFLG$textFill & 0x40 | 0x301);
                            }
                        }
                        // The label is created, initialised, given its explicit variables through
                        // labelInitMap, completed and then stored in textNode.
                        TextLabel textLabel = new TextLabel(this);
                        textLabel.initVars$();
                        // layoutInfo, hpos, vpos and textAlignment are the four variables set
                        // explicitly, and their flags are reset to 8 first.
                        textLabel.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
                        textLabel.varChangeBits$(textLabel.getVOFF$hpos(), -1, 8);
                        textLabel.varChangeBits$(textLabel.getVOFF$vpos(), -1, 8);
                        textLabel.varChangeBits$(textLabel.getVOFF$textAlignment(), -1, 8);
                        int labelCount = textLabel.count$();
                        short[] labelMap = labelInitMap;
                        for (int labelIndex = 0; labelIndex < labelCount; labelIndex++) {
                            textLabel.varChangeBits$(labelIndex, 0, 8);
                            switch (labelMap[labelIndex]) {
                                // layoutInfo: a TextLayoutInfo bound to infoWidth and infoHeight
                                // and centred on both axes.
                                case 1:
                                    {
                                        // infoWidth and infoHeight get their defaults first if
                                        // their flags still read 8, for the same reason as the
                                        // label-bound values above.
                                        if ((VFLG$infoWidth & 0x18) == 8) {
                                            applyDefaults$(infoWidthIndex$);
                                        }
                                        if ((VFLG$infoHeight & 0x18) == 8) {
                                            applyDefaults$(infoHeightIndex$);
                                        }
                                        // Layout info whose width and height are bound to this bubble
                                        @ScriptPrivate
                                        final class TextLayoutInfo extends LayoutInfo implements FXObject {
                                            /**
                                             * Listener numbers for width and height; update$ reads
                                             * them back as offsets -2 and -1.
                                             */
                                            private static int dependencyBase$ = -1;
                                            private static int heightDependency$;
                                            private static int widthDependency$;
                                            private TabBubble bubble;

                                            static {
                                                // Filled when this class is first initialised, which
                                                // happens at the first new TextLayoutInfo, before
                                                // layoutInfoInitMap is read.
                                                TabBubble.layoutInfoInitMap = FXBase.makeInitMap$(VCNT$(),
                                                        new int[]{VOFF$hpos, VOFF$vpos});
                                            }

                                            /**
                                             * Bound width, read from bubble.getInfoWidth() into
                                             * $width; onReplace$width fires only on a change or on
                                             * the first store.
                                             */
                                            public final float get$width() {
                                                if ((VFLG$width & 0x18) == 0) {
                                                    VFLG$width |= 0x400;
                                                } else if ((VFLG$width & 0x104) == 260) {
                                                    short oldFlags = VFLG$width;
                                                    VFLG$width &= ~0x18;
                                                    float newValue;
                                                    try {
                                                        newValue = bubble.getInfoWidth();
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

                                            /**
                                             * Direct write to width: restrictSet$, comparison and
                                             * two-phase invalidation.
                                             */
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
                                             * Bound height, read from bubble.getInfoHeight() under
                                             * the same rules.
                                             */
                                            public final float get$height() {
                                                if ((VFLG$height & 0x18) == 0) {
                                                    VFLG$height |= 0x400;
                                                } else if ((VFLG$height & 0x104) == 260) {
                                                    short oldFlags = VFLG$height;
                                                    VFLG$height &= ~0x18;
                                                    float newValue;
                                                    try {
                                                        newValue = bubble.getInfoHeight();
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
                                             * Defaults for width and height: each receives phases
                                             * 65 and 92 and is read at once when 0x400 or 0x40 is
                                             * set. Every other variable goes to LayoutInfo.
                                             */
                                            @Override
                                            public final void applyDefaults$(int varNum) {
                                                if (varTestBits$(varNum, 56, 8)) {
                                                    if (LayoutInfo.VOFF$height == varNum) {
                                                        invalidate$height(65);
                                                        invalidate$height(92);
                                                        if ((VFLG$height & 0x440) != 0) {
                                                            get$height();
                                                        }
                                                        return;
                                                    }
                                                    if (LayoutInfo.VOFF$width == varNum) {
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
                                             * Registers with the bubble for infoWidth and
                                             * infoHeight.
                                             */
                                            @Override
                                            public final void initVars$() {
                                                super.initVars$();
                                                FXBase.addDependent$(bubble, TabBubble.infoWidthIndex$, this, widthDependency$);
                                                FXBase.addDependent$(bubble, TabBubble.infoHeightIndex$, this, heightDependency$);
                                            }

                                            /**
                                             * Offset -2 from the base is width and -1 is height;
                                             * the notice must come from the owning bubble.
                                             */
                                            @Override
                                            public final boolean update$(FXObject source, int dependency, int startPos,
                                                    int endPos, int newLength, int phase) {
                                                switch (dependency - dependencyBase$) {
                                                    case -2:
                                                        if (source == bubble) {
                                                            invalidate$width(phase);
                                                            return true;
                                                        }
                                                        break;
                                                    case -1:
                                                        if (source == bubble) {
                                                            invalidate$height(phase);
                                                            return true;
                                                        }
                                                        break;
                                                    default:
                                                        return super.update$(source, dependency, startPos, endPos,
                                                                newLength, phase);
                                                }
                                                return false;
                                            }

                                            /**
                                             * Numbers the two listener slots once (LayoutInfo's
                                             * count plus 2) and sets 0x301 on width and height
                                             * while keeping bit 0x40.
                                             */
                                            public TextLayoutInfo(TabBubble owner) {
                                                super(true);
                                                bubble = owner;
                                                if (dependencyBase$ == -1) {
                                                    int count = LayoutInfo.DCNT$() + 2;
                                                    dependencyBase$ = count;
                                                    heightDependency$ = count - 1;
                                                    widthDependency$ = count - 2;
                                                }
                                                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                                                VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
                                            }
                                        }
                                        TextLayoutInfo layoutInfo = new TextLayoutInfo(this);
                                        layoutInfo.initVars$();
                                        // hpos and vpos are the explicit variables; loop cases 1
                                        // and 2 set both to CENTER.
                                        layoutInfo.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
                                        layoutInfo.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
                                        int layoutCount = layoutInfo.count$();
                                        short[] layoutMap = layoutInfoInitMap;
                                        for (int layoutIndex = 0; layoutIndex < layoutCount; layoutIndex++) {
                                            layoutInfo.varChangeBits$(layoutIndex, 0, 8);
                                            switch (layoutMap[layoutIndex]) {
                                                case 1:
                                                    {
                                                        layoutInfo.set$hpos(HPos.CENTER);
                                                        break;
                                                    }
                                                case 2:
                                                    {
                                                        layoutInfo.set$vpos(VPos.CENTER);
                                                        break;
                                                    }
                                                default:
                                                    layoutInfo.applyDefaults$(layoutIndex);
                                                    break;
                                            }
                                        }
                                        layoutInfo.complete$();
                                        // Installs the layout info on the label. The hpos, vpos
                                        // and textAlignment cases below also centre the text at
                                        // the label level.
                                        textLabel.set$layoutInfo(layoutInfo);
                                        break;
                                    }
                                case 2:
                                    {
                                        textLabel.set$hpos(HPos.CENTER);
                                        break;
                                    }
                                case 3:
                                    {
                                        textLabel.set$vpos(VPos.CENTER);
                                        break;
                                    }
                                case 4:
                                    {
                                        textLabel.set$textAlignment(TextAlignment.CENTER);
                                        break;
                                    }
                                default:
                                    textLabel.applyDefaults$(labelIndex);
                                    break;
                            }
                        }
                        // The label is completed before it is assigned, so textNode stays null
                        // until the label is finished; userInit$ then adds it to the content.
                        textLabel.complete$();
                        textNode = textLabel;
                        return;
                    }
                case -23:
                    {
                        // anglePosition default: NONE_LOCATION, which centres the tab tip over its
                        // base.
                        setAnglePosition((float) NONE_LOCATION);
                        return;
                    }
                case -22:
                    {
                        // arc default: marked as stored (0x10 set, 0x8 cleared) but never written,
                        // so it stays 0; the outline is then redrawn.
                        VFLG$arc = (short) (VFLG$arc & ~0x18 | 0x10);
                        onArcDefault();
                        return;
                    }
                case -21:
                    {
                        // The default box is 50 by 50.
                        setHeight(50.0F);
                        return;
                    }
                case -20:
                    {
                        setWidth(50.0F);
                        return;
                    }
                case -19:
                    {
                        // Like arc, the x and y defaults keep 0 and only trigger a redraw.
                        VFLG$x = (short) (VFLG$x & ~0x18 | 0x10);
                        onXDefault();
                        return;
                    }
                case -18:
                    {
                        VFLG$y = (short) (VFLG$y & ~0x18 | 0x10);
                        onYDefault();
                        return;
                    }
                case -17:
                    {
                        // The default tab is 10 deep and 20 wide.
                        setTabHeight(10.0F);
                        return;
                    }
                case -16:
                    {
                        setTabWidth(20.0F);
                        return;
                    }
                case -15:
                    {
                        // Default side 0, which is also what getBottomTabDefault reports; it
                        // matches none of the rotations in rebuildPath.
                        setTabLocation(0.0F);
                        return;
                    }
                case -14:
                    {
                        // The tab is centred along its edge by default.
                        setTabDisplacement(0.5F);
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * Function entry for fadeOut's Function0: number - invokeBaseIndex$ of 0 hides the group, and
     * any other number goes to Group.
     */
    @Override
    public final Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
        switch (number - invokeBaseIndex$) {
            case 0:
                {
                    set$visible(false);
                    return null;
                }
            default:
                return super.invoke$(number, arg1, arg2, args);
        }
    }

    /**
     * Also registers as a listener on the BLACK variable of Color's script object, since
     * getTextFill reads it; those notices arrive in update$ under colorDependencyIndex$.
     */
    @Override
    public final void initVars$() {
        super.initVars$();
        FXBase.addDependent$(Color.$script$javafx$scene$paint$Color$, Color.Color$Script.VOFF$BLACK, this, colorDependencyIndex$);
    }

    /**
     * This class has only one listener slot of its own, at offset -1. A notice there from Color's
     * script object invalidates textFill; the same offset from any other source returns false.
     */
    @Override
    public final boolean update$(FXObject source, int dependency, int startPos, int endPos, int newLength, int phase) {
        switch (dependency - dependencyBaseIndex$) {
            case -1:
                if (source == Color.$script$javafx$scene$paint$Color$) {
                    propagateTextFill(phase);
                    return true;
                }
                return false;
            default:
                return super.update$(source, dependency, startPos, endPos, newLength, phase);
        }
    }

    /**
     * Boxed read of any variable by index. Public and built values return their fields; derived
     * values go through their getters, so a read here can trigger a recompute.
     */
    @Override
    public final Object get$(int varNum) {
        switch (varNum - baseIndex$) {
            case -30:
                return selected;
            case -29:
                return path;
            case -28:
                return fontNorm;
            case -27:
                return fontBold;
            case -26:
                return textNode;
            case -25:
                return text;
            case -24:
                return maxOpacity;
            case -23:
                return anglePosition;
            case -22:
                return arc;
            case -21:
                return height;
            case -20:
                return width;
            case -19:
                return x;
            case -18:
                return y;
            case -17:
                return tabHeight;
            case -16:
                return tabWidth;
            case -15:
                return tabLocation;
            case -14:
                return tabDisplacement;
            case -13:
                return getLabelLayoutX();
            case -12:
                return getLabelLayoutY();
            case -11:
                return getLabelText();
            case -10:
                return getLabelFont();
            case -9:
                return getLabelWidth();
            case -8:
                return getLabelHeight();
            case -7:
                return getRed();
            case -6:
                return getGreen();
            case -5:
                return getBlue();
            case -4:
                return getColor();
            case -3:
                return getTextFill();
            case -2:
                return getInfoWidth();
            case -1:
                return getInfoHeight();
            default:
                return super.get$(varNum);
        }
    }

    /**
     * Boxed write by index. Public properties go through their setters, so they propagate and
     * redraw. path, fontNorm, fontBold and textNode have no case here and fall to Group.
     */
    @Override
    public final void set$(int varNum, Object value) {
        switch (varNum - baseIndex$) {
            case -30:
                {
                    setSelected(Util.objectToBoolean(value));
                    return;
                }
            case -25:
                {
                    setText((String) value);
                    return;
                }
            case -24:
                {
                    setMaxOpacity(Util.objectToFloat(value));
                    return;
                }
            case -23:
                {
                    setAnglePosition(Util.objectToFloat(value));
                    return;
                }
            case -22:
                {
                    setArc(Util.objectToFloat(value));
                    return;
                }
            case -21:
                {
                    setHeight(Util.objectToFloat(value));
                    return;
                }
            case -20:
                {
                    setWidth(Util.objectToFloat(value));
                    return;
                }
            case -19:
                {
                    setX(Util.objectToFloat(value));
                    return;
                }
            case -18:
                {
                    setY(Util.objectToFloat(value));
                    return;
                }
            case -17:
                {
                    setTabHeight(Util.objectToFloat(value));
                    return;
                }
            case -16:
                {
                    setTabWidth(Util.objectToFloat(value));
                    return;
                }
            case -15:
                {
                    setTabLocation(Util.objectToFloat(value));
                    return;
                }
            case -14:
                {
                    setTabDisplacement(Util.objectToFloat(value));
                    return;
                }
            // Derived values are written straight into their caches: no flags change and no
            // listeners are told, so a later getter call can replace the value.
            case -13:
                labelLayoutX = Util.objectToFloat(value);
                return;
            case -12:
                labelLayoutY = Util.objectToFloat(value);
                return;
            case -11:
                labelText = (String) value;
                return;
            case -10:
                labelFont = (Font) value;
                return;
            case -9:
                labelWidth = Util.objectToFloat(value);
                return;
            case -8:
                labelHeight = Util.objectToFloat(value);
                return;
            case -7:
                red = Util.objectToInt(value);
                return;
            case -6:
                green = Util.objectToInt(value);
                return;
            case -5:
                blue = Util.objectToInt(value);
                return;
            case -4:
                color = (Color) value;
                return;
            case -3:
                textFill = (Paint) value;
                return;
            case -2:
                infoWidth = Util.objectToFloat(value);
                return;
            case -1:
                infoHeight = Util.objectToFloat(value);
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    /**
     * Invalidation entry by index; passes the phase to the matching propagate method.
     */
    @Override
    public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - baseIndex$) {
            case -30:
                propagateSelected(phase);
                return;
            case -28:
                propagateFontNorm(phase);
                return;
            case -27:
                propagateFontBold(phase);
                return;
            case -25:
                propagateText(phase);
                return;
            case -24:
                propagateMaxOpacity(phase);
                return;
            case -23:
                propagateAnglePosition(phase);
                return;
            case -22:
                propagateArc(phase);
                return;
            case -21:
                propagateHeight(phase);
                return;
            case -20:
                propagateWidth(phase);
                return;
            case -19:
                propagateX(phase);
                return;
            case -18:
                propagateY(phase);
                return;
            case -17:
                propagateTabHeight(phase);
                return;
            case -16:
                propagateTabWidth(phase);
                return;
            case -15:
                propagateTabLocation(phase);
                return;
            case -14:
                propagateTabDisplacement(phase);
                return;
            case -13:
                propagateLabelLayoutX(phase);
                return;
            case -12:
                propagateLabelLayoutY(phase);
                return;
            case -11:
                propagateLabelText(phase);
                return;
            case -10:
                propagateLabelFont(phase);
                return;
            case -9:
                propagateLabelWidth(phase);
                return;
            case -8:
                propagateLabelHeight(phase);
                return;
            // red, green and blue have no propagate methods of their own, so their state machine
            // is written out here and passes the phase on to color.
            case -7:
                {
                    int state = VFLG$red & 7;
                    if ((state & phase) == state) {
                        VFLG$red = (short) (VFLG$red & ~7 | phase >> 4);
                        int nextPhase = phase & ~0x22;
                        notifyDependents$(redIndex$, nextPhase);
                        propagateColor(nextPhase);
                    }
                    return;
                }
            case -6:
                {
                    int state = VFLG$green & 7;
                    if ((state & phase) == state) {
                        VFLG$green = (short) (VFLG$green & ~7 | phase >> 4);
                        int nextPhase = phase & ~0x22;
                        notifyDependents$(greenIndex$, nextPhase);
                        propagateColor(nextPhase);
                    }
                    return;
                }
            case -5:
                {
                    int state = VFLG$blue & 7;
                    if ((state & phase) == state) {
                        VFLG$blue = (short) (VFLG$blue & ~7 | phase >> 4);
                        int nextPhase = phase & ~0x22;
                        notifyDependents$(blueIndex$, nextPhase);
                        propagateColor(nextPhase);
                    }
                    return;
                }
            case -4:
                propagateColor(phase);
                return;
            case -3:
                propagateTextFill(phase);
                return;
            case -2:
                propagateInfoWidth(phase);
                return;
            case -1:
                propagateInfoHeight(phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    /**
     * Clears and then sets flag bits for one variable by index and returns the new flag word. The
     * init loops call it with, for example, (index, -1, 8) to reset a flag word to just 8.
     */
    @Override
    public final int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - baseIndex$) {
            case -30:
                return VFLG$selected = (short) (VFLG$selected & ~clearBits | setBits);
            case -29:
                return VFLG$path = (short) (VFLG$path & ~clearBits | setBits);
            case -28:
                return VFLG$fontNorm = (short) (VFLG$fontNorm & ~clearBits | setBits);
            case -27:
                return VFLG$fontBold = (short) (VFLG$fontBold & ~clearBits | setBits);
            case -26:
                return VFLG$textNode = (short) (VFLG$textNode & ~clearBits | setBits);
            case -25:
                return VFLG$text = (short) (VFLG$text & ~clearBits | setBits);
            case -24:
                return VFLG$maxOpacity = (short) (VFLG$maxOpacity & ~clearBits | setBits);
            case -23:
                return VFLG$anglePosition = (short) (VFLG$anglePosition & ~clearBits | setBits);
            case -22:
                return VFLG$arc = (short) (VFLG$arc & ~clearBits | setBits);
            case -21:
                return VFLG$height = (short) (VFLG$height & ~clearBits | setBits);
            case -20:
                return VFLG$width = (short) (VFLG$width & ~clearBits | setBits);
            case -19:
                return VFLG$x = (short) (VFLG$x & ~clearBits | setBits);
            case -18:
                return VFLG$y = (short) (VFLG$y & ~clearBits | setBits);
            case -17:
                return VFLG$tabHeight = (short) (VFLG$tabHeight & ~clearBits | setBits);
            case -16:
                return VFLG$tabWidth = (short) (VFLG$tabWidth & ~clearBits | setBits);
            case -15:
                return VFLG$tabLocation = (short) (VFLG$tabLocation & ~clearBits | setBits);
            case -14:
                return VFLG$tabDisplacement = (short) (VFLG$tabDisplacement & ~clearBits | setBits);
            case -13:
                return VFLG$labelLayoutX = (short) (VFLG$labelLayoutX & ~clearBits | setBits);
            case -12:
                return VFLG$labelLayoutY = (short) (VFLG$labelLayoutY & ~clearBits | setBits);
            case -11:
                return VFLG$labelText = (short) (VFLG$labelText & ~clearBits | setBits);
            case -10:
                return VFLG$labelFont = (short) (VFLG$labelFont & ~clearBits | setBits);
            case -9:
                return VFLG$labelWidth = (short) (VFLG$labelWidth & ~clearBits | setBits);
            case -8:
                return VFLG$labelHeight = (short) (VFLG$labelHeight & ~clearBits | setBits);
            case -7:
                return VFLG$red = (short) (VFLG$red & ~clearBits | setBits);
            case -6:
                return VFLG$green = (short) (VFLG$green & ~clearBits | setBits);
            case -5:
                return VFLG$blue = (short) (VFLG$blue & ~clearBits | setBits);
            case -4:
                return VFLG$color = (short) (VFLG$color & ~clearBits | setBits);
            case -3:
                return VFLG$textFill = (short) (VFLG$textFill & ~clearBits | setBits);
            case -2:
                return VFLG$infoWidth = (short) (VFLG$infoWidth & ~clearBits | setBits);
            case -1:
                return VFLG$infoHeight = (short) (VFLG$infoHeight & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Public constructor: sets up the numbering, then hands over to initialize$(true).
     */
    public TabBubble() {
        this(false);
        initialize$(true);
    }

    /**
     * Constructor that takes only the flag argument; on first use it fixes this class's variable,
     * listener and function numbering.
     */
    public TabBubble(boolean dummy) {
        super(dummy);
        initIndices$();
        if (dependencyBaseIndex$ == -1) {
            // The listener base is Group's count plus 1, and the colour listener takes the slot
            // just below it: with Group at 12, the base is 13 and the colour slot 12.
            colorDependencyIndex$ = (dependencyBaseIndex$ = Group.DCNT$() + 1) - 1;
        }
        // Function numbers start at Group's count, so this class's single function is number FCNT$
        // + 0.
        if (invokeBaseIndex$ == -1) {
            invokeBaseIndex$ = Group.FCNT$();
        }
    }

    /**
     * Puts path and then textNode into the group content, draws the outline now that path exists,
     * and starts the group hidden at opacity 0 so fadeIn has something to fade from.
     */
    @Override
    public final void userInit$() {
        super.userInit$();
        // Two children, with path first so the label is drawn over it.
        ObjectArraySequence content = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        content.add(path);
        content.add(textNode);
        Sequences.set(this, Group.VOFF$content, (Sequence) content);
        // Redraws once more so the path reflects every property stored so far.
        rebuildPath();
        set$opacity(0.0F);
        set$visible(false);
    }

    /**
     * Rebuilds the outline: a rounded rectangle with a pointed tab on one side,
     * rotated towards the tab location and moved to x/y.
     */
    @ScriptPrivate
    private void rebuildPath() {
        // Corner radius is half of arc. With arc 0 it is 0, and the straight edges run the full
        // half-size.
        float cornerRadius = arc / 2.0F;
        float halfAlong;
        float halfAcross;
        // The shape is always laid out with the tab on the positive-y edge and rotated afterwards.
        // For a left or right tab that edge ends up vertical, so along and across take height and
        // width; for the default side and top they take width and height.
        if (tabLocation != 0.0F && tabLocation != TAB_AT_TOP_LOCATION) {
            halfAlong = height / 2.0F;
            halfAcross = width / 2.0F;
        } else {
            halfAlong = width / 2.0F;
            halfAcross = height / 2.0F;
        }
        // Distance from the centre to where each straight edge meets its corner.
        float straightAlong = halfAlong - cornerRadius;
        float straightAcross = halfAcross - cornerRadius;
        // End of the tab base along the edge. With the defaults (width 50, arc 0, tabWidth 20,
        // tabDisplacement 0.5), straightAlong is 25 and tabEndPos = 25 - (50 - 20) * 0.5 = 10.
        // Displacement 0 gives -5, so the base runs from -25 to -5; displacement 1 gives 25, so
        // the base runs from 5 to 25.
        float tabEndPos = straightAlong - (straightAlong * 2.0F - tabWidth) * (1.0F - tabDisplacement);
        // Tip position. ANGLE_AT_END puts it over tabEndPos, NONE halfway along the base (10 - 10
        // = 0 with the defaults), and any other value over the base's other end, tabEndPos -
        // tabWidth.
        float tabStartPos = anglePosition == ANGLE_AT_END_LOCATION ? tabEndPos
                : anglePosition == NONE_LOCATION ? tabEndPos - tabWidth / 2.0F : tabEndPos - tabWidth;
        // Capacity for twelve slots: three tab elements, four edges each followed by a corner
        // slot, and a closing line.
        ObjectArraySequence elements = new ObjectArraySequence(12, TypeInfo.getTypeInfo());
        MoveTo start = new MoveTo(true);
        start.initVars$();
        start.varChangeBits$(MoveTo.VOFF$x, -1, 8);
        start.varChangeBits$(MoveTo.VOFF$y, -1, 8);
        int startCount = start.count$();
        // MoveTo's map is built inline on first use; the LineTo and ArcTo maps come from getters.
        short[] startMap = moveToInitMap == null
                ? (moveToInitMap = FXBase.makeInitMap$(MoveTo.VCNT$(), new int[]{MoveTo.VOFF$x, MoveTo.VOFF$y}))
                : moveToInitMap;
        for (int index = 0; index < startCount; index++) {
            start.varChangeBits$(index, 0, 8);
            switch (startMap[index]) {
                case 1:
                    {
                        // The path starts on the positive-y edge at the tab's end point: (10, 25)
                        // with the defaults.
                        start.set$x(tabEndPos);
                        break;
                    }
                case 2:
                    {
                        start.set$y(halfAcross);
                        break;
                    }
                default:
                    start.applyDefaults$(index);
                    break;
            }
        }
        start.complete$();
        elements.add(start);
        // Out to the tab tip, tabHeight beyond the edge: (0, 35) with the defaults.
        LineTo tabPoint = new LineTo(true);
        tabPoint.initVars$();
        tabPoint.varChangeBits$(LineTo.VOFF$x, -1, 8);
        tabPoint.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int tabPointCount = tabPoint.count$();
        short[] tabPointMap = getLineToInitMap();
        for (int index = 0; index < tabPointCount; index++) {
            tabPoint.varChangeBits$(index, 0, 8);
            switch (tabPointMap[index]) {
                case 1:
                    {
                        tabPoint.set$x(tabStartPos);
                        break;
                    }
                case 2:
                    {
                        tabPoint.set$y(halfAcross + tabHeight);
                        break;
                    }
                default:
                    tabPoint.applyDefaults$(index);
                    break;
            }
        }
        tabPoint.complete$();
        elements.add(tabPoint);
        // Back to the edge at the other end of the base: (-10, 25) with the defaults.
        LineTo tabBase = new LineTo(true);
        tabBase.initVars$();
        tabBase.varChangeBits$(LineTo.VOFF$x, -1, 8);
        tabBase.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int tabBaseCount = tabBase.count$();
        short[] tabBaseMap = getLineToInitMap();
        for (int index = 0; index < tabBaseCount; index++) {
            tabBase.varChangeBits$(index, 0, 8);
            switch (tabBaseMap[index]) {
                case 1:
                    {
                        tabBase.set$x(tabEndPos - tabWidth);
                        break;
                    }
                case 2:
                    {
                        tabBase.set$y(halfAcross);
                        break;
                    }
                default:
                    tabBase.applyDefaults$(index);
                    break;
            }
        }
        tabBase.complete$();
        elements.add(tabBase);
        // Along the positive-y edge to where the first corner starts: (-25, 25) with arc 0.
        LineTo lowerEdge = new LineTo(true);
        lowerEdge.initVars$();
        lowerEdge.varChangeBits$(LineTo.VOFF$x, -1, 8);
        lowerEdge.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int lowerEdgeCount = lowerEdge.count$();
        short[] lowerEdgeMap = getLineToInitMap();
        for (int index = 0; index < lowerEdgeCount; index++) {
            lowerEdge.varChangeBits$(index, 0, 8);
            switch (lowerEdgeMap[index]) {
                case 1:
                    {
                        lowerEdge.set$x(-straightAlong);
                        break;
                    }
                case 2:
                    {
                        lowerEdge.set$y(halfAcross);
                        break;
                    }
                default:
                    lowerEdge.applyDefaults$(index);
                    break;
            }
        }
        lowerEdge.complete$();
        elements.add(lowerEdge);
        ArcTo lowerLeftCorner;
        // Corner from that edge round onto the negative-x side. It is built only when arc is
        // positive; all four corners use radius cornerRadius on both axes with sweepFlag true.
        if (arc > 0.0F) {
            ArcTo corner = new ArcTo(true);
            corner.initVars$();
            corner.varChangeBits$(ArcTo.VOFF$x, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$y, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
            int cornerCount = corner.count$();
            short[] cornerMap = getArcToInitMap();
            for (int index = 0; index < cornerCount; index++) {
                corner.varChangeBits$(index, 0, 8);
                switch (cornerMap[index]) {
                    case 1:
                        {
                            corner.set$x(-halfAlong);
                            break;
                        }
                    case 2:
                        {
                            corner.set$y(straightAcross);
                            break;
                        }
                    case 3:
                        {
                            corner.set$radiusX(cornerRadius);
                            break;
                        }
                    case 4:
                        {
                            corner.set$radiusY(cornerRadius);
                            break;
                        }
                    case 5:
                        {
                            corner.set$sweepFlag(true);
                            break;
                        }
                    default:
                        corner.applyDefaults$(index);
                        break;
                }
            }
            corner.complete$();
            lowerLeftCorner = corner;
        } else {
            lowerLeftCorner = null;
        }
        // With arc 0 or less the slot holds null instead of an ArcTo. rotateElements and
        // translateElements pass over it, since null is an instance of no element type.
        elements.add(lowerLeftCorner);
        // Up the negative-x side to the next corner.
        LineTo leftEdge = new LineTo(true);
        leftEdge.initVars$();
        leftEdge.varChangeBits$(LineTo.VOFF$x, -1, 8);
        leftEdge.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int leftEdgeCount = leftEdge.count$();
        short[] leftEdgeMap = getLineToInitMap();
        for (int index = 0; index < leftEdgeCount; index++) {
            leftEdge.varChangeBits$(index, 0, 8);
            switch (leftEdgeMap[index]) {
                case 1:
                    {
                        leftEdge.set$x(-halfAlong);
                        break;
                    }
                case 2:
                    {
                        leftEdge.set$y(-straightAcross);
                        break;
                    }
                default:
                    leftEdge.applyDefaults$(index);
                    break;
            }
        }
        leftEdge.complete$();
        elements.add(leftEdge);
        // Corner from the negative-x side onto the negative-y edge.
        ArcTo upperLeftCorner;
        if (arc > 0.0F) {
            ArcTo corner = new ArcTo(true);
            corner.initVars$();
            corner.varChangeBits$(ArcTo.VOFF$x, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$y, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
            int cornerCount = corner.count$();
            short[] cornerMap = getArcToInitMap();
            for (int index = 0; index < cornerCount; index++) {
                corner.varChangeBits$(index, 0, 8);
                switch (cornerMap[index]) {
                    case 1:
                        {
                            corner.set$x(-straightAlong);
                            break;
                        }
                    case 2:
                        {
                            corner.set$y(-halfAcross);
                            break;
                        }
                    case 3:
                        {
                            corner.set$radiusX(cornerRadius);
                            break;
                        }
                    case 4:
                        {
                            corner.set$radiusY(cornerRadius);
                            break;
                        }
                    case 5:
                        {
                            corner.set$sweepFlag(true);
                            break;
                        }
                    default:
                        corner.applyDefaults$(index);
                        break;
                }
            }
            corner.complete$();
            upperLeftCorner = corner;
        } else {
            upperLeftCorner = null;
        }
        elements.add(upperLeftCorner);
        // Along the negative-y edge to its last straight point, halfAlong - cornerRadius, which
        // equals straightAlong.
        LineTo upperEdge = new LineTo(true);
        upperEdge.initVars$();
        upperEdge.varChangeBits$(LineTo.VOFF$x, -1, 8);
        upperEdge.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int upperEdgeCount = upperEdge.count$();
        short[] upperEdgeMap = getLineToInitMap();
        for (int index = 0; index < upperEdgeCount; index++) {
            upperEdge.varChangeBits$(index, 0, 8);
            switch (upperEdgeMap[index]) {
                case 1:
                    {
                        upperEdge.set$x(halfAlong - cornerRadius);
                        break;
                    }
                case 2:
                    {
                        upperEdge.set$y(-halfAcross);
                        break;
                    }
                default:
                    upperEdge.applyDefaults$(index);
                    break;
            }
        }
        upperEdge.complete$();
        elements.add(upperEdge);
        // Corner from the negative-y edge onto the positive-x side.
        ArcTo upperRightCorner;
        if (arc > 0.0F) {
            ArcTo corner = new ArcTo(true);
            corner.initVars$();
            corner.varChangeBits$(ArcTo.VOFF$x, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$y, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
            int cornerCount = corner.count$();
            short[] cornerMap = getArcToInitMap();
            for (int index = 0; index < cornerCount; index++) {
                corner.varChangeBits$(index, 0, 8);
                switch (cornerMap[index]) {
                    case 1:
                        {
                            corner.set$x(halfAlong);
                            break;
                        }
                    case 2:
                        {
                            corner.set$y(-straightAcross);
                            break;
                        }
                    case 3:
                        {
                            corner.set$radiusX(cornerRadius);
                            break;
                        }
                    case 4:
                        {
                            corner.set$radiusY(cornerRadius);
                            break;
                        }
                    case 5:
                        {
                            corner.set$sweepFlag(true);
                            break;
                        }
                    default:
                        corner.applyDefaults$(index);
                        break;
                }
            }
            corner.complete$();
            upperRightCorner = corner;
        } else {
            upperRightCorner = null;
        }
        elements.add(upperRightCorner);
        // Down the positive-x side.
        LineTo rightEdge = new LineTo(true);
        rightEdge.initVars$();
        rightEdge.varChangeBits$(LineTo.VOFF$x, -1, 8);
        rightEdge.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int rightEdgeCount = rightEdge.count$();
        short[] rightEdgeMap = getLineToInitMap();
        for (int index = 0; index < rightEdgeCount; index++) {
            rightEdge.varChangeBits$(index, 0, 8);
            switch (rightEdgeMap[index]) {
                case 1:
                    {
                        rightEdge.set$x(halfAlong);
                        break;
                    }
                case 2:
                    {
                        rightEdge.set$y(straightAcross);
                        break;
                    }
                default:
                    rightEdge.applyDefaults$(index);
                    break;
            }
        }
        rightEdge.complete$();
        elements.add(rightEdge);
        // Corner from the positive-x side back onto the positive-y edge.
        ArcTo lowerRightCorner;
        if (arc > 0.0F) {
            ArcTo corner = new ArcTo(true);
            corner.initVars$();
            corner.varChangeBits$(ArcTo.VOFF$x, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$y, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusX, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$radiusY, -1, 8);
            corner.varChangeBits$(ArcTo.VOFF$sweepFlag, -1, 8);
            int cornerCount = corner.count$();
            short[] cornerMap = getArcToInitMap();
            for (int index = 0; index < cornerCount; index++) {
                corner.varChangeBits$(index, 0, 8);
                switch (cornerMap[index]) {
                    case 1:
                        {
                            corner.set$x(straightAlong);
                            break;
                        }
                    case 2:
                        {
                            corner.set$y(halfAcross);
                            break;
                        }
                    case 3:
                        {
                            corner.set$radiusX(cornerRadius);
                            break;
                        }
                    case 4:
                        {
                            corner.set$radiusY(cornerRadius);
                            break;
                        }
                    case 5:
                        {
                            corner.set$sweepFlag(true);
                            break;
                        }
                    default:
                        corner.applyDefaults$(index);
                        break;
                }
            }
            corner.complete$();
            lowerRightCorner = corner;
        } else {
            lowerRightCorner = null;
        }
        elements.add(lowerRightCorner);
        // Closes at the starting point, the tab's end on the positive-y edge.
        LineTo closingEdge = new LineTo(true);
        closingEdge.initVars$();
        closingEdge.varChangeBits$(LineTo.VOFF$x, -1, 8);
        closingEdge.varChangeBits$(LineTo.VOFF$y, -1, 8);
        int closingEdgeCount = closingEdge.count$();
        short[] closingEdgeMap = getLineToInitMap();
        for (int index = 0; index < closingEdgeCount; index++) {
            closingEdge.varChangeBits$(index, 0, 8);
            switch (closingEdgeMap[index]) {
                case 1:
                    {
                        closingEdge.set$x(tabEndPos);
                        break;
                    }
                case 2:
                    {
                        closingEdge.set$y(halfAcross);
                        break;
                    }
                default:
                    closingEdge.applyDefaults$(index);
                    break;
            }
        }
        closingEdge.complete$();
        elements.add(closingEdge);
        // The elements are installed only when path exists; otherwise the rotation and translation
        // below run over an empty sequence.
        if (path != null) {
            Sequences.set(path, Path.VOFF$elements, (Sequence) elements);
        }
        // Rotation about the origin, where the shape is centred: 90 degrees for a left tab, 180
        // for top, 270 for right. At 90 degrees the start point (10, 25) becomes (-25, 10), so the
        // positive-y edge turns into the negative-x side.
        if (tabLocation == TAB_AT_LEFT_LOCATION) {
            rotateElements(path != null ? path.get$elements() : (Sequence) TypeInfo.getTypeInfo().emptySequence,
                    (float) javafx.util.Math.toRadians(90.0));
        } else if (tabLocation == TAB_AT_TOP_LOCATION) {
            rotateElements(path != null ? path.get$elements() : (Sequence) TypeInfo.getTypeInfo().emptySequence,
                    (float) javafx.util.Math.toRadians(180.0));
        } else if (tabLocation == TAB_AT_RIGHT_LOCATION) {
            rotateElements(path != null ? path.get$elements() : (Sequence) TypeInfo.getTypeInfo().emptySequence,
                    (float) javafx.util.Math.toRadians(270.0));
        }
        // The translation comes after the rotation, so the shape turns about its own centre. The
        // shape is then moved by half its size so the box's corner sits at (x, y). For an
        // unrotated or top tab the offset is (x + halfAlong, y + halfAcross), so with the defaults
        // (10, 25) moves to (35, 50).
        if (tabLocation != TAB_AT_LEFT_LOCATION && tabLocation != TAB_AT_RIGHT_LOCATION) {
            translateElements(path != null ? path.get$elements() : (Sequence) TypeInfo.getTypeInfo().emptySequence,
                    x + halfAlong, y + halfAcross);
            return;
        }
        // For a left or right tab, along now runs down y, so the two half-sizes swap places in the
        // offset.
        translateElements(path != null ? path.get$elements() : (Sequence) TypeInfo.getTypeInfo().emptySequence,
                x + halfAcross, y + halfAlong);
    }

    /**
     * Shows the group with a 300 ms fade up to maxOpacity, after stopping any running fade. When
     * the group is already visible at or above maxOpacity, nothing more happens.
     */
    @Public
    public final void fadeIn() {
        if (animation != null) {
            if (animation != null) {
                animation.stop();
            }
            animation = null;
        }
        if (get$opacity() < maxOpacity || !get$visible()) {
            // Made visible before the fade starts, so the opacity change can be seen.
            set$visible(true);
            // A FadeTransition on this node with duration, node and toValue set. The map's fourth
            // entry, action, has no case here and takes its default.
            FadeTransition transition = new FadeTransition(true);
            transition.initVars$();
            transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
            transition.varChangeBits$(Transition.VOFF$node, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
            int transitionCount = transition.count$();
            short[] transitionMap = getFadeInitMap();
            for (int index = 0; index < transitionCount; index++) {
                transition.varChangeBits$(index, 0, 8);
                switch (transitionMap[index]) {
                    case 1:
                        {
                            transition.set$duration(Duration.valueOf(300.0));
                            break;
                        }
                    case 2:
                        {
                            transition.set$node(this);
                            break;
                        }
                    case 3:
                        {
                            transition.set$toValue(maxOpacity);
                            break;
                        }
                    default:
                        transition.applyDefaults$(index);
                        break;
                }
            }
            transition.complete$();
            // Kept so that a later fadeIn or fadeOut can stop it.
            animation = transition;
            if (animation != null) {
                animation.play();
            }
        }
    }

    /**
     * Fades the group to opacity 0 over 300 ms after stopping any running fade, then hides it once
     * the fade ends. The fade is skipped only when the group is already invisible at opacity 0 or
     * below.
     */
    @Public
    public final void fadeOut() {
        if (animation != null) {
            if (animation != null) {
                animation.stop();
            }
            animation = null;
        }
        if (get$opacity() > 0.0F || get$visible()) {
            FadeTransition transition = new FadeTransition(true);
            transition.initVars$();
            transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
            transition.varChangeBits$(Transition.VOFF$node, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
            // action is the fourth explicit variable here, so loop case 4 applies.
            transition.varChangeBits$(Transition.VOFF$action, -1, 8);
            int transitionCount = transition.count$();
            short[] transitionMap = getFadeInitMap();
            for (int index = 0; index < transitionCount; index++) {
                transition.varChangeBits$(index, 0, 8);
                switch (transitionMap[index]) {
                    case 1:
                        {
                            transition.set$duration(Duration.valueOf(300.0));
                            break;
                        }
                    case 2:
                        {
                            transition.set$node(this);
                            break;
                        }
                    case 3:
                        {
                            transition.set$toValue(0.0F);
                            break;
                        }
                    case 4:
                        {
                            // hides the bubble once the fade has finished
                            transition.set$action(new Function0(this, invokeBaseIndex$));
                            break;
                        }
                    default:
                        transition.applyDefaults$(index);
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
     * Init map for Stop: offset, then color.
     */
    private static short[] getStopInitMap() {
        if (stopInitMap == null) {
            return stopInitMap = FXBase.makeInitMap$(Stop.VCNT$(), new int[]{Stop.VOFF$offset, Stop.VOFF$color});
        }
        return stopInitMap;
    }

    /**
     * Init map for Font: name, size, embolden.
     */
    private static short[] getFontInitMap() {
        if (fontInitMap == null) {
            return fontInitMap = FXBase.makeInitMap$(Font.VCNT$(),
                    new int[]{Font.VOFF$name, Font.VOFF$size, Font.VOFF$embolden});
        }
        return fontInitMap;
    }

    /**
     * Init map for LineTo, x then y, shared by all seven LineTo elements that rebuildPath creates.
     */
    private static short[] getLineToInitMap() {
        if (lineToInitMap == null) {
            return lineToInitMap = FXBase.makeInitMap$(LineTo.VCNT$(), new int[]{LineTo.VOFF$x, LineTo.VOFF$y});
        }
        return lineToInitMap;
    }

    /**
     * Init map for ArcTo: x, y, radiusX, radiusY and sweepFlag, in the order of the switch cases.
     */
    private static short[] getArcToInitMap() {
        if (arcToInitMap == null) {
            return arcToInitMap = FXBase.makeInitMap$(ArcTo.VCNT$(),
                    new int[]{ArcTo.VOFF$x, ArcTo.VOFF$y, ArcTo.VOFF$radiusX, ArcTo.VOFF$radiusY, ArcTo.VOFF$sweepFlag});
        }
        return arcToInitMap;
    }

    /**
     * Init map for FadeTransition: duration, node, toValue, action; fadeIn uses only the first
     * three.
     */
    private static short[] getFadeInitMap() {
        if (fadeInitMap == null) {
            return fadeInitMap = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                    new int[]{FadeTransition.VOFF$duration, FadeTransition.VOFF$node, FadeTransition.VOFF$toValue,
                    FadeTransition.VOFF$action});
        }
        return fadeInitMap;
    }

    /**
     * Rotates the end point of each MoveTo, LineTo and ArcTo in place by angle radians about the
     * origin, using x' = cos·x - sin·y and y' = sin·x + cos·y. ArcTo radii and flags are left
     * unchanged, and other element types and null slots are skipped.
     */
    @Static
    @ScriptPrivate
    private static void rotateElements(Sequence<? extends PathElement> elements, float angle) {
        elements.incrementSharing();
        // The angle arrives as a float, so the cosine of 90 degrees comes out near -4.4e-8 rather
        // than 0; roundNearInteger removes that drift.
        double cos = javafx.util.Math.cos(angle);
        double sin = javafx.util.Math.sin(angle);
        int size = Sequences.size(elements);
        for (int index = 0; index < size; index++) {
            PathElement element = (PathElement) elements.get(index);
            if (element instanceof MoveTo) {
                MoveTo moveTo = (MoveTo) element;
                // Both new coordinates are computed from the old x and y before either is written,
                // so the new x doesn't feed into the y formula.
                float rotatedX = roundNearInteger((float) (cos * (moveTo != null ? moveTo.get$x() : 0.0) - sin * (moveTo != null ? moveTo.get$y() : 0.0)));
                float rotatedY = roundNearInteger((float) (sin * (moveTo != null ? moveTo.get$x() : 0.0) + cos * (moveTo != null ? moveTo.get$y() : 0.0)));
                if (moveTo != null) {
                    moveTo.set$x(rotatedX);
                }
                if (moveTo != null) {
                    moveTo.set$y(rotatedY);
                }
            } else if (element instanceof LineTo) {
                LineTo lineTo = (LineTo) element;
                float rotatedX = roundNearInteger((float) (cos * (lineTo != null ? lineTo.get$x() : 0.0) - sin * (lineTo != null ? lineTo.get$y() : 0.0)));
                float rotatedY = roundNearInteger((float) (sin * (lineTo != null ? lineTo.get$x() : 0.0) + cos * (lineTo != null ? lineTo.get$y() : 0.0)));
                if (lineTo != null) {
                    lineTo.set$x(rotatedX);
                }
                if (lineTo != null) {
                    lineTo.set$y(rotatedY);
                }
            } else if (element instanceof ArcTo) {
                ArcTo arcTo = (ArcTo) element;
                float rotatedX = roundNearInteger((float) (cos * (arcTo != null ? arcTo.get$x() : 0.0) - sin * (arcTo != null ? arcTo.get$y() : 0.0)));
                float rotatedY = roundNearInteger((float) (sin * (arcTo != null ? arcTo.get$x() : 0.0) + cos * (arcTo != null ? arcTo.get$y() : 0.0)));
                if (arcTo != null) {
                    arcTo.set$x(rotatedX);
                }
                if (arcTo != null) {
                    arcTo.set$y(rotatedY);
                }
            }
        }
    }

    /**
     * Snaps a value to the nearest integer when it lies within 0.001 of it and leaves it unchanged
     * otherwise: 9.999999 becomes 10, while 9.99 stays 9.99.
     */
    @Static
    @ScriptPrivate
    private static float roundNearInteger(float value) {
        int rounded = javafx.util.Math.round(value);
        if (javafx.util.Math.abs(value - rounded) < 0.001F) {
            return rounded;
        }
        return value;
    }

    /**
     * Adds dx and dy to the end point of each MoveTo, LineTo and ArcTo in place; null slots and
     * other element types are skipped.
     */
    @Static
    @ScriptPrivate
    private static void translateElements(Sequence<? extends PathElement> elements, float dx, float dy) {
        elements.incrementSharing();
        int size = Sequences.size(elements);
        for (int index = 0; index < size; index++) {
            PathElement element = (PathElement) elements.get(index);
            if (element instanceof MoveTo) {
                MoveTo moveTo = (MoveTo) element;
                // x is written before y is read, which does no harm because each new coordinate
                // depends only on its own old value.
                float newX = (moveTo != null ? moveTo.get$x() : 0.0F) + dx;
                if (moveTo != null) {
                    moveTo.set$x(newX);
                }
                float newY = (moveTo != null ? moveTo.get$y() : 0.0F) + dy;
                if (moveTo != null) {
                    moveTo.set$y(newY);
                }
            } else if (element instanceof LineTo) {
                LineTo lineTo = (LineTo) element;
                float newX = (lineTo != null ? lineTo.get$x() : 0.0F) + dx;
                if (lineTo != null) {
                    lineTo.set$x(newX);
                }
                float newY = (lineTo != null ? lineTo.get$y() : 0.0F) + dy;
                if (lineTo != null) {
                    lineTo.set$y(newY);
                }
            } else if (element instanceof ArcTo) {
                ArcTo arcTo = (ArcTo) element;
                float newX = (arcTo != null ? arcTo.get$x() : 0.0F) + dx;
                if (arcTo != null) {
                    arcTo.set$x(newX);
                }
                float newY = (arcTo != null ? arcTo.get$y() : 0.0F) + dy;
                if (arcTo != null) {
                    arcTo.set$y(newY);
                }
            }
        }
    }

    /**
     * Static reader for NONE_LOCATION, used by TabConstants.get$.
     */
    public static int getNoneLocation() {
        return NONE_LOCATION;
    }

    /**
     * Sets NONE_LOCATION to -1. The flag handling mirrors an instance setter, but on a static flag
     * word in TabConstants: restrictSet$ first, then bit 0x200, then the two phases when the value
     * differs or was never stored, and finally state 1.
     */
    public static int resetNoneLocation() {
        constants.restrictSet$(TabConstants.noneFlags);
        TabConstants.noneFlags |= 0x200;
        int oldValue = NONE_LOCATION;
        short oldFlags = TabConstants.noneFlags;
        TabConstants.noneFlags |= 0x18;
        if (oldValue != -1 || (oldFlags & 0x10) == 0) {
            propagateNoneLocation(97);
            NONE_LOCATION = -1;
            propagateNoneLocation(94);
        }
        TabConstants.noneFlags = (short) (TabConstants.noneFlags & ~7 | 1);
        return NONE_LOCATION;
    }

    /**
     * Moves only the state bits; it notifies no listeners.
     */
    public static void propagateNoneLocation(int phase) {
        int state = TabConstants.noneFlags & 7;
        if ((state & phase) == state) {
            TabConstants.noneFlags = (short) (TabConstants.noneFlags & ~7 | phase >> 4);
        }
    }

    /**
     * Reader for ANGLE_AT_END_LOCATION, which rebuildPath compares with anglePosition.
     */
    public static int getAngleAtEnd() {
        return ANGLE_AT_END_LOCATION;
    }

    /**
     * Sets ANGLE_AT_END_LOCATION to 1, following the same pattern as resetNoneLocation.
     */
    public static int resetAngleAtEnd() {
        constants.restrictSet$(TabConstants.angleAtEndFlags);
        TabConstants.angleAtEndFlags |= 0x200;
        int oldValue = ANGLE_AT_END_LOCATION;
        short oldFlags = TabConstants.angleAtEndFlags;
        TabConstants.angleAtEndFlags |= 0x18;
        if (oldValue != 1 || (oldFlags & 0x10) == 0) {
            propagateAngleAtEnd(97);
            ANGLE_AT_END_LOCATION = 1;
            propagateAngleAtEnd(94);
        }
        TabConstants.angleAtEndFlags = (short) (TabConstants.angleAtEndFlags & ~7 | 1);
        return ANGLE_AT_END_LOCATION;
    }

    public static void propagateAngleAtEnd(int phase) {
        int state = TabConstants.angleAtEndFlags & 7;
        if ((state & phase) == state) {
            TabConstants.angleAtEndFlags = (short) (TabConstants.angleAtEndFlags & ~7 | phase >> 4);
        }
    }

    /**
     * This constant has no backing field: both the reader and the reset method yield 0, which is
     * also the default tabLocation.
     */
    public static int getBottomTabDefault() {
        return 0;
    }

    /**
     * Flag bookkeeping only. With no field to compare, the phases run only when no value was
     * stored before.
     */
    public static int resetBottomTabDefault() {
        constants.restrictSet$(TabConstants.bottomTabDefaultFlags);
        TabConstants.bottomTabDefaultFlags |= 0x200;
        short oldFlags = TabConstants.bottomTabDefaultFlags;
        TabConstants.bottomTabDefaultFlags |= 0x18;
        if ((oldFlags & 0x10) == 0) {
            propagateBottomTabDefault(97);
            propagateBottomTabDefault(94);
        }
        TabConstants.bottomTabDefaultFlags = (short) (TabConstants.bottomTabDefaultFlags & ~7 | 1);
        return 0;
    }

    public static void propagateBottomTabDefault(int phase) {
        int state = TabConstants.bottomTabDefaultFlags & 7;
        if ((state & phase) == state) {
            TabConstants.bottomTabDefaultFlags = (short) (TabConstants.bottomTabDefaultFlags & ~7 | phase >> 4);
        }
    }

    /**
     * Like the bottom-tab constant, a fixed 0 with no backing field.
     */
    public static int getFloatingTabDefault() {
        return 0;
    }

    /**
     * Flag bookkeeping only, as in resetBottomTabDefault.
     */
    public static int resetFloatingTabDefault() {
        constants.restrictSet$(TabConstants.floatingTabDefaultFlags);
        TabConstants.floatingTabDefaultFlags |= 0x200;
        short oldFlags = TabConstants.floatingTabDefaultFlags;
        TabConstants.floatingTabDefaultFlags |= 0x18;
        if ((oldFlags & 0x10) == 0) {
            propagateFloatingTabDefault(97);
            propagateFloatingTabDefault(94);
        }
        TabConstants.floatingTabDefaultFlags = (short) (TabConstants.floatingTabDefaultFlags & ~7 | 1);
        return 0;
    }

    public static void propagateFloatingTabDefault(int phase) {
        int state = TabConstants.floatingTabDefaultFlags & 7;
        if ((state & phase) == state) {
            TabConstants.floatingTabDefaultFlags = (short) (TabConstants.floatingTabDefaultFlags & ~7 | phase >> 4);
        }
    }

    /**
     * Reader for TAB_AT_LEFT_LOCATION, which rebuildPath compares with tabLocation.
     */
    public static int getTabAtLeft() {
        return TAB_AT_LEFT_LOCATION;
    }

    /**
     * Sets TAB_AT_LEFT_LOCATION to 3, the value that selects the 90-degree rotation and the
     * swapped half-sizes.
     */
    public static int resetTabAtLeft() {
        constants.restrictSet$(TabConstants.tabAtLeftFlags);
        TabConstants.tabAtLeftFlags |= 0x200;
        int oldValue = TAB_AT_LEFT_LOCATION;
        short oldFlags = TabConstants.tabAtLeftFlags;
        TabConstants.tabAtLeftFlags |= 0x18;
        if (oldValue != 3 || (oldFlags & 0x10) == 0) {
            propagateTabAtLeft(97);
            TAB_AT_LEFT_LOCATION = 3;
            propagateTabAtLeft(94);
        }
        TabConstants.tabAtLeftFlags = (short) (TabConstants.tabAtLeftFlags & ~7 | 1);
        return TAB_AT_LEFT_LOCATION;
    }

    public static void propagateTabAtLeft(int phase) {
        int state = TabConstants.tabAtLeftFlags & 7;
        if ((state & phase) == state) {
            TabConstants.tabAtLeftFlags = (short) (TabConstants.tabAtLeftFlags & ~7 | phase >> 4);
        }
    }

    /**
     * Reader for TAB_AT_RIGHT_LOCATION.
     */
    public static int getTabAtRight() {
        return TAB_AT_RIGHT_LOCATION;
    }

    /**
     * Sets TAB_AT_RIGHT_LOCATION to 1, the 270-degree case. The number equals
     * ANGLE_AT_END_LOCATION, but that constant is compared with anglePosition, not tabLocation.
     */
    public static int resetTabAtRight() {
        constants.restrictSet$(TabConstants.tabAtRightFlags);
        TabConstants.tabAtRightFlags |= 0x200;
        int oldValue = TAB_AT_RIGHT_LOCATION;
        short oldFlags = TabConstants.tabAtRightFlags;
        TabConstants.tabAtRightFlags |= 0x18;
        if (oldValue != 1 || (oldFlags & 0x10) == 0) {
            propagateTabAtRight(97);
            TAB_AT_RIGHT_LOCATION = 1;
            propagateTabAtRight(94);
        }
        TabConstants.tabAtRightFlags = (short) (TabConstants.tabAtRightFlags & ~7 | 1);
        return TAB_AT_RIGHT_LOCATION;
    }

    public static void propagateTabAtRight(int phase) {
        int state = TabConstants.tabAtRightFlags & 7;
        if ((state & phase) == state) {
            TabConstants.tabAtRightFlags = (short) (TabConstants.tabAtRightFlags & ~7 | phase >> 4);
        }
    }

    /**
     * Reader for TAB_AT_TOP_LOCATION.
     */
    public static int getTabAtTop() {
        return TAB_AT_TOP_LOCATION;
    }

    /**
     * Sets TAB_AT_TOP_LOCATION to 2, the 180-degree case, which keeps width as the along size.
     */
    public static int resetTabAtTop() {
        constants.restrictSet$(TabConstants.tabAtTopFlags);
        TabConstants.tabAtTopFlags |= 0x200;
        int oldValue = TAB_AT_TOP_LOCATION;
        short oldFlags = TabConstants.tabAtTopFlags;
        TabConstants.tabAtTopFlags |= 0x18;
        if (oldValue != 2 || (oldFlags & 0x10) == 0) {
            propagateTabAtTop(97);
            TAB_AT_TOP_LOCATION = 2;
            propagateTabAtTop(94);
        }
        TabConstants.tabAtTopFlags = (short) (TabConstants.tabAtTopFlags & ~7 | 1);
        return TAB_AT_TOP_LOCATION;
    }

    public static void propagateTabAtTop(int phase) {
        int state = TabConstants.tabAtTopFlags & 7;
        if ((state & phase) == state) {
            TabConstants.tabAtTopFlags = (short) (TabConstants.tabAtTopFlags & ~7 | phase >> 4);
        }
    }

    /**
     * Static holder that presents the seven location constants as variables. TabBubble's static
     * fields hold the values and the static short fields here hold their flags; get$, invalidate$,
     * varChangeBits$ and applyDefaults$ dispatch offsets -7 to -1 to TabBubble's static methods.
     */
    @Static
    @Public
    public static final class TabConstants extends FXBase implements FXObject {
        private static int baseIndex$ = -1;
        /**
         * Flag words for the seven constants, each starting at state 1. They are static, so every
         * holder object shares them.
         */
        public static short noneFlags = 1;
        public static short angleAtEndFlags = 1;
        public static short bottomTabDefaultFlags = 1;
        public static short floatingTabDefaultFlags = 1;
        public static short tabAtLeftFlags = 1;
        public static short tabAtRightFlags = 1;
        public static short tabAtTopFlags = 1;

        /**
         * The base index is FXBase's count plus 7, one slot per constant: with FXBase at 5, NONE
         * is at 5 and TAB_AT_TOP at 11.
         */
        private static int initIndices$() {
            if (baseIndex$ == -1) {
                baseIndex$ = FXBase.VCNT$() + 7;
            }
            return baseIndex$;
        }

        /**
         * The total variable count, which equals the base index.
         */
        public final int count$() {
            return initIndices$();
        }

        /**
         * Gives each constant its value through the matching reset method, behind the same
         * varTestBits$(56, 8) check the instance classes use.
         */
        @Override
        public final void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum - baseIndex$) {
                    case -7:
                        {
                            TabBubble.resetNoneLocation();
                            return;
                        }
                    case -6:
                        {
                            TabBubble.resetAngleAtEnd();
                            return;
                        }
                    case -5:
                        {
                            TabBubble.resetBottomTabDefault();
                            return;
                        }
                    case -4:
                        {
                            TabBubble.resetFloatingTabDefault();
                            return;
                        }
                    case -3:
                        {
                            TabBubble.resetTabAtLeft();
                            return;
                        }
                    case -2:
                        {
                            TabBubble.resetTabAtRight();
                            return;
                        }
                    case -1:
                        {
                            TabBubble.resetTabAtTop();
                            return;
                        }
                    default:
                        super.applyDefaults$(varNum);
                        break;
                }
            }
        }

        /**
         * Boxed reads go through TabBubble's static readers.
         */
        @Override
        public final Object get$(int varNum) {
            switch (varNum - baseIndex$) {
                case -7:
                    return TabBubble.getNoneLocation();
                case -6:
                    return TabBubble.getAngleAtEnd();
                case -5:
                    return TabBubble.getBottomTabDefault();
                case -4:
                    return TabBubble.getFloatingTabDefault();
                case -3:
                    return TabBubble.getTabAtLeft();
                case -2:
                    return TabBubble.getTabAtRight();
                case -1:
                    return TabBubble.getTabAtTop();
                default:
                    return super.get$(varNum);
            }
        }

        /**
         * Invalidations go to the static propagate methods, which move only the state bits.
         */
        @Override
        public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
            switch (varNum - baseIndex$) {
                case -7:
                    TabBubble.propagateNoneLocation(phase);
                    return;
                case -6:
                    TabBubble.propagateAngleAtEnd(phase);
                    return;
                case -5:
                    TabBubble.propagateBottomTabDefault(phase);
                    return;
                case -4:
                    TabBubble.propagateFloatingTabDefault(phase);
                    return;
                case -3:
                    TabBubble.propagateTabAtLeft(phase);
                    return;
                case -2:
                    TabBubble.propagateTabAtRight(phase);
                    return;
                case -1:
                    TabBubble.propagateTabAtTop(phase);
                    return;
                default:
                    super.invalidate$(varNum, startPos, endPos, newLength, phase);
                    return;
            }
        }

        /**
         * Flag changes write the static flag words directly.
         */
        @Override
        public final int varChangeBits$(int varNum, int clearBits, int setBits) {
            switch (varNum - baseIndex$) {
                case -7:
                    return noneFlags = (short) (noneFlags & ~clearBits | setBits);
                case -6:
                    return angleAtEndFlags = (short) (angleAtEndFlags & ~clearBits | setBits);
                case -5:
                    return bottomTabDefaultFlags = (short) (bottomTabDefaultFlags & ~clearBits | setBits);
                case -4:
                    return floatingTabDefaultFlags = (short) (floatingTabDefaultFlags & ~clearBits | setBits);
                case -3:
                    return tabAtLeftFlags = (short) (tabAtLeftFlags & ~clearBits | setBits);
                case -2:
                    return tabAtRightFlags = (short) (tabAtRightFlags & ~clearBits | setBits);
                case -1:
                    return tabAtTopFlags = (short) (tabAtTopFlags & ~clearBits | setBits);
                default:
                    return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }

        /**
         * Creates the holder through FXBase's constructor with false and fixes the base index.
         */
        public TabConstants() {
            super(false);
            initIndices$();
        }
    }
}
