import javax.microedition.midlet.MIDlet;

/**
 * What the toolkit needs from a platform: the display size, showing and painting pages, and
 * editing text.
 */
public abstract class Backend {

    /** The one backend, made by init. */
    static Backend instance;

    /** The page on the display. */
    Page current;

    /**
     * Makes the one backend through ServiceFactory and opens it on the MIDlet's display.
     */
    static void init(MIDlet midlet) {
        instance = ServiceFactory.create();
        instance.open(midlet);
    }

    /**
     * Takes the MIDlet's display.
     */
    abstract void open(MIDlet midlet);

    /**
     * The width pages are laid out at.
     */
    abstract int getWidth();

    /**
     * The height pages are laid out at.
     */
    abstract int getHeight();

    /**
     * Makes the page the current one, after the leaving page's exit transition.
     */
    abstract void show(Page page);

    /**
     * Paints the current page again.
     */
    abstract void repaint();

    /**
     * Lets the user edit the block's text.
     */
    abstract void edit(TextBlock block);
}
