/*
 * Missing project class, written from its only caller (FadePanel.fadeInPlayer, which places a
 * mirrored info panel left of the seat by WIDTH - margin - margin / 2 + INS): the table layout's
 * margin. No file of the project gives its value, so it is 0.
 */
package raltato;

public final class Layout {

    public static float getMargin() {
        return 0.0F;
    }

    private Layout() {
    }
}
