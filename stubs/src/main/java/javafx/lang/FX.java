// Stand-in for the JavaFX 1.x runtime (served by no registry): script-level functions. Deferred actions
// wait in a queue until the stand-in Stage drains it with runDeferred$().
package javafx.lang;

import com.sun.javafx.functions.Function0;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FX {
    private static final Queue<Function0<?>> DEFERRED = new ConcurrentLinkedQueue<>();

    public static void println(String text) {
        System.out.println(text);
    }

    public static void deferAction(Function0<?> action) {
        DEFERRED.add(action);
    }

    /** Runs the deferred actions, also those that they defer in turn. */
    public static void runDeferred$() {
        Function0<?> action;
        while ((action = DEFERRED.poll()) != null) {
            action.invoke$(null, null, null);
        }
    }
}
