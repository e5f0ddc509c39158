// Stand-in for the JavaFX 1.x runtime (served by no registry).
// Swing helpers: turns a buffered image into an Image of the same size.
package javafx.ext.swing;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import javafx.scene.image.Image;

public class SwingUtils extends FXBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(SwingUtils.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public SwingUtils() {
        this(false);
    }

    public SwingUtils(boolean dummy) {
        super(dummy);
    }

    public static Image toFXImage(java.awt.image.BufferedImage image) {
        Image fxImage = new Image(true);
        fxImage.set$width(image.getWidth());
        fxImage.set$height(image.getHeight());
        return fxImage;
    }
}
