/*
 * Builds a player's view as a Group whose selection effect and reported bounds are computed lazily
 * and cached. Each cached value has a short flag word. A getter recomputes the value only when its
 * flags show a pending change, and the matching invalidate method rewrites those flags and calls
 * notifyDependents$. Colour-adjust inputs feed getColorAdjust, and red, green and blue feed
 * getShadowColor; both, with the offsets and radius, feed getDropShadow, which getSelectionEffect
 * returns only while selected is true. Invalidation follows the same path, from colour adjust or
 * shadow colour through the drop shadow to the effect, while width, x, y and height come from the
 * info box and the photo layout.
 */
package raltato;

import base.Const;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;

import javafx.geometry.HPos;
import javafx.scene.Group;
import javafx.scene.effect.ColorAdjust;
import javafx.scene.effect.DropShadow;
import javafx.scene.effect.Effect;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/*
 * Vista dun xogador: foto, caixa de información e sombra de selección.
 * Cada variable enlazada ten a súa palabra de bits de estado (valida, invalida, por defecto).
 */
@Public
public class PlayerView extends Group implements FXObject {
    /**
     * Slot offsets handed to notifyDependents$ to identify which variable changed.
     */
    public static int VOFF$selected;
    public static int VOFF$player;
    private static int VOFF$group;
    private static int VOFF$handGroup;
    private static int VOFF$discardGroup;
    private static int VOFF$panel;
    private static int VOFF$score;
    private static int VOFF$other;
    public static int VOFF$text;
    public static int VOFF$textFill;
    private static int VOFF$photo;
    private static int VOFF$infoBox;
    private static int VOFF$rank;
    private static int VOFF$colorAdjust;
    private static int VOFF$shadowColor;
    private static int VOFF$dropShadow;
    public static int VOFF$effect;
    public static int VOFF$width;
    public static int VOFF$height;
    public static int VOFF$x;
    public static int VOFF$y;
    /**
     * A start value of 1 sets only bit 0x01, so the (flags & 5) == 4 tests in the invalidate
     * methods are false for these variables at first.
     */
    private short selectedFlags = 1;
    private short playerFlags = 1;
    private short groupFlags = 1;
    /**
     * 513 is 0x200 | 0x01.
     */
    private short handGroupFlags = 513;
    private short photoFlags = 1;
    private short discardGroupFlags = 513;
    private short infoBoxFlags = 1;
    /**
     * 781 is 0x200 | 0x100 | 0x08 | 0x04 | 0x01. The first getter call sees 0x08 and 0x104 set, so
     * it recomputes, ends with 793 (0x319) and caches the value. From then on 0x04 is clear, so
     * later calls return the field directly.
     */
    private short rankFlags = 781;
    private short textFillFlags = 781;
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
     * Read directly by getSelectionEffect rather than through a getter, so the effect uses the
     * field's value at the moment the effect is recomputed.
     */
    @Public
    @SourceName("selected")
    private boolean selected;
    @Def
    @ScriptPrivate
    @SourceName("photo")
    private Group photo;
    @Def
    @ScriptPrivate
    @SourceName("infoBox")
    private VBox infoBox;
    @ScriptPrivate
    @SourceName("$translateX$ol$2")
    private float translateXOverride;
    @ScriptPrivate
    @SourceName("$nodeHPos$ol$4")
    private HPos nodeHPosOverride;
    @ScriptPrivate
    @SourceName("_$G")
    private Const.PlayerRank rank;
    @ScriptPrivate
    @SourceName("$textFill$ol$7")
    private Paint textFillOverride;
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
     * that lets getDropShadow detect an unchanged adjust by identity.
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
     * Cached colour built from red, green and blue, compared by identity in getDropShadow.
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
     * Built on first use and then shared by every instance. The builder loops read each slot's
     * entry to decide whether to set a bound value or apply defaults.
     */
    private static short[] colorAdjustInitMap;
    private static short[] dropShadowInitMap;

    /**
     * Same shape as every invalidate method: it checks phase against the flag word, may stop early
     * because of an input's flags, rewrites the low three bits and notifies dependents.
     */
    private void invalidateTextFill(int phase) {
        int required;
        // Goes on only if every low bit (mask 7) set in the flags is also set in phase. For
        // example, flags 793 give required 1, so a phase without 0x01 does nothing.
        if ((((required = textFillFlags & 7) & phase) == required ? 1 : 0) != 0) {
            // With 0x08 in phase, stop when the photo flags show 0x04 set and 0x01 clear.
            if ((phase & 8) == 8 && (photoFlags & 5) == 4) {
                return;
            }
            // The low three bits are replaced by phase shifted right four places; for example,
            // phase 0x31 gives low bits 3.
            textFillFlags = (short) (textFillFlags & ~7 | phase >> 4);
            // Bits 0x02 and 0x20 are cleared from phase before it goes to dependents.
            notifyDependents$(VOFF$textFill, phase & ~0x22);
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
            notifyDependents$(VOFF$colorAdjust, propagated);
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
            notifyDependents$(VOFF$shadowColor, propagated);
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
            notifyDependents$(VOFF$dropShadow, propagated);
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
            if (selected) {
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
            if ((phase & 8) == 8 && ((selectedFlags & 5) == 4 || (dropShadowFlags & 5) == 4)) {
                return;
            }
            effectFlags = (short) (effectFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$effect, phase & ~0x22);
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
            float value = infoBox != null ? infoBox.get$width() : 0.0F;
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
            if ((phase & 8) == 8 && (infoBoxFlags & 5) == 4) {
                return;
            }
            widthFlags = (short) (widthFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$width, phase & ~0x22);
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
            float value = (photo != null ? photo.get$layoutY() : 0.0F) - 3.0F;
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
            if ((phase & 8) == 8 && (photoFlags & 5) == 4) {
                return;
            }
            heightFlags = (short) (heightFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$height, phase & ~0x22);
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
            float value = photo != null ? photo.get$layoutX() : 0.0F;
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
            if ((phase & 8) == 8 && (photoFlags & 5) == 4) {
                return;
            }
            xFlags = (short) (xFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$x, phase & ~0x22);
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
            float value = photo != null ? photo.get$layoutY() : 0.0F;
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
            if ((phase & 8) == 8 && (photoFlags & 5) == 4) {
                return;
            }
            yFlags = (short) (yFlags & ~7 | phase >> 4);
            notifyDependents$(VOFF$y, phase & ~0x22);
        }
    }
}
