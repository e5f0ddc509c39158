/*
 * Shows a triunfo card and a pulsing drop marker on a card table, both driven by a
 * BriscaStateMachine. The panel owns three runtime variables: a TriunfoCard, a rounded black
 * Rectangle and a FadeTransition on that rectangle. The runtime builds each one through
 * applyDefaults$ and its builder method, and userInit$ puts the card and the rectangle into the
 * panel content. updateTriunfo, startDrag and endDrag update the shared fields state, dragging and
 * draggingCardIdx, then call refreshDropMark. refreshDropMark hides the marker, or places it over
 * the slot returned by getLocationToDropCard and restarts its fade.
 */
package pelsavio;

import base.game.brisca.BriscaStateMachine;
import base.game.brisca.CardPointer;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.Interpolator;
import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.geometry.Rectangle2D;
import javafx.lang.Duration;
import javafx.scene.Node;
import javafx.scene.layout.Container;
import javafx.scene.layout.Panel;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;

@Public public final class PelsavioTablePanel extends Panel implements FXObject
{
	/**
	 * Cached count of runtime variable slots, including the ones inherited from Panel; -1 means it
	 * has not been computed yet.
	 */
	private static int varCount = -1;

	/**
	 * Each own variable keeps its own change-bit word, which varChangeBits$ rewrites.
	 */
	private short triunfoChangeBits = 513;
	private short dropMarkChangeBits = 513;
	private short aniDropMarkChangeBits = 513;
	
	@ScriptPrivate @SourceName("state")
	private BriscaStateMachine state;
	
	@ScriptPrivate @SourceName("dragging")
	private boolean dragging;
	
	@ScriptPrivate @SourceName("draggingCardIdx")
	private int draggingCardIdx = -1;
	
	@Def @ScriptPrivate @SourceName("triunfo")
	private TriunfoCard triunfo;
	
	@Def @ScriptPrivate @SourceName("dropMark")
	private Rectangle dropMark;
	
	@Def @ScriptPrivate @SourceName("aniDropMark")
	private FadeTransition aniDropMark;
	
	/**
	 * Built once and then shared by every instance; each one maps a variable slot to the case
	 * number used in its builder's switch, or to 0 for a plain default.
	 */
	private static short[] rectangleInitMap;
	private static short[] transitionInitMap;
	private static short[] labelInitMap;

	// The three own variables follow the ones inherited from Panel.
	private static int getVarCount() {
		if (varCount == -1) {
			varCount = Panel.VCNT$() + 3;
		}
		return varCount;
	}

	public int count$() {
		return getVarCount();
	}

	@Override
	public void applyDefaults$(final int varNum) {
		// Defaults are applied only when the runtime's bit test on this slot passes; otherwise the
		// slot keeps whatever value it already has.
		if (varTestBits$(varNum, 56, 8)) {
			// The own slots are the last three, so they are addressed relative to varCount: if
			// varCount were 43, slot 41 gives -2 and builds dropMark.
			switch (varNum - varCount) {
			case -3:
				this.triunfo = triunfo$();
				return;
				
			case -2:
				this.dropMark = dropMark$();
				return;
				
			case -1:
				this.aniDropMark = aniDropMark$();
				return;
				
			default: super.applyDefaults$(varNum);
			}
		}
	}

	@Override
	public Object get$(final int varNum) {
		// Uses the same relative slot mapping as applyDefaults$.
		switch (varNum - varCount) {
			case -3: return triunfo;
			case -2: return dropMark;
			case -1: return aniDropMark;
			default: return super.get$(varNum);
		}
	}

	@Override
	public int varChangeBits$(final int varNum, final int phase, final int changeBits) {
		switch (varNum - varCount) {
			// Clears the bits named by phase, ORs in changeBits, stores the result as a short and
			// returns it.
			case -3: return triunfoChangeBits = (short) (triunfoChangeBits & ~phase | changeBits);
			case -2: return dropMarkChangeBits = (short) (dropMarkChangeBits & ~phase | changeBits);
			case -1: return aniDropMarkChangeBits = (short) (aniDropMarkChangeBits & ~phase | changeBits);
			default: return super.varChangeBits$(varNum, phase, changeBits);
		}
	}

	/**
	 * The private constructor only chains to Panel and caches the slot count; full initialization
	 * runs here, through initialize$.
	 */
	public PelsavioTablePanel() {
		this((byte) 0);
		initialize$(true);
	}

	private PelsavioTablePanel(final byte dummy) {
		super(false);
		getVarCount();
	}

	@Override
	public void userInit$() {
		super.userInit$();
		{
			// Assumes triunfo and dropMark were already built by applyDefaults$. dropMark is added
			// second, so it is drawn above the card.
			ObjectArraySequence content = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
			content.add(triunfo);
			content.add(dropMark);
			Sequences.set(this, Container.VOFF$content, (Sequence)content);
		}
	}

	private TriunfoCard triunfo$() {
		{
			// The visible slot is flagged before the loop and forced to false inside it, so the
			// card starts hidden while all other slots take their defaults.
			TriunfoCard card = new TriunfoCard(true);
			card.initVars$();
			card.varChangeBits$(Node.VOFF$visible, -1, 8);
			int count = card.count$();
			int j = Node.VOFF$visible;
			for (int i = 0; i < count; i++)
			{
				card.varChangeBits$(i, 0, 8);
				if (i == j) {
					card.set$visible(false); continue;
				}
				card.applyDefaults$(i);
			}
			card.complete$();
			return card;
		}
	}

	private Rectangle dropMark$() {
		{
			Rectangle rectangle = new Rectangle(true);
			rectangle.initVars$();
			rectangle.varChangeBits$(Node.VOFF$visible, -1, 8);
			rectangle.varChangeBits$(Shape.VOFF$fill, -1, 8);
			rectangle.varChangeBits$(javafx.scene.shape.Rectangle.VOFF$arcHeight, -1, 8);
			rectangle.varChangeBits$(javafx.scene.shape.Rectangle.VOFF$arcWidth, -1, 8);
			int count = rectangle.count$();
			// Maps visible to 1, fill to 2, arcHeight to 3 and arcWidth to 4. This gives a hidden
			// black rectangle with 20 by 20 rounded corners.
			short[] initMap = rectangleInitMap == null ? (rectangleInitMap = FXBase.makeInitMap$(javafx.scene.shape.Rectangle.VCNT$(), new int[] { javafx.scene.shape.Rectangle.VOFF$visible, javafx.scene.shape.Rectangle.VOFF$fill, javafx.scene.shape.Rectangle.VOFF$arcHeight, javafx.scene.shape.Rectangle.VOFF$arcWidth })) : rectangleInitMap;
			for (int i = 0; i < count; i++) {
				rectangle.varChangeBits$(i, 0, 8);
				switch (initMap[i]) {
				case 1: rectangle.set$visible(false); break;
				case 2: rectangle.set$fill(Color.get$BLACK()); break;
				case 3: rectangle.set$arcHeight(20.0F); break;
				case 4: rectangle.set$arcWidth(20.0F); break;
				default: rectangle.applyDefaults$(i);
				}

			}

			rectangle.complete$();
			return rectangle;
		}
	}

	private FadeTransition aniDropMark$() {
		{
			FadeTransition transition = new FadeTransition(true);
			transition.initVars$();
			transition.varChangeBits$(Transition.VOFF$node, -1, 8);
			transition.varChangeBits$(FadeTransition.VOFF$fromValue, -1, 8);
			transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
			transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
			transition.varChangeBits$(Transition.VOFF$interpolator, -1, 8);
			transition.varChangeBits$(Timeline.VOFF$repeatCount, -1, 8);
			transition.varChangeBits$(Timeline.VOFF$autoReverse, -1, 8);
			int count = transition.count$();
			// The fade runs from 0 to 1 over 1000 ms with ease-both, then reverses and repeats
			// without end, so one full pulse takes two seconds. Its node is whatever the dropMark
			// field holds when this runs.
			short[] initMap = transitionInitMap == null ? (transitionInitMap = FXBase.makeInitMap$(FadeTransition.VCNT$(), new int[] { FadeTransition.VOFF$node, FadeTransition.VOFF$fromValue, FadeTransition.VOFF$toValue, FadeTransition.VOFF$duration, FadeTransition.VOFF$interpolator, FadeTransition.VOFF$repeatCount, FadeTransition.VOFF$autoReverse })) : transitionInitMap;
			for (int i = 0; i < count; i++) {
				transition.varChangeBits$(i, 0, 8);
				switch (initMap[i]) {
				case 1: transition.set$node(dropMark); break;
				case 2: transition.set$fromValue(0.0F); break;
				case 3: transition.set$toValue(1.0F); break;
				case 4: transition.set$duration(Duration.valueOf(1000.0D)); break;
				case 5: transition.set$interpolator(Interpolator.get$EASEBOTH()); break;
				case 6: transition.set$repeatCount(Timeline.get$INDEFINITE()); break;
				case 7: transition.set$autoReverse(true); break;
				default: transition.applyDefaults$(i);
				}
			}
			transition.complete$();
			return transition;
		}
	}

	@Public
	public Object updateTriunfo(BriscaStateMachine newState)
	{
		// The new state is stored first so that refreshDropMark works from it.
		state = newState;
		refreshDropMark();
		// With no state, or a hidden triunfo, the card is hidden and the result of set$visible is
		// returned, or false if there is no card.
		if ((newState == null) || (!newState.isTriunfoVisible())) {
			return (this.triunfo != null ? this.triunfo.set$visible(false) : false);
		}
		if (this.triunfo != null) {
			this.triunfo.set$visible(true);
		}
		int initPlayerNum = newState != null ? newState.playerNum : 0;
		// The label is turned 90 degrees only when playerNum is 2.
		int angle = initPlayerNum == 2 ? 90 : 0;

		TriunfoLabel label = new TriunfoLabel(true);
		label.initVars$();
		label.varChangeBits$(0, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$index, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$card, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$faceUp, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$locked, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$highlighted, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$posX, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$posY, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$rotation, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$alpha, -1, 8);
		label.varChangeBits$(TriunfoLabel.VOFF$scale, -1, 8);
		int count = label.count$();
		// The map has 13 entries and sends slot 0 to case 1 (setStock). The label is placed at
		// 400, 395, face up and locked, with scale 0.7.
		short[] initMap = labelInitMap == null ? (labelInitMap = FXBase.makeInitMap$(13, new int[] { 0, TriunfoLabel.VOFF$index, TriunfoLabel.VOFF$card, TriunfoLabel.VOFF$faceUp, TriunfoLabel.VOFF$locked, TriunfoLabel.VOFF$highlighted, TriunfoLabel.VOFF$posX, TriunfoLabel.VOFF$posY, TriunfoLabel.VOFF$rotation, TriunfoLabel.VOFF$alpha, TriunfoLabel.VOFF$scale })) : labelInitMap;
		for (int i = 0; i < count; i++) {
			label.varChangeBits$(i, 0, 8);
			switch (initMap[i]) {
			case 1: label.setStock(""); break;
			case 2: label.setIndex(0); break;
			case 3: label.setCard(newState != null ? newState.triunfo : 0); break;
			case 4: label.setFaceUp(true); break;
			case 5: label.setLocked(true); break;
			case 6: label.setHighlighted(false); break;
			case 7: label.setPosX((float)400); break;
			case 8: label.setPosY((float)395); break;
			case 9: label.setRotation(angle); break;
			case 10: label.setAlpha((float)1); break;
			case 11: label.setScale(0.7F); break;
			default: label.applyDefaults$(i);
			}
		}

		label.complete$();
		TriunfoLabel shownLabel = label;
		// Returns whatever showCard returns, or null when there is no card.
		return (this.triunfo != null ? this.triunfo.showCard(shownLabel) : null);
	}

	@Public public void startDrag(String stock, int index) {
		dragging = true;
		// The index is kept only in phase 0 and only when stock equals "P" followed by the mode,
		// for example "P1" for mode 1. In every other case it becomes -1, which later keeps the
		// marker hidden.
		draggingCardIdx = (((state != null ? state.phase : 0) == 0) && Checks.equals(stock, String.format("P%s", new Object[] { Integer.valueOf(state != null ? state.mode : 0) })) ? index : -1);
		refreshDropMark();
	}

	@Public public void endDrag() {
		// draggingCardIdx is left as it is, but the marker still hides because dragging is now
		// false.
		dragging = false;
		refreshDropMark();
	}

	@ScriptPrivate private void refreshDropMark()
	{
		// The fade is stopped first, so a hidden marker does not keep animating.
		if (aniDropMark != null && aniDropMark != null) { aniDropMark.stop(); }
		// The marker is shown only when all of these hold: a state exists, mode is between 0 and
		// 99, playerStates[mode] is 0, a card is being dragged with a valid index, and mode equals
		// turn.
		if (((state != null) && ((state != null ? state.mode : 0) >= 0) && ((state != null ? state.mode : 0) < 100) && ((((state != null ? state.mode : 0) == 0 ? state != null ? state.playerStates : null : state != null ? state.playerStates : null)[state != null ? state.mode : 0]) == 0) && (dragging) && (draggingCardIdx >= 0) && ((state != null ? state.mode : 0) == (state != null ? state.turn : 0)) ? 1 : 0) == 0) {
			if (dropMark != null) { dropMark.set$visible(false); }
			return;
		}
		CardPointer pCardToPlay = state != null ? state.getLocationToDropCard() : null;
		CardLayout layout = CardLayoutLookup.find(state, pCardToPlay != null ? pCardToPlay.stock : "");
		// Slot bounds come from layout slot 1, and the drop pointer's index picks one rectangle.
		// When r is null, every coordinate below falls back to zero.
		Sequence bounds = (Sequence) Sequences.incrementSharing(layout != null ? layout.slotBounds(1) : (Sequence)TypeInfo.getTypeInfo().emptySequence);
		Rectangle2D r = (Rectangle2D) bounds.get(pCardToPlay != null ? pCardToPlay.index : 0);
		// The insets are scaled by 0.7, the same scale given to the label. For example, minX 100
		// with insetX 5 gives x = 103.5.
		float x = (r != null ? r.get$minX() : (float)0) + TriunfoCard.insetX() * 0.7F;
		if (dropMark != null) { dropMark.set$translateX(x); }
		float y = (r != null ? r.get$minY() : (float)0) + TriunfoCard.insetY() * 0.7F;
		if (dropMark != null) { dropMark.set$translateY(y); }
		// The inset minus one is removed on both sides: width 80 with insetX 5 gives 80 - 2*4*0.7
		// = 74.4.
		float w = (r != null ? r.get$width() : (float)0) - 2F * (TriunfoCard.insetX() - 1F) * 0.7F;
		if (dropMark != null) { dropMark.set$width(w); }
		float h = (r != null ? r.get$height() : (float)0) - 2F * (TriunfoCard.insetY() - 1F) * 0.7F;
		if (dropMark != null) { dropMark.set$height(h); }
		if (dropMark != null) { dropMark.set$visible(true); }
		// Opacity is reset to 0 so that each restart of the fade begins fully transparent.
		if (dropMark != null) { dropMark.set$opacity(0F); }
		if (aniDropMark != null) { aniDropMark.playFromStart(); }
	}
}
