/*
 * Builds and keeps, in static fields, the card-table layout of an 800 by 800 scene: a deck, a
 * heap, and for the south, west, east and north seats a hand, an active and an idle stock, plus
 * two- and three-stock sequences that split the west and north seats. The nested SceneVars
 * instance holds a short flag word for each var number from 0 to 26 and dispatches on those
 * numbers. Its applyDefaults$(int) builds each value and writes it back through the outer setters
 * or Sequences.set. Each setter moves the low flag bits through 1, 6, 5 and back to 1 around its
 * write. playerLayout, idleLayout and activeLayout pick the stocks for a player count.
 */
package pelsavio;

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

@Public
public final class PelsavioScene extends FXBase implements FXObject {
  /**
   * Cache for getDeckInitMap. It is null until the first call builds it, and is then reused. Read
   * by index in the deck build loop of SceneVars.applyDefaults$, where each entry picks a case
   * number and 0 picks the stock's own default.
   */
  static private short[] deckInitMap;
  /**
   * Cache for getSouthInitMap. It is shared by every SouthStock built in SceneVars.applyDefaults$:
   * the south hand, every active stock and the heap.
   */
  static private short[] southInitMap;
  /**
   * Cache for getIdleInitMap. It is shared by every IdleStock build, single and split alike.
   */
  static private short[] idleInitMap;
  /**
   * Cache for getSideInitMap. It is shared by the SideStock builds: the west, east and north hands
   * and the split west and north hand sequences.
   */
  static private short[] sideInitMap;

  /**
   * Var 0. It stays 0 until computeWidth stores 800. Most x positions below, and playerWidth, are
   * read from it through getWidth at build time, so a read before var 0 is defaulted sees 0.
   */
  @Static
  @Def
  @Public
  @SourceName("WIDTH")
  private static float width;

  /**
   * Var 1. It stays 0 until computeHeight stores 800. The deck y, the active and idle west and
   * east y values, and playerHeight are derived from it.
   */
  @Static
  @Def
  @Public
  @SourceName("HEIGHT")
  private static float height;

  /**
   * Used negated as both step values of the deck, so with 0.3 the deck gets stepX = stepY = -0.3.
   * It is not a var of SceneVars and has no flag word.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("DS")
  public static float deckScale = 0.3f;

  /**
   * Var 2. Private, and within this class assigned only in setDeckStock, so every write runs the
   * flag protocol on deckStockFlags. It is null until applyDefaults$ case 2 has run.
   */
  @Static
  @Def
  @Public
  @SourceName("deckStock")
  private static DeckStock deckStock;

  /**
   * Var 3. The south hand stock is added first in every branch of playerLayout, so index 0 of any
   * player layout is this field as it stood at call time.
   */
  @Static
  @Def
  @Public
  @SourceName("playerSouthStock")
  private static SouthStock playerSouthStock;

  /**
   * Var 4. The active south stock is built at (400, 530) with 35 steps, one per row and centered.
   * It is index 0 in every branch of activeLayout.
   */
  @Static
  @Def
  @Public
  @SourceName("aplayerSouthStock")
  private static SouthStock activeSouthStock;

  /**
   * Var 5. The idle south stock is index 0 in every branch of idleLayout. Its default y of 925 is
   * larger than HEIGHT.
   */
  @Static
  @Def
  @Public
  @SourceName("iplayerSouthStock")
  private static IdleStock idleSouthStock;

  /**
   * Scale used by the west, east and north hand and idle stocks, single and split. The active
   * stocks, the south stocks and the heap use 1.0 instead.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_SCALE")
  public static float playerScale = 0.4f;

  /**
   * Row length given to each stock of the split sequences of vars 17, 19, 20, 22 and 23. The
   * single side and north stocks use 10, and every active stock uses 1.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_MAX_ROW")
  public static int playerMaxRow = 5;

  /**
   * Horizontal step, widened to float, for every side, north, active and idle stock apart from the
   * three south ones, the deck and the heap.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_COL_SIZE")
  public static int playerColSize = 15;

  /**
   * Vertical step paired with PL_COL_SIZE on the same stocks. With the default of 20, each next
   * card sits 20 further on the y axis.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_ROW_SIZE")
  public static int playerRowSize = 20;

  /**
   * Top margin. It is the y of every north hand stock, and with +170 and -200 the y of the north
   * active (265) and idle (-105) stocks. Together with HEIGHT 800 and PL_BOTTOM 200 it gives
   * playerHeight = 800 - 95 - 200 = 505.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_TOP")
  public static int playerTop = 95;

  /**
   * Bottom margin. Its only use is the playerHeight formula, so changing it moves every side stock
   * whose y depends on playerHeight.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_BOTTOM")
  public static int playerBottom = 200;

  /**
   * Left margin. It is the x of the west hand stocks. With offsets it is also the x of the west
   * active (+175 gives 220, -120 gives -75) and idle (-200 gives -155, +200 gives 245) stocks. It
   * is also part of playerWidth.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_LEFT")
  public static int playerLeft = 45;

  /**
   * Right margin. The east hand x is 800 - 45 = 755, the active east x is 755 - 175 = 580 and the
   * idle east x is 755 + 200 = 955.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_RIGHT")
  public static int playerRight = 45;

  /**
   * Var 6. Set directly by applyDefaults$ case 6 to WIDTH - PL_LEFT - PL_RIGHT, which is 710 with
   * the defaults. It has no setter, so no flag cycle runs for it. Every north stock x that reads
   * it is wrong by half or a fraction of 710 if it is still 0.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_WIDTH")
  public static float playerWidth;

  /**
   * Var 7. Set directly by applyDefaults$ case 7 to HEIGHT - PL_TOP - PL_BOTTOM, which is 505 with
   * the defaults. The west and east hand y values and the split west y values are built from it.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("PL_HEIGHT")
  public static float playerHeight;

  /**
   * Var 8. The single west hand is built at x 45, y 526.5, with ten per row and west orientation.
   * playerLayout uses it for counts of 4 and up.
   */
  @Static
  @Def
  @Public
  @SourceName("playerWestStock")
  private static SideStock playerWestStock;

  /**
   * Var 9. The single active west stock is declared as SouthStock and built from the south init
   * map at (220, 400).
   */
  @Static
  @Def
  @Public
  @SourceName("aplayerWestStock")
  private static SouthStock activeWestStock;

  /**
   * Var 10. The single idle west stock is built at (-155, 400) with scale 0.4 and ten per row.
   */
  @Static
  @Def
  @Public
  @SourceName("iplayerWestStock")
  private static IdleStock idleWestStock;

  /**
   * Var 11. The single east hand is built at (755, 264.5) with east orientation.
   */
  @Static
  @Def
  @Public
  @SourceName("playerEastStock")
  private static SideStock playerEastStock;

  /**
   * Var 12. The single active east stock is built at (580, 400) from the south init map.
   */
  @Static
  @Def
  @Public
  @SourceName("aplayerEastStock")
  private static SouthStock activeEastStock;

  /**
   * Var 13. The single idle east stock is built at (955, 400), to the right of WIDTH 800.
   */
  @Static
  @Def
  @Public
  @SourceName("iplayerEastStock")
  private static IdleStock idleEastStock;

  /**
   * Var 14. The single north hand is built at (274, 95) and marked. It is the north entry of
   * playerLayout for 2 and 4 players.
   */
  @Static
  @Def
  @Public
  @SourceName("playerNorthStock")
  private static SideStock playerNorthStock;

  /**
   * Var 15. The single active north stock is built at (400, 265) and marked through case 11 of the
   * south map.
   */
  @Static
  @Def
  @Public
  @SourceName("aplayerNorthStock")
  private static SouthStock activeNorthStock;

  /**
   * Var 16. The single idle north stock is built at (274, -105) and marked.
   */
  @Static
  @Def
  @Public
  @SourceName("iplayerNorthStock")
  private static IdleStock idleNorthStock;

  /**
   * Var 17. It starts as the shared empty sequence instance, and getWestStocks tests for exactly
   * that instance with ==. Storing a different empty sequence object here would bypass that lazy
   * path.
   */
  @Static
  @Def
  @Public
  @SourceName("playersWestStocks2")
  public static Sequence<? extends SideStock> westStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  /**
   * Var 18. Same identity rule as westStocks. It holds two active west stocks at x -75 once case
   * 18 has run.
   */
  @Static
  @Def
  @Public
  @SourceName("aplayersWestStocks2")
  public static Sequence<? extends SouthStock> activeWestStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  /**
   * Var 19. Same identity rule. It holds two idle west stocks at x 245 once case 19 has run.
   */
  @Static
  @Def
  @Public
  @SourceName("iplayersWestStocks2")
  public static Sequence<? extends IdleStock> idleWestStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  /**
   * Var 20. Same identity rule. It holds the two north hand stocks that playerLayout uses for 3
   * and 5 players.
   */
  @Static
  @Def
  @Public
  @SourceName("playersNorthStocks2")
  public static Sequence<? extends SideStock> northStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  /**
   * Var 21. Same identity rule. It holds the two active north stocks that activeLayout uses for 3
   * players.
   */
  @Static
  @Def
  @Public
  @SourceName("aplayersNorthStocks2")
  public static Sequence<? extends SouthStock> activeNorthStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  /**
   * Var 22. Same identity rule. It holds the two idle north stocks that idleLayout uses for 3
   * players.
   */
  @Static
  @Def
  @Public
  @SourceName("iplayersNorthStocks2")
  public static Sequence<? extends IdleStock> idleNorthStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  /**
   * Var 23. Same identity rule. It holds three north hand stocks, used by playerLayout for any
   * count not in 2 to 5.
   */
  @Static
  @Def
  @Public
  @SourceName("playersNorthStocks3")
  public static Sequence<? extends SideStock> northStocks3 = (Sequence) TypeInfo.getTypeInfo().emptySequence;

  /**
   * Var 24. A raw HashMap created empty by applyDefaults$ case 24. It has no setter and no flag
   * protocol, and getBigLayouts hands out the map itself.
   */
  @Static
  @Def
  @ScriptPrivate
  @SourceName("bigLayouts")
  public static HashMap bigLayouts;

  /**
   * Var 25. An int sequence that applyDefaults$ case 25 fills with 1, 2, 0, 3 in that order. Its
   * elements are read as ints through elemSeatOrder.
   */
  @Static
  @Def
  @Public
  @SourceName("setSeq")
  public static Sequence<? extends Integer> seatOrder = (Sequence) TypeInfo.Integer.emptySequence;

  /**
   * Var 26. The heap stock is built at (400, 395) with both steps 0, one per row, centered and
   * west orientation.
   */
  @Static
  @Def
  @Public
  @SourceName("heapStock2")
  private static SouthStock heapStock;

  /**
   * The single SceneVars instance. Every setter, update helper and lazy sequence getter reaches
   * the flag words through it. Those words are static fields of SceneVars, read here through this
   * instance reference.
   */
  public static SceneVars state;

  static {
    // Assigned before the two calls below, because the setters that SceneVars.applyDefaults$(int)
    // invokes dereference PelsavioScene.state. A null field at that point would fail the first
    // setter.
    PelsavioScene.state = new SceneVars();
    PelsavioScene.state.initialize$(false);
    // The per-var building lives in SceneVars.applyDefaults$(int). Its cases read width, height
    // and the player area through getters at the moment they run.
    PelsavioScene.state.applyDefaults$();
  }

  /**
   * Replaces the low three bits of widthFlags only when the current low bits are a subset of the
   * low bits of newFlags. The replacement is newFlags >> 4, which is not masked, so a value of 128
   * or more also ORs in bits above the low three. Trace from computeWidth: low bits 1 and 97
   * (binary 1100001) give 1 & 1 == 1, so the bits become 97 >> 4 = 6. Then 94 (1011110) gives 6 &
   * 6 == 6, so they become 94 >> 4 = 5. Low bits 5 against 97 fail, because 5 & 1 = 1 ≠ 5.
   */
  public static void updateWidthState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.widthFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.widthFlags & 7))) {
      // & -8 clears exactly the low three bits, the same as & ~7, so bits 8 and up survive the
      // replacement.
      PelsavioScene.state.widthFlags = (short) (((short) (((short) (PelsavioScene.state.widthFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Same subset test and low-bit replacement on heightFlags. computeHeight calls it with 97 and 94
   * around the write, and SceneVars.invalidate$ calls it for var 1 with the phase as newFlags.
   */
  public static void updateHeightState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.heightFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.heightFlags & 7))) {
      PelsavioScene.state.heightFlags = (short) (((short) (((short) (PelsavioScene.state.heightFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Same step function for deckStockFlags, var 2. setDeckStock calls it around the assignment, and
   * invalidate$ calls it with the phase.
   */
  public static void updateDeckStockState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.deckStockFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.deckStockFlags & 7))) {
      PelsavioScene.state.deckStockFlags = (short) (((short) (((short) (PelsavioScene.state.deckStockFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for playerSouthFlags, var 3. It is called by setPlayerSouthStock and by
   * invalidate$ case 3.
   */
  public static void updatePlayerSouthState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.playerSouthFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.playerSouthFlags & 7))) {
      PelsavioScene.state.playerSouthFlags = (short) (((short) (((short) (PelsavioScene.state.playerSouthFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for activeSouthFlags, var 4. If the low bits are already 6 when 97 arrives (6 &
   * 1 = 0 ≠ 6), the word is left unchanged.
   */
  public static void updateActiveSouthState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.activeSouthFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.activeSouthFlags & 7))) {
      PelsavioScene.state.activeSouthFlags = (short) (((short) (((short) (PelsavioScene.state.activeSouthFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for idleSouthFlags, var 5. It is called by setIdleSouthStock and by invalidate$
   * case 5.
   */
  public static void updateIdleSouthState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.idleSouthFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.idleSouthFlags & 7))) {
      PelsavioScene.state.idleSouthFlags = (short) (((short) (((short) (PelsavioScene.state.idleSouthFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for playerWestFlags, var 8. Vars 6 and 7 have no such helper because they have
   * no setter.
   */
  public static void updatePlayerWestState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.playerWestFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.playerWestFlags & 7))) {
      PelsavioScene.state.playerWestFlags = (short) (((short) (((short) (PelsavioScene.state.playerWestFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for activeWestFlags, var 9. It is called by setActiveWestStock and by
   * invalidate$ case 9.
   */
  public static void updateActiveWestState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.activeWestFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.activeWestFlags & 7))) {
      PelsavioScene.state.activeWestFlags = (short) (((short) (((short) (PelsavioScene.state.activeWestFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for idleWestFlags, var 10. It is called by setIdleWestStock and by invalidate$
   * case 10.
   */
  public static void updateIdleWestState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.idleWestFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.idleWestFlags & 7))) {
      PelsavioScene.state.idleWestFlags = (short) (((short) (((short) (PelsavioScene.state.idleWestFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for playerEastFlags, var 11. It is called by setPlayerEastStock and by
   * invalidate$ case 11.
   */
  public static void updatePlayerEastState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.playerEastFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.playerEastFlags & 7))) {
      PelsavioScene.state.playerEastFlags = (short) (((short) (((short) (PelsavioScene.state.playerEastFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for activeEastFlags, var 12. It is called by setActiveEastStock and by
   * invalidate$ case 12.
   */
  public static void updateActiveEastState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.activeEastFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.activeEastFlags & 7))) {
      PelsavioScene.state.activeEastFlags = (short) (((short) (((short) (PelsavioScene.state.activeEastFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for idleEastFlags, var 13. It is called by setIdleEastStock and by invalidate$
   * case 13.
   */
  public static void updateIdleEastState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.idleEastFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.idleEastFlags & 7))) {
      PelsavioScene.state.idleEastFlags = (short) (((short) (((short) (PelsavioScene.state.idleEastFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for playerNorthFlags, var 14. It is called by setPlayerNorthStock and by
   * invalidate$ case 14.
   */
  public static void updatePlayerNorthState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.playerNorthFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.playerNorthFlags & 7))) {
      PelsavioScene.state.playerNorthFlags = (short) (((short) (((short) (PelsavioScene.state.playerNorthFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for activeNorthFlags, var 15. It is called by setActiveNorthStock and by
   * invalidate$ case 15.
   */
  public static void updateActiveNorthState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.activeNorthFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.activeNorthFlags & 7))) {
      PelsavioScene.state.activeNorthFlags = (short) (((short) (((short) (PelsavioScene.state.activeNorthFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for idleNorthFlags, var 16. It is called by setIdleNorthStock and by invalidate$
   * case 16.
   */
  public static void updateIdleNorthState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.idleNorthFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.idleNorthFlags & 7))) {
      PelsavioScene.state.idleNorthFlags = (short) (((short) (((short) (PelsavioScene.state.idleNorthFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Step function for heapStockFlags, var 26. The sequence vars 17 to 25 use their invalidate
   * methods instead of a helper like this.
   */
  public static void updateHeapStockState(final int newFlags) {
    if ((((short) (((short) (PelsavioScene.state.heapStockFlags & 7))) & (newFlags & 7)) == (PelsavioScene.state.heapStockFlags & 7))) {
      PelsavioScene.state.heapStockFlags = (short) (((short) (((short) (PelsavioScene.state.heapStockFlags & -8))) | (newFlags >> 4)));
    }
  }

  /**
   * Card stocks of each seat for the given player count.
   */
  @Static
  @Public
  public static Sequence<? extends CardLayout> playerLayout(final int i) {
    // Counts 2 to 5 each have a branch, and any other value, including 6 and up but also 0, 1 or
    // negatives, takes the last branch. South always comes first. Four-entry results run south,
    // west, north, east. The single stocks are read straight from the fields, so a call before the
    // defaults are applied yields nulls.
    if (i == 2) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.playerSouthStock);
      layout.add(PelsavioScene.playerNorthStock);
      return layout;
    } else if (i == 3) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.playerSouthStock);
      layout.add(PelsavioScene.getNorthStocks());
      return layout;
    } else if (i == 4) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(4, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.playerSouthStock);
      layout.add(PelsavioScene.playerWestStock);
      layout.add(PelsavioScene.playerNorthStock);
      layout.add(PelsavioScene.playerEastStock);
      return layout;
    } else if (i == 5) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(4, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.playerSouthStock);
      layout.add(PelsavioScene.playerWestStock);
      layout.add(PelsavioScene.getNorthStocks());
      layout.add(PelsavioScene.playerEastStock);
      return layout;
    } else {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(4, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.playerSouthStock);
      layout.add(PelsavioScene.playerWestStock);
      layout.add(PelsavioScene.getNorthStocks3());
      layout.add(PelsavioScene.playerEastStock);
      return layout;
    }
  }

  /**
   * Idle card stocks of each seat for the given player count.
   */
  @Static
  @Public
  public static Sequence<? extends CardLayout> idleLayout(final int i) {
    // Only 2, 3 and 4 have their own branches. Every other count, 5 and up included, gets the same
    // south and north pair as 2, so the split west sequence and the three-way north layout have no
    // idle counterpart here.
    if (i == 2) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.idleSouthStock);
      layout.add(PelsavioScene.idleNorthStock);
      return layout;
    } else if (i == 3) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.idleSouthStock);
      layout.add(PelsavioScene.getIdleNorthStocks());
      return layout;
    } else if (i == 4) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(4, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.idleSouthStock);
      layout.add(PelsavioScene.idleWestStock);
      layout.add(PelsavioScene.idleNorthStock);
      layout.add(PelsavioScene.idleEastStock);
      return layout;
    } else {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.idleSouthStock);
      layout.add(PelsavioScene.idleNorthStock);
      return layout;
    }
  }

  /**
   * Stocks of the played cards of each seat for the given player count.
   */
  @Static
  @Public
  public static Sequence<? extends CardLayout> activeLayout(final int i) {
    // Same branch shape as idleLayout: 2, 3 and 4 have branches, and anything else gets the south
    // and north pair. Every entry here was built at scale 1.0.
    if (i == 2) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.activeSouthStock);
      layout.add(PelsavioScene.activeNorthStock);
      return layout;
    } else if (i == 3) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.activeSouthStock);
      layout.add(PelsavioScene.getActiveNorthStocks());
      return layout;
    } else if (i == 4) {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(4, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.activeSouthStock);
      layout.add(PelsavioScene.activeWestStock);
      layout.add(PelsavioScene.activeNorthStock);
      layout.add(PelsavioScene.activeEastStock);
      return layout;
    } else {
      ObjectArraySequence<CardLayout> layout = new ObjectArraySequence<CardLayout>(2, TypeInfo.<CardLayout>getTypeInfo());
      layout.add(PelsavioScene.activeSouthStock);
      layout.add(PelsavioScene.activeNorthStock);
      return layout;
    }
  }

  /**
   * Plain read of var 0. It returns 0 before computeWidth has run; for example, the deck x would
   * then come out as 0 / 2 - 50 = -50.
   */
  public static float getWidth() {
    return PelsavioScene.width;
  }

  /**
   * Runs the setter protocol with the constant 800 in place of an argument. It returns the field,
   * which is 800 once this has run.
   */
  public static float computeWidth() {
    // Receives the flags as they were before this call adds any bit.
    PelsavioScene.state.restrictSet$(PelsavioScene.state.widthFlags);
    // Bit 512 stays on after the call, because the closing step rewrites only the low three bits.
    PelsavioScene.state.widthFlags |= 512;
    float oldValue = PelsavioScene.width;
    // The snapshot is taken after 512 is added but before 24, so the bit-16 test below reflects
    // only earlier sets.
    short oldFlags = PelsavioScene.state.widthFlags;
    // 24 is bits 8 and 16. Bit 16 is what makes the next call see that a set has already happened.
    PelsavioScene.state.widthFlags |= 24;
    // A float compared with 800. First call: width is 0 and the snapshot is 1 | 512 = 513 with bit
    // 16 clear, so the block runs. A second call sees 800 with bit 16 set and skips the write and
    // both helper steps.
    if (oldValue != 800 || (oldFlags & 16) == 0) {
      // 97 takes the low bits from 1 to 6 before the write, and 94 takes them from 6 to 5 after
      // it. Each step applies only if updateWidthState's subset test passes.
      PelsavioScene.updateWidthState(97);
      PelsavioScene.width = 800;
      PelsavioScene.updateWidthState(94);
    }
    // On both paths the low bits end at 1, the value every scalar flag word starts with, so the
    // next set begins the 1, 6, 5 cycle again.
    PelsavioScene.state.widthFlags = (short) (((short) (((short) (PelsavioScene.state.widthFlags & -8))) | 1));
    return PelsavioScene.width;
  }

  /**
   * Plain read of var 1. It is 0 before computeHeight, which would put the deck y and the side
   * active and idle y values at 0.
   */
  public static float getHeight() {
    return PelsavioScene.height;
  }

  /**
   * Height twin of computeWidth, storing 800. On a first call from 0 the low bits of heightFlags
   * go 1, 6, 5 and end at 1, and the flags gain 512, 8 and 16.
   */
  public static float computeHeight() {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.heightFlags);
    PelsavioScene.state.heightFlags |= 512;
    float oldValue = PelsavioScene.height;
    short oldFlags = PelsavioScene.state.heightFlags;
    PelsavioScene.state.heightFlags |= 24;
    // As in computeWidth, the block runs on the first set even if the value were already 800,
    // because bit 16 is absent from the snapshot.
    if (oldValue != 800 || (oldFlags & 16) == 0) {
      PelsavioScene.updateHeightState(97);
      PelsavioScene.height = 800;
      PelsavioScene.updateHeightState(94);
    }
    // Low bits are reset to 1 after the write.
    PelsavioScene.state.heightFlags = (short) (((short) (((short) (PelsavioScene.state.heightFlags & -8))) | 1));
    return PelsavioScene.height;
  }

  /**
   * Plain read of var 2. It is null before applyDefaults$ case 2 has run.
   */
  public static DeckStock getDeckStock() {
    return PelsavioScene.deckStock;
  }

  /**
   * Same protocol as computeWidth with a supplied value. The guard compares references, so a
   * different but equal DeckStock still counts as a change. The returned field is varNewValue on
   * both paths, because the write is skipped only when the field already holds that same
   * reference.
   */
  public static DeckStock setDeckStock(final DeckStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.deckStockFlags);
    PelsavioScene.state.deckStockFlags |= 512;
    DeckStock oldValue = PelsavioScene.deckStock;
    short oldFlags = PelsavioScene.state.deckStockFlags;
    PelsavioScene.state.deckStockFlags |= 24;
    // On the very first call even null over null passes, since the snapshot lacks bit 16. The flag
    // cycle then runs with no change of value.
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateDeckStockState(97);
      PelsavioScene.deckStock = varNewValue;
      PelsavioScene.updateDeckStockState(94);
    }
    // Low bits are forced back to 1 whether or not the write happened.
    PelsavioScene.state.deckStockFlags = (short) (((short) (((short) (PelsavioScene.state.deckStockFlags & -8))) | 1));
    return PelsavioScene.deckStock;
  }

  /**
   * Plain read of var 3. It is null until case 3 runs.
   */
  public static SouthStock getPlayerSouthStock() {
    return PelsavioScene.playerSouthStock;
  }

  /**
   * Setter for var 3 with the flag protocol of setDeckStock on playerSouthFlags. applyDefaults$
   * case 3 calls it with the completed south hand.
   */
  public static SouthStock setPlayerSouthStock(final SouthStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.playerSouthFlags);
    PelsavioScene.state.playerSouthFlags |= 512;
    SouthStock oldValue = PelsavioScene.playerSouthStock;
    short oldFlags = PelsavioScene.state.playerSouthFlags;
    PelsavioScene.state.playerSouthFlags |= 24;
    // A skip happens only when the same reference is passed again after a first set.
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updatePlayerSouthState(97);
      PelsavioScene.playerSouthStock = varNewValue;
      PelsavioScene.updatePlayerSouthState(94);
    }
    PelsavioScene.state.playerSouthFlags = (short) (((short) (((short) (PelsavioScene.state.playerSouthFlags & -8))) | 1));
    return PelsavioScene.playerSouthStock;
  }

  /**
   * Plain read of var 4.
   */
  public static SouthStock getActiveSouthStock() {
    return PelsavioScene.activeSouthStock;
  }

  /**
   * Setter for var 4 on activeSouthFlags. applyDefaults$ case 4 calls it with the centered active
   * south stock.
   */
  public static SouthStock setActiveSouthStock(final SouthStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.activeSouthFlags);
    PelsavioScene.state.activeSouthFlags |= 512;
    SouthStock oldValue = PelsavioScene.activeSouthStock;
    short oldFlags = PelsavioScene.state.activeSouthFlags;
    PelsavioScene.state.activeSouthFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateActiveSouthState(97);
      PelsavioScene.activeSouthStock = varNewValue;
      PelsavioScene.updateActiveSouthState(94);
    }
    PelsavioScene.state.activeSouthFlags = (short) (((short) (((short) (PelsavioScene.state.activeSouthFlags & -8))) | 1));
    return PelsavioScene.activeSouthStock;
  }

  /**
   * Plain read of var 5.
   */
  public static IdleStock getIdleSouthStock() {
    return PelsavioScene.idleSouthStock;
  }

  /**
   * Setter for var 5 on idleSouthFlags. applyDefaults$ case 5 calls it.
   */
  public static IdleStock setIdleSouthStock(final IdleStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.idleSouthFlags);
    PelsavioScene.state.idleSouthFlags |= 512;
    IdleStock oldValue = PelsavioScene.idleSouthStock;
    short oldFlags = PelsavioScene.state.idleSouthFlags;
    PelsavioScene.state.idleSouthFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateIdleSouthState(97);
      PelsavioScene.idleSouthStock = varNewValue;
      PelsavioScene.updateIdleSouthState(94);
    }
    PelsavioScene.state.idleSouthFlags = (short) (((short) (((short) (PelsavioScene.state.idleSouthFlags & -8))) | 1));
    return PelsavioScene.idleSouthStock;
  }

  /**
   * No setter goes with this getter. Case 6 writes the field directly, so a new value here runs no
   * flag step and triggers no invalidate$ call from this class.
   */
  public static float getPlayerWidth() {
    return PelsavioScene.playerWidth;
  }

  /**
   * No setter either. Case 7 writes the field directly, and its value is 505 with the defaults.
   */
  public static float getPlayerHeight() {
    return PelsavioScene.playerHeight;
  }

  /**
   * Plain read of var 8.
   */
  public static SideStock getPlayerWestStock() {
    return PelsavioScene.playerWestStock;
  }

  /**
   * Setter for var 8 on playerWestFlags. Case 8 calls it with a SideStock.
   */
  public static SideStock setPlayerWestStock(final SideStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.playerWestFlags);
    PelsavioScene.state.playerWestFlags |= 512;
    SideStock oldValue = PelsavioScene.playerWestStock;
    short oldFlags = PelsavioScene.state.playerWestFlags;
    PelsavioScene.state.playerWestFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updatePlayerWestState(97);
      PelsavioScene.playerWestStock = varNewValue;
      PelsavioScene.updatePlayerWestState(94);
    }
    PelsavioScene.state.playerWestFlags = (short) (((short) (((short) (PelsavioScene.state.playerWestFlags & -8))) | 1));
    return PelsavioScene.playerWestStock;
  }

  /**
   * Plain read of var 9, typed SouthStock.
   */
  public static SouthStock getActiveWestStock() {
    return PelsavioScene.activeWestStock;
  }

  /**
   * Setter for var 9 on activeWestFlags. Case 9 calls it.
   */
  public static SouthStock setActiveWestStock(final SouthStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.activeWestFlags);
    PelsavioScene.state.activeWestFlags |= 512;
    SouthStock oldValue = PelsavioScene.activeWestStock;
    short oldFlags = PelsavioScene.state.activeWestFlags;
    PelsavioScene.state.activeWestFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateActiveWestState(97);
      PelsavioScene.activeWestStock = varNewValue;
      PelsavioScene.updateActiveWestState(94);
    }
    PelsavioScene.state.activeWestFlags = (short) (((short) (((short) (PelsavioScene.state.activeWestFlags & -8))) | 1));
    return PelsavioScene.activeWestStock;
  }

  /**
   * Plain read of var 10.
   */
  public static IdleStock getIdleWestStock() {
    return PelsavioScene.idleWestStock;
  }

  /**
   * Setter for var 10 on idleWestFlags. Case 10 calls it.
   */
  public static IdleStock setIdleWestStock(final IdleStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.idleWestFlags);
    PelsavioScene.state.idleWestFlags |= 512;
    IdleStock oldValue = PelsavioScene.idleWestStock;
    short oldFlags = PelsavioScene.state.idleWestFlags;
    PelsavioScene.state.idleWestFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateIdleWestState(97);
      PelsavioScene.idleWestStock = varNewValue;
      PelsavioScene.updateIdleWestState(94);
    }
    PelsavioScene.state.idleWestFlags = (short) (((short) (((short) (PelsavioScene.state.idleWestFlags & -8))) | 1));
    return PelsavioScene.idleWestStock;
  }

  /**
   * Plain read of var 11.
   */
  public static SideStock getPlayerEastStock() {
    return PelsavioScene.playerEastStock;
  }

  /**
   * Setter for var 11 on playerEastFlags. Case 11 calls it.
   */
  public static SideStock setPlayerEastStock(final SideStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.playerEastFlags);
    PelsavioScene.state.playerEastFlags |= 512;
    SideStock oldValue = PelsavioScene.playerEastStock;
    short oldFlags = PelsavioScene.state.playerEastFlags;
    PelsavioScene.state.playerEastFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updatePlayerEastState(97);
      PelsavioScene.playerEastStock = varNewValue;
      PelsavioScene.updatePlayerEastState(94);
    }
    PelsavioScene.state.playerEastFlags = (short) (((short) (((short) (PelsavioScene.state.playerEastFlags & -8))) | 1));
    return PelsavioScene.playerEastStock;
  }

  /**
   * Plain read of var 12.
   */
  public static SouthStock getActiveEastStock() {
    return PelsavioScene.activeEastStock;
  }

  /**
   * Setter for var 12 on activeEastFlags. Case 12 calls it.
   */
  public static SouthStock setActiveEastStock(final SouthStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.activeEastFlags);
    PelsavioScene.state.activeEastFlags |= 512;
    SouthStock oldValue = PelsavioScene.activeEastStock;
    short oldFlags = PelsavioScene.state.activeEastFlags;
    PelsavioScene.state.activeEastFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateActiveEastState(97);
      PelsavioScene.activeEastStock = varNewValue;
      PelsavioScene.updateActiveEastState(94);
    }
    PelsavioScene.state.activeEastFlags = (short) (((short) (((short) (PelsavioScene.state.activeEastFlags & -8))) | 1));
    return PelsavioScene.activeEastStock;
  }

  /**
   * Plain read of var 13.
   */
  public static IdleStock getIdleEastStock() {
    return PelsavioScene.idleEastStock;
  }

  /**
   * Setter for var 13 on idleEastFlags. Case 13 calls it.
   */
  public static IdleStock setIdleEastStock(final IdleStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.idleEastFlags);
    PelsavioScene.state.idleEastFlags |= 512;
    IdleStock oldValue = PelsavioScene.idleEastStock;
    short oldFlags = PelsavioScene.state.idleEastFlags;
    PelsavioScene.state.idleEastFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateIdleEastState(97);
      PelsavioScene.idleEastStock = varNewValue;
      PelsavioScene.updateIdleEastState(94);
    }
    PelsavioScene.state.idleEastFlags = (short) (((short) (((short) (PelsavioScene.state.idleEastFlags & -8))) | 1));
    return PelsavioScene.idleEastStock;
  }

  /**
   * Plain read of var 14.
   */
  public static SideStock getPlayerNorthStock() {
    return PelsavioScene.playerNorthStock;
  }

  /**
   * Setter for var 14 on playerNorthFlags. Case 14 calls it with the marked north hand.
   */
  public static SideStock setPlayerNorthStock(final SideStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.playerNorthFlags);
    PelsavioScene.state.playerNorthFlags |= 512;
    SideStock oldValue = PelsavioScene.playerNorthStock;
    short oldFlags = PelsavioScene.state.playerNorthFlags;
    PelsavioScene.state.playerNorthFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updatePlayerNorthState(97);
      PelsavioScene.playerNorthStock = varNewValue;
      PelsavioScene.updatePlayerNorthState(94);
    }
    PelsavioScene.state.playerNorthFlags = (short) (((short) (((short) (PelsavioScene.state.playerNorthFlags & -8))) | 1));
    return PelsavioScene.playerNorthStock;
  }

  /**
   * Plain read of var 15.
   */
  public static SouthStock getActiveNorthStock() {
    return PelsavioScene.activeNorthStock;
  }

  /**
   * Setter for var 15 on activeNorthFlags. Case 15 calls it.
   */
  public static SouthStock setActiveNorthStock(final SouthStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.activeNorthFlags);
    PelsavioScene.state.activeNorthFlags |= 512;
    SouthStock oldValue = PelsavioScene.activeNorthStock;
    short oldFlags = PelsavioScene.state.activeNorthFlags;
    PelsavioScene.state.activeNorthFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateActiveNorthState(97);
      PelsavioScene.activeNorthStock = varNewValue;
      PelsavioScene.updateActiveNorthState(94);
    }
    PelsavioScene.state.activeNorthFlags = (short) (((short) (((short) (PelsavioScene.state.activeNorthFlags & -8))) | 1));
    return PelsavioScene.activeNorthStock;
  }

  /**
   * Plain read of var 16.
   */
  public static IdleStock getIdleNorthStock() {
    return PelsavioScene.idleNorthStock;
  }

  /**
   * Setter for var 16 on idleNorthFlags. Case 16 calls it.
   */
  public static IdleStock setIdleNorthStock(final IdleStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.idleNorthFlags);
    PelsavioScene.state.idleNorthFlags |= 512;
    IdleStock oldValue = PelsavioScene.idleNorthStock;
    short oldFlags = PelsavioScene.state.idleNorthFlags;
    PelsavioScene.state.idleNorthFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateIdleNorthState(97);
      PelsavioScene.idleNorthStock = varNewValue;
      PelsavioScene.updateIdleNorthState(94);
    }
    PelsavioScene.state.idleNorthFlags = (short) (((short) (((short) (PelsavioScene.state.idleNorthFlags & -8))) | 1));
    return PelsavioScene.idleNorthStock;
  }

  /**
   * Returns westStocks unchanged unless it is still the shared empty sequence, tested by identity,
   * and bit 256 is set in westStocksFlags. The flags start at 129 (bits 1 and 128) without 256, so
   * by default the field comes back as is, whether empty or filled by case 17.
   */
  public static Sequence<? extends SideStock> getWestStocks() {
    if (PelsavioScene.westStocks == TypeInfo.getTypeInfo().emptySequence) {
      if ((PelsavioScene.state.westStocksFlags & 256) == 256) {
        // The count is discarded. The field is tested again afterwards, and if it is still the
        // shared empty instance, a SequenceRef on state and var number 17 is stored in its place.
        sizeWestStocks();
        if (PelsavioScene.westStocks == TypeInfo.getTypeInfo().emptySequence) {
          PelsavioScene.westStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), PelsavioScene.state, 17);
        }
      }
    }
    return PelsavioScene.westStocks;
  }

  /**
   * Reads the field directly, not through getWestStocks, so the SequenceRef replacement never
   * happens on this path. elem$ case 17 uses it.
   */
  public static SideStock elemWestStocks(final int index) {
    return (SideStock) PelsavioScene.westStocks.get(index);
  }

  /**
   * Direct size of the field. It is 0 while the shared empty sequence is in place and 2 after case
   * 17.
   */
  public static int sizeWestStocks() {
    return PelsavioScene.westStocks.size();
  }

  /**
   * Forwards the changed range to the dependents of var 17 only when bit 16 is set in
   * westStocksFlags. With the starting flags of 129 the call does nothing. invalidate$ case 17
   * leads here.
   */
  public static void invalidateWestStocks(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.westStocksFlags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(17, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.westStocksFlags;
      }
    }
  }

  /**
   * Lazy getter for var 18 with the same identity and bit-256 test as getWestStocks, building a
   * SequenceRef on var number 18.
   */
  public static Sequence<? extends SouthStock> getActiveWestStocks() {
    if (PelsavioScene.activeWestStocks == TypeInfo.getTypeInfo().emptySequence) {
      if ((PelsavioScene.state.activeWestStocksFlags & 256) == 256) {
        sizeActiveWestStocks();
        if (PelsavioScene.activeWestStocks == TypeInfo.getTypeInfo().emptySequence) {
          PelsavioScene.activeWestStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), PelsavioScene.state, 18);
        }
      }
    }
    return PelsavioScene.activeWestStocks;
  }

  /**
   * Direct element read cast to SouthStock. It serves elem$ case 18.
   */
  public static SouthStock elemActiveWestStocks(final int index) {
    return (SouthStock) PelsavioScene.activeWestStocks.get(index);
  }

  /**
   * Direct size. It is 2 after case 18 has run.
   */
  public static int sizeActiveWestStocks() {
    return PelsavioScene.activeWestStocks.size();
  }

  /**
   * Notifies the dependents of var 18 only when bit 16 is set in activeWestStocksFlags.
   */
  public static void invalidateActiveWestStocks(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.activeWestStocksFlags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(18, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.activeWestStocksFlags;
      }
    }
  }

  /**
   * Lazy getter for var 19, with the SequenceRef built on var number 19.
   */
  public static Sequence<? extends IdleStock> getIdleWestStocks() {
    if (PelsavioScene.idleWestStocks == TypeInfo.getTypeInfo().emptySequence) {
      if ((PelsavioScene.state.idleWestStocksFlags & 256) == 256) {
        sizeIdleWestStocks();
        if (PelsavioScene.idleWestStocks == TypeInfo.getTypeInfo().emptySequence) {
          PelsavioScene.idleWestStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), PelsavioScene.state, 19);
        }
      }
    }
    return PelsavioScene.idleWestStocks;
  }

  /**
   * Direct element read cast to IdleStock. It serves elem$ case 19.
   */
  public static IdleStock elemIdleWestStocks(final int index) {
    return (IdleStock) PelsavioScene.idleWestStocks.get(index);
  }

  /**
   * Direct size. It is 2 after case 19.
   */
  public static int sizeIdleWestStocks() {
    return PelsavioScene.idleWestStocks.size();
  }

  /**
   * Notifies the dependents of var 19 only when bit 16 is set in idleWestStocksFlags.
   */
  public static void invalidateIdleWestStocks(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.idleWestStocksFlags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(19, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.idleWestStocksFlags;
      }
    }
  }

  /**
   * Lazy getter for var 20. playerLayout reaches the north pair through this getter for counts 3
   * and 5, so the SequenceRef path can apply there.
   */
  public static Sequence<? extends SideStock> getNorthStocks() {
    if (PelsavioScene.northStocks == TypeInfo.getTypeInfo().emptySequence) {
      if ((PelsavioScene.state.northStocksFlags & 256) == 256) {
        sizeNorthStocks();
        if (PelsavioScene.northStocks == TypeInfo.getTypeInfo().emptySequence) {
          PelsavioScene.northStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), PelsavioScene.state, 20);
        }
      }
    }
    return PelsavioScene.northStocks;
  }

  /**
   * Direct element read cast to SideStock. It serves elem$ case 20.
   */
  public static SideStock elemNorthStocks(final int index) {
    return (SideStock) PelsavioScene.northStocks.get(index);
  }

  /**
   * Direct size. It is 2 after case 20.
   */
  public static int sizeNorthStocks() {
    return PelsavioScene.northStocks.size();
  }

  /**
   * Notifies the dependents of var 20 only when bit 16 is set in northStocksFlags.
   */
  public static void invalidateNorthStocks(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.northStocksFlags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(20, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.northStocksFlags;
      }
    }
  }

  /**
   * Lazy getter for var 21. activeLayout calls it for 3 players.
   */
  public static Sequence<? extends SouthStock> getActiveNorthStocks() {
    if (PelsavioScene.activeNorthStocks == TypeInfo.getTypeInfo().emptySequence) {
      if ((PelsavioScene.state.activeNorthStocksFlags & 256) == 256) {
        sizeActiveNorthStocks();
        if (PelsavioScene.activeNorthStocks == TypeInfo.getTypeInfo().emptySequence) {
          PelsavioScene.activeNorthStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), PelsavioScene.state, 21);
        }
      }
    }
    return PelsavioScene.activeNorthStocks;
  }

  /**
   * Direct element read cast to SouthStock. It serves elem$ case 21.
   */
  public static SouthStock elemActiveNorthStocks(final int index) {
    return (SouthStock) PelsavioScene.activeNorthStocks.get(index);
  }

  /**
   * Direct size. It is 2 after case 21.
   */
  public static int sizeActiveNorthStocks() {
    return PelsavioScene.activeNorthStocks.size();
  }

  /**
   * Notifies the dependents of var 21 only when bit 16 is set in activeNorthStocksFlags.
   */
  public static void invalidateActiveNorthStocks(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.activeNorthStocksFlags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(21, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.activeNorthStocksFlags;
      }
    }
  }

  /**
   * Lazy getter for var 22. idleLayout calls it for 3 players.
   */
  public static Sequence<? extends IdleStock> getIdleNorthStocks() {
    if (PelsavioScene.idleNorthStocks == TypeInfo.getTypeInfo().emptySequence) {
      if ((PelsavioScene.state.idleNorthStocksFlags & 256) == 256) {
        sizeIdleNorthStocks();
        if (PelsavioScene.idleNorthStocks == TypeInfo.getTypeInfo().emptySequence) {
          PelsavioScene.idleNorthStocks = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), PelsavioScene.state, 22);
        }
      }
    }
    return PelsavioScene.idleNorthStocks;
  }

  /**
   * Direct element read cast to IdleStock. It serves elem$ case 22.
   */
  public static IdleStock elemIdleNorthStocks(final int index) {
    return (IdleStock) PelsavioScene.idleNorthStocks.get(index);
  }

  /**
   * Direct size. It is 2 after case 22.
   */
  public static int sizeIdleNorthStocks() {
    return PelsavioScene.idleNorthStocks.size();
  }

  /**
   * Notifies the dependents of var 22 only when bit 16 is set in idleNorthStocksFlags.
   */
  public static void invalidateIdleNorthStocks(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.idleNorthStocksFlags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(22, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.idleNorthStocksFlags;
      }
    }
  }

  /**
   * Lazy getter for var 23. playerLayout's fallback branch calls it.
   */
  public static Sequence<? extends SideStock> getNorthStocks3() {
    if (PelsavioScene.northStocks3 == TypeInfo.getTypeInfo().emptySequence) {
      if ((PelsavioScene.state.northStocks3Flags & 256) == 256) {
        sizeNorthStocks3();
        if (PelsavioScene.northStocks3 == TypeInfo.getTypeInfo().emptySequence) {
          PelsavioScene.northStocks3 = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), PelsavioScene.state, 23);
        }
      }
    }
    return PelsavioScene.northStocks3;
  }

  /**
   * Direct element read cast to SideStock. It serves elem$ case 23.
   */
  public static SideStock elemNorthStocks3(final int index) {
    return (SideStock) PelsavioScene.northStocks3.get(index);
  }

  /**
   * Direct size. It is 3 after case 23, the only sequence here with three stocks.
   */
  public static int sizeNorthStocks3() {
    return PelsavioScene.northStocks3.size();
  }

  /**
   * Notifies the dependents of var 23 only when bit 16 is set in northStocks3Flags.
   */
  public static void invalidateNorthStocks3(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.northStocks3Flags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(23, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.northStocks3Flags;
      }
    }
  }

  /**
   * Returns the map object itself, so every caller shares it and sees the others' changes. It is
   * null before case 24 runs.
   */
  public static HashMap getBigLayouts() {
    return PelsavioScene.bigLayouts;
  }

  /**
   * Lazy getter for var 25. It compares against the Integer empty sequence rather than the generic
   * one, and builds its SequenceRef with TypeInfo.Integer.
   */
  public static Sequence<? extends Integer> getSeatOrder() {
    if (PelsavioScene.seatOrder == TypeInfo.Integer.emptySequence) {
      if ((PelsavioScene.state.seatOrderFlags & 256) == 256) {
        sizeSeatOrder();
        if (PelsavioScene.seatOrder == TypeInfo.Integer.emptySequence) {
          PelsavioScene.seatOrder = (Sequence) new SequenceRef(TypeInfo.Integer, PelsavioScene.state, 25);
        }
      }
    }
    return PelsavioScene.seatOrder;
  }

  /**
   * getAsInt reads the element as a primitive int. Both elem$ and getAsInt$ route var 25 here, so
   * index 0 yields 1 after case 25.
   */
  public static int elemSeatOrder(final int index) {
    return PelsavioScene.seatOrder.getAsInt(index);
  }

  /**
   * Direct size. It is 4 after case 25.
   */
  public static int sizeSeatOrder() {
    return PelsavioScene.seatOrder.size();
  }

  /**
   * Notifies the dependents of var 25 only when bit 16 is set in seatOrderFlags.
   */
  public static void invalidateSeatOrder(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((PelsavioScene.state.seatOrderFlags & 16) == 16) {
      PelsavioScene.state.notifyDependents$(25, startPos, endPos, newLength, phase);
      if ((phase & 8) == 8 && startPos >= 0) {
        short flags = PelsavioScene.state.seatOrderFlags;
      }
    }
  }

  /**
   * Plain read of var 26.
   */
  public static SouthStock getHeapStock() {
    return PelsavioScene.heapStock;
  }

  /**
   * Setter for var 26 on heapStockFlags. Case 26 calls it with the centered heap stock.
   */
  public static SouthStock setHeapStock(final SouthStock varNewValue) {
    PelsavioScene.state.restrictSet$(PelsavioScene.state.heapStockFlags);
    PelsavioScene.state.heapStockFlags |= 512;
    SouthStock oldValue = PelsavioScene.heapStock;
    short oldFlags = PelsavioScene.state.heapStockFlags;
    PelsavioScene.state.heapStockFlags |= 24;
    if (oldValue != varNewValue || (oldFlags & 16) == 0) {
      PelsavioScene.updateHeapStockState(97);
      PelsavioScene.heapStock = varNewValue;
      PelsavioScene.updateHeapStockState(94);
    }
    PelsavioScene.state.heapStockFlags = (short) (((short) (((short) (PelsavioScene.state.heapStockFlags & -8))) | 1));
    return PelsavioScene.heapStock;
  }

  /**
   * Builds the map once from DeckStock.varCount() and the offset list, then returns the cached
   * array on later calls. Both branches return the same field.
   */
  public static short[] getDeckInitMap() {
    if (PelsavioScene.deckInitMap == null) {
      // The list order fixes the case numbers of the deck build loop. The leading 0, the var index
      // that loop resets next to VOFF$y, pairs with case 1 (setX); y pairs with 2, stepX 3, stepY
      // 4, scale 5, orientation 6 and content 7.
      PelsavioScene.deckInitMap = FXBase.makeInitMap$(DeckStock.varCount(), new int[] {0, DeckStock.VOFF$y, DeckStock.VOFF$stepX, DeckStock.VOFF$stepY, DeckStock.VOFF$scale, DeckStock.VOFF$orientation, DeckStock.VOFF$content});
      return PelsavioScene.deckInitMap;
    } else
      return PelsavioScene.deckInitMap;
  }

  /**
   * Eleven entries, so in the south build loops case 10 is centered and case 11 is marked. This is
   * why the active north builds set marked through case 11.
   */
  public static short[] getSouthInitMap() {
    if (PelsavioScene.southInitMap == null) {
      PelsavioScene.southInitMap = FXBase.makeInitMap$(SouthStock.varCount(), new int[] {0, SouthStock.VOFF$y, SouthStock.VOFF$stepX, SouthStock.VOFF$stepY, SouthStock.VOFF$hAlign, SouthStock.VOFF$vAlign, SouthStock.VOFF$scale, SouthStock.VOFF$orientation, SouthStock.VOFF$rowLength, SouthStock.VOFF$centered, SouthStock.VOFF$marked});
      return PelsavioScene.southInitMap;
    } else
      return PelsavioScene.southInitMap;
  }

  /**
   * Ten entries ending with marked as case 10. There is no centered entry, so the idle builds
   * cannot set centered through this map.
   */
  public static short[] getIdleInitMap() {
    if (PelsavioScene.idleInitMap == null) {
      PelsavioScene.idleInitMap = FXBase.makeInitMap$(IdleStock.varCount(), new int[] {0, IdleStock.VOFF$y, IdleStock.VOFF$stepX, IdleStock.VOFF$stepY, IdleStock.VOFF$hAlign, IdleStock.VOFF$vAlign, IdleStock.VOFF$scale, IdleStock.VOFF$orientation, IdleStock.VOFF$rowLength, IdleStock.VOFF$marked});
      return PelsavioScene.idleInitMap;
    } else
      return PelsavioScene.idleInitMap;
  }

  /**
   * Eleven entries with marked at 10 and centered at 11, the reverse of the south map's order. The
   * side builds therefore set marked through case 10.
   */
  public static short[] getSideInitMap() {
    if (PelsavioScene.sideInitMap == null) {
      PelsavioScene.sideInitMap = FXBase.makeInitMap$(SideStock.varCount(), new int[] {0, SideStock.VOFF$y, SideStock.VOFF$stepX, SideStock.VOFF$stepY, SideStock.VOFF$hAlign, SideStock.VOFF$vAlign, SideStock.VOFF$scale, SideStock.VOFF$orientation, SideStock.VOFF$rowLength, SideStock.VOFF$marked, SideStock.VOFF$centered});
      return PelsavioScene.sideInitMap;
    } else
      return PelsavioScene.sideInitMap;
  }

  /**
   * Holds one short flag word per var, 27 in all, numbered as in the switches below. It routes the
   * runtime's per-var calls to PelsavioScene's static fields and methods. Scalar words start at 1,
   * sequence words at 129, and the three vars without setters (playerWidth, playerHeight,
   * bigLayouts) start at 513.
   */
  @Static
  @Public
  public static final class SceneVars extends FXBase implements FXObject {
    /**
     * Bits as this class uses them: the low three hold the step that the update helpers cycle
     * through 1, 6 and 5. Each set adds 8 and 16, and 16 marks that a set has happened. 512 is
     * added at the start of a set, and the lazy sequence getters and invalidate methods test 256
     * and 16.
     */
    public static short widthFlags = 1;
    public static short heightFlags = 1;
    public static short deckStockFlags = 1;
    public static short playerSouthFlags = 1;
    public static short activeSouthFlags = 1;
    public static short idleSouthFlags = 1;
    /**
     * Starts at 513, with 512 already on. Only varChangeBits$ case 6 changes it, since playerWidth
     * has no setter.
     */
    private static short playerWidthFlags = 513;
    /**
     * Starts at 513 and is changed only through varChangeBits$ case 7.
     */
    private static short playerHeightFlags = 513;
    public static short playerWestFlags = 1;
    public static short activeWestFlags = 1;
    public static short idleWestFlags = 1;
    public static short playerEastFlags = 1;
    public static short activeEastFlags = 1;
    public static short idleEastFlags = 1;
    public static short playerNorthFlags = 1;
    public static short activeNorthFlags = 1;
    public static short idleNorthFlags = 1;
    /**
     * 129 is bits 1 and 128. Neither 16 nor 256 is set, so invalidateWestStocks stays silent and
     * getWestStocks skips its SequenceRef path until varChangeBits$ adds them.
     */
    public static short westStocksFlags = 129;
    public static short activeWestStocksFlags = 129;
    public static short idleWestStocksFlags = 129;
    public static short northStocksFlags = 129;
    public static short activeNorthStocksFlags = 129;
    public static short idleNorthStocksFlags = 129;
    public static short northStocks3Flags = 129;
    /**
     * Starts at 513 and is changed only through varChangeBits$ case 24.
     */
    private static short bigLayoutsFlags = 513;
    /**
     * 129, as for the stock sequences. Its getter and invalidate method test the same bits, 256
     * and 16.
     */
    public static short seatOrderFlags = 129;
    public static short heapStockFlags = 1;

    /**
     * Matches var numbers 0 to 26, which every switch in this class covers. Adding a var means
     * raising this count and extending each of those switches.
     */
    public final int count$() {
      return 27;
    }

    /**
     * Builds the default for one var number. Nothing happens unless varTestBits$(varNum, 56, 8)
     * passes for it, and numbers beyond 26 go to FXBase after that test. Each stock case
     * constructs with true, calls initVars$, resets chosen var flags to just 8, and then, for
     * every var index, adds bit 8 and either sets the literal from its switch or lets the stock
     * apply its own default. It finishes with complete$ and passes the stock to the outer setter
     * or Sequences.set.
     */
    @Override
    public final void applyDefaults$(final int varNum) {
      if (varTestBits$(varNum, 56, 8)) {
        switch (varNum) {
          // Width goes through computeWidth rather than a direct store, so var 0 gets the full
          // flag cycle.
          case 0:
            PelsavioScene.computeWidth();
            return;
          case 1:
            PelsavioScene.computeHeight();
            return;
          // Deck stock, centered on the scene minus 50 in x, stepping back by deckScale on both
          // axes, with DeckStock's default content.
          case 2: {
            DeckStock deck = new DeckStock(true);
            deck.initVars$();
            // By the clear-then-set rule that SceneVars.varChangeBits$ also follows, a clear mask
            // of -1 drops every flag bit of that deck var and leaves only 8. The vars not listed
            // keep what initVars$ gave them.
            deck.varChangeBits$(0, -1, 8);
            deck.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            deck.varChangeBits$(DeckStock.VOFF$stepX, -1, 8);
            deck.varChangeBits$(DeckStock.VOFF$stepY, -1, 8);
            deck.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            deck.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            deck.varChangeBits$(DeckStock.VOFF$content, -1, 8);
            int count = deck.count$();
            short[] initMap = PelsavioScene.getDeckInitMap();
            // Runs over every var of the deck, not only the listed ones. Each var gets bit 8 added
            // with a clear mask of 0, and a var whose map entry matches none of cases 1 to 7 goes
            // to the deck's own applyDefaults$.
            for (int index = 0; index < count; index++) {
              deck.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // With WIDTH 800 this gives x = 800 / 2 - 50 = 350. getWidth is read now, so if
                  // var 0 were not yet defaulted, x would be -50.
                  deck.setX(PelsavioScene.getWidth() / 2.0F - 50.0F);
                  break;
                case 2:
                  // With HEIGHT 800 this gives y = 400. It would be 0 if var 1 were not yet
                  // defaulted.
                  deck.setY(PelsavioScene.getHeight() / 2.0F);
                  break;
                case 3:
                  // -0.3 on each axis, from the negated deckScale.
                  deck.setStepX(-PelsavioScene.deckScale);
                  break;
                case 4:
                  deck.setStepY(-PelsavioScene.deckScale);
                  break;
                case 5:
                  deck.setScale(1.0F);
                  break;
                case 6:
                  deck.setOrientation(0);
                  break;
                case 7:
                  deck.setContent(DeckStock.defaultContent());
                  break;
                default:
                  deck.applyDefaults$(index);
                  break;
              }
            }
            // complete$ runs after all vars have values, and only then does setDeckStock store the
            // stock, so the static field is never assigned a deck partway through this loop.
            deck.complete$();
            PelsavioScene.setDeckStock(deck);
            return;
          }
          // South hand at (315, 725), cards 90 apart in x with no y step, three per row, centered
          // horizontally and north-south orientation. All its values are literals, so it does not
          // depend on width or height.
          case 3: {
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX(315.0F);
                  break;
                case 2:
                  stock.setY(725.0F);
                  break;
                case 3:
                  stock.setStepX(90.0F);
                  break;
                case 4:
                  stock.setStepY(0.0F);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignCenter());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  // Three per row. With stepX 90, a full row spans two steps, 180, from its first
                  // card.
                  stock.setRowLength(3);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setPlayerSouthStock(stock);
            return;
          }
          // Active south stock at (400, 530), stepping 35 on both axes, one per row and centered.
          // The centered var is among those reset to 8 before the loop.
          case 4: {
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$centered, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX(400.0F);
                  break;
                case 2:
                  stock.setY(530.0F);
                  break;
                case 3:
                  stock.setStepX(35.0F);
                  break;
                case 4:
                  stock.setStepY(35.0F);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignCenter());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(0);
                  break;
                case 9:
                  stock.setRowLength(1);
                  break;
                case 10:
                  // Case 10 in the south map is centered.
                  stock.setCentered(true);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setActiveSouthStock(stock);
            return;
          }
          // Idle south stock with the same x, step, alignment and row length as the south hand,
          // but 200 lower in y.
          case 5: {
            IdleStock stock = new IdleStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX(315.0F);
                  break;
                case 2:
                  // 925 is larger than HEIGHT 800, so this stock's y lies past the scene's height.
                  stock.setY(925.0F);
                  break;
                case 3:
                  stock.setStepX(90.0F);
                  break;
                case 4:
                  stock.setStepY(0.0F);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignCenter());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(3);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setIdleSouthStock(stock);
            return;
          }
          // 800 - 45 - 45 = 710. It is stored directly with no flag cycle. If var 0 were still 0,
          // it would come out as -90.
          case 6:
            PelsavioScene.playerWidth = PelsavioScene.getWidth() - PelsavioScene.playerLeft - PelsavioScene.playerRight;
            return;
          // 800 - 95 - 200 = 505, stored directly. With height still 0 it would be -295.
          case 7:
            PelsavioScene.playerHeight = PelsavioScene.getHeight() - PelsavioScene.playerTop - PelsavioScene.playerBottom;
            return;
          // Single west hand: x at the left margin, y below the middle of the player area, 0.4
          // scale, ten per row, west orientation.
          case 8: {
            SideStock stock = new SideStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX((float) PelsavioScene.playerLeft);
                  break;
                case 2:
                  // 95 + 505 / 2 + 179 = 526.5. It reads getPlayerHeight now, so case 7 has to
                  // have run for this value.
                  stock.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 2.0F + 179.0F);
                  break;
                case 3:
                  // The int 15 is widened to float for the step.
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock.setRowLength(10);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setPlayerWestStock(stock);
            return;
          }
          // Single active west stock, built from the south init map at scale 1 with one per row.
          case 9: {
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 45 + 175 = 220, to the right of the west hand's x of 45.
                  stock.setX((float) (PelsavioScene.playerLeft + 175));
                  break;
                case 2:
                  // Half the height, 400. The same y is used by the single active and idle stocks
                  // on both the west and east sides.
                  stock.setY(PelsavioScene.getHeight() / 2.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock.setRowLength(1);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setActiveWestStock(stock);
            return;
          }
          // Single idle west stock with the hand's step, scale and row length, but 200 left of the
          // margin.
          case 10: {
            IdleStock stock = new IdleStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 45 - 200 = -155, a negative x.
                  stock.setX((float) (PelsavioScene.playerLeft - 200));
                  break;
                case 2:
                  stock.setY(PelsavioScene.getHeight() / 2.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock.setRowLength(10);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setIdleWestStock(stock);
            return;
          }
          // Single east hand, mirroring the west hand's step and scale with east orientation.
          case 11: {
            SideStock stock = new SideStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 800 - 45 = 755.
                  stock.setX(PelsavioScene.getWidth() - PelsavioScene.playerRight);
                  break;
                case 2:
                  // 95 + 505 / 2 - 83 = 264.5, above the west hand's 526.5.
                  stock.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 2.0F - 83.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationEast());
                  break;
                case 9:
                  stock.setRowLength(10);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setPlayerEastStock(stock);
            return;
          }
          // Single active east stock, mirroring the active west at the other margin.
          case 12: {
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 800 - 45 - 175 = 580.
                  stock.setX(PelsavioScene.getWidth() - PelsavioScene.playerRight - 175.0F);
                  break;
                case 2:
                  stock.setY(PelsavioScene.getHeight() / 2.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationEast());
                  break;
                case 9:
                  stock.setRowLength(1);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setActiveEastStock(stock);
            return;
          }
          // Single idle east stock, mirroring the idle west.
          case 13: {
            IdleStock stock = new IdleStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 800 - 45 + 200 = 955, beyond WIDTH.
                  stock.setX(PelsavioScene.getWidth() - PelsavioScene.playerRight + 200.0F);
                  break;
                case 2:
                  stock.setY(PelsavioScene.getHeight() / 2.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationEast());
                  break;
                case 9:
                  stock.setRowLength(10);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setIdleEastStock(stock);
            return;
          }
          // Single north hand, the only single hand stock that is marked. Its marked var is reset
          // to 8 before the loop and then set through side-map case 10.
          case 14: {
            SideStock stock = new SideStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 45 + 710 / 2 - 126 = 274. It needs playerWidth from case 6.
                  stock.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 2.0F - 126.0F);
                  break;
                case 2:
                  stock.setY((float) PelsavioScene.playerTop);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(10);
                  break;
                case 10:
                  stock.setMarked(true);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setPlayerNorthStock(stock);
            return;
          }
          // Single active north stock at scale 1, marked through south-map case 11.
          case 15: {
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX(400.0F);
                  break;
                case 2:
                  // 95 + 170 = 265.
                  stock.setY((float) (PelsavioScene.playerTop + 170));
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(1);
                  break;
                // 11 here, not 10, because in the south map 10 is centered and 11 is marked.
                case 11:
                  stock.setMarked(true);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setActiveNorthStock(stock);
            return;
          }
          // Single idle north stock, sharing the north hand's x and marked through idle-map case
          // 10.
          case 16: {
            IdleStock stock = new IdleStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 2.0F - 126.0F);
                  break;
                case 2:
                  // 95 - 200 = -105, a negative y.
                  stock.setY((float) (PelsavioScene.playerTop - 200));
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(10);
                  break;
                case 10:
                  stock.setMarked(true);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setIdleNorthStock(stock);
            return;
          }
          // Two west hand stocks at x 45, each five per row. Index 0 sits at y ≈ 452.67 and index
          // 1 at y ≈ 207.33, and only index 1 is marked.
          case 17: {
            ObjectArraySequence sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
            SideStock stock = new SideStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX((float) PelsavioScene.playerLeft);
                  break;
                case 2:
                  // 95 + 505 / 3 * 2 + 21 ≈ 95 + 336.67 + 21 ≈ 452.67.
                  stock.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 3.0F * 2.0F + 21.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  // PL_MAX_ROW, 5, instead of the 10 used by the single hand.
                  stock.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            sequence.add(stock);
            SideStock stock2 = new SideStock(true);
            stock2.initVars$();
            stock2.varChangeBits$(0, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count2 = stock2.count$();
            short[] initMap2 = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count2; index++) {
              stock2.varChangeBits$(index, 0, 8);
              switch (initMap2[index]) {
                case 1:
                  stock2.setX((float) PelsavioScene.playerLeft);
                  break;
                case 2:
                  // 95 + 505 / 3 - 56 ≈ 95 + 168.33 - 56 ≈ 207.33.
                  stock2.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 3.0F - 56.0F);
                  break;
                case 3:
                  stock2.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock2.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock2.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock2.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock2.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock2.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock2.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                case 10:
                  // Side-map case 10 is marked. Only this second stock had its marked var reset
                  // beforehand.
                  stock2.setMarked(true);
                  break;
                default:
                  stock2.applyDefaults$(index);
                  break;
              }
            }
            stock2.complete$();
            sequence.add(stock2);
            // The whole sequence is stored through Sequences.set under var number 17, the same
            // number seq$, size$ and elem$ use for westStocks, rather than by assigning the field
            // here.
            Sequences.set(this, 17, (Sequence) sequence);
            return;
          }
          // Two active west stocks at x 45 - 120 = -75, at the same two y values as the west hands
          // (≈ 452.67 and ≈ 207.33), scale 1 and one per row. The second is marked.
          case 18: {
            ObjectArraySequence sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX((float) (PelsavioScene.playerLeft - 120));
                  break;
                case 2:
                  stock.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 3.0F * 2.0F + 21.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock.setRowLength(1);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            sequence.add(stock);
            SouthStock stock2 = new SouthStock(true);
            stock2.initVars$();
            stock2.varChangeBits$(0, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count2 = stock2.count$();
            short[] initMap2 = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count2; index++) {
              stock2.varChangeBits$(index, 0, 8);
              switch (initMap2[index]) {
                case 1:
                  stock2.setX((float) (PelsavioScene.playerLeft - 120));
                  break;
                case 2:
                  stock2.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 3.0F - 56.0F);
                  break;
                case 3:
                  stock2.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock2.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock2.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock2.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock2.setScale(1.0F);
                  break;
                case 8:
                  stock2.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock2.setRowLength(1);
                  break;
                // South-map case 11 is marked.
                case 11:
                  stock2.setMarked(true);
                  break;
                default:
                  stock2.applyDefaults$(index);
                  break;
              }
            }
            stock2.complete$();
            sequence.add(stock2);
            // Stored under var number 18 for activeWestStocks.
            Sequences.set(this, 18, (Sequence) sequence);
            return;
          }
          // Two idle west stocks at x 45 + 200 = 245, at the same two y values, scale 0.4 and five
          // per row. The second is marked through idle-map case 10.
          case 19: {
            ObjectArraySequence sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
            IdleStock stock = new IdleStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX((float) (PelsavioScene.playerLeft + 200));
                  break;
                case 2:
                  stock.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 3.0F * 2.0F + 21.0F);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            sequence.add(stock);
            IdleStock stock2 = new IdleStock(true);
            stock2.initVars$();
            stock2.varChangeBits$(0, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count2 = stock2.count$();
            short[] initMap2 = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count2; index++) {
              stock2.varChangeBits$(index, 0, 8);
              switch (initMap2[index]) {
                case 1:
                  stock2.setX((float) (PelsavioScene.playerLeft + 200));
                  break;
                case 2:
                  stock2.setY(PelsavioScene.playerTop + PelsavioScene.getPlayerHeight() / 3.0F - 56.0F);
                  break;
                case 3:
                  stock2.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock2.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock2.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock2.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock2.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock2.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock2.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                case 10:
                  stock2.setMarked(true);
                  break;
                default:
                  stock2.applyDefaults$(index);
                  break;
              }
            }
            stock2.complete$();
            sequence.add(stock2);
            // Stored under var number 19 for idleWestStocks.
            Sequences.set(this, 19, (Sequence) sequence);
            return;
          }
          // Two north hand stocks at y 95, five per row and north-south orientation. The second is
          // marked.
          case 20: {
            ObjectArraySequence sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
            SideStock stock = new SideStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 45 + 710 / 3 + 59 ≈ 45 + 236.67 + 59 ≈ 340.67.
                  stock.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 3.0F + 59.0F);
                  break;
                case 2:
                  stock.setY((float) PelsavioScene.playerTop);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            sequence.add(stock);
            SideStock stock2 = new SideStock(true);
            stock2.initVars$();
            stock2.varChangeBits$(0, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count2 = stock2.count$();
            short[] initMap2 = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count2; index++) {
              stock2.varChangeBits$(index, 0, 8);
              switch (initMap2[index]) {
                case 1:
                  // 45 + 710 / 3 * 2 - 58 ≈ 45 + 473.33 - 58 ≈ 460.33.
                  stock2.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 3.0F * 2.0F - 58.0F);
                  break;
                case 2:
                  stock2.setY((float) PelsavioScene.playerTop);
                  break;
                case 3:
                  stock2.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock2.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock2.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock2.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock2.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock2.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock2.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                case 10:
                  stock2.setMarked(true);
                  break;
                default:
                  stock2.applyDefaults$(index);
                  break;
              }
            }
            stock2.complete$();
            sequence.add(stock2);
            // Stored under var number 20. playerLayout uses this sequence for 3 and 5 players.
            Sequences.set(this, 20, (Sequence) sequence);
            return;
          }
          // Two active north stocks at y 265, scale 1, one per row. The second is marked through
          // south-map case 11.
          case 21: {
            ObjectArraySequence sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 45 + 710 / 3 + 40 ≈ 321.67.
                  stock.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 3.0F + 40.0F);
                  break;
                case 2:
                  stock.setY((float) (PelsavioScene.playerTop + 170));
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(1);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            sequence.add(stock);
            SouthStock stock2 = new SouthStock(true);
            stock2.initVars$();
            stock2.varChangeBits$(0, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count2 = stock2.count$();
            short[] initMap2 = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count2; index++) {
              stock2.varChangeBits$(index, 0, 8);
              switch (initMap2[index]) {
                case 1:
                  // 45 + 710 / 3 * 2 - 40 ≈ 478.33.
                  stock2.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 3.0F * 2.0F - 40.0F);
                  break;
                case 2:
                  stock2.setY((float) (PelsavioScene.playerTop + 170));
                  break;
                case 3:
                  stock2.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock2.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock2.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock2.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock2.setScale(1.0F);
                  break;
                case 8:
                  stock2.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock2.setRowLength(1);
                  break;
                case 11:
                  stock2.setMarked(true);
                  break;
                default:
                  stock2.applyDefaults$(index);
                  break;
              }
            }
            stock2.complete$();
            sequence.add(stock2);
            // Stored under var number 21.
            Sequences.set(this, 21, (Sequence) sequence);
            return;
          }
          // Two idle north stocks sharing the x values of the north hand pair, 340.67 and 460.33,
          // at y 95 - 200 = -105. The second is marked.
          case 22: {
            ObjectArraySequence sequence = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
            IdleStock stock = new IdleStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 3.0F + 59.0F);
                  break;
                case 2:
                  stock.setY((float) (PelsavioScene.playerTop - 200));
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            sequence.add(stock);
            IdleStock stock2 = new IdleStock(true);
            stock2.initVars$();
            stock2.varChangeBits$(0, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count2 = stock2.count$();
            short[] initMap2 = PelsavioScene.getIdleInitMap();
            for (int index = 0; index < count2; index++) {
              stock2.varChangeBits$(index, 0, 8);
              switch (initMap2[index]) {
                case 1:
                  stock2.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 3.0F * 2.0F - 58.0F);
                  break;
                case 2:
                  stock2.setY((float) (PelsavioScene.playerTop - 200));
                  break;
                case 3:
                  stock2.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock2.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock2.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock2.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock2.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock2.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock2.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                case 10:
                  stock2.setMarked(true);
                  break;
                default:
                  stock2.applyDefaults$(index);
                  break;
              }
            }
            stock2.complete$();
            sequence.add(stock2);
            // Stored under var number 22.
            Sequences.set(this, 22, (Sequence) sequence);
            return;
          }
          // Three north hand stocks at y 95, each five per row at scale 0.4. Only the third is
          // marked.
          case 23: {
            ObjectArraySequence sequence = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
            SideStock stock = new SideStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  // 45 + 710 / 4 + 18 = 45 + 177.5 + 18 = 240.5.
                  stock.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 4.0F + 18.0F);
                  break;
                case 2:
                  stock.setY((float) PelsavioScene.playerTop);
                  break;
                case 3:
                  stock.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            sequence.add(stock);
            SideStock stock2 = new SideStock(true);
            stock2.initVars$();
            stock2.varChangeBits$(0, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock2.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock2.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            int count2 = stock2.count$();
            short[] initMap2 = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count2; index++) {
              stock2.varChangeBits$(index, 0, 8);
              switch (initMap2[index]) {
                case 1:
                  // 45 + 710 / 4 * 2 + 55 = 45 + 355 + 55 = 455.
                  stock2.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 4.0F * 2.0F + 55.0F);
                  break;
                case 2:
                  stock2.setY((float) PelsavioScene.playerTop);
                  break;
                case 3:
                  stock2.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock2.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock2.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock2.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock2.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock2.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock2.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                default:
                  stock2.applyDefaults$(index);
                  break;
              }
            }
            stock2.complete$();
            sequence.add(stock2);
            SideStock stock3 = new SideStock(true);
            stock3.initVars$();
            stock3.varChangeBits$(0, -1, 8);
            stock3.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock3.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock3.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock3.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock3.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock3.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock3.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock3.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock3.varChangeBits$(SideStock.VOFF$marked, -1, 8);
            int count3 = stock3.count$();
            short[] initMap3 = PelsavioScene.getSideInitMap();
            for (int index = 0; index < count3; index++) {
              stock3.varChangeBits$(index, 0, 8);
              switch (initMap3[index]) {
                case 1:
                  // 45 + 710 / 4 * 3 - 17 = 45 + 532.5 - 17 = 560.5.
                  stock3.setX(PelsavioScene.playerLeft + PelsavioScene.getPlayerWidth() / 4.0F * 3.0F - 17.0F);
                  break;
                case 2:
                  stock3.setY((float) PelsavioScene.playerTop);
                  break;
                case 3:
                  stock3.setStepX(PelsavioScene.playerColSize);
                  break;
                case 4:
                  stock3.setStepY(PelsavioScene.playerRowSize);
                  break;
                case 5:
                  stock3.setHAlign(CardLayout.alignStart());
                  break;
                case 6:
                  stock3.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock3.setScale(PelsavioScene.playerScale);
                  break;
                case 8:
                  stock3.setOrientation(CardLayout.orientationNorthSouth());
                  break;
                case 9:
                  stock3.setRowLength(PelsavioScene.playerMaxRow);
                  break;
                case 10:
                  stock3.setMarked(true);
                  break;
                default:
                  stock3.applyDefaults$(index);
                  break;
              }
            }
            stock3.complete$();
            sequence.add(stock3);
            // Stored under var number 23. playerLayout's fallback branch reads it.
            Sequences.set(this, 23, (Sequence) sequence);
            return;
          }
          // A new empty map stored directly, with no flag cycle.
          case 24:
            PelsavioScene.bigLayouts = new HashMap<>();
            return;
          // Four ints added in the order 1, 2, 0, 3, so elemSeatOrder(0) returns 1 and
          // elemSeatOrder(2) returns 0.
          case 25: {
            IntArraySequence sequence = new IntArraySequence(4);
            sequence.add(1);
            sequence.add(2);
            sequence.add(0);
            sequence.add(3);
            // Stored under var number 25, which seq$ maps to seatOrder.
            Sequences.set(this, 25, (Sequence) sequence);
            return;
          }
          // Heap stock at (400, 395) with both steps 0, centered, west orientation and one per
          // row. The rowLength var is reset before the orientation var here, which has no effect
          // on the result because each reset touches only its own var.
          case 26: {
            SouthStock stock = new SouthStock(true);
            stock.initVars$();
            stock.varChangeBits$(0, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$y, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepX, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$stepY, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$hAlign, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$vAlign, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$scale, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$rowLength, -1, 8);
            stock.varChangeBits$(CardLayout.VOFF$orientation, -1, 8);
            stock.varChangeBits$(SideStock.VOFF$centered, -1, 8);
            int count = stock.count$();
            short[] initMap = PelsavioScene.getSouthInitMap();
            for (int index = 0; index < count; index++) {
              stock.varChangeBits$(index, 0, 8);
              switch (initMap[index]) {
                case 1:
                  stock.setX(400.0F);
                  break;
                case 2:
                  stock.setY(395.0F);
                  break;
                case 3:
                  stock.setStepX(0.0F);
                  break;
                case 4:
                  stock.setStepY(0.0F);
                  break;
                case 5:
                  stock.setHAlign(CardLayout.alignCenter());
                  break;
                case 6:
                  stock.setVAlign(CardLayout.alignStart());
                  break;
                case 7:
                  stock.setScale(1.0F);
                  break;
                case 8:
                  stock.setOrientation(CardLayout.orientationWest());
                  break;
                case 9:
                  stock.setRowLength(1);
                  break;
                case 10:
                  // South-map case 10 is centered.
                  stock.setCentered(true);
                  break;
                default:
                  stock.applyDefaults$(index);
                  break;
              }
            }
            stock.complete$();
            PelsavioScene.setHeapStock(stock);
            return;
          }
          // Reached only after varTestBits$ passes, for var numbers this class does not define.
          default:
            super.applyDefaults$(varNum);
            break;
        }
      }
    }

    /**
     * Returns each var as an Object, so the floats come back boxed. The sequence vars go through
     * the lazy getters, unlike elem$ and size$, which read the fields directly.
     */
    @Override
    public final Object get$(final int varNum) {
      switch (varNum) {
        case 0:
          return PelsavioScene.getWidth();
        case 1:
          return PelsavioScene.getHeight();
        case 2:
          return PelsavioScene.getDeckStock();
        case 3:
          return PelsavioScene.getPlayerSouthStock();
        case 4:
          return PelsavioScene.getActiveSouthStock();
        case 5:
          return PelsavioScene.getIdleSouthStock();
        case 6:
          return PelsavioScene.getPlayerWidth();
        case 7:
          return PelsavioScene.getPlayerHeight();
        case 8:
          return PelsavioScene.getPlayerWestStock();
        case 9:
          return PelsavioScene.getActiveWestStock();
        case 10:
          return PelsavioScene.getIdleWestStock();
        case 11:
          return PelsavioScene.getPlayerEastStock();
        case 12:
          return PelsavioScene.getActiveEastStock();
        case 13:
          return PelsavioScene.getIdleEastStock();
        case 14:
          return PelsavioScene.getPlayerNorthStock();
        case 15:
          return PelsavioScene.getActiveNorthStock();
        case 16:
          return PelsavioScene.getIdleNorthStock();
        case 17:
          return PelsavioScene.getWestStocks();
        case 18:
          return PelsavioScene.getActiveWestStocks();
        case 19:
          return PelsavioScene.getIdleWestStocks();
        case 20:
          return PelsavioScene.getNorthStocks();
        case 21:
          return PelsavioScene.getActiveNorthStocks();
        case 22:
          return PelsavioScene.getIdleNorthStocks();
        case 23:
          return PelsavioScene.getNorthStocks3();
        case 24:
          return PelsavioScene.getBigLayouts();
        case 25:
          return PelsavioScene.getSeatOrder();
        case 26:
          return PelsavioScene.getHeapStock();
        default:
          return super.get$(varNum);
      }
    }

    /**
     * Handles only the sequence vars 17 to 23 and 25. Var 25's int is boxed to Integer through the
     * Object return. Var 24, a map, falls to FXBase.
     */
    @Override
    public final Object elem$(final int varNum, final int index) {
      switch (varNum) {
        case 17:
          return PelsavioScene.elemWestStocks(index);
        case 18:
          return PelsavioScene.elemActiveWestStocks(index);
        case 19:
          return PelsavioScene.elemIdleWestStocks(index);
        case 20:
          return PelsavioScene.elemNorthStocks(index);
        case 21:
          return PelsavioScene.elemActiveNorthStocks(index);
        case 22:
          return PelsavioScene.elemIdleNorthStocks(index);
        case 23:
          return PelsavioScene.elemNorthStocks3(index);
        case 25:
          return PelsavioScene.elemSeatOrder(index);
        default:
          return super.elem$(varNum, index);
      }
    }

    /**
     * Only var 25 holds ints, so it is the only case here.
     */
    @Override
    public final int getAsInt$(final int varNum, final int index) {
      switch (varNum) {
        case 25:
          return PelsavioScene.elemSeatOrder(index);
        default:
          return super.getAsInt$(varNum, index);
      }
    }

    /**
     * Direct sizes of the sequence fields. The lazy getters are not used, so the counts come from
     * the fields as they stand.
     */
    @Override
    public final int size$(final int varNum) {
      switch (varNum) {
        case 17:
          return PelsavioScene.sizeWestStocks();
        case 18:
          return PelsavioScene.sizeActiveWestStocks();
        case 19:
          return PelsavioScene.sizeIdleWestStocks();
        case 20:
          return PelsavioScene.sizeNorthStocks();
        case 21:
          return PelsavioScene.sizeActiveNorthStocks();
        case 22:
          return PelsavioScene.sizeIdleNorthStocks();
        case 23:
          return PelsavioScene.sizeNorthStocks3();
        case 25:
          return PelsavioScene.sizeSeatOrder();
        default:
          return super.size$(varNum);
      }
    }

    /**
     * A plain store of the whole sequence into the static field for the var, with no flag step or
     * notification in this method.
     */
    @Override
    public final void seq$(final int varNum, final Object value) {
      switch (varNum) {
        case 17:
          PelsavioScene.westStocks = (Sequence) value;
          return;
        case 18:
          PelsavioScene.activeWestStocks = (Sequence) value;
          return;
        case 19:
          PelsavioScene.idleWestStocks = (Sequence) value;
          return;
        case 20:
          PelsavioScene.northStocks = (Sequence) value;
          return;
        case 21:
          PelsavioScene.activeNorthStocks = (Sequence) value;
          return;
        case 22:
          PelsavioScene.idleNorthStocks = (Sequence) value;
          return;
        case 23:
          PelsavioScene.northStocks3 = (Sequence) value;
          return;
        case 25:
          PelsavioScene.seatOrder = (Sequence) value;
          return;
        default:
          super.seq$(varNum, value);
          return;
      }
    }

    /**
     * Scalar vars pass the phase to their update helper, which uses it as newFlags in the subset
     * test. Sequence vars go to their invalidate method with the full range. Vars 6, 7 and 24 have
     * no case and go to FXBase.
     */
    @Override
    public final void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int phase) {
      switch (varNum) {
        case 0:
          PelsavioScene.updateWidthState(phase);
          return;
        case 1:
          PelsavioScene.updateHeightState(phase);
          return;
        case 2:
          PelsavioScene.updateDeckStockState(phase);
          return;
        case 3:
          PelsavioScene.updatePlayerSouthState(phase);
          return;
        case 4:
          PelsavioScene.updateActiveSouthState(phase);
          return;
        case 5:
          PelsavioScene.updateIdleSouthState(phase);
          return;
        case 8:
          PelsavioScene.updatePlayerWestState(phase);
          return;
        case 9:
          PelsavioScene.updateActiveWestState(phase);
          return;
        case 10:
          PelsavioScene.updateIdleWestState(phase);
          return;
        case 11:
          PelsavioScene.updatePlayerEastState(phase);
          return;
        case 12:
          PelsavioScene.updateActiveEastState(phase);
          return;
        case 13:
          PelsavioScene.updateIdleEastState(phase);
          return;
        case 14:
          PelsavioScene.updatePlayerNorthState(phase);
          return;
        case 15:
          PelsavioScene.updateActiveNorthState(phase);
          return;
        case 16:
          PelsavioScene.updateIdleNorthState(phase);
          return;
        case 17:
          PelsavioScene.invalidateWestStocks(startPos, endPos, newLength, phase);
          return;
        case 18:
          PelsavioScene.invalidateActiveWestStocks(startPos, endPos, newLength, phase);
          return;
        case 19:
          PelsavioScene.invalidateIdleWestStocks(startPos, endPos, newLength, phase);
          return;
        case 20:
          PelsavioScene.invalidateNorthStocks(startPos, endPos, newLength, phase);
          return;
        case 21:
          PelsavioScene.invalidateActiveNorthStocks(startPos, endPos, newLength, phase);
          return;
        case 22:
          PelsavioScene.invalidateIdleNorthStocks(startPos, endPos, newLength, phase);
          return;
        case 23:
          PelsavioScene.invalidateNorthStocks3(startPos, endPos, newLength, phase);
          return;
        case 25:
          PelsavioScene.invalidateSeatOrder(startPos, endPos, newLength, phase);
          return;
        case 26:
          PelsavioScene.updateHeapStockState(phase);
          return;
        default:
          super.invalidate$(varNum, startPos, endPos, newLength, phase);
          return;
      }
    }

    /**
     * Stores (flags & ~clearBits) | setBits, truncated to short, and returns it. For example, 129
     * with clearBits -1 and setBits 8 gives 8, and 1 with clearBits 0 and setBits 8 gives 9.
     */
    @Override
    public final int varChangeBits$(final int varNum, final int clearBits, final int setBits) {
      switch (varNum) {
        case 0:
          return widthFlags = (short) (widthFlags & ~clearBits | setBits);
        case 1:
          return heightFlags = (short) (heightFlags & ~clearBits | setBits);
        case 2:
          return deckStockFlags = (short) (deckStockFlags & ~clearBits | setBits);
        case 3:
          return playerSouthFlags = (short) (playerSouthFlags & ~clearBits | setBits);
        case 4:
          return activeSouthFlags = (short) (activeSouthFlags & ~clearBits | setBits);
        case 5:
          return idleSouthFlags = (short) (idleSouthFlags & ~clearBits | setBits);
        case 6:
          return playerWidthFlags = (short) (playerWidthFlags & ~clearBits | setBits);
        case 7:
          return playerHeightFlags = (short) (playerHeightFlags & ~clearBits | setBits);
        case 8:
          return playerWestFlags = (short) (playerWestFlags & ~clearBits | setBits);
        case 9:
          return activeWestFlags = (short) (activeWestFlags & ~clearBits | setBits);
        case 10:
          return idleWestFlags = (short) (idleWestFlags & ~clearBits | setBits);
        case 11:
          return playerEastFlags = (short) (playerEastFlags & ~clearBits | setBits);
        case 12:
          return activeEastFlags = (short) (activeEastFlags & ~clearBits | setBits);
        case 13:
          return idleEastFlags = (short) (idleEastFlags & ~clearBits | setBits);
        case 14:
          return playerNorthFlags = (short) (playerNorthFlags & ~clearBits | setBits);
        case 15:
          return activeNorthFlags = (short) (activeNorthFlags & ~clearBits | setBits);
        case 16:
          return idleNorthFlags = (short) (idleNorthFlags & ~clearBits | setBits);
        case 17:
          return westStocksFlags = (short) (westStocksFlags & ~clearBits | setBits);
        case 18:
          return activeWestStocksFlags = (short) (activeWestStocksFlags & ~clearBits | setBits);
        case 19:
          return idleWestStocksFlags = (short) (idleWestStocksFlags & ~clearBits | setBits);
        case 20:
          return northStocksFlags = (short) (northStocksFlags & ~clearBits | setBits);
        case 21:
          return activeNorthStocksFlags = (short) (activeNorthStocksFlags & ~clearBits | setBits);
        case 22:
          return idleNorthStocksFlags = (short) (idleNorthStocksFlags & ~clearBits | setBits);
        case 23:
          return northStocks3Flags = (short) (northStocks3Flags & ~clearBits | setBits);
        case 24:
          return bigLayoutsFlags = (short) (bigLayoutsFlags & ~clearBits | setBits);
        case 25:
          return seatOrderFlags = (short) (seatOrderFlags & ~clearBits | setBits);
        case 26:
          return heapStockFlags = (short) (heapStockFlags & ~clearBits | setBits);
        default:
          return super.varChangeBits$(varNum, clearBits, setBits);
      }
    }

    /**
     * Passes false to FXBase. The static block in PelsavioScene then calls initialize$(false) and
     * applyDefaults$ on this instance itself.
     */
    public SceneVars() {
      super(false);
    }
  }
}
