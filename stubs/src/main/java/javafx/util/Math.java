// Stand-in for the JavaFX 1.x runtime (served by no registry): the script math functions the project uses.
package javafx.util;

public class Math {
    public static double get$PI() {
        return java.lang.Math.PI;
    }

    public static double sin(double a) {
        return java.lang.Math.sin(a);
    }

    public static double cos(double a) {
        return java.lang.Math.cos(a);
    }

    public static double toRadians(double degrees) {
        return java.lang.Math.toRadians(degrees);
    }

    public static int round(float a) {
        return java.lang.Math.round(a);
    }

    public static float abs(float a) {
        return java.lang.Math.abs(a);
    }
}
