// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A node drawn as a filled and stroked outline.
package javafx.scene.shape;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import javafx.scene.Node;
import javafx.scene.paint.Paint;

public abstract class Shape extends Node implements FXObject {
    public static int VOFF$fill;
    public static int VOFF$stroke;
    public static int VOFF$strokeWidth;
    private static int count$$;

    static {
        count$$ = defineVars$(Shape.class, "fill", "stroke", "strokeWidth");
        VOFF$fill = count$$ - 3;
        VOFF$stroke = count$$ - 2;
        VOFF$strokeWidth = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$fill = 1;
    public Paint $fill = null;

    public Paint get$fill() {
        return $fill;
    }

    public Paint set$fill(Paint value) {
        if ((VFLG$fill & 512) != 0) {
            restrictSet$(VFLG$fill);
        }
        Paint old = $fill;
        short flags = VFLG$fill;
        VFLG$fill |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$fill(97);
            $fill = value;
            invalidate$fill(94);
            onReplace$fill(old, value);
        }
        VFLG$fill = (short) (VFLG$fill & ~7 | 1);
        return $fill;
    }

    public void invalidate$fill(int phase) {
        int state = VFLG$fill & 7;
        if ((state & phase) == state) {
            VFLG$fill = (short) (VFLG$fill & ~7 | phase >> 4);
            notifyDependents$(VOFF$fill, phase & ~34);
        }
    }

    /**
     * Empty in this stub, so a new fill or stroke paint is only stored; unlike JavaFX, the shape
     * is not repainted with it.
     */
    public void onReplace$fill(Paint oldValue, Paint newValue) {
    }

    public short VFLG$stroke = 1;
    public Paint $stroke = null;

    public Paint get$stroke() {
        return $stroke;
    }

    public Paint set$stroke(Paint value) {
        if ((VFLG$stroke & 512) != 0) {
            restrictSet$(VFLG$stroke);
        }
        Paint old = $stroke;
        short flags = VFLG$stroke;
        VFLG$stroke |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$stroke(97);
            $stroke = value;
            invalidate$stroke(94);
            onReplace$stroke(old, value);
        }
        VFLG$stroke = (short) (VFLG$stroke & ~7 | 1);
        return $stroke;
    }

    public void invalidate$stroke(int phase) {
        int state = VFLG$stroke & 7;
        if ((state & phase) == state) {
            VFLG$stroke = (short) (VFLG$stroke & ~7 | phase >> 4);
            notifyDependents$(VOFF$stroke, phase & ~34);
        }
    }

    public void onReplace$stroke(Paint oldValue, Paint newValue) {
    }

    public short VFLG$strokeWidth = 1;
    public float $strokeWidth = 1.0F;

    public float get$strokeWidth() {
        return $strokeWidth;
    }

    public float set$strokeWidth(float value) {
        if ((VFLG$strokeWidth & 512) != 0) {
            restrictSet$(VFLG$strokeWidth);
        }
        float old = $strokeWidth;
        short flags = VFLG$strokeWidth;
        VFLG$strokeWidth |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$strokeWidth(97);
            $strokeWidth = value;
            invalidate$strokeWidth(94);
            onReplace$strokeWidth(old, value);
        }
        VFLG$strokeWidth = (short) (VFLG$strokeWidth & ~7 | 1);
        return $strokeWidth;
    }

    public void invalidate$strokeWidth(int phase) {
        int state = VFLG$strokeWidth & 7;
        if ((state & phase) == state) {
            VFLG$strokeWidth = (short) (VFLG$strokeWidth & ~7 | phase >> 4);
            notifyDependents$(VOFF$strokeWidth, phase & ~34);
        }
    }

    public void onReplace$strokeWidth(float oldValue, float newValue) {
    }

    public Shape() {
        this(false);
    }

    public Shape(boolean dummy) {
        super(dummy);
    }
}
