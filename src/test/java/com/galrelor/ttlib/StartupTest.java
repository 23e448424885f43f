/*
 * Checks the first initInActivity: it reads the packaged config, with channel "ttlib-demo", counts
 * the launch in the gameConf preferences, initialises UMConfigure, creates the ad loader and
 * starts a reward video preload that is ready within a second. A second call, from another
 * activity, neither counts another launch nor replaces the loader.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void startUpReadsConfigCountsLaunchAndPreloadsRewardVideoOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MxTTManager manager = MxTTManager.getInstance();

        manager.initInActivity(activity);

        assertEquals("ttlib-demo", GameUtil.channelId);
        assertEquals(1, GameUtil.getRunNum());
        // The launch count is written to preferences, not only kept in memory, so it outlives the
        // process.
        assertEquals(1, activity.getSharedPreferences("gameConf", Context.MODE_PRIVATE).getInt("runNum", 0));
        assertTrue(UMConfigure.getInitStatus());
        TTAdNative loader = manager.getMTTAdNative();
        assertNotNull(loader);
        // Nothing is ready until the looper runs the preload.
        assertFalse(manager.hasRewardVideoReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.hasRewardVideoReady());

        manager.initInActivity(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(1, activity.getSharedPreferences("gameConf", Context.MODE_PRIVATE).getInt("runNum", 0));
        assertSame(loader, manager.getMTTAdNative());
    }
}
