/*
 * Displays one seated card player as a JavaFX group and keeps its derived visuals in step with
 * that player and with a shared model. Every value is reached through a numeric slot. get$, set$
 * and invalidate$ each map an index counted back from baseIndex to a field or accessor, so one
 * offset names the same value in all three. getPropertyIdBase assigns six dependency numbers once,
 * and initVars$ uses them to subscribe each view to three values of the shared model. update$ then
 * turns change notices from the model, the photo group or the info box into invalidations of the
 * positions, colours and icon paths derived from them, and invoke$ adds one action that opens a
 * nickname search.
 */
package raltato;

import base.Const;
import base.game.Player;
import base.game.TablePlayer;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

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
 * Extends Group and implements FXObject so the runtime can read, write, invalidate and invoke this
 * view's values by number; any number outside this class's ranges is handed to Group's
 * implementation unchanged.
 */
@Public
public class PlayerView extends Group implements FXObject {
    /**
     * Anchor for the variable offsets used by get$, set$ and invalidate$; a value's number is
     * baseIndex plus an offset from -52 to -1, so baseIndex - 51 addresses the player and
     * baseIndex - 1 the info box's y.
     */
    private static int baseIndex = -1;
    /**
     * Static dependency numbers shared by every view; as static ints they hold 0 until something
     * assigns them.
     */
    public static int cardWidth;
    public static int cardHeight;
    private static int depSelected;
    public static int cardSpacing;
    private static int depCurrentIcon;
    private static int depState;
    private static int depImage;
    public static int depIconView;
    public static int brightnessDep;
    public static int contrastDep;
    public static int bindingId;
    public static int depNodeHPos;
    public static int depLabel;
    private static int depInfoBox;
    private static int depRole;
    public static int depSeat;
    private static int depRankScore;
    private static int depBadgeX;
    public static int depBadgeY;
    /**
     * These three are passed to notifyDependents$ by invalidate$ for offsets -18, -17 and -16, so
     * anything registered under them hears when that colour-adjust input changes.
     */
    private static int brightnessFlagDep;
    private static int depHighlight;
    private static int depEffect;
    public static int depLayoutX;
    private short cardBits = 513;
    public short changeBitsSlot1 = 65;
    public short changeBitsSlot2 = 1;
    private short selectedFlags = 1;
    private short changeBitsSlot6 = 1;
    private short changeBitsSlot7 = 1;
    private short brightnessFlags2 = 513;
    private short changeBitsSlot9 = 1;
    private short changeBitsSlot10 = 513;
    private short alignFlags = 1;
    private short blueFlags = 781;
    @Def
    @ScriptPrivate
    @SourceName("icon")
    private ImageView icon;
    /**
     * Read through getPlayer, written through setPlayer and invalidated by markDirty, so the
     * numeric slot at offset -51 goes through those methods rather than touching the field.
     */
    @Public
    @SourceName("player")
    public TablePlayer player;
    @Public
    @SourceName("reversed")
    public boolean reversed;
    @Public
    @SourceName("selected")
    private boolean selected;
    @PublicInitable
    @ScriptPrivate
    @SourceName("hosted")
    private boolean hosted;
    @ScriptPrivate
    @SourceName("currentIcon")
    private Image currentIcon;
    @PublicReadable
    @ScriptPrivate
    @SourceName("state")
    private Player.State state;
    @ScriptPrivate
    @SourceName("lastLoadedPhoto")
    private String lastLoadedPhoto = "";
    @Public
    @SourceName("image")
    private Image image;
    @Def
    @ScriptPrivate
    @SourceName("photoView")
    private ImageView photoView;
    /**
     * update$ accepts position notices only when their source is this exact group; the comparison
     * is by reference, so another group with equal content is ignored.
     */
    @Def
    @ScriptPrivate
    @SourceName("photo")
    private Group photo;
    @Def
    @ScriptPrivate
    @SourceName("gift")
    private GiftNode gift;
    /**
     * Only notices whose source is this exact box reach the offset and info-width invalidations in
     * update$.
     */
    @Def
    @ScriptPrivate
    @SourceName("infoBox")
    private VBox infoBox;
    /**
     * set$ writes this field directly at offset -40 with no invalidation, while get$ reads the
     * slot through getDefaultImage().
     */
    @ScriptPrivate
    @SourceName("$image$ol$0")
    private Image defaultImage;
    @ScriptPrivate
    @SourceName("$image$ol$1")
    private Image backgroundImage;
    @ScriptPrivate
    @SourceName("$translateX$ol$2")
    private float offsetX;
    @ScriptPrivate
    @SourceName("$translateY$ol$3")
    private float translateY;
    @ScriptPrivate
    @SourceName("$nodeHPos$ol$4")
    private HPos nodeAlign;
    @ScriptPrivate
    @SourceName("$text$ol$5")
    private String caption = "";
    @ScriptPrivate
    @SourceName("_$E")
    private TablePlayer lastPlayer;
    @ScriptPrivate
    @SourceName("_$F")
    private int rankIndex;
    @ScriptPrivate
    @SourceName("_$G")
    private Const.PlayerRank rank;
    @ScriptPrivate
    @SourceName("_$H")
    private int handSize;
    @ScriptPrivate
    @SourceName("$textFill$ol$7")
    private Paint textFill;
    @ScriptPrivate
    @SourceName("_$I")
    private Const.Role role;
    @ScriptPrivate
    @SourceName("_$J")
    private int cardCount;
    @ScriptPrivate
    @SourceName("_$K")
    private String badgeText = "";
    @ScriptPrivate
    @SourceName("$image$ol$6")
    private Image badgeIcon;
    @ScriptPrivate
    @SourceName("$text$ol$8")
    private String idText = "";
    @ScriptPrivate
    @SourceName("_$L")
    private Const.Role pendingRole;
    @ScriptPrivate
    @SourceName("_$M")
    private int pendingIndex;
    @ScriptPrivate
    @SourceName("_$N")
    private String caption2 = "";
    @ScriptPrivate
    @SourceName("$image$ol$9")
    private Image backgroundIcon;
    @ScriptPrivate
    @SourceName("$translateX$ol$10")
    private float badgeX;
    @ScriptPrivate
    @SourceName("$translateY$ol$11")
    private float badgeY;
    @ScriptPrivate
    @SourceName("_$O")
    private float glowX;
    @ScriptPrivate
    @SourceName("_$P")
    private float glowY;
    @ScriptPrivate
    @SourceName("_$Q")
    private float glowRadius;
    @ScriptPrivate
    @SourceName("_$R")
    private float glowSpread;
    /**
     * All four adjustment inputs at offsets -18 to -15 call invalidateColorAdjust when they pass
     * their bit test, so a change to any one of them invalidates this value.
     */
    @ScriptPrivate
    @SourceName("_$S")
    private ColorAdjust colorAdjust;
    @ScriptPrivate
    @SourceName("_$T")
    private float brightnessDelta;
    @ScriptPrivate
    @SourceName("_$U")
    private float brightness;
    @ScriptPrivate
    @SourceName("_$V")
    private int columnIndex;
    @ScriptPrivate
    @SourceName("_$W")
    private int rowIndex;
    @ScriptPrivate
    @SourceName("_$X")
    private int sortIndex;
    /**
     * Stored at offset -8, whose invalidation is invalidateFillColor; the three inputs at offsets
     * -11 to -9 feed into the same call.
     */
    @ScriptPrivate
    @SourceName("_$Y")
    private Color highlightColor;
    @ScriptPrivate
    @SourceName("_$Z")
    private float highlightOpacity;
    /**
     * A value of -1 means the dependency numbers below are not computed yet. getPropertyIdBase
     * replaces it with the top of this class's block, and update$ subtracts it to tell the six
     * sources apart.
     */
    private static int depVersion = -1;
    private static int depIcon2;
    private static int depFrame;
    private static int depGroup;
    private static int depMode;
    private static int depFlag;
    private static int depTick;
    /**
     * Subtracted from the action number in invoke$; only a number equal to actionOffset itself
     * runs this class's action.
     */
    private static int actionOffset = -1;
    /**
     * Shared Init instance that every view subscribes to in initVars$; update$ accepts model
     * notices only when the source is this same object.
     */
    public static Init model;

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rargs) {
        switch (number - actionOffset) {
            case 0:
                {
                    // opens the nickname search for the player in this seat
                    String nickname = getPlayer() != null ? getPlayer().nickname : "";
                    // With no resource context the action does nothing and still returns null; the
                    // context is fetched once for the check and again for the call.
                    if (ImageLoader.getResourceContext() != null) {
                        ImageLoader.getResourceContext().openNicknameSearch(nickname);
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
        FXBase.addDependent$(model, Init.sizeIndex, this, depFrame);
        FXBase.addDependent$(model, Init.colorIndex, this, depTick);
        FXBase.addDependent$(model, Init.roleIndex, this, depGroup);
    }

    /**
     * Computes this class's dependency numbers once and returns depVersion. If Group.DCNT$()
     * returned 10, count is 16, giving depVersion 16, depIcon2 15, depGroup 14, depTick 13,
     * depFrame 12, depFlag 11 and depMode 10. Later calls skip the block and return the stored 16.
     */
    public static int getPropertyIdBase() {
        if (depVersion == -1) {
            // The + 6 reserves six numbers starting at Group's own count: depMode lands exactly on
            // Group.DCNT$(), and depIcon2 lands five above it.
            int count = Group.DCNT$() + 6;
            depVersion = count;
            int base = count;
            depIcon2 = count - 1;
            depFrame = base - 4;
            depGroup = base - 2;
            depMode = base - 6;
            depFlag = base - 5;
            depTick = base - 3;
        }
        return depVersion;
    }

    @Override
    public boolean update$(FXObject src, int depNum, int startPos, int endPos, int newLength, int phase) {
        switch (depNum - depVersion) {
            case -6:
                // A notice under depMode from any object other than photo breaks out of the switch
                // and returns false.
                if (src == photo) {
                    markPhotoXDirty(phase);
                    invalidatePhotoLeft(phase);
                    return true;
                }
                break;
            case -5:
                if (src == photo) {
                    markPhotoYDirty(phase);
                    // A vertical move of the photo reaches more values than a horizontal one: the
                    // adjust input, the photo top and the info box's y all follow it.
                    invalidateAdjustInput(phase);
                    invalidatePhotoTop(phase);
                    invalidateInfoY(phase);
                    return true;
                }
                break;
            case -4:
                if (src == model) {
                    markPhotoXDirty(phase);
                    markPhotoYDirty(phase);
                    invalidateOffsetX(phase);
                    invalidateAdjustInput(phase);
                    return true;
                }
                break;
            case -3:
                // The model's colour value affects only the text fill.
                if (src == model) {
                    invalidateTextFill(phase);
                    return true;
                }
                break;
            case -2:
                // The model's role value changes both icon paths, which get$ exposes at offsets
                // -27 and -22.
                if (src == model) {
                    invalidateIconPath(phase);
                    invalidateRoleIconPath(phase);
                    return true;
                }
                break;
            case -1:
                // Changes in the info box, arriving under depIcon2, move the horizontal offset and
                // the info width.
                if (src == infoBox) {
                    invalidateOffsetX(phase);
                    invalidateInfoWidth(phase);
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
        switch (varNum - baseIndex) {
            case -52:
                return icon;
            case -51:
                return getPlayer();
            case -50:
                return isReversed();
            case -49:
                return selected;
            case -48:
                return hosted;
            case -47:
                return currentIcon;
            case -46:
                return state;
            case -45:
                return image;
            case -44:
                return photoView;
            case -43:
                return photo;
            case -42:
                return gift;
            case -41:
                return infoBox;
            case -40:
                return getDefaultImage();
            case -39:
                return getScaledImage();
            case -38:
                return getPhotoX();
            case -37:
                return getPhotoY();
            case -36:
                return getNodeHPos();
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
                return getNickname();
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
                return getFillColor();
            case -7:
                return getShadowRadius();
            case -6:
                return getShadow();
            case -5:
                return getEffect();
            case -4:
                return getInfoWidth();
            case -3:
                return getPhotoTop();
            case -2:
                return getPhotoLeft();
            case -1:
                return getInfoY();
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public void set$(int varNum, Object value) {
        switch (varNum - baseIndex) {
            case -51:
                {
                    setPlayer((TablePlayer) value);
                    return;
                }
            case -50:
                {
                    setReversed(Util.objectToBoolean(value));
                    return;
                }
            case -49:
                {
                    setSelected(Util.objectToBoolean(value));
                    return;
                }
            case -48:
                {
                    setHosted(Util.objectToBoolean(value));
                    return;
                }
            case -47:
                {
                    setCurrentIcon((Image) value);
                    return;
                }
            case -46:
                {
                    setState((Player.State) value);
                    return;
                }
            case -45:
                {
                    setImage((Image) value);
                    return;
                }
            // From here down, each case stores the raw field only; this method notifies no
            // dependents, and invalidate$ with the same offset is what propagates a change.
            case -40:
                defaultImage = (Image) value;
                return;
            case -39:
                backgroundImage = (Image) value;
                return;
            case -38:
                offsetX = Util.objectToFloat(value);
                return;
            case -37:
                translateY = Util.objectToFloat(value);
                return;
            case -36:
                nodeAlign = (HPos) value;
                return;
            case -35:
                caption = (String) value;
                return;
            case -34:
                lastPlayer = (TablePlayer) value;
                return;
            case -33:
                rankIndex = Util.objectToInt(value);
                return;
            case -32:
                rank = (Const.PlayerRank) value;
                return;
            case -31:
                handSize = Util.objectToInt(value);
                return;
            case -30:
                textFill = (Paint) value;
                return;
            case -29:
                role = (Const.Role) value;
                return;
            case -28:
                cardCount = Util.objectToInt(value);
                return;
            case -27:
                badgeText = (String) value;
                return;
            case -26:
                badgeIcon = (Image) value;
                return;
            case -25:
                idText = (String) value;
                return;
            case -24:
                pendingRole = (Const.Role) value;
                return;
            case -23:
                pendingIndex = Util.objectToInt(value);
                return;
            case -22:
                caption2 = (String) value;
                return;
            case -21:
                backgroundIcon = (Image) value;
                return;
            case -20:
                badgeX = Util.objectToFloat(value);
                return;
            case -19:
                badgeY = Util.objectToFloat(value);
                return;
            case -18:
                glowX = Util.objectToFloat(value);
                return;
            case -17:
                glowY = Util.objectToFloat(value);
                return;
            case -16:
                glowRadius = Util.objectToFloat(value);
                return;
            case -15:
                glowSpread = Util.objectToFloat(value);
                return;
            case -14:
                colorAdjust = (ColorAdjust) value;
                return;
            case -13:
                brightnessDelta = Util.objectToFloat(value);
                return;
            case -12:
                brightness = Util.objectToFloat(value);
                return;
            case -11:
                columnIndex = Util.objectToInt(value);
                return;
            case -10:
                rowIndex = Util.objectToInt(value);
                return;
            case -9:
                sortIndex = Util.objectToInt(value);
                return;
            case -8:
                highlightColor = (Color) value;
                return;
            case -7:
                highlightOpacity = Util.objectToFloat(value);
                return;
            case -6:
                shadow = (DropShadow) value;
                return;
            case -5:
                effect = (Effect) value;
                return;
            case -4:
                width = Util.objectToFloat(value);
                return;
            case -3:
                height = Util.objectToFloat(value);
                return;
            case -2:
                x = Util.objectToFloat(value);
                return;
            case -1:
                y = Util.objectToFloat(value);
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
        switch (varNum - baseIndex) {
            case -51:
                markDirty(phase);
                return;
            case -50:
                markReversedDirty(phase);
                return;
            case -49:
                markSelectedDirty(phase);
                return;
            case -48:
                markHostedDirty(phase);
                return;
            case -47:
                markCurrentIconDirty(phase);
                return;
            case -46:
                markStateDirty(phase);
                return;
            case -45:
                markImageDirty(phase);
                return;
            case -43:
                markLayoutDirty(phase);
                return;
            case -41:
                markInfoDirty(phase);
                return;
            case -40:
                markDefaultImageDirty(phase);
                return;
            case -39:
                markScaledImageDirty(phase);
                return;
            case -38:
                markPhotoXDirty(phase);
                return;
            case -37:
                markPhotoYDirty(phase);
                return;
            case -36:
                invalidateLayout(phase);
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
                invalidateNickname(phase);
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
                    if ((((flags = brightnessValueFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.brightnessValueFlags = (short) (self.brightnessValueFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        // Dependents registered under this value's number are told first, then the
                        // ColorAdjust built from it is invalidated with the same reduced phase.
                        self.notifyDependents$(brightnessFlagDep, dependentPhase);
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
                    if ((((flags = changeBitsSlot35 & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.changeBitsSlot35 = (short) (self.changeBitsSlot35 & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depHighlight, dependentPhase);
                        self.invalidateColorAdjust(dependentPhase);
                    }
                    return;
                }
            case -16:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = changeBitsSlot36 & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.changeBitsSlot36 = (short) (self.changeBitsSlot36 & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depEffect, dependentPhase);
                        self.invalidateColorAdjust(dependentPhase);
                    }
                    return;
                }
            case -15:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = changeBitsSlot37 & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.changeBitsSlot37 = (short) (self.changeBitsSlot37 & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depWidth, dependentPhase);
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
                    // invalidateShadow, so a change in any of them reaches the DropShadow.
                    if ((((flags = changeBitsSlot39 & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.changeBitsSlot39 = (short) (self.changeBitsSlot39 & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depX, dependentPhase);
                        self.invalidateShadow(dependentPhase);
                    }
                    return;
                }
            case -12:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = changeBitsSlot40 & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.changeBitsSlot40 = (short) (self.changeBitsSlot40 & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depAlign, dependentPhase);
                        self.invalidateShadow(dependentPhase);
                    }
                    return;
                }
            case -11:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    // Colour inputs at -11, -10 and -9 pass the same bit test and then call
                    // invalidateFillColor with the reduced phase.
                    if ((((flags = badgeXFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.badgeXFlags = (short) (self.badgeXFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depColor, dependentPhase);
                        self.invalidateFillColor(dependentPhase);
                    }
                    return;
                }
            case -10:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = badgeYFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.badgeYFlags = (short) (self.badgeYFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depOpacity, dependentPhase);
                        self.invalidateFillColor(dependentPhase);
                    }
                    return;
                }
            case -9:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = blueValueFlags & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.blueValueFlags = (short) (self.blueValueFlags & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depBrightness, dependentPhase);
                        self.invalidateFillColor(dependentPhase);
                    }
                    return;
                }
            case -8:
                invalidateFillColor(phase);
                return;
            case -7:
                {
                    int phaseBits = phase;
                    PlayerView self = this;
                    int flags;
                    if ((((flags = changeBitsSlot45 & 7) & phaseBits) == flags ? 1 : 0) != 0) {
                        self.changeBitsSlot45 = (short) (self.changeBitsSlot45 & ~7 | phaseBits >> 4);
                        int dependentPhase = phaseBits & ~0x22;
                        self.notifyDependents$(depRow, dependentPhase);
                        self.invalidateShadow(dependentPhase);
                    }
                    return;
                }
            case -6:
                invalidateShadow(phase);
                return;
            case -5:
                invalidateEffect(phase);
                return;
            case -4:
                invalidateInfoWidth(phase);
                return;
            case -3:
                invalidatePhotoTop(phase);
                return;
            case -2:
                invalidatePhotoLeft(phase);
                return;
            case -1:
                invalidateInfoY(phase);
                return;
            default:
                // Any other offset belongs to Group and is invalidated there with all arguments
                // passed through unchanged.
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }
}
