/*
 * The brisca panels' resources: instance() is the host's resource context (the one the other parts
 * use, raltato's ImageLoader holds it; msg gives the caption of a key) and image(name) an image of
 * the game, loaded as ImageLoader.loadImage does (a relative name from client/res/img/ on the
 * class path). Written from PelsavioPanel's calls.
 */
package pelsavio;

import base.ui.IResourceContext;

import javafx.scene.image.Image;

import raltato.ImageLoader;

public final class Messages {

	public static IResourceContext instance() {
		return ImageLoader.getResources();
	}

	public static Image image(String name) {
		return ImageLoader.loadImage(name);
	}

	private Messages() {
	}
}
