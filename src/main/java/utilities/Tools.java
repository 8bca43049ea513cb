/*
 * Formats Unix timestamps in seconds as local date and time strings using the default Calendar.
 */
package utilities;

import java.util.Calendar;

public class Tools {
    // timestamps are given in seconds
    public String timestampToDate(long unixStamp) {
        Calendar cal = Calendar.getInstance();
        // Seconds times 1000 gives milliseconds, e.g. 60 becomes 60000.
        cal.setTimeInMillis(unixStamp * 1000);
        // MONTH is zero-based, so January (0) prints as 1.
        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        int y = cal.get(Calendar.YEAR);
        // Day and month are not zero-padded, unlike the time format.
        return d + "/" + m + "/" + y;
    }

    public String timestampToTime(long unixStamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(unixStamp * 1000);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int mi = cal.get(Calendar.MINUTE);
        return String.format("%02d:%02d", h, mi);
    }
}
