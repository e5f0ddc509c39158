// Stand-in for the JavaFX 1.x runtime (served by no registry).
// An image, known by its url and size; nothing is loaded.
package javafx.scene.image;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * Keeps an image's url, width and height as plain values. Unlike the JavaFX Image, it fetches
 * nothing from the url. Width and height are therefore never filled in from a loaded picture and
 * stay 0 until code sets them.
 */
public class Image extends FXBase implements FXObject {
    public static int VOFF$url;
    public static int VOFF$width;
    public static int VOFF$height;
    private static int count$$;

    static {
        count$$ = defineVars$(Image.class, "url", "width", "height");
        VOFF$url = count$$ - 3;
        VOFF$width = count$$ - 2;
        VOFF$height = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$url = 1;
    public String $url = "";

    public String get$url() {
        return $url;
    }

    public String set$url(String value) {
        if ((VFLG$url & 512) != 0) {
            restrictSet$(VFLG$url);
        }
        String old = $url;
        short flags = VFLG$url;
        VFLG$url |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$url(97);
            $url = value;
            invalidate$url(94);
            onReplace$url(old, value);
        }
        VFLG$url = (short) (VFLG$url & ~7 | 1);
        return $url;
    }

    public void invalidate$url(int phase) {
        int state = VFLG$url & 7;
        if ((state & phase) == state) {
            VFLG$url = (short) (VFLG$url & ~7 | phase >> 4);
            notifyDependents$(VOFF$url, phase & ~34);
        }
    }

    public void onReplace$url(String oldValue, String newValue) {
    }

    public short VFLG$width = 1;
    public float $width = 0.0F;

    public float get$width() {
        return $width;
    }

    public float set$width(float value) {
        if ((VFLG$width & 512) != 0) {
            restrictSet$(VFLG$width);
        }
        float old = $width;
        short flags = VFLG$width;
        VFLG$width |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$width(97);
            $width = value;
            invalidate$width(94);
            onReplace$width(old, value);
        }
        VFLG$width = (short) (VFLG$width & ~7 | 1);
        return $width;
    }

    public void invalidate$width(int phase) {
        int state = VFLG$width & 7;
        if ((state & phase) == state) {
            VFLG$width = (short) (VFLG$width & ~7 | phase >> 4);
            notifyDependents$(VOFF$width, phase & ~34);
        }
    }

    public void onReplace$width(float oldValue, float newValue) {
    }

    public short VFLG$height = 1;
    public float $height = 0.0F;

    public float get$height() {
        return $height;
    }

    public float set$height(float value) {
        if ((VFLG$height & 512) != 0) {
            restrictSet$(VFLG$height);
        }
        float old = $height;
        short flags = VFLG$height;
        VFLG$height |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$height(97);
            $height = value;
            invalidate$height(94);
            onReplace$height(old, value);
        }
        VFLG$height = (short) (VFLG$height & ~7 | 1);
        return $height;
    }

    public void invalidate$height(int phase) {
        int state = VFLG$height & 7;
        if ((state & phase) == state) {
            VFLG$height = (short) (VFLG$height & ~7 | phase >> 4);
            notifyDependents$(VOFF$height, phase & ~34);
        }
    }

    public void onReplace$height(float oldValue, float newValue) {
    }

    public Image() {
        this(false);
    }

    public Image(boolean dummy) {
        super(dummy);
    }
}
