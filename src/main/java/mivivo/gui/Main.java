/*
 * The chinchon start: the host's part for one table seen from seat 0. It deals a state (7 cards a
 * seat, the rest on D, one open card on H), hides what seat 0 may not see (D and the other hands),
 * and shows a Card for each card of CardStockGame.buildCards and a ChiControlPanel whose buttons
 * print their action for the host. A press takes the card under the mouse (findCard; on a pile its
 * top card), a drag re-lays the stock under the mouse with that card in it (buildCardsAt), a release
 * prints the move for the host. Its messages are the host's texts (HostResources).
 *     java ... com.sun.javafx.runtime.main.Main mivivo.gui.Main [players] [seed]
 */
package mivivo.gui;

import base.game.chinchon.CardPointer;
import base.game.chinchon.ChiStateMachine;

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

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import mivivo.CardStockGame;
import mivivo.ChiControlPanel;

import poker.StockItem;

import raltato.Card;
import raltato.ImageLoader;
import raltato.gui.HostResources;

@Public
public class Main extends FXBase implements FXObject {
    private static final Main script = new Main();
    private static ChiStateMachine state;
    private static final Map<String, Card> cards = new HashMap<>();
    private static CardPointer selected;
    private static CardPointer over;

    @Public
    @Static
    public static Object javafx$run$(final Sequence<? extends String> args) {
        int players = args.size() > 0 ? Integer.parseInt(args.get(0)) : 2;
        long seed = args.size() > 1 ? Long.parseLong(args.get(1)) : 0L;
        state = new ChiStateMachine(players, 0, seed);
        Collections.fill(state.cardsStocks.get("D"), -1);
        for (int p = 1; p < players; p++) {
            Collections.fill(state.cardsStocks.get("P" + p), -1);
        }
        ImageLoader.setResources(new HostResources());

        ObjectArraySequence<Node> content = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        Rectangle table = new Rectangle(true);
        table.initVars$();
        table.complete$();
        table.set$width(800.0F);
        table.set$height(800.0F);
        table.set$onMousePressed(new Function1<Void, MouseEvent>(script, 3));
        table.set$onMouseDragged(new Function1<Void, MouseEvent>(script, 4));
        table.set$onMouseReleased(new Function1<Void, MouseEvent>(script, 5));
        content.add(table);
        Sequence<? extends StockItem> cells = CardStockGame.buildCards(state);
        for (int i = 0; i < cells.size(); i++) {
            Card card = new Card();
            card.applyState(cells.get(i));
            cards.put(key(cells.get(i).getStock(), cells.get(i).getIndex()), card);
            content.add(card);
        }
        content.add(controlPanel());

        Scene scene = new Scene(true);
        scene.initVars$();
        scene.complete$();
        Sequences.set(scene, Scene.VOFF$content, content);
        Stage stage = new Stage(true);
        stage.initVars$();
        stage.complete$();
        stage.set$title("Chinchon");
        stage.set$scene(scene);
        stage.set$visible(true);
        return null;
    }

    // The panel's buttons take their actions when they are made: the actions go in first.
    private static ChiControlPanel controlPanel() {
        ChiControlPanel panel = new ChiControlPanel(true);
        panel.initVars$();
        panel.varChangeBits$(ChiControlPanel.showSetsActionOffset, -1, 8);
        panel.varChangeBits$(ChiControlPanel.showSetsAutoActionOffset, -1, 8);
        panel.varChangeBits$(ChiControlPanel.readyActionOffset, -1, 8);
        for (int i = 0; i < panel.count$(); i++) {
            panel.varChangeBits$(i, 0, 8);
            if (i == ChiControlPanel.showSetsActionOffset) {
                panel.setOnShowSetsAction(new Function0<Void>(script, 0));
            } else if (i == ChiControlPanel.showSetsAutoActionOffset) {
                panel.setOnShowSetsAutoAction(new Function0<Void>(script, 1));
            } else if (i == ChiControlPanel.readyActionOffset) {
                panel.setOnReadyAction(new Function0<Void>(script, 2));
            } else {
                panel.applyDefaults$(i);
            }
        }
        panel.complete$();
        panel.updateForState(state);
        return panel;
    }

    private static String key(String stock, int index) {
        return stock + " " + index;
    }

    // Every card stands at its place in the cells; the dragged one follows the mouse.
    private static void place(Sequence<? extends StockItem> cells, MouseEvent mouse) {
        Card dragged = selected != null ? cards.get(key(selected.stock, selected.index)) : null;
        for (int i = 0; i < cells.size(); i++) {
            Card card = cards.get(key(cells.get(i).getStock(), cells.get(i).getIndex()));
            if (card != dragged) {
                card.applyState(cells.get(i));
            }
        }
        if (dragged != null && mouse != null) {
            dragged.set$translateX(mouse.get$sceneX());
            dragged.set$translateY(mouse.get$sceneY());
        }
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        MouseEvent mouse = arg1 instanceof MouseEvent ? (MouseEvent) arg1 : null;
        int x = mouse != null ? (int) mouse.get$sceneX() : 0;
        int y = mouse != null ? (int) mouse.get$sceneY() : 0;
        switch (number) {
            case 0:
                System.out.println("host: show sets");
                return null;
            case 1:
                System.out.println("host: show sets auto");
                return null;
            case 2:
                System.out.println("host: ready");
                return null;
            case 3:
                selected = CardStockGame.findCard(state, x, y);
                if (selected != null && selected.index >= state.stockSize(selected.stock)) {
                    selected = state.stockSize(selected.stock) > 0
                            ? new CardPointer(selected.stock, state.stockSize(selected.stock) - 1) : null;
                }
                over = null;
                return null;
            case 4:
                if (selected != null) {
                    over = CardStockGame.findCard(state, x, y);
                    place(CardStockGame.buildCardsAt(state, selected, over), mouse);
                }
                return null;
            case 5:
                if (selected != null && over != null) {
                    System.out.println(String.format("host: move %s %s to %s %s", selected.stock,
                            Integer.valueOf(selected.index), over.stock, Integer.valueOf(over.index)));
                }
                selected = null;
                over = null;
                place(CardStockGame.buildCards(state), null);
                return null;
            default:
                return super.invoke$(number, arg1, arg2, rest);
        }
    }

    public Main() {
        super(false);
    }
}
