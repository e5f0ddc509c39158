/*
 * Drives the poker table end to end. start launches poker.gui.Main as the launcher would, and
 * everything the screen and the host print goes into one buffer. Most tests then read that
 * printout, the card layers or the bank layer to check what a deal, a button or a played event
 * produced. The helper states are built with the same arguments as the start, so dealt cards can
 * be compared with what is shown. Listeners attached through FXBase.addDependent$ record layer
 * changes while an event plays, so they must be added before the event they watch.
 */
package poker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.game.poker.PokerGUISupport;
import base.game.poker.PokerSMSupport;
import base.game.poker.PokerStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.animation.transition.Transition;
import javafx.scene.Node;
import javafx.scene.layout.Container;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import raltato.Card;
import raltato.ImageLoader;

class PokerTableTest {
    /**
     * Both outputs are saved when the test object is made and put back after each test, because
     * start redirects both.
     */
    private final PrintStream console = System.out;
    private final PrintStream screen = Stage.out$;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @AfterEach
    void restoreTheConsole() {
        System.setOut(console);
        Stage.out$ = screen;
    }

    /** The start as the launcher runs it; the screen and the host's lines go to printed. */
    private Stage start(int players) {
        PrintStream out = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(out);
        Stage.out$ = out;
        ObjectArraySequence<String> args = new ObjectArraySequence<>(TypeInfo.String);
        args.add(String.valueOf(players));
        args.add("7");
        // The returned stage's scene is the PokerTableView that most tests inspect.
        return (Stage) poker.gui.Main.javafx$run$(args);
    }

    /** The deal the start makes. */
    private static PokerStateMachine hand(int players) {
        // The 7L matches the "7" that start passes, so the cards dealt here are the cards on the
        // screen.
        return new PokerStateMachine(players, 0, 1000, 10, 7L);
    }

    /** The host's state at the end of the hand: the river out, nobody to act. */
    private static PokerStateMachine handPlayedOut(int players) {
        PokerStateMachine end = hand(players);
        // Fills the table with the lowest card numbers that no seat holds, stopping at five. value
        // is a final copy of card because the lambda cannot capture the changing loop variable.
        for (int card = 0; end.table.size() < 5; card++) {
            final int value = card;
            if (Arrays.stream(end.players).noneMatch(seat -> seat.cards.contains(value))) {
                end.table.add(card);
            }
        }
        // player -1 leaves nobody to act, and lastEvent 7 is the code the end-of-hand tests then
        // play, so the state and the event agree.
        end.player = -1;
        end.lastEvent = 7;
        return end;
    }

    private static Map<String, List<Card>> byStock(PokerTableView view) {
        Map<String, List<Card>> stocks = new HashMap<>();
        // Groups every card on the layer by the stock its state names, keeping the layer's order
        // inside each stock.
        Sequence<? extends Card> cards = view.getCardLayoutLayer().getCards();
        for (int i = 0; i < cards.size(); i++) {
            stocks.computeIfAbsent(cards.get(i).getState().getStock(), s -> new ArrayList<>()).add(cards.get(i));
        }
        return stocks;
    }

    /** Each card that enters the animation layer alone: its stock and where it enters. */
    private static List<String> movesThroughTheAnimationLayer(PokerTableView view) {
        List<String> moves = new ArrayList<>();
        HandPanel aniLayer = view.getCardLayoutLayer().getAniLayer();
        FXBase.addDependent$(aniLayer, Container.VOFF$content, new FXBase() {
            @Override
            public boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
                // A card is recorded only while it is alone in the animation layer, so each card
                // is logged once as it enters, together with its position at that moment.
                if (phase == 94 && aniLayer.get$content().size() == 1) {
                    Card card = (Card) aniLayer.get$content().get(0);
                    moves.add(String.format("%s at %.0f,%.0f", card.getState().getStock(), card.get$translateX(), card.get$translateY()));
                }
                return false;
            }
        }, 0);
        // The list stays empty until an event is played later, so callers read it after playEvent.
        return moves;
    }

    private List<String> lines() {
        // Holds every line printed since the last reset, screen lines and host lines alike.
        return Arrays.asList(printed.toString(StandardCharsets.UTF_8).split("\n"));
    }

    /** The lines of the last screen that show the node with the id and what is inside it. */
    private List<String> shown(String id) {
        List<String> all = lines();
        // Only the last screen counts, so scanning starts after its last header. A node's block is
        // its own line plus the following lines indented deeper, and the first line at its depth
        // or shallower ends it. A block of size 1 therefore means a node with nothing inside.
        int from = all.lastIndexOf("== Poker");
        List<String> block = new ArrayList<>();
        String indent = null;
        for (String line : all.subList(from + 1, all.size())) {
            String trimmed = line.trim();
            int depth = line.length() - trimmed.length();
            // The trailing space keeps "#B0 " from matching a longer id such as B01.
            if (indent == null && trimmed.contains("#" + id + " ")) {
                indent = line.substring(0, depth);
                block.add(trimmed);
            } else if (indent != null && depth > indent.length()) {
                block.add(trimmed);
            } else if (indent != null) {
                break;
            }
        }
        return block;
    }

    /** What the screen shows of a card: its image. */
    private static String face(Card card) {
        String url = card.children$().get(0).text$();
        // Keeps the path from "cards/" on, for example "cards/back.png", so tests compare paths
        // without the resource prefix.
        return url.substring(url.lastIndexOf("cards/"));
    }

    private static String msg(String key) {
        return ImageLoader.getResources().msg(key, null);
    }

    /**
     * banks is the varargs array as given, so event(7, -1, 0) carries an empty banks array.
     */
    private static PokerGUISupport.Event event(int code, int player, int amount, int... banks) {
        PokerGUISupport.Event event = new PokerGUISupport.Event();
        event.event = code;
        event.player = player;
        event.amount = amount;
        event.banks = banks;
        return event;
    }

    private static Function0<Void> callback(List<String> log, String entry) {
        return new Function0<Void>(null, 0) {
            public Void invoke$(Object arg1, Object arg2, Object[] rest) {
                log.add(entry);
                return null;
            }
        };
    }

    @Test
    void theStartShowsEverySeatsCardsWhereTableLaysThemOutTheBankAndTheControls() {
        int[] side = {0, 90, 180, 270}; // the rotation of a seat's cards on the south, west, north and east side
        for (int players = 2; players <= 9; players++) {
            PokerTableView view = (PokerTableView) start(players).get$scene();
            PokerStateMachine dealt = hand(players);
            Map<String, List<Card>> stocks = byStock(view);
            // Each stock is removed from the map once checked, so anything left at the end is a
            // stock the test did not expect.
            assertEquals(52 - 2 * players, stocks.remove("D").size(), "the rest of the deck");
            for (int seat = 0; seat < players; seat++) {
                List<Card> hand = stocks.remove("P" + seat);
                ObjectArraySequence<StockItem> places = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
                hand.forEach(card -> places.add(new StockItem()));
                // The expected places come from the layout seen from seat 0, the local seat at
                // start.
                Table.layoutCards(0, players, "P" + seat, places);
                // Seat 0 is always south; the other seats take their side's index from
                // SlotPositions.
                int sideOfSeat = seat == 0 ? 0 : SlotPositions.getIndices(players).get(seat);
                for (int i = 0; i < 2; i++) {
                    Card card = hand.get(i);
                    assertEquals(places.get(i).getX(), card.get$translateX(), 0.01);
                    assertEquals(places.get(i).getY(), card.get$translateY(), 0.01);
                    assertEquals(places.get(i).getRotation(), card.get$rotate(), 0.01);
                    // Folds the difference into the range -180 to 180. A rotation of 265 on the
                    // east side, 270, gives (-5 + 540) % 360 - 180 = -5, so cards may lean up to
                    // 15 degrees either way.
                    double turn = ((card.get$rotate() - side[sideOfSeat]) % 360 + 540) % 360 - 180;
                    assertTrue(Math.abs(turn) <= 15, players + " players, seat " + seat + ": " + card.get$rotate());
                    // Only the local seat shows faces, and they must be the cards hand() deals to
                    // seat 0.
                    assertEquals(seat == 0 ? "cards/" + dealt.players[0].cards.get(i) + ".png" : "cards/back.png", face(card));
                }
            }
            assertEquals(Map.of(), stocks, "no table and no shown cards yet");
            assertEquals(1, shown("B0").size(), "nothing in the bank yet: the blinds stand before their seats");
            List<String> blind = shown("PB" + (players - 1));
            // The last seat's blind stands in front of it: its block ends with the amount 20, and
            // its second line is the chip image.
            assertTrue(blind.get(blind.size() - 1).endsWith("\"20\"") && blind.get(1).endsWith("\"chips/5.png\""), blind.toString());
            // The call button's label carries the amount the state says seat 0 must call.
            for (String button : List.of(msg("Poker.Call") + " [" + dealt.banks.getAmountToCall(0) + "]", msg("Poker.Fold"))) {
                assertTrue(lines().stream().anyMatch(line -> line.endsWith("\"" + button + "\"")), button);
            }
            // Clearing the buffer stops one seat count's button lines from passing the next
            // count's check.
            printed.reset();
        }
    }

    @Test
    void aBetCallOrFoldReachesTheHostAndABetsChipsGoIntoTheBank() {
        for (String[] action : new String[][] {{msg("Poker.Call") + " [20]", "host: call"},
                {msg("Poker.Fold"), "host: fold"}, {msg("Poker.Raise") + " [40]", "host: bet 40"}}) {
            // Each action gets a fresh start, and the buffer is cleared after it, so only the host
            // line caused by this button is counted.
            Stage stage = start(3);
            printed.reset();
            stage.input$("button " + action[0]);
            assertEquals(List.of(action[1]), lines().stream().filter(line -> line.startsWith("host: ")).collect(Collectors.toList()));
        }
        Stage stage = start(3);
        assertEquals(1, shown("PB0").size(), "no bet before seat 0 yet");
        ((PokerTableView) stage.get$scene()).playEvent(event(3, 0, 40, 70), null);
        // A new screen is printed so that shown reads the state after the event rather than the
        // start's screen.
        stage.print$();
        assertTrue(shown("PB0").get(shown("PB0").size() - 1).endsWith("\"40\""), shown("PB0").toString());
        assertTrue(shown("B0").get(shown("B0").size() - 1).endsWith("\"70\""), shown("B0").toString());
    }

    @Test
    void anEventPlaysOverTheLayersInTheirOrderAndCallsBackOnceAtItsEnd() {
        // start runs only for its setup; the view under test is a new PokerTableView given
        // hand(3), not the stage's scene.
        start(3);
        PokerTableView view = new PokerTableView();
        view.setState(hand(3));
        List<String> log = new ArrayList<>();
        FXBase.addDependent$(view.getCardLayoutLayer().getStaticLayer(), Container.VOFF$content, new FXBase() {
            @Override
            public boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
                Node bank = view.getBankLayer().lookupById("B0");
                String entry = "card landed, bank " + (bank != null ? ((ChipStack) bank).getAmount() : "none");
                // Each distinct reading is logged once, showing whether B0 existed and what it
                // held whenever cards reached the static layer.
                if (phase == 94 && !log.contains(entry)) {
                    log.add(entry);
                }
                return false;
            }
        }, 0);
        view.playEvent(event(1, 0, 0, 30), callback(log, "called back"));

        // currentTransition holds what playEvent built, and the test looks into its parts rather
        // than timing them.
        ChainedTransition played = (ChainedTransition) view.currentTransition;
        Sequence<? extends Transition> parts = played.getContent();
        assertEquals(2, parts.size(), "the cards' and the chips' parts; the controls and the felt have none");
        assertTrue(((TransitionSequence) parts.get(0)).transitions.get(0).get$node() instanceof Card);
        assertTrue(((TransitionSequence) parts.get(1)).transitions.get(0).get$node() instanceof ChipStack);
        // The chain lasts as long as the longer of its two parts plus 50 ms, not as long as their
        // sum.
        assertEquals(Math.max(parts.get(0).get$totalDuration().toMillis(), parts.get(1).get$totalDuration().toMillis()) + 50,
                played.get$totalDuration().toMillis(), 0.01);
        // the new cards are laid on the deck as the cards' part is built, before the bank is made; they land
        // before the chips come; the callback comes once, last
        assertEquals(List.of("card landed, bank none", "card landed, bank 0", "called back"), log);
        // After playing, B0 holds the event's first bank amount, 30.
        assertEquals(30, ((ChipStack) view.getBankLayer().lookupById("B0")).getAmount());
        assertTrue(view.getControlsLayer().get$content().size() > 0);
    }

    @Test
    void aDealtCardMovesFromTheDeckThroughTheAnimationLayerToItsSeat() {
        Stage stage = start(2);
        PokerTableView view = new PokerTableView();
        view.setState(hand(2));
        // Attached before playEvent, so every dealt card is caught.
        List<String> moves = movesThroughTheAnimationLayer(view);
        view.playEvent(event(1, 0, 0, 30), null);

        // each of the four cards enters the animation layer alone, where the deck is, on its way to its seat
        assertEquals(List.of("P0 at 400,540", "P0 at 400,540", "P1 at 400,540", "P1 at 400,540"), moves);
        // The animation layer ends empty, and all 52 cards are back on the static layer.
        assertEquals(0, view.getCardLayoutLayer().getAniLayer().get$content().size());
        HandPanel staticLayer = view.getCardLayoutLayer().getStaticLayer();
        assertEquals(52, staticLayer.get$content().size());
        stage.set$scene(view);
        stage.print$(); // the screen lays the layer out: by stock, then by index
        List<String> order = new ArrayList<>();
        for (int i = 0; i < staticLayer.get$content().size(); i++) {
            StockItem state = ((Card) staticLayer.get$content().get(i)).getState();
            // Two-digit fields make the string order match the numeric order, so "03 00" sorts
            // after "00 47" just as zStock 3 follows zStock 0.
            order.add(String.format("%02d %02d", state.getZStock(), state.getZIndex()));
        }
        List<String> sorted = new ArrayList<>(order);
        sorted.sort(null);
        assertEquals(sorted, order);
        // With 2 players the deck keeps 52 - 4 = 48 cards at positions 0 to 47, so position 48 is
        // the first hand card.
        assertEquals("03 00", order.get(48), "P0's first card after the deck (zStock 0)");
    }

    @Test
    void atTheEndOfAHandTheOtherSeatsStillInItShowTheirCardsOpenAtTheirShowPlaces() {
        PokerTableView view = (PokerTableView) start(3).get$scene();
        PokerStateMachine end = handPlayedOut(3);
        // Seat 2 is marked out before the state is set, so of the other seats only seat 1 should
        // show its cards.
        end.players[2].state = PokerSMSupport.PlayerRecord.State.out;
        view.setState(end);
        view.playEvent(event(7, -1, 0), null);

        Map<String, List<Card>> stocks = byStock(view);
        ObjectArraySequence<StockItem> places = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        places.add(new StockItem());
        places.add(new StockItem());
        // The expected places for seat 1's shown cards, taken from the layout seen from seat 0.
        Table.layoutCards(0, 3, "S1", places);
        for (int i = 0; i < 2; i++) {
            Card card = stocks.get("S1").get(i);
            assertEquals("cards/" + end.players[1].cards.get(i) + ".png", face(card));
            assertEquals(places.get(i).getX(), card.get$translateX(), 0.01);
            assertEquals(places.get(i).getY(), card.get$translateY(), 0.01);
            assertEquals("cards/back.png", face(stocks.get("P2").get(i)), "a seat out of the hand shows nothing");
        }
        // Seat 1's cards moved from P1 to S1, while the local P0 and the out seat's P2 stayed
        // where they were.
        assertEquals(Set.of("D", "T", "P0", "S1", "P2"), stocks.keySet());
    }

    @Test
    void theNextHandIsDealtFromTheDeckThroughTheAnimationLayer() {
        PokerTableView view = (PokerTableView) start(3).get$scene();
        view.setState(handPlayedOut(3));
        view.playEvent(event(7, -1, 0), null);
        // Attached after the end event, so only the next deal's moves are recorded.
        List<String> moves = movesThroughTheAnimationLayer(view);
        // Built like hand(3) but with 8L in place of 7L; the face check below expects this state's
        // P0 cards.
        PokerStateMachine next = new PokerStateMachine(3, 0, 1000, 10, 8L);
        view.setState(next);
        view.playEvent(event(1, 0, 0, 0), null);

        assertEquals(List.of("P0 at 400,540", "P0 at 400,540", "P1 at 400,540", "P1 at 400,540", "P2 at 400,540",
                "P2 at 400,540"), moves);
        Map<String, List<Card>> stocks = byStock(view);
        assertEquals(Set.of("D", "P0", "P1", "P2"), stocks.keySet(), "the last hand's table cards are back in the deck");
        assertEquals("cards/" + next.players[0].cards.get(1) + ".png", face(stocks.get("P0").get(1)));
    }

    @Test
    void aBankGivenToAPlayerMovesToHisCounterWhichShowsTheSumAfterIt() {
        Stage stage = start(3);
        PokerTableView view = (PokerTableView) stage.get$scene();
        // A first event puts 60 into bank 0, so there is a bank to hand out.
        view.playEvent(event(3, 0, 0, 60), null);
        BankPanel chips = view.getBankLayer();
        List<String> seen = new ArrayList<>();
        FXBase.addDependent$(chips.lookupById("B0"), Node.VOFF$translateX, new FXBase() {
            @Override
            public boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
                // When B0 starts to move, records whether its original place is still marked by an
                // _B0 node.
                if (phase == 92) {
                    seen.add(chips.lookupById("_B0") != null ? "the bank's place is marked" : "no mark");
                }
                return false;
            }
        }, 0);
        PokerGUISupport.Event won = event(9, 1, 60);
        // bank selects which bank goes to the event's player, seat 1 here.
        won.bank = 0;
        view.playEvent(won, null);

        Node bank = chips.lookupById("B0");
        Node counter = chips.lookupById("PA1");
        assertEquals(List.of("the bank's place is marked"), seen, "the chips move once, from the marked bank");
        // The chips end exactly on the counter, faded out, and the mark is removed.
        assertEquals(counter.get$translateX(), bank.get$translateX(), 0.01);
        assertEquals(counter.get$translateY(), bank.get$translateY(), 0.01);
        assertEquals(0.0F, bank.get$opacity(), "faded out at the counter");
        assertEquals(null, chips.lookupById("_B0"));
        assertEquals("1050", ((ChipCounter) counter).get$text(), "the small blind's 990 and the bank's 60");
    }

    @Test
    void aSeatsArcWithNoAngleLaysItsCardsInAStraightRow() {
        CircularLayout seat = new CircularLayout();
        // Three columns centred on x 100 with no angle set: the row must come out straight and
        // evenly spaced around 100.
        seat.setColNum(3);
        seat.setDx(20.0F);
        seat.setX(100.0F);
        ObjectArraySequence<StockItem> cards = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        List<StockItem> placed = List.of(new StockItem(), new StockItem(), new StockItem());
        placed.forEach(cards::add);
        seat.layoutChildren(cards);
        assertEquals(List.of(70.0F, 100.0F, 130.0F), placed.stream().map(StockItem::getX).collect(Collectors.toList()));
        assertEquals(List.of(0.0F, 0.0F, 0.0F), placed.stream().map(StockItem::getRotation).collect(Collectors.toList()));
    }
}
