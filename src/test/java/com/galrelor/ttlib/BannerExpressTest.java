/*
 * Follows the express banner through its life: held back until the launch count reaches
 * bannerRunNum, then shown in a container pinned to the content bottom when bannerDirIsTop is 0,
 * replaced one interval after a click or dislike, retried each interval while loads fail, and
 * detached by the manager's onDestory.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerExpressTest extends HostedTest {

    @Test
    public void swapsInRenderedAdReloadsAfterClickOrDislikeAndDestroys() throws Exception {
        FrameLayout content = host.findViewById(android.R.id.content);

        GameUtil.getJsonObject().put("bannerRunNum", 2);
        MxBannerExpressAd.getInstance().initAd(host, loader, 0);
        pass(0);
        assertEquals("launch 1 is below bannerRunNum 2", 0, content.getChildCount());

        GameUtil.getJsonObject().put("bannerRunNum", 1).put("bannerDirIsTop", 0);
        MxBannerExpressAd.getInstance().initAd(host, loader, 0);
        pass(0);
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        View ad = container.getChildAt(0);
        assertEquals(GameUtil.getBannerId(), ((TextView) ad).getText().toString());
        // Gives the looper time to lay out the container, so its top and bottom hold real
        // positions.
        pass(100);
        assertTrue("shown at the bottom", container.getTop() > 0);
        assertEquals(content.getHeight(), container.getBottom());

        // Unlike MxBannerAd in BannerTest, the click empties the container at once, with no looper
        // pass.
        ad.performClick();
        assertEquals(0, container.getChildCount());
        pass(GameUtil.getBannerInterval());
        View next = container.getChildAt(0);
        assertNotSame(ad, next);

        setOnline(false);
        next.performLongClick();
        assertEquals(0, container.getChildCount());
        // Offline, this interval's reload fails and leaves the container empty; the next interval,
        // back online, fills it.
        pass(GameUtil.getBannerInterval());
        assertEquals(0, container.getChildCount());
        setOnline(true);
        pass(GameUtil.getBannerInterval());
        View last = container.getChildAt(0);

        MxTTManager.getInstance().onDestory();
        assertNull(last.getParent());
    }
}
