/*
 * The host's resource context for the start (gui/Main), and for the other parts' starts: msg gives
 * the plain text of a key from client/res/messages.properties (the key itself when the file has
 * none), cache keeps objects by key, loadImageAsync loads an image from the class path (a name
 * starting with "/" from there, any other from client/res/img/, as ImageLoader does) and reports
 * it at once, country names a country code in English, openNicknameSearch prints the search a host
 * would open.
 */
package raltato.gui;

import base.ui.IResourceContext;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

public class HostResources implements IResourceContext {
    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("client.res.messages", Locale.ROOT);

    private final Map<String, Object> cache = new HashMap<>();

    public String msg(String key, Object[] args) {
        String text = MESSAGES.containsKey(key) ? MESSAGES.getString(key) : key;
        return args != null && args.length > 0 ? MessageFormat.format(text, args) : text;
    }

    public Object cache(String key) {
        return cache.get(key);
    }

    public Object cache(String key, Object value) {
        return cache.put(key, value);
    }

    public void loadImageAsync(String url, ImageCallback cb) {
        String path = url != null && url.startsWith("/") ? url.substring(1) : String.format("client/res/img/%s", url);
        URL resource = HostResources.class.getClassLoader().getResource(path);
        BufferedImage image;
        try {
            image = resource != null ? ImageIO.read(resource) : null;
        } catch (IOException e) {
            image = null;
        }
        if (image != null) {
            cb.imageDone(image);
        } else {
            cb.imageError();
        }
    }

    public String country(String code) {
        return code != null ? new Locale("", code.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH) : null;
    }

    public void openNicknameSearch(String nickname) {
        System.out.println(String.format("host: search %s", nickname));
    }
}
