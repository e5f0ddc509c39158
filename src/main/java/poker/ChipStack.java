/*
 * A stack of chips on the poker table, a bank "B<n>" (or its copy "_B<n>") or the bet before a player
 * "PB<n>". It shows the chips of its amount, the largest at the bottom, from the images of its chip
 * set (client/res/img/<chipSet>/<value>.png), and the amount under them. animateTo(delta) gives the
 * transition that brings the amount to amount + delta: the stack fades in and ends with the new chips.
 */
package poker;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;

import raltato.ImageLoader;

@Public
public class ChipStack extends Group implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$chipSet;
    private static int FCNT$ = -1;

    private static final int[] CHIP_VALUES = {500, 100, 25, 5, 1};
    private static final float CHIP_SIZE = 30.0F;

    private short VFLG$chipSet = 1;
    @PublicInitable
    @ScriptPrivate
    @SourceName("chipSet")
    private String chipSet = "";

    private int amount;
    private int target;

    // Its own variable comes after Group's: chipSet.
    public static int initVarOffsets() {
        if (VCNT$ == -1) {
            VCNT$ = Group.VCNT$() + 1;
            VOFF$chipSet = VCNT$ - 1;
            FCNT$ = Group.FCNT$();
        }
        return VCNT$;
    }

    @Override
    public int count$() {
        return initVarOffsets();
    }

    @Override
    public Object get$(int varNum) {
        return varNum == VOFF$chipSet ? chipSet : super.get$(varNum);
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (varNum == VOFF$chipSet) {
            return VFLG$chipSet = (short) (VFLG$chipSet & ~clearBits | setBits);
        }
        return super.varChangeBits$(varNum, clearBits, setBits);
    }

    @Public
    public String setChipSet(String value) {
        VFLG$chipSet = (short) (VFLG$chipSet | 24);
        chipSet = value;
        return chipSet;
    }

    public ChipStack() {
        this(false);
        initialize$(true);
    }

    public ChipStack(boolean dummy) {
        super(dummy);
        initVarOffsets();
    }

    @Public
    public int getAmount() {
        return amount;
    }

    /** Stands at the amount at once. */
    @Public
    public void setAmount(int value) {
        amount = value;
        target = value;
        rebuildChips();
    }

    /** Shows the chips of the amount: the fewest, the largest at the bottom, each a little higher. */
    @Public
    public void rebuildChips() {
        ObjectArraySequence<Object> content = new ObjectArraySequence<>(TypeInfo.getTypeInfo());
        int rest = amount;
        int count = 0;
        for (int value : CHIP_VALUES) {
            for (; rest >= value; rest -= value, count++) {
                ImageView chip = new ImageView(true);
                chip.set$image(ImageLoader.loadImage(String.format("%s/%s.png", chipSet, Integer.valueOf(value))));
                chip.set$fitWidth(CHIP_SIZE);
                chip.set$fitHeight(CHIP_SIZE);
                chip.set$layoutX(-CHIP_SIZE / 2.0F);
                chip.set$layoutY(-CHIP_SIZE / 2.0F - 4.0F * count);
                content.add(chip);
            }
        }
        if (amount > 0) {
            Label text = new Label(true);
            text.set$text(String.valueOf(amount));
            text.set$layoutX(-CHIP_SIZE / 2.0F);
            text.set$layoutY(CHIP_SIZE / 2.0F);
            content.add(text);
        }
        Sequences.set(this, Group.VOFF$content, (Sequence) content);
    }

    /** The transition to amount + delta; the amount changes as it ends. */
    @Public
    public Transition animateTo(int delta) {
        target = amount + delta;
        return fadeIn(this, new Function0<Void>(this, FCNT$));
    }

    /** A short fade of the node to full opacity that runs the action as it ends. */
    static Transition fadeIn(Node node, Function0<Void> action) {
        FadeTransition fade = new FadeTransition(true);
        fade.set$node(node);
        fade.set$toValue(1.0F);
        fade.set$duration(Duration.valueOf(300.0));
        fade.set$action(action);
        return fade;
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        if (number == FCNT$) {
            amount = target;
            rebuildChips();
            return null;
        }
        return super.invoke$(number, arg1, arg2, rest);
    }
}
