// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A control picking a number between min and max; the ticks are kept but not drawn.
package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;

/**
 * Holds nine vars, max starting at 100 and the others at 0 or false, each with a change-checked
 * setter. Only value is constrained: the notifyDependents$ override reacts to the second pass of a
 * store, where set$value's invalidate(94) arrives as phase 92 and so carries bit 8, and pulls
 * $value into [min, max] before dependents see it. For example, with min 0 and max 100, a set of
 * 150 stores 150, clamps it to 100, and set$value returns 100. When min exceeds max nothing is
 * clamped. Changing min or max later does not re-clamp a stored value.
 */
public class Slider extends Control implements FXObject {
    public static int VOFF$blockIncrement;
    public static int VOFF$clickToPosition;
    public static int VOFF$majorTickUnit;
    public static int VOFF$max;
    public static int VOFF$min;
    public static int VOFF$minorTickCount;
    public static int VOFF$showTickLabels;
    public static int VOFF$showTickMarks;
    public static int VOFF$value;
    private static int count$$;

    static {
        count$$ = defineVars$(Slider.class, "blockIncrement", "clickToPosition", "majorTickUnit", "max", "min", "minorTickCount", "showTickLabels", "showTickMarks", "value");
        VOFF$blockIncrement = count$$ - 9;
        VOFF$clickToPosition = count$$ - 8;
        VOFF$majorTickUnit = count$$ - 7;
        VOFF$max = count$$ - 6;
        VOFF$min = count$$ - 5;
        VOFF$minorTickCount = count$$ - 4;
        VOFF$showTickLabels = count$$ - 3;
        VOFF$showTickMarks = count$$ - 2;
        VOFF$value = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$blockIncrement = 1;
    public float $blockIncrement = 0.0F;

    public float get$blockIncrement() {
        return $blockIncrement;
    }

    public float set$blockIncrement(float value) {
        if ((VFLG$blockIncrement & 512) != 0) {
            restrictSet$(VFLG$blockIncrement);
        }
        float old = $blockIncrement;
        short flags = VFLG$blockIncrement;
        VFLG$blockIncrement |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$blockIncrement(97);
            $blockIncrement = value;
            invalidate$blockIncrement(94);
            onReplace$blockIncrement(old, value);
        }
        VFLG$blockIncrement = (short) (VFLG$blockIncrement & ~7 | 1);
        return $blockIncrement;
    }

    public void invalidate$blockIncrement(int phase) {
        int state = VFLG$blockIncrement & 7;
        if ((state & phase) == state) {
            VFLG$blockIncrement = (short) (VFLG$blockIncrement & ~7 | phase >> 4);
            notifyDependents$(VOFF$blockIncrement, phase & ~34);
        }
    }

    public void onReplace$blockIncrement(float oldValue, float newValue) {
    }

    public short VFLG$clickToPosition = 1;
    public boolean $clickToPosition = false;

    public boolean get$clickToPosition() {
        return $clickToPosition;
    }

    public boolean set$clickToPosition(boolean value) {
        if ((VFLG$clickToPosition & 512) != 0) {
            restrictSet$(VFLG$clickToPosition);
        }
        boolean old = $clickToPosition;
        short flags = VFLG$clickToPosition;
        VFLG$clickToPosition |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$clickToPosition(97);
            $clickToPosition = value;
            invalidate$clickToPosition(94);
            onReplace$clickToPosition(old, value);
        }
        VFLG$clickToPosition = (short) (VFLG$clickToPosition & ~7 | 1);
        return $clickToPosition;
    }

    public void invalidate$clickToPosition(int phase) {
        int state = VFLG$clickToPosition & 7;
        if ((state & phase) == state) {
            VFLG$clickToPosition = (short) (VFLG$clickToPosition & ~7 | phase >> 4);
            notifyDependents$(VOFF$clickToPosition, phase & ~34);
        }
    }

    public void onReplace$clickToPosition(boolean oldValue, boolean newValue) {
    }

    public short VFLG$majorTickUnit = 1;
    public float $majorTickUnit = 0.0F;

    public float get$majorTickUnit() {
        return $majorTickUnit;
    }

    public float set$majorTickUnit(float value) {
        if ((VFLG$majorTickUnit & 512) != 0) {
            restrictSet$(VFLG$majorTickUnit);
        }
        float old = $majorTickUnit;
        short flags = VFLG$majorTickUnit;
        VFLG$majorTickUnit |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$majorTickUnit(97);
            $majorTickUnit = value;
            invalidate$majorTickUnit(94);
            onReplace$majorTickUnit(old, value);
        }
        VFLG$majorTickUnit = (short) (VFLG$majorTickUnit & ~7 | 1);
        return $majorTickUnit;
    }

    public void invalidate$majorTickUnit(int phase) {
        int state = VFLG$majorTickUnit & 7;
        if ((state & phase) == state) {
            VFLG$majorTickUnit = (short) (VFLG$majorTickUnit & ~7 | phase >> 4);
            notifyDependents$(VOFF$majorTickUnit, phase & ~34);
        }
    }

    public void onReplace$majorTickUnit(float oldValue, float newValue) {
    }

    public short VFLG$max = 1;
    public float $max = 100.0F;

    public float get$max() {
        return $max;
    }

    public float set$max(float value) {
        if ((VFLG$max & 512) != 0) {
            restrictSet$(VFLG$max);
        }
        float old = $max;
        short flags = VFLG$max;
        VFLG$max |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$max(97);
            $max = value;
            invalidate$max(94);
            onReplace$max(old, value);
        }
        VFLG$max = (short) (VFLG$max & ~7 | 1);
        return $max;
    }

    public void invalidate$max(int phase) {
        int state = VFLG$max & 7;
        if ((state & phase) == state) {
            VFLG$max = (short) (VFLG$max & ~7 | phase >> 4);
            notifyDependents$(VOFF$max, phase & ~34);
        }
    }

    public void onReplace$max(float oldValue, float newValue) {
    }

    public short VFLG$min = 1;
    public float $min = 0.0F;

    public float get$min() {
        return $min;
    }

    public float set$min(float value) {
        if ((VFLG$min & 512) != 0) {
            restrictSet$(VFLG$min);
        }
        float old = $min;
        short flags = VFLG$min;
        VFLG$min |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$min(97);
            $min = value;
            invalidate$min(94);
            onReplace$min(old, value);
        }
        VFLG$min = (short) (VFLG$min & ~7 | 1);
        return $min;
    }

    public void invalidate$min(int phase) {
        int state = VFLG$min & 7;
        if ((state & phase) == state) {
            VFLG$min = (short) (VFLG$min & ~7 | phase >> 4);
            notifyDependents$(VOFF$min, phase & ~34);
        }
    }

    public void onReplace$min(float oldValue, float newValue) {
    }

    public short VFLG$minorTickCount = 1;
    public int $minorTickCount = 0;

    public int get$minorTickCount() {
        return $minorTickCount;
    }

    public int set$minorTickCount(int value) {
        if ((VFLG$minorTickCount & 512) != 0) {
            restrictSet$(VFLG$minorTickCount);
        }
        int old = $minorTickCount;
        short flags = VFLG$minorTickCount;
        VFLG$minorTickCount |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$minorTickCount(97);
            $minorTickCount = value;
            invalidate$minorTickCount(94);
            onReplace$minorTickCount(old, value);
        }
        VFLG$minorTickCount = (short) (VFLG$minorTickCount & ~7 | 1);
        return $minorTickCount;
    }

    public void invalidate$minorTickCount(int phase) {
        int state = VFLG$minorTickCount & 7;
        if ((state & phase) == state) {
            VFLG$minorTickCount = (short) (VFLG$minorTickCount & ~7 | phase >> 4);
            notifyDependents$(VOFF$minorTickCount, phase & ~34);
        }
    }

    public void onReplace$minorTickCount(int oldValue, int newValue) {
    }

    public short VFLG$showTickLabels = 1;
    public boolean $showTickLabels = false;

    public boolean get$showTickLabels() {
        return $showTickLabels;
    }

    public boolean set$showTickLabels(boolean value) {
        if ((VFLG$showTickLabels & 512) != 0) {
            restrictSet$(VFLG$showTickLabels);
        }
        boolean old = $showTickLabels;
        short flags = VFLG$showTickLabels;
        VFLG$showTickLabels |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$showTickLabels(97);
            $showTickLabels = value;
            invalidate$showTickLabels(94);
            onReplace$showTickLabels(old, value);
        }
        VFLG$showTickLabels = (short) (VFLG$showTickLabels & ~7 | 1);
        return $showTickLabels;
    }

    public void invalidate$showTickLabels(int phase) {
        int state = VFLG$showTickLabels & 7;
        if ((state & phase) == state) {
            VFLG$showTickLabels = (short) (VFLG$showTickLabels & ~7 | phase >> 4);
            notifyDependents$(VOFF$showTickLabels, phase & ~34);
        }
    }

    public void onReplace$showTickLabels(boolean oldValue, boolean newValue) {
    }

    public short VFLG$showTickMarks = 1;
    public boolean $showTickMarks = false;

    public boolean get$showTickMarks() {
        return $showTickMarks;
    }

    public boolean set$showTickMarks(boolean value) {
        if ((VFLG$showTickMarks & 512) != 0) {
            restrictSet$(VFLG$showTickMarks);
        }
        boolean old = $showTickMarks;
        short flags = VFLG$showTickMarks;
        VFLG$showTickMarks |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$showTickMarks(97);
            $showTickMarks = value;
            invalidate$showTickMarks(94);
            onReplace$showTickMarks(old, value);
        }
        VFLG$showTickMarks = (short) (VFLG$showTickMarks & ~7 | 1);
        return $showTickMarks;
    }

    public void invalidate$showTickMarks(int phase) {
        int state = VFLG$showTickMarks & 7;
        if ((state & phase) == state) {
            VFLG$showTickMarks = (short) (VFLG$showTickMarks & ~7 | phase >> 4);
            notifyDependents$(VOFF$showTickMarks, phase & ~34);
        }
    }

    public void onReplace$showTickMarks(boolean oldValue, boolean newValue) {
    }

    public short VFLG$value = 1;
    public float $value = 0.0F;

    public float get$value() {
        return $value;
    }

    public float set$value(float value) {
        if ((VFLG$value & 512) != 0) {
            restrictSet$(VFLG$value);
        }
        float old = $value;
        short flags = VFLG$value;
        VFLG$value |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$value(97);
            $value = value;
            invalidate$value(94);
            onReplace$value(old, value);
        }
        VFLG$value = (short) (VFLG$value & ~7 | 1);
        return $value;
    }

    public void invalidate$value(int phase) {
        int state = VFLG$value & 7;
        if ((state & phase) == state) {
            VFLG$value = (short) (VFLG$value & ~7 | phase >> 4);
            notifyDependents$(VOFF$value, phase & ~34);
        }
    }

    public void onReplace$value(float oldValue, float newValue) {
    }

    public Slider() {
        this(false);
    }

    public Slider(boolean dummy) {
        super(dummy);
    }

    /**
     * Keeps value within [min, max]: once a new value is stored (the pass with bit 8) and before its
     * dependents hear of it, a value outside is replaced by the nearer bound.
     */
    @Override
    public void notifyDependents$(int varNum, int phase) {
        if (varNum == VOFF$value && (phase & 8) != 0) {
            float min = get$min();
            float max = get$max();
            if (min <= max) {
                $value = Math.max(min, Math.min(max, $value));
            }
        }
        super.notifyDependents$(varNum, phase);
    }
}
