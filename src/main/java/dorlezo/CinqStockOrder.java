/*
 * Finds the layout of a stock of the cinquillo table, as raltato's RaltatoCardViews.zoneFor does for
 * escoba: "P<n>" is the seat of player n counted from the local player (mode) at the south (when
 * the round is over, phase -1, the other seats' enlarged stocks), "S<n>" the row of suit n, anything
 * else the deck.
 */
package dorlezo;

import base.game.cinquillo.CinqStateMachine;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.Static;

@Public
public final class CinqStockOrder extends FXBase implements FXObject {

	@Static @Public
	public static CardStockView resolveTarget(CinqStateMachine stateMachine, String stock) {
		if (stock != null && stock.startsWith("P")) {
			int playerNum = stateMachine != null ? stateMachine.playerStates.length : 0;
			int mode = stateMachine != null ? stateMachine.mode : 0;
			int idx = Integer.parseInt(stock.substring(1));
			idx = 0 <= mode && mode < playerNum ? (idx - mode + playerNum) % playerNum : idx;
			if (stateMachine != null && stateMachine.phase == -1 && idx != 0) {
				return (Stock) DorlezoLayout.bigStocksForPlayers(playerNum).get(idx);
			}
			return (Stock) DorlezoLayout.stocksForPlayers(playerNum).get(idx);
		} else if (stock != null && stock.startsWith("S")) {
			return DorlezoLayout.setStocksAt(Integer.parseInt(stock.substring(1)));
		} else {
			return DorlezoLayout.getDeckStock();
		}
	}
}
