package raltato;

import base.game.TablePlayer;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.animation.Timeline;
import javafx.geometry.HPos;
import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.image.Image;

/**
 * Cached bound values for the player's country, flag image, label height and place names,
 * each with its getter and its invalidation handler.
 */
@Public
public final class FadePanel extends Group implements FXObject {
    private static int varCount = -1;
    public static int publicVarOffset;
    private static int hiddenVarOffset;
    private static int internalVarOffset;
    private static int playerOffset;
    private static int reversedOffset;
    private static int aniOffset;
    private static int testLabelOffset;
    private static int nodeHPosOffset;
    private static int firstBoundFloatOffset;
    private static int secondBoundFloatOffset;
    private static int thirdBoundFloatOffset;
    private static int fourthBoundFloatOffset;
    private static int playerBindingOffset;
    private static int countryCodeOffset;
    private static int countryNameOffset;
    public static int countryTextOffset;
    private static int playerRefOffset;
    private static int altCountryOffset;
    private static int playerCopyOffset;
    private static int lowerCountryOffset;
    private static int lowerCountryCodeOffset;
    private static int flagUrlOffset;
    public static int flagImageOffset;
    public static int labelHeightOffset;
    private static int regionOffset;
    private static int cityOffset;
    public static int placeNamesOffset;
    private short playerFlags = 1;
    private short testLabelFlags = 1;
    private short reversedFlags = 781;
    private short aniFlags = 781;
    private short hPosFlags = 781;
    private short firstFloatFlags = 781;
    private short secondFloatFlags = 781;
    private short thirdFloatFlags = 781;
    private short countryLabelTextFlags = 781;
    private short contextFlags = 781;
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
    private short placeNamesSizeFlags = 781;
    @ScriptPrivate
    @SourceName("player")
    private TablePlayer player;
    @ScriptPrivate
    @SourceName("reversed")
    private boolean reversed;
    @ScriptPrivate
    @SourceName("ani")
    private Timeline ani;
    @Def
    @ScriptPrivate
    @SourceName("testLabel")
    private Label testLabel;
    @ScriptPrivate
    @SourceName("$nodeHPos$ol$0")
    private HPos nodeHPos;
    @ScriptPrivate
    @SourceName("_$31")
    private float firstBoundFloat;
    @ScriptPrivate
    @SourceName("_$71")
    private float secondBoundFloat;
    @ScriptPrivate
    @SourceName("_$81")
    private float thirdBoundFloat;
    @ScriptPrivate
    @SourceName("_$91")
    private float fourthBoundFloat;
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
    @ScriptPrivate
    @SourceName("_$l1")
    private TablePlayer playerRef;
    @ScriptPrivate
    @SourceName("_$m1")
    private String altCountry = "";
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
    @ScriptPrivate
    @SourceName("$height$ol$6")
    private float labelHeight;
    @ScriptPrivate
    @SourceName("_$r1")
    private String region = "";
    @ScriptPrivate
    @SourceName("_$s1")
    private String city = "";
    @ScriptPrivate
    @SourceName("_$t1")
    private Sequence<? extends String> placeNames = (Sequence) TypeInfo.String.emptySequence;
    @ScriptPrivate
    @SourceName("_$u1")
    private int placeNamesSize = -1000;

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

    private void recomputePlayer(int phase) {
        int state;
        if ((((state = playerBindingFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerFlags & 5) == 4) {
                return;
            }
            playerBindingFlags = (short) (playerBindingFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(playerBindingOffset, nextPhase);
            recomputeCountryCode(nextPhase);
        }
    }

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
            notifyDependents$(countryCodeOffset, nextPhase);
            recomputeCountryName(nextPhase);
        }
    }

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

    private void recomputeCountryName(int phase) {
        int state;
        if ((((state = countryNameFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((contextFlags & 5) == 4 || (countryCodeFlags & 5) == 4)) {
                return;
            }
            countryNameFlags = (short) (countryNameFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(countryNameOffset, nextPhase);
            recomputeCountryText(nextPhase);
        }
    }

    public final String getCountryText() {
        if ((countryTextFlags & 0x18) == 0) {
            countryTextFlags |= 0x400;
        } else if ((countryTextFlags & 0x104) == 260) {
            short savedFlags = countryTextFlags;
            countryTextFlags &= ~0x18;
            String result;
            if (!Checks.isNull(getCountryLabelText())) {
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

    private void recomputeCountryText(int phase) {
        int state;
        if ((((state = countryTextFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((countryLabelTextFlags & 5) == 4 || (countryNameFlags & 5) == 4)) {
                return;
            }
            countryTextFlags = (short) (countryTextFlags & ~7 | phase >> 4);
            notifyDependents$(countryTextOffset, phase & ~0x22);
        }
    }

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
            if ((phase & 8) == 8 && (playerFlags & 5) == 4) {
                return;
            }
            playerRefFlags = (short) (playerRefFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(playerRefOffset, nextPhase);
            recomputeAltCountry(nextPhase);
        }
    }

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
            notifyDependents$(altCountryOffset, nextPhase);
            recomputeFlagUrl(nextPhase);
        }
    }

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
            if ((phase & 8) == 8 && (playerFlags & 5) == 4) {
                return;
            }
            playerCopyFlags = (short) (playerCopyFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(playerCopyOffset, nextPhase);
            recomputeLowerCountry(nextPhase);
        }
    }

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
            notifyDependents$(lowerCountryOffset, nextPhase);
            recomputeLowerCode(nextPhase);
        }
    }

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
            notifyDependents$(lowerCountryCodeOffset, nextPhase);
            recomputeFlagUrl(nextPhase);
        }
    }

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

    private void recomputeFlagUrl(int phase) {
        int state;
        if ((((state = flagUrlFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((altCountryFlags & 5) == 4 || (lowerCountryCodeFlags & 5) == 4)) {
                return;
            }
            flagUrlFlags = (short) (flagUrlFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(flagUrlOffset, nextPhase);
            recomputeFlagImage(nextPhase);
        }
    }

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
            notifyDependents$(flagImageOffset, phase & ~0x22);
        }
    }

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
            if ((phase & 8) == 8 && (testLabelFlags & 5) == 4) {
                return;
            }
            labelHeightFlags = (short) (labelHeightFlags & ~7 | phase >> 4);
            notifyDependents$(labelHeightOffset, phase & ~0x22);
        }
    }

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

    private void recomputeRegion(int phase) {
        int state;
        if ((((state = regionFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerFlags & 5) == 4) {
                return;
            }
            regionFlags = (short) (regionFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(regionOffset, nextPhase);
            recomputePlaceNames(nextPhase);
        }
    }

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

    private void recomputeCity(int phase) {
        int state;
        if ((((state = cityFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (playerFlags & 5) == 4) {
                return;
            }
            cityFlags = (short) (cityFlags & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(cityOffset, nextPhase);
            recomputePlaceNames(nextPhase);
        }
    }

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
                        : buildPlaceNames(currentRegion, currentCity);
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
            if ((phase & ~0x22 & 8) == 0) {
                invalidatePlaceNames(0, -1000, -1000, 65);
                return;
            }
            int size = getPlaceNames().size();
            this.placeNamesSize = size;
            invalidatePlaceNames(0, oldSize, size, 92);
        }
    }

    private String getPlaceName(int index) {
        if (placeNamesSize == -1000) {
            getPlaceNamesSize();
        }
        return (String) getPlaceNames().get(index);
    }

    private int getPlaceNamesSize() {
        int size;
        if ((size = this.placeNamesSize) == -1000) {
            size = getPlaceNames().size();
            this.placeNamesSize = size;
            placeNamesSizeFlags |= 0x98;
            invalidatePlaceNames(0, -1000, -1000, 65);
            invalidatePlaceNames(0, 0, size, 92);
        }
        return size;
    }
}
