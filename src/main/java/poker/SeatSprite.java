/*
 * The layout of the cards of a seat and of the table's cards, bent along an arc: a CircularLayout whose angle poker calls rotation.
 */
package poker;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

@Public
public class SeatSprite extends CircularLayout implements FXObject {
    public static final int VOFF_ROTATION;

    static {
        CircularLayout.getIndexBase();
        VOFF_ROTATION = CircularLayout.varIndex;
    }

    public static int varCount() {
        return CircularLayout.getIndexBase();
    }

    public final float setRotation(float value) {
        return setAngle(value);
    }

    public SeatSprite(boolean dummy) {
        super(dummy);
    }
}
