/*
 * Drives the pelsavio GUI end to end. start runs Main with a player count and "7"; Main.show
 * redraws the stage from a chosen BriscaStateMachine. Helper walks of the scene graph collect Card
 * nodes and visible texts. hostLines feeds mouse or button input and returns the "host: " lines
 * printed to System.out. Stage.out$ is silenced before each test and restored after it.
 */
package pelsavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.brisca.BriscaStateMachine;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pelsavio.gui.Main;

import raltato.Card;

class BriscaStartTest {
    // per player count, the centre of each seat's played card (seat 0 first) and its rotation
    private static final float[][] PLAYED = {{}, {}, {400, 530, 0, 400, 265, 0},
        {400, 530, 0, 321.67F, 265, 0, 478.33F, 265, 0}, {400, 530, 0, 220, 400, -90, 400, 265, 0, 580, 400, 90}};
    // per player count, the edge of each other seat's hand: x (west, east) or y (north), and its rotation
    private static final float[][] HANDS = {{}, {}, {0, 0, 95, 0}, {0, 0, 95, 0, 95, 0}, {0, 0, 45, -90, 95, 0, 755, 90}};

    /**
     * JUnit creates a new instance for each test method, so this captures Stage.out$ before the
     * BeforeEach method replaces it.
     */
    private final PrintStream screen = Stage.out$;

    @BeforeEach
    void hideTheScreen() {
        Stage.out$ = new PrintStream(OutputStream.nullOutputStream());
    }

    @AfterEach
    void giveBackTheScreen() {
        Stage.out$ = screen;
    }

    private static Stage start(int players) {
        ObjectArraySequence<String> args = new ObjectArraySequence<>(TypeInfo.String);
        args.add(String.valueOf(players));
        args.add("7");
        Main.javafx$run$(args);
        return Stage.current$;
    }

    /**
     * Depth-first over every child; visibility is not checked here, so hidden nodes such as a
     * hidden trump are still found.
     */
    private static <T extends Node> List<T> shown(Node node, Class<T> kind, List<T> found) {
        if (kind.isInstance(node)) {
            found.add(kind.cast(node));
        }
        for (int i = 0; i < node.children$().size(); i++) {
            shown(node.children$().get(i), kind, found);
        }
        return found;
    }

    private static <T extends Node> List<T> shown(Stage stage, Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < stage.get$scene().get$content().size(); i++) {
            shown(stage.get$scene().get$content().get(i), kind, found);
        }
        return found;
    }

    /**
     * Unlike shown, this skips invisible subtrees. It strips everything up to "/client/res/img/",
     * so an image path reads as, say, cards/score_cartas.png.
     */
    private static List<String> texts(Node node, List<String> texts) {
        if (node.get$visible()) {
            if (node.text$() != null && !node.text$().isBlank()) {
                texts.add(node.text$().replaceFirst(".*/client/res/img/", ""));
            }
            for (int i = 0; i < node.children$().size(); i++) {
                texts(node.children$().get(i), texts);
            }
        }
        return texts;
    }

    /**
     * System.out is swapped only while the input runs, and the finally block restores it even if
     * the stage throws.
     */
    private static List<String> hostLines(Stage stage, String... input) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : input) {
                stage.input$(line);
            }
        } finally {
            System.setOut(console);
        }
        List<String> host = new ArrayList<>();
        for (String line : printed.toString(StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith("host: ")) {
                host.add(line);
            }
        }
        return host;
    }

    @Test
    void theHandsThePlayedCardsTheDeckAndTheTrumpStandAtTheirPlaces() {
        for (int n = 2; n <= 4; n++) {
            start(n);
            BriscaStateMachine state = new BriscaStateMachine(n, 0, 11L);
            for (int seat = 0; seat < n; seat++) { // every seat has played its first card
                // Each seat's first hand card is moved to its played stock, so every stock kind
                // appears in the layout.
                state.cardsStocks.get("H" + seat).add(state.cardsStocks.get("P" + seat).remove(0));
            }
            Stage stage = Main.show(state);
            for (Card card : shown(stage, Card.class)) {
                // Cards without a state fall back to stock "" and index 0; the trump is checked
                // first, by its class.
                String stock = card.getState() != null ? card.getState().getStock() : "";
                int index = card.getState() != null ? card.getState().getIndex() : 0;
                // The seat is read from the digits after the stock letter, so "H3" gives 3;
                // one-letter stocks such as "D" give 0.
                int seat = stock.length() > 1 ? Integer.parseInt(stock.substring(1)) : 0;
                String where = n + " players, " + stock + " " + index;
                if (card instanceof TriunfoCard) {
                    assertEquals(400, card.get$translateX(), where);
                    assertEquals(395, card.get$translateY(), where);
                    // The trump lies across, at 90, only with 2 players.
                    assertEquals(n == 2 ? 90 : 0, card.get$rotate(), where);
                    assertTrue(card.get$visible(), where);
                } else if (stock.equals("D")) {
                    assertEquals(350 - 0.3F * index, card.get$translateX(), 0.01, where);
                    assertEquals(400 - 0.3F * index, card.get$translateY(), 0.01, where);
                } else if (stock.startsWith("H")) {
                    assertEquals(PLAYED[n][3 * seat], card.get$translateX(), 0.01, where);
                    assertEquals(PLAYED[n][3 * seat + 1], card.get$translateY(), 0.01, where);
                    assertEquals(PLAYED[n][3 * seat + 2], card.get$rotate(), where);
                    assertEquals(1, card.get$scaleX(), where);
                } else if (seat == 0) {
                    // The own hand steps 90 from 315, so index 1 is at 405, the point the drag
                    // tests press.
                    assertEquals(315 + 90 * index, card.get$translateX(), where);
                    assertEquals(725, card.get$translateY(), where);
                    assertEquals(1, card.get$scaleX(), where);
                } else {
                    // The rotation in HANDS picks the axis: north cards are checked on y, side
                    // cards on x.
                    float edge = HANDS[n][2 * seat + 1] == 0 ? card.get$translateY() : card.get$translateX();
                    assertEquals(HANDS[n][2 * seat], edge, where);
                    assertEquals(HANDS[n][2 * seat + 1], card.get$rotate(), where);
                    assertEquals(0.4F, card.get$scaleX(), where);
                }
            }
            // With 3 players, for example, 39 dealt cards plus the trump make 40 nodes.
            assertEquals(40 - 40 % n + 1, shown(stage, Card.class).size()); // the dealt cards and the trump
            state.cardsStocks.get("D").clear(); // the trump is drawn with the last cards of the deck
            // The trump node stays in the scene but is hidden once the deck is empty.
            assertFalse(shown(Main.show(state), TriunfoCard.class).get(0).get$visible());
        }
    }

    @Test
    void theDropMarkShowsOverTheOwnPlaceWhileTheOwnCardIsDraggedInThePlayPhaseOnTheOwnTurn() {
        Stage stage = start(4); // seat 0 is to play
        // The mark is the table panel's second child.
        Rectangle mark = (Rectangle) shown(stage, PelsavioTablePanel.class).get(0).children$().get(1);
        assertEquals(List.of(), hostLines(stage, "press 405 725", "drag 400 560"));
        assertTrue(mark.get$visible());
        // The mark's centre is its translation plus half its size, and it must sit within 1 of
        // seat 0's played-card place (400, 530).
        assertEquals(400, mark.get$translateX() + mark.get$width() / 2, 1); // over the own played card's place
        assertEquals(530, mark.get$translateY() + mark.get$height() / 2, 1);
        // Only the release over the mark sends the play, naming the own card at index 1 and H0's
        // first place.
        assertEquals(List.of("host: play P0 1 to H0 0"), hostLines(stage, "release 400 560"));
        assertFalse(mark.get$visible());

        BriscaStateMachine state = new BriscaStateMachine(4, 0, 7L);
        state.turn = 1;
        Main.show(state);
        assertEquals(List.of(), hostLines(stage, "press 405 725", "drag 400 560"));
        assertFalse(mark.get$visible()); // not the own turn
        assertEquals(List.of(), hostLines(stage, "release 400 560"));
        state.turn = 0;
        state.phase = -1;
        Main.show(state);
        // The printed lines are not checked here; the drag only needs to run so the mark can be
        // inspected.
        hostLines(stage, "press 405 725", "drag 400 560");
        assertFalse(mark.get$visible()); // not the play phase
        hostLines(stage, "release 400 560");
    }

    @Test
    void aCardReleasedOffTheDropMarkGoesBackToTheHandAndIsNotPlayed() {
        Stage stage = start(2); // seat 0 is to play
        // A release at 900, 900 sends nothing to the host.
        assertEquals(List.of(), hostLines(stage, "press 405 725", "drag 400 560", "release 900 900"));
        Card card = shown(stage, Card.class).stream()
                .filter(c -> c.getState() != null && c.getState().getStock().equals("P0") && c.getState().getIndex() == 1)
                .findFirst().get();
        // The card returns to its hand place, index 1 at 405, 725.
        assertEquals(405, card.get$translateX());
        assertEquals(725, card.get$translateY());
    }

    @Test
    void theEndOfARoundShowsTheScoresAndTheReadyButtonUntilThePlayerIsReady() {
        Stage stage = start(2);
        PelsavioPanel panel = shown(stage, PelsavioPanel.class).get(0);
        assertEquals(List.of(), texts(panel, new ArrayList<>())); // in play: nothing shown
        BriscaStateMachine state = new BriscaStateMachine(2, 0, 7L);
        state.phase = -1;
        state.turn = -1;
        // Going by the expected texts, index 1 holds Player 1's points and index 3 holds Player
        // 2's.
        state.scoreValues[1] = "61";
        state.scoreValues[3] = "1000";
        Main.show(state);
        // the title, the score image, each seat's name and points (1000 or more: the game's name), the ready button
        assertEquals(List.of("End of the round", "cards/score_cartas.png", "Player 1", "61", "Player 2", "Won", "Waiting for the players"),
                texts(panel, new ArrayList<>()));
        // A "button" input with the caption presses that button, which prints the ready line.
        assertEquals(List.of("host: ready"), hostLines(stage, "button Waiting for the players"));
        // Once seat 0 is ready, showing the state again clears the panel.
        state.readyTable[0] = true;
        Main.show(state);
        assertEquals(List.of(), texts(panel, new ArrayList<>()));
    }
}
