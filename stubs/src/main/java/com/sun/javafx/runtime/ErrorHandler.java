// Stand-in for the JavaFX 1.x runtime (served by no registry): reports an exception thrown while a
// bound value was computed; the caller then goes on with the type's default.
package com.sun.javafx.runtime;

public class ErrorHandler {
    public static void bindException(RuntimeException e) {
        System.err.println("bind: " + e);
    }
}
