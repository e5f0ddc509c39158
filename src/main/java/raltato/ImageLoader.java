/*
 * Loads images from class-loader resources, caches them in a shared resource context when one is
 * installed, and delivers them to player views either at once or later. The static context in
 * $resources is read as a cache first on every load path, and results are written back under the
 * same key. loadImage and loadScaledImage build Image objects in place. loadImageAsync gives an
 * ImageRequest to the context as its callback, so imageDone or imageError can later set the view's
 * image and fill the cache. deferAction schedules an action, falling back to the AWT event queue
 * through DeferredAction.
 */
package raltato;

import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.net.URL;

import javafx.ext.swing.SwingUtils;
import javafx.lang.FX;
import javafx.scene.image.Image;

/**
 * Has no instance variables of its own; all state is the static resource context, whose change
 * flags live in ResourceState.
 */
@Public
public class ImageLoader extends FXBase implements FXObject {
    /**
     * Callback handed to the resource context by loadImageAsync; holds the target view as variable
     * 0 and the cache key url as variable 1, which is why count$ returns 2.
     */
    @Static
    @ScriptPrivate
    public static final class ImageRequest extends FXBase implements IResourceContext.ImageCallback, FXObject {
        public static int VOFF$url = 1;
        private short VFLGS$view = 1;
        private short VFLGS$url = 1;

        @Override
        public final int count$() {
            return 2;
        }
        /**
         * On failure the view is cleared to a null image and nothing is cached, so a later load of
         * the same url goes through the context again.
         */
        @Public
        public final void imageError() {
            if ($view != null) {
                $view.set$image((Image) null);
            }
        }
        /**
         * The AWT image is converted once, and the same Image object is both shown and cached
         * under $url, so later cache hits return this instance.
         */
        @Public
        public final void imageDone(final BufferedImage image) {
            final Image img = SwingUtils.toFXImage(image);
            if ($view != null) {
                $view.set$image(img);
            }
            // The context is read again here rather than captured at request time, so the result
            // goes to whichever context is installed when the callback runs.
            if (ImageLoader.getResources() != null) {
                ImageLoader.getResources().cache($url, img);
            }
        }
        @PublicInitable
        @ScriptPrivate
        @SourceName(value = "view")
        private PlayerView $view;
        /**
         * If bit 0x200 is set, restrictSet$ is consulted before any write. The new value is stored
         * only when the reference differs or flag 0x10 was clear before this call; because the
         * call sets 0x18, a repeated set of the same view afterwards skips notification.
         */
        public final PlayerView setView(PlayerView value) {
            if ((VFLGS$view & 0x200) != 0) {
                restrictSet$(VFLGS$view);
            }
            final PlayerView old$ = $view;
            final short flags$ = VFLGS$view;
            VFLGS$view |= 0x18;
            if (old$ != value || ((flags$ & 0x10) == 0)) {
                // Dependents are notified around the write: with state 1, phase 97 passes the mask
                // test, moves the state to 97>>4 = 6 and sends 65. Phase 94 then gives state 5 and
                // sends 92, and the line after the block resets the state to 1.
                notifyViewChange(97);
                $view = value;
                notifyViewChange(94);
            }
            VFLGS$view = (short) ((VFLGS$view & ~7) | 1);
            return this.$view;
        }
        /**
         * Only acts when every bit of the current low-three-bit state is also set in phase, so an
         * out-of-order phase is ignored rather than sent on to dependents.
         */
        private void notifyViewChange(final int phase) {
            // the low three bits hold the variable's current state
            final int state$ = VFLGS$view & 7;
            if ((state$ & phase) == state$) {
                VFLGS$view = (short) ((VFLGS$view & ~7) | (phase >> 4));
                notifyDependents$(0, phase & ~0x22);
            }
        }
        @PublicInitable
        @ScriptPrivate
        @SourceName(value = "url")
        private String $url = "";
        /**
         * Same flag protocol as setView, but compares with Checks.equals, so an equal string with
         * a different reference does not trigger notification.
         */
        public final String setUrl(String value) {
            if ((VFLGS$url & 0x200) != 0) {
                restrictSet$(VFLGS$url);
            }
            final String old$ = $url;
            final short flags$ = VFLGS$url;
            VFLGS$url |= 0x18;
            if (!Checks.equals(old$, value) || ((flags$ & 0x10) == 0)) {
                notifyUrlChange(97);
                $url = value;
                notifyUrlChange(94);
            }
            VFLGS$url = (short) ((VFLGS$url & ~7) | 1);
            return this.$url;
        }
        private void notifyUrlChange(final int phase) {
            final int state$ = VFLGS$url & 7;
            if ((state$ & phase) == state$) {
                VFLGS$url = (short) ((VFLGS$url & ~7) | (phase >> 4));
                // Uses VOFF$url so dependents are told about variable index 1, matching get$ and
                // set$.
                notifyDependents$(VOFF$url, phase & ~0x22);
            }
        }
        /**
         * get$, set$ and invalidate$ dispatch by variable index: 0 is view and 1 is url. Any other
         * index goes to the superclass.
         */
        @Override
        public final Object get$(final int varNum) {
            switch (varNum) {
            case 0:
                return $view;
            case 1:
                return $url;
            default:
                return super.get$(varNum);
            }
        }
        @Override
        public final void set$(final int varNum, final Object value) {
            switch (varNum) {
            case 0:
                setView((PlayerView) value);
                return;
            case 1:
                setUrl((String) value);
                return;
            default:
                super.set$(varNum, value);
                return;
            }
        }
        @Override
        public final void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int phase$) {
            switch (varNum) {
            case 0:
                notifyViewChange(phase$);
                return;
            case 1:
                notifyUrlChange(phase$);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase$);
                return;
            }
        }
        /**
         * Clears the bits in phaseTransition and then ORs in phase$. The init loops call it with
         * -1 and 8, which wipes the word and leaves 8, or with 0 and 8, which only adds 8.
         */
        @Override
        public final int varChangeBits$(final int varNum, final int phaseTransition, final int phase$) {
            switch (varNum) {
            case 0:
                return VFLGS$view = (short) ((VFLGS$view & ~phaseTransition) | phase$);
            case 1:
                return VFLGS$url = (short) ((VFLGS$url & ~phaseTransition) | phase$);
            default:
                return super.varChangeBits$(varNum, phaseTransition, phase$);
            }
        }
        /**
         * The boolean constructor skips initialize$, so callers such as loadImageAsync must run
         * initVars$, set each variable, and call complete$ themselves.
         */
        public ImageRequest(final boolean sequence$) {
            super(sequence$);
        }
        public ImageRequest() {
            this(false);
            initialize$(true);
        }
    }

    /**
     * Initialization map for ImageRequest, built on the first loadImageAsync miss and reused after
     * that.
     */
    private static short[] MAP$raltato$ImageLoader$ImageRequest;
    /**
     * Exposes the static resources variable as variable 0 of an object, routing reads, writes and
     * invalidations to ImageLoader's static methods; its VFLGS$resources is the only flag word for
     * that variable.
     */
    @Static
    @Public
    public static final class ResourceState extends FXBase implements FXObject {
        public static short VFLGS$resources = 1;

        @Override
        public final int count$() {
            return 1;
        }
        @Override
        public final Object get$(final int varNum) {
            switch (varNum) {
            case 0:
                return ImageLoader.getResources();
            default:
                return super.get$(varNum);
            }
        }
        @Override
        public final void set$(final int varNum, final Object value) {
            switch (varNum) {
            case 0:
                ImageLoader.setResources((IResourceContext) value);
                return;
            default:
                super.set$(varNum, value);
                return;
            }
        }
        @Override
        public final void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int phase$) {
            switch (varNum) {
            case 0:
                ImageLoader.invalidateResources(phase$);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase$);
                return;
            }
        }
        @Override
        public final int varChangeBits$(final int varNum, final int phaseTransition, final int phase$) {
            switch (varNum) {
            case 0:
                return VFLGS$resources = (short) ((VFLGS$resources & ~phaseTransition) | phase$);
            default:
                return super.varChangeBits$(varNum, phaseTransition, phase$);
            }
        }
        public ResourceState() {
            super(false);
        }
    }

    /**
     * Initialization map for Image variables, built on the first loadScaledImage miss and reused
     * after that.
     */
    private static short[] MAP$javafx$scene$image$Image;
    @Static
    @Public
    @SourceName(value = "res")
    private static IResourceContext $resources;
    public static ResourceState state;

    static {
        // Created during class initialization because setResources and invalidateResources call
        // methods on state, which would fail if state were still null.
        state = new ResourceState();
        state.initialize$(false);
        state.applyDefaults$();
    }

    /**
     * Runs the private constructor first so that the base is built with false before
     * initialize$(true).
     */
    public ImageLoader() {
        this((byte) 0);
        initialize$(true);
    }

    private ImageLoader(final byte unused) {
        super(false);
    }

    public static IResourceContext getResources() {
        return $resources;
    }
    /**
     * Follows the same restriction, compare and notify sequence as the instance setters, using
     * ResourceState's flag word and state for notifications.
     */
    public static IResourceContext setResources(final IResourceContext value) {
        if ((ResourceState.VFLGS$resources & 0x200) != 0) {
            state.restrictSet$(ResourceState.VFLGS$resources);
        }
        final IResourceContext old$ = $resources;
        final short flags$ = ResourceState.VFLGS$resources;
        ResourceState.VFLGS$resources |= 0x18;
        if (old$ != value || ((flags$ & 0x10) == 0)) {
            invalidateResources(97);
            $resources = value;
            invalidateResources(94);
        }
        ResourceState.VFLGS$resources = (short) ((ResourceState.VFLGS$resources & ~7) | 1);
        return $resources;
    }
    /**
     * Public so that ResourceState.invalidate$ can forward phases for variable 0 here.
     */
    public static void invalidateResources(final int phase) {
        final int state$ = ResourceState.VFLGS$resources & 7;
        if ((state$ & phase) == state$) {
            ResourceState.VFLGS$resources = (short) ((ResourceState.VFLGS$resources & ~7) | (phase >> 4));
            state.notifyDependents$(0, phase & ~0x22);
        }
    }
    /**
     * Returns a cached image when the context has one for url. Otherwise it builds one, and when a
     * context is installed, caches it under the raw url whatever the resource lookup found.
     */
    @Public
    @Static
    public static Image loadImage(final String url) {
        Image img;
        if ((img = (Image) ($resources != null ? $resources.cache(url) : null)) == null) {
            img = new Image(true);
            img.initVars$();
            final ClassLoader cl = ImageLoader.class.getClassLoader();
            // A leading slash makes the path absolute within the class loader, so "/icons/a.png"
            // becomes "icons/a.png". Any other value is placed under the image folder, so "a.png"
            // becomes "client/res/img/a.png", and a null url formats as "client/res/img/null".
            final String arg$ = (((url != null) && url.startsWith("/")) ? url != null ? url.substring(1) : "" : String.format("client/res/img/%s", url));
            // A missing class loader or resource leaves resource null, and the Image url is then
            // set to the empty string.
            final URL resource = (cl != null ? cl.getResource(arg$) : null);
            // The url variable is marked before the loop so that it is set from the resource while
            // every other variable index receives applyDefaults$.
            img.varChangeBits$(Image.VOFF$url, -1, 8);
            final int count$ = img.count$();
            final int initialize$ = Image.VOFF$url;
            for (int i = 0;
                 i < count$; i++) {
                img.varChangeBits$(i, 0, 8);
                if (i == initialize$) {
                    img.set$url((resource != null ? resource.toString() : ""));
                } else {
                    img.applyDefaults$(i);
                }
            }
            // complete$ runs only after every variable index has been visited once, so the image
            // sees its url and defaults together.
            img.complete$();
            if ($resources != null) {
                $resources.cache(url, img);
            }
        }
        return img;
    }
    /**
     * Scaled images are cached separately from loadImage results, keyed by size as well as url.
     */
    @Public
    @Static
    public static Image loadScaledImage(final String url, final float width, final float height) {
        // Floats format with Float.toString, so url "a.png" at 32 by 16 gives the key
        // "a.png:32.0:16.0", and a different size misses the cache.
        final String key = String.format("%s:%s:%s", url, width, height);
        Image img;
        if ((img = (Image) ($resources != null ? $resources.cache(key) : null)) == null) {
            img = new Image(true);
            img.initVars$();
            final ClassLoader cl = ImageLoader.class.getClassLoader();
            final String arg$ = (((url != null) && url.startsWith("/")) ? url != null ? url.substring(1) : "" : String.format("client/res/img/%s", url));
            final URL resource = (cl != null ? cl.getResource(arg$) : null);
            img.varChangeBits$(Image.VOFF$url, -1, 8);
            img.varChangeBits$(Image.VOFF$width, -1, 8);
            img.varChangeBits$(Image.VOFF$height, -1, 8);
            final int count$ = img.count$();
            // maps each variable offset to the initializer case that sets it
            final short[] arr$ = ((MAP$javafx$scene$image$Image == null) ? (MAP$javafx$scene$image$Image = FXBase.makeInitMap$(Image.VCNT$(), new int[] {Image.VOFF$url, Image.VOFF$width, Image.VOFF$height})) : MAP$javafx$scene$image$Image);
            for (int i = 0;
                 i < count$; i++) {
                img.varChangeBits$(i, 0, 8);
                // Case numbers follow the order of the int array passed to makeInitMap$: 1 is url,
                // 2 is width and 3 is height. Zero means the variable keeps its default.
                switch (arr$[i]) {
                case 1:
                    img.set$url((resource != null ? resource.toString() : ""));
                    break;
                case 2:
                    img.set$width(width);
                    break;
                case 3:
                    img.set$height(height);
                    break;
                default:
                    img.applyDefaults$(i);
                    break;
                }
            }
            img.complete$();
            if ($resources != null) {
                $resources.cache(key, img);
            }
        }
        return img;
    }
    @Public
    @Static
    public static void deferAction(final Function0<Void> action) {
        try {
            FX.deferAction(action);
        } catch (final Exception e) {
            try {
                final DeferredAction daction = new DeferredAction(true);
                daction.initVars$();
                daction.varChangeBits$(0, -1, 8);
                final int count$ = daction.count$();
                for (int i = 0;
                     i < count$; i++) {
                    daction.varChangeBits$(i, 0, 8);
                    if (i == 0) {
                        daction.setAction(action);
                    } else {
                        daction.applyDefaults$(i);
                    }
                }
                daction.complete$();
                EventQueue.invokeLater(daction);
            } catch (final Exception e2) {
                FX.println("*** Util.deferAction failed!");
            }
        }
    }
    /**
     * A cache hit sets the view's image right away on the calling thread. On a miss, the view is
     * updated only when the context later calls back the request.
     */
    @Public
    @Static
    public static void loadImageAsync(final String url, final PlayerView view) {
        Image img;
        if ((img = (Image) ($resources != null ? $resources.cache(url) : null)) == null) {
            final ImageRequest request = new ImageRequest(true);
            request.initVars$();
            request.varChangeBits$(0, -1, 8);
            request.varChangeBits$(ImageRequest.VOFF$url, -1, 8);
            final int count$ = request.count$();
            // Index 0 maps to case 1 (view) and VOFF$url maps to case 2 (url); any other index
            // keeps its default.
            final short[] arr$ = ((MAP$raltato$ImageLoader$ImageRequest == null) ? (MAP$raltato$ImageLoader$ImageRequest = FXBase.makeInitMap$(2, new int[] {0, ImageRequest.VOFF$url})) : MAP$raltato$ImageLoader$ImageRequest);
            for (int i = 0;
                 i < count$; i++) {
                request.varChangeBits$(i, 0, 8);
                switch (arr$[i]) {
                case 1:
                    request.setView(view);
                    break;
                case 2:
                    // A null url is stored as the empty string, so imageDone then caches under ""
                    // while the cache lookup above used null.
                    request.setUrl((url != null) ? url : "");
                    break;
                default:
                    request.applyDefaults$(i);
                    break;
                }
            }
            request.complete$();
            // Without a context, the request is built but never submitted, and the view keeps
            // whatever image it already had.
            if ($resources != null) {
                $resources.loadImageAsync(url, request);
            }
        } else {
            if (view != null) {
                view.set$image(img);
            }
        }
    }

    /**
     * Runnable holder for a no-argument action as variable 0, used by deferAction to post the
     * action to the AWT event queue.
     */
    @Static
    @ScriptPrivate
    public static final class DeferredAction extends FXBase implements FXObject, Runnable {
        private short VFLGS$action = 1;

        @Override
        public final int count$() {
            return 1;
        }
        @PublicInitable
        @ScriptPrivate
        @SourceName(value = "action")
        private Function0<Void> $action;
        /**
         * Same flag protocol as the other setters: notification is skipped when the identical
         * function is set again after a first set.
         */
        public final Function0<Void> setAction(Function0<Void> value) {
            if ((VFLGS$action & 0x200) != 0) {
                restrictSet$(VFLGS$action);
            }
            final Function0<Void> old$ = $action;
            final short flags$ = VFLGS$action;
            VFLGS$action |= 0x18;
            if (old$ != value || ((flags$ & 0x10) == 0)) {
                notifyActionChange(97);
                $action = value;
                notifyActionChange(94);
            }
            VFLGS$action = (short) ((VFLGS$action & ~7) | 1);
            return this.$action;
        }
        private void notifyActionChange(final int phase) {
            final int state$ = VFLGS$action & 7;
            if ((state$ & phase) == state$) {
                VFLGS$action = (short) ((VFLGS$action & ~7) | (phase >> 4));
                notifyDependents$(0, phase & ~0x22);
            }
        }
        /**
         * Variable 0 is the only one defined here; every other index is passed to the superclass.
         */
        @Override
        public final Object get$(final int varNum) {
            switch (varNum) {
            case 0:
                return $action;
            default:
                return super.get$(varNum);
            }
        }
        @Override
        public final void set$(final int varNum, final Object value) {
            switch (varNum) {
            case 0:
                setAction((Function0) value);
                return;
            default:
                super.set$(varNum, value);
                return;
            }
        }
        @Override
        public final void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int phase$) {
            switch (varNum) {
            case 0:
                notifyActionChange(phase$);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase$);
                return;
            }
        }
        /**
         * With -1 and 8, as in deferAction, the flag word is wiped to 8 before initialization.
         */
        @Override
        public final int varChangeBits$(final int varNum, final int phaseTransition, final int phase$) {
            switch (varNum) {
            case 0:
                return VFLGS$action = (short) ((VFLGS$action & ~phaseTransition) | phase$);
            default:
                return super.varChangeBits$(varNum, phaseTransition, phase$);
            }
        }
        @Public
        public final void run() {
            final Function0<Void> arg$ = $action;
        }
        /**
         * Used by deferAction with true, which then performs initVars$, setAction and complete$ by
         * hand instead of initialize$.
         */
        public DeferredAction(final boolean sequence$) {
            super(sequence$);
        }
        /**
         * The no-argument form runs full initialization, leaving the action at its default unless
         * it is set afterwards.
         */
        public DeferredAction() {
            this(false);
            initialize$(true);
        }
    }

}
