import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateFormatter {



    static {
        Calendar.getInstance();
        Calendar.getInstance();
    }

    /**
     * Returns the local date as "MM.dd.yy". A yyyyMMddTHHmmss stamp is built first and then
     * sliced, so a four-digit year is assumed or the offsets shift.
     */
    public static String formatDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(new Date());
        String dateString = "";
        dateString = new StringBuffer().append(dateString).append(calendar.get(1)).toString();
        // The month field is zero-based, so padding checks value < 9: 8 becomes "09" and 9 becomes
        // "10".
        int value = calendar.get(2);
        if (value < 9) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value + 1).toString();
        value = calendar.get(5);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).append("T").toString();
        value = calendar.get(11);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).toString();
        value = calendar.get(12);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).toString();
        value = calendar.get(13);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).toString();
        // substring(4,6) is the month, (6,8) is the day and (2,4) is the last two year digits.
        dateString = new StringBuffer().append(dateString.substring(4, 6)).append(".").append(
                dateString.substring(6, 8)).append(".").append(dateString.substring(2, 4)).toString();
        return dateString;
    }
}
