/*
 * The poker start: the host's part for one table seen from seat 0, and no more. It deals a new hand
 * (every player 1000 chips, the blinds 10 and 20 before their seats, two cards each, seat 0 to act), shows it
 * on a PokerTableView whose controls print each action for the host, and plays the state's event, the
 * deal, over the view's layers. Its texts are the host's messages (HostResources).
 *     java ... com.sun.javafx.runtime.main.Main poker.gui.Main [players] [seed]
 */
package poker.gui;

import base.game.poker.PokerGUISupport;
import base.game.poker.PokerStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequence;

import javafx.stage.Stage;

import poker.ControlsLayer;
import poker.PokerTableView;

import raltato.ImageLoader;
import raltato.gui.HostResources;

@Public
public class Main extends FXBase implements FXObject {
    private static final Main script = new Main();

    @Public
    @Static
    public static Object javafx$run$(final Sequence<? extends String> args) {
        int players = args.size() > 0 ? Integer.parseInt(args.get(0)) : 2;
        long seed = args.size() > 1 ? Long.parseLong(args.get(1)) : 0L;
        ImageLoader.setResources(new HostResources());
        PokerStateMachine state = new PokerStateMachine(players, 0, 1000, 10, seed);

        PokerTableView view = new PokerTableView();
        ControlsLayer controls = view.getControlsLayer();
        controls.setOnBetAction(new Function1<Void, Integer>(script, 0));
        controls.setOnCallAction(new Function0<Void>(script, 1));
        controls.setOnFoldAction(new Function0<Void>(script, 2));
        controls.setOnReadyAction(new Function0<Void>(script, 3));
        view.setState(state);

        // the deal: the blinds stand before their seats, nothing is in the bank yet
        PokerGUISupport.Event dealt = new PokerGUISupport.Event();
        dealt.event = state.lastEvent;
        dealt.player = state.player;
        dealt.banks = new int[] {0};
        view.playEvent(dealt, null);

        Stage stage = new Stage(true);
        stage.initVars$();
        stage.complete$();
        stage.set$title("Poker");
        stage.set$scene(view);
        stage.set$visible(true);
        return stage;
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        switch (number) {
            case 0:
                System.out.println(String.format("host: bet %s", arg1));
                return null;
            case 1:
                System.out.println("host: call");
                return null;
            case 2:
                System.out.println("host: fold");
                return null;
            case 3:
                System.out.println("host: ready");
                return null;
            default:
                return super.invoke$(number, arg1, arg2, rest);
        }
    }

    public Main() {
        this((byte) 0);
        initialize$(true);
    }

    private Main(final byte unused) {
        super(false);
    }
}
