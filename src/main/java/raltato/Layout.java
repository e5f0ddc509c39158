/*
 * The table layout's margin, 0. FadePanel.fadeInPlayer places a mirrored info panel left of the
 * seat by WIDTH - margin - margin / 2 + INS.
 */
package raltato;

public final class Layout {

    public static float getMargin() {
        return 0.0F;
    }

    private Layout() {
    }
}
