import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the ad network's banner, which can't be had here: once started, it paints a plain
 * placeholder box where the ad would be.
 */
public final class Banner extends Widget {

    private boolean started;

    public Banner(inspirationSms app) {
    }

    /**
     * Lets the banner paint its placeholder.
     */
    public final void start() {
        started = true;
    }

    /**
     * Two lines high, unless a preferred height is set.
     */
    int naturalHeight(int width) {
        return 2 * FONT.getHeight();
    }

    /**
     * A framed box marked "Ad", once started.
     */
    void paintContent(Graphics g) {
        if (started) {
            g.setColor(0x808080);
            g.drawRect(x, y, width - 1, height - 1);
            g.drawString("Ad", x + width / 2, y + (height - FONT.getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
