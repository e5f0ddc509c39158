package raltato;

import base.game.escoba.CardPointer;

import com.sun.javafx.runtime.FXMixin;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

@Public
public interface GameListener extends FXMixin, FXObject {

@Public
public void removeCard(Card card) ;

@Public
public boolean matches(CardPointer target, CardPointer stock) ;

@Public
public void refresh() ;

@Public
public void addCard(Card card) ;

// CardDragContainer reports a card taken from its place under this name
public default void cardRemoved(Card card) {
    removeCard(card);
}
}
