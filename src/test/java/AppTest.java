/*
 * Drives the running app the way a user would: key and pointer events go straight to the
 * GameScreen canvas, and the tests then read the current Page, its focus and scroll, and what the
 * app printed. Pages come from home() or help(), which show a fresh screen, or from the first
 * launch. All tests share the one running app, so tests that change its state (mid-ad delay,
 * screen size, an ended app) put it back before they return.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The screens, through the running app: keys and pointer go to its GameScreen.
 */
public class AppTest extends TestApp {

    /** Counts its paints and keeps the furthest sideways offset it was painted at. */
    static final class Probe extends Widget {
        /**
         * Incremented on each paintContent call; the hiding test compares it before and after
         * hide, show and a slide.
         */
        int paints;
        /**
         * Largest translate X seen; it stays 0 unless a paint happens while the graphics are
         * shifted sideways, as during a slide.
         */
        int maxOffset;

        void paintContent(Graphics g) {
            paints++;
            maxOffset = Math.max(maxOffset, g.getTranslateX());
        }
    }

    /**
     * Shows a new HomeScreen so the keys that follow act on it, not on whatever page an earlier
     * test left.
     */
    private static HomeScreen home() {
        HomeScreen home = new HomeScreen(app());
        home.show();
        return home;
    }

    private static HelpScreen help() {
        HelpScreen help = new HelpScreen(app());
        help.show();
        return help;
    }

    /**
     * firstPage is the page opened by the first launch in TestApp.start. Its three buttons come
     * first in focus order, and the fourth child of its first panel is the ad banner.
     */
    @Test
    public void startOpensTheHomePage() {
        HomeScreen home = firstPage;
        assertEquals("Motivate and Inspire", home.title);
        String[] labels = {"Inspirational Messages", "Help & About", "Exit App"};
        for (int i = 0; i < 3; i++) {
            IconButton button = (IconButton) home.focusable.elementAt(i);
            assertEquals(labels[i], button.text);
            assertTrue(button.icon != null);
        }
        Panel parent = (Panel) home.children.elementAt(0);
        assertTrue(parent.children.elementAt(3) instanceof Banner);
    }

    /**
     * The first key(-2) focuses the first button and key(-5) fires it. The server's text has the
     * categories Hope and Joy, so two buttons appear, and Hope's second message is Tomorrow is
     * new. Each key(-6) then steps back one page, first to the same CategoriesScreen object and
     * then to a HomeScreen.
     */
    @Test
    public void inspirationalMessagesListCategoriesAndTheirMessages() throws Exception {
        TaskRunner.source = base + "/messages.txt";
        home();
        key(-2);
        key(-5);
        CategoriesScreen categories = (CategoriesScreen) page();
        assertEquals("categories", app().currentScreen);
        // Categories arrive from a background load, so the test polls instead of asserting at
        // once.
        waitFor(() -> categories.focusable.size() == 2);
        assertEquals("Joy", ((IconButton) categories.focusable.elementAt(1)).text);
        key(-2);
        key(-5);
        Page messages = page();
        assertEquals("Hope", messages.title);
        assertEquals("Tomorrow is new", ((TextBlock) messages.children.elementAt(1)).text);
        key(-6);
        assertSame(categories, page());
        key(-6);
        assertTrue(page() instanceof HomeScreen);
    }

    /**
     * bad.txt answers with text holding no '=', and port 1 on the loopback address is expected to
     * refuse the connection. DataStore.reset runs before each source, and both sources must end
     * with the screen's single error TextBlock.
     */
    @Test
    public void unreadableOrBadContentSaysTheMessagesCouldNotBeLoaded() throws Exception {
        String[] sources = {base + "/bad.txt", "http://127.0.0.1:1/none"};
        for (int i = 0; i < sources.length; i++) {
            DataStore.reset();
            TaskRunner.source = sources[i];
            CategoriesScreen screen = new CategoriesScreen(app());
            waitFor(() -> screen.children.size() == 1);
            assertEquals("The messages could not be loaded.", ((TextBlock) screen.children.elementAt(0)).text);
        }
    }

    /**
     * Two key(-2) presses focus the second button. key(-6) on the help page gives a HomeScreen
     * other than the one shown before, so going back builds a new page instead of returning to the
     * old one.
     */
    @Test
    public void helpAndAboutSlidesToTheHelpPageWhoseHomeOpensANewHomePage() {
        HomeScreen home = home();
        key(-2);
        key(-2);
        key(-5);
        assertTrue(page() instanceof HelpScreen);
        assertEquals("help", app().currentScreen);
        key(-6);
        assertTrue(page() instanceof HomeScreen);
        assertNotSame(home, page());
    }

    /**
     * Going back from the policy page likewise builds a new HelpScreen, not the one that opened
     * it.
     */
    @Test
    public void privacyPolicyBackOpensANewHelpPage() {
        HelpScreen help = help();
        key(-2);
        key(-5);
        assertEquals("Privacy Policy", page().title);
        key(-6);
        assertTrue(page() instanceof HelpScreen);
        assertNotSame(help, page());
    }

    /**
     * The third focus step on the help page fires a button whose request is printed along with the
     * Facebook page address, so the test polls the captured output for it.
     */
    @Test
    public void findUsOnFacebookAsksThePhoneToOpenThePage() throws Exception {
        help();
        key(-2);
        key(-2);
        key(-5);
        waitFor(() -> printed("following URL: " + FacebookButtonHandler.FACEBOOK_PAGE));
    }

    /**
     * The AdDisplay stub prints showAt=end and ends the MIDlet, so the emulator is expected to be
     * back at its launcher. launch() then starts the app again for the tests that follow.
     */
    @Test
    public void exitAppAsksForTheEndAdAndEndsTheApp() {
        home();
        key(-2);
        key(-2);
        key(-2);
        key(-5);
        assertTrue(printed("showAt=end"));
        assertTrue(MIDletBridge.getMIDletContext().isLauncher());
        launch();
    }

    /**
     * A 10 ms midAdDelay makes a new home page ask for the mid ad almost at once. The value is set
     * back to 60000 so home pages in other tests don't print it.
     */
    @Test
    public void midAdIsAskedForAfterTheDelay() throws Exception {
        app().midAdDelay = "10";
        home();
        waitFor(() -> printed("showAt=mid zoneId=YOUR_ZONE_ID"));
        app().midAdDelay = "60000";
    }

    /**
     * bottom is the content height less the visible height. Once the last button has focus, a
     * fourth key(-2) scrolls to bottom, and two key(-1) presses bring focus back to the first
     * button and scroll to 0. Dragging from y 100 to 90 scrolls by 10. The tap turns help.y into
     * screen coordinates by adding the top bar and taking off the scroll, plus 5 to land inside
     * the button. A press there focuses the button and a release fires it. A release 5 pixels
     * above the bottom edge returns to a HomeScreen.
     */
    @Test
    public void keysAndThePointerFocusScrollFireAndSendCommands() {
        HomeScreen home = home();
        GameScreen screen = screen();
        int bottom = home.contentHeight - home.getContentHeight();
        for (int i = 0; i < 3; i++) {
            key(-2);
        }
        assertSame(home.focusable.elementAt(2), home.focused);
        key(-2);
        assertEquals(bottom, home.scrollY);
        key(-1);
        key(-1);
        assertSame(home.focusable.elementAt(0), home.focused);
        assertEquals(0, home.scrollY);
        screen.pointerPressed(10, 100);
        screen.pointerDragged(10, 90);
        assertEquals(10, home.scrollY);
        IconButton help = (IconButton) home.focusable.elementAt(1);
        int y = help.y + Page.BAR - home.scrollY + 5;
        screen.pointerPressed(10, y);
        assertSame(help, home.focused);
        screen.pointerReleased(10, y);
        assertTrue(page() instanceof HelpScreen);
        screen.pointerReleased(5, backend().getHeight() - 5);
        assertTrue(page() instanceof HomeScreen);
    }

    /**
     * With GameScreen.vservDisplaybleSet at 1, the first sizeChanged leaves the page width as it
     * was, and the next one applies 120 by 160, with two bars taken off the content height. The
     * last call restores the size for other tests.
     */
    @Test
    public void onlyTheSecondSizeChangeIsSwallowed() {
        Page page = home();
        int width = page.getWidth();
        int height = page.getHeight();
        GameScreen.vservDisplaybleSet = 1;
        screen().sizeChanged(120, 160);
        assertEquals(width, page.getWidth());
        screen().sizeChanged(120, 160);
        assertEquals(120, page.getWidth());
        assertEquals(160 - 2 * Page.BAR, page.getContentHeight());
        screen().sizeChanged(width, height);
    }

    /**
     * After hideNotify, repaints no longer reach the probe, and showNotify paints it exactly once.
     * A 300 ms slide set on the leaving page makes showing the next page take at least that long,
     * painting the probe several times at a positive sideways offset.
     */
    @Test
    public void hidingStopsPaintingAndShowingTheNextPageSlidesThisOneOut() {
        Page leaving = new Page();
        Probe probe = new Probe();
        leaving.add(probe);
        leaving.show();
        int paints = probe.paints;
        screen().hideNotify();
        backend().repaint();
        assertEquals(paints, probe.paints);
        screen().showNotify();
        assertEquals(paints + 1, probe.paints);
        leaving.setExitTransition(Transitions.slide(0, false, 300));
        long start = System.currentTimeMillis();
        new Page().show();
        assertTrue(System.currentTimeMillis() - start >= 300);
        assertTrue(probe.paints > paints + 2);
        assertTrue(probe.maxOffset > 0);
    }

    /**
     * Each pass focuses and fires the editable block, waits until the backend's TextBox is on the
     * display, types into it and sends a command. Cancel leaves old in place and okCommand puts
     * new in. In both cases the backend drops the box and the canvas comes back.
     */
    @Test
    public void editingPutsTheTextInOnOkOnly() throws Exception {
        String[] typed = {"cancelled", "new"};
        Command[] commands = {new Command("Cancel", Command.CANCEL, 2), CanvasBackend.okCommand};
        Page page = new Page();
        TextBlock block = new TextBlock();
        block.setText("old");
        block.setEditable(true);
        page.add(block);
        page.show();
        for (int i = 0; i < 2; i++) {
            key(-2);
            key(-5);
            CanvasBackend backend = backend();
            waitFor(() -> CanvasBackend.display.getCurrent() == backend.textBox);
            backend.textBox.setString(typed[i]);
            screen().commandAction(commands[i], backend.textBox);
            assertNull(backend.textBox);
            waitFor(() -> CanvasBackend.display.getCurrent() == screen());
            assertEquals(i == 0 ? "old" : "new", block.text);
        }
    }
}
