/*
 * Builds the fixed card-stock layouts for an 800 by 800 table and hands them out by player count.
 * All positions live in static fields that the nested LayoutState object fills in its
 * applyDefaults$ switch, which the static initializer triggers once. Each variable is numbered 0
 * to 16. It has a getter here and a flag short in LayoutState, and sequence variables also get
 * count, item and notify helpers that LayoutState dispatches to. stocksForPlayers picks the seat
 * stocks for a count, and cardLayoutsFor derives enlarged copies placed at SlotPositions points
 * and caches them in bigLayouts. Later-numbered variables read earlier ones, such as width and
 * plWidth, so they must be filled after them.
 */
package mivivo;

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

import raltato.FanLayout;

/**
 * Only static members are used. The FXObject behaviour the JavaFX runtime calls into (get$, elem$,
 * invalidate$ and the rest) lives on the nested LayoutState instance held in state, which maps
 * each variable number back to the static fields and methods here.
 */
@Public
public final class TableLayout extends FXBase implements FXObject {
  /**
   * Lazily built by basicStockMap on first use and then shared by the three FanLayout stocks that
   * variable 2's default creates.
   */
  private static short[] basicStockInitMap;
  
  /**
   * Lazily built by playerStockMap and shared by every GridLayout built in
   * LayoutState.applyDefaults$ and in cardLayoutsFor.
   */
  private static short[] playerStockInitMap;
  /**
   * Table is 800x800
   */
  @Public
  @SourceName("WIDTH")
  @Static
  @Def
  private static float width;
  
  /**
   * Stays 0 until variable 1's default calls resolveHeight, which stores 800. The basic stocks and
   * plHeight read it through getHeight, so they depend on that step having run.
   */
  @Public
  @SourceName("HEIGHT")
  @Static
  @Def
  private static float height;
  
  /**
   * Both dx and dy of every basic fan stock are set to the negative of this value, -0.3. Changing
   * it after class initialization has no effect on stocks already built, because the float is
   * copied into each FanLayout.
   */
  @ScriptPrivate
  @SourceName("DS")
  @Static
  @Def
  public static float spacing = 0.3F;
  
  /**
   * Holds the three fan stocks from variable 2's default and starts as the shared empty sequence.
   * getBasicStocks compares against that exact empty instance to decide whether to swap in a
   * SequenceRef.
   */
  @Public
  @SourceName("basicStocks")
  @Static
  @Def
  public static Sequence<? extends FanLayout> basicStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;
  
  /**
   * Set only through setPlayerSouthStock, from variable 3's default. Every branch of
   * stocksForPlayers puts it first, so seat 0 in cardLayoutsFor is always the south stock.
   */
  @Public
  @SourceName("playerSouthStock")
  @Static
  @Def
  private static GridLayout playerSouthStock;
  
  /**
   * Scale of every west, east and north stock built for variables 6 to 12. The south stock uses
   * 1.0, and the enlarged stocks use plBigScale.
   */
  @ScriptPrivate
  @SourceName("PL_SCALE")
  @Static
  @Def
  public static float plScale = 0.4F;
  
  /**
   * Max row for the stocks inside the split sequences, variables 9 to 12. The single west, east
   * and north stocks (variables 6 to 8) use 9 instead.
   */
  @ScriptPrivate
  @SourceName("PL_MAX_ROW")
  @Static
  @Def
  public static int plMaxRow = 4;
  
  /**
   * Column size, together with plRowSize's 20, given to every side and north stock of variables 6
   * to 12. The south stock uses 55 by 100 instead.
   */
  @ScriptPrivate
  @SourceName("PL_COL_SIZE")
  @Static
  @Def
  public static int plColSize = 15;
  
  @ScriptPrivate
  @SourceName("PL_ROW_SIZE")
  @Static
  @Def
  public static int plRowSize = 20;
  
  /**
   * Top margin, which is also the top of every north stock. With plBottom it shrinks the 800
   * height to plHeight = 800 - 95 - 200 = 505.
   */
  @ScriptPrivate
  @SourceName("PL_TOP")
  @Static
  @Def
  public static int plTop = 95;
  
  @ScriptPrivate
  @SourceName("PL_BOTTOM")
  @Static
  @Def
  public static int plBottom = 200;
  
  /**
   * Left margin, which is also the left edge of every west stock. With plRight it trims the width
   * to plWidth = 800 - 45 - 45 = 710.
   */
  @ScriptPrivate
  @SourceName("PL_LEFT")
  @Static
  @Def
  public static int plLeft = 45;
  
  /**
   * East stocks are placed at width - plRight, which is 800 - 45 = 755.
   */
  @ScriptPrivate
  @SourceName("PL_RIGHT")
  @Static
  @Def
  public static int plRight = 45;
  
  /**
   * Filled by variable 4's default and 0 before that. Variables 8, 11 and 12 use it for their left
   * positions, so it must be in place before they are built.
   */
  @ScriptPrivate
  @SourceName("PL_WIDTH")
  @Static
  @Def
  public static float plWidth;
  
  /**
   * Filled by variable 5's default as 505. Variables 6, 7, 9 and 10 derive their tops from it.
   */
  @ScriptPrivate
  @SourceName("PL_HEIGHT")
  @Static
  @Def
  public static float plHeight;
  
  /**
   * Single west stock, used by stocksForPlayers for four, five and six players.
   */
  @Public
  @SourceName("playerWestStock")
  @Static
  @Def
  private static GridLayout playerWestStock;
  
  /**
   * Single east stock, used by stocksForPlayers for four, five and six players.
   */
  @Public
  @SourceName("playerEastStock")
  @Static
  @Def
  private static GridLayout playerEastStock;
  
  /**
   * Single north stock, used by stocksForPlayers only for two and four players.
   */
  @Public
  @SourceName("playerNorthStock")
  @Static
  @Def
  private static GridLayout playerNorthStock;
  
  /**
   * Two west stocks from variable 9, the lower one at index 0 and the upper at index 1. Used for
   * seven players and for the final branch of stocksForPlayers.
   */
  @Public
  @SourceName("playersWestStocks2")
  @Static
  @Def
  public static Sequence<? extends GridLayout> playersWestStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;
  
  /**
   * Two east stocks from variable 10, in the opposite order to the west pair: the upper at index 0
   * and the lower at index 1.
   */
  @Public
  @SourceName("playersEastStocks2")
  @Static
  @Def
  public static Sequence<? extends GridLayout> playersEastStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;
  
  /**
   * Two north stocks from variable 11, used for three, five and seven players.
   */
  @Public
  @SourceName("playersNorthStocks2")
  @Static
  @Def
  public static Sequence<? extends GridLayout> playersNorthStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;
  
  /**
   * Three north stocks from variable 12, used for six players and for the final branch of
   * stocksForPlayers.
   */
  @Public
  @SourceName("playersNorthStocks3")
  @Static
  @Def
  public static Sequence<? extends GridLayout> playersNorthStocksAlt = (Sequence) TypeInfo.getTypeInfo().emptySequence;
  
  /**
   * With plBigRowSize and plBigScale, sizes the enlarged stocks that cardLayoutsFor builds.
   * Against the side stocks this is 25 against 15 for columns, 32 against 20 for rows and 0.7
   * against 0.4 for scale.
   */
  @ScriptPrivate
  @SourceName("PL_BIG_COL_SIZE")
  @Static
  @Def
  private static int plBigColSize = 25;
  
  @ScriptPrivate
  @SourceName("PL_BIG_ROW_SIZE")
  @Static
  @Def
  private static int plBigRowSize = 32;
  
  @ScriptPrivate
  @SourceName("PL_BIG_SCALE")
  @Static
  @Def
  private static float plBigScale = 0.7F;
  
  /**
   * Cache from player count to the sequence cardLayoutsFor built for it. It is created empty by
   * variable 13's default, and nothing in this class removes entries, so each count is built at
   * most once once the map exists.
   */
  @ScriptPrivate
  @SourceName("bigLayouts")
  @Static
  @Def
  public static HashMap bigLayouts;
  
  /**
   * Left edge of the left set stock in each of the eight rows. setRight places the right stock the
   * same 170 in from the other edge.
   */
  @ScriptPrivate
  @SourceName("SET_LEFT")
  @Static
  @Def
  public static int setLeft = 170;
  
  /**
   * Filled by variable 14 as width - 170, which is 630.
   */
  @ScriptPrivate
  @SourceName("SET_RIGHT")
  @Static
  @Def
  public static float setRight;
  
  /**
   * The top of set row r is setPadding + setRowGap * setSeq[r]. The eight slots therefore run from
   * 230 to 580 in steps of 50.
   */
  @ScriptPrivate
  @SourceName("SET_ROW_GAP")
  @Static
  @Def
  public static int setRowGap = 50;
  
  /**
   * Column size shared by both set stocks of every row. setScale gives them scale 0.7.
   */
  @ScriptPrivate
  @SourceName("SET_COL_SIZE")
  @Static
  @Def
  public static int setColSize = 50;
  
  @ScriptPrivate
  @SourceName("SET_SCALE")
  @Static
  @Def
  public static float setScale = 0.7F;
  
  /**
   * Top of the first set slot, slot 0, which row 2 lands in because setSeq[2] is 0.
   */
  @ScriptPrivate
  @SourceName("SET_PADDING")
  @Static
  @Def
  public static int setPadding = 230;
  
  /**
   * Permutation of 0 to 7 filled by variable 15. It decides which vertical slot each row index of
   * setStocks occupies.
   */
  @ScriptPrivate
  @SourceName("setSeq")
  @Static
  @Def
  public static Sequence<? extends Integer> setSeq = (Sequence) TypeInfo.Integer.emptySequence;
  
  /**
   * Sixteen set stocks from variable 16: eight rows, each contributing a left and a right stock.
   */
  @Public
  @SourceName("setStocks")
  @Static
  @Def
  public static Sequence<? extends GridLayout> setStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;
  
  /**
   * The single LayoutState instance. Every setter and resolve method passes its flags through it,
   * and the SequenceRef and notifyDependents$ calls name variables by their number on it.
   */
  public static LayoutState state;
  
  static {
    (state = new LayoutState()).initialize$(false);
    // Runs after initialize$, and this is the call that leads to the per-variable defaults in
    // LayoutState.applyDefaults$(varNum). Until it has run, the stock fields are null or empty and
    // width and height are 0.
    state.applyDefaults$();
  }
  
  /**
   * Returns the same array on every call after the first. The int list names FanLayout variables
   * in the order of switch cases 1 to 7 in the basic stock builders, with variable 0 first. A
   * variable's map entry is its case number, and variables left out of the list fall to the
   * default branch.
   */
  public static short[] basicStockMap() {
    if (basicStockInitMap == null) {
      basicStockInitMap = FXBase.makeInitMap$(FanLayout.initIndices(),new int[]  {
            0,
            FanLayout.yIndex,
            FanLayout.dxIndex,
            FanLayout.dyIndex,
            FanLayout.scaleIndex,
            FanLayout.rotateIndex,
            FanLayout.orderIndex});
    }
    return basicStockInitMap;
  }
  
  /**
   * Same idea as basicStockMap for GridLayout, with eleven listed variables. Cases 1 to 11 are, in
   * order: left, top, column size, row size, column base, row base, scale, angle, max row,
   * reversed and expanded. Every GridLayout builder's switch must keep this numbering.
   */
  public static short[] playerStockMap() {
    if (playerStockInitMap == null) {
      playerStockInitMap = FXBase.makeInitMap$(GridLayout.initOffsets(),new int[]  {
            0,
            GridLayout.yVar,
            GridLayout.colSizeVar,
            GridLayout.rowSizeVar,
            GridLayout.colBaseVar,
            GridLayout.rowBaseVar,
            GridLayout.scaleVar,
            GridLayout.angleVar,
            GridLayout.maxRowVar,
            GridLayout.reversedVar,
            GridLayout.expandedVar});
    }
    return playerStockInitMap;
  }
  
  /**
   * Returns the seat stocks ordered south, west, north, east for the given count. Counting each
   * stock that the added sequences hold (2 west, 2 east, 2 north, 3 north-alt), the totals are 2,
   * 3, 4, 5, 6 and 7 for counts 2 to 7. The final branch gives 8. Any other count, including 0, 1,
   * negative values or more than 8, takes that final branch.
   */
  @Public
  @Static
  public static Sequence<? extends Layout> stocksForPlayers(final int playerCount) {
    {
      // Two players sit at the south and single north stocks, which are 725 and 95 from the top.
      if ((playerCount == 2)) {
        {
          final ObjectArraySequence<Layout> $tmpseq = new ObjectArraySequence<Layout>(2, TypeInfo.getTypeInfo());
          $tmpseq.add(TableLayout.playerSouthStock);
          $tmpseq.add(TableLayout.playerNorthStock);
          return $tmpseq;
        }
      } else {
        // Three players get south plus the two-stock north sequence, placed at left 340.67 and
        // 460.33.
        if ((playerCount == 3)) {
          {
            final ObjectArraySequence<Layout> $tmpseq2 = new ObjectArraySequence<Layout>(2, TypeInfo.getTypeInfo());
            $tmpseq2.add(TableLayout.playerSouthStock);
            $tmpseq2.add(TableLayout.getPlayersNorthStocks());
            return $tmpseq2;
          }
        } else {
          // Four players get one stock per side, going round from south through west and north to
          // east.
          if ((playerCount == 4)) {
            {
              final ObjectArraySequence<Layout> $tmpseq3 = new ObjectArraySequence<Layout>(4, TypeInfo.getTypeInfo());
              $tmpseq3.add(TableLayout.playerSouthStock);
              $tmpseq3.add(TableLayout.playerWestStock);
              $tmpseq3.add(TableLayout.playerNorthStock);
              $tmpseq3.add(TableLayout.playerEastStock);
              return $tmpseq3;
            }
          } else {
            // Five players get the north side split into two stocks, with the west and east sides
            // left single.
            if ((playerCount == 5)) {
              {
                final ObjectArraySequence<Layout> $tmpseq4 = new ObjectArraySequence<Layout>(4, TypeInfo.getTypeInfo());
                $tmpseq4.add(TableLayout.playerSouthStock);
                $tmpseq4.add(TableLayout.playerWestStock);
                $tmpseq4.add(TableLayout.getPlayersNorthStocks());
                $tmpseq4.add(TableLayout.playerEastStock);
                return $tmpseq4;
              }
            } else {
              // Six players get the three-stock north sequence at left 240.5, 455 and 560.5.
              if ((playerCount == 6)) {
                {
                  final ObjectArraySequence<Layout> $tmpseq5 = new ObjectArraySequence<Layout>(4, TypeInfo.getTypeInfo());
                  $tmpseq5.add(TableLayout.playerSouthStock);
                  $tmpseq5.add(TableLayout.playerWestStock);
                  $tmpseq5.add(TableLayout.getPlayersNorthStocksAlt());
                  $tmpseq5.add(TableLayout.playerEastStock);
                  return $tmpseq5;
                }
              } else {
                // Seven players get the west and east sides split as well, giving 1 + 2 + 2 + 2
                // seats.
                if ((playerCount == 7)) {
                  {
                    final ObjectArraySequence<Layout> $tmpseq6 = new ObjectArraySequence<Layout>(4, TypeInfo.getTypeInfo());
                    $tmpseq6.add(TableLayout.playerSouthStock);
                    $tmpseq6.add(TableLayout.getPlayersWestStocks());
                    $tmpseq6.add(TableLayout.getPlayersNorthStocks());
                    $tmpseq6.add(TableLayout.getPlayersEastStocks());
                    return $tmpseq6;
                  }
                } else {
                  {
                    // Eight players, and every count no branch above matched, get two west, three
                    // north and two east stocks.
                    final ObjectArraySequence<Layout> $tmpseq7 = new ObjectArraySequence<Layout>(4, TypeInfo.getTypeInfo());
                    $tmpseq7.add(TableLayout.playerSouthStock);
                    $tmpseq7.add(TableLayout.getPlayersWestStocks());
                    $tmpseq7.add(TableLayout.getPlayersNorthStocksAlt());
                    $tmpseq7.add(TableLayout.getPlayersEastStocks());
                    return $tmpseq7;
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Enlarged copies of the player stocks, built once per player count and cached in bigLayouts.
   */
  @Public
  @Static
  public static Sequence<? extends Layout> cardLayoutsFor(final int playerCount) {
    // Starts as whatever the cache holds for playerCount. When bigLayouts is null or has no entry,
    // the converted value is compared with the empty sequence, and new stocks are appended to it.
    Sequence layouts;
    // Builds only when the lookup gave the empty sequence or a zero-length one. A cached non-empty
    // result is returned unchanged, so later changes to the seat stocks are not reflected in it.
    if (Checks.equals(layouts = (Sequence) Sequences.incrementSharing(SequencesBase.convertObjectToSequence(bigLayouts
        != null ? bigLayouts.get(Integer.valueOf(playerCount)) : null)), (Sequence) TypeInfo.getTypeInfo().emptySequence)
        || Sequences.size(layouts) == 0) {
      // Entries are read by seat index 0 to playerCount - 1 and cast to GridLayout. This relies on
      // the count for playerCount supplying at least that many stocks, which holds for counts 2 to
      // 7 as traced in stocksForPlayers.
      final Sequence stocks = (Sequence) Sequences.incrementSharing(TableLayout.stocksForPlayers(playerCount));
      for (int i = 0; i < playerCount; i++) {
        final GridLayout prevStock = (GridLayout) stocks.get(i);
        // Fetched anew on every pass with the same playerCount. Entry i of positions is the seat's
        // point, and entry i of sides selects one of the four offset entries below.
        final Sequence positions = (Sequence) Sequences.incrementSharing(SlotPositions.getPositions(playerCount));
        final Sequence sides = (Sequence) Sequences.incrementSharing(SlotPositions.getIndices(playerCount));
        // Shift of the enlarged stock for each seat side
        final IntArraySequence offsetsX = new IntArraySequence(4);
        offsetsX.add(0);
        offsetsX.add(87);
        offsetsX.add(0);
        offsetsX.add(-87);
        final Sequence sideOffsetsX = (Sequence) Sequences.incrementSharing(offsetsX);
        // Paired by index with offsetsX, so one side number selects both shifts.
        final IntArraySequence offsetsY = new IntArraySequence(4);
        offsetsY.add(-87);
        offsetsY.add(20);
        offsetsY.add(87);
        offsetsY.add(20);
        final Sequence sideOffsetsY = (Sequence) Sequences.incrementSharing(offsetsY);
        // Side 0 moves up by 87, side 1 moves right 87 and down 20, side 2 moves down 87, and side
        // 3 moves left 87 and down 20. For example, a side-1 seat at point (100, 300) ends with
        // left 187 and top 320.
        final int dx = sideOffsetsX.getAsInt(sides.getAsInt(i));
        final int dy = sideOffsetsY.getAsInt(sides.getAsInt(i));
        // Built with the same steps as the stocks in LayoutState: reset the listed variables'
        // flags, visit every variable to set it or apply its default, then call complete$. Leaving
        // out a reset line while keeping its case would change what flags that variable carries
        // into its setter.
        final GridLayout bigStock = new GridLayout(true);
        bigStock.initVars$();
        // With mask -1 and phase 8, varChangeBits$ computes flags & 0 | 8, so each listed
        // variable's flags become exactly 8.
        bigStock.varChangeBits$(0, -1, 8);
        bigStock.varChangeBits$(Layout.yVar, -1, 8);
        bigStock.varChangeBits$(GridLayout.colBaseVar, -1, 8);
        bigStock.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
        bigStock.varChangeBits$(GridLayout.maxRowVar, -1, 8);
        bigStock.varChangeBits$(GridLayout.colSizeVar, -1, 8);
        bigStock.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
        bigStock.varChangeBits$(GridLayout.reversedVar, -1, 8);
        bigStock.varChangeBits$(Layout.angleVar, -1, 8);
        bigStock.varChangeBits$(Layout.scaleVar, -1, 8);
        bigStock.varChangeBits$(GridLayout.expandedVar, -1, 8);
        // Covers every variable of the stock, not only the eleven listed, so inherited variables
        // also reach the default branch.
        final int varCount = bigStock.count$();
        final short[] map = TableLayout.playerStockMap();
        for (int index = 0; index < varCount; index++) {
          // With mask 0 the call only ORs 8 into the variable's flags. Every variable, listed or
          // not, carries that bit before its case runs.
          bigStock.varChangeBits$(index, 0, 8);
          switch (map[index]) {
            case 1:
            // A null point counts as 0, so the stock sits at the side offset alone, for example
            // left 87 on side 1.
            bigStock.setLeft((positions.get(i) != null ? ((Point2D) positions.get(i)).get$x() : 0.0F) + dx);
            break;
            case 2:
            // Uses the same null rule on y, so a missing point on side 0 gives top -87.
            bigStock.setTop((positions.get(i) != null ? ((Point2D) positions.get(i)).get$y() : 0.0F) + dy);
            break;
            case 3:
            bigStock.setColSize(TableLayout.plBigColSize);
            break;
            case 4:
            bigStock.setRowSize(TableLayout.plBigRowSize);
            break;
            case 5:
            bigStock.setColBase(Layout.defaultOffset());
            break;
            case 6:
            // Seats on side 2 use rowBaseFar, and every other side uses rowBaseNear.
            bigStock.setRowBase(sides.getAsInt(i) != 2 ? Layout.rowBaseNear() : Layout.rowBaseFar());
            break;
            case 7:
            bigStock.setScale(TableLayout.plBigScale);
            break;
            case 8:
            // Angle, max row and reversed are copied from the seat's normal stock. A null stock
            // yields 0, 0 and false.
            bigStock.setAngle(prevStock != null ? prevStock.getAngle() : 0);
            break;
            case 9:
            bigStock.setMaxRow(prevStock != null ? prevStock.getMaxRow() : 0);
            break;
            case 10:
            bigStock.setReversed(prevStock != null ? prevStock.isReversed() : false);
            break;
            case 11:
            // Expanded is set to true only in this method. None of the stocks built in LayoutState
            // reset or set that variable.
            bigStock.setExpanded(true);
            break;
            default:
            // Any variable the map does not list gets GridLayout's own default value.
            bigStock.applyDefaults$(index);
            break;
          }
        }
        // complete$ runs only after every variable has been visited, so the stock is finished
        // before it is added.
        bigStock.complete$();
        // The returned sequence replaces layouts, so after the loop element i is the enlarged
        // stock for seat i.
        layouts = Sequences.insert(layouts, bigStock);
      }
      // Without the map, nothing is stored and every call rebuilds all the stocks.
      if ((bigLayouts != null)) {
        {
          // The int key autoboxes to Integer, which matches the Integer.valueOf key used in the
          // lookup above.
          bigLayouts.put(playerCount, layouts);
        }
      }
    }
    return layouts;
  }
  
  /**
   * Plain read with no resolve step. It returns 0 until variable 0's default has called
   * resolveWidth.
   */
  public static float getWidth() {
    {
      return width;
    }
  }
  
  /**
   * Stores 800 into width and returns it. The first call, or any call where width is not 800, runs
   * invalidateWidth with 97 and then 94 around the assignment. A repeat call with 800 stored and
   * bit 0x10 already set skips both and only resets the low three flag bits to 1.
   */
  public static float resolveWidth() {
    state.restrictSet$(LayoutState.widthFlags);
    LayoutState.widthFlags |= (0x200);
    final float oldValue = width;
    final short oldFlags = LayoutState.widthFlags;
    LayoutState.widthFlags |= (0x18);
    // oldFlags is taken after the 0x200 OR but before the 0x18 OR. The 0x10 test therefore sees
    // whether that bit was set by an earlier call.
    if (oldValue != 800.0F || (oldFlags & (0x10)) == 0) {
      // Starting from low bits 1, the 97 call leaves 6 and the 94 call then leaves 5, as traced in
      // invalidateWidth.
      TableLayout.invalidateWidth(97);
      width = 800.0F;
      TableLayout.invalidateWidth(94);
    }
    // Clears the low three bits and sets them to 1, whatever the invalidations left there.
    LayoutState.widthFlags = (short) (LayoutState.widthFlags & ~(0x7) | 1);
    return width;
  }
  
  /**
   * Replaces the low three flag bits with reason >> 4, but only when every bit set in them is also
   * set in reason. Low bits 1 with reason 97 (0x61) pass because 1 & 97 is 1, leaving 6. Low bits
   * 6 with reason 94 (0x5E) pass because 6 & 94 is 6, leaving 5.
   */
  public static void invalidateWidth(final int reason) {
    int current;
    if ((((current = LayoutState.widthFlags & (0x7)) & reason) == current)) {
      LayoutState.widthFlags = (short) (LayoutState.widthFlags & ~(0x7) | reason >> 4);
    }
  }
  
  /**
   * Plain read with no resolve step. It returns 0 until variable 1's default has called
   * resolveHeight.
   */
  public static float getHeight() {
    {
      return height;
    }
  }
  
  /**
   * Same steps as resolveWidth, applied to height and heightFlags. The table is square, so both
   * sides are fixed at 800.
   */
  public static float resolveHeight() {
    state.restrictSet$(LayoutState.heightFlags);
    LayoutState.heightFlags |= (0x200);
    final float oldValue = height;
    final short oldFlags = LayoutState.heightFlags;
    LayoutState.heightFlags |= (0x18);
    if (oldValue != 800.0F || (oldFlags & (0x10)) == 0) {
      TableLayout.invalidateHeight(97);
      height = 800.0F;
      TableLayout.invalidateHeight(94);
    }
    LayoutState.heightFlags = (short) (LayoutState.heightFlags & ~(0x7) | 1);
    return height;
  }
  
  /**
   * Same rule as invalidateWidth, applied to heightFlags. For example, low bits 6 and reason 97
   * fail because 6 & 97 is 0, so the bits stay 6.
   */
  public static void invalidateHeight(final int reason) {
    int current;
    if ((((current = LayoutState.heightFlags & (0x7)) & reason) == current)) {
      LayoutState.heightFlags = (short) (LayoutState.heightFlags & ~(0x7) | reason >> 4);
    }
  }
  
  /**
   * Returns the field unchanged unless it is still the shared empty sequence and bit 1 << 8 (256)
   * of its flags is set. In that case it calls basicStocksCount, discarding the result, and if the
   * field is still empty, replaces it with a SequenceRef bound to state variable 2. The flags
   * start at 129, which lacks that bit.
   */
  public static Sequence<? extends FanLayout> getBasicStocks() {
    if (TableLayout.basicStocks == TypeInfo.getTypeInfo().emptySequence
         && (TableLayout.LayoutState.basicStocksFlags & (1 << 8))
         == (1 << 8)) {
      TableLayout.basicStocksCount();
      if (TableLayout.basicStocks == TypeInfo.getTypeInfo().emptySequence) {
        TableLayout.basicStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 2);
      }
    }
    return basicStocks;
  }
  
  /**
   * Reads the field directly and skips the SequenceRef step of getBasicStocks. Once the defaults
   * have run, valid indexes are 0 to 2.
   */
  public static FanLayout getBasicStock(int index) {
    return TableLayout.basicStocks.get(index);
  }
  
  /**
   * Size of the field as it stands, which is 0 before variable 2's default and 3 after.
   */
  public static int basicStocksCount() {
    return basicStocks.size();
  }
  
  /**
   * Forwards a change range to state's dependents as variable 2, but only when bit 1 << 4 (16) of
   * the flags is set. Otherwise nothing is sent.
   */
  public static void notifyBasicStocksChanged(int startPos, int endPos, int newLength, int phase) {
    if ((LayoutState.basicStocksFlags & (1 << 4)) == (1 << 4)) {
      state.notifyDependents$(2, startPos, endPos, newLength, phase);
      if ((((phase & (0x8)) == (0x8))
           && (startPos >= 0))) {
        final short flags = LayoutState.basicStocksFlags;
      }
    }
  }
  
  /**
   * Returns null until variable 3's default has run setPlayerSouthStock.
   */
  public static GridLayout getPlayerSouthStock() {
    {
      return playerSouthStock;
    }
  }
  
  /**
   * Same steps as resolveWidth, but with the caller's stock and an identity compare. A different
   * object, or the first set, runs the 97 and 94 invalidations around the assignment. Setting the
   * same object again only resets the low flag bits to 1. Returns the stored stock.
   */
  public static GridLayout setPlayerSouthStock(final GridLayout playerSouthStock) {
    {
      state.restrictSet$(LayoutState.playerSouthStockFlags);
      LayoutState.playerSouthStockFlags |= (0x200);
      final GridLayout $oldValue$playerSouthStock = TableLayout.playerSouthStock;
      final short oldFlags = LayoutState.playerSouthStockFlags;
      LayoutState.playerSouthStockFlags |= (0x18);
      if (($oldValue$playerSouthStock != playerSouthStock
           || (oldFlags & (0x10)) == 0)) {
        TableLayout.invalidatePlayerSouthStock(97);
        TableLayout.playerSouthStock = playerSouthStock;
        TableLayout.invalidatePlayerSouthStock(94);
      }
      LayoutState.playerSouthStockFlags = (short) (LayoutState.playerSouthStockFlags & ~(0x7) | 1);
      return TableLayout.playerSouthStock;
    }
  }
  
  /**
   * Same low-three-bit rule as invalidateWidth, applied to playerSouthStockFlags. invalidate$
   * calls it with the phase for variable 3.
   */
  public static void invalidatePlayerSouthStock(final int reason) {
    int current;
    if ((((current = LayoutState.playerSouthStockFlags & (0x7)) & reason) == current)) {
      LayoutState.playerSouthStockFlags = (short) (LayoutState.playerSouthStockFlags & ~(0x7) | reason >> 4);
    }
  }
  
  /**
   * 710 after variable 4's default, and 0 before it.
   */
  public static float getPlWidth() {
    {
      return plWidth;
    }
  }
  
  /**
   * 505 after variable 5's default, and 0 before it.
   */
  public static float getPlHeight() {
    {
      return plHeight;
    }
  }
  
  /**
   * Returns null until variable 6's default has stored the west stock through setPlayerWestStock.
   */
  public static GridLayout getPlayerWestStock() {
    {
      return playerWestStock;
    }
  }
  
  /**
   * Identity-compared set with the same flag steps as setPlayerSouthStock. Passing the stock
   * already stored does not run the invalidations again.
   */
  public static GridLayout setPlayerWestStock(final GridLayout playerWestStock) {
    {
      state.restrictSet$(LayoutState.playerWestStockFlags);
      LayoutState.playerWestStockFlags |= (0x200);
      final GridLayout $oldValue$playerWestStock = TableLayout.playerWestStock;
      final short oldFlags = LayoutState.playerWestStockFlags;
      LayoutState.playerWestStockFlags |= (0x18);
      if (($oldValue$playerWestStock != playerWestStock
           || (oldFlags & (0x10)) == 0)) {
        TableLayout.invalidatePlayerWestStock(97);
        TableLayout.playerWestStock = playerWestStock;
        TableLayout.invalidatePlayerWestStock(94);
      }
      LayoutState.playerWestStockFlags = (short) (LayoutState.playerWestStockFlags & ~(0x7) | 1);
      return TableLayout.playerWestStock;
    }
  }
  
  /**
   * Low-three-bit rule of invalidateWidth, applied to playerWestStockFlags for variable 6.
   */
  public static void invalidatePlayerWestStock(final int reason) {
    int current;
    if ((((current = LayoutState.playerWestStockFlags & (0x7)) & reason) == current)) {
      LayoutState.playerWestStockFlags = (short) (LayoutState.playerWestStockFlags & ~(0x7) | reason >> 4);
    }
  }
  
  /**
   * Returns null until variable 7's default has run setPlayerEastStock.
   */
  public static GridLayout getPlayerEastStock() {
    {
      return playerEastStock;
    }
  }
  
  /**
   * Identity-compared set with the same flag steps as setPlayerSouthStock, for variable 7.
   */
  public static GridLayout setPlayerEastStock(final GridLayout playerEastStock) {
    {
      state.restrictSet$(LayoutState.playerEastStockFlags);
      LayoutState.playerEastStockFlags |= (0x200);
      final GridLayout $oldValue$playerEastStock = TableLayout.playerEastStock;
      final short oldFlags = LayoutState.playerEastStockFlags;
      LayoutState.playerEastStockFlags |= (0x18);
      if (($oldValue$playerEastStock != playerEastStock
           || (oldFlags & (0x10)) == 0)) {
        TableLayout.invalidatePlayerEastStock(97);
        TableLayout.playerEastStock = playerEastStock;
        TableLayout.invalidatePlayerEastStock(94);
      }
      LayoutState.playerEastStockFlags = (short) (LayoutState.playerEastStockFlags & ~(0x7) | 1);
      return TableLayout.playerEastStock;
    }
  }
  
  /**
   * Low-three-bit rule of invalidateWidth, applied to playerEastStockFlags.
   */
  public static void invalidatePlayerEastStock(final int reason) {
    int current;
    if ((((current = LayoutState.playerEastStockFlags & (0x7)) & reason) == current)) {
      LayoutState.playerEastStockFlags = (short) (LayoutState.playerEastStockFlags & ~(0x7) | reason >> 4);
    }
  }
  
  /**
   * Returns null until variable 8's default has run setPlayerNorthStock.
   */
  public static GridLayout getPlayerNorthStock() {
    {
      return playerNorthStock;
    }
  }
  
  /**
   * Identity-compared set with the same flag steps as setPlayerSouthStock, for variable 8.
   */
  public static GridLayout setPlayerNorthStock(final GridLayout playerNorthStock) {
    {
      state.restrictSet$(LayoutState.playerNorthStockFlags);
      LayoutState.playerNorthStockFlags |= (0x200);
      final GridLayout $oldValue$playerNorthStock = TableLayout.playerNorthStock;
      final short oldFlags = LayoutState.playerNorthStockFlags;
      LayoutState.playerNorthStockFlags |= (0x18);
      if (($oldValue$playerNorthStock != playerNorthStock
           || (oldFlags & (0x10)) == 0)) {
        TableLayout.invalidatePlayerNorthStock(97);
        TableLayout.playerNorthStock = playerNorthStock;
        TableLayout.invalidatePlayerNorthStock(94);
      }
      LayoutState.playerNorthStockFlags = (short) (LayoutState.playerNorthStockFlags & ~(0x7) | 1);
      return TableLayout.playerNorthStock;
    }
  }
  
  /**
   * Low-three-bit rule of invalidateWidth, applied to playerNorthStockFlags.
   */
  public static void invalidatePlayerNorthStock(final int reason) {
    int current;
    if ((((current = LayoutState.playerNorthStockFlags & (0x7)) & reason) == current)) {
      LayoutState.playerNorthStockFlags = (short) (LayoutState.playerNorthStockFlags & ~(0x7) | reason >> 4);
    }
  }
  
  /**
   * Same lazy rule as getBasicStocks, for variable 9. stocksForPlayers calls this getter, not the
   * field, for seven players and the final branch.
   */
  public static Sequence<? extends GridLayout> getPlayersWestStocks() {
    if (TableLayout.playersWestStocks == TypeInfo.getTypeInfo().emptySequence
         && (TableLayout.LayoutState.playersWestStocksFlags & (1 << 8))
         == (1 << 8)) {
      TableLayout.playersWestStocksCount();
      if (TableLayout.playersWestStocks == TypeInfo.getTypeInfo().emptySequence) {
        TableLayout.playersWestStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 9);
      }
    }
    return playersWestStocks;
  }
  
  /**
   * Direct field read with no lazy step. Index 0 is the lower west stock and index 1 the upper
   * one.
   */
  public static GridLayout getPlayersWestStock(int index) {
    return TableLayout.playersWestStocks.get(index);
  }
  
  /**
   * Size of the field as stored, which is 2 once variable 9's default has run.
   */
  public static int playersWestStocksCount() {
    return playersWestStocks.size();
  }
  
  /**
   * Forwards the change to state's dependents as variable 9, only when bit 16 of
   * playersWestStocksFlags is set.
   */
  public static void notifyPlayersWestStocksChanged(int startPos, int endPos, int newLength, int phase) {
    if ((LayoutState.playersWestStocksFlags & (1 << 4)) == (1 << 4)) {
      state.notifyDependents$(9, startPos, endPos, newLength, phase);
      if ((((phase & (0x8)) == (0x8))
           && (startPos >= 0))) {
        final short flags = LayoutState.playersWestStocksFlags;
      }
    }
  }
  
  /**
   * Same lazy rule as getBasicStocks, for variable 10.
   */
  public static Sequence<? extends GridLayout> getPlayersEastStocks() {
    if (TableLayout.playersEastStocks == TypeInfo.getTypeInfo().emptySequence
         && (TableLayout.LayoutState.playersEastStocksFlags & (1 << 8))
         == (1 << 8)) {
      TableLayout.playersEastStocksCount();
      if (TableLayout.playersEastStocks == TypeInfo.getTypeInfo().emptySequence) {
        TableLayout.playersEastStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 10);
      }
    }
    return playersEastStocks;
  }
  
  /**
   * Direct field read. Index 0 is the upper east stock and index 1 the lower one.
   */
  public static GridLayout getPlayersEastStock(int index) {
    return TableLayout.playersEastStocks.get(index);
  }
  
  /**
   * Size of the field as stored, which is 2 after variable 10's default.
   */
  public static int playersEastStocksCount() {
    return playersEastStocks.size();
  }
  
  /**
   * Forwards the change as variable 10, only when bit 16 of playersEastStocksFlags is set.
   */
  public static void notifyPlayersEastStocksChanged(int startPos, int endPos, int newLength, int phase) {
    if ((LayoutState.playersEastStocksFlags & (1 << 4)) == (1 << 4)) {
      state.notifyDependents$(10, startPos, endPos, newLength, phase);
      if ((((phase & (0x8)) == (0x8))
           && (startPos >= 0))) {
        final short flags = LayoutState.playersEastStocksFlags;
      }
    }
  }
  
  /**
   * Same lazy rule as getBasicStocks, for variable 11. It is used for three, five and seven
   * players.
   */
  public static Sequence<? extends GridLayout> getPlayersNorthStocks() {
    if (TableLayout.playersNorthStocks == TypeInfo.getTypeInfo().emptySequence
         && (TableLayout.LayoutState.playersNorthStocksFlags & (1 << 8))
         == (1 << 8)) {
      TableLayout.playersNorthStocksCount();
      if (TableLayout.playersNorthStocks == TypeInfo.getTypeInfo().emptySequence) {
        TableLayout.playersNorthStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 11);
      }
    }
    return playersNorthStocks;
  }
  
  /**
   * Direct field read. Index 0 is the left north stock and index 1 the reversed right one.
   */
  public static GridLayout getPlayersNorthStock(int index) {
    return TableLayout.playersNorthStocks.get(index);
  }
  
  /**
   * Size of the field as stored, which is 2 after variable 11's default.
   */
  public static int playersNorthStocksCount() {
    return playersNorthStocks.size();
  }
  
  /**
   * Forwards the change as variable 11, only when bit 16 of playersNorthStocksFlags is set.
   */
  public static void notifyPlayersNorthStocksChanged(int startPos, int endPos, int newLength, int phase) {
    if ((LayoutState.playersNorthStocksFlags & (1 << 4)) == (1 << 4)) {
      state.notifyDependents$(11, startPos, endPos, newLength, phase);
      if ((((phase & (0x8)) == (0x8))
           && (startPos >= 0))) {
        final short flags = LayoutState.playersNorthStocksFlags;
      }
    }
  }
  
  /**
   * Same lazy rule as getBasicStocks, for variable 12. It is used for six players and the final
   * branch.
   */
  public static Sequence<? extends GridLayout> getPlayersNorthStocksAlt() {
    if (TableLayout.playersNorthStocksAlt == TypeInfo.getTypeInfo().emptySequence
         && (TableLayout.LayoutState.playersNorthStocksAltFlags & (1 << 8))
         == (1 << 8)) {
      TableLayout.playersNorthStocksAltCount();
      if (TableLayout.playersNorthStocksAlt == TypeInfo.getTypeInfo().emptySequence) {
        TableLayout.playersNorthStocksAlt = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 12);
      }
    }
    return playersNorthStocksAlt;
  }
  
  /**
   * Direct field read. Indexes 0 to 2 run left, middle and right.
   */
  public static GridLayout getPlayersNorthStocksAltItem(int index) {
    return TableLayout.playersNorthStocksAlt.get(index);
  }
  
  /**
   * Size of the field as stored, which is 3 after variable 12's default.
   */
  public static int playersNorthStocksAltCount() {
    return playersNorthStocksAlt.size();
  }
  
  /**
   * Forwards the change as variable 12, only when bit 16 of playersNorthStocksAltFlags is set.
   */
  public static void notifyPlayersNorthStocksAltChanged(int startPos, int endPos, int newLength, int phase) {
    if ((LayoutState.playersNorthStocksAltFlags & (1 << 4)) == (1 << 4)) {
      state.notifyDependents$(12, startPos, endPos, newLength, phase);
      if ((((phase & (0x8)) == (0x8))
           && (startPos >= 0))) {
        final short flags = LayoutState.playersNorthStocksAltFlags;
      }
    }
  }
  
  /**
   * Returns the map itself, so callers that change it change the cache cardLayoutsFor reads.
   */
  public static HashMap getBigLayouts() {
    {
      return bigLayouts;
    }
  }
  
  /**
   * 630 after variable 14's default, and 0 before it.
   */
  public static float getSetRight() {
    {
      return setRight;
    }
  }
  
  /**
   * Returns the empty sequence until variable 15's default has run. Variable 16 reads it once per
   * row.
   */
  public static Sequence<? extends Integer> getSetSeq() {
    {
      return setSeq;
    }
  }
  
  /**
   * Same lazy rule as getBasicStocks, for variable 16.
   */
  public static Sequence<? extends GridLayout> getSetStocks() {
    if (TableLayout.setStocks == TypeInfo.getTypeInfo().emptySequence
         && (TableLayout.LayoutState.setStocksFlags & (1 << 8))
         == (1 << 8)) {
      TableLayout.setStocksCount();
      if (TableLayout.setStocks == TypeInfo.getTypeInfo().emptySequence) {
        TableLayout.setStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 16);
      }
    }
    return setStocks;
  }
  
  /**
   * Direct field read. Index 2r is row r's left stock and 2r + 1 its right stock.
   */
  public static GridLayout getSetStock(int index) {
    return TableLayout.setStocks.get(index);
  }
  
  /**
   * Size of the field as stored, which is 16 after variable 16's default.
   */
  public static int setStocksCount() {
    return setStocks.size();
  }
  
  /**
   * Forwards the change as variable 16, only when bit 16 of setStocksFlags is set.
   */
  public static void notifySetStocksChanged(int startPos, int endPos, int newLength, int phase) {
    if ((LayoutState.setStocksFlags & (1 << 4)) == (1 << 4)) {
      state.notifyDependents$(16, startPos, endPos, newLength, phase);
      if ((((phase & (0x8)) == (0x8))
           && (startPos >= 0))) {
        final short flags = LayoutState.setStocksFlags;
      }
    }
  }
  
  /**
   * Holds one flag short per TableLayout variable and maps variable numbers to the static members.
   * The numbers are: 0 width, 1 height, 2 basic stocks, 3 south, 4 plWidth, 5 plHeight, 6 west, 7
   * east, 8 north, 9 to 12 the split west, east, north and north-alt sequences, 13 bigLayouts, 14
   * setRight, 15 setSeq and 16 setStocks. These numbers must agree across every switch here and
   * the literals passed to SequenceRef and notifyDependents$.
   */
  @Public
  @Static
  public static final class LayoutState extends FXBase implements FXObject {
    /**
     * Each flag short is rewritten by varChangeBits$ and by the resolve, set and invalidate
     * methods of its variable. The code shown touches the low three bits and bits 0x8, 0x10, 0x100
     * and 0x200.
     */
    public static short widthFlags = 1;
    
    public static short heightFlags = 1;
    
    public static short basicStocksFlags = 129;
    
    public static short playerSouthStockFlags = 1;
    
    /**
     * Along with plHeightFlags, bigLayoutsFlags, setRightFlags and setSeqFlags, this is private.
     * It is read and written only through varChangeBits$.
     */
    private static short plWidthFlags = 513;
    
    private static short plHeightFlags = 513;
    
    public static short playerWestStockFlags = 1;
    
    public static short playerEastStockFlags = 1;
    
    public static short playerNorthStockFlags = 1;
    
    public static short playersWestStocksFlags = 129;
    
    public static short playersEastStocksFlags = 129;
    
    public static short playersNorthStocksFlags = 129;
    
    public static short playersNorthStocksAltFlags = 129;
    
    private static short bigLayoutsFlags = 513;
    
    private static short setRightFlags = 513;
    
    private static short setSeqFlags = 641;
    
    public static short setStocksFlags = 129;
    
    /**
     * Seventeen variables, numbered 0 to 16. Every switch below handles numbers in that range and
     * passes any other number to FXBase.
     */
    public final int count$() {
      return 17;
    }
    
    /**
     * Acts only when varTestBits$ accepts the variable's flags for mask 56 and value 8. It then
     * builds the variable's value and stores it. Cases read earlier variables through the getters:
     * 2 needs 0 and 1, 4 and 5 need 0 and 1, 6 to 12 need 4 or 5, 14 needs 0, and 16 needs 14 and
     * 15. Each must be filled before the cases that read it, or those cases see 0 or the empty
     * sequence.
     */
    @Override
    public final void applyDefaults$(final int varNum) {
      if (varTestBits$(varNum, 56, 8)) {
        {
          switch (varNum) {
            case 0:
            // Width becomes 800. Variable 1 does the same for height.
            TableLayout.resolveWidth();
            break;
            case 1:
            TableLayout.resolveHeight();
            break;
            case 2:
            {
              // Three fan stocks in a line across the table's middle, at x 350, 450 and 550 and y
              // 400. All have dx and dy of -0.3, scale 1 and rotation 0.
              final ObjectArraySequence stocks = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
              
              final FanLayout first = new FanLayout(true);
              first.initVars$();
              first.varChangeBits$(0, -1, 8);
              first.varChangeBits$(Layout.yVar, -1, 8);
              first.varChangeBits$(FanLayout.dxIndex, -1, 8);
              first.varChangeBits$(FanLayout.dyIndex, -1, 8);
              first.varChangeBits$(Layout.scaleVar, -1, 8);
              first.varChangeBits$(Layout.angleVar, -1, 8);
              // Only the first fan stock resets its order variable and sets it in case 7. The
              // other two have no case 7, so their order comes from FanLayout's default branch.
              first.varChangeBits$(FanLayout.orderIndex, -1, 8);
              final int firstCount = first.count$();
              final short[] firstMap = TableLayout.basicStockMap();
              for (int index = 0; index < firstCount; index++) {
                first.varChangeBits$(index, 0, 8);
                switch (firstMap[index]) {
                  case 1:
                  // With width 800 this is 400 - 50 = 350. The second and third stocks add 50 and
                  // 150 instead.
                  first.setX(TableLayout.getWidth() / 2.0F - 50.0F);
                  break;
                  case 2:
                  first.setY(TableLayout.getHeight() / 2.0F);
                  break;
                  case 3:
                  first.setDx(-TableLayout.spacing);
                  break;
                  case 4:
                  first.setDy(-TableLayout.spacing);
                  break;
                  case 5:
                  first.setScale(1.0F);
                  break;
                  case 6:
                  first.setRotate(0);
                  break;
                  case 7:
                  // FanLayout's zero value is given only to the first stock's order.
                  first.setOrder(FanLayout.getZeroValue());
                  break;
                  default:
                  first.applyDefaults$(index);
                  break;
                }
              }
              first.complete$();
              stocks.add(first);
              
              final FanLayout second = new FanLayout(true);
              second.initVars$();
              second.varChangeBits$(0, -1, 8);
              second.varChangeBits$(Layout.yVar, -1, 8);
              second.varChangeBits$(FanLayout.dxIndex, -1, 8);
              second.varChangeBits$(FanLayout.dyIndex, -1, 8);
              second.varChangeBits$(Layout.scaleVar, -1, 8);
              second.varChangeBits$(Layout.angleVar, -1, 8);
              final int secondCount = second.count$();
              final short[] secondMap = TableLayout.basicStockMap();
              for (int index = 0; index < secondCount; index++) {
                second.varChangeBits$(index, 0, 8);
                switch (secondMap[index]) {
                  case 1:
                  second.setX(TableLayout.getWidth() / 2.0F + 50.0F);
                  break;
                  case 2:
                  second.setY(TableLayout.getHeight() / 2.0F);
                  break;
                  case 3:
                  second.setDx(-TableLayout.spacing);
                  break;
                  case 4:
                  second.setDy(-TableLayout.spacing);
                  break;
                  case 5:
                  second.setScale(1.0F);
                  break;
                  case 6:
                  second.setRotate(0);
                  break;
                  default:
                  second.applyDefaults$(index);
                  break;
                }
              }
              second.complete$();
              stocks.add(second);
              
              final FanLayout third = new FanLayout(true);
              third.initVars$();
              third.varChangeBits$(0, -1, 8);
              third.varChangeBits$(Layout.yVar, -1, 8);
              third.varChangeBits$(FanLayout.dxIndex, -1, 8);
              third.varChangeBits$(FanLayout.dyIndex, -1, 8);
              third.varChangeBits$(Layout.scaleVar, -1, 8);
              third.varChangeBits$(Layout.angleVar, -1, 8);
              final int thirdCount = third.count$();
              final short[] thirdMap = TableLayout.basicStockMap();
              for (int index = 0; index < thirdCount; index++) {
                third.varChangeBits$(index, 0, 8);
                switch (thirdMap[index]) {
                  case 1:
                  third.setX(TableLayout.getWidth() / 2.0F + 150.0F);
                  break;
                  case 2:
                  third.setY(TableLayout.getHeight() / 2.0F);
                  break;
                  case 3:
                  third.setDx(-TableLayout.spacing);
                  break;
                  case 4:
                  third.setDy(-TableLayout.spacing);
                  break;
                  case 5:
                  third.setScale(1.0F);
                  break;
                  case 6:
                  third.setRotate(0);
                  break;
                  default:
                  third.applyDefaults$(index);
                  break;
                }
              }
              third.complete$();
              stocks.add(third);
              // Stores the three stocks as variable 2 through the sequence library rather than by
              // direct assignment.
              Sequences.set(this, 2, (Sequence) stocks);
            }
            break;
            case 3:
            {
              // South seat stock at left 310 and top 725, with column size 55, row size 100, scale
              // 1, angle 0 and max row 9. Unlike the side stocks, it uses defaultColBase. It is
              // stored through setPlayerSouthStock, so its flag steps run.
              final GridLayout south = new GridLayout(true);
              south.initVars$();
              south.varChangeBits$(0, -1, 8);
              south.varChangeBits$(Layout.yVar, -1, 8);
              south.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              south.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              south.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              south.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              south.varChangeBits$(Layout.scaleVar, -1, 8);
              south.varChangeBits$(Layout.angleVar, -1, 8);
              south.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int varCount = south.count$();
              final short[] map = TableLayout.playerStockMap();
              for (int index = 0; index < varCount; index++) {
                south.varChangeBits$(index, 0, 8);
                switch (map[index]) {
                  case 1:
                  south.setLeft(310.0F);
                  break;
                  case 2:
                  south.setTop(725.0F);
                  break;
                  case 3:
                  south.setColSize(55.0F);
                  break;
                  case 4:
                  south.setRowSize(100.0F);
                  break;
                  case 5:
                  south.setColBase(Layout.defaultColBase());
                  break;
                  case 6:
                  south.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  south.setScale(1.0F);
                  break;
                  case 8:
                  south.setAngle(0);
                  break;
                  case 9:
                  south.setMaxRow(9);
                  break;
                  default:
                  south.applyDefaults$(index);
                  break;
                }
              }
              south.complete$();
              TableLayout.setPlayerSouthStock(south);
            }
            break;
            case 4:
            // 800 - 45 - 45 = 710.
            TableLayout.plWidth = TableLayout.getWidth() - TableLayout.plLeft - TableLayout.plRight;
            break;
            case 5:
            // 800 - 95 - 200 = 505.
            TableLayout.plHeight = TableLayout.getHeight() - TableLayout.plTop - TableLayout.plBottom;
            break;
            case 6:
            {
              // Single west stock at left 45 and top 95 + 505 / 2 + 179 = 526.5, with the west
              // angle, scale 0.4 and max row 9.
              final GridLayout west = new GridLayout(true);
              west.initVars$();
              west.varChangeBits$(0, -1, 8);
              west.varChangeBits$(Layout.yVar, -1, 8);
              west.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              west.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              west.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              west.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              west.varChangeBits$(Layout.scaleVar, -1, 8);
              west.varChangeBits$(Layout.angleVar, -1, 8);
              west.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int varCount = west.count$();
              final short[] map = TableLayout.playerStockMap();
              for (int index = 0; index < varCount; index++) {
                west.varChangeBits$(index, 0, 8);
                switch (map[index]) {
                  case 1:
                  west.setLeft((float) TableLayout.plLeft);
                  break;
                  case 2:
                  west.setTop(TableLayout.plTop + TableLayout.getPlHeight() / 2.0F + 179.0F);
                  break;
                  case 3:
                  west.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  west.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  west.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  west.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  west.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  west.setAngle(Layout.angleWest());
                  break;
                  case 9:
                  west.setMaxRow(9);
                  break;
                  default:
                  west.applyDefaults$(index);
                  break;
                }
              }
              west.complete$();
              TableLayout.setPlayerWestStock(west);
            }
            break;
            case 7:
            {
              // Single east stock at left 800 - 45 = 755 and top 95 + 252.5 - 83 = 264.5, with the
              // east angle.
              final GridLayout east = new GridLayout(true);
              east.initVars$();
              east.varChangeBits$(0, -1, 8);
              east.varChangeBits$(Layout.yVar, -1, 8);
              east.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              east.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              east.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              east.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              east.varChangeBits$(Layout.scaleVar, -1, 8);
              east.varChangeBits$(Layout.angleVar, -1, 8);
              east.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int varCount = east.count$();
              final short[] map = TableLayout.playerStockMap();
              for (int index = 0; index < varCount; index++) {
                east.varChangeBits$(index, 0, 8);
                switch (map[index]) {
                  case 1:
                  east.setLeft(TableLayout.getWidth() - TableLayout.plRight);
                  break;
                  case 2:
                  east.setTop(TableLayout.plTop + TableLayout.getPlHeight() / 2.0F - 83.0F);
                  break;
                  case 3:
                  east.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  east.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  east.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  east.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  east.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  east.setAngle(Layout.angleEast());
                  break;
                  case 9:
                  east.setMaxRow(9);
                  break;
                  default:
                  east.applyDefaults$(index);
                  break;
                }
              }
              east.complete$();
              TableLayout.setPlayerEastStock(east);
            }
            break;
            case 8:
            {
              // Single north stock at left 45 + 710 / 2 - 126 = 274 and top 95. Unlike the single
              // west and east stocks, it is reversed.
              final GridLayout north = new GridLayout(true);
              north.initVars$();
              north.varChangeBits$(0, -1, 8);
              north.varChangeBits$(Layout.yVar, -1, 8);
              north.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              north.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              north.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              north.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              north.varChangeBits$(Layout.scaleVar, -1, 8);
              north.varChangeBits$(Layout.angleVar, -1, 8);
              north.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              // Only stocks that set case 10 reset reversedVar here. The others leave reversed to
              // GridLayout's default.
              north.varChangeBits$(GridLayout.reversedVar, -1, 8);
              final int varCount = north.count$();
              final short[] map = TableLayout.playerStockMap();
              for (int index = 0; index < varCount; index++) {
                north.varChangeBits$(index, 0, 8);
                switch (map[index]) {
                  case 1:
                  north.setLeft(TableLayout.plLeft + TableLayout.getPlWidth() / 2.0F - 126.0F);
                  break;
                  case 2:
                  north.setTop((float) TableLayout.plTop);
                  break;
                  case 3:
                  north.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  north.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  north.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  north.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  north.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  north.setAngle(Layout.angleNorth());
                  break;
                  case 9:
                  north.setMaxRow(9);
                  break;
                  case 10:
                  north.setReversed(true);
                  break;
                  default:
                  north.applyDefaults$(index);
                  break;
                }
              }
              north.complete$();
              TableLayout.setPlayerNorthStock(north);
            }
            break;
            case 9:
            {
              // Two west stocks, both at left 45 with the west angle, max row 4 and reversed. The
              // lower one is added first, at top 95 + 505 / 3 * 2 + 21 ≈ 452.67. The upper one
              // comes second, at top 95 + 505 / 3 - 56 ≈ 207.33.
              final ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
              
              final GridLayout lower = new GridLayout(true);
              lower.initVars$();
              lower.varChangeBits$(0, -1, 8);
              lower.varChangeBits$(Layout.yVar, -1, 8);
              lower.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              lower.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              lower.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              lower.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              lower.varChangeBits$(Layout.scaleVar, -1, 8);
              lower.varChangeBits$(Layout.angleVar, -1, 8);
              lower.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              lower.varChangeBits$(GridLayout.reversedVar, -1, 8);
              final int lowerCount = lower.count$();
              final short[] lowerMap = TableLayout.playerStockMap();
              for (int index = 0; index < lowerCount; index++) {
                lower.varChangeBits$(index, 0, 8);
                switch (lowerMap[index]) {
                  case 1:
                  lower.setLeft((float) TableLayout.plLeft);
                  break;
                  case 2:
                  lower.setTop(TableLayout.plTop + TableLayout.getPlHeight() / 3.0F * 2.0F + 21.0F);
                  break;
                  case 3:
                  lower.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  lower.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  lower.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  lower.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  lower.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  lower.setAngle(Layout.angleWest());
                  break;
                  case 9:
                  lower.setMaxRow(TableLayout.plMaxRow);
                  break;
                  case 10:
                  lower.setReversed(true);
                  break;
                  default:
                  lower.applyDefaults$(index);
                  break;
                }
              }
              lower.complete$();
              stocks.add(lower);
              
              final GridLayout upper = new GridLayout(true);
              upper.initVars$();
              upper.varChangeBits$(0, -1, 8);
              upper.varChangeBits$(Layout.yVar, -1, 8);
              upper.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              upper.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              upper.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              upper.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              upper.varChangeBits$(Layout.scaleVar, -1, 8);
              upper.varChangeBits$(Layout.angleVar, -1, 8);
              upper.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              upper.varChangeBits$(GridLayout.reversedVar, -1, 8);
              final int upperCount = upper.count$();
              final short[] upperMap = TableLayout.playerStockMap();
              for (int index = 0; index < upperCount; index++) {
                upper.varChangeBits$(index, 0, 8);
                switch (upperMap[index]) {
                  case 1:
                  upper.setLeft((float) TableLayout.plLeft);
                  break;
                  case 2:
                  upper.setTop(TableLayout.plTop + TableLayout.getPlHeight() / 3.0F - 56.0F);
                  break;
                  case 3:
                  upper.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  upper.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  upper.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  upper.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  upper.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  upper.setAngle(Layout.angleWest());
                  break;
                  case 9:
                  upper.setMaxRow(TableLayout.plMaxRow);
                  break;
                  case 10:
                  upper.setReversed(true);
                  break;
                  default:
                  upper.applyDefaults$(index);
                  break;
                }
              }
              upper.complete$();
              stocks.add(upper);
              Sequences.set(this, 9, (Sequence) stocks);
            }
            break;
            case 10:
            {
              final ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
              
              // Two east stocks at left 755 with the east angle, neither reversed. They use the
              // same two tops as the west pair (≈ 207.33 and ≈ 452.67) but are added upper first.
              final GridLayout upper = new GridLayout(true);
              upper.initVars$();
              upper.varChangeBits$(0, -1, 8);
              upper.varChangeBits$(Layout.yVar, -1, 8);
              upper.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              upper.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              upper.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              upper.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              upper.varChangeBits$(Layout.scaleVar, -1, 8);
              upper.varChangeBits$(Layout.angleVar, -1, 8);
              upper.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int upperCount = upper.count$();
              final short[] upperMap = TableLayout.playerStockMap();
              for (int index = 0; index < upperCount; index++) {
                upper.varChangeBits$(index, 0, 8);
                switch (upperMap[index]) {
                  case 1:
                  upper.setLeft(TableLayout.getWidth() - TableLayout.plRight);
                  break;
                  case 2:
                  upper.setTop(TableLayout.plTop + TableLayout.getPlHeight() / 3.0F - 56.0F);
                  break;
                  case 3:
                  upper.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  upper.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  upper.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  upper.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  upper.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  upper.setAngle(Layout.angleEast());
                  break;
                  case 9:
                  upper.setMaxRow(TableLayout.plMaxRow);
                  break;
                  default:
                  upper.applyDefaults$(index);
                  break;
                }
              }
              upper.complete$();
              stocks.add(upper);
              
              final GridLayout lower = new GridLayout(true);
              lower.initVars$();
              lower.varChangeBits$(0, -1, 8);
              lower.varChangeBits$(Layout.yVar, -1, 8);
              lower.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              lower.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              lower.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              lower.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              lower.varChangeBits$(Layout.scaleVar, -1, 8);
              lower.varChangeBits$(Layout.angleVar, -1, 8);
              lower.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int lowerCount = lower.count$();
              final short[] lowerMap = TableLayout.playerStockMap();
              for (int index = 0; index < lowerCount; index++) {
                lower.varChangeBits$(index, 0, 8);
                switch (lowerMap[index]) {
                  case 1:
                  lower.setLeft(TableLayout.getWidth() - TableLayout.plRight);
                  break;
                  case 2:
                  lower.setTop(TableLayout.plTop + TableLayout.getPlHeight() / 3.0F * 2.0F + 21.0F);
                  break;
                  case 3:
                  lower.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  lower.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  lower.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  lower.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  lower.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  lower.setAngle(Layout.angleEast());
                  break;
                  case 9:
                  lower.setMaxRow(TableLayout.plMaxRow);
                  break;
                  default:
                  lower.applyDefaults$(index);
                  break;
                }
              }
              lower.complete$();
              stocks.add(lower);
              Sequences.set(this, 10, (Sequence) stocks);
            }
            break;
            case 11:
            {
              // Two north stocks at top 95. The left one is at 45 + 710 / 3 + 59 ≈ 340.67, and the
              // right one at 45 + 710 / 3 * 2 - 58 ≈ 460.33. Only the right one is reversed.
              final ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
              
              final GridLayout left = new GridLayout(true);
              left.initVars$();
              left.varChangeBits$(0, -1, 8);
              left.varChangeBits$(Layout.yVar, -1, 8);
              left.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              left.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              left.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              left.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              left.varChangeBits$(Layout.scaleVar, -1, 8);
              left.varChangeBits$(Layout.angleVar, -1, 8);
              left.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int leftCount = left.count$();
              final short[] leftMap = TableLayout.playerStockMap();
              for (int index = 0; index < leftCount; index++) {
                left.varChangeBits$(index, 0, 8);
                switch (leftMap[index]) {
                  case 1:
                  left.setLeft(TableLayout.plLeft + TableLayout.getPlWidth() / 3.0F + 59.0F);
                  break;
                  case 2:
                  left.setTop((float) TableLayout.plTop);
                  break;
                  case 3:
                  left.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  left.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  left.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  left.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  left.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  left.setAngle(Layout.angleNorth());
                  break;
                  case 9:
                  left.setMaxRow(TableLayout.plMaxRow);
                  break;
                  default:
                  left.applyDefaults$(index);
                  break;
                }
              }
              left.complete$();
              stocks.add(left);
              
              final GridLayout right = new GridLayout(true);
              right.initVars$();
              right.varChangeBits$(0, -1, 8);
              right.varChangeBits$(Layout.yVar, -1, 8);
              right.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              right.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              right.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              right.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              right.varChangeBits$(Layout.scaleVar, -1, 8);
              right.varChangeBits$(Layout.angleVar, -1, 8);
              right.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              right.varChangeBits$(GridLayout.reversedVar, -1, 8);
              final int rightCount = right.count$();
              final short[] rightMap = TableLayout.playerStockMap();
              for (int index = 0; index < rightCount; index++) {
                right.varChangeBits$(index, 0, 8);
                switch (rightMap[index]) {
                  case 1:
                  right.setLeft(TableLayout.plLeft + TableLayout.getPlWidth() / 3.0F * 2.0F - 58.0F);
                  break;
                  case 2:
                  right.setTop((float) TableLayout.plTop);
                  break;
                  case 3:
                  right.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  right.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  right.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  right.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  right.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  right.setAngle(Layout.angleNorth());
                  break;
                  case 9:
                  right.setMaxRow(TableLayout.plMaxRow);
                  break;
                  case 10:
                  right.setReversed(true);
                  break;
                  default:
                  right.applyDefaults$(index);
                  break;
                }
              }
              right.complete$();
              stocks.add(right);
              Sequences.set(this, 11, (Sequence) stocks);
            }
            break;
            case 12:
            {
              // Three north stocks at top 95, at left 45 + 177.5 + 18 = 240.5, then 45 + 355 + 55
              // = 455, then 45 + 532.5 - 17 = 560.5. Only the right one is reversed.
              final ObjectArraySequence stocks = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
              
              final GridLayout left = new GridLayout(true);
              left.initVars$();
              left.varChangeBits$(0, -1, 8);
              left.varChangeBits$(Layout.yVar, -1, 8);
              left.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              left.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              left.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              left.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              left.varChangeBits$(Layout.scaleVar, -1, 8);
              left.varChangeBits$(Layout.angleVar, -1, 8);
              left.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int leftCount = left.count$();
              final short[] leftMap = TableLayout.playerStockMap();
              for (int index = 0; index < leftCount; index++) {
                left.varChangeBits$(index, 0, 8);
                switch (leftMap[index]) {
                  case 1:
                  left.setLeft(TableLayout.plLeft + TableLayout.getPlWidth() / 4.0F + 18.0F);
                  break;
                  case 2:
                  left.setTop((float) TableLayout.plTop);
                  break;
                  case 3:
                  left.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  left.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  left.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  left.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  left.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  left.setAngle(Layout.angleNorth());
                  break;
                  case 9:
                  left.setMaxRow(TableLayout.plMaxRow);
                  break;
                  default:
                  left.applyDefaults$(index);
                  break;
                }
              }
              left.complete$();
              stocks.add(left);
              
              final GridLayout middle = new GridLayout(true);
              middle.initVars$();
              middle.varChangeBits$(0, -1, 8);
              middle.varChangeBits$(Layout.yVar, -1, 8);
              middle.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              middle.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              middle.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              middle.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              middle.varChangeBits$(Layout.scaleVar, -1, 8);
              middle.varChangeBits$(Layout.angleVar, -1, 8);
              middle.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              final int middleCount = middle.count$();
              final short[] middleMap = TableLayout.playerStockMap();
              for (int index = 0; index < middleCount; index++) {
                middle.varChangeBits$(index, 0, 8);
                switch (middleMap[index]) {
                  case 1:
                  middle.setLeft(TableLayout.plLeft + TableLayout.getPlWidth() / 4.0F * 2.0F + 55.0F);
                  break;
                  case 2:
                  middle.setTop((float) TableLayout.plTop);
                  break;
                  case 3:
                  middle.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  middle.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  middle.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  middle.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  middle.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  middle.setAngle(Layout.angleNorth());
                  break;
                  case 9:
                  middle.setMaxRow(TableLayout.plMaxRow);
                  break;
                  default:
                  middle.applyDefaults$(index);
                  break;
                }
              }
              middle.complete$();
              stocks.add(middle);
              
              final GridLayout right = new GridLayout(true);
              right.initVars$();
              right.varChangeBits$(0, -1, 8);
              right.varChangeBits$(Layout.yVar, -1, 8);
              right.varChangeBits$(GridLayout.colSizeVar, -1, 8);
              right.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
              right.varChangeBits$(GridLayout.colBaseVar, -1, 8);
              right.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
              right.varChangeBits$(Layout.scaleVar, -1, 8);
              right.varChangeBits$(Layout.angleVar, -1, 8);
              right.varChangeBits$(GridLayout.maxRowVar, -1, 8);
              right.varChangeBits$(GridLayout.reversedVar, -1, 8);
              final int rightCount = right.count$();
              final short[] rightMap = TableLayout.playerStockMap();
              for (int index = 0; index < rightCount; index++) {
                right.varChangeBits$(index, 0, 8);
                switch (rightMap[index]) {
                  case 1:
                  right.setLeft(TableLayout.plLeft + TableLayout.getPlWidth() / 4.0F * 3.0F - 17.0F);
                  break;
                  case 2:
                  right.setTop((float) TableLayout.plTop);
                  break;
                  case 3:
                  right.setColSize(TableLayout.plColSize);
                  break;
                  case 4:
                  right.setRowSize(TableLayout.plRowSize);
                  break;
                  case 5:
                  right.setColBase(Layout.defaultOffset());
                  break;
                  case 6:
                  right.setRowBase(Layout.defaultOffset());
                  break;
                  case 7:
                  right.setScale(TableLayout.plScale);
                  break;
                  case 8:
                  right.setAngle(Layout.angleNorth());
                  break;
                  case 9:
                  right.setMaxRow(TableLayout.plMaxRow);
                  break;
                  case 10:
                  right.setReversed(true);
                  break;
                  default:
                  right.applyDefaults$(index);
                  break;
                }
              }
              right.complete$();
              stocks.add(right);
              Sequences.set(this, 12, (Sequence) stocks);
            }
            break;
            case 13:
            // Empty cache for cardLayoutsFor. Before this runs the field is null, and
            // cardLayoutsFor stores nothing.
            TableLayout.bigLayouts = new HashMap<>();
            break;
            case 14:
            // 800 - 170 = 630.
            TableLayout.setRight = TableLayout.getWidth() - 170.0F;
            break;
            case 15:
            {
              // Rows 0 to 7 land in slots 2, 4, 0, 6, 1, 3, 5 and 7, so their tops are 330, 430,
              // 230, 530, 280, 380, 480 and 580. Each slot is used exactly once.
              final IntArraySequence $tmpseq20 = new IntArraySequence(8);
              $tmpseq20.add(2);
              $tmpseq20.add(4);
              $tmpseq20.add(0);
              $tmpseq20.add(6);
              $tmpseq20.add(1);
              $tmpseq20.add(3);
              $tmpseq20.add(5);
              $tmpseq20.add(7);
              TableLayout.setSeq = (Sequence) Sequences.incrementSharing($tmpseq20);
            }
            break;
            case 16:
            {
              // Pairs of set stocks, one on each side, flattened into a single sequence
              final ObjectArraySequence stocks = new ObjectArraySequence(TypeInfo.getTypeInfo());
              // Runs rows 0 to 7 inclusive. This count has to match the eight entries of setSeq,
              // since each row indexes into it.
              for (int row = 0; row <= 7; row++) {
                final ObjectArraySequence pair = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                
                final GridLayout leftSet = new GridLayout(true);
                leftSet.initVars$();
                leftSet.varChangeBits$(0, -1, 8);
                leftSet.varChangeBits$(Layout.yVar, -1, 8);
                leftSet.varChangeBits$(GridLayout.colSizeVar, -1, 8);
                leftSet.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
                leftSet.varChangeBits$(GridLayout.colBaseVar, -1, 8);
                leftSet.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
                leftSet.varChangeBits$(Layout.scaleVar, -1, 8);
                leftSet.varChangeBits$(Layout.angleVar, -1, 8);
                leftSet.varChangeBits$(GridLayout.maxRowVar, -1, 8);
                final int leftCount = leftSet.count$();
                final short[] leftMap = TableLayout.playerStockMap();
                for (int index = 0; index < leftCount; index++) {
                  leftSet.varChangeBits$(index, 0, 8);
                  switch (leftMap[index]) {
                    case 1:
                    leftSet.setLeft((float) TableLayout.setLeft);
                    break;
                    case 2:
                    // Row 0 gives 230 + 50 * 2 = 330. The right stock of the same row uses the
                    // same top.
                    leftSet.setTop((float) (TableLayout.setPadding + TableLayout.setRowGap * TableLayout.getSetSeq().getAsInt(row)));
                    break;
                    case 3:
                    leftSet.setColSize(TableLayout.setColSize);
                    break;
                    case 4:
                    // Row size 0 is given only to the set stocks. Every player stock has a
                    // non-zero row size.
                    leftSet.setRowSize(0.0F);
                    break;
                    case 5:
                    leftSet.setColBase(Layout.defaultColBase());
                    break;
                    case 6:
                    leftSet.setRowBase(Layout.defaultOffset());
                    break;
                    case 7:
                    leftSet.setScale(TableLayout.setScale);
                    break;
                    case 8:
                    leftSet.setAngle(Layout.angleNorth());
                    break;
                    case 9:
                    leftSet.setMaxRow(11);
                    break;
                    default:
                    leftSet.applyDefaults$(index);
                    break;
                  }
                }
                leftSet.complete$();
                pair.add(leftSet);
                
                final GridLayout rightSet = new GridLayout(true);
                rightSet.initVars$();
                rightSet.varChangeBits$(0, -1, 8);
                rightSet.varChangeBits$(Layout.yVar, -1, 8);
                rightSet.varChangeBits$(GridLayout.colSizeVar, -1, 8);
                rightSet.varChangeBits$(GridLayout.rowSizeVar, -1, 8);
                rightSet.varChangeBits$(GridLayout.colBaseVar, -1, 8);
                rightSet.varChangeBits$(GridLayout.rowBaseVar, -1, 8);
                rightSet.varChangeBits$(Layout.scaleVar, -1, 8);
                rightSet.varChangeBits$(Layout.angleVar, -1, 8);
                rightSet.varChangeBits$(GridLayout.maxRowVar, -1, 8);
                rightSet.varChangeBits$(GridLayout.reversedVar, -1, 8);
                final int rightCount = rightSet.count$();
                final short[] rightMap = TableLayout.playerStockMap();
                for (int index = 0; index < rightCount; index++) {
                  rightSet.varChangeBits$(index, 0, 8);
                  switch (rightMap[index]) {
                    case 1:
                    rightSet.setLeft(TableLayout.getSetRight());
                    break;
                    case 2:
                    rightSet.setTop((float) (TableLayout.setPadding + TableLayout.setRowGap * TableLayout.getSetSeq().getAsInt(row)));
                    break;
                    case 3:
                    rightSet.setColSize(TableLayout.setColSize);
                    break;
                    case 4:
                    rightSet.setRowSize(0.0F);
                    break;
                    case 5:
                    // The right stock differs from the left one in its position (630 against 170),
                    // in using defaultColBaseAlt and in being reversed. Its other settings match.
                    rightSet.setColBase(Layout.defaultColBaseAlt());
                    break;
                    case 6:
                    rightSet.setRowBase(Layout.defaultOffset());
                    break;
                    case 7:
                    rightSet.setScale(TableLayout.setScale);
                    break;
                    case 8:
                    rightSet.setAngle(Layout.angleNorth());
                    break;
                    case 9:
                    rightSet.setMaxRow(11);
                    break;
                    case 10:
                    rightSet.setReversed(true);
                    break;
                    default:
                    rightSet.applyDefaults$(index);
                    break;
                  }
                }
                rightSet.complete$();
                pair.add(rightSet);
                // Each pair goes in as a two-element sequence. Once flattened, entry 2r is row r's
                // left stock and 2r + 1 its right stock, as the direct item reads assume.
                stocks.add((Sequence) pair);
              }
              // Stores the sixteen stocks as variable 16 through the sequence library.
              Sequences.set(this, 16, (Sequence) stocks);
            }
            break;
            default:
            // Numbers outside 0 to 16 are left to FXBase.
            super.applyDefaults$(varNum);
            break;
          }
        }
      }
    }
    
    /**
     * Returns each variable's value through its getter, boxed where primitive. Sequence variables
     * go through the lazy getters, so reading variable 2 here can swap in a SequenceRef just as
     * getBasicStocks does.
     */
    @Override
    public final Object get$(final int varNum) {
      {
        switch (varNum) {
          case 0:
          return TableLayout.getWidth();
          case 1:
          return TableLayout.getHeight();
          case 2:
          return TableLayout.getBasicStocks();
          case 3:
          return TableLayout.getPlayerSouthStock();
          case 4:
          return TableLayout.getPlWidth();
          case 5:
          return TableLayout.getPlHeight();
          case 6:
          return TableLayout.getPlayerWestStock();
          case 7:
          return TableLayout.getPlayerEastStock();
          case 8:
          return TableLayout.getPlayerNorthStock();
          case 9:
          return TableLayout.getPlayersWestStocks();
          case 10:
          return TableLayout.getPlayersEastStocks();
          case 11:
          return TableLayout.getPlayersNorthStocks();
          case 12:
          return TableLayout.getPlayersNorthStocksAlt();
          case 13:
          return TableLayout.getBigLayouts();
          case 14:
          return TableLayout.getSetRight();
          case 15:
          return TableLayout.getSetSeq();
          case 16:
          return TableLayout.getSetStocks();
          default:
          return super.get$(varNum);
        }
      }
    }
    
    /**
     * Single-element reads for the six sequence variables (2, 9, 10, 11, 12 and 16). These read
     * the fields directly, without the lazy step.
     */
    @Override
    public final Object elem$(final int varNum, final int index) {
      {
        switch (varNum) {
          case 2:
          return TableLayout.getBasicStock(index);
          case 9:
          return TableLayout.getPlayersWestStock(index);
          case 10:
          return TableLayout.getPlayersEastStock(index);
          case 11:
          return TableLayout.getPlayersNorthStock(index);
          case 12:
          return TableLayout.getPlayersNorthStocksAltItem(index);
          case 16:
          return TableLayout.getSetStock(index);
          default:
          return super.elem$(varNum, index);
        }
      }
    }
    
    /**
     * Sizes for the same six sequence variables. Each reflects the field as currently stored.
     */
    @Override
    public final int size$(final int varNum) {
      {
        switch (varNum) {
          case 2:
          return TableLayout.basicStocksCount();
          case 9:
          return TableLayout.playersWestStocksCount();
          case 10:
          return TableLayout.playersEastStocksCount();
          case 11:
          return TableLayout.playersNorthStocksCount();
          case 12:
          return TableLayout.playersNorthStocksAltCount();
          case 16:
          return TableLayout.setStocksCount();
          default:
          return super.size$(varNum);
        }
      }
    }
    
    /**
     * Writes the backing field of a sequence variable with no flag change and no notification.
     */
    @Override
    public final void seq$(final int varNum, final Object values) {
      {
        switch (varNum) {
          case 2:
          TableLayout.basicStocks = (Sequence) values;
          break;
          case 9:
          TableLayout.playersWestStocks = (Sequence) values;
          break;
          case 10:
          TableLayout.playersEastStocks = (Sequence) values;
          break;
          case 11:
          TableLayout.playersNorthStocks = (Sequence) values;
          break;
          case 12:
          TableLayout.playersNorthStocksAlt = (Sequence) values;
          break;
          case 16:
          TableLayout.setStocks = (Sequence) values;
          break;
          default:
          super.seq$(varNum, values);
          break;
        }
      }
    }
    
    /**
     * Routes each variable to its invalidate or notify method, passing phase as the reason.
     * Variables 4, 5, 13, 14 and 15 have no such method here and go to FXBase.
     */
    @Override
    public final void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int phase) {
      {
        switch (varNum) {
          case 0:
          TableLayout.invalidateWidth(phase);
          break;
          case 1:
          TableLayout.invalidateHeight(phase);
          break;
          case 2:
          TableLayout.notifyBasicStocksChanged(startPos, endPos, newLength, phase);
          break;
          case 3:
          TableLayout.invalidatePlayerSouthStock(phase);
          break;
          case 6:
          TableLayout.invalidatePlayerWestStock(phase);
          break;
          case 7:
          TableLayout.invalidatePlayerEastStock(phase);
          break;
          case 8:
          TableLayout.invalidatePlayerNorthStock(phase);
          break;
          case 9:
          TableLayout.notifyPlayersWestStocksChanged(startPos, endPos, newLength, phase);
          break;
          case 10:
          TableLayout.notifyPlayersEastStocksChanged(startPos, endPos, newLength, phase);
          break;
          case 11:
          TableLayout.notifyPlayersNorthStocksChanged(startPos, endPos, newLength, phase);
          break;
          case 12:
          TableLayout.notifyPlayersNorthStocksAltChanged(startPos, endPos, newLength, phase);
          break;
          case 16:
          TableLayout.notifySetStocksChanged(startPos, endPos, newLength, phase);
          break;
          default:
          super.invalidate$(varNum, startPos, endPos, newLength, phase);
          break;
        }
      }
    }
    
    /**
     * New flags are old & ~mask | phase, and the result is returned. Mask -1 with phase 8 gives
     * exactly 8, and mask 0 with phase 8 only ORs in 8. The short cast keeps the low 16 bits of
     * the result.
     */
    @Override
    public final int varChangeBits$(final int varNum, final int mask, final int phase) {
      switch (varNum) {
        case 0:
        TableLayout.LayoutState.widthFlags = (short)(TableLayout.LayoutState.widthFlags & ~mask | phase);
        return TableLayout.LayoutState.widthFlags;
        case 1:
        TableLayout.LayoutState.heightFlags = (short)(TableLayout.LayoutState.heightFlags & ~mask | phase);
        return TableLayout.LayoutState.heightFlags;
        case 2:
        TableLayout.LayoutState.basicStocksFlags = (short)(TableLayout.LayoutState.basicStocksFlags & ~mask | phase);
        return TableLayout.LayoutState.basicStocksFlags;
        case 3:
        TableLayout.LayoutState.playerSouthStockFlags = (short)(TableLayout.LayoutState.playerSouthStockFlags & ~mask | phase);
        return TableLayout.LayoutState.playerSouthStockFlags;
        case 4:
        TableLayout.LayoutState.plWidthFlags = (short)(TableLayout.LayoutState.plWidthFlags & ~mask | phase);
        return TableLayout.LayoutState.plWidthFlags;
        case 5:
        TableLayout.LayoutState.plHeightFlags = (short)(TableLayout.LayoutState.plHeightFlags & ~mask | phase);
        return TableLayout.LayoutState.plHeightFlags;
        case 6:
        TableLayout.LayoutState.playerWestStockFlags = (short)(TableLayout.LayoutState.playerWestStockFlags & ~mask | phase);
        return TableLayout.LayoutState.playerWestStockFlags;
        case 7:
        TableLayout.LayoutState.playerEastStockFlags = (short)(TableLayout.LayoutState.playerEastStockFlags & ~mask | phase);
        return TableLayout.LayoutState.playerEastStockFlags;
        case 8:
        TableLayout.LayoutState.playerNorthStockFlags = (short)(TableLayout.LayoutState.playerNorthStockFlags & ~mask | phase);
        return TableLayout.LayoutState.playerNorthStockFlags;
        case 9:
        TableLayout.LayoutState.playersWestStocksFlags = (short)(TableLayout.LayoutState.playersWestStocksFlags & ~mask | phase);
        return TableLayout.LayoutState.playersWestStocksFlags;
        case 10:
        TableLayout.LayoutState.playersEastStocksFlags = (short)(TableLayout.LayoutState.playersEastStocksFlags & ~mask | phase);
        return TableLayout.LayoutState.playersEastStocksFlags;
        case 11:
        TableLayout.LayoutState.playersNorthStocksFlags = (short)(TableLayout.LayoutState.playersNorthStocksFlags & ~mask | phase);
        return TableLayout.LayoutState.playersNorthStocksFlags;
        case 12:
        TableLayout.LayoutState.playersNorthStocksAltFlags = (short)(TableLayout.LayoutState.playersNorthStocksAltFlags & ~mask | phase);
        return TableLayout.LayoutState.playersNorthStocksAltFlags;
        case 13:
        TableLayout.LayoutState.bigLayoutsFlags = (short)(TableLayout.LayoutState.bigLayoutsFlags & ~mask | phase);
        return TableLayout.LayoutState.bigLayoutsFlags;
        case 14:
        TableLayout.LayoutState.setRightFlags = (short)(TableLayout.LayoutState.setRightFlags & ~mask | phase);
        return TableLayout.LayoutState.setRightFlags;
        case 15:
        TableLayout.LayoutState.setSeqFlags = (short)(TableLayout.LayoutState.setSeqFlags & ~mask | phase);
        return TableLayout.LayoutState.setSeqFlags;
        case 16:
        TableLayout.LayoutState.setStocksFlags = (short)(TableLayout.LayoutState.setStocksFlags & ~mask | phase);
        return TableLayout.LayoutState.setStocksFlags;
        default:
        return super.varChangeBits$(varNum, mask, phase);
      }
    }
    
    /**
     * Created only by TableLayout's static initializer, which calls initialize$(false) and
     * applyDefaults$ on this instance right away.
     */
    public LayoutState() {
      super(false);
    }
  }
}
