/*
 * Drives MxFullScreenVideoAd's show rules: a show before any video is cached opens nothing, a show
 * within fullVideoInterval of the last one opens nothing new, and with the interval at 0 the next
 * show opens a new video, so one was cached again after the first closed.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoTest extends HostedTest {

    @Test
    public void showsOnlyOnceCachedAndOutsideTheInterval() throws Exception {
        MxFullScreenVideoAd video = MxFullScreenVideoAd.getInstance();
        video.initAd(host, loader);

        video.showFullScreenVideo();
        pass(0);
        assertNull("not loaded yet", ShadowDialog.getLatestDialog());

        // Offline for the first second, the load started by initAd fails; back online, a retry has
        // cached a video within 30 seconds.
        setOnline(false);
        pass(1000);
        video.showFullScreenVideo();
        pass(0);
        assertNull(ShadowDialog.getLatestDialog());
        setOnline(true);
        pass(30 * 1000);
        video.showFullScreenVideo();
        pass(0);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        pass(0);

        video.showFullScreenVideo();
        pass(0);
        assertSame("within fullVideoInterval of the last show", first, ShadowDialog.getLatestDialog());

        GameUtil.getJsonObject().put("fullVideoInterval", 0);
        video.showFullScreenVideo();
        pass(0);
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(first, next);
        assertTrue(next.isShowing());
    }
}
