// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A transformation of a node's coordinates.
package javafx.scene.transform;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

public abstract class Transform extends FXBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Transform.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Transform() {
        this(false);
    }

    public Transform(boolean dummy) {
        super(dummy);
    }

    public static Translate translate(float x, float y) {
        Translate translate = new Translate(true);
        translate.set$x(x);
        translate.set$y(y);
        return translate;
    }

    /**
     * JavaFX also offers scale with pivot arguments, plus rotate and shear; neither exists here.
     */
    public static Scale scale(float x, float y) {
        Scale scale = new Scale(true);
        scale.set$x(x);
        scale.set$y(y);
        return scale;
    }
}
