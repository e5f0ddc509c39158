// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A node of the scene: position, visibility, effect and input handlers. Nothing is drawn; the stand-in Stage prints the visible nodes as text.
package javafx.scene;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;
import javafx.geometry.Point2D;
import javafx.scene.effect.Effect;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.LayoutInfo;
import javafx.scene.transform.Transform;

/**
 * Holds each node variable as a public value field with its own short flag field, read and written
 * through per-variable get, set, invalidate and onReplace methods. The static block registers the
 * 28 names in order and counts each offset back from the total, so VOFF$id comes first and
 * VOFF$onKeyTyped last. A setter stores the value and calls onReplace when the value differs or
 * when the variable is set for the first time, invalidating dependents both before and after the
 * store. requestFocus moves the shared focusOwner$ and clears focused on the node that held it
 * before.
 */
public abstract class Node extends FXBase implements FXObject {
    public static int VOFF$id;
    public static int VOFF$visible;
    public static int VOFF$opacity;
    public static int VOFF$translateX;
    public static int VOFF$translateY;
    public static int VOFF$layoutX;
    public static int VOFF$layoutY;
    public static int VOFF$scaleX;
    public static int VOFF$scaleY;
    public static int VOFF$rotate;
    public static int VOFF$cache;
    public static int VOFF$styleClass;
    public static int VOFF$effect;
    public static int VOFF$clip;
    public static int VOFF$layoutInfo;
    public static int VOFF$transforms;
    public static int VOFF$blocksMouse;
    public static int VOFF$disable;
    public static int VOFF$focusTraversable;
    public static int VOFF$focused;
    public static int VOFF$onMouseClicked;
    public static int VOFF$onMousePressed;
    public static int VOFF$onMouseDragged;
    public static int VOFF$onMouseReleased;
    public static int VOFF$onMouseEntered;
    public static int VOFF$onMouseExited;
    public static int VOFF$onKeyPressed;
    public static int VOFF$onKeyTyped;
    private static int count$$;

    static {
        count$$ = defineVars$(Node.class, "id", "visible", "opacity", "translateX", "translateY", "layoutX", "layoutY", "scaleX", "scaleY", "rotate", "cache", "styleClass", "effect", "clip", "layoutInfo", "transforms", "blocksMouse", "disable", "focusTraversable", "focused", "onMouseClicked", "onMousePressed", "onMouseDragged", "onMouseReleased", "onMouseEntered", "onMouseExited", "onKeyPressed", "onKeyTyped");
        VOFF$id = count$$ - 28;
        VOFF$visible = count$$ - 27;
        VOFF$opacity = count$$ - 26;
        VOFF$translateX = count$$ - 25;
        VOFF$translateY = count$$ - 24;
        VOFF$layoutX = count$$ - 23;
        VOFF$layoutY = count$$ - 22;
        VOFF$scaleX = count$$ - 21;
        VOFF$scaleY = count$$ - 20;
        VOFF$rotate = count$$ - 19;
        VOFF$cache = count$$ - 18;
        VOFF$styleClass = count$$ - 17;
        VOFF$effect = count$$ - 16;
        VOFF$clip = count$$ - 15;
        VOFF$layoutInfo = count$$ - 14;
        VOFF$transforms = count$$ - 13;
        VOFF$blocksMouse = count$$ - 12;
        VOFF$disable = count$$ - 11;
        VOFF$focusTraversable = count$$ - 10;
        VOFF$focused = count$$ - 9;
        VOFF$onMouseClicked = count$$ - 8;
        VOFF$onMousePressed = count$$ - 7;
        VOFF$onMouseDragged = count$$ - 6;
        VOFF$onMouseReleased = count$$ - 5;
        VOFF$onMouseEntered = count$$ - 4;
        VOFF$onMouseExited = count$$ - 3;
        VOFF$onKeyPressed = count$$ - 2;
        VOFF$onKeyTyped = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$id = 1;
    public String $id = "";

    public String get$id() {
        return $id;
    }

    public String set$id(String value) {
        if ((VFLG$id & 512) != 0) {
            restrictSet$(VFLG$id);
        }
        String old = $id;
        short flags = VFLG$id;
        VFLG$id |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$id(97);
            $id = value;
            invalidate$id(94);
            onReplace$id(old, value);
        }
        VFLG$id = (short) (VFLG$id & ~7 | 1);
        return $id;
    }

    public void invalidate$id(int phase) {
        int state = VFLG$id & 7;
        if ((state & phase) == state) {
            VFLG$id = (short) (VFLG$id & ~7 | phase >> 4);
            notifyDependents$(VOFF$id, phase & ~34);
        }
    }

    public void onReplace$id(String oldValue, String newValue) {
    }

    public short VFLG$visible = 1;
    public boolean $visible = true;

    public boolean get$visible() {
        return $visible;
    }

    public boolean set$visible(boolean value) {
        if ((VFLG$visible & 512) != 0) {
            restrictSet$(VFLG$visible);
        }
        boolean old = $visible;
        short flags = VFLG$visible;
        VFLG$visible |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$visible(97);
            $visible = value;
            invalidate$visible(94);
            onReplace$visible(old, value);
        }
        VFLG$visible = (short) (VFLG$visible & ~7 | 1);
        return $visible;
    }

    public void invalidate$visible(int phase) {
        int state = VFLG$visible & 7;
        if ((state & phase) == state) {
            VFLG$visible = (short) (VFLG$visible & ~7 | phase >> 4);
            notifyDependents$(VOFF$visible, phase & ~34);
        }
    }

    public void onReplace$visible(boolean oldValue, boolean newValue) {
    }

    public short VFLG$opacity = 1;
    public float $opacity = 1.0F;

    public float get$opacity() {
        return $opacity;
    }

    public float set$opacity(float value) {
        if ((VFLG$opacity & 512) != 0) {
            restrictSet$(VFLG$opacity);
        }
        float old = $opacity;
        short flags = VFLG$opacity;
        VFLG$opacity |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$opacity(97);
            $opacity = value;
            invalidate$opacity(94);
            onReplace$opacity(old, value);
        }
        VFLG$opacity = (short) (VFLG$opacity & ~7 | 1);
        return $opacity;
    }

    public void invalidate$opacity(int phase) {
        int state = VFLG$opacity & 7;
        if ((state & phase) == state) {
            VFLG$opacity = (short) (VFLG$opacity & ~7 | phase >> 4);
            notifyDependents$(VOFF$opacity, phase & ~34);
        }
    }

    public void onReplace$opacity(float oldValue, float newValue) {
    }

    public short VFLG$translateX = 1;
    public float $translateX = 0.0F;

    public float get$translateX() {
        return $translateX;
    }

    public float set$translateX(float value) {
        if ((VFLG$translateX & 512) != 0) {
            restrictSet$(VFLG$translateX);
        }
        float old = $translateX;
        short flags = VFLG$translateX;
        VFLG$translateX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$translateX(97);
            $translateX = value;
            invalidate$translateX(94);
            onReplace$translateX(old, value);
        }
        VFLG$translateX = (short) (VFLG$translateX & ~7 | 1);
        return $translateX;
    }

    public void invalidate$translateX(int phase) {
        int state = VFLG$translateX & 7;
        if ((state & phase) == state) {
            VFLG$translateX = (short) (VFLG$translateX & ~7 | phase >> 4);
            notifyDependents$(VOFF$translateX, phase & ~34);
        }
    }

    public void onReplace$translateX(float oldValue, float newValue) {
    }

    public short VFLG$translateY = 1;
    public float $translateY = 0.0F;

    public float get$translateY() {
        return $translateY;
    }

    public float set$translateY(float value) {
        if ((VFLG$translateY & 512) != 0) {
            restrictSet$(VFLG$translateY);
        }
        float old = $translateY;
        short flags = VFLG$translateY;
        VFLG$translateY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$translateY(97);
            $translateY = value;
            invalidate$translateY(94);
            onReplace$translateY(old, value);
        }
        VFLG$translateY = (short) (VFLG$translateY & ~7 | 1);
        return $translateY;
    }

    public void invalidate$translateY(int phase) {
        int state = VFLG$translateY & 7;
        if ((state & phase) == state) {
            VFLG$translateY = (short) (VFLG$translateY & ~7 | phase >> 4);
            notifyDependents$(VOFF$translateY, phase & ~34);
        }
    }

    public void onReplace$translateY(float oldValue, float newValue) {
    }

    public short VFLG$layoutX = 1;
    public float $layoutX = 0.0F;

    public float get$layoutX() {
        return $layoutX;
    }

    public float set$layoutX(float value) {
        if ((VFLG$layoutX & 512) != 0) {
            restrictSet$(VFLG$layoutX);
        }
        float old = $layoutX;
        short flags = VFLG$layoutX;
        VFLG$layoutX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$layoutX(97);
            $layoutX = value;
            invalidate$layoutX(94);
            onReplace$layoutX(old, value);
        }
        VFLG$layoutX = (short) (VFLG$layoutX & ~7 | 1);
        return $layoutX;
    }

    public void invalidate$layoutX(int phase) {
        int state = VFLG$layoutX & 7;
        if ((state & phase) == state) {
            VFLG$layoutX = (short) (VFLG$layoutX & ~7 | phase >> 4);
            notifyDependents$(VOFF$layoutX, phase & ~34);
        }
    }

    public void onReplace$layoutX(float oldValue, float newValue) {
    }

    public short VFLG$layoutY = 1;
    public float $layoutY = 0.0F;

    public float get$layoutY() {
        return $layoutY;
    }

    public float set$layoutY(float value) {
        if ((VFLG$layoutY & 512) != 0) {
            restrictSet$(VFLG$layoutY);
        }
        float old = $layoutY;
        short flags = VFLG$layoutY;
        VFLG$layoutY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$layoutY(97);
            $layoutY = value;
            invalidate$layoutY(94);
            onReplace$layoutY(old, value);
        }
        VFLG$layoutY = (short) (VFLG$layoutY & ~7 | 1);
        return $layoutY;
    }

    public void invalidate$layoutY(int phase) {
        int state = VFLG$layoutY & 7;
        if ((state & phase) == state) {
            VFLG$layoutY = (short) (VFLG$layoutY & ~7 | phase >> 4);
            notifyDependents$(VOFF$layoutY, phase & ~34);
        }
    }

    public void onReplace$layoutY(float oldValue, float newValue) {
    }

    public short VFLG$scaleX = 1;
    public float $scaleX = 1.0F;

    public float get$scaleX() {
        return $scaleX;
    }

    public float set$scaleX(float value) {
        if ((VFLG$scaleX & 512) != 0) {
            restrictSet$(VFLG$scaleX);
        }
        float old = $scaleX;
        short flags = VFLG$scaleX;
        VFLG$scaleX |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$scaleX(97);
            $scaleX = value;
            invalidate$scaleX(94);
            onReplace$scaleX(old, value);
        }
        VFLG$scaleX = (short) (VFLG$scaleX & ~7 | 1);
        return $scaleX;
    }

    public void invalidate$scaleX(int phase) {
        int state = VFLG$scaleX & 7;
        if ((state & phase) == state) {
            VFLG$scaleX = (short) (VFLG$scaleX & ~7 | phase >> 4);
            notifyDependents$(VOFF$scaleX, phase & ~34);
        }
    }

    public void onReplace$scaleX(float oldValue, float newValue) {
    }

    public short VFLG$scaleY = 1;
    public float $scaleY = 1.0F;

    public float get$scaleY() {
        return $scaleY;
    }

    public float set$scaleY(float value) {
        if ((VFLG$scaleY & 512) != 0) {
            restrictSet$(VFLG$scaleY);
        }
        float old = $scaleY;
        short flags = VFLG$scaleY;
        VFLG$scaleY |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$scaleY(97);
            $scaleY = value;
            invalidate$scaleY(94);
            onReplace$scaleY(old, value);
        }
        VFLG$scaleY = (short) (VFLG$scaleY & ~7 | 1);
        return $scaleY;
    }

    public void invalidate$scaleY(int phase) {
        int state = VFLG$scaleY & 7;
        if ((state & phase) == state) {
            VFLG$scaleY = (short) (VFLG$scaleY & ~7 | phase >> 4);
            notifyDependents$(VOFF$scaleY, phase & ~34);
        }
    }

    public void onReplace$scaleY(float oldValue, float newValue) {
    }

    public short VFLG$rotate = 1;
    public float $rotate = 0.0F;

    public float get$rotate() {
        return $rotate;
    }

    public float set$rotate(float value) {
        if ((VFLG$rotate & 512) != 0) {
            restrictSet$(VFLG$rotate);
        }
        float old = $rotate;
        short flags = VFLG$rotate;
        VFLG$rotate |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$rotate(97);
            $rotate = value;
            invalidate$rotate(94);
            onReplace$rotate(old, value);
        }
        VFLG$rotate = (short) (VFLG$rotate & ~7 | 1);
        return $rotate;
    }

    public void invalidate$rotate(int phase) {
        int state = VFLG$rotate & 7;
        if ((state & phase) == state) {
            VFLG$rotate = (short) (VFLG$rotate & ~7 | phase >> 4);
            notifyDependents$(VOFF$rotate, phase & ~34);
        }
    }

    public void onReplace$rotate(float oldValue, float newValue) {
    }

    public short VFLG$cache = 1;
    public boolean $cache = false;

    public boolean get$cache() {
        return $cache;
    }

    public boolean set$cache(boolean value) {
        if ((VFLG$cache & 512) != 0) {
            restrictSet$(VFLG$cache);
        }
        boolean old = $cache;
        short flags = VFLG$cache;
        VFLG$cache |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$cache(97);
            $cache = value;
            invalidate$cache(94);
            onReplace$cache(old, value);
        }
        VFLG$cache = (short) (VFLG$cache & ~7 | 1);
        return $cache;
    }

    public void invalidate$cache(int phase) {
        int state = VFLG$cache & 7;
        if ((state & phase) == state) {
            VFLG$cache = (short) (VFLG$cache & ~7 | phase >> 4);
            notifyDependents$(VOFF$cache, phase & ~34);
        }
    }

    public void onReplace$cache(boolean oldValue, boolean newValue) {
    }

    public short VFLG$styleClass = 1;
    public String $styleClass = "";

    public String get$styleClass() {
        return $styleClass;
    }

    public String set$styleClass(String value) {
        if ((VFLG$styleClass & 512) != 0) {
            restrictSet$(VFLG$styleClass);
        }
        String old = $styleClass;
        short flags = VFLG$styleClass;
        VFLG$styleClass |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$styleClass(97);
            $styleClass = value;
            invalidate$styleClass(94);
            onReplace$styleClass(old, value);
        }
        VFLG$styleClass = (short) (VFLG$styleClass & ~7 | 1);
        return $styleClass;
    }

    public void invalidate$styleClass(int phase) {
        int state = VFLG$styleClass & 7;
        if ((state & phase) == state) {
            VFLG$styleClass = (short) (VFLG$styleClass & ~7 | phase >> 4);
            notifyDependents$(VOFF$styleClass, phase & ~34);
        }
    }

    public void onReplace$styleClass(String oldValue, String newValue) {
    }

    public short VFLG$effect = 1;
    public Effect $effect = null;

    public Effect get$effect() {
        return $effect;
    }

    public Effect set$effect(Effect value) {
        if ((VFLG$effect & 512) != 0) {
            restrictSet$(VFLG$effect);
        }
        Effect old = $effect;
        short flags = VFLG$effect;
        VFLG$effect |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$effect(97);
            $effect = value;
            invalidate$effect(94);
            onReplace$effect(old, value);
        }
        VFLG$effect = (short) (VFLG$effect & ~7 | 1);
        return $effect;
    }

    public void invalidate$effect(int phase) {
        int state = VFLG$effect & 7;
        if ((state & phase) == state) {
            VFLG$effect = (short) (VFLG$effect & ~7 | phase >> 4);
            notifyDependents$(VOFF$effect, phase & ~34);
        }
    }

    public void onReplace$effect(Effect oldValue, Effect newValue) {
    }

    public short VFLG$clip = 1;
    public Node $clip = null;

    public Node get$clip() {
        return $clip;
    }

    public Node set$clip(Node value) {
        if ((VFLG$clip & 512) != 0) {
            restrictSet$(VFLG$clip);
        }
        Node old = $clip;
        short flags = VFLG$clip;
        VFLG$clip |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$clip(97);
            $clip = value;
            invalidate$clip(94);
            onReplace$clip(old, value);
        }
        VFLG$clip = (short) (VFLG$clip & ~7 | 1);
        return $clip;
    }

    public void invalidate$clip(int phase) {
        int state = VFLG$clip & 7;
        if ((state & phase) == state) {
            VFLG$clip = (short) (VFLG$clip & ~7 | phase >> 4);
            notifyDependents$(VOFF$clip, phase & ~34);
        }
    }

    public void onReplace$clip(Node oldValue, Node newValue) {
    }

    public short VFLG$layoutInfo = 1;
    public LayoutInfo $layoutInfo = null;

    public LayoutInfo get$layoutInfo() {
        return $layoutInfo;
    }

    public LayoutInfo set$layoutInfo(LayoutInfo value) {
        if ((VFLG$layoutInfo & 512) != 0) {
            restrictSet$(VFLG$layoutInfo);
        }
        LayoutInfo old = $layoutInfo;
        short flags = VFLG$layoutInfo;
        VFLG$layoutInfo |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$layoutInfo(97);
            $layoutInfo = value;
            invalidate$layoutInfo(94);
            onReplace$layoutInfo(old, value);
        }
        VFLG$layoutInfo = (short) (VFLG$layoutInfo & ~7 | 1);
        return $layoutInfo;
    }

    public void invalidate$layoutInfo(int phase) {
        int state = VFLG$layoutInfo & 7;
        if ((state & phase) == state) {
            VFLG$layoutInfo = (short) (VFLG$layoutInfo & ~7 | phase >> 4);
            notifyDependents$(VOFF$layoutInfo, phase & ~34);
        }
    }

    public void onReplace$layoutInfo(LayoutInfo oldValue, LayoutInfo newValue) {
    }

    public short VFLG$transforms = 1;
    public Sequence<? extends Transform> $transforms = TypeInfo.<Transform>getTypeInfo().emptySequence;

    public Sequence<? extends Transform> get$transforms() {
        return $transforms;
    }

    public Transform elem$transforms(int position) {
        return $transforms.get(position);
    }

    public void invalidate$transforms(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$transforms, startPos, endPos, newLength, phase);
    }

    public short VFLG$blocksMouse = 1;
    public boolean $blocksMouse = false;

    public boolean get$blocksMouse() {
        return $blocksMouse;
    }

    public boolean set$blocksMouse(boolean value) {
        if ((VFLG$blocksMouse & 512) != 0) {
            restrictSet$(VFLG$blocksMouse);
        }
        boolean old = $blocksMouse;
        short flags = VFLG$blocksMouse;
        VFLG$blocksMouse |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$blocksMouse(97);
            $blocksMouse = value;
            invalidate$blocksMouse(94);
            onReplace$blocksMouse(old, value);
        }
        VFLG$blocksMouse = (short) (VFLG$blocksMouse & ~7 | 1);
        return $blocksMouse;
    }

    public void invalidate$blocksMouse(int phase) {
        int state = VFLG$blocksMouse & 7;
        if ((state & phase) == state) {
            VFLG$blocksMouse = (short) (VFLG$blocksMouse & ~7 | phase >> 4);
            notifyDependents$(VOFF$blocksMouse, phase & ~34);
        }
    }

    public void onReplace$blocksMouse(boolean oldValue, boolean newValue) {
    }

    public short VFLG$disable = 1;
    public boolean $disable = false;

    public boolean get$disable() {
        return $disable;
    }

    public boolean set$disable(boolean value) {
        if ((VFLG$disable & 512) != 0) {
            restrictSet$(VFLG$disable);
        }
        boolean old = $disable;
        short flags = VFLG$disable;
        VFLG$disable |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$disable(97);
            $disable = value;
            invalidate$disable(94);
            onReplace$disable(old, value);
        }
        VFLG$disable = (short) (VFLG$disable & ~7 | 1);
        return $disable;
    }

    public void invalidate$disable(int phase) {
        int state = VFLG$disable & 7;
        if ((state & phase) == state) {
            VFLG$disable = (short) (VFLG$disable & ~7 | phase >> 4);
            notifyDependents$(VOFF$disable, phase & ~34);
        }
    }

    public void onReplace$disable(boolean oldValue, boolean newValue) {
    }

    public short VFLG$focusTraversable = 1;
    public boolean $focusTraversable = false;

    public boolean get$focusTraversable() {
        return $focusTraversable;
    }

    public boolean set$focusTraversable(boolean value) {
        if ((VFLG$focusTraversable & 512) != 0) {
            restrictSet$(VFLG$focusTraversable);
        }
        boolean old = $focusTraversable;
        short flags = VFLG$focusTraversable;
        VFLG$focusTraversable |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$focusTraversable(97);
            $focusTraversable = value;
            invalidate$focusTraversable(94);
            onReplace$focusTraversable(old, value);
        }
        VFLG$focusTraversable = (short) (VFLG$focusTraversable & ~7 | 1);
        return $focusTraversable;
    }

    public void invalidate$focusTraversable(int phase) {
        int state = VFLG$focusTraversable & 7;
        if ((state & phase) == state) {
            VFLG$focusTraversable = (short) (VFLG$focusTraversable & ~7 | phase >> 4);
            notifyDependents$(VOFF$focusTraversable, phase & ~34);
        }
    }

    public void onReplace$focusTraversable(boolean oldValue, boolean newValue) {
    }

    public short VFLG$focused = 1;
    public boolean $focused = false;

    public boolean get$focused() {
        return $focused;
    }

    public boolean set$focused(boolean value) {
        if ((VFLG$focused & 512) != 0) {
            restrictSet$(VFLG$focused);
        }
        boolean old = $focused;
        short flags = VFLG$focused;
        VFLG$focused |= 24;
        if (old != value || (flags & 16) == 0) {
            invalidate$focused(97);
            $focused = value;
            invalidate$focused(94);
            onReplace$focused(old, value);
        }
        VFLG$focused = (short) (VFLG$focused & ~7 | 1);
        return $focused;
    }

    public void invalidate$focused(int phase) {
        int state = VFLG$focused & 7;
        if ((state & phase) == state) {
            VFLG$focused = (short) (VFLG$focused & ~7 | phase >> 4);
            notifyDependents$(VOFF$focused, phase & ~34);
        }
    }

    public void onReplace$focused(boolean oldValue, boolean newValue) {
    }

    public short VFLG$onMouseClicked = 1;
    public Function1<Void,? super MouseEvent> $onMouseClicked = null;

    public Function1<Void,? super MouseEvent> get$onMouseClicked() {
        return $onMouseClicked;
    }

    public Function1<Void,? super MouseEvent> set$onMouseClicked(Function1<Void,? super MouseEvent> value) {
        if ((VFLG$onMouseClicked & 512) != 0) {
            restrictSet$(VFLG$onMouseClicked);
        }
        Function1<Void,? super MouseEvent> old = $onMouseClicked;
        short flags = VFLG$onMouseClicked;
        VFLG$onMouseClicked |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onMouseClicked(97);
            $onMouseClicked = value;
            invalidate$onMouseClicked(94);
            onReplace$onMouseClicked(old, value);
        }
        VFLG$onMouseClicked = (short) (VFLG$onMouseClicked & ~7 | 1);
        return $onMouseClicked;
    }

    public void invalidate$onMouseClicked(int phase) {
        int state = VFLG$onMouseClicked & 7;
        if ((state & phase) == state) {
            VFLG$onMouseClicked = (short) (VFLG$onMouseClicked & ~7 | phase >> 4);
            notifyDependents$(VOFF$onMouseClicked, phase & ~34);
        }
    }

    public void onReplace$onMouseClicked(Function1<Void,? super MouseEvent> oldValue, Function1<Void,? super MouseEvent> newValue) {
    }

    public short VFLG$onMousePressed = 1;
    public Function1<Void,? super MouseEvent> $onMousePressed = null;

    public Function1<Void,? super MouseEvent> get$onMousePressed() {
        return $onMousePressed;
    }

    public Function1<Void,? super MouseEvent> set$onMousePressed(Function1<Void,? super MouseEvent> value) {
        if ((VFLG$onMousePressed & 512) != 0) {
            restrictSet$(VFLG$onMousePressed);
        }
        Function1<Void,? super MouseEvent> old = $onMousePressed;
        short flags = VFLG$onMousePressed;
        VFLG$onMousePressed |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onMousePressed(97);
            $onMousePressed = value;
            invalidate$onMousePressed(94);
            onReplace$onMousePressed(old, value);
        }
        VFLG$onMousePressed = (short) (VFLG$onMousePressed & ~7 | 1);
        return $onMousePressed;
    }

    public void invalidate$onMousePressed(int phase) {
        int state = VFLG$onMousePressed & 7;
        if ((state & phase) == state) {
            VFLG$onMousePressed = (short) (VFLG$onMousePressed & ~7 | phase >> 4);
            notifyDependents$(VOFF$onMousePressed, phase & ~34);
        }
    }

    public void onReplace$onMousePressed(Function1<Void,? super MouseEvent> oldValue, Function1<Void,? super MouseEvent> newValue) {
    }

    public short VFLG$onMouseDragged = 1;
    public Function1<Void,? super MouseEvent> $onMouseDragged = null;

    public Function1<Void,? super MouseEvent> get$onMouseDragged() {
        return $onMouseDragged;
    }

    public Function1<Void,? super MouseEvent> set$onMouseDragged(Function1<Void,? super MouseEvent> value) {
        if ((VFLG$onMouseDragged & 512) != 0) {
            restrictSet$(VFLG$onMouseDragged);
        }
        Function1<Void,? super MouseEvent> old = $onMouseDragged;
        short flags = VFLG$onMouseDragged;
        VFLG$onMouseDragged |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onMouseDragged(97);
            $onMouseDragged = value;
            invalidate$onMouseDragged(94);
            onReplace$onMouseDragged(old, value);
        }
        VFLG$onMouseDragged = (short) (VFLG$onMouseDragged & ~7 | 1);
        return $onMouseDragged;
    }

    public void invalidate$onMouseDragged(int phase) {
        int state = VFLG$onMouseDragged & 7;
        if ((state & phase) == state) {
            VFLG$onMouseDragged = (short) (VFLG$onMouseDragged & ~7 | phase >> 4);
            notifyDependents$(VOFF$onMouseDragged, phase & ~34);
        }
    }

    public void onReplace$onMouseDragged(Function1<Void,? super MouseEvent> oldValue, Function1<Void,? super MouseEvent> newValue) {
    }

    public short VFLG$onMouseReleased = 1;
    public Function1<Void,? super MouseEvent> $onMouseReleased = null;

    public Function1<Void,? super MouseEvent> get$onMouseReleased() {
        return $onMouseReleased;
    }

    public Function1<Void,? super MouseEvent> set$onMouseReleased(Function1<Void,? super MouseEvent> value) {
        if ((VFLG$onMouseReleased & 512) != 0) {
            restrictSet$(VFLG$onMouseReleased);
        }
        Function1<Void,? super MouseEvent> old = $onMouseReleased;
        short flags = VFLG$onMouseReleased;
        VFLG$onMouseReleased |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onMouseReleased(97);
            $onMouseReleased = value;
            invalidate$onMouseReleased(94);
            onReplace$onMouseReleased(old, value);
        }
        VFLG$onMouseReleased = (short) (VFLG$onMouseReleased & ~7 | 1);
        return $onMouseReleased;
    }

    public void invalidate$onMouseReleased(int phase) {
        int state = VFLG$onMouseReleased & 7;
        if ((state & phase) == state) {
            VFLG$onMouseReleased = (short) (VFLG$onMouseReleased & ~7 | phase >> 4);
            notifyDependents$(VOFF$onMouseReleased, phase & ~34);
        }
    }

    public void onReplace$onMouseReleased(Function1<Void,? super MouseEvent> oldValue, Function1<Void,? super MouseEvent> newValue) {
    }

    public short VFLG$onMouseEntered = 1;
    public Function1<Void,? super MouseEvent> $onMouseEntered = null;

    public Function1<Void,? super MouseEvent> get$onMouseEntered() {
        return $onMouseEntered;
    }

    public Function1<Void,? super MouseEvent> set$onMouseEntered(Function1<Void,? super MouseEvent> value) {
        if ((VFLG$onMouseEntered & 512) != 0) {
            restrictSet$(VFLG$onMouseEntered);
        }
        Function1<Void,? super MouseEvent> old = $onMouseEntered;
        short flags = VFLG$onMouseEntered;
        VFLG$onMouseEntered |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onMouseEntered(97);
            $onMouseEntered = value;
            invalidate$onMouseEntered(94);
            onReplace$onMouseEntered(old, value);
        }
        VFLG$onMouseEntered = (short) (VFLG$onMouseEntered & ~7 | 1);
        return $onMouseEntered;
    }

    public void invalidate$onMouseEntered(int phase) {
        int state = VFLG$onMouseEntered & 7;
        if ((state & phase) == state) {
            VFLG$onMouseEntered = (short) (VFLG$onMouseEntered & ~7 | phase >> 4);
            notifyDependents$(VOFF$onMouseEntered, phase & ~34);
        }
    }

    public void onReplace$onMouseEntered(Function1<Void,? super MouseEvent> oldValue, Function1<Void,? super MouseEvent> newValue) {
    }

    public short VFLG$onMouseExited = 1;
    public Function1<Void,? super MouseEvent> $onMouseExited = null;

    public Function1<Void,? super MouseEvent> get$onMouseExited() {
        return $onMouseExited;
    }

    public Function1<Void,? super MouseEvent> set$onMouseExited(Function1<Void,? super MouseEvent> value) {
        if ((VFLG$onMouseExited & 512) != 0) {
            restrictSet$(VFLG$onMouseExited);
        }
        Function1<Void,? super MouseEvent> old = $onMouseExited;
        short flags = VFLG$onMouseExited;
        VFLG$onMouseExited |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onMouseExited(97);
            $onMouseExited = value;
            invalidate$onMouseExited(94);
            onReplace$onMouseExited(old, value);
        }
        VFLG$onMouseExited = (short) (VFLG$onMouseExited & ~7 | 1);
        return $onMouseExited;
    }

    public void invalidate$onMouseExited(int phase) {
        int state = VFLG$onMouseExited & 7;
        if ((state & phase) == state) {
            VFLG$onMouseExited = (short) (VFLG$onMouseExited & ~7 | phase >> 4);
            notifyDependents$(VOFF$onMouseExited, phase & ~34);
        }
    }

    public void onReplace$onMouseExited(Function1<Void,? super MouseEvent> oldValue, Function1<Void,? super MouseEvent> newValue) {
    }

    public short VFLG$onKeyPressed = 1;
    public Function1<Void,? super KeyEvent> $onKeyPressed = null;

    public Function1<Void,? super KeyEvent> get$onKeyPressed() {
        return $onKeyPressed;
    }

    public Function1<Void,? super KeyEvent> set$onKeyPressed(Function1<Void,? super KeyEvent> value) {
        if ((VFLG$onKeyPressed & 512) != 0) {
            restrictSet$(VFLG$onKeyPressed);
        }
        Function1<Void,? super KeyEvent> old = $onKeyPressed;
        short flags = VFLG$onKeyPressed;
        VFLG$onKeyPressed |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onKeyPressed(97);
            $onKeyPressed = value;
            invalidate$onKeyPressed(94);
            onReplace$onKeyPressed(old, value);
        }
        VFLG$onKeyPressed = (short) (VFLG$onKeyPressed & ~7 | 1);
        return $onKeyPressed;
    }

    public void invalidate$onKeyPressed(int phase) {
        int state = VFLG$onKeyPressed & 7;
        if ((state & phase) == state) {
            VFLG$onKeyPressed = (short) (VFLG$onKeyPressed & ~7 | phase >> 4);
            notifyDependents$(VOFF$onKeyPressed, phase & ~34);
        }
    }

    public void onReplace$onKeyPressed(Function1<Void,? super KeyEvent> oldValue, Function1<Void,? super KeyEvent> newValue) {
    }

    public short VFLG$onKeyTyped = 1;
    public Function1<Void,? super KeyEvent> $onKeyTyped = null;

    public Function1<Void,? super KeyEvent> get$onKeyTyped() {
        return $onKeyTyped;
    }

    public Function1<Void,? super KeyEvent> set$onKeyTyped(Function1<Void,? super KeyEvent> value) {
        if ((VFLG$onKeyTyped & 512) != 0) {
            restrictSet$(VFLG$onKeyTyped);
        }
        Function1<Void,? super KeyEvent> old = $onKeyTyped;
        short flags = VFLG$onKeyTyped;
        VFLG$onKeyTyped |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$onKeyTyped(97);
            $onKeyTyped = value;
            invalidate$onKeyTyped(94);
            onReplace$onKeyTyped(old, value);
        }
        VFLG$onKeyTyped = (short) (VFLG$onKeyTyped & ~7 | 1);
        return $onKeyTyped;
    }

    public void invalidate$onKeyTyped(int phase) {
        int state = VFLG$onKeyTyped & 7;
        if ((state & phase) == state) {
            VFLG$onKeyTyped = (short) (VFLG$onKeyTyped & ~7 | phase >> 4);
            notifyDependents$(VOFF$onKeyTyped, phase & ~34);
        }
    }

    public void onReplace$onKeyTyped(Function1<Void,? super KeyEvent> oldValue, Function1<Void,? super KeyEvent> newValue) {
    }

    public Node() {
        this(false);
    }

    public Node(boolean dummy) {
        super(dummy);
    }

    /** The node that gets typed keys; set by requestFocus. */
    public static Node focusOwner$;

    public void requestFocus() {
        if (focusOwner$ != null && focusOwner$ != this) {
            focusOwner$.set$focused(false);
        }
        focusOwner$ = this;
        set$focused(true);
    }

    /**
     * This stub only adds layoutX/layoutY and translateX/translateY to the point and ignores
     * scaleX, scaleY, rotate and the transforms sequence, all of which JavaFX applies when it maps
     * a point into the parent's space.
     */
    public Point2D localToParent(float x, float y) {
        Point2D point = new Point2D(true);
        point.set$x(x + get$layoutX() + get$translateX());
        point.set$y(y + get$layoutY() + get$translateY());
        return point;
    }

    /** The children drawn inside this node, in drawing order. */
    public Sequence<? extends Node> children$() {
        return TypeInfo.<Node>getTypeInfo().emptySequence;
    }

    /** This node's own size, children not counted. */
    public float width$() {
        return 0.0F;
    }

    public float height$() {
        return 0.0F;
    }

    /** What the text screen shows of this node besides kind, id, position and size. */
    public String text$() {
        return "";
    }
}
