/*
 * The layout of a stock of the brisca table, as escoba's RaltatoCardViews.zoneFor finds it: a hand
 * "P<seat>" is the seat's stock of PelsavioScene.playerLayout, a played card "H<seat>" the seat's
 * stock of activeLayout (seats turned so that the local player, the state's mode, sits south), and
 * any other stock (the deck "D") the deck stock.
 */
package pelsavio;

import base.game.brisca.BriscaStateMachine;

public final class CardLayoutLookup {

	public static CardLayout find(BriscaStateMachine state, String stock) {
		if (stock != null && (stock.startsWith("P") || stock.startsWith("H"))) {
			int playerNum = state != null ? state.playerNum : 0;
			int mode = state != null ? state.mode : 0;
			int seat = Integer.parseInt(stock.substring(1));
			seat = 0 <= mode && mode < playerNum ? (seat - mode + playerNum) % playerNum : seat;
			return (CardLayout) (stock.startsWith("P") ? PelsavioScene.playerLayout(playerNum)
					: PelsavioScene.activeLayout(playerNum)).get(seat);
		}
		return PelsavioScene.getDeckStock();
	}

	private CardLayoutLookup() {
	}
}
