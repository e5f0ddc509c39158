// Stand-in for the JavaFX 1.x runtime (served by no registry).
// The screen and the input devices, plainly: a shown stage prints its scene's visible nodes as text, one line each (kind, id, position, size, text or image name), and reads input lines (press/drag/release/click X Y, button TEXT, type TEXT, key NAME) until the input ends.
package javafx.stage;

import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.sequence.Sequence;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import javafx.lang.FX;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ButtonBase;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

public class Stage extends FXBase implements FXObject {
    public static int VOFF$title;
    public static int VOFF$scene;
    public static int VOFF$visible;
    private static int count$$;

    static {
        count$$ = defineVars$(Stage.class, "title", "scene", "visible");
        VOFF$title = count$$ - 3;
        VOFF$scene = count$$ - 2;
        VOFF$visible = count$$ - 1;
    }

    public static int VCNT$() {
        return count$$;
    }

    public short VFLG$title = 1;
    public String $title = "";

    public String get$title() {
        return $title;
    }

    public String set$title(String value) {
        if ((VFLG$title & 512) != 0) {
            restrictSet$(VFLG$title);
        }
        String old = $title;
        short flags = VFLG$title;
        VFLG$title |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$title(97);
            $title = value;
            invalidate$title(94);
            onReplace$title(old, value);
        }
        VFLG$title = (short) (VFLG$title & ~7 | 1);
        return $title;
    }

    public void invalidate$title(int phase) {
        int state = VFLG$title & 7;
        if ((state & phase) == state) {
            VFLG$title = (short) (VFLG$title & ~7 | phase >> 4);
            notifyDependents$(VOFF$title, phase & ~34);
        }
    }

    public void onReplace$title(String oldValue, String newValue) {
    }

    public short VFLG$scene = 1;
    public Scene $scene = null;

    public Scene get$scene() {
        return $scene;
    }

    public Scene set$scene(Scene value) {
        if ((VFLG$scene & 512) != 0) {
            restrictSet$(VFLG$scene);
        }
        Scene old = $scene;
        short flags = VFLG$scene;
        VFLG$scene |= 24;
        if (!Checks.equals(old, value) || (flags & 16) == 0) {
            invalidate$scene(97);
            $scene = value;
            invalidate$scene(94);
            onReplace$scene(old, value);
        }
        VFLG$scene = (short) (VFLG$scene & ~7 | 1);
        return $scene;
    }

    public void invalidate$scene(int phase) {
        int state = VFLG$scene & 7;
        if ((state & phase) == state) {
            VFLG$scene = (short) (VFLG$scene & ~7 | phase >> 4);
            notifyDependents$(VOFF$scene, phase & ~34);
        }
    }

    public void onReplace$scene(Scene oldValue, Scene newValue) {
    }

    public short VFLG$visible = 1;
    /**
     * A stage starts hidden and is shown only once visible is set true, whereas in JavaFX 1.x a
     * stage is visible by default.
     */
    public boolean $visible = false;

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

    public Stage() {
        this(false);
    }

    public Stage(boolean dummy) {
        super(dummy);
    }

    /** The stage that gets the input: the last one shown. */
    public static Stage current$;
    /** Where the screen is printed; standard output when not set. */
    public static PrintStream out$;

    private Node pressed;

    private static PrintStream out() {
        return out$ != null ? out$ : System.out;
    }

    /**
     * Instead of opening a window, becoming visible makes this the stage that takes input, runs
     * deferred actions and prints the screen. Hiding it prints nothing and leaves current$
     * pointing at it.
     */
    public void onReplace$visible(boolean oldValue, boolean newValue) {
        if (newValue) {
            current$ = this;
            FX.runDeferred$();
            print$();
        }
    }

    /** Reads input lines for the shown stage until the input ends; returns at once if none is shown. */
    public static void runInput$(InputStream in) {
        if (current$ == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isBlank() && current$ != null) {
                    current$.input$(line.trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Carries out one input line, then prints the screen. */
    public void input$(String line) {
        String[] words = line.split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "press":
            case "drag":
            case "release":
            case "click":
                mouse(words[0], arg);
                break;
            case "button":
                ButtonBase button = findButton(get$scene() != null ? get$scene().get$content() : null, arg);
                if (button == null) {
                    out().println("no visible button: " + arg);
                } else {
                    button.fire$();
                }
                break;
            case "type":
                for (char c : arg.toCharArray()) {
                    // Each typed character goes only to the focus owner's key-typed handler, with
                    // no key code set; the key pressed and key released events that real typing
                    // brings in JavaFX are not sent, and the key command below sends only a
                    // pressed event.
                    key(Node.focusOwner$ != null ? Node.focusOwner$.get$onKeyTyped() : null, null, String.valueOf(c));
                }
                break;
            case "key":
                key(Node.focusOwner$ != null ? Node.focusOwner$.get$onKeyPressed() : null, KeyCode.valueOf(arg), "");
                break;
            default:
                out().println("unknown input: " + line);
                return;
        }
        FX.runDeferred$();
        print$();
    }

    private void mouse(String kind, String arg) {
        String[] xy = arg.split("\\s+");
        float x = Float.parseFloat(xy[0]);
        float y = Float.parseFloat(xy[1]);
        // As in JavaFX, a drag and the release go to the node that got the press.
        Node target = (kind.equals("drag") || kind.equals("release")) && pressed != null ? pressed : hit(x, y);
        if (target == null) {
            out().println("nothing there: " + arg);
            return;
        }
        float[] origin = origin(target);
        MouseEvent event = new MouseEvent(true);
        event.set$node(target);
        // The event's x and y subtract only the node's scene origin and ignore its scale and
        // rotation, whereas JavaFX gives them in the node's local coordinates after its
        // transforms.
        event.set$x(x - origin[0]);
        event.set$y(y - origin[1]);
        event.set$sceneX(x);
        event.set$sceneY(y);
        Function1 handler = kind.equals("press") ? target.get$onMousePressed()
                : kind.equals("drag") ? target.get$onMouseDragged()
                : kind.equals("release") ? target.get$onMouseReleased() : target.get$onMouseClicked();
        pressed = kind.equals("press") ? target : kind.equals("release") ? null : pressed;
        if (handler != null) {
            handler.invoke$(event, null, null);
        }
    }

    private static void key(Function1 handler, KeyCode code, String character) {
        if (handler != null) {
            KeyEvent event = new KeyEvent(true);
            event.set$code(code);
            event.set$char(character);
            handler.invoke$(event, null, null);
        }
    }

    /** The topmost visible node at a scene point that has a mouse handler. */
    public Node hit(float x, float y) {
        Sequence<? extends Node> content = get$scene() != null ? get$scene().get$content() : null;
        return hit(content, 0.0F, 0.0F, x, y);
    }

    private static Node hit(Sequence<? extends Node> nodes, float ox, float oy, float x, float y) {
        for (int i = nodes != null ? nodes.size() - 1 : -1; i >= 0; i--) {
            Node node = nodes.get(i);
            if (node == null || !node.get$visible()) {
                continue;
            }
            float nx = ox + node.get$layoutX() + node.get$translateX();
            float ny = oy + node.get$layoutY() + node.get$translateY();
            Node inner = hit(node.children$(), nx, ny, x, y);
            if (inner != null) {
                return inner;
            }
            // Picking tests the node's box and skips nodes with no mouse handler, whereas JavaFX
            // tests the node's own geometry.
            if (hasHandler(node) && contains(node, nx, ny, x, y)) {
                return node;
            }
        }
        return null;
    }

    private static boolean hasHandler(Node node) {
        return node.get$onMousePressed() != null || node.get$onMouseClicked() != null
                || node.get$onMouseReleased() != null || node.get$onMouseDragged() != null;
    }

    /** Whether the node's box (its own size joined with its children's), scaled and rotated about its centre, holds the point. */
    private static boolean contains(Node node, float nx, float ny, float x, float y) {
        float[] box = box(node, nx, ny);
        double angle = Math.toRadians(node.get$rotate());
        float w = (box[2] - box[0]) * Math.abs(node.get$scaleX());
        float h = (box[3] - box[1]) * Math.abs(node.get$scaleY());
        double hw = (Math.abs(w * Math.cos(angle)) + Math.abs(h * Math.sin(angle))) / 2;
        double hh = (Math.abs(w * Math.sin(angle)) + Math.abs(h * Math.cos(angle))) / 2;
        float cx = (box[0] + box[2]) / 2;
        float cy = (box[1] + box[3]) / 2;
        // The test uses the upright rectangle that encloses the scaled and rotated box, so points
        // in its corners outside the rotated box still count as hits; JavaFX tests the rotated
        // node itself.
        return x >= cx - hw && x <= cx + hw && y >= cy - hh && y <= cy + hh;
    }

    /** minX, minY, maxX, maxY of a node whose origin is at nx, ny, children included. */
    private static float[] box(Node node, float nx, float ny) {
        float[] box = {nx, ny, nx + node.width$(), ny + node.height$()};
        boolean empty = node.width$() <= 0 && node.height$() <= 0;
        Sequence<? extends Node> children = node.children$();
        for (int i = 0; children != null && i < children.size(); i++) {
            Node child = children.get(i);
            if (child == null || !child.get$visible()) {
                continue;
            }
            float[] b = box(child, nx + child.get$layoutX() + child.get$translateX(),
                    ny + child.get$layoutY() + child.get$translateY());
            if (b[2] - b[0] <= 0 && b[3] - b[1] <= 0) {
                continue;
            }
            box = empty ? b : new float[] {Math.min(box[0], b[0]), Math.min(box[1], b[1]),
                    Math.max(box[2], b[2]), Math.max(box[3], b[3])};
            empty = false;
        }
        return box;
    }

    /** The scene position of a node's own origin. */
    private float[] origin(Node target) {
        float[] result = new float[2];
        find(get$scene() != null ? get$scene().get$content() : null, target, 0.0F, 0.0F, result);
        return result;
    }

    private static boolean find(Sequence<? extends Node> nodes, Node target, float ox, float oy, float[] result) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            Node node = nodes.get(i);
            if (node == null) {
                continue;
            }
            float nx = ox + node.get$layoutX() + node.get$translateX();
            float ny = oy + node.get$layoutY() + node.get$translateY();
            if (node == target) {
                result[0] = nx;
                result[1] = ny;
                return true;
            }
            if (find(node.children$(), target, nx, ny, result)) {
                return true;
            }
        }
        return false;
    }

    private static ButtonBase findButton(Sequence<? extends Node> nodes, String text) {
        for (int i = nodes != null ? nodes.size() - 1 : -1; i >= 0; i--) {
            Node node = nodes.get(i);
            if (node == null || !node.get$visible()) {
                continue;
            }
            if (node instanceof ButtonBase && text.equals(node.text$())) {
                return (ButtonBase) node;
            }
            ButtonBase inner = findButton(node.children$(), text);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Prints the visible nodes, parents before their children, children indented. */
    public void print$() {
        Scene scene = get$scene();
        out().println("== " + get$title());
        if (scene != null) {
            layout(scene.get$content());
            print(scene.get$content(), 0.0F, 0.0F, "");
        }
        out().flush();
    }

    /** Lays out the visible containers, inner ones first, before anything is printed. */
    private static void layout(Sequence<? extends Node> nodes) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            Node node = nodes.get(i);
            if (node != null && node.get$visible()) {
                layout(node.children$());
                if (node instanceof Parent) {
                    ((Parent) node).layout();
                }
            }
        }
    }

    private static void print(Sequence<? extends Node> nodes, float ox, float oy, String indent) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            Node node = nodes.get(i);
            if (node == null || !node.get$visible()) {
                continue;
            }
            float nx = ox + node.get$layoutX() + node.get$translateX();
            float ny = oy + node.get$layoutY() + node.get$translateY();
            String id = node.get$id();
            String text = node.text$();
            if (text != null && text.contains(":/")) {
                // an image url: its name below the image folder
                text = text.replaceFirst(".*/client/(res/img|gui/res)/", "");
            }
            // the box is the node's own size joined with its children's, before scale and rotation
            float[] box = box(node, nx, ny);
            out().println(String.format("%s%s%s @%.0f,%.0f %.0fx%.0f%s%s%s", indent, kind(node),
                    id == null || id.isEmpty() ? "" : "#" + id, box[0], box[1], box[2] - box[0], box[3] - box[1],
                    node.get$rotate() != 0 ? String.format(" rotate %.0f", node.get$rotate()) : "",
                    node.get$scaleX() != 1 ? String.format(" scale %.2f", node.get$scaleX()) : "",
                    text == null || text.isEmpty() ? "" : " \"" + text + "\""));
            print(node.children$(), nx, ny, indent + "  ");
        }
    }

    private static String kind(Node node) {
        Class<?> type = node.getClass();
        while (type.getSimpleName().isEmpty()) {
            type = type.getSuperclass();
        }
        return type.getSimpleName();
    }
}
