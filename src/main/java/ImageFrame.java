/*
 * Mutable record pairing an lcdui Image with an int duration.
 */
import javax.microedition.lcdui.Image;

final class ImageFrame {

  public Image image;
  public int duration;

  public ImageFrame(Image image, int duration) {
    this.image = image;
    this.duration = duration;
  }
}
