import java.util.Hashtable;

/**
 * Stand-in for the ad network's full-screen ad, which can't be had here. No ad is shown: it
 * prints which ad was asked for. The "end" ad then ends the app, since the Exit App button does
 * nothing else; the "mid" ad leaves the app as it is.
 */
public final class AdDisplay {

    public AdDisplay(inspirationSms app, Hashtable params) {
        System.out.println(new StringBuffer().append("AdDisplay: showAt=").append(params.get("showAt"))
                .append(" zoneId=").append(params.get("zoneId")).toString());
        if ("end".equals(params.get("showAt"))) {
            app.destroyApp(true);
            app.notifyDestroyed();
        }
    }
}
