/*
 * Timer task that opens a new AdDisplay for the app with showAt "mid" and a zoneId; HomeScreen
 * schedules it after its configured delay.
 */
import java.util.Hashtable;
import java.util.TimerTask;

final class MidAdTask extends TimerTask {


    private final inspirationSms app;

    MidAdTask(HomeScreen homeScreen, inspirationSms app) {

        this.app = app;
    }

    public final void run() {
        Hashtable hashtable = new Hashtable();
        hashtable.put("showAt", "mid");
        hashtable.put("zoneId", "YOUR_ZONE_ID");
        new AdDisplay(app, hashtable);
    }
}
