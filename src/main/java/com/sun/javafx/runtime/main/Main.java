/*
 * Starts the program by passing the command-line arguments unchanged to the JavaFX runtime's main
 * entry point.
 */
package com.sun.javafx.runtime.main;

public class Main {
    public static void main(final String[] argv) {
        com.sun.javafx.runtime.Main.main(argv);
    }
}
