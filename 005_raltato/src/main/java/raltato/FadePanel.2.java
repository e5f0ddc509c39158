package raltato;

import base.game.TablePlayer;
import base.ui.IResourceContext;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import javafx.geometry.Insets;
import javafx.lang.Duration;
import javafx.scene.Group;

@Public
public final class FadePanel extends Group implements FXObject {

    private static int varCount = -1;
    private static int durationVarId;
    private static int playerVarId;
    private static int reversedVarId;
    private static int paddingLeftVarId;
    private static int paddingTopVarId;
    private static int paddingRightVarId;
    private static int paddingBottomVarId;
    private static int paddingVarId;
    private static int bestPlayerId;
    private static int bestRatingId;
    private static int bestRatingTextId;
    private static int countryNameId;
    private static int countryId;
    public static int cityVoff;
    private static int contextId;
    private static int playerCopyId;
    public static int layoutIdC;
    private static int altCountryId;
    private static int lowerCountryId;
    public static int bestRatingTextNotifyId;
    private static int labelHeightId;
    private static int regionId;
    private static int cityId;
    public static int ratingLabelVarId;
    public static int bestRatingLabelVarId;
    public static int countryLabelVarId;

    private short __FXBINDERERROR__player__ = (short) 1;

    private short __FXBINDERERROR__reversed__ = (short) 1;

    private short __FXBINDERERROR__paddingLeft__ = (short) 781;

    private short __FXBINDERERROR__paddingTop__ = (short) 781;

    private short __FXBINDERERROR__height__ = (short) 781;

    private short __FXBINDERERROR__left__ = (short) 781;

    private short __FXBINDERERROR__top__ = (short) 781;

    private short __FXBINDERERROR__right__ = (short) 781;

    private short __FXBINDERERROR__bottom__ = (short) 781;

    private short __FXBINDERERROR__insets__ = (short) 781;

    private short __FXBINDERERROR__margin$ol$1__ = (short) 781;

    private short __FXBINDERERROR__player2__ = (short) 781;

    private short __FXBINDERERROR__rating3__ = (short) 781;

    private short __FXBINDERERROR__text$ol$2__ = (short) 781;

    private short __FXBINDERERROR__bestPlayer__ = (short) 781;

    private short __FXBINDERERROR__bestRating2__ = (short) 781;

    private short __FXBINDERERROR__text$ol$3__ = (short) 781;

    private short __FXBINDERERROR__countryPlayer__ = (short) 781;

    private short __FXBINDERERROR__country2__ = (short) 781;

    private short __FXBINDERERROR__context__ = (short) 781;

    @Def
    @ScriptPrivate
    @SourceName(value = "DURATION")
    private Duration duration = Duration.$ZERO;

    @ScriptPrivate
    @SourceName(value = "player")
    private TablePlayer player;

    @ScriptPrivate
    @SourceName(value = "reversed")
    private boolean reversed;

    @ScriptPrivate
    @SourceName(value = "_$21")
    private float paddingLeft;

    @ScriptPrivate
    @SourceName(value = "_$61")
    private float leftInset;

    @ScriptPrivate
    @SourceName(value = "_$71")
    private float topInset;

    @ScriptPrivate
    @SourceName(value = "_$81")
    private float rightInset;

    @ScriptPrivate
    @SourceName(value = "_$91")
    private float bottomInset;

    @ScriptPrivate
    @SourceName(value = "_$a1")
    private Insets reversedInsets;

    @ScriptPrivate
    @SourceName(value = "$margin$ol$1")
    private Insets margin;

    @ScriptPrivate
    @SourceName(value = "_$b1")
    private TablePlayer ratingPlayer;

    @ScriptPrivate
    @SourceName(value = "_$c1")
    private int rating;

    @ScriptPrivate
    @SourceName(value = "$text$ol$2")
    private String caption = "";

    @ScriptPrivate
    @SourceName(value = "_$d1")
    private TablePlayer bestRatingPlayer;

    @ScriptPrivate
    @SourceName(value = "_$e1")
    private int bestRating;

    @ScriptPrivate
    @SourceName(value = "$text$ol$3")
    private String countryText = "";

    @ScriptPrivate
    @SourceName(value = "_$f1")
    private TablePlayer countryPlayer;

    @ScriptPrivate
    @SourceName(value = "_$g1")
    private String country = "";

    @ScriptPrivate
    @SourceName(value = "_$h1")
    private IResourceContext context;

    @ScriptPrivate
    @SourceName(value = "_$i1")
    private TablePlayer boundPlayer;

    @Static
    @Def
    @ScriptPrivate
    @SourceName(value = "HPAD")
    public static int hPadding;

    @Static
    @Def
    @ScriptPrivate
    @SourceName(value = "INS")
    public static int inset;

    @Static
    @Def
    @ScriptPrivate
    @SourceName(value = "INSTOP")
    public static int insetTop2;

    private float computeLeft() {
        if ((__FXBINDERERROR__left__ & 24) == 0) __FXBINDERERROR__left__ |= 1024; else if ((__FXBINDERERROR__left__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__left__;
            __FXBINDERERROR__left__ &= -25;
            float $result = inset;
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

    private void updateLeft(int phase$) {
        {
            var result = (__FXBINDERERROR__left__ & 7) & phase$;
            var valid = (__FXBINDERERROR__left__ & 7) == result;
            if (valid) {
                __FXBINDERERROR__left__ = (short) (__FXBINDERERROR__left__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(bestPlayerId, phase);
                updateInsets(phase);
            }
        }
    }

    private float computeTop() {
        if ((__FXBINDERERROR__top__ & 24) == 0) __FXBINDERERROR__top__ |= 1024; else if ((__FXBINDERERROR__top__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__top__;
            __FXBINDERERROR__top__ &= -25;
            float $result = insetTop2;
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
                notifyDependents$(bestRatingId, phase);
                updateInsets(phase);
            }
        }
    }

    private float computeRight() {
        if ((__FXBINDERERROR__right__ & 24) == 0) __FXBINDERERROR__right__ |= 1024; else if ((__FXBINDERERROR__right__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__right__;
            __FXBINDERERROR__right__ &= -25;
            float $result = hPadding;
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
                notifyDependents$(bestRatingTextId, phase);
                updateInsets(phase);
            }
        }
    }

    private float computeBottom() {
        if ((__FXBINDERERROR__bottom__ & 24) == 0) __FXBINDERERROR__bottom__ |= 1024; else if ((__FXBINDERERROR__bottom__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__bottom__;
            __FXBINDERERROR__bottom__ &= -25;
            float $result = inset;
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
                notifyDependents$(countryNameId, phase);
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
                if (($fieldFlags & 16) != 0 && oldval$left == newval$left && oldval$top == newval$top && oldval$right == newval$right && oldval$bottom == newval$bottom) $result = reversedInsets; else {
                    $result = new Insets(true);
                    $result.initVars$();
                    $result.varChangeBits$(Insets.VOFF$left, -1, 8);
                    $result.varChangeBits$(Insets.VOFF$top, -1, 8);
                    $result.varChangeBits$(Insets.VOFF$right, -1, 8);
                    $result.varChangeBits$(Insets.VOFF$bottom, -1, 8);
                    int $count = $result.count$();
                    short[] $kind$map = insetsVarNumMap();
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
                notifyDependents$(countryId, phase);
                updateMargin(phase);
            }
        }
    }

    public final Insets getMargin() {
        if ((__FXBINDERERROR__margin$ol$1__ & 24) == 0) __FXBINDERERROR__margin$ol$1__ |= 1024; else if ((__FXBINDERERROR__margin$ol$1__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__margin$ol$1__;
            __FXBINDERERROR__margin$ol$1__ &= -25;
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

    private void updateMargin(int phase$) {
        {
            var result = (__FXBINDERERROR__margin$ol$1__ & 7) & phase$;
            var valid = (__FXBINDERERROR__margin$ol$1__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__reversed__ & 5) == 4 || (__FXBINDERERROR__height__ & 5) == 4 || (__FXBINDERERROR__insets__ & 5) == 4) return;
                }
                __FXBINDERERROR__margin$ol$1__ = (short) (__FXBINDERERROR__margin$ol$1__ & -8 | phase$ >> 4);
                notifyDependents$(cityVoff, phase$ & ~34);
            }
        }
    }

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

    private void updatePlayer(int phase$) {
        {
            var result = (__FXBINDERERROR__player2__ & 7) & phase$;
            var valid = (__FXBINDERERROR__player2__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__player__ & 5) == 4) return;
                }
                __FXBINDERERROR__player2__ = (short) (__FXBINDERERROR__player2__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(contextId, phase);
                updateRating(phase);
            }
        }
    }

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
                notifyDependents$(playerCopyId, phase);
                updateRatingText(phase);
            }
        }
    }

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

    private void updateRatingText(int phase$) {
        {
            var result = (__FXBINDERERROR__text$ol$2__ & 7) & phase$;
            var valid = (__FXBINDERERROR__text$ol$2__ & 7) == result;
            if (valid) {
                if ((phase$ & 8) == 8) {
                    if ((__FXBINDERERROR__rating3__ & 5) == 4) return;
                }
                __FXBINDERERROR__text$ol$2__ = (short) (__FXBINDERERROR__text$ol$2__ & -8 | phase$ >> 4);
                notifyDependents$(layoutIdC, phase$ & ~34);
            }
        }
    }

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
                    if ((__FXBINDERERROR__player__ & 5) == 4) return;
                }
                __FXBINDERERROR__bestPlayer__ = (short) (__FXBINDERERROR__bestPlayer__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(altCountryId, phase);
                updateBestRating(phase);
            }
        }
    }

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
                notifyDependents$(lowerCountryId, phase);
                updateBestRatingText(phase);
            }
        }
    }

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
            countryText = $result;
        }
        return countryText;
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
                notifyDependents$(bestRatingTextNotifyId, phase$ & ~34);
            }
        }
    }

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
                    if ((__FXBINDERERROR__player__ & 5) == 4) return;
                }
                __FXBINDERERROR__countryPlayer__ = (short) (__FXBINDERERROR__countryPlayer__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(labelHeightId, phase);
                updateCountry(phase);
            }
        }
    }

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
                notifyDependents$(regionId, phase);
                recomputeCountryText(phase);
            }
        }
    }

    private IResourceContext getContext() {
        if ((__FXBINDERERROR__context__ & 24) == 0) __FXBINDERERROR__context__ |= 1024; else if ((__FXBINDERERROR__context__ & 260) == 260) {
            short $fieldFlags = __FXBINDERERROR__context__;
            __FXBINDERERROR__context__ &= -25;
            IResourceContext $result = ImageLoader.getResourceContext();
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

    private void updateContext(int phase$) {
        {
            var result = (__FXBINDERERROR__context__ & 7) & phase$;
            var valid = (__FXBINDERERROR__context__ & 7) == result;
            if (valid) {
                __FXBINDERERROR__context__ = (short) (__FXBINDERERROR__context__ & -8 | phase$ >> 4);
                int phase = phase$ & ~34;
                notifyDependents$(cityId, phase);
                recomputeCountryName(phase);
            }
        }
    }
}
