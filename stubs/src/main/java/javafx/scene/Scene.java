// Stand-in for the JavaFX 1.x runtime (served by no registry).
// The root of what a Stage shows.
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

public class Scene extends FXBase implements FXObject {
    public static int VOFF$content;
    public static int VOFF$width;
    public static int VOFF$height;
    private static int count$$;

    static {
        count$$ = defineVars$(Scene.class, "content", "width", "height");
        VOFF$content = count$$ - 3;
        VOFF$width = count$$ - 2;
        VOFF$height = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$content = 1;
    public Sequence<? extends Node> $content = TypeInfo.<Node>getTypeInfo().emptySequence;

    public Sequence<? extends Node> get$content() {
        return $content;
    }

    public Node elem$content(int position) {
        return $content.get(position);
    }

    public void invalidate$content(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$content, startPos, endPos, newLength, phase);
    }

    public short VFLG$width = 1;
    /**
     * Starts at 0 and changes only through set$width; in the JavaFX runtime a scene whose width is
     * not set takes its size from its stage or its content.
     */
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
    /**
     * Likewise 0 until set$height is called, with nothing here sizing it from the stage or the
     * content.
     */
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

    public Scene() {
        this(false);
    }

    public Scene(boolean dummy) {
        super(dummy);
    }
}
