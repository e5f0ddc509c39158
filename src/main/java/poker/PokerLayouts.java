/*
 * Builds and caches the sprite layouts of a poker table on top of the JavaFX runtime's
 * script-variable machinery. Two static builders turn a seat count into a sequence:
 * buildLayoutItems makes seat sprites and buildShowLayoutItems makes player layouts. Each builder
 * takes the positions from SlotPositions and shifts them by offset tables, choosing the table row
 * for each seat through slotIndexes. Each builder caches its result in its own HashMap keyed by
 * seat count. The nested VarState$ holder owns the flag words of six script variables and creates
 * their starting values in applyDefaults$: width, height, three sample stocks, the two caches and
 * the current player's layout.
 */
package poker;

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

@Public
public final class PokerLayouts extends FXBase implements FXObject {

/**
 * Caches for the four init maps; each stays null until its accessor first runs and is returned as
 * is from then on.
 */
static private short chipInitMapCache$[];
static private short cardInitMapCache$[];
static private short seatInitMapCache$[];
static private short layoutInitMapCache$[];

@Static
@Def
@Public
@SourceName("WIDTH")
private static float  $WIDTH;

@Static
@Def
@Public
@SourceName("HEIGHT")
private static float  $HEIGHT;

/**
 * Step used, negated, as the dx and dy of the sample chip and card in VarState$.applyDefaults$, so
 * both get -0.1.
 */
@Static
@Def
@ScriptPrivate
@SourceName("DS")
public static float ds = 0.1f;

/**
 * Starts as the runtime's shared empty sequence; getBasicStocks compares against that same
 * instance by identity to tell whether the sequence was ever replaced.
 */
@Static
@Def
@Public
@SourceName("basicStocks")
public static Sequence<? extends BasicStock>  $basicStocks = (Sequence) TypeInfo.getTypeInfo().emptySequence;

/**
 * Column step given through setDx to every seat built by buildLayoutItems.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_COL_SIZE")
private static int $PL_COL_SIZE = 10;

/**
 * Scale given to every seat built by buildLayoutItems.
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_SCALE")
private static float $PL_SCALE = 0.45f;

/**
 * Cache of seat groups keyed by seat count and filled by buildLayoutItems; it is null until the
 * var 3 default runs, and the builder checks for null both when reading and when storing.
 */
@Static
@Def
@ScriptPrivate
@SourceName("layouts")
public static HashMap $layouts;

/**
 * The one layout that buildLayoutItems places first in its result when skip is in range; the var 4
 * default in VarState$ creates it.
 */
@Static
@Def
@ScriptPrivate
@SourceName("currentPlayerLayout")
public static PlayerLayout $currentPlayerLayout;

/**
 * Column step and scale for the entries built by buildShowLayoutItems, larger than the seat values
 * (30 against 10, 0.70 against 0.45).
 */
@Static
@Def
@ScriptPrivate
@SourceName("PL_SHOW_COL_SIZE")
private static int $PL_SHOW_COL_SIZE = 30;

@Static
@Def
@ScriptPrivate
@SourceName("PL_SHOW_SCALE")
private static float $PL_SHOW_SCALE = 0.70f;

/**
 * Cache for buildShowLayoutItems, keyed by seat count like $layouts but kept separate from it.
 */
@Static
@Def
@ScriptPrivate
@SourceName("showLayouts")
public static HashMap $showLayouts;

/**
 * Holder through which the runtime reads, writes and invalidates the six script variables by
 * number, 0 to 5.
 */
public static VarState$ $CLASS;

static {
    ($CLASS = new VarState$()).initialize$(false);
    // Applies the holder's defaults once at class load, right after initialize$ on the same
    // instance; the per-variable starting values are coded in VarState$.applyDefaults$(int).
    $CLASS.applyDefaults$();
}

   /**
    * The switch in the chip loop of VarState$.applyDefaults$ numbers its cases by position in this
    * array plus one. Offset 0 therefore selects case 1 (posX) and VOFF_SOURCE selects case 6.
    * Offsets not listed fall to the default branch and keep the chip's own default.
    */
   static public short[] chipInitMap$() {
       if (chipInitMapCache$ == null) {
           return chipInitMapCache$ = FXBase.makeInitMap$(ChipSprite.varCount(),
            new int[] {0
            ,ChipSprite.VOFF_POS_Y
            ,ChipSprite.VOFF_DX
            ,ChipSprite.VOFF_DY
            ,ChipSprite.VOFF_SCALE
            ,ChipSprite.VOFF_SOURCE
            });
       }
       return chipInitMapCache$;
   }
   /**
    * Same ordering rule for cards, so VOFF_ORDER is case 6 in the card loop.
    */
   static public short[] cardInitMap$() {
       if (cardInitMapCache$ == null) {
           return cardInitMapCache$ = FXBase.makeInitMap$(CardSprite.varCount(),
            new int[] {0
            ,CardSprite.VOFF_POS_Y
            ,CardSprite.VOFF_DX
            ,CardSprite.VOFF_DY
            ,CardSprite.VOFF_SCALE
            ,CardSprite.VOFF_ORDER
            });
       }
       return cardInitMapCache$;
   }
   /**
    * Eleven entries give cases 1 to 11. buildLayoutItems and the sample seat both switch on this
    * map. A case that a loop does not handle falls back to that offset's own default, as happens
    * with case 4 (VOFF_DY) in buildLayoutItems.
    */
   static public short[] seatInitMap$() {
       if (seatInitMapCache$ == null) {
           return seatInitMapCache$ = FXBase.makeInitMap$(SeatSprite.varCount(),
            new int[] {0
            ,SeatSprite.VOFF_POS_Y
            ,SeatSprite.VOFF_DX
            ,SeatSprite.VOFF_DY
            ,SeatSprite.VOFF_STOCK
            ,SeatSprite.VOFF_VALUE
            ,SeatSprite.VOFF_SCALE
            ,SeatSprite.VOFF_ORDER
            ,SeatSprite.VOFF_LAYER
            ,SeatSprite.VOFF_ROTATION
            ,SeatSprite.VOFF_OPEN
            });
       }
       return seatInitMapCache$;
   }
   /**
    * Ten entries give cases 1 to 10. buildShowLayoutItems and the current-player default share
    * this map, and VOFF_VISIBLE is case 10.
    */
   static public short[] layoutInitMap$() {
       if (layoutInitMapCache$ == null) {
           return layoutInitMapCache$ = FXBase.makeInitMap$(PlayerLayout.varCount(),
            new int[] {0
            ,PlayerLayout.VOFF_POS_Y
            ,PlayerLayout.VOFF_STOCK
            ,PlayerLayout.VOFF_VALUE
            ,PlayerLayout.VOFF_LAYER
            ,PlayerLayout.VOFF_DX
            ,PlayerLayout.VOFF_OPEN
            ,PlayerLayout.VOFF_ORDER
            ,PlayerLayout.VOFF_SCALE
            ,PlayerLayout.VOFF_VISIBLE
            });
       }
       return layoutInitMapCache$;
   }

/**
 * Picks which of the nine slot rows (0 to 8) of the builders' offset and rank tables a table of
 * size seats uses. For sizes 2 to 8 the list has exactly size entries in rising order and always
 * starts with 0. Any other size gets all nine rows, including 0, 1, negatives and anything above
 * 8. Example: size 5 gives 0, 2, 3, 5, 6, so seat 1 reads row 2 and seat 3 reads row 5.
 */
@Static
@Public
public static Sequence<? extends Integer> slotIndexes(final int size)  {
    if (size == 2) {
        IntArraySequence indexes = new IntArraySequence(2);
        indexes.add(0);
        indexes.add(4);
        return (Sequence) indexes;
    } else if (size == 3) {
        IntArraySequence indexes = new IntArraySequence(3);
        indexes.add(0);
        indexes.add(3);
        indexes.add(5);
        return (Sequence) indexes;
    } else if (size == 4) {
        IntArraySequence indexes = new IntArraySequence(4);
        indexes.add(0);
        indexes.add(2);
        indexes.add(4);
        indexes.add(6);
        return (Sequence) indexes;
    } else if (size == 5) {
        IntArraySequence indexes = new IntArraySequence(5);
        indexes.add(0);
        indexes.add(2);
        indexes.add(3);
        indexes.add(5);
        indexes.add(6);
        return (Sequence) indexes;
    } else if (size == 6) {
        IntArraySequence indexes = new IntArraySequence(6);
        indexes.add(0);
        indexes.add(2);
        indexes.add(3);
        indexes.add(4);
        indexes.add(5);
        indexes.add(6);
        return (Sequence) indexes;
    } else if (size == 7) {
        IntArraySequence indexes = new IntArraySequence(7);
        indexes.add(0);
        indexes.add(1);
        indexes.add(2);
        indexes.add(3);
        indexes.add(5);
        indexes.add(6);
        indexes.add(7);
        return (Sequence) indexes;
    } else if (size == 8) {
        IntArraySequence indexes = new IntArraySequence(8);
        indexes.add(0);
        indexes.add(1);
        indexes.add(2);
        indexes.add(3);
        indexes.add(4);
        indexes.add(5);
        indexes.add(6);
        indexes.add(7);
        return (Sequence) indexes;
    } else {
        IntArraySequence indexes = new IntArraySequence(9);
        indexes.add(0);
        indexes.add(1);
        indexes.add(2);
        indexes.add(3);
        indexes.add(4);
        indexes.add(5);
        indexes.add(6);
        indexes.add(7);
        indexes.add(8);
        return (Sequence) indexes;
    }
}

/**
 * Returns the seat group for a table of size seats, building it on the first call and caching it
 * in $layouts under size. Seat j starts at SlotPositions.getPositions(size) entry j. It is then
 * shifted by the row that slotIndexes(size) entry j selects in the offset tables, and takes its
 * order from the same row of the rank table.
 */
@Static
@Public
public static Sequence<? extends BasicStock> buildLayoutItems(final int size, final int skip)  {
    
    // A missing map and a missing key both lead to the rebuild check below. The key is boxed here
    // with Integer.valueOf and autoboxed by put, so a stored group is found again under the same
    // size.
    Sequence groupArr = (Sequence) Sequences.incrementSharing(SequencesBase.convertObjectToSequence(
            $layouts != null ? $layouts.get(Integer.valueOf(size)) : null));
    
    // A cached group that is empty counts as missing and is rebuilt, so only a non-empty group is
    // reused.
    if (Checks.equals(groupArr, (Sequence) TypeInfo.getTypeInfo().emptySequence) || Sequences.size(groupArr) == 0) {
        // Rank for each slot row 0 to 8; rows 0 and 8 share rank A and several other rows repeat,
        // so order values are not unique across seats.
        IntArraySequence rankValues = new IntArraySequence(9);
        rankValues.add(BasicStock.getRankA());
        rankValues.add(BasicStock.getRankB());
        rankValues.add(BasicStock.getRankB());
        rankValues.add(BasicStock.getRankC());
        rankValues.add(BasicStock.getRankC());
        rankValues.add(BasicStock.getRankC());
        rankValues.add(BasicStock.getRankD());
        rankValues.add(BasicStock.getRankD());
        rankValues.add(BasicStock.getRankA());
        Sequence ranks = (Sequence) Sequences.incrementSharing(rankValues);
        
        // Example: size 7 gives htsize 60 and vtsize 40, size 4 gives 0 and 0, and size 3 gives 0
        // and 40.
        int htsize = (size > 5)? 60 : 0;
        
        int vtsize = (size != 0 && size != 4)? 40 : 0;
        
        // X offsets per slot row; rows 3 and 5 mirror each other through htsize and row 4 uses
        // vtsize. For size 7 (rows 0, 1, 2, 3, 5, 6, 7), seat 3 gets +60, seat 4 gets -60, and row
        // 4 goes unused. For size 4 (rows 0, 2, 4, 6), seat 2 reads row 4, whose offset is 0
        // because vtsize is 0.
        IntArraySequence xOffsetValues = new IntArraySequence(9);
        xOffsetValues.add(70);
        xOffsetValues.add(130);
        xOffsetValues.add(130);
        xOffsetValues.add(htsize);
        xOffsetValues.add(vtsize);
        xOffsetValues.add(-htsize);
        xOffsetValues.add(-130);
        xOffsetValues.add(-130);
        xOffsetValues.add(-50);
        Sequence xOffsets = (Sequence) Sequences.incrementSharing(xOffsetValues);
        
        // Y offsets per slot row: -145 for rows 0 and 8, 20 for the side rows, 135 for rows 3 to
        // 5. Example: size 4, seat 2 reads row 4 and gets y + 135.
        IntArraySequence yOffsetValues = new IntArraySequence(9);
        yOffsetValues.add(-145);
        yOffsetValues.add(20);
        yOffsetValues.add(20);
        yOffsetValues.add(135);
        yOffsetValues.add(135);
        yOffsetValues.add(135);
        yOffsetValues.add(20);
        yOffsetValues.add(20);
        yOffsetValues.add(-145);
        Sequence yOffsets = (Sequence) Sequences.incrementSharing(yOffsetValues);
        
        Sequence indexes = (Sequence) Sequences.incrementSharing(slotIndexes(size));
        
        // The loop runs size times, so a size of 0 or less builds nothing and a size of 1 uses
        // only row 0.
        for (int j = 0; j < size; j++) {
            int j1 = j;
            
            // Both SlotPositions lookups are read by seat number j, not by slot row; a null
            // position contributes 0 before the row's offset is added.
            Sequence positions2 = (Sequence) Sequences.incrementSharing(SlotPositions.getPositions(size));
            
            Sequence indices = (Sequence) Sequences.incrementSharing(SlotPositions.getIndices(size));
            
            // The seat is built in stages: first the listed offsets have their flag words replaced
            // by 8 (clear -1, set 8), then the loop below sets every variable in offset order, and
            // complete$ runs last.
            SeatSprite dps = new SeatSprite(true);
            dps.initVars$();
            dps.varChangeBits$(0, -1, 8);
            dps.varChangeBits$(BasicStock.VOFF_POS_Y, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_STOCK, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_VALUE, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_LAYER, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_DX, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_OPEN, -1, 8);
            dps.varChangeBits$(BasicStock.VOFF_ORDER, -1, 8);
            dps.varChangeBits$(BasicStock.VOFF_SCALE, -1, 8);
            dps.varChangeBits$(SeatSprite.VOFF_ROTATION, -1, 8);
            
            // The loop visits every variable offset of the seat; initMap holds 0 for offsets the
            // map does not list, which sends them to the default branch.
            int count = dps.count$();
            // Maps each variable offset to the literal slot that initialises it
            short[] initMap = seatInitMap$();
            for (int i = 0; i < count; i++) {
                // Adds bit 8 to the variable's flag word just before it is initialised, without
                // clearing any bit.
                dps.varChangeBits$(i, 0, 8);
                switch (initMap[i]) {
                    // Example: size 4, seat 1 reads row 2, so posX = positions[1].x + 130 and posY
                    // = positions[1].y + 20.
                    case 1:
                        dps.setPosX((positions2.get(j1) != null ? ((Point2D) positions2.get(j1)).get$x() : 0.0f)
                                + xOffsets.getAsInt(indexes.getAsInt(j1)));
                        break;
                    case 2:
                        dps.setPosY((positions2.get(j1) != null ? ((Point2D) positions2.get(j1)).get$y() : 0.0f)
                                + yOffsets.getAsInt(indexes.getAsInt(j1)));
                        break;
                    case 3:
                        dps.setDx($PL_COL_SIZE);
                        break;
                    case 5:
                        dps.setStock(BasicStock.getStock());
                        break;
                    // Read by seat number from SlotPositions.getIndices(size): an index of 2 gives
                    // the large value and any other index gives the small one.
                    case 6:
                        dps.setValue(indices.getAsInt(j1) != 2 ? BasicStock.getValueSmall() : BasicStock.getValueLarge());
                        break;
                    case 7:
                        dps.setScale($PL_SCALE);
                        break;
                    case 8:
                        // Order comes from the same slot row as the offsets. Example: size 4, seat
                        // 3 reads row 6 and gets rank D.
                        dps.setOrder(ranks.getAsInt(indexes.getAsInt(j1)));
                        break;
                    case 9:
                        dps.setLayer(2);
                        break;
                    case 10:
                        dps.setRotation(25.0f);
                        break;
                    // Every seat built here starts closed, rotated 25 and on layer 2, while the
                    // sample seat in VarState$ uses 30 and layer 5.
                    case 11:
                        dps.setOpen(false);
                        break;
                    default:
                        dps.applyDefaults$(i);
                        break;
                }
            }
            dps.complete$();
            
            // Each seat is appended at the end, so seat j ends up at index j of the group.
            groupArr = Sequences.insert(groupArr, dps);
        }
        // Without a map the group is still returned but not stored, so the next call builds it
        // again.
        if ($layouts != null) {
            $layouts.put(size, groupArr);
        }
    }
    // Put the current player's layout in front of the remaining seats
    if (skip >= 0 && skip < 127) {
        // The value of skip is only range-checked. The entry dropped is always index 0, because
        // the slice starts at 1. This step runs on every call, whether the group was just built or
        // came from the map.
        ObjectArraySequence player = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
        player.add($currentPlayerLayout);
        player.add(groupArr.getSlice(1, Sequences.size(groupArr)));
        groupArr = Sequences.set(groupArr, (Sequence) player);
    }
    return groupArr;
}

/**
 * Follows the same flow as buildLayoutItems but builds PlayerLayout entries cached in
 * $showLayouts. It uses wider offsets and the show column step and scale. Every entry gets rank A,
 * and there is no current-player step.
 */
@Static
@Public
public static Sequence<? extends BasicStock> buildShowLayoutItems(final int size)  {
    
    // Same lookup as in buildLayoutItems; a missing or empty entry leads to a rebuild.
    Sequence groupArr = (Sequence) Sequences.incrementSharing(SequencesBase.convertObjectToSequence(
            $showLayouts != null ? $showLayouts.get(Integer.valueOf(size)) : null));
    
    if (Checks.equals(groupArr, (Sequence) TypeInfo.getTypeInfo().emptySequence) || Sequences.size(groupArr) == 0) {
        int htsize = (size > 5)? 60 : 0;
        
        int vtsize = (size != 0 && size != 4)? 40 : 0;
        
        // Compared with the seat tables, x uses 135 instead of 130 and y uses -150, 25 and 140.
        // Example: size 7, seat 3 reads row 3 and gets x + 60 and y + 140; size 2, seat 1 reads
        // row 4 and gets x + 40 and y + 140.
        IntArraySequence xOffsetValues = new IntArraySequence(9);
        xOffsetValues.add(70);
        xOffsetValues.add(135);
        xOffsetValues.add(135);
        xOffsetValues.add(htsize);
        xOffsetValues.add(vtsize);
        xOffsetValues.add(-htsize);
        xOffsetValues.add(-135);
        xOffsetValues.add(-135);
        xOffsetValues.add(-50);
        Sequence xOffsets = (Sequence) Sequences.incrementSharing(xOffsetValues);
        
        IntArraySequence yOffsetValues = new IntArraySequence(9);
        yOffsetValues.add(-150);
        yOffsetValues.add(25);
        yOffsetValues.add(25);
        yOffsetValues.add(140);
        yOffsetValues.add(140);
        yOffsetValues.add(140);
        yOffsetValues.add(25);
        yOffsetValues.add(25);
        yOffsetValues.add(-150);
        Sequence yOffsets = (Sequence) Sequences.incrementSharing(yOffsetValues);
        
        Sequence indexes = (Sequence) Sequences.incrementSharing(slotIndexes(size));
        
        // For size 0 or less nothing is built and an empty group is stored, which the check above
        // treats as missing on the next call.
        for (int j = 0; j < size; j++) {
            int j1 = j;
            
            Sequence positions2 = (Sequence) Sequences.incrementSharing(SlotPositions.getPositions(size));
            
            Sequences.incrementSharing(SlotPositions.getIndices(size));
            
            // Same staged set-up as the seats, but through the PlayerLayout map, whose cases are
            // numbered differently: here case 3 is stock and case 6 is dx.
            PlayerLayout dps = new PlayerLayout(true);
            dps.initVars$();
            dps.varChangeBits$(0, -1, 8);
            dps.varChangeBits$(BasicStock.VOFF_POS_Y, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_STOCK, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_VALUE, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_LAYER, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_DX, -1, 8);
            dps.varChangeBits$(PlayerLayout.VOFF_OPEN, -1, 8);
            dps.varChangeBits$(BasicStock.VOFF_ORDER, -1, 8);
            dps.varChangeBits$(BasicStock.VOFF_SCALE, -1, 8);
            
            int count = dps.count$();
            short[] initMap = layoutInitMap$();
            for (int i = 0; i < count; i++) {
                dps.varChangeBits$(i, 0, 8);
                switch (initMap[i]) {
                    case 1:
                        dps.setPosX((positions2.get(j1) != null ? ((Point2D) positions2.get(j1)).get$x() : 0.0f)
                                + xOffsets.getAsInt(indexes.getAsInt(j1)));
                        break;
                    case 2:
                        dps.setPosY((positions2.get(j1) != null ? ((Point2D) positions2.get(j1)).get$y() : 0.0f)
                                + yOffsets.getAsInt(indexes.getAsInt(j1)));
                        break;
                    case 3:
                        dps.setStock(BasicStock.getStock());
                        break;
                    case 4:
                        dps.setValue(BasicStock.getStock());
                        break;
                    case 5:
                        dps.setLayer(2);
                        break;
                    case 6:
                        dps.setDx($PL_SHOW_COL_SIZE);
                        break;
                    case 7:
                        dps.setOpen(false);
                        break;
                    // Every show entry gets rank A, so order does not differ between seats.
                    case 8:
                        dps.setOrder(BasicStock.getRankA());
                        break;
                    case 9:
                        dps.setScale($PL_SHOW_SCALE);
                        break;
                    default:
                        dps.applyDefaults$(i);
                        break;
                }
            }
            dps.complete$();
            
            groupArr = Sequences.insert(groupArr, dps);
        }
        // Without a map the group is returned but not stored.
        if ($showLayouts != null) {
            $showLayouts.put(size, groupArr);
        }
    }
    return groupArr;
}

/**
 * Raw read with no default applied; before the var 0 default runs, $WIDTH holds Java's 0.0f.
 */
static public float getWidth() {
    return  $WIDTH;
}
/**
 * Stores the default width 800 and returns it. The test uses the flags saved before 0x18 is OR-ed
 * in. The word starts at 1 without bit 0x10, so the first call always runs the two dirty marks. A
 * later call that finds 800 already stored and 0x10 set skips them.
 */
static public float getWidthWithDefault() {
    $CLASS.restrictSet$(VarState$.$widthFlags);
    VarState$.$widthFlags |= 0x200;
    float oldValue =  $WIDTH;
    short oldFlags = VarState$.$widthFlags;
    VarState$.$widthFlags |= 0x18;
    if (oldValue != 800.0f || (oldFlags & 0x10) == 0) {
        // Trace from the starting word 1: this call moves the low three bits from 1 to 6 (97 >>
        // 4). The next call moves them from 6 to 5 (94 >> 4), and the final masking step sets them
        // back to 1.
        markWidthDirty(97);
        $WIDTH = 800.0f;
        markWidthDirty(94);
    }
    VarState$.$widthFlags = (short)(VarState$.$widthFlags&~7|1);
    return  $WIDTH;
}
/**
 * Replaces the low three bits with bits >> 4 only when those bits are a subset of bits; otherwise
 * the word stays as it is. Example: a state of 6 with bits 97 gives 6 & 97 = 0, which is not 6, so
 * nothing changes.
 */
static public void markWidthDirty(final int bits) {
    int state;
    if (((state = VarState$.$widthFlags & 7) & bits) == state) {
        VarState$.$widthFlags = (short)(VarState$.$widthFlags&~7|bits >> 4);
    }
}
static public float getHeight() {
    return  $HEIGHT;
}
/**
 * Same steps as getWidthWithDefault with the height flag word and markHeightDirty; the default
 * height is also 800.
 */
static public float getHeightWithDefault() {
    $CLASS.restrictSet$(VarState$.$heightFlags);
    VarState$.$heightFlags |= 0x200;
    float oldValue =  $HEIGHT;
    short oldFlags = VarState$.$heightFlags;
    VarState$.$heightFlags |= 0x18;
    if (oldValue != 800.0f || (oldFlags & 0x10) == 0) {
        markHeightDirty(97);
        $HEIGHT = 800.0f;
        markHeightDirty(94);
    }
    VarState$.$heightFlags = (short)(VarState$.$heightFlags&~7|1);
    return  $HEIGHT;
}
/**
 * Same subset test and bits >> 4 update as markWidthDirty, applied to the height flag word.
 */
static public void markHeightDirty(final int bits) {
    int state;
    if (((state = VarState$.$heightFlags & 7) & bits) == state) {
        VarState$.$heightFlags = (short)(VarState$.$heightFlags&~7|bits >> 4);
    }
}
/**
 * Replaces the empty sequence with a SequenceRef bound to var 2 of $CLASS, but only when bit 0x100
 * of the flag word is set. With the starting word 129 that bit is clear, so until the flags change
 * this returns the field unchanged.
 */
static public Sequence<? extends BasicStock> getBasicStocks() {
    if ($basicStocks == TypeInfo.getTypeInfo().emptySequence) {
        if ((VarState$.$basicStocksFlags & 0x100) == 256) {
            basicStockCount();
            if ($basicStocks == TypeInfo.getTypeInfo().emptySequence) {
                $basicStocks = (Sequence)new SequenceRef(TypeInfo.getTypeInfo(), $CLASS, 2);
            }
        }
    }
    return  $basicStocks;
}
/**
 * Reads straight from the field, skipping the lazy step in getBasicStocks.
 */
static public BasicStock getBasicStock(final int i) {
    return (BasicStock)$basicStocks.get(i);
}
static public int basicStockCount() {
    return  $basicStocks.size();
}
/**
 * Passes a change of var 2 on to its dependents only when bit 0x10 of its flag word is set; the
 * range, new length and phase are forwarded unchanged.
 */
static public void notifyLayoutChanged(final int startPos, final int endPos, final int newLength, final int phase) {
    if ((VarState$.$basicStocksFlags & 0x10) == 16) {
        $CLASS.notifyDependents$(2, startPos, endPos, newLength, phase);
        if ((phase & 8) == 8 && startPos >= 0) {
            short flags = VarState$.$basicStocksFlags;
        }
    }
}
static public HashMap getLayouts() {
    return  $layouts;
}
static public PlayerLayout getCurrentPlayerLayout() {
    return  $currentPlayerLayout;
}
static public HashMap getShowLayouts() {
    return  $showLayouts;
}

/**
 * Holder of the flag words and default values of the script variables of PokerLayouts.
 */
@Static
@Public
public static final class VarState$ extends FXBase implements FXObject {

/**
 * One flag word per script variable, updated through varChangeBits$; the width, height and stock
 * words are also read and written directly by the static methods of PokerLayouts.
 */
public static short $widthFlags = 1;

public static short $heightFlags = 1;

public static short $basicStocksFlags = 129;

/**
 * These three words are reached only through varChangeBits$.
 */
static private short $layoutsFlags = 513;

static private short $currentPlayerLayoutFlags = 513;

static private short $showLayoutsFlags = 513;

/**
 * Six variables, numbered 0 to 5 in the same order in every switch of this holder.
 */
public final int count$() { return 6; }

/**
 * Builds the starting value of one variable, but only when varTestBits$ accepts its flag word for
 * mask 56 and value 8; otherwise the call does nothing. Width and height go through their
 * WithDefault methods so that the flag bookkeeping there is kept.
 */
@Override
public final void applyDefaults$(final int varNum) {
    if (varTestBits$(varNum, 56, 8)) {
        switch (varNum) {
            case 0 /* $WIDTH */:
                PokerLayouts.getWidthWithDefault();
                return;
            case 1 /* $HEIGHT */:
                PokerLayouts.getHeightWithDefault();
                return;
            case 2 /* $basicStocks */:
            {
                // Three sample stocks, a chip, a card and a seat, all at x = WIDTH / 2 and stacked
                // by height. If width and height already hold 800, they sit at x 400 and y 540,
                // 470 and 320.
                ObjectArraySequence stocks = new ObjectArraySequence(3, TypeInfo.getTypeInfo());
                
                ChipSprite chip = new ChipSprite(true);
                chip.initVars$();
                chip.varChangeBits$(0, -1, 8);
                chip.varChangeBits$(BasicStock.VOFF_POS_Y, -1, 8);
                chip.varChangeBits$(ChipSprite.VOFF_DX, -1, 8);
                chip.varChangeBits$(ChipSprite.VOFF_DY, -1, 8);
                chip.varChangeBits$(BasicStock.VOFF_SCALE, -1, 8);
                chip.varChangeBits$(ChipSprite.VOFF_SOURCE, -1, 8);
                int chipCount = chip.count$();
                short[] chipInitMap = PokerLayouts.chipInitMap$();
                for (int i = 0; i < chipCount; i++) {
                    chip.varChangeBits$(i, 0, 8);
                    switch (chipInitMap[i]) {
                        case 1:
                            chip.setPosX(PokerLayouts.getWidth() / 2.0f);
                            break;
                        case 2:
                            chip.setPosY(PokerLayouts.getHeight() / 2.0f + 140.0f);
                            break;
                        case 3:
                            // The chip's dx and dy are both -ds, which is -0.1.
                            chip.setDx(-PokerLayouts.ds);
                            break;
                        case 4:
                            chip.setDy(-PokerLayouts.ds);
                            break;
                        case 5:
                            chip.setScale(0.5f);
                            break;
                        case 6:
                            chip.setSource(CardSprite.getSource());
                            break;
                        default:
                            chip.applyDefaults$(i);
                            break;
                    }
                }
                chip.complete$();
                stocks.add(chip);
                
                CardSprite card = new CardSprite(true);
                card.initVars$();
                card.varChangeBits$(0, -1, 8);
                card.varChangeBits$(BasicStock.VOFF_POS_Y, -1, 8);
                card.varChangeBits$(CardSprite.VOFF_DX, -1, 8);
                card.varChangeBits$(CardSprite.VOFF_DY, -1, 8);
                card.varChangeBits$(BasicStock.VOFF_SCALE, -1, 8);
                card.varChangeBits$(BasicStock.VOFF_ORDER, -1, 8);
                int cardCount = card.count$();
                short[] cardInitMap = PokerLayouts.cardInitMap$();
                for (int i = 0; i < cardCount; i++) {
                    card.varChangeBits$(i, 0, 8);
                    switch (cardInitMap[i]) {
                        case 1:
                            card.setPosX(PokerLayouts.getWidth() / 2.0f);
                            break;
                        case 2:
                            card.setPosY(PokerLayouts.getHeight() / 2.0f + 70.0f);
                            break;
                        case 3:
                            card.setDx(-PokerLayouts.ds);
                            break;
                        case 4:
                            card.setDy(-PokerLayouts.ds);
                            break;
                        case 5:
                            card.setScale(0.5f);
                            break;
                        case 6:
                            card.setOrder(0);
                            break;
                        default:
                            card.applyDefaults$(i);
                            break;
                    }
                }
                card.complete$();
                stocks.add(card);
                
                // The seat uses the seat init map, and unlike buildLayoutItems this loop handles
                // case 4 (VOFF_DY), giving a dy of 100.
                SeatSprite seat = new SeatSprite(true);
                seat.initVars$();
                seat.varChangeBits$(0, -1, 8);
                seat.varChangeBits$(BasicStock.VOFF_POS_Y, -1, 8);
                seat.varChangeBits$(PlayerLayout.VOFF_DX, -1, 8);
                seat.varChangeBits$(PlayerLayout.VOFF_DY, -1, 8);
                seat.varChangeBits$(PlayerLayout.VOFF_STOCK, -1, 8);
                seat.varChangeBits$(PlayerLayout.VOFF_VALUE, -1, 8);
                seat.varChangeBits$(BasicStock.VOFF_SCALE, -1, 8);
                seat.varChangeBits$(BasicStock.VOFF_ORDER, -1, 8);
                seat.varChangeBits$(PlayerLayout.VOFF_LAYER, -1, 8);
                seat.varChangeBits$(SeatSprite.VOFF_ROTATION, -1, 8);
                int seatCount = seat.count$();
                short[] seatInitMap = PokerLayouts.seatInitMap$();
                for (int i = 0; i < seatCount; i++) {
                    seat.varChangeBits$(i, 0, 8);
                    switch (seatInitMap[i]) {
                        case 1:
                            seat.setPosX(PokerLayouts.getWidth() / 2.0f);
                            break;
                        case 2:
                            seat.setPosY(PokerLayouts.getHeight() / 2.0f - 80.0f);
                            break;
                        case 3:
                            seat.setDx(65.0f);
                            break;
                        case 4:
                            seat.setDy(100.0f);
                            break;
                        case 5:
                            seat.setStock(BasicStock.getStock());
                            break;
                        case 6:
                            seat.setValue(BasicStock.getStock());
                            break;
                        case 7:
                            seat.setScale(0.75f);
                            break;
                        case 8:
                            seat.setOrder(0);
                            break;
                        case 9:
                            seat.setLayer(5);
                            break;
                        case 10:
                            seat.setRotation(30.0f);
                            break;
                        default:
                            seat.applyDefaults$(i);
                            break;
                    }
                }
                seat.complete$();
                stocks.add(seat);
                
                // Stores the three-element sequence as var 2 through Sequences.set rather than by
                // writing the field; seq$ below is where the holder stores a whole sequence for
                // var 2.
                Sequences.set(this, 2, (Sequence) stocks);
                return;
            }
            case 3 /* $layouts */:
                // Starts empty; buildLayoutItems adds one entry for each seat count it builds.
                PokerLayouts.$layouts = new HashMap<>();
                return;
            case 4 /* $currentPlayerLayout */:
            {
                // The current player's layout sits at fixed coordinates (100, 745), not derived
                // from WIDTH or HEIGHT, with scale 0.8, the large value and visible set.
                // buildLayoutItems inserts this same object into each group it returns when skip
                // is in range.
                PlayerLayout layout = new PlayerLayout(true);
                layout.initVars$();
                layout.varChangeBits$(0, -1, 8);
                layout.varChangeBits$(BasicStock.VOFF_POS_Y, -1, 8);
                layout.varChangeBits$(PlayerLayout.VOFF_STOCK, -1, 8);
                layout.varChangeBits$(PlayerLayout.VOFF_VALUE, -1, 8);
                layout.varChangeBits$(PlayerLayout.VOFF_LAYER, -1, 8);
                layout.varChangeBits$(PlayerLayout.VOFF_DX, -1, 8);
                layout.varChangeBits$(PlayerLayout.VOFF_OPEN, -1, 8);
                layout.varChangeBits$(BasicStock.VOFF_ORDER, -1, 8);
                layout.varChangeBits$(BasicStock.VOFF_SCALE, -1, 8);
                layout.varChangeBits$(PlayerLayout.VOFF_VISIBLE, -1, 8);
                int count = layout.count$();
                short[] initMap = PokerLayouts.layoutInitMap$();
                for (int i = 0; i < count; i++) {
                    layout.varChangeBits$(i, 0, 8);
                    switch (initMap[i]) {
                        case 1:
                            layout.setPosX(100.0f);
                            break;
                        case 2:
                            layout.setPosY(745.0f);
                            break;
                        case 3:
                            layout.setStock(BasicStock.getStock());
                            break;
                        case 4:
                            layout.setValue(BasicStock.getValueLarge());
                            break;
                        case 5:
                            layout.setLayer(2);
                            break;
                        case 6:
                            layout.setDx(40.0f);
                            break;
                        case 7:
                            layout.setOpen(false);
                            break;
                        case 8:
                            layout.setOrder(0);
                            break;
                        case 9:
                            layout.setScale(0.8f);
                            break;
                        case 10:
                            layout.setVisible(true);
                            break;
                        default:
                            layout.applyDefaults$(i);
                            break;
                    }
                }
                layout.complete$();
                PokerLayouts.$currentPlayerLayout = layout;
                return;
            }
            case 5 /* $showLayouts */:
                // Starts empty; buildShowLayoutItems adds one entry for each seat count it builds.
                PokerLayouts.$showLayouts = new HashMap<>();
                return;
            default:
                super.applyDefaults$(varNum);
                break;
        }
    }
}

/**
 * Reads a variable by number through the static getters; var 2 goes through getBasicStocks, so a
 * read may run its lazy SequenceRef step.
 */
@Override
public final Object get$(final int varNum) {
    switch (varNum) {
        case 0 /* $WIDTH */:
            return PokerLayouts.getWidth();
        case 1 /* $HEIGHT */:
            return PokerLayouts.getHeight();
        case 2 /* $basicStocks */:
            return PokerLayouts.getBasicStocks();
        case 3 /* $layouts */:
            return PokerLayouts.getLayouts();
        case 4 /* $currentPlayerLayout */:
            return PokerLayouts.getCurrentPlayerLayout();
        case 5 /* $showLayouts */:
            return PokerLayouts.getShowLayouts();
        default:
            return super.get$(varNum);
    }
}

/**
 * Only var 2 is a sequence, so element access is handled for it alone and every other number goes
 * to the superclass.
 */
@Override
public final Object elem$(final int varNum, final int pos) {
    switch (varNum) {
        case 2 /* $basicStocks */:
            return PokerLayouts.getBasicStock(pos);
        default:
            return super.elem$(varNum, pos);
    }
}

/**
 * Reports the length of var 2 through basicStockCount; other numbers go to the superclass.
 */
@Override
public final int size$(final int varNum) {
    switch (varNum) {
        case 2 /* $basicStocks */:
            return PokerLayouts.basicStockCount();
        default:
            return super.size$(varNum);
    }
}

/**
 * Assigning a whole sequence to var 2 replaces the field directly.
 */
@Override
public final void seq$(final int varNum, final Object value) {
    switch (varNum) {
        case 2 /* $basicStocks */:
            PokerLayouts.$basicStocks = (Sequence)value;
            return;
        default:
            super.seq$(varNum, value);
            return;
    }
}

/**
 * Sends width and height invalidations to their dirty-mark methods, with phase as the bit pattern,
 * and var 2 to notifyLayoutChanged along with its range.
 */
@Override
public final void invalidate$(final int varNum, final int startPos, final int endPos, final int newLength, final int phase) {
    switch (varNum) {
        case 0 /* $WIDTH */:
            PokerLayouts.markWidthDirty(phase);
            return;
        case 1 /* $HEIGHT */:
            PokerLayouts.markHeightDirty(phase);
            return;
        case 2 /* $basicStocks */:
            PokerLayouts.notifyLayoutChanged(startPos, endPos, newLength, phase);
            return;
        default:
            super.invalidate$(varNum, startPos, endPos, newLength, phase);
            return;
    }
}

/**
 * Clears the bits in clear$, then sets the bits in set$, and returns the new word. Example: clear
 * -1 and set 8 turn any word into 8, while clear 0 and set 8 only add bit 8.
 */
@Override
public final int varChangeBits$(final int varNum, final int clear$, final int set$) {
    switch (varNum) {
        case 0 /* $WIDTH */:
            return $widthFlags = (short)($widthFlags&~clear$|set$);
        case 1 /* $HEIGHT */:
            return $heightFlags = (short)($heightFlags&~clear$|set$);
        case 2 /* $basicStocks */:
            return $basicStocksFlags = (short)($basicStocksFlags&~clear$|set$);
        case 3 /* $layouts */:
            return $layoutsFlags = (short)($layoutsFlags&~clear$|set$);
        case 4 /* $currentPlayerLayout */:
            return $currentPlayerLayoutFlags = (short)($currentPlayerLayoutFlags&~clear$|set$);
        case 5 /* $showLayouts */:
            return $showLayoutsFlags = (short)($showLayoutsFlags&~clear$|set$);
        default:
            return super.varChangeBits$(varNum, clear$, set$);
    }
}

/**
 * The static initializer creates the instance kept in $CLASS through this constructor.
 */
public VarState$() {
    super(false);
}

}
}
