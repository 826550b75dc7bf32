package com.welbezo.play.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times are Unix timestamps in seconds, as the server sends them.
 */
public class TimeUtil {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * How long ago time was: "刚刚" under a minute, then minutes, hours and days (up to 30 days),
     * and the date after that.
     */
    public static String convTimeForPraise(long time) {
        long passed = now() - time;
        if (passed < MINUTE) {
            return "刚刚";
        } else if (passed < HOUR) {
            return passed / MINUTE + "分钟前";
        } else if (passed < DAY) {
            return passed / HOUR + "小时前";
        } else if (passed < 30 * DAY) {
            return passed / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time * 1000));
    }

    /**
     * True once the expiry time has been reached.
     */
    public static boolean isExpires(long expires) {
        return now() >= expires;
    }
}
