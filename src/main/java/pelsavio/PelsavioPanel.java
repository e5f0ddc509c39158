/*
 * Builds an overlay Panel for the card table. Its content, set in userInit$, is an end-of-round
 * score panel, a warning panel, a caller-supplied balloon group and a start-info panel, stacked in
 * that order. Each of the seven vars has a short flag mask: the setters and invalidate helpers
 * move its low three state bits through two phases and notify dependents by the var's offset, and
 * initVarOffsets places those offsets after Panel's own vars. applyDefaults$ builds the three
 * MessagePanels when their offsets are defaulted, and the score panel's eight labels read their
 * text lazily from scoreValues through one ScoreText per index. updateState rewrites scoreValues
 * from a BriscaStateMachine and fades the score panel in or out, and showWarning fades in the
 * warning panel.
 */
package pelsavio;

import base.game.brisca.BriscaStateMachine;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Container;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.layout.Panel;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Tile;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

import poker.MessagePanel;

import raltato.ImageLoader;

@Public
public final class PelsavioPanel extends Panel implements FXObject {

	/**
	 * Stays -1 until initVarOffsets first runs. Every offset switch below subtracts it, so it must
	 * be set before any var access; both constructors make sure of that.
	 */
	private static int baseOffset = -1;
	/**
	 * Absolute offsets used when notifying dependents. warningPanel, totalScorePanel and startInfo
	 * have no public offset field and are reached only by their position relative to baseOffset.
	 */
	public static int onReadyOffset;
	public static int onWarningOffset;
	public static int playersBalloonsOffset;
	public static int scoreValuesOffset;
	/**
	 * Each setter ORs bit 0x18 into its mask and tests the old 0x10 bit, so setting an equal value
	 * a second time skips invalidation. A set bit 0x200 makes the setter call restrictSet$ first.
	 */
	private short $onReadyAction$VBMASK = 1;
	private short $onWarningAction$VBMASK = 1;
	private short $playersBalloons$VBMASK = 1;
	/**
	 * 513 is 0x201, so the three built panels start with bit 0x200 set. The three settable vars
	 * start at 1, and scoreValues starts at 129, which is 0x81.
	 */
	private short $warningPanel$VBMASK = 513;
	private short $scoreValues$VBMASK = 129;
	private short $totalScorePanel$VBMASK = 513;
	private short $startInfo$VBMASK = 513;
	/**
	 * Action given to the score panel's ready button; it is read once, at the moment
	 * applyDefaults$ builds that button.
	 */
	@PublicInitable
	@ScriptPrivate
	@SourceName("onReadyAction")
	private Function0<Void> $onReadyAction;
	/**
	 * Action given to the warning panel's OK button; like onReadyAction, it is read only when that
	 * button is built.
	 */
	@PublicInitable
	@ScriptPrivate
	@SourceName("onWarningAction")
	private Function0<Void> $onWarningAction;
	/**
	 * Group placed third in this panel's content by userInit$, so it is drawn above both message
	 * panels and below startInfo.
	 */
	@PublicInitable
	@ScriptPrivate
	@SourceName("playersBalloons")
	private Group $playersBalloons;
	/**
	 * Last machine passed to updateState; the visibility test there reads it.
	 */
	@ScriptPrivate
	@SourceName("state")
	private BriscaStateMachine $state;
	@Def
	@ScriptPrivate
	@SourceName("warningPanel")
	private MessagePanel $warningPanel;
	/**
	 * Strings shown by the eight score labels. updateState writes positions 0 to 7 through
	 * Sequences.set, so every ScoreText hears of each write.
	 */
	@ScriptPrivate
	@SourceName("scoreValues")
	private Sequence<? extends String> $scoreValues = (Sequence) TypeInfo.String.emptySequence;
	@Def
	@ScriptPrivate
	@SourceName("totalScorePanel")
	private MessagePanel $totalScorePanel;
	@Def
	@ScriptPrivate
	@SourceName("startInfo")
	private MessagePanel $startInfo;
	/**
	 * Built on first use by the accessor methods near the end of the class and then shared by all
	 * instances; the Insets and Tile maps are built inline in applyDefaults$ instead.
	 */
	private static short[] layoutInfoVarMap;
	private static short[] fontVarMap;
	private static short[] insetsVarMap;
	private static short[] buttonVarMap;
	private static short[] vboxVarMap;
	private static short[] stateVarMap;
	private static short[] tileVarMap;
	/**
	 * TX, TY, W and H place and size the start-info panel: it is translated to (5, 655) with a 170
	 * by 140 layout.
	 */
	@Static
	@Def
	@ScriptPrivate
	@SourceName("TX")
	private static int TX = 5;
	@Static
	@Def
	@ScriptPrivate
	@SourceName("TY")
	private static int TY = 655;
	@Static
	@Def
	@ScriptPrivate
	@SourceName("W")
	private static int W = 170;
	@Static
	@Def
	@ScriptPrivate
	@SourceName("H")
	private static int H = 140;
	private static Bootstrap bootstrap;

	static {
		(bootstrap = new Bootstrap()).initialize$(false);
		bootstrap.applyDefaults$();
	}

	// The seven vars of this class follow the ones of Panel; offsets relative to baseOffset run from -7 to -1.
	public static int initVarOffsets() {
		// Runs on the first call only. If Panel.VCNT$() returns 100, base is 107, onReady is 100,
		// onWarning 101, playersBalloons 102 and scoreValues 104, while warningPanel 103,
		// totalScorePanel 105 and startInfo 106 have no field.
		if (baseOffset == -1) {
			int base = Panel.VCNT$() + 7;
			baseOffset = base;
			onReadyOffset = base - 7;
			onWarningOffset = base - 6;
			playersBalloonsOffset = base - 5;
			scoreValuesOffset = base - 3;
		}
		return baseOffset;
	}

	/**
	 * Reports the total var count, which is Panel's vars plus these seven.
	 */
	public final int count$() {
		return initVarOffsets();
	}

	/**
	 * Notifies dependents of onReadyOffset twice, with phase 97 before the write and phase 94
	 * after it. A call that passes the same reference after the first set changes nothing except
	 * the final state reset.
	 */
	public final Function0<Void> setOnReadyAction(Function0<Void> onReadyAction) {
		if (($onReadyAction$VBMASK & 0x200) != 0) {
			restrictSet$($onReadyAction$VBMASK);
		}
		final Function0<Void> oldOnReadyAction = $onReadyAction;
		final short onReadyAction$flags = $onReadyAction$VBMASK;
		$onReadyAction$VBMASK |= 0x18;
		if (oldOnReadyAction != onReadyAction || (onReadyAction$flags & 0x10) == 0) {
			invalidateOnReadyAction(97);
			this.$onReadyAction = onReadyAction;
			invalidateOnReadyAction(94);
		}
		// Whatever path was taken, the state bits end at 1, so a later phase-97 invalidation
		// passes the subset test again (1 & 97 is 1).
		$onReadyAction$VBMASK = (short) ($onReadyAction$VBMASK & ~7 | 1);
		return this.$onReadyAction;
	}

	/**
	 * Acts only when the current state bits are a subset of the phase's low bits. Phase 97 (low
	 * bits 1) moves state 0 or 1 to 6 and notifies with 65. Phase 94 (low bits 6) then moves state
	 * 6 to 5 and notifies with 92, because masking with ~0x22 drops bits 0x20 and 0x02. Repeating
	 * a phase finds state 6 or 5, and the call is ignored.
	 */
	private void invalidateOnReadyAction(int phase$) {
		int state$ = $onReadyAction$VBMASK & 7;
		if ((state$ & phase$) == state$) {
			$onReadyAction$VBMASK = (short) ($onReadyAction$VBMASK & ~7 | phase$ >> 4);
			notifyDependents$(onReadyOffset, phase$ & ~0x22);
		}
	}

	/**
	 * Same set protocol as setOnReadyAction, with notifications sent under onWarningOffset.
	 */
	public final Function0<Void> setOnWarningAction(Function0<Void> onWarningAction) {
		if (($onWarningAction$VBMASK & 0x200) != 0) {
			restrictSet$($onWarningAction$VBMASK);
		}
		final Function0<Void> oldOnWarningAction = $onWarningAction;
		final short onWarningAction$flags = $onWarningAction$VBMASK;
		$onWarningAction$VBMASK |= 0x18;
		if (oldOnWarningAction != onWarningAction || (onWarningAction$flags & 0x10) == 0) {
			invalidateOnWarningAction(97);
			this.$onWarningAction = onWarningAction;
			invalidateOnWarningAction(94);
		}
		$onWarningAction$VBMASK = (short) ($onWarningAction$VBMASK & ~7 | 1);
		return this.$onWarningAction;
	}

	/**
	 * Same subset test and phase-to-state step as invalidateOnReadyAction, applied to the
	 * onWarning mask.
	 */
	private void invalidateOnWarningAction(int phase$) {
		int state$ = $onWarningAction$VBMASK & 7;
		if ((state$ & phase$) == state$) {
			$onWarningAction$VBMASK = (short) ($onWarningAction$VBMASK & ~7 | phase$ >> 4);
			notifyDependents$(onWarningOffset, phase$ & ~0x22);
		}
	}

	/**
	 * Same set protocol as setOnReadyAction, for the group placed in content. A group set after
	 * userInit$ is not put back into content by this code.
	 */
	public final Group setPlayersBalloons(Group playersBalloons) {
		if (($playersBalloons$VBMASK & 0x200) != 0) {
			restrictSet$($playersBalloons$VBMASK);
		}
		final Group oldPlayersBalloons = $playersBalloons;
		final short playersBalloons$flags = $playersBalloons$VBMASK;
		$playersBalloons$VBMASK |= 0x18;
		if (oldPlayersBalloons != playersBalloons || (playersBalloons$flags & 0x10) == 0) {
			invalidatePlayersBalloons(97);
			this.$playersBalloons = playersBalloons;
			invalidatePlayersBalloons(94);
		}
		$playersBalloons$VBMASK = (short) ($playersBalloons$VBMASK & ~7 | 1);
		return this.$playersBalloons;
	}

	/**
	 * Same subset test as the other invalidate helpers, with notifications sent under
	 * playersBalloonsOffset.
	 */
	private void invalidatePlayersBalloons(int phase$) {
		int state$ = $playersBalloons$VBMASK & 7;
		if ((state$ & phase$) == state$) {
			$playersBalloons$VBMASK = (short) ($playersBalloons$VBMASK & ~7 | phase$ >> 4);
			notifyDependents$(playersBalloonsOffset, phase$ & ~0x22);
		}
	}

	/**
	 * Reads straight from the backing sequence without the lazy SequenceRef step in get$;
	 * ScoreText and updateState depend on it.
	 */
	public final String getScoreValue(final int idx) {
		return (String) this.$scoreValues.get(idx);
	}

	private int scoreCount() {
		return this.$scoreValues.size();
	}

	/**
	 * Builds the default value for one of this class's vars, and only when varTestBits$(varNum,
	 * 56, 8) holds. Offsets -4, -2 and -1 each build a MessagePanel, -3 seeds scoreValues, and all
	 * others go to Panel. Each child object is built in the same order: construct it with true,
	 * call initVars$, mark each var that will get a value with varChangeBits$(off, -1, 8), then
	 * visit every offset, OR in bit 8 and either set the value the var map chooses or apply that
	 * object's default, and finally call complete$.
	 */
	@Override
	public final void applyDefaults$(final int varNum) {
		if (varTestBits$(varNum, 56, 8)) {
			switch (varNum - baseOffset) {
				case -4: {
					// Warning panel: 370 by 140, translated to (210, 277), full opacity, titled
					// from a resource string, and holding a VBox with one OK button.
					final MessagePanel of$ = new MessagePanel(true);
					of$.initVars$();
					final LayoutInfo layoutX$ = new LayoutInfo(true);
					layoutX$.initVars$();
					layoutX$.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
					layoutX$.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
					final int layoutInfovarCount = layoutX$.count$();
					final short[] layoutMap = layoutInfoVarMap();
					for (int i$ = 0; i$ < layoutInfovarCount; i$++) {
						layoutX$.varChangeBits$(i$, 0, 8);
						// Positions 1 and 2 of the shared LayoutInfo map are width and height;
						// every other offset takes the LayoutInfo default.
						switch (layoutMap[i$]) {
							default: layoutX$.applyDefaults$(i$); break;
							case 1: {
								layoutX$.set$width(370.0F);
							}
							break;
							case 2: {
								layoutX$.set$height(140.0F);
							}
							break;
						}
					}
					layoutX$.complete$();
					final Font font = new Font(true);
					font.initVars$();
					font.varChangeBits$(Font.VOFF$size, -1, 8);
					font.varChangeBits$(Font.VOFF$embolden, -1, 8);
					final int fontvarCount = font.count$();
					final short[] fontMap = fontVarMap();
					for (int i$ = 0; i$ < fontvarCount; i$++) {
						font.varChangeBits$(i$, 0, 8);
						switch (fontMap[i$]) {
							default: font.applyDefaults$(i$); break;
							case 1: {
								font.set$size(18.0F);
							}
							break;
							case 2: {
								font.set$embolden(true);
							}
							break;
						}
					}
					font.complete$();
					final VBox of_vbox$ = new VBox(true);
					of_vbox$.initVars$();
					final LayoutInfo l = new LayoutInfo(true);
					l.initVars$();
					final Insets margin = new Insets(true);
					margin.initVars$();
					margin.varChangeBits$(Insets.VOFF$top, -1, 8);
					margin.varChangeBits$(Insets.VOFF$bottom, -1, 8);
					margin.varChangeBits$(Insets.VOFF$left, -1, 8);
					margin.varChangeBits$(Insets.VOFF$right, -1, 8);
					final int insetsvarCount = margin.count$();
					// Built inline, not through an accessor. Positions 1 to 4 are top, bottom,
					// left and right, giving a margin of 10, 5, 10, 10.
					if (insetsVarMap == null)
					insetsVarMap =
						FXBase.makeInitMap$(Insets.VCNT$(),
							new int[] { Insets.VOFF$top, Insets.VOFF$bottom, Insets.VOFF$left, Insets.VOFF$right });
					final short[] insetsMap = insetsVarMap;
					for (int i$ = 0; i$ < insetsvarCount; i$++) {
						margin.varChangeBits$(i$, 0, 8);
						switch (insetsMap[i$]) {
							default: margin.applyDefaults$(i$); break;
							case 1: {
								margin.set$top(10.0F);
							}
							break;
							case 2: {
								margin.set$bottom(5.0F);
							}
							break;
							case 3: {
								margin.set$left(10.0F);
							}
							break;
							case 4: {
								margin.set$right(10.0F);
							}
							break;
						}
					}
					margin.complete$();
					l.varChangeBits$(LayoutInfo.VOFF$margin, -1, 8);
					l.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
					l.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
					final int layoutInfo1varCount = l.count$();
					final short[] boxLayoutMap = layoutInfoVarMap();
					for (int i$ = 0; i$ < layoutInfo1varCount; i$++) {
						l.varChangeBits$(i$, 0, 8);
						// Positions 3, 4 and 5 are margin, vfill and hfill. Width and height are
						// in the shared map too, but no case here handles 1 or 2, so they take
						// defaults.
						switch (boxLayoutMap[i$]) {
							default: l.applyDefaults$(i$); break;
							case 3: {
								l.set$margin(margin);
							}
							break;
							case 4: {
								l.set$vfill(true);
							}
							break;
							case 5: {
								l.set$hfill(true);
							}
							break;
						}
					}
					l.complete$();
					// Only top is set, so a single offset compare replaces the map lookup.
					final Insets padding = new Insets(true);
					padding.initVars$();
					padding.varChangeBits$(Insets.VOFF$top, -1, 8);
					final int insets1varCount = padding.count$();
					final int insets1TOP$VALUE = Insets.VOFF$top;
					for (int i$ = 0; i$ < insets1varCount; i$++) {
						padding.varChangeBits$(i$, 0, 8);
						if (i$ == insets1TOP$VALUE) {
							padding.set$top(10.0F);
						}
						else {
							padding.applyDefaults$(i$);
						}
					}
					padding.complete$();
					// Sized for its single element, the OK button.
					final ObjectArraySequence contentSeq$ = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
					final Button b = new Button(true);
					b.initVars$();
					final LayoutInfo bl = new LayoutInfo(true);
					bl.initVars$();
					bl.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
					bl.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
					bl.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
					final int layoutInfo2varCount = bl.count$();
					final short[] buttonLayoutMap = layoutInfoVarMap();
					for (int i$ = 0; i$ < layoutInfo2varCount; i$++) {
						bl.varChangeBits$(i$, 0, 8);
						// Positions 4, 6 and 7 of the shared map are vfill, hpos and vpos, which
						// center the button at the top of its cell.
						switch (buttonLayoutMap[i$]) {
							default: bl.applyDefaults$(i$); break;
							case 4: {
								bl.set$vfill(true);
							}
							break;
							case 6: {
								bl.set$hpos(HPos.CENTER);
							}
							break;
							case 7: {
								bl.set$vpos(VPos.TOP);
							}
							break;
						}
					}
					bl.complete$();
					b.varChangeBits$(b.getVOFF$text(), -1, 8);
					b.varChangeBits$(Button.VOFF$action, -1, 8);
					b.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
					b.varChangeBits$(Node.VOFF$scaleX, -1, 8);
					b.varChangeBits$(Node.VOFF$scaleY, -1, 8);
					final int buttonvarCount = b.count$();
					final short[] buttonMap = buttonVarMap();
					for (int i$ = 0; i$ < buttonvarCount; i$++) {
						b.varChangeBits$(i$, 0, 8);
						switch (buttonMap[i$]) {
							default: b.applyDefaults$(i$); break;
							case 1: {
								// Falls back to the empty string when ImageLoader has no
								// resources.
								b.set$text(ImageLoader.getResources() != null ? ImageLoader.getResources().msg("Ok", new Object[0]) : "");
							}
							break;
							case 2: {
								// Copies the field's value at this moment; calling
								// setOnWarningAction after the panel is built does not reach this
								// button through this code.
								b.set$action($onWarningAction);
							}
							break;
							case 3: {
								b.set$layoutInfo(bl);
							}
							break;
							case 4: {
								b.set$scaleX(1.8F);
							}
							break;
							case 5: {
								b.set$scaleY(1.8F);
							}
							break;
						}
					}
					b.complete$();
					contentSeq$.add(b);
					of_vbox$.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
					of_vbox$.varChangeBits$(VBox.VOFF$hpos, -1, 8);
					of_vbox$.varChangeBits$(VBox.VOFF$padding, -1, 8);
					of_vbox$.varChangeBits$(VBox.VOFF$spacing, -1, 8);
					// Content is marked with 136 rather than 8 and is later set through
					// Sequences.set, not a plain setter.
					of_vbox$.varChangeBits$(Container.VOFF$content, -1, 136);
					final int vboxvarCount = of_vbox$.count$();
					final short[] vboxMap = vboxVarMap();
					for (int i$ = 0; i$ < vboxvarCount; i$++) {
						of_vbox$.varChangeBits$(i$, 0, 8);
						switch (vboxMap[i$]) {
							default: of_vbox$.applyDefaults$(i$); break;
							case 1: {
								of_vbox$.set$layoutInfo(l);
							}
							break;
							case 2: {
								of_vbox$.set$hpos(HPos.CENTER);
							}
							break;
							case 3: {
								of_vbox$.set$padding(padding);
							}
							break;
							case 4: {
								of_vbox$.set$spacing(0.0F);
							}
							break;
							case 5: {
								Sequences.set(of_vbox$, Container.VOFF$content, (Sequence) contentSeq$);
							}
							break;
						}
					}
					of_vbox$.complete$();
					of$.varChangeBits$(Node.VOFF$translateX, -1, 8);
					of$.varChangeBits$(Node.VOFF$translateY, -1, 8);
					of$.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
					of$.varChangeBits$(MessagePanel.titleOffset, -1, 8);
					of$.varChangeBits$(Node.VOFF$opacity, -1, 8);
					of$.varChangeBits$(MessagePanel.contentNodeOffset, -1, 8);
					final int varCount = of$.count$();
					// Positions in the MessagePanel map: 1 translateX, 2 translateY, 3 layoutInfo,
					// 4 title, 6 opacity, 7 contentNode, 8 message.
					final short[] panelMap = stateVarMap();
					for (int i$ = 0; i$ < varCount; i$++) {
						of$.varChangeBits$(i$, 0, 8);
						switch (panelMap[i$]) {
							default: of$.applyDefaults$(i$); break;
							case 1: {
								of$.set$translateX(210.0F);
							}
							break;
							case 2: {
								of$.set$translateY(277.0F);
							}
							break;
							case 3: {
								of$.set$layoutInfo(layoutX$);
							}
							break;
							case 4: {
								// msg may itself return null, and either null ends as an empty
								// title.
								final String title = ImageLoader.getResources() != null ? ImageLoader.getResources().msg("Pelsavio.Warning", new Object[0]) : "";
								of$.set$title(title != null ? title : "");
							}
							break;
							case 6: {
								of$.set$opacity(1.0F);
							}
							break;
							case 7: {
								of$.set$contentNode(of_vbox$);
							}
							break;
						}
					}
					of$.complete$();
					// Stored only after complete$, so get$ for this offset returns null until the
					// panel is fully built.
					$warningPanel = of$;
					return;
				}
				case -3: {
					// Stores the current value through Sequences.replaceSlice, inserting it at
					// position 0 with nothing removed, instead of writing the field directly.
					Sequences.replaceSlice(this, scoreValuesOffset, (Sequence) this.$scoreValues, 0, 0);
					return;
				}
				case -2: {
					// Score panel: 470 by 335 at (160, 210), with an empty message and a VBox
					// holding a two-column Tile of score labels above a ready button.
					final MessagePanel of$ = new MessagePanel(true);
					of$.initVars$();
					final LayoutInfo layoutX$ = new LayoutInfo(true);
					layoutX$.initVars$();
					layoutX$.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
					layoutX$.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
					final int layoutInfovarCount = layoutX$.count$();
					final short[] layoutMap = layoutInfoVarMap();
					for (int i$ = 0; i$ < layoutInfovarCount; i$++) {
						layoutX$.varChangeBits$(i$, 0, 8);
						switch (layoutMap[i$]) {
							default: layoutX$.applyDefaults$(i$); break;
							case 1: {
								layoutX$.set$width(470.0F);
							}
							break;
							case 2: {
								layoutX$.set$height(335.0F);
							}
							break;
						}
					}
					layoutX$.complete$();
					final VBox of_vbox$ = new VBox(true);
					of_vbox$.initVars$();
					final ObjectArraySequence contentSeq$ = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
					final Tile t = new Tile(true);
					t.initVars$();
					final Insets tilePadding = new Insets(true);
					tilePadding.initVars$();
					// The only padding is 10 below the Tile, so one offset compare picks it.
					tilePadding.varChangeBits$(Insets.VOFF$bottom, -1, 8);
					final int insetsvarCount = tilePadding.count$();
					final int insetsBOTTOM$VALUE = Insets.VOFF$bottom;
					for (int i$ = 0; i$ < insetsvarCount; i$++) {
						tilePadding.varChangeBits$(i$, 0, 8);
						if (i$ == insetsBOTTOM$VALUE) {
							tilePadding.set$bottom(10.0F);
						}
						else {
							tilePadding.applyDefaults$(i$);
						}
					}
					tilePadding.complete$();
					final LayoutInfo l = new LayoutInfo(true);
					l.initVars$();
					l.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
					l.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
					l.varChangeBits$(LayoutInfo.VOFF$vgrow, -1, 8);
					l.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
					l.varChangeBits$(LayoutInfo.VOFF$hfill, -1, 8);
					l.varChangeBits$(LayoutInfo.VOFF$hgrow, -1, 8);
					final int layoutInfo1varCount = l.count$();
					final short[] tileLayoutMap = layoutInfoVarMap();
					for (int i$ = 0; i$ < layoutInfo1varCount; i$++) {
						l.varChangeBits$(i$, 0, 8);
						// Uses six map positions, 4 to 9: vfill off, hfill on, centered at the
						// top, never growing vertically and always growing horizontally.
						switch (tileLayoutMap[i$]) {
							default: l.applyDefaults$(i$); break;
							case 4: {
								l.set$vfill(false);
							}
							break;
							case 5: {
								l.set$hfill(true);
							}
							break;
							case 6: {
								l.set$hpos(HPos.CENTER);
							}
							break;
							case 7: {
								l.set$vpos(VPos.TOP);
							}
							break;
							case 8: {
								l.set$vgrow(Priority.NEVER);
							}
							break;
							case 9: {
								l.set$hgrow(Priority.ALWAYS);
							}
							break;
						}
					}
					l.complete$();
					// Tile content: an empty label, a label showing the score_cartas image, then
					// the sequence of eight score labels.
					final ObjectArraySequence contentSeq$1 = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
					final Label l1 = new Label(true);
					l1.initVars$();
					l1.varChangeBits$(l1.getVOFF$text(), -1, 8);
					final int label1varCount = l1.count$();
					final int label1TEXT$VALUE = l1.getVOFF$text();
					for (int i$ = 0; i$ < label1varCount; i$++) {
						l1.varChangeBits$(i$, 0, 8);
						if (i$ == label1TEXT$VALUE) {
							l1.set$text("");
						}
						else {
							l1.applyDefaults$(i$);
						}
					}
					l1.complete$();
					contentSeq$1.add(l1);
					final Label l2 = new Label(true);
					l2.initVars$();
					final ImageView imgV = new ImageView(true);
					imgV.initVars$();
					imgV.varChangeBits$(ImageView.VOFF$image, -1, 8);
					final int imageView1varCount = imgV.count$();
					final int imageView1IMAGE$VALUE = ImageView.VOFF$image;
					for (int i$ = 0; i$ < imageView1varCount; i$++) {
						imgV.varChangeBits$(i$, 0, 8);
						if (i$ == imageView1IMAGE$VALUE) {
							imgV.set$image(ImageLoader.loadImage("cards/score_cartas.png"));
						}
						else {
							imgV.applyDefaults$(i$);
						}
					}
					imgV.complete$();
					l2.varChangeBits$(l2.getVOFF$graphic(), -1, 8);
					final int label2varCount = l2.count$();
					final int label2GRAPHIC$VALUE = l2.getVOFF$graphic();
					for (int i$ = 0; i$ < label2varCount; i$++) {
						l2.varChangeBits$(i$, 0, 8);
						if (i$ == label2GRAPHIC$VALUE) {
							l2.set$graphic(imgV);
						}
						else {
							l2.applyDefaults$(i$);
						}
					}
					l2.complete$();
					contentSeq$1.add(l2);
					final ObjectArraySequence contentSeq$2 = new ObjectArraySequence(TypeInfo.getTypeInfo());
					// One ScoreText for each index 0 to 7, matching the eight positions
					// updateState writes; each one builds its own label.
					for (int i$1 = 0; i$1 <= 7; ++i$1) {
						// Text bound to one entry of scoreValues, shown by a label.
						@com.sun.javafx.runtime.annotation.Package
						final class ScoreText extends FXBase implements FXObject {
							/**
							 * 781 is 0x30D, which has both bits 0x100 and 0x004 set, so the first
							 * getText computes its value instead of returning the empty field.
							 */
							private short flags = 781;
							@ScriptPrivate
							@SourceName("$text$ol$0")
							private String text = "";
							/**
							 * Position in the owner's scoreValues that this text mirrors.
							 */
							private int index;
							private PelsavioPanel panel;

							public final int count$() {
								return 1;
							}

							/**
							 * Recomputes only when bits 0x104 are both set, formatting the owner's
							 * value at index with %s, so a null entry shows as the text null.
							 * Starting from 781, the first read leaves the flags at 0x319, where
							 * the 0x104 bits read only 0x100, so later reads use the cache. An
							 * invalidation with 97 then 94 sets state 5, restoring bit 4, and the
							 * next read recomputes.
							 */
							public final String getText() {
								if ((flags & 0x18) == 0) {
									// With bits 0x18 clear, the read is only recorded in bit 0x400
									// and the current field is returned.
									flags |= 0x400;
								} else if ((flags & 0x104) == 260) {
									short oldFlags = flags;
									flags &= ~0x18;
									String formatted = String.format("%s", panel.getScoreValue(index));
									flags |= 0x200;
									// State 6, reached between phase 97 and phase 94, gives 6 & 5
									// == 4: the fresh value is returned uncached and the old flags
									// are put back. State 5 gives 5 and is cached.
									if ((flags & 5) == 4) {
										flags = oldFlags;
										return formatted;
									}
									flags = (short) (flags & ~7 | 0x19);
									text = formatted;
								}
								return text;
							}

							/**
							 * Same subset test as the panel's invalidate helpers; notifications go
							 * out under this object's var 0.
							 */
							private void invalidateText(int phase) {
								int state = flags & 7;
								if ((state & phase) == state) {
									flags = (short) (flags & ~7 | phase >> 4);
									notifyDependents$(0, phase & ~0x22);
								}
							}

							@Override
							public final void initVars$() {
								super.initVars$();
								// Registers on the owner's scoreValues offset as dependency 0. Any
								// change to the sequence, at any position, therefore invalidates
								// all eight texts, not only the one for the changed index.
								FXBase.addDependent$(panel, PelsavioPanel.scoreValuesOffset, this, 0);
							}

							@Override
							public final boolean update$(FXObject object, int depNum, int startPos, int endPos, int newLength, int phase) {
								// Positions from the change are ignored; only the source object is
								// checked.
								switch (depNum) {
									case 0:
										if (object == panel) {
											invalidateText(phase);
											return true;
										}
										return false;
									default:
										return super.update$(object, depNum, startPos, endPos, newLength, phase);
								}
							}

							@Override
							public final Object get$(int varNum) {
								switch (varNum) {
									case 0:
										return getText();
									default:
										return super.get$(varNum);
								}
							}

							@Override
							public final void set$(int varNum, Object value) {
								switch (varNum) {
									case 0:
										text = (String) value;
										return;
									default:
										super.set$(varNum, value);
										return;
								}
							}

							@Override
							public final void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
								switch (varNum) {
									case 0:
										invalidateText(phase);
										return;
									default:
										super.invalidate$(varNum, startPos, endPos, newLength, phase);
										return;
								}
							}

							@Override
							public final int varChangeBits$(int varNum, int mask, int set) {
								switch (varNum) {
									case 0:
										return flags = (short) (flags & ~mask | set);
									default:
										return super.varChangeBits$(varNum, mask, set);
								}
							}

							/**
							 * The private constructor assigns panel and index before initialize$
							 * runs, so initVars$ already has the owner when it registers.
							 */
							public ScoreText(PelsavioPanel owner, int scoreIndex) {
								this(owner, scoreIndex, (byte) 0);
								initialize$(false);
							}

							private ScoreText(PelsavioPanel owner, int scoreIndex, byte unused) {
								super(false);
								panel = owner;
								index = scoreIndex;
							}

							@ScriptPrivate
							public final Label createLabel() {
								// If bit 8 is the only one of 0x18 set, the text default is
								// applied before the label is built.
								if ((flags & 0x18) == 8) {
									applyDefaults$(0);
								}
								// Label whose text follows the owning ScoreText.
								@ScriptPrivate
								final class ScoreLabel extends Label implements FXObject {
									/**
									 * Computed once, by the first constructor, as Label.DCNT$() +
									 * 1; dependencyOffset is one less. With DCNT$ at 12, varCount
									 * is 13, the registration uses 12, and update$ matches 12 - 13
									 * = -1.
									 */
									private static int varCount = -1;
									private static int dependencyOffset;
									private ScoreText source;

									/**
									 * Same lazy scheme as ScoreText.getText, pulling its value
									 * from source.getText(). A RuntimeException is passed to
									 * ErrorHandler.bindException and the label shows the empty
									 * string. The stored text is replaced, and onReplace$text
									 * fired, only when the value differs or bit 0x10 was clear in
									 * the old flags.
									 */
									public final String get$text() {
										if ((VFLG$text & 0x18) == 0) {
											VFLG$text |= 0x400;
										} else if ((VFLG$text & 0x104) == 260) {
											short oldFlags = VFLG$text;
											VFLG$text &= ~0x18;
											String value;
											try {
												value = source.getText();
											} catch (RuntimeException e) {
												ErrorHandler.bindException(e);
												value = "";
											}
											VFLG$text |= 0x200;
											if ((VFLG$text & 5) == 4) {
												VFLG$text = oldFlags;
												return value;
											}
											String oldValue = getMixin$text();
											VFLG$text = (short) (VFLG$text & ~7 | 0x19);
											if (!Checks.equals(oldValue, value) || (oldFlags & 0x10) == 0) {
												setMixin$text(value);
												onReplace$text(oldValue, value);
											}
										}
										return getMixin$text();
									}

									@Override
									public final String set$text(String newValue) {
										// Unlike the panel setters, this calls restrictSet$
										// without testing bit 0x200 first. It then runs the same
										// two-phase invalidation around the write and fires
										// onReplace$text.
										restrictSet$(VFLG$text);
										VFLG$text |= 0x200;
										String oldValue = getMixin$text();
										short oldFlags = VFLG$text;
										VFLG$text |= 0x18;
										if (!Checks.equals(oldValue, newValue) || (oldFlags & 0x10) == 0) {
											invalidate$text(97);
											setMixin$text(newValue);
											invalidate$text(94);
											onReplace$text(oldValue, newValue);
										}
										VFLG$text = (short) (VFLG$text & ~7 | 1);
										return getMixin$text();
									}

									@Override
									public final void invalidate$text(int phase) {
										// Passes the call to Label only when the current state
										// bits are a subset of the phase's low bits.
										int state = VFLG$text & 7;
										if ((state & phase) == state) {
											super.invalidate$text(phase);
										}
									}

									@Override
									public final void applyDefaults$(int varNum) {
										if (varTestBits$(varNum, 56, 8)) {
											if (getVOFF$text() == varNum) {
												// Phases 65 and 92 are 97 and 94 with bits 0x22
												// already cleared. From the constructor's state 1,
												// 65 moves the state to 4 and 92 moves it to 5,
												// which, together with bit 0x100, makes the next
												// get$text pull from the source.
												invalidate$text(65);
												invalidate$text(92);
												// get$text runs at once if bit 0x400 or 0x40 is set;
												// get$text sets 0x400 when it is read while bits
												// 0x18 are clear.
												if ((VFLG$text & 0x440) != 0) {
													get$text();
												}
												return;
											}
											super.applyDefaults$(varNum);
										}
									}

									@Override
									public final void initVars$() {
										super.initVars$();
										// Listens to var 0 of its ScoreText under
										// dependencyOffset.
										FXBase.addDependent$(source, 0, this, dependencyOffset);
									}

									@Override
									public final boolean update$(FXObject object, int depNum, int startPos, int endPos, int newLength,
											int phase) {
										switch (depNum - varCount) {
											case -1:
												if (object == source) {
													invalidate$text(phase);
													return true;
												}
												return false;
											default:
												return super.update$(object, depNum, startPos, endPos, newLength, phase);
										}
									}

									public ScoreLabel(ScoreText owner) {
										super(true);
										source = owner;
										if (varCount == -1) {
											dependencyOffset = (varCount = Label.DCNT$() + 1) - 1;
										}
										int offset = varCount;
										// Keeps only bit 0x40 of the inherited flags and sets
										// 0x301, so the text starts in state 1 with bit 0x100 on.
										VFLG$text = (short) (VFLG$text & 0x40 | 0x301);
									}
								}
								final ScoreLabel label = new ScoreLabel(this);
								label.initVars$();
								// Uses the same 18-point bold font as the warning panel's, through
								// the shared font map.
								final Font labelFont = new Font(true);
								labelFont.initVars$();
								labelFont.varChangeBits$(Font.VOFF$size, -1, 8);
								labelFont.varChangeBits$(Font.VOFF$embolden, -1, 8);
								final int fontvarCount = labelFont.count$();
								final short[] labelFontMap = PelsavioPanel.fontVarMap();
								for (int i$ = 0; i$ < fontvarCount; i$++) {
									labelFont.varChangeBits$(i$, 0, 8);
									switch (labelFontMap[i$]) {
										default: labelFont.applyDefaults$(i$); break;
										case 1: {
											labelFont.set$size(18.0F);
										}
										break;
										case 2: {
											labelFont.set$embolden(true);
										}
										break;
									}
								}
								labelFont.complete$();
								label.varChangeBits$(label.getVOFF$font(), -1, 8);
								final int labelvarCount = label.count$();
								final int labelFONT$VALUE = label.getVOFF$font();
								for (int i$ = 0; i$ < labelvarCount; i$++) {
									label.varChangeBits$(i$, 0, 8);
									if (i$ == labelFONT$VALUE) {
										label.set$font(labelFont);
									}
									else {
										label.applyDefaults$(i$);
									}
								}
								label.complete$();
								return label;
							}
						}
						// Only the label enters the content; its ScoreText stays referenced by the
						// label's source field and by the registrations made in initVars$.
						contentSeq$2.add(new ScoreText(this, i$1).createLabel());
					}
					contentSeq$1.add((Sequence) contentSeq$2);
					t.varChangeBits$(Tile.VOFF$padding, -1, 8);
					t.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
					t.varChangeBits$(Tile.VOFF$hgap, -1, 8);
					t.varChangeBits$(Tile.VOFF$vgap, -1, 8);
					t.varChangeBits$(Tile.VOFF$autoSizeTiles, -1, 8);
					t.varChangeBits$(Tile.VOFF$tileWidth, -1, 8);
					t.varChangeBits$(Tile.VOFF$tileHeight, -1, 8);
					t.varChangeBits$(Node.VOFF$scaleX, -1, 8);
					t.varChangeBits$(Node.VOFF$scaleY, -1, 8);
					t.varChangeBits$(Tile.VOFF$columns, -1, 8);
					t.varChangeBits$(Tile.VOFF$nodeVPos, -1, 8);
					t.varChangeBits$(Container.VOFF$content, -1, 136);
					final int tilevarCount = t.count$();
					// Built inline; case numbers 1 to 12 follow this list's order.
					if (tileVarMap == null)
					tileVarMap = FXBase.makeInitMap$(Tile.VCNT$(),
						new int[] {
							Tile.VOFF$padding,
							Tile.VOFF$layoutInfo,
							Tile.VOFF$hgap,
							Tile.VOFF$vgap,
							Tile.VOFF$autoSizeTiles,
							Tile.VOFF$tileWidth,
							Tile.VOFF$tileHeight,
							Tile.VOFF$scaleX,
							Tile.VOFF$scaleY,
							Tile.VOFF$columns,
							Tile.VOFF$nodeVPos,
							Tile.VOFF$content
						});
					final short[] tileMap = tileVarMap;
					for (int i$ = 0; i$ < tilevarCount; i$++) {
						t.varChangeBits$(i$, 0, 8);
						switch (tileMap[i$]) {
							default: t.applyDefaults$(i$); break;
							case 1: {
								t.set$padding(tilePadding);
							}
							break;
							case 2: {
								t.set$layoutInfo(l);
							}
							break;
							case 3: {
								t.set$hgap(5.0F);
							}
							break;
							case 4: {
								t.set$vgap(15.0F);
							}
							break;
							case 5: {
								// With autoSizeTiles off, every cell is 210 by 33, with gaps of 5
								// across and 15 down.
								t.set$autoSizeTiles(false);
							}
							break;
							case 6: {
								t.set$tileWidth(210.0F);
							}
							break;
							case 7: {
								t.set$tileHeight(33.0F);
							}
							break;
							case 8: {
								t.set$scaleX(1.0F);
							}
							break;
							case 9: {
								t.set$scaleY(1.0F);
							}
							break;
							case 10: {
								t.set$columns(2);
							}
							break;
							case 11: {
								t.set$nodeVPos(VPos.TOP);
							}
							break;
							case 12: {
								Sequences.set(t, Container.VOFF$content, (Sequence) contentSeq$1);
							}
							break;
						}
					}
					t.complete$();
					contentSeq$.add(t);
					final Button b = new Button(true);
					b.initVars$();
					final LayoutInfo bl = new LayoutInfo(true);
					bl.initVars$();
					bl.varChangeBits$(LayoutInfo.VOFF$hpos, -1, 8);
					bl.varChangeBits$(LayoutInfo.VOFF$vpos, -1, 8);
					bl.varChangeBits$(LayoutInfo.VOFF$vfill, -1, 8);
					final int layoutInfo2varCount = bl.count$();
					final short[] buttonLayoutMap = layoutInfoVarMap();
					for (int i$ = 0; i$ < layoutInfo2varCount; i$++) {
						bl.varChangeBits$(i$, 0, 8);
						switch (buttonLayoutMap[i$]) {
							default: bl.applyDefaults$(i$); break;
							case 4: {
								bl.set$vfill(true);
							}
							break;
							case 6: {
								bl.set$hpos(HPos.CENTER);
							}
							break;
							case 7: {
								bl.set$vpos(VPos.TOP);
							}
							break;
						}
					}
					bl.complete$();
					b.varChangeBits$(b.getVOFF$text(), -1, 8);
					b.varChangeBits$(Button.VOFF$action, -1, 8);
					b.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
					b.varChangeBits$(Node.VOFF$scaleX, -1, 8);
					b.varChangeBits$(Node.VOFF$scaleY, -1, 8);
					final int buttonvarCount = b.count$();
					final short[] buttonMap = buttonVarMap();
					for (int i$ = 0; i$ < buttonvarCount; i$++) {
						b.varChangeBits$(i$, 0, 8);
						switch (buttonMap[i$]) {
							default: b.applyDefaults$(i$); break;
							case 1: {
								// Falls back to the empty string when ImageLoader has no
								// resources.
								b.set$text(ImageLoader.getResources() != null ? ImageLoader.getResources().msg("Chi.WaitReady", new Object[0]) : "");
							}
							break;
							case 2: {
								// Copies onReadyAction as it stands now; the action must be set
								// before this default runs for the button to receive it.
								b.set$action($onReadyAction);
							}
							break;
							case 3: {
								b.set$layoutInfo(bl);
							}
							break;
							case 4: {
								b.set$scaleX(1.8F);
							}
							break;
							case 5: {
								b.set$scaleY(1.8F);
							}
							break;
						}
					}
					b.complete$();
					contentSeq$.add(b);
					// This VBox sets only spacing and content; its layoutInfo, hpos and padding
					// take library defaults, unlike the warning panel's VBox.
					of_vbox$.varChangeBits$(VBox.VOFF$spacing, -1, 8);
					of_vbox$.varChangeBits$(Container.VOFF$content, -1, 136);
					final int vboxvarCount = of_vbox$.count$();
					final short[] vboxMap = vboxVarMap();
					for (int i$ = 0; i$ < vboxvarCount; i$++) {
						of_vbox$.varChangeBits$(i$, 0, 8);
						switch (vboxMap[i$]) {
							default: of_vbox$.applyDefaults$(i$); break;
							case 4: {
								of_vbox$.set$spacing(0.0F);
							}
							break;
							case 5: {
								Sequences.set(of_vbox$, Container.VOFF$content, (Sequence) contentSeq$);
							}
							break;
						}
					}
					of_vbox$.complete$();
					of$.varChangeBits$(Node.VOFF$translateX, -1, 8);
					of$.varChangeBits$(Node.VOFF$translateY, -1, 8);
					of$.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
					of$.varChangeBits$(MessagePanel.titleOffset, -1, 8);
					of$.varChangeBits$(MessagePanel.messageOffset, -1, 8);
					of$.varChangeBits$(MessagePanel.contentNodeOffset, -1, 8);
					final int varCount = of$.count$();
					final short[] panelMap = stateVarMap();
					for (int i$ = 0; i$ < varCount; i$++) {
						of$.varChangeBits$(i$, 0, 8);
						switch (panelMap[i$]) {
							default: of$.applyDefaults$(i$); break;
							case 1: {
								of$.set$translateX(160.0F);
							}
							break;
							case 2: {
								of$.set$translateY(210.0F);
							}
							break;
							case 3: {
								of$.set$layoutInfo(layoutX$);
							}
							break;
							case 4: {
								final String title = ImageLoader.getResources() != null ? ImageLoader.getResources().msg("Tute.EndRound", new Object[0]) : "";
								of$.set$title(title != null ? title : "");
							}
							break;
							case 7: {
								of$.set$contentNode(of_vbox$);
							}
							break;
							case 8: {
								// The message starts empty; the scores are shown by the Tile
								// labels instead.
								of$.set$message("");
							}
							break;
						}
					}
					of$.complete$();
					$totalScorePanel = of$;
					return;
				}
				case -1: {
					// Start-info panel: W by H at (TX, TY), with title and message from resource
					// strings and no content node.
					final MessagePanel of$ = new MessagePanel(true);
					of$.initVars$();
					final LayoutInfo layoutX$ = new LayoutInfo(true);
					layoutX$.initVars$();
					layoutX$.varChangeBits$(LayoutInfo.VOFF$width, -1, 8);
					layoutX$.varChangeBits$(LayoutInfo.VOFF$height, -1, 8);
					final int layoutInfovarCount = layoutX$.count$();
					final short[] layoutMap = layoutInfoVarMap();
					for (int i$ = 0; i$ < layoutInfovarCount; i$++) {
						layoutX$.varChangeBits$(i$, 0, 8);
						switch (layoutMap[i$]) {
							default: layoutX$.applyDefaults$(i$); break;
							case 1: {
								layoutX$.set$width(W);
							}
							break;
							case 2: {
								layoutX$.set$height(H);
							}
							break;
						}
					}
					layoutX$.complete$();
					of$.varChangeBits$(Node.VOFF$translateX, -1, 8);
					of$.varChangeBits$(Node.VOFF$translateY, -1, 8);
					of$.varChangeBits$(Node.VOFF$layoutInfo, -1, 8);
					of$.varChangeBits$(MessagePanel.titleOffset, -1, 8);
					of$.varChangeBits$(MessagePanel.messageOffset, -1, 8);
					final int varCount = of$.count$();
					final short[] panelMap = stateVarMap();
					for (int i$ = 0; i$ < varCount; i$++) {
						of$.varChangeBits$(i$, 0, 8);
						switch (panelMap[i$]) {
							default: of$.applyDefaults$(i$); break;
							case 1: {
								of$.set$translateX(TX);
							}
							break;
							case 2: {
								of$.set$translateY(TY);
							}
							break;
							case 3: {
								of$.set$layoutInfo(layoutX$);
							}
							break;
							case 4: {
								final String title = ImageLoader.getResources() != null ? ImageLoader.getResources().msg("Cinq.Tip", new Object[0]) : "";
								of$.set$title(title != null ? title : "");
							}
							break;
							case 8: {
								final String message = ImageLoader.getResources() != null ? ImageLoader.getResources().msg("Cinq.msg_StartWith5", new Object[0]) : "";
								of$.set$message(message != null ? message : "");
							}
							break;
						}
					}
					of$.complete$();
					$startInfo = of$;
					return;
				}
				default:
					super.applyDefaults$(varNum);
					break;
			}
		}
	}

	@Override
	public final Object get$(final int varNum) {
		switch (varNum - baseOffset) {
			case -7: return $onReadyAction;
			case -6: return $onWarningAction;
			case -5: return $playersBalloons;
			case -4: return $warningPanel;
			case -3: {
				// When scoreValues is still the shared empty sequence and bit 0x100 is set, the
				// field is replaced by a SequenceRef on this var, and that ref is returned.
				if ($scoreValues == TypeInfo.String.emptySequence && ($scoreValues$VBMASK & 0x100) == 256) {
					scoreCount();
					if ($scoreValues == TypeInfo.String.emptySequence) {
						$scoreValues = (Sequence) new SequenceRef(TypeInfo.String, this, scoreValuesOffset);
					}
				}
				return $scoreValues;
			}
			case -2: return $totalScorePanel;
			case -1: return $startInfo;
			default: return super.get$(varNum);
		}
	}

	@Override
	public final Object elem$(final int varNum, final int pos) {
		switch (varNum - baseOffset) {
			// Element and size reads go straight to the backing sequence.
			case -3: return getScoreValue(pos);
			default: return super.elem$(varNum, pos);
		}
	}

	@Override
	public final int size$(final int varNum) {
		switch (varNum - baseOffset) {
			case -3: return scoreCount();
			default: return super.size$(varNum);
		}
	}

	@Override
	public final void set$(final int varNum, final Object $value) {
		// Handles only the three settable vars and scoreValues; the built panels at -4, -2 and -1
		// go to Panel's set$.
		switch (varNum - baseOffset) {
			case -7: {
				setOnReadyAction((Function0) $value);
				return;
			}
			case -6: {
				setOnWarningAction((Function0) $value);
				return;
			}
			case -5: {
				setPlayersBalloons((Group) $value);
				return;
			}
			case -3: {
				// Goes through Sequences.set so that dependents are notified, whereas seq$ below
				// stores the field raw.
				Sequences.set(this, scoreValuesOffset, (Sequence) $value);
				return;
			}
			default:
				super.set$(varNum, $value);
				return;
		}
	}

	@Override
	public final void seq$(final int varNum, final Object $value) {
		switch (varNum - baseOffset) {
			case -3:
				this.$scoreValues = (Sequence) $value;
				return;
			default:
				super.seq$(varNum, $value);
				return;
		}
	}

	@Override
	public final void invalidate$(final int varNum, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
		switch (varNum - baseOffset) {
			case -7:
				invalidateOnReadyAction(phase$);
				return;
			case -6:
				invalidateOnWarningAction(phase$);
				return;
			case -5:
				invalidatePlayersBalloons(phase$);
				return;
			case -3: {
				// Passes the changed range to dependents only once bit 0x10 is set in the
				// scoreValues mask.
				if (($scoreValues$VBMASK & 0x10) == 16) {
					notifyDependents$(scoreValuesOffset, startPos$, endPos$, newLength$, phase$);
				}
				return;
			}
			default:
				super.invalidate$(varNum, startPos$, endPos$, newLength$, phase$);
				return;
		}
	}

	@Override
	public final int varChangeBits$(final int varNum, final int $mask, final int $set) {
		// Returns the new mask, (old & ~mask) | set, so a call with -1 and 8 leaves a var with bit
		// 8 alone.
		switch (varNum - baseOffset) {
			case -7: return $onReadyAction$VBMASK = (short) (($onReadyAction$VBMASK & ~$mask) | $set);
			case -6: return $onWarningAction$VBMASK = (short) (($onWarningAction$VBMASK & ~$mask) | $set);
			case -5: return $playersBalloons$VBMASK = (short) (($playersBalloons$VBMASK & ~$mask) | $set);
			case -4: return $warningPanel$VBMASK = (short) (($warningPanel$VBMASK & ~$mask) | $set);
			case -3: return $scoreValues$VBMASK = (short) (($scoreValues$VBMASK & ~$mask) | $set);
			case -2: return $totalScorePanel$VBMASK = (short) (($totalScorePanel$VBMASK & ~$mask) | $set);
			case -1: return $startInfo$VBMASK = (short) (($startInfo$VBMASK & ~$mask) | $set);
			default: return super.varChangeBits$(varNum, $mask, $set);
		}
	}

	/**
	 * Full construction: sets the offsets, then initialize$(true) runs initialization and
	 * defaults.
	 */
	public PelsavioPanel() {
		this(false);
		initialize$(true);
	}

	/**
	 * Bare construction: sets only the offsets, leaving initVars$, defaults and complete$ to the
	 * caller, as applyDefaults$ does for its children.
	 */
	public PelsavioPanel(final boolean bareInit$) {
		super(bareInit$);
		initVarOffsets();
	}

	@Override
	public final void userInit$() {
		// Runs after the defaults, so the three built panels exist. Later content draws over
		// earlier content, leaving startInfo on top and the score panel at the bottom.
		super.userInit$();
		final ObjectArraySequence contentSeq$ = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
		contentSeq$.add($totalScorePanel);
		contentSeq$.add($warningPanel);
		contentSeq$.add($playersBalloons);
		contentSeq$.add($startInfo);
		Sequences.set(this, Container.VOFF$content, (Sequence) contentSeq$);
	}

	@Public
	public final void updateState(final BriscaStateMachine stateX, final Sequence<? extends String> values) {
		values.incrementSharing();
		this.$state = stateX;
		if ((stateX != null ? stateX.phase : 0) == -1) {
			for (int i$ = 0, lim$ = Sequences.size(values); i$ < lim$; i$++) {
				final int idx = i$;
				if (stateX != null) {
					stateX.scoreValues[idx << 1] = (String) values.get(idx);
				}
			}
		}
		// A null stateX gives an empty v; $state is then null, so the test below fails and the
		// score panel fades out.
		final Sequence v = stateX != null ? Sequences.fromArray(TypeInfo.String, stateX.scoreValues)
				: (Sequence) TypeInfo.String.emptySequence;
		v.incrementSharing();
		// Shows scores when the game is over, or when mode is between 0 and 99 and the game is not
		// over, with playerStates[mode] at 0, turn and phase both -1, and readyTable[mode] false.
		if (($state != null && $state.mode >= 0 && $state.mode < 100 && !$state.isGameOver()
				&& $state.playerStates[$state.mode] == 0
				&& $state.turn == -1 && $state.phase == -1 && !$state.readyTable[$state.mode])
				|| $state != null && $state.isGameOver()) {
			// Even positions are copied as text. At odd positions, 1200 shows the Pelsavio
			// resource string and 35 shows 35, while x throws on parsing, is caught, and is shown
			// as x.
			for (int i = 0; i <= 7; i++) {
				try {
					if (i % 2 == 0) {
						Sequences.set(this, scoreValuesOffset, String.format("%s", v.get(i)), i);
					}
					else if (Integer.parseInt((String) v.get(i)) >= 1000) {
						final String label = ImageLoader.getResources() != null ? ImageLoader.getResources().msg("Pelsavio", new Object[0]) : "";
						Sequences.set(this, scoreValuesOffset, label != null ? label : "", i);
					}
					else {
						Sequences.set(this, scoreValuesOffset, String.format("%s", v.get(i)), i);
					}
				}
				catch (final Throwable ex) {
					Sequences.set(this, scoreValuesOffset, String.format("%s", v.get(i)), i);
				}
			}
			// Fades in unless position 0 is exactly the empty string; a null position 0 still
			// fades in.
			if (!(getScoreValue(0) != null && getScoreValue(0).equals("")) && $totalScorePanel != null) {
				$totalScorePanel.fadeIn();
			}
		}
		else if ($totalScorePanel != null) {
			$totalScorePanel.fadeOut();
		}
	}

	@Public
	public final void showWarning() {
		// Does nothing before applyDefaults$ has built the warning panel.
		if ($warningPanel != null) {
			$warningPanel.fadeIn();
		}
	}

	// Each var map gives, per var offset of the target class, its 1-based position in the list below (0 if absent).
	private static short[] layoutInfoVarMap() {
		// Case numbers in applyDefaults$ refer to these positions, for example 4 is vfill and 9 is
		// hgrow. A new entry appended at the end keeps the existing numbers; one inserted earlier
		// shifts them.
		if (layoutInfoVarMap == null)
		return layoutInfoVarMap = FXBase.makeInitMap$(LayoutInfo.VCNT$(),
			new int[] {
				LayoutInfo.VOFF$width,
				LayoutInfo.VOFF$height,
				LayoutInfo.VOFF$margin,
				LayoutInfo.VOFF$vfill,
				LayoutInfo.VOFF$hfill,
				LayoutInfo.VOFF$hpos,
				LayoutInfo.VOFF$vpos,
				LayoutInfo.VOFF$vgrow,
				LayoutInfo.VOFF$hgrow
			});
		return layoutInfoVarMap;
	}

	public static short[] fontVarMap() {
		if (fontVarMap == null)
		return fontVarMap = FXBase.makeInitMap$(Font.VCNT$(), new int[] { Font.VOFF$size, Font.VOFF$embolden });
		return fontVarMap;
	}

	private static short[] buttonVarMap() {
		if (buttonVarMap == null)
		return buttonVarMap = FXBase.makeInitMap$(Button.VCNT$(),
			new int[] {
				Button.VOFF$text,
				Button.VOFF$action,
				Button.VOFF$layoutInfo,
				Button.VOFF$scaleX,
				Button.VOFF$scaleY
			});
		return buttonVarMap;
	}

	private static short[] vboxVarMap() {
		if (vboxVarMap == null)
		return vboxVarMap = FXBase.makeInitMap$(VBox.VCNT$(),
			new int[] {
				VBox.VOFF$layoutInfo,
				VBox.VOFF$hpos,
				VBox.VOFF$padding,
				VBox.VOFF$spacing,
				VBox.VOFF$content
			});
		return vboxVarMap;
	}

	private static short[] stateVarMap() {
		// Sized by MessagePanel.initOffsets() rather than a VCNT$ call. Positions 1 to 8 match the
		// cases in applyDefaults$, and no case handles position 5.
		if (stateVarMap == null)
		return stateVarMap = FXBase.makeInitMap$(MessagePanel.initOffsets(),
			new int[] {
				MessagePanel.VOFF$translateX,
				MessagePanel.VOFF$translateY,
				MessagePanel.VOFF$layoutInfo,
				MessagePanel.titleOffset,
				-1, // the font: poker's MessagePanel has none, its title keeps its own font
				MessagePanel.VOFF$opacity,
				MessagePanel.contentNodeOffset,
				MessagePanel.messageOffset
			});
		return stateVarMap;
	}

	@Static
	@Public
	public static final class Bootstrap extends FXBase implements FXObject {
		public Bootstrap() {
			super(false);
		}
	}
}
