/*
 * Keeps the state for a Group-based node that shows one TablePlayer: the bound player, whether the
 * layout is mirrored, selection and hosting flags, and a set of cached derived values such as
 * images, offsets and text alignment. Every variable has a slot offset (VOFF$) and a short of flag
 * bits (VFLG$). A setter runs a two-pass invalidation that travels from the changed variable
 * through chained invalidate$ methods to the values that depend on it. Lazy get$$…$ol$ getters
 * then recompute a derived value only when its flags mark it stale. Assigning player also passes
 * the player's state to applyState, so any code that sets player must expect that side effect.
 *
 * Builds a player's view as a Group whose selection effect and reported bounds are computed lazily
 * and cached. Each cached value has a short flag word. A getter recomputes the value only when its
 * flags show a pending change, and the matching invalidate method rewrites those flags and calls
 * notifyDependents$. Colour-adjust inputs feed getColorAdjust, and red, green and blue feed
 * getShadowColor; both, with the offsets and radius, feed getDropShadow, which getSelectionEffect
 * returns only while selected is true. Invalidation follows the same path, from colour adjust or
 * shadow colour through the drop shadow to the effect, while width, x, y and height come from the
 * info box and the photo layout.
 *
 * Displays one seated card player as a JavaFX group and keeps its derived visuals in step with
 * that player and with the script object. Every value is reached through a numeric slot. get$, set$
 * and invalidate$ each map an index counted back from VCNT$ to a field or accessor, so one
 * offset names the same value in all three. getPropertyIdBase assigns six dependency numbers once,
 * and initVars$ uses them to subscribe each view to three values of the script object. update$ then
 * turns change notices from the script object, the photo group or the info box into invalidations of the
 * positions, colours and icon paths derived from them, and invoke$ adds one action that opens a
 * nickname search.
 *
 * Keeps, for a PlayerView node, a 16-bit change-bit word for each of fifty-two variables, and
 * varChangeBits$ lets callers clear and set bits in one of them by index. The index passed in is
 * shifted by VCNT$, and only offsets -52 through -1 reach these fields. Every other index is
 * handled by javafx.scene.Group's own varChangeBits$. Construction runs the Group constructor,
 * then VCNT$() and getPropertyIdBase. The first instance built also fills the static
 * FCNT$ from Group.FCNT$().
 *
 * Builds the on-screen node tree for a player view: a single inner group holding a translucent
 * rounded background, a square frame, the info box and, unless the view is hosted, the gift node.
 * userInit$ creates each child as a nested Rectangle or Group subclass that keeps a reference to
 * the owning PlayerView and recomputes some of its variables lazily from owner methods such as
 * getBoundWidth() and getBoundX(). The order for each child is the same: construct it, call
 * initVars$ to register it as a dependent of owner variables, set up its initial values through a
 * static init map, then call complete$. Owner changes reach a child through update$, which
 * invalidates the matching variable so that the next getter call pulls a fresh value from the
 * owner.
 */
package raltato;

import base.Const;
import base.game.Player;
import base.game.TablePlayer;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.PublicReadable;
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
import javafx.scene.control.Labeled;
import javafx.scene.effect.ColorAdjust;
import javafx.scene.effect.DropShadow;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Container;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

/*
 * Vista dun xogador: foto, caixa de información e sombra de selección.
 * Cada variable enlazada ten a súa palabra de bits de estado (valida, invalida, por defecto).
 */
/**
 * Visual representation of a player: a translucent background, a square
 * frame, the info box and, when not hosted, the gift node.
 * <p>
 * Extends Group and implements FXObject, so the slot numbering in VCNT$ continues after Group's
 * own slots, and notifyDependents$ receives those slot numbers. The runtime can read, write,
 * invalidate and invoke this view's values by number; any number outside this class's ranges is
 * handed to Group's implementation unchanged. varChangeBits$ is overridden so that its own
 * indices are answered here before the base class sees them.
 */
@Public
public class PlayerView extends Group implements FXObject {

    // Variable slot offsets, assigned by VCNT$()
    private static int VCNT$ = -1;
    /**
     * Offsets are filled in once by VCNT$; until it has run they hold Java's default 0.
     */
    public static int VOFF$player;
    public static int VOFF$reversed;
    public static int VOFF$selected;
    public static int VOFF$hosted;
    private static int VOFF$currentIcon;
    private static int VOFF$state;
    public static int VOFF$image;
    private static int VOFF$photoView;
    private static int VOFF$photo;
    private static int VOFF$gift;
    private static int VOFF$infoBox;
    /**
     * Offsets for the cached derived values; each pairs with a VFLG$ short of the same name and a
     * backing field that a get$$…$ol$ method reads.
     */
    public static int VOFF$$image$ol$0;
    public static int VOFF$$image$ol$1;
    public static int VOFF$$translateX$ol$2;
    public static int VOFF$$translateY$ol$3;
    public static int VOFF$$nodeHPos$ol$4;
    public static int VOFF$$text$ol$5;
    private static int VOFF$_$E;
    private static int VOFF$_$F;
    private static int VOFF$_$G;
    private static int VOFF$_$H;
    public static int VOFF$$textFill$ol$7;
    private static int VOFF$_$I;
    private static int VOFF$_$J;
    private static int VOFF$_$K;
    public static int VOFF$$image$ol$6;
    public static int VOFF$$text$ol$8;
    private static int VOFF$_$L;
    private static int VOFF$_$M;
    private static int VOFF$_$N;
    public static int VOFF$$image$ol$9;
    /**
     * Offsets that ContentGroup passes to addDependent$, so that changes to these owner variables
     * are routed to its translateX, translateY and effect ($translateX$ol$10, $translateY$ol$11,
     * $effect$ol$12).
     */
    public static int VOFF$$translateX$ol$10;
    public static int VOFF$$translateY$ol$11;
    private static int VOFF$_$O;
    private static int VOFF$_$P;
    private static int VOFF$_$Q;
    private static int VOFF$_$R;
    private static int VOFF$_$S;
    private static int VOFF$_$T;
    private static int VOFF$_$U;
    private static int VOFF$_$V;
    private static int VOFF$_$W;
    private static int VOFF$_$X;
    private static int VOFF$_$Y;
    private static int VOFF$_$Z;
    private static int VOFF$_$01;
    public static int VOFF$$effect$ol$12;
    /**
     * Offsets that Background registers dependents on, for its width and height; Frame registers
     * on the two after them, for its x and y.
     */
    public static int VOFF$$width$ol$13;
    public static int VOFF$$height$ol$14;
    public static int VOFF$$x$ol$15;
    public static int VOFF$$y$ol$16;
    /**
     * Never assigned nor read.
     */
    private static int VOFF$group;
    private static int VOFF$panel;
    private static int VOFF$score;
    private static int VOFF$other;
    public static int VOFF$text;
    public static int cardWidth;
    public static int cardHeight;
    public static int cardSpacing;
    public static int depIconView;
    public static int brightnessDep;
    public static int contrastDep;
    public static int bindingId;
    public static int depLabel;
    public static int depSeat;
    private static int depRankScore;
    public static int depLayoutX;
    public static int nameVarOffset;

    // Per-variable state flags
    private short VFLG$icon = 513;
    /**
     * Bit 64 makes invalidate$player read player back through get$player during the second
     * invalidation pass; the low bits start at 1, the settled state.
     */
    public short VFLG$player = 65;
    public short VFLG$reversed = 1;
    private short VFLG$selected = 1;
    private short VFLG$hosted = 1;
    private short VFLG$currentIcon = 1;
    private short VFLG$state = 1;
    private short VFLG$image = 1;
    /**
     * 513 is bit 512 plus the settled state 1; bit 512 is the bit the setters test before they
     * call restrictSet$.
     */
    private short VFLG$photoView = 513;
    private short VFLG$photo = 1;
    private short VFLG$gift = 513;
    private short VFLG$infoBox = 1;
    /**
     * 781 is 512 + 256 + 8 + 4 + 1, so the low bits start at 5 with bit 4 set; together with bit
     * 256 this makes the first getter call compute the value instead of returning the empty
     * backing field.
     */
    private short VFLG$$image$ol$0 = 781;
    private short VFLG$$image$ol$1 = 781;
    private short VFLG$$translateX$ol$2 = 781;
    private short VFLG$$translateY$ol$3 = 781;
    private short VFLG$$nodeHPos$ol$4 = 781;
    private short VFLG$$text$ol$5 = 781;
    private short VFLG$_$E = 781;
    private short VFLG$_$F = 781;
    private short VFLG$_$G = 781;
    private short VFLG$_$H = 781;
    private short VFLG$$textFill$ol$7 = 781;
    private short VFLG$_$I = 781;
    private short VFLG$_$J = 781;
    private short VFLG$_$K = 781;
    private short VFLG$$image$ol$6 = 781;
    private short VFLG$$text$ol$8 = 781;
    private short VFLG$_$L = 781;
    private short VFLG$_$M = 781;
    private short VFLG$_$N = 781;
    private short VFLG$$image$ol$9 = 781;
    /**
     * Per-variable state bits; userInit$ checks (flags & 0x18) == 8 on $translateX$ol$10 to
     * $y$ol$16 before building the nodes that read the matching values.
     */
    private short VFLG$$translateX$ol$10 = 781;
    private short VFLG$$translateY$ol$11 = 781;
    private short brightnessFlags = 781;
    private short contrastFlags = 781;
    private short hueFlags = 781;
    private short saturationFlags = 781;
    private short colorAdjustFlags = 781;
    private short offsetXFlags = 781;
    private short offsetYFlags = 781;
    private short redFlags = 781;
    private short greenFlags = 781;
    private short blueFlags = 781;
    private short shadowColorFlags = 781;
    private short radiusFlags = 781;
    private short dropShadowFlags = 781;
    private short effectFlags = 781;
    private short widthFlags = 781;
    private short heightFlags = 781;
    private short xFlags = 781;
    private short yFlags = 781;
    /**
     * Flag words never read nor written.
     */
    private short groupFlags = 1;
    private short nameFlags = 1;
    @Def
    @ScriptPrivate
    @SourceName("icon")
    private ImageView $icon;
    /**
     * Read through get$player, written through set$player and invalidated by invalidate$player,
     * so the numeric slot at offset -51 goes through those methods rather than touching the field.
     */
    @Public
    @SourceName("player")
    public TablePlayer $player;
    @Public
    @SourceName("reversed")
    public boolean $reversed;
    /**
     * Read directly by getSelectionEffect rather than through a getter, so the effect uses the
     * field's value at the moment the effect is recomputed.
     */
    @Public
    @SourceName("selected")
    private boolean $selected;
    @PublicInitable
    @ScriptPrivate
    @SourceName("hosted")
    private boolean $hosted;
    @ScriptPrivate
    @SourceName("currentIcon")
    private Image $currentIcon;
    @PublicReadable
    @ScriptPrivate
    @SourceName("state")
    private Player.State $state;
    @ScriptPrivate
    @SourceName("lastLoadedPhoto")
    private String $lastLoadedPhoto$ = "";
    @Public
    @SourceName("image")
    private Image $image;
    @Def
    @ScriptPrivate
    @SourceName("photoView")
    private ImageView $photoView;
    /**
     * update$ accepts position notices only when their source is this exact group; the comparison
     * is by reference, so another group with equal content is ignored.
     */
    @Def
    @ScriptPrivate
    @SourceName("photo")
    private Group $photo;
    @Def
    @ScriptPrivate
    @SourceName("gift")
    private GiftNode $gift;
    /**
     * Only notices whose source is this exact box reach the offset and info-width invalidations in
     * update$.
     */
    @Def
    @ScriptPrivate
    @SourceName("infoBox")
    private VBox $infoBox;
    /**
     * set$ writes this field directly at offset -40 with no invalidation, while get$ reads the
     * slot through get$$image$ol$0().
     */
    @ScriptPrivate
    @SourceName("$image$ol$0")
    private Image $image$ol$0;
    @ScriptPrivate
    @SourceName("$image$ol$1")
    private Image $image$ol$1;
    @ScriptPrivate
    @SourceName("$translateX$ol$2")
    private float $translateX$ol$2;
    @ScriptPrivate
    @SourceName("$translateY$ol$3")
    private float $translateY$ol$3;
    @ScriptPrivate
    @SourceName("$nodeHPos$ol$4")
    private HPos $nodeHPos$ol$4;
    @ScriptPrivate
    @SourceName("$text$ol$5")
    private String $text$ol$5 = "";
    @ScriptPrivate
    @SourceName("_$E")
    private TablePlayer $_$E;
    @ScriptPrivate
    @SourceName("_$F")
    private int $_$F;
    @ScriptPrivate
    @SourceName("_$G")
    private Const.PlayerRank $_$G;
    @ScriptPrivate
    @SourceName("_$H")
    private int $_$H;
    @ScriptPrivate
    @SourceName("$textFill$ol$7")
    private Paint $textFill$ol$7;
    @ScriptPrivate
    @SourceName("_$I")
    private Const.Role $_$I;
    @ScriptPrivate
    @SourceName("_$J")
    private int $_$J;
    @ScriptPrivate
    @SourceName("_$K")
    private String $_$K = "";
    @ScriptPrivate
    @SourceName("$image$ol$6")
    private Image $image$ol$6;
    @ScriptPrivate
    @SourceName("$text$ol$8")
    private String $text$ol$8 = "";
    @ScriptPrivate
    @SourceName("_$L")
    private Const.Role pendingRole;
    @ScriptPrivate
    @SourceName("_$M")
    private int pendingIndex;
    @ScriptPrivate
    @SourceName("_$N")
    private String $pendingSummary = "";
    @ScriptPrivate
    @SourceName("$image$ol$9")
    private Image $image$ol$9;
    @ScriptPrivate
    @SourceName("$translateX$ol$10")
    private float $translateX$ol$10;
    @ScriptPrivate
    @SourceName("$translateY$ol$11")
    private float $translateY$ol$11;
    /**
     * Inputs of the colour adjust. Their getters supply brightness 0.2, contrast 1.0, hue 0 and
     * saturation 0.2.
     */
    @ScriptPrivate
    @SourceName("_$O")
    private float brightness;
    @ScriptPrivate
    @SourceName("_$P")
    private float contrast;
    @ScriptPrivate
    @SourceName("_$Q")
    private float hue;
    @ScriptPrivate
    @SourceName("_$R")
    private float saturation;
    /**
     * Cached ColorAdjust. getColorAdjust hands back this same object when no input changed, and
     * that lets getDropShadow detect an unchanged adjust by identity. All four adjustment inputs
     * at offsets -18 to -15 call invalidateColorAdjust when they pass their bit test, so a change
     * to any one of them invalidates this value.
     */
    @ScriptPrivate
    @SourceName("_$S")
    private ColorAdjust colorAdjust;
    /**
     * Shadow offsets default to 0 and the radius defaults to 15 through their getters.
     */
    @ScriptPrivate
    @SourceName("_$T")
    private float shadowOffsetX;
    @ScriptPrivate
    @SourceName("_$U")
    private float shadowOffsetY;
    /**
     * Components for Color.rgb. The defaults 255, 255 and 150 give rgb(255, 255, 150).
     */
    @ScriptPrivate
    @SourceName("_$V")
    private int red;
    @ScriptPrivate
    @SourceName("_$W")
    private int green;
    @ScriptPrivate
    @SourceName("_$X")
    private int blue;
    /**
     * Cached colour built from red, green and blue, compared by identity in getDropShadow. Stored
     * at offset -8, whose invalidation is invalidateShadowColor; the three inputs at offsets -11 to
     * -9 feed into the same call.
     */
    @ScriptPrivate
    @SourceName("_$Y")
    private Color shadowColor;
    @ScriptPrivate
    @SourceName("_$Z")
    private float shadowRadius;
    @ScriptPrivate
    @SourceName("_$01")
    private DropShadow dropShadow;
    /**
     * Cached result of getSelectionEffect: the drop shadow while selected, otherwise null.
     */
    @ScriptPrivate
    @SourceName("$effect$ol$12")
    private Effect effectOverride;
    /**
     * Cached bound values filled by getBoundWidth, getBoundHeight, getBoundX and getBoundY.
     */
    @ScriptPrivate
    @SourceName("$width$ol$13")
    private float widthOverride;
    @ScriptPrivate
    @SourceName("$height$ol$14")
    private float heightOverride;
    @ScriptPrivate
    @SourceName("$x$ol$15")
    private float xOverride;
    @ScriptPrivate
    @SourceName("$y$ol$16")
    private float yOverride;
    /**
     * A value of -1 means the dependency numbers below are not computed yet. getPropertyIdBase
     * replaces it with the top of this class's block, and update$ subtracts it to tell the six
     * sources apart: DEP$first photo.layoutX, DEP$second photo.layoutY, DEP$third SIZE,
     * DEP$fourth RANK_COLORS, DEP$fifth ICO, DEP$sixth infoBox.width.
     */
    private static int DCNT$ = -1;
    private static int DEP$first;
    private static int DEP$second;
    private static int DEP$third;
    private static int DEP$fourth;
    private static int DEP$fifth;
    private static int DEP$sixth;
    /**
     * Subtracted from the action number in invoke$; only a number equal to FCNT$ itself runs this
     * class's action. The value -1 means not yet filled: the constructor replaces it with
     * Group.FCNT$() once, and because the field is static, every later instance keeps that value.
     */
    private static int FCNT$ = -1;
    static short[] MAP$iconInlc$ol$23;
    static short[] MAP$iconInlc$ol$24;
    private static short[] MAP$iconInlc$ol$25;
    private static short[] MAP$iconInlc$ol$26;
    private static short[] MAP$pipInlc$ol$85;
    static short[] MAP$pipInlc$ol$84;
    static short[] MAP$borderInlc$ol$91;
    private static short[] MAP$borderInlc$ol$92;
    private static short[] MAP$colorAdjustInlc$ol$94;
    static short[] MAP$shadowInlc$ol$96;
    static short[] MAP$infoBoxInil$ol$23;
    static short[] MAP$infoLabelInil$ol$24;
    private static short[] MAP$insetsInil$ol$25;
    private static short[] MAP$fontInil$ol$26;
    /**
     * Built on first use and then shared by every instance. The builder loops read each slot's
     * entry to decide whether to set a bound value or apply defaults.
     */
    private static short[] colorAdjustInitMap;
    private static short[] dropShadowInitMap;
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
    private static int $SIZE;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("PAD")
    private static int $PAD = 3;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("ICO")
    public static Sequence<? extends String> $ICO = (Sequence) TypeInfo.String.emptySequence;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("RANK_COLORS")
    public static Sequence<? extends Color> $RANK_COLORS = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    /**
     * Holds the single script-level object built in the static initializer below. Every view
     * subscribes to it in initVars$; update$ accepts its notices only when the source is this same
     * object.
     */
    public static Script $script;

    static {
        ($script = new Script()).initialize$(false);
        $script.applyDefaults$();
    }

    // Assigns each variable its slot after the superclass's slots
    public static int VCNT$() {
        // -1 marks the offsets as not yet assigned, so the table is built on the first call only
        // and later calls just return the cached count.
        if (VCNT$ == -1) {
            // 52 slots are reserved past Group's count; for example, if Group.VCNT$() returned
            // 100, VCNT$ becomes 152, player gets slot 101 and $y$ol$16 gets slot 151, so every
            // offset lands after Group's slots.
            int count = Group.VCNT$() + 52;
            VCNT$ = count;
            int base = count;
            // Offsets count down from base, so adding a variable means raising the 52 and shifting
            // these subtractions together; slot base-52 (icon) gets no VOFF$ field in this
            // method.
            VOFF$player = count - 51;
            VOFF$reversed = base - 50;
            VOFF$selected = base - 49;
            VOFF$hosted = base - 48;
            VOFF$currentIcon = base - 47;
            VOFF$state = base - 46;
            VOFF$image = base - 45;
            VOFF$photoView = base - 44;
            VOFF$photo = base - 43;
            VOFF$gift = base - 42;
            VOFF$infoBox = base - 41;
            VOFF$$image$ol$0 = base - 40;
            VOFF$$image$ol$1 = base - 39;
            VOFF$$translateX$ol$2 = base - 38;
            VOFF$$translateY$ol$3 = base - 37;
            VOFF$$nodeHPos$ol$4 = base - 36;
            VOFF$$text$ol$5 = base - 35;
            VOFF$_$E = base - 34;
            VOFF$_$F = base - 33;
            VOFF$_$G = base - 32;
            VOFF$_$H = base - 31;
            VOFF$$textFill$ol$7 = base - 30;
            VOFF$_$I = base - 29;
            VOFF$_$J = base - 28;
            VOFF$_$K = base - 27;
            VOFF$$image$ol$6 = base - 26;
            VOFF$$text$ol$8 = base - 25;
            VOFF$_$L = base - 24;
            VOFF$_$M = base - 23;
            VOFF$_$N = base - 22;
            VOFF$$image$ol$9 = base - 21;
            VOFF$$translateX$ol$10 = base - 20;
            VOFF$$translateY$ol$11 = base - 19;
            VOFF$_$O = base - 18;
            VOFF$_$P = base - 17;
            VOFF$_$Q = base - 16;
            VOFF$_$R = base - 15;
            VOFF$_$S = base - 14;
            VOFF$_$T = base - 13;
            VOFF$_$U = base - 12;
            VOFF$_$V = base - 11;
            VOFF$_$W = base - 10;
            VOFF$_$X = base - 9;
            VOFF$_$Y = base - 8;
            VOFF$_$Z = base - 7;
            VOFF$_$01 = base - 6;
            VOFF$$effect$ol$12 = base - 5;
            VOFF$$width$ol$13 = base - 4;
            VOFF$$height$ol$14 = base - 3;
            VOFF$$x$ol$15 = base - 2;
            VOFF$$y$ol$16 = base - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        // Reports the full slot count, superclass included, through the cached VCNT$.
        return VCNT$();
    }

    /**
     * A plain read with no recomputation, because player is a stored value and not a derived one.
     */
    public TablePlayer get$player() {
        return $player;
    }

    public TablePlayer set$player(TablePlayer x) {
        // When bit 512 is set, the assignment goes through restrictSet$ first.
        if ((VFLG$player & 512) != 0) {
            restrictSet$(VFLG$player);
        }
        TablePlayer $value = $player;
        short _flags = VFLG$player;
        // Bits 8 and 16 are set before the comparison while _flags keeps the old bits. Bit 16
        // clear in _flags means player was never assigned, so the first set always runs
        // invalidation and onReplace, even when x equals the current value.
        VFLG$player |= 24;
        if ($value != x || (_flags & 16) == 0) {
            // Two passes surround the assignment: 97 moves the low flag bits from 1 to 6, and 94
            // moves them from 6 to 5. Dependents first hear that a change is coming and then that
            // the new value is in place.
            invalidate$player(97);
            $player = x;
            invalidate$player(94);
            // Runs only on a real change or on the first assignment; it passes the new player's
            // state to applyState, or null when player is null.
            onReplace$player();
        }
        // Clears the low three bits and sets them to 1, the settled state, whatever the passes
        // left there.
        VFLG$player = (short)(VFLG$player & -8 | 1);
        return $player;
    }

    public final void invalidate$player(int phase$) {
        // A pass goes on only if the current low bits are all contained in phase$. With low bits 6
        // left by a 97 pass, a second 97 gives 6 & 1 = 0 and stops, so a re-entrant pass cannot
        // notify twice.
        if ((VFLG$player & 7 & phase$) == (VFLG$player & 7)) {
            // The new low bits come from the phase's upper bits: 97 >> 4 = 6 and 94 >> 4 = 5.
            VFLG$player = (short)(VFLG$player & -8 | phase$ >> 4);
            // Clearing bits 2 and 32 turns 97 into 65 and 94 into 92 before the phase goes on to
            // dependents.
            phase$ &= -35;
            notifyDependents$(VOFF$player, phase$);
            invalidateNicknameLabel(phase$);
            invalidateBoundPlayer(phase$);
            invalidateRole(phase$);
            invalidate$ratingText(phase$);
            invalidatePlayerRole(phase$);
            // Only the second pass carries bit 8 (92 has it, 65 does not), and bit 64 of
            // VFLG$player makes that pass read player back through get$player.
            if ((phase$ & 8) == 8 && (VFLG$player & 64) == 64) {
                get$player();
            }
        }
    }

    public final void onReplace$player() {
        applyState(get$player() != null ? get$player().state : null);
    }

    /**
     * Read by get$$translateX$ol$2 and get$$nodeHPos$ol$4 when they recompute.
     */
    public boolean isReversed() {
        return $reversed;
    }

    /**
     * Same protocol as set$player but with no onReplace step, so flipping reversed only starts the
     * three invalidations chained from invalidate$reversed.
     */
    public boolean setReversed(boolean x) {
        if ((VFLG$reversed & 512) != 0) {
            restrictSet$(VFLG$reversed);
        }
        boolean $value = $reversed;
        short _flags = VFLG$reversed;
        VFLG$reversed |= 24;
        if ($value != x || (_flags & 16) == 0) {
            invalidate$reversed(97);
            $reversed = x;
            invalidate$reversed(94);
        }
        VFLG$reversed = (short)(VFLG$reversed & -8 | 1);
        return $reversed;
    }

    public final void invalidate$reversed(int phase$) {
        if ((VFLG$reversed & 7 & phase$) == (VFLG$reversed & 7)) {
            VFLG$reversed = (short)(VFLG$reversed & -8 | phase$ >> 4);
            phase$ &= -35;
            notifyDependents$(VOFF$reversed, phase$);
            // invalidate$photoX marks $translateX$ol$2 stale, because that value reads isReversed.
            invalidate$photoX(phase$);
            invalidate$nodeHPos(phase$);
            invalidateOffsetX(phase$);
        }
    }

    /**
     * Same two-pass setter; a change in selected reaches only notifyDependents$ and
     * invalidate$effect.
     */
    public final boolean set$selected(boolean x) {
        if ((VFLG$selected & 512) != 0) {
            restrictSet$(VFLG$selected);
        }
        boolean $value = $selected;
        short _flags = VFLG$selected;
        VFLG$selected |= 24;
        if ($value != x || (_flags & 16) == 0) {
            invalidate$selected(97);
            $selected = x;
            invalidate$selected(94);
        }
        VFLG$selected = (short)(VFLG$selected & -8 | 1);
        return $selected;
    }

    private void invalidate$selected(int phase$) {
        if ((VFLG$selected & 7 & phase$) == (VFLG$selected & 7)) {
            VFLG$selected = (short)(VFLG$selected & -8 | phase$ >> 4);
            phase$ &= -35;
            notifyDependents$(VOFF$selected, phase$);
            invalidateEffect(phase$);
        }
    }

    /**
     * Same two-pass setter; hosted has no invalidate$ chain here, so only notifyDependents$ hears
     * of the change.
     */
    public final boolean set$hosted(boolean x) {
        if ((VFLG$hosted & 512) != 0) {
            restrictSet$(VFLG$hosted);
        }
        boolean $value = $hosted;
        short _flags = VFLG$hosted;
        VFLG$hosted |= 24;
        if ($value != x || (_flags & 16) == 0) {
            invalidate$hosted(97);
            $hosted = x;
            invalidate$hosted(94);
        }
        VFLG$hosted = (short)(VFLG$hosted & -8 | 1);
        return $hosted;
    }

    private void invalidate$hosted(int phase$) {
        if ((VFLG$hosted & 7 & phase$) == (VFLG$hosted & 7)) {
            VFLG$hosted = (short)(VFLG$hosted & -8 | phase$ >> 4);
            notifyDependents$(VOFF$hosted, phase$ & -35);
        }
    }

    /**
     * Unlike the public setters, this one never tests bit 512, so restrictSet$ is never consulted
     * for currentIcon.
     */
    private Image set$currentIcon(Image x) {
        Image $value = $currentIcon;
        short _flags = VFLG$currentIcon;
        VFLG$currentIcon |= 24;
        if ($value != x || (_flags & 16) == 0) {
            invalidate$currentIcon(97);
            $currentIcon = x;
            invalidate$currentIcon(94);
        }
        VFLG$currentIcon = (short)(VFLG$currentIcon & -8 | 1);
        return $currentIcon;
    }

    private void invalidate$currentIcon(int phase$) {
        if ((VFLG$currentIcon & 7 & phase$) == (VFLG$currentIcon & 7)) {
            VFLG$currentIcon = (short)(VFLG$currentIcon & -8 | phase$ >> 4);
            phase$ &= -35;
            notifyDependents$(VOFF$currentIcon, phase$);
            // currentIcon feeds $image$ol$0, which get$$image$ol$0 rebuilds on its next read.
            invalidate$defaultImage(phase$);
        }
    }

    /**
     * After a change in state, only notifyDependents$ is told; invalidate$state chains to no other
     * invalidate$ method.
     */
    private Player.State set$state(Player.State x) {
        if ((VFLG$state & 512) != 0) {
            restrictSet$(VFLG$state);
        }
        Player.State $value = $state;
        short _flags = VFLG$state;
        VFLG$state |= 24;
        if ($value != x || (_flags & 16) == 0) {
            invalidate$state(97);
            $state = x;
            invalidate$state(94);
        }
        VFLG$state = (short)(VFLG$state & -8 | 1);
        return $state;
    }

    private void invalidate$state(int phase$) {
        if ((VFLG$state & 7 & phase$) == (VFLG$state & 7)) {
            VFLG$state = (short)(VFLG$state & -8 | phase$ >> 4);
            notifyDependents$(VOFF$state, phase$ & -35);
        }
    }

    public final Image set$image(Image x) {
        if ((VFLG$image & 512) != 0) {
            restrictSet$(VFLG$image);
        }
        Image $value = $image;
        short _flags = VFLG$image;
        VFLG$image |= 24;
        if ($value != x || (_flags & 16) == 0) {
            invalidate$image(97);
            $image = x;
            invalidate$image(94);
        }
        VFLG$image = (short)(VFLG$image & -8 | 1);
        return $image;
    }

    private void invalidate$image(int phase$) {
        if ((VFLG$image & 7 & phase$) == (VFLG$image & 7)) {
            VFLG$image = (short)(VFLG$image & -8 | phase$ >> 4);
            phase$ &= -35;
            notifyDependents$(VOFF$image, phase$);
            // image feeds $image$ol$1, which get$$image$ol$1 rebuilds on its next read.
            invalidate$scaledImage(phase$);
        }
    }

    /**
     * A change in photo fans out to six derived values, among them both translate offsets, which
     * are computed from photo's layout position.
     */
    private void invalidate$photo(int phase$) {
        if ((VFLG$photo & 7 & phase$) == (VFLG$photo & 7)) {
            VFLG$photo = (short)(VFLG$photo & -8 | phase$ >> 4);
            phase$ &= -35;
            notifyDependents$(VOFF$photo, phase$);
            invalidate$photoX(phase$);
            invalidate$photoY(phase$);
            invalidateAdjustInput(phase$);
            invalidateBoundHeight(phase$);
            invalidateBoundX(phase$);
            invalidateBoundY(phase$);
        }
    }

    private void invalidate$infoBox(int phase$) {
        if ((VFLG$infoBox & 7 & phase$) == (VFLG$infoBox & 7)) {
            VFLG$infoBox = (short)(VFLG$infoBox & -8 | phase$ >> 4);
            phase$ &= -35;
            notifyDependents$(VOFF$infoBox, phase$);
            // infoBox changes reach offsetX and infoWidth.
            invalidateOffsetX(phase$);
            invalidateBoundWidth(phase$);
        }
    }

    public final Image get$$image$ol$0() {
        // Bits 8 and 16 both clear means the value was never set up, so the getter only records
        // bit 1024 and returns the backing field as it is.
        if ((VFLG$$image$ol$0 & 24) == 0) {
            VFLG$$image$ol$0 |= 1024;
        } else if ((VFLG$$image$ol$0 & 260) == 260) {
            short _oldf = VFLG$$image$ol$0;
            // Bits 8 and 16 are dropped for the length of the computation and put back afterward
            // by the 25 below.
            VFLG$$image$ol$0 &= -25;
            Image _result = $currentIcon;
            VFLG$$image$ol$0 |= 512;
            // If an invalidation ran during the computation and left the low bits at 4 or 6, the
            // result is returned uncached and the old flags are restored, so the next read
            // computes again.
            if ((VFLG$$image$ol$0 & 5) == 4) {
                VFLG$$image$ol$0 = _oldf;
                return _result;
            }
            // Marks the value settled: low bits 1 plus bits 8 and 16.
            VFLG$$image$ol$0 = (short)(VFLG$$image$ol$0 & -8 | 25);
            $image$ol$0 = _result;
        }
        return $image$ol$0;
    }

    private void invalidate$defaultImage(int phase$) {
        if ((VFLG$$image$ol$0 & 7 & phase$) == (VFLG$$image$ol$0 & 7)) {
            // In the second pass (bit 8) the update is skipped while currentIcon's low bits still
            // show 4 under mask 5. invalidate$currentIcon sets them to 5 before it calls here, and
            // 5 & 5 = 5, so an ordinary setter pass goes through.
            if ((phase$ & 8) != 8 || (VFLG$currentIcon & 5) != 4) {
                VFLG$$image$ol$0 = (short)(VFLG$$image$ol$0 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$image$ol$0, phase$ & -35);
            }
        }
    }

    /**
     * Works like get$$image$ol$0 but copies $image instead of $currentIcon.
     */
    public final Image get$$image$ol$1() {
        if ((VFLG$$image$ol$1 & 24) == 0) {
            VFLG$$image$ol$1 |= 1024;
        } else if ((VFLG$$image$ol$1 & 260) == 260) {
            short _oldf = VFLG$$image$ol$1;
            VFLG$$image$ol$1 &= -25;
            Image _result = $image;
            VFLG$$image$ol$1 |= 512;
            if ((VFLG$$image$ol$1 & 5) == 4) {
                VFLG$$image$ol$1 = _oldf;
                return _result;
            }
            VFLG$$image$ol$1 = (short)(VFLG$$image$ol$1 & -8 | 25);
            $image$ol$1 = _result;
        }
        return $image$ol$1;
    }

    private void invalidate$scaledImage(int phase$) {
        if ((VFLG$$image$ol$1 & 7 & phase$) == (VFLG$$image$ol$1 & 7)) {
            // Same guard as invalidate$defaultImage, keyed on image's flags.
            if ((phase$ & 8) != 8 || (VFLG$image & 5) != 4) {
                VFLG$$image$ol$1 = (short)(VFLG$$image$ol$1 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$image$ol$1, phase$ & -35);
            }
        }
    }

    public final float get$$translateX$ol$2() {
        if ((VFLG$$translateX$ol$2 & 24) == 0) {
            VFLG$$translateX$ol$2 |= 1024;
        } else if ((VFLG$$translateX$ol$2 & 260) == 260) {
            short _oldf = VFLG$$translateX$ol$2;
            VFLG$$translateX$ol$2 &= -25;
            float _result;
            // When not reversed, SIZE is added: with photo.layoutX 10 and SIZE 40, reversed gives
            // 10 and otherwise 50. A null photo counts as layoutX 0.
            if (isReversed()) {
                _result = $photo != null ? $photo.get$layoutX() : 0.0f;
            } else {
                _result = ($photo != null ? $photo.get$layoutX() : 0.0f) + $SIZE;
            }
            VFLG$$translateX$ol$2 |= 512;
            if ((VFLG$$translateX$ol$2 & 5) == 4) {
                VFLG$$translateX$ol$2 = _oldf;
                return _result;
            }
            VFLG$$translateX$ol$2 = (short)(VFLG$$translateX$ol$2 & -8 | 25);
            $translateX$ol$2 = _result;
        }
        return $translateX$ol$2;
    }

    private void invalidate$photoX(int phase$) {
        if ((VFLG$$translateX$ol$2 & 7 & phase$) == (VFLG$$translateX$ol$2 & 7)) {
            // The second pass checks both sources, because the X offset reads reversed and photo.
            if ((phase$ & 8) != 8 || (VFLG$reversed & 5) != 4) {
                if ((phase$ & 8) != 8 || (VFLG$photo & 5) != 4) {
                    VFLG$$translateX$ol$2 = (short)(VFLG$$translateX$ol$2 & -8 | phase$ >> 4);
                    notifyDependents$(VOFF$$translateX$ol$2, phase$ & -35);
                }
            }
        }
    }

    public final float get$$translateY$ol$3() {
        if ((VFLG$$translateY$ol$3 & 24) == 0) {
            VFLG$$translateY$ol$3 |= 1024;
        } else if ((VFLG$$translateY$ol$3 & 260) == 260) {
            short _oldf = VFLG$$translateY$ol$3;
            VFLG$$translateY$ol$3 &= -25;
            // Always adds SIZE, unlike the X offset; with layoutY 5 and SIZE 40 the result is 45,
            // and reversed plays no part.
            float _result = ($photo != null ? $photo.get$layoutY() : 0.0f) + $SIZE;
            VFLG$$translateY$ol$3 |= 512;
            if ((VFLG$$translateY$ol$3 & 5) == 4) {
                VFLG$$translateY$ol$3 = _oldf;
                return _result;
            }
            VFLG$$translateY$ol$3 = (short)(VFLG$$translateY$ol$3 & -8 | 25);
            $translateY$ol$3 = _result;
        }
        return $translateY$ol$3;
    }

    private void invalidate$photoY(int phase$) {
        if ((VFLG$$translateY$ol$3 & 7 & phase$) == (VFLG$$translateY$ol$3 & 7)) {
            // Only photo is checked, because the Y offset does not read reversed.
            if ((phase$ & 8) != 8 || (VFLG$photo & 5) != 4) {
                VFLG$$translateY$ol$3 = (short)(VFLG$$translateY$ol$3 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$translateY$ol$3, phase$ & -35);
            }
        }
    }

    public final HPos get$$nodeHPos$ol$4() {
        if ((VFLG$$nodeHPos$ol$4 & 24) == 0) {
            VFLG$$nodeHPos$ol$4 |= 1024;
        } else if ((VFLG$$nodeHPos$ol$4 & 260) == 260) {
            short _oldf = VFLG$$nodeHPos$ol$4;
            VFLG$$nodeHPos$ol$4 &= -25;
            // Mirrored views align to the right, all others to the left.
            HPos _result = isReversed() ? HPos.RIGHT : HPos.LEFT;
            VFLG$$nodeHPos$ol$4 |= 512;
            if ((VFLG$$nodeHPos$ol$4 & 5) == 4) {
                VFLG$$nodeHPos$ol$4 = _oldf;
                return _result;
            }
            VFLG$$nodeHPos$ol$4 = (short)(VFLG$$nodeHPos$ol$4 & -8 | 25);
            $nodeHPos$ol$4 = _result;
        }
        return $nodeHPos$ol$4;
    }

    /**
     * Same shape as every invalidate method: it checks phase against the flag word, may stop early
     * because of an input's flags, rewrites the low three bits and notifies dependents.
     */
    private void invalidateTextFill(int phase) {
        int required;
        // Goes on only if every low bit (mask 7) set in the flags is also set in phase. For
        // example, flags 793 give required 1, so a phase without 0x01 does nothing.
        if ((((required = VFLG$$textFill$ol$7 & 7) & phase) == required ? 1 : 0) != 0) {
            // With 0x08 in phase, stop when the photo flags show 0x04 set and 0x01 clear.
            if ((phase & 8) == 8 && (VFLG$photo & 5) == 4) {
                return;
            }
            // The low three bits are replaced by phase shifted right four places; for example,
            // phase 0x31 gives low bits 3.
            VFLG$$textFill$ol$7 = (short) (VFLG$$textFill$ol$7 & ~7 | phase >> 4);
            // Bits 0x02 and 0x20 are cleared from phase before it goes to dependents.
            notifyDependents$(VOFF$$textFill$ol$7, phase & ~0x22);
        }
    }

    /**
     * Lazy getter pattern shared by all getters here: recompute only when flags demand it,
     * otherwise return the stored field.
     */
    private float getBrightness() {
        // Neither 0x08 nor 0x10 set: only bit 0x400 is marked and the field is returned unchanged.
        if ((brightnessFlags & 0x18) == 0) {
            brightnessFlags |= 0x400;
        } else if ((brightnessFlags & 0x104) == 260) {
            // Saved so the flags can be put back if the result must not be cached.
            short s = brightnessFlags;
            brightnessFlags &= ~0x18;
            brightnessFlags |= 0x200;
            // 0x04 set with 0x01 clear: return the fresh value without storing it and restore the
            // old flags, so the next call recomputes again.
            if ((brightnessFlags & 5) == 4) {
                brightnessFlags = (short) s;
                return 0.2F;
            }
            // Clears 0x04 and sets 0x10, 0x08 and 0x01; clearing 0x04 is what makes later calls
            // skip recomputation. For example, 773 becomes 793.
            brightnessFlags = (short) (brightnessFlags & ~7 | 0x19);
            brightness = 0.2F;
        }
        return brightness;
    }

    /**
     * Same lazy pattern as getBrightness, with value 1.0.
     */
    private float getContrast() {
        if ((contrastFlags & 0x18) == 0) {
            contrastFlags |= 0x400;
        } else if ((contrastFlags & 0x104) == 260) {
            short s = contrastFlags;
            contrastFlags &= ~0x18;
            contrastFlags |= 0x200;
            if ((contrastFlags & 5) == 4) {
                contrastFlags = (short) s;
                return 1.0F;
            }
            contrastFlags = (short) (contrastFlags & ~7 | 0x19);
            contrast = 1.0F;
        }
        return contrast;
    }

    /**
     * Same lazy pattern, with value 0.0.
     */
    private float getHue() {
        if ((hueFlags & 0x18) == 0) {
            hueFlags |= 0x400;
        } else if ((hueFlags & 0x104) == 260) {
            short s = hueFlags;
            hueFlags &= ~0x18;
            hueFlags |= 0x200;
            if ((hueFlags & 5) == 4) {
                hueFlags = (short) s;
                return 0.0F;
            }
            hueFlags = (short) (hueFlags & ~7 | 0x19);
            hue = 0.0F;
        }
        return hue;
    }

    /**
     * Same lazy pattern, with value 0.2.
     */
    private float getSaturation() {
        if ((saturationFlags & 0x18) == 0) {
            saturationFlags |= 0x400;
        } else if ((saturationFlags & 0x104) == 260) {
            short s = saturationFlags;
            saturationFlags &= ~0x18;
            saturationFlags |= 0x200;
            if ((saturationFlags & 5) == 4) {
                saturationFlags = (short) s;
                return 0.2F;
            }
            saturationFlags = (short) (saturationFlags & ~7 | 0x19);
            saturation = 0.2F;
        }
        return saturation;
    }

    // Reconstrúe o axuste de cor só se cambiou algún dos seus valores
    private ColorAdjust getColorAdjust() {
        if ((colorAdjustFlags & 0x18) == 0) {
            colorAdjustFlags |= 0x400;
        } else if ((colorAdjustFlags & 0x104) == 260) {
            // Saved flags serve two purposes: bit 0x10 shows whether a value was stored before,
            // and the whole word is restored on the uncached path.
            short s = colorAdjustFlags;
            colorAdjustFlags &= ~0x18;
            ColorAdjust adjust;
            try {
                // Each old field is read before its getter runs, because the getter may overwrite
                // it; comparing the pair shows whether that input really changed.
                float oldBrightness = this.brightness;
                float newBrightness = getBrightness();
                float oldContrast = this.contrast;
                float newContrast = getContrast();
                float oldHue = this.hue;
                float newHue = getHue();
                float oldSaturation = this.saturation;
                float newSaturation = getSaturation();
                // The old object is reused only when one was stored before and all four inputs are
                // equal. From the start flags 781, s lacks 0x10, so the first build always creates
                // a new object.
                if ((s & 0x10) != 0 && oldBrightness == newBrightness && oldContrast == newContrast
                        && oldHue == newHue && oldSaturation == newSaturation) {
                    adjust = this.colorAdjust;
                } else {
                    (adjust = new ColorAdjust(true)).initVars$();
                    // The four bound slots are flagged first, before the loop visits every slot.
                    adjust.varChangeBits$(ColorAdjust.VOFF$brightness, -1, 8);
                    adjust.varChangeBits$(ColorAdjust.VOFF$contrast, -1, 8);
                    adjust.varChangeBits$(ColorAdjust.VOFF$hue, -1, 8);
                    adjust.varChangeBits$(ColorAdjust.VOFF$saturation, -1, 8);
                    int count = adjust.count$();
                    // The map is built once from the variable count and the offsets in brightness,
                    // contrast, hue, saturation order, and cases 1 to 4 below follow that order.
                    short[] initMap = colorAdjustInitMap == null
                            ? (colorAdjustInitMap = FXBase.makeInitMap$(ColorAdjust.VCNT$(),
                            new int[]{ColorAdjust.VOFF$brightness, ColorAdjust.VOFF$contrast, ColorAdjust.VOFF$hue,
                            ColorAdjust.VOFF$saturation})) : colorAdjustInitMap;
                    // Every slot of the new object is visited: the four listed ones get this
                    // view's values and all others get defaults.
                    for (int slot = 0; slot < count; slot++) {
                        adjust.varChangeBits$(slot, 0, 8);
                        switch (initMap[slot]) {
                            case 1:
                                {
                                    adjust.set$brightness(newBrightness);
                                    break;
                                }
                            case 2:
                                {
                                    adjust.set$contrast(newContrast);
                                    break;
                                }
                            case 3:
                                {
                                    adjust.set$hue(newHue);
                                    break;
                                }
                            case 4:
                                {
                                    adjust.set$saturation(newSaturation);
                                    break;
                                }
                            default:
                                adjust.applyDefaults$(slot);
                                break;
                        }
                    }
                    adjust.complete$();
                }
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                adjust = null;
            }
            // Same caching tail as the simple getters: on the 0x04-without-0x01 path the flags are
            // restored and nothing is stored.
            colorAdjustFlags |= 0x200;
            if ((colorAdjustFlags & 5) == 4) {
                colorAdjustFlags = (short) s;
                return adjust;
            }
            colorAdjustFlags = (short) (colorAdjustFlags & ~7 | 0x19);
            this.colorAdjust = adjust;
        }
        return this.colorAdjust;
    }

    /**
     * Invalidates the colour adjust and then the drop shadow, so a change to any colour-adjust
     * input reaches the effect.
     */
    private void invalidateColorAdjust(int phase) {
        int required;
        if ((((required = colorAdjustFlags & 7) & phase) == required ? 1 : 0) != 0) {
            // Stop when phase has 0x08 and any of the four inputs shows 0x04 set with 0x01 clear.
            if ((phase & 8) == 8 && ((brightnessFlags & 5) == 4 || (contrastFlags & 5) == 4
                    || (hueFlags & 5) == 4 || (saturationFlags & 5) == 4)) {
                return;
            }
            colorAdjustFlags = (short) (colorAdjustFlags & ~7 | phase >> 4);
            int propagated = phase & ~0x22;
            notifyDependents$(VOFF$_$S, propagated);
            invalidateDropShadow(propagated);
        }
    }

    /**
     * Same lazy pattern, with value 0.0.
     */
    private float getShadowOffsetX() {
        if ((offsetXFlags & 0x18) == 0) {
            offsetXFlags |= 0x400;
        } else if ((offsetXFlags & 0x104) == 260) {
            short s = offsetXFlags;
            offsetXFlags &= ~0x18;
            offsetXFlags |= 0x200;
            if ((offsetXFlags & 5) == 4) {
                offsetXFlags = (short) s;
                return 0.0F;
            }
            offsetXFlags = (short) (offsetXFlags & ~7 | 0x19);
            shadowOffsetX = 0.0F;
        }
        return shadowOffsetX;
    }

    /**
     * Same lazy pattern, with value 0.0.
     */
    private float getShadowOffsetY() {
        if ((offsetYFlags & 0x18) == 0) {
            offsetYFlags |= 0x400;
        } else if ((offsetYFlags & 0x104) == 260) {
            short s = offsetYFlags;
            offsetYFlags &= ~0x18;
            offsetYFlags |= 0x200;
            if ((offsetYFlags & 5) == 4) {
                offsetYFlags = (short) s;
                return 0.0F;
            }
            offsetYFlags = (short) (offsetYFlags & ~7 | 0x19);
            shadowOffsetY = 0.0F;
        }
        return shadowOffsetY;
    }

    /**
     * Same lazy pattern, with value 255.
     */
    private int getRed() {
        if ((redFlags & 0x18) == 0) {
            redFlags |= 0x400;
        } else if ((redFlags & 0x104) == 260) {
            short s = redFlags;
            redFlags &= ~0x18;
            redFlags |= 0x200;
            if ((redFlags & 5) == 4) {
                redFlags = (short) s;
                return 255;
            }
            redFlags = (short) (redFlags & ~7 | 0x19);
            red = 255;
        }
        return red;
    }

    /**
     * Same lazy pattern, with value 255.
     */
    private int getGreen() {
        if ((greenFlags & 0x18) == 0) {
            greenFlags |= 0x400;
        } else if ((greenFlags & 0x104) == 260) {
            short s = greenFlags;
            greenFlags &= ~0x18;
            greenFlags |= 0x200;
            if ((greenFlags & 5) == 4) {
                greenFlags = (short) s;
                return 255;
            }
            greenFlags = (short) (greenFlags & ~7 | 0x19);
            green = 255;
        }
        return green;
    }

    /**
     * Same lazy pattern, with value 150.
     */
    private int getBlue() {
        if ((blueFlags & 0x18) == 0) {
            blueFlags |= 0x400;
        } else if ((blueFlags & 0x104) == 260) {
            short s = blueFlags;
            blueFlags &= ~0x18;
            blueFlags |= 0x200;
            if ((blueFlags & 5) == 4) {
                blueFlags = (short) s;
                return 150;
            }
            blueFlags = (short) (blueFlags & ~7 | 0x19);
            blue = 150;
        }
        return blue;
    }

    private Color getShadowColor() {
        if ((shadowColorFlags & 0x18) == 0) {
            shadowColorFlags |= 0x400;
        } else if ((shadowColorFlags & 0x104) == 260) {
            short s = shadowColorFlags;
            shadowColorFlags &= ~0x18;
            Color color;
            try {
                // Old components are read before their getters for the same reason as in
                // getColorAdjust.
                int oldRed = this.red;
                int newRed = getRed();
                int oldGreen = this.green;
                int newGreen = getGreen();
                int oldBlue = this.blue;
                int newBlue = getBlue();
                // Color.rgb runs only when a component changed or no colour was stored yet. A
                // component outside 0 to 255 makes Color.rgb throw, and the catch below turns that
                // into a null colour.
                color = oldRed == newRed && oldGreen == newGreen && oldBlue == newBlue && (s & 0x10) != 0
                        ? shadowColor : Color.rgb(newRed, newGreen, newBlue);
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                color = null;
            }
            shadowColorFlags |= 0x200;
            if ((shadowColorFlags & 5) == 4) {
                shadowColorFlags = (short) s;
                return color;
            }
            shadowColorFlags = (short) (shadowColorFlags & ~7 | 0x19);
            shadowColor = color;
        }
        return shadowColor;
    }

    /**
     * Invalidates the shadow colour and passes the change on to the drop shadow.
     */
    private void invalidateShadowColor(int phase) {
        int required;
        if ((((required = shadowColorFlags & 7) & phase) == required ? 1 : 0) != 0) {
            // Stop when phase has 0x08 and red, green or blue shows 0x04 set with 0x01 clear.
            if ((phase & 8) == 8 && ((redFlags & 5) == 4 || (greenFlags & 5) == 4 || (blueFlags & 5) == 4)) {
                return;
            }
            shadowColorFlags = (short) (shadowColorFlags & ~7 | phase >> 4);
            int propagated = phase & ~0x22;
            notifyDependents$(VOFF$_$Y, propagated);
            invalidateDropShadow(propagated);
        }
    }

    /**
     * Same lazy pattern, with value 15.0.
     */
    private float getShadowRadius() {
        if ((radiusFlags & 0x18) == 0) {
            radiusFlags |= 0x400;
        } else if ((radiusFlags & 0x104) == 260) {
            short s = radiusFlags;
            radiusFlags &= ~0x18;
            radiusFlags |= 0x200;
            if ((radiusFlags & 5) == 4) {
                radiusFlags = (short) s;
                return 15.0F;
            }
            radiusFlags = (short) (radiusFlags & ~7 | 0x19);
            shadowRadius = 15.0F;
        }
        return shadowRadius;
    }

    // Sombra de selección sobre o axuste de cor; reconstrúese só se cambiou algunha entrada
    private DropShadow getDropShadow() {
        if ((dropShadowFlags & 0x18) == 0) {
            dropShadowFlags |= 0x400;
        } else if ((dropShadowFlags & 0x104) == 260) {
            // Bit 0x10 of the saved flags decides, as in getColorAdjust, whether reuse is
            // possible.
            short s = dropShadowFlags;
            dropShadowFlags &= ~0x18;
            DropShadow shadow;
            try {
                // Each old field is captured before its getter so unchanged inputs can be
                // recognised; calling getColorAdjust and getShadowColor here also rebuilds them
                // when they are pending.
                ColorAdjust oldAdjust = this.colorAdjust;
                ColorAdjust adjust = getColorAdjust();
                float oldOffsetX = this.shadowOffsetX;
                float offsetX = getShadowOffsetX();
                float oldOffsetY = this.shadowOffsetY;
                float offsetY = getShadowOffsetY();
                Color oldColor = this.shadowColor;
                Color color = getShadowColor();
                float oldRadius = this.shadowRadius;
                float radius = getShadowRadius();
                // The adjust and the colour are compared by identity, which works because their
                // getters return the stored object when nothing changed.
                if ((s & 0x10) != 0 && oldAdjust == adjust && oldOffsetX == offsetX && oldOffsetY == offsetY
                        && oldColor == color && oldRadius == radius) {
                    shadow = this.dropShadow;
                } else {
                    (shadow = new DropShadow(true)).initVars$();
                    shadow.varChangeBits$(DropShadow.VOFF$input, -1, 8);
                    shadow.varChangeBits$(DropShadow.VOFF$offsetX, -1, 8);
                    shadow.varChangeBits$(DropShadow.VOFF$offsetY, -1, 8);
                    shadow.varChangeBits$(DropShadow.VOFF$color, -1, 8);
                    shadow.varChangeBits$(DropShadow.VOFF$radius, -1, 8);
                    int count = shadow.count$();
                    // Same one-time map as for the colour adjust, with input, offsetX, offsetY,
                    // color and radius as cases 1 to 5.
                    short[] initMap = dropShadowInitMap == null
                            ? (dropShadowInitMap = FXBase.makeInitMap$(DropShadow.VCNT$(),
                            new int[]{DropShadow.VOFF$input, DropShadow.VOFF$offsetX, DropShadow.VOFF$offsetY,
                            DropShadow.VOFF$color, DropShadow.VOFF$radius})) : dropShadowInitMap;
                    for (int slot = 0; slot < count; slot++) {
                        shadow.varChangeBits$(slot, 0, 8);
                        switch (initMap[slot]) {
                            case 1:
                                {
                                    // Chains the colour adjust into the shadow as its input, so
                                    // both apply in one effect.
                                    shadow.set$input(adjust);
                                    break;
                                }
                            case 2:
                                {
                                    shadow.set$offsetX(offsetX);
                                    break;
                                }
                            case 3:
                                {
                                    shadow.set$offsetY(offsetY);
                                    break;
                                }
                            case 4:
                                {
                                    shadow.set$color(color);
                                    break;
                                }
                            case 5:
                                {
                                    shadow.set$radius(radius);
                                    break;
                                }
                            default:
                                shadow.applyDefaults$(slot);
                                break;
                        }
                    }
                    // complete$ runs only after every slot has a value or its default.
                    shadow.complete$();
                }
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                shadow = null;
            }
            dropShadowFlags |= 0x200;
            if ((dropShadowFlags & 5) == 4) {
                dropShadowFlags = (short) s;
                return shadow;
            }
            dropShadowFlags = (short) (dropShadowFlags & ~7 | 0x19);
            this.dropShadow = shadow;
        }
        return this.dropShadow;
    }

    /**
     * Invalidates the drop shadow and then the selection effect.
     */
    private void invalidateDropShadow(int phase) {
        int required;
        if ((((required = dropShadowFlags & 7) & phase) == required ? 1 : 0) != 0) {
            // Stop when phase has 0x08 and any shadow input shows 0x04 set with 0x01 clear.
            if ((phase & 8) == 8
                    && ((colorAdjustFlags & 5) == 4 || (offsetXFlags & 5) == 4 || (offsetYFlags & 5) == 4
                    || (shadowColorFlags & 5) == 4 || (radiusFlags & 5) == 4)) {
                return;
            }
            dropShadowFlags = (short) (dropShadowFlags & ~7 | phase >> 4);
            int propagated = phase & ~0x22;
            notifyDependents$(VOFF$_$01, propagated);
            invalidateEffect(propagated);
        }
    }

    /** Efecto do xogador: a sombra só cando está seleccionado. */
    public final Effect getSelectionEffect() {
        if ((effectFlags & 0x18) == 0) {
            effectFlags |= 0x400;
        } else if ((effectFlags & 0x104) == 260) {
            short s = effectFlags;
            effectFlags &= ~0x18;
            DropShadow shadow;
            // getDropShadow runs only while selected, so an unselected view never builds the
            // shadow here.
            if ($selected) {
                shadow = getDropShadow();
            } else {
                shadow = null;
            }
            effectFlags |= 0x200;
            if ((effectFlags & 5) == 4) {
                effectFlags = (short) s;
                return shadow;
            }
            effectFlags = (short) (effectFlags & ~7 | 0x19);
            // The result is stored even when it is null, so an unselected view caches null.
            effectOverride = shadow;
        }
        return effectOverride;
    }

    /**
     * Called from invalidateDropShadow; it notifies listeners on the effect offset.
     */
    private void invalidateEffect(int phase) {
        int required;
        if ((((required = effectFlags & 7) & phase) == required ? 1 : 0) != 0) {
            // Stop when phase has 0x08 and either selected or the drop shadow shows 0x04 set with
            // 0x01 clear.
            if ((phase & 8) == 8 && ((VFLG$selected & 5) == 4 || (dropShadowFlags & 5) == 4)) {
                return;
            }
            effectFlags = (short) (effectFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$$effect$ol$12, phase & ~0x22);
        }
    }

    /** Ancho tomado da caixa de información. */
    public final float getBoundWidth() {
        if ((widthFlags & 0x18) == 0) {
            widthFlags |= 0x400;
        } else if ((widthFlags & 0x104) == 260) {
            short s = widthFlags;
            widthFlags &= ~0x18;
            // A null infoBox gives width 0.
            float value = $infoBox != null ? $infoBox.get$width() : 0.0F;
            widthFlags |= 0x200;
            if ((widthFlags & 5) == 4) {
                widthFlags = (short) s;
                return value;
            }
            widthFlags = (short) (widthFlags & ~7 | 0x19);
            widthOverride = value;
        }
        return widthOverride;
    }

    /**
     * Depends only on the infoBox flags.
     */
    private void invalidateBoundWidth(int phase) {
        int required;
        if ((((required = widthFlags & 7) & phase) == required ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (VFLG$infoBox & 5) == 4) {
                return;
            }
            widthFlags = (short) (widthFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$$width$ol$13, phase & ~0x22);
        }
    }

    /** Altura: posición vertical da foto menos 3 px. */
    public final float getBoundHeight() {
        if ((heightFlags & 0x18) == 0) {
            heightFlags |= 0x400;
        } else if ((heightFlags & 0x104) == 260) {
            short s = heightFlags;
            heightFlags &= ~0x18;
            // For example, a photo at layoutY 40 gives height 37; without a photo the height is
            // -3.
            float value = ($photo != null ? $photo.get$layoutY() : 0.0F) - 3.0F;
            heightFlags |= 0x200;
            if ((heightFlags & 5) == 4) {
                heightFlags = (short) s;
                return value;
            }
            heightFlags = (short) (heightFlags & ~7 | 0x19);
            heightOverride = value;
        }
        return heightOverride;
    }

    /**
     * Height depends only on the photo flags.
     */
    private void invalidateBoundHeight(int phase) {
        int required;
        if ((((required = heightFlags & 7) & phase) == required ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (VFLG$photo & 5) == 4) {
                return;
            }
            heightFlags = (short) (heightFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$$height$ol$14, phase & ~0x22);
        }
    }

    /** Posición horizontal da foto. */
    public final float getBoundX() {
        if ((xFlags & 0x18) == 0) {
            xFlags |= 0x400;
        } else if ((xFlags & 0x104) == 260) {
            short s = xFlags;
            xFlags &= ~0x18;
            // A null photo gives 0.
            float value = $photo != null ? $photo.get$layoutX() : 0.0F;
            xFlags |= 0x200;
            if ((xFlags & 5) == 4) {
                xFlags = (short) s;
                return value;
            }
            xFlags = (short) (xFlags & ~7 | 0x19);
            xOverride = value;
        }
        return xOverride;
    }

    /**
     * Depends only on the photo flags.
     */
    private void invalidateBoundX(int phase) {
        int required;
        if ((((required = xFlags & 7) & phase) == required ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (VFLG$photo & 5) == 4) {
                return;
            }
            xFlags = (short) (xFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$$x$ol$15, phase & ~0x22);
        }
    }

    /** Posición vertical da foto. */
    public final float getBoundY() {
        if ((yFlags & 0x18) == 0) {
            yFlags |= 0x400;
        } else if ((yFlags & 0x104) == 260) {
            short s = yFlags;
            yFlags &= ~0x18;
            // A null photo gives 0, the same source that getBoundHeight offsets by 3.
            float value = $photo != null ? $photo.get$layoutY() : 0.0F;
            yFlags |= 0x200;
            if ((yFlags & 5) == 4) {
                yFlags = (short) s;
                return value;
            }
            yFlags = (short) (yFlags & ~7 | 0x19);
            yOverride = value;
        }
        return yOverride;
    }

    /**
     * Depends only on the photo flags, like the height and x invalidations.
     */
    private void invalidateBoundY(int phase) {
        int required;
        if ((((required = yFlags & 7) & phase) == required ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (VFLG$photo & 5) == 4) {
                return;
            }
            yFlags = (short) (yFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$$y$ol$16, phase & ~0x22);
        }
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rargs) {
        switch (number - FCNT$) {
            case 0:
                {
                    // opens the nickname search for the player in this seat
                    String nickname = get$player() != null ? get$player().nickname : "";
                    // With no resource context the action does nothing and still returns null; the
                    // context is fetched once for the check and again for the call.
                    if (ImageLoader.getResources() != null) {
                        ImageLoader.getResources().openNicknameSearch(nickname);
                    }
                    return null;
                }
            default:
                return super.invoke$(number, arg1, arg2, rargs);
        }
    }

    @Override
    public void initVars$() {
        super.initVars$();
        FXBase.addDependent$($script, Script.VOFF$SIZE, this, DEP$third);
        FXBase.addDependent$($script, Script.VOFF$RANK_COLORS, this, DEP$fourth);
        FXBase.addDependent$($script, Script.VOFF$ICO, this, DEP$fifth);
    }

    /**
     * Computes this class's dependency numbers once and returns DCNT$. If Group.DCNT$()
     * returned 10, count is 16, giving DCNT$ 16, DEP$sixth 15, DEP$fifth 14, DEP$fourth 13,
     * DEP$third 12, DEP$second 11 and DEP$first 10. Later calls skip the block and return the stored 16.
     */
    public static int getPropertyIdBase() {
        if (DCNT$ == -1) {
            // The + 6 reserves six numbers starting at Group's own count: DEP$first lands exactly on
            // Group.DCNT$(), and DEP$sixth lands five above it.
            int count = Group.DCNT$() + 6;
            DCNT$ = count;
            int base = count;
            DEP$sixth = count - 1;
            DEP$third = base - 4;
            DEP$fifth = base - 2;
            DEP$first = base - 6;
            DEP$second = base - 5;
            DEP$fourth = base - 3;
        }
        return DCNT$;
    }

    @Override
    public boolean update$(FXObject src, int depNum, int startPos, int endPos, int newLength, int phase) {
        switch (depNum - DCNT$) {
            case -6:
                // A notice under DEP$first from any object other than photo breaks out of the switch
                // and returns false.
                if (src == $photo) {
                    invalidate$photoX(phase);
                    invalidateBoundX(phase);
                    return true;
                }
                break;
            case -5:
                if (src == $photo) {
                    invalidate$photoY(phase);
                    // A vertical move of the photo reaches more values than a horizontal one: the
                    // adjust input, the photo top and the info box's y all follow it.
                    invalidateAdjustInput(phase);
                    invalidateBoundHeight(phase);
                    invalidateBoundY(phase);
                    return true;
                }
                break;
            case -4:
                if (src == $script) {
                    invalidate$photoX(phase);
                    invalidate$photoY(phase);
                    invalidateOffsetX(phase);
                    invalidateAdjustInput(phase);
                    return true;
                }
                break;
            case -3:
                // The script's RANK_COLORS affects only the text fill.
                if (src == $script) {
                    invalidateTextFill(phase);
                    return true;
                }
                break;
            case -2:
                // The script's ICO changes both icon paths, which get$ exposes at offsets
                // -27 and -22.
                if (src == $script) {
                    invalidateIconPath(phase);
                    invalidateRoleIconPath(phase);
                    return true;
                }
                break;
            case -1:
                // Changes in the info box, arriving under DEP$sixth, move the horizontal offset and
                // the info width.
                if (src == $infoBox) {
                    invalidateOffsetX(phase);
                    invalidateBoundWidth(phase);
                    return true;
                }
                break;
            default:
                // Numbers outside this class's block go to Group, and its result is returned as
                // is.
                return super.update$(src, depNum, startPos, endPos, newLength, phase);
        }
        // Reached only when a known number came from an unexpected source; false reports the
        // notice as not handled here.
        return false;
    }

    @Override
    public Object get$(int varNum) {
        switch (varNum - VCNT$) {
            case -52:
                return $icon;
            case -51:
                return get$player();
            case -50:
                return isReversed();
            case -49:
                return $selected;
            case -48:
                return $hosted;
            case -47:
                return $currentIcon;
            case -46:
                return $state;
            case -45:
                return $image;
            case -44:
                return $photoView;
            case -43:
                return $photo;
            case -42:
                return $gift;
            case -41:
                return $infoBox;
            case -40:
                return get$$image$ol$0();
            case -39:
                return get$$image$ol$1();
            case -38:
                return get$$translateX$ol$2();
            case -37:
                return get$$translateY$ol$3();
            case -36:
                return get$$nodeHPos$ol$4();
            case -35:
                return getNicknameLabel();
            case -34:
                return getBoundPlayer();
            case -33:
                return getRating2();
            case -32:
                return getRank();
            case -31:
                return getRankIndex();
            case -30:
                return getTextFill();
            case -29:
                return getRole();
            case -28:
                return getRoleIndex();
            case -27:
                return getIconPath();
            case -26:
                return getIconImage();
            case -25:
                return getRatingText();
            case -24:
                return getPlayerRole();
            case -23:
                return getPlayerRoleIndex();
            case -22:
                return getRoleIconPath();
            case -21:
                return getRoleIconImage();
            case -20:
                return getOffsetX();
            case -19:
                return getOffsetY();
            case -18:
                return getBrightness();
            case -17:
                return getContrast();
            case -16:
                return getHue();
            case -15:
                return getSaturation();
            case -14:
                return getColorAdjust();
            case -13:
                return getShadowOffsetX();
            case -12:
                return getShadowOffsetY();
            case -11:
                return getRed();
            case -10:
                return getGreen();
            case -9:
                return getBlue();
            case -8:
                return getShadowColor();
            case -7:
                return getShadowRadius();
            case -6:
                return getDropShadow();
            case -5:
                return getSelectionEffect();
            case -4:
                return getBoundWidth();
            case -3:
                return getBoundHeight();
            case -2:
                return getBoundX();
            case -1:
                return getBoundY();
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public void set$(int varNum, Object value) {
        switch (varNum - VCNT$) {
            case -51:
                {
                    set$player((TablePlayer) value);
                    return;
                }
            case -50:
                {
                    setReversed(Util.objectToBoolean(value));
                    return;
                }
            case -49:
                {
                    set$selected(Util.objectToBoolean(value));
                    return;
                }
            case -48:
                {
                    set$hosted(Util.objectToBoolean(value));
                    return;
                }
            case -47:
                {
                    set$currentIcon((Image) value);
                    return;
                }
            case -46:
                {
                    set$state((Player.State) value);
                    return;
                }
            case -45:
                {
                    set$image((Image) value);
                    return;
                }
            // From here down, each case stores the raw field only; this method notifies no
            // dependents, and invalidate$ with the same offset is what propagates a change.
            case -40:
                $image$ol$0 = (Image) value;
                return;
            case -39:
                $image$ol$1 = (Image) value;
                return;
            case -38:
                $translateX$ol$2 = Util.objectToFloat(value);
                return;
            case -37:
                $translateY$ol$3 = Util.objectToFloat(value);
                return;
            case -36:
                $nodeHPos$ol$4 = (HPos) value;
                return;
            case -35:
                $text$ol$5 = (String) value;
                return;
            case -34:
                $_$E = (TablePlayer) value;
                return;
            case -33:
                $_$F = Util.objectToInt(value);
                return;
            case -32:
                $_$G = (Const.PlayerRank) value;
                return;
            case -31:
                $_$H = Util.objectToInt(value);
                return;
            case -30:
                $textFill$ol$7 = (Paint) value;
                return;
            case -29:
                $_$I = (Const.Role) value;
                return;
            case -28:
                $_$J = Util.objectToInt(value);
                return;
            case -27:
                $_$K = (String) value;
                return;
            case -26:
                $image$ol$6 = (Image) value;
                return;
            case -25:
                $text$ol$8 = (String) value;
                return;
            case -24:
                pendingRole = (Const.Role) value;
                return;
            case -23:
                pendingIndex = Util.objectToInt(value);
                return;
            case -22:
                $pendingSummary = (String) value;
                return;
            case -21:
                $image$ol$9 = (Image) value;
                return;
            case -20:
                $translateX$ol$10 = Util.objectToFloat(value);
                return;
            case -19:
                $translateY$ol$11 = Util.objectToFloat(value);
                return;
            case -18:
                brightness = Util.objectToFloat(value);
                return;
            case -17:
                contrast = Util.objectToFloat(value);
                return;
            case -16:
                hue = Util.objectToFloat(value);
                return;
            case -15:
                saturation = Util.objectToFloat(value);
                return;
            case -14:
                colorAdjust = (ColorAdjust) value;
                return;
            case -13:
                shadowOffsetX = Util.objectToFloat(value);
                return;
            case -12:
                shadowOffsetY = Util.objectToFloat(value);
                return;
            case -11:
                red = Util.objectToInt(value);
                return;
            case -10:
                green = Util.objectToInt(value);
                return;
            case -9:
                blue = Util.objectToInt(value);
                return;
            case -8:
                shadowColor = (Color) value;
                return;
            case -7:
                shadowRadius = Util.objectToFloat(value);
                return;
            case -6:
                dropShadow = (DropShadow) value;
                return;
            case -5:
                effectOverride = (Effect) value;
                return;
            case -4:
                widthOverride = Util.objectToFloat(value);
                return;
            case -3:
                heightOverride = Util.objectToFloat(value);
                return;
            case -2:
                xOverride = Util.objectToFloat(value);
                return;
            case -1:
                yOverride = Util.objectToFloat(value);
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    // Updates the validity bits of a bound value and passes the change on to its dependents.
    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        // Offsets follow the same layout as get$; -52, -44 and -42 have no case, so those slots
        // are passed on to Group's invalidate$.
        switch (varNum - VCNT$) {
            case -51:
                invalidate$player(phase);
                return;
            case -50:
                invalidate$reversed(phase);
                return;
            case -49:
                invalidate$selected(phase);
                return;
            case -48:
                invalidate$hosted(phase);
                return;
            case -47:
                invalidate$currentIcon(phase);
                return;
            case -46:
                invalidate$state(phase);
                return;
            case -45:
                invalidate$image(phase);
                return;
            case -43:
                invalidate$photo(phase);
                return;
            case -41:
                invalidate$infoBox(phase);
                return;
            case -40:
                invalidate$defaultImage(phase);
                return;
            case -39:
                invalidate$scaledImage(phase);
                return;
            case -38:
                invalidate$photoX(phase);
                return;
            case -37:
                invalidate$photoY(phase);
                return;
            case -36:
                invalidate$nodeHPos(phase);
                return;
            case -35:
                invalidateNicknameLabel(phase);
                return;
            case -34:
                invalidateBoundPlayer(phase);
                return;
            case -33:
                invalidateRating(phase);
                return;
            case -32:
                invalidateRank(phase);
                return;
            case -31:
                invalidateRankIndex(phase);
                return;
            case -30:
                invalidateTextFill(phase);
                return;
            case -29:
                invalidateRole(phase);
                return;
            case -28:
                invalidateRoleIndex(phase);
                return;
            case -27:
                invalidateIconPath(phase);
                return;
            case -26:
                invalidateIconImage(phase);
                return;
            case -25:
                invalidate$ratingText(phase);
                return;
            case -24:
                invalidatePlayerRole(phase);
                return;
            case -23:
                invalidatePlayerRoleIndex(phase);
                return;
            case -22:
                invalidateRoleIconPath(phase);
                return;
            case -21:
                invalidateRoleIconImage(phase);
                return;
            case -20:
                invalidateOffsetX(phase);
                return;
            case -19:
                invalidateAdjustInput(phase);
                return;
            case -18:
                {
                    // Each block of this shape follows one pattern. It takes the low three bits of
                    // the value's bit field and acts only if every one of them is also set in
                    // phase. Example: with low bits 1 and phase 0x23, 1 & 0x23 is 1, so the test
                    // passes. The low bits become 0x23 >> 4 = 2, the higher bits stay, and
                    // dependents receive 0x23 & ~0x22 = 0x01.
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = brightnessFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.brightnessFlags = (short) (self.brightnessFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        // Dependents registered under this value's number are told first, then the
                        // ColorAdjust built from it is invalidated with the same reduced phase.
                        self.notifyDependents$(VOFF$_$O, dependentPhase);
                        self.invalidateColorAdjust(dependentPhase);
                    }
                    // Reached both after propagation and when phase lacks one of the value's bits;
                    // in the latter case neither the bit field nor any dependent is touched.
                    return;
                }
            case -17:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    // Same bit test as the block above, applied to the value at offset -17 with
                    // its own bit field and dependency number.
                    if ((((flags = contrastFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.contrastFlags = (short) (self.contrastFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$P, dependentPhase);
                        self.invalidateColorAdjust(dependentPhase);
                    }
                    return;
                }
            case -16:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = hueFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.hueFlags = (short) (self.hueFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$Q, dependentPhase);
                        self.invalidateColorAdjust(dependentPhase);
                    }
                    return;
                }
            case -15:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = saturationFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.saturationFlags = (short) (self.saturationFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$R, dependentPhase);
                        self.invalidateColorAdjust(dependentPhase);
                    }
                    return;
                }
            // The ColorAdjust itself, the fill colour at -8, the shadow at -6 and the values from
            // -5 on each delegate straight to one invalidate method, with no bit test in this
            // switch.
            case -14:
                invalidateColorAdjust(phase);
                return;
            case -13:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    // Shadow inputs at -13, -12 and -7 use the same bit test and end in
                    // invalidateDropShadow, so a change in any of them reaches the DropShadow.
                    if ((((flags = offsetXFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.offsetXFlags = (short) (self.offsetXFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$T, dependentPhase);
                        self.invalidateDropShadow(dependentPhase);
                    }
                    return;
                }
            case -12:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = offsetYFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.offsetYFlags = (short) (self.offsetYFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$U, dependentPhase);
                        self.invalidateDropShadow(dependentPhase);
                    }
                    return;
                }
            case -11:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    // Colour inputs at -11, -10 and -9 pass the same bit test and then call
                    // invalidateShadowColor with the reduced phase.
                    if ((((flags = redFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.redFlags = (short) (self.redFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$V, dependentPhase);
                        self.invalidateShadowColor(dependentPhase);
                    }
                    return;
                }
            case -10:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = greenFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.greenFlags = (short) (self.greenFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$W, dependentPhase);
                        self.invalidateShadowColor(dependentPhase);
                    }
                    return;
                }
            case -9:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = blueFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.blueFlags = (short) (self.blueFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$X, dependentPhase);
                        self.invalidateShadowColor(dependentPhase);
                    }
                    return;
                }
            case -8:
                invalidateShadowColor(phase);
                return;
            case -7:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = radiusFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.radiusFlags = (short) (self.radiusFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(VOFF$_$Z, dependentPhase);
                        self.invalidateDropShadow(dependentPhase);
                    }
                    return;
                }
            case -6:
                invalidateDropShadow(phase);
                return;
            case -5:
                invalidateEffect(phase);
                return;
            case -4:
                invalidateBoundWidth(phase);
                return;
            case -3:
                invalidateBoundHeight(phase);
                return;
            case -2:
                invalidateBoundX(phase);
                return;
            case -1:
                invalidateBoundY(phase);
                return;
            default:
                // Any other offset belongs to Group and is invalidated there with all arguments
                // passed through unchanged.
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    // Updates the change bits of the variable at the given index and returns the new bits.
    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        // The switch works on the offset varNum - VCNT$, so with VCNT$ at -1, varNum -53
        // gives -52 and updates VFLG$icon, while varNum -2 gives -1 and updates yFlags.
        // Each case computes old & ~clearBits | setBits, so a bit named in both masks ends up set.
        // For example, VFLG$icon 513 with clearBits 1 and setBits 4 gives 512 | 4 = 516. The short
        // cast keeps only the low 16 bits, and the returned int is sign-extended, so a word with
        // bit 15 set comes back negative.
        switch (varNum - VCNT$) {
            case -52: return VFLG$icon = (short)(VFLG$icon & ~clearBits | setBits);
            case -51: return VFLG$player = (short)(VFLG$player & ~clearBits | setBits);
            case -50: return VFLG$reversed = (short)(VFLG$reversed & ~clearBits | setBits);
            case -49: return VFLG$selected = (short)(VFLG$selected & ~clearBits | setBits);
            case -48: return VFLG$hosted = (short)(VFLG$hosted & ~clearBits | setBits);
            case -47: return VFLG$currentIcon = (short)(VFLG$currentIcon & ~clearBits | setBits);
            case -46: return VFLG$state = (short)(VFLG$state & ~clearBits | setBits);
            case -45: return VFLG$image = (short)(VFLG$image & ~clearBits | setBits);
            case -44: return VFLG$photoView = (short)(VFLG$photoView & ~clearBits | setBits);
            case -43: return VFLG$photo = (short)(VFLG$photo & ~clearBits | setBits);
            case -42: return VFLG$gift = (short)(VFLG$gift & ~clearBits | setBits);
            case -41: return VFLG$infoBox = (short)(VFLG$infoBox & ~clearBits | setBits);
            case -40: return VFLG$$image$ol$0 = (short)(VFLG$$image$ol$0 & ~clearBits | setBits);
            case -39: return VFLG$$image$ol$1 = (short)(VFLG$$image$ol$1 & ~clearBits | setBits);
            case -38: return VFLG$$translateX$ol$2 = (short)(VFLG$$translateX$ol$2 & ~clearBits | setBits);
            case -37: return VFLG$$translateY$ol$3 = (short)(VFLG$$translateY$ol$3 & ~clearBits | setBits);
            case -36: return VFLG$$nodeHPos$ol$4 = (short)(VFLG$$nodeHPos$ol$4 & ~clearBits | setBits);
            case -35: return VFLG$$text$ol$5 = (short)(VFLG$$text$ol$5 & ~clearBits | setBits);
            case -34: return VFLG$_$E = (short)(VFLG$_$E & ~clearBits | setBits);
            case -33: return VFLG$_$F = (short)(VFLG$_$F & ~clearBits | setBits);
            case -32: return VFLG$_$G = (short)(VFLG$_$G & ~clearBits | setBits);
            case -31: return VFLG$_$H = (short)(VFLG$_$H & ~clearBits | setBits);
            case -30: return VFLG$$textFill$ol$7 = (short)(VFLG$$textFill$ol$7 & ~clearBits | setBits);
            case -29: return VFLG$_$I = (short)(VFLG$_$I & ~clearBits | setBits);
            case -28: return VFLG$_$J = (short)(VFLG$_$J & ~clearBits | setBits);
            case -27: return VFLG$_$K = (short)(VFLG$_$K & ~clearBits | setBits);
            case -26: return VFLG$$image$ol$6 = (short)(VFLG$$image$ol$6 & ~clearBits | setBits);
            case -25: return VFLG$$text$ol$8 = (short)(VFLG$$text$ol$8 & ~clearBits | setBits);
            case -24: return VFLG$_$L = (short)(VFLG$_$L & ~clearBits | setBits);
            case -23: return VFLG$_$M = (short)(VFLG$_$M & ~clearBits | setBits);
            case -22: return VFLG$_$N = (short)(VFLG$_$N & ~clearBits | setBits);
            case -21: return VFLG$$image$ol$9 = (short)(VFLG$$image$ol$9 & ~clearBits | setBits);
            case -20: return VFLG$$translateX$ol$10 = (short)(VFLG$$translateX$ol$10 & ~clearBits | setBits);
            case -19: return VFLG$$translateY$ol$11 = (short)(VFLG$$translateY$ol$11 & ~clearBits | setBits);
            case -18: return brightnessFlags = (short)(brightnessFlags & ~clearBits | setBits);
            case -17: return contrastFlags = (short)(contrastFlags & ~clearBits | setBits);
            case -16: return hueFlags = (short)(hueFlags & ~clearBits | setBits);
            case -15: return saturationFlags = (short)(saturationFlags & ~clearBits | setBits);
            case -14: return colorAdjustFlags = (short)(colorAdjustFlags & ~clearBits | setBits);
            case -13: return offsetXFlags = (short)(offsetXFlags & ~clearBits | setBits);
            case -12: return offsetYFlags = (short)(offsetYFlags & ~clearBits | setBits);
            case -11: return redFlags = (short)(redFlags & ~clearBits | setBits);
            case -10: return greenFlags = (short)(greenFlags & ~clearBits | setBits);
            case -9: return blueFlags = (short)(blueFlags & ~clearBits | setBits);
            case -8: return shadowColorFlags = (short)(shadowColorFlags & ~clearBits | setBits);
            case -7: return radiusFlags = (short)(radiusFlags & ~clearBits | setBits);
            case -6: return dropShadowFlags = (short)(dropShadowFlags & ~clearBits | setBits);
            case -5: return effectFlags = (short)(effectFlags & ~clearBits | setBits);
            case -4: return widthFlags = (short)(widthFlags & ~clearBits | setBits);
            case -3: return heightFlags = (short)(heightFlags & ~clearBits | setBits);
            case -2: return xFlags = (short)(xFlags & ~clearBits | setBits);
            case -1: return yFlags = (short)(yFlags & ~clearBits | setBits);
            // Offsets outside -52..-1, including all positive ones, go to Group's varChangeBits$,
            // which receives the original varNum rather than the offset.
            default: return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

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
     * super(addToDeferredList) runs first, as Java requires. VCNT$() and
     * getPropertyIdBase then run, and only after them is FCNT$ checked and, on the first
     * construction, set.
     */
    public PlayerView(final boolean addToDeferredList) {
        super(addToDeferredList);
        VCNT$();
        getPropertyIdBase();
        if (FCNT$ == -1) FCNT$ = javafx.scene.Group.FCNT$();
        int $actionOffset = FCNT$;
    }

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
        if ((VFLG$$translateX$ol$10 & 0x18) == 8) {
            applyDefaults$(VOFF$$translateX$ol$10);
        }
        if ((VFLG$$translateY$ol$11 & 0x18) == 8) {
            applyDefaults$(VOFF$$translateY$ol$11);
        }
        if ((effectFlags & 0x18) == 8) {
            applyDefaults$(VOFF$$effect$ol$12);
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
                        value = owner.getOffsetX();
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
             * owner.getOffsetY().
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
                        value = owner.getOffsetY();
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
                        effect = owner.getSelectionEffect();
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
                FXBase.addDependent$(owner, PlayerView.VOFF$$translateX$ol$10, this, translateXDepNum);
                FXBase.addDependent$(owner, PlayerView.VOFF$$translateY$ol$11, this, translateYDepNum);
                FXBase.addDependent$(owner, PlayerView.VOFF$$effect$ol$12, this, effectDepNum);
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
                super(true);
                owner = ownerView;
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
        if ((widthFlags & 0x18) == 8) {
            applyDefaults$(VOFF$$width$ol$13);
        }
        if ((heightFlags & 0x18) == 8) {
            applyDefaults$(VOFF$$height$ol$14);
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
             * Lazy width read from owner.getBoundWidth(), with the same stale check, 0 fallback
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
                        value = owner.getBoundWidth();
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
             * Lazy height read from owner.getBoundHeight(), following the same rules as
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
                        value = owner.getBoundHeight();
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
                FXBase.addDependent$(owner, PlayerView.VOFF$$width$ol$13, this, widthDepNum);
                FXBase.addDependent$(owner, PlayerView.VOFF$$height$ol$14, this, heightDepNum);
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
                super(true);
                owner = ownerView;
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
                        background.set$visible(!$hosted);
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
        if ((xFlags & 0x18) == 8) {
            applyDefaults$(VOFF$$x$ol$15);
        }
        if ((yFlags & 0x18) == 8) {
            applyDefaults$(VOFF$$y$ol$16);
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
             * Lazy x read from owner.getBoundX(), with a 0 fallback when the owner call fails.
             */
            public final float get$x() {
                if ((VFLG$x & 0x18) == 0) {
                    VFLG$x |= 0x400;
                } else if ((VFLG$x & 0x104) == 260) {
                    short oldFlags = VFLG$x;
                    VFLG$x &= ~0x18;
                    float value;
                    try {
                        value = owner.getBoundX();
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
             * Lazy y read from owner.getBoundY(), following the same rules as get$x.
             */
            public final float get$y() {
                if ((VFLG$y & 0x18) == 0) {
                    VFLG$y |= 0x400;
                } else if ((VFLG$y & 0x104) == 260) {
                    short oldFlags = VFLG$y;
                    VFLG$y &= ~0x18;
                    float value;
                    try {
                        value = owner.getBoundY();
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
                FXBase.addDependent$(owner, PlayerView.VOFF$$x$ol$15, this, xDepNum);
                FXBase.addDependent$(owner, PlayerView.VOFF$$y$ol$16, this, yDepNum);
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
                super(true);
                owner = ownerView;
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
                        frame.set$width($SIZE);
                        break;
                    }
                case 2:
                    {
                        frame.set$height($SIZE);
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
        groupContent.add($infoBox);
        // When hosted, the fourth slot receives null instead of the gift node.
        groupContent.add(!$hosted ? $gift : null);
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

    /**
     * Mirrored views align the info box to the right: $nodeHPos$ol$4 reads reversed only.
     */
    private void invalidate$nodeHPos(int phase$) {
        if ((VFLG$$nodeHPos$ol$4 & 7 & phase$) == (VFLG$$nodeHPos$ol$4 & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$reversed & 5) != 4) {
                VFLG$$nodeHPos$ol$4 = (short)(VFLG$$nodeHPos$ol$4 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$nodeHPos$ol$4, phase$ & -35);
            }
        }
    }

    /**
     * Text of the nickname label: the seated player's nickname, or "" with no player.
     */
    private String getNicknameLabel() {
        if ((VFLG$$text$ol$5 & 24) == 0) {
            VFLG$$text$ol$5 |= 1024;
        } else if ((VFLG$$text$ol$5 & 260) == 260) {
            short _oldf = VFLG$$text$ol$5;
            VFLG$$text$ol$5 &= -25;
            String _result = $player != null ? $player.nickname : "";
            VFLG$$text$ol$5 |= 512;
            if ((VFLG$$text$ol$5 & 5) == 4) {
                VFLG$$text$ol$5 = _oldf;
                return _result;
            }
            VFLG$$text$ol$5 = (short)(VFLG$$text$ol$5 & -8 | 25);
            $text$ol$5 = _result;
        }
        return $text$ol$5;
    }

    private void invalidateNicknameLabel(int phase$) {
        if ((VFLG$$text$ol$5 & 7 & phase$) == (VFLG$$text$ol$5 & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$player & 5) != 4) {
                VFLG$$text$ol$5 = (short)(VFLG$$text$ol$5 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$text$ol$5, phase$ & -35);
            }
        }
    }

    /**
     * The player the rank colour is worked out from.
     */
    private TablePlayer getBoundPlayer() {
        if ((VFLG$_$E & 24) == 0) {
            VFLG$_$E |= 1024;
        } else if ((VFLG$_$E & 260) == 260) {
            short _oldf = VFLG$_$E;
            VFLG$_$E &= -25;
            TablePlayer _result = $player;
            VFLG$_$E |= 512;
            if ((VFLG$_$E & 5) == 4) {
                VFLG$_$E = _oldf;
                return _result;
            }
            VFLG$_$E = (short)(VFLG$_$E & -8 | 25);
            $_$E = _result;
        }
        return $_$E;
    }

    private void invalidateBoundPlayer(int phase$) {
        if ((VFLG$_$E & 7 & phase$) == (VFLG$_$E & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$player & 5) != 4) {
                VFLG$_$E = (short)(VFLG$_$E & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$E, phase$);
                invalidateRating(phase$);
            }
        }
    }

    /**
     * Rating of the bound player, 0 with no player.
     */
    private int getRating2() {
        if ((VFLG$_$F & 24) == 0) {
            VFLG$_$F |= 1024;
        } else if ((VFLG$_$F & 260) == 260) {
            short _oldf = VFLG$_$F;
            VFLG$_$F &= -25;
            int _result = getBoundPlayer() != null ? getBoundPlayer().getRating() : 0;
            VFLG$_$F |= 512;
            if ((VFLG$_$F & 5) == 4) {
                VFLG$_$F = _oldf;
                return _result;
            }
            VFLG$_$F = (short)(VFLG$_$F & -8 | 25);
            $_$F = _result;
        }
        return $_$F;
    }

    private void invalidateRating(int phase$) {
        if ((VFLG$_$F & 7 & phase$) == (VFLG$_$F & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$E & 5) != 4) {
                VFLG$_$F = (short)(VFLG$_$F & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$F, phase$);
                invalidateRank(phase$);
            }
        }
    }

    /**
     * Rank for the rating; there is no table from rating to rank, so it stays null.
     */
    private Const.PlayerRank getRank() {
        if ((VFLG$_$G & 24) == 0) {
            VFLG$_$G |= 1024;
        } else if ((VFLG$_$G & 260) == 260) {
            short _oldf = VFLG$_$G;
            VFLG$_$G &= -25;
            Const.PlayerRank _result = null;
            VFLG$_$G |= 512;
            if ((VFLG$_$G & 5) == 4) {
                VFLG$_$G = _oldf;
                return _result;
            }
            VFLG$_$G = (short)(VFLG$_$G & -8 | 25);
            $_$G = _result;
        }
        return $_$G;
    }

    private void invalidateRank(int phase$) {
        if ((VFLG$_$G & 7 & phase$) == (VFLG$_$G & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$F & 5) != 4) {
                VFLG$_$G = (short)(VFLG$_$G & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$G, phase$);
                invalidateRankIndex(phase$);
            }
        }
    }

    /**
     * Index of the rank in RANK_COLORS; 0 while there is no rank.
     */
    private int getRankIndex() {
        if ((VFLG$_$H & 24) == 0) {
            VFLG$_$H |= 1024;
        } else if ((VFLG$_$H & 260) == 260) {
            short _oldf = VFLG$_$H;
            VFLG$_$H &= -25;
            int _result = getRank() != null ? getRank().ordinal() : 0;
            VFLG$_$H |= 512;
            if ((VFLG$_$H & 5) == 4) {
                VFLG$_$H = _oldf;
                return _result;
            }
            VFLG$_$H = (short)(VFLG$_$H & -8 | 25);
            $_$H = _result;
        }
        return $_$H;
    }

    private void invalidateRankIndex(int phase$) {
        if ((VFLG$_$H & 7 & phase$) == (VFLG$_$H & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$G & 5) != 4) {
                VFLG$_$H = (short)(VFLG$_$H & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$H, phase$);
                invalidateTextFill(phase$);
            }
        }
    }

    /**
     * Colour of the nickname for the rank: RANK_COLORS[rank index], null past its end.
     */
    private Paint getTextFill() {
        if ((VFLG$$textFill$ol$7 & 24) == 0) {
            VFLG$$textFill$ol$7 |= 1024;
        } else if ((VFLG$$textFill$ol$7 & 260) == 260) {
            short _oldf = VFLG$$textFill$ol$7;
            VFLG$$textFill$ol$7 &= -25;
            Paint _result = $RANK_COLORS.get(getRankIndex());
            VFLG$$textFill$ol$7 |= 512;
            if ((VFLG$$textFill$ol$7 & 5) == 4) {
                VFLG$$textFill$ol$7 = _oldf;
                return _result;
            }
            VFLG$$textFill$ol$7 = (short)(VFLG$$textFill$ol$7 & -8 | 25);
            $textFill$ol$7 = _result;
        }
        return $textFill$ol$7;
    }

    /**
     * Role shown by the first role icon. TablePlayer carries no role, so it stays null.
     */
    private Const.Role getRole() {
        if ((VFLG$_$I & 24) == 0) {
            VFLG$_$I |= 1024;
        } else if ((VFLG$_$I & 260) == 260) {
            short _oldf = VFLG$_$I;
            VFLG$_$I &= -25;
            Const.Role _result = null;
            VFLG$_$I |= 512;
            if ((VFLG$_$I & 5) == 4) {
                VFLG$_$I = _oldf;
                return _result;
            }
            VFLG$_$I = (short)(VFLG$_$I & -8 | 25);
            $_$I = _result;
        }
        return $_$I;
    }

    private void invalidateRole(int phase$) {
        if ((VFLG$_$I & 7 & phase$) == (VFLG$_$I & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$player & 5) != 4) {
                VFLG$_$I = (short)(VFLG$_$I & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$I, phase$);
                invalidateRoleIndex(phase$);
            }
        }
    }

    /**
     * Index of the role in ICO; 0 while there is no role.
     */
    private int getRoleIndex() {
        if ((VFLG$_$J & 24) == 0) {
            VFLG$_$J |= 1024;
        } else if ((VFLG$_$J & 260) == 260) {
            short _oldf = VFLG$_$J;
            VFLG$_$J &= -25;
            int _result = getRole() != null ? getRole().ordinal() : 0;
            VFLG$_$J |= 512;
            if ((VFLG$_$J & 5) == 4) {
                VFLG$_$J = _oldf;
                return _result;
            }
            VFLG$_$J = (short)(VFLG$_$J & -8 | 25);
            $_$J = _result;
        }
        return $_$J;
    }

    private void invalidateRoleIndex(int phase$) {
        if ((VFLG$_$J & 7 & phase$) == (VFLG$_$J & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$I & 5) != 4) {
                VFLG$_$J = (short)(VFLG$_$J & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$J, phase$);
                invalidateIconPath(phase$);
            }
        }
    }

    /**
     * Path of the first role icon: ICO[role index], "" past its end.
     */
    private String getIconPath() {
        if ((VFLG$_$K & 24) == 0) {
            VFLG$_$K |= 1024;
        } else if ((VFLG$_$K & 260) == 260) {
            short _oldf = VFLG$_$K;
            VFLG$_$K &= -25;
            String _result = $ICO.get(getRoleIndex());
            VFLG$_$K |= 512;
            if ((VFLG$_$K & 5) == 4) {
                VFLG$_$K = _oldf;
                return _result;
            }
            VFLG$_$K = (short)(VFLG$_$K & -8 | 25);
            $_$K = _result;
        }
        return $_$K;
    }

    private void invalidateIconPath(int phase$) {
        if ((VFLG$_$K & 7 & phase$) == (VFLG$_$K & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$J & 5) != 4) {
                VFLG$_$K = (short)(VFLG$_$K & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$K, phase$);
                invalidateIconImage(phase$);
            }
        }
    }

    /**
     * Image of the first role icon, null while its path is empty.
     */
    private Image getIconImage() {
        if ((VFLG$$image$ol$6 & 24) == 0) {
            VFLG$$image$ol$6 |= 1024;
        } else if ((VFLG$$image$ol$6 & 260) == 260) {
            short _oldf = VFLG$$image$ol$6;
            VFLG$$image$ol$6 &= -25;
            Image _result = !Checks.isNull(getIconPath()) ? ImageLoader.loadImage(getIconPath()) : null;
            VFLG$$image$ol$6 |= 512;
            if ((VFLG$$image$ol$6 & 5) == 4) {
                VFLG$$image$ol$6 = _oldf;
                return _result;
            }
            VFLG$$image$ol$6 = (short)(VFLG$$image$ol$6 & -8 | 25);
            $image$ol$6 = _result;
        }
        return $image$ol$6;
    }

    private void invalidateIconImage(int phase$) {
        if ((VFLG$$image$ol$6 & 7 & phase$) == (VFLG$$image$ol$6 & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$K & 5) != 4) {
                VFLG$$image$ol$6 = (short)(VFLG$$image$ol$6 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$image$ol$6, phase$ & -35);
            }
        }
    }

    /**
     * Text of the rating label: the seated player's rating as "%s", or "" with no player.
     */
    private String getRatingText() {
        if ((VFLG$$text$ol$8 & 24) == 0) {
            VFLG$$text$ol$8 |= 1024;
        } else if ((VFLG$$text$ol$8 & 260) == 260) {
            short _oldf = VFLG$$text$ol$8;
            VFLG$$text$ol$8 &= -25;
            String _result = $player != null ? String.format("%s", $player.getRating()) : "";
            VFLG$$text$ol$8 |= 512;
            if ((VFLG$$text$ol$8 & 5) == 4) {
                VFLG$$text$ol$8 = _oldf;
                return _result;
            }
            VFLG$$text$ol$8 = (short)(VFLG$$text$ol$8 & -8 | 25);
            $text$ol$8 = _result;
        }
        return $text$ol$8;
    }

    private void invalidate$ratingText(int phase$) {
        if ((VFLG$$text$ol$8 & 7 & phase$) == (VFLG$$text$ol$8 & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$player & 5) != 4) {
                VFLG$$text$ol$8 = (short)(VFLG$$text$ol$8 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$text$ol$8, phase$ & -35);
            }
        }
    }

    /**
     * Role shown by the second role icon. TablePlayer carries no role, so it stays null.
     */
    private Const.Role getPlayerRole() {
        if ((VFLG$_$L & 24) == 0) {
            VFLG$_$L |= 1024;
        } else if ((VFLG$_$L & 260) == 260) {
            short _oldf = VFLG$_$L;
            VFLG$_$L &= -25;
            Const.Role _result = null;
            VFLG$_$L |= 512;
            if ((VFLG$_$L & 5) == 4) {
                VFLG$_$L = _oldf;
                return _result;
            }
            VFLG$_$L = (short)(VFLG$_$L & -8 | 25);
            pendingRole = _result;
        }
        return pendingRole;
    }

    private void invalidatePlayerRole(int phase$) {
        if ((VFLG$_$L & 7 & phase$) == (VFLG$_$L & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$player & 5) != 4) {
                VFLG$_$L = (short)(VFLG$_$L & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$L, phase$);
                invalidatePlayerRoleIndex(phase$);
            }
        }
    }

    /**
     * Index of the second role in ICO; 0 while there is no role.
     */
    private int getPlayerRoleIndex() {
        if ((VFLG$_$M & 24) == 0) {
            VFLG$_$M |= 1024;
        } else if ((VFLG$_$M & 260) == 260) {
            short _oldf = VFLG$_$M;
            VFLG$_$M &= -25;
            int _result = getPlayerRole() != null ? getPlayerRole().ordinal() : 0;
            VFLG$_$M |= 512;
            if ((VFLG$_$M & 5) == 4) {
                VFLG$_$M = _oldf;
                return _result;
            }
            VFLG$_$M = (short)(VFLG$_$M & -8 | 25);
            pendingIndex = _result;
        }
        return pendingIndex;
    }

    private void invalidatePlayerRoleIndex(int phase$) {
        if ((VFLG$_$M & 7 & phase$) == (VFLG$_$M & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$L & 5) != 4) {
                VFLG$_$M = (short)(VFLG$_$M & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$M, phase$);
                invalidateRoleIconPath(phase$);
            }
        }
    }

    /**
     * Path of the second role icon: ICO[index], "" past its end.
     */
    private String getRoleIconPath() {
        if ((VFLG$_$N & 24) == 0) {
            VFLG$_$N |= 1024;
        } else if ((VFLG$_$N & 260) == 260) {
            short _oldf = VFLG$_$N;
            VFLG$_$N &= -25;
            String _result = $ICO.get(getPlayerRoleIndex());
            VFLG$_$N |= 512;
            if ((VFLG$_$N & 5) == 4) {
                VFLG$_$N = _oldf;
                return _result;
            }
            VFLG$_$N = (short)(VFLG$_$N & -8 | 25);
            $pendingSummary = _result;
        }
        return $pendingSummary;
    }

    private void invalidateRoleIconPath(int phase$) {
        if ((VFLG$_$N & 7 & phase$) == (VFLG$_$N & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$M & 5) != 4) {
                VFLG$_$N = (short)(VFLG$_$N & -8 | phase$ >> 4);
                phase$ &= -35;
                notifyDependents$(VOFF$_$N, phase$);
                invalidateRoleIconImage(phase$);
            }
        }
    }

    /**
     * Image of the second role icon, null while its path is empty.
     */
    private Image getRoleIconImage() {
        if ((VFLG$$image$ol$9 & 24) == 0) {
            VFLG$$image$ol$9 |= 1024;
        } else if ((VFLG$$image$ol$9 & 260) == 260) {
            short _oldf = VFLG$$image$ol$9;
            VFLG$$image$ol$9 &= -25;
            Image _result = !Checks.isNull(getRoleIconPath()) ? ImageLoader.loadImage(getRoleIconPath()) : null;
            VFLG$$image$ol$9 |= 512;
            if ((VFLG$$image$ol$9 & 5) == 4) {
                VFLG$$image$ol$9 = _oldf;
                return _result;
            }
            VFLG$$image$ol$9 = (short)(VFLG$$image$ol$9 & -8 | 25);
            $image$ol$9 = _result;
        }
        return $image$ol$9;
    }

    private void invalidateRoleIconImage(int phase$) {
        if ((VFLG$$image$ol$9 & 7 & phase$) == (VFLG$$image$ol$9 & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$_$N & 5) != 4) {
                VFLG$$image$ol$9 = (short)(VFLG$$image$ol$9 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$image$ol$9, phase$ & -35);
            }
        }
    }

    /**
     * Horizontal shift of the content group. A mirrored view moves left by the info box width
     * less SIZE, so its photo, aligned right in the box, keeps its left edge at x 0 as in a plain
     * view.
     */
    private float getOffsetX() {
        if ((VFLG$$translateX$ol$10 & 24) == 0) {
            VFLG$$translateX$ol$10 |= 1024;
        } else if ((VFLG$$translateX$ol$10 & 260) == 260) {
            short _oldf = VFLG$$translateX$ol$10;
            VFLG$$translateX$ol$10 &= -25;
            float _result = isReversed() ? $SIZE - ($infoBox != null ? $infoBox.get$width() : 0.0f) : 0.0f;
            VFLG$$translateX$ol$10 |= 512;
            if ((VFLG$$translateX$ol$10 & 5) == 4) {
                VFLG$$translateX$ol$10 = _oldf;
                return _result;
            }
            VFLG$$translateX$ol$10 = (short)(VFLG$$translateX$ol$10 & -8 | 25);
            $translateX$ol$10 = _result;
        }
        return $translateX$ol$10;
    }

    private void invalidateOffsetX(int phase$) {
        if ((VFLG$$translateX$ol$10 & 7 & phase$) == (VFLG$$translateX$ol$10 & 7)) {
            if ((phase$ & 8) != 8 || ((VFLG$reversed & 5) != 4 && (VFLG$infoBox & 5) != 4)) {
                VFLG$$translateX$ol$10 = (short)(VFLG$$translateX$ol$10 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$translateX$ol$10, phase$ & -35);
            }
        }
    }

    /**
     * Vertical shift of the content group: up by the photo's top and SIZE, so the bottom of the
     * photo is at y 0.
     */
    private float getOffsetY() {
        if ((VFLG$$translateY$ol$11 & 24) == 0) {
            VFLG$$translateY$ol$11 |= 1024;
        } else if ((VFLG$$translateY$ol$11 & 260) == 260) {
            short _oldf = VFLG$$translateY$ol$11;
            VFLG$$translateY$ol$11 &= -25;
            float _result = -(($photo != null ? $photo.get$layoutY() : 0.0f) + $SIZE);
            VFLG$$translateY$ol$11 |= 512;
            if ((VFLG$$translateY$ol$11 & 5) == 4) {
                VFLG$$translateY$ol$11 = _oldf;
                return _result;
            }
            VFLG$$translateY$ol$11 = (short)(VFLG$$translateY$ol$11 & -8 | 25);
            $translateY$ol$11 = _result;
        }
        return $translateY$ol$11;
    }

    private void invalidateAdjustInput(int phase$) {
        if ((VFLG$$translateY$ol$11 & 7 & phase$) == (VFLG$$translateY$ol$11 & 7)) {
            if ((phase$ & 8) != 8 || (VFLG$photo & 5) != 4) {
                VFLG$$translateY$ol$11 = (short)(VFLG$$translateY$ol$11 & -8 | phase$ >> 4);
                notifyDependents$(VOFF$$translateY$ol$11, phase$ & -35);
            }
        }
    }

    /**
     * Takes the seated player's state: keeps it in state and shows it through the icon over the
     * photo, which holds the disconnected picture while the player is disconnected and nothing in
     * the other states.
     */
    public final void applyState(Player.State newState) {
        set$state(newState);
        set$currentIcon(newState == Player.State.DISCONNECTED ? ImageLoader.loadImage("cards/desconn.png") : null);
    }

    /**
     * Builds the nodes of the def slots: icon and photoView (images bound to currentIcon and image),
     * photo (photoView with the icon over it), gift (a gift node) and infoBox (nickname label,
     * rating label and photo, aligned by $nodeHPos$ol$4). photo and infoBox also register the
     * dependencies that update$ reads: photo.layoutX, photo.layoutY and infoBox.width.
     */
    @Override
    public void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - VCNT$) {
                case -52:
                    {
                        SlotImageView iconView = new SlotImageView(this, VOFF$$image$ol$0);
                        iconView.initialize$(true);
                        $icon = iconView;
                        return;
                    }
                case -44:
                    {
                        SlotImageView photoImageView = new SlotImageView(this, VOFF$$image$ol$1);
                        photoImageView.initialize$(true);
                        $photoView = photoImageView;
                        return;
                    }
                case -43:
                    {
                        Group photoGroup = new Group(true);
                        photoGroup.initVars$();
                        ObjectArraySequence photoContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                        photoContent.add($photoView);
                        photoContent.add($icon);
                        photoGroup.varChangeBits$(Group.VOFF$content, -1, 136);
                        int photoVarCount = photoGroup.count$();
                        for (int i = 0; i < photoVarCount; i++) {
                            photoGroup.varChangeBits$(i, 0, 8);
                            if (i == Group.VOFF$content) {
                                Sequences.set(photoGroup, Group.VOFF$content, (Sequence) photoContent);
                            } else {
                                photoGroup.applyDefaults$(i);
                            }
                        }
                        photoGroup.complete$();
                        invalidate$photo(97);
                        $photo = photoGroup;
                        invalidate$photo(94);
                        FXBase.addDependent$($photo, Node.VOFF$layoutX, this, DEP$first);
                        FXBase.addDependent$($photo, Node.VOFF$layoutY, this, DEP$second);
                        return;
                    }
                case -42:
                    {
                        GiftNode giftNode = new GiftNode();
                        giftNode.initialize$(true);
                        $gift = giftNode;
                        return;
                    }
                case -41:
                    {
                        SlotLabel nicknameLabel = new SlotLabel(this, VOFF$$text$ol$5);
                        nicknameLabel.initialize$(true);
                        SlotLabel ratingLabel = new SlotLabel(this, VOFF$$text$ol$8);
                        ratingLabel.initialize$(true);
                        InfoBox box = new InfoBox(this);
                        box.initVars$();
                        ObjectArraySequence boxContent = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                        boxContent.add(nicknameLabel);
                        boxContent.add(ratingLabel);
                        boxContent.add($photo);
                        box.varChangeBits$(Container.VOFF$content, -1, 136);
                        int boxVarCount = box.count$();
                        for (int i = 0; i < boxVarCount; i++) {
                            box.varChangeBits$(i, 0, 8);
                            if (i == Container.VOFF$content) {
                                Sequences.set(box, Container.VOFF$content, (Sequence) boxContent);
                            } else {
                                box.applyDefaults$(i);
                            }
                        }
                        box.complete$();
                        invalidate$infoBox(97);
                        $infoBox = box;
                        invalidate$infoBox(94);
                        FXBase.addDependent$($infoBox, Container.VOFF$width, this, DEP$sixth);
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * ImageView whose image follows one Image slot of the owning view: $image$ol$0 (currentIcon)
     * for icon, $image$ol$1 (image) for photoView.
     */
    private static final class SlotImageView extends ImageView implements FXObject {
        private static int DCNT$ = -1;
        private static int DEP$image;
        private final PlayerView owner;
        private final int slot;

        @Override
        public final Image get$image() {
            if ((VFLG$image & 0x18) == 0) {
                VFLG$image |= 0x400;
            } else if ((VFLG$image & 0x104) == 260) {
                short oldFlags = VFLG$image;
                VFLG$image &= ~0x18;
                Image image;
                try {
                    image = (Image) owner.get$(slot);
                } catch (RuntimeException ex) {
                    ErrorHandler.bindException(ex);
                    image = null;
                }
                VFLG$image |= 0x200;
                if ((VFLG$image & 5) == 4) {
                    VFLG$image = oldFlags;
                    return image;
                }
                Image oldImage = $image;
                VFLG$image = (short) (VFLG$image & ~7 | 0x19);
                if (oldImage != image || (oldFlags & 0x10) == 0) {
                    $image = image;
                    onReplace$image(oldImage, image);
                }
            }
            return $image;
        }

        @Override
        public final void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                if (ImageView.VOFF$image == varNum) {
                    invalidate$image(65);
                    invalidate$image(92);
                    if ((VFLG$image & 0x440) != 0) {
                        get$image();
                    }
                    return;
                }
                super.applyDefaults$(varNum);
            }
        }

        @Override
        public final void initVars$() {
            super.initVars$();
            FXBase.addDependent$(owner, slot, this, DEP$image);
        }

        @Override
        public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
            if (depNum - DCNT$ == -1) {
                if (source == owner) {
                    invalidate$image(phase);
                    return true;
                }
                return false;
            }
            return super.update$(source, depNum, startPos, endPos, newLength, phase);
        }

        SlotImageView(PlayerView ownerView, int ownerSlot) {
            super(true);
            owner = ownerView;
            slot = ownerSlot;
            if (DCNT$ == -1) {
                DEP$image = (DCNT$ = ImageView.DCNT$() + 1) - 1;
            }
            VFLG$image = (short) (VFLG$image & 0x40 | 0x301);
        }
    }

    /**
     * Label whose text follows one String slot of the owning view: $text$ol$5 (nickname) or
     * $text$ol$8 (rating).
     */
    private static final class SlotLabel extends Label implements FXObject {
        private static int DCNT$ = -1;
        private static int DEP$text;
        private final PlayerView owner;
        private final int slot;

        @Override
        public final String get$text() {
            if ((VFLG$text & 0x18) == 0) {
                VFLG$text |= 0x400;
            } else if ((VFLG$text & 0x104) == 260) {
                short oldFlags = VFLG$text;
                VFLG$text &= ~0x18;
                String text;
                try {
                    text = (String) owner.get$(slot);
                } catch (RuntimeException ex) {
                    ErrorHandler.bindException(ex);
                    text = "";
                }
                VFLG$text |= 0x200;
                if ((VFLG$text & 5) == 4) {
                    VFLG$text = oldFlags;
                    return text;
                }
                String oldText = $text;
                VFLG$text = (short) (VFLG$text & ~7 | 0x19);
                if (!Checks.equals(oldText, text) || (oldFlags & 0x10) == 0) {
                    $text = text;
                    onReplace$text(oldText, text);
                }
            }
            return $text;
        }

        @Override
        public final void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                if (Labeled.VOFF$text == varNum) {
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
            FXBase.addDependent$(owner, slot, this, DEP$text);
        }

        @Override
        public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
            if (depNum - DCNT$ == -1) {
                if (source == owner) {
                    invalidate$text(phase);
                    return true;
                }
                return false;
            }
            return super.update$(source, depNum, startPos, endPos, newLength, phase);
        }

        SlotLabel(PlayerView ownerView, int ownerSlot) {
            super(true);
            owner = ownerView;
            slot = ownerSlot;
            if (DCNT$ == -1) {
                DEP$text = (DCNT$ = Label.DCNT$() + 1) - 1;
            }
            VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
        }
    }

    /**
     * The info box: a VBox whose nodeHPos follows $nodeHPos$ol$4 of the owning view (RIGHT while
     * the view is reversed, LEFT otherwise).
     */
    private static final class InfoBox extends VBox implements FXObject {
        private static int DCNT$ = -1;
        private static int DEP$nodeHPos;
        private final PlayerView owner;

        @Override
        public final HPos get$nodeHPos() {
            if ((VFLG$nodeHPos & 0x18) == 0) {
                VFLG$nodeHPos |= 0x400;
            } else if ((VFLG$nodeHPos & 0x104) == 260) {
                short oldFlags = VFLG$nodeHPos;
                VFLG$nodeHPos &= ~0x18;
                HPos pos;
                try {
                    pos = owner.get$$nodeHPos$ol$4();
                } catch (RuntimeException ex) {
                    ErrorHandler.bindException(ex);
                    pos = null;
                }
                VFLG$nodeHPos |= 0x200;
                if ((VFLG$nodeHPos & 5) == 4) {
                    VFLG$nodeHPos = oldFlags;
                    return pos;
                }
                HPos oldPos = $nodeHPos;
                VFLG$nodeHPos = (short) (VFLG$nodeHPos & ~7 | 0x19);
                if (oldPos != pos || (oldFlags & 0x10) == 0) {
                    $nodeHPos = pos;
                    onReplace$nodeHPos(oldPos, pos);
                }
            }
            return $nodeHPos;
        }

        @Override
        public final void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                if (VBox.VOFF$nodeHPos == varNum) {
                    invalidate$nodeHPos(65);
                    invalidate$nodeHPos(92);
                    if ((VFLG$nodeHPos & 0x440) != 0) {
                        get$nodeHPos();
                    }
                    return;
                }
                super.applyDefaults$(varNum);
            }
        }

        @Override
        public final void initVars$() {
            super.initVars$();
            FXBase.addDependent$(owner, PlayerView.VOFF$$nodeHPos$ol$4, this, DEP$nodeHPos);
        }

        @Override
        public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
            if (depNum - DCNT$ == -1) {
                if (source == owner) {
                    invalidate$nodeHPos(phase);
                    return true;
                }
                return false;
            }
            return super.update$(source, depNum, startPos, endPos, newLength, phase);
        }

        InfoBox(PlayerView ownerView) {
            super(true);
            owner = ownerView;
            if (DCNT$ == -1) {
                DEP$nodeHPos = (DCNT$ = VBox.DCNT$() + 1) - 1;
            }
            VFLG$nodeHPos = (short) (VFLG$nodeHPos & 0x40 | 0x301);
        }
    }

    /**
     * The script-level object of PlayerView (built by the static initializer above): it numbers
     * the statics SIZE, PAD, ICO and RANK_COLORS, and every view listens on it under those
     * numbers (initVars$) for SIZE, RANK_COLORS and ICO.
     */
    @Static
    @Public
    public static final class Script extends FXBase implements FXObject {
        private static int VCNT$ = -1;
        public static int VOFF$SIZE;
        public static int VOFF$PAD;
        public static int VOFF$ICO;
        public static int VOFF$RANK_COLORS;

        public static int VCNT$() {
            if (VCNT$ == -1) {
                int count = FXBase.VCNT$() + 4;
                VCNT$ = count;
                VOFF$SIZE = count - 4;
                VOFF$PAD = count - 3;
                VOFF$ICO = count - 2;
                VOFF$RANK_COLORS = count - 1;
            }
            return VCNT$;
        }

        @Override
        public int count$() {
            return VCNT$();
        }

        public Script() {
            super(false);
            VCNT$();
        }
    }

}
