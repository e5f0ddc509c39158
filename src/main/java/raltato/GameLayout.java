/*
 * Builds and holds the fixed screen positions for a game on an 800 by 800 stage. It has a deck
 * FanLayout, single placements for the south, west, east and north seats plus an i-prefixed
 * CardGridLayout set, multi-slot west and north sequences, and heap and show grids. It also
 * chooses which seat placements to return for a given player count. Each of these is a numbered
 * variable, 0 to 21, run through the nested LayoutState: its applyDefaults$ constructs each value,
 * get$, elem$, size$ and seq$ read and replace values by index, and invalidate$ and varChangeBits$
 * keep one short of flags per variable. The static block at the end creates the single LayoutState
 * and runs its defaults, so loading the class fills the whole layout once. Positions in variables
 * 5 to 17 are computed from the stage size and the margin constants, so those must already hold
 * their values when the defaults run.
 */
package raltato;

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

import java.util.HashMap;

/**
 * Only static state lives here. The nested LayoutState instance is what the runtime drives by
 * index, and every getter and setter below reads or writes GameLayout's static fields directly.
 */
@Public
public final class GameLayout extends FXBase implements FXObject {

/**
 * Lookup tables, one for each placement class built in applyDefaults$. Each maps a variable index
 * of that class to the switch case that assigns it. Each table is built on the first call of its
 * getter and reused for every later construction.
 */
static private short[] deckInitMap;
static private short[] southInitMap;
static private short[] stockInitMap;
static private short[] sideInitMap;

/**
 * Table for the deck FanLayout built in applyDefaults$ case 2. The first call builds it from
 * FanLayout.initIndices() and the includes list below; later calls return the cached array.
 */
static public short[] getDeckInitMap() {
    if (deckInitMap == null)  {
        // Order matters here: the switch in case 2 treats map[i] as the position of i in this list
        // plus one. So 0, the variable that case 1 sets with setX, gives case 1; yIndex gives case
        // 2; orderIndex, seventh, gives case 7. Inserting or reordering an entry means renumbering
        // the cases of the matching switch.
        int[] includes = {0, FanLayout.yIndex,
                        FanLayout.dxIndex,
                        FanLayout.dyIndex,
                        FanLayout.scaleIndex,
                        FanLayout.rotateIndex,
                        FanLayout.orderIndex};
        // The assignment inside the return stores the table and hands it back in one step, so the
        // null test above finds it on every later call.
        return deckInitMap = FXBase.makeInitMap$(FanLayout.initIndices(), includes);
    }
    return deckInitMap;
}
/**
 * Same scheme for the south GridLayout of case 3, built over GridLayout.rectInitMap(). Its nine
 * entries match cases 1 to 9 of that switch, ending with colNumVar at case 9.
 */
static public short[] getSouthInitMap() {
    if (southInitMap == null)  {
        // Unlike the deck list, this one drops orderIndex and adds leftAlign, center and colNum.
        // As a result scale moves to case 7 and rotate to case 8.
        int[] includes = {0, GridLayout.yIndex,
                        GridLayout.dxIndex,
                        GridLayout.dyIndex,
                        GridLayout.leftAlignIndex,
                        GridLayout.centerIndex,
                        GridLayout.scaleIndex,
                        GridLayout.rotateIndex,
                        GridLayout.colNumVar};
        return southInitMap = FXBase.makeInitMap$(GridLayout.rectInitMap(), includes);
    }
    return southInitMap;
}
/**
 * Shared by every CardGridLayout built in applyDefaults$: cases 4, 8, 10, 12, 14 and 16. Its tenth
 * entry, rtlVar, becomes case 10. Only switches that have a case 10 assign it; in the others it
 * falls to default.
 */
static public short[] getStockInitMap() {
    if (stockInitMap == null)  {
        // The south list with rtlVar appended as the tenth entry.
        int[] includes = {0, CardGridLayout.yIndex,
                        CardGridLayout.dxIndex,
                        CardGridLayout.dyIndex,
                        CardGridLayout.leftAlignIndex,
                        CardGridLayout.centerIndex,
                        CardGridLayout.scaleIndex,
                        CardGridLayout.rotateIndex,
                        CardGridLayout.colNumVar,
                        CardGridLayout.rtlVar};
        return stockInitMap = FXBase.makeInitMap$(CardGridLayout.rectInitMap(), includes);
    }
    return stockInitMap;
}
/**
 * Shared by every TileLayout in applyDefaults$: west, east, north, the split slots, heap and show.
 * With eleven entries it is the longest list, with rtlVar at case 10 and shrinkVar at case 11.
 * Only the heap and show switches handle case 11, so the other TileLayouts leave shrink to the
 * class default.
 */
static public short[] getSideInitMap() {
    if (sideInitMap == null)  {
        // shrinkVar comes last, which makes it case 11 in every TileLayout switch.
        int[] includes = {0, TileLayout.yIndex,
                        TileLayout.dxIndex,
                        TileLayout.dyIndex,
                        TileLayout.leftAlignIndex,
                        TileLayout.centerIndex,
                        TileLayout.scaleIndex,
                        TileLayout.rotateIndex,
                        TileLayout.colNumVar,
                        TileLayout.rtlVar,
                        TileLayout.shrinkVar};
        return sideInitMap = FXBase.makeInitMap$(TileLayout.initOffsets$(), includes);
    }
    return sideInitMap;
}
/**
 * Chooses seat placements for a player count, always putting the south GridLayout first. The
 * result is a newly built sequence on each call, but its elements are the shared static
 * placements, so changing one through the result changes it for every caller.
 */
@Static
@Public
static public Sequence<? extends Placement> playerStocksFor(final int _numberOfPlayers) {
    // Exactly two players: south, then the single north TileLayout. The capacity of 2 matches the
    // two add calls.
    if ((_numberOfPlayers == 2)) {
        final ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        stocks.add(getPlayerSouthStock());
        stocks.add(getPlayerNorthStock());
        return (Sequence) stocks;
    }
    else if ((_numberOfPlayers == 3)) {
        // Three players: the second element is the value of getPlayersNorthStocks2, the two-slot
        // sequence from case 15, not a single TileLayout.
        final ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        stocks.add(getPlayerSouthStock());
        stocks.add(getPlayersNorthStocks2());
        return (Sequence) stocks;
    }
    else if ((_numberOfPlayers == 4)) {
        final ObjectArraySequence stocks = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        stocks.add(getPlayerSouthStock());
        stocks.add(getPlayerWestStock());
        stocks.add(getPlayerNorthStock());
        stocks.add(getPlayerEastStock());
        return (Sequence) stocks;
    }
    else if ((_numberOfPlayers == 5)) {
        final ObjectArraySequence stocks = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        stocks.add(getPlayerSouthStock());
        stocks.add(getPlayerWestStock());
        stocks.add(getPlayersNorthStocks2());
        stocks.add(getPlayerEastStock());
        return (Sequence) stocks;
    }
    else  {
        final ObjectArraySequence stocks = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        stocks.add(getPlayerSouthStock());
        stocks.add(getPlayerWestStock());
        stocks.add(getPlayersNorthStocks3());
        stocks.add(getPlayerEastStock());
        return (Sequence) stocks;
    }
}
/**
 * Same choice as playerStocksFor, but drawn from the i-prefixed CardGridLayout placements. It has
 * one fewer branch: five players and every other unmatched count share the last branch. That
 * branch uses the two-slot iplayersNorthStocks2, since this class defines no three-slot i-prefixed
 * sequence.
 */
@Static
@Public
static public Sequence<? extends Placement> iplayerStocksFor(final int _numberOfPlayers) {
    // Two players: the south and north CardGridLayouts.
    if ((_numberOfPlayers == 2)) {
        final ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        stocks.add(getIplayerSouthStock());
        stocks.add(getIplayerNorthStock());
        return (Sequence) stocks;
    }
    else if ((_numberOfPlayers == 3)) {
        // Three players: south plus the two-slot sequence from case 16 as the second element.
        final ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        stocks.add(getIplayerSouthStock());
        stocks.add(getIplayersNorthStocks2());
        return (Sequence) stocks;
    }
    else if ((_numberOfPlayers == 4)) {
        final ObjectArraySequence stocks = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        stocks.add(getIplayerSouthStock());
        stocks.add(getIplayerWestStock());
        stocks.add(getIplayerNorthStock());
        stocks.add(getIplayerEastStock());
        return (Sequence) stocks;
    }
    else  {
        final ObjectArraySequence stocks = new ObjectArraySequence(4, TypeInfo.getTypeInfo());
        stocks.add(getIplayerSouthStock());
        stocks.add(getIplayerWestStock());
        stocks.add(getIplayersNorthStocks2());
        stocks.add(getIplayerEastStock());
        return (Sequence) stocks;
    }
}

/**
 * Stage width, variable 0. Being private with no setter, it changes only through initStageWidth,
 * called from applyDefaults$ case 0. Deck x, player width, east x and i east x are all derived
 * from its value at that moment.
 */
@Static
@Def
@Public
@SourceName("WIDTH")
private static float stageWidth;
static public float getStageWidth() {
    return stageWidth;
}
/**
 * Writes the fixed 800 using the same guarded steps as the object setters, then returns the stored
 * value. The field starts at 0.0, so the first call always writes. A second call finds 800 and bit
 * 0x10 already set in the saved flags; it skips the write and only resets the low three bits to 1.
 */
static public float initStageWidth() {
    // restrictSet$ receives the flags before this method changes any bit, so it sees the state
    // left by the previous set.
    state.restrictSet$(LayoutState.widthFlags);
    LayoutState.widthFlags |= 0x200;
    final float oldValue = stageWidth;
    // oldFlags is captured after 0x200 is added but before 0x18. The test below therefore sees
    // whether 0x10 was set by an earlier call, not by the next line. Starting from 1, oldFlags is
    // 0x201 and widthFlags becomes 0x219.
    final short oldFlags = LayoutState.widthFlags;
    LayoutState.widthFlags |= 0x18;
    // The write happens if the value differs or if 0x10 was clear in oldFlags, which is true on
    // the first set. Otherwise only the final low-bit reset runs.
    if (oldValue != 800.0F || (oldFlags & 0x10) == 0) {
        // With the low bits at 1, the two apply calls step them 1 to 6 to 5. For 97, the low bits
        // are 1 and 97 >> 4 = 6. For 94, 6 & 94 = 6 and 94 >> 4 = 5. From 0x219 the flags go to
        // 0x21E, then 0x21D.
        applyWidthFlags(97);
        stageWidth = 800.0F;
        applyWidthFlags(94);
    }
    // Whatever the steps above produced, the low three bits are forced back to 1 and the higher
    // bits kept. For example, 0x21D becomes 0x219.
    LayoutState.widthFlags = (short)(((LayoutState.widthFlags & (~7)) | 1));
    return stageWidth;
}
/**
 * Moves the low three bits of widthFlags to flags >> 4, but only when the current low bits are a
 * subset of the low bits of flags. Example: current 1 with flags 97 (low bits 001) passes and
 * becomes 6. Current 2 with 97 fails because 2 & 97 = 0, so nothing changes.
 * LayoutState.invalidate$ also calls this, passing its phase value as flags.
 */
static public void applyWidthFlags(final int flags) {
    if ((((LayoutState.widthFlags & 7) & flags) == (LayoutState.widthFlags & 7))) {
        // The shifted value is cast to short and ORed into the cleared low bits. For 97 and 94 the
        // shifted values are 6 and 5, which fit in those three bits.
        LayoutState.widthFlags = (short)(((LayoutState.widthFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Stage height, variable 1. Like the width, it is private and written only by initStageHeight.
 * Player height and the y of the i west and i east placements (800 / 2 = 400) are derived from it.
 */
@Static
@Def
@Public
@SourceName("HEIGHT")
private static float stageHeight;
static public float getStageHeight() {
    return stageHeight;
}
/**
 * Identical to initStageWidth but over heightFlags and stageHeight. It writes 800 the first time,
 * stepping the low bits 1 to 6 to 5, and always finishes with them at 1.
 */
static public float initStageHeight() {
    state.restrictSet$(LayoutState.heightFlags);
    LayoutState.heightFlags |= 0x200;
    final float oldValue = stageHeight;
    final short oldFlags = LayoutState.heightFlags;
    LayoutState.heightFlags |= 0x18;
    if (oldValue != 800.0F || (oldFlags & 0x10) == 0) {
        applyHeightFlags(97);
        stageHeight = 800.0F;
        applyHeightFlags(94);
    }
    LayoutState.heightFlags = (short)(((LayoutState.heightFlags & (~7)) | 1));
    return stageHeight;
}
/**
 * Same subset-then-shift rule as applyWidthFlags, applied to heightFlags.
 */
static public void applyHeightFlags(final int flags) {
    if ((((LayoutState.heightFlags & 7) & flags) == (LayoutState.heightFlags & 7))) {
        LayoutState.heightFlags = (short)(((LayoutState.heightFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Deck spacing. Case 2 negates it for both offsets, so the deck's dx and dy both become -0.3.
 */
@Static
@Def
@ScriptPrivate
@SourceName("DS")
public static float deckSpacing = 0.3F;

/**
 * Variable 2: the FanLayout built in applyDefaults$ case 2 and stored through setDeckStock.
 */
@Static
@Def
@Public
@SourceName("deckStock")
private static FanLayout deckStock;
static public FanLayout getDeckStock() {
    return deckStock;
}
/**
 * Stores deckStock_value using the shared guarded steps and returns the stored field. The
 * comparison is by reference, so an equal but distinct FanLayout is still written. Passing the
 * same reference again after the first set skips the write because bit 0x10 is already set.
 */
static public FanLayout setDeckStock(FanLayout deckStock_value) {
    state.restrictSet$(LayoutState.deckStockFlags);
    LayoutState.deckStockFlags |= 0x200;
    final FanLayout oldValue = deckStock;
    final short oldFlags = LayoutState.deckStockFlags;
    LayoutState.deckStockFlags |= 0x18;
    if (oldValue != deckStock_value || (oldFlags & 0x10) == 0) {
        applyDeckStockFlags(97);
        deckStock = deckStock_value;
        applyDeckStockFlags(94);
    }
    LayoutState.deckStockFlags = (short)(((LayoutState.deckStockFlags & (~7)) | 1));
    return deckStock;
}
/**
 * Subset-then-shift step for deckStockFlags. Called around the assignment with 97 and 94, and from
 * invalidate$ for index 2.
 */
static public void applyDeckStockFlags(final int flags) {
    if ((((LayoutState.deckStockFlags & 7) & flags) == (LayoutState.deckStockFlags & 7))) {
        LayoutState.deckStockFlags = (short)(((LayoutState.deckStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 3: the south GridLayout from case 3, returned first by every branch of playerStocksFor.
 */
@Static
@Def
@Public
@SourceName("playerSouthStock")
private static GridLayout playerSouthStock;
static public GridLayout getPlayerSouthStock() {
    return playerSouthStock;
}
/**
 * Same guarded store as setDeckStock. The first call always writes, since playerSouthStockFlags
 * starts at 1 with bit 0x10 clear.
 */
static public GridLayout setPlayerSouthStock(GridLayout playerSouthStock_value) {
    state.restrictSet$(LayoutState.playerSouthStockFlags);
    LayoutState.playerSouthStockFlags |= 0x200;
    final GridLayout oldValue = playerSouthStock;
    final short oldFlags = LayoutState.playerSouthStockFlags;
    LayoutState.playerSouthStockFlags |= 0x18;
    if (oldValue != playerSouthStock_value || (oldFlags & 0x10) == 0) {
        applyPlayerSouthStockFlags(97);
        playerSouthStock = playerSouthStock_value;
        applyPlayerSouthStockFlags(94);
    }
    LayoutState.playerSouthStockFlags = (short)(((LayoutState.playerSouthStockFlags & (~7)) | 1));
    return playerSouthStock;
}
static public void applyPlayerSouthStockFlags(final int flags) {
    if ((((LayoutState.playerSouthStockFlags & 7) & flags) == (LayoutState.playerSouthStockFlags & 7))) {
        LayoutState.playerSouthStockFlags = (short)(((LayoutState.playerSouthStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 4: the south CardGridLayout from case 4, returned first by every branch of
 * iplayerStocksFor.
 */
@Static
@Def
@Public
@SourceName("iplayerSouthStock")
private static CardGridLayout iplayerSouthStock;
static public CardGridLayout getIplayerSouthStock() {
    return iplayerSouthStock;
}
/**
 * Guarded store for iplayerSouthStock. The flags pass through the same 0x200, 0x18, 1 to 6 to 5,
 * then 1 sequence as setDeckStock.
 */
static public CardGridLayout setIplayerSouthStock(CardGridLayout iplayerSouthStock_value) {
    state.restrictSet$(LayoutState.iplayerSouthStockFlags);
    LayoutState.iplayerSouthStockFlags |= 0x200;
    final CardGridLayout oldValue = iplayerSouthStock;
    final short oldFlags = LayoutState.iplayerSouthStockFlags;
    LayoutState.iplayerSouthStockFlags |= 0x18;
    if (oldValue != iplayerSouthStock_value || (oldFlags & 0x10) == 0) {
        applyIplayerSouthStockFlags(97);
        iplayerSouthStock = iplayerSouthStock_value;
        applyIplayerSouthStockFlags(94);
    }
    LayoutState.iplayerSouthStockFlags = (short)(((LayoutState.iplayerSouthStockFlags & (~7)) | 1));
    return iplayerSouthStock;
}
static public void applyIplayerSouthStockFlags(final int flags) {
    if ((((LayoutState.iplayerSouthStockFlags & 7) & flags) == (LayoutState.iplayerSouthStockFlags & 7))) {
        LayoutState.iplayerSouthStockFlags = (short)(((LayoutState.iplayerSouthStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Scale for every west, east and north placement, single or split, in both sets. South, deck, heap
 * and show use 1.0.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_SCALE")
public static float playerScale = 0.4F;
/**
 * Column count for each slot of the split sequences in cases 13 to 17. The single west, east and
 * north placements use 10.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_MAX_ROW")
public static int playerMaxRow = 5;
/**
 * dx for every west, east and north placement, single or split, in both sets.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_COL_SIZE")
public static int playerColSize = 15;
/**
 * dy for the same placements that take playerColSize as dx.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_ROW_SIZE")
public static int playerRowSize = 20;
/**
 * Top margin. North placements sit at y 95, the i north ones at 95 - 200 = -105. It also enters
 * player height: 800 - 95 - 200 = 505.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_TOP")
public static int playerTop = 95;
/**
 * Bottom margin, used only when computing playerHeight.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_BOTTOM")
public static int playerBottom = 200;
/**
 * Left margin. It is the x of the west placements and the origin that north x positions add
 * fractions of playerWidth to. The i west placements use 45 - 200 = -155.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_LEFT")
public static int playerLeft = 45;
/**
 * Right margin. East x is 800 - 45 = 755, and i east x is 755 + 200 = 955.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_RIGHT")
public static int playerRight = 45;
/**
 * Variable 5, written directly by applyDefaults$ case 5 as stage width minus both side margins:
 * 800 - 45 - 45 = 710. Nothing in this class recomputes it when the width or margins change
 * afterwards.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_WIDTH")
public static float playerWidth;
/**
 * Variable 6, written by case 6: 800 - 95 - 200 = 505. The west and east y positions and the
 * west-slot y positions are fractions of it.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_HEIGHT")
public static float playerHeight;
static public float getPlayerWidth() {
    return playerWidth;
}
static public float getPlayerHeight() {
    return playerHeight;
}

/**
 * Variable 7: the single west TileLayout from case 7, rotated left. playerStocksFor returns it
 * second for four or more players and for any count outside 2 and 3.
 */
@Static
@Def
@Public
@SourceName("playerWestStock")
private static TileLayout playerWestStock;
static public TileLayout getPlayerWestStock() {
    return playerWestStock;
}
/**
 * Guarded store for playerWestStock, with the same flag steps as setDeckStock.
 */
static public TileLayout setPlayerWestStock(TileLayout playerWestStock_value) {
    state.restrictSet$(LayoutState.playerWestStockFlags);
    LayoutState.playerWestStockFlags |= 0x200;
    final TileLayout oldValue = playerWestStock;
    final short oldFlags = LayoutState.playerWestStockFlags;
    LayoutState.playerWestStockFlags |= 0x18;
    if (oldValue != playerWestStock_value || (oldFlags & 0x10) == 0) {
        applyPlayerWestStockFlags(97);
        playerWestStock = playerWestStock_value;
        applyPlayerWestStockFlags(94);
    }
    LayoutState.playerWestStockFlags = (short)(((LayoutState.playerWestStockFlags & (~7)) | 1));
    return playerWestStock;
}
static public void applyPlayerWestStockFlags(final int flags) {
    if ((((LayoutState.playerWestStockFlags & 7) & flags) == (LayoutState.playerWestStockFlags & 7))) {
        LayoutState.playerWestStockFlags = (short)(((LayoutState.playerWestStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 8: the i west CardGridLayout from case 8, placed 200 left of the left margin.
 */
@Static
@Def
@Public
@SourceName("iplayerWestStock")
private static CardGridLayout iplayerWestStock;
static public CardGridLayout getIplayerWestStock() {
    return iplayerWestStock;
}
/**
 * Guarded store for iplayerWestStock. A repeated reference is written only if bit 0x10 was still
 * clear.
 */
static public CardGridLayout setIplayerWestStock(CardGridLayout iplayerWestStock_value) {
    state.restrictSet$(LayoutState.iplayerWestStockFlags);
    LayoutState.iplayerWestStockFlags |= 0x200;
    final CardGridLayout oldValue = iplayerWestStock;
    final short oldFlags = LayoutState.iplayerWestStockFlags;
    LayoutState.iplayerWestStockFlags |= 0x18;
    if (oldValue != iplayerWestStock_value || (oldFlags & 0x10) == 0) {
        applyIplayerWestStockFlags(97);
        iplayerWestStock = iplayerWestStock_value;
        applyIplayerWestStockFlags(94);
    }
    LayoutState.iplayerWestStockFlags = (short)(((LayoutState.iplayerWestStockFlags & (~7)) | 1));
    return iplayerWestStock;
}
static public void applyIplayerWestStockFlags(final int flags) {
    if ((((LayoutState.iplayerWestStockFlags & 7) & flags) == (LayoutState.iplayerWestStockFlags & 7))) {
        LayoutState.iplayerWestStockFlags = (short)(((LayoutState.iplayerWestStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 9: the single east TileLayout from case 9, always fourth in the four-element results of
 * playerStocksFor.
 */
@Static
@Def
@Public
@SourceName("playerEastStock")
private static TileLayout playerEastStock;
static public TileLayout getPlayerEastStock() {
    return playerEastStock;
}
static public TileLayout setPlayerEastStock(TileLayout playerEastStock_value) {
    state.restrictSet$(LayoutState.playerEastStockFlags);
    LayoutState.playerEastStockFlags |= 0x200;
    final TileLayout oldValue = playerEastStock;
    final short oldFlags = LayoutState.playerEastStockFlags;
    LayoutState.playerEastStockFlags |= 0x18;
    if (oldValue != playerEastStock_value || (oldFlags & 0x10) == 0) {
        applyPlayerEastStockFlags(97);
        playerEastStock = playerEastStock_value;
        applyPlayerEastStockFlags(94);
    }
    LayoutState.playerEastStockFlags = (short)(((LayoutState.playerEastStockFlags & (~7)) | 1));
    return playerEastStock;
}
static public void applyPlayerEastStockFlags(final int flags) {
    if ((((LayoutState.playerEastStockFlags & 7) & flags) == (LayoutState.playerEastStockFlags & 7))) {
        LayoutState.playerEastStockFlags = (short)(((LayoutState.playerEastStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 10: the i east CardGridLayout from case 10, placed 200 to the right of the east one.
 */
@Static
@Def
@Public
@SourceName("iplayerEastStock")
private static CardGridLayout iplayerEastStock;
static public CardGridLayout getIplayerEastStock() {
    return iplayerEastStock;
}
static public CardGridLayout setIplayerEastStock(CardGridLayout iplayerEastStock_value) {
    state.restrictSet$(LayoutState.iplayerEastStockFlags);
    LayoutState.iplayerEastStockFlags |= 0x200;
    final CardGridLayout oldValue = iplayerEastStock;
    final short oldFlags = LayoutState.iplayerEastStockFlags;
    LayoutState.iplayerEastStockFlags |= 0x18;
    if (oldValue != iplayerEastStock_value || (oldFlags & 0x10) == 0) {
        applyIplayerEastStockFlags(97);
        iplayerEastStock = iplayerEastStock_value;
        applyIplayerEastStockFlags(94);
    }
    LayoutState.iplayerEastStockFlags = (short)(((LayoutState.iplayerEastStockFlags & (~7)) | 1));
    return iplayerEastStock;
}
static public void applyIplayerEastStockFlags(final int flags) {
    if ((((LayoutState.iplayerEastStockFlags & 7) & flags) == (LayoutState.iplayerEastStockFlags & 7))) {
        LayoutState.iplayerEastStockFlags = (short)(((LayoutState.iplayerEastStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 11: the single north TileLayout from case 11. playerStocksFor uses it only for exactly
 * two or four players.
 */
@Static
@Def
@Public
@SourceName("playerNorthStock")
private static TileLayout playerNorthStock;
static public TileLayout getPlayerNorthStock() {
    return playerNorthStock;
}
static public TileLayout setPlayerNorthStock(TileLayout playerNorthStock_value) {
    state.restrictSet$(LayoutState.playerNorthStockFlags);
    LayoutState.playerNorthStockFlags |= 0x200;
    final TileLayout oldValue = playerNorthStock;
    final short oldFlags = LayoutState.playerNorthStockFlags;
    LayoutState.playerNorthStockFlags |= 0x18;
    if (oldValue != playerNorthStock_value || (oldFlags & 0x10) == 0) {
        applyPlayerNorthStockFlags(97);
        playerNorthStock = playerNorthStock_value;
        applyPlayerNorthStockFlags(94);
    }
    LayoutState.playerNorthStockFlags = (short)(((LayoutState.playerNorthStockFlags & (~7)) | 1));
    return playerNorthStock;
}
static public void applyPlayerNorthStockFlags(final int flags) {
    if ((((LayoutState.playerNorthStockFlags & 7) & flags) == (LayoutState.playerNorthStockFlags & 7))) {
        LayoutState.playerNorthStockFlags = (short)(((LayoutState.playerNorthStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 12: the i north CardGridLayout. iplayerStocksFor uses it for exactly two or four
 * players.
 */
@Static
@Def
@Public
@SourceName("iplayerNorthStock")
private static CardGridLayout iplayerNorthStock;
static public CardGridLayout getIplayerNorthStock() {
    return iplayerNorthStock;
}
static public CardGridLayout setIplayerNorthStock(CardGridLayout iplayerNorthStock_value) {
    state.restrictSet$(LayoutState.iplayerNorthStockFlags);
    LayoutState.iplayerNorthStockFlags |= 0x200;
    final CardGridLayout oldValue = iplayerNorthStock;
    final short oldFlags = LayoutState.iplayerNorthStockFlags;
    LayoutState.iplayerNorthStockFlags |= 0x18;
    if (oldValue != iplayerNorthStock_value || (oldFlags & 0x10) == 0) {
        applyIplayerNorthStockFlags(97);
        iplayerNorthStock = iplayerNorthStock_value;
        applyIplayerNorthStockFlags(94);
    }
    LayoutState.iplayerNorthStockFlags = (short)(((LayoutState.iplayerNorthStockFlags & (~7)) | 1));
    return iplayerNorthStock;
}
static public void applyIplayerNorthStockFlags(final int flags) {
    if ((((LayoutState.iplayerNorthStockFlags & 7) & flags) == (LayoutState.iplayerNorthStockFlags & 7))) {
        LayoutState.iplayerNorthStockFlags = (short)(((LayoutState.iplayerNorthStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 13: two west TileLayouts from case 13, both at x 45 but at different heights. It starts
 * as the shared empty sequence, which the getter treats as an unset marker. Case 13 replaces it
 * through Sequences.set, and LayoutState.seq$ can replace it directly.
 */
@Static
@Def
@Public
@SourceName("playersWestStocks2")
static public Sequence<? extends TileLayout> playersWestStocks2 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
/**
 * Returns the stored sequence, with one exception. If the field is still the empty marker and bit
 * 0x100 of its flags is set, the field is replaced by a SequenceRef on state variable 13 and that
 * reference is returned. The initial flags are 129 (0x81), where bit 0x100 is clear, so the marker
 * itself comes back until something sets that bit.
 */
static public Sequence<? extends TileLayout> getPlayersWestStocks2() {
    if (playersWestStocks2 == TypeInfo.getTypeInfo().emptySequence) {
        if ((LayoutState.playersWestStocks2Flags & 0x100) == 256) {
            // The returned size is dropped; the identity check that follows decides whether the
            // field is replaced.
            sizePlayersWestStocks2();
            // still empty: expose a live reference to the script variable
            if (playersWestStocks2 == TypeInfo.getTypeInfo().emptySequence) {
                playersWestStocks2 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 13);
            }
        }
    }
    return playersWestStocks2;
}
/**
 * Reads element pos straight from the field, without the marker handling of the no-argument
 * getter.
 */
static public TileLayout getPlayersWestStocks2(final int pos) {
    return playersWestStocks2.get(pos);
}
/**
 * Size of whatever the field holds; with the empty marker still in place this is 0.
 */
static public int sizePlayersWestStocks2() {
    return playersWestStocks2.size();
}
/**
 * Forwards a change of variable 13 to its dependents through state.notifyDependents$, but only
 * when bit 0x10 of its flags is set. With the initial 129 that bit is clear, so invalidations are
 * not forwarded until it is set.
 */
static public void invalidatePlayersWestStocks2(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((LayoutState.playersWestStocks2Flags & 0x10) == 16) {
        state.notifyDependents$(13, startPos, endPos, newLength, phase);
        if ((phase & 8) == 8 && startPos >= 0)  {
            final short flags = LayoutState.playersWestStocks2Flags;
        }
    }
}

/**
 * Variable 14: two i west CardGridLayouts from case 14. It follows the same marker, lazy-reference
 * and notify rules as variable 13, under index 14.
 */
@Static
@Def
@Public
@SourceName("iplayersWestStocks2")
static public Sequence<? extends CardGridLayout> iplayersWestStocks2 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
static public Sequence<? extends CardGridLayout> getIplayersWestStocks2() {
    if (iplayersWestStocks2 == TypeInfo.getTypeInfo().emptySequence) {
        if ((LayoutState.iplayersWestStocks2Flags & 0x100) == 256) {
            sizeIplayersWestStocks2();
            if (iplayersWestStocks2 == TypeInfo.getTypeInfo().emptySequence) {
                iplayersWestStocks2 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 14);
            }
        }
    }
    return iplayersWestStocks2;
}
static public CardGridLayout getIplayersWestStocks2(final int pos) {
    return iplayersWestStocks2.get(pos);
}
static public int sizeIplayersWestStocks2() {
    return iplayersWestStocks2.size();
}
static public void invalidateIplayersWestStocks2(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((LayoutState.iplayersWestStocks2Flags & 0x10) == 16) {
        state.notifyDependents$(14, startPos, endPos, newLength, phase);
        if ((phase & 8) == 8 && startPos >= 0)  {
            final short flags = LayoutState.iplayersWestStocks2Flags;
        }
    }
}

/**
 * Variable 15: two north TileLayouts side by side from case 15. playerStocksFor returns it as the
 * second element for three players and the third for five.
 */
@Static
@Def
@Public
@SourceName("playersNorthStocks2")
static public Sequence<? extends TileLayout> playersNorthStocks2 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
static public Sequence<? extends TileLayout> getPlayersNorthStocks2() {
    if (playersNorthStocks2 == TypeInfo.getTypeInfo().emptySequence) {
        if ((LayoutState.playersNorthStocks2Flags & 0x100) == 256) {
            sizePlayersNorthStocks2();
            if (playersNorthStocks2 == TypeInfo.getTypeInfo().emptySequence) {
                playersNorthStocks2 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 15);
            }
        }
    }
    return playersNorthStocks2;
}
static public TileLayout getPlayersNorthStocks2(final int pos) {
    return playersNorthStocks2.get(pos);
}
static public int sizePlayersNorthStocks2() {
    return playersNorthStocks2.size();
}
static public void invalidatePlayersNorthStocks2(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((LayoutState.playersNorthStocks2Flags & 0x10) == 16) {
        state.notifyDependents$(15, startPos, endPos, newLength, phase);
        if ((phase & 8) == 8 && startPos >= 0)  {
            final short flags = LayoutState.playersNorthStocks2Flags;
        }
    }
}

/**
 * Variable 16: the i counterpart built in case 16. iplayerStocksFor returns it for every count
 * other than 2 and 4.
 */
@Static
@Def
@Public
@SourceName("iplayersNorthStocks2")
static public Sequence<? extends CardGridLayout> iplayersNorthStocks2 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
static public Sequence<? extends CardGridLayout> getIplayersNorthStocks2() {
    if (iplayersNorthStocks2 == TypeInfo.getTypeInfo().emptySequence) {
        if ((LayoutState.iplayersNorthStocks2Flags & 0x100) == 256) {
            sizeIplayersNorthStocks2();
            if (iplayersNorthStocks2 == TypeInfo.getTypeInfo().emptySequence) {
                iplayersNorthStocks2 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 16);
            }
        }
    }
    return iplayersNorthStocks2;
}
static public CardGridLayout getIplayersNorthStocks2(final int pos) {
    return iplayersNorthStocks2.get(pos);
}
static public int sizeIplayersNorthStocks2() {
    return iplayersNorthStocks2.size();
}
static public void invalidateIplayersNorthStocks2(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((LayoutState.iplayersNorthStocks2Flags & 0x10) == 16) {
        state.notifyDependents$(16, startPos, endPos, newLength, phase);
        if ((phase & 8) == 8 && startPos >= 0)  {
            final short flags = LayoutState.iplayersNorthStocks2Flags;
        }
    }
}

/**
 * Variable 17: three north TileLayouts from case 17, used only by the final branch of
 * playerStocksFor.
 */
@Static
@Def
@Public
@SourceName("playersNorthStocks3")
static public Sequence<? extends TileLayout> playersNorthStocks3 = (Sequence) TypeInfo.getTypeInfo().emptySequence;
static public Sequence<? extends TileLayout> getPlayersNorthStocks3() {
    if (playersNorthStocks3 == TypeInfo.getTypeInfo().emptySequence) {
        if ((LayoutState.playersNorthStocks3Flags & 0x100) == 256) {
            sizePlayersNorthStocks3();
            if (playersNorthStocks3 == TypeInfo.getTypeInfo().emptySequence) {
                playersNorthStocks3 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), state, 17);
            }
        }
    }
    return playersNorthStocks3;
}
static public TileLayout getPlayersNorthStocks3(final int pos) {
    return playersNorthStocks3.get(pos);
}
static public int sizePlayersNorthStocks3() {
    return playersNorthStocks3.size();
}
static public void invalidatePlayersNorthStocks3(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((LayoutState.playersNorthStocks3Flags & 0x10) == 16) {
        state.notifyDependents$(17, startPos, endPos, newLength, phase);
        if ((phase & 8) == 8 && startPos >= 0)  {
            final short flags = LayoutState.playersNorthStocks3Flags;
        }
    }
}

/**
 * Variable 18, given an empty raw HashMap in case 18. The getter returns that same map, so
 * anything stored in it is shared by every caller.
 */
@Static
@Def
@ScriptPrivate
@SourceName("bigLayouts")
public static HashMap bigLayouts;
static public HashMap getBigLayouts() {
    return bigLayouts;
}
/**
 * x of both the heap and show placements (cases 20 and 21).
 */
@Static
@Def
@ScriptPrivate
@SourceName("SET_LEFT")
public static int setLeft = 170;

/**
 * Variable 19, an int sequence that case 19 fills with 1, 2, 0, 3. It is typed with
 * TypeInfo.Integer, so its lazy getter compares against the Integer empty sequence, not the object
 * one used by variables 13 to 17.
 */
@Static
@Def
@Public
@SourceName("setSeq")
static public Sequence<? extends Integer> setSeq = (Sequence) TypeInfo.Integer.emptySequence;
static public Sequence<? extends Integer> getSetSeq() {
    if (setSeq == TypeInfo.Integer.emptySequence) {
        if ((LayoutState.setSeqFlags & 0x100) == 256) {
            sizeSetSeq();
            if (setSeq == TypeInfo.Integer.emptySequence) {
                setSeq = (Sequence) new SequenceRef(TypeInfo.Integer, state, 19);
            }
        }
    }
    return setSeq;
}
/**
 * Reads one element as a primitive int. Both elem$ and getAsInt$ use it for variable 19.
 */
static public int getSetSeqAsInt(final int pos) {
    return setSeq.getAsInt(pos);
}
static public int sizeSetSeq() {
    return setSeq.size();
}
/**
 * Same notify rule as the other sequence variables, under index 19, and gated on bit 0x10 of
 * setSeqFlags.
 */
static public void invalidateSetSeq(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((LayoutState.setSeqFlags & 0x10) == 16) {
        state.notifyDependents$(19, startPos, endPos, newLength, phase);
        if ((phase & 8) == 8 && startPos >= 0)  {
            final short flags = LayoutState.setSeqFlags;
        }
    }
}

/**
 * Variable 20: the heap TileLayout from case 20. It is a six-column full-scale grid with steps of
 * 90 by 120, whose top is at y 338.
 */
@Static
@Def
@Public
@SourceName("heapStock")
private static TileLayout heapStock;
static public TileLayout getHeapStock() {
    return heapStock;
}
static public TileLayout setHeapStock(TileLayout heapStock_value) {
    state.restrictSet$(LayoutState.heapStockFlags);
    LayoutState.heapStockFlags |= 0x200;
    final TileLayout oldValue = heapStock;
    final short oldFlags = LayoutState.heapStockFlags;
    LayoutState.heapStockFlags |= 0x18;
    if (oldValue != heapStock_value || (oldFlags & 0x10) == 0) {
        applyHeapStockFlags(97);
        heapStock = heapStock_value;
        applyHeapStockFlags(94);
    }
    LayoutState.heapStockFlags = (short)(((LayoutState.heapStockFlags & (~7)) | 1));
    return heapStock;
}
static public void applyHeapStockFlags(final int flags) {
    if ((((LayoutState.heapStockFlags & 7) & flags) == (LayoutState.heapStockFlags & 7))) {
        LayoutState.heapStockFlags = (short)(((LayoutState.heapStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Variable 21: the show TileLayout from case 21. It matches the heap grid except for y 580 and
 * shrink being true.
 */
@Static
@Def
@Public
@SourceName("showStock")
private static TileLayout showStock;
static public TileLayout getShowStock() {
    return showStock;
}
static public TileLayout setShowStock(TileLayout showStock_value) {
    state.restrictSet$(LayoutState.showStockFlags);
    LayoutState.showStockFlags |= 0x200;
    final TileLayout oldValue = showStock;
    final short oldFlags = LayoutState.showStockFlags;
    LayoutState.showStockFlags |= 0x18;
    if (oldValue != showStock_value || (oldFlags & 0x10) == 0) {
        applyShowStockFlags(97);
        showStock = showStock_value;
        applyShowStockFlags(94);
    }
    LayoutState.showStockFlags = (short)(((LayoutState.showStockFlags & (~7)) | 1));
    return showStock;
}
static public void applyShowStockFlags(final int flags) {
    if ((((LayoutState.showStockFlags & 7) & flags) == (LayoutState.showStockFlags & 7))) {
        LayoutState.showStockFlags = (short)(((LayoutState.showStockFlags & (~7)) | ((short)(flags >> 4))));
    }
}

/**
 * Bookkeeping for the 22 variables above: one short of flags each, plus the overrides through
 * which the FXBase runtime reads, writes, defaults and invalidates them by index. A variable's
 * index must agree across count$, applyDefaults$, get$, elem$, size$, seq$, invalidate$,
 * varChangeBits$, the SequenceRef numbers and the Sequences.set calls. Changing one without the
 * others sends reads and flag updates to the wrong variable.
 */
@Public
@Static
final public static  class LayoutState extends FXBase implements FXObject {

/**
 * Scalar and object variables start at 1, the low-bit value every setter leaves behind. The
 * setters' first-write test relies on bit 0x10 being clear in these starting values.
 */
static public short widthFlags = 1;
static public short heightFlags = 1;
static public short deckStockFlags = 1;
static public short playerSouthStockFlags = 1;
static public short iplayerSouthStockFlags = 1;
/**
 * playerWidth, playerHeight and bigLayouts have no setter and start at 513 (0x201), which already
 * contains the 0x200 bit that the setters add. These three private fields change only through
 * varChangeBits$.
 */
static private short playerWidthFlags = 513;
static private short playerHeightFlags = 513;
static public short playerWestStockFlags = 1;
static public short iplayerWestStockFlags = 1;
static public short playerEastStockFlags = 1;
static public short iplayerEastStockFlags = 1;
static public short playerNorthStockFlags = 1;
static public short iplayerNorthStockFlags = 1;
/**
 * Sequence variables start at 129 (0x81), with both 0x100 and 0x10 clear. The lazy getters
 * therefore return the stored value as is, and invalidations are not forwarded until those bits
 * are set.
 */
static public short playersWestStocks2Flags = 129;
static public short iplayersWestStocks2Flags = 129;
static public short playersNorthStocks2Flags = 129;
static public short iplayersNorthStocks2Flags = 129;
static public short playersNorthStocks3Flags = 129;
static private short bigLayoutsFlags = 513;
static public short setSeqFlags = 129;
static public short heapStockFlags = 1;
static public short showStockFlags = 1;

/**
 * Number of variables. It must equal the highest index handled below plus one: 21 + 1.
 */
final public int count$() {
    return 22;
}

/**
 * Builds the default value of one variable by index. Later cases read earlier results: 5 and 6 use
 * the stage size from 0 and 1, and cases 7 to 17 use playerWidth and playerHeight from 5 and 6.
 * The traced positions hold only when defaults run in ascending index order.
 */
@Override
final public void applyDefaults$(final int varNum$) {
    // Nothing is built unless varTestBits$ accepts the variable with mask 56 (0x38, the bits 0x8,
    // 0x10 and 0x20) and value 8. A rejected index keeps its current value, and the super default
    // is not reached either.
    if (varTestBits$(varNum$, 56, 8)) {
        switch (varNum$) {
            // Stage width and height go through their init methods, so even defaults are written
            // under the same flag steps as the setters.
            case 0:
                GameLayout.initStageWidth();
                return;
            case 1:
                GameLayout.initStageHeight();
                return;
            // Builds the deck FanLayout in four steps. It marks the seven variables this case
            // assigns, then walks every variable index. Each listed index gets its value through a
            // setter and the rest get their class default. Finally it calls complete$ and stores
            // the layout. Every layout case below follows the same pattern.
            case 2: {
                FanLayout deck = new FanLayout(true);
                deck.initVars$();
                // Listed variables are marked first with lobits -1 and hibits 8; the loop below
                // passes lobits 0. In LayoutState's own varChangeBits$ these mean "clear
                // everything, then set 8" versus "keep everything, then add 8".
                deck.varChangeBits$(0, -1, 8);
                deck.varChangeBits$(Placement.yIndex, -1, 8);
                deck.varChangeBits$(FanLayout.dxIndex, -1, 8);
                deck.varChangeBits$(FanLayout.dyIndex, -1, 8);
                deck.varChangeBits$(Placement.scaleIndex, -1, 8);
                deck.varChangeBits$(Placement.rotateIndex, -1, 8);
                deck.varChangeBits$(FanLayout.orderIndex, -1, 8);
                // The loop runs over count$ indexes of the FanLayout, not only the seven listed,
                // so variables it does not list also receive their class defaults.
                int count = deck.count$();
                short[] map = GameLayout.getDeckInitMap();
                for (int i = 0; i < count; i++) {
                    // Each index is marked again with hibits 8 just before its value is applied.
                    deck.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            // 800 / 2 - 50 = 350.
                            deck.setX(GameLayout.getStageWidth() / 2.0F - 50.0F);
                            break;
                        case 2:
                            // 800 + 150 = 950, below the bottom edge of the 800-high stage.
                            deck.setY(GameLayout.getStageHeight() + 150.0F);
                            break;
                        case 3:
                            // dx and dy both take -deckSpacing, so each is -0.3.
                            deck.setDx(-GameLayout.deckSpacing);
                            break;
                        case 4:
                            deck.setDy(-GameLayout.deckSpacing);
                            break;
                        case 5:
                            deck.setScale(1.0F);
                            break;
                        case 6:
                            deck.setRotate(0);
                            break;
                        case 7:
                            deck.setOrder(FanLayout.getZeroValue());
                            break;
                        // Indexes that the deck table maps to no case 1 to 7 get the FanLayout's
                        // own default.
                        default:
                            deck.applyDefaults$(i);
                            break;
                    }
                }
                // complete$ is called before setDeckStock stores the layout. Every layout case
                // below keeps the same order of finishing construction before storing.
                deck.complete$();
                GameLayout.setDeckStock(deck);
                return;
            }
            case 3: {
                // South GridLayout: fixed position 315, 725, three columns 90 apart, full scale
                // and no rotation.
                GridLayout south = new GridLayout(true);
                south.initVars$();
                south.varChangeBits$(0, -1, 8);
                south.varChangeBits$(Placement.yIndex, -1, 8);
                south.varChangeBits$(TileLayout.dxIndex, -1, 8);
                south.varChangeBits$(TileLayout.dyIndex, -1, 8);
                south.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                south.varChangeBits$(TileLayout.centerIndex, -1, 8);
                south.varChangeBits$(Placement.scaleIndex, -1, 8);
                south.varChangeBits$(Placement.rotateIndex, -1, 8);
                south.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = south.count$();
                // Uses the south table, whose list stops at colNumVar, so cases 1 to 9 cover every
                // listed variable.
                short[] map = GameLayout.getSouthInitMap();
                for (int i = 0; i < count; i++) {
                    south.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            south.setX(315.0F);
                            break;
                        case 2:
                            south.setY(725.0F);
                            break;
                        case 3:
                            south.setDx(90.0F);
                            break;
                        case 4:
                            south.setDy(0.0F);
                            break;
                        case 5:
                            south.setLeftAlign(Placement.alignLeft());
                            break;
                        case 6:
                            south.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            south.setScale(1.0F);
                            break;
                        case 8:
                            south.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            south.setColNum(3);
                            break;
                        default:
                            south.applyDefaults$(i);
                            break;
                    }
                }
                south.complete$();
                GameLayout.setPlayerSouthStock(south);
                return;
            }
            case 4: {
                // Same values as the south GridLayout except y 925, 200 lower, and the class: a
                // CardGridLayout driven by the shared stock table.
                CardGridLayout isouth = new CardGridLayout(true);
                isouth.initVars$();
                isouth.varChangeBits$(0, -1, 8);
                isouth.varChangeBits$(Placement.yIndex, -1, 8);
                isouth.varChangeBits$(TileLayout.dxIndex, -1, 8);
                isouth.varChangeBits$(TileLayout.dyIndex, -1, 8);
                isouth.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                isouth.varChangeBits$(TileLayout.centerIndex, -1, 8);
                isouth.varChangeBits$(Placement.scaleIndex, -1, 8);
                isouth.varChangeBits$(Placement.rotateIndex, -1, 8);
                isouth.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = isouth.count$();
                // The stock table maps rtlVar to case 10, which this switch lacks, so rtl gets the
                // CardGridLayout default.
                short[] map = GameLayout.getStockInitMap();
                for (int i = 0; i < count; i++) {
                    isouth.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            isouth.setX(315.0F);
                            break;
                        case 2:
                            isouth.setY(925.0F);
                            break;
                        case 3:
                            isouth.setDx(90.0F);
                            break;
                        case 4:
                            isouth.setDy(0.0F);
                            break;
                        case 5:
                            isouth.setLeftAlign(Placement.alignLeft());
                            break;
                        case 6:
                            isouth.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            isouth.setScale(1.0F);
                            break;
                        case 8:
                            isouth.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            isouth.setColNum(3);
                            break;
                        default:
                            isouth.applyDefaults$(i);
                            break;
                    }
                }
                isouth.complete$();
                GameLayout.setIplayerSouthStock(isouth);
                return;
            }
            case 5:
                // Written straight to the field, not through a setter, so no flags change: 800 -
                // 45 - 45 = 710.
                GameLayout.playerWidth = GameLayout.getStageWidth() - GameLayout.playerLeft - GameLayout.playerRight;
                return;
            case 6:
                // 800 - 95 - 200 = 505, also written without flag steps.
                GameLayout.playerHeight = GameLayout.getStageHeight() - GameLayout.playerTop - GameLayout.playerBottom;
                return;
            case 7: {
                // Single west TileLayout: x at the left margin, 10 columns, scale 0.4, rotated
                // left.
                TileLayout west = new TileLayout(true);
                west.initVars$();
                west.varChangeBits$(0, -1, 8);
                west.varChangeBits$(Placement.yIndex, -1, 8);
                west.varChangeBits$(TileLayout.dxIndex, -1, 8);
                west.varChangeBits$(TileLayout.dyIndex, -1, 8);
                west.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                west.varChangeBits$(TileLayout.centerIndex, -1, 8);
                west.varChangeBits$(Placement.scaleIndex, -1, 8);
                west.varChangeBits$(Placement.rotateIndex, -1, 8);
                west.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = west.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    west.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            west.setX((float) GameLayout.playerLeft);
                            break;
                        case 2:
                            // 95 + 505 / 2 + 179 = 95 + 252.5 + 179 = 526.5. The int playerTop is
                            // promoted to float before the sum.
                            west.setY(GameLayout.playerTop + GameLayout.getPlayerHeight() / 2.0F + 179.0F);
                            break;
                        case 3:
                            west.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            west.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            // Every west, east and north placement, single or split, uses
                            // alignCenter for both leftAlign and center. South, heap and show use
                            // alignLeft for leftAlign.
                            west.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            west.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            west.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            west.setRotate(Placement.rotateLeft());
                            break;
                        case 9:
                            west.setColNum(10);
                            break;
                        // Cases 10 and 11 of the side table (rtl and shrink) are not handled in
                        // this switch, so both fall to TileLayout defaults.
                        default:
                            west.applyDefaults$(i);
                            break;
                    }
                }
                west.complete$();
                GameLayout.setPlayerWestStock(west);
                return;
            }
            case 8: {
                // i west: the same parameters as the west TileLayout except for x, y and the
                // CardGridLayout class.
                CardGridLayout iwest = new CardGridLayout(true);
                iwest.initVars$();
                iwest.varChangeBits$(0, -1, 8);
                iwest.varChangeBits$(Placement.yIndex, -1, 8);
                iwest.varChangeBits$(TileLayout.dxIndex, -1, 8);
                iwest.varChangeBits$(TileLayout.dyIndex, -1, 8);
                iwest.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                iwest.varChangeBits$(TileLayout.centerIndex, -1, 8);
                iwest.varChangeBits$(Placement.scaleIndex, -1, 8);
                iwest.varChangeBits$(Placement.rotateIndex, -1, 8);
                iwest.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = iwest.count$();
                short[] map = GameLayout.getStockInitMap();
                for (int i = 0; i < count; i++) {
                    iwest.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            // 45 - 200 = -155, left of the stage's left edge.
                            iwest.setX((float) (GameLayout.playerLeft - 200));
                            break;
                        case 2:
                            // 800 / 2 = 400, the vertical middle of the stage, not a fraction of
                            // playerHeight as for west.
                            iwest.setY(GameLayout.getStageHeight() / 2.0F);
                            break;
                        case 3:
                            iwest.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            iwest.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            iwest.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            iwest.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            iwest.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            iwest.setRotate(Placement.rotateLeft());
                            break;
                        case 9:
                            iwest.setColNum(10);
                            break;
                        default:
                            iwest.applyDefaults$(i);
                            break;
                    }
                }
                iwest.complete$();
                GameLayout.setIplayerWestStock(iwest);
                return;
            }
            case 9: {
                // Single east TileLayout: west's parameters mirrored, with x at the right margin
                // and rotated right.
                TileLayout east = new TileLayout(true);
                east.initVars$();
                east.varChangeBits$(0, -1, 8);
                east.varChangeBits$(Placement.yIndex, -1, 8);
                east.varChangeBits$(TileLayout.dxIndex, -1, 8);
                east.varChangeBits$(TileLayout.dyIndex, -1, 8);
                east.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                east.varChangeBits$(TileLayout.centerIndex, -1, 8);
                east.varChangeBits$(Placement.scaleIndex, -1, 8);
                east.varChangeBits$(Placement.rotateIndex, -1, 8);
                east.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = east.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    east.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            // 800 - 45 = 755.
                            east.setX(GameLayout.getStageWidth() - GameLayout.playerRight);
                            break;
                        case 2:
                            // 95 + 252.5 - 83 = 264.5, so east sits at a smaller y than west's
                            // 526.5.
                            east.setY(GameLayout.playerTop + GameLayout.getPlayerHeight() / 2.0F - 83.0F);
                            break;
                        case 3:
                            east.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            east.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            east.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            east.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            east.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            east.setRotate(Placement.rotateRight());
                            break;
                        case 9:
                            east.setColNum(10);
                            break;
                        default:
                            east.applyDefaults$(i);
                            break;
                    }
                }
                east.complete$();
                GameLayout.setPlayerEastStock(east);
                return;
            }
            case 10: {
                // i east: a CardGridLayout 200 to the right of east, at the stage's vertical
                // middle.
                CardGridLayout ieast = new CardGridLayout(true);
                ieast.initVars$();
                ieast.varChangeBits$(0, -1, 8);
                ieast.varChangeBits$(Placement.yIndex, -1, 8);
                ieast.varChangeBits$(TileLayout.dxIndex, -1, 8);
                ieast.varChangeBits$(TileLayout.dyIndex, -1, 8);
                ieast.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                ieast.varChangeBits$(TileLayout.centerIndex, -1, 8);
                ieast.varChangeBits$(Placement.scaleIndex, -1, 8);
                ieast.varChangeBits$(Placement.rotateIndex, -1, 8);
                ieast.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = ieast.count$();
                short[] map = GameLayout.getStockInitMap();
                for (int i = 0; i < count; i++) {
                    ieast.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            // 800 - 45 + 200 = 955, right of the stage's right edge.
                            ieast.setX(GameLayout.getStageWidth() - GameLayout.playerRight + 200.0F);
                            break;
                        case 2:
                            ieast.setY(GameLayout.getStageHeight() / 2.0F);
                            break;
                        case 3:
                            ieast.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            ieast.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            ieast.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            ieast.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            ieast.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            ieast.setRotate(Placement.rotateRight());
                            break;
                        case 9:
                            ieast.setColNum(10);
                            break;
                        default:
                            ieast.applyDefaults$(i);
                            break;
                    }
                }
                ieast.complete$();
                GameLayout.setIplayerEastStock(ieast);
                return;
            }
            case 11: {
                // Single north TileLayout: unrotated and laid out right to left.
                TileLayout north = new TileLayout(true);
                north.initVars$();
                north.varChangeBits$(0, -1, 8);
                north.varChangeBits$(Placement.yIndex, -1, 8);
                north.varChangeBits$(TileLayout.dxIndex, -1, 8);
                north.varChangeBits$(TileLayout.dyIndex, -1, 8);
                north.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                north.varChangeBits$(TileLayout.centerIndex, -1, 8);
                north.varChangeBits$(Placement.scaleIndex, -1, 8);
                north.varChangeBits$(Placement.rotateIndex, -1, 8);
                north.varChangeBits$(TileLayout.colNumVar, -1, 8);
                // rtlVar is marked here as well, because case 10 below assigns it.
                north.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int count = north.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    north.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            // 45 + 710 / 2 - 126 = 45 + 355 - 126 = 274.
                            north.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 2.0F - 126.0F);
                            break;
                        case 2:
                            north.setY((float) GameLayout.playerTop);
                            break;
                        case 3:
                            north.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            north.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            north.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            north.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            north.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            north.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            north.setColNum(10);
                            break;
                        case 10:
                            // North is the only single seat that sets rtl true; its i counterpart
                            // in case 12 does the same.
                            north.setRtl(true);
                            break;
                        default:
                            north.applyDefaults$(i);
                            break;
                    }
                }
                north.complete$();
                GameLayout.setPlayerNorthStock(north);
                return;
            }
            case 12: {
                // i north: north's x, with y moved 200 lower, onto a CardGridLayout.
                CardGridLayout inorth = new CardGridLayout(true);
                inorth.initVars$();
                inorth.varChangeBits$(0, -1, 8);
                inorth.varChangeBits$(Placement.yIndex, -1, 8);
                inorth.varChangeBits$(TileLayout.dxIndex, -1, 8);
                inorth.varChangeBits$(TileLayout.dyIndex, -1, 8);
                inorth.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                inorth.varChangeBits$(TileLayout.centerIndex, -1, 8);
                inorth.varChangeBits$(Placement.scaleIndex, -1, 8);
                inorth.varChangeBits$(Placement.rotateIndex, -1, 8);
                inorth.varChangeBits$(TileLayout.colNumVar, -1, 8);
                inorth.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int count = inorth.count$();
                short[] map = GameLayout.getStockInitMap();
                for (int i = 0; i < count; i++) {
                    inorth.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            inorth.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 2.0F - 126.0F);
                            break;
                        case 2:
                            // 95 - 200 = -105, a negative y, above the top edge.
                            inorth.setY((float) (GameLayout.playerTop - 200));
                            break;
                        case 3:
                            inorth.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            inorth.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            inorth.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            inorth.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            inorth.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            inorth.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            inorth.setColNum(10);
                            break;
                        case 10:
                            inorth.setRtl(true);
                            break;
                        default:
                            inorth.applyDefaults$(i);
                            break;
                    }
                }
                inorth.complete$();
                GameLayout.setIplayerNorthStock(inorth);
                return;
            }
            // Two west slots built like the single west TileLayout, but with playerMaxRow (5)
            // columns. Their y positions are derived from one third and two thirds of the player
            // height. The pair is stored with Sequences.set rather than a setter.
            case 13: {
                // The capacity of 2 matches the two layouts added below.
                ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                TileLayout first = new TileLayout(true);
                first.initVars$();
                first.varChangeBits$(0, -1, 8);
                first.varChangeBits$(Placement.yIndex, -1, 8);
                first.varChangeBits$(TileLayout.dxIndex, -1, 8);
                first.varChangeBits$(TileLayout.dyIndex, -1, 8);
                first.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                first.varChangeBits$(TileLayout.centerIndex, -1, 8);
                first.varChangeBits$(Placement.scaleIndex, -1, 8);
                first.varChangeBits$(Placement.rotateIndex, -1, 8);
                first.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = first.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    first.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            first.setX((float) GameLayout.playerLeft);
                            break;
                        case 2:
                            // 95 + 505 / 3 * 2 + 21, roughly 95 + 336.67 + 21 = 452.67.
                            first.setY(GameLayout.playerTop + GameLayout.getPlayerHeight() / 3.0F * 2.0F + 21.0F);
                            break;
                        case 3:
                            first.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            first.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            first.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            first.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            first.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            first.setRotate(Placement.rotateLeft());
                            break;
                        case 9:
                            first.setColNum(GameLayout.playerMaxRow);
                            break;
                        default:
                            first.applyDefaults$(i);
                            break;
                    }
                }
                first.complete$();
                stocks.add(first);
                // The second slot also marks and sets rtl true; the first leaves rtl to its
                // default.
                TileLayout second = new TileLayout(true);
                second.initVars$();
                second.varChangeBits$(0, -1, 8);
                second.varChangeBits$(Placement.yIndex, -1, 8);
                second.varChangeBits$(TileLayout.dxIndex, -1, 8);
                second.varChangeBits$(TileLayout.dyIndex, -1, 8);
                second.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                second.varChangeBits$(TileLayout.centerIndex, -1, 8);
                second.varChangeBits$(Placement.scaleIndex, -1, 8);
                second.varChangeBits$(Placement.rotateIndex, -1, 8);
                second.varChangeBits$(TileLayout.colNumVar, -1, 8);
                second.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int secondCount = second.count$();
                short[] secondMap = GameLayout.getSideInitMap();
                for (int i = 0; i < secondCount; i++) {
                    second.varChangeBits$(i, 0, 8);
                    switch (secondMap[i]) {
                        case 1:
                            second.setX((float) GameLayout.playerLeft);
                            break;
                        case 2:
                            // 95 + 505 / 3 - 56, roughly 95 + 168.33 - 56 = 207.33.
                            second.setY(GameLayout.playerTop + GameLayout.getPlayerHeight() / 3.0F - 56.0F);
                            break;
                        case 3:
                            second.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            second.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            second.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            second.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            second.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            second.setRotate(Placement.rotateLeft());
                            break;
                        case 9:
                            second.setColNum(GameLayout.playerMaxRow);
                            break;
                        case 10:
                            second.setRtl(true);
                            break;
                        default:
                            second.applyDefaults$(i);
                            break;
                    }
                }
                second.complete$();
                stocks.add(second);
                // Stores the pair under index 13 on this LayoutState. seq$ and the SequenceRef in
                // getPlayersWestStocks2 use the same number, so any other number would write a
                // different variable.
                Sequences.set(this, 13, (Sequence) stocks);
                return;
            }
            case 14: {
                // Same two slots as case 13, but as CardGridLayouts at x 45 - 200 = -155, stored
                // as variable 14.
                ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                CardGridLayout first = new CardGridLayout(true);
                first.initVars$();
                first.varChangeBits$(0, -1, 8);
                first.varChangeBits$(Placement.yIndex, -1, 8);
                first.varChangeBits$(TileLayout.dxIndex, -1, 8);
                first.varChangeBits$(TileLayout.dyIndex, -1, 8);
                first.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                first.varChangeBits$(TileLayout.centerIndex, -1, 8);
                first.varChangeBits$(Placement.scaleIndex, -1, 8);
                first.varChangeBits$(Placement.rotateIndex, -1, 8);
                first.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = first.count$();
                short[] map = GameLayout.getStockInitMap();
                for (int i = 0; i < count; i++) {
                    first.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            first.setX((float) (GameLayout.playerLeft - 200));
                            break;
                        case 2:
                            first.setY(GameLayout.playerTop + GameLayout.getPlayerHeight() / 3.0F * 2.0F + 21.0F);
                            break;
                        case 3:
                            first.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            first.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            first.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            first.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            first.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            first.setRotate(Placement.rotateLeft());
                            break;
                        case 9:
                            first.setColNum(GameLayout.playerMaxRow);
                            break;
                        default:
                            first.applyDefaults$(i);
                            break;
                    }
                }
                first.complete$();
                stocks.add(first);
                CardGridLayout second = new CardGridLayout(true);
                second.initVars$();
                second.varChangeBits$(0, -1, 8);
                second.varChangeBits$(Placement.yIndex, -1, 8);
                second.varChangeBits$(TileLayout.dxIndex, -1, 8);
                second.varChangeBits$(TileLayout.dyIndex, -1, 8);
                second.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                second.varChangeBits$(TileLayout.centerIndex, -1, 8);
                second.varChangeBits$(Placement.scaleIndex, -1, 8);
                second.varChangeBits$(Placement.rotateIndex, -1, 8);
                second.varChangeBits$(TileLayout.colNumVar, -1, 8);
                second.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int secondCount = second.count$();
                short[] secondMap = GameLayout.getStockInitMap();
                for (int i = 0; i < secondCount; i++) {
                    second.varChangeBits$(i, 0, 8);
                    switch (secondMap[i]) {
                        case 1:
                            second.setX((float) (GameLayout.playerLeft - 200));
                            break;
                        case 2:
                            second.setY(GameLayout.playerTop + GameLayout.getPlayerHeight() / 3.0F - 56.0F);
                            break;
                        case 3:
                            second.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            second.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            second.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            second.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            second.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            second.setRotate(Placement.rotateLeft());
                            break;
                        case 9:
                            second.setColNum(GameLayout.playerMaxRow);
                            break;
                        case 10:
                            second.setRtl(true);
                            break;
                        default:
                            second.applyDefaults$(i);
                            break;
                    }
                }
                second.complete$();
                stocks.add(second);
                Sequences.set(this, 14, (Sequence) stocks);
                return;
            }
            case 15: {
                // Two north slots side by side at y 95, placed a third and two thirds along
                // playerWidth with 5 columns each, and stored as variable 15.
                ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                TileLayout first = new TileLayout(true);
                first.initVars$();
                first.varChangeBits$(0, -1, 8);
                first.varChangeBits$(Placement.yIndex, -1, 8);
                first.varChangeBits$(TileLayout.dxIndex, -1, 8);
                first.varChangeBits$(TileLayout.dyIndex, -1, 8);
                first.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                first.varChangeBits$(TileLayout.centerIndex, -1, 8);
                first.varChangeBits$(Placement.scaleIndex, -1, 8);
                first.varChangeBits$(Placement.rotateIndex, -1, 8);
                first.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = first.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    first.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            // 45 + 710 / 3 + 59, roughly 45 + 236.67 + 59 = 340.67.
                            first.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 3.0F + 59.0F);
                            break;
                        case 2:
                            first.setY((float) GameLayout.playerTop);
                            break;
                        case 3:
                            first.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            first.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            first.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            first.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            first.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            first.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            first.setColNum(GameLayout.playerMaxRow);
                            break;
                        default:
                            first.applyDefaults$(i);
                            break;
                    }
                }
                first.complete$();
                stocks.add(first);
                TileLayout second = new TileLayout(true);
                second.initVars$();
                second.varChangeBits$(0, -1, 8);
                second.varChangeBits$(Placement.yIndex, -1, 8);
                second.varChangeBits$(TileLayout.dxIndex, -1, 8);
                second.varChangeBits$(TileLayout.dyIndex, -1, 8);
                second.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                second.varChangeBits$(TileLayout.centerIndex, -1, 8);
                second.varChangeBits$(Placement.scaleIndex, -1, 8);
                second.varChangeBits$(Placement.rotateIndex, -1, 8);
                second.varChangeBits$(TileLayout.colNumVar, -1, 8);
                second.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int secondCount = second.count$();
                short[] secondMap = GameLayout.getSideInitMap();
                for (int i = 0; i < secondCount; i++) {
                    second.varChangeBits$(i, 0, 8);
                    switch (secondMap[i]) {
                        case 1:
                            // 45 + 710 / 3 * 2 - 58, roughly 45 + 473.33 - 58 = 460.33.
                            second.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 3.0F * 2.0F - 58.0F);
                            break;
                        case 2:
                            second.setY((float) GameLayout.playerTop);
                            break;
                        case 3:
                            second.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            second.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            second.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            second.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            second.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            second.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            second.setColNum(GameLayout.playerMaxRow);
                            break;
                        case 10:
                            second.setRtl(true);
                            break;
                        default:
                            second.applyDefaults$(i);
                            break;
                    }
                }
                second.complete$();
                stocks.add(second);
                Sequences.set(this, 15, (Sequence) stocks);
                return;
            }
            case 16: {
                // The i counterparts of case 15 at y 95 - 200 = -105, stored as variable 16. Only
                // the second slot sets rtl true.
                ObjectArraySequence stocks = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                CardGridLayout first = new CardGridLayout(true);
                first.initVars$();
                first.varChangeBits$(0, -1, 8);
                first.varChangeBits$(Placement.yIndex, -1, 8);
                first.varChangeBits$(TileLayout.dxIndex, -1, 8);
                first.varChangeBits$(TileLayout.dyIndex, -1, 8);
                first.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                first.varChangeBits$(TileLayout.centerIndex, -1, 8);
                first.varChangeBits$(Placement.scaleIndex, -1, 8);
                first.varChangeBits$(Placement.rotateIndex, -1, 8);
                first.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = first.count$();
                short[] map = GameLayout.getStockInitMap();
                for (int i = 0; i < count; i++) {
                    first.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            first.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 3.0F + 59.0F);
                            break;
                        case 2:
                            first.setY((float) (GameLayout.playerTop - 200));
                            break;
                        case 3:
                            first.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            first.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            first.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            first.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            first.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            first.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            first.setColNum(GameLayout.playerMaxRow);
                            break;
                        default:
                            first.applyDefaults$(i);
                            break;
                    }
                }
                first.complete$();
                stocks.add(first);
                CardGridLayout second = new CardGridLayout(true);
                second.initVars$();
                second.varChangeBits$(0, -1, 8);
                second.varChangeBits$(Placement.yIndex, -1, 8);
                second.varChangeBits$(TileLayout.dxIndex, -1, 8);
                second.varChangeBits$(TileLayout.dyIndex, -1, 8);
                second.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                second.varChangeBits$(TileLayout.centerIndex, -1, 8);
                second.varChangeBits$(Placement.scaleIndex, -1, 8);
                second.varChangeBits$(Placement.rotateIndex, -1, 8);
                second.varChangeBits$(TileLayout.colNumVar, -1, 8);
                second.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int secondCount = second.count$();
                short[] secondMap = GameLayout.getStockInitMap();
                for (int i = 0; i < secondCount; i++) {
                    second.varChangeBits$(i, 0, 8);
                    switch (secondMap[i]) {
                        case 1:
                            second.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 3.0F * 2.0F - 58.0F);
                            break;
                        case 2:
                            second.setY((float) (GameLayout.playerTop - 200));
                            break;
                        case 3:
                            second.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            second.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            second.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            second.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            second.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            second.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            second.setColNum(GameLayout.playerMaxRow);
                            break;
                        case 10:
                            second.setRtl(true);
                            break;
                        default:
                            second.applyDefaults$(i);
                            break;
                    }
                }
                second.complete$();
                stocks.add(second);
                Sequences.set(this, 16, (Sequence) stocks);
                return;
            }
            case 17: {
                // Three north slots at y 95, spaced by quarters of playerWidth, of which only the
                // third sets rtl. The capacity of 3 matches the three add calls.
                ObjectArraySequence stocks = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                TileLayout first = new TileLayout(true);
                first.initVars$();
                first.varChangeBits$(0, -1, 8);
                first.varChangeBits$(Placement.yIndex, -1, 8);
                first.varChangeBits$(TileLayout.dxIndex, -1, 8);
                first.varChangeBits$(TileLayout.dyIndex, -1, 8);
                first.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                first.varChangeBits$(TileLayout.centerIndex, -1, 8);
                first.varChangeBits$(Placement.scaleIndex, -1, 8);
                first.varChangeBits$(Placement.rotateIndex, -1, 8);
                first.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int count = first.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    first.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            // 45 + 710 / 4 + 18 = 45 + 177.5 + 18 = 240.5.
                            first.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 4.0F + 18.0F);
                            break;
                        case 2:
                            first.setY((float) GameLayout.playerTop);
                            break;
                        case 3:
                            first.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            first.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            first.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            first.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            first.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            first.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            first.setColNum(GameLayout.playerMaxRow);
                            break;
                        default:
                            first.applyDefaults$(i);
                            break;
                    }
                }
                first.complete$();
                stocks.add(first);
                TileLayout second = new TileLayout(true);
                second.initVars$();
                second.varChangeBits$(0, -1, 8);
                second.varChangeBits$(Placement.yIndex, -1, 8);
                second.varChangeBits$(TileLayout.dxIndex, -1, 8);
                second.varChangeBits$(TileLayout.dyIndex, -1, 8);
                second.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                second.varChangeBits$(TileLayout.centerIndex, -1, 8);
                second.varChangeBits$(Placement.scaleIndex, -1, 8);
                second.varChangeBits$(Placement.rotateIndex, -1, 8);
                second.varChangeBits$(TileLayout.colNumVar, -1, 8);
                int secondCount = second.count$();
                short[] secondMap = GameLayout.getSideInitMap();
                for (int i = 0; i < secondCount; i++) {
                    second.varChangeBits$(i, 0, 8);
                    switch (secondMap[i]) {
                        case 1:
                            // 45 + 177.5 * 2 + 55 = 45 + 355 + 55 = 455.
                            second.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 4.0F * 2.0F + 55.0F);
                            break;
                        case 2:
                            second.setY((float) GameLayout.playerTop);
                            break;
                        case 3:
                            second.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            second.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            second.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            second.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            second.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            second.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            second.setColNum(GameLayout.playerMaxRow);
                            break;
                        default:
                            second.applyDefaults$(i);
                            break;
                    }
                }
                second.complete$();
                stocks.add(second);
                TileLayout third = new TileLayout(true);
                third.initVars$();
                third.varChangeBits$(0, -1, 8);
                third.varChangeBits$(Placement.yIndex, -1, 8);
                third.varChangeBits$(TileLayout.dxIndex, -1, 8);
                third.varChangeBits$(TileLayout.dyIndex, -1, 8);
                third.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                third.varChangeBits$(TileLayout.centerIndex, -1, 8);
                third.varChangeBits$(Placement.scaleIndex, -1, 8);
                third.varChangeBits$(Placement.rotateIndex, -1, 8);
                third.varChangeBits$(TileLayout.colNumVar, -1, 8);
                third.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int thirdCount = third.count$();
                short[] thirdMap = GameLayout.getSideInitMap();
                for (int i = 0; i < thirdCount; i++) {
                    third.varChangeBits$(i, 0, 8);
                    switch (thirdMap[i]) {
                        case 1:
                            // 45 + 177.5 * 3 - 17 = 45 + 532.5 - 17 = 560.5.
                            third.setX(GameLayout.playerLeft + GameLayout.getPlayerWidth() / 4.0F * 3.0F - 17.0F);
                            break;
                        case 2:
                            third.setY((float) GameLayout.playerTop);
                            break;
                        case 3:
                            third.setDx(GameLayout.playerColSize);
                            break;
                        case 4:
                            third.setDy(GameLayout.playerRowSize);
                            break;
                        case 5:
                            third.setLeftAlign(Placement.alignCenter());
                            break;
                        case 6:
                            third.setCenter(Placement.alignCenter());
                            break;
                        case 7:
                            third.setScale(GameLayout.playerScale);
                            break;
                        case 8:
                            third.setRotate(Placement.rotateNone());
                            break;
                        case 9:
                            third.setColNum(GameLayout.playerMaxRow);
                            break;
                        case 10:
                            third.setRtl(true);
                            break;
                        default:
                            third.applyDefaults$(i);
                            break;
                    }
                }
                third.complete$();
                stocks.add(third);
                Sequences.set(this, 17, (Sequence) stocks);
                return;
            }
            case 18:
                // A new empty map, written straight to the field with no flag steps.
                GameLayout.bigLayouts = new HashMap<>();
                return;
            case 19: {
                // Builds 1, 2, 0, 3 in that order and stores it under index 19. Readers get the
                // values back as ints through getSetSeqAsInt.
                IntArraySequence order = new IntArraySequence(4);
                order.add(1);
                order.add(2);
                order.add(0);
                order.add(3);
                Sequences.set(this, 19, (Sequence) order);
                return;
            }
            case 20: {
                // Heap TileLayout: marks and assigns all eleven side-table entries, including
                // shrink and rtl, so no listed variable falls to a class default.
                TileLayout heap = new TileLayout(true);
                heap.initVars$();
                heap.varChangeBits$(0, -1, 8);
                heap.varChangeBits$(Placement.yIndex, -1, 8);
                heap.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                heap.varChangeBits$(TileLayout.centerIndex, -1, 8);
                heap.varChangeBits$(TileLayout.colNumVar, -1, 8);
                heap.varChangeBits$(TileLayout.dxIndex, -1, 8);
                heap.varChangeBits$(TileLayout.dyIndex, -1, 8);
                heap.varChangeBits$(Placement.scaleIndex, -1, 8);
                heap.varChangeBits$(Placement.rotateIndex, -1, 8);
                heap.varChangeBits$(TileLayout.shrinkVar, -1, 8);
                heap.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int count = heap.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    heap.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            heap.setX((float) GameLayout.setLeft);
                            break;
                        case 2:
                            heap.setY(338.0F);
                            break;
                        case 3:
                            heap.setDx(90.0F);
                            break;
                        case 4:
                            heap.setDy(120.0F);
                            break;
                        case 5:
                            heap.setLeftAlign(Placement.alignLeft());
                            break;
                        case 6:
                            // Both heap and show use alignTop for center, where the seat
                            // placements use alignCenter.
                            heap.setCenter(Placement.alignTop());
                            break;
                        case 7:
                            heap.setScale(1.0F);
                            break;
                        case 8:
                            heap.setRotate(0);
                            break;
                        case 9:
                            heap.setColNum(6);
                            break;
                        case 10:
                            heap.setRtl(false);
                            break;
                        case 11:
                            // The heap keeps shrink false; show sets it true.
                            heap.setShrink(false);
                            break;
                        default:
                            heap.applyDefaults$(i);
                            break;
                    }
                }
                heap.complete$();
                GameLayout.setHeapStock(heap);
                return;
            }
            case 21: {
                // Show TileLayout: the heap's grid moved to y 580.
                TileLayout show = new TileLayout(true);
                show.initVars$();
                show.varChangeBits$(0, -1, 8);
                show.varChangeBits$(Placement.yIndex, -1, 8);
                show.varChangeBits$(TileLayout.leftAlignIndex, -1, 8);
                show.varChangeBits$(TileLayout.centerIndex, -1, 8);
                show.varChangeBits$(TileLayout.colNumVar, -1, 8);
                show.varChangeBits$(TileLayout.dxIndex, -1, 8);
                show.varChangeBits$(TileLayout.dyIndex, -1, 8);
                show.varChangeBits$(Placement.scaleIndex, -1, 8);
                show.varChangeBits$(Placement.rotateIndex, -1, 8);
                show.varChangeBits$(TileLayout.shrinkVar, -1, 8);
                show.varChangeBits$(TileLayout.rtlVar, -1, 8);
                int count = show.count$();
                short[] map = GameLayout.getSideInitMap();
                for (int i = 0; i < count; i++) {
                    show.varChangeBits$(i, 0, 8);
                    switch (map[i]) {
                        case 1:
                            show.setX((float) GameLayout.setLeft);
                            break;
                        case 2:
                            show.setY(580.0F);
                            break;
                        case 3:
                            show.setDx(90.0F);
                            break;
                        case 4:
                            show.setDy(120.0F);
                            break;
                        case 5:
                            show.setLeftAlign(Placement.alignLeft());
                            break;
                        case 6:
                            show.setCenter(Placement.alignTop());
                            break;
                        case 7:
                            show.setScale(1.0F);
                            break;
                        case 8:
                            show.setRotate(0);
                            break;
                        case 9:
                            show.setColNum(6);
                            break;
                        case 10:
                            show.setRtl(false);
                            break;
                        case 11:
                            show.setShrink(true);
                            break;
                        default:
                            show.applyDefaults$(i);
                            break;
                    }
                }
                show.complete$();
                GameLayout.setShowStock(show);
                return;
            }
            default:
                // Indexes outside 0 to 21 go to FXBase.
                super.applyDefaults$(varNum$);
                break;
        }
    }
}

/**
 * Returns a variable's value by index. Float variables 0, 1, 5 and 6 are boxed. Sequence variables
 * go through their lazy getters, so they can return a SequenceRef once bit 0x100 is set.
 */
@Override
final public Object get$(final int varNum$) {
    switch (varNum$) {
        case 0:
            return GameLayout.getStageWidth();
        case 1:
            return GameLayout.getStageHeight();
        case 2:
            return GameLayout.getDeckStock();
        case 3:
            return GameLayout.getPlayerSouthStock();
        case 4:
            return GameLayout.getIplayerSouthStock();
        case 5:
            return GameLayout.getPlayerWidth();
        case 6:
            return GameLayout.getPlayerHeight();
        case 7:
            return GameLayout.getPlayerWestStock();
        case 8:
            return GameLayout.getIplayerWestStock();
        case 9:
            return GameLayout.getPlayerEastStock();
        case 10:
            return GameLayout.getIplayerEastStock();
        case 11:
            return GameLayout.getPlayerNorthStock();
        case 12:
            return GameLayout.getIplayerNorthStock();
        case 13:
            return GameLayout.getPlayersWestStocks2();
        case 14:
            return GameLayout.getIplayersWestStocks2();
        case 15:
            return GameLayout.getPlayersNorthStocks2();
        case 16:
            return GameLayout.getIplayersNorthStocks2();
        case 17:
            return GameLayout.getPlayersNorthStocks3();
        case 18:
            return GameLayout.getBigLayouts();
        case 19:
            return GameLayout.getSetSeq();
        case 20:
            return GameLayout.getHeapStock();
        case 21:
            return GameLayout.getShowStock();
        default:
            return super.get$(varNum$);
    }
}

/**
 * Element access for sequence variables 13 to 17 and 19. The int element of 19 is boxed on return,
 * and other indexes go to FXBase.
 */
@Override
final public Object elem$(final int sequenceNum$, final int pos$) {
    switch (sequenceNum$) {
        case 13:
            return GameLayout.getPlayersWestStocks2(pos$);
        case 14:
            return GameLayout.getIplayersWestStocks2(pos$);
        case 15:
            return GameLayout.getPlayersNorthStocks2(pos$);
        case 16:
            return GameLayout.getIplayersNorthStocks2(pos$);
        case 17:
            return GameLayout.getPlayersNorthStocks3(pos$);
        case 19:
            return GameLayout.getSetSeqAsInt(pos$);
        default:
            return super.elem$(sequenceNum$, pos$);
    }
}

/**
 * Only variable 19 holds ints; every other index goes to FXBase.
 */
@Override
final public int getAsInt$(final int sequenceNum$, final int pos$) {
    switch (sequenceNum$) {
        case 19:
            return GameLayout.getSetSeqAsInt(pos$);
        default:
            return super.getAsInt$(sequenceNum$, pos$);
    }
}

/**
 * Sizes are read from the fields without the lazy getters, so a field still holding its empty
 * marker reports 0.
 */
@Override
final public int size$(final int sequenceNum$) {
    switch (sequenceNum$) {
        case 13:
            return GameLayout.sizePlayersWestStocks2();
        case 14:
            return GameLayout.sizeIplayersWestStocks2();
        case 15:
            return GameLayout.sizePlayersNorthStocks2();
        case 16:
            return GameLayout.sizeIplayersNorthStocks2();
        case 17:
            return GameLayout.sizePlayersNorthStocks3();
        case 19:
            return GameLayout.sizeSetSeq();
        default:
            return super.size$(sequenceNum$);
    }
}

/**
 * Replaces a sequence variable's field directly, with no flag change and no dependent
 * notification. The raw cast accepts any Sequence whatever its element type.
 */
@Override
final public void seq$(final int varNum$, final Object val$) {
    switch (varNum$) {
        case 13:
             GameLayout.playersWestStocks2 = (Sequence) val$;
             return;
        case 14:
             GameLayout.iplayersWestStocks2 = (Sequence) val$;
             return;
        case 15:
             GameLayout.playersNorthStocks2 = (Sequence) val$;
             return;
        case 16:
             GameLayout.iplayersNorthStocks2 = (Sequence) val$;
             return;
        case 17:
             GameLayout.playersNorthStocks3 = (Sequence) val$;
             return;
        case 19:
             GameLayout.setSeq = (Sequence) val$;
             return;
        default:
             super.seq$(varNum$, val$);
             return;
    }
}

/**
 * Routes invalidation by index. Object and stage variables pass phase as the argument of their
 * subset-then-shift step; sequence variables forward the range to dependents. Variables 5, 6 and
 * 18 have no case and go to FXBase.
 */
@Override
final public void invalidate$(final int varNum$, final int startPos$, final int endPos$, final int newLength$, final int phase$) {
    switch (varNum$) {
        case 0:
            GameLayout.applyWidthFlags(phase$);
            return;
        case 1:
            GameLayout.applyHeightFlags(phase$);
            return;
        case 2:
            GameLayout.applyDeckStockFlags(phase$);
            return;
        case 3:
            GameLayout.applyPlayerSouthStockFlags(phase$);
            return;
        case 4:
            GameLayout.applyIplayerSouthStockFlags(phase$);
            return;
        case 7:
            GameLayout.applyPlayerWestStockFlags(phase$);
            return;
        case 8:
            GameLayout.applyIplayerWestStockFlags(phase$);
            return;
        case 9:
            GameLayout.applyPlayerEastStockFlags(phase$);
            return;
        case 10:
            GameLayout.applyIplayerEastStockFlags(phase$);
            return;
        case 11:
            GameLayout.applyPlayerNorthStockFlags(phase$);
            return;
        case 12:
            GameLayout.applyIplayerNorthStockFlags(phase$);
            return;
        case 13:
            GameLayout.invalidatePlayersWestStocks2(startPos$, endPos$, newLength$, phase$);
            return;
        case 14:
            GameLayout.invalidateIplayersWestStocks2(startPos$, endPos$, newLength$, phase$);
            return;
        case 15:
            GameLayout.invalidatePlayersNorthStocks2(startPos$, endPos$, newLength$, phase$);
            return;
        case 16:
            GameLayout.invalidateIplayersNorthStocks2(startPos$, endPos$, newLength$, phase$);
            return;
        case 17:
            GameLayout.invalidatePlayersNorthStocks3(startPos$, endPos$, newLength$, phase$);
            return;
        case 19:
            GameLayout.invalidateSetSeq(startPos$, endPos$, newLength$, phase$);
            return;
        case 20:
            GameLayout.applyHeapStockFlags(phase$);
            return;
        case 21:
            GameLayout.applyShowStockFlags(phase$);
            return;
        default:
            super.invalidate$(varNum$, startPos$, endPos$, newLength$, phase$);
            return;
    }
}

/**
 * Updates one variable's flags as (flags & ~lobits) | hibits and returns the result widened to
 * int. With lobits -1 and hibits 8 the result is 8, whatever the flags were. With lobits 0 and
 * hibits 8 it is flags | 8, and lobits 7 with hibits 1 resets only the low three bits to 1. The
 * cast to short keeps only the low 16 bits.
 */
@Override
final public int varChangeBits$(final int varNum$, final int lobits$, final int hibits$) {
    switch (varNum$) {
        case 0:
            return widthFlags = ((short)((widthFlags & ~lobits$) | hibits$));
        case 1:
            return heightFlags = ((short)((heightFlags & ~lobits$) | hibits$));
        case 2:
            return deckStockFlags = ((short)((deckStockFlags & ~lobits$) | hibits$));
        case 3:
            return playerSouthStockFlags = ((short)((playerSouthStockFlags & ~lobits$) | hibits$));
        case 4:
            return iplayerSouthStockFlags = ((short)((iplayerSouthStockFlags & ~lobits$) | hibits$));
        case 5:
            // The only write path for the three private flag fields.
            return playerWidthFlags = ((short)((playerWidthFlags & ~lobits$) | hibits$));
        case 6:
            return playerHeightFlags = ((short)((playerHeightFlags & ~lobits$) | hibits$));
        case 7:
            return playerWestStockFlags = ((short)((playerWestStockFlags & ~lobits$) | hibits$));
        case 8:
            return iplayerWestStockFlags = ((short)((iplayerWestStockFlags & ~lobits$) | hibits$));
        case 9:
            return playerEastStockFlags = ((short)((playerEastStockFlags & ~lobits$) | hibits$));
        case 10:
            return iplayerEastStockFlags = ((short)((iplayerEastStockFlags & ~lobits$) | hibits$));
        case 11:
            return playerNorthStockFlags = ((short)((playerNorthStockFlags & ~lobits$) | hibits$));
        case 12:
            return iplayerNorthStockFlags = ((short)((iplayerNorthStockFlags & ~lobits$) | hibits$));
        case 13:
            return playersWestStocks2Flags = ((short)((playersWestStocks2Flags & ~lobits$) | hibits$));
        case 14:
            return iplayersWestStocks2Flags = ((short)((iplayersWestStocks2Flags & ~lobits$) | hibits$));
        case 15:
            return playersNorthStocks2Flags = ((short)((playersNorthStocks2Flags & ~lobits$) | hibits$));
        case 16:
            return iplayersNorthStocks2Flags = ((short)((iplayersNorthStocks2Flags & ~lobits$) | hibits$));
        case 17:
            return playersNorthStocks3Flags = ((short)((playersNorthStocks3Flags & ~lobits$) | hibits$));
        case 18:
            return bigLayoutsFlags = ((short)((bigLayoutsFlags & ~lobits$) | hibits$));
        case 19:
            return setSeqFlags = ((short)((setSeqFlags & ~lobits$) | hibits$));
        case 20:
            return heapStockFlags = ((short)((heapStockFlags & ~lobits$) | hibits$));
        case 21:
            return showStockFlags = ((short)((showStockFlags & ~lobits$) | hibits$));
        default:
            return super.varChangeBits$(varNum$, lobits$, hibits$);
    }
}

/**
 * Passes false to FXBase; the static block below calls initialize$ on the instance afterwards.
 */
public  LayoutState() {
    super(false);
}
}

/**
 * The single LayoutState instance. Every setter calls state.restrictSet$ and every sequence getter
 * builds its SequenceRef on it, so it must be assigned before any of them runs.
 */
public static LayoutState state;
static {
// This block comes after every static field initializer in the class, so the margin constants,
// deckSpacing and the empty-sequence markers hold their values when the defaults read them. If the
// block were moved above those declarations, the constants would be 0 while defaulting. The later
// initializers would also overwrite what the defaults stored, such as setSeq.
state = new LayoutState();
// state is already assigned when initialize$ and applyDefaults$ run, which the setters reached
// from the per-index defaults need.
state.initialize$(false);
// After this call each layout variable holds its built value, for every index that varTestBits$
// let through.
state.applyDefaults$();
}

}
