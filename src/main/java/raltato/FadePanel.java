/*
 * The player info popup: fadeInPlayer shows a seated player's country name and flag, region and
 * city, rating and best rating beside the seat, mirrored for right-hand seats; fadeOut fades it
 * out and hides it. Every value shown is a cached bound value with its getter and its
 * invalidation handler, reached by slot number (VOFF$) and flag word after Group's slots.
 */
package raltato;

import base.game.TablePlayer;
import base.ui.IResourceContext;
import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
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
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Container;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Stop;
import javafx.scene.shape.Rectangle;

/**
 * Cached bound values for the player's country, flag image, label height and place names,
 * each with its getter and its invalidation handler.
 */
@Public
public final class FadePanel extends Group implements FXObject {
    /**
     * Stays -1 until VCNT$() first runs. That call stores Group's slot count plus the 52 slots
     * this class adds, and sets every VOFF$ field below in the same pass. No VOFF$ value may be
     * read before that call, which is why the boolean constructor calls VCNT$() before anything
     * else.
     */
    private static int VCNT$ = -1;
    /**
     * Each VOFF$ field is the slot number handed to notifyDependents$ when one bound value
     * changes. PanelLabel and FlagView pass the same numbers to addDependent$ to listen to
     * countryText, placeNames, caption, bestRatingText and flagImage.
     */
    private static int VOFF$DURATION;
    private static int VOFF$player;
    private static int VOFF$reversed;
    private static int VOFF$testLabel;
    public static int VOFF$labelAlignment;
    private static int VOFF$insetLeft;
    private static int VOFF$insetTop;
    private static int VOFF$insetRight;
    private static int VOFF$insetBottom;
    private static int VOFF$labelPadding;
    private static int VOFF$leftInset;
    private static int VOFF$topInset;
    private static int VOFF$rightInset;
    private static int VOFF$bottomInset;
    private static int VOFF$reversedInsets;
    public static int VOFF$marginInsets;
    private static int VOFF$ratingPlayer;
    private static int VOFF$rating;
    public static int VOFF$caption;
    private static int VOFF$bestRatingPlayer;
    private static int VOFF$bestRating;
    public static int VOFF$bestRatingText;
    private static int VOFF$countryPlayer;
    private static int VOFF$country;
    private static int VOFF$resourceContext;
    private static int VOFF$currentPlayer;
    private static int VOFF$countryCode;
    private static int VOFF$countryName;
    public static int VOFF$countryText;
    private static int VOFF$playerRef;
    private static int VOFF$altCountry;
    private static int VOFF$playerCopy;
    private static int VOFF$lowerCountry;
    private static int VOFF$lowerCountryCode;
    private static int VOFF$flagUrl;
    public static int VOFF$flagImage;
    public static int VOFF$labelHeight;
    private static int VOFF$region;
    private static int VOFF$city;
    public static int VOFF$placeNames;
    private static int VOFF$itemsB;
    public static int VOFF$countryValue;
    public static int VOFF$heightB;
    private static int VOFF$regionValue;
    private static int VOFF$cityValue;
    private static int VOFF$itemsC;
    public static int VOFF$labelValue;
    public static int VOFF$heightCache;
    public static int VOFF$playerCache;
    public static int VOFF$translateCache2;
    public static int VOFF$reversed2;
    /**
     * Never assigned nor read ("ani" has no slot of its own).
     */
    public static int publicVarOffset;
    private static int hiddenVarOffset;
    private static int internalVarOffset;
    private static int aniOffset;
    /**
     * Each short below is the flag word of one value. Its low three bits are a state: 1 means the
     * stored field is current, 5 means it was invalidated and waits for a recompute, and 4 or 6
     * mean an invalidation is between its two phases. A getter recomputes only when 0x8 or 0x10 is
     * set and both 0x100 and state bit 4 are set.
     */
    private short durationBits = 513;
    /**
     * Plain vars start at state 1 with neither 0x8 nor 0x10 set. Because (1 & 0x10) is 0, the
     * first setter call always runs both invalidation passes, even when the new value equals the
     * default.
     */
    private short playerBits = 1;
    private short reversedBits = 1;
    private short testLabelBits = 1;
    private short labelAlignmentBits = 781;
    private short insetLeftBits = 781;
    private short insetTopBits = 781;
    private short insetRightBits = 781;
    private short insetBottomBits = 781;
    private short labelPaddingBits = 781;
    /**
     * Derived values start at 781, which is 0x30D: state 5 with 0x8, 0x100 and 0x200 set. Since
     * 781 & 0x104 equals 0x104 = 260 and 781 & 0x18 is not zero, the first getter call computes
     * the value instead of returning the field's initial default.
     */
    private short __FXBINDERERROR__left__ = 781;
    private short __FXBINDERERROR__top__ = 781;
    private short __FXBINDERERROR__right__ = 781;
    private short __FXBINDERERROR__bottom__ = 781;
    private short __FXBINDERERROR__insets__ = 781;
    private short __FXBINDERERROR__margin$ol$1__ = 781;
    private short __FXBINDERERROR__player2__ = 781;
    private short __FXBINDERERROR__rating3__ = 781;
    private short __FXBINDERERROR__text$ol$2__ = 781;
    private short __FXBINDERERROR__bestPlayer__ = 781;
    private short __FXBINDERERROR__bestRating2__ = 781;
    private short __FXBINDERERROR__text$ol$3__ = 781;
    private short __FXBINDERERROR__countryPlayer__ = 781;
    private short __FXBINDERERROR__country2__ = 781;
    private short __FXBINDERERROR__context__ = 781;
    private short playerBindingFlags = 781;
    private short countryCodeFlags = 781;
    private short countryNameFlags = 781;
    private short countryTextFlags = 781;
    private short playerRefFlags = 781;
    private short altCountryFlags = 781;
    private short playerCopyFlags = 781;
    private short lowerCountryFlags = 781;
    private short lowerCountryCodeFlags = 781;
    private short flagUrlFlags = 781;
    private short flagImageFlags = 781;
    private short labelHeightFlags = 781;
    private short regionFlags = 781;
    private short cityFlags = 781;
    private short placeNamesFlags = 781;
    private short itemsBBits = 781;
    private short countryValueBits = 781;
    private short heightBBits = 781;
    private short regionValueBits = 781;
    private short cityValueBits = 781;
    private short citiesValueBits = 781;
    private short itemsCBits = 781;
    private short labelValueBits = 781;
    private short heightCacheBits = 781;
    private short playerCacheBits = 781;
    private short translateCache2Bits = 781;
    private short reversed2Bits = 781;
    /**
     * Flag word never read nor written.
     */
    private short aniFlags = 781;
    /**
     * Length of both fades. javafx.lang.Duration.valueOf takes milliseconds, so fadeInPlayer and
     * fadeOut each run for half a second.
     */
    @Def
    @ScriptPrivate
    @SourceName("DURATION")
    private Duration DURATION = Duration.valueOf(500.0);
    /**
     * Written only through setPlayer, whose two passes start every chain that reads the player.
     * Assigning this field directly would leave the cached rating, country, flag and place names
     * holding values of the previous player.
     */
    @ScriptPrivate
    @SourceName("player")
    private TablePlayer player;
    /**
     * True for a right-hand seat. It is written through setReversed, which re-derives the label
     * alignment and chooses between the two margin insets.
     */
    @ScriptPrivate
    @SourceName("reversed")
    private boolean reversed;
    /**
     * The running fade; it has no slot of its own.
     */
    @ScriptPrivate
    @SourceName("ani")
    private Timeline $ani;
    /**
     * Read by getLabelHeight; while it is null that height is 0.
     */
    @Def
    @ScriptPrivate
    @SourceName("testLabel")
    private Label testLabel;
    @ScriptPrivate
    @SourceName("$nodeHPos$ol$0")
    private HPos labelAlignment;
    /**
     * Cached copies of HPAD, INSTOP, INS and INS, which are 85, 30, 10 and 10 once the script
     * defaults have run. getPadding packs them into labelPadding, the margin of a left-hand seat.
     */
    @ScriptPrivate
    @SourceName("_$11")
    private float insetLeft;
    @ScriptPrivate
    @SourceName("_$21")
    private float insetTop;
    @ScriptPrivate
    @SourceName("_$31")
    private float insetRight;
    @ScriptPrivate
    @SourceName("_$41")
    private float insetBottom;
    @ScriptPrivate
    @SourceName("_$51")
    private Insets labelPadding;
    /**
     * Cached INS, INSTOP, HPAD and INS (10, 30, 85, 10), the mirror of the four above with the
     * wide pad moved to the right side. computeInsets packs them into reversedInsets.
     */
    @ScriptPrivate
    @SourceName("_$61")
    private float leftInset;
    @ScriptPrivate
    @SourceName("_$71")
    private float topInset;
    @ScriptPrivate
    @SourceName("_$81")
    private float rightInset;
    @ScriptPrivate
    @SourceName("_$91")
    private float bottomInset;
    @ScriptPrivate
    @SourceName("_$a1")
    private Insets reversedInsets;
    /**
     * Holds labelPadding or reversedInsets, whichever getMargin picked for the current side.
     */
    @ScriptPrivate
    @SourceName("$margin$ol$1")
    private Insets margin;
    /**
     * Start of the rating chain. The player is copied here, its getRating() goes into rating (0
     * with no player), and rating is formatted into caption, which the rating label shows.
     */
    @ScriptPrivate
    @SourceName("_$b1")
    private TablePlayer ratingPlayer;
    @ScriptPrivate
    @SourceName("_$c1")
    private int rating;
    @ScriptPrivate
    @SourceName("$text$ol$2")
    private String caption = "";
    /**
     * Same chain as the rating one, ending in bestRatingText. It goes through getBestRating() and
     * is invalidated on its own path from the player.
     */
    @ScriptPrivate
    @SourceName("_$d1")
    private TablePlayer bestRatingPlayer;
    @ScriptPrivate
    @SourceName("_$e1")
    private int bestRating;
    @ScriptPrivate
    @SourceName("$text$ol$3")
    private String bestRatingText = "";
    /**
     * The player's country read through its own copy of the player. getCountryText uses it only as
     * a null test that decides whether the looked-up name is shown.
     */
    @ScriptPrivate
    @SourceName("_$f1")
    private TablePlayer countryPlayer;
    @ScriptPrivate
    @SourceName("_$g1")
    private String country = "";
    @ScriptPrivate
    @SourceName("_$h1")
    private IResourceContext context;
    /**
     * Second country chain: player copy, country code, then the name the resource context gives
     * for that code. That name becomes countryText.
     */
    @ScriptPrivate
    @SourceName("_$i1")
    private TablePlayer playerBinding;
    @ScriptPrivate
    @SourceName("_$j1")
    private String countryCode = "";
    @ScriptPrivate
    @SourceName("_$k1")
    private String countryName = "";
    @ScriptPrivate
    @SourceName("$text$ol$4")
    private String countryText = "";
    /**
     * A third copy of the player feeds altCountry, which getFlagUrl tests for null to choose
     * between the player's flag and the "zz" file.
     */
    @ScriptPrivate
    @SourceName("_$l1")
    private TablePlayer playerRef;
    @ScriptPrivate
    @SourceName("_$m1")
    private String altCountry = "";
    /**
     * A fourth copy feeds lowerCountry and then lowerCountryCode, the part of the flag file name.
     * flagUrl and flagImage follow from it.
     */
    @ScriptPrivate
    @SourceName("_$n1")
    private TablePlayer playerCopy;
    @ScriptPrivate
    @SourceName("_$o1")
    private String lowerCountry = "";
    @ScriptPrivate
    @SourceName("_$p1")
    private String lowerCountryCode = "";
    @ScriptPrivate
    @SourceName("_$q1")
    private String flagUrl = "";
    @ScriptPrivate
    @SourceName("$image$ol$5")
    private Image flagImage;
    /**
     * Height of testLabel, or 0 while there is none.
     */
    @ScriptPrivate
    @SourceName("$height$ol$6")
    private float labelHeight;
    /**
     * Read straight from the player's public region and city fields, not through getters. With no
     * player each is the empty string.
     */
    @ScriptPrivate
    @SourceName("_$r1")
    private String region = "";
    @ScriptPrivate
    @SourceName("_$s1")
    private String city = "";
    /**
     * One or two names built by toSequence from region and city. The two lower place-name labels
     * read entries 0 and 1 of it.
     */
    @ScriptPrivate
    @SourceName("_$t1")
    private Sequence<? extends String> placeNames = (Sequence) TypeInfo.String.emptySequence;
    /**
     * -1000 until getPlaceNamesSize first reads the sequence. While it is -1000,
     * recomputePlaceNames does not send any sequence change.
     */
    @ScriptPrivate
    @SourceName("_$u1")
    private int placeNamesSize = -1000;
    @ScriptPrivate
    @SourceName("_$v1")
    private Sequence<? extends String> itemsB = (Sequence) TypeInfo.String.emptySequence;
    @ScriptPrivate
    @SourceName("$text$ol$7")
    private String countryValue = "";
    @ScriptPrivate
    @SourceName("$height$ol$8")
    private float heightB;
    @ScriptPrivate
    @SourceName("_$w1")
    private String regionValue = "";
    @ScriptPrivate
    @SourceName("_$x1")
    private String cityValue = "";
    @ScriptPrivate
    @SourceName("_$y1")
    private Sequence<? extends String> citiesValue = (Sequence) TypeInfo.String.emptySequence;
    @ScriptPrivate
    @SourceName("_$z1")
    private int citiesSize = -1000;
    @ScriptPrivate
    @SourceName("_$A1")
    private Sequence<? extends String> itemsC = (Sequence) TypeInfo.String.emptySequence;
    @ScriptPrivate
    @SourceName("$text$ol$9")
    private String labelValue = "";
    @ScriptPrivate
    @SourceName("$height$ol$10")
    private float heightCache;
    @ScriptPrivate
    @SourceName("$player$ol$11")
    private TablePlayer playerCache;
    @ScriptPrivate
    @SourceName("$translateX$ol$12")
    private float translateCache2;
    @ScriptPrivate
    @SourceName("$reversed$ol$13")
    private boolean reversed2;
    private static int DCNT$ = -1;
    private static int firstDependency;
    private static int secondDependency;
    private static int thirdDependency;
    private static int fourthDependency;
    private static int fifthDependency;
    private static int sixthDependency;
    private static int seventhDependency;
    /**
     * First function number owned by this class, taken from Group.FCNT$() in the constructor.
     * fadeOut creates its end action with this number, and invoke$ turns it into case 0.
     */
    private static int FCNT$ = -1;
    /**
     * Init maps for building runtime objects. Each is filled once by its ...InitMap method and
     * then reused by every later build.
     */
    private static short[] fadeMap;
    private static short[] labelMap;
    private static short[] stopMap;
    private static short[] rectangleMap;
    private static short[] insetsMap;
    private static short[] firstInitMap;
    private static short[] secondInitMap;
    static short[] thirdInitMap;
    private static short[] fourthInitMap;
    private static short[] fifthInitMap;
    private static short[] sixthInitMap;
    private static short[] seventhInitMap;
    private static short[] eighthInitMap;
    private static short[] ninthInitMap;
    private static short[] tenthInitMap;
    private static short[] eleventhInitMap;
    static short[] twelfthInitMap;
    static short[] thirteenthInitMap;
    static short[] fourteenthInitMap;
    private static short[] fifteenthInitMap;
    static short[] sixteenthInitMap;
    private static short[] seventeenthInitMap;
    /**
     * Set to 250 by Script.applyDefaults$ in the static block, as HPAD is set to 85, INS to 10 and
     * INSTOP to 30. Until then all four hold 0.
     */
    @Static
    @Def
    @ScriptPrivate
    @SourceName("WIDTH")
    public static int WIDTH;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("HEIGHT")
    private static int HEIGHT = 120;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("HPAD")
    public static int HPAD;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("INS")
    public static int INS;
    @Static
    @Def
    @ScriptPrivate
    @SourceName("INSTOP")
    public static int INSTOP;
    /**
     * The single Script instance. The static invalidate methods notify the dependents of WIDTH,
     * HPAD, INS and INSTOP through it.
     */
    public static Script script;

    static {
        (script = new Script()).initialize$(false);
        // Runs before any FadePanel exists, so WIDTH, HPAD, INS and INSTOP already hold their
        // defaults when the first panel reads its insets or its mirrored position.
        script.applyDefaults$();
    }

    // Variable offsets of this class follow those of Group; computed once.
    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Example: with a Group count of n, count becomes n + 52, DURATION gets slot n, player
            // n + 1, and reversed2 gets n + 51, the last slot.
            int count = Group.VCNT$() + 52;
            VCNT$ = count;
            int total = count;
            VOFF$DURATION = count - 52;
            VOFF$player = count - 51;
            VOFF$reversed = total - 50;
            VOFF$testLabel = total - 49;
            VOFF$labelAlignment = total - 48;
            VOFF$insetLeft = total - 47;
            VOFF$insetTop = total - 46;
            VOFF$insetRight = total - 45;
            VOFF$insetBottom = total - 44;
            VOFF$labelPadding = total - 43;
            VOFF$leftInset = total - 42;
            VOFF$topInset = total - 41;
            VOFF$rightInset = total - 40;
            VOFF$bottomInset = total - 39;
            VOFF$reversedInsets = total - 38;
            VOFF$marginInsets = total - 37;
            VOFF$ratingPlayer = total - 36;
            VOFF$rating = total - 35;
            VOFF$caption = total - 34;
            VOFF$bestRatingPlayer = total - 33;
            VOFF$bestRating = total - 32;
            VOFF$bestRatingText = total - 31;
            VOFF$countryPlayer = total - 30;
            VOFF$country = total - 29;
            VOFF$resourceContext = total - 28;
            VOFF$currentPlayer = total - 27;
            VOFF$countryCode = total - 26;
            VOFF$countryName = total - 25;
            VOFF$countryText = total - 24;
            VOFF$playerRef = total - 23;
            VOFF$altCountry = total - 22;
            VOFF$playerCopy = total - 21;
            VOFF$lowerCountry = total - 20;
            VOFF$lowerCountryCode = total - 19;
            VOFF$flagUrl = total - 18;
            VOFF$flagImage = total - 17;
            VOFF$labelHeight = total - 16;
            VOFF$region = total - 15;
            VOFF$city = total - 14;
            VOFF$placeNames = total - 13;
            VOFF$itemsB = total - 12;
            VOFF$countryValue = total - 11;
            VOFF$heightB = total - 10;
            VOFF$regionValue = total - 9;
            VOFF$cityValue = total - 8;
            VOFF$itemsC = total - 6;
            VOFF$labelValue = total - 5;
            VOFF$heightCache = total - 4;
            VOFF$playerCache = total - 3;
            VOFF$translateCache2 = total - 2;
            VOFF$reversed2 = total - 1;
        }
        return VCNT$;
    }

    @Override
    public final int count$() {
        // Returns the same total as VCNT$(), computing all offsets if this is the first call.
        return VCNT$();
    }

    /**
     * 0x18 is set before the comparison, so once this call ends the word counts as set. Both
     * passes run only when the player really changes or on the first set ((oldBits & 0x10) == 0).
     * Passing the same player again leaves every cached value alone. Phase 97 goes out before the
     * field changes and 94 after it; the word then ends at state 1.
     */
    private TablePlayer setPlayer(TablePlayer newValue) {
        TablePlayer oldValue = this.player;
        short oldBits = this.playerBits;
        this.playerBits |= 0x18;
        if (oldValue != newValue || (oldBits & 0x10) == 0) {
            markPlayerDirty(97);
            this.player = newValue;
            markPlayerDirty(94);
        }
        this.playerBits = (short) (this.playerBits & ~7 | 1);
        return this.player;
    }

    // Invalidates the player and everything bound to it when the phase matches its state bits.
    private void markPlayerDirty(int phase) {
        // The pass runs only if every state bit is also in phase. From state 1, 97 passes (1 & 97
        // = 1) and leaves state 97 >> 4 = 6. Then 94 passes (6 & 94 = 6) and leaves state 5. A
        // repeated 97 while in state 6 fails (6 & 97 = 0), so one pass is not run twice.
        int state = playerBits & 7;
        if ((state & phase) == state) {
            playerBits = (short) (playerBits & ~7 | phase >> 4);
            // Clearing 0x22 turns 97 into 65 and 94 into 92, the pair of phases every handler
            // receives. Only 92 carries bit 8, which the handlers' wait checks test. A handler
            // moves from state 1 to 4 on 65 and to 5 on 92.
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$player, varBits);
            // Starts the rating, best rating, both country chains, both flag chains and the two
            // place-name chains, and marks the three caches that follow the player.
            updatePlayer(varBits);
            updateBestPlayer(varBits);
            updateCountryPlayer(varBits);
            recomputePlayer(varBits);
            recomputePlayerRef(varBits);
            recomputePlayerCopy(varBits);
            recomputeRegion(varBits);
            recomputeCity(varBits);
            markRegionValueDirty(varBits);
            markCityValueDirty(varBits);
            markPlayerCacheDirty(varBits);
        }
    }

    /**
     * Same protocol as setPlayer. fadeInPlayer calls it on every show, but once 0x10 is set an
     * unchanged side invalidates nothing.
     */
    private boolean setReversed(boolean newValue) {
        boolean oldValue = this.reversed;
        short oldBits = this.reversedBits;
        this.reversedBits |= 0x18;
        if (oldValue != newValue || (oldBits & 0x10) == 0) {
            markReversedDirty(97);
            this.reversed = newValue;
            markReversedDirty(94);
        }
        this.reversedBits = (short) (this.reversedBits & ~7 | 1);
        return this.reversed;
    }

    private void markReversedDirty(int phase) {
        int state = reversedBits & 7;
        if ((state & phase) == state) {
            reversedBits = (short) (reversedBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$reversed, varBits);
            // The alignment, the margin and the two reversed caches are the values that follow the
            // side.
            markNodeHPosDirty(varBits);
            updateMargin(varBits);
            markTranslateCache2Dirty(varBits);
            markReversed2Dirty(varBits);
        }
    }

    /**
     * Passes a change of the test label on to labelHeight, heightB and heightCache.
     */
    private void markTestLabelDirty(int phase) {
        int state = testLabelBits & 7;
        if ((state & phase) == state) {
            testLabelBits = (short) (testLabelBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$testLabel, varBits);
            recomputeLabelHeight(varBits);
            markHeightBDirty(varBits);
            markHeightCacheDirty(varBits);
        }
    }

    // Bound to the reversed flag: leading alignment normally, trailing when reversed.
    public final HPos getNodeHPos() {
        // With neither 0x8 nor 0x10 set, nothing is computed: 0x400 is noted and the stored field
        // is returned as it is.
        if ((this.labelAlignmentBits & 0x18) == 0) {
            this.labelAlignmentBits |= 0x400;
        } else if ((this.labelAlignmentBits & 0x104) == 260) {
            short savedBits = this.labelAlignmentBits;
            // 0x18 is cleared while the value is computed, and the old word is kept in savedBits
            // for the not-stored case below.
            this.labelAlignmentBits &= ~0x18;
            HPos pos;
            if (!reversed) {
                pos = HPos.LEADING;
            } else {
                pos = HPos.TRAILING;
            }
            this.labelAlignmentBits |= 0x200;
            // (bits & 5) == 4 means state 4 or 6, an invalidation still between its phases. The
            // fresh value is returned but not stored, and the saved word is put back so the 92
            // phase still finds the value invalid.
            if ((this.labelAlignmentBits & 5) == 4) {
                this.labelAlignmentBits = savedBits;
                return pos;
            }
            // Stores the value with 0x19, which is state 1 plus 0x18. The next read skips the
            // recompute because (0x19 & 0x104) is not 260.
            this.labelAlignmentBits = (short) (this.labelAlignmentBits & ~7 | 0x19);
            labelAlignment = pos;
        }
        return labelAlignment;
    }

    /**
     * In the 92 phase (bit 8 set) the pass waits while reversed is still in state 4 or 6. It then
     * only notifies the listeners of the alignment slot.
     */
    private void markNodeHPosDirty(int phase) {
        int state = labelAlignmentBits & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (reversedBits & 5) == 4) {
                return;
            }
            labelAlignmentBits = (short) (labelAlignmentBits & ~7 | phase >> 4);
            notifyDependents$(VOFF$labelAlignment, phase & ~0x22);
        }
    }

    /**
     * HPAD as a float, cached: 85 after the script defaults.
     */
    private float getInsetLeft() {
        if ((this.insetLeftBits & 0x18) == 0) {
            this.insetLeftBits |= 0x400;
        } else if ((this.insetLeftBits & 0x104) == 260) {
            short savedBits = this.insetLeftBits;
            this.insetLeftBits &= ~0x18;
            float value = HPAD;
            this.insetLeftBits |= 0x200;
            if ((this.insetLeftBits & 5) == 4) {
                this.insetLeftBits = savedBits;
                return value;
            }
            this.insetLeftBits = (short) (this.insetLeftBits & ~7 | 0x19);
            insetLeft = value;
        }
        return insetLeft;
    }

    /**
     * Invalidates this copy and passes the change to labelPadding, the one value built from it.
     */
    private void markInsetLeftDirty(int phase) {
        int state = insetLeftBits & 7;
        if ((state & phase) == state) {
            insetLeftBits = (short) (insetLeftBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$insetLeft, varBits);
            markLabelPaddingDirty(varBits);
        }
    }

    /**
     * INSTOP as a float, 30 after the defaults. The top inset is the same on both sides.
     */
    private float getInsetTop() {
        if ((this.insetTopBits & 0x18) == 0) {
            this.insetTopBits |= 0x400;
        } else if ((this.insetTopBits & 0x104) == 260) {
            short savedBits = this.insetTopBits;
            this.insetTopBits &= ~0x18;
            float value = INSTOP;
            this.insetTopBits |= 0x200;
            if ((this.insetTopBits & 5) == 4) {
                this.insetTopBits = savedBits;
                return value;
            }
            this.insetTopBits = (short) (this.insetTopBits & ~7 | 0x19);
            insetTop = value;
        }
        return insetTop;
    }

    private void markInsetTopDirty(int phase) {
        int state = insetTopBits & 7;
        if ((state & phase) == state) {
            insetTopBits = (short) (insetTopBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$insetTop, varBits);
            markLabelPaddingDirty(varBits);
        }
    }

    /**
     * INS as a float, 10 after the defaults.
     */
    private float getInsetRight() {
        if ((this.insetRightBits & 0x18) == 0) {
            this.insetRightBits |= 0x400;
        } else if ((this.insetRightBits & 0x104) == 260) {
            short savedBits = this.insetRightBits;
            this.insetRightBits &= ~0x18;
            float value = INS;
            this.insetRightBits |= 0x200;
            if ((this.insetRightBits & 5) == 4) {
                this.insetRightBits = savedBits;
                return value;
            }
            this.insetRightBits = (short) (this.insetRightBits & ~7 | 0x19);
            insetRight = value;
        }
        return insetRight;
    }

    private void markInsetRightDirty(int phase) {
        int state = insetRightBits & 7;
        if ((state & phase) == state) {
            insetRightBits = (short) (insetRightBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$insetRight, varBits);
            markLabelPaddingDirty(varBits);
        }
    }

    /**
     * INS again, 10 after the defaults. It has its own slot so that either side can change alone.
     */
    private float getInsetBottom() {
        if ((this.insetBottomBits & 0x18) == 0) {
            this.insetBottomBits |= 0x400;
        } else if ((this.insetBottomBits & 0x104) == 260) {
            short savedBits = this.insetBottomBits;
            this.insetBottomBits &= ~0x18;
            float value = INS;
            this.insetBottomBits |= 0x200;
            if ((this.insetBottomBits & 5) == 4) {
                this.insetBottomBits = savedBits;
                return value;
            }
            this.insetBottomBits = (short) (this.insetBottomBits & ~7 | 0x19);
            insetBottom = value;
        }
        return insetBottom;
    }

    private void markInsetBottomDirty(int phase) {
        int state = insetBottomBits & 7;
        if ((state & phase) == state) {
            insetBottomBits = (short) (insetBottomBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$insetBottom, varBits);
            markLabelPaddingDirty(varBits);
        }
    }

    // Rebuilds the padding insets only when one of the four bound inset values changed.
    private Insets getPadding() {
        if ((this.labelPaddingBits & 0x18) == 0) {
            this.labelPaddingBits |= 0x400;
        } else if ((this.labelPaddingBits & 0x104) == 260) {
            short savedBits = this.labelPaddingBits;
            this.labelPaddingBits &= ~0x18;
            Insets padding;
            try {
                // Each old field is read before its getter runs, because the getter may overwrite
                // it. Comparing old with new tells whether any side moved.
                float oldLeft = this.insetLeft;
                float left = getInsetLeft();
                float oldTop = this.insetTop;
                float top = getInsetTop();
                float oldRight = this.insetRight;
                float right = getInsetRight();
                float oldBottom = this.insetBottom;
                float bottom = getInsetBottom();
                // When a value was already stored (savedBits & 0x10) and all four sides are equal,
                // the existing Insets object is kept. Example: HPAD stays 85 and the rest stay 30,
                // 10, 10, so labelPadding keeps the same object and identity checks see no change.
                if ((savedBits & 0x10) != 0 && oldLeft == left && oldTop == top && oldRight == right && oldBottom == bottom) {
                    padding = this.labelPadding;
                } else {
                    (padding = new Insets(true)).initVars$();
                    // The four side slots are flagged as given before the loop. The loop then sets
                    // each side by its init-map number, gives every other slot its default, and
                    // ends with complete$.
                    padding.varChangeBits$(Insets.VOFF$left, -1, 8);
                    padding.varChangeBits$(Insets.VOFF$top, -1, 8);
                    padding.varChangeBits$(Insets.VOFF$right, -1, 8);
                    padding.varChangeBits$(Insets.VOFF$bottom, -1, 8);
                    int varCount = padding.count$();
                    // insetsInitMap numbers left, top, right and bottom 1 to 4 in the order they
                    // are listed. Any other slot reaches the default branch.
                    short[] initMap = insetsInitMap();
                    for (int slot = 0; slot < varCount; slot++) {
                        padding.varChangeBits$(slot, 0, 8);
                        switch (initMap[slot]) {
                            case 1:
                                {
                                    padding.set$left(left);
                                    break;
                                }
                            case 2:
                                {
                                    padding.set$top(top);
                                    break;
                                }
                            case 3:
                                {
                                    padding.set$right(right);
                                    break;
                                }
                            case 4:
                                {
                                    padding.set$bottom(bottom);
                                    break;
                                }
                            default:
                                padding.applyDefaults$(slot);
                                break;
                        }
                    }
                    padding.complete$();
                }
            } catch (RuntimeException e) {
                // A RuntimeException while building is passed to ErrorHandler.bindException, and
                // the padding becomes null instead of reaching the caller.
                ErrorHandler.bindException(e);
                padding = null;
            }
            this.labelPaddingBits |= 0x200;
            if ((this.labelPaddingBits & 5) == 4) {
                this.labelPaddingBits = savedBits;
                return padding;
            }
            this.labelPaddingBits = (short) (this.labelPaddingBits & ~7 | 0x19);
            this.labelPadding = padding;
        }
        return this.labelPadding;
    }

    private void markLabelPaddingDirty(int phase) {
        int state = labelPaddingBits & 7;
        if ((state & phase) == state) {
            // In the 92 phase this waits until none of the four insets is still in state 4 or 6.
            // The padding is then invalidated after its sources have settled rather than once per
            // side.
            if ((phase & 8) == 8 && ((insetLeftBits & 5) == 4 || (insetTopBits & 5) == 4 || (insetRightBits & 5) == 4 || (insetBottomBits & 5) == 4)) {
                return;
            }
            labelPaddingBits = (short) (labelPaddingBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$labelPadding, varBits);
            updateMargin(varBits);
        }
    }

    /**
     * Left side of the reversed insets: INS, 10 after the defaults, where the normal padding has
     * HPAD.
     */
    private float computeLeft() {
        // Same cached-getter steps as getInsetLeft written with decimal masks: 24 is 0x18, 260 is
        // 0x104 and 512 is 0x200. -25 clears 0x18, and -8 clears the state before 25 (0x19) stores
        // state 1.
        if ((__FXBINDERERROR__left__ & 24) == 0) __FXBINDERERROR__left__ |= 1024; else if ((__FXBINDERERROR__left__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__left__;
            __FXBINDERERROR__left__ &= -25;
            float $result = INS;
            __FXBINDERERROR__left__ |= 512;
            if ((__FXBINDERERROR__left__ & 5) == 4) {
                __FXBINDERERROR__left__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__left__ = (short) (__FXBINDERERROR__left__ & -8 | 25);
            leftInset = $result;
        }
        return leftInset;
    }

    /**
     * These four handlers have no wait check of their own. They only forward to updateInsets,
     * which waits for all four.
     */
    private void updateLeft(int phase$) {
        {
            // The two vars restate the usual test (state & phase) == state. For example, state 1
            // with phase 65 gives 1, so the pass runs.
            var result = (__FXBINDERERROR__left__ & 7) & phase$;
            var valid = (__FXBINDERERROR__left__ & 7) == result;
            if (valid) {
                __FXBINDERERROR__left__ = (short) (__FXBINDERERROR__left__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$leftInset, phase);
                updateInsets(phase);
            }
        }
    }

    /**
     * Top of the reversed insets: INSTOP, 30, the same as in the normal padding.
     */
    private float computeTop() {
        if ((__FXBINDERERROR__top__ & 24) == 0) __FXBINDERERROR__top__ |= 1024; else if ((__FXBINDERERROR__top__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__top__;
            __FXBINDERERROR__top__ &= -25;
            float $result = INSTOP;
            __FXBINDERERROR__top__ |= 512;
            if ((__FXBINDERERROR__top__ & 5) == 4) {
                __FXBINDERERROR__top__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__top__ = (short) (__FXBINDERERROR__top__ & -8 | 25);
            topInset = $result;
        }
        return topInset;
    }

    private void updateTop(int phase$) {
        {
            var result = (__FXBINDERERROR__top__ & 7) & phase$;
            var valid = (__FXBINDERERROR__top__ & 7) == result;
            if (valid) {
                __FXBINDERERROR__top__ = (short) (__FXBINDERERROR__top__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$topInset, phase);
                updateInsets(phase);
            }
        }
    }

    /**
     * Right side of the reversed insets: HPAD, 85, so the wide pad sits on the right for a
     * mirrored panel.
     */
    private float computeRight() {
        if ((__FXBINDERERROR__right__ & 24) == 0) __FXBINDERERROR__right__ |= 1024; else if ((__FXBINDERERROR__right__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__right__;
            __FXBINDERERROR__right__ &= -25;
            float $result = HPAD;
            __FXBINDERERROR__right__ |= 512;
            if ((__FXBINDERERROR__right__ & 5) == 4) {
                __FXBINDERERROR__right__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__right__ = (short) (__FXBINDERERROR__right__ & -8 | 25);
            rightInset = $result;
        }
        return rightInset;
    }

    private void updateRight(int phase$) {
        {
            var result = (__FXBINDERERROR__right__ & 7) & phase$;
            var valid = (__FXBINDERERROR__right__ & 7) == result;
            if (valid) {
                __FXBINDERERROR__right__ = (short) (__FXBINDERERROR__right__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$rightInset, phase);
                updateInsets(phase);
            }
        }
    }

    /**
     * Bottom of the reversed insets: INS, 10.
     */
    private float computeBottom() {
        if ((__FXBINDERERROR__bottom__ & 24) == 0) __FXBINDERERROR__bottom__ |= 1024; else if ((__FXBINDERERROR__bottom__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__bottom__;
            __FXBINDERERROR__bottom__ &= -25;
            float $result = INS;
            __FXBINDERERROR__bottom__ |= 512;
            if ((__FXBINDERERROR__bottom__ & 5) == 4) {
                __FXBINDERERROR__bottom__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__bottom__ = (short) (__FXBINDERERROR__bottom__ & -8 | 25);
            bottomInset = $result;
        }
        return bottomInset;
    }

    private void updateBottom(int phase$) {
        {
            var result = (__FXBINDERERROR__bottom__ & 7) & phase$;
            var valid = (__FXBINDERERROR__bottom__ & 7) == result;
            if (valid) {
                __FXBINDERERROR__bottom__ = (short) (__FXBINDERERROR__bottom__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$bottomInset, phase);
                updateInsets(phase);
            }
        }
    }

    // Insets used as the margin while the panel is reversed.
    private Insets computeInsets() {
        if ((__FXBINDERERROR__insets__ & 24) == 0) __FXBINDERERROR__insets__ |= 1024; else if ((__FXBINDERERROR__insets__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__insets__;
            __FXBINDERERROR__insets__ &= -25;
            Insets $result;
            try {
                float oldval$left = leftInset;
                float newval$left = computeLeft();
                float oldval$top = topInset;
                float newval$top = computeTop();
                float oldval$right = rightInset;
                float newval$right = computeRight();
                float oldval$bottom = bottomInset;
                float newval$bottom = computeBottom();
                // Same reuse rule as getPadding. When a stored object exists and all four values
                // match, reversedInsets keeps its identity.
                if (($fieldFlags & 16) != 0 && oldval$left == newval$left && oldval$top == newval$top && oldval$right == newval$right && oldval$bottom == newval$bottom) $result = reversedInsets; else {
                    $result = new Insets(true);
                    $result.initVars$();
                    $result.varChangeBits$(Insets.VOFF$left, -1, 8);
                    $result.varChangeBits$(Insets.VOFF$top, -1, 8);
                    $result.varChangeBits$(Insets.VOFF$right, -1, 8);
                    $result.varChangeBits$(Insets.VOFF$bottom, -1, 8);
                    int $count = $result.count$();
                    short[] $kind$map = insetsInitMap();
                    for (int $count$ = 0; $count$ < $count; $count$++) {
                        $result.varChangeBits$($count$, 0, 8);
                        switch($kind$map[$count$]) {
                            case 1:
                                $result.set$left(newval$left);
                                break;
                            case 2:
                                $result.set$top(newval$top);
                                break;
                            case 3:
                                $result.set$right(newval$right);
                                break;
                            case 4:
                                $result.set$bottom(newval$bottom);
                                break;
                            default:
                                $result.applyDefaults$($count$);
                                break;
                        }
                    }
                    $result.complete$();
                }
            } catch (final RuntimeException $e$) {
                ErrorHandler.bindException($e$);
                $result = null;
            }
            __FXBINDERERROR__insets__ |= 512;
            if ((__FXBINDERERROR__insets__ & 5) == 4) {
                __FXBINDERERROR__insets__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__insets__ = (short) (__FXBINDERERROR__insets__ & -8 | 25);
            reversedInsets = $result;
        }
        return reversedInsets;
    }

    /**
     * The 92 pass is held while any of the four reversed sides is between its phases. Once it gets
     * through, the change goes on to updateMargin.
     */
    private void updateInsets(int phase$) {
        {
            var result = (__FXBINDERERROR__insets__ & 7) & phase$;
            var valid = (__FXBINDERERROR__insets__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__left__ & 5) == 4 || (__FXBINDERERROR__top__ & 5) == 4 || (__FXBINDERERROR__right__ & 5) == 4 || (__FXBINDERERROR__bottom__ & 5) == 4) return;
                }
                __FXBINDERERROR__insets__ = (short) (__FXBINDERERROR__insets__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$reversedInsets, phase);
                updateMargin(phase);
            }
        }
    }

    /**
     * Example: for a left-hand seat the margin is left 85, top 30, right 10, bottom 10. After
     * setReversed(true) it becomes 10, 30, 85, 10. The reversed field is read directly, so the
     * margin is refreshed through the updateMargin call in setReversed's pass.
     */
    public final Insets getMargin() {
        if ((__FXBINDERERROR__margin$ol$1__ & 24) == 0) __FXBINDERERROR__margin$ol$1__ |= 1024; else if ((__FXBINDERERROR__margin$ol$1__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__margin$ol$1__;
            __FXBINDERERROR__margin$ol$1__ &= -25;
            // Only the chosen branch is computed. The other insets object keeps whatever state it
            // had until the side changes.
            Insets $result = !reversed ? getPadding() : computeInsets();
            __FXBINDERERROR__margin$ol$1__ |= 512;
            if ((__FXBINDERERROR__margin$ol$1__ & 5) == 4) {
                __FXBINDERERROR__margin$ol$1__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__margin$ol$1__ = (short) (__FXBINDERERROR__margin$ol$1__ & -8 | 25);
            margin = $result;
        }
        return margin;
    }

    /**
     * Reached from three sources: the side, the padding and the reversed insets. In the 92 phase
     * it waits for all three to leave state 4 or 6 before passing a single change on.
     */
    private void updateMargin(int phase$) {
        {
            var result = (__FXBINDERERROR__margin$ol$1__ & 7) & phase$;
            var valid = (__FXBINDERERROR__margin$ol$1__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((reversedBits & 5) == 4 || (labelPaddingBits & 5) == 4 || (__FXBINDERERROR__insets__ & 5) == 4) return;
                }
                __FXBINDERERROR__margin$ol$1__ = (short) (__FXBINDERERROR__margin$ol$1__ & -8 | phase$ >> 4);
                notifyDependents$(VOFF$marginInsets, phase$ & ~34);
            }
        }
    }

    /**
     * Cached copy of the player used only by the rating chain, so that chain is invalidated on its
     * own path.
     */
    private TablePlayer getPlayer2() {
        if ((__FXBINDERERROR__player2__ & 24) == 0) __FXBINDERERROR__player2__ |= 1024; else if ((__FXBINDERERROR__player2__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__player2__;
            __FXBINDERERROR__player2__ &= -25;
            TablePlayer $result = player;
            __FXBINDERERROR__player2__ |= 512;
            if ((__FXBINDERERROR__player2__ & 5) == 4) {
                __FXBINDERERROR__player2__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__player2__ = (short) (__FXBINDERERROR__player2__ & -8 | 25);
            ratingPlayer = $result;
        }
        return ratingPlayer;
    }

    /**
     * The 92 pass waits while the player word itself is still in state 4 or 6.
     */
    private void updatePlayer(int phase$) {
        {
            var result = (__FXBINDERERROR__player2__ & 7) & phase$;
            var valid = (__FXBINDERERROR__player2__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((playerBits & 5) == 4) return;
                }
                __FXBINDERERROR__player2__ = (short) (__FXBINDERERROR__player2__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$ratingPlayer, phase);
                updateRating(phase);
            }
        }
    }

    /**
     * getPlayer2 is called twice, and both calls return the same player, so the null test and the
     * read agree. A missing player, or a RuntimeException from getRating(), gives 0.
     */
    private int getRating3() {
        if ((__FXBINDERERROR__rating3__ & 24) == 0) __FXBINDERERROR__rating3__ |= 1024; else if ((__FXBINDERERROR__rating3__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__rating3__;
            __FXBINDERERROR__rating3__ &= -25;
            int $result;
            try {
                $result = getPlayer2() != null ? getPlayer2().getRating() : 0;
            } catch (final RuntimeException $e$) {
                ErrorHandler.bindException($e$);
                $result = 0;
            }
            __FXBINDERERROR__rating3__ |= 512;
            if ((__FXBINDERERROR__rating3__ & 5) == 4) {
                __FXBINDERERROR__rating3__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__rating3__ = (short) (__FXBINDERERROR__rating3__ & -8 | 25);
            rating = $result;
        }
        return rating;
    }

    private void updateRating(int phase$) {
        {
            var result = (__FXBINDERERROR__rating3__ & 7) & phase$;
            var valid = (__FXBINDERERROR__rating3__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__player2__ & 5) == 4) return;
                }
                __FXBINDERERROR__rating3__ = (short) (__FXBINDERERROR__rating3__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$rating, phase);
                updateRatingText(phase);
            }
        }
    }

    /**
     * Example: a rating of 1500 becomes "1500". With no player the label shows "0", because
     * getRating3 yields 0.
     */
    public final String getRatingText() {
        if ((__FXBINDERERROR__text$ol$2__ & 24) == 0) __FXBINDERERROR__text$ol$2__ |= 1024; else if ((__FXBINDERERROR__text$ol$2__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__text$ol$2__;
            __FXBINDERERROR__text$ol$2__ &= -25;
            String $result = String.format("%s", getRating3());
            __FXBINDERERROR__text$ol$2__ |= 512;
            if ((__FXBINDERERROR__text$ol$2__ & 5) == 4) {
                __FXBINDERERROR__text$ol$2__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__text$ol$2__ = (short) (__FXBINDERERROR__text$ol$2__ & -8 | 25);
            caption = $result;
        }
        return caption;
    }

    /**
     * Last link of the rating chain. It notifies the caption slot that the rating label listens
     * to.
     */
    private void updateRatingText(int phase$) {
        {
            var result = (__FXBINDERERROR__text$ol$2__ & 7) & phase$;
            var valid = (__FXBINDERERROR__text$ol$2__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__rating3__ & 5) == 4) return;
                }
                __FXBINDERERROR__text$ol$2__ = (short) (__FXBINDERERROR__text$ol$2__ & -8 | phase$ >> 4);
                notifyDependents$(VOFF$caption, phase$ & ~34);
            }
        }
    }

    /**
     * Cached copy of the player used only by the best-rating chain.
     */
    private TablePlayer getBestPlayer() {
        if ((__FXBINDERERROR__bestPlayer__ & 24) == 0) __FXBINDERERROR__bestPlayer__ |= 1024; else if ((__FXBINDERERROR__bestPlayer__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__bestPlayer__;
            __FXBINDERERROR__bestPlayer__ &= -25;
            TablePlayer $result = player;
            __FXBINDERERROR__bestPlayer__ |= 512;
            if ((__FXBINDERERROR__bestPlayer__ & 5) == 4) {
                __FXBINDERERROR__bestPlayer__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__bestPlayer__ = (short) (__FXBINDERERROR__bestPlayer__ & -8 | 25);
            bestRatingPlayer = $result;
        }
        return bestRatingPlayer;
    }

    private void updateBestPlayer(int phase$) {
        {
            var result = (__FXBINDERERROR__bestPlayer__ & 7) & phase$;
            var valid = (__FXBINDERERROR__bestPlayer__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((playerBits & 5) == 4) return;
                }
                __FXBINDERERROR__bestPlayer__ = (short) (__FXBINDERERROR__bestPlayer__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$bestRatingPlayer, phase);
                updateBestRating(phase);
            }
        }
    }

    /**
     * 0 when there is no player or when getBestRating() throws.
     */
    private int getBestRating2() {
        if ((__FXBINDERERROR__bestRating2__ & 24) == 0) __FXBINDERERROR__bestRating2__ |= 1024; else if ((__FXBINDERERROR__bestRating2__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__bestRating2__;
            __FXBINDERERROR__bestRating2__ &= -25;
            int $result;
            try {
                $result = getBestPlayer() != null ? getBestPlayer().getBestRating() : 0;
            } catch (final RuntimeException $e$) {
                ErrorHandler.bindException($e$);
                $result = 0;
            }
            __FXBINDERERROR__bestRating2__ |= 512;
            if ((__FXBINDERERROR__bestRating2__ & 5) == 4) {
                __FXBINDERERROR__bestRating2__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__bestRating2__ = (short) (__FXBINDERERROR__bestRating2__ & -8 | 25);
            bestRating = $result;
        }
        return bestRating;
    }

    private void updateBestRating(int phase$) {
        {
            var result = (__FXBINDERERROR__bestRating2__ & 7) & phase$;
            var valid = (__FXBINDERERROR__bestRating2__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__bestPlayer__ & 5) == 4) return;
                }
                __FXBINDERERROR__bestRating2__ = (short) (__FXBINDERERROR__bestRating2__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$bestRating, phase);
                updateBestRatingText(phase);
            }
        }
    }

    /**
     * Formatted the same way as getRatingText, so a best rating of 1720 shows as "1720".
     */
    public final String getBestRatingText() {
        if ((__FXBINDERERROR__text$ol$3__ & 24) == 0) __FXBINDERERROR__text$ol$3__ |= 1024; else if ((__FXBINDERERROR__text$ol$3__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__text$ol$3__;
            __FXBINDERERROR__text$ol$3__ &= -25;
            String $result = String.format("%s", getBestRating2());
            __FXBINDERERROR__text$ol$3__ |= 512;
            if ((__FXBINDERERROR__text$ol$3__ & 5) == 4) {
                __FXBINDERERROR__text$ol$3__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__text$ol$3__ = (short) (__FXBINDERERROR__text$ol$3__ & -8 | 25);
            bestRatingText = $result;
        }
        return bestRatingText;
    }

    private void updateBestRatingText(int phase$) {
        {
            var result = (__FXBINDERERROR__text$ol$3__ & 7) & phase$;
            var valid = (__FXBINDERERROR__text$ol$3__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__bestRating2__ & 5) == 4) return;
                }
                __FXBINDERERROR__text$ol$3__ = (short) (__FXBINDERERROR__text$ol$3__ & -8 | phase$ >> 4);
                notifyDependents$(VOFF$bestRatingText, phase$ & ~34);
            }
        }
    }

    /**
     * Cached copy of the player that feeds getCountry2.
     */
    private TablePlayer getCountryPlayer() {
        if ((__FXBINDERERROR__countryPlayer__ & 24) == 0) __FXBINDERERROR__countryPlayer__ |= 1024; else if ((__FXBINDERERROR__countryPlayer__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__countryPlayer__;
            __FXBINDERERROR__countryPlayer__ &= -25;
            TablePlayer $result = player;
            __FXBINDERERROR__countryPlayer__ |= 512;
            if ((__FXBINDERERROR__countryPlayer__ & 5) == 4) {
                __FXBINDERERROR__countryPlayer__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__countryPlayer__ = (short) (__FXBINDERERROR__countryPlayer__ & -8 | 25);
            countryPlayer = $result;
        }
        return countryPlayer;
    }

    private void updateCountryPlayer(int phase$) {
        {
            var result = (__FXBINDERERROR__countryPlayer__ & 7) & phase$;
            var valid = (__FXBINDERERROR__countryPlayer__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((playerBits & 5) == 4) return;
                }
                __FXBINDERERROR__countryPlayer__ = (short) (__FXBINDERERROR__countryPlayer__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$countryPlayer, phase);
                updateCountry(phase);
            }
        }
    }

    /**
     * The player's country, which is the empty string with no player or on failure. getCountryText
     * only tests it for null.
     */
    private String getCountry2() {
        if ((__FXBINDERERROR__country2__ & 24) == 0) __FXBINDERERROR__country2__ |= 1024; else if ((__FXBINDERERROR__country2__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__country2__;
            __FXBINDERERROR__country2__ &= -25;
            String $result;
            try {
                $result = getCountryPlayer() != null ? getCountryPlayer().getCountry() : "";
            } catch (final RuntimeException $e$) {
                ErrorHandler.bindException($e$);
                $result = "";
            }
            __FXBINDERERROR__country2__ |= 512;
            if ((__FXBINDERERROR__country2__ & 5) == 4) {
                __FXBINDERERROR__country2__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__country2__ = (short) (__FXBINDERERROR__country2__ & -8 | 25);
            country = $result;
        }
        return country;
    }

    private void updateCountry(int phase$) {
        {
            var result = (__FXBINDERERROR__country2__ & 7) & phase$;
            var valid = (__FXBINDERERROR__country2__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__countryPlayer__ & 5) == 4) return;
                }
                __FXBINDERERROR__country2__ = (short) (__FXBINDERERROR__country2__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$country, phase);
                recomputeCountryText(phase);
            }
        }
    }

    /**
     * ImageLoader.getResources() is asked once and its result cached. getCountryName uses it to
     * turn a country code into a name.
     */
    private IResourceContext getContext() {
        if ((__FXBINDERERROR__context__ & 24) == 0) __FXBINDERERROR__context__ |= 1024; else if ((__FXBINDERERROR__context__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__context__;
            __FXBINDERERROR__context__ &= -25;
            IResourceContext $result = ImageLoader.getResources();
            __FXBINDERERROR__context__ |= 512;
            if ((__FXBINDERERROR__context__ & 5) == 4) {
                __FXBINDERERROR__context__ = (short) $fieldFlags;
                return $result;
            }
            __FXBINDERERROR__context__ = (short) (__FXBINDERERROR__context__ & -8 | 25);
            context = $result;
        }
        return context;
    }

    /**
     * A change of the resource context invalidates the country name, the one value built from it.
     */
    private void updateContext(int phase$) {
        {
            var result = (__FXBINDERERROR__context__ & 7) & phase$;
            var valid = (__FXBINDERERROR__context__ & 7) == result;
            if (valid) {
                __FXBINDERERROR__context__ = (short) (__FXBINDERERROR__context__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(VOFF$resourceContext, phase);
                recomputeCountryName(phase);
            }
        }
    }

    /**
     * Cached copy of the player that starts the chain turning the country code into a display
     * name.
     */
    private TablePlayer getPlayerBinding() {
        if ((this.playerBindingFlags & 0x18) == 0) {
            this.playerBindingFlags |= 0x400;
        } else if ((this.playerBindingFlags & 0x104) == 260) {
            short savedFlags = this.playerBindingFlags;
            this.playerBindingFlags &= ~0x18;
            TablePlayer current = this.player;
            this.playerBindingFlags |= 0x200;
            if ((this.playerBindingFlags & 5) == 4) {
                this.playerBindingFlags = (short) savedFlags;
                return current;
            }
            this.playerBindingFlags = (short) (this.playerBindingFlags & ~7 | 0x19);
            playerBinding = current;
        }
        return playerBinding;
    }

    /**
     * The ?1:0 form is the same (state & phase) == state test. The 92 pass waits while the player
     * word is between its phases.
     */
    private void recomputePlayer(int phase) {
        int state;
        if ((((state = playerBindingFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerBits & 5) == 4) {
                return;
            }
            playerBindingFlags = (short) (playerBindingFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$currentPlayer, nextPhase);
            recomputeCountryCode(nextPhase);
        }
    }

    /**
     * player.getCountry() again, kept apart from getCountry2 so the name lookup is invalidated
     * through its own chain.
     */
    private String getCountryCode() {
        if ((countryCodeFlags & 0x18) == 0) {
            countryCodeFlags |= 0x400;
        } else if ((countryCodeFlags & 0x104) == 260) {
            short savedFlags = countryCodeFlags;
            countryCodeFlags &= ~0x18;
            String result;
            try {
                result = getPlayerBinding() != null ? getPlayerBinding().getCountry() : "";
            } catch (RuntimeException re) {
                ErrorHandler.bindException(re);
                result = "";
            }
            countryCodeFlags |= 0x200;
            if ((countryCodeFlags & 5) == 4) {
                countryCodeFlags = (short) savedFlags;
                return result;
            }
            countryCodeFlags = (short) (countryCodeFlags & ~7 | 0x19);
            countryCode = result;
        }
        return countryCode;
    }

    private void recomputeCountryCode(int phase) {
        int state;
        if ((((state = countryCodeFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerBindingFlags & 5) == 4) {
                return;
            }
            countryCodeFlags = (short) (countryCodeFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$countryCode, nextPhase);
            recomputeCountryName(nextPhase);
        }
    }

    /**
     * Looks up the code in the resource context. With no context, or if the lookup throws, the
     * name is the empty string.
     */
    private String getCountryName() {
        if ((countryNameFlags & 0x18) == 0) {
            countryNameFlags |= 0x400;
        } else if ((countryNameFlags & 0x104) == 260) {
            short savedFlags = countryNameFlags;
            countryNameFlags &= ~0x18;
            String result;
            try {
                result = getContext() != null ? getContext().country(getCountryCode()) : "";
            } catch (RuntimeException re) {
                ErrorHandler.bindException(re);
                result = "";
            }
            countryNameFlags |= 0x200;
            if ((countryNameFlags & 5) == 4) {
                countryNameFlags = (short) savedFlags;
                return result;
            }
            countryNameFlags = (short) (countryNameFlags & ~7 | 0x19);
            countryName = result;
        }
        return countryName;
    }

    /**
     * Has two sources, the context and the code, so the 92 pass waits for both.
     */
    private void recomputeCountryName(int phase) {
        int state;
        if ((((state = countryNameFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((__FXBINDERERROR__context__ & 5) == 4 || (countryCodeFlags & 5) == 4)) {
                return;
            }
            countryNameFlags = (short) (countryNameFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$countryName, nextPhase);
            recomputeCountryText(nextPhase);
        }
    }

    /**
     * The looked-up name is shown only when the country from getCountry2 is not null by
     * Checks.isNull; otherwise the text is null. The text itself comes from the code chain, not
     * from getCountry2.
     */
    public final String getCountryText() {
        if ((countryTextFlags & 0x18) == 0) {
            countryTextFlags |= 0x400;
        } else if ((countryTextFlags & 0x104) == 260) {
            short savedFlags = countryTextFlags;
            countryTextFlags &= ~0x18;
            String result;
            if (!Checks.isNull(getCountry2())) {
                result = getCountryName();
            } else {
                result = null;
            }
            countryTextFlags |= 0x200;
            if ((countryTextFlags & 5) == 4) {
                countryTextFlags = (short) savedFlags;
                return result;
            }
            countryTextFlags = (short) (countryTextFlags & ~7 | 0x19);
            countryText = result;
        }
        return countryText;
    }

    /**
     * Fed by the country chain and the name chain, so the 92 pass waits until neither is in state
     * 4 or 6.
     */
    private void recomputeCountryText(int phase) {
        int state;
        if ((((state = countryTextFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((__FXBINDERERROR__country2__ & 5) == 4 || (countryNameFlags & 5) == 4)) {
                return;
            }
            countryTextFlags = (short) (countryTextFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$countryText, phase & ~0x22);
        }
    }

    /**
     * Cached copy of the player that feeds altCountry.
     */
    private TablePlayer getPlayerRef() {
        if ((playerRefFlags & 0x18) == 0) {
            playerRefFlags |= 0x400;
        } else if ((playerRefFlags & 0x104) == 260) {
            short savedFlags = playerRefFlags;
            playerRefFlags &= ~0x18;
            TablePlayer current = this.player;
            playerRefFlags |= 0x200;
            if ((playerRefFlags & 5) == 4) {
                playerRefFlags = (short) savedFlags;
                return current;
            }
            playerRefFlags = (short) (playerRefFlags & ~7 | 0x19);
            playerRef = current;
        }
        return playerRef;
    }

    private void recomputePlayerRef(int phase) {
        int state;
        if ((((state = playerRefFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerBits & 5) == 4) {
                return;
            }
            playerRefFlags = (short) (playerRefFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$playerRef, nextPhase);
            recomputeAltCountry(nextPhase);
        }
    }

    /**
     * The country tested by getFlagUrl. It is the empty string with no player or on failure.
     */
    private String getAltCountry() {
        if ((altCountryFlags & 0x18) == 0) {
            altCountryFlags |= 0x400;
        } else if ((altCountryFlags & 0x104) == 260) {
            short savedFlags = altCountryFlags;
            altCountryFlags &= ~0x18;
            String result;
            try {
                result = getPlayerRef() != null ? getPlayerRef().getCountry() : "";
            } catch (RuntimeException re) {
                ErrorHandler.bindException(re);
                result = "";
            }
            altCountryFlags |= 0x200;
            if ((altCountryFlags & 5) == 4) {
                altCountryFlags = (short) savedFlags;
                return result;
            }
            altCountryFlags = (short) (altCountryFlags & ~7 | 0x19);
            altCountry = result;
        }
        return altCountry;
    }

    private void recomputeAltCountry(int phase) {
        int state;
        if ((((state = altCountryFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerRefFlags & 5) == 4) {
                return;
            }
            altCountryFlags = (short) (altCountryFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$altCountry, nextPhase);
            recomputeFlagUrl(nextPhase);
        }
    }

    /**
     * Cached copy of the player that feeds lowerCountry.
     */
    private TablePlayer getPlayerCopy() {
        if ((playerCopyFlags & 0x18) == 0) {
            playerCopyFlags |= 0x400;
        } else if ((playerCopyFlags & 0x104) == 260) {
            short savedFlags = playerCopyFlags;
            playerCopyFlags &= ~0x18;
            TablePlayer current = this.player;
            playerCopyFlags |= 0x200;
            if ((playerCopyFlags & 5) == 4) {
                playerCopyFlags = (short) savedFlags;
                return current;
            }
            playerCopyFlags = (short) (playerCopyFlags & ~7 | 0x19);
            playerCopy = current;
        }
        return playerCopy;
    }

    private void recomputePlayerCopy(int phase) {
        int state;
        if ((((state = playerCopyFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerBits & 5) == 4) {
                return;
            }
            playerCopyFlags = (short) (playerCopyFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$playerCopy, nextPhase);
            recomputeLowerCountry(nextPhase);
        }
    }

    /**
     * The country that becomes the flag file name once it is lower-cased.
     */
    private String getLowerCountry() {
        if ((lowerCountryFlags & 0x18) == 0) {
            lowerCountryFlags |= 0x400;
        } else if ((lowerCountryFlags & 0x104) == 260) {
            short savedFlags = lowerCountryFlags;
            lowerCountryFlags &= ~0x18;
            String result;
            try {
                result = getPlayerCopy() != null ? getPlayerCopy().getCountry() : "";
            } catch (RuntimeException re) {
                ErrorHandler.bindException(re);
                result = "";
            }
            lowerCountryFlags |= 0x200;
            if ((lowerCountryFlags & 5) == 4) {
                lowerCountryFlags = (short) savedFlags;
                return result;
            }
            lowerCountryFlags = (short) (lowerCountryFlags & ~7 | 0x19);
            lowerCountry = result;
        }
        return lowerCountry;
    }

    private void recomputeLowerCountry(int phase) {
        int state;
        if ((((state = lowerCountryFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerCopyFlags & 5) == 4) {
                return;
            }
            lowerCountryFlags = (short) (lowerCountryFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$lowerCountry, nextPhase);
            recomputeLowerCode(nextPhase);
        }
    }

    /**
     * String.toLowerCase() uses the default locale. Example: "DE" becomes "de".
     */
    private String getLowerCountryCode() {
        if ((lowerCountryCodeFlags & 0x18) == 0) {
            lowerCountryCodeFlags |= 0x400;
        } else if ((lowerCountryCodeFlags & 0x104) == 260) {
            short savedFlags = lowerCountryCodeFlags;
            lowerCountryCodeFlags &= ~0x18;
            String result;
            try {
                result = getLowerCountry() != null ? getLowerCountry().toLowerCase() : "";
            } catch (RuntimeException re) {
                ErrorHandler.bindException(re);
                result = "";
            }
            lowerCountryCodeFlags |= 0x200;
            if ((lowerCountryCodeFlags & 5) == 4) {
                lowerCountryCodeFlags = (short) savedFlags;
                return result;
            }
            lowerCountryCodeFlags = (short) (lowerCountryCodeFlags & ~7 | 0x19);
            lowerCountryCode = result;
        }
        return lowerCountryCode;
    }

    private void recomputeLowerCode(int phase) {
        int state;
        if ((((state = lowerCountryCodeFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (lowerCountryFlags & 5) == 4) {
                return;
            }
            lowerCountryCodeFlags = (short) (lowerCountryCodeFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$lowerCountryCode, nextPhase);
            recomputeFlagUrl(nextPhase);
        }
    }

    /**
     * Derived from both country chains, altCountry for the test and lowerCountryCode for the name.
     */
    private String getFlagUrl() {
        if ((flagUrlFlags & 0x18) == 0) {
            flagUrlFlags |= 0x400;
        } else if ((flagUrlFlags & 0x104) == 260) {
            short savedFlags = flagUrlFlags;
            flagUrlFlags &= ~0x18;
            String code;
            // "zz" stands for an unknown country
            if (!Checks.isNull(getAltCountry())) {
                code = getLowerCountryCode();
            } else {
                code = "zz";
            }
            // Example: country "DE" gives "/client/gui/res/countries/de.gif", and a null country
            // gives the same path ending in "zz.gif".
            String result = String.format("/client/gui/res/countries/%s.gif", code);
            flagUrlFlags |= 0x200;
            if ((flagUrlFlags & 5) == 4) {
                flagUrlFlags = (short) savedFlags;
                return result;
            }
            flagUrlFlags = (short) (flagUrlFlags & ~7 | 0x19);
            flagUrl = result;
        }
        return flagUrl;
    }

    /**
     * Reached from altCountry and from lowerCountryCode. The 92 pass waits for both before
     * invalidating the url and then the image.
     */
    private void recomputeFlagUrl(int phase) {
        int state;
        if ((((state = flagUrlFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((altCountryFlags & 5) == 4 || (lowerCountryCodeFlags & 5) == 4)) {
                return;
            }
            flagUrlFlags = (short) (flagUrlFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$flagUrl, nextPhase);
            recomputeFlagImage(nextPhase);
        }
    }

    /**
     * The url is compared by reference. getFlagUrl returns its stored String while nothing
     * changed, but each recompute builds a new String with String.format. Any recompute therefore
     * loads through ImageLoader.loadImage again, even when the text is the same.
     */
    public final Image getFlagImage() {
        if ((flagImageFlags & 0x18) == 0) {
            flagImageFlags |= 0x400;
        } else if ((flagImageFlags & 0x104) == 260) {
            short savedFlags = flagImageFlags;
            flagImageFlags &= ~0x18;
            Image image;
            try {
                String previousUrl = this.flagUrl;
                String url = getFlagUrl();
                // reuse the loaded image while the url is unchanged
                image = previousUrl == url && (savedFlags & 0x10) != 0 ? flagImage : ImageLoader.loadImage(url);
            } catch (RuntimeException re) {
                ErrorHandler.bindException(re);
                image = null;
            }
            flagImageFlags |= 0x200;
            if ((flagImageFlags & 5) == 4) {
                flagImageFlags = (short) savedFlags;
                return image;
            }
            flagImageFlags = (short) (flagImageFlags & ~7 | 0x19);
            flagImage = image;
        }
        return flagImage;
    }

    private void recomputeFlagImage(int phase) {
        int state;
        if ((((state = flagImageFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (flagUrlFlags & 5) == 4) {
                return;
            }
            flagImageFlags = (short) (flagImageFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$flagImage, phase & ~0x22);
        }
    }

    /**
     * testLabel is read directly. With no test label the height is 0.
     */
    public final float getLabelHeight() {
        if ((labelHeightFlags & 0x18) == 0) {
            labelHeightFlags |= 0x400;
        } else if ((labelHeightFlags & 0x104) == 260) {
            short savedFlags = labelHeightFlags;
            labelHeightFlags &= ~0x18;
            float height = testLabel != null ? testLabel.get$height() : 0.0F;
            labelHeightFlags |= 0x200;
            if ((labelHeightFlags & 5) == 4) {
                labelHeightFlags = (short) savedFlags;
                return height;
            }
            labelHeightFlags = (short) (labelHeightFlags & ~7 | 0x19);
            labelHeight = height;
        }
        return labelHeight;
    }

    private void recomputeLabelHeight(int phase) {
        int state;
        if ((((state = labelHeightFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (testLabelBits & 5) == 4) {
                return;
            }
            labelHeightFlags = (short) (labelHeightFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$labelHeight, phase & ~0x22);
        }
    }

    /**
     * With no player the region is the empty string. The public field is read, so a change inside
     * the same player object is not seen until the player is set again.
     */
    private String getRegion() {
        if ((regionFlags & 0x18) == 0) {
            regionFlags |= 0x400;
        } else if ((regionFlags & 0x104) == 260) {
            short savedFlags = regionFlags;
            regionFlags &= ~0x18;
            String result = player != null ? player.region : "";
            regionFlags |= 0x200;
            if ((regionFlags & 5) == 4) {
                regionFlags = (short) savedFlags;
                return result;
            }
            regionFlags = (short) (regionFlags & ~7 | 0x19);
            region = result;
        }
        return region;
    }

    /**
     * A region change invalidates placeNames after notifying its own slot.
     */
    private void recomputeRegion(int phase) {
        int state;
        if ((((state = regionFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerBits & 5) == 4) {
                return;
            }
            regionFlags = (short) (regionFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$region, nextPhase);
            recomputePlaceNames(nextPhase);
        }
    }

    /**
     * Same as getRegion but for the player's city field.
     */
    private String getCity() {
        if ((cityFlags & 0x18) == 0) {
            cityFlags |= 0x400;
        } else if ((cityFlags & 0x104) == 260) {
            short savedFlags = cityFlags;
            cityFlags &= ~0x18;
            String result = player != null ? player.city : "";
            cityFlags |= 0x200;
            if ((cityFlags & 5) == 4) {
                cityFlags = (short) savedFlags;
                return result;
            }
            cityFlags = (short) (cityFlags & ~7 | 0x19);
            city = result;
        }
        return city;
    }

    /**
     * A city change invalidates placeNames, the same sequence the region feeds.
     */
    private void recomputeCity(int phase) {
        int state;
        if ((((state = cityFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerBits & 5) == 4) {
                return;
            }
            cityFlags = (short) (cityFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$city, nextPhase);
            recomputePlaceNames(nextPhase);
        }
    }

    /**
     * Example: region "Bavaria" and city "Munich" give [Bavaria, Munich]. A RuntimeException gives
     * the empty String sequence.
     */
    private Sequence<? extends String> getPlaceNames() {
        if ((placeNamesFlags & 0x18) == 0) {
            placeNamesFlags |= 0x400;
        } else if ((placeNamesFlags & 0x104) == 260) {
            short savedFlags = placeNamesFlags;
            placeNamesFlags &= ~0x18;
            Sequence sequence;
            try {
                String previousRegion = this.region;
                String currentRegion = getRegion();
                String previousCity = this.city;
                String currentCity = getCity();
                // rebuild only when region or city changed
                sequence = previousRegion == currentRegion && previousCity == currentCity && (savedFlags & 0x10) != 0
                        ? placeNames
                        : toSequence(currentRegion, currentCity);
            } catch (RuntimeException re) {
                ErrorHandler.bindException(re);
                sequence = (Sequence) TypeInfo.String.emptySequence;
            }
            placeNamesFlags |= 0x200;
            if ((placeNamesFlags & 5) == 4) {
                placeNamesFlags = (short) savedFlags;
                return sequence;
            }
            placeNamesFlags = (short) (placeNamesFlags & ~7 | 0x19);
            placeNames = sequence;
        }
        return placeNames;
    }

    /**
     * The wait check comes before the state test here. A sequence that was never read (size -1000)
     * is not invalidated at all, so listeners get changes only after getPlaceNamesSize has run
     * once.
     */
    private void recomputePlaceNames(int phase) {
        int state;
        int matches = ((state = placeNamesFlags & 7) & phase) == state ? 1 : 0;
        if ((phase & 8) == 8 && ((regionFlags & 5) == 4 || (cityFlags & 5) == 4)) {
            return;
        }
        int oldSize;
        // -1000 marks a size that has not been read yet
        if ((oldSize = this.placeNamesSize) != -1000 && matches != 0) {
            placeNamesFlags = (short) (placeNamesFlags & ~7 | phase >> 4);
            // Bit 8 clear marks the 65 pass. Dependents are told that the whole sequence is about
            // to change, with -1000 for the unknown end and length.
            if ((phase & ~0x22 & 8) == 0) {
                invalidatePlaceNames(0, -1000, -1000, 65);
                return;
            }
            // In the 92 pass the new size is read at once, which recomputes the sequence. The
            // change is reported as elements 0 up to the old size replaced by size elements.
            // Example: two names before and only a city after gives (0, 2, 1, 92).
            int size = getPlaceNames().size();
            this.placeNamesSize = size;
            invalidatePlaceNames(0, oldSize, size, 92);
        }
    }

    /**
     * The size is read first so that placeNamesSize stops being -1000 and later changes get
     * reported. Index 0 is the first name and 1 the second, which PanelLabel numbers 3 and 4 ask
     * for.
     */
    private String getPlaceName(int index) {
        if (placeNamesSize == -1000) {
            getPlaceNamesSize();
        }
        return (String) getPlaceNames().get(index);
    }

    /**
     * On the first read the size is stored and announced as size elements inserted at 0. That is
     * 65 first, then (0, 0, size, 92); with region and city present it is (0, 0, 2, 92).
     */
    private int getPlaceNamesSize() {
        int size;
        if ((size = this.placeNamesSize) == -1000) {
            size = getPlaceNames().size();
            this.placeNamesSize = size;
            itemsBBits |= 0x98;
            invalidatePlaceNames(0, -1000, -1000, 65);
            invalidatePlaceNames(0, 0, size, 92);
        }
        return size;
    }

    @Public
    public final void fadeInPlayer(TablePlayer player, float newX, float newY, boolean reverse) {
        // A running fade is stopped and dropped first, so at most one fade drives opacity at a
        // time.
        if ($ani != null) {
            if ($ani != null) {
                $ani.stop();
            }
            $ani = null;
        }
        // The player is set before the panel becomes visible, so the labels pull the new player's
        // values when shown.
        setPlayer(player);
        set$visible(true);
        setReversed(reverse);
        // Example for the mirrored branch: with WIDTH 250, INS 10 and a layout margin of 20, the
        // shift is 250 - 20 - 10 + 10 = 230. x becomes newX - 229.9, while y is newY on both
        // sides.
        if (!reverse) {
            set$translateX(newX);
            set$translateY(newY);
        } else {
            // Mirrored placement: shift left by the panel width minus the margins
            set$translateX(newX - (WIDTH - Layout.getMargin() - Layout.getMargin() / 2 + INS) + 0.1F);
            set$translateY(newY);
        }
        // The fade is built like the insets: flag node, duration, fromValue and toValue, then set
        // each by its init-map number. The action slot, number 5 in fadeInitMap, reaches the
        // default branch, so the fade-in has no end action.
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
                        transition.set$duration(DURATION);
                        break;
                    }
                case 3:
                    {
                        // Starts from the current opacity, so showing during a half-done fadeOut
                        // continues from there instead of jumping.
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
        // Kept in $ani so the next fadeInPlayer or fadeOut can stop it.
        $ani = transition;
        if ($ani != null) {
            $ani.play();
        }
    }

    /**
     * Fades from the current opacity to 0 over DURATION, then the action hides the panel. The
     * player, side and position stay as they were, ready for the next fadeInPlayer.
     */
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
                        transition.set$duration(DURATION);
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
                        // The function number is FCNT$ itself, which is case 0 in invoke$ once
                        // FCNT$ is subtracted.
                        transition.set$action(new Function0(this, FCNT$));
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
        // Every path returns at least one entry. Example: ("Bavaria", null) gives [Bavaria], and
        // (null, null) gives [" "], so index 0 always exists.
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

    /**
     * Built on the first call and kept in fadeMap. The five slots listed are numbered 1 to 5 in
     * this order, and the switch cases in fadeInPlayer and fadeOut rely on that numbering.
     */
    private static short[] fadeInitMap() {
        if (fadeMap == null) {
            return fadeMap = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                    new int[]{FadeTransition.VOFF$node, FadeTransition.VOFF$duration, FadeTransition.VOFF$fromValue,
                    FadeTransition.VOFF$toValue, FadeTransition.VOFF$action});
        }
        return fadeMap;
    }

    /**
     * Same lazy build for a Label with its font and text slots numbered 1 and 2.
     */
    private static short[] labelInitMap() {
        if (labelMap == null) {
            return labelMap = FXBase.makeInitMap$(Label.VCNT$(), new int[]{Label.VOFF$font, Label.VOFF$text});
        }
        return labelMap;
    }

    /**
     * Same lazy build for a Stop, with offset and color numbered 1 and 2.
     */
    private static short[] stopInitMap() {
        if (stopMap == null) {
            return stopMap = FXBase.makeInitMap$(Stop.VCNT$(), new int[]{Stop.VOFF$offset, Stop.VOFF$color});
        }
        return stopMap;
    }

    /**
     * Same lazy build for a Rectangle, numbering the nine listed slots 1 to 9 in order.
     */
    private static short[] rectangleInitMap() {
        if (rectangleMap == null) {
            return rectangleMap = FXBase.makeInitMap$(Rectangle.VCNT$(),
                    new int[]{Rectangle.VOFF$fill, Rectangle.VOFF$stroke, Rectangle.VOFF$x, Rectangle.VOFF$y,
                    Rectangle.VOFF$width, Rectangle.VOFF$height, Rectangle.VOFF$arcHeight, Rectangle.VOFF$arcWidth,
                    Rectangle.VOFF$clip});
        }
        return rectangleMap;
    }

    /**
     * Shared by getPadding and computeInsets, so both numbering schemes match: 1 left, 2 top, 3
     * right, 4 bottom.
     */
    private static short[] insetsInitMap() {
        if (insetsMap == null) {
            return insetsMap = FXBase.makeInitMap$(Insets.VCNT$(),
                    new int[]{Insets.VOFF$left, Insets.VOFF$top, Insets.VOFF$right, Insets.VOFF$bottom});
        }
        return insetsMap;
    }

    /**
     * Static getters that Script.get$ uses to box each script var.
     */
    public static int getWidthValue() {
        return WIDTH;
    }

    /**
     * Same state test as the instance handlers, but on the flag word kept in Script. Dependents
     * are told through the script object at widthOffset.
     */
    public static void invalidateWidth(int phase) {
        int state = Script.widthFlags & 7;
        if ((state & phase) == state) {
            Script.widthFlags = (short) (Script.widthFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.widthOffset, phase & ~0x22);
        }
    }

    public static int getHpadValue() {
        return HPAD;
    }

    /**
     * Same as invalidateWidth for HPAD. It runs twice, with 97 and 94, when Script.applyDefaults$
     * sets 85.
     */
    public static void invalidateHpad(int phase) {
        int state = Script.hpadFlags & 7;
        if ((state & phase) == state) {
            Script.hpadFlags = (short) (Script.hpadFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.hpadOffset, phase & ~0x22);
        }
    }

    public static int getInsetValue() {
        return INS;
    }

    /**
     * Same as invalidateWidth for INS, which is set to 10 by the defaults.
     */
    public static void invalidateInset(int phase) {
        int state = Script.insetFlags & 7;
        if ((state & phase) == state) {
            Script.insetFlags = (short) (Script.insetFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.insetOffset, phase & ~0x22);
        }
    }

    public static int getInsetTopValue() {
        return INSTOP;
    }

    /**
     * Same as invalidateWidth for INSTOP, which is set to 30 by the defaults.
     */
    public static void invalidateInsetTop(int phase) {
        int state = Script.insetTopFlags & 7;
        if ((state & phase) == state) {
            Script.insetTopFlags = (short) (Script.insetTopFlags & ~7 | phase >> 4);
            script.notifyDependents$(Script.insetTopOffset, phase & ~0x22);
        }
    }

    /**
     * Notifies the heightB slot only. It is reached when the test label changes.
     */
    private void markHeightBDirty(int phase) {
        int state = heightBBits & 7;
        if ((state & phase) == state) {
            heightBBits = (short) (heightBBits & ~7 | phase >> 4);
            notifyDependents$(VOFF$heightB, phase & ~0x22);
        }
    }

    /**
     * Notifies the regionValue slot only. It is reached from the player pass.
     */
    private void markRegionValueDirty(int phase) {
        int state = regionValueBits & 7;
        if ((state & phase) == state) {
            regionValueBits = (short) (regionValueBits & ~7 | phase >> 4);
            notifyDependents$(VOFF$regionValue, phase & ~0x22);
        }
    }

    /**
     * Notifies the cityValue slot only. It is reached from the player pass.
     */
    private void markCityValueDirty(int phase) {
        int state = cityValueBits & 7;
        if ((state & phase) == state) {
            cityValueBits = (short) (cityValueBits & ~7 | phase >> 4);
            notifyDependents$(VOFF$cityValue, phase & ~0x22);
        }
    }

    /**
     * Notifies the heightCache slot only. It is reached when the test label changes.
     */
    private void markHeightCacheDirty(int phase) {
        int state = heightCacheBits & 7;
        if ((state & phase) == state) {
            heightCacheBits = (short) (heightCacheBits & ~7 | phase >> 4);
            notifyDependents$(VOFF$heightCache, phase & ~0x22);
        }
    }

    /**
     * Notifies the playerCache slot only. It is reached from the player pass.
     */
    private void markPlayerCacheDirty(int phase) {
        int state = playerCacheBits & 7;
        if ((state & phase) == state) {
            playerCacheBits = (short) (playerCacheBits & ~7 | phase >> 4);
            notifyDependents$(VOFF$playerCache, phase & ~0x22);
        }
    }

    /**
     * Notifies the translateCache2 slot only. It is reached from the side pass.
     */
    private void markTranslateCache2Dirty(int phase) {
        int state = translateCache2Bits & 7;
        if ((state & phase) == state) {
            translateCache2Bits = (short) (translateCache2Bits & ~7 | phase >> 4);
            notifyDependents$(VOFF$translateCache2, phase & ~0x22);
        }
    }

    /**
     * Notifies the reversed2 slot only. It is reached from the side pass.
     */
    private void markReversed2Dirty(int phase) {
        int state = reversed2Bits & 7;
        if ((state & phase) == state) {
            reversed2Bits = (short) (reversed2Bits & ~7 | phase >> 4);
            notifyDependents$(VOFF$reversed2, phase & ~0x22);
        }
    }

    // Tells the dependents of the place-name sequence which elements changed (phase 65 first, then
    // 92 with the old and new size).
    private void invalidatePlaceNames(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$placeNames, startPos, endPos, newLength, phase);
    }

    // Action 0 is the end of fadeOut: the faded panel is hidden.
    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rargs) {
        // Only number FCNT$ is handled here; every other number goes to Group. Example: with a
        // Group function count of f, fadeOut's action is number f and lands on case 0.
        switch (number - FCNT$) {
            case 0:
                set$visible(false);
                return null;
            default:
                return super.invoke$(number, arg1, arg2, rargs);
        }
    }

    public FadePanel() {
        // this(false) sets up offsets and function numbers; initialize$(true) then completes the
        // object.
        this(false);
        initialize$(true);
    }

    public FadePanel(boolean dummy) {
        super(dummy);
        // VCNT$() runs before any VOFF$ field is used. FCNT$ is taken from Group once, so every
        // panel shares the same function numbers.
        VCNT$();
        if (FCNT$ == -1) {
            FCNT$ = Group.FCNT$();
        }
    }

    // Content of the panel: the flag, the country name, the region and city lines, the rating and
    // the best rating, one under the other; each follows its bound value.
    @Override
    public void userInit$() {
        super.userInit$();
        // Each label gets the number of the value it shows and the panel slot it listens to. The
        // region and city labels both listen to placeNames and read entries 0 and 1 of it.
        FlagView flagView = new FlagView(this);
        flagView.initialize$(true);
        PanelLabel countryLabel = new PanelLabel(this, 2, VOFF$countryText);
        countryLabel.initialize$(true);
        PanelLabel regionLabel = new PanelLabel(this, 3, VOFF$placeNames);
        regionLabel.initialize$(true);
        PanelLabel cityLabel = new PanelLabel(this, 4, VOFF$placeNames);
        cityLabel.initialize$(true);
        PanelLabel ratingLabel = new PanelLabel(this, 0, VOFF$caption);
        ratingLabel.initialize$(true);
        PanelLabel bestRatingLabel = new PanelLabel(this, 1, VOFF$bestRatingText);
        bestRatingLabel.initialize$(true);
        VBox box = new VBox(true);
        box.initVars$();
        ObjectArraySequence boxContent = new ObjectArraySequence(6, TypeInfo.getTypeInfo());
        boxContent.add(flagView);
        boxContent.add(countryLabel);
        boxContent.add(regionLabel);
        boxContent.add(cityLabel);
        boxContent.add(ratingLabel);
        boxContent.add(bestRatingLabel);
        // The content slot is flagged before the loop. In the loop it receives the six nodes
        // through Sequences.set, and every other VBox slot gets its default.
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
        // The panel's own content becomes a one-element sequence holding the box, so the six nodes
        // are laid out by the VBox, not by the Group.
        ObjectArraySequence content = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
        content.add(box);
        Sequences.set(this, Group.VOFF$content, (Sequence) content);
    }

    /**
     * Label of the panel whose text follows one bound value: 0 the rating, 1 the best rating, 2 the
     * country name, 3 and 4 the first and second place name (region, city).
     */
    private static final class PanelLabel extends Label implements FXObject {
        /**
         * DEP$text is the dependency number this label answers to, and DCNT$ is that number plus
         * one. Both are set by the first constructor call and shared by all PanelLabels.
         */
        private static int DCNT$ = -1;
        private static int DEP$text;
        private final FadePanel owner;
        /**
         * 0 rating, 1 best rating, 2 country text, 3 and 4 place names 0 and 1.
         */
        private final int which;
        /**
         * Panel slot passed to addDependent$ in initVars$. It must be the slot of the value that
         * 'which' reads, or the label would not refresh.
         */
        private final int slot;

        /**
         * Same cached-getter protocol as the panel's getters, with the text pulled from the owner
         * by 'which'. onReplace$text fires only when the text differs by Checks.equals, or on the
         * first store ((oldFlags & 0x10) == 0).
         */
        @Override
        public final String get$text() {
            if ((VFLG$text & 0x18) == 0) {
                VFLG$text |= 0x400;
            } else if ((VFLG$text & 0x104) == 260) {
                short oldFlags = VFLG$text;
                VFLG$text &= ~0x18;
                String text;
                try {
                    switch (which) {
                        case 0:
                            text = owner.getRatingText();
                            break;
                        case 1:
                            text = owner.getBestRatingText();
                            break;
                        case 2:
                            text = owner.getCountryText();
                            break;
                        default:
                            text = owner.getPlaceName(which - 3);
                            break;
                    }
                } catch (RuntimeException ex) {
                    // A failure while reading the owner shows the empty string instead of
                    // propagating.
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
            // For the text slot the Label default is replaced: both invalidation phases (65, then
            // 92) are run. If 0x40 or 0x400 is set, the text is read at once. 0x400 is what
            // get$text leaves when it is read before it may compute.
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
            // Registers this label as a dependent of the owner's slot, so notifyDependents$ on
            // that slot reaches update$ with DEP$text.
            FXBase.addDependent$(owner, slot, this, DEP$text);
        }

        @Override
        public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
            // depNum - DCNT$ == -1 means depNum == DEP$text. Example: if Label.DCNT$() is 7,
            // DEP$text is 7 and DCNT$ is 8. The same number from any object other than the owner
            // returns false; other numbers go to Label.
            if (depNum - DCNT$ == -1) {
                if (source == owner) {
                    invalidate$text(phase);
                    return true;
                }
                return false;
            }
            return super.update$(source, depNum, startPos, endPos, newLength, phase);
        }

        PanelLabel(FadePanel panel, int boundValue, int panelSlot) {
            super(true);
            owner = panel;
            which = boundValue;
            slot = panelSlot;
            if (DCNT$ == -1) {
                // DEP$text becomes the first number after Label's own dependencies, and DCNT$ one
                // more.
                DEP$text = (DCNT$ = Label.DCNT$() + 1) - 1;
            }
            // Keeps only 0x40 and sets 0x301: state 1 with 0x100 and 0x200 but neither 0x8 nor
            // 0x10. A get$text before those bits are set returns the stored text and notes 0x400.
            VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
        }
    }

    /** ImageView whose image follows the flag image ($image$ol$5) of the panel. */
    private static final class FlagView extends ImageView implements FXObject {
        private static int DCNT$ = -1;
        private static int DEP$image;
        /**
         * The panel whose flag image this view shows.
         */
        private final FadePanel owner;

        /**
         * Same protocol as PanelLabel.get$text, but images are compared by identity. A reloaded
         * image therefore fires onReplace$image even if it shows the same flag.
         */
        @Override
        public final Image get$image() {
            if ((VFLG$image & 0x18) == 0) {
                VFLG$image |= 0x400;
            } else if ((VFLG$image & 0x104) == 260) {
                short oldFlags = VFLG$image;
                VFLG$image &= ~0x18;
                Image image;
                try {
                    image = owner.getFlagImage();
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
            // Listens to the panel's flagImage slot, the end of the flag chain.
            FXBase.addDependent$(owner, FadePanel.VOFF$flagImage, this, DEP$image);
        }

        @Override
        public final boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
            // Same dependency-number test as PanelLabel, here for DEP$image.
            if (depNum - DCNT$ == -1) {
                if (source == owner) {
                    invalidate$image(phase);
                    return true;
                }
                return false;
            }
            return super.update$(source, depNum, startPos, endPos, newLength, phase);
        }

        FlagView(FadePanel panel) {
            super(true);
            owner = panel;
            if (DCNT$ == -1) {
                // DEP$image is the first number after ImageView's dependencies, with DCNT$ one
                // more.
                DEP$image = (DCNT$ = ImageView.DCNT$() + 1) - 1;
            }
            // Same starting word as PanelLabel: 0x40 kept, 0x301 set, and no compute until 0x8 or
            // 0x10 is set.
            VFLG$image = (short) (VFLG$image & 0x40 | 0x301);
        }
    }


    /** Script-level holder of the static variables WIDTH, HPAD, INS and INSTOP. */
    @Static
    @Public
    public static final class Script extends FXBase implements FXObject {
        /**
         * Slot count of Script, -1 until computeVarCount runs. The four offsets below are set in
         * the same call.
         */
        private static int varCount = -1;
        public static int widthOffset;
        public static int hpadOffset;
        public static int insetOffset;
        public static int insetTopOffset;
        /**
         * Flag words of WIDTH, HPAD, INS and INSTOP. They start at state 1 without 0x10, so the
         * first default always runs both passes.
         */
        public static short widthFlags = 1;
        public static short hpadFlags = 1;
        public static short insetFlags = 1;
        public static short insetTopFlags = 1;

        private static int computeVarCount() {
            if (varCount == -1) {
                // Example: with an FXBase count of n, varCount is n + 4 and the offsets are n to n
                // + 3 for WIDTH, HPAD, INS and INSTOP. The switches below reach them as -4 to -1.
                int total = FXBase.VCNT$() + 4;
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
            // Each case writes its default through the same two-phase invalidation as the instance
            // setters. Example: WIDTH starts at 0, so 97 goes out, WIDTH becomes 250, then 94 goes
            // out, and the word ends at state 1.
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum - varCount) {
                    case -4:
                        {
                            widthFlags |= 0x200;
                            int currentWidth = FadePanel.WIDTH;
                            short flags = widthFlags;
                            widthFlags |= 0x18;
                            // The passes run when the value differs or when the flag word lacks
                            // 0x10, so even a first value that already matches is announced.
                            if (currentWidth != 250 || (flags & 0x10) == 0) {
                                FadePanel.invalidateWidth(97);
                                FadePanel.WIDTH = 250;
                                FadePanel.invalidateWidth(94);
                            }
                            widthFlags = (short) (widthFlags & ~7 | 1);
                            return;
                        }
                    case -3:
                        {
                            hpadFlags |= 0x200;
                            int currentHpad = FadePanel.HPAD;
                            short flags = hpadFlags;
                            hpadFlags |= 0x18;
                            if (currentHpad != 85 || (flags & 0x10) == 0) {
                                FadePanel.invalidateHpad(97);
                                FadePanel.HPAD = 85;
                                FadePanel.invalidateHpad(94);
                            }
                            hpadFlags = (short) (hpadFlags & ~7 | 1);
                            return;
                        }
                    case -2:
                        {
                            insetFlags |= 0x200;
                            int currentInset = FadePanel.INS;
                            short flags = insetFlags;
                            insetFlags |= 0x18;
                            if (currentInset != 10 || (flags & 0x10) == 0) {
                                FadePanel.invalidateInset(97);
                                FadePanel.INS = 10;
                                FadePanel.invalidateInset(94);
                            }
                            insetFlags = (short) (insetFlags & ~7 | 1);
                            return;
                        }
                    case -1:
                        {
                            insetTopFlags |= 0x200;
                            int currentInsetTop = FadePanel.INSTOP;
                            short flags = insetTopFlags;
                            insetTopFlags |= 0x18;
                            if (currentInsetTop != 30 || (flags & 0x10) == 0) {
                                FadePanel.invalidateInsetTop(97);
                                FadePanel.INSTOP = 30;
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
            // Returns the int boxed. Slots outside the four go to FXBase.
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
            // Routes an invalidation of one of the four slots to the matching static handler on
            // FadePanel.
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
            // Returns the new word, flags & ~clearBits | setBits. Example: a word of 1 with clear
            // -1 and set 8 becomes 8.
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
            // Computes the offsets at once, so the static block's applyDefaults$ can match slot
            // numbers.
            computeVarCount();
        }
    }
}
