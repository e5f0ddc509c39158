/*
 * Builds the static card-table layout: a fixed 800 by 800 area, a deck stock, four single player
 * stocks, groups of two or three stocks for crowded sides, four set stocks, and enlarged per-seat
 * copies. All layout state is static. The nested DependencyState keeps one flag word per layout
 * variable and gives the JavaFX runtime access to each variable by number, from 0 (width) to 15
 * (setStocks). The static initializer creates that state and applies every default, which builds
 * each Stock by walking its variables through an init map. Callers then read through the getters,
 * pick stocks by player count with stocksForPlayers, or get cached enlarged copies from
 * bigStocksForPlayers.
 */
package dorlezo;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.IntArraySequence;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;
import com.sun.javafx.runtime.sequence.SequencesBase;

import java.util.HashMap;

import javafx.geometry.Point2D;

import poker.SlotPositions;

/**
 * Only static members are used; no code here creates an instance, so every read and write goes
 * through the static accessors and the single shared DependencyState.
 */
@Public
public final class DorlezoLayout extends FXBase implements FXObject {

	// Maps the variable numbers of a Stock to the cases of its initializer switch
	private static short[] pileInitMap;
	
	/**
	 * Builds the map on the first call and returns the same array afterwards. The case numbers are
	 * the array positions plus one: variable 0 is case 1 (x), VOFF_Y case 2, VOFF_SLOT case 3, and
	 * so on up to VOFF_MARKED as case 11. The Stock switches below depend on this order, so
	 * reordering the array renumbers every case. Variables not in the array reach the switch's
	 * default branch.
	 */
	public static short[] getPileInitMap(){
		if ( null == pileInitMap )
			return pileInitMap = FXBase.makeInitMap$( Stock.varCount(),  
			  	new int[] {	0, Stock.VOFF_Y, Stock.VOFF_SLOT, Stock.VOFF_TYPE, Stock.VOFF_ROW_LENGTH, Stock.VOFF_COL_SIZE, Stock.VOFF_ROW_SIZE, Stock.VOFF_SCALE, Stock.VOFF_ANGLE, Stock.VOFF_DRAGGABLE, Stock.VOFF_MARKED });
		return pileInitMap;
	}
	
	// Maps the variable numbers of a SetStock to the cases of its initializer switch
	private static short[] setInitMap;
	
	/**
	 * Same lazy build as getPileInitMap, but in a different order: x is 1, y 2, colSize 3, rowSize
	 * 4, slot 5, type 6, scale 7, angle 8 and row length 9. The set-stock switch uses these
	 * numbers, which differ from the pile numbers for the same property.
	 */
	public static short[] getSetInitMap(){
		if ( null == setInitMap )
			return setInitMap = FXBase.makeInitMap$( SetStock.varCount(),  
				new int[] {	0, SetStock.VOFF_Y, SetStock.VOFF_COL_SIZE, SetStock.VOFF_ROW_SIZE, SetStock.VOFF_SLOT, SetStock.VOFF_TYPE, SetStock.VOFF_SCALE, SetStock.VOFF_ANGLE, SetStock.VOFF_ROW_LENGTH });		
		return setInitMap;
	}
	
	/**
	 * Written only by computeWidth, which always stores 800; plWidth, the deck x and the east x
	 * are all derived from it.
	 */
	@Static @Def @Public @SourceName("WIDTH") private static float width;

	/**
	 * Written only by computeHeight, which always stores 800; plHeight and the deck y are derived
	 * from it.
	 */
	@Static @Def @Public @SourceName("HEIGHT") private static float height;

	/**
	 * Filled by default case 2 through setDeckStock.
	 */
	@Static @Def @Public @SourceName("deckStock") private static Stock deckStock;
	
	/**
	 * Filled by default case 3. It is the first element of every sequence that stocksForPlayers
	 * returns.
	 */
	@Static @Def @Public @SourceName("playerSouthStock") private static Stock playerSouthStock;
	
	/**
	 * Scale shared by all small player stocks on the west, east and north sides, including the
	 * grouped ones.
	 */
	@Static @Def @ScriptPrivate @SourceName("PL_SCALE") public static float plScale = 0.4f;
	
	/**
	 * Row length used for every stock in the two- and three-stock groups; the single west, east
	 * and north stocks use 10 instead.
	 */
	@Static @Def @ScriptPrivate @SourceName("PL_MAX_ROW") public static int plMaxRow = 5;

	@Static @Def @ScriptPrivate @SourceName("PL_COL_SIZE") public static int plColSize = 15;

	@Static @Def @ScriptPrivate @SourceName("PL_ROW_SIZE") public static int plRowSize = 20;

	/**
	 * Together with plBottom this gives plHeight = 800 - 95 - 200 = 505, and it is also the y of
	 * every north stock.
	 */
	@Static @Def @ScriptPrivate @SourceName("PL_TOP") public static int plTop = 95;

	@Static @Def @ScriptPrivate @SourceName("PL_BOTTOM") public static int plBottom = 200;

	/**
	 * Together with plRight this gives plWidth = 800 - 45 - 45 = 710; it is also the x of every
	 * west stock.
	 */
	@Static @Def @ScriptPrivate @SourceName("PL_LEFT") public static int plLeft = 45;

	@Static @Def @ScriptPrivate @SourceName("PL_RIGHT") public static int plRight = 45;
	
	/**
	 * Derived value, assigned by default case 4 as width minus both side margins (710 for the 800
	 * width).
	 */
	@Static @Def @ScriptPrivate @SourceName("PL_WIDTH") public static float plWidth;

	/**
	 * Derived value, assigned by default case 5 as height minus top and bottom margins (505 for
	 * the 800 height).
	 */
	@Static @Def @ScriptPrivate @SourceName("PL_HEIGHT") public static float plHeight;

	@Static @Def @Public @SourceName("playerWestStock") private static Stock playerWestStock;
	
	@Static @Def @Public @SourceName("playerEastStock") private static Stock playerEastStock;
	
	@Static @Def @Public @SourceName("playerNorthStock") private static Stock playerNorthStock;
		
	/**
	 * Starts as the shared empty sequence. Default case 9 puts a two-stock west group here, and
	 * the lazy getter can also replace it with a reference bound to variable 9.
	 */
	@Static @Def @Public @SourceName("playersWestStocks2") public static Sequence<? extends Stock> playersWestStocks2 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
		
	/**
	 * Two-stock east group, owned by variable 10.
	 */
	@Static @Def @Public @SourceName("playersEastStocks2") public static Sequence<? extends Stock> playersEastStocks2 = (Sequence) TypeInfo.getTypeInfo().emptySequence;

	/**
	 * Two-stock north group, owned by variable 11 and used for three or five players.
	 */
	@Static @Def @Public @SourceName("playersNorthStocks2") public static Sequence<? extends Stock> playersNorthStocks2 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
	
	/**
	 * Three-stock north group, owned by variable 12 and used for any player count not handled by
	 * the other branches.
	 */
	@Static @Def @Public @SourceName("playersNorthStocks3") public static Sequence<? extends Stock> playersNorthStocks3 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
	
	/**
	 * Column and row spacing plus scale for the enlarged stocks that bigStocksForPlayers builds,
	 * larger than the 15, 20 and 0.4 used by the small player stocks.
	 */
	@Static @Def @ScriptPrivate @SourceName("PL_BIG_COL_SIZE") private static int bigLayoutColSize = 25;

	@Static @Def @ScriptPrivate @SourceName("PL_BIG_ROW_SIZE") private static int bigLayoutRowSize = 32;

	@Static @Def @ScriptPrivate @SourceName("PL_BIG_SCALE") private static float bigLayoutScale = 0.7f;

	// enlarged stock layouts, cached by player count
	@Static @Def @ScriptPrivate @SourceName("bigLayouts") public static HashMap bigLayouts;

	/*
	 * Set operations
	 */
	@Static @Def @ScriptPrivate @SourceName("SET_LEFT") public static int setLeft = 170;

	/**
	 * Vertical spacing between set rows: a set stock at row r sits at y = setPadding + 90 * r.
	 */
	@Static @Def @ScriptPrivate @SourceName("SET_ROW_GAP") public static int setRowGap = 90;

	/**
	 * Column spacing inside each set stock; the row spacing of set stocks is fixed at 0.
	 */
	@Static @Def @ScriptPrivate @SourceName("SET_COL_SIZE") public static int setColSize = 50;

	@Static @Def @ScriptPrivate @SourceName("SET_SCALE") public static float setScale = 0.7f;

	/**
	 * Vertical offset of the first set row, so row 0 sits at y = 230.
	 */
	@Static @Def @ScriptPrivate @SourceName("SET_PADDING") public static int setPadding = 230;

	/**
	 * Row index for each of the four set stocks, filled by default case 14 with 1, 2, 0, 3;
	 * setStocks reads it, so it must be filled first.
	 */
	@Static @Def @Public @SourceName("setSeq") public static Sequence<? extends Integer> setSeq = (Sequence) TypeInfo.Integer.emptySequence;
	
	/**
	 * Filled by default case 15 with one entry per set row, four in all.
	 */
	@Static @Def @Public @SourceName("setStocks") public static Sequence<? extends SetStock> setStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

	/**
	 * Runtime object standing for all 16 static layout variables; the notify methods and
	 * Sequences.set calls route through it.
	 */
	public static DependencyState state;

	static {
		// The order matters. The state must exist before initialize$, and applyDefaults$ then
		// builds every stock, so none of the getters return a built value until this block has
		// run.
		state = new DependencyState();
		state.initialize$(false);
		state.applyDefaults$();
	}

	/**
	 * Lazy accessor. While the field still holds the shared empty sequence and bit 256 of its
	 * flags is set, it reads the size, and if the field is still empty it swaps in a SequenceRef.
	 * That ref reads variable 9 through state, so later calls go through DependencyState.
	 */
	public static Sequence<? extends Stock> playersWestStocks2() {
		if (playersWestStocks2 == TypeInfo.getTypeInfo().emptySequence) {
			// Bit 256 is the only condition checked here; without it the empty sequence is
			// returned as is.
			if ((DependencyState.playersWestStocks2Flags & 256) == 256) {
				// The size read goes through the current field and its return value is discarded;
				// the following identity check decides whether a ref is installed.
				playersWestStocks2Size();
				if (playersWestStocks2 == TypeInfo.getTypeInfo().emptySequence)
					playersWestStocks2 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 9);
			}
		}
		// Returns either the real group, the installed ref, or the empty sequence when bit 256 is
		// clear.
		return playersWestStocks2;
	}

	/**
	 * Reads the field directly without the lazy step, so it indexes whatever sequence is stored at
	 * that moment.
	 */
	public static Stock playersWestStocks2(int $index) {
		return (Stock) playersWestStocks2.get($index);
	}

	/**
	 * Size of the field as stored, without the lazy step.
	 */
	public static int playersWestStocks2Size() {
		return playersWestStocks2.size();
	}

	/**
	 * Forwards a change in variable 9 to its dependents, but only while bit 16 of its flags is
	 * set; otherwise the change is not propagated.
	 */
	public static void notifyPlayersWestStocks2(int startPos, int endPos,
			int newLength, int phase) {
		if ((DependencyState.playersWestStocks2Flags & 16) == 16) {
			state.notifyDependents$(9, startPos, endPos, newLength, phase);
			// Phase bit 8 with a non-negative start position is tested, but the branch only reads
			// the flags into a local.
			if ((phase & 8) == 8 && startPos >= 0) {
				short flags = DependencyState.playersWestStocks2Flags;
			}
		}
	}

	/**
	 * Same lazy scheme as playersWestStocks2, bound to variable 10 and its flag word.
	 */
	public static Sequence<? extends Stock> playersEastStocks2() {
		if (playersEastStocks2 == TypeInfo.getTypeInfo().emptySequence) {
			if ((DependencyState.playersEastStocks2Flags & 256) == 256) {
				playersEastStocks2Size();
				if (playersEastStocks2 == TypeInfo.getTypeInfo().emptySequence)
					playersEastStocks2 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 10);
			}
		}
		return playersEastStocks2;
	}

	/**
	 * Direct indexed read of the east group with no lazy step.
	 */
	public static Stock playersEastStocks2(int $index) {
		return (Stock) playersEastStocks2.get($index);
	}

	public static int playersEastStocks2Size() {
		return playersEastStocks2.size();
	}

	/**
	 * Propagates changes to variable 10 only while its bit 16 is set.
	 */
	public static void notifyPlayersEastStocks2(int startPos, int endPos,
			int newLength, int phase) {
		if ((DependencyState.playersEastStocks2Flags & 16) == 16) {
			state.notifyDependents$(10, startPos, endPos, newLength, phase);
			if ((phase & 8) == 8 && startPos >= 0) {
				short flags = DependencyState.playersEastStocks2Flags;
			}
		}
	}

	/**
	 * Same lazy scheme, bound to variable 11.
	 */
	public static Sequence<? extends Stock> playersNorthStocks2() {
		if (playersNorthStocks2 == TypeInfo.getTypeInfo().emptySequence) {
			if ((DependencyState.playersNorthStocks2Flags & 256) == 256) {
				playersNorthStocks2Size();
				if (playersNorthStocks2 == TypeInfo.getTypeInfo().emptySequence)
					playersNorthStocks2 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 11);
			}
		}
		return playersNorthStocks2;
	}

	public static Stock playersNorthStocks2(int $index) {
		return (Stock) playersNorthStocks2.get($index);
	}

	public static int playersNorthStocks2Size() {
		return playersNorthStocks2.size();
	}

	/**
	 * Propagates changes to variable 11 only while its bit 16 is set.
	 */
	public static void notifyPlayersNorthStocks2(int startPos, int endPos,
			int newLength, int phase) {
		if ((DependencyState.playersNorthStocks2Flags & 16) == 16) {
			state.notifyDependents$(11, startPos, endPos, newLength, phase);
			if ((phase & 8) == 8 && startPos >= 0) {
				short flags = DependencyState.playersNorthStocks2Flags;
			}
		}
	}

	/**
	 * Same lazy scheme, bound to variable 12.
	 */
	public static Sequence<? extends Stock> playersNorthStocks3() {
		if (playersNorthStocks3 == TypeInfo.getTypeInfo().emptySequence) {
			if ((DependencyState.playersNorthStocks3Flags & 256) == 256) {
				playersNorthStocks3Size();
				if (playersNorthStocks3 == TypeInfo.getTypeInfo().emptySequence)
					playersNorthStocks3 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 12);
			}
		}
		return playersNorthStocks3;
	}

	public static Stock playersNorthStocks3(int $index) {
		return (Stock) playersNorthStocks3.get($index);
	}

	public static int playersNorthStocks3Size() {
		return playersNorthStocks3.size();
	}

	/**
	 * Propagates changes to variable 12 only while its bit 16 is set.
	 */
	public static void notifyPlayersNorthStocks3(int startPos, int endPos,
			int newLength, int phase) {
		if ((DependencyState.playersNorthStocks3Flags & 16) == 16) {
			state.notifyDependents$(12, startPos, endPos, newLength, phase);
			if ((phase & 8) == 8 && startPos >= 0) {
				short flags = DependencyState.playersNorthStocks3Flags;
			}
		}
	}

	/**
	 * Picks the stocks for a player count, always starting with south. For 2 it returns south and
	 * north, for 4 south, west, north and east. Counts 3 and 5 use the two-stock north group in
	 * the north position. Every other count, including 0, 1 and anything above 5, takes the last
	 * branch with the three-stock north group.
	 */
	@Static @Public 
	public static Sequence<? extends CinqSeat> stocksForPlayers(int plCount) {
		if (plCount == 2) {
			// The first constructor argument sizes the backing array; the elements come only from
			// the add calls that follow.
			ObjectArraySequence $result = new ObjectArraySequence(2,
					TypeInfo.getTypeInfo());
			$result.add(playerSouthStock);
			$result.add(playerNorthStock);
			return $result;
		} else if (plCount == 3) {
			ObjectArraySequence $result = new ObjectArraySequence(2,
					TypeInfo.getTypeInfo());
			$result.add(playerSouthStock);
			// The north position for three players comes from the lazy getter, so it triggers the
			// SequenceRef setup when variable 11 is still empty.
			$result.add(playersNorthStocks2());
			return $result;
		} else if (plCount == 4) {
			ObjectArraySequence $result = new ObjectArraySequence(4,
					TypeInfo.getTypeInfo());
			$result.add(playerSouthStock);
			$result.add(playerWestStock);
			$result.add(playerNorthStock);
			$result.add(playerEastStock);
			return $result;
		} else if (plCount == 5) {
			ObjectArraySequence $result = new ObjectArraySequence(4,
					TypeInfo.getTypeInfo());
			$result.add(playerSouthStock);
			$result.add(playerWestStock);
			// Five players keep the single west and east stocks and use the two-stock north group
			// in the third position.
			$result.add(playersNorthStocks2());
			$result.add(playerEastStock);
			return $result;
		} else {
			ObjectArraySequence $result = new ObjectArraySequence(4,
					TypeInfo.getTypeInfo());
			$result.add(playerSouthStock);
			$result.add(playerWestStock);
			$result.add(playersNorthStocks3());
			$result.add(playerEastStock);
			return $result;
		}
	}

	// Builds enlarged copies of the player stocks next to the seat positions,
	// cached per player count in bigLayouts.
	@Static @Public
	public static Sequence<? extends CinqSeat> bigStocksForPlayers(int plCount) {
		// Holds the cached layout if one exists, otherwise the sequence the new stocks are
		// inserted into.
		Sequence $result;
		// Looks up the cache by player count. A missing map or a missing entry gives null, which
		// is converted to a sequence. The build branch runs when that sequence equals the empty
		// sequence or has size 0, so an entry that was stored empty is rebuilt on each call.
		if (Checks.equals($result = (Sequence) Sequences.incrementSharing(SequencesBase.convertObjectToSequence(bigLayouts
				!= null ? bigLayouts.get(Integer.valueOf(plCount)) : null)), (Sequence) TypeInfo.getTypeInfo().emptySequence)
				|| Sequences.size($result) == 0) {
			// The stocks whose row length, angle and marked state the enlarged copies inherit, in
			// the same seat order stocksForPlayers uses.
			Sequence stocks = (Sequence) Sequences.incrementSharing(stocksForPlayers(plCount));
			// Runs plCount times and indexes stocks, positions and sides by seat, so each of those
			// sequences must have at least plCount entries.
			for (int i = 0; i < plCount; i++) {
				int seat = i;
				Stock stock = (Stock) stocks.get(seat);
				// Seat centre points and side indices come from SlotPositions for this player
				// count and are fetched again on each pass.
				Sequence positions = (Sequence) Sequences.incrementSharing(SlotPositions.getPositions(plCount));
				Sequence sides = (Sequence) Sequences.incrementSharing(SlotPositions.getIndices(plCount));
				// Horizontal offset per side index 0 to 3: sides 1 and 3 move the stock 87 units
				// right and left, while sides 0 and 2 keep x.
				IntArraySequence dxSeq = new IntArraySequence(4);
				dxSeq.add(0);
				dxSeq.add(87);
				dxSeq.add(0);
				dxSeq.add(-87);
				Sequence xOffsets = (Sequence) Sequences.incrementSharing(dxSeq);
				// Vertical offset per side index: side 0 moves up 87, side 2 down 87, and sides 1
				// and 3 down 20.
				IntArraySequence dySeq = new IntArraySequence(4);
				dySeq.add(-87);
				dySeq.add(20);
				dySeq.add(87);
				dySeq.add(20);
				Sequence yOffsets = (Sequence) Sequences.incrementSharing(dySeq);
				// The side index of the seat selects both offsets. For example, a seat on side 1
				// at point (100, 300) gives dx 87 and dy 20, so the enlarged stock sits at (187,
				// 320).
				int dx = xOffsets.getAsInt(sides.getAsInt(seat));
				int dy = yOffsets.getAsInt(sides.getAsInt(seat));
				// The stock is created with the boolean constructor and its variables are
				// initialized before any value is assigned, matching the construction sequence
				// used for every stock in this class.
				Stock temp$ = new Stock(true);
				temp$.initVars$();
				// Each variable the switch below assigns is marked first with the same change
				// call; the list covers x and all ten pile variables, including DRAGGABLE and
				// MARKED.
				temp$.varChangeBits$(0, -1, 8);
				temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
				temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
				temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
				temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
				temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
				temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
				temp$.varChangeBits$(Stock.VOFF_MARKED, -1, 8);
				temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
				temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
				temp$.varChangeBits$(Stock.VOFF_DRAGGABLE, -1, 8);
				// Loops over all of the stock's variables, including those not in the init map, so
				// every variable gets either an explicit value or its own default.
				int k$ = temp$.count$();
				// The case labels below follow the pile map order, with 1 for x through 11 for
				// marked.
				short[] map$ = DorlezoLayout.getPileInitMap();
				for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
					// Marks the current variable before it is assigned.
					temp$.varChangeBits$(Deck_index$, 0, 8);
					switch (map$[Deck_index$]) {
					// x
					case 1:
						// A null point for this seat leaves only the offset, so x becomes dx
						// alone.
						temp$.setX((positions.get(seat) != null ? ((Point2D) positions.get(seat)).get$x() : 0.0f) + dx);
						break;
					// y
					case 2:
						// Same rule as x: a null point gives dy alone.
						temp$.setY((positions.get(seat) != null ? ((Point2D) positions.get(seat)).get$y() : 0.0f) + dy);
						break;
					// slot
					case 3:
						temp$.setSlot(CinqSeat.plainStyle());
						break;
					// type
					case 4:
						// Seats on side 2 get the reversed pile style; every other side gets the
						// plain pile style.
						temp$.setType(sides.getAsInt(seat) != 2 ? CinqSeat.pileStyle() : CinqSeat.reversedPileStyle());
						break;
					// row length
					case 5:
						// Inherited from the seat's stock, with 0 when that stock is null; the
						// same null rule applies to angle (0) and marked (false) below.
						temp$.setRowLength(stock != null ? stock.getRowLength() : 0);
						break;
					// colSize
					case 6:
						// Enlarged spacing of 25 and 32 and scale 0.7, in place of the 15, 20 and
						// 0.4 of the small stocks.
						temp$.setColSize((float) bigLayoutColSize);
						break;
					// rowSize
					case 7:
						temp$.setRowSize((float) bigLayoutRowSize);
						break;
					// scale
					case 8:
						temp$.setScale(bigLayoutScale);
						break;
					// angle
					case 9:
						temp$.setAngle(stock != null ? stock.getAngle() : 0);
						break;
					// draggable
					case 10:
						// Every enlarged copy is draggable, whatever the original stock allows.
						temp$.setDraggable(true);
						break;
					// marked
					case 11:
						temp$.setMarked(stock != null ? stock.isMarked() : false);
						break;
					// Variables outside the init map keep the Stock's own defaults.
					default:
						temp$.applyDefaults$(Deck_index$);
						break;
					}
				}
				// Finishes the stock only after every variable has been handled in the loop above.
				temp$.complete$();
				// Appends the copy, so the result follows seat order 0 to plCount - 1.
				$result = Sequences.insert($result, temp$);
			}
			// The result is cached only when the map exists; otherwise every call rebuilds the
			// copies.
			if (bigLayouts != null) {
				// The int key is boxed to Integer, matching the Integer.valueOf key used for the
				// lookup.
				bigLayouts.put(plCount, $result);
			}
		}
		return $result;
	}

	/**
	 * Returns the stored field; this does not call computeWidth.
	 */
	public static float getWidth() {
		return width;
	}

	/**
	 * Stores the constant 800 as width and returns it. It first applies restrictSet$ with the
	 * current flags and sets bit 512, then remembers the old value and flags and sets bits 8 and
	 * 16. The write happens when the value differs or when bit 16 was clear before, so the first
	 * call always writes.
	 */
	public static float computeWidth() {
		state.restrictSet$(DependencyState.widthFlags);
		DependencyState.widthFlags |= 512;
		float nw = width;
		short flags = DependencyState.widthFlags;
		DependencyState.widthFlags |= 24;
		// Compares against the flags saved before bits 8 and 16 were added, so a width of 800 that
		// was never written still gets stored.
		if (nw != 800.0f || (flags & 16) == 0) {
			// Phase 97 moves the low three state bits from 1 to 6 (97 >> 4); the write follows,
			// and phase 94 moves them from 6 to 5 (94 >> 4).
			setWidthBits(97);
			width = 800.0f;
			setWidthBits(94);
		}
		// Clears the low three bits and sets 1 again whether or not the value was written, so the
		// next set starts from state 1.
		DependencyState.widthFlags = (short) (DependencyState.widthFlags & -8 | 1);
		return width;
	}

	/**
	 * Replaces the low three bits with bits >> 4, but only when bits already contains every low
	 * bit now set. From state 1, phase 97 passes (97 & 1 = 1) and gives 6, while phase 94 alone
	 * fails (94 & 1 = 0) and changes nothing.
	 */
	public static void setWidthBits(int bits) {
		if ((bits & (DependencyState.widthFlags & 7)) == (DependencyState.widthFlags & 7)) {
			DependencyState.widthFlags = (short) (DependencyState.widthFlags & -8 | bits >> 4);
		}
	}

	public static float getHeight() {
		return height;
	}

	/**
	 * Same steps as computeWidth, storing 800 as height under heightFlags.
	 */
	public static float computeHeight() {
		state.restrictSet$(DependencyState.heightFlags);
		DependencyState.heightFlags |= 512;
		float nh = height;
		short flags = DependencyState.heightFlags;
		DependencyState.heightFlags |= 24;
		// Writes when the value differs from 800 or bit 16 was clear, so the first call always
		// writes.
		if (nh != 800.0f || (flags & 16) == 0) {
			setHeightBits(97);
			height = 800.0f;
			setHeightBits(94);
		}
		// Returns the low three bits to state 1 whatever happened above.
		DependencyState.heightFlags = (short) (DependencyState.heightFlags & -8 | 1);
		return height;
	}

	/**
	 * Same conditional low-bit replacement as setWidthBits, on heightFlags.
	 */
	public static void setHeightBits(int bits) {
		if ((bits & (DependencyState.heightFlags & 7)) == (DependencyState.heightFlags & 7)) {
			DependencyState.heightFlags = (short) (DependencyState.heightFlags & -8 | bits >> 4);
		}
	}

	public static Stock getDeckStock() {
		return deckStock;
	}

	/**
	 * Stores the given deck stock using the same flag steps as computeWidth. The stock is compared
	 * by reference, so passing the same object twice writes only the first time, once bit 16 has
	 * been set.
	 */
	public static Stock setDeckStock(Stock stock) {
		state.restrictSet$(DependencyState.deckStockFlags);
		DependencyState.deckStockFlags |= 512;
		Stock old = deckStock;
		short flags = DependencyState.deckStockFlags;
		DependencyState.deckStockFlags |= 24;
		// Reference comparison: an equal but different Stock is still written.
		if (old != stock || (flags & 16) == 0) {
			setDeckStockBits(97);
			deckStock = stock;
			setDeckStockBits(94);
		}
		// Resets the low three bits to 1 after the set.
		DependencyState.deckStockFlags = (short) (DependencyState.deckStockFlags & -8 | 1);
		return deckStock;
	}

	/**
	 * Conditional replacement of the low three bits on deckStockFlags.
	 */
	public static void setDeckStockBits(int bits) {
		if ((bits & (DependencyState.deckStockFlags & 7)) == (DependencyState.deckStockFlags & 7)) {
			DependencyState.deckStockFlags = (short) (DependencyState.deckStockFlags & -8 | bits >> 4);
		}
	}

	// player in south part of screen
	public static Stock getPlayerSouthStock() {
		// Returns the built south stock, or null before default case 3 has run.
		return playerSouthStock;
	}

	/**
	 * Same guarded reference write as setDeckStock, under playerSouthFlags.
	 */
	public static Stock setPlayerSouthStock(Stock stock) {
		state.restrictSet$(DependencyState.playerSouthFlags);
		DependencyState.playerSouthFlags |= 512;
		Stock old = playerSouthStock;
		short flags = DependencyState.playerSouthFlags;
		DependencyState.playerSouthFlags |= 24;
		if (old != stock || (flags & 16) == 0) {
			setPlayerSouthBits(97);
			playerSouthStock = stock;
			setPlayerSouthBits(94);
		}
		DependencyState.playerSouthFlags = (short) (DependencyState.playerSouthFlags & -8 | 1);
		return playerSouthStock;
	}

	/**
	 * Conditional replacement of the low three bits on playerSouthFlags.
	 */
	public static void setPlayerSouthBits(int bits) {
		if ((bits & (DependencyState.playerSouthFlags & 7)) == (DependencyState.playerSouthFlags & 7)) {
			DependencyState.playerSouthFlags = (short) (DependencyState.playerSouthFlags & -8 | bits >> 4);
		}
	}

	/**
	 * Raw value of the derived width; the west, east and north stock positions read it, so
	 * variable 4 must be filled before them.
	 */
	public static float getPlWidth() {
		return plWidth;
	}

	/**
	 * Raw value of the derived height, read by the west and east positions.
	 */
	public static float getPlHeight() {
		return plHeight;
	}

	public static Stock getPlayerWestStock() {
		return playerWestStock;
	}

	/**
	 * Same guarded reference write, under playerWestFlags.
	 */
	public static Stock setPlayerWestStock(Stock stock) {
		state.restrictSet$(DependencyState.playerWestFlags);
		DependencyState.playerWestFlags |= 512;
		Stock old = playerWestStock;
		short flags = DependencyState.playerWestFlags;
		DependencyState.playerWestFlags |= 24;
		if (old != stock || (flags & 16) == 0) {
			setPlayerWestBits(97);
			playerWestStock = stock;
			setPlayerWestBits(94);
		}
		DependencyState.playerWestFlags = (short) (DependencyState.playerWestFlags & -8 | 1);
		return playerWestStock;
	}

	/**
	 * Conditional replacement of the low three bits on playerWestFlags.
	 */
	public static void setPlayerWestBits(int bits) {
		if ((bits & (DependencyState.playerWestFlags & 7)) == (DependencyState.playerWestFlags & 7)) {
			DependencyState.playerWestFlags = (short) (DependencyState.playerWestFlags & -8 | bits >> 4);
		}
	}

	public static Stock getPlayerEastStock() {
		return playerEastStock;
	}

	/**
	 * Same guarded reference write, under playerEastFlags.
	 */
	public static Stock setPlayerEastStock(Stock stock) {
		state.restrictSet$(DependencyState.playerEastFlags);
		DependencyState.playerEastFlags |= 512;
		Stock old = playerEastStock;
		short flags = DependencyState.playerEastFlags;
		DependencyState.playerEastFlags |= 24;
		if (old != stock || (flags & 16) == 0) {
			setPlayerEastBits(97);
			playerEastStock = stock;
			setPlayerEastBits(94);
		}
		DependencyState.playerEastFlags = (short) (DependencyState.playerEastFlags & -8 | 1);
		return playerEastStock;
	}

	/**
	 * Conditional replacement of the low three bits on playerEastFlags.
	 */
	public static void setPlayerEastBits(int bits) {
		if ((bits & (DependencyState.playerEastFlags & 7)) == (DependencyState.playerEastFlags & 7)) {
			DependencyState.playerEastFlags = (short) (DependencyState.playerEastFlags & -8 | bits >> 4);
		}
	}

	public static Stock getPlayerNorthStock() {
		return playerNorthStock;
	}

	/**
	 * Same guarded reference write, under playerNorthFlags.
	 */
	public static Stock setPlayerNorthStock(Stock stock) {
		state.restrictSet$(DependencyState.playerNorthFlags);
		DependencyState.playerNorthFlags |= 512;
		Stock old = playerNorthStock;
		short flags = DependencyState.playerNorthFlags;
		DependencyState.playerNorthFlags |= 24;
		if (old != stock || (flags & 16) == 0) {
			setPlayerNorthBits(97);
			playerNorthStock = stock;
			setPlayerNorthBits(94);
		}
		DependencyState.playerNorthFlags = (short) (DependencyState.playerNorthFlags & -8 | 1);
		return playerNorthStock;
	}

	/**
	 * Conditional replacement of the low three bits on playerNorthFlags.
	 */
	public static void setPlayerNorthBits(int bits) {
		if ((bits & (DependencyState.playerNorthFlags & 7)) == (DependencyState.playerNorthFlags & 7)) {
			DependencyState.playerNorthFlags = (short) (DependencyState.playerNorthFlags & -8 | bits >> 4);
		}
	}

	/**
	 * The cache map of enlarged layouts, null until default case 13 creates it.
	 */
	public static HashMap getBigLayouts() {
		return bigLayouts;
	}

	/**
	 * Runtime view of the 16 static layout variables. Each variable has a short flag word here,
	 * and the overridden methods route get, size, element, store, invalidate and flag changes to
	 * the matching static field or accessor by variable number.
	 */
	@Static @Public
	public static final class DependencyState extends FXBase implements FXObject {

		/**
		 * Flag word for variable 0. Its low three bits are the state that setWidthBits cycles
		 * through, and bits 8, 16 and 512 are set during computeWidth.
		 */
		public static short widthFlags = 1;

		public static short heightFlags = 1;

		public static short deckStockFlags = 1;

		public static short playerSouthFlags = 1;

		/**
		 * Starts with 512 and 1; plWidth has no setter, so only varChangeBits$ changes this word.
		 */
		private static short plWidthFlags = 513;

		private static short plHeightFlags = 513;

		public static short playerWestFlags = 1;

		public static short playerEastFlags = 1;

		public static short playerNorthFlags = 1;

		/**
		 * Starts with 128 and 1; the lazy getter also checks bit 256 here, and the notify method
		 * checks bit 16.
		 */
		public static short playersWestStocks2Flags = 129;

		public static short playersEastStocks2Flags = 129;

		public static short playersNorthStocks2Flags = 129;

		public static short playersNorthStocks3Flags = 129;

		/**
		 * Starts with 512 and 1 like the derived width and height words.
		 */
		private static short bigLayoutsFlags = 513;

		public static short setSeqFlags = 129;

		public static short setStocksFlags = 129;

		/**
		 * Must match the number of variable numbers the switches handle, 0 through 15.
		 */
		public final int count$() {
			return 16;
		}

		/**
		 * Builds the default value of one layout variable. For derived values it recomputes from
		 * width, height and the margin constants, and for stocks it builds and installs new Stock
		 * objects.
		 */
		@Override
		public final void applyDefaults$(int varNum) {
			// Returns early unless the variable's flags, masked with 56 (bits 8, 16 and 32), equal
			// 8, so a variable already marked with other bits keeps its value.
			if (!varTestBits$(varNum, 56, 8))
				return;
			switch (varNum) {
			case 0:
				// Fixes width at 800 through the guarded setter steps.
				computeWidth();
				return;
			case 1:
				computeHeight();
				return;
			case 2:
				{
					// Deck stock: all eleven pile variables are marked and assigned, ending marked
					// and draggable.
					Stock temp$ = new Stock(true);
					temp$.initVars$();
					temp$.varChangeBits$(0, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_DRAGGABLE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_MARKED, -1, 8);		
					int k$ = temp$.count$();
					short[] map$ = DorlezoLayout.getPileInitMap();
					for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
						temp$.varChangeBits$(Deck_index$, 0, 8);
						switch (map$[Deck_index$]) {
						// x
						case 1:
							// For the 800 width this is x = 650.
							temp$.setX(getWidth() - 150.0f);
							break;
						// y
						case 2:
							// For the 800 height this is y = 590.
							temp$.setY(getHeight() - 210.0f);
							break;
						// slot
						case 3:
							temp$.setSlot(CinqSeat.deckStyle());
							break;
						// type
						case 4:
							temp$.setType( CinqSeat.pileStyle());
							break;
						// row length
						case 5:
							temp$.setRowLength( 20);
							break;
						// colSize
						case 6:
							temp$.setColSize(25.0f);
							break;
						// rowSize
						case 7:
							temp$.setRowSize(35.0f);
							break;
						// scale
						case 8:
							temp$.setScale(0.7f);
							break;
							// angle
						case 9:
							temp$.setAngle(0);
							break;
							// draggable
						case 10:
							temp$.setDraggable(true);
							break;
						case 11:
							temp$.setMarked(true);
							break;
						default:
							temp$.applyDefaults$(Deck_index$);
							break;
						}
					}
					temp$.complete$();
					// Installs the deck through the guarded setter, so its flag word goes through
					// the same state changes.
					setDeckStock(temp$);
				}
				return;
			case 3:
				{
					// South stock: DRAGGABLE and MARKED are not in the marked list and have no
					// case below, so both take the Stock defaults.
					Stock temp$ = new Stock(true);
					temp$.initVars$();
					temp$.varChangeBits$(0, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);				
					int k$ = temp$.count$();
					short[] map$ = DorlezoLayout.getPileInitMap();
					for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
						temp$.varChangeBits$(Deck_index$, 0, 8);
						switch (map$[Deck_index$]) {
						// x
						case 1:
							// Fixed point (310, 725), independent of width and height.
							temp$.setX(310);
							break;
						// y
						case 2:
							temp$.setY(725);
							break;
						// slot
						case 3:
							temp$.setSlot(CinqSeat.openStyle());
							break;
						// type
						case 4:
							temp$.setType( CinqSeat.plainStyle());
							break;
						// row length
						case 5:
							temp$.setRowLength( 10);
							break;
						// colSize
						case 6:
							temp$.setColSize(40);
							break;
						// rowSize
						case 7:
							temp$.setRowSize(50);
							break;
						// scale
						case 8:
							temp$.setScale(1f);
							break;
						// angle
						case 9:
							temp$.setAngle(0);
							break;
						// Covers draggable, marked and any variable outside the pile map.
						default:
							temp$.applyDefaults$(Deck_index$);
							break;
						}

					}
					temp$.complete$();
					setPlayerSouthStock(temp$);
				}
				return;
			case 4:
				// 800 - 45 - 45 = 710; reads width, so variable 0 must already hold its value.
				plWidth = getWidth() - plLeft - plRight;
				return;
			case 5:
				// 800 - 95 - 200 = 505; reads height, so variable 1 must already hold its value.
				plHeight = getHeight() - plTop - plBottom;

				return;
			case 6:
				{
					// Single west stock at the left margin; like south, it has no cases for
					// draggable or marked.
					Stock temp$ = new Stock(true);
					temp$.initVars$();
					temp$.varChangeBits$(0, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
					int k$ = temp$.count$();
					short[] map$ = DorlezoLayout.getPileInitMap();
					for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
						temp$.varChangeBits$(Deck_index$, 0, 8);
						switch (map$[Deck_index$]) {
						// x
						case 1:
							temp$.setX((float) plLeft);
							break;
						// y
						case 2:
							// With plHeight 505 this is 95 + 252.5 + 179 = 526.5.
							temp$.setY(plTop + getPlHeight() / 2.0f + 179.0f);
							break;
						// slot
						case 3:
							temp$.setSlot(CinqSeat.plainStyle());
							break;
						// type
						case 4:
							temp$.setType( CinqSeat.plainStyle());
							break;
						// row length
						case 5:
							temp$.setRowLength( 10);
							break;
						// colSize
						case 6:
							temp$.setColSize((float) plColSize);
							break;
						// rowSize
						case 7:
							temp$.setRowSize((float) plRowSize);
							break;
						// scale
						case 8:
							temp$.setScale(plScale);
							break;
						// angle
						case 9:
							temp$.setAngle(CinqSeat.westAngle());
							break;
						default:
							temp$.applyDefaults$(Deck_index$);
							break;
						}

					}
					temp$.complete$();
					setPlayerWestStock(temp$);
				}
				return;
			case 7:
				{
					Stock temp$ = new Stock(true);
					temp$.initVars$();
					temp$.varChangeBits$(0, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
					int k$ = temp$.count$();
					short[] map$ = DorlezoLayout.getPileInitMap();
					for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
						temp$.varChangeBits$(Deck_index$, 0, 8);
						switch (map$[Deck_index$]) {
						// x
						case 1:
							// 800 - 45 = 755, the right edge of the player area.
							temp$.setX(getWidth() - plRight);
							break;
						// y
						case 2:
							// With plHeight 505 this is 95 + 252.5 - 83 = 264.5.
							temp$.setY(plTop + getPlHeight() / 2.0f - 83.0f);
							break;
						// slot
						case 3:
							temp$.setSlot(CinqSeat.plainStyle());
							break;
						// type
						case 4:
							temp$.setType( CinqSeat.plainStyle());
							break;
						// row length
						case 5:
							temp$.setRowLength(10);
							break;
						// colSize
						case 6:
							temp$.setColSize((float) plColSize);
							break;
						// rowSize
						case 7:
							temp$.setRowSize((float) plRowSize);
							break;
						// scale
						case 8:
							temp$.setScale(plScale);
							break;
						// angle
						case 9:
							temp$.setAngle(CinqSeat.eastAngle());
							break;
						default:
							temp$.applyDefaults$(Deck_index$);
							break;
						}

					}
					temp$.complete$();
					setPlayerEastStock(temp$);
				}
				return;
			case 8:
				{
					// Single north stock; MARKED is in its marked list and case 11 sets it true.
					Stock temp$ = new Stock(true);
					temp$.initVars$();
					temp$.varChangeBits$(0, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
					temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
					temp$.varChangeBits$(Stock.VOFF_MARKED, -1, 8);
					int k$ = temp$.count$();
					short[] map$ = DorlezoLayout.getPileInitMap();
					for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
						temp$.varChangeBits$(Deck_index$, 0, 8);
						switch (map$[Deck_index$]) {
						// x
						case 1:
							// With plWidth 710 this is 45 + 355 - 126 = 274.
							temp$.setX(plLeft + getPlWidth() / 2.0f - 126.0f);
							break;
						// y
						case 2:
							temp$.setY((float) plTop);
							break;
						// slot
						case 3:
							temp$.setSlot(CinqSeat.plainStyle());
							break;
						// type
						case 4:
							temp$.setType( CinqSeat.plainStyle());
							break;
						// row length
						case 5:
							temp$.setRowLength( 10);
							break;
						// colSize
						case 6:
							temp$.setColSize((float) plColSize);
							break;
						// rowSize
						case 7:
							temp$.setRowSize((float) plRowSize);
							break;
						// scale
						case 8:
							temp$.setScale(plScale);
							break;
						// angle
						case 9:
							temp$.setAngle(CinqSeat.northAngle());
							break;
						case 11:
							temp$.setMarked(true);
							break;
						default:
							temp$.applyDefaults$(Deck_index$);
							break;
						}

					}
					temp$.complete$();
					setPlayerNorthStock(temp$);
				}
				return;
			case 9:
				{
					// Two west stocks at x = 45, stacked vertically; only the second is marked.
					ObjectArraySequence seq$ = new ObjectArraySequence(2,
							TypeInfo.getTypeInfo());
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);						
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								temp$.setX((float) plLeft);
								break;
							// y
							case 2:
								// 95 + 505 / 3 * 2 + 21, about 452.67 for plHeight 505.
								temp$.setY(plTop + getPlHeight()
										/ 3.0f * 2.0f + 21.0f);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType( CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength( plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.westAngle());
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						// The lower stock is added first, so index 0 of the west group is the
						// lower one.
						seq$.add(temp$);
					}
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
						// MARKED is listed only for the second stock, and case 11 below sets it
						// true.
						temp$.varChangeBits$(Stock.VOFF_MARKED, -1, 8);
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								temp$.setX((float) plLeft);
								break;
							// y
							case 2:
								// 95 + 505 / 3 - 56, about 207.33 for plHeight 505.
								temp$.setY(plTop + getPlHeight()
										/ 3.0f - 56.0f);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType( CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength( plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.westAngle());
								break;
							case 11:
								temp$.setMarked(true);
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					// Hands the finished group to the runtime under variable 9, whose seq$ case
					// stores into playersWestStocks2.
					Sequences.set(this, 9, seq$);
				}
				return;

			case 10:
				{
					// Two east stocks at x = 755. The y values mirror the west group in reverse
					// order, upper first, and neither is marked.
					ObjectArraySequence seq$ = new ObjectArraySequence(2,
							TypeInfo.getTypeInfo());
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								temp$.setX(getWidth() - plRight);
								break;
							// y
							case 2:
								// About 207.33 for plHeight 505, the upper position.
								temp$.setY(plTop + getPlHeight()
										/ 3.0f - 56.0f);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType( CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength( plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.eastAngle());
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);						
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								temp$.setX(getWidth() - plRight);
								break;
							// y
							case 2:
								// About 452.67 for plHeight 505, the lower position.
								temp$.setY(plTop + getPlHeight()
										/ 3.0f * 2.0f + 21.0f);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType( CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength( plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.eastAngle());
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					// Stored under variable 10, the east group.
					Sequences.set(this, 10, seq$);
				}
				return;
			case 11:
				{
					// Two north stocks at y = 95, spread across plWidth; only the second is
					// marked.
					ObjectArraySequence seq$ = new ObjectArraySequence(2,
							TypeInfo.getTypeInfo());
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								// 45 + 710 / 3 + 59, about 340.67.
								temp$.setX(plLeft + getPlWidth() / 3.0f
										+ 59.0f);
								break;
							// y
							case 2:
								temp$.setY((float) plTop);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType(CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength(plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.northAngle());
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);						
						temp$.varChangeBits$(Stock.VOFF_MARKED, -1, 8);
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								// 45 + 710 / 3 * 2 - 58, about 460.33.
								temp$.setX(plLeft + getPlWidth() / 3.0f
										* 2.0f - 58.0f);
								break;
							// y
							case 2:
								temp$.setY((float) plTop);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType(CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength(plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.northAngle());
								break;
							case 11:
								temp$.setMarked(true);
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					// Stored under variable 11, the two-stock north group.
					Sequences.set(this, 11, seq$);
				}
				return;
			case 12:
				{
					// Three north stocks at y = 95 at quarter points of plWidth; only the third is
					// marked.
					ObjectArraySequence seq$ = new ObjectArraySequence(3,
							TypeInfo.getTypeInfo());
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);
						
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								// 45 + 710 / 4 + 18 = 240.5.
								temp$.setX(plLeft + getPlWidth() / 4.0f
										+ 18.0f);
								break;
							// y
							case 2:
								temp$.setY((float) plTop);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType(CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength(plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.northAngle());
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);						
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								// 45 + 710 / 4 * 2 + 55 = 455.
								temp$.setX(plLeft + getPlWidth() / 4.0f
										* 2.0f + 55.0f);
								break;
							// y
							case 2:
								temp$.setY((float) plTop);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType(CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength(plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.northAngle());
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					{
						Stock temp$ = new Stock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);						
						temp$.varChangeBits$(Stock.VOFF_MARKED, -1, 8);
						int k$ = temp$.count$();
						short[] map$ = DorlezoLayout.getPileInitMap();
						for (int Deck_index$ = 0; Deck_index$ < k$; Deck_index$++) {
							temp$.varChangeBits$(Deck_index$, 0, 8);
							switch (map$[Deck_index$]) {
							// x
							case 1:
								// 45 + 710 / 4 * 3 - 17 = 560.5.
								temp$.setX(plLeft + getPlWidth() / 4.0f
										* 3.0f - 17.0f);
								break;
							// y
							case 2:
								temp$.setY((float) plTop);
								break;
							// slot
							case 3:
								temp$.setSlot(CinqSeat.plainStyle());
								break;
							// type
							case 4:
								temp$.setType(CinqSeat.plainStyle());
								break;
							// row length
							case 5:
								temp$.setRowLength(plMaxRow);
								break;
							// colSize
							case 6:
								temp$.setColSize((float) plColSize);
								break;
							// rowSize
							case 7:
								temp$.setRowSize((float) plRowSize);
								break;
							// scale
							case 8:
								temp$.setScale(plScale);
								break;
							// angle
							case 9:
								temp$.setAngle(CinqSeat.northAngle());
								break;
							case 11:
								temp$.setMarked(true);
								break;
							default:
								temp$.applyDefaults$(Deck_index$);
								break;
							}
						}
						temp$.complete$();
						seq$.add(temp$);
					}
					// Stored under variable 12, the three-stock north group.
					Sequences.set(this, 12, seq$);
				}
				return;
			case 13:
				// Creating the map enables caching in bigStocksForPlayers; before this the cache
				// check finds null.
				bigLayouts = new HashMap();
				return;
			case 14:
				{
					// Row order of the set stocks: set 0 goes to row 1, set 1 to row 2, set 2 to
					// row 0 and set 3 to row 3.
					IntArraySequence seq$ = new IntArraySequence(4);
					seq$.add(1);
					seq$.add(2);
					seq$.add(0);
					seq$.add(3);
					Sequences.set(this, 14, seq$);
				}
				return;

			case 15:
				{
					// Builds four set stocks, one per entry of setSeq.
					ObjectArraySequence seq = new ObjectArraySequence(
							TypeInfo.getTypeInfo());
					// Fixed at four rows, matching the four entries of setSeq; setSeqAt is indexed
					// up to 3.
					for (int i = 0; i <= 3; i++) {
						int setIndex = i;
						ObjectArraySequence seq1;
						ObjectArraySequence seq$ = seq1 = new ObjectArraySequence(
								1, TypeInfo.getTypeInfo());
						SetStock temp$ = new SetStock(true);
						temp$.initVars$();
						temp$.varChangeBits$(0, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_Y, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_COL_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_SIZE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_SLOT, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_TYPE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_SCALE, -1, 8);
						temp$.varChangeBits$(CinqSeat.VOFF_ANGLE, -1, 8);
						temp$.varChangeBits$(Stock.VOFF_ROW_LENGTH, -1, 8);				
						int k$ = temp$.count$();
						// Uses the set map, so the case numbers below follow its order rather than
						// the pile order.
						short[] map$ = DorlezoLayout.getSetInitMap();
						
						for (int Set_index$ = 0; Set_index$ < k$; Set_index$++) {
							temp$.varChangeBits$(Set_index$, 0, 8);
							
							switch (map$[Set_index$]) {
							// x
							case 1:
								temp$.setX((float) setLeft);
								break;
							// y
							case 2:
								// Row from setSeq times 90 plus 230: sets 0 to 3 land at y = 320,
								// 410, 230 and 500.
								temp$.setY((float) (setPadding + setRowGap
										* DorlezoLayout.setSeqAt(setIndex)));
								break;

							// colSize
							case 3:
								temp$.setColSize((float) setColSize);
								break;
							// rowSize
							case 4:
								// Row spacing 0 keeps each set stock's rows at the same y.
								temp$.setRowSize((float)0);
								break;
							// slot
							case 5:
								temp$.setSlot(CinqSeat.openStyle());
								break;
							// type
							case 6:
								temp$.setType( CinqSeat.plainStyle() );
								break;							
							// scale
							case 7:
								temp$.setScale(setScale);
								break;
							// angle
							case 8:
								temp$.setAngle(CinqSeat.northAngle());
								break;
							// row length
							case 9:
								temp$.setRowLength( 10 );
								break;								
								
							default:
								temp$.applyDefaults$(Set_index$);
								break;
							}
						}
						temp$.complete$();
						// Each SetStock is placed in its own one-element sequence, and that
						// sequence is then added to the outer one.
						seq$.add(temp$);
						seq.add(seq$);
					}
					// Stored under variable 15, whose seq$ case writes setStocks.
					Sequences.set(this, 15, seq);
				}
				return;
			default:
				// Variable numbers outside 0 to 15 go to the base class.
				super.applyDefaults$(varNum);
				return;
			}
		}

		/**
		 * Returns the value of a variable by number; floats come back boxed.
		 */
		@Override
		public final Object get$(int varNum) {
			switch (varNum) {
			case 0:
				return getWidth();
			case 1:
				return getHeight();
			case 2:
				return getDeckStock();
			case 3:
				return getPlayerSouthStock();
			case 4:
				return getPlWidth();
			case 5:
				return getPlHeight();
			case 6:
				return getPlayerWestStock();
			case 7:
				return getPlayerEastStock();
			case 8:
				return getPlayerNorthStock();
			case 9:
				// Sequence variables go through the lazy getters, so reading them here can install
				// a SequenceRef.
				return playersWestStocks2();
			case 10:
				return playersEastStocks2();
			case 11:
				return playersNorthStocks2();
			case 12:
				return playersNorthStocks3();
			case 13:
				return getBigLayouts();
			case 14:
				return DorlezoLayout.setSeq();
			case 15:
				return DorlezoLayout.setStocks();
			default:
				return super.get$(varNum);
			}
		}

		/**
		 * Sizes exist only for the sequence variables 9 to 12, 14 and 15; other numbers go to the
		 * base class.
		 */
		@Override
		public final int size$(int varNum) {
			switch (varNum) {
			case 9:
				return playersWestStocks2Size();
			case 10:
				return playersEastStocks2Size();
			case 11:
				return playersNorthStocks2Size();
			case 12:
				return playersNorthStocks3Size();
			case 14:
				return DorlezoLayout.setSeqSize();
			case 15:
				return DorlezoLayout.setStocksSize();
			}
			return super.size$(varNum);
		}

		/**
		 * Reads an element by position from the stored sequence for the sequence variables,
		 * without the lazy step.
		 */
		@Override
		public final Object elem$(int varNum, int pos) {
			switch (varNum) {
			case 9:
				return playersWestStocks2(pos);
			case 10:
				return playersEastStocks2(pos);
			case 11:
				return playersNorthStocks2(pos);
			case 12:
				return playersNorthStocks3(pos);
			case 14:
				return DorlezoLayout.setSeqAt(pos);
			case 15:
				return DorlezoLayout.setStocksAt(pos);				
			}
			return super.elem$(varNum, pos);
		}

		/**
		 * The store used for sequence variables: it writes the given value straight into the
		 * static field.
		 */
		@Override
		public final void seq$(int varNum, Object value) {
			switch (varNum) {
			case 9:
				playersWestStocks2 = (Sequence) value;
				return;
			case 10:
				playersEastStocks2 = (Sequence) value;
				return;
			case 11:
				playersNorthStocks2 = (Sequence) value;
				return;
			case 12:
				playersNorthStocks3 = (Sequence) value;
				return;
			case 14:
				setSeq = (Sequence) value;
				return;
			case 15:
				setStocks = (Sequence) value;
				return;
			}
			super.seq$(varNum, value);
		}

		/**
		 * Routes invalidation by variable number. Single-valued variables update their low state
		 * bits with the phase, sequence variables notify dependents, and 4, 5 and 13 fall to the
		 * base class.
		 */
		@Override
		public final void invalidate$(int varNum, int startPos, int endPos,
				int newLength, int phase) {
			switch (varNum) {
			case 0:
				setWidthBits(phase);
				return;
			case 1:
				setHeightBits(phase);
				return;
			case 2:
				setDeckStockBits(phase);
				return;
			case 3:
				setPlayerSouthBits(phase);
				return;
			case 6:
				setPlayerWestBits(phase);
				return;
			case 7:
				setPlayerEastBits(phase);
				return;
			case 8:
				setPlayerNorthBits(phase);
				return;
			case 9:
				notifyPlayersWestStocks2(startPos, endPos, newLength, phase);
				return;
			case 10:
				notifyPlayersEastStocks2(startPos, endPos, newLength, phase);
				return;
			case 11:
				notifyPlayersNorthStocks2(startPos, endPos, newLength, phase);
				return;
			case 12:
				notifyPlayersNorthStocks3(startPos, endPos, newLength, phase);
				return;
			case 14:
				notifySetSeq( startPos, endPos, newLength, phase);
				return;
			case 15:
				notifySetStocks( startPos, endPos, newLength, phase);
				return;
			}
			super.invalidate$(varNum, startPos, endPos, newLength, phase);
		}

		/**
		 * Only setSeq holds ints; every other number goes to the base class.
		 */
		@Override
		public final int getAsInt$(int varNum, int pos) {
			switch (varNum) {
			case 14:
				return DorlezoLayout.setSeqAt(pos);			
			}
			return super.getAsInt$(varNum, pos);
		}

		/**
		 * Clears the given bits, ORs in kind, and returns the new flags. For example, widthFlags 1
		 * with bits -1 and kind 8 becomes 8, and then bits 0 and kind 8 keeps it at 8.
		 */
		@Override
		public final int varChangeBits$(int varNum, int bits, int kind) {
			switch (varNum) {
			case 0:
				return widthFlags = (short) (widthFlags & ~bits | kind);
			case 1:
				return heightFlags = (short) (heightFlags & ~bits | kind);
			case 2:
				return deckStockFlags = (short) (deckStockFlags & ~bits | kind);
			case 3:
				return playerSouthFlags = (short) (playerSouthFlags & ~bits | kind);
			case 4:
				return plWidthFlags = (short) (plWidthFlags & ~bits | kind);
			case 5:
				return plHeightFlags = (short) (plHeightFlags & ~bits | kind);
			case 6:
				return playerWestFlags = (short) (playerWestFlags & ~bits | kind);
			case 7:
				return playerEastFlags = (short) (playerEastFlags & ~bits | kind);
			case 8:
				return playerNorthFlags = (short) (playerNorthFlags & ~bits | kind);
			case 9:
				return playersWestStocks2Flags = (short) (playersWestStocks2Flags & ~bits | kind);
			case 10:
				return playersEastStocks2Flags = (short) (playersEastStocks2Flags & ~bits | kind);
			case 11:
				return playersNorthStocks2Flags = (short) (playersNorthStocks2Flags & ~bits | kind);
			case 12:
				return playersNorthStocks3Flags = (short) (playersNorthStocks3Flags & ~bits | kind);
			case 13:
				return bigLayoutsFlags = (short) (bigLayoutsFlags & ~bits | kind);
			case 14:
				return setSeqFlags = (short) (setSeqFlags & ~bits | kind);
			case 15:
				return setStocksFlags = (short) (setStocksFlags & ~bits | kind);
			}
			return super.varChangeBits$(varNum, bits, kind);
		}

		/**
		 * The false argument is passed to FXBase, the same value the static initializer passes to
		 * initialize$.
		 */
		public DependencyState() {
			super(false);
		}

	}
	
	/**
	 * Lazy accessor for the set row order. It uses the Integer empty sequence and bit 256 of
	 * setSeqFlags, and binds a SequenceRef to variable 14.
	 */
	public static Sequence<? extends Integer> setSeq() {
		if (setSeq == TypeInfo.Integer.emptySequence) {
			if ((DependencyState.setSeqFlags & 256) == 256) {
				setSeqSize();
				if (setSeq == TypeInfo.Integer.emptySequence)
					setSeq = (Sequence) new SequenceRef(TypeInfo.Integer, state, 14);
			}
		}
		return setSeq;
	}

	/**
	 * Reads the int at the given row directly from the stored field.
	 */
	public static int setSeqAt(int $index) {
		return setSeq.getAsInt($index);
	}

	public static int setSeqSize() {
		return setSeq.size();
	}

	/**
	 * Propagates changes to variable 14 only while bit 16 of setSeqFlags is set.
	 */
	public static void notifySetSeq(int startPos, int endPos,
			int newLength, int phase) {
		if ((DependencyState.setSeqFlags & 16) == 16) {
			state.notifyDependents$(14, startPos, endPos, newLength, phase);
			if ((phase & 8) == 8 && startPos >= 0) {
				short flags = DependencyState.setSeqFlags;
			}
		}
	}

	/**
	 * Lazy accessor for the set stocks, binding a SequenceRef to variable 15 when bit 256 is set
	 * and the field is still empty.
	 */
	public static Sequence<? extends SetStock> setStocks() {
		if (setStocks == TypeInfo.getTypeInfo().emptySequence) {
			if ((DependencyState.setStocksFlags & 256) == 256) {
				setStocksSize();
				if (setStocks == TypeInfo.getTypeInfo().emptySequence)
					setStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 15);
			}
		}
		return setStocks;
	}
		
	/**
	 * Casts the stored element to SetStock.
	 */
	public static SetStock setStocksAt(int $index) {
		return (SetStock)setStocks.get($index);
	}

	public static int setStocksSize() {
		return setStocks.size();
	}

	/**
	 * Propagates changes to variable 15 only while bit 16 of setStocksFlags is set.
	 */
	public static void notifySetStocks(int startPos, int endPos,
			int newLength, int phase) {
		if ((DependencyState.setStocksFlags & 16) == 16) {
			state.notifyDependents$(15, startPos, endPos, newLength, phase);
			if ((phase & 8) == 8 && startPos >= 0) {
				short flags = DependencyState.setStocksFlags;
			}
		}
	}
	
}
