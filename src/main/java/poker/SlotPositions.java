/*
 * The seats around the 800x800 table for 2 to 9 players, south first, then clockwise. There are nine
 * places on the table's edges: 0 south, 1 and 2 west (lower, middle), 3, 4 and 5 north (left, middle,
 * right), 6 and 7 east (middle, lower), 8 south-east; a table of n players takes the places
 * PokerLayouts.slotIndexes(n) takes. getPositions gives each seat's point, getIndices its side of the
 * table (0 south, 1 west, 2 north, 3 east). PokerLayouts and dorlezo.DorlezoLayout add their own
 * offsets per side or place.
 */
package poker;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.IntArraySequence;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.geometry.Point2D;

@Public
public final class SlotPositions extends FXBase implements FXObject {

    private static final int[] PLACE_X = {400, 45, 45, 250, 400, 550, 755, 755, 600};
    private static final int[] PLACE_Y = {725, 560, 400, 95, 95, 95, 400, 560, 725};
    private static final int[] PLACE_SIDE = {0, 1, 1, 2, 2, 2, 3, 3, 0};

    private static short[] pointInitMap$;

    @Static
    @Public
    public static Sequence<? extends Point2D> getPositions(final int size) {
        Sequence<? extends Integer> places = PokerLayouts.slotIndexes(size);
        ObjectArraySequence positions = new ObjectArraySequence(places.size(), TypeInfo.getTypeInfo());
        for (int s = 0; s < places.size(); s++) {
            int place = places.getAsInt(s);
            Point2D point = new Point2D(true);
            point.initVars$();
            point.varChangeBits$(Point2D.VOFF$x, -1, 8);
            point.varChangeBits$(Point2D.VOFF$y, -1, 8);
            int count = point.count$();
            short[] initMap = pointInitMap$ != null ? pointInitMap$
                    : (pointInitMap$ = FXBase.makeInitMap$(Point2D.VCNT$(), new int[] {Point2D.VOFF$x, Point2D.VOFF$y}));
            for (int i = 0; i < count; i++) {
                point.varChangeBits$(i, 0, 8);
                switch (initMap[i]) {
                    case 1:
                        point.set$x((float) PLACE_X[place]);
                        break;
                    case 2:
                        point.set$y((float) PLACE_Y[place]);
                        break;
                    default:
                        point.applyDefaults$(i);
                        break;
                }
            }
            point.complete$();
            positions.add(point);
        }
        return positions;
    }

    @Static
    @Public
    public static Sequence<? extends Integer> getIndices(final int size) {
        Sequence<? extends Integer> places = PokerLayouts.slotIndexes(size);
        IntArraySequence sides = new IntArraySequence(places.size());
        for (int s = 0; s < places.size(); s++) {
            sides.add(PLACE_SIDE[places.getAsInt(s)]);
        }
        return (Sequence) sides;
    }
}
