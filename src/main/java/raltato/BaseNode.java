/*
 * The base of a table that a host shows, CardTable its only subclass: a Scene, whose width, height
 * and content CardTable sets and which createScene hands to the host to put on a Stage. It adds
 * nothing of its own.
 */
package raltato;

import com.sun.javafx.runtime.FXObject;

import javafx.scene.Scene;

public abstract class BaseNode extends Scene implements FXObject {

    public BaseNode(boolean dummy) {
        super(dummy);
    }
}
