// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A key event: the key's code and the character typed.
package javafx.scene.input;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * Carries only a key code and the typed character. Unlike the JavaFX KeyEvent, it has no text or
 * modifier flags such as shiftDown or controlDown. The code stays null until set, and only the two
 * constants of the stub KeyCode can be set.
 */
public class KeyEvent extends FXBase implements FXObject {
    public static int VOFF$code;
    public static int VOFF$char;
    private static int count$$;

    static {
        count$$ = defineVars$(KeyEvent.class, "code", "char");
        VOFF$code = count$$ - 2;
        VOFF$char = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$code = 1;
    public KeyCode $code = null;

    public KeyCode get$code() {
        return $code;
    }

    public KeyCode set$code(KeyCode value) {
        if ((VFLG$code & 512) != 0) {
            restrictSet$(VFLG$code);
        }
        KeyCode old = $code;
        short flags = VFLG$code;
        VFLG$code |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$code(97);
            $code = value;
            invalidate$code(94);
            onReplace$code(old, value);
        }
        VFLG$code = (short) (VFLG$code & ~7 | 1);
        return $code;
    }

    public void invalidate$code(int phase) {
        int state = VFLG$code & 7;
        if ((state & phase) == state) {
            VFLG$code = (short) (VFLG$code & ~7 | phase >> 4);
            notifyDependents$(VOFF$code, phase & ~34);
        }
    }

    public void onReplace$code(KeyCode oldValue, KeyCode newValue) {
    }

    public short VFLG$char = 1;
    public String $char = "";

    public String get$char() {
        return $char;
    }

    public String set$char(String value) {
        if ((VFLG$char & 512) != 0) {
            restrictSet$(VFLG$char);
        }
        String old = $char;
        short flags = VFLG$char;
        VFLG$char |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$char(97);
            $char = value;
            invalidate$char(94);
            onReplace$char(old, value);
        }
        VFLG$char = (short) (VFLG$char & ~7 | 1);
        return $char;
    }

    public void invalidate$char(int phase) {
        int state = VFLG$char & 7;
        if ((state & phase) == state) {
            VFLG$char = (short) (VFLG$char & ~7 | phase >> 4);
            notifyDependents$(VOFF$char, phase & ~34);
        }
    }

    public void onReplace$char(String oldValue, String newValue) {
    }

    public KeyEvent() {
        this(false);
    }

    public KeyEvent(boolean dummy) {
        super(dummy);
    }
}
