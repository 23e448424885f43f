/*
 * Follows the interstitial: held back when showInteraction is off or the launch count is below
 * interactionRunNum, shown when its start delay ends, and shown again one interval after each
 * dismissal. A failed load is retried each interval, and turning showInteraction off stops the
 * cycle at the next dismissal.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertFalse;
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
public class InteractionTest extends HostedTest {

    @Test
    public void showsWhenLoadedAndAgainAfterEachDismissal() throws Exception {
        MxInteractionAd interaction = MxInteractionAd.getInstance();

        GameUtil.getJsonObject().put("showInteraction", 0);
        interaction.initAd(host, loader, 0);
        GameUtil.getJsonObject().put("showInteraction", 1).put("interactionRunNum", 2);
        interaction.initAd(host, loader, 0);
        pass(0);
        assertNull("switched off, then below interactionRunNum", ShadowDialog.getLatestDialog());

        GameUtil.getJsonObject().put("interactionRunNum", 1);
        // Start delay 1000 ms: at 999 ms no dialog, at 1000 ms the first.
        interaction.initAd(host, loader, 1000);
        pass(999);
        assertNull(ShadowDialog.getLatestDialog());
        pass(1);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        setOnline(false);
        first.dismiss();
        // Dismissed while offline, so the next load fails: after half an interval, and a full one
        // more, no new dialog has appeared.
        pass(GameUtil.getInterInterval() / 2);
        assertSame(first, ShadowDialog.getLatestDialog());
        pass(GameUtil.getInterInterval());
        assertSame(first, ShadowDialog.getLatestDialog());
        setOnline(true);
        pass(GameUtil.getInterInterval());
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // The switch is read again at each cycle, so turning it off before the dismissal is
        // enough.
        GameUtil.getJsonObject().put("showInteraction", 0);
        second.dismiss();
        pass(GameUtil.getInterInterval());
        assertSame("switched off: no next cycle", second, ShadowDialog.getLatestDialog());
        assertFalse(second.isShowing());
    }
}
