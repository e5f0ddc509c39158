/*
 * Shows one gift picture as a JavaFX Group with a drop shadow, and animates the group's opacity
 * when the shown gift changes. The text id in idGift drives a chain of lazily computed values: url
 * is formatted from the id, im is loaded from url, and giftImage is im or null. Invalidation runs
 * down that chain and reaches the child image view through a registered dependency, so the view
 * pulls a fresh picture on its next read. Each variable has a flag short that its setter, getter
 * and invalidator all read and rewrite. updateGift is the public entry point: it stops any running
 * animation, then either starts a repeated opacity timeline for a new id or starts a fade-out that
 * clears the id when it ends.
 */
package raltato;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.Pointer;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.Interpolator;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.KeyValueTarget;
import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

@Public
public class GiftNode extends Group implements FXObject {
    /**
     * Stays -1 until initVarOffsets first runs; after that it holds Group's variable count plus
     * the six variables declared here, and get$, set$, invalidate$ and varChangeBits$ all subtract
     * it from a variable number to pick a case from -6 to -1.
     */
    private static int VCNT$ = -1;
    public static int VOFF$size;
    private static int VOFF$idGift;
    private static int VOFF$url;
    private static int VOFF$im;
    public static int VOFF$giftImage;
    /**
     * One flag word per variable. The low three bits (flags & 7) are the state that the invalidate
     * methods compare with a phase, and setters and getters rewrite them together with bits 0x10,
     * 0x18 and 0x200. The starting values differ per variable, so copy the right one when adding a
     * variable.
     */
    private short VFLG$size = 1;
    private short VFLG$idGift = 65;
    private short VFLG$ani = 1;
    private short VFLG$url = 781;
    private short VFLG$im = 781;
    private short VFLG$giftImage = 781;
    @PublicInitable
    @ScriptPrivate
    @SourceName("size")
    private float size;
    @Public
    @SourceName("idGift")
    private String idGift = "";
    @ScriptPrivate
    @SourceName("ani")
    private Timeline ani;
    @ScriptPrivate
    @SourceName("_$C")
    private String url = "";
    @ScriptPrivate
    @SourceName("_$D")
    private Image im;
    @ScriptPrivate
    @SourceName("$image$ol$0")
    private Image giftImage;
    /**
     * Base number for the functions dispatched through invoke$; a Function0 built with FCNT$ + k
     * reaches case k there. It is filled from Group.FCNT$() in the constructor.
     */
    private static int FCNT$ = -1;
    /**
     * Init maps are built once, on first need, and shared by every instance; each maps a variable
     * offset of the target class to the 1-based position of that offset in the list passed to
     * makeInitMap$, which the init loops switch on.
     */
    static short[] imageViewInitMap;
    private static short[] colorInitMap;
    private static short[] shadowInitMap;
    private static short[] fadeInitMap;
    private static short[] keyValueInitMap;
    private static short[] keyFrameInitMap;

    // Assigns the variable offsets of this class after those of Group.
    private static int initVarOffsets() {
        // Runs only once per class. Both the constructor and count$ call it, so the offsets are
        // ready before any switch reads them.
        if (VCNT$ == -1) {
            int count = Group.VCNT$() + 6;
            VCNT$ = count;
            int base = count;
            // Example: if Group reports 40 variables, VCNT$ becomes 46, and size, idGift, url, im
            // and giftImage get 40, 41, 43, 44 and 45. Offset 42 belongs to ani, which has no
            // VOFF$ field and is reached only through the -4 cases.
            VOFF$size = count - 6;
            VOFF$idGift = base - 5;
            VOFF$url = base - 3;
            VOFF$im = base - 2;
            VOFF$giftImage = base - 1;
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return initVarOffsets();
    }

    public final float setSize(float size) {
        // restrictSet$ is called only when bit 0x200 is set on the flag word; the assignment below
        // still runs after it returns.
        if ((this.VFLG$size & 0x200) != 0) {
            restrictSet$(this.VFLG$size);
        }
        float oldSize = this.size;
        short oldFlags = this.VFLG$size;
        this.VFLG$size |= 0x18;
        // Invalidation and the store happen when the value differs or when bit 0x10 of the old
        // flags was clear, so even the first set of an equal value notifies dependents.
        if (oldSize != size || (oldFlags & 0x10) == 0) {
            invalidate$size(97);
            this.size = size;
            invalidate$size(94);
        }
        this.VFLG$size = (short) (this.VFLG$size & ~7 | 1);
        return this.size;
    }

    private void invalidate$size(int phase) {
        int state;
        // The invalidation runs only if every bit of the current low-three-bit state is also set
        // in phase. A repeated phase-97 call while the state is 6 gives 6 & 97 = 0, so it is
        // skipped, which stops duplicate notifications.
        if ((((state = VFLG$size & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$size = (short) (VFLG$size & ~7 | phase >> 4);
            // Dependents receive phase with bits 0x22 cleared: 97 becomes 65 and 94 becomes 92.
            notifyDependents$(VOFF$size, phase & ~0x22);
        }
    }

    public final String setIdGift(String idGift) {
        if ((this.VFLG$idGift & 0x200) != 0) {
            restrictSet$(this.VFLG$idGift);
        }
        String oldIdGift = this.idGift;
        short oldFlags = this.VFLG$idGift;
        this.VFLG$idGift |= 0x18;
        if (!Checks.equals(oldIdGift, idGift) || (oldFlags & 0x10) == 0) {
            invalidate$idGift(97);
            this.idGift = idGift;
            invalidate$idGift(94);
            // Runs only when the id actually changed or was not yet set, after both invalidation
            // phases, so the animation reset sees the new value.
            onIdGiftReplaced();
        }
        this.VFLG$idGift = (short) (this.VFLG$idGift & ~7 | 1);
        return this.idGift;
    }

    private void invalidate$idGift(int phase) {
        int state;
        if ((((state = VFLG$idGift & 7) & phase) == state ? 1 : 0) != 0) {
            VFLG$idGift = (short) (VFLG$idGift & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$idGift, nextPhase);
            // url is formatted from idGift, and giftImage tests idGift directly for null. Both
            // must therefore be invalidated here, not only through the url to im to giftImage
            // chain.
            invalidate$url(nextPhase);
            invalidate$giftImage(nextPhase);
            if ((nextPhase & 8) == 8 && (VFLG$idGift & 0x40) == 64) {
                String currentIdGift = this.idGift;
            }
        }
    }

    // Stops a running animation and makes the node fully visible again.
    private void onIdGiftReplaced() {
        // Stops and drops the current animation before opacity goes back to 1, so a timeline still
        // running cannot overwrite that value.
        if (ani != null) {
            if (ani != null) {
                ani.stop();
            }
            setAni((Timeline) null);
        }
        set$opacity(1.0F);
    }

    /**
     * Only ORs 0x18 into its flags and stores the value. No dependent is notified, so nothing
     * bound to ani reacts to a change.
     */
    private Timeline setAni(Timeline ani) {
        VFLG$ani |= 0x18;
        this.ani = ani;
        return this.ani;
    }

    private String getUrl() {
        // With neither bit of 0x18 set, the getter only marks bit 0x400 and returns the stored
        // field. It recomputes only when both 0x100 and 0x4 are set (0x104 == 260).
        if ((this.VFLG$url & 0x18) == 0) {
            this.VFLG$url |= 0x400;
        } else if ((this.VFLG$url & 0x104) == 260) {
            short oldFlags = this.VFLG$url;
            this.VFLG$url &= ~0x18;
            // Example: idGift "abc" gives "/client/gui/res/gifts/abc_64.png". The id is inserted
            // as-is, with no escaping.
            String value = String.format("/client/gui/res/gifts/%s_64.png", idGift);
            this.VFLG$url |= 0x200;
            // If the low bits read 4 (state & 5 == 4) after computing, the old flags are restored
            // and the value is returned without being cached, so the next read computes again.
            // Otherwise the state becomes 0x19 and the value is stored.
            if ((this.VFLG$url & 5) == 4) {
                this.VFLG$url = (short) oldFlags;
                return value;
            }
            this.VFLG$url = (short) (this.VFLG$url & ~7 | 0x19);
            url = value;
        }
        return url;
    }

    private void invalidate$url(int phase) {
        int state;
        if ((((state = VFLG$url & 7) & phase) == state ? 1 : 0) != 0) {
            // Skipped when phase has bit 8 and idGift's flags show state 4 under mask 5. The same
            // test on the upstream variable guards im and giftImage below.
            if ((phase & 8) == 8 && (VFLG$idGift & 5) == 4) {
                return;
            }
            VFLG$url = (short) (VFLG$url & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$url, nextPhase);
            // Only im depends on url, so the cascade continues to im alone, and im in turn reaches
            // giftImage.
            invalidate$im(nextPhase);
        }
    }

    private Image getIm() {
        if ((this.VFLG$im & 0x18) == 0) {
            this.VFLG$im |= 0x400;
        } else if ((this.VFLG$im & 0x104) == 260) {
            short oldFlags = this.VFLG$im;
            this.VFLG$im &= ~0x18;
            Image image;
            try {
                String oldUrl = this.url;
                // oldUrl is read before getUrl, because getUrl may recompute and replace the
                // field.
                String newUrl = getUrl();
                // Compares references, not text. A reload is skipped only when getUrl returned the
                // very same cached String and im had been set before (bit 0x10 in oldFlags). A
                // freshly formatted url is a new object, so it always reloads through ImageLoader.
                image = oldUrl == newUrl && (oldFlags & 0x10) != 0 ? im : ImageLoader.loadImage(newUrl);
            } catch (RuntimeException e) {
                // Any RuntimeException from formatting or loading is handed to
                // ErrorHandler.bindException, and the value becomes null instead of the exception
                // propagating.
                ErrorHandler.bindException(e);
                image = null;
            }
            this.VFLG$im |= 0x200;
            if ((this.VFLG$im & 5) == 4) {
                this.VFLG$im = (short) oldFlags;
                return image;
            }
            this.VFLG$im = (short) (this.VFLG$im & ~7 | 0x19);
            im = image;
        }
        return im;
    }

    private void invalidate$im(int phase) {
        int state;
        if ((((state = VFLG$im & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && (VFLG$url & 5) == 4) {
                return;
            }
            VFLG$im = (short) (VFLG$im & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$im, nextPhase);
            invalidate$giftImage(nextPhase);
        }
    }

    public final Image getGiftImage() {
        if ((this.VFLG$giftImage & 0x18) == 0) {
            this.VFLG$giftImage |= 0x400;
        } else if ((this.VFLG$giftImage & 0x104) == 260) {
            short oldFlags = this.VFLG$giftImage;
            this.VFLG$giftImage &= ~0x18;
            Image image;
            // A null id short-circuits to a null image without touching im, so no load is
            // attempted for a cleared gift.
            if (!Checks.isNull(idGift)) {
                image = getIm();
            } else {
                image = null;
            }
            this.VFLG$giftImage |= 0x200;
            if ((this.VFLG$giftImage & 5) == 4) {
                this.VFLG$giftImage = (short) oldFlags;
                return image;
            }
            this.VFLG$giftImage = (short) (this.VFLG$giftImage & ~7 | 0x19);
            giftImage = image;
        }
        return giftImage;
    }

    private void invalidate$giftImage(int phase) {
        int state;
        if ((((state = VFLG$giftImage & 7) & phase) == state ? 1 : 0) != 0) {
            // giftImage has two upstream variables, idGift and im, so it is skipped when either of
            // them shows state 4 under mask 5.
            if ((phase & 8) == 8 && ((VFLG$idGift & 5) == 4 || (VFLG$im & 5) == 4)) {
                return;
            }
            VFLG$giftImage = (short) (VFLG$giftImage & ~7 | phase >> 4);
            notifyDependents$(VOFF$giftImage, phase & ~0x22);
        }
    }

    @Override
    public void applyDefaults$(int varNum) {
        // Defaults are applied only when varTestBits$ accepts the variable with masks 56 and 8.
        // Only idGift is handled here; every other number goes to Group.
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - VCNT$) {
                case -5:
                    {
                        // Clears the 0x18 bits and sets 0x10, which marks idGift as set. The
                        // default value is the empty string the field already holds, so the field
                        // itself is left untouched.
                        VFLG$idGift = (short) (VFLG$idGift & ~0x18 | 0x10);
                        String currentIdGift = this.idGift;
                        String defaultIdGift = this.idGift;
                        // Applying the default runs the same reset as a real replacement: any
                        // animation is stopped and opacity returns to 1.
                        onIdGiftReplaced();
                        return;
                    }
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
        // Case numbers are offsets from FCNT$ and match the Function0 objects built in updateGift.
        // Case 0 is the fade-out action, and cases 1 to 3 supply the three opacity key values.
        switch (number - FCNT$) {
            case 0:
                {
                    // end of the fade-out: hide the node and clear the gift
                    set$opacity(0.0F);
                    // Goes through setIdGift, so the url, im and giftImage chain and the image
                    // view are invalidated. onIdGiftReplaced then sets opacity back to 1 right
                    // after it was set to 0.
                    setIdGift("");
                    return null;
                }
            case 1:
                // 0.0 is the opacity at 0 ms, 0.099 at 500 ms and 1.0 at 1000 ms.
                return 0.0F;
            case 2:
                return 0.099F;
            case 3:
                return 1.0F;
            default:
                return super.invoke$(number, arg1, arg2, args);
        }
    }

    @Override
    public Object get$(int varNum) {
        switch (varNum - VCNT$) {
            case -6:
                // size is returned boxed straight from its field; it has no lazy getter.
                return size;
            case -5:
                return idGift;
            case -4:
                return ani;
            case -3:
                // The derived variables are read through their lazy getters, so get$ may trigger
                // formatting or an image load.
                return getUrl();
            case -2:
                return getIm();
            case -1:
                return getGiftImage();
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public void set$(int varNum, Object varValue) {
        switch (varNum - VCNT$) {
            case -6:
                {
                    setSize(Util.objectToFloat(varValue));
                    return;
                }
            case -5:
                {
                    setIdGift((String) varValue);
                    return;
                }
            case -4:
                {
                    setAni((Timeline) varValue);
                    return;
                }
            case -3:
                // These three cases write the field directly, with no flag update, no equality
                // check and no notification.
                url = (String) varValue;
                return;
            case -2:
                im = (Image) varValue;
                return;
            case -1:
                giftImage = (Image) varValue;
                return;
            default:
                super.set$(varNum, varValue);
                return;
        }
    }

    @Override
    public void invalidate$(int varNum, int begin, int end, int inserted, int phase) {
        // No case for ani (-4), so its invalidation falls through to Group.
        switch (varNum - VCNT$) {
            case -6:
                invalidate$size(phase);
                return;
            case -5:
                invalidate$idGift(phase);
                return;
            case -3:
                invalidate$url(phase);
                return;
            case -2:
                invalidate$im(phase);
                return;
            case -1:
                invalidate$giftImage(phase);
                return;
            default:
                super.invalidate$(varNum, begin, end, inserted, phase);
                return;
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - VCNT$) {
            case -6:
                // The flags become (flags & ~clearBits) | setBits and the new value is returned.
                // With clearBits -1, every old bit is cleared and the result equals setBits
                // exactly, e.g. 8.
                return VFLG$size = (short) (VFLG$size & ~clearBits | setBits);
            case -5:
                return VFLG$idGift = (short) (VFLG$idGift & ~clearBits | setBits);
            case -4:
                return VFLG$ani = (short) (VFLG$ani & ~clearBits | setBits);
            case -3:
                return VFLG$url = (short) (VFLG$url & ~clearBits | setBits);
            case -2:
                return VFLG$im = (short) (VFLG$im & ~clearBits | setBits);
            case -1:
                return VFLG$giftImage = (short) (VFLG$giftImage & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    public GiftNode() {
        super(true);
        initVarOffsets();
        if (GiftNode.FCNT$ == -1) {
            // Function numbers are fixed once per class, from Group's count; later instances reuse
            // them.
            GiftNode.FCNT$ = Group.FCNT$();
        }
        int fcnt = GiftNode.FCNT$;
    }

    @Override
    public void userInit$() {
        super.userInit$();
        // Content sequence sized for the single image view added below.
        ObjectArraySequence content = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
        // If giftImage's flags read exactly 8 under mask 0x18, its default is applied before the
        // child view binds to it.
        if ((VFLG$giftImage & 0x18) == 8) {
            applyDefaults$(VOFF$giftImage);
        }
        // Image view whose image is bound to the gift image of the owning node
        @ScriptPrivate
        final class GiftImageView extends ImageView implements FXObject {
            /**
             * Dependency numbering for the view. DCNT$ extends ImageView's count by one, and
             * DEP$giftImage is the number used for the owner's giftImage.
             */
            private static int DCNT$ = -1;
            private static int DEP$giftImage;
            private GiftNode owner;

            static {
                // Runs once when the nested class loads and fills the outer field that the init
                // loop in userInit$ reads.
                GiftNode.imageViewInitMap = FXBase.makeInitMap$(VCNT$(),
                        new int[]{VOFF$fitWidth, VOFF$fitHeight, VOFF$translateX, VOFF$translateY});
            }

            public final Image get$image() {
                if ((VFLG$image & 0x18) == 0) {
                    VFLG$image |= 0x400;
                } else if ((VFLG$image & 0x104) == 260) {
                    short oldFlags = VFLG$image;
                    VFLG$image &= ~0x18;
                    Image image;
                    try {
                        // Pulls from the owner's lazy getter, so reading the view's image may
                        // format the url and load the picture.
                        image = owner.getGiftImage();
                    } catch (RuntimeException e) {
                        ErrorHandler.bindException(e);
                        image = null;
                    }
                    VFLG$image |= 0x200;
                    if ((VFLG$image & 5) == 4) {
                        VFLG$image = (short) oldFlags;
                        return image;
                    }
                    Image oldImage = $image;
                    VFLG$image = (short) (VFLG$image & ~7 | 0x19);
                    // onReplace$image runs only when the reference changes or the image was never
                    // set, so an unchanged picture does not fire it again.
                    if (oldImage != image || (oldFlags & 0x10) == 0) {
                        $image = image;
                        onReplace$image(oldImage, image);
                    }
                }
                return $image;
            }

            @Override
            public final Image set$image(Image image) {
                // restrictSet$ is called on every external set here, unlike the owner's setters,
                // which call it only when bit 0x200 is set.
                restrictSet$(VFLG$image);
                VFLG$image |= 0x200;
                Image oldImage = $image;
                short oldFlags = VFLG$image;
                VFLG$image |= 0x18;
                if (oldImage != image || (oldFlags & 0x10) == 0) {
                    invalidate$image(97);
                    $image = image;
                    invalidate$image(94);
                    onReplace$image(oldImage, image);
                }
                VFLG$image = (short) (VFLG$image & ~7 | 1);
                return $image;
            }

            @Override
            public final void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    if (ImageView.VOFF$image == varNum) {
                        // Runs both invalidation phases in their notified forms (65 then 92). If
                        // bit 0x40 or 0x400 is set, the image is read at once instead of on first
                        // use.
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
                // Registers this view with the owner under DEP$giftImage. Any invalidation of
                // giftImage then arrives at update$ with that number.
                FXBase.addDependent$(owner, GiftNode.VOFF$giftImage, this, DEP$giftImage);
            }

            @Override
            public final boolean update$(FXObject source, int depNum, int begin, int end, int inserted, int phase) {
                // depNum - DCNT$ == -1 is exactly DEP$giftImage, because DEP$giftImage = DCNT$ -
                // 1. Other numbers go to ImageView.
                switch (depNum - DCNT$) {
                    case -1:
                        // Only invalidations coming from its own owner are taken. One from another
                        // source returns false.
                        if (source == owner) {
                            invalidate$image(phase);
                            return true;
                        }
                        return false;
                    default:
                        return super.update$(source, depNum, begin, end, inserted, phase);
                }
            }

            public GiftImageView(GiftNode node) {
                super(true);
                owner = node;
                if (DCNT$ == -1) {
                    // Example: if ImageView reports 7 dependencies, DCNT$ becomes 8 and
                    // DEP$giftImage becomes 7.
                    DEP$giftImage = (DCNT$ = ImageView.DCNT$() + 1) - 1;
                }
                int dcnt = DCNT$;
                // Keeps only bit 0x40 of the current image flags and sets 0x301, which puts the
                // low state at 1 before initialization.
                VFLG$image = (short) (VFLG$image & 0x40 | 0x301);
            }
        }
        GiftImageView imageView = new GiftImageView(this);
        imageView.initVars$();
        // With clearBits -1, each listed variable's flags become exactly 8 before the loop below
        // ORs 8 into every variable.
        imageView.varChangeBits$(ImageView.VOFF$fitWidth, -1, 8);
        imageView.varChangeBits$(ImageView.VOFF$fitHeight, -1, 8);
        imageView.varChangeBits$(Node.VOFF$translateX, -1, 8);
        imageView.varChangeBits$(Node.VOFF$translateY, -1, 8);
        int imageViewCount = imageView.count$();
        short[] imageViewMap = GiftNode.imageViewInitMap;
        // Walks every variable of the view. Map positions 1 to 4 get explicit values, in the same
        // order as the offsets passed to makeInitMap$, and all others get defaults.
        for (int i = 0; i < imageViewCount; i++) {
            imageView.varChangeBits$(i, 0, 8);
            switch (imageViewMap[i]) {
                case 1:
                    {
                        // size is read once here, not bound, so a later setSize leaves the view's
                        // fit size and position unchanged.
                        imageView.set$fitWidth(size);
                        break;
                    }
                case 2:
                    {
                        imageView.set$fitHeight(size);
                        break;
                    }
                case 3:
                    {
                        // Centers the picture on the group's origin. Example: size 64 gives
                        // fitWidth 64 and translateX -32.
                        imageView.set$translateX(-size / 2.0F);
                        break;
                    }
                case 4:
                    {
                        imageView.set$translateY(-size / 2.0F);
                        break;
                    }
                default:
                    imageView.applyDefaults$(i);
                    break;
            }
        }
        // complete$ is called after all variables are set and before the view is added to content.
        imageView.complete$();
        content.add(imageView);
        Sequences.set(this, Group.VOFF$content, (Sequence) content);
        // Builds a shadow whose color is constructed and completed first, because the shadow's
        // init loop assigns that color object.
        DropShadow shadow = new DropShadow(true);
        shadow.initVars$();
        Color color = new Color(true);
        color.initVars$();
        color.varChangeBits$(Color.VOFF$red, -1, 8);
        color.varChangeBits$(Color.VOFF$green, -1, 8);
        color.varChangeBits$(Color.VOFF$blue, -1, 8);
        color.varChangeBits$(Color.VOFF$opacity, -1, 8);
        int colorCount = color.count$();
        // The map is built on first use and cached in the static field for all later nodes.
        short[] colorMap = colorInitMap == null
                ? (colorInitMap = FXBase.makeInitMap$(Color.VCNT$(),
                new int[]{Color.VOFF$red, Color.VOFF$green, Color.VOFF$blue, Color.VOFF$opacity})) : colorInitMap;
        for (int i = 0; i < colorCount; i++) {
            color.varChangeBits$(i, 0, 8);
            switch (colorMap[i]) {
                case 1:
                    {
                        color.set$red(0.0F);
                        break;
                    }
                case 2:
                    {
                        color.set$green(0.0F);
                        break;
                    }
                case 3:
                    {
                        color.set$blue(0.0F);
                        break;
                    }
                case 4:
                    {
                        // Black at 0.6 opacity.
                        color.set$opacity(0.6F);
                        break;
                    }
                default:
                    color.applyDefaults$(i);
                    break;
            }
        }
        color.complete$();
        shadow.varChangeBits$(DropShadow.VOFF$offsetX, -1, 8);
        shadow.varChangeBits$(DropShadow.VOFF$offsetY, -1, 8);
        shadow.varChangeBits$(DropShadow.VOFF$color, -1, 8);
        shadow.varChangeBits$(DropShadow.VOFF$radius, -1, 8);
        shadow.varChangeBits$(DropShadow.VOFF$spread, -1, 8);
        int shadowCount = shadow.count$();
        short[] shadowMap = shadowInitMap == null
                ? (shadowInitMap = FXBase.makeInitMap$(DropShadow.VCNT$(),
                new int[]{DropShadow.VOFF$offsetX, DropShadow.VOFF$offsetY, DropShadow.VOFF$color,
                DropShadow.VOFF$radius, DropShadow.VOFF$spread})) : shadowInitMap;
        for (int i = 0; i < shadowCount; i++) {
            shadow.varChangeBits$(i, 0, 8);
            switch (shadowMap[i]) {
                case 1:
                    {
                        shadow.set$offsetX(2.0F);
                        break;
                    }
                case 2:
                    {
                        shadow.set$offsetY(2.0F);
                        break;
                    }
                case 3:
                    {
                        shadow.set$color(color);
                        break;
                    }
                case 4:
                    {
                        shadow.set$radius(3.0F);
                        break;
                    }
                case 5:
                    {
                        shadow.set$spread(0.1F);
                        break;
                    }
                default:
                    shadow.applyDefaults$(i);
                    break;
            }
        }
        shadow.complete$();
        // The shadow applies to the whole group; caching is turned on for the group after the
        // effect is set.
        set$effect(shadow);
        set$cache(true);
    }

    @Public
    public final void updateGift(String newIdGift) {
        // Asking for the current id again returns at once, so a running animation is left playing.
        if (Checks.equals(idGift, newIdGift)) {
            return;
        }
        // Any earlier animation is stopped and dropped before a new one is chosen, so two never
        // run at the same time.
        if (ani != null) {
            if (ani != null) {
                ani.stop();
            }
            setAni((Timeline) null);
        }
        // The null path never calls setIdGift, so the old picture stays visible while it fades.
        // The id is cleared only by the fade's action at the end.
        if (Checks.isNull(newIdGift)) {
            // no gift: fade out, then clear
            FadeTransition transition = new FadeTransition(true);
            transition.initVars$();
            transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
            transition.varChangeBits$(Transition.VOFF$node, -1, 8);
            transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
            transition.varChangeBits$(Transition.VOFF$action, -1, 8);
            int transitionCount = transition.count$();
            short[] fadeMap = fadeInitMap == null
                    ? (fadeInitMap = FXBase.makeInitMap$(FadeTransition.VCNT$(),
                    new int[]{FadeTransition.VOFF$duration, FadeTransition.VOFF$node, FadeTransition.VOFF$toValue,
                    FadeTransition.VOFF$action})) : fadeInitMap;
            for (int i = 0; i < transitionCount; i++) {
                transition.varChangeBits$(i, 0, 8);
                switch (fadeMap[i]) {
                    case 1:
                        {
                            // The fade takes 2000 ms and goes from the node's current opacity to
                            // 0.
                            transition.set$duration(Duration.valueOf(2000.0));
                            break;
                        }
                    case 2:
                        {
                            transition.set$node(this);
                            break;
                        }
                    case 3:
                        {
                            transition.set$toValue(0.0F);
                            break;
                        }
                    case 4:
                        {
                            // Function number FCNT$ maps to case 0 in invoke$, which clears the id
                            // once the fade ends.
                            transition.set$action(new Function0(this, FCNT$));
                            break;
                        }
                    default:
                        transition.applyDefaults$(i);
                        break;
                }
            }
            transition.complete$();
            setAni(transition);
        } else {
            // setIdGift triggers onIdGiftReplaced, which finds ani already null and sets opacity
            // to 1 before the timeline starts.
            setIdGift(newIdGift != null ? newIdGift : "");
            // blink: opacity 0 -> 0.099 -> 1, repeated
            Timeline timeline = new Timeline(true);
            timeline.initVars$();
            // Three key frames, each holding one key value that targets this node's opacity.
            ObjectArraySequence keyFrames = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
            KeyFrame frame = new KeyFrame(true);
            frame.initVars$();
            ObjectArraySequence values = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
            KeyValue value = new KeyValue(true);
            value.initVars$();
            value.varChangeBits$(KeyValue.VOFF$value, -1, 8);
            value.varChangeBits$(KeyValue.VOFF$target, -1, 8);
            value.varChangeBits$(KeyValue.VOFF$interpolate, -1, 8);
            int valueCount = value.count$();
            // The key-value map is shared by the three key values built below.
            short[] valueMap = getKeyValueInitMap();
            for (int i = 0; i < valueCount; i++) {
                value.varChangeBits$(i, 0, 8);
                switch (valueMap[i]) {
                    case 1:
                        {
                            // The value is produced lazily by invoke$ case 1, which returns 0.0.
                            value.set$value(new Function0(this, FCNT$ + 1));
                            break;
                        }
                    case 2:
                        {
                            // Pointer to this node's opacity variable, so the timeline writes
                            // opacity directly.
                            value.set$target(Pointer.make(KeyValueTarget.Type.FLOAT, this, Node.VOFF$opacity));
                            break;
                        }
                    case 3:
                        {
                            // Discrete interpolation jumps between values at frame times instead
                            // of blending them.
                            value.set$interpolate(Interpolator.get$DISCRETE());
                            break;
                        }
                    default:
                        value.applyDefaults$(i);
                        break;
                }
            }
            value.complete$();
            values.add(value);
            frame.varChangeBits$(KeyFrame.VOFF$time, -1, 8);
            // clearBits -1 leaves the values flags at exactly 136.
            frame.varChangeBits$(KeyFrame.VOFF$values, -1, 136);
            int frameCount = frame.count$();
            short[] frameMap = getKeyFrameInitMap();
            for (int i = 0; i < frameCount; i++) {
                frame.varChangeBits$(i, 0, 8);
                switch (frameMap[i]) {
                    case 1:
                        {
                            // First frame at 0 ms.
                            frame.set$time(Duration.valueOf(0.0));
                            break;
                        }
                    case 2:
                        {
                            Sequences.set(frame, KeyFrame.VOFF$values, (Sequence) values);
                            break;
                        }
                    default:
                        frame.applyDefaults$(i);
                        break;
                }
            }
            frame.complete$();
            keyFrames.add(frame);
            KeyFrame frame1 = new KeyFrame(true);
            frame1.initVars$();
            ObjectArraySequence values1 = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
            KeyValue value1 = new KeyValue(true);
            value1.initVars$();
            value1.varChangeBits$(KeyValue.VOFF$value, -1, 8);
            value1.varChangeBits$(KeyValue.VOFF$target, -1, 8);
            value1.varChangeBits$(KeyValue.VOFF$interpolate, -1, 8);
            int valueCount1 = value1.count$();
            short[] valueMap1 = getKeyValueInitMap();
            for (int i = 0; i < valueCount1; i++) {
                value1.varChangeBits$(i, 0, 8);
                switch (valueMap1[i]) {
                    case 1:
                        {
                            // Case 2 of invoke$ returns 0.099; this frame sits at 500 ms.
                            value1.set$value(new Function0(this, FCNT$ + 2));
                            break;
                        }
                    case 2:
                        {
                            value1.set$target(Pointer.make(KeyValueTarget.Type.FLOAT, this, Node.VOFF$opacity));
                            break;
                        }
                    case 3:
                        {
                            value1.set$interpolate(Interpolator.get$DISCRETE());
                            break;
                        }
                    default:
                        value1.applyDefaults$(i);
                        break;
                }
            }
            value1.complete$();
            values1.add(value1);
            frame1.varChangeBits$(KeyFrame.VOFF$time, -1, 8);
            frame1.varChangeBits$(KeyFrame.VOFF$values, -1, 136);
            int frameCount1 = frame1.count$();
            short[] frameMap1 = getKeyFrameInitMap();
            for (int i = 0; i < frameCount1; i++) {
                frame1.varChangeBits$(i, 0, 8);
                switch (frameMap1[i]) {
                    case 1:
                        {
                            frame1.set$time(Duration.valueOf(500.0));
                            break;
                        }
                    case 2:
                        {
                            Sequences.set(frame1, KeyFrame.VOFF$values, (Sequence) values1);
                            break;
                        }
                    default:
                        frame1.applyDefaults$(i);
                        break;
                }
            }
            frame1.complete$();
            keyFrames.add(frame1);
            KeyFrame frame2 = new KeyFrame(true);
            frame2.initVars$();
            ObjectArraySequence values2 = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
            KeyValue value2 = new KeyValue(true);
            value2.initVars$();
            value2.varChangeBits$(KeyValue.VOFF$value, -1, 8);
            value2.varChangeBits$(KeyValue.VOFF$target, -1, 8);
            value2.varChangeBits$(KeyValue.VOFF$interpolate, -1, 8);
            int valueCount2 = value2.count$();
            short[] valueMap2 = getKeyValueInitMap();
            for (int i = 0; i < valueCount2; i++) {
                value2.varChangeBits$(i, 0, 8);
                switch (valueMap2[i]) {
                    case 1:
                        {
                            // Case 3 of invoke$ returns 1.0, at 1000 ms.
                            value2.set$value(new Function0(this, FCNT$ + 3));
                            break;
                        }
                    case 2:
                        {
                            value2.set$target(Pointer.make(KeyValueTarget.Type.FLOAT, this, Node.VOFF$opacity));
                            break;
                        }
                    case 3:
                        {
                            value2.set$interpolate(Interpolator.get$DISCRETE());
                            break;
                        }
                    default:
                        value2.applyDefaults$(i);
                        break;
                }
            }
            value2.complete$();
            values2.add(value2);
            frame2.varChangeBits$(KeyFrame.VOFF$time, -1, 8);
            frame2.varChangeBits$(KeyFrame.VOFF$values, -1, 136);
            int frameCount2 = frame2.count$();
            short[] frameMap2 = getKeyFrameInitMap();
            for (int i = 0; i < frameCount2; i++) {
                frame2.varChangeBits$(i, 0, 8);
                switch (frameMap2[i]) {
                    case 1:
                        {
                            frame2.set$time(Duration.valueOf(1000.0));
                            break;
                        }
                    case 2:
                        {
                            Sequences.set(frame2, KeyFrame.VOFF$values, (Sequence) values2);
                            break;
                        }
                    default:
                        frame2.applyDefaults$(i);
                        break;
                }
            }
            frame2.complete$();
            keyFrames.add(frame2);
            // The key frames are set in the loop below, only at the keyFrames offset; every other
            // timeline variable gets its default.
            timeline.varChangeBits$(Timeline.VOFF$keyFrames, -1, 136);
            int timelineCount = timeline.count$();
            int keyFramesOffset = Timeline.VOFF$keyFrames;
            for (int i = 0; i < timelineCount; i++) {
                timeline.varChangeBits$(i, 0, 8);
                if (i == keyFramesOffset) {
                    Sequences.set(timeline, Timeline.VOFF$keyFrames, (Sequence) keyFrames);
                } else {
                    timeline.applyDefaults$(i);
                }
            }
            timeline.complete$();
            setAni(timeline);
            // repeatCount is set to 5 on the new timeline.
            if (ani != null) {
                Float.valueOf(ani.set$repeatCount(5.0F));
            } else {
                Float.valueOf(0.0F);
            }
        }
        // Starts whichever animation was built: the repeated timeline or the fade-out.
        if (ani != null) {
            ani.play();
        }
    }

    /**
     * Lazily built map for KeyValue, in the order value, target, interpolate, matching cases 1 to
     * 3 in updateGift.
     */
    private static short[] getKeyValueInitMap() {
        if (keyValueInitMap == null) {
            return keyValueInitMap = FXBase.makeInitMap$(KeyValue.VCNT$(),
                    new int[]{KeyValue.VOFF$value, KeyValue.VOFF$target, KeyValue.VOFF$interpolate});
        }
        return keyValueInitMap;
    }

    /**
     * Lazily built map for KeyFrame, in the order time, values, matching cases 1 and 2 in
     * updateGift.
     */
    private static short[] getKeyFrameInitMap() {
        if (keyFrameInitMap == null) {
            return keyFrameInitMap = FXBase.makeInitMap$(KeyFrame.VCNT$(), new int[]{KeyFrame.VOFF$time, KeyFrame.VOFF$values});
        }
        return keyFrameInitMap;
    }
}
