/*
 * Builds the on-screen node tree for a player view: a single inner group holding a translucent
 * rounded background, a square frame, the info box and, unless the view is hosted, the gift node.
 * userInit$ creates each child as a nested Rectangle or Group subclass that keeps a reference to
 * the owning PlayerView and recomputes some of its variables lazily from owner methods such as
 * backgroundWidth() and frameX(). The order for each child is the same: construct it, call
 * initVars$ to register it as a dependent of owner variables, set up its initial values through a
 * static init map, then call complete$. Owner changes reach a child through update$, which
 * invalidates the matching variable so that the next getter call pulls a fresh value from the
 * owner.
 */
package raltato;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

/**
 * Visual representation of a player: a translucent background, a square
 * frame, the info box and, when not hosted, the gift node.
 */
@Public
public class PlayerView extends Group implements FXObject {
    // Variable offsets of this class.
    public static int hostedVarOffset;
    public static int giftVarOffset;
    public static int infoBoxVarOffset;
    public static int imageVarOffset;
    public static int textFillVarOffset;
    public static int playerVarOffset;
    public static int photoVarOffset;
    public static int nameVarOffset;
    /**
     * Offsets that ContentGroup passes to addDependent$, so that changes to these owner variables
     * are routed to its translateX, translateY and effect.
     */
    public static int contentXVarOffset;
    public static int contentYVarOffset;
    public static int contentEffectVarOffset;
    /**
     * Offsets that Background registers dependents on, for its width and height.
     */
    public static int backgroundWidthVarOffset;
    public static int backgroundHeightVarOffset;
    /**
     * Offsets that Frame registers dependents on, for its x and y.
     */
    public static int frameXVarOffset;
    public static int frameYVarOffset;
    // Variable state flags.
    public short playerFlags = 65;
    private short photoFlags = 1;
    private short nameFlags = 1;
    /**
     * Per-variable state bits; userInit$ checks (flags & 0x18) == 8 on these before building the
     * nodes that read the matching values.
     */
    private short contentXFlags = 781;
    private short contentYFlags = 781;
    private short contentEffectFlags = 781;
    private short backgroundWidthFlags = 781;
    private short backgroundHeightFlags = 781;
    private short frameXFlags = 781;
    private short frameYFlags = 781;
    @PublicInitable
    @ScriptPrivate
    @SourceName("hosted")
    private boolean hosted;
    @Def
    @ScriptPrivate
    @SourceName("gift")
    private GiftView gift;
    @Def
    @ScriptPrivate
    @SourceName("infoBox")
    private VBox infoBox;
    @ScriptPrivate
    @SourceName("$image$ol$1")
    private Image imageOverride;
    @ScriptPrivate
    @SourceName("$textFill$ol$7")
    private Paint textFillOverride;
    /**
     * Filled by the static initializer of Background, which runs when the first Background is
     * constructed, so it is set before userInit$ reads it right after that construction.
     */
    static short[] backgroundInitMap;
    /**
     * Filled the same way by the Frame static initializer and read in the loop that sets up each
     * Frame.
     */
    static short[] frameInitMap;
    @Static
    @Def
    @Public
    @SourceName("SIZE")
    private static int SIZE;

    /**
     * Builds the whole child tree once, in a fixed order: inner group, background, frame, info
     * box, gift, then assigns the result as this group's content.
     */
    @Override
    public void userInit$() {
        // The superclass init runs first, so Group's own setup is done before any content is
        // created.
        super.userInit$();
        // Capacity 1, because the root content holds only the inner group.
        ObjectArraySequence rootContent = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
        // Owner variables are given their defaults before the node that reads them is built, so
        // the first read of those variables by the child happens after the defaults are in place.
        if ((contentXFlags & 0x18) == 8) {
            applyDefaults$(contentXVarOffset);
        }
        if ((contentYFlags & 0x18) == 8) {
            applyDefaults$(contentYVarOffset);
        }
        if ((contentEffectFlags & 0x18) == 8) {
            applyDefaults$(contentEffectVarOffset);
        }
        // Group whose translation and effect are bound to the owning view.
        @ScriptPrivate
        final class ContentGroup extends Group implements FXObject {
            /**
             * Static and shared by every instance; -1 means the dependency numbers have not yet
             * been computed, and the first constructor computes them once.
             */
            private static int varCount = -1;
            private static int effectDepNum;
            private static int translateXDepNum;
            private static int translateYDepNum;
            private PlayerView owner;

            /**
             * Returns the cached translation, or recomputes it from the owner when the flags say
             * it is stale; a failing owner call is reported to ErrorHandler and yields 0 instead
             * of propagating.
             */
            @Override
            public final float get$translateX() {
                // If neither of the 0x18 bits is set, no computation runs; the 0x400 bit is only
                // recorded, and the stored value is returned.
                if ((VFLG$translateX & 0x18) == 0) {
                    VFLG$translateX |= 0x400;
                } else if ((VFLG$translateX & 0x104) == 260) {
                    short oldFlags = VFLG$translateX;
                    // The 0x18 bits are cleared during the computation and restored further down,
                    // so a re-entrant read during the owner call does not start a second
                    // recomputation.
                    VFLG$translateX &= ~0x18;
                    float value;
                    try {
                        value = owner.contentTranslateX();
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        value = 0.0F;
                    }
                    VFLG$translateX |= 0x200;
                    // If this check matches after the computation, the old flags are put back and
                    // the fresh value is returned without being stored or announced.
                    if ((VFLG$translateX & 5) == 4) {
                        VFLG$translateX = oldFlags;
                        return value;
                    }
                    float oldValue = $translateX;
                    VFLG$translateX = (short) (VFLG$translateX & ~7 | 0x19);
                    // onReplace fires when the value changed, and also on the first store, when
                    // bit 0x10 was clear, even if the value is equal.
                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                        $translateX = value;
                        onReplace$translateX(oldValue, value);
                    }
                }
                return $translateX;
            }

            /**
             * Assigning a value directly goes through restrictSet$ first, then surrounds the store
             * with two invalidation phases, so dependents see the value as stale before the change
             * and updated after it.
             */
            @Override
            public final float set$translateX(float value) {
                restrictSet$(VFLG$translateX);
                VFLG$translateX |= 0x200;
                float oldValue = $translateX;
                short oldFlags = VFLG$translateX;
                VFLG$translateX |= 0x18;
                if (oldValue != value || (oldFlags & 0x10) == 0) {
                    // Phase 97 comes before the store and phase 94 after it; reversing them would
                    // let dependents read the old value in the second phase.
                    invalidate$translateX(97);
                    $translateX = value;
                    invalidate$translateX(94);
                    onReplace$translateX(oldValue, value);
                }
                // The low three bits are reset to 1, whether or not the value changed.
                VFLG$translateX = (short) (VFLG$translateX & ~7 | 1);
                return $translateX;
            }

            /**
             * Same lazy scheme as get$translateX, with the value taken from
             * owner.contentTranslateY().
             */
            @Override
            public final float get$translateY() {
                if ((VFLG$translateY & 0x18) == 0) {
                    VFLG$translateY |= 0x400;
                } else if ((VFLG$translateY & 0x104) == 260) {
                    short oldFlags = VFLG$translateY;
                    VFLG$translateY &= ~0x18;
                    float value;
                    try {
                        value = owner.contentTranslateY();
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        value = 0.0F;
                    }
                    VFLG$translateY |= 0x200;
                    if ((VFLG$translateY & 5) == 4) {
                        VFLG$translateY = oldFlags;
                        return value;
                    }
                    float oldValue = $translateY;
                    VFLG$translateY = (short) (VFLG$translateY & ~7 | 0x19);
                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                        $translateY = value;
                        onReplace$translateY(oldValue, value);
                    }
                }
                return $translateY;
            }

            /**
             * Same direct-assignment path as set$translateX, applied to translateY.
             */
            @Override
            public final float set$translateY(float value) {
                restrictSet$(VFLG$translateY);
                VFLG$translateY |= 0x200;
                float oldValue = $translateY;
                short oldFlags = VFLG$translateY;
                VFLG$translateY |= 0x18;
                if (oldValue != value || (oldFlags & 0x10) == 0) {
                    invalidate$translateY(97);
                    $translateY = value;
                    invalidate$translateY(94);
                    onReplace$translateY(oldValue, value);
                }
                VFLG$translateY = (short) (VFLG$translateY & ~7 | 1);
                return $translateY;
            }

            /**
             * Same lazy scheme as the translation getters, except that a failing owner call gives
             * null rather than 0.
             */
            public final Effect get$effect() {
                if ((VFLG$effect & 0x18) == 0) {
                    VFLG$effect |= 0x400;
                } else if ((VFLG$effect & 0x104) == 260) {
                    short oldFlags = VFLG$effect;
                    VFLG$effect &= ~0x18;
                    Effect effect;
                    try {
                        effect = owner.contentEffect();
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        effect = null;
                    }
                    VFLG$effect |= 0x200;
                    if ((VFLG$effect & 5) == 4) {
                        VFLG$effect = oldFlags;
                        return effect;
                    }
                    Effect oldEffect = $effect;
                    VFLG$effect = (short) (VFLG$effect & ~7 | 0x19);
                    // The comparison is by reference, so a different Effect object with the same
                    // settings still replaces the old one and fires onReplace.
                    if (oldEffect != effect || (oldFlags & 0x10) == 0) {
                        $effect = effect;
                        onReplace$effect(oldEffect, effect);
                    }
                }
                return $effect;
            }

            /**
             * Same direct-assignment path as the translation setters, for effect.
             */
            @Override
            public final Effect set$effect(Effect effect) {
                restrictSet$(VFLG$effect);
                VFLG$effect |= 0x200;
                Effect oldEffect = $effect;
                short oldFlags = VFLG$effect;
                VFLG$effect |= 0x18;
                if (oldEffect != effect || (oldFlags & 0x10) == 0) {
                    invalidate$effect(97);
                    $effect = effect;
                    invalidate$effect(94);
                    onReplace$effect(oldEffect, effect);
                }
                VFLG$effect = (short) (VFLG$effect & ~7 | 1);
                return $effect;
            }

            /**
             * For the three owner-driven variables, the default is a two-phase invalidation (65
             * then 92) rather than a constant, so their first value comes from the owner.
             */
            @Override
            public final void applyDefaults$(int varNum) {
                // Nothing happens unless varTestBits$ confirms the variable is in the state tested
                // with masks 56 and 8.
                if (varTestBits$(varNum, 56, 8)) {
                    if (Node.VOFF$effect == varNum) {
                        invalidate$effect(65);
                        invalidate$effect(92);
                        // The value is computed right away only if one of the 0x440 bits was set
                        // by an earlier read; otherwise it stays stale until the next get.
                        if ((VFLG$effect & 0x440) != 0) {
                            get$effect();
                        }
                        return;
                    }
                    if (Node.VOFF$translateY == varNum) {
                        invalidate$translateY(65);
                        invalidate$translateY(92);
                        if ((VFLG$translateY & 0x440) != 0) {
                            get$translateY();
                        }
                        return;
                    }
                    if (Node.VOFF$translateX == varNum) {
                        invalidate$translateX(65);
                        invalidate$translateX(92);
                        if ((VFLG$translateX & 0x440) != 0) {
                            get$translateX();
                        }
                        return;
                    }
                    // Every other variable keeps the defaults of the superclass.
                    super.applyDefaults$(varNum);
                }
            }

            /**
             * Registers this group as a dependent of the three owner variables, after the
             * superclass has registered its own.
             */
            @Override
            public final void initVars$() {
                super.initVars$();
                FXBase.addDependent$(owner, PlayerView.contentXVarOffset, this, translateXDepNum);
                FXBase.addDependent$(owner, PlayerView.contentYVarOffset, this, translateYDepNum);
                FXBase.addDependent$(owner, PlayerView.contentEffectVarOffset, this, effectDepNum);
            }

            /**
             * Maps an incoming dependency number back to a variable by subtracting varCount. For
             * example, if Group.DCNT$() returned 10, varCount is 13 and translateXDepNum is 10, so
             * depNum 10 gives 10 - 13 = -3, the translateX case.
             */
            @Override
            public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
                switch (depNum - varCount) {
                    case -3:
                        // A matching number from any other source falls through and returns false,
                        // so only the owning view can invalidate these variables.
                        if (source == owner) {
                            invalidate$translateX(phase);
                            return true;
                        }
                        break;
                    case -2:
                        if (source == owner) {
                            invalidate$translateY(phase);
                            return true;
                        }
                        break;
                    case -1:
                        if (source == owner) {
                            invalidate$effect(phase);
                            return true;
                        }
                        break;
                    default:
                        // Numbers outside the three own slots belong to the superclass's
                        // dependencies.
                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                }
                return false;
            }

            /**
             * Stores the owner, computes the dependency numbers on first use, and marks the three
             * owner-driven variables so their getters recompute.
             */
            public ContentGroup(PlayerView ownerView) {
                owner = ownerView;
                super(true);
                if (varCount == -1) {
                    // The three extra slots come right after the superclass's count: translateX
                    // gets count - 3, translateY gets count - 2 and effect gets count - 1, which
                    // match cases -3, -2 and -1 in update$.
                    int count = Group.DCNT$() + 3;
                    varCount = count;
                    effectDepNum = count - 1;
                    translateXDepNum = count - 3;
                    translateYDepNum = count - 2;
                }
                // Only bit 0x40 of the old flags survives; 0x301 is then set, which includes the
                // 0x100 and 0x4 bits that the getter needs before it will recompute.
                VFLG$translateX = (short) (VFLG$translateX & 0x40 | 0x301);
                VFLG$translateY = (short) (VFLG$translateY & 0x40 | 0x301);
                VFLG$effect = (short) (VFLG$effect & 0x40 | 0x301);
            }
        }
        // The child is built before its content so that initVars$ can register its dependencies on
        // this view first.
        ContentGroup contentGroup = new ContentGroup(this);
        contentGroup.initVars$();
        // Capacity 4 for background, frame, info box and gift slot.
        ObjectArraySequence groupContent = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        // Same pre-build default step as for the content variables, here for the values the
        // background's width and height read.
        if ((backgroundWidthFlags & 0x18) == 8) {
            applyDefaults$(backgroundWidthVarOffset);
        }
        if ((backgroundHeightFlags & 0x18) == 8) {
            applyDefaults$(backgroundHeightVarOffset);
        }
        // Translucent rounded background whose size is bound to the owning view.
        @ScriptPrivate
        final class Background extends Rectangle implements FXObject {
            /**
             * Static like ContentGroup's counter; width and height take the last two dependency
             * slots.
             */
            private static int varCount = -1;
            private static int widthDepNum;
            private static int heightDepNum;
            private PlayerView owner;

            static {
                // The four listed variables are the ones the setup loop assigns; the loop's cases
                // 1 to 4 follow the order of this array, so arcWidth is 1 and visible is 4.
                PlayerView.backgroundInitMap = FXBase.makeInitMap$(VCNT$(), new int[]{VOFF$arcWidth, VOFF$arcHeight, VOFF$fill, VOFF$visible});
            }

            /**
             * Lazy width read from owner.backgroundWidth(), with the same stale check, 0 fallback
             * on failure and change detection as the ContentGroup getters.
             */
            public final float get$width() {
                if ((VFLG$width & 0x18) == 0) {
                    VFLG$width |= 0x400;
                } else if ((VFLG$width & 0x104) == 260) {
                    short oldFlags = VFLG$width;
                    VFLG$width &= ~0x18;
                    float value;
                    try {
                        value = owner.backgroundWidth();
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        value = 0.0F;
                    }
                    VFLG$width |= 0x200;
                    if ((VFLG$width & 5) == 4) {
                        VFLG$width = oldFlags;
                        return value;
                    }
                    float oldValue = $width;
                    VFLG$width = (short) (VFLG$width & ~7 | 0x19);
                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                        $width = value;
                        onReplace$width(oldValue, value);
                    }
                }
                return $width;
            }

            /**
             * Direct width assignment with the same two-phase invalidation around the store.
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
             * Lazy height read from owner.backgroundHeight(), following the same rules as
             * get$width.
             */
            public final float get$height() {
                if ((VFLG$height & 0x18) == 0) {
                    VFLG$height |= 0x400;
                } else if ((VFLG$height & 0x104) == 260) {
                    short oldFlags = VFLG$height;
                    VFLG$height &= ~0x18;
                    float value;
                    try {
                        value = owner.backgroundHeight();
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        value = 0.0F;
                    }
                    VFLG$height |= 0x200;
                    if ((VFLG$height & 5) == 4) {
                        VFLG$height = oldFlags;
                        return value;
                    }
                    float oldValue = $height;
                    VFLG$height = (short) (VFLG$height & ~7 | 0x19);
                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                        $height = value;
                        onReplace$height(oldValue, value);
                    }
                }
                return $height;
            }

            /**
             * Direct height assignment with the same two-phase invalidation around the store.
             */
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
             * Width and height get their first value from the owner through invalidation; all
             * other variables go to Rectangle's defaults.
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
             * Registers dependencies on the owner's background width and height offsets after the
             * superclass registration.
             */
            @Override
            public final void initVars$() {
                super.initVars$();
                FXBase.addDependent$(owner, PlayerView.backgroundWidthVarOffset, this, widthDepNum);
                FXBase.addDependent$(owner, PlayerView.backgroundHeightVarOffset, this, heightDepNum);
            }

            /**
             * Width is case -2 and height is case -1, relative to varCount.
             */
            @Override
            public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
                switch (depNum - varCount) {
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
                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                }
                return false;
            }

            public Background(PlayerView ownerView) {
                owner = ownerView;
                super(true);
                if (varCount == -1) {
                    // For example, if Rectangle.DCNT$() returned 20, varCount is 22, width listens
                    // on 20 and height on 21, and update$ maps them to -2 and -1.
                    int count = Rectangle.DCNT$() + 2;
                    varCount = count;
                    widthDepNum = count - 2;
                    heightDepNum = count - 1;
                }
                // Keeps bit 0x40 and sets 0x301 so that the first width or height read pulls from
                // the owner.
                VFLG$width = (short) (VFLG$width & 0x40 | 0x301);
                VFLG$height = (short) (VFLG$height & 0x40 | 0x301);
            }
        }
        // The background is created and its dependencies are registered before any of its values
        // are set.
        Background background = new Background(this);
        background.initVars$();
        // The four variables that the loop assigns explicitly are flagged first, using the same
        // offsets as in the init map.
        background.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
        background.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
        background.varChangeBits$(Shape.VOFF$fill, -1, 8);
        background.varChangeBits$(Node.VOFF$visible, -1, 8);
        // The loop covers every variable of the rectangle, not only the four listed ones.
        int backgroundVarCount = background.count$();
        short[] backgroundMap = PlayerView.backgroundInitMap;
        for (int varNum = 0; varNum < backgroundVarCount; varNum++) {
            background.varChangeBits$(varNum, 0, 8);
            // A map entry of 0 means the variable is not listed, so it falls to applyDefaults$.
            switch (backgroundMap[varNum]) {
                case 1:
                    {
                        // Rounded corners with an arc of 10 in both directions.
                        background.set$arcWidth(10.0F);
                        break;
                    }
                case 2:
                    {
                        background.set$arcHeight(10.0F);
                        break;
                    }
                case 3:
                    {
                        // Black at 0.6 opacity, so what lies behind the background shows through.
                        background.set$fill(Color.rgb(0, 0, 0, 0.6F));
                        break;
                    }
                case 4:
                    {
                        // Read once here; this assignment does not follow later changes to hosted.
                        background.set$visible(!hosted);
                        break;
                    }
                default:
                    // Width and height land here, and Background.applyDefaults$ hooks them to the
                    // owner.
                    background.applyDefaults$(varNum);
                    break;
            }
        }
        // Called only after every variable has been set or defaulted.
        background.complete$();
        // The background is added first, so it is drawn underneath the frame and the info box.
        groupContent.add(background);
        // Owner values behind the frame position get their defaults before the frame is built.
        if ((frameXFlags & 0x18) == 8) {
            applyDefaults$(frameXVarOffset);
        }
        if ((frameYFlags & 0x18) == 8) {
            applyDefaults$(frameYVarOffset);
        }
        // Square frame of SIZE whose position is bound to the owning view.
        @ScriptPrivate
        final class Frame extends Rectangle implements FXObject {
            /**
             * x and y take the last two dependency slots: x uses count - 2 and y uses count - 1.
             */
            private static int varCount = -1;
            private static int yDepNum;
            private static int xDepNum;
            private PlayerView owner;

            static {
                // The listed order sets the loop's cases: width 1, height 2, fill 3, arcHeight 4,
                // arcWidth 5.
                PlayerView.frameInitMap = FXBase.makeInitMap$(VCNT$(),
                        new int[]{VOFF$width, VOFF$height, VOFF$fill, VOFF$arcHeight, VOFF$arcWidth});
            }

            /**
             * Lazy x read from owner.frameX(), with a 0 fallback when the owner call fails.
             */
            public final float get$x() {
                if ((VFLG$x & 0x18) == 0) {
                    VFLG$x |= 0x400;
                } else if ((VFLG$x & 0x104) == 260) {
                    short oldFlags = VFLG$x;
                    VFLG$x &= ~0x18;
                    float value;
                    try {
                        value = owner.frameX();
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        value = 0.0F;
                    }
                    VFLG$x |= 0x200;
                    if ((VFLG$x & 5) == 4) {
                        VFLG$x = oldFlags;
                        return value;
                    }
                    float oldValue = $x;
                    VFLG$x = (short) (VFLG$x & ~7 | 0x19);
                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                        $x = value;
                        onReplace$x(oldValue, value);
                    }
                }
                return $x;
            }

            /**
             * Direct x assignment with the phase 97 and phase 94 invalidations around the store.
             */
            @Override
            public final float set$x(float value) {
                restrictSet$(VFLG$x);
                VFLG$x |= 0x200;
                float oldValue = $x;
                short oldFlags = VFLG$x;
                VFLG$x |= 0x18;
                if (oldValue != value || (oldFlags & 0x10) == 0) {
                    invalidate$x(97);
                    $x = value;
                    invalidate$x(94);
                    onReplace$x(oldValue, value);
                }
                VFLG$x = (short) (VFLG$x & ~7 | 1);
                return $x;
            }

            /**
             * Lazy y read from owner.frameY(), following the same rules as get$x.
             */
            public final float get$y() {
                if ((VFLG$y & 0x18) == 0) {
                    VFLG$y |= 0x400;
                } else if ((VFLG$y & 0x104) == 260) {
                    short oldFlags = VFLG$y;
                    VFLG$y &= ~0x18;
                    float value;
                    try {
                        value = owner.frameY();
                    } catch (RuntimeException ex) {
                        ErrorHandler.bindException(ex);
                        value = 0.0F;
                    }
                    VFLG$y |= 0x200;
                    if ((VFLG$y & 5) == 4) {
                        VFLG$y = oldFlags;
                        return value;
                    }
                    float oldValue = $y;
                    VFLG$y = (short) (VFLG$y & ~7 | 0x19);
                    if (oldValue != value || (oldFlags & 0x10) == 0) {
                        $y = value;
                        onReplace$y(oldValue, value);
                    }
                }
                return $y;
            }

            /**
             * Direct y assignment with the same two-phase invalidation.
             */
            @Override
            public final float set$y(float value) {
                restrictSet$(VFLG$y);
                VFLG$y |= 0x200;
                float oldValue = $y;
                short oldFlags = VFLG$y;
                VFLG$y |= 0x18;
                if (oldValue != value || (oldFlags & 0x10) == 0) {
                    invalidate$y(97);
                    $y = value;
                    invalidate$y(94);
                    onReplace$y(oldValue, value);
                }
                VFLG$y = (short) (VFLG$y & ~7 | 1);
                return $y;
            }

            /**
             * Only x and y are owner-driven; every other variable gets Rectangle's defaults.
             */
            @Override
            public final void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    if (Rectangle.VOFF$y == varNum) {
                        invalidate$y(65);
                        invalidate$y(92);
                        if ((VFLG$y & 0x440) != 0) {
                            get$y();
                        }
                        return;
                    }
                    if (Rectangle.VOFF$x == varNum) {
                        invalidate$x(65);
                        invalidate$x(92);
                        if ((VFLG$x & 0x440) != 0) {
                            get$x();
                        }
                        return;
                    }
                    super.applyDefaults$(varNum);
                }
            }

            /**
             * Registers dependencies on the owner's frame x and y offsets after the superclass
             * registration.
             */
            @Override
            public final void initVars$() {
                super.initVars$();
                FXBase.addDependent$(owner, PlayerView.frameXVarOffset, this, xDepNum);
                FXBase.addDependent$(owner, PlayerView.frameYVarOffset, this, yDepNum);
            }

            /**
             * x is case -2 and y is case -1, because xDepNum is varCount - 2 and yDepNum is
             * varCount - 1.
             */
            @Override
            public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
                switch (depNum - varCount) {
                    case -2:
                        if (source == owner) {
                            invalidate$x(phase);
                            return true;
                        }
                        break;
                    case -1:
                        if (source == owner) {
                            invalidate$y(phase);
                            return true;
                        }
                        break;
                    default:
                        return super.update$(source, depNum, startPos, endPos, newLength, phase);
                }
                return false;
            }

            public Frame(PlayerView ownerView) {
                owner = ownerView;
                super(true);
                if (varCount == -1) {
                    // Two extra slots after Rectangle's count, computed only by the first Frame
                    // constructed.
                    int count = Rectangle.DCNT$() + 2;
                    varCount = count;
                    yDepNum = count - 1;
                    xDepNum = count - 2;
                }
                // Marks x and y so that the first read pulls from the owner.
                VFLG$x = (short) (VFLG$x & 0x40 | 0x301);
                VFLG$y = (short) (VFLG$y & 0x40 | 0x301);
            }
        }
        // Same order as for the background: construct, register dependencies, flag the explicit
        // variables, run the setup loop, then complete.
        Frame frame = new Frame(this);
        frame.initVars$();
        // Flags the five variables that frameInitMap lists.
        frame.varChangeBits$(Rectangle.VOFF$width, -1, 8);
        frame.varChangeBits$(Rectangle.VOFF$height, -1, 8);
        frame.varChangeBits$(Shape.VOFF$fill, -1, 8);
        frame.varChangeBits$(Rectangle.VOFF$arcHeight, -1, 8);
        frame.varChangeBits$(Rectangle.VOFF$arcWidth, -1, 8);
        int frameVarCount = frame.count$();
        short[] frameMap = PlayerView.frameInitMap;
        // Each variable is handled once: explicit value if it is listed in the map, otherwise its
        // default.
        for (int varNum = 0; varNum < frameVarCount; varNum++) {
            frame.varChangeBits$(varNum, 0, 8);
            switch (frameMap[varNum]) {
                case 1:
                    {
                        // Width and height both come from SIZE, so the frame is square whatever
                        // the owner's position values are.
                        frame.set$width(SIZE);
                        break;
                    }
                case 2:
                    {
                        frame.set$height(SIZE);
                        break;
                    }
                case 3:
                    {
                        // Same translucent black as the background.
                        frame.set$fill(Color.rgb(0, 0, 0, 0.6F));
                        break;
                    }
                case 4:
                    {
                        // Smaller corner arcs than the background's 10.
                        frame.set$arcHeight(5.0F);
                        break;
                    }
                case 5:
                    {
                        frame.set$arcWidth(5.0F);
                        break;
                    }
                default:
                    // x and y land here and get hooked to the owner.
                    frame.applyDefaults$(varNum);
                    break;
            }
        }
        frame.complete$();
        // The frame is added after the background, so it is drawn on top of it.
        groupContent.add(frame);
        groupContent.add(infoBox);
        // When hosted, the fourth slot receives null instead of the gift node.
        groupContent.add(!hosted ? gift : null);
        // The content variable is flagged with 136 before the loop assigns it from groupContent.
        contentGroup.varChangeBits$(Group.VOFF$content, -1, 136);
        int groupVarCount = contentGroup.count$();
        int contentVarNum = Group.VOFF$content;
        // Same setup pattern as the rectangles, but with a single explicit variable, content;
        // every other variable is defaulted, including translateX, translateY and effect, which
        // then follow the owner.
        for (int varNum = 0; varNum < groupVarCount; varNum++) {
            contentGroup.varChangeBits$(varNum, 0, 8);
            if (varNum == contentVarNum) {
                // The built sequence replaces the group's content in one assignment.
                Sequences.set(contentGroup, Group.VOFF$content, (Sequence) groupContent);
            } else {
                contentGroup.applyDefaults$(varNum);
            }
        }
        // Completes the inner group only after its content and defaults are in place.
        contentGroup.complete$();
        rootContent.add(contentGroup);
        // This view's content becomes exactly one node, the inner group.
        Sequences.set(this, Group.VOFF$content, (Sequence) rootContent);
    }
}
