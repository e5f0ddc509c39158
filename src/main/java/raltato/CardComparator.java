/*
 * Orders cards for sorting by their state's zStock, then by zIndex when zStock ties, both
 * ascending. A null card or a card without state counts as 0 for both keys, so it sorts level with
 * any card whose keys are 0.
 */
package raltato;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;

import java.util.Comparator;

import poker.StockItem;

// Compares on zStock then zIndex
@ScriptPrivate
public final class CardComparator extends FXBase implements FXObject, Comparator {


public CardComparator() {
    super(true);
}

@Public
public final int compare(Object $a, Object $b) {
    {
        final Card a = (Card)$a;
        final Card b = (Card)$b;
        StockItem stateA = (a != null ?a.getState() :null);
        StockItem stateB = (b != null ?b.getState() :null);
        final Integer A = new Integer((stateA != null ?stateA.getZStock() :0));
        final Integer B = new Integer((stateB != null ?stateB.getZStock() :0));
        // Example: zStock 2 against 2 gives 0, so zIndex 1 against 3 decides and the result is
        // negative.
        final int result = A.compareTo(B);
        if (result == 0) {
                stateA = (a != null ?a.getState() :null);
                stateB = (b != null ?b.getState() :null);
                return new Integer((stateA != null ?stateA.getZIndex() :0)).compareTo(new Integer((stateB != null ?stateB.getZIndex() :0)));
        }

        return result;
    }
}
}
