/*
 * Runs MxSplashActivity on its own: it shows the splash ad on top of its window's decor view,
 * swallows back and home while the countdown runs, and finishes after 3000 ms with the ad
 * detached, or at once when the user skips or the load fails.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends HostedTest {

    @After
    public void reloadConfig() {
        GameUtil.initConfig(host);
    }

    private static View shownAd(MxSplashActivity splash) {
        pass(0);
        ViewGroup decor = (ViewGroup) splash.getWindow().getDecorView();
        // The ad view is expected as the decor view's last child, the one drawn on top.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void showsAdOnDecorViewAndFinishesAtCountdownEnd() {
        MxSplashActivity splash = Robolectric.buildActivity(MxSplashActivity.class).setup().get();
        View ad = shownAd(splash);
        assertEquals(GameUtil.getSplashId(), ((TextView) ad).getText().toString());

        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());

        pass(3000);
        assertTrue(splash.isFinishing());
        assertNull(ad.getParent());
    }

    @Test
    public void skipOrFailedLoadFinishes() throws Exception {
        MxSplashActivity skipped = Robolectric.buildActivity(MxSplashActivity.class).setup().get();
        // A long click on the ad stands for the skip.
        shownAd(skipped).performLongClick();
        assertTrue(skipped.isFinishing());

        GameUtil.getJsonObject().put("splashId", "");
        MxSplashActivity failed = Robolectric.buildActivity(MxSplashActivity.class).setup().get();
        pass(0);
        assertTrue(failed.isFinishing());
    }
}
