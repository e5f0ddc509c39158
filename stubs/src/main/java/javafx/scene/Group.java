// Stand-in for the JavaFX 1.x runtime (served by no registry).
// A node grouping its content; its size is that of its content.
package javafx.scene;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequence;

/**
 * Keeps its nodes in a content sequence, empty at first, and returns that same sequence as its
 * children.
 */
public class Group extends Parent implements FXObject {
    public static int VOFF$content;
    private static int count$$;

    static {
        count$$ = defineVars$(Group.class, "content");
        VOFF$content = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$content = 1;
    public Sequence<? extends Node> $content = TypeInfo.<Node>getTypeInfo().emptySequence;

    public Sequence<? extends Node> get$content() {
        return $content;
    }

    public Node elem$content(int position) {
        return $content.get(position);
    }

    public void invalidate$content(int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(VOFF$content, startPos, endPos, newLength, phase);
    }

    public Group() {
        this(false);
    }

    public Group(boolean dummy) {
        super(dummy);
    }

    @Override
    public Sequence<? extends Node> children$() {
        return get$content();
    }
}
