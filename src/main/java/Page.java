import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A full-screen page: a title bar, the content in a column (scrolled when it is taller than the
 * room), and a soft-key bar with the first command on the left key and the second on the right.
 */
public class Page extends Panel {

    /** The height of the title bar and of the soft-key bar. */
    static final int BAR = FONT.getHeight() + 4;

    String title = "";

    private final Vector commands = new Vector();

    private CommandHandler handler;

    Transitions exitTransition;

    private boolean scrollable = true;

    int scrollY;

    final Vector focusable = new Vector();

    Widget focused;

    /**
     * An empty page the size of the display.
     */
    public Page() {
        super.layout(0, 0, Backend.instance.getWidth(), Backend.instance.getHeight());
    }

    /**
     * Sets the text of the title bar.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Adds a soft-key command: the first goes on the left key, the second on the right.
     */
    public void addCommand(SoftCommand command) {
        commands.addElement(command);
    }

    /**
     * Sets who is told of this page's commands.
     */
    public void setCommandHandler(CommandHandler handler) {
        this.handler = handler;
    }

    /**
     * Sets the transition played when the next page is shown.
     */
    public void setExitTransition(Transitions transition) {
        exitTransition = transition;
    }

    /**
     * Whether the content scrolls; it does by default.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * The page height less its title bar and soft-key bar.
     */
    public int getContentHeight() {
        return getHeight() - 2 * BAR;
    }

    /**
     * Makes this the page on the display.
     */
    public void show() {
        Backend.instance.show(this);
    }

    /**
     * Lays the content out at the given size and finds its focusable widgets.
     */
    void layout(int x, int y, int width, int height) {
        super.layout(x, y, width, height);
        focusable.removeAllElements();
        collectFocusable(focusable);
        scrollTo(scrollY);
    }

    /**
     * Scrolls to the given content offset, kept within the content; a page that does not
     * scroll stays at the top.
     */
    void scrollTo(int offset) {
        scrollY = scrollable ? Math.max(0, Math.min(offset, contentHeight - getContentHeight())) : 0;
    }

    /**
     * Focuses the next (step 1) or previous (step -1) focusable widget and scrolls it into view;
     * with none further, scrolls to the bottom or the top.
     */
    void moveFocus(int step) {
        int next = focusable.indexOf(focused) + step;
        if (next < 0 || next >= focusable.size()) {
            scrollTo(step < 0 ? 0 : contentHeight);
            return;
        }
        focused = (Widget) focusable.elementAt(next);
        if (focused.y < scrollY) {
            scrollTo(focused.y);
        } else if (focused.y + focused.height > scrollY + getContentHeight()) {
            scrollTo(focused.y + focused.height - getContentHeight());
        }
    }

    /**
     * The focusable widget under a point of the screen, or null.
     */
    Widget widgetAt(int px, int py) {
        if (py < BAR || py >= getHeight() - BAR) {
            return null;
        }
        int contentY = py - BAR + scrollY;
        for (int i = 0; i < focusable.size(); i++) {
            Widget widget = (Widget) focusable.elementAt(i);
            if (px >= widget.x && px < widget.x + widget.width
                    && contentY >= widget.y && contentY < widget.y + widget.height) {
                return widget;
            }
        }
        return null;
    }

    /**
     * Sends the command at the index (0 left, 1 right) to the handler, if there is one.
     */
    void sendCommand(int index) {
        if (index < commands.size() && handler != null) {
            handler.onCommand(new CommandEvent((SoftCommand) commands.elementAt(index)));
        }
    }

    /**
     * Paints the scrolled content with the focused widget framed, then the two bars.
     */
    void paint(Graphics g) {
        int width = getWidth();
        int height = getHeight();
        g.setFont(FONT);
        g.setClip(0, 0, width, height);
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.translate(0, BAR - scrollY);
        g.clipRect(0, scrollY, width, getContentHeight());
        super.paint(g);
        if (focused != null) {
            g.setColor(0x0000ff);
            g.drawRect(focused.x, focused.y, focused.width - 1, focused.height - 1);
        }
        g.translate(0, scrollY - BAR);
        g.setClip(0, 0, width, height);
        g.setColor(0x000080);
        g.fillRect(0, 0, width, BAR);
        g.fillRect(0, height - BAR, width, BAR);
        g.setColor(0xffffff);
        g.drawString(title, width / 2, 2, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < commands.size() && i < 2; i++) {
            g.drawString(((SoftCommand) commands.elementAt(i)).label, i == 0 ? 2 : width - 2,
                    height - BAR + 2, Graphics.TOP | (i == 0 ? Graphics.LEFT : Graphics.RIGHT));
        }
    }
}
