import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: sets up the backend and the content source, then opens the home page.
 */
public class inspirationSms extends MIDlet {

    /** The screen that shows now: "home", "help" or "categories". */
    String currentScreen;

    /** The JAD attribute midAdEnabled: "true" asks for the mid ad. */
    String midAdEnabled;

    /** The JAD attribute midAdDelay: ms from a new home page to the mid ad. */
    String midAdDelay;

    private boolean started;

    /**
     * The first time, starts the backend, picks the content source and shows the home page;
     * after a pause, shows again the page that was showing.
     */
    protected void startApp() {
        if (started) {
            Backend.instance.show(Backend.instance.current);
            return;
        }
        started = true;
        midAdEnabled = getAppProperty("midAdEnabled");
        midAdDelay = getAppProperty("midAdDelay");
        Backend.init(this);
        String contentUrl = getAppProperty("Content-URL");
        ModeSwitcher switcher = new ModeSwitcher("/res/messages.txt", contentUrl);
        if (contentUrl != null) {
            switcher.switchTo(true);
        }
        new HomeScreen(this).show();
    }

    /**
     * Nothing to release while paused.
     */
    protected void pauseApp() {
    }

    /**
     * Ends nothing more than the app.
     */
    protected void destroyApp(boolean unconditional) {
    }
}
