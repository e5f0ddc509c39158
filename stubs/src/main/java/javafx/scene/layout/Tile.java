// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A container placing its content in a grid of equal tiles, row by row; autoSizeTiles and nodeVPos are kept but not applied.
package javafx.scene.layout;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.Parent;

public class Tile extends Container implements FXObject {
    public static int VOFF$autoSizeTiles;
    public static int VOFF$columns;
    public static int VOFF$hgap;
    public static int VOFF$nodeVPos;
    public static int VOFF$padding;
    public static int VOFF$tileHeight;
    public static int VOFF$tileWidth;
    public static int VOFF$vgap;
    private static int count$$;

    static {
        count$$ = defineVars$(Tile.class, "autoSizeTiles", "columns", "hgap", "nodeVPos", "padding", "tileHeight", "tileWidth", "vgap");
        VOFF$autoSizeTiles = count$$ - 8;
        VOFF$columns = count$$ - 7;
        VOFF$hgap = count$$ - 6;
        VOFF$nodeVPos = count$$ - 5;
        VOFF$padding = count$$ - 4;
        VOFF$tileHeight = count$$ - 3;
        VOFF$tileWidth = count$$ - 2;
        VOFF$vgap = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$autoSizeTiles = 1;
    /**
     * This starts false, while JavaFX Tile starts autoSizeTiles at true. The layout here never
     * reads it and takes the largest node's size only for a tileWidth or tileHeight that is 0 or
     * less.
     */
    public boolean $autoSizeTiles = false;

    public boolean get$autoSizeTiles() {
        return $autoSizeTiles;
    }

    public boolean set$autoSizeTiles(boolean value) {
        if ((VFLG$autoSizeTiles & 512) != 0) {
            restrictSet$(VFLG$autoSizeTiles);
        }
        boolean old = $autoSizeTiles;
        short flags = VFLG$autoSizeTiles;
        VFLG$autoSizeTiles |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$autoSizeTiles(97);
            $autoSizeTiles = value;
            invalidate$autoSizeTiles(94);
            onReplace$autoSizeTiles(old, value);
        }
        VFLG$autoSizeTiles = (short) (VFLG$autoSizeTiles & ~7 | 1);
        return $autoSizeTiles;
    }

    public void invalidate$autoSizeTiles(int phase) {
        int state = VFLG$autoSizeTiles & 7;
        if ((state & phase) == state) {
            VFLG$autoSizeTiles = (short) (VFLG$autoSizeTiles & ~7 | phase >> 4);
            notifyDependents$(VOFF$autoSizeTiles, phase & ~34);
        }
    }

    public void onReplace$autoSizeTiles(boolean oldValue, boolean newValue) {
    }

    public short VFLG$columns = 1;
    public int $columns = 0;

    public int get$columns() {
        return $columns;
    }

    public int set$columns(int value) {
        if ((VFLG$columns & 512) != 0) {
            restrictSet$(VFLG$columns);
        }
        int old = $columns;
        short flags = VFLG$columns;
        VFLG$columns |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$columns(97);
            $columns = value;
            invalidate$columns(94);
            onReplace$columns(old, value);
        }
        VFLG$columns = (short) (VFLG$columns & ~7 | 1);
        return $columns;
    }

    public void invalidate$columns(int phase) {
        int state = VFLG$columns & 7;
        if ((state & phase) == state) {
            VFLG$columns = (short) (VFLG$columns & ~7 | phase >> 4);
            notifyDependents$(VOFF$columns, phase & ~34);
        }
    }

    public void onReplace$columns(int oldValue, int newValue) {
    }

    public short VFLG$hgap = 1;
    public float $hgap = 0.0F;

    public float get$hgap() {
        return $hgap;
    }

    public float set$hgap(float value) {
        if ((VFLG$hgap & 512) != 0) {
            restrictSet$(VFLG$hgap);
        }
        float old = $hgap;
        short flags = VFLG$hgap;
        VFLG$hgap |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$hgap(97);
            $hgap = value;
            invalidate$hgap(94);
            onReplace$hgap(old, value);
        }
        VFLG$hgap = (short) (VFLG$hgap & ~7 | 1);
        return $hgap;
    }

    public void invalidate$hgap(int phase) {
        int state = VFLG$hgap & 7;
        if ((state & phase) == state) {
            VFLG$hgap = (short) (VFLG$hgap & ~7 | phase >> 4);
            notifyDependents$(VOFF$hgap, phase & ~34);
        }
    }

    public void onReplace$hgap(float oldValue, float newValue) {
    }

    public short VFLG$nodeVPos = 1;
    public VPos $nodeVPos = null;

    public VPos get$nodeVPos() {
        return $nodeVPos;
    }

    public VPos set$nodeVPos(VPos value) {
        if ((VFLG$nodeVPos & 512) != 0) {
            restrictSet$(VFLG$nodeVPos);
        }
        VPos old = $nodeVPos;
        short flags = VFLG$nodeVPos;
        VFLG$nodeVPos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$nodeVPos(97);
            $nodeVPos = value;
            invalidate$nodeVPos(94);
            onReplace$nodeVPos(old, value);
        }
        VFLG$nodeVPos = (short) (VFLG$nodeVPos & ~7 | 1);
        return $nodeVPos;
    }

    public void invalidate$nodeVPos(int phase) {
        int state = VFLG$nodeVPos & 7;
        if ((state & phase) == state) {
            VFLG$nodeVPos = (short) (VFLG$nodeVPos & ~7 | phase >> 4);
            notifyDependents$(VOFF$nodeVPos, phase & ~34);
        }
    }

    public void onReplace$nodeVPos(VPos oldValue, VPos newValue) {
    }

    public short VFLG$padding = 1;
    public Insets $padding = null;

    public Insets get$padding() {
        return $padding;
    }

    public Insets set$padding(Insets value) {
        if ((VFLG$padding & 512) != 0) {
            restrictSet$(VFLG$padding);
        }
        Insets old = $padding;
        short flags = VFLG$padding;
        VFLG$padding |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$padding(97);
            $padding = value;
            invalidate$padding(94);
            onReplace$padding(old, value);
        }
        VFLG$padding = (short) (VFLG$padding & ~7 | 1);
        return $padding;
    }

    public void invalidate$padding(int phase) {
        int state = VFLG$padding & 7;
        if ((state & phase) == state) {
            VFLG$padding = (short) (VFLG$padding & ~7 | phase >> 4);
            notifyDependents$(VOFF$padding, phase & ~34);
        }
    }

    public void onReplace$padding(Insets oldValue, Insets newValue) {
    }

    public short VFLG$tileHeight = 1;
    public float $tileHeight = 0.0F;

    public float get$tileHeight() {
        return $tileHeight;
    }

    public float set$tileHeight(float value) {
        if ((VFLG$tileHeight & 512) != 0) {
            restrictSet$(VFLG$tileHeight);
        }
        float old = $tileHeight;
        short flags = VFLG$tileHeight;
        VFLG$tileHeight |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$tileHeight(97);
            $tileHeight = value;
            invalidate$tileHeight(94);
            onReplace$tileHeight(old, value);
        }
        VFLG$tileHeight = (short) (VFLG$tileHeight & ~7 | 1);
        return $tileHeight;
    }

    public void invalidate$tileHeight(int phase) {
        int state = VFLG$tileHeight & 7;
        if ((state & phase) == state) {
            VFLG$tileHeight = (short) (VFLG$tileHeight & ~7 | phase >> 4);
            notifyDependents$(VOFF$tileHeight, phase & ~34);
        }
    }

    public void onReplace$tileHeight(float oldValue, float newValue) {
    }

    public short VFLG$tileWidth = 1;
    public float $tileWidth = 0.0F;

    public float get$tileWidth() {
        return $tileWidth;
    }

    public float set$tileWidth(float value) {
        if ((VFLG$tileWidth & 512) != 0) {
            restrictSet$(VFLG$tileWidth);
        }
        float old = $tileWidth;
        short flags = VFLG$tileWidth;
        VFLG$tileWidth |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$tileWidth(97);
            $tileWidth = value;
            invalidate$tileWidth(94);
            onReplace$tileWidth(old, value);
        }
        VFLG$tileWidth = (short) (VFLG$tileWidth & ~7 | 1);
        return $tileWidth;
    }

    public void invalidate$tileWidth(int phase) {
        int state = VFLG$tileWidth & 7;
        if ((state & phase) == state) {
            VFLG$tileWidth = (short) (VFLG$tileWidth & ~7 | phase >> 4);
            notifyDependents$(VOFF$tileWidth, phase & ~34);
        }
    }

    public void onReplace$tileWidth(float oldValue, float newValue) {
    }

    public short VFLG$vgap = 1;
    public float $vgap = 0.0F;

    public float get$vgap() {
        return $vgap;
    }

    public float set$vgap(float value) {
        if ((VFLG$vgap & 512) != 0) {
            restrictSet$(VFLG$vgap);
        }
        float old = $vgap;
        short flags = VFLG$vgap;
        VFLG$vgap |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$vgap(97);
            $vgap = value;
            invalidate$vgap(94);
            onReplace$vgap(old, value);
        }
        VFLG$vgap = (short) (VFLG$vgap & ~7 | 1);
        return $vgap;
    }

    public void invalidate$vgap(int phase) {
        int state = VFLG$vgap & 7;
        if ((state & phase) == state) {
            VFLG$vgap = (short) (VFLG$vgap & ~7 | phase >> 4);
            notifyDependents$(VOFF$vgap, phase & ~34);
        }
    }

    public void onReplace$vgap(float oldValue, float newValue) {
    }

    public Tile() {
        this(false);
    }

    public Tile(boolean dummy) {
        super(dummy);
    }

    /**
     * Places the content row by row in tiles of tileWidth x tileHeight (the largest node's size where
     * they are 0), columns to a row (all in one row where columns is 0), hgap and vgap apart, inside
     * the padding; takes the grid's size while its own is 0.
     */
    @Override
    public void layout() {
        Insets padding = get$padding();
        float top = padding != null ? padding.get$top() : 0.0F;
        float right = padding != null ? padding.get$right() : 0.0F;
        float bottom = padding != null ? padding.get$bottom() : 0.0F;
        float left = padding != null ? padding.get$left() : 0.0F;
        Sequence<? extends Node> content = get$content();
        float tileWidth = get$tileWidth();
        float tileHeight = get$tileHeight();
        float widest = 0.0F;
        float tallest = 0.0F;
        for (int i = 0; i < content.size(); i++) {
            Node node = content.get(i);
            if (node instanceof Parent) {
                ((Parent) node).layout();
            }
            widest = Math.max(widest, Stack.extentX$(node));
            tallest = Math.max(tallest, Stack.extentY$(node));
        }
        if (tileWidth <= 0.0F) {
            tileWidth = widest;
        }
        if (tileHeight <= 0.0F) {
            tileHeight = tallest;
        }
        int count = content.size();
        int columns = get$columns() > 0 ? get$columns() : Math.max(count, 1);
        for (int i = 0; i < count; i++) {
            Node node = content.get(i);
            // Each node goes to the top-left corner of its tile in this stub. JavaFX Tile instead
            // places a node inside its tile by nodeHPos and nodeVPos, both centred by default.
            node.set$layoutX(left + (i % columns) * (tileWidth + get$hgap()));
            node.set$layoutY(top + (i / columns) * (tileHeight + get$vgap()));
        }
        int usedColumns = Math.min(count, columns);
        int rows = (count + columns - 1) / columns;
        if (get$width() == 0.0F) {
            set$width(left + usedColumns * tileWidth + Math.max(usedColumns - 1, 0) * get$hgap() + right);
        }
        if (get$height() == 0.0F) {
            set$height(top + rows * tileHeight + Math.max(rows - 1, 0) * get$vgap() + bottom);
        }
    }
}
