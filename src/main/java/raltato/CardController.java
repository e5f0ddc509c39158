/*
 * The table's side of the card drags and clicks, the four methods of GameListener. CardTable
 * implements it and hands itself to CardDragContainer as its GameListener.
 */
package raltato;

import com.sun.javafx.runtime.annotation.Public;

@Public
public interface CardController extends GameListener {
}
