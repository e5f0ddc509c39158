/*
 * The cards of the poker table in two layers, the static one and, while a card moves, the animation
 * one (NodeObserver moves a card over and back). Every card of the state has a stock of
 * Table.stocksOrder (D the deck, T the table, P<n> the hands, S<n> the open cards a seat shows at the
 * end of a hand, H kept for cards the state has not) and stands where Table.layoutCards puts it, seen
 * from the local seat (state.mode), whose hand is open. buildEventTransition(event) gives the moves that
 * bring the cards to the state's places: a card that changes stock moves there, one after the other
 * 100 ms apart; a new card comes from the deck, and on a new hand (event 1) every card goes back to the
 * deck first.
 */
package poker;

import base.game.poker.PokerGUISupport;
import base.game.poker.PokerSMSupport;
import base.game.poker.PokerStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.ArrayList;
import java.util.List;

import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.lang.Duration;
import javafx.scene.layout.Container;
import javafx.scene.layout.Panel;

import raltato.Card;

@Public
public class PokerTable extends Panel implements FXObject {
    private static short[] cardInitMap;

    private PokerStateMachine state;
    private Sequence<? extends Card> cards = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    private HandPanel staticLayer;
    private HandPanel aniLayer;

    public PokerTable() {
        this(false);
        initialize$(true);
    }

    public PokerTable(boolean dummy) {
        super(dummy);
    }

    @Override
    public void userInit$() {
        super.userInit$();
        staticLayer = new HandPanel();
        staticLayer.set$id("static");
        aniLayer = new HandPanel();
        aniLayer.set$id("animation");
        ObjectArraySequence<Object> layers = new ObjectArraySequence<>(2, TypeInfo.getTypeInfo());
        layers.add(staticLayer);
        layers.add(aniLayer);
        Sequences.set(this, Container.VOFF$content, (Sequence) layers);
    }

    public static short[] getCardInitMap() {
        if (cardInitMap == null) {
            cardInitMap = FXBase.makeInitMap$(Card.initVarOffsets(), new int[] {Card.VOFF$onStartAnimation, Card.VOFF$onEndAnimation});
        }
        return cardInitMap;
    }

    @Public
    public final Sequence<? extends Card> getCards() {
        return cards;
    }

    @Public
    public final HandPanel getStaticLayer() {
        return staticLayer;
    }

    @Public
    public final HandPanel getAniLayer() {
        return aniLayer;
    }

    /** The state the next event brings the cards to. */
    @Public
    public void setState(PokerStateMachine newState) {
        state = newState;
    }

    /** The items of every card of the state, stock by stock, laid out for the local seat. */
    @Static
    @Public
    public static Sequence<? extends StockItem> cardViews(PokerStateMachine state) {
        int size = state.players.length;
        int dealt = state.table.size();
        for (int seat = 0; seat < size; seat++) {
            dealt += state.players[seat].cards.size();
        }
        ObjectArraySequence<Object> all = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        for (int s = 0; s < Table.getStocksCount(); s++) {
            String stock = Table.getStock(s);
            int seat = stock.length() > 1 ? Integer.parseInt(stock.substring(1)) : -1;
            List<Integer> values = new ArrayList<>();
            if (stock.equals("D")) {
                for (int i = dealt; i < 52; i++) {
                    values.add(Integer.valueOf(-1));
                }
            } else if (stock.equals("T")) {
                values.addAll(state.table);
            } else if (stock.startsWith("P") && seat < size && !shows(state, seat)
                    || stock.startsWith("S") && seat < size && shows(state, seat)) {
                values.addAll(state.players[seat].cards);
            }
            if (values.isEmpty()) {
                continue;
            }
            ObjectArraySequence<Object> items = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
            for (int index = 0; index < values.size(); index++) {
                items.add(item(stock, s, index, values.get(index).intValue(),
                        stock.equals("T") || stock.startsWith("S") || stock.equals(String.format("P%s", Integer.valueOf(state.mode)))));
            }
            Table.layoutCards(state.mode, size, stock, (Sequence) items);
            all.add(items);
        }
        return (Sequence) all;
    }

    // At the end of a hand (the river out and nobody to act) each other seat still in it shows its cards.
    private static boolean shows(PokerStateMachine state, int seat) {
        return seat != state.mode && state.isRoundClosed() && state.player < 0
                && state.players[seat].state == PokerSMSupport.PlayerRecord.State.call;
    }

    private static StockItem item(String stock, int zStock, int index, int value, boolean open) {
        StockItem item = new StockItem();
        item.setStock(stock);
        item.setIndex(index);
        item.setValue(value);
        item.setZStock(zStock);
        item.setVisible(true);
        item.setOpen(open);
        item.setEnabled(true);
        return item;
    }

    /** The cards' part of an event: the moves to the state's places, or null when no card moves. */
    @Public
    public Transition buildEventTransition(PokerGUISupport.Event event) {
        if (state == null) {
            return null;
        }
        Sequence<? extends StockItem> items = cardViews(state);
        ObjectArraySequence<Object> deckTop = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        deckTop.add(item("D", 0, 0, -1, false));
        Table.layoutCards(state.mode, state.players.length, "D", (Sequence) deckTop);
        TransitionSequence moves = null;
        for (int k = 0; event != null && event.event == 1 && k < cards.size(); k++) {
            // a new hand: every card goes back to the deck first
            cards.get(k).applyState((StockItem) deckTop.get(0));
        }
        for (int k = 0; k < items.size(); k++) {
            StockItem item = items.get(k);
            Card card = k < cards.size() ? cards.get(k) : null;
            if (card == null) {
                card = newCard();
                cards = Sequences.insert(cards, card);
                staticLayer.addCard(card);
                card.applyState((StockItem) deckTop.get(0));
            }
            if (card.getState() != null && Checks.equals(card.getState().getStock(), item.getStock())) {
                card.applyState(item);
            } else {
                FadeTransition fade = new FadeTransition(true);
                fade.set$node(card);
                fade.set$toValue(item.getOpacity());
                fade.set$duration(Duration.valueOf(300.0));
                moves = moves != null ? moves : new TransitionSequence();
                moves.addTransition(fade, Duration.valueOf(100.0 * Sequences.size(moves.transitions)),
                        new Function0<Void>(new CardMove(card, item), 0));
            }
        }
        while (cards.size() > items.size()) {
            Card card = cards.get(cards.size() - 1);
            cards = Sequences.deleteValue(cards, card);
            staticLayer.removeCard(card);
            aniLayer.removeCard(card);
        }
        return moves;
    }

    // A new card whose animation callbacks move it between the static and the animation layers.
    private Card newCard() {
        NodeObserver observer = new NodeObserver(this);
        observer.bits = (short) (observer.bits & ~0x38 | 8);
        observer.applyDefaults$(0);
        return observer.node;
    }

    /** One card's move, started by its step of the moves. */
    static final class CardMove extends FXBase implements FXObject {
        private final Card card;
        private final StockItem item;

        CardMove(Card card, StockItem item) {
            super(false);
            this.card = card;
            this.item = item;
        }

        @Override
        public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
            if (number == 0) {
                card.moveToStock(item);
                return null;
            }
            return super.invoke$(number, arg1, arg2, rest);
        }
    }
}
