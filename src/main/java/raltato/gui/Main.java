/*
 * Builds the escoba table scene and starts a game on it for seat 0. createScene makes a CardTable,
 * puts its two parameters into the id and resources slots and gives every other slot its default
 * before completing it. javafx$run$ deals from the arguments, blanks the cards seat 0 may not see,
 * hands players, state and an action printer to that table and shows it on a stage. The slot map
 * createScene needs is built on its first call and kept in sceneInitMap.
 */
package raltato.gui;

import base.game.TablePlayer;
import base.game.escoba.EscobaAction;
import base.game.escoba.EscobaStateMachine;
import base.ui.IResourceContext;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.lang.FX;
import javafx.stage.Stage;

import raltato.CardTable;
import raltato.gui.java.ICardTable;

@Public
public class Main extends FXBase implements FXObject {
    @Public
    @Static  public static CardTable createScene(final String param$scenetest$id, final IResourceContext param$scenetest$resources) {
        CardTable sceneResult$scenetest;
        (sceneResult$scenetest = new CardTable(true)).initVars$();
        sceneResult$scenetest.varChangeBits$(CardTable.idOffset, -1, 8);
        sceneResult$scenetest.varChangeBits$(CardTable.resourcesOffset, -1, 8);
        int varCount$scenetest = sceneResult$scenetest.count$();
        // The map is built from the table's real content size and the two supplied offsets on the
        // first call only; every later call reuses the same array.
        short[] flags$scenetest = sceneInitMap != null ? sceneInitMap : (sceneInitMap = FXBase.makeInitMap$(CardTable.realContentSize(), new int[] {
                CardTable.idOffset,
                CardTable.resourcesOffset
            }));

        for (int id$scenetest = 0; id$scenetest < varCount$scenetest; id$scenetest++) {
            sceneResult$scenetest.varChangeBits$(id$scenetest, 0, 8);

            // Flag 1 is read as the id slot and 2 as the resources slot, in the order the two
            // offsets are listed above; any other slot takes the table's default.
            switch (flags$scenetest[id$scenetest]) {
                default:
                    sceneResult$scenetest.applyDefaults$(id$scenetest);
                    break;

                case 1:
                    // A null id becomes the empty string, while resources are passed on as given.
                    sceneResult$scenetest.setId((param$scenetest$id != null) ? param$scenetest$id : "");
                    break;

                case 2:
                    sceneResult$scenetest.setResources(param$scenetest$resources);
            }
        }

        sceneResult$scenetest.complete$();

        return sceneResult$scenetest;
    }

    /*
     * The start, the host's part and no more: deals a new game (seat 0 is the local player), hides
     * from it what seat 0 may not see (the deck and the other hands), shows the escoba table for it
     * on a stage and prints each action the table sends to the host.
     *     java ... com.sun.javafx.runtime.main.Main raltato.gui.Main [players] [seed]
     */
    @Public
    @Static  public static Object javafx$run$(final Sequence<? extends String> args) {
        // Defaults are 2 players and seed 0, and a non-numeric argument makes parseInt or
        // parseLong throw NumberFormatException. players may be at most 5, the length of
        // NICKNAMES, or the loop below reads past its end.
        int players = Sequences.size(args) > 0 ? Integer.parseInt(args.get(0)) : 2;
        long seed = Sequences.size(args) > 1 ? Long.parseLong(args.get(1)) : 0L;
        EscobaStateMachine state = new EscobaStateMachine(players, 0, seed);
        // -1 takes the place of each hidden card, so the stocks keep their sizes; with 3 players
        // D, P1 and P2 are blanked and only P0 stays as dealt.
        Collections.fill(state.cardsStocks.get("D"), -1);
        for (int seat = 1; seat < players; seat++) {
            Collections.fill(state.cardsStocks.get(String.format("P%s", Integer.valueOf(seat))), -1);
        }
        List<TablePlayer> infos = new ArrayList<>();
        for (int seat = 0; seat < players; seat++) {
            // Each seat adds 50 to both figures, so seat 1 gets 1550 and 1650.
            infos.add(new TablePlayer(NICKNAMES[seat], "es", 1500 + 50 * seat, 1600 + 50 * seat, "Galicia", "Vigo"));
        }

        CardTable table = createScene("escoba", new HostResources());
        table.setPlayersInfos(infos);
        table.setState(state);
        // the game is dealt and on: no "get ready" call
        table.showGetReadyBanner(false);
        table.setCallback(new ICardTable.Callback() {
            public void onAction(EscobaAction action) {
                FX.println(String.format("host: %s", action));
            }
        });
        Stage stage = new Stage(true);
        stage.initVars$();
        stage.complete$();
        stage.set$scene(table);
        stage.set$title("Escoba");
        stage.set$visible(true);
        return null;
    }

    private static final String[] NICKNAMES = {"ana", "pepe", "luis", "marta", "xoan"};

    /**
     * The public constructor runs the private one, which passes false to FXBase, and then calls
     * initialize$(true).
     */
    public Main()
    {
        this((byte)0);

        initialize$(true);
    }

    private Main(final byte _$)
    {
        super(false);
    }

    private static short[] sceneInitMap;
}
