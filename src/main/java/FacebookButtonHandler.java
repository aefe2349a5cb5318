import javax.microedition.io.ConnectionNotFoundException;

/**
 * Asks the phone to open the app's Facebook page.
 */
final class FacebookButtonHandler implements CommandHandler {

    static final String FACEBOOK_PAGE = "http://www.facebook.com/YOUR_PAGE_ID";

    private final inspirationSms app;

    FacebookButtonHandler(HelpScreen helpScreen, inspirationSms app) {
        this.app = app;
    }

    /**
     * Hands the Facebook page to the phone's browser.
     */
    public final void onCommand(CommandEvent command) {
        try {
            app.platformRequest(FACEBOOK_PAGE);
        } catch (ConnectionNotFoundException e) {
            StreamReader.log(e.toString());
        }
    }
}
