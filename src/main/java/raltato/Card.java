// The card node of the tables (escoba's Card, poker's PlayingCard): one playing card placed from its
// StockItem. x and y are the card's centre; scale, rotation, visibility and opacity come from the
// item, and the face shows the card's image by value when the item is open, else the back. A move to
// a new item animates: onStartAnimation(card, true) runs as it starts, onEndAnimation(card) as it ends.
package raltato;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.functions.Function2;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.transition.TranslateTransition;
import javafx.lang.Duration;
import javafx.scene.Group;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import poker.StockItem;

@Public
public class Card extends Group implements FXObject {
    private static int VCNT$ = -1;
    public static int VOFF$onStartAnimation;
    public static int VOFF$onEndAnimation;
    private static int FCNT$ = -1;

    private short VFLG$onStartAnimation = 1;
    private short VFLG$onEndAnimation = 1;
    @ScriptPrivate
    @SourceName("onStartAnimation")
    private Function2<Void, ? super Card, ? super Boolean> onStartAnimation;
    @ScriptPrivate
    @SourceName("onEndAnimation")
    private Function1<Void, ? super Card> onEndAnimation;

    private StockItem state;
    private boolean highlight;
    private TranslateTransition animation;
    private final ImageView face = new ImageView(true);
    private final Rectangle highlightFrame = new Rectangle(true);

    public static float getCardWidth() {
        return 90.0F;
    }

    public static float getCardHeight() {
        return 120.0F;
    }

    /** The transparent margin around the face inside the card's image. */
    public static float getInsetX() {
        return 5.0F;
    }

    public static float getInsetY() {
        return 5.0F;
    }

    public static Image loadCardImage(int value) {
        return ImageLoader.loadImage(String.format("cards/%s.png", Integer.valueOf(value)));
    }

    // Own variables come after Group's: onStartAnimation and onEndAnimation.
    public static int initVarOffsets() {
        if (VCNT$ == -1) {
            VCNT$ = Group.VCNT$() + 2;
            VOFF$onStartAnimation = VCNT$ - 2;
            VOFF$onEndAnimation = VCNT$ - 1;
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
        switch (varNum - VCNT$) {
            case -2:
                return onStartAnimation;
            case -1:
                return onEndAnimation;
            default:
                return super.get$(varNum);
        }
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - VCNT$) {
            case -2:
                return VFLG$onStartAnimation = (short) (VFLG$onStartAnimation & ~clearBits | setBits);
            case -1:
                return VFLG$onEndAnimation = (short) (VFLG$onEndAnimation & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    @Public
    public void setOnStartAnimation(Function2<Void, ? super Card, ? super Boolean> value) {
        VFLG$onStartAnimation = (short) (VFLG$onStartAnimation | 24);
        onStartAnimation = value;
    }

    @Public
    public void setOnEndAnimation(Function1<Void, ? super Card> value) {
        VFLG$onEndAnimation = (short) (VFLG$onEndAnimation | 24);
        onEndAnimation = value;
    }

    public Card() {
        this(false);
        initialize$(true);
    }

    public Card(boolean dummy) {
        super(dummy);
        initVarOffsets();
    }

    @Override
    public void userInit$() {
        super.userInit$();
        // The face and the frame are centred on the node's origin, so translate places the centre.
        face.set$fitWidth(getCardWidth());
        face.set$fitHeight(getCardHeight());
        face.set$layoutX(-getCardWidth() / 2.0F);
        face.set$layoutY(-getCardHeight() / 2.0F);
        highlightFrame.set$id("highlight");
        highlightFrame.set$width(getCardWidth());
        highlightFrame.set$height(getCardHeight());
        highlightFrame.set$layoutX(-getCardWidth() / 2.0F);
        highlightFrame.set$layoutY(-getCardHeight() / 2.0F);
        highlightFrame.set$arcWidth(10.0F);
        highlightFrame.set$arcHeight(10.0F);
        highlightFrame.set$fill(Color.rgb(255, 255, 0, 0.3F));
        highlightFrame.set$visible(false);
        ObjectArraySequence<Object> content = new ObjectArraySequence<>(2, TypeInfo.getTypeInfo());
        content.add(face);
        content.add(highlightFrame);
        Sequences.set(this, Group.VOFF$content, (Sequence) content);
    }

    @Public
    public StockItem getState() {
        return state;
    }

    /** CardTable reads the state under this name. */
    public StockItem get$state() {
        return state;
    }

    /** Takes a new state without moving: the card keeps its place (a dragged card). */
    @Public
    public void setState(StockItem item) {
        state = item;
    }

    /** Takes a new state and stands at its place at once. */
    @Public
    public void applyState(StockItem item) {
        state = item;
        if (item == null) {
            return;
        }
        set$translateX(item.getX());
        set$translateY(item.getY());
        set$scaleX(item.getScale());
        set$scaleY(item.getScale());
        set$rotate(item.getRotation());
        set$visible(item.isVisible());
        set$opacity(item.getOpacity());
        face.set$image(item.isOpen() ? loadCardImage(item.getValue()) : ImageLoader.loadImage("cards/back.png"));
    }

    /** Moves to a new state with an animation; false when the card already stands there. */
    @Public
    public boolean moveToStock(StockItem item) {
        stopAnimations();
        if (item == null || state != null && state.getX() == item.getX() && state.getY() == item.getY()
                && state.getRotation() == item.getRotation() && state.getScale() == item.getScale()) {
            applyState(item);
            return false;
        }
        state = item;
        if (onStartAnimation != null) {
            onStartAnimation.invoke$(this, Boolean.TRUE, null);
        }
        TranslateTransition move = new TranslateTransition(true);
        move.set$node(this);
        move.set$toX(item.getX());
        move.set$toY(item.getY());
        move.set$duration(Duration.valueOf(300.0));
        move.set$action(new Function0<Void>(this, FCNT$));
        animation = move;
        move.play();
        return true;
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        if (number == FCNT$) {
            // the move ended: stand at the state's place and hand the card back
            animation = null;
            applyState(state);
            if (onEndAnimation != null) {
                onEndAnimation.invoke$(this, null, null);
            }
            return null;
        }
        return super.invoke$(number, arg1, arg2, rest);
    }

    @Public
    public boolean isAnimating() {
        return animation != null && animation.get$running();
    }

    @Public
    public void stopAnimations() {
        if (animation != null) {
            animation.stop();
            animation = null;
            applyState(state);
        }
    }

    /** A dragged card is lifted: it casts a shadow. */
    @Public
    public void setDragging(boolean value) {
        if (value) {
            DropShadow shadow = new DropShadow(true);
            shadow.set$offsetX(4.0F);
            shadow.set$offsetY(4.0F);
            set$effect(shadow);
        } else {
            set$effect(null);
        }
    }

    @Public
    public boolean isHighlight() {
        return highlight;
    }

    @Public
    public void setHighlight(boolean value) {
        highlight = value;
        highlightFrame.set$visible(value);
    }
}
