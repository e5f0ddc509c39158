/*
 * The program's sound switch and player: ControlsLayer asks isEnabled() before it shows the wait-for-ready panel, and PotAnimation plays "bank_move"
 * through getPlayer(). The manager is enabled, so the ready panel shows at a round's end; but there
 * is no sound device here and the sounds are not among the assets, so sound is off: play does nothing.
 */
package poker;

public final class SoundManager {
    private static final SoundManager player = new SoundManager();

    private SoundManager() {
    }

    public static SoundManager getPlayer() {
        return player;
    }

    public static boolean isEnabled() {
        return true;
    }

    public void play(String name) {
    }
}
