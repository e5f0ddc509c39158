/*
 * Missing project class, written from its caller CardTable, which implements it and hands itself to
 * CardDragContainer as its GameListener: the table's side of the card drags and clicks, the four
 * methods of GameListener.
 */
package raltato;

import com.sun.javafx.runtime.annotation.Public;

@Public
public interface CardController extends GameListener {
}
