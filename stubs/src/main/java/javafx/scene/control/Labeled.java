// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A control showing a text and an optional graphic.
package javafx.scene.control;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public abstract class Labeled extends Control implements FXObject {
    public static int VOFF$text;
    public static int VOFF$font;
    public static int VOFF$textFill;
    public static int VOFF$graphic;
    public static int VOFF$hpos;
    public static int VOFF$vpos;
    public static int VOFF$textAlignment;
    public static int VOFF$textOverrun;
    public static int VOFF$textWrap;
    private static int count$$;

    static {
        count$$ = defineVars$(Labeled.class, "text", "font", "textFill", "graphic", "hpos", "vpos", "textAlignment", "textOverrun", "textWrap");
        VOFF$text = count$$ - 9;
        VOFF$font = count$$ - 8;
        VOFF$textFill = count$$ - 7;
        VOFF$graphic = count$$ - 6;
        VOFF$hpos = count$$ - 5;
        VOFF$vpos = count$$ - 4;
        VOFF$textAlignment = count$$ - 3;
        VOFF$textOverrun = count$$ - 2;
        VOFF$textWrap = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$text = 1;
    public String $text = "";

    public String get$text() {
        return $text;
    }

    public String set$text(String value) {
        if ((VFLG$text & 512) != 0) {
            restrictSet$(VFLG$text);
        }
        String old = $text;
        short flags = VFLG$text;
        VFLG$text |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$text(97);
            $text = value;
            invalidate$text(94);
            onReplace$text(old, value);
        }
        VFLG$text = (short) (VFLG$text & ~7 | 1);
        return $text;
    }

    public void invalidate$text(int phase) {
        int state = VFLG$text & 7;
        if ((state & phase) == state) {
            VFLG$text = (short) (VFLG$text & ~7 | phase >> 4);
            notifyDependents$(VOFF$text, phase & ~34);
        }
    }

    public void onReplace$text(String oldValue, String newValue) {
    }

    public String getMixin$text() {
        return $text;
    }

    public void setMixin$text(String value) {
        $text = value;
    }

    public int getVOFF$text() {
        return VOFF$text;
    }

    /**
     * Null by default and never read by width$ or height$, so a larger font leaves the control's
     * size unchanged in this stub; the JavaFX runtime measures and draws the text with this font.
     */
    public short VFLG$font = 1;
    public Font $font = null;

    public Font get$font() {
        return $font;
    }

    public Font set$font(Font value) {
        if ((VFLG$font & 512) != 0) {
            restrictSet$(VFLG$font);
        }
        Font old = $font;
        short flags = VFLG$font;
        VFLG$font |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$font(97);
            $font = value;
            invalidate$font(94);
            onReplace$font(old, value);
        }
        VFLG$font = (short) (VFLG$font & ~7 | 1);
        return $font;
    }

    public void invalidate$font(int phase) {
        int state = VFLG$font & 7;
        if ((state & phase) == state) {
            VFLG$font = (short) (VFLG$font & ~7 | phase >> 4);
            notifyDependents$(VOFF$font, phase & ~34);
        }
    }

    public void onReplace$font(Font oldValue, Font newValue) {
    }

    public Font getMixin$font() {
        return $font;
    }

    public void setMixin$font(Font value) {
        $font = value;
    }

    public int getVOFF$font() {
        return VOFF$font;
    }

    public short VFLG$textFill = 1;
    public Paint $textFill = null;

    public Paint get$textFill() {
        return $textFill;
    }

    public Paint set$textFill(Paint value) {
        if ((VFLG$textFill & 512) != 0) {
            restrictSet$(VFLG$textFill);
        }
        Paint old = $textFill;
        short flags = VFLG$textFill;
        VFLG$textFill |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$textFill(97);
            $textFill = value;
            invalidate$textFill(94);
            onReplace$textFill(old, value);
        }
        VFLG$textFill = (short) (VFLG$textFill & ~7 | 1);
        return $textFill;
    }

    public void invalidate$textFill(int phase) {
        int state = VFLG$textFill & 7;
        if ((state & phase) == state) {
            VFLG$textFill = (short) (VFLG$textFill & ~7 | phase >> 4);
            notifyDependents$(VOFF$textFill, phase & ~34);
        }
    }

    public void onReplace$textFill(Paint oldValue, Paint newValue) {
    }

    /**
     * width$ counts only the text, so a graphic adds nothing to the control's size here; the
     * JavaFX runtime leaves room for the graphic beside the text.
     */
    public short VFLG$graphic = 1;
    public Node $graphic = null;

    public Node get$graphic() {
        return $graphic;
    }

    public Node set$graphic(Node value) {
        if ((VFLG$graphic & 512) != 0) {
            restrictSet$(VFLG$graphic);
        }
        Node old = $graphic;
        short flags = VFLG$graphic;
        VFLG$graphic |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$graphic(97);
            $graphic = value;
            invalidate$graphic(94);
            onReplace$graphic(old, value);
        }
        VFLG$graphic = (short) (VFLG$graphic & ~7 | 1);
        return $graphic;
    }

    public void invalidate$graphic(int phase) {
        int state = VFLG$graphic & 7;
        if ((state & phase) == state) {
            VFLG$graphic = (short) (VFLG$graphic & ~7 | phase >> 4);
            notifyDependents$(VOFF$graphic, phase & ~34);
        }
    }

    public void onReplace$graphic(Node oldValue, Node newValue) {
    }

    public int getVOFF$graphic() {
        return VOFF$graphic;
    }

    public short VFLG$hpos = 1;
    public HPos $hpos = null;

    public HPos get$hpos() {
        return $hpos;
    }

    public HPos set$hpos(HPos value) {
        if ((VFLG$hpos & 512) != 0) {
            restrictSet$(VFLG$hpos);
        }
        HPos old = $hpos;
        short flags = VFLG$hpos;
        VFLG$hpos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$hpos(97);
            $hpos = value;
            invalidate$hpos(94);
            onReplace$hpos(old, value);
        }
        VFLG$hpos = (short) (VFLG$hpos & ~7 | 1);
        return $hpos;
    }

    public void invalidate$hpos(int phase) {
        int state = VFLG$hpos & 7;
        if ((state & phase) == state) {
            VFLG$hpos = (short) (VFLG$hpos & ~7 | phase >> 4);
            notifyDependents$(VOFF$hpos, phase & ~34);
        }
    }

    public void onReplace$hpos(HPos oldValue, HPos newValue) {
    }

    public int getVOFF$hpos() {
        return VOFF$hpos;
    }

    public short VFLG$vpos = 1;
    public VPos $vpos = null;

    public VPos get$vpos() {
        return $vpos;
    }

    public VPos set$vpos(VPos value) {
        if ((VFLG$vpos & 512) != 0) {
            restrictSet$(VFLG$vpos);
        }
        VPos old = $vpos;
        short flags = VFLG$vpos;
        VFLG$vpos |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$vpos(97);
            $vpos = value;
            invalidate$vpos(94);
            onReplace$vpos(old, value);
        }
        VFLG$vpos = (short) (VFLG$vpos & ~7 | 1);
        return $vpos;
    }

    public void invalidate$vpos(int phase) {
        int state = VFLG$vpos & 7;
        if ((state & phase) == state) {
            VFLG$vpos = (short) (VFLG$vpos & ~7 | phase >> 4);
            notifyDependents$(VOFF$vpos, phase & ~34);
        }
    }

    public void onReplace$vpos(VPos oldValue, VPos newValue) {
    }

    public int getVOFF$vpos() {
        return VOFF$vpos;
    }

    public short VFLG$textAlignment = 1;
    public TextAlignment $textAlignment = null;

    public TextAlignment get$textAlignment() {
        return $textAlignment;
    }

    public TextAlignment set$textAlignment(TextAlignment value) {
        if ((VFLG$textAlignment & 512) != 0) {
            restrictSet$(VFLG$textAlignment);
        }
        TextAlignment old = $textAlignment;
        short flags = VFLG$textAlignment;
        VFLG$textAlignment |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$textAlignment(97);
            $textAlignment = value;
            invalidate$textAlignment(94);
            onReplace$textAlignment(old, value);
        }
        VFLG$textAlignment = (short) (VFLG$textAlignment & ~7 | 1);
        return $textAlignment;
    }

    public void invalidate$textAlignment(int phase) {
        int state = VFLG$textAlignment & 7;
        if ((state & phase) == state) {
            VFLG$textAlignment = (short) (VFLG$textAlignment & ~7 | phase >> 4);
            notifyDependents$(VOFF$textAlignment, phase & ~34);
        }
    }

    public void onReplace$textAlignment(TextAlignment oldValue, TextAlignment newValue) {
    }

    public int getVOFF$textAlignment() {
        return VOFF$textAlignment;
    }

    /**
     * Stored only: nothing in these sizing methods reads it, where the JavaFX runtime uses it to
     * shorten text that does not fit the control's width.
     */
    public short VFLG$textOverrun = 1;
    public OverrunStyle $textOverrun = null;

    public OverrunStyle get$textOverrun() {
        return $textOverrun;
    }

    public OverrunStyle set$textOverrun(OverrunStyle value) {
        if ((VFLG$textOverrun & 512) != 0) {
            restrictSet$(VFLG$textOverrun);
        }
        OverrunStyle old = $textOverrun;
        short flags = VFLG$textOverrun;
        VFLG$textOverrun |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$textOverrun(97);
            $textOverrun = value;
            invalidate$textOverrun(94);
            onReplace$textOverrun(old, value);
        }
        VFLG$textOverrun = (short) (VFLG$textOverrun & ~7 | 1);
        return $textOverrun;
    }

    public void invalidate$textOverrun(int phase) {
        int state = VFLG$textOverrun & 7;
        if ((state & phase) == state) {
            VFLG$textOverrun = (short) (VFLG$textOverrun & ~7 | phase >> 4);
            notifyDependents$(VOFF$textOverrun, phase & ~34);
        }
    }

    public void onReplace$textOverrun(OverrunStyle oldValue, OverrunStyle newValue) {
    }

    public int getVOFF$textOverrun() {
        return VOFF$textOverrun;
    }

    /**
     * Stored only: with textWrap true, height$ stays 20 and width$ still counts every character on
     * one line, where the JavaFX runtime breaks long text onto more lines within the width.
     */
    public short VFLG$textWrap = 1;
    public boolean $textWrap = false;

    public boolean get$textWrap() {
        return $textWrap;
    }

    public boolean set$textWrap(boolean value) {
        if ((VFLG$textWrap & 512) != 0) {
            restrictSet$(VFLG$textWrap);
        }
        boolean old = $textWrap;
        short flags = VFLG$textWrap;
        VFLG$textWrap |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$textWrap(97);
            $textWrap = value;
            invalidate$textWrap(94);
            onReplace$textWrap(old, value);
        }
        VFLG$textWrap = (short) (VFLG$textWrap & ~7 | 1);
        return $textWrap;
    }

    public void invalidate$textWrap(int phase) {
        int state = VFLG$textWrap & 7;
        if ((state & phase) == state) {
            VFLG$textWrap = (short) (VFLG$textWrap & ~7 | phase >> 4);
            notifyDependents$(VOFF$textWrap, phase & ~34);
        }
    }

    public void onReplace$textWrap(boolean oldValue, boolean newValue) {
    }

    public int getVOFF$textWrap() {
        return VOFF$textWrap;
    }

    public Labeled() {
        this(false);
    }

    public Labeled(boolean dummy) {
        super(dummy);
    }

    @Override
    public String text$() {
        String text = get$text();
        return text != null ? text : "";
    }

    /** The graphic is drawn inside the control. */
    @Override
    public Sequence<? extends Node> children$() {
        // The graphic is the only child, and the text gets no node of its own; in the JavaFX
        // runtime a control's children come from its skin, which also draws the text.
        ObjectArraySequence<Node> children = new ObjectArraySequence<>(1, TypeInfo.<Node>getTypeInfo());
        children.add(get$graphic());
        return children;
    }
}
