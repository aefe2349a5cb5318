import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A rectangle of a page: placed by its panel, painted, and focused and fired when focusable.
 * Bounds are in the coordinates of the page content.
 */
public class Widget {

    static final Font FONT = Font.getDefaultFont();

    int x;

    int y;

    int width;

    int height;

    private int preferredWidth = -1;

    private int preferredHeight = -1;

    private Appearance appearance;

    /**
     * The width the layout gave this widget.
     */
    public int getWidth() {
        return width;
    }

    /**
     * The height the layout gave this widget.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Asks the layout for this width instead of all that is available.
     */
    public void setPreferredWidth(int preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    /**
     * Asks the layout for this height instead of the natural one.
     */
    public void setPreferredHeight(int preferredHeight) {
        this.preferredHeight = preferredHeight;
    }

    /**
     * How this widget looks; made on first use.
     */
    public Appearance getAppearance() {
        if (appearance == null) {
            appearance = new Appearance();
        }
        return appearance;
    }

    /**
     * The width taken out of the available one: the preferred width, at most all of it.
     */
    int widthIn(int available) {
        return preferredWidth >= 0 ? Math.min(preferredWidth, available) : available;
    }

    /**
     * The height taken at the given width: the preferred height, else the natural one.
     */
    int heightAt(int width) {
        return preferredHeight >= 0 ? preferredHeight : naturalHeight(width);
    }

    /**
     * The height the content needs at the given width; none here.
     */
    int naturalHeight(int width) {
        return 0;
    }

    /**
     * Sets the bounds.
     */
    void layout(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Paints the background colour, if any, then the content.
     */
    void paint(Graphics g) {
        if (appearance != null && appearance.backgroundColor >= 0) {
            g.setColor(appearance.backgroundColor);
            g.fillRect(x, y, width, height);
        }
        paintContent(g);
    }

    /**
     * Paints what the widget shows; nothing here.
     */
    void paintContent(Graphics g) {
    }

    /**
     * Whether keys and taps can focus and fire this widget.
     */
    boolean isFocusable() {
        return false;
    }

    /**
     * Does what firing this widget does; nothing here.
     */
    void fire() {
    }

    /**
     * Adds this widget, and any it holds, to the focusable ones in order.
     */
    void collectFocusable(Vector focusable) {
        if (isFocusable()) {
            focusable.addElement(this);
        }
    }
}
