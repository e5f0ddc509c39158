/*
 * The start of the cinquillo table: java ... com.sun.javafx.runtime.main.Main dorlezo.gui.Main
 * [players] [seed]. It does the host's part: deals a state (2 to 6 players, 4 when not given; the
 * 40 cards among them, shuffled by the seed, a random one when not given) with the local player at
 * seat 0 to play, and shows the cards where DorlezoLayout's stocks put them (the own hand open at
 * the south, the other hands closed, the suit rows' cards in their slots) with the drop hint over
 * them. The table takes the mouse: a press on an own card begins its drag on the hint, a release
 * ends it and, over the hinted slot, prints the play for the host:
 * "host: play P<seat> <index> (<card>) to S<suit> <slot>".
 */
package dorlezo.gui;

import base.game.cinquillo.CardPointer;
import base.game.cinquillo.CinqStateMachine;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.List;
import java.util.Map;
import java.util.Random;

import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import dorlezo.CinqStockOrder;
import dorlezo.DorlezoLayout;
import dorlezo.DropHintPanel;
import poker.StockItem;
import raltato.Card;
import raltato.Placement;

@Public
public class Main extends FXBase implements FXObject {
    private static short[] itemInitMap;

    @ScriptPrivate
    private CinqStateMachine state;
    @ScriptPrivate
    private DropHintPanel dropHint;
    // the index in the own hand of the card being dragged, -1 when none
    @ScriptPrivate
    private int draggedIndex = -1;

    @Public
    @Static
    public static Object javafx$run$(final Sequence<? extends String> args) {
        Main table = new Main();
        table.state = new CinqStateMachine(Sequences.size(args) > 0 ? Integer.parseInt(args.get(0)) : 4, 0,
                Sequences.size(args) > 1 ? Long.parseLong(args.get(1)) : new Random().nextLong());
        table.dropHint = new DropHintPanel();
        table.dropHint.setStateMachine(table.state);
        ObjectArraySequence content = new ObjectArraySequence(TypeInfo.getTypeInfo());
        content.add(table.tableNode());
        content.add(table.cardNodes());
        content.add(table.dropHint);
        Scene scene = new Scene(true);
        scene.initVars$();
        scene.complete$();
        scene.set$width(DorlezoLayout.getWidth());
        scene.set$height(DorlezoLayout.getHeight());
        Sequences.set(scene, Scene.VOFF$content, content);
        Stage stage = new Stage(true);
        stage.initVars$();
        stage.complete$();
        stage.set$title("Cinquillo");
        stage.set$scene(scene);
        stage.set$visible(true);
        return stage;
    }

    // One card node per card of the state, standing where its stock's layout puts it.
    @ScriptPrivate
    private Sequence<? extends Node> cardNodes() {
        ObjectArraySequence nodes = new ObjectArraySequence(TypeInfo.getTypeInfo());
        String own = String.format("P%s", Integer.valueOf(state.mode));
        for (Map.Entry<String, List<Integer>> entry : state.cardsStocks.entrySet()) {
            String stock = entry.getKey();
            List<Integer> cards = entry.getValue();
            // a suit row lays out its ten slots, and each card stands in slot 9 - card % 10
            boolean row = stock.startsWith("S");
            Sequence<? extends StockItem> items = (Sequence) TypeInfo.getTypeInfo().emptySequence;
            for (int i = 0; i < (row ? 10 : cards.size()); i++) {
                items = Sequences.<StockItem>insert(items, stockItem(stock, i, row || stock.equals(own)));
            }
            ((Placement) CinqStockOrder.resolveTarget(state, stock)).layoutChildren(items);
            for (int i = 0; i < cards.size(); i++) {
                int card = cards.get(i).intValue();
                StockItem item = items.get(row ? 9 - card % 10 : i);
                item.setValue(card);
                Card node = new Card();
                node.applyState(item);
                nodes.add(node);
            }
        }
        return nodes;
    }

    @ScriptPrivate
    @Static
    private static StockItem stockItem(String stock, int index, boolean open) {
        StockItem item = new StockItem(true);
        item.initVars$();
        item.varChangeBits$(0, -1, 8);
        item.varChangeBits$(StockItem.indexDep, -1, 8);
        item.varChangeBits$(StockItem.visibleDep, -1, 8);
        item.varChangeBits$(StockItem.openDep, -1, 8);
        int varCount = item.count$();
        short[] initMap = itemInitMap != null ? itemInitMap : (itemInitMap = FXBase.makeInitMap$(varCount,
                new int[] {0, StockItem.indexDep, StockItem.visibleDep, StockItem.openDep}));
        for (int varNum = 0; varNum < varCount; varNum++) {
            item.varChangeBits$(varNum, 0, 8);
            switch (initMap[varNum]) {
                case 1:
                    item.setStock(stock);
                    break;
                case 2:
                    item.setIndex(index);
                    break;
                case 3:
                    item.setVisible(true);
                    break;
                case 4:
                    item.setOpen(open);
                    break;
                default:
                    item.applyDefaults$(varNum);
                    break;
            }
        }
        item.complete$();
        return item;
    }

    // The table under the cards: it takes the mouse.
    @ScriptPrivate
    private Rectangle tableNode() {
        Rectangle table = new Rectangle(true);
        table.initVars$();
        table.complete$();
        table.set$id("table");
        table.set$width(DorlezoLayout.getWidth());
        table.set$height(DorlezoLayout.getHeight());
        table.set$onMousePressed(new Function1<Void, MouseEvent>(this, 0));
        table.set$onMouseReleased(new Function1<Void, MouseEvent>(this, 1));
        return table;
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        MouseEvent event = (MouseEvent) arg1;
        switch (number) {
            case 0:
                pressed(event.get$sceneX(), event.get$sceneY());
                return null;
            case 1:
                released(event.get$sceneX(), event.get$sceneY());
                return null;
            default:
                return super.invoke$(number, arg1, arg2, rest);
        }
    }

    // A press on an own card (the topmost card of the own hand under the point) begins its drag.
    @ScriptPrivate
    private void pressed(float x, float y) {
        String own = String.format("P%s", Integer.valueOf(state.mode));
        int count = state.cardsStocks.get(own).size();
        Sequence<? extends Rectangle2D> bounds = ((Placement) CinqStockOrder.resolveTarget(state, own)).getBounds(count);
        draggedIndex = -1;
        for (int i = count - 1; i >= 0 && draggedIndex < 0; i--) {
            if (bounds.get(i) != null && bounds.get(i).contains((int) x, (int) y)) {
                draggedIndex = i;
            }
        }
        if (draggedIndex >= 0) {
            dropHint.beginDrag(own, draggedIndex);
        }
    }

    // A release ends the drag; over the hinted slot it hands the play to the host.
    @ScriptPrivate
    private void released(float x, float y) {
        if (draggedIndex < 0) {
            return;
        }
        Rectangle mark = (Rectangle) dropHint.get$content().get(0);
        if (mark != null && mark.get$visible() && x >= mark.get$translateX()
                && x <= mark.get$translateX() + mark.get$width() && y >= mark.get$translateY()
                && y <= mark.get$translateY() + mark.get$height()) {
            String own = String.format("P%s", Integer.valueOf(state.mode));
            Integer card = state.cardsStocks.get(own).get(draggedIndex);
            CardPointer target = state.getLocationToDropCard(card);
            System.out.println(String.format("host: play %s %s (%s) to %s %s", own, Integer.valueOf(draggedIndex), card,
                    target.stock, Integer.valueOf(target.index)));
        }
        dropHint.endDrag();
        draggedIndex = -1;
    }

    public Main() {
        this((byte) 0);
        initialize$(true);
    }

    private Main(final byte dummy) {
        super(false);
    }
}
