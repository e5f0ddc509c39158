package base.ui;

import java.awt.image.BufferedImage;

/** Services the host gives the game views: messages, an object cache, images, country names and nickname search. */
public interface IResourceContext {

    /** Receives the result of {@link #loadImageAsync}. */
    interface ImageCallback {
        void imageError();

        void imageDone(BufferedImage img);
    }

    /** Localized message for a key, formatted with args. */
    String msg(String key, Object[] args);

    /** Cached object for a key, or null. */
    Object cache(String key);

    /** Stores value under key and returns the previous value. */
    Object cache(String key, Object value);

    /** Loads the image at url in the background and reports to cb. */
    void loadImageAsync(String url, ImageCallback cb);

    /** Country name for a country code. */
    String country(String code);

    /** Opens a search for the given player's nickname. */
    void openNicknameSearch(String nickname);
}
