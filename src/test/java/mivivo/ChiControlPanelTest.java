/*
 * Drives ChiControlPanel through a series of ChiStateMachine states and checks which of its info
 * panels are visible and which callbacks its buttons fire. panel() builds the panel with two
 * recording callbacks. The test places it in a scene on a stage so that stage.input$ can press
 * buttons by label, and fired keeps each recorded action in order. Stage.out$ is silenced during
 * the test and restored after each one.
 */
package mivivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.chinchon.ChiStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import raltato.ImageLoader;

class ChiControlPanelTest {
    private final List<String> fired = new ArrayList<>();
    /**
     * The stream is taken when the test instance is made, before the test silences Stage.out$, so
     * the hook below can restore it.
     */
    private final PrintStream screen = Stage.out$;

    @AfterEach
    void giveBackTheScreen() {
        Stage.out$ = screen;
    }

    /**
     * Each call returns a callback that ignores its arguments and appends its label to fired.
     */
    private Function0<Void> record(String action) {
        return new Function0<Void>(null, 0) {
            @Override
            public Void invoke$(Object arg1, Object arg2, Object[] rest) {
                fired.add(action);
                return null;
            }
        };
    }

    /** The panel as a host builds it: the callbacks go in before the buttons are made. */
    private ChiControlPanel panel() {
        ImageLoader.setResources(new raltato.gui.HostResources());
        ChiControlPanel panel = new ChiControlPanel(true);
        panel.initVars$();
        panel.varChangeBits$(ChiControlPanel.showSetsAutoActionOffset, -1, 8);
        panel.varChangeBits$(ChiControlPanel.readyActionOffset, -1, 8);
        // Every slot has its change bits cleared first; slots other than the two action offsets
        // then take their defaults.
        for (int i = 0; i < panel.count$(); i++) {
            panel.varChangeBits$(i, 0, 8);
            if (i == ChiControlPanel.showSetsAutoActionOffset) {
                panel.setOnShowSetsAutoAction(record("show sets"));
            } else if (i == ChiControlPanel.readyActionOffset) {
                panel.setOnReadyAction(record("ready"));
            } else {
                panel.applyDefaults$(i);
            }
        }
        panel.complete$();
        return panel;
    }

    private static List<String> shownPanels(ChiControlPanel panel) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < panel.get$content().size(); i++) {
            Node node = panel.get$content().get(i);
            if (node.get$visible()) {
                // Only visible children are cast, so a visible child that is not a ChiInfoPanel
                // would throw ClassCastException.
                titles.add(((ChiInfoPanel) node).get$title());
            }
        }
        return titles;
    }

    @Test
    void updateForStateShowsThePanelsThatFitTheStateAndTheirButtonsFire() {
        ChiControlPanel panel = panel();
        Scene scene = new Scene(true);
        scene.initVars$();
        scene.complete$();
        ObjectArraySequence<Node> content = new ObjectArraySequence<>(1, com.sun.javafx.runtime.TypeInfo.getTypeInfo());
        content.add(panel);
        Sequences.set(scene, Scene.VOFF$content, content);
        Stage stage = new Stage(true);
        stage.set$scene(scene);
        Stage.out$ = new PrintStream(OutputStream.nullOutputStream());
        // The button is fetched once and checked after each update, so the panel must keep the
        // same instance.
        Button showSets = (Button) panel.get$(ChiControlPanel.computeBaseIndex() - 5);

        // Three seats with seat 1 local; giving seat 1 the turn leaves the phase alone to decide
        // what shows.
        ChiStateMachine state = new ChiStateMachine(3, 1, 3L);
        state.turn = 1;
        panel.updateForState(state); // drawing: no panel
        assertEquals(List.of(), shownPanels(panel));

        state.phase = 2; // the own player closed: he shows his sets
        state.playerClosed = 1;
        panel.updateForState(state);
        assertEquals(List.of("Show combinations"), shownPanels(panel));
        assertTrue(showSets.get$disable()); // seven cards in hand, no set laid
        // A disabled button fires nothing, so fired stays empty.
        stage.input$("button Show");
        assertEquals(List.of(), fired);
        // Two laid sets, three aces and a run of suit 3, with only the low card 1 left in hand,
        // meet the closing rule checked in ChiRulesTest, which enables the button.
        state.cardsStocks.put("S00", new ArrayList<>(List.of(0, 10, 20)));
        state.cardsStocks.put("S01", new ArrayList<>(List.of(33, 34, 35, 36)));
        state.cardsStocks.put("P1", new ArrayList<>(List.of(1)));
        panel.updateForState(state);
        assertFalse(showSets.get$disable());
        stage.input$("button Show");
        assertEquals(List.of("show sets"), fired);
        // On another seat's turn nothing shows, even in the closing phase.
        state.turn = 2;
        panel.updateForState(state);
        assertEquals(List.of(), shownPanels(panel));

        state.phase = -1; // the round is over
        state.turn = -1;
        panel.updateForState(state);
        assertEquals(List.of("Waiting for the players"), shownPanels(panel));
        stage.input$("button Ready");
        assertEquals(List.of("show sets", "ready"), fired);
        // Once seat 1 is marked ready, the waiting panel is hidden.
        state.readyTable[1] = true;
        panel.updateForState(state);
        assertEquals(List.of(), shownPanels(panel));

        state.phase = 3; // accommodation on the own turn
        state.turn = 1;
        panel.updateForState(state);
        assertEquals(List.of("Accommodate"), shownPanels(panel));
        // The Accommodate button uses the ready callback too, so fired gets a second "ready".
        stage.input$("button OK");
        assertEquals(List.of("show sets", "ready", "ready"), fired);
        state.playerStates[1] = 1; // the own player is out of the game
        panel.updateForState(state);
        assertEquals(List.of(), shownPanels(panel));
    }
}
