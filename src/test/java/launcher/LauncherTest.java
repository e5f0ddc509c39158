/*
 * Runs the launcher's main with a script name and two arguments and checks what reaches the
 * screen. Stage.out$ is captured in a buffer and System.in is replaced by an empty stream, and
 * both are restored in finally.
 */
package launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class LauncherTest {

    @Test
    void startRunsTheNamedScriptWithTheOtherArguments() {
        PrintStream screen = Stage.out$;
        InputStream keyboard = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Stage.out$ = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setIn(new ByteArrayInputStream(new byte[0]));
        try {
            com.sun.javafx.runtime.main.Main.main(new String[] {"dorlezo.gui.Main", "2", "3"});
        } finally {
            Stage.out$ = screen;
            System.setIn(keyboard);
        }
        // With limit -1, split keeps trailing empty pieces, so n matches always give n + 1 pieces.
        String shown = printed.toString(StandardCharsets.UTF_8);
        assertTrue(shown.startsWith("== Cinquillo\n"));
        // 2 players: the other hand holds 20 closed cards
        assertEquals(20, shown.split("cards/back.png", -1).length - 1);
    }
}
