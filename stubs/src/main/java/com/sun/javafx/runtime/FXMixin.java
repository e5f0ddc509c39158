// Stand-in for the JavaFX 1.x runtime (served by no registry): marks a compiled mixin.
package com.sun.javafx.runtime;

public interface FXMixin {
}
