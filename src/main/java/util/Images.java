package util;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Image helpers for the views.
 */
public class Images {

	/**
	 * Returns the image scaled to width by height pixels.
	 */
	public static Image scale(BufferedImage image, int width, int height) {
		// A negative width or height keeps the image's aspect ratio.
		return image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
	}
}
