package com.welbezo.play.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the pixel size that photo names carry, as in "..._w_800_h_600_...jpg".
 */
public class RegexUtil {

    private static final Pattern WIDTH = Pattern.compile("_w_(\\d+)");
    private static final Pattern HEIGHT = Pattern.compile("_h_(\\d+)");

    /**
     * The width digits, or null when the url has none.
     */
    public static String getPicWidth(String url) {
        return find(WIDTH, url);
    }

    /**
     * The height digits, or null when the url has none.
     */
    public static String getPicHeight(String url) {
        return find(HEIGHT, url);
    }

    private static String find(Pattern pattern, String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
