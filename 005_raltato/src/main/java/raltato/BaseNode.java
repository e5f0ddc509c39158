/*
 * Missing project class, written from its caller CardTable, its only subclass: the base of a table
 * that a host shows. createScene hands the table to the host to put on a Stage, and CardTable sets
 * width, height and content, so it is a Scene; it adds nothing of its own.
 */
package raltato;

import com.sun.javafx.runtime.FXObject;

import javafx.scene.Scene;

public abstract class BaseNode extends Scene implements FXObject {

    public BaseNode(boolean dummy) {
        super(dummy);
    }
}
