import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image for widgets, loaded from the app's resources.
 */
public final class Picture {

    final Image image;

    private Picture(Image image) {
        this.image = image;
    }

    /**
     * Loads the image at a resource path; IOException when there is none.
     */
    public static Picture load(String path) throws IOException {
        return new Picture(Image.createImage(path));
    }

    /**
     * A copy resized to width by height, nearest pixel.
     */
    public Picture scaled(int width, int height) {
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();
        int[] source = new int[sourceWidth * sourceHeight];
        image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] target = new int[width * height];
        for (int ty = 0; ty < height; ty++) {
            for (int tx = 0; tx < width; tx++) {
                target[ty * width + tx] = source[ty * sourceHeight / height * sourceWidth + tx * sourceWidth / width];
            }
        }
        return new Picture(Image.createRGBImage(target, width, height, true));
    }
}
