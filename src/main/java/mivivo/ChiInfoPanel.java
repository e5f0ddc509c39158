/*
 * A chinchon info panel (a title, a message and a content node; hidden until shown): poker's
 * MessagePanel under the names ChiControlPanel uses: computeBaseIndex (its var count),
 * contentOffset (the content node's var), setTitle, setMessage, setContent, show (fade in) and
 * hide (fade out).
 */
package mivivo;

import com.sun.javafx.runtime.annotation.Public;

import javafx.scene.Node;

import poker.MessagePanel;

@Public
public class ChiInfoPanel extends MessagePanel {
    public static int contentOffset;

    public static int computeBaseIndex() {
        int count = MessagePanel.initOffsets();
        contentOffset = MessagePanel.contentNodeOffset;
        return count;
    }

    public ChiInfoPanel(boolean dummy) {
        super(dummy);
        computeBaseIndex();
    }

    public final String setTitle(String title) {
        return set$title(title);
    }

    public final String setMessage(String message) {
        return set$message(message);
    }

    public final Node setContent(Node content) {
        return set$contentNode(content);
    }

    public final void show() {
        fadeIn();
    }

    public final void hide() {
        fadeOut();
    }
}
