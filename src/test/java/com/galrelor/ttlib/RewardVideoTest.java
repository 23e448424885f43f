/*
 * Follows the reward video from the startup preload: a show with nothing ready opens nothing, a
 * failed preload is retried, a show takes the ready video, and closing it calls the listener once
 * and loads the next. onResume reports a close only for a video shown and not yet closed, and that
 * video's later close is then not reported again.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest extends HostedTest {

    /**
     * Counts onClosed calls, so the test can tell a missing report from a doubled one.
     */
    private int closed;

    @Test
    public void showsReadyVideoAndLoadsTheNextWhenItCloses() {
        MxTTManager manager = MxTTManager.getInstance();
        MxTTRewardVideoListener listener = new MxTTRewardVideoListener() {
            @Override
            public void onClosed() {
                closed++;
            }
        };

        manager.showRewardVideo(listener);
        assertNull("nothing to show before the preload", ShadowDialog.getLatestDialog());
        // Offline while the startup preload is pending, so it fails; online again, a retry
        // succeeds within 30 seconds.
        setOnline(false);
        pass(1000);
        assertFalse(manager.hasRewardVideoReady());
        setOnline(true);
        pass(30 * 1000);
        assertTrue("the failed preload is tried again", manager.hasRewardVideoReady());
        manager.onResume();
        assertEquals("onResume without a show reloads nothing", 0, closed);

        manager.showRewardVideo(listener);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertFalse(manager.hasRewardVideoReady());
        video.dismiss();
        pass(0);
        assertEquals(1, closed);
        assertTrue(manager.hasRewardVideoReady());
        manager.onResume();
        assertEquals("the close was reported already", 1, closed);

        manager.showRewardVideo(listener);
        manager.onResume();
        pass(0);
        assertEquals("onResume reports a close that never came", 2, closed);
        assertTrue(manager.hasRewardVideoReady());
        ShadowDialog.getLatestDialog().dismiss();
        pass(0);
        assertEquals("the close after onResume is not reported again", 2, closed);
    }
}
