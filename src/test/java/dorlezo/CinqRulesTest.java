/*
 * Checks the cinquillo client against games dealt by CinqStateMachine. The tests cover when
 * DropHintPanel shows its drop mark and which DorlezoLayout stock CinqStockOrder.resolveTarget
 * picks for each stock name. The last test runs the full start on mouse input and checks what
 * reaches the host. Each test deals its own game, with the second constructor argument as the
 * local seat and phase -1 as a finished round.
 */
package dorlezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import base.game.cinquillo.CinqStateMachine;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class CinqRulesTest {
    @Test
    void hintFollowsOnlyTheLocalPlayersOwnHandWhileTheRoundIsPlayed() {
        CinqStateMachine state = new CinqStateMachine(4, 2, 7L); // local player 2 holds the five 14
        // With the turn on local seat 2, the first drag has only the wrong hand and the second
        // only the ended round to keep the mark hidden.
        state.turn = 2;
        DropHintPanel hint = new DropHintPanel();
        hint.setStateMachine(state);
        Rectangle mark = (Rectangle) hint.get$content().get(0);
        int five = state.cardsStocks.get("P2").indexOf(14);

        // The index comes from P2's hand, but the drag names P0, another seat's stock.
        hint.beginDrag("P0", five);
        assertFalse(mark.get$visible());
        state.phase = -1;
        hint.beginDrag("P2", five);
        assertFalse(mark.get$visible());
    }

    @Test
    void seatsCountClockwiseFromTheLocalPlayerAtTheSouth() {
        CinqStateMachine four = new CinqStateMachine(4, 2, 7L);
        // The expected stocks follow the clockwise offset (seat − local + players) mod players,
        // where 0 is south, 1 west, 2 north and 3 east: P0 gives (0 − 2 + 4) mod 4 = 2, so north.
        // assertSame requires the layout getters to return the same objects on every call.
        assertSame(DorlezoLayout.getPlayerSouthStock(), CinqStockOrder.resolveTarget(four, "P2"));
        assertSame(DorlezoLayout.getPlayerWestStock(), CinqStockOrder.resolveTarget(four, "P3"));
        assertSame(DorlezoLayout.getPlayerNorthStock(), CinqStockOrder.resolveTarget(four, "P0"));
        assertSame(DorlezoLayout.getPlayerEastStock(), CinqStockOrder.resolveTarget(four, "P1"));
        assertSame(DorlezoLayout.setStocksAt(3), CinqStockOrder.resolveTarget(four, "S3"));
        assertSame(DorlezoLayout.getDeckStock(), CinqStockOrder.resolveTarget(four, "D"));

        CinqStateMachine six = new CinqStateMachine(6, 0, 7L);
        // With six seats and seat 0 local, offsets 2 to 4 share the north side and take its three
        // stocks in order.
        List<Stock> north = List.of(DorlezoLayout.playersNorthStocks3(0), DorlezoLayout.playersNorthStocks3(1),
                DorlezoLayout.playersNorthStocks3(2));
        assertSame(DorlezoLayout.getPlayerWestStock(), CinqStockOrder.resolveTarget(six, "P1"));
        assertSame(north.get(0), CinqStockOrder.resolveTarget(six, "P2"));
        assertSame(north.get(1), CinqStockOrder.resolveTarget(six, "P3"));
        assertSame(north.get(2), CinqStockOrder.resolveTarget(six, "P4"));
        assertSame(DorlezoLayout.getPlayerEastStock(), CinqStockOrder.resolveTarget(six, "P5"));
    }

    @Test
    void whenTheRoundIsOverTheOtherSeatsTakeTheirEnlargedStocks() {
        CinqStateMachine four = new CinqStateMachine(4, 2, 7L);
        four.phase = -1;
        // Once the round is over the local seat keeps its south stock while each other seat moves
        // to the enlarged stock at its offset: P0 is offset 2 from seat 2, hence big.get(2).
        Sequence<? extends CinqSeat> big = DorlezoLayout.bigStocksForPlayers(4);
        assertSame(DorlezoLayout.getPlayerSouthStock(), CinqStockOrder.resolveTarget(four, "P2"));
        assertSame(big.get(1), CinqStockOrder.resolveTarget(four, "P3"));
        assertSame(big.get(2), CinqStockOrder.resolveTarget(four, "P0"));
        assertSame(big.get(3), CinqStockOrder.resolveTarget(four, "P1"));
    }

    @Test
    void aPressTakesTheTopmostOwnCardAndAReleaseOverTheHintHandsItsPlayToTheHost() {
        // Both streams are swapped for the run and given back in finally even when a step throws.
        // System.out is captured so the host lines can be read, and Stage.out$ is silenced.
        PrintStream console = System.out;
        PrintStream screen = Stage.out$;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        Stage.out$ = new PrintStream(OutputStream.nullOutputStream());
        try {
            ObjectArraySequence<String> args = new ObjectArraySequence<>(TypeInfo.String);
            args.add("4");
            args.add("7"); // own hand from x 310, 40 apart: 4, 33, 31, 5, ...; the five 4 goes to (420, 320)
            Stage stage = (Stage) dorlezo.gui.Main.javafx$run$(args);
            // Only the first pair may reach the host, since the expected list holds a single line:
            // the press over the 33 and the release of the five at (100, 100) must send nothing.
            for (String line : List.of("press 280 725", "release 420 320", // the five, alone under the point
                    "press 330 725", "release 420 320", // the 33 lies over the five there
                    "press 280 725", "release 100 100")) { // the five, let go off its slot
                stage.input$(line);
            }
        } finally {
            System.setOut(console);
            Stage.out$ = screen;
        }
        // Lines without the "host: " prefix are dropped, so other printing to System.out cannot
        // break the match.
        List<String> host = Arrays.stream(printed.toString(StandardCharsets.UTF_8).split("\n"))
                .filter(line -> line.startsWith("host: ")).collect(Collectors.toList());
        assertEquals(List.of("host: play P0 0 (4) to S0 5"), host);
    }
}
