/*
 * Checks GameUtil's config rules on a fresh read of the packaged config: the video hour window,
 * and flags that read true as packaged and false for 2 or a missing key.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRulesTest {

    @Before
    public void readConfig() {
        // Reading the config again before each test replaces the shared config object, so edits
        // made by an earlier test do not leak in.
        GameUtil.initConfig(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static boolean videoAllowed(int startHour, int endHour) throws Exception {
        GameUtil.getJsonObject().put("vidioStartHour", startHour).put("vidioEndHour", endHour);
        return TimeUtil.canShowVidioAd();
    }

    @Test
    public void videoHoursRunFromStartToEndAndWrapPastMidnight() throws Exception {
        // Windows are set relative to the current hour. Traced at hour 10: 10–11 allowed, 9–10
        // not, 10–9 allowed, 12–11 allowed, 11–10 not, 15–15 allowed; so the start hour counts,
        // the end hour does not, a start after the end wraps past midnight and equal hours allow
        // every hour.
        int now = TimeUtil.getNowHour();
        assertTrue("window starting now", videoAllowed(now, (now + 1) % 24));
        assertFalse("window ending now", videoAllowed((now + 23) % 24, now));
        assertTrue("wrapping window starting now", videoAllowed(now, (now + 23) % 24));
        assertTrue("wrapping window holding now", videoAllowed((now + 2) % 24, (now + 1) % 24));
        assertFalse("wrapping window ending now", videoAllowed((now + 1) % 24, now));
        assertTrue("equal hours", videoAllowed((now + 5) % 24, (now + 5) % 24));
    }

    @Test
    public void flagsAreTrueOnlyForOne() throws Exception {
        assertTrue(GameUtil.isShowInter() && GameUtil.isShowFullVideo() && GameUtil.bannerIsShowTop()
                && GameUtil.isShowDispatchKeyEvent());
        JSONObject config = GameUtil.getJsonObject();
        config.put("showInteraction", 2).put("showFullvideo", 2).put("bannerDirIsTop", 2);
        config.remove("showDispatchKeyEvent");
        assertFalse(GameUtil.isShowInter() || GameUtil.isShowFullVideo() || GameUtil.bannerIsShowTop()
                || GameUtil.isShowDispatchKeyEvent());
    }
}
