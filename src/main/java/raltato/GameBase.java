/*
 * Abstract mixin base with no members of its own, public to scripts.
 */
package raltato;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXMixin;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

@Public
public abstract class GameBase extends FXBase implements FXMixin, FXObject {
}
