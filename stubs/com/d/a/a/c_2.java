/*
 * Stand-in for the time-ago library: how long ago a "yyyy-MM-dd HH:mm:ss" date is, in its largest
 * whole unit; a date under a minute ago, or still ahead, is "just now".
 */
package com.d.a.a;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class c_2 {
    private static final long[] SIZES = {60, 60, 24, 30, 12, Long.MAX_VALUE};
    private static final String[] UNITS = {"second", "minute", "hour", "day", "month", "year"};

    public static String a(Context context, String date) {
        long amount;
        try {
            amount = (new Date().getTime() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime()) / 1000;
        } catch (ParseException e) {
            return date;
        }
        if (amount < 60) {
            return "just now";
        }
        int unit = 0;
        while (amount >= SIZES[unit]) {
            amount /= SIZES[unit++];
        }
        return amount + " " + UNITS[unit] + (amount == 1 ? "" : "s") + " ago";
    }
}
