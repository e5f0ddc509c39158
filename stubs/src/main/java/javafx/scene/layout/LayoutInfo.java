// Stand-in for the JavaFX 1.x runtime (served by no registry).
// How a container should size and place one node.
package javafx.scene.layout;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;

/**
 * Holds sizing and placement hints as plain values that the stub HBox never reads. Unlike the
 * JavaFX LayoutInfo, it has no minWidth, minHeight, maxHeight, hshrink or vshrink.
 */
public class LayoutInfo extends FXBase implements FXObject {
    public static int VOFF$height;
    public static int VOFF$hfill;
    public static int VOFF$hgrow;
    public static int VOFF$hpos;
    public static int VOFF$margin;
    public static int VOFF$maxWidth;
    public static int VOFF$vfill;
    public static int VOFF$vgrow;
    public static int VOFF$vpos;
    public static int VOFF$width;
    private static int count$$;

    static {
        count$$ = defineVars$(LayoutInfo.class, "height", "hfill", "hgrow", "hpos", "margin", "maxWidth", "vfill", "vgrow", "vpos", "width");
        VOFF$height = count$$ - 10;
        VOFF$hfill = count$$ - 9;
        VOFF$hgrow = count$$ - 8;
        VOFF$hpos = count$$ - 7;
        VOFF$margin = count$$ - 6;
        VOFF$maxWidth = count$$ - 5;
        VOFF$vfill = count$$ - 4;
        VOFF$vgrow = count$$ - 3;
        VOFF$vpos = count$$ - 2;
        VOFF$width = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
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

    public short VFLG$hfill = 1;
    public boolean $hfill = false;

    public boolean get$hfill() {
        return $hfill;
    }

    public boolean set$hfill(boolean value) {
        if ((VFLG$hfill & 512) != 0) {
            restrictSet$(VFLG$hfill);
        }
        boolean old = $hfill;
        short flags = VFLG$hfill;
        VFLG$hfill |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$hfill(97);
            $hfill = value;
            invalidate$hfill(94);
            onReplace$hfill(old, value);
        }
        VFLG$hfill = (short) (VFLG$hfill & ~7 | 1);
        return $hfill;
    }

    public void invalidate$hfill(int phase) {
        int state = VFLG$hfill & 7;
        if ((state & phase) == state) {
            VFLG$hfill = (short) (VFLG$hfill & ~7 | phase >> 4);
            notifyDependents$(VOFF$hfill, phase & ~34);
        }
    }

    public void onReplace$hfill(boolean oldValue, boolean newValue) {
    }

    public short VFLG$hgrow = 1;
    public Priority $hgrow = null;

    public Priority get$hgrow() {
        return $hgrow;
    }

    public Priority set$hgrow(Priority value) {
        if ((VFLG$hgrow & 512) != 0) {
            restrictSet$(VFLG$hgrow);
        }
        Priority old = $hgrow;
        short flags = VFLG$hgrow;
        VFLG$hgrow |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$hgrow(97);
            $hgrow = value;
            invalidate$hgrow(94);
            onReplace$hgrow(old, value);
        }
        VFLG$hgrow = (short) (VFLG$hgrow & ~7 | 1);
        return $hgrow;
    }

    public void invalidate$hgrow(int phase) {
        int state = VFLG$hgrow & 7;
        if ((state & phase) == state) {
            VFLG$hgrow = (short) (VFLG$hgrow & ~7 | phase >> 4);
            notifyDependents$(VOFF$hgrow, phase & ~34);
        }
    }

    public void onReplace$hgrow(Priority oldValue, Priority newValue) {
    }

    public short VFLG$hpos = 1;
    public HPos $hpos = null;

    public HPos get$hpos() {
        return $hpos;
    }

    public HPos set$hpos(HPos value) {
        if ((VFLG$hpos & 512) != 0) {
            restrictSet$(VFLG$hpos);
        }
        HPos old = $hpos;
        short flags = VFLG$hpos;
        VFLG$hpos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$hpos(97);
            $hpos = value;
            invalidate$hpos(94);
            onReplace$hpos(old, value);
        }
        VFLG$hpos = (short) (VFLG$hpos & ~7 | 1);
        return $hpos;
    }

    public void invalidate$hpos(int phase) {
        int state = VFLG$hpos & 7;
        if ((state & phase) == state) {
            VFLG$hpos = (short) (VFLG$hpos & ~7 | phase >> 4);
            notifyDependents$(VOFF$hpos, phase & ~34);
        }
    }

    public void onReplace$hpos(HPos oldValue, HPos newValue) {
    }

    public short VFLG$margin = 1;
    public Insets $margin = null;

    public Insets get$margin() {
        return $margin;
    }

    public Insets set$margin(Insets value) {
        if ((VFLG$margin & 512) != 0) {
            restrictSet$(VFLG$margin);
        }
        Insets old = $margin;
        short flags = VFLG$margin;
        VFLG$margin |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$margin(97);
            $margin = value;
            invalidate$margin(94);
            onReplace$margin(old, value);
        }
        VFLG$margin = (short) (VFLG$margin & ~7 | 1);
        return $margin;
    }

    public void invalidate$margin(int phase) {
        int state = VFLG$margin & 7;
        if ((state & phase) == state) {
            VFLG$margin = (short) (VFLG$margin & ~7 | phase >> 4);
            notifyDependents$(VOFF$margin, phase & ~34);
        }
    }

    public void onReplace$margin(Insets oldValue, Insets newValue) {
    }

    public short VFLG$maxWidth = 1;
    public float $maxWidth = 0.0F;

    public float get$maxWidth() {
        return $maxWidth;
    }

    public float set$maxWidth(float value) {
        if ((VFLG$maxWidth & 512) != 0) {
            restrictSet$(VFLG$maxWidth);
        }
        float old = $maxWidth;
        short flags = VFLG$maxWidth;
        VFLG$maxWidth |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$maxWidth(97);
            $maxWidth = value;
            invalidate$maxWidth(94);
            onReplace$maxWidth(old, value);
        }
        VFLG$maxWidth = (short) (VFLG$maxWidth & ~7 | 1);
        return $maxWidth;
    }

    public void invalidate$maxWidth(int phase) {
        int state = VFLG$maxWidth & 7;
        if ((state & phase) == state) {
            VFLG$maxWidth = (short) (VFLG$maxWidth & ~7 | phase >> 4);
            notifyDependents$(VOFF$maxWidth, phase & ~34);
        }
    }

    public void onReplace$maxWidth(float oldValue, float newValue) {
    }

    public short VFLG$vfill = 1;
    public boolean $vfill = false;

    public boolean get$vfill() {
        return $vfill;
    }

    public boolean set$vfill(boolean value) {
        if ((VFLG$vfill & 512) != 0) {
            restrictSet$(VFLG$vfill);
        }
        boolean old = $vfill;
        short flags = VFLG$vfill;
        VFLG$vfill |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$vfill(97);
            $vfill = value;
            invalidate$vfill(94);
            onReplace$vfill(old, value);
        }
        VFLG$vfill = (short) (VFLG$vfill & ~7 | 1);
        return $vfill;
    }

    public void invalidate$vfill(int phase) {
        int state = VFLG$vfill & 7;
        if ((state & phase) == state) {
            VFLG$vfill = (short) (VFLG$vfill & ~7 | phase >> 4);
            notifyDependents$(VOFF$vfill, phase & ~34);
        }
    }

    public void onReplace$vfill(boolean oldValue, boolean newValue) {
    }

    public short VFLG$vgrow = 1;
    public Priority $vgrow = null;

    public Priority get$vgrow() {
        return $vgrow;
    }

    public Priority set$vgrow(Priority value) {
        if ((VFLG$vgrow & 512) != 0) {
            restrictSet$(VFLG$vgrow);
        }
        Priority old = $vgrow;
        short flags = VFLG$vgrow;
        VFLG$vgrow |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$vgrow(97);
            $vgrow = value;
            invalidate$vgrow(94);
            onReplace$vgrow(old, value);
        }
        VFLG$vgrow = (short) (VFLG$vgrow & ~7 | 1);
        return $vgrow;
    }

    public void invalidate$vgrow(int phase) {
        int state = VFLG$vgrow & 7;
        if ((state & phase) == state) {
            VFLG$vgrow = (short) (VFLG$vgrow & ~7 | phase >> 4);
            notifyDependents$(VOFF$vgrow, phase & ~34);
        }
    }

    public void onReplace$vgrow(Priority oldValue, Priority newValue) {
    }

    public short VFLG$vpos = 1;
    public VPos $vpos = null;

    public VPos get$vpos() {
        return $vpos;
    }

    public VPos set$vpos(VPos value) {
        if ((VFLG$vpos & 512) != 0) {
            restrictSet$(VFLG$vpos);
        }
        VPos old = $vpos;
        short flags = VFLG$vpos;
        VFLG$vpos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$vpos(97);
            $vpos = value;
            invalidate$vpos(94);
            onReplace$vpos(old, value);
        }
        VFLG$vpos = (short) (VFLG$vpos & ~7 | 1);
        return $vpos;
    }

    public void invalidate$vpos(int phase) {
        int state = VFLG$vpos & 7;
        if ((state & phase) == state) {
            VFLG$vpos = (short) (VFLG$vpos & ~7 | phase >> 4);
            notifyDependents$(VOFF$vpos, phase & ~34);
        }
    }

    public void onReplace$vpos(VPos oldValue, VPos newValue) {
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

    public LayoutInfo() {
        this(false);
    }

    public LayoutInfo(boolean dummy) {
        super(dummy);
    }
}
