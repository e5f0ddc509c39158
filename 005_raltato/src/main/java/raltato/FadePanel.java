package raltato;

import base.game.TablePlayer;
import base.ui.IResourceContext;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.animation.Timeline;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.image.Image;

@Public
public final class FadePanel extends Group implements FXObject {
    private static int VCNT$ = -1;
    private static int VOFF$player;
    private static int VOFF$reversed;
    private static int VOFF$animation;
    public static int VOFF$labelAlignment;
    private static int VOFF$insetLeft;
    private static int VOFF$insetTop;
    private static int VOFF$insetRight;
    private static int VOFF$insetBottom;
    private static int VOFF$labelPadding;
    private static int VOFF$labelX;
    private static int VOFF$labelY;
    private static int VOFF$labelScaleX;
    private static int VOFF$labelScaleY;
    private static int VOFF$bottomPadding;
    public static int VOFF$marginInsets;
    private static int VOFF$playerA;
    private static int VOFF$countA;
    public static int VOFF$caption;
    private static int VOFF$leftPlayer;
    private static int VOFF$countB;
    public static int VOFF$countryText;
    private static int VOFF$playerC;
    private static int VOFF$labelA;
    private static int VOFF$resourceContext;
    private static int VOFF$currentPlayer;
    private static int VOFF$countryCode;
    private static int VOFF$countryName;
    public static int VOFF$countryText2;
    private static int VOFF$playerE;
    private static int VOFF$altCountryCode;
    private static int VOFF$playerCopy;
    private static int VOFF$altCountry;
    private static int VOFF$labelF;
    private static int VOFF$flagUrl;
    public static int VOFF$flagImage;
    public static int VOFF$heightA;
    private static int VOFF$labelH;
    private static int VOFF$city;
    private static int VOFF$placeCount;
    public static int VOFF$countryValue;
    public static int VOFF$heightB;
    private static int VOFF$regionValue;
    private static int VOFF$cityValue;
    private static int VOFF$citiesSize;
    public static int VOFF$labelValue;
    public static int VOFF$heightCache;
    public static int VOFF$playerCache;
    public static int VOFF$translateCache2;
    public static int VOFF$reversed2;
    private short durationBits = 513;
    private short playerBits = 1;
    private short reversedBits = 1;
    private short animationBits = 1;
    private short labelAlignmentBits = 781;
    private short insetLeftBits = 781;
    private short insetTopBits = 781;
    private short insetRightBits = 781;
    private short insetBottomBits = 781;
    private short labelPaddingBits = 781;
    private short labelXBits = 781;
    private short labelYBits = 781;
    private short labelScaleXBits = 781;
    private short labelScaleYBits = 781;
    private short bottomPaddingBits = 781;
    private short marginInsetsBits = 781;
    private short playerABits = 781;
    private short countABits = 781;
    private short captionBits = 781;
    private short leftPlayerBits = 781;
    private short countBBits = 781;
    private short countryTextBits = 781;
    private short playerCBits = 781;
    private short labelABits = 781;
    private short resourceContextBits = 781;
    private short currentPlayerBits = 781;
    private short countryCodeBits = 781;
    private short countryNameBits = 781;
    private short countryText2Bits = 781;
    private short playerEBits = 781;
    private short altCountryCodeBits = 781;
    private short playerCopyBits = 781;
    private short altCountryBits = 781;
    private short labelFBits = 781;
    private short flagUrlBits = 781;
    private short flagImageBits = 781;
    private short heightABits = 781;
    private short labelHBits = 781;
    private short cityBits = 781;
    private short cachedPlaceNamesBits = 781;
    private short placeCountBits = 781;
    private short countryValueBits = 781;
    private short heightBBits = 781;
    private short regionValueBits = 781;
    private short cityValueBits = 781;
    private short citiesValueBits = 781;
    private short citiesSizeBits = 781;
    private short labelValueBits = 781;
    private short heightCacheBits = 781;
    private short playerCacheBits = 781;
    private short translateCache2Bits = 781;
    private short reversed2Bits = 781;
    @Def
    @ScriptPrivate
    @SourceName("DURATION")
    private Duration DURATION = Duration.$ZERO;
    @ScriptPrivate
    @SourceName("player")
    private TablePlayer player;
    @ScriptPrivate
    @SourceName("reversed")
    private boolean reversed;
    @ScriptPrivate
    @SourceName("ani")
    private Timeline animation;
    @Def
    @ScriptPrivate
    @SourceName("testLabel")
    private Label testLabel;
    @ScriptPrivate
    @SourceName("$nodeHPos$ol$0")
    private HPos labelAlignment;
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
    @ScriptPrivate
    @SourceName("_$61")
    private float labelX;
    @ScriptPrivate
    @SourceName("_$71")
    private float labelY;
    @ScriptPrivate
    @SourceName("_$81")
    private float labelScaleX;
    @ScriptPrivate
    @SourceName("_$91")
    private float labelScaleY;
    @ScriptPrivate
    @SourceName("_$a1")
    private Insets bottomPadding;
    @ScriptPrivate
    @SourceName("$margin$ol$1")
    private Insets marginInsets;
    @ScriptPrivate
    @SourceName("_$b1")
    private TablePlayer playerA;
    @ScriptPrivate
    @SourceName("_$c1")
    private int countA;
    @ScriptPrivate
    @SourceName("$text$ol$2")
    private String caption = "";
    @ScriptPrivate
    @SourceName("_$d1")
    private TablePlayer leftPlayer;
    @ScriptPrivate
    @SourceName("_$e1")
    private int countB;
    @ScriptPrivate
    @SourceName("$text$ol$3")
    private String countryText = "";
    @ScriptPrivate
    @SourceName("_$f1")
    private TablePlayer playerC;
    @ScriptPrivate
    @SourceName("_$g1")
    private String labelA = "";
    @ScriptPrivate
    @SourceName("_$h1")
    private IResourceContext resourceContext;
    @ScriptPrivate
    @SourceName("_$i1")
    private TablePlayer currentPlayer;
    @ScriptPrivate
    @SourceName("_$j1")
    private String countryCode = "";
    @ScriptPrivate
    @SourceName("_$k1")
    private String countryName = "";
    @ScriptPrivate
    @SourceName("$text$ol$4")
    private String countryText2 = "";
    @ScriptPrivate
    @SourceName("_$l1")
    private TablePlayer playerE;
    @ScriptPrivate
    @SourceName("_$m1")
    private String altCountryCode = "";
    @ScriptPrivate
    @SourceName("_$n1")
    private TablePlayer playerCopy;
    @ScriptPrivate
    @SourceName("_$o1")
    private String altCountry = "";
    @ScriptPrivate
    @SourceName("_$p1")
    private String labelF = "";
    @ScriptPrivate
    @SourceName("_$q1")
    private String flagUrl = "";
    @ScriptPrivate
    @SourceName("$image$ol$5")
    private Image flagImage;
    @ScriptPrivate
    @SourceName("$height$ol$6")
    private float heightA;
    @ScriptPrivate
    @SourceName("_$r1")
    private String labelH = "";
    @ScriptPrivate
    @SourceName("_$s1")
    private String city = "";
    @ScriptPrivate
    @SourceName("_$t1")
    private Sequence<? extends String> cachedPlaceNames = (Sequence) TypeInfo.String.emptySequence;
    @ScriptPrivate
    @SourceName("_$u1")
    private int placeCount = -1000;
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
    private static int FCNT$ = -1;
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
    public static Metrics metrics;

    static {
        (metrics = new Metrics()).initialize$(false);
        metrics.applyDefaults$();
    }

    // Variable offsets of this class follow those of Group; computed once.
    public static int VCNT$() {
        if (VCNT$ == -1) {
            int count = Group.VCNT$() + 52;
            VCNT$ = count;
            int total = count;
            VOFF$player = count - 51;
            VOFF$reversed = total - 50;
            VOFF$animation = total - 49;
            VOFF$labelAlignment = total - 48;
            VOFF$insetLeft = total - 47;
            VOFF$insetTop = total - 46;
            VOFF$insetRight = total - 45;
            VOFF$insetBottom = total - 44;
            VOFF$labelPadding = total - 43;
            VOFF$labelX = total - 42;
            VOFF$labelY = total - 41;
            VOFF$labelScaleX = total - 40;
            VOFF$labelScaleY = total - 39;
            VOFF$bottomPadding = total - 38;
            VOFF$marginInsets = total - 37;
            VOFF$playerA = total - 36;
            VOFF$countA = total - 35;
            VOFF$caption = total - 34;
            VOFF$leftPlayer = total - 33;
            VOFF$countB = total - 32;
            VOFF$countryText = total - 31;
            VOFF$playerC = total - 30;
            VOFF$labelA = total - 29;
            VOFF$resourceContext = total - 28;
            VOFF$currentPlayer = total - 27;
            VOFF$countryCode = total - 26;
            VOFF$countryName = total - 25;
            VOFF$countryText2 = total - 24;
            VOFF$playerE = total - 23;
            VOFF$altCountryCode = total - 22;
            VOFF$playerCopy = total - 21;
            VOFF$altCountry = total - 20;
            VOFF$labelF = total - 19;
            VOFF$flagUrl = total - 18;
            VOFF$flagImage = total - 17;
            VOFF$heightA = total - 16;
            VOFF$labelH = total - 15;
            VOFF$city = total - 14;
            VOFF$placeCount = total - 12;
            VOFF$countryValue = total - 11;
            VOFF$heightB = total - 10;
            VOFF$regionValue = total - 9;
            VOFF$cityValue = total - 8;
            VOFF$citiesSize = total - 6;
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
        return VCNT$();
    }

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
        int state = playerBits & 7;
        if ((state & phase) == state) {
            playerBits = (short) (playerBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$player, varBits);
            markPlayerADirty(varBits);
            markLeftPlayerDirty(varBits);
            markPlayerCDirty(varBits);
            markCurrentPlayerDirty(varBits);
            markPlayerEDirty(varBits);
            markPlayerCopyDirty(varBits);
            markLabelHDirty(varBits);
            markCityDirty(varBits);
            markRegionValueDirty(varBits);
            markCityValueDirty(varBits);
            markPlayerCacheDirty(varBits);
        }
    }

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
            markNodeHPosDirty(varBits);
            markMarginInsetsDirty(varBits);
            markTranslateCache2Dirty(varBits);
            markReversed2Dirty(varBits);
        }
    }

    private void markAniDirty(int phase) {
        int state = animationBits & 7;
        if ((state & phase) == state) {
            animationBits = (short) (animationBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$animation, varBits);
            markHeightADirty(varBits);
            markHeightBDirty(varBits);
            markHeightCacheDirty(varBits);
        }
    }

    // Bound to the reversed flag: leading alignment normally, trailing when reversed.
    public final HPos getNodeHPos() {
        if ((this.labelAlignmentBits & 0x18) == 0) {
            this.labelAlignmentBits |= 0x400;
        } else if ((this.labelAlignmentBits & 0x104) == 260) {
            short savedBits = this.labelAlignmentBits;
            this.labelAlignmentBits &= ~0x18;
            HPos pos;
            if (!reversed) {
                pos = HPos.LEADING;
            } else {
                pos = HPos.TRAILING;
            }
            this.labelAlignmentBits |= 0x200;
            if ((this.labelAlignmentBits & 5) == 4) {
                this.labelAlignmentBits = savedBits;
                return pos;
            }
            this.labelAlignmentBits = (short) (this.labelAlignmentBits & ~7 | 0x19);
            labelAlignment = pos;
        }
        return labelAlignment;
    }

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

    private void markInsetLeftDirty(int phase) {
        int state = insetLeftBits & 7;
        if ((state & phase) == state) {
            insetLeftBits = (short) (insetLeftBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$insetLeft, varBits);
            markLabelPaddingDirty(varBits);
        }
    }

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
                float oldLeft = this.insetLeft;
                float left = getInsetLeft();
                float oldTop = this.insetTop;
                float top = getInsetTop();
                float oldRight = this.insetRight;
                float right = getInsetRight();
                float oldBottom = this.insetBottom;
                float bottom = getInsetBottom();
                if ((savedBits & 0x10) != 0 && oldLeft == left && oldTop == top && oldRight == right && oldBottom == bottom) {
                    padding = this.labelPadding;
                } else {
                    (padding = new Insets(true)).initVars$();
                    padding.varChangeBits$(Insets.VOFF$left, -1, 8);
                    padding.varChangeBits$(Insets.VOFF$top, -1, 8);
                    padding.varChangeBits$(Insets.VOFF$right, -1, 8);
                    padding.varChangeBits$(Insets.VOFF$bottom, -1, 8);
                    int varCount = padding.count$();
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
            if ((phase & 8) == 8 && ((insetLeftBits & 5) == 4 || (insetTopBits & 5) == 4 || (insetRightBits & 5) == 4 || (insetBottomBits & 5) == 4)) {
                return;
            }
            labelPaddingBits = (short) (labelPaddingBits & ~7 | phase >> 4);
            int varBits = phase & ~0x22;
            notifyDependents$(VOFF$labelPadding, varBits);
            markMarginInsetsDirty(varBits);
        }
    }
}
