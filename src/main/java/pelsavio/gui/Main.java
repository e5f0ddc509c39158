/*
 * The brisca start: the host's part for one table seen from seat 0. It deals a state (3 cards a
 * seat, the trump card turned up under the deck, seat 0 to play), hides what seat 0 may not see (the
 * deck and the other hands), and shows it: a Card for each card of the state at the place its
 * stock's layout gives (CardLayoutLookup), the PelsavioTablePanel (the trump card and the drop mark)
 * and the PelsavioPanel (the end-of-round scores) whose buttons print their action for the host.
 * A press takes the own card under the mouse and starts the drop mark, a drag moves the card with
 * the mouse, a release ends the drag and, over the drop mark (it shows in the play phase on the own
 * turn), prints the play for the host; elsewhere the card goes back to the hand. show(state) shows
 * a new state of the table, as the host does when one comes. Its messages are the host's texts
 * (HostResources).
 *     java ... com.sun.javafx.runtime.main.Main pelsavio.gui.Main [players] [seed]
 */
package pelsavio.gui;

import base.game.brisca.BriscaStateMachine;
import base.game.brisca.CardPointer;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import pelsavio.CardLayout;
import pelsavio.CardLayoutLookup;
import pelsavio.PelsavioPanel;
import pelsavio.PelsavioTablePanel;

import poker.StockItem;

import raltato.Card;
import raltato.ImageLoader;
import raltato.gui.HostResources;

@Public
public class Main extends FXBase implements FXObject {
    private static final Main script = new Main();
    private static BriscaStateMachine state;
    private static Stage stage;
    private static PelsavioTablePanel tablePanel;
    private static PelsavioPanel scorePanel;
    private static final List<Card> hand = new ArrayList<>();
    private static int selected = -1;

    @Public
    @Static
    public static Object javafx$run$(final Sequence<? extends String> args) {
        int players = args.size() > 0 ? Integer.parseInt(args.get(0)) : 2;
        long seed = args.size() > 1 ? Long.parseLong(args.get(1)) : 0L;
        BriscaStateMachine dealt = new BriscaStateMachine(players, 0, seed);
        Collections.fill(dealt.cardsStocks.get("D"), -1);
        for (int p = 1; p < players; p++) {
            Collections.fill(dealt.cardsStocks.get("P" + p), -1);
        }
        ImageLoader.setResources(new HostResources());
        stage = null;
        tablePanel = new PelsavioTablePanel();
        scorePanel = scorePanel();
        show(dealt);
        return null;
    }

    /** Shows a state of the table: its cards, the trump card, the scores; the first one opens the stage. */
    @Public
    @Static
    public static Stage show(BriscaStateMachine shown) {
        state = shown;
        selected = -1;
        hand.clear();
        ObjectArraySequence<Node> content = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        Rectangle table = new Rectangle(true);
        table.initVars$();
        table.complete$();
        table.set$width(800.0F);
        table.set$height(800.0F);
        table.set$onMousePressed(new Function1<Void, MouseEvent>(script, 2));
        table.set$onMouseDragged(new Function1<Void, MouseEvent>(script, 3));
        table.set$onMouseReleased(new Function1<Void, MouseEvent>(script, 4));
        content.add(table);
        tablePanel.updateTriunfo(state);
        content.add(tablePanel);
        for (Map.Entry<String, List<Integer>> stock : state.cardsStocks.entrySet()) {
            content.add(cards(stock.getKey(), stock.getValue()));
        }
        ObjectArraySequence<String> names = new ObjectArraySequence<>(TypeInfo.String);
        for (int p = 0; p < state.playerNum; p++) {
            names.add(String.format("Player %s", Integer.valueOf(p + 1)));
        }
        scorePanel.updateState(state, names);
        content.add(scorePanel);

        if (stage == null) {
            Scene scene = new Scene(true);
            scene.initVars$();
            scene.complete$();
            Sequences.set(scene, Scene.VOFF$content, content);
            stage = new Stage(true);
            stage.initVars$();
            stage.complete$();
            stage.set$title("Brisca");
            stage.set$scene(scene);
            stage.set$visible(true);
        } else {
            Sequences.set(stage.get$scene(), Scene.VOFF$content, content);
        }
        return stage;
    }

    // A Card for each card of a stock, at the place the stock's layout gives; the own hand's can be dragged.
    private static Sequence<? extends Card> cards(String stock, List<Integer> values) {
        ObjectArraySequence<StockItem> items = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        for (int i = 0; i < values.size(); i++) {
            StockItem item = new StockItem();
            item.setStock(stock);
            item.setIndex(i);
            item.setValue(values.get(i).intValue());
            item.setVisible(true);
            item.setOpen(values.get(i).intValue() != -1);
            item.setEnabled(stock.equals(String.format("P%s", Integer.valueOf(state.mode))));
            items.add(item);
        }
        CardLayout layout = CardLayoutLookup.find(state, stock);
        if (layout != null) {
            layout.layoutChildren(items);
        }
        ObjectArraySequence<Card> cards = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        for (int i = 0; i < items.size(); i++) {
            Card card = new Card();
            card.applyState(items.get(i));
            if (items.get(i).isEnabled()) {
                hand.add(card);
            }
            cards.add(card);
        }
        return cards;
    }

    // The panel's buttons take their actions when they are made: the actions go in first.
    private static PelsavioPanel scorePanel() {
        PelsavioPanel panel = new PelsavioPanel(true);
        panel.initVars$();
        panel.varChangeBits$(PelsavioPanel.onReadyOffset, -1, 8);
        panel.varChangeBits$(PelsavioPanel.onWarningOffset, -1, 8);
        for (int i = 0; i < panel.count$(); i++) {
            panel.varChangeBits$(i, 0, 8);
            if (i == PelsavioPanel.onReadyOffset) {
                panel.setOnReadyAction(new Function0<Void>(script, 0));
            } else if (i == PelsavioPanel.onWarningOffset) {
                panel.setOnWarningAction(new Function0<Void>(script, 1));
            } else {
                panel.applyDefaults$(i);
            }
        }
        panel.complete$();
        return panel;
    }

    // The own card under a point of the table, the top one where they overlap; -1 if none.
    private static int handCardAt(int x, int y) {
        CardLayout layout = CardLayoutLookup.find(state, String.format("P%s", Integer.valueOf(state.mode)));
        Sequence<? extends Rectangle2D> bounds = layout != null ? layout.getBounds(hand.size()) : null;
        for (int i = hand.size() - 1; i >= 0 && bounds != null; i--) {
            if (bounds.get(i) != null && bounds.get(i).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        MouseEvent mouse = arg1 instanceof MouseEvent ? (MouseEvent) arg1 : null;
        int x = mouse != null ? (int) mouse.get$sceneX() : 0;
        int y = mouse != null ? (int) mouse.get$sceneY() : 0;
        String own = String.format("P%s", Integer.valueOf(state.mode));
        switch (number) {
            case 0:
                System.out.println("host: ready");
                return null;
            case 1:
                System.out.println("host: warning ok");
                return null;
            case 2:
                selected = handCardAt(x, y);
                if (selected >= 0) {
                    hand.get(selected).setDragging(true);
                    tablePanel.startDrag(own, selected);
                }
                return null;
            case 3:
                if (selected >= 0) {
                    hand.get(selected).set$translateX(mouse.get$sceneX());
                    hand.get(selected).set$translateY(mouse.get$sceneY());
                }
                return null;
            case 4:
                if (selected >= 0) {
                    Card card = hand.get(selected);
                    Rectangle mark = (Rectangle) tablePanel.get$content().get(1);
                    boolean onMark = mark.get$visible() && x >= mark.get$translateX()
                            && x <= mark.get$translateX() + mark.get$width() && y >= mark.get$translateY()
                            && y <= mark.get$translateY() + mark.get$height();
                    tablePanel.endDrag();
                    card.setDragging(false);
                    card.applyState(card.getState());
                    CardPointer to = state.getLocationToDropCard();
                    if (onMark && to != null) {
                        System.out.println(String.format("host: play %s %s to %s %s", own,
                                Integer.valueOf(selected), to.stock, Integer.valueOf(to.index)));
                    }
                }
                selected = -1;
                return null;
            default:
                return super.invoke$(number, arg1, arg2, rest);
        }
    }

    public Main() {
        super(false);
    }
}
