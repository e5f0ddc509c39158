/*
 * The script part of the CardController mixin, to which CardTable hands the functions, the
 * dependency updates and the var setup that are not its own. The mixin declares no functions,
 * dependencies or vars, so each of them does nothing.
 */
package raltato;

import com.sun.javafx.runtime.FXObject;

public final class CardControllerMixin {

    public static Object invoke$(CardTable receiver, int number, Object arg1, Object arg2, Object[] args) {
        return null;
    }

    public static void initVars$(CardTable receiver) {
    }

    public static boolean update$(CardTable receiver, FXObject source, int depNum, int startPos, int endPos,
            int newLength, int phase) {
        return false;
    }

    private CardControllerMixin() {
    }
}
