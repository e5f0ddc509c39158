// Stand-in for the JavaFX 1.x runtime (served by no registry): unboxing of slot values.
package com.sun.javafx.runtime;

public class Util {
    public static boolean objectToBoolean(Object value) {
        return value instanceof Boolean && (Boolean) value;
    }

    public static float objectToFloat(Object value) {
        return value instanceof Number ? ((Number) value).floatValue() : 0.0F;
    }

    public static int objectToInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static int objectToInt(int value) {
        return value;
    }
}
