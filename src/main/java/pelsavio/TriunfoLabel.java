/*
 * The trump card's view state, as PelsavioTablePanel builds it for TriunfoCard.showCard: poker's
 * StockItem (the state of a card on the table: 13 vars) under the names the panel uses. StockItem is
 * final, so a TriunfoLabel holds one and hands it every call. The vars are StockItem's: stock, index,
 * card (value), posX and posY (x, y), scale, rotation, zStock, zIndex, locked (visible: the card
 * stands on the table), alpha (opacity), faceUp (open) and highlighted (enabled: the card may be
 * picked up). The panel sets the trump card locked and not highlighted: shown, and not draggable.
 */
package pelsavio;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import poker.StockItem;

@Public
public final class TriunfoLabel extends FXBase implements FXObject {
	public static int VOFF$index = StockItem.indexDep;
	public static int VOFF$card = StockItem.valueDep;
	public static int VOFF$posX = StockItem.xDep;
	public static int VOFF$posY = StockItem.yDep;
	// StockItem's own numbers of its scale, rotation and opacity vars are private: these are they
	public static int VOFF$scale = 5;
	public static int VOFF$rotation = 6;
	public static int VOFF$locked = StockItem.visibleDep;
	public static int VOFF$alpha = 10;
	public static int VOFF$faceUp = StockItem.openDep;
	public static int VOFF$highlighted = StockItem.enabledDep;

	private final StockItem item;

	public TriunfoLabel(boolean dummy) {
		super(dummy);
		item = new StockItem(dummy);
	}

	// the state TriunfoCard shows
	public StockItem getItem() {
		return item;
	}

	// the object-literal protocol of the StockItem
	@Override
	public int count$() {
		return item.count$();
	}

	@Override
	public void initVars$() {
		item.initVars$();
	}

	@Override
	public int varChangeBits$(int varNum, int clearBits, int setBits) {
		return item.varChangeBits$(varNum, clearBits, setBits);
	}

	@Override
	public void applyDefaults$(int varNum) {
		item.applyDefaults$(varNum);
	}

	@Override
	public void complete$() {
		item.complete$();
	}

	public String setStock(String stock) {
		return item.setStock(stock);
	}

	public int setIndex(int index) {
		return item.setIndex(index);
	}

	public int setCard(int card) {
		return item.setValue(card);
	}

	public boolean setFaceUp(boolean faceUp) {
		return item.setOpen(faceUp);
	}

	public boolean setLocked(boolean locked) {
		return item.setVisible(locked);
	}

	public boolean setHighlighted(boolean highlighted) {
		return item.setEnabled(highlighted);
	}

	public float setPosX(float x) {
		return item.setX(x);
	}

	public float setPosY(float y) {
		return item.setY(y);
	}

	public float setRotation(float rotation) {
		return item.setRotation(rotation);
	}

	public float setAlpha(float alpha) {
		return item.setOpacity(alpha);
	}

	public float setScale(float scale) {
		return item.setScale(scale);
	}
}
