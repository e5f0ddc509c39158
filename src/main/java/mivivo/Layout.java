/*
 * The base of a chinchon stock (a seat's hand, a shown set): raltato's Placement (x, y, scale and
 * rotate at vars 0 to 3; the layout, hit test and bounds of a stock's cards) under the names
 * TableLayout and GridLayout use: yVar, scaleVar, angleVar (Placement's y, scale and rotate vars;
 * x is var 0), setLeft, setTop, setAngle and getAngle (x, y and rotate), TOP, LEFT, ROTATE_CCW,
 * ROTATE_180, and the table's column bases, row bases and seat angles.
 */
package mivivo;

import com.sun.javafx.runtime.annotation.Public;

import raltato.Placement;

@Public
public abstract class Layout extends Placement {
    public static int yVar = Placement.yIndex;
    public static int scaleVar = Placement.scaleIndex;
    public static int angleVar = Placement.rotateIndex;
    public static int TOP = Placement.alignTop();
    public static int LEFT = Placement.alignLeft();
    public static int ROTATE_CCW = Placement.rotateLeft();
    public static int ROTATE_180 = Placement.getRot180();

    public Layout(boolean dummy) {
        super(dummy);
    }

    // column or row base: the cards centred on x (y)
    public static int defaultOffset() {
        return Placement.alignCenter();
    }

    // column base: the row runs from x to the right
    public static int defaultColBase() {
        return Placement.alignLeft();
    }

    // column base: the row ends at x
    public static int defaultColBaseAlt() {
        return Placement.getRightAlign();
    }

    // row base of an open seat: the rows stack upwards from y (downwards for the north seat)
    public static int rowBaseNear() {
        return Placement.getBottomAlign();
    }

    public static int rowBaseFar() {
        return Placement.alignTop();
    }

    public static int angleWest() {
        return Placement.rotateLeft();
    }

    public static int angleEast() {
        return Placement.rotateRight();
    }

    public static int angleNorth() {
        return Placement.rotateNone();
    }

    public final float setLeft(float x) {
        return setX(x);
    }

    public final float setTop(float y) {
        return setY(y);
    }

    public final int setAngle(int angle) {
        return setRotate(angle);
    }

    public final int getAngle() {
        return rotate;
    }
}
