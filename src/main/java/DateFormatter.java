/*
 * Formats the current local date in the default time zone as MM.dd.yy. It concatenates year,
 * zero-padded month, day, hour, minute and second into one string, then cuts the month, day and
 * two-digit year back out at fixed offsets.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateFormatter {

    public static String formatDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(new Date());
        String dateString = "";
        dateString = new StringBuffer().append(dateString).append(calendar.get(Calendar.YEAR)).toString();
        // Calendar.MONTH is zero-based, so index 8 is padded and written as "09" via value + 1,
        // while indexes 9 to 11 become 10 to 12 without padding.
        int value = calendar.get(Calendar.MONTH);
        if (value < 9) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value + 1).toString();
        value = calendar.get(Calendar.DAY_OF_MONTH);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).append("T").toString();
        value = calendar.get(Calendar.HOUR_OF_DAY);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).toString();
        value = calendar.get(Calendar.MINUTE);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).toString();
        value = calendar.get(Calendar.SECOND);
        if (value < 10) {
            dateString = new StringBuffer().append(dateString).append("0").toString();
        }
        dateString = new StringBuffer().append(dateString).append(value).toString();
        // The offsets assume a four-digit year: characters 4-6 are the month, 6-8 the day and 2-4
        // the last two year digits; everything from "T" onward is dropped.
        dateString = new StringBuffer().append(dateString.substring(4, 6)).append(".").append(
                dateString.substring(6, 8)).append(".").append(dateString.substring(2, 4)).toString();
        return dateString;
    }
}
