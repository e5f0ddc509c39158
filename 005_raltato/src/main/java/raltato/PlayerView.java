/*
 * Keeps the state for a Group-based node that shows one TablePlayer: the bound player, whether the
 * layout is mirrored, selection and hosting flags, and a set of cached derived values such as
 * images, offsets and text alignment. Every variable has a slot offset (VOFF$) and a short of flag
 * bits (VFLG$). A setter runs a two-pass invalidation that travels from the changed variable
 * through chained invalidate$ methods to the values that depend on it. Lazy get$$…$ol$ getters
 * then recompute a derived value only when its flags mark it stale. Assigning player also passes
 * the player's state to applyState, so any code that sets player must expect that side effect.
 */
package raltato;

import base.Const;
import base.game.Player;
import base.game.TablePlayer;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.geometry.HPos;
import javafx.scene.Group;
import javafx.scene.effect.ColorAdjust;
import javafx.scene.effect.DropShadow;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/**
 * Extends Group and implements FXObject, so the slot numbering in VCNT$ continues after Group's
 * own slots, and notifyDependents$ receives those slot numbers.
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
    private static int VOFF$selected;
    public static int VOFF$hosted;
    private static int VOFF$currentIcon;
    private static int VOFF$state;
    private static int VOFF$image;
    private static int VOFF$photo;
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
    public static int VOFF$$width$ol$13;
    public static int VOFF$$height$ol$14;
    public static int VOFF$$x$ol$15;
    public static int VOFF$$y$ol$16;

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
    private short VFLG$$translateX$ol$10 = 781;
    private short VFLG$$translateY$ol$11 = 781;
    private short VFLG$_$O = 781;
    private short VFLG$_$P = 781;
    private short VFLG$_$Q = 781;
    private short VFLG$_$R = 781;
    private short VFLG$_$S = 781;
    private short VFLG$_$T = 781;
    private short VFLG$_$U = 781;
    private short VFLG$_$V = 781;
    private short VFLG$_$W = 781;
    private short VFLG$_$X = 781;
    private short VFLG$_$Y = 781;
    private short VFLG$_$Z = 781;
    private short VFLG$_$01 = 781;
    private short VFLG$$effect$ol$12 = 781;
    private short VFLG$$width$ol$13 = 781;
    private short VFLG$$height$ol$14 = 781;
    private short VFLG$$x$ol$15 = 781;
    private short VFLG$$y$ol$16 = 781;
    @Def
    @ScriptPrivate
    @SourceName("icon")
    private ImageView $icon;
    @Public
    @SourceName("player")
    public TablePlayer $player;
    @Public
    @SourceName("reversed")
    public boolean $reversed;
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
    @Def
    @ScriptPrivate
    @SourceName("photo")
    private Group $photo;
    @Def
    @ScriptPrivate
    @SourceName("gift")
    private GiftNode $gift;
    @Def
    @ScriptPrivate
    @SourceName("infoBox")
    private VBox $infoBox;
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
    @ScriptPrivate
    @SourceName("_$O")
    private float $glowX;
    @ScriptPrivate
    @SourceName("_$P")
    private float $glowY;
    @ScriptPrivate
    @SourceName("_$Q")
    private float $glowWidth;
    @ScriptPrivate
    @SourceName("_$R")
    private float $glowHeight;
    @ScriptPrivate
    @SourceName("_$S")
    private ColorAdjust $colorAdjust$s1;
    @ScriptPrivate
    @SourceName("_$T")
    private float $brightnessValue;
    @ScriptPrivate
    @SourceName("_$U")
    private float $brightness$s1;
    @ScriptPrivate
    @SourceName("_$V")
    private int $_$V;
    @ScriptPrivate
    @SourceName("_$W")
    private int $_$W;
    @ScriptPrivate
    @SourceName("_$X")
    private int $_$X;
    @ScriptPrivate
    @SourceName("_$Y")
    private Color $_$Y;
    @ScriptPrivate
    @SourceName("_$Z")
    private float $_$Z;
    @ScriptPrivate
    @SourceName("_$01")
    private DropShadow $_$01;
    @ScriptPrivate
    @SourceName("$effect$ol$12")
    private Effect $effect$ol$12;
    @ScriptPrivate
    @SourceName("$width$ol$13")
    private float $width$ol$13;
    @ScriptPrivate
    @SourceName("$height$ol$14")
    private float $height$ol$14;
    @ScriptPrivate
    @SourceName("$x$ol$15")
    private float $x$ol$15;
    @ScriptPrivate
    @SourceName("$y$ol$16")
    private float $y$ol$16;
    private static int DCNT$ = -1;
    private static int DEP$first;
    private static int DEP$second;
    private static int DEP$third;
    private static int DEP$fourth;
    private static int DEP$fifth;
    private static int DEP$sixth;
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
     * Holds the single script-level object built in the static initializer below.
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
            // these subtractions together; slots base-44 and base-42 get no VOFF$ field in this
            // method.
            VOFF$player = count - 51;
            VOFF$reversed = base - 50;
            VOFF$selected = base - 49;
            VOFF$hosted = base - 48;
            VOFF$currentIcon = base - 47;
            VOFF$state = base - 46;
            VOFF$image = base - 45;
            VOFF$photo = base - 43;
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
            invalidate$nicknameLabel(phase$);
            invalidate$boundPlayer(phase$);
            invalidate$role(phase$);
            invalidate$nickname(phase$);
            invalidate$playerRole(phase$);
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
            invalidate$offsetX(phase$);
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
            invalidate$effect(phase$);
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
            invalidate$adjustInput(phase$);
            invalidate$photoTop(phase$);
            invalidate$photoLeft(phase$);
            invalidate$infoY(phase$);
        }
    }

    private void invalidate$infoBox(int phase$) {
        if ((VFLG$infoBox & 7 & phase$) == (VFLG$infoBox & 7)) {
            VFLG$infoBox = (short)(VFLG$infoBox & -8 | phase$ >> 4);
            phase$ &= -35;
            notifyDependents$(VOFF$infoBox, phase$);
            // infoBox changes reach offsetX and infoWidth.
            invalidate$offsetX(phase$);
            invalidate$infoWidth(phase$);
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
}
