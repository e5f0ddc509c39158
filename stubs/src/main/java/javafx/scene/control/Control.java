// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A control: a node with a width and a height of its own.
package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;
import javafx.scene.Parent;
import javafx.scene.layout.LayoutInfo;

public abstract class Control extends Parent implements FXObject {
    public static int VOFF$width;
    public static int VOFF$height;
    private static int count$$;

    static {
        count$$ = defineVars$(Control.class, "width", "height");
        VOFF$width = count$$ - 2;
        VOFF$height = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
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

    public float getMixin$width() {
        return $width;
    }

    public void setMixin$width(float value) {
        $width = value;
    }

    public int getVOFF$width() {
        return VOFF$width;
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

    public float getMixin$height() {
        return $height;
    }

    public void setMixin$height(float value) {
        $height = value;
    }

    public int getVOFF$height() {
        return VOFF$height;
    }

    public Control() {
        this(false);
    }

    public Control(boolean dummy) {
        super(dummy);
    }

    /** The width set, else the one its layoutInfo asks for, else 7 px per character of its text plus 10. */
    @Override
    public float width$() {
        if (get$width() > 0.0F) {
            return get$width();
        }
        LayoutInfo info = get$layoutInfo();
        if (info != null && info.get$width() > 0.0F) {
            return info.get$width();
        }
        // A fixed estimate that ignores font and graphic, where the JavaFX runtime takes a
        // control's size from its skin and real text metrics. Example: text "OK" with no width set
        // and no layoutInfo width gives 7 × 2 + 10 = 24.
        return 7.0F * text$().length() + 10.0F;
    }

    /** The height set, else the one its layoutInfo asks for, else 20. */
    @Override
    public float height$() {
        if (get$height() > 0.0F) {
            return get$height();
        }
        LayoutInfo info = get$layoutInfo();
        if (info != null && info.get$height() > 0.0F) {
            return info.get$height();
        }
        // Fixed at 20 whatever the font, the number of lines or textWrap, where the JavaFX runtime
        // asks the skin for a preferred height.
        return 20.0F;
    }
}
