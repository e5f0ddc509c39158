/*
 * Plays the escoba start through the stage's text interface. Input lines stand for presses, drags,
 * clicks and button pushes, and everything printed, screens and host lines alike, is collected in
 * one buffer. take empties that buffer, so each helper returns only what its own step printed, and
 * last narrows that text to the final screen. Tests also call CardTable directly as a host would:
 * setting or applying states and actions, updating player info, then reading the next printed
 * screen.
 */
package raltato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.Player;
import base.game.TablePlayer;
import base.game.escoba.EscobaAction;
import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import raltato.gui.Main;

/**
 * The escoba start (raltato.gui.Main with 2 players and seed 42) driven as a user and its host do.
 * The deal: own hand 18 17 21 (values 9 8 2), table 10 33 12 39 (values 1 4 3 10); seat 0 plays first.
 */
class EscobaTableTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;
    private PrintStream screen;

    @BeforeEach
    void catchThePrintout() {
        // Both outputs are saved before each test and restored after it, with the image resources
        // reset, so nothing carries into the next test.
        console = System.out;
        screen = Stage.out$;
        PrintStream out = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(out);
        Stage.out$ = out;
    }

    @AfterEach
    void giveItBack() {
        System.setOut(console);
        Stage.out$ = screen;
        ImageLoader.setResources(null);
    }

    private String start() {
        ObjectArraySequence<String> args = new ObjectArraySequence<>(TypeInfo.String);
        args.add("2");
        args.add("42");
        Main.javafx$run$(args);
        // Returns the start's printout and leaves the buffer empty for the first input.
        return take();
    }

    /** Carries out input lines as a user types them; gives what was printed meanwhile. */
    private String input(String... lines) {
        for (String line : lines) {
            // Lines go to whichever stage is current, so start must have run first.
            Stage.current$.input$(line);
        }
        return take();
    }

    /** Shows the screen again (after a host call); gives what was printed since the last input. */
    private String screen() {
        Stage.current$.print$();
        return take();
    }

    private String take() {
        String text = printed.toString(StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    private static CardTable table() {
        return (CardTable) Stage.current$.get$scene();
    }

    /** The screen line of a face-up card centred at x, y. */
    private static String face(int card, int x, int y) {
        // Turns a centre into the image's top-left corner: card 18 centred at 315, 725 prints as
        // ImageView @270,665.
        return String.format("ImageView @%d,%d 90x120 \"cards/%d.png\"", x - 45, y - 60, card);
    }

    private static String last(String printout) {
        // Cuts from the last header on, which is the last screen; it throws if the text has no
        // header.
        return printout.substring(printout.lastIndexOf("== "));
    }

    /** The actions the host printed, without their state hash. */
    private static List<String> host(String printout) {
        return Arrays.stream(printout.split("\n")).filter(line -> line.startsWith("host: "))
                .map(line -> line.replaceFirst(" hash=-?\\d+]$", "]")).collect(Collectors.toList());
    }

    private static int count(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        int n = 0;
        // Counts non-overlapping matches.
        while (m.find()) {
            n++;
        }
        return n;
    }

    @Test
    void theStartShowsTheDealtHandTheTableTheOtherHandTheDeckThePlayersAndTheScores() {
        String screen = start();
        for (int i = 0; i < 3; i++) {
            assertTrue(screen.contains(face(new int[] {18, 17, 21}[i], 315 + 90 * i, 725)));
        }
        for (int i = 0; i < 4; i++) {
            assertTrue(screen.contains(face(new int[] {10, 33, 12, 39}[i], 170 + 90 * i, 338)));
        }
        // The other hand: three face-down cards in a scaled row at y 35.
        assertEquals(3, count(screen, "Card @\\d+,35 90x120 scale 0.40\n +ImageView @\\d+,35 90x120 \"cards/back.png\""));
        // 30 is the 40 cards less two hands of three and a table of four.
        assertEquals(30, count(screen, "ImageView @\\d+,(88\\d|890) 90x120 \"cards/back.png\"")); // the deck, below the table
        assertTrue(screen.contains("\"ana\"") && screen.contains("\"pepe\""));
        assertTrue(screen.contains("Label @10,10 52x20 \"ana: 0\"") && screen.contains("\"pepe: 0\""));
        assertTrue(screen.contains("TurnTimer"));
    }

    @Test
    void aCardDraggedOntoTheTableInTurnIsPlayedAndOutOfTurnSnapsBack() {
        start();
        // 530, 338 lies right of the last table card, where a dropped card goes, and a mark frame
        // shows there while dragging.
        String dragging = last(input("press 315 725", "drag 530 338"));
        assertTrue(dragging.contains("FieldMarkLayer @489,282 84x114"));
        String dropped = input("release 530 338");
        // Dropping sends one action carrying card 18 and capturing nothing.
        assertEquals(List.of("host: EscobaAction[4 player=0 index=0 toIndex=0 card=18 table=[] hand=[]]"),
                host(dropped));
        assertTrue(last(dropped).contains(face(18, 530, 338)));
        assertTrue(last(dropped).contains("FieldMarkLayer @0,0 0x0"));

        // now seat 1 is in turn: no mark, no action, the card goes home
        dragging = last(input("press 315 725", "drag 400 338"));
        assertTrue(dragging.contains("FieldMarkLayer @0,0 0x0"));
        String refused = input("release 400 338");
        assertEquals(List.of(), host(refused));
        // The hand closed up after 18 left, so 17 now sits at 315 and goes back there.
        assertTrue(last(refused).contains(face(17, 315, 725)));
        assertTrue(last(refused).contains(face(18, 530, 338)));
    }

    @Test
    void clickedCardsShowTheirSumAndAtFifteenCapture() {
        start();
        // 405, 725 is the own card 17, of value 8.
        assertTrue(input("click 405 725").contains("\"8 = 8\""));
        table().clearSelection();
        String cleared = screen();
        assertFalse(cleared.contains("#highlight"));
        assertTrue(cleared.contains("\"ana: 0\""));

        // 260, 338 is table index 1, card 33 of value 4; the next click, 350, 338, is index 2,
        // card 12 of value 3, which reaches 8 + 4 + 3 = 15.
        String selecting = input("click 405 725", "click 260 338");
        assertTrue(last(selecting).contains("\"4 + 8 = 12\""));
        assertEquals(2, count(last(selecting), "Rectangle#highlight"));
        String captured = input("click 350 338");
        // The capture is sent at once, with table indexes 1 and 2 and hand index 1.
        assertEquals(List.of("host: EscobaAction[5 player=0 index=0 toIndex=0 card=17 table=[1, 2] hand=[1]]"),
                host(captured));
        for (int i = 0; i < 3; i++) {
            // The captured cards then sit in the show row at y 580, in the order 17, 33, 12.
            assertTrue(last(captured).contains(face(new int[] {17, 33, 12}[i], 170 + 90 * i, 580)));
        }
        assertFalse(last(captured).contains("#highlight"));
    }

    @Test
    void aCardDraggedWithinTheHandReordersIt() {
        start();
        // The card is dragged from the first place to the third, 495 = 315 + 2 * 90, so the hand
        // becomes 17, 21, 18.
        String moved = input("press 315 725", "drag 495 725", "release 495 725");
        assertEquals(List.of("host: EscobaAction[3 player=0 index=0 toIndex=2 card=-1 table=[] hand=[]]"),
                host(moved));
        for (int i = 0; i < 3; i++) {
            assertTrue(last(moved).contains(face(new int[] {17, 21, 18}[i], 315 + 90 * i, 725)));
        }
    }

    @Test
    void theScoreboardButtonsSendReadyAndEndOfShowAndTheBannerComesAndGoes() {
        assertFalse(start().contains("\"Get ready!\""));
        table().showGetReadyBanner(true);
        assertTrue(screen().contains("\"Get ready!\""));
        table().showGetReadyBanner(false);
        assertFalse(screen().contains("\"Get ready!\""));

        // After a capture, the OK button appears.
        assertTrue(last(input("click 405 725", "click 260 338", "click 350 338")).contains("Button @580,680 24x20 \"OK\""));
        String ended = input("button OK");
        assertEquals(List.of("host: EscobaAction[2 player=0 index=0 toIndex=0 card=-1 table=[] hand=[]]"),
                host(ended));
        assertFalse(last(ended).contains("\"OK\""));

        // the host ends the round: every card dropped in turn
        EscobaStateMachine over = new EscobaStateMachine(2, 0, 42L);
        // Drops the first card of whichever seat is in turn until phase is no longer 0.
        while (over.phase == 0) {
            over.applyTransition(over.dropCardAction(0));
        }
        table().setState(over);
        assertTrue(screen().contains("Button @580,680 45x20 \"Ready\""));
        String ready = input("button Ready");
        assertEquals(List.of("host: EscobaAction[1 player=0 index=0 toIndex=0 card=-1 table=[] hand=[]]"), host(ready));
        assertFalse(last(ready).contains("\"Ready\""));
    }

    @Test
    void whatTheRulesRefuseChangesNothingAndSendsNothing() {
        start();
        // a face-down card cannot be selected, and of the own hand one card at a time
        assertFalse(input("click 312 95").contains("#highlight"));
        // A second click on an own card replaces the first: there is one highlight, and the sum is
        // that of 17 alone.
        String selected = last(input("click 315 725", "click 405 725"));
        assertEquals(1, count(selected, "Rectangle#highlight"));
        assertTrue(selected.contains("\"8 = 8\""));
        // a card dropped back at its place, or where no card goes, stays in the hand
        String back = input("press 495 725", "drag 497 730", "release 497 730", "press 495 725", "drag 700 500",
                "release 700 500");
        assertEquals(List.of(), host(back));
        assertTrue(last(back).contains(face(21, 495, 725)));
        // the state of seat 1 seats that player at the south
        table().setState(new EscobaStateMachine(2, 1, 42L));
        assertEquals(1, count(screen(), "SlotLabel @130,\\d+ \\d+x20 \"pepe\""));
    }

    @Test
    void theHostSetsAppliesAndReadsStatesAndUpdatesThePlayers() {
        start();
        input("press 315 725", "drag 530 338", "release 530 338");
        // seat 1 plays its first card, a 25, which the host knows
        EscobaAction play = table().getState().dropCardAction(0);
        // The action is built from the local state and given the card 25 before it is applied.
        play.card = 25;
        table().applyAction(play);
        EscobaStateMachine played = table().getState();
        assertEquals(List.of(10, 33, 12, 39, 18, 25), played.cardsStocks.get("H"));
        String screen = screen();
        // 25 lands at 620 = 170 + 5 * 90, the sixth table place, and the other hand is down to two
        // cards.
        assertTrue(screen.contains(face(25, 620, 338)));
        assertEquals(2, count(screen, "Card @\\d+,35 90x120 scale 0.40"));
        // Applying the same action again fails: an error line is printed and the state object is
        // kept, not replaced.
        table().applyAction(play);
        assertTrue(take().startsWith("   ERROR applying action: 4, "));
        assertSame(played, table().getState());

        EscobaStateMachine next = (EscobaStateMachine) played.clone();
        // Seat 0 drops its index 1, card 21, onto the table.
        next.applyTransition(next.dropCardAction(1));
        table().applyState(next);
        assertTrue(screen().contains(face(21, 170, 458))); // the seventh table card starts a second row
        EscobaStateMachine dealt = new EscobaStateMachine(2, 0, 7L);
        // setState replaces the whole state: the new deal's hand is shown and the extra table card
        // is gone.
        table().setState(dealt);
        screen = screen();
        for (int i = 0; i < 3; i++) {
            assertTrue(screen.contains(face(dealt.cardsStocks.get("P0").get(i), 315 + 90 * i, 725)));
        }
        assertFalse(screen.contains(face(21, 170, 458)));

        table().setPlayersInfos(List.of(new TablePlayer("rosa", "pt", 1400, 1450, "Norte", "Porto"),
                new TablePlayer("xan", null, 1300, 1350, null, "Lugo")));
        // Seat 1 gets the figures 3 and 10, shown as "3 / 10", along with the disconnected image.
        table().updatePlayerState(1, 3, 10, Player.State.DISCONNECTED);
        table().updatePlayerGift(1, "rose");
        screen = screen();
        assertTrue(screen.contains("\"rosa\"") && screen.contains("\"xan\"") && !screen.contains("\"pepe\""));
        assertTrue(screen.contains("\"3 / 10\""));
        assertTrue(screen.contains("cards/desconn.png"));
        assertTrue(screen.contains("gifts/rose_64.png"));
    }
}
