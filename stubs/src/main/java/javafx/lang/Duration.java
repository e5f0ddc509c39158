// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A length of time in milliseconds.
package javafx.lang;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

/**
 * Wraps a millisecond count; add returns a new instance and leaves both operands unchanged.
 */
public class Duration extends FXBase implements FXObject {
    private static int count$$;

    static {
        count$$ = defineVars$(Duration.class);
    }

    public static int VCNT$() {
        return count$$;
    }

    public Duration() {
        this(false);
    }

    public Duration(boolean dummy) {
        super(dummy);
    }

    public static final Duration $ZERO = valueOf(0.0);
    public static final TypeInfo<Duration> $TYPE_INFO = new TypeInfo<>($ZERO);

    private double millis$;

    public static Duration valueOf(double millis) {
        Duration duration = new Duration(true);
        duration.millis$ = millis;
        return duration;
    }

    public Duration add(Duration other) {
        return valueOf(millis$ + other.millis$);
    }

    public boolean gt(Duration other) {
        return millis$ > other.millis$;
    }

    public boolean lt(Duration other) {
        return millis$ < other.millis$;
    }

    public double toMillis() {
        return millis$;
    }
}
