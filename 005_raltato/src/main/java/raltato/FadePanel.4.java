package raltato;

import base.game.TablePlayer;
import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.geometry.Insets;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;

@Public
public final class FadePanel extends Group implements FXObject {
    public static int firstVarOffset;
    public static int secondVarOffset;
    public static int thirdVarOffset;
    public static int fourthVarOffset;
    private short firstVarFlags = 513;
    private short secondVarFlags = 1;
    private short thirdVarFlags = 1;
    private short fourthVarFlags = 1;
    @Def
    @ScriptPrivate
    @SourceName("DURATION")
    private Duration $DURATION = Duration.$ZERO;
    @ScriptPrivate
    @SourceName("ani")
    private Timeline $ani;
    @ScriptPrivate
    @SourceName("$text$ol$2")
    private String boundText = "";
    @ScriptPrivate
    @SourceName("_$d1")
    private TablePlayer boundPlayer;
    @ScriptPrivate
    @SourceName("$text$ol$3")
    private String otherBoundText = "";
    @ScriptPrivate
    @SourceName("_$f1")
    private TablePlayer otherBoundPlayer;
    @ScriptPrivate
    @SourceName("_$g1")
    private String cachedName = "";
    @ScriptPrivate
    @SourceName("_$h1")
    private IResourceContext resourceContext;
    @ScriptPrivate
    @SourceName("_$i1")
    private TablePlayer cachedPlayer;
    @ScriptPrivate
    @SourceName("_$j1")
    private String cachedLabel = "";
    @ScriptPrivate
    @SourceName("_$k1")
    private String cachedCaption = "";
    @ScriptPrivate
    @SourceName("$image$ol$5")
    private Image boundImage;
    @ScriptPrivate
    @SourceName("_$v1")
    private Sequence<? extends String> cachedLines = (Sequence) TypeInfo.String.emptySequence;
    @ScriptPrivate
    @SourceName("$reversed$ol$13")
    private boolean reversed2;
    private static int actionCounter = -1;
    private static short[] fadeMap;
    private static short[] labelMap;
    private static short[] stopMap;
    private static short[] rectangleMap;
    private static short[] insetsMap;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("WIDTH")
    public static int width;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("HPAD")
    public static int hpad;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("INS")
    public static int inset;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("INSTOP")
    public static int insetTop;
    public static Script script;

    @Public
    public final void fadeInPlayer(TablePlayer player, float newX, float newY, boolean reverse) {
        if ($ani != null) {
            if ($ani != null) {
                $ani.stop();
            }
            $ani = null;
        }
        setPlayer(player);
        set$visible(true);
        setReversed(reverse);
        if (!reverse) {
            set$translateX(newX);
            set$translateY(newY);
        } else {
            // Mirrored placement: shift left by the panel width minus the margins
            set$translateX(newX - (width - Layout.getMargin() - Layout.getMargin() / 2 + inset) + 0.1F);
            set$translateY(newY);
        }
        FadeTransition transition;
        (transition = new FadeTransition(true)).initVars$();
        transition.varChangeBits$(Transition.VOFF$node, -1, 8);
        transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
        transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
        transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
        int count = transition.count$();
        short[] initMap = fadeInitMap();
        for (int i = 0; i < count; i++) {
            transition.varChangeBits$(i, 0, 8);
            switch (initMap[i]) {
                case 1:
                    {
                        transition.set$node(this);
                        break;
                    }
                case 2:
                    {
                        transition.set$duration($DURATION);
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
                    transition.applyDefaults$(i);
                    break;
            }
        }
        transition.complete$();
        $ani = transition;
        if ($ani != null) {
            $ani.play();
        }
    }

    @Public
    public final void fadeOut() {
        if ($ani != null) {
            if ($ani != null) {
                $ani.stop();
            }
            $ani = null;
        }
        FadeTransition transition;
        (transition = new FadeTransition(true)).initVars$();
        transition.varChangeBits$(Transition.VOFF$node, -1, 8);
        transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
        transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
        transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
        transition.varChangeBits$(Transition.VOFF$action, -1, 8);
        int count = transition.count$();
        short[] initMap = fadeInitMap();
        for (int i = 0; i < count; i++) {
            transition.varChangeBits$(i, 0, 8);
            switch (initMap[i]) {
                case 1:
                    {
                        transition.set$node(this);
                        break;
                    }
                case 2:
                    {
                        transition.set$duration($DURATION);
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
                        transition.set$action(new Function0(this, actionCounter));
                        break;
                    }
                default:
                    transition.applyDefaults$(i);
                    break;
            }
        }
        transition.complete$();
        $ani = transition;
        if ($ani != null) {
            $ani.play();
        }
    }

    /** Builds a sequence of the non-null strings; a single blank entry when both are null. */
    @ScriptPrivate
    private static Sequence<? extends String> toSequence(String first, String second) {
        if (!Checks.isNull(first) && !Checks.isNull(second)) {
            ObjectArraySequence sequence;
            (sequence = new ObjectArraySequence(2, TypeInfo.String)).add(first);
            sequence.add(second);
            return (Sequence) sequence;
        }
        if (!Checks.isNull(first)) {
            ObjectArraySequence sequence;
            (sequence = new ObjectArraySequence(1, TypeInfo.String)).add(first);
            return (Sequence) sequence;
        }
        if (!Checks.isNull(second)) {
            ObjectArraySequence sequence;
            (sequence = new ObjectArraySequence(1, TypeInfo.String)).add(second);
            return (Sequence) sequence;
        }
        ObjectArraySequence sequence;
        (sequence = new ObjectArraySequence(1, TypeInfo.String)).add(" ");
        return (Sequence) sequence;
    }

    private static short[] fadeInitMap() {
        if (fadeMap == null) {
            return fadeMap = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                    new int[]{FadeTransition.VOFF$node, FadeTransition.VOFF$duration, FadeTransition.VOFF$fromValue,
                    FadeTransition.VOFF$toValue, FadeTransition.VOFF$action});
        }
        return fadeMap;
    }

    private static short[] labelInitMap() {
        if (labelMap == null) {
            return labelMap = FXBase.makeInitMap$(Label.VCNT$(), new int[]{Label.VOFF$font, Label.VOFF$text});
        }
        return labelMap;
    }

    private static short[] stopInitMap() {
        if (stopMap == null) {
            return stopMap = FXBase.makeInitMap$(Stop.VCNT$(), new int[]{Stop.VOFF$offset, Stop.VOFF$color});
        }
        return stopMap;
    }

    private static short[] rectangleInitMap() {
        if (rectangleMap == null) {
            return rectangleMap = FXBase.makeInitMap$(Rectangle.VCNT$(),
                    new int[]{Rectangle.VOFF$fill, Rectangle.VOFF$stroke, Rectangle.VOFF$x, Rectangle.VOFF$y,
                    Rectangle.VOFF$width, Rectangle.VOFF$height, Rectangle.VOFF$arcHeight, Rectangle.VOFF$arcWidth,
                    Rectangle.VOFF$clip});
        }
        return rectangleMap;
    }

    private static short[] insetsInitMap() {
        if (insetsMap == null) {
            return insetsMap = FXBase.makeInitMap$(Insets.VCNT$(),
                    new int[]{Insets.VOFF$left, Insets.VOFF$top, Insets.VOFF$right, Insets.VOFF$bottom});
        }
        return insetsMap;
    }

    public static int getWidthValue() {
        return width;
    }

    public static void invalidateWidth(int phase) {
        int state = Script.widthFlags & 7;
        if ((state & phase) == state) {
            Script.widthFlags = (short) (Script.widthFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.widthOffset, phase & ~0x22);
        }
    }

    public static int getHpadValue() {
        return hpad;
    }

    public static void invalidateHpad(int phase) {
        int state = Script.hpadFlags & 7;
        if ((state & phase) == state) {
            Script.hpadFlags = (short) (Script.hpadFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.hpadOffset, phase & ~0x22);
        }
    }

    public static int getInsetValue() {
        return inset;
    }

    public static void invalidateInset(int phase) {
        int state = Script.insetFlags & 7;
        if ((state & phase) == state) {
            Script.insetFlags = (short) (Script.insetFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.insetOffset, phase & ~0x22);
        }
    }

    public static int getInsetTopValue() {
        return insetTop;
    }

    public static void invalidateInsetTop(int phase) {
        int state = Script.insetTopFlags & 7;
        if ((state & phase) == state) {
            Script.insetTopFlags = (short) (Script.insetTopFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.insetTopOffset, phase & ~0x22);
        }
    }

    /** Script-level holder of the static variables WIDTH, HPAD, INS and INSTOP. */
    @Static
    @Public
    public static final class Script extends FXBase implements FXObject {
        private static int varCount = -1;
        public static int widthOffset;
        public static int hpadOffset;
        public static int insetOffset;
        public static int insetTopOffset;
        public static short widthFlags = 1;
        public static short hpadFlags = 1;
        public static short insetFlags = 1;
        public static short insetTopFlags = 1;

        private static int computeVarCount() {
            if (varCount == -1) {
                int total = Group.VCNT$() + 4;
                varCount = total;
                int base = total;
                widthOffset = total - 4;
                hpadOffset = base - 3;
                insetOffset = base - 2;
                insetTopOffset = base - 1;
            }
            return varCount;
        }

        public final int count$() {
            return computeVarCount();
        }

        @Override
        public final void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum - varCount) {
                    case -4:
                        {
                            widthFlags |= 0x200;
                            int currentWidth = FadePanel.width;
                            short flags = widthFlags;
                            widthFlags |= 0x18;
                            if (currentWidth != 250 || (flags & 0x10) == 0) {
                                FadePanel.invalidateWidth(97);
                                FadePanel.width = 250;
                                FadePanel.invalidateWidth(94);
                            }
                            widthFlags = (short) (widthFlags & ~7 | 1);
                            return;
                        }
                    case -3:
                        {
                            hpadFlags |= 0x200;
                            int currentHpad = FadePanel.hpad;
                            short flags = hpadFlags;
                            hpadFlags |= 0x18;
                            if (currentHpad != 85 || (flags & 0x10) == 0) {
                                FadePanel.invalidateHpad(97);
                                FadePanel.hpad = 85;
                                FadePanel.invalidateHpad(94);
                            }
                            hpadFlags = (short) (hpadFlags & ~7 | 1);
                            return;
                        }
                    case -2:
                        {
                            insetFlags |= 0x200;
                            int currentInset = FadePanel.inset;
                            short flags = insetFlags;
                            insetFlags |= 0x18;
                            if (currentInset != 10 || (flags & 0x10) == 0) {
                                FadePanel.invalidateInset(97);
                                FadePanel.inset = 10;
                                FadePanel.invalidateInset(94);
                            }
                            insetFlags = (short) (insetFlags & ~7 | 1);
                            return;
                        }
                    case -1:
                        {
                            insetTopFlags |= 0x200;
                            int currentInsetTop = FadePanel.insetTop;
                            short flags = insetTopFlags;
                            insetTopFlags |= 0x18;
                            if (currentInsetTop != 30 || (flags & 0x10) == 0) {
                                FadePanel.invalidateInsetTop(97);
                                FadePanel.insetTop = 30;
                                FadePanel.invalidateInsetTop(94);
                            }
                            insetTopFlags = (short) (insetTopFlags & ~7 | 1);
                            return;
                        }
                    default:
                        super.applyDefaults$(varNum);
                        break;
                }
            }
        }

        @Override
        public final Object get$(int varNum) {
            switch (varNum - varCount) {
                case -4:
                    return FadePanel.getWidthValue();
                case -3:
                    return FadePanel.getHpadValue();
                case -2:
                    return FadePanel.getInsetValue();
                case -1:
                    return FadePanel.getInsetTopValue();
                default:
                    return super.get$(varNum);
            }
        }

        @Override
        public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
            switch (varNum - varCount) {
                case -4:
                    FadePanel.invalidateWidth(phase);
                    return;
                case -3:
                    FadePanel.invalidateHpad(phase);
                    return;
                case -2:
                    FadePanel.invalidateInset(phase);
                    return;
                case -1:
                    FadePanel.invalidateInsetTop(phase);
                    return;
                default:
                    super.invalidate$(varNum, startPos, endPos, newLength, phase);
                    return;
            }
        }

        @Override
        public final int varChangeBits$(int varNum, int clearBits, int setBits) {
            switch (varNum - varCount) {
                case -4:
                    {
                        return widthFlags = (short) (widthFlags & ~clearBits | setBits);
                    }
                case -3:
                    {
                        return hpadFlags = (short) (hpadFlags & ~clearBits | setBits);
                    }
                case -2:
                    {
                        return insetFlags = (short) (insetFlags & ~clearBits | setBits);
                    }
                case -1:
                    {
                        return insetTopFlags = (short) (insetTopFlags & ~clearBits | setBits);
                    }
                default:
                    return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }

        public Script() {
            super(false);
            computeVarCount();
        }
    }
}
