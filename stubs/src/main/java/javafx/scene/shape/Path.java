// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A shape drawn from a sequence of path elements; its size is the box of the elements' end points.
package javafx.scene.shape;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

public class Path extends Shape implements FXObject {
    public static int VOFF$elements;
    private static int count$$;

    static {
        count$$ = defineVars$(Path.class, "elements");
        VOFF$elements = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$elements = 1;
    public Sequence<? extends PathElement> $elements = TypeInfo.<PathElement>getTypeInfo().emptySequence;

    public Sequence<? extends PathElement> get$elements() {
        return $elements;
    }

    public void invalidate$elements(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$elements, startPos, endPos, newLength, phase);
    }

    public Path() {
        this(false);
    }

    public Path(boolean dummy) {
        super(dummy);
    }

    /** The box of the elements' end points: minX, minY, maxX, maxY; all 0 without elements. */
    private float[] bounds$() {
        // The box counts only each element's end point, so an arc bulging past its ends does not
        // widen it, and elements other than MoveTo, LineTo and ArcTo are skipped; JavaFX measures
        // the drawn outline.
        float[] box = null;
        Sequence<? extends PathElement> elements = get$elements();
        for (int i = 0; i < elements.size(); i++) {
            PathElement element = elements.get(i);
            float x;
            float y;
            if (element instanceof MoveTo) {
                x = ((MoveTo) element).get$x();
                y = ((MoveTo) element).get$y();
            } else if (element instanceof LineTo) {
                x = ((LineTo) element).get$x();
                y = ((LineTo) element).get$y();
            } else if (element instanceof ArcTo) {
                x = ((ArcTo) element).get$x();
                y = ((ArcTo) element).get$y();
            } else {
                continue;
            }
            if (box == null) {
                box = new float[] {x, y, x, y};
            } else {
                box[0] = Math.min(box[0], x);
                box[1] = Math.min(box[1], y);
                box[2] = Math.max(box[2], x);
                box[3] = Math.max(box[3], y);
            }
        }
        return box != null ? box : new float[4];
    }

    @Override
    public float width$() {
        float[] box = bounds$();
        return box[2] - box[0];
    }

    @Override
    public float height$() {
        float[] box = bounds$();
        return box[3] - box[1];
    }
}
