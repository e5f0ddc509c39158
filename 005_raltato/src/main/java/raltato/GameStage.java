/*
 * Missing project class, written from its caller CardTable (which centres the get-ready banner on
 * it): the size of the escoba table, the stage size that GameLayout lays the stocks out on.
 */
package raltato;

public final class GameStage {

    public static float getWidth() {
        return GameLayout.getStageWidth();
    }

    public static float getHeight() {
        return GameLayout.getStageHeight();
    }

    private GameStage() {
    }
}
