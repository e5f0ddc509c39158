package raltato;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;

/** What the text screen shows of a node tree: the text (label text or image url) of every visible node. */
final class ShownTexts {

    static List<String> of(Node node) {
        List<String> texts = new ArrayList<>();
        collect(node, texts);
        return texts;
    }

    private static void collect(Node node, List<String> texts) {
        if (node == null || !node.get$visible()) {
            return;
        }
        String text = node.text$();
        if (text != null && !text.isBlank()) {
            texts.add(text);
        }
        for (int i = 0; i < node.children$().size(); i++) {
            collect(node.children$().get(i), texts);
        }
    }

    private ShownTexts() {
    }
}
