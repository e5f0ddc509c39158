/*
 * The table layer under the cards, with the seats. setPlayers seats a PlayerView per player
 * (players in seat order), with a points label and a GiftNode below it and a Callout for it in
 * plBalloons, the group the scoreboard shows above the cards. The state turns the seats so that the
 * local player (state.mode) sits at the south and the others clockwise at the table's seat points
 * (SlotPositions), beside their hands, and marks the seat in turn as selected. A click on a seat
 * shows that player in playerInfoPopup (a FadePanel); a second click hides it.
 */
package raltato;

import base.game.Player;
import base.game.TablePlayer;
import base.game.escoba.EscobaStateMachine;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;

import poker.SlotPositions;

@Public
public class RaltatoTable extends Group implements FXObject {
    // A PlayerView stands this far from its seat point, by the side of the table (south, west,
    // north, east): beside the hand. Views right of the middle are mirrored.
    private static final float[] VIEW_DX = {-270.0F, -35.0F, -25.0F, -65.0F};
    private static final float[] VIEW_DY = {-25.0F, 30.0F, 40.0F, 30.0F};

    private static final int FCNT$ = Group.FCNT$();

    private final Group plBalloons = new Group(true);
    private final FadePanel playerInfoPopup = new FadePanel();
    private EscobaStateMachine state;
    private Sequence<? extends TablePlayer> players = TypeInfo.<TablePlayer>getTypeInfo().emptySequence;
    private PlayerView[] views = new PlayerView[0];
    private GiftNode[] gifts = new GiftNode[0];
    private Label[] points = new Label[0];
    private Callout[] balloons = new Callout[0];
    private int shownSeat = -1;

    public RaltatoTable(boolean dummy) {
        super(dummy);
        playerInfoPopup.set$visible(false);
    }

    @Public
    public Group get$plBalloons() {
        return plBalloons;
    }

    @Public
    public Node get$playerInfoPopup() {
        return playerInfoPopup;
    }

    @Public
    public EscobaStateMachine set$state(EscobaStateMachine newState) {
        state = newState;
        placeSeats();
        return state;
    }

    @Public
    public Sequence<? extends String> getNicknames() {
        ObjectArraySequence<String> nicknames = new ObjectArraySequence<>(TypeInfo.String);
        for (int seat = 0; seat < Sequences.size(players); seat++) {
            TablePlayer player = players.get(seat);
            nicknames.add(player != null ? player.nickname : "");
        }
        return nicknames;
    }

    @Public
    public void setPlayers(Sequence<? extends TablePlayer> newPlayers) {
        players = newPlayers != null ? newPlayers : TypeInfo.<TablePlayer>getTypeInfo().emptySequence;
        int count = Sequences.size(players);
        views = new PlayerView[count];
        gifts = new GiftNode[count];
        points = new Label[count];
        balloons = new Callout[count];
        ObjectArraySequence<Node> seats = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        ObjectArraySequence<Node> callouts = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        for (int seat = 0; seat < count; seat++) {
            views[seat] = new PlayerView();
            views[seat].set$player(players.get(seat));
            views[seat].set$onMouseClicked(new Function1<Void, MouseEvent>(this, FCNT$));
            gifts[seat] = new GiftNode();
            gifts[seat].initialize$(true);
            points[seat] = new Label(true);
            points[seat].set$visible(false);
            balloons[seat] = new Callout();
            seats.add(views[seat]);
            seats.add(gifts[seat]);
            seats.add(points[seat]);
            callouts.add(balloons[seat]);
        }
        Sequences.set(this, Group.VOFF$content, seats);
        Sequences.set(plBalloons, Group.VOFF$content, callouts);
        shownSeat = -1;
        playerInfoPopup.set$visible(false);
        placeSeats();
    }

    /** Shows a seat's presence and its points: gamePoints / score. */
    @Public
    public void updatePlayerState(int seat, int gamePoints, int score, Player.State playerState) {
        if (seat < 0 || seat >= views.length) {
            return;
        }
        views[seat].applyState(playerState);
        points[seat].set$text(String.format("%s / %s", Integer.valueOf(gamePoints), Integer.valueOf(score)));
        points[seat].set$visible(true);
    }

    @Public
    public void updatePlayerGift(int seat, String gift) {
        if (seat >= 0 && seat < gifts.length) {
            gifts[seat].updateGift(gift);
        }
    }

    // Puts every seat at its place for the state's local player and marks the seat in turn.
    private void placeSeats() {
        int count = state != null ? state.getPlayerNum() : views.length;
        int mode = state != null ? state.mode : 0;
        Sequence<? extends Point2D> seatPoints = SlotPositions.getPositions(count);
        Sequence<? extends Integer> sides = SlotPositions.getIndices(count);
        for (int seat = 0; seat < views.length; seat++) {
            int place = 0 <= mode && mode < count ? (seat - mode + count) % count : seat;
            if (place >= Sequences.size(seatPoints)) {
                continue;
            }
            int side = sides.get(place).intValue();
            float x = seatPoints.get(place).get$x() + VIEW_DX[side];
            float y = seatPoints.get(place).get$y() + VIEW_DY[side];
            views[seat].setReversed(x > GameLayout.getStageWidth() / 2.0F);
            views[seat].set$translateX(x);
            views[seat].set$translateY(y);
            views[seat].set$selected(state != null && state.turn == seat);
            gifts[seat].set$translateX(x);
            gifts[seat].set$translateY(y + 45.0F);
            points[seat].set$translateX(x);
            points[seat].set$translateY(y + 5.0F);
            balloons[seat].set$translateX(x);
            balloons[seat].set$translateY(y - 70.0F);
        }
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        if (number == FCNT$) {
            // a seat was clicked: show its player beside it, or hide the one shown
            Node node = arg1 instanceof MouseEvent ? ((MouseEvent) arg1).get$node() : null;
            for (int seat = 0; seat < views.length; seat++) {
                if (views[seat] != node) {
                    continue;
                }
                if (seat == shownSeat) {
                    shownSeat = -1;
                    playerInfoPopup.fadeOut();
                } else {
                    shownSeat = seat;
                    boolean reverse = views[seat].isReversed();
                    float x = views[seat].get$translateX() + (reverse ? -10.0F : 110.0F);
                    float y = Math.min(views[seat].get$translateY(), GameLayout.getStageHeight() - 140.0F);
                    playerInfoPopup.fadeInPlayer(players.get(seat), x, y, reverse);
                }
            }
            return null;
        }
        return super.invoke$(number, arg1, arg2, rest);
    }
}
