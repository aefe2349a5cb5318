/*
 * Handles the exit button: each command builds a table with showAt "end" and a zoneId, and hands
 * it with the app to a new AdDisplay.
 */
import java.util.Hashtable;

final class ExitAdListener implements CommandHandler {

    private final inspirationSms app;

    ExitAdListener(HomeScreen homeScreen,
                   inspirationSms app) {
        this.app = app;
    }

    public final void onCommand(CommandEvent command) {
        Hashtable hashtable = new Hashtable();
        hashtable.put("showAt", "end");
        hashtable.put("zoneId", "YOUR_ZONE_ID");
        new AdDisplay(app, hashtable);
    }
}
