/*
 * Declares what a card table view must offer for an Escoba game: holding, reading and applying
 * state machines and actions, registering a Callback that receives actions, and updating player
 * info, scores, states, gifts, selection and a get-ready banner.
 */
package raltato.gui.java;

import base.game.Player;
import base.game.TablePlayer;
import base.game.escoba.EscobaAction;
import base.game.escoba.EscobaStateMachine;

import java.util.List;

public interface ICardTable {
    /**
     * Single-method listener, so it can be given as a lambda and registered through setCallback.
     */
    interface Callback { public void onAction(EscobaAction action); }
    public void setState(EscobaStateMachine state);
    public void applyAction(EscobaAction action);
    public void applyState(EscobaStateMachine state);
    public EscobaStateMachine getState();
    public void setCallback(Callback callback);
    public boolean isBusy();
    public void showGetReadyBanner(boolean value);
    public void setPlayersInfos(List<TablePlayer> players);
    public void updatePlayerState(int player, int gamePoints, int score, Player.State state);
    public void updatePlayerGift(int player, String gift);
    public void clearSelection();
}
