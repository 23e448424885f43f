/*
 * Follows the plain banner: nothing before the launch count reaches bannerRunNum or before the
 * start delay passes, then a container at the top centre sized from the config, holding an ad
 * requested at the configured width. A click or a dislike empties it, the next ad follows one
 * interval later, and a failed load is retried at the following interval.
 */
package com.galrelor.ttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends HostedTest {

    @Test
    public void showsFromRunCountAndLoadsNextAfterClickOrDislike() throws Exception {
        FrameLayout content = host.findViewById(android.R.id.content);

        GameUtil.getJsonObject().put("bannerRunNum", 2);
        MxBannerAd.getInstance().initAd(host, loader, 0);
        pass(0);
        assertEquals("launch 1 is below bannerRunNum 2", 0, content.getChildCount());

        GameUtil.getJsonObject().put("bannerRunNum", 1);
        // Start delay 3000 ms, traced: after 2999 ms there is no container, and the 3000th ms adds
        // it.
        MxBannerAd.getInstance().initAd(host, loader, 3000);
        pass(2999);
        assertEquals(0, content.getChildCount());
        pass(1);
        FrameLayout container = (FrameLayout) content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, params.gravity);
        assertEquals(GameUtil.getBannerWidth(), params.width);
        assertEquals(GameUtil.getBannerHeight(), params.height);
        View banner = container.getChildAt(0);
        assertEquals(GameUtil.getBannerId(), ((TextView) banner).getText().toString());
        assertEquals("requested at the configured width", GameUtil.getBannerWidth(), banner.getLayoutParams().width);

        // Here the removal after a click runs on the looper, hence the pass(0) before checking.
        banner.performClick();
        pass(0);
        assertEquals(0, container.getChildCount());
        pass(GameUtil.getBannerInterval());
        View next = container.getChildAt(0);
        assertNotSame(banner, next);

        // The long click stands for the dislike; offline, the reload it starts fails.
        setOnline(false);
        next.performLongClick();
        pass(0);
        assertEquals(0, container.getChildCount());
        pass(GameUtil.getBannerInterval());
        assertEquals(0, container.getChildCount());
        setOnline(true);
        pass(GameUtil.getBannerInterval());
        assertEquals("the failed load is followed by the next", 1, container.getChildCount());
    }
}
