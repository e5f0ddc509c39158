/*
 * Starts the mivivo GUI with the arguments "2" and "5" and counts the Card nodes on the scene. It
 * then feeds mouse lines into the stage and checks the moves it prints for the host. System.out is
 * captured and Stage.out$ silenced for the run; both are restored in the finally block.
 */
package mivivo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

import raltato.Card;

class MainTest {
    @Test
    void theStartShowsTheDealtTableAndPrintsTheMovesForTheHost() {
        // Both streams are saved so the finally block can put them back, even when an assertion
        // fails.
        PrintStream console = System.out;
        PrintStream screen = Stage.out$;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        Stage.out$ = new PrintStream(OutputStream.nullOutputStream());
        try {
            ObjectArraySequence<String> args = new ObjectArraySequence<>(TypeInfo.String);
            args.add("2");
            args.add("5");
            mivivo.gui.Main.javafx$run$(args);
            Stage stage = Stage.current$;
            int shown = 0;
            for (int i = 0; i < stage.get$scene().get$content().size(); i++) {
                shown += stage.get$scene().get$content().get(i) instanceof Card ? 1 : 0;
            }
            // 40 Card nodes are shown at the start.
            assertEquals(40, shown);
            // Press, drag and release at 420, 725 then 480, 730 moves the own card at index 2 to
            // index 3. The second gesture moves H's top card to hand index 5.
            for (String line : List.of("press 420 725", "drag 480 730", "release 480 730", // the own third card, one place right
                    "press 450 400", "drag 600 725", "release 600 725", // H's card into the hand
                    "press 100 400", "release 100 400")) { // the bare table
                stage.input$(line);
            }
        } finally {
            System.setOut(console);
            Stage.out$ = screen;
        }
        // Only lines starting "host: " count; the bare-table click must print none.
        List<String> host = Arrays.stream(printed.toString(StandardCharsets.UTF_8).split("\n"))
                .filter(line -> line.startsWith("host: ")).collect(Collectors.toList());
        assertEquals(List.of("host: move P0 2 to P0 3", "host: move H 0 to P0 5"), host);
    }
}
