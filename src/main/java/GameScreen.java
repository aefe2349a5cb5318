/*
 * Full-screen GameCanvas that forwards key, pointer, size and visibility events to static
 * CanvasBackend handlers together with its backend. Its run loop blocks on CanvasBackend's shared
 * lock until setRunning(true) ends it. commandAction makes that call after the backend's text box
 * is dismissed.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameScreen extends GameCanvas implements Runnable, CommandListener {

    private final CanvasBackend engine;

    private Graphics graphics;
    private boolean running;
    static int vservDisplaybleSet;

    public final void run() {
        // Waits in 50 ms slices so the running flag is rechecked even if no notify arrives; the
        // method returns as soon as running is true.
        do {
            if (running) {
                break;
            }

            synchronized (CanvasBackend.getLock()) {
                try {
                    CanvasBackend.getLock().wait(50L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        } while (true);
    }

    public final void setRunning(boolean flag) {
        running = flag;
        synchronized (CanvasBackend.getLock()) {
            CanvasBackend.getLock().notify();
        }
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Only the backend's text box is handled: the canvas is shown again, the text is committed
        // only on OK, and textBox is cleared before the run loop is released.
        if (displayable == engine.textBox) {
            CanvasBackend.display.setCurrent(CanvasBackend.getCanvas(engine));
            if (command == CanvasBackend.okCommand) {
                String message = engine.textBox.getString();
                TextInput.commit(engine.textBox, message);
            }
            engine.textBox = null;
            ((GameScreen) CanvasBackend.getCanvas(engine)).setRunning(true);
        }
    }

    GameScreen(CanvasBackend backend) {
        // Passing false keeps key events delivered to keyPressed and keyReleased rather than
        // suppressed.
        super(false);

        engine = backend;
    }

    public final Graphics getGraphics() {
        // The canvas Graphics is fetched once and the same object is returned to later callers.
        if (graphics == null) {
            graphics = super.getGraphics();
        }
        return graphics;
    }

    protected final void keyPressed(int i) {
        CanvasBackend.onKeyPressed(engine, i);
    }

    protected final void keyReleased(int i) {
        CanvasBackend.onKeyReleased(engine, i);
    }

    protected final void pointerDragged(int i, int j) {
        CanvasBackend.onPointerDragged(engine, i, j);
    }

    protected final void pointerPressed(int i, int j) {
        CanvasBackend.onPointerPressed(engine, i, j);
    }

    protected final void pointerReleased(int i, int j) {
        CanvasBackend.onPointerReleased(engine, i, j);
    }

    protected final void sizeChangedMainApp(int i, int j) {
        CanvasBackend.onSizeChanged(engine, i, j);
    }

    protected final void hideNotify() {
        CanvasBackend.onHide(engine);
    }

    protected final void showNotify() {
        CanvasBackend.onShow(engine);
    }

    protected final void sizeChanged(int i, int j) {
        // The counter is static and shared by all instances, so only the second call overall is
        // swallowed; every other size change is forwarded.
        vservDisplaybleSet++;
        if (vservDisplaybleSet == 2)
            return;
        sizeChangedMainApp(i, j);
    }
}
