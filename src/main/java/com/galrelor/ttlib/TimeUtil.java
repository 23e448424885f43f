/*
 * Decides whether the current hour falls inside the configured daily window for video ads.
 */
package com.galrelor.ttlib;

import java.util.Calendar;

public class TimeUtil {

    public static Boolean canShowVidioAd() {
        int startHour = GameUtil.getVidioStartHour();
        int endHour = GameUtil.getVidioEndHour();
        int now = getNowHour();
        // The start hour is inclusive and the end hour exclusive: with 9 and 18, hours 9 through
        // 17 pass.
        if (endHour > startHour) {
            if (now >= startHour && now < endHour) {
                return true;
            }
            return false;
        }
        // the allowed window wraps past midnight
        if (now >= startHour || now < endHour) {
            return true;
        }
        return false;
    }

    public static int getNowHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
