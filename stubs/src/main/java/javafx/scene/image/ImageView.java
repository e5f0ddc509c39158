// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A node showing an image, at the fit size when given, else at the image's size.
package javafx.scene.image;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import javafx.scene.Node;

/**
 * Reports its width from fitWidth when that is positive or no image is set, and otherwise from the
 * image's stored width; height works the same way, and its text is the image url or empty. Unlike
 * the JavaFX ImageView, it has no preserveRatio or viewport, so a fit size on one axis never
 * scales the other. For example, fitWidth 100 over an image stored as 200 by 50 gives width 100
 * and height 50. JavaFX with preserveRatio set would give height 25.
 */
public class ImageView extends Node implements FXObject {
    public static int VOFF$image;
    public static int VOFF$fitWidth;
    public static int VOFF$fitHeight;
    private static int count$$;

    static {
        count$$ = defineVars$(ImageView.class, "image", "fitWidth", "fitHeight");
        VOFF$image = count$$ - 3;
        VOFF$fitWidth = count$$ - 2;
        VOFF$fitHeight = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$image = 1;
    public Image $image = null;

    public Image get$image() {
        return $image;
    }

    public Image set$image(Image value) {
        if ((VFLG$image & 512) != 0) {
            restrictSet$(VFLG$image);
        }
        Image old = $image;
        short flags = VFLG$image;
        VFLG$image |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$image(97);
            $image = value;
            invalidate$image(94);
            onReplace$image(old, value);
        }
        VFLG$image = (short) (VFLG$image & ~7 | 1);
        return $image;
    }

    public void invalidate$image(int phase) {
        int state = VFLG$image & 7;
        if ((state & phase) == state) {
            VFLG$image = (short) (VFLG$image & ~7 | phase >> 4);
            notifyDependents$(VOFF$image, phase & ~34);
        }
    }

    public void onReplace$image(Image oldValue, Image newValue) {
    }

    public short VFLG$fitWidth = 1;
    public float $fitWidth = 0.0F;

    public float get$fitWidth() {
        return $fitWidth;
    }

    public float set$fitWidth(float value) {
        if ((VFLG$fitWidth & 512) != 0) {
            restrictSet$(VFLG$fitWidth);
        }
        float old = $fitWidth;
        short flags = VFLG$fitWidth;
        VFLG$fitWidth |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$fitWidth(97);
            $fitWidth = value;
            invalidate$fitWidth(94);
            onReplace$fitWidth(old, value);
        }
        VFLG$fitWidth = (short) (VFLG$fitWidth & ~7 | 1);
        return $fitWidth;
    }

    public void invalidate$fitWidth(int phase) {
        int state = VFLG$fitWidth & 7;
        if ((state & phase) == state) {
            VFLG$fitWidth = (short) (VFLG$fitWidth & ~7 | phase >> 4);
            notifyDependents$(VOFF$fitWidth, phase & ~34);
        }
    }

    public void onReplace$fitWidth(float oldValue, float newValue) {
    }

    public short VFLG$fitHeight = 1;
    public float $fitHeight = 0.0F;

    public float get$fitHeight() {
        return $fitHeight;
    }

    public float set$fitHeight(float value) {
        if ((VFLG$fitHeight & 512) != 0) {
            restrictSet$(VFLG$fitHeight);
        }
        float old = $fitHeight;
        short flags = VFLG$fitHeight;
        VFLG$fitHeight |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$fitHeight(97);
            $fitHeight = value;
            invalidate$fitHeight(94);
            onReplace$fitHeight(old, value);
        }
        VFLG$fitHeight = (short) (VFLG$fitHeight & ~7 | 1);
        return $fitHeight;
    }

    public void invalidate$fitHeight(int phase) {
        int state = VFLG$fitHeight & 7;
        if ((state & phase) == state) {
            VFLG$fitHeight = (short) (VFLG$fitHeight & ~7 | phase >> 4);
            notifyDependents$(VOFF$fitHeight, phase & ~34);
        }
    }

    public void onReplace$fitHeight(float oldValue, float newValue) {
    }

    public ImageView() {
        this(false);
    }

    public ImageView(boolean dummy) {
        super(dummy);
    }

    @Override
    public float width$() {
        Image image = get$image();
        return get$fitWidth() > 0 || image == null ? get$fitWidth() : image.get$width();
    }

    @Override
    public float height$() {
        Image image = get$image();
        return get$fitHeight() > 0 || image == null ? get$fitHeight() : image.get$height();
    }

    @Override
    public String text$() {
        Image image = get$image();
        return image != null ? image.get$url() : "";
    }
}
