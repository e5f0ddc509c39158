/*
 * Exercises the poker ControlsLayer. A fresh layer is built for each test, and its bet, call, fold
 * and ready callbacks record their calls in order into calls. updateFromState and onEvent drive
 * the layer from PokerStateMachine states and events. Helpers read back only visible text, find
 * controls among visible nodes, and call the amount field's mouse and key handlers directly, as
 * real input would.
 */
package poker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.poker.PokerGUISupport;
import base.game.poker.PokerStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Slider;
import javafx.scene.control.ToggleButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ControlsLayerTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty record.
     */
    private final List<String> calls = new ArrayList<>();
    private ControlsLayer layer;

    @BeforeEach
    void buildTheLayer() {
        // Image resources are installed before the layer is constructed.
        raltato.ImageLoader.setResources(new raltato.gui.HostResources());
        layer = new ControlsLayer();
        layer.setOnBetAction(new Function1<Void, Integer>(null, 0) {
            // The bet callback receives the amount as its first argument and records it as "bet
            // <amount>".
            public Void invoke$(Object amount, Object arg2, Object[] rest) {
                calls.add("bet " + amount);
                return null;
            }
        });
        layer.setOnCallAction(callback("call"));
        layer.setOnFoldAction(callback("fold"));
        layer.setOnReadyAction(callback("ready"));
    }

    private Function0<Void> callback(String name) {
        return new Function0<Void>(null, 0) {
            public Void invoke$(Object arg1, Object arg2, Object[] rest) {
                calls.add(name);
                return null;
            }
        };
    }

    /** Three seats, the local player on seat 0 and to act: blinds 10/20, 1000 chips, 20 to call. */
    private static PokerStateMachine hand() {
        return new PokerStateMachine(3, 0, 1000, 10, 7L);
    }

    /** The texts on screen: visible nodes only. */
    private static List<String> screen(Node node) {
        List<String> texts = new ArrayList<>();
        // A null, invisible or fully transparent node hides itself and its whole subtree.
        if (node != null && node.get$visible() && node.get$opacity() > 0.0F) {
            if (node.text$() != null && !node.text$().isBlank()) {
                texts.add(node.text$());
            }
            for (int i = 0; i < node.children$().size(); i++) {
                texts.addAll(screen(node.children$().get(i)));
            }
        }
        return texts;
    }

    private static Node find(Node node, Predicate<Node> test) {
        // The same visibility rule as in screen, so a null from button, toggle, slider or
        // amountField means that control is not on screen.
        if (node == null || !node.get$visible() || node.get$opacity() <= 0.0F) {
            return null;
        }
        if (test.test(node)) {
            return node;
        }
        for (int i = 0; i < node.children$().size(); i++) {
            Node found = find(node.children$().get(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Button button(String text) {
        return (Button) find(layer, n -> n instanceof Button && text.equals(n.text$()));
    }

    private ToggleButton toggle(String id) {
        return (ToggleButton) find(layer, n -> n instanceof ToggleButton && id.equals(n.get$id()));
    }

    private Slider slider() {
        return (Slider) find(layer, n -> n instanceof Slider);
    }

    private TextInput amountField() {
        return (TextInput) find(layer, n -> n instanceof TextInput);
    }

    /** Clicks the amount field, which takes the focus (and is cleared) when it had none. */
    private static void click(TextInput field) {
        // The click handler is invoked directly with a new MouseEvent.
        field.get$onMouseClicked().invoke$(new MouseEvent(true), null, null);
    }

    /** Types the characters into the focused field, as the keyboard would. */
    private static void type(TextInput field, String chars) {
        for (char c : chars.toCharArray()) {
            KeyEvent typed = new KeyEvent(true);
            typed.set$char(String.valueOf(c));
            // One KeyEvent per character, each set through set$char.
            field.get$onKeyTyped().invoke$(typed, null, null);
        }
    }

    private static void press(TextInput field, KeyCode code) {
        KeyEvent pressed = new KeyEvent(true);
        pressed.set$code(code);
        field.get$onKeyPressed().invoke$(pressed, null, null);
    }

    private static PokerGUISupport.Event event(int code, int player) {
        PokerGUISupport.Event event = new PokerGUISupport.Event();
        event.event = code;
        event.player = player;
        return event;
    }

    @Test
    void theActionControlsShowOnTheLocalTurnWithTheCallAndBetCaptions() {
        PokerStateMachine sm = hand();
        layer.updateFromState(sm);
        List<String> shown = screen(layer);
        assertTrue(shown.contains("Your actions"), shown.toString());
        assertTrue(shown.contains("Call [20]"), shown.toString());
        // 20 to call: raise; the slider runs from minimal bet + call (40) to the account (1000)
        assertTrue(shown.contains("Raise [40]"), shown.toString());
        assertEquals(1000.0F, slider().get$max());
        // The amount field starts at the slider's minimum of 40.
        assertEquals(List.of("40"), screen(amountField()));

        sm.banks.bets[0] = 20;
        // With seat 0's bet at 20 there is nothing left to call, so Check and Bet [20] are
        // offered.
        layer.updateFromState(sm);
        shown = screen(layer);
        assertTrue(shown.contains("Check") && shown.contains("Bet [20]"), shown.toString());

        sm.banks.bets[0] = 0;
        sm.players[0].account = 15;
        // With an account of 15, below the minimum, there is no slider and no Raise, only All in
        // [15].
        layer.updateFromState(sm);
        shown = screen(layer);
        assertTrue(shown.contains("All in [15]"), shown.toString());
        assertNull(slider());
        assertFalse(shown.stream().anyMatch(t -> t.startsWith("Raise")), shown.toString());

        sm.players[0].account = 1000;
        sm.player = 1;
        // On another seat's turn, only the automatic-action toggles remain.
        layer.updateFromState(sm);
        shown = screen(layer);
        assertTrue(shown.contains("Automatic actions") && shown.contains("Fold"), shown.toString());
        assertNull(slider());
        assertNull(button("Call [20]"));

        sm.lastEvent = 0;
        // With lastEvent set to 0 the layer shows nothing at all.
        layer.updateFromState(sm);
        assertEquals(List.of(), screen(layer));
    }

    @Test
    void theBetFollowsTheSliderAndTheTypedAmountAndTheButtonsFireTheirCallbacks() {
        PokerStateMachine sm = hand();
        layer.updateFromState(sm);
        // Moving the slider updates both the bet caption and the amount field.
        slider().set$value(1000.0F);
        assertTrue(screen(layer).contains("All in [1000]"));
        assertEquals(List.of("1000"), screen(amountField()));
        slider().set$value(0.0F);
        // Slider value 0 shows Raise [40], the 40 minimum.
        assertTrue(screen(layer).contains("Raise [40]"));

        TextInput field = amountField();
        // The click gives the field the focus and clears it, so the typed 5 stands alone.
        click(field);
        type(field, "5");
        press(field, KeyCode.VK_ENTER);
        assertTrue(screen(layer).contains("Raise [40]"), "5 is below the minimal bet");
        type(field, "000");
        press(field, KeyCode.VK_ENTER);
        // Neither Enter fires a bet while the amount is out of range; the caption is adjusted
        // instead.
        assertTrue(screen(layer).contains("Raise [500]"), "5000 is more than the account");
        assertEquals(List.of(), calls);
        press(field, KeyCode.VK_BACK_SPACE);
        // After Backspace the next Enter fires bet 500, and the controls are hidden after acting.
        press(field, KeyCode.VK_ENTER);
        assertEquals(List.of("bet 500"), calls);
        assertNull(slider());

        // Each action hides the controls, so the state is shown again before each button is fired.
        layer.updateFromState(sm);
        slider().set$value(1000.0F);
        button("All in [1000]").fire$();
        layer.updateFromState(sm);
        button("Call [20]").fire$();
        assertNull(button("Call [20]"));
        layer.updateFromState(sm);
        button("Fold").fire$();
        assertNull(button("Fold"));
        assertEquals(List.of("bet 500", "bet 1000", "call", "fold"), calls);
    }

    @Test
    void aPreselectedCallOrFoldFiresOnTheNextDecisionAndEventsClearOrHide() {
        PokerStateMachine sm = hand();
        sm.player = 1;
        layer.updateFromState(sm);
        // Preselecting a call on another seat's turn fires nothing yet.
        toggle("tb_call").fire$();
        assertEquals(List.of(), calls);
        sm.player = 0;
        layer.updateFromState(sm);
        // On the local turn the preselected call fires by itself and its toggle is cleared.
        assertEquals(List.of("call"), calls);
        assertFalse(toggle("tb_call").get$selected());

        sm.player = 1;
        layer.updateFromState(sm);
        toggle("tb_fold").fire$();
        // Event code 1 from seat 2 clears the fold preselection, so the next local turn fires
        // nothing and offers Call [20].
        layer.onEvent(event(1, 2));
        assertFalse(toggle("tb_fold").get$selected());
        sm.player = 0;
        layer.updateFromState(sm);
        assertEquals(List.of("call"), calls);
        assertTrue(screen(layer).contains("Call [20]"));

        sm.player = 1;
        layer.updateFromState(sm);
        toggle("tb_fold").fire$();
        sm.player = 0;
        layer.updateFromState(sm);
        assertEquals(List.of("call", "fold"), calls);

        // An event 3 from seat 1 returns null and keeps the panel.
        assertNull(layer.onEvent(event(3, 1)));
        assertFalse(screen(layer).isEmpty(), "another seat's event 3 leaves the panel");
        layer.onEvent(event(3, 0));
        assertEquals(List.of(), screen(layer));
        layer.updateFromState(sm);
        layer.onEvent(event(4, 0));
        assertFalse(screen(layer).isEmpty(), "event 4 hides only when the account is 0");
        sm.players[0].account = 0;
        layer.onEvent(event(4, 0));
        assertEquals(List.of(), screen(layer));
        // Events 7 and 9, even from seat 2, hide the whole layer.
        for (int code : new int[] {7, 9}) {
            sm.players[0].account = 1000;
            layer.updateFromState(sm);
            layer.onEvent(event(code, 2));
            assertEquals(List.of(), screen(layer));
        }
    }

    @Test
    void theReadyButtonFiresOnReadyActionAndClosesTheWaitPanel() {
        PokerStateMachine sm = hand();
        // Five cards are put on the table and player is set to -1 for the wait-panel state.
        for (int card = 0; card < 5; card++) {
            sm.table.add(card);
        }
        sm.player = -1;
        layer.updateFromState(sm);
        assertFalse(screen(layer).contains("Your actions"));
        // The wait panel is the layer's last content node.
        MessagePanel waitPanel = (MessagePanel) layer.get$content().get(layer.get$content().size() - 1);
        assertEquals(List.of("Waiting for the players", "Waiting until every player is ready.", "Ready"), screen(waitPanel));
        button("Ready").fire$();
        assertEquals(List.of("ready"), calls);
        // Pressing Ready records "ready" and empties the wait panel.
        assertEquals(List.of(), screen(waitPanel));
    }
}
