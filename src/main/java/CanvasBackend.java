import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * Shows pages on one full-screen GameScreen and turns its key, pointer and lifecycle events
 * into focus, scrolling, firing and commands.
 */
final class CanvasBackend extends Backend implements Runnable {

    static Display display;

    static final Command okCommand = new Command("OK", Command.OK, 1);

    private static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 2);

    private static final Object lock = new Object();

    /** The box editing a TextBlock, while one is open. */
    TextBox textBox;

    private GameScreen canvas;

    private int width;

    private int height;

    private volatile boolean hidden;

    private int lastPointerY;

    /**
     * Takes the display and shows the full-screen canvas on it.
     */
    void open(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        canvas = new GameScreen(this);
        canvas.setFullScreenMode(true);
        width = canvas.getWidth();
        height = canvas.getHeight();
        display.setCurrent(canvas);
    }

    /**
     * The lock that painting and the text-box wait share.
     */
    static Object getLock() {
        return lock;
    }

    /**
     * The backend's canvas.
     */
    static Displayable getCanvas(CanvasBackend engine) {
        return engine.canvas;
    }

    /**
     * The width pages are laid out at.
     */
    int getWidth() {
        return width;
    }

    /**
     * The height pages are laid out at.
     */
    int getHeight() {
        return height;
    }

    /**
     * Paints the page on the canvas, after playing the leaving page's exit transition.
     */
    void show(Page page) {
        Page leaving = current;
        current = page;
        Transitions transition = leaving == null || leaving == page ? null : leaving.exitTransition;
        long start = System.currentTimeMillis();
        long elapsed;
        while (transition != null && !hidden
                && (elapsed = System.currentTimeMillis() - start) < transition.duration) {
            int offset = (int) (width * elapsed / transition.duration);
            int direction = transition.forward ? -1 : 1;
            synchronized (lock) {
                paint(leaving, direction * offset);
                paint(page, direction * (offset - width));
            }
            canvas.flushGraphics();
            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {
            }
        }
        repaint();
    }

    /**
     * Lays the page out at the canvas size and paints it moved sideways by dx.
     */
    private void paint(Page page, int dx) {
        Graphics g = canvas.getGraphics();
        page.layout(0, 0, width, height);
        g.translate(dx, 0);
        page.paint(g);
        g.translate(-dx, 0);
    }

    /**
     * Paints the current page, unless the canvas is hidden.
     */
    void repaint() {
        synchronized (lock) {
            if (hidden || current == null) {
                return;
            }
            paint(current, 0);
        }
        // Outside the lock: the event thread puts the painting on the screen, and may be waiting
        // for the lock itself.
        canvas.flushGraphics();
    }

    /**
     * Opens a text box on the block's text and waits, on a thread of its own, for it to close.
     */
    void edit(TextBlock block) {
        textBox = new TextInput(block);
        textBox.addCommand(okCommand);
        textBox.addCommand(cancelCommand);
        textBox.setCommandListener(canvas);
        canvas.setRunning(false);
        display.setCurrent(textBox);
        new Thread(this).start();
    }

    /**
     * Waits in GameScreen.run until the text box closes, then paints the page with its text.
     */
    public void run() {
        canvas.run();
        repaint();
    }

    /**
     * UP and DOWN move the focus.
     */
    static void onKeyPressed(CanvasBackend engine, int keyCode) {
        int action = engine.canvas.getGameAction(keyCode);
        if (action == Canvas.UP || action == Canvas.DOWN) {
            engine.current.moveFocus(action == Canvas.UP ? -1 : 1);
            engine.repaint();
        }
    }

    /**
     * The left (-6) and right (-7) soft keys send the page's commands; FIRE fires the focused
     * widget.
     */
    static void onKeyReleased(CanvasBackend engine, int keyCode) {
        Page page = engine.current;
        if (keyCode == -6 || keyCode == -7) {
            page.sendCommand(-6 - keyCode);
        } else if (engine.canvas.getGameAction(keyCode) == Canvas.FIRE && page.focused != null) {
            page.focused.fire();
        }
    }

    /**
     * A drag scrolls the page by as much as the pointer moved.
     */
    static void onPointerDragged(CanvasBackend engine, int x, int y) {
        engine.current.scrollTo(engine.current.scrollY + engine.lastPointerY - y);
        engine.lastPointerY = y;
        engine.repaint();
    }

    /**
     * A press focuses the widget under it.
     */
    static void onPointerPressed(CanvasBackend engine, int x, int y) {
        engine.lastPointerY = y;
        Widget widget = engine.current.widgetAt(x, y);
        if (widget != null) {
            engine.current.focused = widget;
            engine.repaint();
        }
    }

    /**
     * A release on the soft-key bar sends the command on that side; one on the focused widget
     * fires it.
     */
    static void onPointerReleased(CanvasBackend engine, int x, int y) {
        Page page = engine.current;
        if (y >= engine.height - Page.BAR) {
            page.sendCommand(x < engine.width / 2 ? 0 : 1);
        } else if (page.focused != null && page.widgetAt(x, y) == page.focused) {
            page.focused.fire();
        }
    }

    /**
     * Lays the page out again at the new size.
     */
    static void onSizeChanged(CanvasBackend engine, int width, int height) {
        engine.width = width;
        engine.height = height;
        engine.repaint();
    }

    /**
     * Stops painting while the canvas is hidden.
     */
    static void onHide(CanvasBackend engine) {
        engine.hidden = true;
    }

    /**
     * Paints again when the canvas shows; the display then puts the painting on the screen.
     */
    static void onShow(CanvasBackend engine) {
        synchronized (lock) {
            engine.hidden = false;
            if (engine.current != null) {
                engine.paint(engine.current, 0);
            }
        }
    }
}
