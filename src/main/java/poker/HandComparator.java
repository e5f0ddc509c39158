/*
 * Orders playing cards by the z stock of their state item, ascending, breaking ties by z index; a
 * null card or null state counts as 0 for both keys. Anything other than a PlayingCard throws
 * ClassCastException.
 */
package poker;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;

import java.util.Comparator;

@ScriptPrivate
final class HandComparator extends FXBase implements FXObject, Comparator {

  @Public
  public final int compare(final Object PlayingCard1, final Object PlayingCard2) {
    final PlayingCard card1 = ((PlayingCard) PlayingCard1);
    final PlayingCard card2 = ((PlayingCard) PlayingCard2);
    final StockItem stock1 = (card1 != null ? card1.getState() : null);
    final StockItem stock2 = (card2 != null ? card2.getState() : null);
    // For example, stocks 2 and 1 give a positive result at once; equal stocks with z indexes 3
    // and 5 give a negative one.
    final int result = new Integer((stock1 != null ? stock1.getZStock() : 0)).compareTo(new Integer((stock2 != null ? stock2.getZStock() : 0)));
    if ((result == 0)) {
      final StockItem stock11 = (card1 != null ? card1.getState() : null);
      final StockItem stock21 = (card2 != null ? card2.getState() : null);
      return new Integer((stock11 != null ? stock11.getZIndex() : 0)).compareTo(new Integer((stock21 != null ? stock21.getZIndex() : 0)));
    } else {
      return result;
    }
  }
  
  public HandComparator() {
    super(true);
  }
  
}
